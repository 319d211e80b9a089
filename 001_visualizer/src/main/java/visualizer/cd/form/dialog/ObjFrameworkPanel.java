/*
 * Builds the form for editing a framework's name and documentation, with Ok and Cancel buttons.
 * The constructor creates the controls through BodyPanel, loads them from the object with
 * setValues and registers the buttons. On Ok the fields are copied back, the model updates its
 * views and the dialog closes; this Ok path does not touch startObserver, while the apply branch
 * clears it. Cancel closes without copying anything.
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

import visualizer.cd.data.object.ObjFrameworkT;

class ObjFrameworkPanel extends DefaultDialogPanel implements ActionListener
{
	protected ObjFrameworkDialog frameworkDialog;
	protected ObjFrameworkT      framework;
	
	protected JTextField  nameField;
	protected JTextArea	  documentTextArea;
	protected JButton     applyButton, cancelButton, okButton;	  

	public ObjFrameworkPanel(ObjFrameworkDialog frameworkDialog, ObjFrameworkT framework)
	{
		this.frameworkDialog = frameworkDialog;
		this.framework = framework;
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

		// Runs after BodyPanel is added, because that constructor assigns nameField and
		// documentTextArea, which setValues fills.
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
		frameworkDialog.setTitle("Edit Framework : " + framework.name);
		nameField.setText(framework.name);
		documentTextArea.setText(framework.document);
	}
	
	/**
	 * Copies the two edited fields into the shared framework object; no validation is done, so an
	 * empty name is stored as it is.
	 */
	protected void getValues()
	{
		frameworkDialog.setTitle("Edit Framework : " + framework.name);
		framework.name = nameField.getText();		
		framework.document = documentTextArea.getText();
	}
	
	/**
	 * Each if compares the source by reference; only the Ok path commits and then closes, and
	 * Cancel discards what was typed.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		if (actionEvent.getSource() == okButton)
		{
			this.getValues();
		    framework.model.updateViews();
			frameworkDialog.windowClosing(null);
		}				
		if (actionEvent.getSource() == applyButton)
		{
			this.getValues();
		    framework.model.startObserver = null;
		    framework.model.updateViews();
		}
		if (actionEvent.getSource() == cancelButton)
		{
			frameworkDialog.windowClosing(null);
		}
	}
	
	/**
	 * Static nested class, so the outer panel is reached only through owner, whose control fields
	 * it assigns.
	 */
	static class BodyPanel extends JPanel  
	{
		private final ObjFrameworkPanel owner;
		
		public BodyPanel(ObjFrameworkPanel owner)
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
			// The scroll pane in CENTER lets the documentation area take the remaining height and
			// scroll when the text is long.
			JScrollPane jsp = new JScrollPane(owner.documentTextArea);
			this.add(jsp, BorderLayout.CENTER);
		}
	}
}
