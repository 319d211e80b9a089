/*
 * Form that shows an aggregation's name, stereotype, the role, multiplicity and visibility of both
 * ends, and its documentation, and writes edits back on Ok. BodyPanel builds the widgets and
 * stores them in this panel's fields. setValues copies the aggregation into them. actionPerformed
 * copies them back through getValues, notifies the model's views and closes the owning dialog.
 * Cancel closes the dialog without touching the aggregation.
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

import visualizer.cd.data.object.ObjAggregationT;

/**
 * "Aggregation" 객체를 Dialog에서 보여주고, 조작 및 편집 할 수 있도록 한다.<br>
 * 또한, 편집이 완료된 정보를 이용하여 "Aggregation" 객체에 재저장한다.<br>
 * 
 * 
 */
public class ObjAggregPanel extends DefaultDialogPanel implements
        ActionListener {

    protected ObjAggregDialog aggregDialog;

    protected ObjAggregationT aggregation;

    protected JTextField nameField;

    protected JTextField stereotypeField;

    protected JTextField aggregateField;

    protected JTextField componentField;

    /**
     * Editable: the four listed multiplicities are only suggestions, and any typed text is
     * accepted, as is the component box below.
     */
    protected JComboBox aggregateMultiField;

    protected JComboBox componentMultiField;

    /**
     * Not editable, like the component box below, so only the four listed visibilities can be
     * chosen.
     */
    protected JComboBox aggregateVisibilityField;

    protected JComboBox componentVisibilityField;

    protected JTextArea documentTextArea;

    protected JButton cancelButton;

    protected JButton okButton;

    public ObjAggregPanel(ObjAggregDialog aggregDialog,
            ObjAggregationT aggregation) {
        this.aggregDialog = aggregDialog;
        this.aggregation = aggregation;
        initializeControls();
        registerListeners();
    }

    /**
     * Order matters here: the BodyPanel must be added before setValues runs, because its
     * constructor creates the fields that setValues fills. Calling setValues earlier would hit
     * null fields.
     */
    protected void initializeControls() {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 10, 10, 10));
        JPanel buttonPanel = new JPanel();
        // Axis 0 is BoxLayout.X_AXIS, which places the two buttons side by side with a 10-pixel
        // gap.
        buttonPanel.setLayout(new BoxLayout(buttonPanel, 0));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        buttonPanel.add(cancelButton);
        add(new BodyPanel(this), "Center");
        add(buttonPanel, "South");
        setValues();
        nameField.requestFocus();
    }

    /**
     * Must run after initializeControls, which creates both buttons.
     */
    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    /**
     * Copies every aggregation value into its widget and puts the aggregation's name in the dialog
     * title.
     */
    protected void setValues() {
        nameField.setText(aggregation.name);
        stereotypeField.setText(aggregation.stereotype);
        aggregateField.setText(aggregation.aggregate.role);
        componentField.setText(aggregation.component.role);
        aggregateMultiField.setSelectedItem(aggregation.aggregate.multiplicity);
        componentMultiField.setSelectedItem(aggregation.component.multiplicity);
        // A non-editable JComboBox rejects an item it does not list, so a stored visibility
        // outside the four choices leaves the current selection in place.
        aggregateVisibilityField.setSelectedItem(aggregation.aggregate.visibility);
        componentVisibilityField.setSelectedItem(aggregation.component.visibility);
        documentTextArea.setText(aggregation.document);
        aggregDialog.setTitle((new StringBuffer()).append("Edit Aggregation : ")
                .append(aggregation.name).toString());
    }

    /**
     * Overwrites every editable aggregation value, including unchanged ones. Multiplicity and
     * visibility are read back as Strings, and an editable box returns typed text as its selected
     * item.
     */
    public void getValues() {
        aggregation.name = nameField.getText();
        aggregation.stereotype = stereotypeField.getText();
        aggregation.aggregate.role = aggregateField.getText();
        aggregation.component.role = componentField.getText();
        aggregation.aggregate.multiplicity = (String) aggregateMultiField.getSelectedItem();
        aggregation.component.multiplicity = (String) componentMultiField.getSelectedItem();
        aggregation.aggregate.visibility = (String) aggregateVisibilityField.getSelectedItem();
        aggregation.component.visibility = (String) componentVisibilityField.getSelectedItem();
        aggregation.document = documentTextArea.getText();
        // The title is refreshed so it shows the name just entered.
        aggregDialog.setTitle((new StringBuffer()).append("Edit Aggregation : ")
                .append(aggregation.name).toString());
    }

    /**
     * Ok writes the fields into the aggregation and clears model.startObserver so that every
     * observing view, ObjScrollingDrawArea included, reacts to updateViews. It then closes through
     * windowClosing(null), which also unregisters the dialog. Cancel only closes.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            getValues();
            aggregation.model.startObserver = null;
            aggregation.model.updateViews();
            aggregDialog.windowClosing(null);
        }
        if (e.getSource() == cancelButton)
            aggregDialog.windowClosing(null);
    }

    /**
     * {@code JPanel} 클래스를 상속받아, "Aggregation" 객체의 모델링 정보를 보여주기 위해 생성한 {@code Panel} 클래스.<br>
     * 
     * "ObjAggregPanel" 클래스내 리소스를 구분한다.<br>
     * 
     * 
     */
    static class BodyPanel extends JPanel {

        /**
         * Owning panel whose widget fields this constructor creates and assigns.
         */
        private final ObjAggregPanel aggregPanel;

        /**
         * Builds five label-and-field rows and stacks them vertically with the documentation label
         * at the bottom. The text area sits in a scroll pane in the centre, so it takes the
         * remaining height.
         */
        public BodyPanel(ObjAggregPanel dialogPanel) {
            this.aggregPanel = dialogPanel;
            JPanel namePanel, stereotypePanel, rolePanel, multiplicityPanel, visibilityPanel, documentPanel;
            JPanel s1, s2;

            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            namePanel = new JPanel();
            stereotypePanel = new JPanel();
            rolePanel = new JPanel();
            multiplicityPanel = new JPanel();
            visibilityPanel = new JPanel();
            documentPanel = new JPanel(new BorderLayout());
            namePanel.setLayout(new BoxLayout(namePanel, 0));
            stereotypePanel.setLayout(new BoxLayout(stereotypePanel, 0));
            rolePanel.setLayout(new BoxLayout(rolePanel, 0));
            multiplicityPanel.setLayout(new BoxLayout(multiplicityPanel, 0));
            visibilityPanel.setLayout(new BoxLayout(visibilityPanel, 0));
            // FlowLayout(0) is FlowLayout.LEFT, which keeps each field at its preferred width on
            // the left of its cell.
            s1 = new JPanel(new FlowLayout(0));
            aggregPanel.nameField = new JTextField(20);
            s1.add(aggregPanel.nameField);
            namePanel.add(new JLabel("Name : "));
            namePanel.add(s1);
            s1 = new JPanel(new FlowLayout(0));
            aggregPanel.stereotypeField = new JTextField(10);
            s1.add(aggregPanel.stereotypeField);
            stereotypePanel.add(new JLabel("Stereo Type : "));
            stereotypePanel.add(s1);
            s1 = new JPanel(new FlowLayout(0));
            s2 = new JPanel(new FlowLayout(0));
            aggregPanel.aggregateField = new JTextField(10);
            s1.add(aggregPanel.aggregateField);
            aggregPanel.componentField = new JTextField(10);
            s2.add(aggregPanel.componentField);
            // The A columns edit the aggregate end and the B columns edit the component end.
            rolePanel.add(new JLabel("Role A : "));
            rolePanel.add(s1);
            rolePanel.add(new JLabel("Role B : "));
            rolePanel.add(s2);
            s1 = new JPanel(new FlowLayout(0));
            s2 = new JPanel(new FlowLayout(0));
            aggregPanel.aggregateMultiField = new JComboBox();
            aggregPanel.aggregateMultiField.setEditable(true);
            aggregPanel.aggregateMultiField.addItem("1");
            aggregPanel.aggregateMultiField.addItem("0,1");
            aggregPanel.aggregateMultiField.addItem("0+");
            aggregPanel.aggregateMultiField.addItem("1+");
            s1.add(aggregPanel.aggregateMultiField);
            aggregPanel.componentMultiField = new JComboBox();
            aggregPanel.componentMultiField.setEditable(true);
            aggregPanel.componentMultiField.addItem("1");
            aggregPanel.componentMultiField.addItem("0,1");
            aggregPanel.componentMultiField.addItem("0+");
            aggregPanel.componentMultiField.addItem("1+");
            s2.add(aggregPanel.componentMultiField);
            multiplicityPanel.add(new JLabel("Cardinality A : "));
            multiplicityPanel.add(s1);
            multiplicityPanel.add(new JLabel("Cardinality B : "));
            multiplicityPanel.add(s2);
            s1 = new JPanel(new FlowLayout(0));
            s2 = new JPanel(new FlowLayout(0));
            aggregPanel.aggregateVisibilityField = new JComboBox();
            aggregPanel.aggregateVisibilityField.addItem("public");
            aggregPanel.aggregateVisibilityField.addItem("protected");
            aggregPanel.aggregateVisibilityField.addItem("private");
            aggregPanel.aggregateVisibilityField.addItem("implementation");
            s1.add(aggregPanel.aggregateVisibilityField);
            aggregPanel.componentVisibilityField = new JComboBox();
            aggregPanel.componentVisibilityField.addItem("public");
            aggregPanel.componentVisibilityField.addItem("protected");
            aggregPanel.componentVisibilityField.addItem("private");
            aggregPanel.componentVisibilityField.addItem("implementation");
            s2.add(aggregPanel.componentVisibilityField);
            visibilityPanel.add(new JLabel("Visibility A : "));
            visibilityPanel.add(s1);
            visibilityPanel.add(new JLabel("Visibility B : "));
            visibilityPanel.add(s2);
            documentPanel.add(new JLabel("Documentation :"), "West");
            aggregPanel.documentTextArea = new JTextArea();
            JPanel topControl = new JPanel();
            // Axis 1 is BoxLayout.Y_AXIS, which stacks the rows from top to bottom.
            topControl.setLayout(new BoxLayout(topControl, 1));
            topControl.add(namePanel);
            topControl.add(stereotypePanel);
            topControl.add(rolePanel);
            topControl.add(multiplicityPanel);
            topControl.add(visibilityPanel);
            topControl.add(Box.createVerticalStrut(10));
            topControl.add(documentPanel);
            add(topControl, "North");
            add(new JScrollPane(aggregPanel.documentTextArea), "Center");
        }
    }
}
