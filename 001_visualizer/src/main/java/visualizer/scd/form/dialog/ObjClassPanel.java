/*
 * Builds the tabbed editor for one class of an object model. The General tab holds name,
 * stereotype, type, visibility and documentation. The Attribute and Operation tabs edit cloned
 * copies of the class's members through a text field and New/delete/Apply buttons, and the
 * Relation tab lists, read-only, the associations and aggregations that touch the class. The
 * nested panels store their widgets and working vectors in fields of the outer panel, and the
 * table models read them from there. Text typed as "name:type" or "name(params):type" becomes
 * model objects through parseNameType and parseOperation, while only Ok writes the edits back to
 * the class and refreshes the views.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import visualizer.scd.data.object.ObjAggregationT;
import visualizer.scd.data.object.ObjAssociationT;
import visualizer.scd.data.object.ObjAttributeT;
import visualizer.scd.data.object.ObjClassT;
import visualizer.scd.data.object.ObjNameTypeT;
import visualizer.scd.data.object.ObjOperationT;
import visualizer.scd.data.object.ObjParameterT;
import visualizer.scd.data.object.ObjTypeT;
import visualizer.scd.image.ImageLoader;

/**
 * Listens only to its own Ok and Cancel buttons; each tab panel handles its own buttons.
 */
public class ObjClassPanel extends DefaultDialogPanel implements ActionListener {
	/**
	 * Host dialog, used for the window title, for closing, and as the source of the parent frame
	 * for the attribute and operation dialogs.
	 */
	protected ObjClassDialog		classDialog;
	protected ObjClassT				objClass;

	protected JTabbedPane         tabbedPane;
	
	// first panel
	protected JTextField		nameField;
	/**
	 * These widgets and nameField are created and preloaded by GeneralPanel, not by this class; Ok
	 * reads their current values into the class.
	 */
	protected JComboBox			stereotypeField;
	protected JComboBox			visibilityField;
	protected JComboBox			typeField;
	protected JTextArea			documentTextArea;

	// second panel
	protected JTable				attributeTable;
	/**
	 * Reads rows from the attributes vector, so every change to that vector must be followed by
	 * fireTableDataChanged to show up.
	 */
	protected AttributeTableModel	attributeTableModel;

	// third panel
	protected JTable				operationTable;
	protected OperationTableModel	operationTableModel;

	// fourth panel
	protected JTable				relationTable;
	protected RelationTableModel	relationTableModel;

	// global buttons
	protected JButton				okButton;
	protected JButton				cancelButton;

	/**
	 * Index of the selected row in the attribute or operation table, -1 when none; set by the
	 * selection listeners and by New and Apply.
	 */
	private int curAttrib = -1;
	private int curOper = -1;
	

	/**
	 * Working copies filled by AttributePanel and OperationPanel with clones of the class's
	 * members. Ok assigns these vectors to the class as they are, so edits, including those made
	 * in double-click dialogs, reach the class only on Ok.
	 */
	protected Vector attributes;
	protected Vector operations;
	
	/**
	 * Indexed by visibility: 0 public, 1 protected, 2 private, 3 any other value; column 0 of the
	 * attribute and operation tables returns one of these.
	 */
	protected static Icon[] attributeIcons;
	protected static Icon[] operationIcons;

	// static constructor
	static {
		// Runs once when the class loads, so every panel shares the same icon instances.
		attributeIcons = new ImageIcon[4];
		attributeIcons[0] = ImageLoader.getIcon("object/attribute_public.gif");
		attributeIcons[1] = ImageLoader.getIcon("object/attribute_protected.gif");
		attributeIcons[2] = ImageLoader.getIcon("object/attribute_private.gif");
		attributeIcons[3] = ImageLoader.getIcon("object/attribute_implementation.gif");

		operationIcons = new ImageIcon[4];
		operationIcons[0] = ImageLoader.getIcon("object/operation_public.gif");
		operationIcons[1] = ImageLoader.getIcon("object/operation_protected.gif");
		operationIcons[2] = ImageLoader.getIcon("object/operation_private.gif");
		operationIcons[3] = ImageLoader.getIcon("object/operation_implementation.gif");
	}

	/**
	 * initializeControls must run first, because registerListeners attaches to the buttons it
	 * creates.
	 */
	public ObjClassPanel(ObjClassDialog dialog, ObjClassT oc) {
		classDialog = dialog;
		objClass = oc;

		initializeControls();
		registerListeners();
	}

	protected void initializeControls() {
		setLayout(new BorderLayout());

		classDialog.setTitle("Edit Class : " + objClass.name);

		tabbedPane = new JTabbedPane();
		tabbedPane.addChangeListener(new ChangeHandler());

		tabbedPane.setBorder(new EmptyBorder(0, 0, 10, 0));
		// Each tab's constructor writes fields of this panel, such as the text widgets, the
		// working vectors and the table models. Ok reads the fields set by the first three tabs,
		// so all tabs are built before any button can fire.
		tabbedPane.addTab("General", new ObjClassPanel.GeneralPanel(this));
		tabbedPane.addTab("Attribute", new AttributePanel(this));
		tabbedPane.addTab("Operation", new OperationPanel(this));
		tabbedPane.addTab("Relation", new RelationPanel(this));

		JPanel southPane = new JPanel();
		southPane.setLayout(new BoxLayout(southPane, BoxLayout.X_AXIS));

		okButton = new JButton("Ok");
		cancelButton = new JButton("Cancel");

		southPane.add(okButton);
		southPane.add(Box.createRigidArea(new Dimension(10, 1)));
		southPane.add(cancelButton);

		add(tabbedPane, BorderLayout.CENTER);
		add(southPane, BorderLayout.SOUTH);
	}

	protected void registerListeners() {
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
	}

	/**
	 * Splits "name:type" on the first colon, trims both parts, and resolves the type in the
	 * class's model, adding it when absent. For example "count : int" gives name "count" and type
	 * "int", and "count" alone gives type "void".
	 */
	protected ObjNameTypeT parseNameType(String s) {
		String type = "";
		ObjNameTypeT obj = new ObjNameTypeT();

		// Empty text gives null, and callers skip the update in that case.
		if (s.length() == 0)
			return null;

		// StringTokenizer skips leading and repeated colons, so ":int" yields a single token and
		// becomes name "int" with type "void"; "a:b:c" gives name "a", type "b" and ignores "c".
		StringTokenizer st = new StringTokenizer(s, ":");

		if (st.hasMoreTokens()) {
			obj.name = st.nextToken().trim();

			if (st.hasMoreTokens()) {
			   type = st.nextToken().trim();
			   type.substring(1,type.length());
			} else {
				type = "void";
			}
		}
		else {
			// Reached only when the text is made entirely of colons, such as ":", which then
			// becomes the name itself.
			obj.name = s;
			type = "void";
		}

		// When the lookup fails, the type is added to the model and looked up again, so the result
		// carries the model's own type object.
		obj.type = objClass.model.findType(type);

		if (obj.type == null) {
			objClass.model.addType(type);
			obj.type = objClass.model.findType(type);
		}

		return obj;
	}

	/**
	 * Parses "name(p1:T1, p2:T2):ret" into a new operation of this class, returning null only for
	 * empty text. For example "draw(x:int, y:int):void" gives name "draw", parameters x:int and
	 * y:int and return type "void". A text without "(" such as "foo:int" becomes an operation
	 * named "foo:int" returning "void".
	 */
	protected ObjOperationT parseOperation(String s) {
		String name = "";
		String type = "";
		String params = "";
		String temp = "";
		ObjTypeT retType = null;
		ObjNameTypeT nameType = null;

		if (s.length() > 0) {
			// The true flag makes "(" come back as its own token, which is how the code tells
			// whether a parameter list follows the name.
			StringTokenizer st = new StringTokenizer(s, "(", true);

			// parse name
			if (st.hasMoreTokens()) {
				name = st.nextToken().trim();
			}

			params = "";

			if (st.hasMoreTokens()) {
				// handle case where no params, ie. immediate ")"
				temp = st.nextToken().trim();

				if (temp.equals("(")) {
					// nextToken(")") switches the delimiter to ")" for all later tokens. With
					// "a:int, b:T):ret" left, it returns "a:int, b:T"; with "):void" left, it
					// returns ")" itself, which the next check turns into an empty parameter list.
					params = st.hasMoreTokens() ? st.nextToken(")").trim() : "";

					if (params.equals(")")) {
						params = "";
					}
				}
			}
			else {
				params = "";
			}

			// After the parameters, the next token is normally the ")" delimiter and the one after
			// it is ":ret"; after an empty list, ")" was already consumed and the token is ":ret"
			// directly.
			if (st.hasMoreTokens()) {
				type = st.nextToken().trim();

				// handle case where no string is returned (probably truncated when
				// ")" was used as a delimiter
				if (type.equals(")")) {
					if (st.hasMoreTokens()) {
						type = st.nextToken().trim();
					}
					else {
						// A closing parenthesis with nothing after it, as in "foo(a:int)", is
						// treated as returning void.
						type = ":void";
					}
				}

				// Drops the first character, the expected ":", so ":bool" becomes "bool"; an empty
				// token becomes "void".
				type = (type.length() == 0) ? "void" : type.substring(1, type.length()).trim();
			}
			else {
				type = "void";
			}

			retType = objClass.model.findType(type);

			// Adds a missing return type to the model and retries; if that still finds nothing,
			// the operation falls back to the model's "void" type.
			if (retType == null) {
				objClass.model.addType(type);
				retType = objClass.model.findType(type);

				if (retType == null)
					retType = objClass.model.findType("void");
			}

			ObjOperationT op = new ObjOperationT(objClass.model, objClass, name, retType);

			// Parameters are split on commas and each goes through parseNameType, so "x:int, y"
			// gives x of type int and y of type void, and blank entries are skipped.
			st = new StringTokenizer(params, ",");

			while (st.hasMoreTokens()) {
				String param = st.nextToken().trim();
				nameType = parseNameType(param);

				if (nameType != null)
					op.addParameter(new ObjParameterT(objClass.model, op, nameType.name, nameType.type));
			}

			return op;
		}
		else {
			return null;
		}
	}
   
   /**
    * On every tab switch, turns on double buffering for this panel's repaint manager if it is off,
    * and revalidates the tabs.
    */
   class ChangeHandler implements ChangeListener {
		public void stateChanged(ChangeEvent e) {			
	      JTabbedPane pane = (JTabbedPane)e.getSource();
	      RepaintManager rm = RepaintManager.currentManager(ObjClassPanel.this);
	      if (!rm.isDoubleBufferingEnabled()) {
	      	rm.setDoubleBufferingEnabled(true);
	      }
	      tabbedPane.validate();
      }
	}

	// action events
	public void actionPerformed(ActionEvent e) {
		// grab data from dialog
		if (e.getSource() == okButton) {
			// All class fields and both member vectors are written before the views are refreshed,
			// so observers see the whole edit at once in the single updateViews call.
			objClass.model.setUpdate(false); // SUSPEND OBSERVER PATTERN

			objClass.name = nameField.getText();
			objClass.stereotype = (String)stereotypeField.getSelectedItem();
			objClass.visibility = (String)visibilityField.getSelectedItem();
			objClass.type = (String)typeField.getSelectedItem();
			objClass.document=documentTextArea.getText();

			classDialog.setTitle("Edit Class : " + objClass.name);

			// The working vectors themselves become the class's lists, replacing the originals
			// that were cloned when the tabs were built.
			objClass.operations = operations;
			objClass.attributes = attributes;

			objClass.model.setUpdate(true);          // RESUME OBSERVER PATTERN
			objClass.model.startObserver = null;     // WILL UPDATE ALL OBSERVERS
			objClass.model.updateViews();

			// Closes through the dialog's own window-closing handler, with no event object.
			classDialog.windowClosing(null);
		}

		if (e.getSource() == cancelButton) {
			// Cancel copies nothing, so the working vectors and any edits to their cloned members
			// are dropped.
			classDialog.windowClosing(null);
		}
	}

	// class definitions for Edit Class dialog panes
	static class GeneralPanel extends JPanel {
		private final ObjClassPanel	owner;

		/**
		 * Creates the General tab's widgets, stores them in the owner's fields and preloads them
		 * from the class. The stereotype box is editable, so any typed value is kept. On the
		 * non-editable type and visibility boxes, a class value that is not listed leaves Swing's
		 * default selection, the first item, and Ok then writes that item.
		 */
		public GeneralPanel(ObjClassPanel owner) {
			this.owner = owner;

			setLayout(new BorderLayout());
			setBorder(new EmptyBorder(10, 10, 10, 10));

			JPanel nameArea = new JPanel();
			JPanel stereoTypeArea = new JPanel();
			JPanel visibilityArea = new JPanel();
			JPanel documentArea = new JPanel(new BorderLayout());

			nameArea.setLayout(new BoxLayout(nameArea, BoxLayout.X_AXIS));
			stereoTypeArea.setLayout(new BoxLayout(stereoTypeArea, BoxLayout.X_AXIS));
			visibilityArea.setLayout(new BoxLayout(visibilityArea, BoxLayout.X_AXIS));

			JPanel textPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.nameField = new JTextField(20);
			textPanel.add(owner.nameField);
			owner.nameField.setText(owner.objClass.name);

			nameArea.add(new JLabel("Name : "));
			nameArea.add(textPanel);

			textPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.stereotypeField = new JComboBox();
			owner.stereotypeField.setEditable(true);
			owner.stereotypeField.addItem("Abstract");
			owner.stereotypeField.addItem("Interface");
			owner.stereotypeField.addItem("HotSpot");
			owner.stereotypeField.setSelectedItem(owner.objClass.stereotype);
			textPanel.add(owner.stereotypeField);

			JPanel tempPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.typeField = new JComboBox();
			owner.typeField.addItem("Class");
			owner.typeField.addItem("ParameterizedClass");
			owner.typeField.setSelectedItem(owner.objClass.type);
			tempPanel.add(owner.typeField);

			stereoTypeArea.add(new JLabel("Stereo Type : "));
			stereoTypeArea.add(textPanel);
			stereoTypeArea.add(new JLabel("Type : "));
			stereoTypeArea.add(tempPanel);

			tempPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			owner.visibilityField = new JComboBox();
			owner.visibilityField.addItem("public");
			owner.visibilityField.addItem("implementation");
			owner.visibilityField.setSelectedItem(owner.objClass.visibility);
			tempPanel.add(owner.visibilityField);

			visibilityArea.add(new JLabel("Visibility : "));
			visibilityArea.add(tempPanel);

			documentArea.add(new JLabel("Documentation :"), BorderLayout.WEST);

			owner.documentTextArea = new JTextArea();
			owner.documentTextArea.setText(owner.objClass.document);

			JPanel tempBoxPanel = new JPanel();
			tempBoxPanel.setLayout(new BoxLayout(tempBoxPanel, BoxLayout.Y_AXIS));

			tempBoxPanel.add(nameArea);
			tempBoxPanel.add(stereoTypeArea);
			tempBoxPanel.add(visibilityArea);
			tempBoxPanel.add(Box.createVerticalStrut(10));
			tempBoxPanel.add(documentArea);

			add(tempBoxPanel, BorderLayout.NORTH);
			// The documentation area sits in the center so it takes all the height left over by
			// the fields above.
			add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
		}
	}

	/**
	 * Attribute tab: creates the owner's working attribute vector, table and model, and edits the
	 * vector through the text field and buttons. The text field round-trips "name:type" with
	 * parseNameType.
	 */
	static class AttributePanel extends JPanel implements ActionListener,
	                                                      ListSelectionListener
	{
		final ObjClassPanel owner;
		protected ObjAttribDialog attribDialog;
		
		protected JTextField attributeField;
		protected JButton	   attribNew;
		protected JButton	   attribDel;
		protected JButton	   attribMod;

		public AttributePanel(ObjClassPanel owner)
		{
			this.owner = owner;

			setLayout(new BorderLayout());
			setBorder(new EmptyBorder(10, 10, 10, 10));

			// work on copies so that Cancel leaves the class untouched
			owner.attributes = new Vector();

			// Each element is cloned, so changes in this tab, or in a dialog opened from it, touch
			// only the copies until Ok.
			Enumeration i = owner.objClass.attributes.elements();
			
			while (i.hasMoreElements()) {
				ObjAttributeT au = (ObjAttributeT)i.nextElement();
				owner.attributes.addElement(au.Clone());
			}

			owner.attributeTableModel = new AttributeTableModel(owner);
			owner.attributeTable = new JTable(owner.attributeTableModel);			
			owner.attributeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			owner.attributeTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
			owner.attributeTable.getSelectionModel( ).addListSelectionListener(this);
			// A double click opens the attribute dialog for the clicked row's copy, or brings up
			// the one already open for it. A new dialog gets a listener that refreshes the table
			// when the dialog reports an action.
			owner.attributeTable.addMouseListener(new MouseAdapter () {
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount()==2) {
						Point p = e.getPoint();
						int row = owner.attributeTable.rowAtPoint(p);
						ObjAttributeT attribute = (ObjAttributeT)owner.attributes.elementAt(row);
						if (!ObjAttribDialog.contains(attribute)) {
							attribDialog = new ObjAttribDialog(
								(Frame)owner.classDialog.getParent(), attribute);
	                attribDialog.addActionListener(new ActionListener() {
	                	public void actionPerformed(ActionEvent e) {
								owner.attributeTableModel.fireTableDataChanged();
	                	}
	                });
						} else {
							attribDialog = ObjAttribDialog.findDialog(attribute);
							attribDialog.requestFocus();
						}
						attribDialog.setVisible(true);
					}
				}
			});
			
			add(new JScrollPane(owner.attributeTable), BorderLayout.CENTER);

			JPanel southPane = new JPanel();
			southPane.setLayout(new GridLayout(2, 1));
			attributeField = new JTextField(30);
			southPane.add(attributeField);

			JPanel tempPanel = new JPanel();
			tempPanel.setLayout(new GridLayout(1, 3));

			attribNew = new JButton("New");
			attribNew.addActionListener(this);
			attribDel = new JButton("delete");
			attribDel.addActionListener(this);
			attribMod = new JButton("Apply");
			attribMod.addActionListener(this);

			tempPanel.add(attribNew);
			tempPanel.add(attribDel);
			tempPanel.add(attribMod);

			southPane.add(tempPanel);
			add(southPane, BorderLayout.SOUTH);
		}

		public void valueChanged(ListSelectionEvent evt) {
			// With single selection, this gives the selected row or -1; a full model refresh
			// clears the selection and resets it to -1.
			owner.curAttrib = owner.attributeTable.getSelectedRow();
			
			if (owner.curAttrib != -1) {
				ObjAttributeT attr = (ObjAttributeT)owner.attributes.elementAt(owner.curAttrib);
				// Shows the selected attribute as "name:type", for example "count:int", which is
				// the form Apply parses back.
				attributeField.setText(attr.name + ":" + attr.type.name);
			}
		}

		// action events
		public void actionPerformed(ActionEvent e) {
			// Appends an attribute named "attribute" to the working vector and selects its row; an
			// empty text field is first given the placeholder "attribute:type".
			if (e.getSource() == attribNew) {
				String s = attributeField.getText();

				if (s == null || s.equals(""))
					attributeField.setText("attribute:type");

				ObjAttributeT attr = new ObjAttributeT(owner.objClass.model, owner.objClass, "attribute");

				owner.attributes.addElement(attr);
				owner.curAttrib = owner.attributes.size() - 1;
				// The row is selected after the model fires, because a full data change clears
				// the table selection.
				owner.attributeTableModel.fireTableDataChanged();
				owner.attributeTable.setRowSelectionInterval(owner.attributes.size() - 1, owner.attributes.size() - 1);
			}

			// Removes the selected row and then selects the one above it. Deleting row 2 selects
			// row 1, while deleting row 0 leaves i at -1 and nothing selected.
			if (e.getSource() == attribDel) {
				int i = owner.attributeTable.getSelectedRow();
				
				if (i != -1) {
					owner.attributes.removeElementAt(i);
					attributeField.setText("");
					i--;
					
				}
				owner.attributeTableModel.fireTableDataChanged();

				if (i >= 0) {
					owner.attributeTable.setRowSelectionInterval(i, i);
				}
			}

			// Parses the text and updates the selected attribute's name and type in place;
			// unparseable or blank text changes nothing, and no selection only clears the field.
			if (e.getSource() == attribMod) {
				owner.curAttrib = owner.attributeTable.getSelectedRow();
				
				if (owner.curAttrib != -1) {
					String s = attributeField.getText();
					
					if (s != null && !s.trim().equals("")) {
						ObjAttributeT attr = (ObjAttributeT)owner.attributes.elementAt(owner.curAttrib);
						ObjNameTypeT nameType = owner.parseNameType(s);
						
						if (nameType != null) {
							attr.name = nameType.name;
							attr.type = nameType.type;
						}
						owner.attributes.setElementAt(attr, owner.curAttrib);
					}
				} else
					attributeField.setText("");
				
				// The row is saved first because firing the model clears the selection, and that
				// resets curAttrib to -1 through valueChanged.
				int row = owner.curAttrib;
				owner.attributeTableModel.fireTableDataChanged();

				if (row != -1)
					owner.attributeTable.setRowSelectionInterval(row, row);
			}
		}
	}

	/**
	 * Read-only view over the owner's working attribute vector, with six columns: visibility icon,
	 * stereotype, name, owning class, type name and initial value.
	 */
	static class AttributeTableModel extends AbstractTableModel {
		final String[] names;
		private final ObjClassPanel owner;

		AttributeTableModel(ObjClassPanel owner) {
			this.owner = owner;
			names = new String[] {"",
			                      "Stereotype",
			                      "Name",
			                      "Class",
			                      "Type",
			                      "Initial"};
		}

		public int getColumnCount() {
			return names.length;
		}

		public int getRowCount() {
			return owner.attributes.size();
		}
		
		public Object getValueAt(int row, int col) {
			ObjAttributeT attr = (ObjAttributeT)owner.attributes.elementAt(row);

			// Any visibility other than public, protected or private, including null, shows the
			// icon at index 3.
			if (col == 0)
				{
					if ("public".equals(attr.visibility))
						return owner.attributeIcons[0];
					if ("protected".equals(attr.visibility))
						return owner.attributeIcons[1];
					if ("private".equals(attr.visibility))
						return owner.attributeIcons[2];
					return owner.attributeIcons[3];
				}

			if (col == 1)
					return attr.stereotype;

			if (col == 2)
					return attr.name;

			// The Class column shows the edited class's name on every row.
			if (col == 3)
				return owner.objClass.name;

			if (col == 4)
					return attr.type.name;

			// Column 5, Initial, and any higher index return the initial value.
			return attr.initValue;
		}

		public String getColumnName(int column) {
			return names[column];
		}

		public Class getColumnClass(int column) {
			return getValueAt(0,column).getClass();
		}

		/**
		 * Cells cannot be edited in place; changes go through the text field, the buttons or the
		 * double-click dialog.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public void setValueAt(Object value, int row, int col)
		{
		}
	}

	/**
	 * Attribute dialog variant that refreshes the owner's attribute table when its window closes,
	 * before the inherited closing behavior runs.
	 */
	static class ObjAttribDialog2 extends ObjAttribDialog {
		private final ObjClassPanel owner;
		
		public ObjAttribDialog2(ObjClassPanel owner, Frame parent, ObjAttributeT attribute) {
			super(parent, attribute);
			this.owner = owner;
		}

		public void windowClosing(WindowEvent e) {
			owner.attributeTableModel.fireTableDataChanged();
			super.windowClosing(e);
		}
	}

	/**
	 * Read-only view over the owner's working operation vector, with five columns: visibility
	 * icon, stereotype, name, owning class and return type name.
	 */
	static class OperationTableModel extends AbstractTableModel {
		final String[] names;
		private final ObjClassPanel owner;

		OperationTableModel(ObjClassPanel owner) {
			this.owner = owner;
			names = new String[] {"",
			                      "Stereotype",
			                      "Signature",
			                      "Class",
			                      "Return Type"};
		}

		public int getColumnCount() {
			return names.length;
		}

		public int getRowCount() {
			return owner.operations.size();
		}

		public Object getValueAt(int row, int col) {
			ObjOperationT oper = (ObjOperationT)owner.operations.elementAt(row);

			if (col == 0)
				{
					if ("public".equals(oper.visibility))
						return owner.operationIcons[0];
					if ("protected".equals(oper.visibility))
						return owner.operationIcons[1];
					if ("private".equals(oper.visibility))
						return owner.operationIcons[2];
					return owner.operationIcons[3];
				}

			if (col == 1)
					return oper.stereotype;

			if (col == 2)
					return oper.name;

			if (col == 3)
				return owner.objClass.name;

			// Column 4, Return Type, and any higher index return the return type's name.
			return oper.returnType.name;
		}

		public String getColumnName(int column) {
			return names[column];
		}

		public Class getColumnClass(int column) {
			return getValueAt(0,column).getClass();
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public void setValueAt(Object value, int row, int col) {
		}
	}

	/**
	 * Operation tab: creates the owner's working operation vector, table and model, and edits them
	 * the same way as the Attribute tab. Here Apply replaces the selected operation with a new
	 * object built by parseOperation.
	 */
	static class OperationPanel extends JPanel implements ActionListener,
	                                                      ListSelectionListener
	{
		final ObjClassPanel owner;
		protected ObjOperDialog operDialog;
		
		protected JTextField operationField;
		protected JButton	  operNew;
		protected JButton	  operDel;
		protected JButton	  operMod;

		public OperationPanel(ObjClassPanel owner)
		{
			this.owner = owner;
			
			setLayout(new BorderLayout());
			setBorder(new EmptyBorder(10, 10, 10, 10));

			// work on copies so that Cancel leaves the class untouched
			owner.operations = new Vector();

			// Clones each operation so edits stay off the class until Ok.
			Enumeration i = owner.objClass.operations.elements();
			
			while (i.hasMoreElements()) {
				ObjOperationT op = (ObjOperationT)i.nextElement();
				owner.operations.addElement(op.Clone());
			}

			owner.operationTableModel = new OperationTableModel(owner);
			owner.operationTable = new JTable(owner.operationTableModel);
			owner.operationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			owner.operationTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
			owner.operationTable.getSelectionModel( ).addListSelectionListener(this);
			// A double click opens or brings up the operation dialog for the clicked row's copy,
			// and a newly made dialog refreshes the table when it reports an action.
			owner.operationTable.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount()==2) {
						Point p = e.getPoint();
						int row = owner.operationTable.rowAtPoint(p);
						ObjOperationT oper = (ObjOperationT)owner.operations.elementAt(row);
						if (!ObjOperDialog.contains(oper)) {
							operDialog = new ObjOperDialog((Frame)owner.classDialog.getParent(), oper);
							operDialog.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									owner.operationTableModel.fireTableDataChanged();
								}
							});
						} else {
							operDialog = ObjOperDialog.findDialog(oper);
							operDialog.requestFocus();
						}
						operDialog.setVisible(true);
					}
				}
			});
			
			add(new JScrollPane(owner.operationTable), BorderLayout.CENTER);

			JPanel southPane = new JPanel();
			southPane.setLayout(new GridLayout(2, 1));
			operationField = new JTextField(30);
			southPane.add(operationField);

			JPanel tempPanel = new JPanel();
			tempPanel.setLayout(new GridLayout(1, 3));

			operNew = new JButton("New");
			operNew.addActionListener(this);
			operDel = new JButton("delete");
			operDel.addActionListener(this);
			operMod = new JButton("Apply");
			operMod.addActionListener(this);

			tempPanel.add(operNew);
			tempPanel.add(operDel);
			tempPanel.add(operMod);

			southPane.add(tempPanel);
			add(southPane, BorderLayout.SOUTH);
		}

		public void valueChanged(ListSelectionEvent evt) {
			owner.curOper = owner.operationTable.getSelectedRow( );
			
			if (owner.curOper != -1) {
				ObjOperationT oper = (ObjOperationT)owner.operations.elementAt(owner.curOper);
				// Shows the name, the parameters and the return type, so pressing Apply on this
				// text rebuilds the operation with the same parameters.
				String params = "";
				for (int i = 0; i < oper.parameters.size(); i++) {
					ObjParameterT p = (ObjParameterT)oper.parameters.elementAt(i);
					params += (i == 0 ? "" : ", ") + p.name + ":" + p.type.name;
				}
				// An operation draw with parameters x:int and y:int returning void shows as
				// "draw(x:int, y:int):void".
				operationField.setText(oper.name + "(" + params + "):" + oper.returnType.name);
			}
		}

		// action events
		public void actionPerformed(ActionEvent e)
		{
			// Appends an operation named "operation" and selects its row; an empty field is first
			// given the placeholder "operation():void".
			if (e.getSource( ) == operNew) {
				String s = operationField.getText( );
				
				if (s == null || s.equals(""))
					operationField.setText("operation():void");
				
				ObjOperationT oper = new ObjOperationT(owner.objClass.model, owner.objClass, "operation");
				owner.operations.addElement(oper);
				owner.curOper = owner.operations.size( ) - 1;
				owner.operationTableModel.fireTableDataChanged();
				owner.operationTable.setRowSelectionInterval(owner.operations.size( ) - 1, owner.operations.size( ) - 1);
			}

			// Same removal and reselection as in the Attribute tab: the row above the deleted one
			// is selected, or none after deleting row 0.
			if (e.getSource( ) == operDel) {
				int i = owner.operationTable.getSelectedRow( );
				
				if (i != -1) {
					owner.operations.removeElementAt(i);
					operationField.setText("");
					i--;
					
				}
				owner.operationTableModel.fireTableDataChanged();

				if (i >= 0)
					owner.operationTable.setRowSelectionInterval(i, i);
			}

			if (e.getSource( ) == operMod) {
				owner.curOper = owner.operationTable.getSelectedRow( );
				if(owner.curOper != -1) {
					String s = operationField.getText( );
					if (s != null && !s.trim( ).equals("")) {
						ObjOperationT oldOper = (ObjOperationT)owner.operations.elementAt(owner.curOper);
						// The trimmed-empty check above guarantees non-empty text, so
						// parseOperation does not return null here.
						ObjOperationT oper = owner.parseOperation(s);	
						// The new object takes over the old one's oid, so it keeps the same
						// identity in the model while its name, parameters and return type come
						// from the text.
						oper.oid=oldOper.oid;	
						// The text holds no visibility, stereotype or documentation, so the old
						// ones are kept.
						oper.visibility=oldOper.visibility;
						oper.stereotype=oldOper.stereotype;
						oper.document=oldOper.document;
						owner.operations.setElementAt(oper, owner.curOper);
					}
					
				} else
					operationField.setText("");
				
				// Saved before firing, because the full refresh clears the selection and resets
				// curOper through valueChanged.
				int row = owner.curOper;
				owner.operationTableModel.fireTableDataChanged();

				if (row != -1)
					owner.operationTable.setRowSelectionInterval(row, row);
			}
		}
	}

	/**
	 * Read-only list of the associations and aggregations that involve the edited class, with
	 * columns for a description, the first end's class and the second end's class.
	 */
	static class RelationTableModel extends AbstractTableModel {
		Vector relations;
		final String[] names;
		private final ObjClassPanel owner;

		RelationTableModel(ObjClassPanel owner) {
			this.owner = owner;
			
			// Filled once by RelationPanel.setTable and not refreshed afterwards.
			relations = new Vector( );
			names = new String[] {"Name",
			                      "Class",
			                      "End Class"};
		}

		public int getColumnCount( ) {
			return names.length;
		}

		public int getRowCount( ) {
			return relations.size( );
		}

		/**
		 * Builds all three column values for the row and then returns the one asked for; a
		 * relation of any other type gives empty strings.
		 */
		public Object getValueAt(int row, int col) {
			String name, classX, classY;
			name = classX = classY = "";

			Object r = relations.elementAt(row);
			if (r instanceof ObjAssociationT) {
				ObjAssociationT assoc = (ObjAssociationT)r;
				String assocName = assoc.name;
				String otherClass;
					
				// describe the relation from the other end's point of view
				if (assoc.role1.objClass == owner.objClass) {
						name = assoc.role2.role;
						otherClass = assoc.role2.objClass.name;
				} else {
						name = assoc.role1.role;
						otherClass = assoc.role1.objClass.name;
				}
				
				if (name.length( ) == 0)
					name = "<no rolename>";
				
				if (assocName.length( ) == 0)
					assocName = "<unnamed>";
					
				name += " : " + otherClass + 
						  " in association " + assocName;
				// Columns 1 and 2 always show role1 and role2 in their stored order, whichever end
				// is the edited class.
				classX = assoc.role1.objClass.name;
				classY = assoc.role2.objClass.name;
			}
			else if (r instanceof ObjAggregationT) {
				ObjAggregationT aggr = (ObjAggregationT)r;
				String aggrName = aggr.name;
				String otherClass;
					
				// describe the relation from the other end's point of view
				if (aggr.aggregate.objClass == owner.objClass) {
						name = aggr.component.role;
						otherClass = aggr.component.objClass.name;
				} else {
						name = aggr.aggregate.role;
						otherClass = aggr.aggregate.objClass.name;
				}
				
				if (name.length( ) == 0)
					name = "<no rolename>";
				
				if (aggrName.length( ) == 0)
					aggrName = "<unnamed>";
					
				name += " : " + otherClass + 
						  " in association " + aggrName;
				// Column 1 is the aggregate's class and column 2 the component's class.
				classX = aggr.aggregate.objClass.name;
				classY = aggr.component.objClass.name;
			}

			if (col == 0)
				return name;
			
			if (col == 1)
				return classX;

			return classY;
		}

		public String getColumnName(int column) {
			return names[column];
		}

		public Class getColumnClass(int column) {
			return getValueAt(0,column).getClass( );
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public void setValueAt(Object value, int row, int col) {
		}
	}

	/**
	 * Relation tab: a read-only table with no buttons, filled once from the model when the tab is
	 * built.
	 */
	static class RelationPanel extends JPanel {
		private final ObjClassPanel owner;
		
		public RelationPanel(ObjClassPanel owner) {
			this.owner = owner;
			
			setLayout(new BorderLayout( ));
			setBorder(new EmptyBorder(10, 10, 10, 10));

			owner.relationTableModel = new RelationTableModel(owner);
			owner.relationTable = new JTable(owner.relationTableModel);
			owner.relationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			owner.relationTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
			
			add(new JScrollPane(owner.relationTable), BorderLayout.CENTER);

			// Called after the model exists, because setTable adds rows directly to the model's
			// relations vector.
			setTable( );
		}

		public void setTable( ) {
			// Enumerates a clone of each model list, so the loop reads a snapshot of it. A
			// relation is added once when either end is the edited class, so a relation whose two
			// ends are both this class appears once, and associations are listed before
			// aggregations.
			Enumeration i = ((java.util.Vector)owner.objClass.model.associations.clone( )).elements( );
			
			while (i.hasMoreElements( )) {
				ObjAssociationT assoc = (ObjAssociationT)i.nextElement( );
				if (assoc.role1.objClass == owner.objClass || assoc.role2.objClass == owner.objClass)
					owner.relationTableModel.relations.addElement(assoc);
			}
			
			i = ((java.util.Vector)owner.objClass.model.aggregations.clone( )).elements( );
			
			while (i.hasMoreElements( )) {
				ObjAggregationT aggr = (ObjAggregationT)i.nextElement( );
				if (aggr.component.objClass == owner.objClass || aggr.aggregate.objClass == owner.objClass)
					owner.relationTableModel.relations.addElement(aggr);
			}
		}
	}
}
