package ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Menu whose two items both build an Inventory inside pnlDesk, passing 0 for Registration and 1
 * for Metrics.
 */
public class InventoryMenu extends JMenu{
	
	public MainPanel mainPanel;
	JDesktopPane pnlDesk;
	JInternalFrame interFrameInventory; // internal frame
	TreePanel treePanel;
	TreeEJBName ejbNameTree;
	
	//=========================================
	// 1. Constructor
	//=========================================	
	public InventoryMenu() {
	}
	//=========================================
	// 2. Constructor - parameter
	//=========================================	
	public InventoryMenu(MainPanel mainPanel, JDesktopPane pnlDesk, String title, TreePanel treePanel,TreeEJBName ejbNameTree) {
		
		super(title);
		setFont(new Font("SansSerif" , Font.PLAIN , 11)); //초기 설정형식 
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		this.treePanel = treePanel;
		this.ejbNameTree = ejbNameTree; 
		
		drawMenuItems();
	}
	//=========================================
	// 3. init JMenuItem
	//=========================================	
	private void drawMenuItems() {
			
		MenuActionListener listener = new MenuActionListener();
		
		JMenuItem insRegistration = new JMenuItem("Program Registration"); 
		insRegistration.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insRegistration.setActionCommand("Registration");

		JMenuItem insMetrics = new JMenuItem("View metrics"); 
		insMetrics.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insMetrics.setActionCommand("Metrics");
		// A disabled item fires neither on click nor through its F6 accelerator, so the Metrics
		// branch below is not reached from this menu.
		insMetrics.setEnabled(false);
		
		insRegistration.addActionListener(listener);
		insMetrics.addActionListener(listener);
		
		add(insRegistration);
		//Program Registration  F2 숏컷키 주기 
        insRegistration.setAccelerator(
                KeyStroke.getKeyStroke("F2"));
		
		addSeparator();
		add(insMetrics);
		insMetrics.setAccelerator(
                KeyStroke.getKeyStroke("F6"));
	}
	
	//=========================================
	// Inner class - MenuActionListener
	//=========================================
	public class MenuActionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			
			// using Program Registration
			// 4-1. Program Registration
			if (event.getActionCommand().equals("Registration")){
				// Unlike the Metrics branch, existing desk children are kept here; only the layout
				// is reset before the Inventory is built.
				InventoryMenu.this.pnlDesk.setLayout(new BorderLayout());
				//new Inventory(...) 하면 자동으로 Inventory의 유참 대표 Constructor가 호출된다.
				new Inventory(mainPanel, pnlDesk, 0,treePanel,ejbNameTree);
				// The desk's children may have changed after it was shown, so it is repainted
				// explicitly.
				InventoryMenu.this.pnlDesk.repaint(); // pnlDesk에 zeroINventory페지를 꼭 새로 고침 시켜줌(reflash)
			}		

			// 4-2. View metrics
			else if (event.getActionCommand().equals("Metrics")){
				// Clears the desk first so the new Inventory is the only child under the fresh
				// BorderLayout.
				InventoryMenu.this.pnlDesk.removeAll(); // pnlDesk에 붙어 있던 자식들 객체를 전부 없에버린다. 
				InventoryMenu.this.pnlDesk.setLayout(new BorderLayout());
				//new Inventory(...) 하면 자동으로 Inventory의 유참 대표 Constructor가 호출된다.
				new Inventory(mainPanel, pnlDesk, 1,treePanel,ejbNameTree).viewMetrics();
				InventoryMenu.this.pnlDesk.repaint(); // pnlDesk에 zeroINventory페지를 꼭 새로 고침 시켜줌(reflash) 
			}
		}
	}
}
