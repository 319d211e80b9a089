/*
 * Builds an internal frame with three tabbed tables describing extracted entity beans: the bean
 * itself, its remote interface and its home interface. All three tables read parallel lists held
 * statically by EMetaforUI, taking row i from index i of each list, for rows 0 to size-1. The
 * Remote and Home tables copy their import column from the entity table's model rather than from
 * EMetaforUI. The constructor adds the finished frame to the given desktop, maximises it and shows
 * it.
 */
package ui;

import Database.DBConnection;

import extractor.classToEjb.classToEntity.EMetaforUI;
import extractor.classToEjb.classToEntity.EntityBeanInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class EntityInformation extends JInternalFrame {
	private MainPanel mainPanel;
	private JDesktopPane pnlDesk;
	private DBConnection dbCon;
	private JTable table_entity;
	private JTable table_remote;
	private JTable table_home;
	private TableModel model_entity;
	private TableModel model_remote;
	private TableModel model_home;
	private JTabbedPane tabPn = new JTabbedPane();
	private JPanel pnEntity, pnRemote, pnHome;

	EntityBeanInfo entityObj = null;

	/**
	 * Filled by getEntityPanel, whose table supplies the import column in the Remote and Home
	 * panels. getEntityPanel must therefore run before the other two.
	 */
	String pkgStr = "";
	/**
	 * Row count for all three tables. Every EMetaforUI list read below must hold at least this
	 * many entries, or get(i) throws.
	 */
	int size;

	public EntityInformation(MainPanel main, JDesktopPane dk, int size,
			DBConnection con) throws Exception {
		// The flags make the frame closable but not resizable, maximizable or iconifiable. The
		// constructor's throws clause covers setMaximum, which can raise PropertyVetoException.
		super("Entity Infromation", false, true, false, false);

		mainPanel = main;
		pnlDesk = dk;
		dbCon = con;

		setBackground(Color.lightGray);
		getContentPane().setLayout(new BorderLayout());
		setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(
				Color.black, 2)));

		// Order matters: getEntityPanel builds the import column for the two panels after it.
		this.size = size;
		pnEntity = getEntityPanel();
		pnRemote = getRemotePanel();
		pnHome = getHomePanel();

		tabPn.add(pnEntity, "Entity Bean");
		tabPn.add(pnRemote, "Remote Interface");
		tabPn.add(pnHome, "Home Interface");

		pnlDesk.add(this);

		getContentPane().add(tabPn);

		setMaximum(true);
		setVisible(true);
	}

	/* entity bean meta information 을 보여주기 위해 만들어진 pannel */
	public JPanel getEntityPanel() {
		pnEntity = new JPanel();
		pnEntity.setLayout(new BorderLayout());

		JLabel lblEntity = new JLabel("Entity Bean Meta Information",
				SwingConstants.CENTER);
		lblEntity.setFont(new Font("SansSerif", Font.PLAIN, 12));
		lblEntity.setForeground(Color.blue);
		lblEntity.setBorder(BorderFactory.createEmptyBorder());

		// One row per extracted entity bean. Used classes and the DB pool name are not collected
		// and show empty.
		String[][] entity = new String[size][9];
		Vector pkgTemp;
		for (int i = 0; i < entity.length; i++) {
			// Reset for each row, so after the loop the field holds only the last row's import
			// text.
			pkgStr = "";
			entity[i][0] = (String) EMetaforUI.pkgName.get(i);
			pkgTemp = (Vector) EMetaforUI.importedPkg.get(i);
			for (int j = 0; j < pkgTemp.size(); j++) {
				pkgStr = pkgStr + (String) pkgTemp.get(j) + ", ";
			}
			// Removes only the final character, the space, so the imports [java.util, javax.ejb]
			// give "java.util, javax.ejb,". An empty import list leaves an empty string and skips
			// the trim.
			if (pkgStr.length() > 0)
				pkgStr = pkgStr.substring(0, pkgStr.length() - 1);
			entity[i][1] = pkgStr;
			entity[i][2] = (String) EMetaforUI.ejbName.get(i);
			entity[i][3] = (String) EMetaforUI.beanName.get(i);
			entity[i][4] = (String) EMetaforUI.beanType.get(i);
			entity[i][6] = (String) EMetaforUI.txType.get(i);
			entity[i][7] = (String) EMetaforUI.pk.get(i);
		}

		String[] columnNames = { "package name", "import packages", "EJB name",
				"bean name", "bean type", "used classes", "transaction type",
				"primary key", "DB pool name" };
		// JTable takes its column count from columnNames, so all nine slots of each row are shown,
		// with the unfilled ones blank.
		table_entity = new JTable(entity, columnNames);
		table_entity.setBorder(BorderFactory.createEmptyBorder());
		table_entity.setFont(new Font("SansSerif", Font.PLAIN, 12));
		table_entity.getTableHeader()
				.setBackground(new Color(230, 240, 250));
		JScrollPane scroEntity = new JScrollPane(table_entity);
		table_entity.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table_entity.setRequestFocusEnabled(false);
		table_entity.setGridColor(new Color(200, 220, 250));

		pnEntity.add(BorderLayout.NORTH, lblEntity);
		pnEntity.add(BorderLayout.CENTER, scroEntity);

		return pnEntity;
	}

	/* remote interface information 을 보여주기 위해 만들어진 pannel */
	public JPanel getRemotePanel() {
		pnRemote = new JPanel();
		pnRemote.setLayout(new BorderLayout());

		JLabel lblRemote = new JLabel("Remote Interface Information",
				SwingConstants.CENTER);
		lblRemote.setFont(new Font("SansSerif", Font.PLAIN, 12));
		lblRemote.setForeground(Color.blue);
		lblRemote.setBorder(BorderFactory.createEmptyBorder());

		// Each row has seven slots but there are only five column names, so JTable shows slots 0
		// to 4 and the last two are never read.
		String[][] remote = new String[size][7];

		for (int i = 0; i < remote.length; i++) {
			remote[i][0] = (String) EMetaforUI.pkgName.get(i);
			remote[i][1] = (String) table_entity.getModel().getValueAt(i, 1);
			remote[i][2] = (String) EMetaforUI.ejbName.get(i);
			remote[i][3] = (String) EMetaforUI.remoteName.get(i);

			Vector methodVector = (Vector) EMetaforUI.methods.get(i);
			String methodStr = "";
			// Unlike the import text, the method list keeps its trailing separator: [create,
			// remove] gives "create, remove, ". An empty vector gives an empty string.
			for (int j = 0; j < methodVector.size(); j++) {
				methodStr += (String) methodVector.get(j) + ", ";
			}
			remote[i][4] = methodStr;
		}

		String[] columnNames = { "package name", "import packages", "EJB name",
				"remote name", "methods" };
		table_remote = new JTable(remote, columnNames);
		table_remote.setBorder(BorderFactory.createEmptyBorder());
		table_remote.setFont(new Font("SansSerif", Font.PLAIN, 12));
		table_remote.getTableHeader()
				.setBackground(new Color(230, 240, 250));
		JScrollPane scroRemote = new JScrollPane(table_remote);
		table_remote.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table_remote.setRequestFocusEnabled(false);
		table_remote.setGridColor(new Color(200, 220, 250));

		pnRemote.add(BorderLayout.NORTH, lblRemote);
		pnRemote.add(BorderLayout.CENTER, scroRemote);

		return pnRemote;
	}

	/* home interface information 을 보여주기 위해 만들어진 pannel */
	public JPanel getHomePanel() {
		pnHome = new JPanel();
		pnHome.setLayout(new BorderLayout());

		JLabel lblHome = new JLabel("Home Interface Information",
				SwingConstants.CENTER);
		lblHome.setFont(new Font("SansSerif", Font.PLAIN, 12));
		lblHome.setForeground(Color.blue);
		lblHome.setBorder(BorderFactory.createEmptyBorder());

		// Seven slots against six column names, so slot 6 is never shown.
		String[][] home = new String[size][7];
		for (int i = 0; i < home.length; i++) {

			home[i][0] = (String) EMetaforUI.pkgName.get(i);
			home[i][1] = (String) table_entity.getModel().getValueAt(i, 1);
			home[i][2] = (String) EMetaforUI.ejbName.get(i);
			home[i][3] = (String) EMetaforUI.homeName.get(i);
			home[i][4] = (String) EMetaforUI.remoteName.get(i);

			// An empty finder list fills the finder column of every row with an empty string.
			// Otherwise the list is read by index like the others and must have at least size
			// entries.
			if (!EMetaforUI.findermethods.isEmpty()) {
				Vector methodVector = (Vector) EMetaforUI.findermethods.get(i);
				String methodStr = "";
				for (int j = 0; j < methodVector.size(); j++) {
					methodStr += (String) methodVector.get(j) + ", ";
				}
				home[i][5] = methodStr;
			} else
				home[i][5] = "";
		}

		String[] columnNames = { "package name", "import packages", "EJB name",
				"home name", "remote name", "finder method" };
		table_home = new JTable(home, columnNames);
		table_home.setBorder(BorderFactory.createEmptyBorder());
		table_home.setFont(new Font("SansSerif", Font.PLAIN, 12));
		table_home.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane scroHome = new JScrollPane(table_home);
		table_home.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table_home.setRequestFocusEnabled(false);
		table_home.setGridColor(new Color(200, 220, 250));

		pnHome.add(BorderLayout.NORTH, lblHome);
		pnHome.add(BorderLayout.CENTER, scroHome);

		return pnHome;
	}

}
