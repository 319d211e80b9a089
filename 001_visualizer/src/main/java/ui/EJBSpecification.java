/*
 * A titled panel showing a name field above a "Method" grid backed by an EJBMethodTable model. The
 * constructor builds everything. pnlBody takes the given title, with the name row at its top and
 * the grid in its center. The grid starts as one row by three columns. The panel keeps no other
 * state, and nothing here reads the name field or fills the grid after construction.
 */
package ui;

import Database.EJBMethodTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class EJBSpecification extends JPanel {

	EJBMethodTable ejbMethodTable;
  //main panel
  JPanel pnlBody = new JPanel();

  //components in panel
  JPanel pnlName = new JPanel();
  JPanel pnlGrid = new JPanel();
  JLabel lblName = new JLabel("Name");
  
  JTextField txtName = new JTextField(28);

  TitledBorder titleBeanSpecification;
  TitledBorder titleBeanMethod;
  JTable grdMethod;


  //constructor
  public EJBSpecification(String title) {

    setLayout(new BorderLayout());
    
	//set control
	lblName.setFont(new Font("SansSerif",Font.PLAIN,12));
	lblName.setForeground(Color.black);
		
	//set bodyPanel
	titleBeanSpecification = new TitledBorder(BorderFactory.createEtchedBorder(), title);
	titleBeanSpecification.setTitleFont(new Font("SansSerif",Font.PLAIN,11));
	titleBeanSpecification.setTitleColor(Color.black);
	pnlBody.setBorder(titleBeanSpecification);
	pnlBody.setLayout(new BorderLayout());


	// Label and field sit at the left edge.
	pnlName.setLayout(new FlowLayout(FlowLayout.LEFT));
	pnlBody.add(pnlName, BorderLayout.NORTH);

  	pnlName.add(lblName);
  	pnlName.add(txtName);


	//set method grid panel
	titleBeanMethod = new TitledBorder(BorderFactory.createEtchedBorder(), "Method");
	titleBeanMethod.setTitleFont(new Font("SansSerif",Font.PLAIN,11));
	titleBeanMethod.setTitleColor(Color.black);
	pnlGrid.setBorder(titleBeanMethod);
	pnlGrid.setLayout(new BorderLayout());
	pnlBody.add(pnlGrid, BorderLayout.CENTER);

	//for TableModel
	ejbMethodTable = new EJBMethodTable(1,3);
	String format = " |^Operation |^Return Type |^Parameter ";

	// The counts are set again after the constructor arguments (1 row, 3 columns) and before the
	// format string; they match the three headings named in format.
	ejbMethodTable.setColCount(3);
	ejbMethodTable.setRowCount(1);
	ejbMethodTable.setFormatString(format);
	ejbMethodTable.setName("EJBMethodTable");

	//set JTable
	grdMethod = new JTable(ejbMethodTable);
	grdMethod.setName("grdMethod");

	// set style
	
	grdMethod.setGridColor(new Color(200, 220, 250));	
	// Header and grid lines are light blue, and the empty border drops the table's own outline
	// inside the scroll pane.
	grdMethod.getTableHeader().setBackground(new Color(230, 240, 250));	
	grdMethod.setBorder( BorderFactory.createEmptyBorder());
 	grdMethod.setFont(new Font("SansSerif", Font.PLAIN, 12));

	// The JScrollPane is what makes the column header appear, because JTable places its header in
	// an enclosing scroll pane.
	pnlGrid.add(new JScrollPane(grdMethod), BorderLayout.CENTER);

	//add JPanel
	add(pnlBody);

  }

}
