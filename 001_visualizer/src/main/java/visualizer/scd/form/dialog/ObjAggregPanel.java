/*
 * Form for editing one aggregation's name, stereotype, the role, multiplicity and visibility for
 * each end, and its documentation. BodyPanel builds the fields and stores them into the owning
 * panel, after which setValues copies the model into them. On Ok, getValues writes the fields back
 * into the aggregation and the model is told to refresh every view before the dialog closes.
 * Cancel closes the dialog without writing anything. Closing always goes through the dialog's
 * windowClosing, which also unregisters the window.
 */
package visualizer.scd.form.dialog;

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

import visualizer.scd.data.object.ObjAggregationT;

/*
 *集約関係のダイアログのViewControllerクラス
 */

public class ObjAggregPanel extends DefaultDialogPanel implements ActionListener {
    /*
     * 各コントロールの参照
     */
    protected ObjAggregDialog aggregDialog;
    protected ObjAggregationT aggregation;
    protected JTextField nameField;
    protected JTextField stereotypeField;
    protected JTextField aggregateField; // 集約側のロール（Role A）
    protected JTextField componentField; // 構成要素側のロール（Role B）
    protected JComboBox aggregateMultiField;
    protected JComboBox componentMultiField;
    protected JComboBox aggregateVisibilityField;
    protected JComboBox componentVisibilityField;
    protected JTextArea documentTextArea;
    protected JButton okButton, cancelButton;

    /*
     * Methods
     */

    public ObjAggregPanel(ObjAggregDialog aggregDialog, ObjAggregationT aggregation) {
        this.aggregDialog = aggregDialog;
        this.aggregation = aggregation;
        // Controls must exist before listeners are added to the buttons.
        initializeControls();
        registerListeners();
    }

    /*
     * helper methods
     */

    protected void initializeControls() {
        // The border adds 10 pixels inside the inset already reported by DefaultDialogPanel.
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 10, 10, 10));

        // ボタンパネル
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        buttonPanel.add(cancelButton);

        // BodyPanel assigns the text fields and combo boxes on this panel, so it must be built
        // before setValues reads them.
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        setValues();
        // Puts the cursor in the name field so typing starts there.
        nameField.requestFocus();
    }

    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    // フィールドの値をセットします．
    protected void setValues() {
        // Aggregate is the A end and component the B end, matching the labels Role A and Role B.
        nameField.setText(aggregation.name);
        stereotypeField.setText(aggregation.stereotype);
        aggregateField.setText(aggregation.aggregate.role);
        componentField.setText(aggregation.component.role);
        // The multiplicity boxes are editable, so a value not in the four preset items is still
        // shown.
        aggregateMultiField.setSelectedItem(aggregation.aggregate.multiplicity);
        componentMultiField.setSelectedItem(aggregation.component.multiplicity);
        // The visibility boxes are not editable; JComboBox ignores setSelectedItem for a value not
        // in its list, so such a value leaves the current selection in place.
        aggregateVisibilityField.setSelectedItem(aggregation.aggregate.visibility);
        componentVisibilityField.setSelectedItem(aggregation.component.visibility);
        documentTextArea.setText(aggregation.document);
        aggregDialog.setTitle("Edit Aggregation : " + aggregation.name);
    }

    /*
     * 各フィールドから値をゲットします．
     */

    public void getValues() {
        // Every field is copied back, so an empty text field stores an empty string in the model.
        aggregation.name = nameField.getText();
        aggregation.stereotype = stereotypeField.getText();
        aggregation.aggregate.role = aggregateField.getText();
        aggregation.component.role = componentField.getText();
        // Because these boxes are editable, the selected item may be text the user typed rather
        // than one of the presets.
        aggregation.aggregate.multiplicity = (String)aggregateMultiField.getSelectedItem();
        aggregation.component.multiplicity = (String)componentMultiField.getSelectedItem();
        aggregation.aggregate.visibility   = (String)aggregateVisibilityField.getSelectedItem();
        aggregation.component.visibility   = (String)componentVisibilityField.getSelectedItem();
        aggregation.document = documentTextArea.getText();
        aggregDialog.setTitle("Edit Aggregation : " + aggregation.name);
    }

    /*
     *  ActionListener interface methods
     *  OkボタンorCancelボタンが押されたときの処理です．
     */

    public void actionPerformed(ActionEvent e) {
        // The two checks are independent, but an event comes from only one source, so at most one
        // branch runs.
        if (e.getSource() == okButton) {
            getValues();
            // Clearing startObserver stops any view from skipping the update as its own change, so
            // every observing view reacts to updateViews.
            aggregation.model.startObserver = null;
            aggregation.model.updateViews();
            // The dialog is closed only after the model has been written and the views notified.
            aggregDialog.windowClosing(null);
        }
        if (e.getSource() == cancelButton) {
            aggregDialog.windowClosing(null);
        }
    }

    /*
     * Inner classes
     */

    static class BodyPanel extends JPanel {
        /**
         * The panel whose fields this body fills in; each control is created here and stored on
         * it.
         */
        private final ObjAggregPanel owner;

        public BodyPanel(ObjAggregPanel owner) {
            this.owner = owner;
            this.setLayout(new BorderLayout());
            this.setBorder(new EmptyBorder(0, 0, 10, 0));

            JPanel namePanel = new JPanel();
            JPanel stereotypePanel = new JPanel();
            JPanel rolePanel = new JPanel();
            JPanel cardinalityPanel = new JPanel();
            JPanel visibilityPanel = new JPanel();
            JPanel documentPanel = new JPanel(new BorderLayout());
            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            stereotypePanel.setLayout(new BoxLayout(stereotypePanel, BoxLayout.X_AXIS));
            rolePanel.setLayout(new BoxLayout(rolePanel, BoxLayout.X_AXIS));
            cardinalityPanel.setLayout(new BoxLayout(cardinalityPanel, BoxLayout.X_AXIS));
            visibilityPanel.setLayout(new BoxLayout(visibilityPanel, BoxLayout.X_AXIS));

            JPanel nameSubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // Each assignment inside add both stores the control on the owner and places it in the
            // layout.
            nameSubPanel.add(owner.nameField = new JTextField(20));
            namePanel.add(new JLabel("Name : "));
            namePanel.add(nameSubPanel);

            JPanel sterotypeSubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            sterotypeSubPanel.add(owner.stereotypeField = new JTextField(10));
            stereotypePanel.add(new JLabel("Stereo Type : "));
            stereotypePanel.add(sterotypeSubPanel);

            JPanel aggregSubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            aggregSubPanel.add(owner.aggregateField = new JTextField(10));
            JPanel compnentSubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            compnentSubPanel.add(owner.componentField = new JTextField(10));
            rolePanel.add(new JLabel("Role A : "));
            rolePanel.add(aggregSubPanel);
            rolePanel.add(new JLabel("Role B : "));
            rolePanel.add(compnentSubPanel);

            JPanel aggregMultiSubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.aggregateMultiField = new JComboBox();
            // Editable, so users can enter multiplicities other than the four listed.
            owner.aggregateMultiField.setEditable(true);
            owner.aggregateMultiField.addItem("1");
            owner.aggregateMultiField.addItem("0,1");
            owner.aggregateMultiField.addItem("0+");
            owner.aggregateMultiField.addItem("1+");
            aggregMultiSubPanel.add(owner.aggregateMultiField);

            JPanel compnentMultiSubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.componentMultiField = new JComboBox();
            owner.componentMultiField.setEditable(true);
            owner.componentMultiField.addItem("1");
            owner.componentMultiField.addItem("0,1");
            owner.componentMultiField.addItem("0+");
            owner.componentMultiField.addItem("1+");
            compnentMultiSubPanel.add(owner.componentMultiField);

            cardinalityPanel.add(new JLabel("Cardinality A : "));
            cardinalityPanel.add(aggregMultiSubPanel);
            cardinalityPanel.add(new JLabel("Cardinality B : "));
            cardinalityPanel.add(compnentMultiSubPanel);


            JPanel aggregVisibilitySubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // The visibility boxes are not editable, so only the four listed values can be chosen.
            owner.aggregateVisibilityField = new JComboBox();
            owner.aggregateVisibilityField.addItem("public");
            owner.aggregateVisibilityField.addItem("protected");
            owner.aggregateVisibilityField.addItem("private");
            owner.aggregateVisibilityField.addItem("implementation");
            aggregVisibilitySubPanel.add(owner.aggregateVisibilityField);

            JPanel compnentVisibilitySubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.componentVisibilityField = new JComboBox();
            owner.componentVisibilityField.addItem("public");
            owner.componentVisibilityField.addItem("protected");
            owner.componentVisibilityField.addItem("private");
            owner.componentVisibilityField.addItem("implementation");
            compnentVisibilitySubPanel.add(owner.componentVisibilityField);

            visibilityPanel.add(new JLabel("Visibility A : "));
            visibilityPanel.add(aggregVisibilitySubPanel);
            visibilityPanel.add(new JLabel("Visibility B : "));
            visibilityPanel.add(compnentVisibilitySubPanel);

            documentPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            // The documentation area sits in a scroll pane in the centre, so it takes up the space
            // left over when the dialog grows.
            owner.documentTextArea = new JTextArea();

            JPanel northPanel = new JPanel();
            northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));
            northPanel.add(namePanel);
            northPanel.add(stereotypePanel);
            northPanel.add(rolePanel);
            northPanel.add(cardinalityPanel);
            northPanel.add(visibilityPanel);
            northPanel.add(Box.createVerticalStrut(10));
            northPanel.add(documentPanel);

            add(northPanel, BorderLayout.NORTH);
            add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
        }
    }
}
