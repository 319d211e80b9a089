/*
 * Shows a modal dialog with the deployment-descriptor settings of one EJB, derived from the node
 * selected in the EJB name tree; on OK it writes the descriptor XML files and opens them in the
 * editor. The constructor reads the node, derives names and types into public fields, and shows
 * read-only fields at fixed pixel positions. When OK is pressed, the dialog closes and ddCreating
 * creates the target META-INF folder. It then runs the generators chosen by the bean kind, passing
 * each this dialog, and adds the resulting files to the editor panel. With no selected node,
 * nothing is built or shown.
 */
package ui;

import Generation.GenerateCMPDBXML;
import Generation.GenerateCMPEJBXML;
import Generation.GenerateCMPWeblogicXML;
import Generation.GenerateStatelessEJBXML;
import Generation.GenerateStatelessWeblogicXML;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class DDCreating extends JDialog implements ActionListener {
  
  ImageIcon 			ICON_OK = new ImageIcon("image/compose-modified.gif");
  TitledBorder 		titleDDCreating = new TitledBorder("DD Creating");
  MainPanel 			mainPanel;              // main
  JDesktopPane 		pnlDesk;                // internal pane의 관리자
  JInternalFrame 	interFrameDDCreating;   // internal frame 등록
  JPanel 					pnlDDCreate = new JPanel();
	EditorPanel 		editorPanel;
	JTextArea 			outputMessage;
	TreeEJBName 		ejbNameTree;
  /**
   * These public fields are derived once in the constructor, from the tree node and fixed
   * defaults. The generators receive this dialog, and ddCreating relies on sEJBName and sProperty.
   */
  public String 	sEJBName;
  public String 	sProperty;
  public String 	sHomeName;
  public String 	sRemoteName;
  public String 	sClassName ;
  public String 	sBeanType;
  public String 	sTxType;

  public DDCreating(MainPanel pMainPanel, JDesktopPane pDesk, String pTitle, JTextArea pOutputMessage,
		EditorPanel pEditorPanel, TreeEJBName pEJBNameTree) {
    
    // The dialog is modal, so the setVisible call at the end of the constructor blocks until the
    // dialog is closed.
    super(pMainPanel, "DD Creating",true);

    pnlDesk 						= pDesk;
		outputMessage 			= pOutputMessage;
		editorPanel 				= pEditorPanel;
		ejbNameTree 				= pEJBNameTree;
		sEJBName 						= ejbNameTree.sNode;
		// A null node skips the whole layout: the dialog is never shown, and ddCreating does
		// nothing. Otherwise the node needs at least two underscores. For "x_sb_Account", the name
		// is "Account" (after the last underscore) and the property is "sb" (between the first and
		// last). With fewer underscores the start index passes the end, and substring throws.
		if(null != sEJBName) {
			sEJBName					= sEJBName.substring(sEJBName.lastIndexOf("_")+1);
			sProperty 				= ejbNameTree.sNode.substring(ejbNameTree.sNode.indexOf("_")+1, ejbNameTree.sNode.lastIndexOf("_"));
    
			getContentPane().setLayout(new BorderLayout());
			
			titleDDCreating	= new TitledBorder(BorderFactory.createEtchedBorder(),"DD Creating"); 
			titleDDCreating.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
			titleDDCreating.setTitleColor(Color.black);
			
			pnlDDCreate.setBorder(titleDDCreating);
			// With a null layout, each child is placed by its setBounds rectangle. The
			// BorderLayout constraint on the next add therefore has no effect, and the rectangles
			// must fit the 430 by 340 dialog.
			pnlDDCreate.setLayout(null);
			
			TitledBorder titleDDInformation	= new TitledBorder(BorderFactory.createEtchedBorder(),"DD Information"); 
			titleDDInformation.setTitleColor(Color.black);
			titleDDInformation.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
			
			
			JPanel pnlSetPropertyInfo = new JPanel();
			pnlSetPropertyInfo.setBorder(titleDDInformation);
			pnlSetPropertyInfo.setBounds(10, 20, 405, 235);
			pnlSetPropertyInfo.setLayout(null);
			
			pnlDDCreate.add(pnlSetPropertyInfo, BorderLayout.CENTER);
			
			// EJB Name
			JLabel lblEJBName = new JLabel("EJB Name  ", SwingConstants.RIGHT);
			lblEJBName.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblEJBName.setForeground(Color.black);
			lblEJBName.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblEJBName.setForeground(Color.black);
			lblEJBName.setBounds(20, 20, 150, 20);
			pnlSetPropertyInfo.add(lblEJBName);
			
			JTextField txtEJBName = new JTextField(30);
			txtEJBName.setBounds(170, 20, 220, 20);
			txtEJBName.disable();
			// All six text fields are disabled and only display values. The public fields are
			// filled from the computed text, not from user input.
			txtEJBName.setText(sEJBName);
			pnlSetPropertyInfo.add(txtEJBName);
			
			// Home Interface Name
			JLabel lblHomeName = new JLabel("Home Interface Name  ", SwingConstants.RIGHT);
			lblHomeName.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblHomeName.setForeground(Color.black);
			lblHomeName.setBounds(20, 50, 150, 20);
			pnlSetPropertyInfo.add(lblHomeName);
			
			JTextField txtHomeName = new JTextField(30);
			txtHomeName.setBounds(170, 50, 220, 20);
			// For "Account", the home name is "AccountHome", the remote name is "Account" and the
			// bean class is "AccountBean".
			txtHomeName.setText(sEJBName + "Home");
			sHomeName = txtHomeName.getText();
			txtHomeName.disable();
			pnlSetPropertyInfo.add(txtHomeName);
			
			// Remote Interface Name
			JLabel lblRemoteName = new JLabel("Remote Interface Name  ", SwingConstants.RIGHT);
			lblRemoteName.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblRemoteName.setForeground(Color.black);
			lblRemoteName.setBounds(20, 80, 150, 20);
			pnlSetPropertyInfo.add(lblRemoteName);
			
			JTextField txtRemoteName = new JTextField(30);
			txtRemoteName.setBounds(170, 80, 220, 20);
			txtRemoteName.setText(sEJBName);
			sRemoteName = txtRemoteName.getText();
			txtRemoteName.disable();
			pnlSetPropertyInfo.add(txtRemoteName);
			
			// Bean Class Name
			JLabel lblClassName = new JLabel("Bean Class Name  ", SwingConstants.RIGHT);
			lblClassName.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblClassName.setForeground(Color.black);
			lblClassName.setBounds(20, 110, 150, 20);
			pnlSetPropertyInfo.add(lblClassName);
			
			JTextField txtClassName = new JTextField(30);
			txtClassName.setBounds(170, 110, 220, 20);
			txtClassName.setText(sEJBName + "Bean");
			sClassName = txtClassName.getText();
			txtClassName.disable();
			pnlSetPropertyInfo.add(txtClassName);
			
			// Bean Type
			JLabel lblBeanType = new JLabel("Bean Type  ", SwingConstants.RIGHT);
			lblBeanType.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblBeanType.setForeground(Color.black);
			lblBeanType.setBounds(20, 140, 150, 20);
			pnlSetPropertyInfo.add(lblBeanType);
			
			JTextField txtBeanType = new JTextField(30);
			txtBeanType.setBounds(170, 140, 220, 20);
			// Only "sb" shows Stateless. Any other property shows CMP, including one that is not
			// "Entity".
			if(sProperty.equals("sb"))
				txtBeanType.setText("Stateless");
			else txtBeanType.setText("CMP");
			sBeanType = txtBeanType.getText();
			txtBeanType.disable();
			pnlSetPropertyInfo.add(txtBeanType);
			
			// Transaction Type
			JLabel lblTxType = new JLabel("Transaction Type  ", SwingConstants.RIGHT);
			lblTxType.setFont(new Font("SansSerif", Font.PLAIN, 11));
			lblTxType.setForeground(Color.black);
			lblTxType.setBounds(20, 170, 150, 20);
			pnlSetPropertyInfo.add(lblTxType);
			
			JTextField txtTxType = new JTextField(30);
			txtTxType.setBounds(170, 170, 220, 20);
			txtTxType.setText("Container");
			txtTxType.disable();
			sTxType = txtTxType.getText();
			pnlSetPropertyInfo.add(txtTxType);
			
			JPanel pnlButton = new JPanel();
			pnlButton.setLayout(new FlowLayout(FlowLayout.RIGHT));
			
			JButton btnOK = new JButton("OK!", ICON_OK);
			btnOK.setFont(new Font("SansSerif", Font.PLAIN, 11));
			btnOK.setActionCommand("BtnOK");
			btnOK.addActionListener(this);
			btnOK.setForeground(Color.black);
			pnlButton.add(btnOK);
			
			
			getContentPane().add(pnlDDCreate, BorderLayout.CENTER);
			getContentPane().add(pnlButton, BorderLayout.SOUTH);
			
			// Because the dialog is modal, this call blocks until the dialog is closed.
			setSize(430, 340);
			setLocation(312,214);
			setVisible(true);
		}
  }
  public void actionPerformed(ActionEvent e) {
    // Disposes first, so the dialog closes before the files are generated. ddCreating then runs on
    // the event thread that delivered the click.
    if(e.getActionCommand() == "BtnOK") {
			dispose();
			ddCreating();
    }
  }
	public void ddCreating() {
		if(null != sEJBName) {
			// For "Account" under working directory D, the target folder is
			// D/Destination_source/account/META-INF/. mkdirs creates any missing parent folders.
			String newDir = System.getProperty("user.dir");
			// 디렉토리 생성
			newDir = newDir + "/Destination_source" + "/" + sEJBName.toLowerCase() + "/META-INF/";
			File makeDir = new File(newDir);
			makeDir.mkdirs();
			
			//XML 문서 생성
			if(sProperty.equals("sb")) {
				GenerateStatelessEJBXML statelessEJBXML = 
					new GenerateStatelessEJBXML(this, newDir + "ejb-jar");
				statelessEJBXML.makeFile();
				
				GenerateStatelessWeblogicXML statelessWeblogicXML = 
					new GenerateStatelessWeblogicXML(this, newDir + "weblogic-ejb-jar");
				statelessWeblogicXML.makeFile();
			} else if(sProperty.equals("Entity")) {
				GenerateCMPEJBXML CMPEJBXML = 
					new GenerateCMPEJBXML(this, newDir + "ejb-jar");
				CMPEJBXML.makeFile();
				
				GenerateCMPWeblogicXML CMPWeblogicXML = 
					new GenerateCMPWeblogicXML(this, newDir + "weblogic-ejb-jar");
				CMPWeblogicXML.makeFile();
				
				GenerateCMPDBXML CMPDBXML = 
					new GenerateCMPDBXML(this, newDir + "weblogic-cmp-rdbms-jar");
				CMPDBXML.makeFile();
				
			}
			// The editor gets the same base names with .xml added. These two are added for every
			// property; the third is added only for Entity.
			editorPanel.addFileReaded(newDir + "ejb-jar.xml");
			editorPanel.addFileReaded(newDir + "weblogic-ejb-jar.xml");
			if(sProperty.equals("Entity"))
				editorPanel.addFileReaded(newDir + "weblogic-cmp-rdbms-jar.xml");
		}
	}
}
