/*
 * Builds a form for editing a class object's name and documentation, with Ok and Cancel buttons.
 * Construction creates the controls through BodyPanel, fills them from the object with setValues
 * and then registers the buttons. On Ok, getValues copies the text back, the model's startObserver
 * is cleared, its views are updated and the dialog's windowClosing unregisters and disposes it;
 * Cancel only closes.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import visualizer.cd.data.object.ObjClassT;

class ObjFInterfacePanel extends DefaultDialogPanel implements ActionListener
{
	protected ObjFInterfaceDialog fInterfaceDialog;
	protected ObjClassT			  objClass;
	
	protected JTextField  nameField;
	protected JTextArea	  documentTextArea;
	protected JButton     applyButton, cancelButton, okButton;	  

	public ObjFInterfacePanel(ObjFInterfaceDialog fInterfaceDialog, ObjClassT objClass)
	{
		this.fInterfaceDialog = fInterfaceDialog;
		this.objClass		  = objClass;
		initializeControls();
		registerListeners();
	}
	
	protected void initializeControls()
	{		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));		
		okButton 	 =  new JButton("Ok");
		cancelButton =  new JButton("Cancel");	
		buttonPanel.add(okButton);
		buttonPanel.add(Box.createRigidArea(new Dimension(10,1)));
		buttonPanel.add(cancelButton);
		
		
		this.add(new BodyPanel(this), BorderLayout.CENTER); 
		this.add(buttonPanel        , BorderLayout.SOUTH);			

		// Must come after BodyPanel is created, since its constructor is what assigns nameField
		// and documentTextArea.
		setValues();
		nameField.requestFocus();
	}
	
	protected void registerListeners()
	{
		okButton.addActionListener( this);
		cancelButton.addActionListener( this);		
	}

	protected void setValues()
	{
		fInterfaceDialog.setTitle("Edit Framework Interface : " + objClass.name);
		nameField.setText(objClass.name);
		documentTextArea.setText(objClass.document);
	}
	
	
	/**
	 * Copies both fields into the shared object with no checks, so an empty name is stored as an
	 * empty string.
	 */
	protected void getValues()
	{
		fInterfaceDialog.setTitle("Edit Framework Interface : " + objClass.name);
		objClass.name = nameField.getText();		
		objClass.document = documentTextArea.getText();
	}
	
	/**
	 * Each button is matched by reference against the event source; Cancel leaves the object
	 * untouched because getValues is not called on that path.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		if (actionEvent.getSource() == okButton)
		{
			this.getValues();
		    objClass.model.startObserver = null;
		    objClass.model.updateViews();
			fInterfaceDialog.windowClosing(null);
		}				
		if (actionEvent.getSource() == applyButton)
		{
			this.getValues();
			objClass.model.startObserver = null;
		    objClass.model.updateViews();
		}
		if (actionEvent.getSource() == cancelButton)
		{
			fInterfaceDialog.windowClosing(null);
		}
	}
	
	/**
	 * Declared static, so it reaches the outer panel only through owner and writes the controls it
	 * creates into the owner's fields.
	 */
	static class BodyPanel extends JPanel  
	{
		private final ObjFInterfacePanel owner;
		
		public BodyPanel(ObjFInterfacePanel owner)
		{
			this.owner = owner;
			
			this.setLayout(new BorderLayout());
			this.setBorder(new EmptyBorder(0, 0, 10, 0));
			
			JPanel namePanel  = new JPanel();
			JPanel middle	  = new JPanel(new BorderLayout());
			namePanel.setLayout(new BoxLayout(namePanel,BoxLayout.X_AXIS));	
			
			
			JPanel leftPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
			owner.nameField = new JTextField(20);
			leftPanel.add(owner.nameField);
			
			namePanel   .add(new JLabel("Name : "));
			namePanel   .add(leftPanel);
			middle.add(new JLabel("Documentation :"), BorderLayout.WEST);
			owner.documentTextArea	  = new JTextArea();
						
			JPanel topPanel = new JPanel();	
			topPanel.setLayout(new BoxLayout(topPanel,BoxLayout.Y_AXIS));
			topPanel.add(namePanel);				
			topPanel.add(Box.createVerticalStrut(10));
			topPanel.add(middle);
			
			this.add(topPanel, BorderLayout.NORTH);
			// The text area is wrapped in a scroll pane in CENTER so long documentation scrolls
			// and the area fills the space left below the name row.
			JScrollPane jsp = new JScrollPane(owner.documentTextArea);
			this.add(jsp, BorderLayout.CENTER);
			            
		}
	}
}
