package cobalt.deployment.ui;

import cobalt.deployment.util.EnvironmentManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Server panel listing the applications deployed on the selected server
 */
public class Websphere30Server extends DeploymentServer {

  boolean DEBUG = true;
  void info(String msg) {
    if (DEBUG) System.out.println(this.getClass().getName()+"> "+msg);
  }

  FlowLayout layout = new FlowLayout();
	JLabel serverLabel = new JLabel();
	JScrollPane deployedAppScrollPane = new JScrollPane();
	DefaultListModel model = new DefaultListModel ();
	String selectedServer;
	JPanel btnPanel = new JPanel();
	JButton undeployBtn = new JButton();
	JButton getListBtn = new JButton();
	JTree listTree = new JTree();

  public Websphere30Server() {
    super();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Contruct GUI
   * @throws Exception
   */
  protected void jbInit() throws Exception{
    // The server is read once here. reset keeps using this name even if the selection changes
    // later.
    selectedServer = EnvironmentManager.getSelectedServer();

    this.setPreferredSize(new Dimension(400, 350));
    this.setLayout(layout);
    // 0 is FlowLayout.LEFT, so components line up from the left edge.
    layout.setAlignment(0);
		serverLabel.setPreferredSize(new Dimension(200, 18));
		btnPanel.setMinimumSize(new Dimension(100, 250));
		btnPanel.setPreferredSize(new Dimension(100, 250));
		undeployBtn.setText("Undeploy");
    undeployBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        undeployBtn_actionPerformed(e);
      }
    });
		getListBtn.setMaximumSize(new Dimension(87, 29));
		getListBtn.setMinimumSize(new Dimension(87, 29));
		getListBtn.setPreferredSize(new Dimension(87, 29));
		getListBtn.setText("get List");
    getListBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getListBtn_actionPerformed(e);
      }
    });
    this.add(serverLabel);
		
    deployedAppScrollPane.setPreferredSize(new Dimension(250, 250));
    this.add(deployedAppScrollPane);
    deployedAppScrollPane.getViewport().add(listTree, null);
    this.add(btnPanel, null);
    
    btnPanel.add(getListBtn, null);
    btnPanel.add(undeployBtn, null);
  }

  /**
   * Clears the model before refilling it, so repeated calls do not stack duplicate entries. The
   * label shows the "Server Name" property of the server read at construction.
   */
  public void reset() {
    model.removeAllElements();
    serverLabel.setText("Server : "+EnvironmentManager.getServerProperty(selectedServer, "Server Name"));
    Vector vector = getDeployed();
    for (int ii = 0; ii < vector.size(); ii++)
      model.addElement(vector.elementAt(ii));
  }

  /**
   * Returns a new, empty Vector on each call, so reset leaves the model empty.
   */
  public Vector getDeployed() {
    return new Vector();
  }


  void undeployBtn_actionPerformed(ActionEvent e) {
  }

  /**
   * The get List button simply reruns reset.
   */
  void getListBtn_actionPerformed(ActionEvent e) {
    reset();
  }
}
