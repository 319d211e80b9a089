/*
 * Swing panel that edits a Weblogic51DbmsBeanDescriptor: pool, table and schema names, the
 * field-to-column map and the finders. setDescriptor loads the descriptor into the text fields and
 * two tables, and edits then flow back: the text fields write on focus loss, and cell edits pass
 * through the nested TableModel.setValueAt into setTableData. Selecting a finder row shows that
 * finder in finderPanel. Finder rows are matched to the descriptor by position, so table order
 * must follow the descriptor's finder iterator. The handlers dereference descriptor, so one must
 * be set before the user edits anything.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51DbmsBeanDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51Finder;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Weblogic51DbmsConfigPanel extends JPanel
{
	boolean DEBUG = true;
	/**
	 * Prints debug text prefixed with the class name, e.g.
	 * "cobalt.deployment.ui.Weblogic51DbmsConfigPanel> msg", only while DEBUG is true.
	 */
	void info(String msg)
	{
		if( DEBUG )
			System.out.println( getClass().getName() + "> " + msg );
	}

	JTextField poolName = new JTextField();
	JLabel poolLabel = new JLabel();
	ButtonGroup resourceGrp = new ButtonGroup();
	JTextField tableName = new JTextField();
	JLabel tableLabel = new JLabel();
	JScrollPane fieldScrollPane = new JScrollPane();
	/**
	 * Column 0 holds the bean field name (read-only), column 1 the mapped table column (editable).
	 */
	TableModel fieldTableModel = new TableModel(this, new String[] { "Field Name", "Table Column"} );
	JTable fieldTable = new JTable( fieldTableModel );
	/**
	 * Holds one finder string per row, in the descriptor's finder iterator order.
	 */
	TableModel finderTableModel = new TableModel(this,  new String[]{ "Finder List" } );
	JScrollPane finderScrollPane = new JScrollPane();
	JTable finderTable = new JTable( finderTableModel );
	Weblogic51DbmsBeanDescriptor descriptor = null;
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	Weblogic51FinderPanel finderPanel = new Weblogic51FinderPanel();
	JTextField schemaName = new JTextField();
	JLabel schemaLabel = new JLabel();

	/**
	 * Table model that keeps column 0 read-only and sends every cell edit through
	 * owner.setTableData, so the descriptor is updated before the cell changes.
	 */
	static class TableModel extends DefaultTableModel
	{
		private final Weblogic51DbmsConfigPanel owner;

		public TableModel( Weblogic51DbmsConfigPanel panel, String[] names )
		{
			super( names, 0 );
			owner = panel;
		}

		public void clear()
		{
			// Removes rows from last to first so the remaining indexes don't shift while deleting.
			for( int i=(getRowCount()-1); i>=0; i-- )
				super.removeRow(i);
		}

		public boolean isCellEditable( int r, int c )
		{
			// Column 0 is the row key; since the finder table has only column 0, none of its cells
			// are editable.
			if( c == 0 )
				return false;
			else
				return true;
		}

		public Class getColumnClass( int c )
		{
			// The class comes from the value in row 0, e.g. String for field names.
			return getValueAt( 0, c ).getClass();
		}

		public void setValueAt( Object value, int r, int c )
		{
			// Passes the row's key from column 0, the old cell value and the new one; the cell
			// then stores whatever setTableData returns.
			super.setValueAt( owner.setTableData( this, String.valueOf( getValueAt( r, 0 ) ), getValueAt( r, c ), value ), r, c );
		}
	}

	public Weblogic51DbmsConfigPanel()
	{
		try
		{
			// If layout setup throws, the trace is printed and the panel stays partly built.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception
	{
		poolLabel.setPreferredSize(new Dimension(100, 18));
		poolLabel.setMinimumSize(new Dimension(100, 18));
		poolLabel.setText("Pool Name:");
		poolName.setPreferredSize(new Dimension(160, 22));
		// Losing focus commits the trimmed pool name to the descriptor.
		poolName.addFocusListener(
			new FocusAdapter() 
			{
				public void focusLost(FocusEvent e) 
				{
					poolName_focusLost(e);
				}
			});

		tableName.setPreferredSize(new Dimension(160, 22));
		tableName.addFocusListener(
			new FocusAdapter() 
			{
				public void focusLost(FocusEvent e) 
				{
					tableName_focusLost(e);
				}
			});

		tableLabel.setPreferredSize(new Dimension(100, 18));
		tableLabel.setMinimumSize(new Dimension(100, 18));
		tableLabel.setText("Table Name:");

		fieldScrollPane.setPreferredSize(new Dimension(270, 80));
		finderScrollPane.setPreferredSize(new Dimension(270, 80));
		
		// Each selection change, including a cleared selection, refreshes finderPanel.
		finderTable.getSelectionModel().addListSelectionListener(
			new ListSelectionListener() 
			{
				public void valueChanged(ListSelectionEvent e) 
				{
					finderTable_valueChanged(e);
				}
			});

		jLabel1.setText("Field Table");
		jLabel2.setText("Finder List");
		finderPanel.setPreferredSize(new Dimension(300, 210));
		schemaName.addFocusListener(
			new FocusAdapter() 
			{
				public void focusLost(FocusEvent e) 
				{
					schemaName_focusLost(e);
				}
			});

		schemaName.setPreferredSize(new Dimension(160, 22));
		schemaLabel.setText("Schema Name:");
		schemaLabel.setMinimumSize(new Dimension(100, 18));
		schemaLabel.setPreferredSize(new Dimension(100, 18));
		add(poolLabel, null);
		add(poolName, null);
		add(tableLabel, null);
		add(tableName, null);
		add(schemaLabel, null);
		add(schemaName, null);
		add(jLabel1, null);
		add(fieldScrollPane, null);
		add(jLabel2, null);
		fieldScrollPane.getViewport().add(fieldTable, null);
		add(finderScrollPane, null);
		finderScrollPane.getViewport().add(finderTable, null);
		add(finderPanel);
	}

	public void setDescriptor( Weblogic51DbmsBeanDescriptor descriptor )
	{
		// A null descriptor is stored, but the view is not refreshed, so the fields keep their
		// previous contents.
		this.descriptor = descriptor;

		if( descriptor != null )
			setDescriptorView();
	}

	/**
	 * 지정된  EjbDescriptor의 내용을 보여준다.
	 */
	void setDescriptorView()
	{
		poolName.setText( descriptor.getPoolName() );
		tableName.setText( descriptor.getTableName() );
		schemaName.setText( descriptor.getSchemaName() );

		// Clearing before refilling keeps repeated setDescriptor calls from duplicating rows.
		fieldTableModel.clear();
		Iterator iterator = descriptor.getFieldIterator();
		while( iterator.hasNext() )
		{
			Object field = iterator.next();
			fieldTableModel.addRow( new Object[]{ field, descriptor.getField(field) } );
		}

		finderTableModel.clear();
		iterator = descriptor.getFinderIterator();
		while( iterator.hasNext() )
		{
			Weblogic51Finder finder = (Weblogic51Finder)iterator.next();
			finderTableModel.addRow( new Object[]{ finder.getFinderString() } );
		}

		// After a reload no finder row is selected, so the finder editor is emptied.
		finderPanel.setDescriptor( null );
	}

	Object setTableData( TableModel tModel, String fName, Object dataValue, Object fValue )
	{
		// For the field table, the new column name is stored under the field name from column 0
		// and returned so the cell shows it.
		if( tModel == fieldTableModel )
		{
			descriptor.putField( fName, (String)fValue );
			return fValue;
		}

		// For the finder table, only Boolean values are accepted, and they set the selected
		// finder's update flag to "true" or "false"; any other value keeps the old cell value and
		// leaves the descriptor unchanged.
		if( !(fValue instanceof Boolean) )
			return dataValue;

		getFinderAt( finderTable.getSelectedRow() ).setUpdate( ((Boolean)fValue).toString()  );
		return fValue;
	}

	void finderTable_valueChanged(ListSelectionEvent e) 
	{
		// With no selection the row is -1, getFinderAt returns null, and finderPanel is cleared.
		Weblogic51Finder finder = getFinderAt( finderTable.getSelectedRow() );
		finderPanel.setDescriptor( finder );
	}

	Weblogic51Finder getFinderAt( int r )
	{
		// Steps the iterator r+1 times, e.g. r=2 returns the third finder; r=-1 skips the loop and
		// returns null.
		int i=0;
		Weblogic51Finder finder = null;
		for( Iterator iterator = descriptor.getFinderIterator(); i<=r; i++ )
		{
			finder = (Weblogic51Finder)iterator.next();
		}

		return finder;
	}

	void tableName_focusLost(FocusEvent e) 
	{
		// Unlike the pool and schema names, the table name is stored untrimmed.
		descriptor.setTableName( tableName.getText() );
	}

	void addFinderBtn_actionPerformed(ActionEvent e) 
	{
		// Every call creates a finder named "finder1", adds it to the descriptor and appends a
		// table row for it.
		Weblogic51Finder finder = new Weblogic51Finder();
		finder.setName("finder1");

		descriptor.putFinder( finder );
		finderTableModel.addRow( new Object[]{ finder.getName(), "PARAM", "QUERY", new Boolean(false) } );
	}

	void removeFinderBtn_actionPerformed(ActionEvent e) 
	{
		int r = finderTable.getSelectedRow();
		// The finder is looked up by position before removeRow, while table rows and descriptor
		// order still line up.
		Weblogic51Finder finder = getFinderAt(r);
		descriptor.removeFinder(finder);
		finderTableModel.removeRow(r);
	}

	void schemaName_focusLost(FocusEvent e) 
	{
		// The schema name is trimmed before storing, e.g. " dbo " becomes "dbo".
		descriptor.setSchemaName( schemaName.getText().trim() );
	}

	void poolName_focusLost(FocusEvent e) 
	{
		descriptor.setPoolName( poolName.getText().trim() );
	}
}
