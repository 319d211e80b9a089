/*
 * A panel that lists what is deployed on one server as a tree and lets the user undeploy the
 * selected node. getProperDeploymentServer creates the panel class named by the server's
 * "DeploymentServerClass" property, or a plain DeploymentServer, and then sets the server name,
 * its ServerManager and the descriptor. The "get List" button calls reset, which asks the
 * ServerManager for the deployed tree. The Undeploy button asks it to remove the selected node,
 * and the node leaves the tree only if that works.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.util.EnvironmentManager;
import cobalt.deployment.util.ServerManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/*<li> Panel listing the components deployed on the selected server, with undeploy support.
 */
public class DeploymentServer extends JPanel{
	/**
	 * When true, info prints trace lines with a fixed class-name prefix.
	 */
	private static boolean DEBUG = true;
	private static void info(String msg){
		if (DEBUG)
			System.out.println("cobalt.deployment.util.DeploymentServer> "+ msg);
	}


  GridBagLayout layout = new GridBagLayout();
  JLabel serverLabel = new JLabel();
  JScrollPane deployedAppScrollPane = new JScrollPane();
  /**
   * A placeholder root shown until reset replaces it.
   */
  DefaultTreeModel model = new DefaultTreeModel(new DeployedComponentTreeNode("not connected"));
  DeployedComponentTreeCellRenderer render = new DeployedComponentTreeCellRenderer();
  String selectedServer;
  JPanel btnPanel = new JPanel();
  JButton undeployBtn = new JButton();
  JButton getListBtn = new JButton();
  JTree listTree = new JTree(model);

  BasicDescriptorIF descriptor;
  ServerManager svrMgr;
  
  public static DeploymentServer getCurrentDeploymentServer(BasicDescriptorIF bdif){
	return getProperDeploymentServer(EnvironmentManager.getSelectedServer(), bdif);
  }

  public static DeploymentServer getProperDeploymentServer(String configName, BasicDescriptorIF bdif){
	DeploymentServer deployServer = null;
	  try {
		String className = EnvironmentManager.getServerPropertyValue(configName,"DeploymentServerClass");
		// The named class needs a public no-argument constructor and must extend DeploymentServer.
		deployServer = (DeploymentServer)Class.forName(className).newInstance();
	  } catch (Exception e){
		info(configName + ':' + e.getMessage());
		// On any failure the base panel is used, logged through info.
		deployServer = new DeploymentServer();
	  }
	// These fields are set only after the constructor has run jbInit; reset needs svrMgr and
	// descriptor.
	deployServer.selectedServer = configName;
	// The ServerManager is chosen from the same server name, so it handles the undeploy and list
	// calls for that server.
	deployServer.svrMgr = ServerManager.getProperServerManager(configName);
	info("ServerManager : "+deployServer.svrMgr);
	deployServer.descriptor = bdif;
	return deployServer;
  }
  
  public DeploymentServer(){
	try{
	  jbInit();
	}
	catch(Exception e){
	  e.printStackTrace();
	}
  }
  //Component initialization
  protected void jbInit() throws Exception  {
	// The renderer casts every node to DeployedComponentTreeNode, so only such nodes may go into
	// model.
	listTree.setCellRenderer(render);
	GridBagConstraints c = new GridBagConstraints();
	this.setPreferredSize(new Dimension(400, 350));
	this.setLayout(layout);
	layout.location(0,0);
	serverLabel.setPreferredSize(new Dimension(200, 18));
	btnPanel.setMinimumSize(new Dimension(100, 250));
	btnPanel.setPreferredSize(new Dimension(100, 250));
	undeployBtn.setPreferredSize(new Dimension(88, 29));
	undeployBtn.setText("Undeploy");
	undeployBtn.addActionListener(new ActionListener(){
	  public void actionPerformed(ActionEvent e){
		undeployBtn_actionPerformed(e);
	  }
	});
	getListBtn.setPreferredSize(new Dimension(88, 29));
	getListBtn.setText("get List");
	getListBtn.addActionListener(new ActionListener(){
	  public void actionPerformed(ActionEvent e){
		getListBtn_actionPerformed(e);
	  }
	});
	// The label spans two columns at the top, and the tree and button panel sit side by side in
	// row 2.
	c.gridwidth = 2;
	layout.setConstraints(serverLabel, c);
	this.add(serverLabel);
	deployedAppScrollPane.setPreferredSize(new Dimension(250, 250));
	c.gridwidth = 1;
	c.gridy = 2;
	layout.setConstraints(deployedAppScrollPane, c);
	this.add(deployedAppScrollPane);
	deployedAppScrollPane.getViewport().add(listTree, null);
	c.gridx = 2;
	layout.setConstraints(btnPanel, c);
	this.add(btnPanel, null);
	btnPanel.add(getListBtn, null);
	btnPanel.add(undeployBtn, null);
  }

  /*
   * Refreshes the server label and the tree of deployed components.
   */
  public void reset(){
	// reset needs svrMgr and descriptor, which only getProperDeploymentServer sets.
	// The fallback manager (no or a wrong DeployClass) has no server to list.
	if (!svrMgr.isImplemented()) {
	  serverLabel.setText("No DeployClass for server " + selectedServer);
	  return;
	}
	serverLabel.setText("Server : " + EnvironmentManager.getServerPropertyValue(selectedServer, "Server Name"));
	// The server manager builds the whole tree for the descriptor and its type; setRoot replaces
	// the tree.
	DeployedComponentTreeNode root = svrMgr.getDeployed(descriptor, descriptor.getType());
	model.setRoot(root);
  }

  void undeployBtn_actionPerformed(ActionEvent e){
	// With no selection, nothing is undeployed.
	if (listTree.getSelectionPath() == null){
		return;
	}
	DeployedComponentTreeNode node = (DeployedComponentTreeNode)listTree.getSelectionPath().getLastPathComponent();
	// 0 means the undeploy succeeded
	if (svrMgr.undeploy(node) == ServerManager.SUCCESS){
		// Removed from the model only after the server reports success; otherwise the node stays
		// listed.
		model.removeNodeFromParent(node);
	}
	
  }
  void getListBtn_actionPerformed(ActionEvent e){
	// Rebuilds the tree from the server on each click.
	reset();
  }
}
