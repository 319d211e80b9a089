/*
 * Shows and edits the document text of the ObjEntityT currently selected in the model, and writes
 * each edit straight back into that entity's document field. Model notifications arrive through
 * update. A selection event swaps the bound entity and then refreshes or clears the text area,
 * while position and reconstruction events reload the text of the entity already bound. Every
 * change to the text area's Document fires one of the three listener methods, which copy the whole
 * text back while an entity is bound.
 */
package visualizer.cd.form.main;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import visualizer.cd.data.model.ModelEvent;
import visualizer.cd.data.model.ModelT;
import visualizer.cd.data.object.ObjEntityT;
import visualizer.cd.data.object.ObjModelT;

public class DocumentPanel extends JPanel implements Observer, DocumentListener
{
    protected JTextArea     textArea;
    protected ObjModelT     model;
    protected ObjEntityT    entity;
    
    public DocumentPanel()
    {
        setLayout(new BorderLayout());
        setAlignmentX(JComponent.LEFT_ALIGNMENT);

        // Create a scrolled text area.
        textArea = new JTextArea("");
        textArea.getDocument().addDocumentListener(this);
        textArea.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        // Stays disabled until select binds an entity, so nothing can be typed while no entity
        // receives the text.
        textArea.setEnabled(false);
        textArea.getAccessibleContext().setAccessibleName("Editable text area");

        add(new JScrollPane(textArea), BorderLayout.CENTER);
    }
    
    public void setModel(ObjModelT model)
    {
        this.model = model;
    }
    
    public void update(Observable o, Object arg)
    {
        // Skips notifications that this panel started itself, so a change made here is not
        // reloaded into the text area that produced it.
        if(((ModelT)o).startObserver==this) return;
        
        ModelEvent    me = (ModelEvent)arg;
        int         id = me.getID();
        
        // 1 and 2: item added or removed, 3: item selected
        switch(id)
        {
            // Any event id not listed here falls out of the switch and is ignored.
            case ModelEvent.ONLY_POSITIONS_CHANGED:
            case ModelEvent.RECONSTRUCTED:
                changed();
                break;
            case ModelEvent.SELECT:
                select(me.getArgument());
                break;
        }
    }
    
    protected void changed()
    {
        // The instanceof test is false for null, so before any selection this does nothing.
        if(entity instanceof ObjEntityT)
            textArea.setText(entity.document);
    }
    
    protected void select(Object obj)
    {
        if(obj instanceof ObjEntityT)
        {
            // The entity is assigned before setText, so the document events that setText fires
            // copy the same text back into this entity and not into the previous one.
            entity = (ObjEntityT)obj;
            textArea.setText(entity.document);
            textArea.setEnabled(true);
        }
        else
        {
            // The entity is cleared before setText, so the document events fired while the text is
            // emptied find no entity and do not blank the previously selected one.
            entity = null;
            textArea.setText("");
            textArea.setEnabled(false);
        }
    }

    //DocumentListener impl
    public void changedUpdate(DocumentEvent e)
    {
        if(entity!=null)
            entity.document = textArea.getText();
    }
    
    public void insertUpdate(DocumentEvent e)
    {
        if(entity!=null)
            entity.document = textArea.getText();
    }
    
    public void removeUpdate(DocumentEvent e)
    {
        if(entity!=null)
            entity.document = textArea.getText();
    }
}
