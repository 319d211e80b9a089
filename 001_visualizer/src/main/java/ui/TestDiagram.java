/*
 * Opens an internal frame on a desktop pane and shows a class-diagram editor in it, with the model
 * read from a reader that ScdLayout builds from the database connection. A static flag allows one
 * live instance: the constructor runs init only while the flag is false, and the frame's closed
 * listener clears it again through Closing. A second construction while the frame is open yields
 * an empty panel whose fields stay null. Within init the frame is shown first, then the model is
 * created, loaded, wrapped in an editor panel and handed to a ViewerPanel.
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.BufferedReader;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import visualizer.scd.ScdLayout;
import visualizer.scd.data.object.ObjModelAS1Loader;
import visualizer.scd.data.object.ObjModelT;
import visualizer.scd.data.object.ObjModuleT;
import visualizer.scd.form.classDiagram.ObjEditor;
import visualizer.scd.form.main.ViewerPanel;

public class TestDiagram extends JPanel {
	MainPanel mainPanel;
	JDesktopPane pnlDesk;
	DBConnection dbCon;
	JInternalFrame interFrame;
	
	ObjModelT currentModel;
	ObjModuleT module;
	ObjEditor objEditor;
	ViewerPanel viewPanel;
	
	/**
	 * Shared by all instances; set by the first constructor that runs init and cleared only when
	 * that frame is closed.
	 */
	private static boolean isOnlyOne = false;
	    
	public TestDiagram(MainPanel mainPanel, JDesktopPane pnlDesk, DBConnection dbCon){
		super(new BorderLayout());
		if(isOnlyOne != true ){
			isOnlyOne = true;
			this.mainPanel = mainPanel;
			this.pnlDesk = pnlDesk;
			this.dbCon = dbCon;			
			
			init();				
		}
		
	}
	
	public void init() {
        interFrame = new JInternalFrame("Extraction Results", 
                        true, //resizable
                        true, //closable
                        true, //maximizable
                        true);//iconifiable
        interFrame.setBackground(Color.lightGray);
        interFrame.getContentPane().setLayout(new BorderLayout());
        interFrame.setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(new Color(100,0, 200),2)));
        // The panel itself is the frame's content, so the editor panel added to it later in init
        // appears inside the frame.
        interFrame.getContentPane().add(this,BorderLayout.CENTER);
        interFrame.addInternalFrameListener( new InternalFrameAdapter(){
				public void internalFrameClosed(InternalFrameEvent ie){
					Closing();					
				}
			});
        pnlDesk.add(interFrame);
        interFrame.setVisible(true);   
        
        currentModel = new ObjModelT();  
        objEditor = new ObjEditor(currentModel);
        module = new ObjModuleT(currentModel);
        
		module.name = new String("Main"); //$NON-NLS-1$
		
		ScdLayout scdLayout = new ScdLayout(dbCon);
		BufferedReader br = scdLayout.getBufferedReader();
		
		// The model must be loaded before firstModule is asked for below, since the editor panel
		// is built from whatever that call returns.
		ObjModelAS1Loader.readObjModel(currentModel, br);
		      
        add(objEditor.addPanel(currentModel.firstModule()), BorderLayout.CENTER);
        this.validate();
        currentModel.updateViews();
        
        viewPanel = new ViewerPanel();
        viewPanel.setInternalFrame(pnlDesk, interFrame);
        viewPanel.setDrawArea(objEditor.getSelectedPanel().drawArea);
	}
	
	protected void Closing() {
		isOnlyOne = false;
	}

	/**
	 * Relies on init having run; on an instance whose constructor skipped init, interFrame is
	 * still null.
	 */
	protected void selectedPanel() {
		interFrame.show();		
	}

	
}
