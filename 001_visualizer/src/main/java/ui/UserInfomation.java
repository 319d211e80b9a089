/*
 * Builds and shows a modal user-management dialog with a title bar, a row of four buttons, a
 * single-selection table backed by MyTableModel, and a form of text fields plus an admin checkbox.
 * Selecting a table row copies that row's five columns into the form, so the table is the source
 * and the form is the editor. Every button press reaches actionPerformed, which compares the event
 * source with each button. The dialog is modal and the constructor ends with setVisible(true), so
 * construction blocks the caller until the dialog is closed.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UserInfomation extends JDialog implements ActionListener
{
	/**
	 * Icons are loaded by file name, resolved against the process working directory rather than
	 * the classpath, so the images appear only when the image folder is reachable from where the
	 * program is launched.
	 */
	public static final ImageIcon ICON_CLR = new ImageIcon("image/UserInfo/cut.gif");
	public static final ImageIcon ICON_SAVE = new ImageIcon("image/UserInfo/save.gif");
	public static final ImageIcon ICON_DEL = new ImageIcon("image/UserInfo/Delete24.gif");
	public static final ImageIcon ICON_CLS = new ImageIcon("image/UserInfo/edit_redo.gif");

	private JLabel lblProg = new JLabel("Program User Management");
	private JLabel lblUserId = new JLabel("User ID");
	private JLabel lblUserName = new JLabel("User Name");
	private JLabel lblPasswd = new JLabel("Password");
	private JLabel lblDesc = new JLabel("Description");
	private JButton btnClr = new JButton("Clear",ICON_CLR);
	private JButton btnSav = new JButton("Save",ICON_SAVE);
	private JButton btnDel = new JButton("Delete",ICON_DEL);
	private JButton btnCls = new JButton("Close",ICON_CLS);
	private JTextField tfUserId = new JTextField(10);
	private JTextField tfUserName = new JTextField(10);
	private JTextField tfPasswd = new JTextField(10);
	private JTextField tfDesc = new JTextField(10);
	private JCheckBox ckAdmin = new JCheckBox("Administrator Check",true);
	private JTable table = null;
	private JPanel pn = new JPanel();
	private JPanel pn1 = new JPanel();
	private JPanel pn2 = new JPanel();
	private JPanel pn3 = new JPanel();
	public static final ImageIcon tableIcon = new ImageIcon("image/UserInfo/cut.gif");
	private JButton lblIcon = new JButton(tableIcon);
	
	private MyTableModel model = null;

	/**
	 * The parent frame owns the dialog and the true flag makes it modal; every component is then
	 * placed with absolute bounds, so a size change must be carried through the stacked offsets
	 * below.
	 */
	public UserInfomation(JFrame parent)
	{
		super(parent, "User Manager", true);
		model = new MyTableModel();
		lblProg.setFont(new Font("SansSerif",Font.BOLD,16));
		lblProg.setForeground(Color.black);
		lblProg.setBorder(BorderFactory.createEtchedBorder());
		lblUserId.setFont(new Font("SansSerif",Font.PLAIN,11));
		lblUserId.setForeground(Color.black);
		lblUserName.setFont(new Font("SansSerif",Font.PLAIN,11));
		lblUserName.setForeground(Color.black);
		lblPasswd.setFont(new Font("SansSerif",Font.PLAIN,11));
		lblPasswd.setForeground(Color.black);
		lblDesc.setFont(new Font("SansSerif",Font.PLAIN,11));
		lblDesc.setForeground(Color.black);
		ckAdmin.setFont(new Font("SansSerif",Font.PLAIN,11));
		ckAdmin.setForeground(Color.black);
		btnClr.setFont(new Font("SansSerif",Font.PLAIN,11));
		btnClr.setForeground(Color.black);
		btnSav.setFont(new Font("SansSerif",Font.PLAIN,11));
		btnSav.setForeground(Color.black);
		btnDel.setFont(new Font("SansSerif",Font.PLAIN,11));
		btnDel.setForeground(Color.black);
		btnCls.setFont(new Font("SansSerif",Font.PLAIN,11));
		btnCls.setForeground(Color.black);
		
		// With a null layout each child needs explicit bounds; a child added without setBounds
		// stays zero-sized and is not seen.
		getContentPane().setLayout(null);
		btnClr.addActionListener(this);
		btnSav.addActionListener(this);
		btnDel.addActionListener(this);
		btnCls.addActionListener(this);
		// Sections stack vertically at x=5, each 495 wide: title 5–35, buttons 35–65, table
		// 65–230, form 230–330, each starting where the previous one ends.
		lblProg.setBounds(new Rectangle(5, 5, 495, 30));
		lblProg.setBackground(Color.white);
		lblProg.setBorder(BorderFactory.createEtchedBorder());
		pn1.setLayout(null);
		pn1.setBounds(new Rectangle(5, 35, 495, 30));
		pn1.setBorder(BorderFactory.createEtchedBorder());
		// Four 120-wide buttons sit edge to edge at x 7, 127, 247 and 367, ending at 487 inside
		// the 495-wide bar.
		btnClr.setBounds(new Rectangle(7, 5, 120, 20));
		pn1.add(btnClr);
		btnSav.setBounds(new Rectangle(127, 5, 120, 20));
		pn1.add(btnSav);
		btnDel.setBounds(new Rectangle(247, 5, 120, 20));
		pn1.add(btnDel);
		btnCls.setBounds(new Rectangle(367, 5, 120, 20));
		pn1.add(btnCls);
		table = new JTable(model);
		table.getTableHeader().setBackground(new Color(230,240,250));
		// Single selection keeps getMinSelectionIndex in the listener equal to the one selected
		// row.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		//Ask to be notified of selection changes.
		ListSelectionModel rowSM = table.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {

		  public void valueChanged(ListSelectionEvent e) {
		    ListSelectionModel lsm =
		      (ListSelectionModel)e.getSource();
		    // Clearing the selection also fires this listener; the empty check leaves the form as
		    // it is in that case.
		    if (!lsm.isSelectionEmpty()) {
		      int selectedRow = lsm.getMinSelectionIndex();
		      // Model column order differs from form order: 0 is the user name, 1 the ID, 2 the
		      // password, 3 the admin flag and 4 the description. Each cell is cast to String, so
		      // these columns must hold strings.
		      String user_status = (String)model.getValueAt(selectedRow,3);
		      tfUserName.setText((String)model.getValueAt(selectedRow,0));
		      tfUserId.setText((String)model.getValueAt(selectedRow,1));
		      tfPasswd.setText((String)model.getValueAt(selectedRow,2));
		      // Only "Y" and "N" change the checkbox; any other flag value leaves it as the
		      // previous row set it.
		      if (user_status.equals("Y")) ckAdmin.setSelected(true);
		      else if (user_status.equals("N")) ckAdmin.setSelected(false);
		      tfDesc.setText((String)model.getValueAt(selectedRow,4));
		    }
		  }

		});
		model.setupSportColumn
			(table.getColumnModel().getColumn(0));
		table.setGridColor(new Color(200,220,250));
		pn2.setLayout(new BorderLayout());
		pn2.setBounds(new Rectangle(5, 65, 495, 165));
		pn2.add(new JScrollPane(table));
		pn2.setBorder(BorderFactory.createEtchedBorder());
		pn3.setBounds(new Rectangle(5, 230, 495, 100));
		pn3.setLayout(null);
		pn3.setBorder(BorderFactory.createEtchedBorder());
		lblUserId.setBounds(new Rectangle(15, 10, 60, 20));
		pn3.add(lblUserId);
		tfUserId.setBounds(new Rectangle(75, 10, 140, 20));
		pn3.add(tfUserId);
		lblUserName.setBounds(new Rectangle(280, 10, 60, 20));
		pn3.add(lblUserName);
		tfUserName.setBounds(new Rectangle(340, 10, 140, 20));
		pn3.add(tfUserName);
		lblPasswd.setBounds(new Rectangle(15, 40, 60, 20));
		pn3.add(lblPasswd);
		tfPasswd.setBounds(new Rectangle(75, 40, 140, 20));
		pn3.add(tfPasswd);
		ckAdmin.setBounds(new Rectangle(280, 40, 150, 20));
		pn3.add(ckAdmin);
		lblDesc.setBounds(new Rectangle(15, 70, 60, 20));
		pn3.add(lblDesc);
		tfDesc.setBounds(new Rectangle(75, 70, 405, 20));
		pn3.add(tfDesc);
		getContentPane().add(lblProg);
		getContentPane().add(pn1);
		getContentPane().add(pn2);
		getContentPane().add(pn3);
		// 513x362 leaves room for the window frame around content that reaches x=500 and y=330.
		setSize(513,362);
		// Offsets the dialog 300 right and 200 down from its current location; nothing here
		// positions it relative to the parent frame.
		setLocation(getX() + 300, getY() + 200);
		// On a modal dialog this call blocks until the dialog is hidden, so the constructor
		// returns only after the dialog is closed.
		setVisible(true);
	}

	/**
	 * Blanks only the four text fields; the admin checkbox and the table selection keep their
	 * state.
	 */
	public void clearTF()
	{
		tfUserId.setText("");
		tfUserName.setText("");
		tfPasswd.setText("");
		tfDesc.setText("");
	}
	
	/**
	 * Dispatches by comparing the event source with each button field, so only the four buttons
	 * registered in the constructor reach a branch.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == btnClr) {
			clearTF();
		} else if (ae.getSource() == btnSav) {

		} else if (ae.getSource() == btnDel) {

		} else if (ae.getSource() == btnCls) {
			// Hiding ends the modal wait in the constructor's caller, and dispose then releases
			// the window's native resources.
			setVisible(false);
			dispose();
		}
	}
}
