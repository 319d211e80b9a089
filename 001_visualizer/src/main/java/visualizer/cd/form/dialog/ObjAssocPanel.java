/*
 * Shows a Swing form for editing one association: its name, stereotype, the role name,
 * multiplicity and visibility at each end, and free documentation text. The constructor builds the
 * controls through BodyPanel, copies the association's current values into them with setValues,
 * and then wires the Ok and Cancel buttons. Ok copies the form back into the association with
 * getValues, refreshes the model's views and closes the dialog. Cancel closes the dialog without
 * writing anything back.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import visualizer.cd.data.object.ObjAssociationT;

/** 
 * Association editor.
 */
public class ObjAssocPanel extends DefaultDialogPanel implements ActionListener {

	/**
	 * Owning dialog: its title is kept in step with the association name, and its windowClosing is
	 * called to close it on Ok or Cancel.
	 */
	protected ObjAssocDialog assocDialog;

	/**
	 * Association being edited in place; its fields change only when getValues runs, which this
	 * panel calls on Ok.
	 */
	protected ObjAssociationT association;

	protected JTextField nameField;

	protected JTextField stereotypeField;

	protected JTextField role1Field;

	protected JTextField role2Field;

	/**
	 * Role 1 is shown as end "A" and role 2 as end "B" in every row of the form.
	 */
	protected JComboBox role1MultiField;

	protected JComboBox role2MultiField;

	protected JComboBox role1VisibilityField;

	protected JComboBox role2VisibilityField;

	protected JTextArea documentTextArea;

	protected JButton cancelButton;

	protected JButton okButton;

	/**
	 * Order matters: initializeControls creates the buttons that registerListeners attaches to, so
	 * swapping the two calls would fail on null buttons.
	 */
	public ObjAssocPanel(ObjAssocDialog assocDialog, ObjAssociationT association) {

		this.assocDialog = assocDialog;

		this.association = association;

		initializeControls();

		registerListeners();

	}

	/**
	 * The body goes in CENTER and the button bar in SOUTH; setValues and requestFocus must come
	 * after BodyPanel is built, because every field and combo stays null until BodyPanel's
	 * constructor assigns it.
	 */
	protected void initializeControls() {

		setLayout(new BorderLayout());

		setBorder(new EmptyBorder(10, 10, 10, 10));

		JPanel toolpanel = new JPanel();

		toolpanel.setLayout(new BoxLayout(toolpanel, BoxLayout.X_AXIS));

		okButton = new JButton("Ok");

		cancelButton = new JButton("Cancel");

		toolpanel.add(okButton);

		toolpanel.add(Box.createRigidArea(new Dimension(10, 1)));

		toolpanel.add(cancelButton);

		add(new BodyPanel(this), BorderLayout.CENTER);

		add(toolpanel, BorderLayout.SOUTH);

		setValues();

		nameField.requestFocus();

	}

	/** Register ActionListeners */

	protected void registerListeners() {

		okButton.addActionListener(this);

		cancelButton.addActionListener(this);

	}

	/**
	 * Loads the association into the form and labels the dialog with its name.
	 */
	protected void setValues() {

		nameField.setText(association.name);

		stereotypeField.setText(association.stereotype);

		role1Field.setText(association.role1.role);

		role2Field.setText(association.role2.role);

		// The multiplicity combos are editable, so a value outside the four listed, such as
		// "2..5", is still shown as the selection.
		role1MultiField.setSelectedItem(association.role1.multiplicity);

		role2MultiField.setSelectedItem(association.role2.multiplicity);

		// The visibility combos are not editable; a value that is not one of the four listed items
		// leaves the current selection unchanged.
		role1VisibilityField.setSelectedItem(association.role1.visibility);

		role2VisibilityField.setSelectedItem(association.role2.visibility);

		documentTextArea.setText(association.document);

		assocDialog.setTitle("Edit association : " + association.name);

	}

	/**
	 * Writes every control back into the association, overwriting all nine values even if the user
	 * changed none.
	 */
	public void getValues() {

		association.name = nameField.getText();
		association.stereotype = stereotypeField.getText();
		association.role1.role = role1Field.getText();
		association.role2.role = role2Field.getText();
		// The casts rely on the combos holding only String items and, for the editable
		// multiplicity combos, on the typed text being the selection.
		association.role1.multiplicity = (String) role1MultiField
				.getSelectedItem();
		association.role2.multiplicity = (String) role2MultiField
				.getSelectedItem();
		association.role1.visibility = (String) role1VisibilityField
				.getSelectedItem();
		association.role2.visibility = (String) role2VisibilityField
				.getSelectedItem();
		association.document = documentTextArea.getText();

		// Retitled so the dialog shows the name just saved.
		assocDialog.setTitle("Edit association : " + association.name);

	}

	/**
	 * Builds the form rows and stores each control it creates straight into the owner's protected
	 * fields, which is how the owner reaches them afterwards.
	 */
	static class BodyPanel extends JPanel {

		private final ObjAssocPanel owner;

		public BodyPanel(ObjAssocPanel owner) {
			this.owner = owner;
			setLayout(new BorderLayout());

			setBorder(new EmptyBorder(0, 0, 10, 0));

			JPanel 	name 			= new JPanel(),
					stereotype		= new JPanel(),
					role 			= new JPanel(),
					cardinality 	= new JPanel(),
					visibility 		= new JPanel(),
					document 		= new JPanel(new BorderLayout());
		
			name			.setLayout(new BoxLayout(name, 		BoxLayout.X_AXIS));
			stereotype		.setLayout(new BoxLayout( stereotype, 	BoxLayout.X_AXIS) );
			role			.setLayout(new BoxLayout( role, 		BoxLayout.X_AXIS) );
			cardinality		.setLayout(new BoxLayout( cardinality, 	BoxLayout.X_AXIS) );
			visibility		.setLayout(new BoxLayout( visibility, 	BoxLayout.X_AXIS) );

			JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			// Assigning inside the add call both stores the field in the owner and places it in a
			// left-aligned wrapper, so it keeps its preferred width rather than stretching in the
			// BoxLayout row.
			left.add(owner.nameField = new JTextField(20));

			name.add(new JLabel("Name : "));

			name.add(left);

			left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			left.add(owner.stereotypeField = new JTextField(10));

			stereotype.add(new JLabel("Stereo Type : "));

			stereotype.add(left);

			// role panel

			left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			left.add(owner.role1Field = new JTextField(10));

			JPanel right = new JPanel(new FlowLayout(FlowLayout.LEFT));

			right.add(owner.role2Field = new JTextField(10));

			role.add(new JLabel("Role A : "));

			role.add(left);

			role.add(new JLabel("Role B : "));

			role.add(right);

			// multiplicity panel

			left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.role1MultiField = new JComboBox();

			// Editable so multiplicities beyond the four presets can be typed in.
			owner.role1MultiField.setEditable(true);

			owner.role1MultiField.addItem("1");
			owner.role1MultiField.addItem("0,1");
			owner.role1MultiField.addItem("0+");
			owner.role1MultiField.addItem("1+");

			left.add(owner.role1MultiField);

			right = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.role2MultiField = new JComboBox();

			owner.role2MultiField.setEditable(true);

			owner.role2MultiField.addItem("1");
			owner.role2MultiField.addItem("0,1");
			owner.role2MultiField.addItem("0+");
			owner.role2MultiField.addItem("1+");

			right.add(owner.role2MultiField);

			cardinality.add(new JLabel("Cardinality A : "));

			cardinality.add(left);

			cardinality.add(new JLabel("Cardinality B : "));

			cardinality.add(right);

			left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.role1VisibilityField = new JComboBox();

			owner.role1VisibilityField.addItem("public");
			owner.role1VisibilityField.addItem("protected");
			owner.role1VisibilityField.addItem("private");
			owner.role1VisibilityField.addItem("implementation");

			left.add(owner.role1VisibilityField);

			right = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.role2VisibilityField = new JComboBox();

			owner.role2VisibilityField.addItem("public");
			owner.role2VisibilityField.addItem("protected");
			owner.role2VisibilityField.addItem("private");
			owner.role2VisibilityField.addItem("implementation");

			right.add(owner.role2VisibilityField);

			visibility.add(new JLabel("Visibility A : "));

			visibility.add(left);

			visibility.add(new JLabel("Visibility B : "));

			visibility.add(right);

			document.add(new JLabel("Documentation :"), BorderLayout.WEST);

			owner.documentTextArea = new JTextArea();

			// Rows stack top to bottom: name, stereotype, roles, cardinality, visibility, a
			// 10-pixel gap, then the documentation label.
			JPanel layout = new JPanel();

			layout.setLayout(new BoxLayout(layout, BoxLayout.Y_AXIS));
			layout.add(name);
			layout.add(stereotype);
			layout.add(role);
			layout.add(cardinality);
			layout.add(visibility);
			layout.add(Box.createVerticalStrut(10));
			layout.add(document);

			// The rows sit in NORTH at their preferred height, while the text area's scroll pane
			// takes CENTER and receives all remaining space when the dialog is resized.
			add(layout, BorderLayout.NORTH);

			add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);

		}
	}

	/**
	 * The two tests are separate, but a source can match only one button, so a single event leads
	 * to at most one close.
	 */
	public void actionPerformed(ActionEvent evt) {

		if (evt.getSource() == okButton) {

			// The form is copied into the association before the views refresh, so the redraw
			// shows the new values.
			getValues();

			association.model.startObserver= null;

			association.model.updateViews();

			// Called directly with a null event, since no window event exists when closing from a
			// button.
			assocDialog.windowClosing(null);

		}

		if (evt.getSource() == cancelButton)
			assocDialog.windowClosing(null);

	}

}
