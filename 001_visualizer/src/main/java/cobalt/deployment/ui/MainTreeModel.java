/*
 * Maintains the deployment tree: a hidden "Deployment Model" root with one child per loaded
 * module, or a single placeholder when no module is loaded. Each module node gets three fixed
 * children (files, assemblies, server deployment), and the server deployment node holds the server
 * settings. The assemblies node lists the application, the EJB bundles and their beans. nodeMap
 * maps each user object to its tree node so lookups and notifications find nodes without
 * searching; insertNode and removeNode keep it in step with the tree. The model registers itself
 * as a listener on descriptors, and notify adds nodes for new clients, bundles and beans or
 * repaints the node that changed.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.Descriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.ModuleInfoHandleList;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.NotificationEvent;
import cobalt.deployment.util.NotificationListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class MainTreeModel extends DefaultTreeModel implements NotificationListener
{
    /**
     * On by default, so every notification is printed by info.
     */
    public boolean DEBUG = true;

    void info(String s)
    {if (DEBUG) System.out.println(this.getClass().getName() + "> " + s);}

    /**
     * Keyed by user object. Objects that compare equal share one entry, so a later insertNode
     * replaces the earlier mapping.
     */
    HashMap nodeMap = new HashMap();
    /**
     * These panels are single instances shared by every module. buildTree inserts the same objects
     * under each handle, so nodeMap points to the nodes of the most recently built module.
     */
    FilesPanel filePanel = new FilesPanel();
    AsmbComponentPanel acPanel = new AsmbComponentPanel();
    ComponentPanel serverPanel = new ComponentPanel("Server Deployment");
    ServerSettingPanel settingPanel = new ServerSettingPanel();

    // Placeholder shown while no module is loaded.
    ComponentPanel emptyNode = new ComponentPanel("Empty Deployment");

    public MainTreeModel()
    {
        super( new DefaultMutableTreeNode("Deployment Model") );
    }

    /**
     * Resets to the placeholder first, then adds each non-null handle in list order. An empty list
     * leaves only the placeholder.
     */
    public void setHandleList(ModuleInfoHandleList hl)
    {
        setEmpty();

        int size = hl.size();

        for(int i = 0 ; i < size ; i++)
        {
            ModuleInfoHandle h = hl.get(i);
            if(h != null) setHandle(h);
        }
    }
    /**
     * The placeholder is removed before a module is added, so the two never sit side by side.
     * buildTree must run before buildTreeContent, because the latter looks up the acPanel node
     * that buildTree creates.
     */
    public void setHandle(ModuleInfoHandle h)
    {
        if(this.isEmpty() && h != null )
            unsetEmpty();

        buildTree(h);
        buildTreeContent(h);
    }

    public void setEmpty()
    {
        DefaultMutableTreeNode root = this.getRootNode();

        // The count is read once, and the first child is always removed, because each removal
        // shifts the next child to index 0.
        int tChildCount = root.getChildCount();
	    for(int i =0 ; i< tChildCount ; i++) this.removeNode(this.getFirstChildNode(root));
	    nodeMap.clear();

	    insertNode(root, emptyNode, 0);
    }
    public void unsetEmpty()
    {
        DefaultMutableTreeNode node = this.getNode(emptyNode);
	    if(node != null) this.removeNode(node);
    }
    /**
     * Returns true when the root has no children or its first child holds the placeholder. While
     * modules are present the placeholder is absent, because setHandle removes it.
     */
    public boolean isEmpty()
    {
        if( this.getRootNode().getChildCount() == 0) return true;

        Object firstChild = this.getFirstChildNode(this.getRootNode()).getUserObject();

        if(firstChild.equals(emptyNode))
            return true;
        else
            return false;
    }
    /**
     * Appends h as the last root child, then inserts files at index 0, assemblies at 1 and server
     * deployment at 2. addDeploymentNode relies on index 2, and addEarNode and
     * rebuildApplicationNode rely on index 1.
     */
    void buildTree(ModuleInfoHandle h)
    {
        DefaultMutableTreeNode rootNode = getRootNode();

        insertNode(rootNode, h, rootNode.getChildCount());

        DefaultMutableTreeNode node = getNode(h);

        insertNode(node, filePanel, 0);

		// The shared acPanel takes this module's type and handle, so the latest module's values
		// win.
		acPanel.setPanel(h.getType());
		acPanel.setHandle(h);
        insertNode(node, acPanel, 1);

        insertNode(node, serverPanel, 2);

        DefaultMutableTreeNode serverNode = getNode(serverPanel);

        insertNode(serverNode, settingPanel, 0);
    }
    /**
     * Clears the subtree depth-first before removing the module node itself. If no module is left,
     * the placeholder is inserted again.
     */
    void removeHandle(ModuleInfoHandle h)
    {
        DefaultMutableTreeNode node = getNode(h);

        removeChild(node);

        removeNode(node);

        if( this.isEmpty() )this.setEmpty();
    }
    /**
     * Removes the entry keyed by the user object. The overridden removeNodeFromParent then also
     * removes any key that still maps to this node.
     */
    void removeNode(DefaultMutableTreeNode node)
    {
        nodeMap.remove(node.getUserObject());
        removeNodeFromParent(node);
    }

    public DefaultMutableTreeNode getRootNode()
    {
        return (DefaultMutableTreeNode)getRoot();
    }
    public DefaultMutableTreeNode getFirstChildNode(DefaultMutableTreeNode p)
    {
        return (DefaultMutableTreeNode) p.getFirstChild();
    }
    /**
     * A null node is ignored. Grandchildren are cleared recursively before their parent, so their
     * nodeMap entries are dropped as well.
     */
    void removeChild(DefaultMutableTreeNode node)
    {
        if(node == null) return;

        int childNum = node.getChildCount();

        for (int i = 0; i < childNum; i++)
        {
            DefaultMutableTreeNode firstChild = this.getFirstChildNode(node);
            if (firstChild.getChildCount() > 0)
            {
                removeChild(firstChild);
            }
            removeNode(firstChild);
        }
    }

    /**
     * Example: an EAR module with one bundle holding two beans gives an assemblies node of
     * [application, bundle], with the two beans under the bundle at indexes 0 and 1. Each bundle
     * and bean is registered as a listener so that its events reach notify.
     */
    void buildTreeContent(ModuleInfoHandle h)
    {
        DefaultMutableTreeNode node = getNode(acPanel);

        // Every module listens to its application for new bundles ("New Component Added").
        h.getApplication().addListener(this);
        // Type 4 is an enterprise application module.
        if( h.getType() == CommonUtil.EAR)
        {
            Descriptor o = h.getApplication();
            insertNode(node, o, 0);
        }
        Vector ejbBundleDescriptorValues = h.getApplication().getEjbBundleDescriptorValues();

	    DefaultMutableTreeNode parent = null;
        Descriptor o = null;
        for(int i = 0 ; i < ejbBundleDescriptorValues.size() ; i++)
        {
            o = (EjbBundleDescriptor)ejbBundleDescriptorValues.elementAt(i);
            parent = this.insertNode(node, o, node.getChildCount());
            o.addListener(this);

	        Vector values = ((EjbBundleDescriptor)o).getEjbDescriptorValues();
            for(int j = 0 ; j < values.size() ; j++)
            {
                Descriptor ejb = (EjbDescriptor)values.elementAt(j);
                ejb.addListener(this);
                insertNode(parent, ejb, j);
            }
        }
    }
    /**
     * index must lie between 0 and the parent's child count, or insertNodeInto throws.
     */
    DefaultMutableTreeNode insertNode(DefaultMutableTreeNode parent, Object o, int index)
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(o);
        insertNodeInto(node, parent, index);
        nodeMap.put(o, node );
        return node;
    }

    public DefaultMutableTreeNode getNode(Object o)
    { return (DefaultMutableTreeNode)nodeMap.get(o); }
    String getNodeName(Object o)
    {
        if( o instanceof Descriptor )
            return ((Descriptor)o).getName();
        else
            return (String)o;
    }
    /**
     * Reverse lookup that walks the values and keys of the same HashMap in step and compares nodes
     * by identity. It returns null for an empty map or when no entry holds o, and its cost is
     * linear in the map size.
     */
    Object getNodeKey(Object o)
    {
        Object key = null, core = null;
        Iterator iter = nodeMap.values().iterator();
        Iterator keyIter = nodeMap.keySet().iterator();

        while(iter.hasNext())
        {
            core = iter.next();
            key = keyIter.next();
            if(core == o) break;

            if(keyIter.hasNext() == false) return null;
         }
        return key;
    }
    /**
     * The source must already be in nodeMap. The node's own path is passed, with no child indices.
     */
    void changeNode(Object o)
    {
	    DefaultMutableTreeNode node = this.getNode(o);
	    super.fireTreeNodesChanged(node, node.getPath(), null, null);
    }
    void removeNode(String s)
    {
        nodeMap.remove(s);
    }
    // Also drops the node's entry from nodeMap.
    public void removeNodeFromParent(DefaultMutableTreeNode n)
    {
        nodeMap.remove(getNodeKey(n));
        super.removeNodeFromParent(n);
    }

    /**
     * Dispatches on the event type string. Any other type only repaints the source's node.
     */
    public void notify(NotificationEvent e)
    {
        info("EVENT !! : " + e.getType());
        if (e.getType().equals("AddApplicationClient"))
            rebuildClientNode((ApplicationDescriptor)e.getSource());
        else if (e.getType().equals("New Component Added"))
            rebuildApplicationNode((ApplicationDescriptor)e.getSource());
        else if (e.getType().equals("New EJB Added"))
            rebuildEjbNode((EjbBundleDescriptor)e.getSource());
        else
            changeNode(e.getSource());
    }

    public Object getChildOfRoot(int index)
    {
        return ((DefaultMutableTreeNode)this.getRootNode().getChildAt(index)).getUserObject();
    }
    /**
     * Climbs parents until it reaches a node whose user object is a ModuleInfo, then casts that
     * object to ModuleInfoHandle. Callers must pass a node that lies inside a module's subtree.
     */
    public ModuleInfoHandle getHandleFromNode(DefaultMutableTreeNode node)
    {
        Object handleNode = node.getUserObject();
        if(handleNode instanceof ModuleInfo)
            return (ModuleInfoHandle)handleNode;
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
        Object parentNode = parent.getUserObject();
        if ( parentNode instanceof ModuleInfo)
            return (ModuleInfoHandle)parentNode;
        return getHandleFromNode(parent);
    }
    /**
     * Appends under child 2, the server deployment node, after the settings node.
     */
    public void addDeploymentNode(ModuleInfoHandle handle, Object o)
    {
        DefaultMutableTreeNode node = getNode(handle);
        DefaultMutableTreeNode server = (DefaultMutableTreeNode)node.getChildAt(2);
        this.insertNode(server, o, server.getChildCount());
    }
    /**
     * Puts the application at the top of the assemblies node, which is child 1.
     */
    public void addEarNode(ModuleInfoHandle handle)
    {
        DefaultMutableTreeNode node = getNode(handle);
        DefaultMutableTreeNode asm = (DefaultMutableTreeNode)node.getChildAt(1);
        Descriptor e = handle.getApplication();
        e.addListener(this);
        insertNode(asm, e, 0);
    }
    /**
     * Only clients without a node are added, so repeated events do not create duplicates.
     */
    void rebuildClientNode(ApplicationDescriptor e)
    {
        Object[] values = e.getApplicationClients().toArray();
        for(int i = 0 ; i < values.length ; i++ )
        {
            ApplicationClientDescriptor o = (ApplicationClientDescriptor)values[i];
            DefaultMutableTreeNode n = getNode(o);
            if (n != null) continue;
            addClientNode(e, o);
        }
    }
    void rebuildEjbNode(EjbBundleDescriptor e)
    {
        Vector values = e.getEjbDescriptorValues();
        DefaultMutableTreeNode eejb = this.getNode(e);

        for(int i = 0 ; i < values.size() ; i++)
        {
            Descriptor o = (EjbDescriptor)values.elementAt(i);
            DefaultMutableTreeNode n = getNode(o);
            if ( n == null) {
	            o.addListener(this);
                insertNode(eejb, o, i);
            }
        }
    }
    /**
     * Example: an assemblies node of [application, bundleA] and a new bundleB at vector index 1.
     * The first leaf is the application when it has no children, so index starts at 1 and bundleB
     * is inserted at 2. If several modules share e, the last matching module is used.
     */
    void rebuildApplicationNode(ApplicationDescriptor e)
    {
	    Vector values = e.getEjbBundleDescriptorValues();
        int index = 0;
        DefaultMutableTreeNode eawNode = null;
        // the assemblies node (index 1) of the module that holds this application
        for(int k = 0 ; k < getRootNode().getChildCount() ; k++)
            if(getChildOfRoot(k) instanceof ModuleInfoHandle && ((ModuleInfoHandle)getChildOfRoot(k)).getApplication() == e)
                eawNode = (DefaultMutableTreeNode)getRootNode().getChildAt(k).getChildAt(1);

	    if(eawNode.getFirstLeaf().getUserObject() instanceof ApplicationDescriptor)
	        index++;

	    for(int i = 0 ; i < values.size() ; i++, index++)
        {
            Descriptor o = (EjbBundleDescriptor)values.elementAt(i);
            DefaultMutableTreeNode n = getNode(o);
            if ( n == null) {
                insertNode(eawNode, o, index);
		        o.addListener(this);
		        rebuildEjbNode((EjbBundleDescriptor)o);
            }
        }
    }
    /**
     * Appends the client to the parent of the application's node, which is the assemblies node.
     */
    public void addClientNode(ApplicationDescriptor e, Object o)
    {
        DefaultMutableTreeNode bNode = getNode(e);
        DefaultMutableTreeNode asm = (DefaultMutableTreeNode)bNode.getParent();
        ((ApplicationClientDescriptor)o).addListener(this);
        insertNode(asm, o, asm.getChildCount());
    }
    /**
     * Removes every descendant of the server deployment node's second child, which is the first
     * node appended by addDeploymentNode, but keeps that child itself.
     */
    void removeWasTreeContent(ModuleInfoHandle h)
    {
        DefaultMutableTreeNode pNode = getNode(h);
        DefaultMutableTreeNode was = (DefaultMutableTreeNode)pNode.getChildAt(2);
        DefaultMutableTreeNode wasAsm = (DefaultMutableTreeNode)was.getChildAt(1);
        this.removeChild(wasAsm);
    }
}
