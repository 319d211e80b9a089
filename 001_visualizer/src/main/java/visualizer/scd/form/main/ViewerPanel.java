/*
 * Shows an ObjModelT as a Swing tree and turns clicks on it into named agent commands or draw-area
 * selections. rebuild fills the tree from the model and wraps each entity in an Entry, so
 * selectedEntity can recover it from the selected node. The mouse listener and popup actions pass
 * that entity to setAgentCommand, which hands it to the AgentObservableT or prints it when none is
 * set. As an Observer of the model, update rebuilds on RECONSTRUCTED events and mirrors SELECT
 * events through select.
 */
package visualizer.scd.form.main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import visualizer.scd.data.AgentObservableT;
import visualizer.scd.data.model.ModelEvent;
import visualizer.scd.data.model.ModelT;
import visualizer.scd.data.object.ObjAttributeT;
import visualizer.scd.data.object.ObjClassT;
import visualizer.scd.data.object.ObjModelT;
import visualizer.scd.data.object.ObjModuleT;
import visualizer.scd.data.object.ObjOperationT;
import visualizer.scd.data.object.ObjPackageT;
import visualizer.scd.form.classDiagram.ObjDrawArea;

/**
 * The model browser: diagrams, packages, classes and their members as a tree. A double click
 * opens the diagram of a diagram or package and the specification of anything else; the popup
 * menu also views the source of a class.
 */
public class ViewerPanel extends JPanel implements Observer {
    /**
     * Source of the tree; it stays null until setModel or setDrawArea supplies one, and while it
     * is null rebuild leaves the root without children.
     */
    protected ObjModelT model;
    /**
     * Receiver of commands; while it is null, setAgentCommand only prints them.
     */
    protected AgentObservableT agent;
    protected JTree tree;
    protected DefaultMutableTreeNode root;
    protected JPopupMenu popupMenu;
    protected JMenuItem miOpenDiagram, miOpenSpec, miViewSource;
    protected JDesktopPane desktopPane;
    protected JInternalFrame internalFrame;
    /**
     * When set, a plain press on an entity node also forwards a SELECT event to this draw area.
     */
    protected ObjDrawArea drawArea;

    public ViewerPanel() {
        setLayout(new BorderLayout());
        root = new DefaultMutableTreeNode("Model");
        tree = new JTree(root);
        add(new JScrollPane(tree), BorderLayout.CENTER);
        popupMenu = new JPopupMenu();
        miOpenDiagram = new JMenuItem("Open Diagram");
        miOpenSpec = new JMenuItem("Open Specification");
        miViewSource = new JMenuItem("View Source");
        popupMenu.add(miOpenDiagram);
        popupMenu.add(miOpenSpec);
        popupMenu.add(miViewSource);
        // One handler serves all three items; it reads the selection at click time, which
        // mousePressed has just set to the pressed node.
        ActionListener actionHandler = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object obj = selectedEntity();
                if (e.getSource() == miOpenDiagram) setAgentCommand("open-diagram", obj);
                else if (e.getSource() == miOpenSpec) setAgentCommand("open-spec", obj);
                else if (e.getSource() == miViewSource) setAgentCommand("view-source", obj);
            }
        };
        miOpenDiagram.addActionListener(actionHandler);
        miOpenSpec.addActionListener(actionHandler);
        miViewSource.addActionListener(actionHandler);
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // A press outside any row does nothing, so the previous selection and menu item
                // states stay as they were.
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path == null) return;
                // The pressed row is selected first, so selectedEntity, and any popup action
                // chosen afterwards, act on this node rather than on the old selection.
                tree.setSelectionPath(path);
                Object obj = selectedEntity();
                // Item states follow the entity: modules and packages can open a diagram, any
                // entity can open a specification, and only classes can view source; the root
                // gives null, so all three items are disabled there.
                if (SwingUtilities.isRightMouseButton(e)) {
                    miOpenDiagram.setEnabled(obj instanceof ObjModuleT || obj instanceof ObjPackageT);
                    miOpenSpec.setEnabled(obj != null);
                    miViewSource.setEnabled(obj instanceof ObjClassT);
                    popupMenu.show(tree, e.getX(), e.getY());
                } else if (e.getClickCount() == 2 && obj != null) {
                    // A double click opens a diagram for a module or package and a specification
                    // for anything else; for example, a double click on an attribute node sends
                    // open-spec with its ObjAttributeT.
                    if (obj instanceof ObjModuleT || obj instanceof ObjPackageT)
                        setAgentCommand("open-diagram", obj);
                    else
                        setAgentCommand("open-spec", obj);
                } else if (drawArea != null && obj != null) {
                    // Any other press on an entity selects it in the draw area; the first press of
                    // a double click also ends up here, because its click count is still 1.
                    drawArea.select(new ModelEvent(model, ModelEvent.SELECT, obj));
                }
            }
        });
    }

    /**
     * Replacing the model rebuilds the whole tree at once.
     */
    public void setModel(ObjModelT model) {
        this.model = model;
        rebuild();
    }

    public void setAgentObservable(AgentObservableT agent) {
        this.agent = agent;
    }

    public void setInternalFrame(JDesktopPane desktopPane, JInternalFrame internalFrame) {
        this.desktopPane = desktopPane;
        this.internalFrame = internalFrame;
    }

    public void setDrawArea(ObjDrawArea drawArea) {
        this.drawArea = drawArea;
        // Without a model of its own, the panel takes the model of the draw area's module; a model
        // set earlier is kept.
        if (model == null) setModel(drawArea.getModule().model);
    }

    /**
     * This panel is passed as the source of the command.
     */
    protected void setAgentCommand(String command, Object arg) {
        if (agent != null)
            agent.set(this, command, arg);
        else
            System.out.println("agent command = " + command + ",arg = " + arg);
    }

    protected Object selectedEntity() {
        TreePath path = tree.getSelectionPath();
        if (path == null) return null;
        Object obj = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
        // The root's user object is a plain String, not an Entry, so selecting the root yields
        // null.
        return (obj instanceof Entry) ? ((Entry)obj).entity : null;
    }

    public void update(Observable observable, Object event) {
        // Events whose startObserver is this panel are skipped, so a selection this panel started
        // is not applied to it again.
        if (((ModelT)observable).startObserver == this) return;
        ModelEvent me = (ModelEvent)event;
        if (me.getID() == ModelEvent.RECONSTRUCTED) rebuild();
        else if (me.getID() == ModelEvent.SELECT) select(me.getArgument());
    }

    /**
     * Builds the tree again: one node per diagram, under it its packages and classes, under each
     * class its attributes and operations.
     */
    protected void rebuild() {
        // Children are dropped even when model is null, which leaves the tree empty.
        root.removeAllChildren();
        if (model != null) {
            // The root shows only the last path component of the model name; for example,
            // dir/board.scd shows as board.scd.
            root.setUserObject(new java.io.File(model.name).getName());
            for (Enumeration e = model.modules.elements(); e.hasMoreElements();) {
                ObjModuleT module = (ObjModuleT)e.nextElement();
                DefaultMutableTreeNode moduleNode = new DefaultMutableTreeNode(new Entry(module, module.name));
                root.add(moduleNode);
                // Under each module node, packages come before classes, and each group follows the
                // order of its positions.
                for (Enumeration p = module.packagePositions.elements(); p.hasMoreElements();) {
                    ObjPackageT pack = ((visualizer.scd.data.object.ObjPackagePositionT)p.nextElement()).objPackage;
                    moduleNode.add(new DefaultMutableTreeNode(new Entry(pack, pack.name)));
                }
                for (Enumeration c = module.classPositions.elements(); c.hasMoreElements();) {
                    ObjClassT cls = ((visualizer.scd.data.object.ObjClassPositionT)c.nextElement()).objClass;
                    DefaultMutableTreeNode classNode = new DefaultMutableTreeNode(new Entry(cls, cls.name));
                    moduleNode.add(classNode);
                    for (Enumeration a = cls.attributes.elements(); a.hasMoreElements();) {
                        ObjAttributeT attr = (ObjAttributeT)a.nextElement();
                        // Attribute labels read name : type, for example count : int, while
                        // operations get () appended to their name.
                        classNode.add(new DefaultMutableTreeNode(new Entry(attr, attr.name + " : " + attr.type.name)));
                    }
                    for (Enumeration o = cls.operations.elements(); o.hasMoreElements();) {
                        ObjOperationT oper = (ObjOperationT)o.nextElement();
                        classNode.add(new DefaultMutableTreeNode(new Entry(oper, oper.name + "()")));
                    }
                }
            }
        }
        ((DefaultTreeModel)tree.getModel()).reload();
        // Expands the root and each module node (levels 0 and 1) so packages and classes show, but
        // not class nodes. getRowCount is read again on every pass, so rows revealed by an
        // expansion are visited too.
        for (int i = 0; i < tree.getRowCount(); i++) {
            if (((DefaultMutableTreeNode)tree.getPathForRow(i).getLastPathComponent()).getLevel() < 2)
                tree.expandRow(i);
        }
    }

    /**
     * Selects the node of the entity selected elsewhere.
     */
    protected void select(Object entity) {
        // The search is breadth-first, so the first match is the shallowest node that holds the
        // entity.
        for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
            Object obj = node.getUserObject();
            // Entities are matched by identity, and a null entity matches nothing, which clears
            // the selection.
            if (entity != null && obj instanceof Entry && ((Entry)obj).entity == entity) {
                TreePath path = new TreePath(node.getPath());
                tree.setSelectionPath(path);
                tree.scrollPathToVisible(path);
                return;
            }
        }
        // Reached only when no node holds the entity.
        tree.clearSelection();
    }

    /** a tree node's user object: the entity and the text shown for it */
    static class Entry {
        /**
         * Returned by selectedEntity and matched by identity in select.
         */
        Object entity;
        String text;

        Entry(Object entity, String text) {
            this.entity = entity;
            this.text = text;
        }

        /**
         * JTree's default renderer uses toString, so this text becomes the node's label.
         */
        public String toString() {
            return text;
        }
    }
}
