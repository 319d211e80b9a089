package cobalt.deployment.ui;

import cobalt.deployment.util.EnvironmentManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

/**
 * Server panel listing the applications deployed on the selected server
 */
public class Websphere30Server extends DeploymentServer {

  boolean DEBUG = true;
  void info(String msg) {
    if (DEBUG) System.out.println(this.getClass().getName()+"> "+msg);
  }

  public Websphere30Server() {
    super();
  }

  /**
   * Contruct GUI. The superclass constructor runs it, so it lays out the superclass's label, tree
   * and buttons, whose get List and Undeploy go through the server's manager.
   * @throws Exception
   */
  protected void jbInit() throws Exception{
    FlowLayout layout = new FlowLayout();
    listTree.setCellRenderer(render);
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
}
