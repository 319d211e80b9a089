package ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Menu with one item that launches a batch file at a fixed absolute path.
 */
public class ToolMenu extends JMenu {
	
	MainPanel mainPanel;
	EditorPanel editorPanel;
	MenuActionListener menuListener = new MenuActionListener();
	
	public ToolMenu(MainPanel mainPanel, String name) {
		super(name);
		this.setFont( new Font("SansSerif", Font.PLAIN, 11) );
		this.mainPanel = mainPanel;
		editorPanel = mainPanel.getEditorPanel();
		drawMenuItems();
	}
	
	private void drawMenuItems(){
		JMenuItem m_menuItem;
		
		m_menuItem=new JMenuItem("YES!Aurora");
		m_menuItem.setFont( new Font("SansSerif", Font.PLAIN, 11) );
		m_menuItem.setActionCommand("YES!Aurora");
		m_menuItem.addActionListener(menuListener);
		add(m_menuItem);
		
			
	}
	
	public class MenuActionListener implements ActionListener{
		public void actionPerformed(ActionEvent e){
			// This must match the action command set in drawMenuItems.
			if ( e.getActionCommand().equals("YES!Aurora") ){
				String fileName = "run.bat";
				String dir = "d:\\UML\\sources\\";
				
				Runtime rt = Runtime.getRuntime();
				
				try{
					// The returned Process is dropped, so nothing waits for it. A launch error is
					// only printed.
					rt.exec(dir+fileName);
				}
				catch(IOException exception){
					exception.printStackTrace();
				}
				catch(Exception exception){
					exception.printStackTrace();
				}
			}
			
		}
	}
	
}
