/*
 * Shows a Swing form for one attribute's name, stereotype, type, visibility, initial value and
 * documentation. BodyPanel builds each control and fills it from the attribute as it goes, so no
 * separate load step exists. The type combo lists the names of all types in the attribute's model
 * and accepts typed names. On Ok, actionPerformed writes the form into the attribute, resolves the
 * type name, adding it to the model if it is unknown, refreshes the views, notifies the dialog's
 * listeners and closes the dialog. Cancel only closes it.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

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

import visualizer.cd.data.object.ObjAttributeT;
import visualizer.cd.data.object.ObjTypeT;

/** 
 * Panel for attributes.
 */
public class ObjAttribPanel extends DefaultDialogPanel implements ActionListener {

	protected ObjAttribDialog attribDialog;

	protected ObjAttributeT attribute;

	protected JTextField nameField;

	protected JTextField stereotypeField;

	protected JComboBox typeField;

	protected JComboBox visibilityField;

	protected JTextField initValueField;

	protected JTextArea documentTextArea;

	protected JButton okButton;

	protected JButton cancelButton;

	public ObjAttribPanel(ObjAttribDialog attribDialog, ObjAttributeT attribute) {

		this.attribDialog = attribDialog;

		this.attribute = attribute;

		initializeControls();

		registerListeners();

	}

	protected void initializeControls() {

		setLayout(new BorderLayout());

		// The title uses the attribute name as it was when the dialog opened; Ok updates it later.
		attribDialog.setTitle("Edit Attribute : " + attribute.name);

		JPanel toolpanel = new JPanel();

		toolpanel.setLayout(new BoxLayout(toolpanel, BoxLayout.X_AXIS));

		okButton = new JButton("Ok");

		cancelButton = new JButton("Cancel");

		toolpanel.add(okButton);

		toolpanel.add(Box.createRigidArea(new Dimension(10, 1)));

		toolpanel.add(cancelButton);

		add(new BodyPanel(this), BorderLayout.CENTER);

		add(toolpanel, BorderLayout.SOUTH);

	}

	protected void registerListeners() {

		okButton.addActionListener(this);

		cancelButton.addActionListener(this);

	}

	/**
	 * Creates the controls, stores them in the owner's fields and fills each one from
	 * owner.attribute, so the attribute must be set before this runs.
	 */
	static class BodyPanel extends JPanel {

		private final ObjAttribPanel owner;

		public BodyPanel(ObjAttribPanel owner) {

			this.owner = owner;
			
			setLayout(new BorderLayout());

			setBorder(new EmptyBorder(0, 0, 10, 0));

			JPanel 	name 		= new JPanel(),
					stereotype	= new JPanel(),
					visibility 	= new JPanel(),
					document 	= new JPanel(new BorderLayout());
			
			name		.setLayout(new BoxLayout(name, 	  BoxLayout.X_AXIS));
			stereotype	.setLayout(new BoxLayout(stereotype,  BoxLayout.X_AXIS));
			visibility	.setLayout(new BoxLayout(visibility, 	  BoxLayout.X_AXIS));
			
			JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.nameField = new JTextField(20);

			owner.nameField.setText(owner.attribute.name);

			left.add(owner.nameField);

			name.add(new JLabel("Name : "));

			name.add(left);
			
			left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.stereotypeField = new JTextField(10);

			owner.stereotypeField.setText(owner.attribute.stereotype);

			left.add(owner.stereotypeField);

			JPanel right = new JPanel(new FlowLayout(FlowLayout.LEFT));

			Vector types = new Vector();
			
			// Collects the model's type names in enumeration order; an empty model gives an empty
			// list, but the combo stays editable.
			Enumeration e = owner.attribute.model.types.elements();

			for (; e.hasMoreElements();)

				types.add(((ObjTypeT) e.nextElement()).name);

			right.add(owner.typeField = new JComboBox(types));

			owner.typeField.setEditable(true);

			// Editable, so the attribute's type name is shown even when it is not among the listed
			// names.
			owner.typeField.setSelectedItem(owner.attribute.type.name);

			stereotype.add(new JLabel("Stereo Type : "));

			stereotype.add(left);

			stereotype.add(new JLabel("Type : "));

			stereotype.add(right);

			left = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.visibilityField = new JComboBox();

			owner.visibilityField.addItem("public");
			owner.visibilityField.addItem("protected");
			owner.visibilityField.addItem("private");
			owner.visibilityField.addItem("implementation");

			// Not editable: a visibility outside the four items leaves the first item selected,
			// and Ok then saves that item.
			owner.visibilityField.setSelectedItem(owner.attribute.visibility);

			left.add(owner.visibilityField);

			right = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.initValueField = new JTextField(10);

			owner.initValueField.setText(owner.attribute.initValue);

			right.add(owner.initValueField);

			visibility.add(new JLabel("Visibility : "));

			visibility.add(left);

			visibility.add(new JLabel("Initial Value : "));

			visibility.add(right);

			document.add(new JLabel("Documentation :"), BorderLayout.WEST);

			owner.documentTextArea = new JTextArea();

			owner.documentTextArea.setText(owner.attribute.document);

			// Rows stack vertically, name, stereotype with type, visibility with initial value, a
			// 10-pixel gap, then the label, while the text area in CENTER takes the spare height.
			JPanel layout = new JPanel();

			layout.setLayout(new BoxLayout(layout, BoxLayout.Y_AXIS));
			
			layout.add(name);
			layout.add(stereotype);
			layout.add(visibility);
			layout.add(Box.createVerticalStrut(10));
			layout.add(document);

			add(layout, BorderLayout.NORTH);

			add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);

		}
	}

	public void actionPerformed(ActionEvent evt) {

		if (evt.getSource() == okButton) {

			// All writes to the attribute happen between setUpdate(false) and setUpdate(true).
			attribute.model.setUpdate(false);

			attribute.name = nameField.getText();

			attribute.visibility = (String) visibilityField.getSelectedItem();

			attribute.stereotype = stereotypeField.getText();

			attribute.initValue = initValueField.getText();

			attribute.document = documentTextArea.getText();

			attribDialog.setTitle("Edit Attribute : " + attribute.name);

			// A typed name such as "Money" that matches no model type yields null from findType,
			// so it is added with addType and looked up again, leaving attribute.type holding the
			// model's own type object.
			String type = (String) typeField.getSelectedItem();

			ObjTypeT objType = attribute.model.findType(type);

			// unknown type names are added to the model
			if (objType == null) {

				attribute.model.addType(type);

				objType = attribute.model.findType(type);

			}

			attribute.type = objType;

			attribute.model.setUpdate(true);

			attribute.model.startObserver = null;

			attribute.model.updateViews();

			// Listeners receive this Ok event after the model and views are updated and before the
			// dialog closes.
			attribDialog.actionDispatch(evt);

			attribDialog.windowClosing(null);

		}

		// Cancel leaves the attribute and model untouched.
		if (evt.getSource() == cancelButton)

			attribDialog.windowClosing(null);

	}
}
