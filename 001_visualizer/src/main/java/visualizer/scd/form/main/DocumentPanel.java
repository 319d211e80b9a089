/*
 * Shows and edits the documentation text of whichever ObjEntityT the model last reported as
 * selected. The panel observes a ModelT: a select event with an entity loads its text and enables
 * the area, a position or rebuild event reloads it, and a select event with anything else clears
 * and disables the area. Each edit in the area is copied back onto the entity at once through the
 * document listener callbacks, so no separate save step exists.
 */
package visualizer.scd.form.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import visualizer.scd.data.model.ModelEvent;
import visualizer.scd.data.model.ModelT;
import visualizer.scd.data.object.ObjEntityT;
import visualizer.scd.data.object.ObjModelT;

public class DocumentPanel extends JPanel implements Observer, DocumentListener {
    protected JTextArea textArea;
    protected ObjModelT model;
    protected ObjEntityT entity;

    public DocumentPanel() {
        setLayout(new BorderLayout());
        setAlignmentX(Component.LEFT_ALIGNMENT);
        textArea = new JTextArea("");
        textArea.getDocument().addDocumentListener(this);
        textArea.setFont(new Font("Dialog", Font.PLAIN, 12));
        // The area starts disabled and stays so until select receives an entity.
        textArea.setEnabled(false);
        textArea.getAccessibleContext().setAccessibleName("Editable text area");

        add(new JScrollPane(textArea), BorderLayout.CENTER);
    }

    public void setModel(ObjModelT model) {
        this.model = model;
    }

    public void update(Observable observable, Object argument) {
        // Notifications whose model names this panel as startObserver are ignored, so the panel
        // does not reset its own text in response to them.
        if (((ModelT) observable).startObserver == this)
            return;
        ModelEvent event = (ModelEvent) argument;
        switch (event.getID()) {
            case ModelEvent.ONLY_POSITIONS_CHANGED:
            case ModelEvent.RECONSTRUCTED:
                changed();
                break;
            case ModelEvent.SELECT:
                select(event.getArgument());
                break;
        }
    }

    protected void changed() {
        // instanceof is false for a null entity, so nothing is reloaded while no entity is
        // selected.
        if (entity instanceof ObjEntityT)
            textArea.setText(entity.document);
    }

    protected void select(Object obj) {
        if (obj instanceof ObjEntityT) {
            // entity is assigned before setText because setText fires the document callbacks,
            // which copy the area's text into whatever entity is current; in the else branch it is
            // cleared first so the previous entity's text is not blanked.
            entity = (ObjEntityT) obj;
            textArea.setText(entity.document);
            textArea.setEnabled(true);
        } else {
            entity = null;
            textArea.setText("");
            textArea.setEnabled(false);
        }
    }

    public void changedUpdate(DocumentEvent event) {
        // The insert, remove and change callbacks all copy the full text, so the entity holds the
        // area's current contents after every edit.
        if (entity != null)
            entity.document = textArea.getText();
    }

    public void insertUpdate(DocumentEvent event) {
        if (entity != null)
            entity.document = textArea.getText();
    }

    public void removeUpdate(DocumentEvent event) {
        if (entity != null)
            entity.document = textArea.getText();
    }
}
