/*
 * Builds the tabbed editor inside a class dialog. A General tab edits the class's name,
 * stereotype, type, visibility and documentation. Attribute and Operation tabs list members in
 * read-only tables and change them through a text field with New, delete and Apply buttons. The
 * nested tab panels and table models read and write the outer panel's fields, so the outer panel
 * is the state they all share. Member edits go into working Vectors built when the tabs are
 * created; Ok writes the General values and these Vectors into the class object and refreshes the
 * model's views, while Cancel only closes the dialog.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import visualizer.cd.data.object.ObjAggregationT;
import visualizer.cd.data.object.ObjAssociationT;
import visualizer.cd.data.object.ObjAttributeT;
import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.data.object.ObjNameTypeT;
import visualizer.cd.data.object.ObjOperationT;
import visualizer.cd.data.object.ObjParameterT;
import visualizer.cd.data.object.ObjTypeT;
import visualizer.cd.image.ImageLoader;

/**
 * 클래스 형성 대화 상자 생성을 위한 패널입니다.
 */
public class ObjClassPanel extends DefaultDialogPanel implements ActionListener {
    /** 클래스 대화 상자 */
    protected ObjClassDialog classDialog;

    /** 클래스 객체 */
    protected ObjClassT objClass;

    /** 패널이 놓인 탭 판 */
    protected JTabbedPane tabbedPane;

    /** 클래스 명을 위한 필드 */
    protected JTextField nameField;

    /** 클래스 Stereo Type을 위한 필드 */
    protected JComboBox stereotypeField;

    /** 클래스 visibility를 위한 필드 */
    protected JComboBox visibilityField;

    /** 타입을 위한 필드 */
    protected JComboBox typeField;

    /** 클래스의 문서화를 위한 텍스트 영역 */
    protected JTextArea documentTextArea;

    /** 속성을 나타내기 위한 테이블 */
    protected JTable attributeTable;

    /** 속성 테이블 모델 */
    protected AttributeTableModel attributeTableModel;

    /** 오퍼레이션을 나타내기 위한 테이블 */
    protected JTable operationTable;

    /** 오퍼레이션 테이블 모델 */
    protected OperationTableModel operationTableModel;

    /** 관계를 위한 테이블 */
    protected JTable relationTable;

    /** 관계 테이블 모델 */
    protected RelationTableModel relationTableModel;

    /** 확인 버튼 */
    protected JButton okButton;

    /** 취소 버튼 */
    protected JButton cancelButton;

    /** 현재 선택된 속성의 테이블 로우를 나타냅니다. */
    private int curAttrib = -1;

    /** 현재 선택된 오퍼레이션의 테이블 로우를 나타냅니다. */
    private int curOper = -1;

    /** 속성 리스트 */
    protected Vector attributes;

    /** 오퍼레이션 리스트 */
    protected Vector operations;

    /** 적절한 가시성을 위한 속성 아이콘 */
    protected static Icon[] attributeIcons = new ImageIcon[4];

    /** 적절한 가시성을 위한 오퍼레이션 아이콘 */
    protected static Icon[] operationIcons;

    static {
        // Slot order is fixed by the table models: 0 public, 1 protected, 2 private, and 3 for any
        // other visibility value, including null, because the checks call equals on the literal.
        attributeIcons[0] = ImageLoader.getIcon("object/attribute_public.gif");
        attributeIcons[1] =
            ImageLoader.getIcon("object/attribute_protected.gif");
        attributeIcons[2] = ImageLoader.getIcon("object/attribute_private.gif");
        attributeIcons[3] =
            ImageLoader.getIcon("object/attribute_implementation.gif");
        // operationIcons is allocated here instead of at its declaration, and it uses the same
        // four-slot order that OperationTableModel relies on.
        operationIcons = new ImageIcon[4];
        operationIcons[0] =
            ImageLoader.getIcon("object/operation_public.gif");
        operationIcons[1] =
            ImageLoader.getIcon("object/operation_protected.gif");
        operationIcons[2] =
            ImageLoader.getIcon("object/operation_private.gif");
        operationIcons[3] =
            ImageLoader.getIcon("object/operation_implementation.gif");
    }

    /**
     * Builds all three tabs, then wires Ok and Cancel, then opens on the Attribute tab when
     * isAttribute is true and on the Operation tab otherwise, so General is never the starting tab
     * from here.
     */
    public ObjClassPanel(ObjClassDialog d, ObjClassT c, boolean isAttribute) {
        classDialog = d;
        objClass = c;

        // initializeControls must run before registerListeners because okButton and cancelButton
        // are only created there.
        initializeControls();
        registerListeners();

        // Indexes follow the addTab order in initializeControls: 0 is General, 1 is Attribute
        // and 2 is Operation. Reordering the tabs requires changing these indexes.
        if (isAttribute) {
            /////////////////////////////////////////////////////////////
            // it is forced to move a tab to Attribute
            /////////////////////////////////////////////////////////////
            tabbedPane.setSelectedIndex(1);
        } else {
            /////////////////////////////////////////////////////////////
            // it is forced to move a tab to Operation
            /////////////////////////////////////////////////////////////
            tabbedPane.setSelectedIndex(2);
        }

    }

    /**
     * 서브 컴포넌트가 만들어지고 보여지게 됩니다.
     */
    protected void initializeControls() {
        setLayout(new BorderLayout());

        // The title shows the name held when the dialog opens; actionPerformed sets it again after
        // Ok.
        classDialog.setTitle("Edit Class : " + objClass.name);

        tabbedPane = new JTabbedPane();

        // ChangeHandler runs on every switch between tabs.
        tabbedPane.addChangeListener(new ChangeHandler());

        tabbedPane.setBorder(new EmptyBorder(0, 0, 10, 0));

        // Each tab's constructor stores its widgets and working lists in this panel's fields
        // (nameField, attributes, operations, tables and models), so all three must be built
        // before any button handler reads them. The order of these addTab calls also fixes the tab
        // indexes used by the constructor.
        tabbedPane.addTab("General", new GeneralPanel(this));
        tabbedPane.addTab("Attribute", new AttributePanel(this));
        tabbedPane.addTab("Operation", new OperationPanel(this));

        JPanel bottomPanel = new JPanel();

        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));

        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");

        bottomPanel.add(okButton);
        // Fixed 10-pixel gap between the Ok and Cancel buttons.
        bottomPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        bottomPanel.add(cancelButton);
        // Tabs take the centre and grow with the dialog; the button row stays at the bottom.
        add(tabbedPane, BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
     * 패널 버튼을 위한 리스너를 등록합니다.
     */
    protected void registerListeners() {
        // Both buttons share this panel as listener; actionPerformed tells them apart by the event
        // source.
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    /**
     * <p>
     * 속성 또는 파라미터 이름, 타입을 받아들입니다. 이름과 타입은 구분자 ":"로 구별됩니다; 오직
     * 이름만 주어지더라도 그 타입은 "void"로 취급합니다.
     * </p>
     * @param str 스트링 표현
     * @return 속성의 이름과 타입을 포함한 ObjNameTypeT 객체
     */
    protected ObjNameTypeT parseNameType(String str) {
        ObjNameTypeT nt = new ObjNameTypeT();

        // Only length zero is caught, and callers skip the null. Whitespace-only text goes on to
        // tokenizing and ends up with an empty name.
        if (str.length() == 0) {
            return null;
        }

        String token;
        StringTokenizer tok = new StringTokenizer(str, ":");

        if (tok.hasMoreTokens()) {
            // Pieces are trimmed, so "count : int" gives name "count" and type "int". Text after a
            // second ':' is never read.
            token = tok.nextToken().trim();
            nt.name = token;

            // With no ':' the name stands alone and the type defaults to void, e.g. "count" gives
            // name count and type void.
            if (tok.hasMoreTokens()) {
                /////////////////////////////////////////////////////////////
                // type name is given
                /////////////////////////////////////////////////////////////
                token = tok.nextToken().trim();
                token.substring(1, token.length());
            } else {
                /////////////////////////////////////////////////////////////
                // type name is not given
                /////////////////////////////////////////////////////////////
                token = "void";
            }
        } else {
            // No token at all means the text is made only of ':' characters, e.g. ":", and then
            // the whole text becomes the name with type void.
            nt.name = str;
            token = "void";
        }

        /////////////////////////////////////////////////////////////
        // 타입 이름을 위한 오브젝트를 생성합니다.
        /////////////////////////////////////////////////////////////

        nt.type = objClass.model.findType(token);

        // An unknown type name is added to the class's model and looked up again, so the returned
        // type is the model's own entry and a later lookup of the same name finds it.
        if (nt.type == null) {
            /////////////////////////////////////////////////////////////
            // 타입을 추가합니다.
            /////////////////////////////////////////////////////////////
            objClass.model.addType(token);

            nt.type = objClass.model.findType(token);
        }

        return nt;
    }

    /**
     * <p>
     * 오퍼레이션을 분석해 '이름' 과 '리턴타입'을 언급하는 oper 객체를 생성합니다. 문자열
     * 서명은 "이름", "이름()" 또는 "이름(변수):타입" 형식이며, 변수와 타입 정보가 빠져
     * 있다면 그 타입은 "void"로 취급합니다.
     * </p>
     * @param str 스트링 표현
     * @return 오퍼레이션 이름과 리턴 타입을 포함한 ObjOperationT 객체
     */
    protected ObjOperationT parseOperation(String str) {
        String oper = "";
        String obody = "";
        String vis = "";
        String param_str = "";
        // Stays null when str is empty, so empty input returns null; the Apply handler only passes
        // non-blank text.
        ObjOperationT operation = null;
        String doc = "";
        Vector params = null;
        Vector exceps = null;

        if (str.length() > 0) {
            // '(' is a delimiter and is also returned as a token, so the stream starts name, "(",
            // and so on. The delimiter set is switched to ')' further down for the parameter list.
            StringTokenizer tok = new StringTokenizer(str, "(", true);
            String token;
            String oname = "";
            String plist = "";
            String rtn_str = "";

            if (tok.hasMoreTokens()) {
                /////////////////////////////////////////////////////////////
                // 오퍼레이션의 이름을 가져옵니다.
                /////////////////////////////////////////////////////////////
                oname = tok.nextToken().trim();
            }

            // Normally this token is "(". Any other token is possible only when the text itself
            // began with '(', so that "(" was taken as the name.
            if (tok.hasMoreTokens()) {
                token = tok.nextToken().trim();

                if (!token.equals("(")) {
                    /////////////////////////////////////////////////////////////
                    // 변수가 없는 메쏘드입니다.
                    /////////////////////////////////////////////////////////////
                    plist = "";
                } else {
                    /////////////////////////////////////////////////////////////
                    // 메쏘드의 변수리스트를 가져옵니다.
                    /////////////////////////////////////////////////////////////
                    plist = tok.hasMoreTokens() ? tok.nextToken(")").trim() : "";

                    // nextToken(")") switches the delimiters to ')' and still returns them, so for
                    // "foo()" the next token is ")" itself, meaning an empty list. For "foo(a:int,
                    // b)" it is "a:int, b".
                    if (plist.equals(")")) {
                        plist = "";
                    }
                }
            }

            // Reads what follows the list. For "foo(a):int" this is ")" and then ":int"; for
            // "foo():int" the ")" was already taken as plist, so ":int" comes directly. For plain
            // "foo" nothing follows and the type is void.
            if (tok.hasMoreTokens()) {
                /////////////////////////////////////////////////////////////
                // 리턴 타입 스트링을 가져옵니다.
                /////////////////////////////////////////////////////////////
                token = tok.nextToken().trim();

                if (token.equals(")")) {
                    if (tok.hasMoreTokens()) {
                        token = tok.nextToken().trim();
                    } else {
                        // A closing ')' with nothing after it is treated as ":void" so that the
                        // substring below yields "void".
                        token = ":void";
                    }
                }

                // substring(1) drops the first character, which is the ':' in the "):type" form;
                // e.g. ":String" gives "String".
                rtn_str = (token.length() == 0) ? "void" : token.substring(1, token.length()).trim();
            } else {
                /////////////////////////////////////////////////////////////
                // 리턴 타입이 주어지지 않았다면 기본적으로 'void'입니다.
                /////////////////////////////////////////////////////////////
                rtn_str = "void";
            }

            // The return type is resolved like the type in parseNameType: look it up, add it to
            // the model if missing, and look it up again.
            ObjTypeT rtn_type = objClass.model.findType(rtn_str);

            if (rtn_type == null) {
                /////////////////////////////////////////////////////////////
                // 이 타입을 타입 세트에 추가합니다.
                /////////////////////////////////////////////////////////////
                objClass.model.addType(rtn_str);

                rtn_type = objClass.model.findType(rtn_str);

                // If the model still has no entry after addType, the model's "void" type is used
                // instead.
                if (rtn_type == null) {
                    /////////////////////////////////////////////////////////////
                    // 리턴 타입이 void로 지정됩니다.
                    /////////////////////////////////////////////////////////////
                    rtn_type = objClass.model.findType("void");
                }
            }

            // Built from name and return type only; OperationPanel copies visibility, stereotype
            // and documentation over from the row it replaces.
            operation = new ObjOperationT(objClass.model, objClass, oname,
                    rtn_type);

            /////////////////////////////////////////////////////////////
            // name typed 변수 문자열을 파싱
            /////////////////////////////////////////////////////////////
            StringTokenizer tok2 = new StringTokenizer(plist, ",");

            // Each comma-separated piece goes through parseNameType, so parameters use the same
            // name:type form and default to void. Empty pieces come back null and are skipped.
            // Example: "a:int, b" gives parameter a of type int and b of type void.
            while (tok2.hasMoreTokens()) {
                token = tok2.nextToken().trim();

                ObjNameTypeT nt = parseNameType(token);

                if (nt != null) {
                    operation.addParameter(new ObjParameterT(objClass.model,
                            operation, nt.name, nt.type));
                }
            }
        }

        return operation;
    }

    /**
     * 속성/오퍼레이션 탭 아래의 입력 필드와 New, delete, Apply 버튼 줄을 만듭니다.
     */
    JPanel buttonRow(JTextField field, JButton newButton, JButton delButton,
        JButton modButton, ActionListener listener) {
        // Two rows: the text field on top and a three-cell row with New, delete and Apply below
        // it. All three buttons report to the given listener, which is the tab panel that owns
        // them.
        JPanel southPane = new JPanel(new GridLayout(2, 1));
        JPanel tempPanel = new JPanel(new GridLayout(1, 3));

        southPane.add(field);
        newButton.addActionListener(listener);
        delButton.addActionListener(listener);
        modButton.addActionListener(listener);
        tempPanel.add(newButton);
        tempPanel.add(delButton);
        tempPanel.add(modButton);
        southPane.add(tempPanel);

        return southPane;
    }

    class ChangeHandler implements ChangeListener {
        /**
         * ChangeListener 인터페이스의 메쏘드입니다.
         */
        public void stateChanged(ChangeEvent e) {
            JTabbedPane sourceTabbedPane = (JTabbedPane) e.getSource();
            // re-render the selected component
            RepaintManager manager = RepaintManager.currentManager(ObjClassPanel.this);

            // Turns double buffering on if it is off in the repaint manager for this panel, then
            // revalidates the tab pane so the newly selected tab is laid out again.
            if (!manager.isDoubleBufferingEnabled()) {
                manager.setDoubleBufferingEnabled(true);
            }

            tabbedPane.validate();
        }
    }

    /**
     * ActionListener 인터페이스의 메쏘드입니다.
     */
    public void actionPerformed(ActionEvent e) {
        // Ok commits everything. The General values are read straight from the widgets, and the
        // two working Vectors replace the class's lists as a whole.
        if (e.getSource() == okButton) {
            // The field writes sit between setUpdate(false) and setUpdate(true). After them,
            // startObserver is cleared and updateViews runs, so the views are refreshed only once
            // the class holds all new values.
            objClass.model.setUpdate(false);

            /////////////////////////////////////////////////////////////
            // 클래스를 위한 새로운 정보를 설정합니다.
            /////////////////////////////////////////////////////////////
            objClass.name = nameField.getText();
            // The casts hold because every item added to these boxes is a String. The editable
            // stereotype box hands back the typed text.
            objClass.stereotype = (String) stereotypeField.getSelectedItem();
            objClass.visibility = (String) visibilityField.getSelectedItem();
            objClass.type = (String) typeField.getSelectedItem();
            objClass.document = documentTextArea.getText();
            classDialog.setTitle("Edit Class : " + objClass.name);

            /////////////////////////////////////////////////////////////
            // now use the new list
            /////////////////////////////////////////////////////////////
            objClass.operations = operations;
            // The class takes over the working Vector objects themselves, not copies of them.
            objClass.attributes = attributes;

            objClass.model.setUpdate(true);

            objClass.model.startObserver = null;

            /////////////////////////////////////////////////////////////
            // refresh views.
            /////////////////////////////////////////////////////////////
            objClass.model.updateViews();

            // close the dialog
            classDialog.windowClosing(null);
        }

        // Cancel writes none of the widget values or working Vectors to objClass; it only closes
        // the dialog.
        if (e.getSource() == cancelButton) {
            // close the dialog
            classDialog.windowClosing(null);
        }
    }

    /**
     * 클래스 일반 정보에 관한 패널
     */
    static class GeneralPanel extends JPanel {
        private ObjClassPanel owner;

        public GeneralPanel(ObjClassPanel parent) {
            owner = parent;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(10, 10, 10, 10));

            JPanel namePanel = new JPanel();
            JPanel typePanel = new JPanel();
            JPanel visibilityPanel = new JPanel();
            JPanel docLblPanel = new JPanel(new BorderLayout());

            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            typePanel.setLayout(new BoxLayout(typePanel, BoxLayout.X_AXIS));
            visibilityPanel.setLayout(new BoxLayout(visibilityPanel, BoxLayout.X_AXIS));

            JPanel tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // The widgets are stored in the outer panel's fields because actionPerformed reads
            // them on Ok.
            parent.nameField = new JTextField(20);
            tmpPanel.add(parent.nameField);
            parent.nameField.setText(parent.objClass.name);

            namePanel.add(new JLabel("Name : "));
            namePanel.add(tmpPanel);

            tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            parent.stereotypeField = new JComboBox();
            // Editable, so a stored stereotype that is none of the three listed items is still
            // selected, shown and kept on Ok.
            parent.stereotypeField.setEditable(true);
            parent.stereotypeField.addItem("Abstract");
            parent.stereotypeField.addItem("Interface");
            parent.stereotypeField.addItem("HotSpot");
            parent.stereotypeField.setSelectedItem(parent.objClass.stereotype);
            tmpPanel.add(parent.stereotypeField);

            JPanel tmpP = new JPanel(new FlowLayout(FlowLayout.LEFT));
            parent.typeField = new JComboBox();
            parent.typeField.addItem("Class");
            parent.typeField.addItem("ParameterizedClass");
            // Not editable. If objClass.type is neither listed value, setSelectedItem keeps the
            // current selection, which is the first added item, so Ok would store "Class".
            parent.typeField.setSelectedItem(parent.objClass.type);
            tmpP.add(parent.typeField);

            typePanel.add(new JLabel("Stereo Type : "));
            typePanel.add(tmpPanel);
            typePanel.add(new JLabel("Type : "));
            typePanel.add(tmpP);

            tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            parent.visibilityField = new JComboBox();
            parent.visibilityField.addItem("public");
            parent.visibilityField.addItem("implementation");
            // Only public and implementation are offered. A stored value outside these leaves
            // "public" selected, and Ok stores that.
            parent.visibilityField.setSelectedItem(parent.objClass.visibility);
            tmpPanel.add(parent.visibilityField);

            visibilityPanel.add(new JLabel("Visibility : "));
            visibilityPanel.add(tmpPanel);

            docLblPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            parent.documentTextArea = new JTextArea();
            parent.documentTextArea.setText(parent.objClass.document);

            JPanel topPanel = new JPanel();

            // Rows stack top to bottom: name, stereotype beside type, visibility, a 10-pixel gap,
            // then the documentation label.
            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
            topPanel.add(namePanel);
            topPanel.add(typePanel);
            topPanel.add(visibilityPanel);
            topPanel.add(Box.createVerticalStrut(10));
            topPanel.add(docLblPanel);
            add(topPanel, BorderLayout.NORTH);

            // The text area sits in a scroll pane in the centre, so it takes the rest of the tab's
            // height.
            add(new JScrollPane(parent.documentTextArea), BorderLayout.CENTER);
        }
    }

    /**
     * 속성 테이블에 관한 클래스
     */
    static class AttributeTableModel extends AbstractTableModel {
        final String[] names;
        private ObjClassPanel owner;

        /**
         * Constructor.
         */
        AttributeTableModel(ObjClassPanel parent) {
            owner = parent;
            // The first header is empty because column 0 shows the visibility icon.
            names = new String[5];
            names[0] = "";
            names[1] = "Name";
            names[2] = "Component";
            names[3] = "Type";
            names[4] = "Initial";
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public int getColumnCount() {
            return names.length - 1;
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public int getRowCount() {
            // Rows come straight from the outer panel's working attributes Vector, so that Vector
            // must exist before the table is built, which AttributePanel ensures.
            return owner.attributes.size();
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public Object getValueAt(int row, int column) {
            // Column 0 maps the visibility String to an icon slot; any value other than public,
            // protected or private, including null, gets slot 3.
            ObjAttributeT attr = (ObjAttributeT) owner.attributes.elementAt(row);

            if (column == 0) { // visibility
                String vis = attr.visibility;

                if ("public".equals(vis)) {
                    return attributeIcons[0];
                } else if ("protected".equals(vis)) {
                    return attributeIcons[1];
                } else if ("private".equals(vis)) {
                    return attributeIcons[2];
                } else {
                    return attributeIcons[3];
                }
            } else if (column == 1) { // attributebody
                return attr.name;
            } else if (column == 2) { // component name
                // Every row shows the owning class's current name in the Component column.
                return owner.objClass.name;
            } else if (column == 3) { // type
                return attr.type.name;
            } else { // default
                return attr.initValue;
            }
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public String getColumnName(int column) {
            return names[column];
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public Class getColumnClass(int column) {
            // Reading row 0 gives ImageIcon for column 0, which JTable draws as an icon, and
            // String for the text columns.
            return getValueAt(0, column).getClass();
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public boolean isCellEditable(int row, int column) {
            // Cells are read-only. All changes go through the text field and buttons below the
            // table, and setValueAt does nothing.
            return false;
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public void setValueAt(Object value, int row, int col) {
        }
    }

    static class ObjAttribDialog2 extends ObjAttribDialog {
        private ObjClassPanel owner;
        public ObjAttribDialog2(ObjClassPanel parent, Frame owner,
            ObjAttributeT attr) {
            super(owner, attr);
            this.owner = parent;
        }

        /**
         * Tells the attribute table to reload before the dialog closes, so it shows edits the
         * dialog made. The outer panel's attributeTableModel must already exist.
         */
        public void windowClosing(WindowEvent e) {
            owner.attributeTableModel.fireTableDataChanged();
            super.windowClosing(e);
        }
    }

    /**
     * 속성 관련 클래스
     */
    static class AttributePanel extends JPanel implements ActionListener,
        ListSelectionListener {
        /** 속성 대화상자 */
        protected ObjAttribDialog attribDialog;

        /** 속성 필드 */
        protected JTextField attributeField;

        /** 신규 버튼 */
        protected JButton attribNew;

        /** 삭제 버튼 */
        protected JButton attribDel;

        /** 수정 버튼 */
        protected JButton attribMod;
        private ObjClassPanel owner;

        public AttributePanel(ObjClassPanel parent) {
            owner = parent;

            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(10, 10, 10, 10));

            // A new working Vector is filled with each attribute's Clone(). Rows added or removed
            // here change only this Vector until Ok hands it to the class.
            parent.attributes = new Vector();

            Enumeration e = parent.objClass.attributes.elements();

            while (e.hasMoreElements()) {
                ObjAttributeT attr = (ObjAttributeT) e.nextElement();

                parent.attributes.addElement(attr.Clone());
            }

            // The model reads parent.attributes, so it is created only after the Vector above is
            // filled.
            parent.attributeTableModel = new AttributeTableModel(parent);
            parent.attributeTable = new JTable(parent.attributeTableModel);
            // Single selection makes getSelectedRow the one row that delete and Apply act on.
            parent.attributeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            parent.attributeTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            parent.attributeTable.getSelectionModel().addListSelectionListener(this);
            add(new JScrollPane(parent.attributeTable), BorderLayout.CENTER);

            attributeField = new JTextField(30);
            attribNew = new JButton("New");
            attribDel = new JButton("delete");
            attribMod = new JButton("Apply");
            add(parent.buttonRow(attributeField, attribNew, attribDel, attribMod, this), BorderLayout.SOUTH);
        }

        /**
         * ListSelectionListener 인터페이스의 메쏘드를 구현합니다.
         */
        public void valueChanged(ListSelectionEvent evt) {
        }

        /**
         * ActionListener 인터페이스의 메쏘드를 구현합니다.
         */
        public void actionPerformed(ActionEvent evt) {
            // New always appends an attribute named "attribute" with the constructor's defaults.
            // The field text is not parsed here; an empty field only gets the "attribute:type"
            // hint for a later Apply.
            if (evt.getSource() == attribNew) {
                String str = attributeField.getText();

                if ((str == null) || str.equals("")) {
                    attributeField.setText("attribute:type");
                }

                ObjAttributeT attr = new ObjAttributeT(owner.objClass.model,
                        owner.objClass, "attribute");

                owner.attributes.addElement(attr);
                // The new row is the last one. Selecting it lets the next Apply, which acts on the
                // selected row, rename it.
                owner.curAttrib = owner.attributes.size() - 1;
                owner.attributeTableModel.fireTableDataChanged();
                owner.attributeTable.setRowSelectionInterval(owner.curAttrib,
                    owner.curAttrib);
            }

            // remove an attribute
            if (evt.getSource() == attribDel) {
                // -1 means no row is selected, and then nothing is removed.
                int index = owner.attributeTable.getSelectedRow();

                if (index != -1) {
                    owner.attributes.removeElementAt(index);
                    attributeField.setText("");

                    // After removing row n, row n-1 is selected. Removing row 0 leaves -1 and no
                    // selection; e.g. deleting row 2 of 3 selects row 1.
                    index--;
                }

                // The table is told about the shorter Vector before a row is selected, so the
                // selection index is within the new row count.
                owner.attributeTableModel.fireTableDataChanged();

                if (index >= 0) {
                    owner.attributeTable.setRowSelectionInterval(index,
                        index);
                }
            }

            // modify an attribute
            if (evt.getSource() == attribMod) {
                // Apply acts on whatever row is selected now, not on curAttrib left by an earlier
                // New.
                owner.curAttrib = owner.attributeTable.getSelectedRow();

                if (owner.curAttrib != -1) {
                    String str = attributeField.getText();

                    // Blank or whitespace-only text leaves the attribute as it is but still
                    // refreshes and reselects the row.
                    if ((str != null) &&!str.trim().equals("")) {
                        ObjAttributeT attr = (ObjAttributeT) owner.attributes.elementAt(owner.curAttrib);

                        ObjNameTypeT nt = owner.parseNameType(str);

                        // Only name and type change, and visibility and initial value stay. E.g.
                        // "size:int" sets name size and type int, and "size" sets type void.
                        if (nt != null) {
                            attr.name = nt.name;
                            attr.type = nt.type;
                        }

                        owner.attributes.setElementAt(attr, owner.curAttrib);
                    }

                    owner.attributeTableModel.fireTableDataChanged();
                    owner.attributeTable.setRowSelectionInterval(owner.curAttrib,
                        owner.curAttrib);
                } else {
                    // With no selection the field is cleared and no attribute is changed.
                    attributeField.setText("");
                    owner.attributeTableModel.fireTableDataChanged();
                }
            }
        }
    }


    /**
     * 오퍼레이션 테이블에 관한 클래스
     */
    static class OperationTableModel extends AbstractTableModel {
        final String[] names;
        private ObjClassPanel owner;

        /**
         * Constructor.
         */
        OperationTableModel(ObjClassPanel parent) {
            owner = parent;
            // The first header is empty because column 0 shows the visibility icon.
            names = new String[4];
            names[0] = "";
            names[1] = "Signature";
            names[2] = "Component";
            names[3] = "Return Type";
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public int getColumnCount() {
            return names.length - 1;
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public int getRowCount() {
            // Rows come from the outer panel's working operations Vector, which OperationPanel
            // fills before building this model.
            return owner.operations.size();
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public Object getValueAt(int row, int column) {
            // Same icon mapping as for attributes: public, protected and private get slots 0 to 2,
            // and any other value, including null, gets slot 3.
            ObjOperationT op = (ObjOperationT) owner.operations.elementAt(row);

            if (column == 0) { // visibility
                String vis = op.visibility;

                if ("public".equals(vis)) {
                    return operationIcons[0];
                } else if ("protected".equals(vis)) {
                    return operationIcons[1];
                } else if ("private".equals(vis)) {
                    return operationIcons[2];
                } else {
                    return operationIcons[3];
                }
            } else if (column == 1) { // operation body
                return op.name;
            } else if (column == 2) { // component name
                return owner.objClass.name;
            } else {
                // return type
                return op.returnType.name;
            }
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public String getColumnName(int column) {
            return names[column];
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public Class getColumnClass(int column) {
            // Reading row 0 gives ImageIcon for the icon column and String for the others.
            return getValueAt(0, column).getClass();
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public void setValueAt(Object value, int row, int col) {
        }
    }

    /**
     * 오퍼레이션 관련 클래스
     */
    static class OperationPanel extends JPanel implements ActionListener,
        ListSelectionListener {
        /** 오퍼레이션 대화상자 */
        protected ObjOperDialog operDialog;

        /** 오퍼레이션 필드 */
        protected JTextField operationField;

        /** 신규 버튼 */
        protected JButton operNew;

        /** 삭제 버튼 */
        protected JButton operDel;

        /** 수정 버튼 */
        protected JButton operMod;
        private ObjClassPanel owner;

        public OperationPanel(ObjClassPanel parent) {
            owner = parent;

            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(10, 10, 10, 10));

            // Same working-list scheme as AttributePanel: a new Vector of each operation's
            // Clone(), handed to the class only on Ok.
            parent.operations = new Vector();

            Enumeration e = parent.objClass.operations.elements();

            while (e.hasMoreElements()) {
                ObjOperationT oper = (ObjOperationT) e.nextElement();

                parent.operations.addElement(oper.Clone());
            }

            // Created after the Vector is filled because the model reads parent.operations for its
            // rows.
            parent.operationTableModel = new OperationTableModel(parent);
            parent.operationTable = new JTable(parent.operationTableModel);
            parent.operationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            parent.operationTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            parent.operationTable.getSelectionModel().addListSelectionListener(this);
            add(new JScrollPane(parent.operationTable), BorderLayout.CENTER);

            operationField = new JTextField(30);
            operNew = new JButton("New");
            operDel = new JButton("delete");
            operMod = new JButton("Apply");
            add(parent.buttonRow(operationField, operNew, operDel, operMod, this), BorderLayout.SOUTH);
        }

        /**
         * ListSelectionListener 인터페이스의 메쏘드를 구현합니다.
         */
        public void valueChanged(ListSelectionEvent evt) {
        }

        /**
         * ActionListener 인터페이스의 메쏘드를 구현합니다.
         */
        public void actionPerformed(ActionEvent evt) {
            // New appends an operation named "operation" from the three-argument constructor and
            // selects it. An empty field only gets the "operation():void" hint for a later Apply.
            if (evt.getSource() == operNew) {
                String str = operationField.getText();

                if ((str == null) || str.equals("")) {
                    operationField.setText("operation():void");
                }

                ObjOperationT oper = new ObjOperationT(owner.objClass.model,
                        owner.objClass, "operation");

                owner.operations.addElement(oper);
                owner.curOper = owner.operations.size() - 1;
                owner.operationTableModel.fireTableDataChanged();
                owner.operationTable.setRowSelectionInterval(owner.curOper,
                    owner.curOper);
            }

            // remove an operation
            if (evt.getSource() == operDel) {
                // Same selection rule as the attribute delete: the row above the removed one is
                // selected, and none if row 0 was removed.
                int index = owner.operationTable.getSelectedRow();

                if (index != -1) {
                    owner.operations.removeElementAt(index);
                    operationField.setText("");

                    index--;
                }

                owner.operationTableModel.fireTableDataChanged();

                if (index >= 0) {
                    owner.operationTable.setRowSelectionInterval(index,
                        index);
                }
            }

            // modify an operation
            if (evt.getSource() == operMod) {
                // Acts on the currently selected row. -1 means nothing is selected, and the else
                // branch only clears the field.
                owner.curOper = owner.operationTable.getSelectedRow();

                if (owner.curOper != -1) {
                    String str = operationField.getText();

                    if ((str != null) &&!str.trim().equals("")) {
                        ObjOperationT oper = (ObjOperationT) owner.operations.elementAt(owner.curOper);

                        // The text is parsed into a whole new operation that replaces the old row,
                        // so name, return type and the full parameter list come from the text.
                        // E.g. "area(w:int, h:int):double" gives two int parameters and return
                        // type double.
                        ObjOperationT oper2 = owner.parseOperation(str);

                        // The old oid is carried over, so the replacement keeps the identity value
                        // of the row it replaces.
                        oper2.oid = oper.oid;
                        // The text holds no visibility, stereotype or documentation, so the old
                        // ones are kept.
                        oper2.visibility = oper.visibility;
                        oper2.stereotype = oper.stereotype;
                        oper2.document = oper.document;

                        // The parsed object takes the old one's place in the working Vector at the
                        // same index.
                        owner.operations.setElementAt(oper2, owner.curOper);
                    }

                    owner.operationTableModel.fireTableDataChanged();
                    owner.operationTable.setRowSelectionInterval(owner.curOper,
                        owner.curOper);
                } else {
                    operationField.setText("");
                    owner.operationTableModel.fireTableDataChanged();
                }
            }
        }
    }

    /**
     * 관계 관련 클래스
     */
    static class RelationTableModel extends AbstractTableModel {
        Vector      relations;
        final String[]    names;
        private ObjClassPanel owner;

        /**
         * Constructor.
         */
        RelationTableModel( ObjClassPanel   parent ) {
            owner       = parent;
            // relations starts empty and is filled by RelationPanel.setTable right after the table
            // is built.
            relations   = new Vector();
            names       = new String[3];
            names[0]    = "Name";
            names[1]    = "Class";
            names[2]    = "End Class";
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public int getColumnCount() {
            // All three names are real columns here, unlike in the attribute and operation models.
            return names.length;
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public int getRowCount() {
            return relations.size();
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public Object getValueAt(int row, int column) {
            String str  = "";
            String cls0 = "";
            String cls1 = "";
            // Each row is an association or an aggregation; any other object leaves all three
            // strings empty.
            Object obj  = relations.elementAt(row);

            if (obj instanceof ObjAssociationT) {
                ObjAssociationT asso        = (ObjAssociationT)obj;
                Object          rl1         = null;
                Object          rl2         = null;
                String          asso_str    = asso.name;
                String          rl_str;
                String          opp_cls_str;

                // The Name column describes the far end as seen from this class: if this class is
                // role1, role2's role and class are used, otherwise role1's.
                if (asso.role1.objClass == owner.objClass) {
                    rl_str      = asso.role2.role;
                    opp_cls_str = asso.role2.objClass.name;
                } else {
                    rl_str      = asso.role1.role;
                    opp_cls_str = asso.role1.objClass.name;
                }

                // Empty role or relation names get placeholders. E.g. an unnamed association whose
                // far end has no role and class Item reads "<no rolename> : Item in association
                // <unnamed>".
                if (rl_str.length() == 0)   rl_str      = "<no rolename>";
                if (asso_str.length() == 0) asso_str    = "<unnamed>";

                str     = rl_str + " : " + opp_cls_str + " in association " + asso_str;
                // Class and End Class always show role1 then role2, whichever side this class is
                // on.
                cls0    = asso.role1.objClass.name;
                cls1    = asso.role2.objClass.name;
            } else if (obj instanceof ObjAggregationT) {
                ObjAggregationT aggr        = (ObjAggregationT)obj;
                Object          rl1         = null;
                Object          rl2         = null;
                String          aggr_str    = aggr.name;
                String          rl_str;
                String          opp_cls_str;

                // Aggregations follow the same pattern, with aggregate as the first end and
                // component as the second.
                if (aggr.aggregate.objClass == owner.objClass) {
                    rl_str      = aggr.component.role;
                    opp_cls_str = aggr.component.objClass.name;
                } else {
                    rl_str      = aggr.aggregate.role;
                    opp_cls_str = aggr.aggregate.objClass.name;
                }

                if (rl_str.length() == 0)   rl_str      = "<no rolename>";
                if (aggr_str.length() == 0) aggr_str    = "<unnamed>";

                str     = rl_str + " : " + opp_cls_str + " in association " + aggr_str;
                cls0    = aggr.aggregate.objClass.name;
                cls1    = aggr.component.objClass.name;
            }

            if (column == 0) {
                return str;
            } else if (column == 1) {
                return cls0;
            } else {
                /////////////////////////////////////////////////////////////
                // end class
                /////////////////////////////////////////////////////////////
                return cls1;
            }
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public String getColumnName(int column) {
            return names[column];
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public Class getColumnClass(int column) {
            // Reads row 0 to pick the column class, and every column holds a String.
            return getValueAt(0, column).getClass();
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * TableModel 추상 클래스의 메쏘드를 구현합니다.
         */
        public void setValueAt(Object value, int row, int col) {}
    }

    /**
     * 관계 관련 클래스 패널
     */
    static class RelationPanel extends JPanel {
        private ObjClassPanel owner;

        public RelationPanel( ObjClassPanel parent ) {
            owner   = parent;

            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(10, 10, 10, 10));

            // The model must be stored on the outer panel before setTable runs, because setTable
            // adds rows through owner.relationTableModel.
            parent.relationTableModel = new RelationTableModel(parent);
            parent.relationTable = new JTable(parent.relationTableModel);
            parent.relationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            parent.relationTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            add(new JScrollPane(parent.relationTable), BorderLayout.CENTER);

            setTable();
        }

        public void setTable() {
            Enumeration         e;

            // Iterates a clone of the model's association Vector, so the loop walks a snapshot of
            // its elements.
            e = ((Vector)owner.objClass.model.associations.clone()).elements();

            while (e.hasMoreElements()) {
                ObjAssociationT asso = (ObjAssociationT)e.nextElement();

                // An association is added once when either end is this class, so one that links
                // the class to itself appears as a single row.
                if (    asso.role1.objClass == owner.objClass
                    ||  asso.role2.objClass == owner.objClass
                ) {
                    owner.relationTableModel.relations.addElement(asso);
                }
            }

            // Aggregations are listed after all associations, again from a snapshot of the model's
            // Vector.
            e = ((Vector)owner.objClass.model.aggregations.clone()).elements();

            while (e.hasMoreElements()) {
                ObjAggregationT aggr = (ObjAggregationT)e.nextElement();

                // As with associations, either end matching this class adds the aggregation once.
                if (    aggr.component.objClass     == owner.objClass
                    ||  aggr.aggregate.objClass     == owner.objClass
                ) {
                    owner.relationTableModel.relations.addElement(aggr);
                }
            }
        }
    }
}
