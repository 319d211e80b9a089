/*
 * Builds the editing form for a control-flow object: a name field, a clickable color swatch for
 * its line color and a documentation text area, above Ok and Cancel buttons. The constructor
 * builds the controls, loads them from the object through setValues, then wires the buttons.
 * actionPerformed copies the fields back with getValues, asks the object's model to update its
 * views and closes the owning dialog through its windowClosing. The nested BodyPanel assigns the
 * owner's control fields, so it must run before setValues reads them.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import visualizer.cd.data.object.ObjControlFlowT;

class ObjControlFlowPanel extends DefaultDialogPanel implements ActionListener
{
	protected ObjControlFlowDialog controlflowDialog;
	protected ObjControlFlowT    controlflow;
	
	protected JTextField nameField;
	protected ColoredSquare coloredSquare;
	protected JTextField visibilityField;
	protected JTextField stereotypeField;	
	protected JTextArea documentTextArea;
	protected JButton   applyButton, cancelButton, okButton;	  

	public ObjControlFlowPanel(ObjControlFlowDialog controlflowDialog, ObjControlFlowT controlflow)
	{
		this.controlflowDialog = controlflowDialog;
		this.controlflow = controlflow;
		initializeControls();
		registerListeners();
	}
	
	protected void initializeControls()
	{		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(10, 10, 10, 10));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));		
		okButton     =  new JButton("Ok");
		cancelButton =  new JButton("Cancel");	
		buttonPanel.add(okButton);
		buttonPanel.add(Box.createRigidArea(new Dimension(10,1)));
		buttonPanel.add(cancelButton);	
				
		this.add(new BodyPanel(this), BorderLayout.CENTER); 
		this.add(buttonPanel        , BorderLayout.SOUTH);			

		// setValues reads nameField, coloredSquare and documentTextArea, which only exist once
		// BodyPanel has been constructed on the line above; calling it earlier would throw a
		// NullPointerException.
		setValues();
		nameField.requestFocus();
	}
	
	protected void registerListeners()
	{
		okButton.addActionListener( this);
		cancelButton.addActionListener( this);		
	}

	/**
	 * Copies name, line color and documentation from the object into the controls; the swatch
	 * color assigned here replaces the red starting color BodyPanel gave it.
	 */
	protected void setValues()
	{
		controlflowDialog.setTitle("Edit Controlflow : " + controlflow.name);
		nameField.setText(controlflow.name);
		coloredSquare.color=controlflow.lineColor;
		documentTextArea.setText(controlflow.document);
	}

	/**
	 * Writes the edited name, swatch color and documentation back into the shared object; the
	 * object changes only when this runs, not while the user types.
	 */
	protected void getValues()
	{
		controlflowDialog.setTitle("Edit Controlflow : " + controlflow.name);
		controlflow.name = nameField.getText();	
		controlflow.lineColor=coloredSquare.color;
		controlflow.document = documentTextArea.getText();
	}
	
	/**
	 * Sources are compared by reference. Ok commits the fields, clears the model's startObserver,
	 * asks the model to update its views and closes the dialog; Cancel closes without calling
	 * getValues, so edits in the form and a newly picked swatch color are dropped.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		if (actionEvent.getSource() == okButton)
		{
			this.getValues();
	    	controlflow.model.startObserver = null;
	    	controlflow.model.updateViews();
			controlflowDialog.windowClosing(null);
		}
		if (actionEvent.getSource() == applyButton)
		{
			this.getValues();
		    controlflow.model.updateViews();
		}
		if (actionEvent.getSource() == cancelButton)
		{
			controlflowDialog.windowClosing(null);
		}
	}
	
	/**
	 * Declared static, so it reaches the outer panel only through owner and stores each control it
	 * creates into the owner's fields.
	 */
	static class BodyPanel extends JPanel  
	{
		private final ObjControlFlowPanel owner;
		
		public BodyPanel(ObjControlFlowPanel owner)
		{
			this.owner = owner;
			this.setLayout(new BorderLayout());
			this.setBorder(new EmptyBorder(0, 0, 10, 0));

			JPanel namePanel= new JPanel();
			JPanel lineColorPanel = new JPanel();
			JPanel middle	= new JPanel(new BorderLayout());
			
			namePanel.setLayout(new BoxLayout(namePanel,BoxLayout.X_AXIS));	
			lineColorPanel.setLayout(new BoxLayout(lineColorPanel,BoxLayout.X_AXIS));	
			
			JPanel leftPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
			owner.nameField		      = new JTextField(20);
			leftPanel.add(owner.nameField);
			namePanel   .add(new JLabel("Name : "));
			namePanel   .add(leftPanel);
			
			JPanel leftPanel1  = new JPanel(new FlowLayout(FlowLayout.LEFT));
			// owner.new is needed because ColoredSquare is an inner class bound to a panel
			// instance.
			owner.coloredSquare = owner.new ColoredSquare(Color.red);			
			// The swatch is shown as a JLabel icon, so the label calls paintIcon with its own
			// coordinates when it paints.
			leftPanel1.add(new JLabel(owner.coloredSquare));
			lineColorPanel.add(new JLabel("Line Color : "));
			lineColorPanel.add(leftPanel1);

			middle.add(new JLabel("Documentation :"), BorderLayout.WEST);

			owner.documentTextArea	  = new JTextArea();
			
			JPanel topPanel = new JPanel();
			topPanel.setLayout(new BoxLayout(topPanel,BoxLayout.Y_AXIS));
			topPanel.add(namePanel);
			topPanel.add(lineColorPanel);
			topPanel.add(Box.createVerticalStrut(10));  	
			topPanel.add(middle);
			
			this.add(topPanel, BorderLayout.NORTH);
			// The scroll pane sits in CENTER so the documentation area takes the space left when
			// the dialog is resized, while the name and color rows stay at the top.
			this.add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);			            
		}
	}
	
	/**
	 * Icon that paints a 50 by 16 raised rectangle in its current color and opens a color chooser
	 * on click. As an inner class with no such methods of its own, its addMouseListener and
	 * repaint calls go to the enclosing panel, so a click anywhere on the panel reaches
	 * mouseClicked.
	 */
	class ColoredSquare implements Icon,MouseListener
	{
		boolean isVisible;   	
		Color color;     
		public ColoredSquare(Color c)
		{
			isVisible=false;
			color=c;
			addMouseListener(this);
		}
		public void paintIcon(Component c, Graphics g, int x, int y) 
		{
	    	// The Graphics color is saved and restored so painting that follows the icon keeps its
	    	// own color.
	    	Color oldColor=g.getColor();
	    	g.setColor(color);    	
	    	g.fill3DRect(x, y, getIconWidth(), getIconHeight(), true);
	    	g.setColor(oldColor);
		}
		public int getIconWidth() { return 50;}
   		public int getIconHeight() {return 16;}
		public void mouseClicked(MouseEvent evt)
		{
 			// isVisible stops a second chooser from opening while one is showing; showDialog is
 			// modal, so the flag is cleared only after the chooser closes.
 			if(isVisible)return;
   			isVisible=true;
			Color chosen = JColorChooser.showDialog(controlflowDialog.getParent(),"Color Chooser",color);
			// keep the current color when the chooser is cancelled
			if(chosen!=null)color=chosen;
			// Repaints the enclosing panel so the label redraws the swatch in the chosen color.
			repaint();
			isVisible=false;   		  
   		}        		
		public void mousePressed(MouseEvent evt){};  
   		public void mouseReleased(MouseEvent evt){}; 
  		public void mouseEntered(MouseEvent evt){};   	    		    	    		      	
   		public void mouseExited(MouseEvent evt){};      	    		      	      		 
	}       	
}
