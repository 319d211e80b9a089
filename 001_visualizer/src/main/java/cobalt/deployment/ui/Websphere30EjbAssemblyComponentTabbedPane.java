/*
 * Shows an EJB bundle descriptor as read-only blue XML text in a single "View XML" tab placed at
 * the bottom. Setting a descriptor rebuilds the bundle's XML node through Websphere30XmlUtil and
 * replaces the text area's contents. getXmlDocument builds that node on first request when none
 * exists yet.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Websphere30EjbBundleNode;
import cobalt.deployment.util.Websphere30XmlUtil;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Websphere30EjbAssemblyComponentTabbedPane extends JTabbedPane {

    boolean DEBUG = true;

    void info(String s) {
        if (DEBUG) {
            System.out.println(this.getClass().getName() + "> " + s);
        }
    }

    Websphere30EjbBundleDescriptor descriptor = null;
    Websphere30EjbBundleNode xmlDocument = null;

    JTextArea xmlViewer = new JTextArea();
    JScrollPane xmlViewerScrollPane = new JScrollPane();

    JPanel xmlPanel = new JPanel();

    public Websphere30EjbAssemblyComponentTabbedPane() {
        this(null);
    }

    public Websphere30EjbAssemblyComponentTabbedPane(Websphere30EjbBundleDescriptor descriptor) {
        try {
            this.descriptor = descriptor;
            // Any exception from building the layout is printed and swallowed, so construction
            // always returns a pane.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void jbInit() throws Exception {
        setTabPlacement(SwingConstants.BOTTOM);
        setPreferredSize(new Dimension(390, 350));

        xmlViewer.setForeground(Color.blue);
        xmlViewer.setEditable(false);

        // The scroll pane is 15 pixels smaller than the tab pane in each direction, giving 375 by
        // 335 for the 390 by 350 set just above.
        xmlViewerScrollPane.setPreferredSize(new Dimension((int) getPreferredSize().getWidth() - 15, (int) getPreferredSize().getHeight() - 15));
        add(xmlPanel, "View XML");
        xmlPanel.add(xmlViewerScrollPane, null);

        // With no descriptor, no XML is built here, and the viewer stays empty until setDescriptor
        // or getXmlDocument runs.
        if (descriptor != null) {
            setDescriptor(descriptor);
        }

        // The text area is placed in the viewport after its text may already be set, so the text
        // set by setDescriptor still shows.
        xmlViewerScrollPane.getViewport().add(xmlViewer);
    }

    void setDescriptorView() {
        setXmlDocument();
    }

    public void setDescriptor(Websphere30EjbBundleDescriptor descriptor) {
        this.descriptor = descriptor;
        setDescriptorView();
    }

    void setXmlDocument() {
        xmlDocument = Websphere30XmlUtil.getNewWebsphereEjbBundleNode(descriptor);
        // The whole XML string replaces the viewer text rather than being appended.
        xmlViewer.setText(((ElementNode) xmlDocument).getXmlString());
    }

    public ElementNode getXmlDocument() {
        // The document is built only when none is cached; setDescriptor always rebuilds it, so a
        // cached document follows the latest descriptor.
        if (xmlDocument == null) {
            setXmlDocument();
        }

        return xmlDocument;
    }
}
