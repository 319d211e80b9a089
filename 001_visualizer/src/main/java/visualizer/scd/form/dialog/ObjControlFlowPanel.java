/*
 * Edits a control-flow object's name, line color and documentation inside its dialog. The
 * constructor has BodyPanel create the controls and store them in this panel's fields. setValues
 * then copies the object's current values into those controls, and getValues later copies them
 * back. actionPerformed drives the rest: Ok writes back, clears the model's startObserver,
 * refreshes the views and closes the dialog, while Cancel only closes it. The line color lives in
 * the ColoredSquare icon until getValues copies it onto the object.
 */
package visualizer.scd.form.dialog;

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

import visualizer.scd.data.object.ObjControlFlowT;

class ObjControlFlowPanel  extends DefaultDialogPanel implements ActionListener {
    protected ObjControlFlowDialog controlflowDialog;
    protected ObjControlFlowT controlflow;
    protected JTextField nameField, visibilityField, stereotypeField;
    protected JTextArea  documentTextArea;
    protected JButton applyButton, cancelButton,okButton;
    protected ColoredSquare coloredSquare;
    /**
     * Icon that paints its color as a raised 50 by 16 rectangle and also serves as the mouse
     * listener that opens the color chooser. Its color field is the value getValues writes to the
     * object.
     */
    class ColoredSquare  implements Icon,MouseListener {
        Color color;
        /**
         * Set while the chooser is open, so a second click cannot open another chooser before the
         * first one returns.
         */
        boolean isVisible=false;
        public ColoredSquare(Color c) {
            color = c;
            // Icon declares no addMouseListener, so this call registers the listener on the
            // enclosing panel, and clicks on that panel reach mouseClicked.
            addMouseListener(this);
        }
        public void paintIcon(Component c, Graphics g, int  x, int y) {
            // Restores the previous graphics color afterwards, so drawing that follows is not
            // tinted with the swatch color.
            Color oldColor = g.getColor();
            g.setColor(color);
            g.fill3DRect(x, y, getIconWidth(), getIconHeight(), true);
            g.setColor(oldColor);
        }
        public int getIconWidth() {
            return 50;
        }
        public int getIconHeight() {
            return 16;
        }
        public void mouseClicked(MouseEvent e) {
            if (isVisible) return;
            isVisible=true;
            // showDialog blocks until the chooser closes and returns null when it is cancelled.
            Color chosen=JColorChooser.showDialog(controlflowDialog.getParent(),"Color Chooser",color);
            // keep the current color when the chooser is cancelled
            if (chosen != null) color=chosen;
            // Resolves to the enclosing panel's repaint, so the panel is redrawn with the new
            // swatch color.
            repaint();
            isVisible=false;
        }
        public void mousePressed(MouseEvent e) {}
        public void mouseReleased(MouseEvent e) {}
        public void mouseEntered(MouseEvent e) {}
        public void mouseExited(MouseEvent e) {}
    }
    public ObjControlFlowPanel(ObjControlFlowDialog _controlflowDialog, ObjControlFlowT _controlflow) {
        controlflowDialog = _controlflowDialog;
        controlflow       = _controlflow;
        initializeControls();
        registerListeners();
    }
    /**
     * BodyPanel must be built before setValues runs, because BodyPanel is what assigns nameField,
     * coloredSquare and documentTextArea, and setValues writes into all three.
     */
    protected void initializeControls() {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 10, 10, 10));
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        bottomPanel.add(okButton);
        bottomPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        bottomPanel.add(cancelButton);
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
        setValues();
        nameField.requestFocus();
    }
    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }
    /**
     * The object's lineColor replaces the red the square is created with, so the dialog opens
     * showing the object's own color.
     */
    protected void setValues() {
        controlflowDialog.setTitle("Edit Controlflow : " + controlflow.name);
        nameField.setText(controlflow.name);
        coloredSquare.color = controlflow.lineColor;
        documentTextArea.setText(controlflow.document);
    }
    /**
     * Copies the edited text and the square's current color onto the object. The title is built
     * from the name the object held before this copy.
     */
    protected void getValues() {
        controlflowDialog.setTitle("Edit Controlflow : " + controlflow.name);
        controlflow.name     = nameField.getText();
        controlflow.lineColor     = coloredSquare.color;
        controlflow.document = documentTextArea.getText();
    }
    /**
     * Compares the event source with each button reference in turn, so an event runs only the
     * branch whose button fired it.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            getValues();
            // Clears the model's startObserver before the views are refreshed with the new values.
            controlflow.model.startObserver=null;
            controlflow.model.updateViews();
            controlflowDialog.windowClosing(null);
        }
        if (e.getSource() == applyButton) {
            getValues();
            controlflow.model.updateViews();
        }
        if (e.getSource() == cancelButton) {
            controlflowDialog.windowClosing(null);
        }
    }
    /**
     * Static nested panel that lays out the name row, the color row and the documentation area,
     * storing each control in the owner's fields.
     */
    static class BodyPanel extends JPanel {
        private final ObjControlFlowPanel owner;
        public BodyPanel(ObjControlFlowPanel _owner) {
            owner = _owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            JPanel namePanel        = new JPanel();
            JPanel colorPanel= new JPanel();
            JPanel documentLabelPanel       = new JPanel(new BorderLayout());
            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            colorPanel.setLayout(new BoxLayout(colorPanel, BoxLayout.X_AXIS));
            JPanel nameFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.nameField = new JTextField(20);
            nameFieldPanel.add(owner.nameField);
            namePanel.add(new JLabel("Name : "));
            namePanel.add(nameFieldPanel);
            JPanel colorFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // owner.new is needed because ColoredSquare is an inner class of ObjControlFlowPanel,
            // and this static nested class has no enclosing instance of its own.
            owner.coloredSquare = owner.new ColoredSquare(Color.red);
            // The square is shown only as the icon of a plain JLabel, so the label itself carries
            // no mouse listener.
            colorFieldPanel.add(new JLabel(owner.coloredSquare));
            colorPanel.add(new JLabel("Line Color : "));
            colorPanel.add(colorFieldPanel);
            documentLabelPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            owner.documentTextArea = new JTextArea();
            JPanel topLabelPanel = new JPanel();
            topLabelPanel.setLayout(new BoxLayout(topLabelPanel, BoxLayout.Y_AXIS));
            topLabelPanel.add(namePanel);
            topLabelPanel.add(colorPanel);
            topLabelPanel.add(Box.createVerticalStrut(10));
            topLabelPanel.add(documentLabelPanel);
            add(topLabelPanel, BorderLayout.NORTH);
            // Placing the area in a scroll pane in the CENTER slot lets it take the remaining
            // height and scroll when the text grows longer.
            add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
        }
    }
}
