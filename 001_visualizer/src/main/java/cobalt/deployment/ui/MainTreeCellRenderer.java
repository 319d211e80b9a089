/*
 * Draws each node of the deployment tree with an icon and a label chosen by the type of the node's
 * user object. The default renderer prepares the component first, then setLabelIcon overwrites its
 * icon with one from getImageIcon and its text with the object's name or a fixed caption. Both
 * methods test types in a fixed order and stop at the first match, so an object that passes
 * several tests gets the earlier branch. Icons are loaded from the /images/ resource folder using
 * the static file names at the end of the class.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.Descriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class MainTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * Off by default, so info prints nothing unless this is switched on.
     */
    boolean DEBUG = false;

    void info(String s)
    {if (DEBUG) System.out.println(this.getClass().getName() + "> " + s);}

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // The superclass sets the selection colours, a default icon and text from the node's
        // toString, which for a DefaultMutableTreeNode is its user object's toString; the calls
        // below replace the icon and text.
        Component comp            = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        DefaultMutableTreeNode el = null;
        Object labelValue         = null;

        // Selected rows also get a blue background on the returned component.
        if(sel) comp.setBackground(Color.blue);

        // Values that are not DefaultMutableTreeNode keep the default icon and text.
        if(value instanceof DefaultMutableTreeNode)
        {
            el = (DefaultMutableTreeNode )value;
            labelValue = el.getUserObject();
            setLabelIcon(labelValue);
        }

        return comp;
    }

    /**
     * Every object gets an icon, unmatched ones the file icon, but the text changes only when a
     * branch matches; otherwise the superclass text stays.
     */
    void setLabelIcon(Object o)
    {
        setIcon(getImageIcon(o));

        // Base EJB, bundle, client and application descriptors show Descriptor.getName.
        // Vendor-specific beans show getEjbName and vendor bundles show getName. Because the base
        // types are tested first, a vendor type that also extends one of them takes the base
        // branch.
        if( o instanceof EjbDescriptor)
            setText( ((Descriptor) o).getName() );
        else if (o instanceof EjbBundleDescriptor)
            setText( ((Descriptor) o).getName() );
        else if (o instanceof ModuleInfo)
            setText( ((ModuleInfo)o).getName() );
        else if(o instanceof Weblogic60EjbDescriptor)
            setText(((Weblogic60EjbDescriptor) o ).getEjbName());
        else if (o instanceof Weblogic60EjbBundleDescriptor )
            setText( ((Weblogic60EjbBundleDescriptor) o).getName() );
        else if(o instanceof Weblogic51EjbDescriptor)
            setText(((Weblogic51EjbDescriptor) o ).getEjbName());
        else if (o instanceof Weblogic51EjbBundleDescriptor )
            setText( ((Weblogic51EjbBundleDescriptor) o).getName() );
        else if(o instanceof Websphere30EjbDescriptor)
            setText(((Websphere30EjbDescriptor) o ).getEjbName());
        else if (o instanceof Websphere30EjbBundleDescriptor )
            setText( ((Websphere30EjbBundleDescriptor) o).getName() );
        else if(o instanceof Jeus30EjbDescriptor)
            setText(((Jeus30EjbDescriptor) o ).getEjbName());
        else if (o instanceof Jeus30EjbBundleDescriptor )
            setText( ((Jeus30EjbBundleDescriptor) o).getName() );
        else if (o instanceof ApplicationClientDescriptor)
            setText( ((Descriptor) o).getName() );
        else if (o instanceof ApplicationDescriptor)
            setText( ((Descriptor) o).getName() );
        else if (o instanceof DeploymentConfig)
            setText( "Deployment Configure" );
        else if (o instanceof DeploymentServer) {
            setText( "Deployment Server" );
        }
        else if (o instanceof FilesPanel) {
            setText( "Files" );
        }
        else if (o instanceof AsmbComponentPanel) {
            setText( "Assemblies" );
        }
        else if (o instanceof ServerSettingPanel) {
            setText( "Server Setting" );
        }
        else if (o instanceof ComponentPanel) {
            // ComponentPanel is tested after the other panel types, so its own label is used only
            // when none of those matched. For the model's placeholder this shows "Empty
            // Deployment".
            setText( ((ComponentPanel)o).getLabel() );
        }
    }

    /**
     * Creates a new ImageIcon on every call. Some pairs are tested in a different order than in
     * setLabelIcon: ApplicationDescriptor comes before ApplicationClientDescriptor, bundles come
     * before beans for Websphere and Jeus, and ComponentPanel comes before ServerSettingPanel.
     */
    ImageIcon getImageIcon(Object o)
    {
        if( o instanceof EjbDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + beanImage) );
        else if (o instanceof EjbBundleDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + ejbImage) );
        else if (o instanceof ModuleInfo)
            return new ImageIcon( getClass().getResource("/images/" + projectImage) );
        else if(o instanceof Weblogic60EjbDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + beanImage) );
        else if (o instanceof Weblogic60EjbBundleDescriptor )
            return new ImageIcon( getClass().getResource("/images/" + ejbImage) );
        else if(o instanceof Weblogic51EjbDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + beanImage) );
        else if (o instanceof Weblogic51EjbBundleDescriptor )
            return new ImageIcon( getClass().getResource("/images/" + ejbImage) );
        else if (o instanceof Websphere30EjbBundleDescriptor )
            return new ImageIcon( getClass().getResource("/images/" + ejbImage) );
        else if(o instanceof Websphere30EjbDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + beanImage) );
        else if (o instanceof Jeus30EjbBundleDescriptor )
            return new ImageIcon( getClass().getResource("/images/" + ejbImage) );
        else if(o instanceof Jeus30EjbDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + beanImage) );
        else if (o instanceof ApplicationDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + earImage) );
        else if (o instanceof ApplicationClientDescriptor)
            return new ImageIcon( getClass().getResource("/images/" + clientImage) );
        else if (o instanceof DeploymentConfig)
            return new ImageIcon( getClass().getResource("/images/" + toolImage) );
        else if (o instanceof DeploymentServer)
            return new ImageIcon( getClass().getResource("/images/" + componentImage) );
        else if (o instanceof FilesPanel)
            return new ImageIcon( getClass().getResource("/images/" + homeImage) );
        else if (o instanceof AsmbComponentPanel)
            return new ImageIcon( getClass().getResource("/images/" + homeImage) );
        else if (o instanceof ComponentPanel)
            return new ImageIcon( getClass().getResource("/images/" + homeImage) );
        else if (o instanceof ServerSettingPanel)
            return new ImageIcon( getClass().getResource("/images/" + hostImage) );

        // Any other object, including plain strings, gets the file icon.
        return new ImageIcon( getClass().getResource("/images/" + leafImage) );
    }

    /**
     * These are file names resolved under /images/ on the class path.
     */
    static String leafImage = "file.jpg";
    static String toolImage = "DeploymentConf16.gif";
    static String hostImage = "Server16.gif";
    static String componentImage = "Components16.gif";
    static String homeImage = "HomeFolder16.gif";
    static String beanImage = "Bean16.gif";
    static String ejbImage = "EjbAsm16.gif";
    static String clientImage = "Client16.gif";
    static String earImage = "EarAsm16.gif";
    static String webImage = "WebAsm16.gif";
    static String projectImage = "DeploymentProject16.gif";
}
