/*
 * Builds the analysis window: an internal frame on the desktop pane with tabs for registering a
 * source directory, viewing per-class metrics, and browsing grids read from the analysis database.
 * Choosing a directory walks it recursively into parallel name and path vectors plus the
 * fileAndPath map, and these fill the registration grid. The Parsing command then runs
 * ServletParser on the same directory and reads its static class list three times: for a text
 * dump, for the project file list and for the metrics tree. It then starts MainParser behind a
 * progress bar. Each grid method builds a fresh table model, swaps it into a shared panel and
 * reloads its rows from the database.
 */
package ui;

import Database.ClassTable;
import Database.DatabaseHTML;
import Database.DatabaseJava;
import Database.DatabaseSQL;
import Database.DatabaseServlet;
import Database.FunctionTable;
import Database.GVariableTable;
import Database.JavaFileTable;
import Database.JavaSourceFileTable;
import Database.LVariableTable;
import Database.LogicTable;
import Database.MethodTable;
import Database.ObjectTable;
import Database.ParsingTable;
import Database.SQLTable;
import Database.ScreenTable;
import Database.ServletTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.AttributeInfoNode;
import parser.ServletParser.library.AttributeList;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.MethodList;
import parser.ServletParser.library.MetricsData;
import parser.ServletParser.library.SQLInfo;
import parser.ServletParser.library.SQLInfoList;
import parser.ServletParser.library.SQLTableInfo;
import parser.ServletParser.library.SQLTableInfoList;
import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StrRelation;
import parser.ServletParser.library.StringList;
import parser.mainParser.MainParser;

import reflect.project.ProjectManager;

/**
 * Serves as the ActionListener for every button, toggle and menu item it registers, choosing the
 * work by action command. The visible interface lives in interFrameInventory on pnlDesk; the
 * JFrame itself only receives a title and a font here.
 */
public class Inventory extends JFrame implements ActionListener {
	// DB //
	public DatabaseJava dbJava;
	public DatabaseServlet dbServlet;
	public DatabaseSQL dbSQL;
	public DatabaseHTML dbHTML;
	JavaSourceFileTable fileSourceTable;
	ParsingTable fileParsingTable;
	JavaFileTable fileTable;
	/**
	 * These models are replaced by new instances each time their show method runs, so each field
	 * refers to the grid most recently built, not to one fixed model.
	 */
	ClassTable classTable;
	MethodTable methodTable;
	ObjectTable objectTable;
	GVariableTable gVariableTable;
	LVariableTable lVariableTable;
	ServletTable servletTable;
	FunctionTable functionTable;
	/**
	 * The four SQL models all display in pnlselectModel, and each show method clears that panel
	 * first, so only the model shown last is visible.
	 */
	SQLTable selectModel, insertModel, deleteModel, updateModel;
	ScreenTable screenTable;
	LogicTable logicTable;
	
	/**
	 * Overwritten by JavaFileFilter.accept with the lower-cased name of the last file it tested.
	 */
	String fileName;
	File[] selectedFile = null;
	int count;
	MainPanel mainPanel;
	JDesktopPane pnlDesk;
	JInternalFrame interFrameInventory;
	/**
	 * Chooses the top-level tab selected when the frame opens; only 0, 1 and 2 are acted on, and
	 * any other value leaves the tab pane's default.
	 */
	int iTabIndex;
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JTabbedPane InventoryTab = new JTabbedPane();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlRegistration = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlParsing = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlResult = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JButton btnDirectorySelection = new JButton();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlRegiTitle = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlRegiTitle2 = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JLabel lblDirectory = new JLabel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	static JTextField txtDirectory = new JTextField();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JTable grdMaster;
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlParsingTitle = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JButton btnParsing = new JButton();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JTable grdProgram = new JTable();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JTabbedPane InventoryResultTab = new JTabbedPane(JTabbedPane.BOTTOM);
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlSheetRegister = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlSheetParsing = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlSheetInventory = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlJava = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlSQL = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JPanel pnlInventoryInformation = new JPanel();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JTabbedPane InventoryInformationTab = new JTabbedPane();
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected JTable grdJava;
	String[][] dataRegister = null;
	/**
	 * Container into which the Java grids and the screen grid replace one another; every show
	 * method for those grids starts with removeAll on it.
	 */
	JPanel pnlJavaTable;
	/**
	 * Hosts pnButton in the north and exactly one SQL grid in the center, rebuilt by each SQL show
	 * method.
	 */
	JPanel pnlselectModel;
	/**
	 * Holds the four SQL toggle buttons; each SQL show method adds it back to the north, because
	 * removeAll on pnlselectModel detaches it.
	 */
	JPanel pnButton=new JPanel();
	/**
	 * Shared scroll pane for the class, method, object and variable grids; the other show methods
	 * use a local scroll pane of the same name.
	 */
	JScrollPane jp;

	/**
	 * Right-click menu for grdMaster, shown by PopupListener at the mouse position.
	 */
	JPopupMenu popup;

	int m_min = 0;
	int m_max = 100;
	int m_counter = 0;

	/**
	 * Makes the four SQL toggles mutually exclusive, so at most one stays pressed at a time.
	 */
	private ButtonGroup btnGrp = new ButtonGroup();
	private JToggleButton btnSelect = new JToggleButton("SELECT");
	private JToggleButton btnInsert = new JToggleButton("INSERT");
	private JToggleButton btnDelete = new JToggleButton("DELETE");
	private JToggleButton btnUpdate = new JToggleButton("UPDATE");

	/**
	 * Full path from column 1 of the selected registration row; the selection listener sets it,
	 * and the SourceView command recomputes it from the current row before use.
	 */
	private String selectedCell;
	
	//To add the components in the File Explore in the Main Screen 
	private TreePanel treePanel;
	private TreeEJBName ejbNameTree;
	/**
	 * servletFiles and javaFiles are replaced with new vectors on each parse, so they list only
	 * file names from the latest ServletParser run.
	 */
	private Vector servletFiles;
	private Vector javaFiles;

	/**
	 * Writes a text dump of ServletParser.AllClassInfo to traverse_example.txt. It starts with the
	 * instantiation pairs, then for each class writes its names, HTML files, SQL queries, 47
	 * metrics, attributes and methods. It reads static parser results, so it is only meaningful
	 * after ServletParser.Run, and it returns early with a message when the list is null.
	 */
	private void printTraverseExample() {
		ClassInfoNodeList pCIList = ServletParser.AllClassInfo;

		if (pCIList == null) {
			System.err.println("Parsing fails.");
			return;
		}

		try {
			// A relative name, so the file is created or truncated in the process's working
			// directory on every parse.
			FileWriter fw = new FileWriter("traverse_example.txt");
			StrRelation relList = ServletParser.getInstantiations();
			StrRelItem temp = relList.getFirst();

			// The relation is walked with its getFirst/getNext cursor; getNext returning null ends
			// the loop.
			while (temp != null) {
				fw.write(temp.first() + " instantiates " + temp.second()
						+ "\r\n");
				temp = relList.getNext();
			}

			// Classes are walked with the list's getFirst/getNext cursor, so every path through
			// the loop body must call getNext once or the same element repeats forever; the skip
			// branch below does this before continue.
			Object obj = pCIList.getFirst();
			while (obj != null) {
				ClassInfoNode cinPtr;

				// Compares the exact runtime class name, so any entry whose class is not exactly
				// ClassInfoNode, subclasses included, is skipped rather than cast.
				if (obj.getClass().getName().equals(
						"parser.ServletParser.library.ClassInfoNode") == false) {
					// ClassInfoNode가 아닌 항목은 건너뛴다.

					obj = pCIList.getNext();
					continue;
				}

				cinPtr = (ClassInfoNode) obj;

				fw.write("---------------------------------\r\n");
				if (cinPtr.servletFlag() == true) {
					fw.write("Servlet: " + cinPtr.className() + "\r\n");
				} else {
					fw.write("Class: " + cinPtr.className() + "\r\n");
				}

				fw.write("+ file name: " + cinPtr.fileName() + "\r\n");

				// Classes with an empty package name get no full-name or package lines.
				if (cinPtr.packageName().length() > 0) {
					fw.write("+ full name: " + cinPtr.fullClassName() + "\r\n");
					fw.write("+ package name: " + cinPtr.packageName() + "\r\n");
				}

				if (cinPtr.htmlList.nOfList() > 0) {
					fw
							.write("+ HTML file names referenced by this class: ");
					StringList strList = cinPtr.htmlList;
					String strPtr;

					// Each name is written, the cursor advances, and a separator follows only if
					// another name came back, so two names print as "a.html, b.html" with no
					// trailing comma.
					strPtr = strList.getFirst();
					while (strPtr != null) {
						fw.write(strPtr);

						strPtr = strList.getNext();

						if (strPtr != null) {
							fw.write(", ");
						}
					}

					fw.write("\r\n");
				}

				// Print output HTML files produced by this class
				if (cinPtr.htmlOutputFullFileNameList.nOfList() > 0) {
					fw.write("+ HTML file names generated by this class: ");
					StringList strList = cinPtr.htmlOutputFullFileNameList;
					String strPtr;

					// Same join pattern as above, here over the HTML files this class writes out.
					strPtr = strList.getFirst();
					while (strPtr != null) {
						fw.write(strPtr);

						strPtr = strList.getNext();

						if (strPtr != null) {
							fw.write(", ");
						}
					}

					fw.write("\r\n");
				}

				// Print SQL queries used globally in this class
				if (cinPtr.sqlList.nOfList() > 0) {
					fw
							.write("+ SQL queries used by this Servlet : SQL 쿼리의 파싱 결과는 멤버 함수 별로 보여주겠음 "
									+ "\r\n");
					// Class-level queries print only their full text; the detailed breakdown is
					// given per method further down.
					SQLInfoList sqlList = cinPtr.sqlList;
					SQLInfo sqlPtr = sqlList.getFirst();

					while (sqlPtr != null) {
						fw.write(sqlPtr.queryFullString + "\r\n");

						sqlPtr = sqlList.getNext();
					}

				}

				// A fresh MetricsData is made and filled by collectMetricsData for each class;
				// getMetricsData is then read with the MetricsData index constants.
				MetricsData metric = new MetricsData(cinPtr.className(),
						cinPtr);
				cinPtr.collectMetricsData(metric);

				fw.write("+ Metrics information for this class:\r\n");
				// The labels are numbered 0 to 46 in the same order as the label array in
				// viewMetrics, so a metric added or moved here must be changed there too.
				fw.write("\t0:  Lines Of Code: "
						+ metric.getMetricsData(MetricsData.Iloc) + "\r\n");
				fw.write("\t1:  Number Of Attributes: "
						+ metric.getMetricsData(MetricsData.Inoa) + "\r\n");
				fw.write("\t2:  Number Of Classes: "
						+ metric.getMetricsData(MetricsData.Inoc) + "\r\n");
				fw.write("\t3:  Number Of Constructors: "
						+ metric.getMetricsData(MetricsData.Inocon) + "\r\n");
				fw.write("\t4:  Number Of Import Statements: "
						+ metric.getMetricsData(MetricsData.Inois) + "\r\n");
				fw.write("\t5:  Number Of Members: "
						+ metric.getMetricsData(MetricsData.Inom) + "\r\n");
				fw.write("\t6:  Number Of Operations: "
						+ metric.getMetricsData(MetricsData.Inoo) + "\r\n");
				fw.write("\t7:  Lack Of Cohesion Of Methods 1: "
						+ metric.getMetricsData(MetricsData.Ilocom1) + "\r\n");
				fw.write("\t8:  Lack Of Cohesion Of Methods 2: "
						+ metric.getMetricsData(MetricsData.Ilocom2) + "\r\n");
				fw.write("\t9:  Lack Of Cohesion Of Methods 3: "
						+ metric.getMetricsData(MetricsData.Ilocom3) + "\r\n");
				fw.write("\t10: Attribute Complexity: "
						+ metric.getMetricsData(MetricsData.Iac) + "\r\n");
				fw.write("\t11: Cyclomatic Complexity: "
						+ metric.getMetricsData(MetricsData.Icc) + "\r\n");
				fw.write("\t12: Number Of Remote Methods: "
						+ metric.getMetricsData(MetricsData.Inorm) + "\r\n");
				fw.write("\t13: Response For Class: "
						+ metric.getMetricsData(MetricsData.Irfc) + "\r\n");
				fw.write("\t14: Weighted Methods Per Class 1: "
						+ metric.getMetricsData(MetricsData.Iwmpc1) + "\r\n");
				fw.write("\t15: Weighted Methods Per Class 2: "
						+ metric.getMetricsData(MetricsData.Iwmpc2) + "\r\n");
				fw.write("\t16: Coupling Between Objects: "
						+ metric.getMetricsData(MetricsData.Icbo) + "\r\n");
				fw.write("\t17: Coupling Factor: "
						+ metric.getMetricsData(MetricsData.Icf) + "\r\n");
				fw.write("\t18: Data Abstraction Coupling: "
						+ metric.getMetricsData(MetricsData.Idac) + "\r\n");
				fw.write("\t19: FanOut: "
						+ metric.getMetricsData(MetricsData.Ifo) + "\r\n");
				fw.write("\t20: Halstead Difficulty: "
						+ metric.getMetricsData(MetricsData.Ihdiff) + "\r\n");
				fw.write("\t21: Halstead Effort: "
						+ metric.getMetricsData(MetricsData.Iheff) + "\r\n");
				fw.write("\t22: Halstead Program Length: "
						+ metric.getMetricsData(MetricsData.Ihplen) + "\r\n");
				fw.write("\t23: Halstead Program Vocabulary: "
						+ metric.getMetricsData(MetricsData.Ihpvoc) + "\r\n");
				fw.write("\t24: Halstead Program Volumn: "
						+ metric.getMetricsData(MetricsData.Ihpvol) + "\r\n");
				fw.write("\t25: Number of Operands: "
						+ metric.getMetricsData(MetricsData.Inoprnd) + "\r\n");
				fw.write("\t26: Number of Operators: "
						+ metric.getMetricsData(MetricsData.Inoprtr) + "\r\n");
				fw.write("\t27: Number of Unique Operands: "
						+ metric.getMetricsData(MetricsData.Inuoprnd) + "\r\n");
				fw.write("\t28: Number of Unique Operators: "
						+ metric.getMetricsData(MetricsData.Inuoprtr) + "\r\n");
				fw.write("\t29: Attribute Hiding Factor: "
						+ metric.getMetricsData(MetricsData.Iahf) + "\r\n");
				fw.write("\t30: Method Hiding Factor: "
						+ metric.getMetricsData(MetricsData.Imhf) + "\r\n");
				fw.write("\t31: Attribute Inheritance Factor: "
						+ metric.getMetricsData(MetricsData.Iaif) + "\r\n");
				fw.write("\t32: Depth Of Inheritance Hierarchy: "
						+ metric.getMetricsData(MetricsData.Idoih) + "\r\n");
				fw.write("\t33: Method Inheritance Factor: "
						+ metric.getMetricsData(MetricsData.Imif) + "\r\n");
				fw.write("\t34: Number Of Child Classes: "
						+ metric.getMetricsData(MetricsData.Inocc) + "\r\n");
				fw.write("\t35: Maximum Number Of Levels: "
						+ metric.getMetricsData(MetricsData.Imnol) + "\r\n");
				fw.write("\t36: Maximum Number Of Parameters: "
						+ metric.getMetricsData(MetricsData.Imnop) + "\r\n");
				fw.write("\t37: Maximum Size Of Operation: "
						+ metric.getMetricsData(MetricsData.Imsoo) + "\r\n");
				fw.write("\t38: Number Of Added Methods: "
						+ metric.getMetricsData(MetricsData.Inoam) + "\r\n");
				fw.write("\t39: Number Of Overridden Methods: "
						+ metric.getMetricsData(MetricsData.Inoom) + "\r\n");
				fw.write("\t40: Polymorphism Factor: "
						+ metric.getMetricsData(MetricsData.Ipf) + "\r\n");
				fw.write("\t41: Comment Ratio: "
						+ metric.getMetricsData(MetricsData.Icr) + "\r\n");
				fw.write("\t42: Percentage of Package Members: "
						+ metric.getMetricsData(MetricsData.Ippkgm) + "\r\n");
				fw.write("\t43: Percentage of Private Members: "
						+ metric.getMetricsData(MetricsData.Ipprivm) + "\r\n");
				fw.write("\t44: Percentage of protected Members: "
						+ metric.getMetricsData(MetricsData.Ipprotm) + "\r\n");
				fw.write("\t45: Percentage of public Members: "
						+ metric.getMetricsData(MetricsData.Ippubm) + "\r\n");
				fw.write("\t46: True Comment Ratio: "
						+ metric.getMetricsData(MetricsData.Itcr) + "\r\n");

				fw.write("+ Data Members:" + "\r\n");
				// Each data member is written as one tab-indented line using its getJavaString
				// form.
				AttributeList attrList = cinPtr.getAttributes();

				AttributeInfoNode attrPtr = attrList.getFirst();

				while (attrPtr != null) {
					fw.write("\t" + attrPtr.getJavaString() + "\r\n");
					attrPtr = attrList.getNext();
				}

				fw.write("+ Member Functions:" + "\r\n");
				MethodList methList = cinPtr.getMethods();
				MethodInfoNode methPtr = methList.getFirst();

				while (methPtr != null) {
					fw.write("\t" + methPtr.getJavaString() + "\r\n");

					// An empty htmlFileName means the method writes no HTML file, so the line is
					// left out.
					if (methPtr.htmlFileName.length() > 0) {
						fw.write("\t+ HTML output file name: "
								+ methPtr.htmlFileName + "\r\n");
					}

					// The captured HTML lines are written between start and end markers, each
					// indented by two tabs.
					if (methPtr.htmlText.nOfList() > 0) {
						fw.write("\t===== HTML 내용 시작 =====\r\n");
						StringList strList = methPtr.htmlText;
						String strPtr = strList.getFirst();

						while (strPtr != null) {
							fw.write("\t\t" + strPtr + "\r\n");
							strPtr = strList.getNext();
						}

						fw.write("\t===== HTML 내용 끝 =======\r\n");
					}

					if (methPtr.sqlList.nOfList() > 0) {
						fw.write("\t+++++ Query들 내용 시작 +++++\r\n");

						SQLInfoList sqlList = methPtr.sqlList;
						SQLInfo sqlPtr = sqlList.getFirst();

						while (sqlPtr != null) {
							fw.write("\t\tSQL input: " + sqlPtr.queryFullString
									+ "\r\n");

							// A query flagged with a syntax error is still printed, with whatever
							// table and field data was recovered.
							if (sqlPtr.syntaxError == true) {
								fw
										.write("\t\t!!!! 이 쿼리 파싱 시에 syntax error 가 발생하여 완전히 처리하지는 못했음"
												+ "\r\n");
							}

							// One prefix is chosen by queryType; a value matching none of the four
							// constants writes no prefix, but the query-name line below is still
							// written.
							if (sqlPtr.queryType == SQLInfo.SELECT) {
								fw
										.write("\t\t이 쿼리는 SELECT 문 입니다. 그리고 쿼리 이름은 ");
							} else if (sqlPtr.queryType == SQLInfo.INSERT) {
								fw
										.write("\t\t이 쿼리는 INSERT 문 입니다. 그리고 쿼리 이름은 ");
							} else if (sqlPtr.queryType == SQLInfo.DELETE) {
								fw
										.write("\t\t이 쿼리는 DELETE 문 입니다. 그리고 쿼리 이름은 ");
							} else if (sqlPtr.queryType == SQLInfo.UPDATE) {
								fw
										.write("\t\t이 쿼리는 UPDATE 문 입니다. 그리고 쿼리 이름은 ");
							}

							fw.write(sqlPtr.queryName + " 입니다.\r\n");
							fw
									.write("\t\t이 쿼리에서 사용된 테이블 이름과 필드 명들은 다음과 같습니다 \r\n");

							SQLTableInfoList tableList = sqlPtr.tableInfos;
							SQLTableInfo tablePtr = tableList.getFirst();

							while (tablePtr != null) {
								// Each table is written as its name with its fields in
								// parentheses, for example "emp(id, name)".
								fw.write("\t\t" + tablePtr.tableName + "(");

								StringList strList = tablePtr.fieldNames;
								String strPtr = strList.getFirst();

								while (strPtr != null) {
									fw.write(strPtr);

									strPtr = strList.getNext();

									if (strPtr != null) {
										fw.write(", ");
									}

								}

								fw.write(")\r\n");

								tablePtr = tableList.getNext();
							}

							// Extracted select values are listed only for SELECT queries that
							// recorded at least one; they are joined by single spaces.
							if ((sqlPtr.queryType == SQLInfo.SELECT)
									&& (sqlPtr.selectValues.nOfList() > 0)) {
								fw
										.write("\t\t이 쿼리에서 추출된 것이 함수 값인 경우에 다음 값들이 추출되었습니다.\r\n");
								fw.write("\t\t\t");

								StringList strList = sqlPtr.selectValues;
								String strPtr = strList.getFirst();

								while (strPtr != null) {
									fw.write(strPtr + " ");
									strPtr = strList.getNext();
								}

								fw.write("\r\n");
							}

							// The where clause line appears only when the stored condition text is
							// non-empty.
							if (sqlPtr.whereCondition.length() > 0) {
								fw.write("\t\t이 쿼리에서 사용된 where clause: "
										+ sqlPtr.whereCondition + "\r\n");
							}

							// A blank line separates consecutive queries of the same method.
							fw.write("\r\n");

							sqlPtr = sqlList.getNext();
						}

						fw.write("\t+++++ Query들 내용 끝 +++++++\r\n");
					}

					// 함수 Body 내용 보기:

					if (methPtr.methodBody.nOfList() > 0) {
						fw.write("\t===== Method Body 내용 시작 =====\r\n");
						StringList strList = methPtr.methodBody;
						String strPtr = strList.getFirst();

						while (strPtr != null) {
							// Body lines are written as stored, without the tab indent the other
							// sections use.
							fw.write(strPtr + "\r\n");
							strPtr = strList.getNext();
						}

						fw.write("\t===== Method Body 내용 끝 =======\r\n");
					}

					// Advancing the method cursor here ends the inner loop once getNext returns
					// null.
					methPtr = methList.getNext();
				}

				obj = pCIList.getNext();
			}

			// Closing flushes the buffered text to disk; this is reached only when no write
			// failed.
			fw.close();
		} catch (IOException ioe) {
			System.out.println(ioe.toString());
		}
	}

	/**
	 * Stores the collaborators first, because init_Inventory reads mainPanel, pnlDesk and
	 * iTabIndex while building. An exception during the build is printed, so the object is still
	 * returned even if the window is only partly built.
	 */
	public Inventory(MainPanel mainPanel, JDesktopPane pnlDesk, int iTabIndex,
			TreePanel treePanel, TreeEJBName ejbNameTree) {
		super("Analyzation");

		this.setFont(new Font("SansSerif", Font.PLAIN, 11));

		this.mainPanel = mainPanel;

		this.pnlDesk = pnlDesk;

		this.treePanel = treePanel;

		this.ejbNameTree = ejbNameTree;

		this.iTabIndex = iTabIndex;
		try {
			init_Inventory();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Panel 구성 */
	public void init_Inventory() throws Exception {
		// Arguments make the frame closable but not resizable, maximizable or iconifiable; it is
		// added to the desktop now, then maximized and shown at the end of this method.
		interFrameInventory = new JInternalFrame("Analyzation", false, true,
				false, false);
		interFrameInventory.setBackground(Color.lightGray);
		interFrameInventory.getContentPane().setLayout(new BorderLayout());
		interFrameInventory.setBorder(new CompoundBorder(new EtchedBorder(),
				new LineBorder(Color.black, 2)));
		pnlDesk.add(interFrameInventory);

		//////////////////////////////////////////////////////////
		InventoryTab.repaint();
		InventoryTab.setName("InventoryTab");
		InventoryTab.setBorder(new EtchedBorder());
		interFrameInventory.getContentPane().add(InventoryTab, BorderLayout.CENTER);
		{
			/** 등록 panel 구성 */
			pnlRegistration.setLayout(null);
			// Tabs are added in this order, giving index 0 Program Registration, 1 Result Metrics,
			// 2 Java Inventory and 3 SQL Inventory; iTabIndex later selects by these indices.
			InventoryTab.addTab("Program Registration", new ImageIcon("image/file_open.gif"), pnlRegistration);
		}
		{
			/** 분석 panel 구성 */
			pnlParsing.setLayout(null);
		}
		{
			/** 결과 panel 구성 */
			pnlResult.setLayout(null);
			InventoryTab.addTab("Result Metrics", new ImageIcon("image/EnterpriseJavaBeanJar16.gif"), pnlResult);
			// the grids of the analysis database
			InventoryTab.addTab("Java Inventory", pnlJava);
			InventoryTab.addTab("SQL Inventory", pnlSQL);
		}
		//////////////////////////////////////////////////////////
		pnlRegiTitle.repaint();
		pnlRegiTitle.setName("pnlRegiTitle");
		// Null layouts place every child by absolute setBounds, so these panels are laid out for a
		// fixed width of about 830 pixels.
		pnlRegiTitle.setBounds(new Rectangle(5, 5, 830, 30));
		pnlRegiTitle.setLayout(null);
		pnlRegistration.add(pnlRegiTitle, null);
		btnDirectorySelection.setName("btnDirectorySelection");
		btnDirectorySelection.setText("Directory Selection");
		btnDirectorySelection.addActionListener(this);
		btnDirectorySelection.setActionCommand("btnDirectorySelection");
		btnDirectorySelection.setIcon(new ImageIcon("image/file_open.gif"));
		// These bounds are replaced when btnParsing is configured further down with a width of
		// 110, and the later call is the one that holds.
		btnParsing.setBounds(new Rectangle(5, 5, 140, 20));
		btnDirectorySelection.setBounds(new Rectangle(333, 5, 120, 20));
		btnDirectorySelection.setBorder(new BevelBorder(BevelBorder.RAISED));
		btnDirectorySelection.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		// The directory button sits in the second title row, while the Parsing button goes into
		// the first row rather than onto the parsing panel.
		pnlRegiTitle2.add(btnDirectorySelection, null);
		pnlRegiTitle.add(btnParsing, null);
		//////////////////////////////////////////////////////////
		pnlRegiTitle2.repaint();
		pnlRegiTitle2.setName("pnlRegiTitle2");
		pnlRegiTitle2.setBounds(new Rectangle(5, 35, 830, 30));
		pnlRegiTitle2.setLayout(null);
		pnlRegiTitle2.setBorder(new EtchedBorder());
		pnlRegistration.add(pnlRegiTitle2, null);
		lblDirectory.setBounds(new Rectangle(30, 5, 100, 20));
		lblDirectory.setText("Source Directory");
		lblDirectory.setBorder(BorderFactory.createEmptyBorder());
		lblDirectory.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		lblDirectory.setForeground(Color.black);
		pnlRegiTitle2.add(lblDirectory, null);
		txtDirectory.setBackground(new Color(255, 255, 255));
		txtDirectory.repaint();
		txtDirectory.setName("txtDirectory");
		txtDirectory.setBounds(new Rectangle(130, 5, 200, 20));
		txtDirectory.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		pnlRegiTitle2.add(txtDirectory, null);
		//////////////////////////////////////////////////////////
		pnlSheetRegister.setBorder(BorderFactory.createEtchedBorder());
		pnlSheetRegister.setBounds(new Rectangle(5, 65, 830, 435));
		pnlSheetRegister.setLayout(new BorderLayout());
		pnlRegistration.add(pnlSheetRegister);
		// The grid starts at 28 blank rows so it looks full; browseSourceFile keeps this 28-row
		// minimum when it refills the table.
		fileSourceTable = new JavaSourceFileTable(1, 2);
		
		String strFormat = " |^File Name |^File Path ";
		
		fileSourceTable.setTableSize(28, 2);
		fileSourceTable.setFormatString(strFormat);
		fileSourceTable.setName("fileSourceTable");
		fileSourceTable.setReadOnly(true);
		grdMaster = new JTable(fileSourceTable);
		TableColumn column = null;
		
		// Column 0, the file name, gets a preferred width of 150, and column 1, the full path,
		// gets 600.
		for (int i = 0; i < 2; i++) {
            column = grdMaster.getColumnModel().getColumn(i);
            if (i == 0) {
                column.setPreferredWidth(150);
            } else {
                column.setPreferredWidth(600);
            }
        }
		// Single selection lets the listener and SourceView each take one row as the file to open.
		grdMaster.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		grdMaster.setRequestFocusEnabled(false);
		grdMaster.getTableHeader().setBackground(new Color(230, 240, 250));
		grdMaster.setGridColor(new Color(200, 220, 250));
		grdMaster.setName("grdMaster");
		grdMaster.setBorder(BorderFactory.createEmptyBorder());
		grdMaster.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		popup = new JPopupMenu();

		JMenuItem ssm1 = new JMenuItem("Refresh",new ImageIcon("image/tb_refresh.gif"));
		ssm1.setActionCommand("Refresh");
		ssm1.addActionListener(this);

		JMenuItem ssm2 = new JMenuItem("Save",new ImageIcon("image/general/Save16.gif"));
		ssm2.setActionCommand("Save");
		ssm2.addActionListener(this);

		JMenuItem ssm3 = new JMenuItem("Delete",new ImageIcon("image/general/Delete16.gif"));
		ssm3.setActionCommand("Delete");
		ssm3.addActionListener(this);

		JMenuItem ssm4 = new JMenuItem("Source View",new ImageIcon("image/general/FindAgain16.gif"));
		ssm4.setActionCommand("SourceView");
		ssm4.addActionListener(this);
		
		popup.add(ssm4);

		JMenuItem ssm5 = new JMenuItem("Parsing History",new ImageIcon("image/general/History16.gif"));
		ssm5.setActionCommand("Parsing History");
		ssm5.addActionListener(this);
		{
			// The listener receives both presses and releases because the popup trigger arrives on
			// a different one of these events depending on the platform.
			PopupListener mouse = new PopupListener(this);
			grdMaster.addMouseListener(mouse);
		}
		pnlSheetRegister.add(new JScrollPane(grdMaster), BorderLayout.CENTER);
		//////////////////////////////////////////////////////////
		pnlParsingTitle.repaint();
		pnlParsingTitle.setName("pnlParsingTitle");
		pnlParsingTitle.setBounds(new Rectangle(5, 5, 830, 30));
		pnlParsingTitle.setLayout(null);
		pnlParsing.add(pnlParsingTitle, null);
		btnParsing.setName("btnParsing");
		btnParsing.setText("Parsing");
		btnParsing.setActionCommand("Parsing");
		btnParsing.addActionListener(this);
		btnParsing.setIcon(new ImageIcon("image/BRANCH.GIF"));
		btnParsing.setBounds(new Rectangle(5, 5, 110, 20));
		btnParsing.setBorder(new BevelBorder(BevelBorder.RAISED));
		btnParsing.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		//////////////////////////////////////////////////////////
		pnlSheetParsing.setBorder(BorderFactory.createEtchedBorder());
		pnlSheetParsing.setBounds(new Rectangle(5, 35, 830, 465));
		pnlSheetParsing.setLayout(new BorderLayout());
		pnlParsing.add(pnlSheetParsing);
		// Starts with five columns and no rows; nothing in this class adds rows to this model
		// afterward.
		fileParsingTable = new ParsingTable(1, 5);
		String strParsingFormat = " |^File Name |^Description |^Pattern|^Parsing Date|^Author";
		fileParsingTable.setColCount(5);
		fileParsingTable.setRowCount(0);
		fileParsingTable.setFormatString(strParsingFormat);
		fileParsingTable.setName("fileParsingTable");
		grdProgram = new JTable(fileParsingTable);
		grdProgram.setGridColor(new Color(200, 220, 250));
		grdProgram.getTableHeader().setBackground(new Color(230, 240, 250));
		grdProgram.setName("grdParsing");
		grdProgram.setBorder(BorderFactory.createEmptyBorder());
		grdProgram.setBounds(new Rectangle(5, 5, 820, 450));
		grdProgram.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		pnlSheetParsing.add(new JScrollPane(grdProgram), BorderLayout.CENTER);
		//////////////////////////////////////////////////////////
		InventoryResultTab.repaint();
		InventoryResultTab.setName("InventoryTab");
		InventoryResultTab.setForeground(Color.black);
		InventoryResultTab.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		InventoryResultTab.setBounds(new Rectangle(5, 5, 830, 500));
		InventoryResultTab.setBorder(new EtchedBorder());
		// The result tab pane fills the Result Metrics panel; viewMetrics puts the metrics tree
		// into its first tab.
		pnlResult.add(InventoryResultTab);
		//////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////
		pnlJava.setLayout(null);
		pnlJava.setBounds(new Rectangle(5, 5, 820, 490));
		pnlJava.setBorder(new EtchedBorder());
		pnlJavaTable = new JPanel();
		pnlJavaTable.setLayout(new BorderLayout());
		pnlJavaTable.setBounds(new Rectangle(5, 35, 810, 430));
		pnlJava.add(pnlJavaTable);
		// The grid switch buttons occupy a 35-pixel strip above pnlJavaTable, which starts at y =
		// 35.
		JPanel pnJavaButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pnJavaButton.setBounds(new Rectangle(5, 0, 810, 35));
		// Each pair is a button label and its action command, and each command must match a branch
		// in actionPerformed; for example "Global Variable" sends "gVariableTable", which calls
		// showGVarialbeTable.
		String[][] javaGrids = {{"File", "fileTable"}, {"Class", "classTable"}, {"Method", "methodTable"},
				{"Object", "objectTable"}, {"Global Variable", "gVariableTable"},
				{"Local Variable", "lVariableTable"}, {"Screen", "screenTable"}};
		for (int i = 0; i < javaGrids.length; i++) {
			JButton btnGrid = new JButton(javaGrids[i][0]);
			btnGrid.setActionCommand(javaGrids[i][1]);
			btnGrid.addActionListener(this);
			pnJavaButton.add(btnGrid);
		}
		pnlJava.add(pnJavaButton);
		// This creates the fileTable model, so it must come before the fileTableLoading call later
		// in this method, which fills that field.
		showJavaFileTable();
		//////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////
		pnlSQL.setLayout(null);
		pnlSQL.setBounds(new Rectangle(5, 5, 820, 490));
		pnlSQL.setBorder(new EtchedBorder());
		pnlselectModel = new JPanel();
		pnlselectModel.setLayout(new BorderLayout());
		pnlselectModel.setBounds(new Rectangle(5, 35, 810, 430));
		pnlSQL.add(pnlselectModel);
		
		// Each of these clears pnlselectModel first, so all four models are loaded but the UPDATE
		// grid is the one left on screen.
		showSelectTable();
		showInsertTable();
		showDeleteTable();
		showUpdateTable();

		// Replaces the Java file grid in pnlJavaTable, so the Java Inventory tab opens on the
		// screen grid.
		showScreenTable();
		
		// evt
		if (iTabIndex == 0) {
			InventoryTab.setSelectedIndex(0);
		} else if (iTabIndex == 1) {
			InventoryTab.setSelectedIndex(1);
		} else if (iTabIndex == 2) {
			InventoryTab.setSelectedIndex(2);
		}
	
		/** Table 초기 Loading */
		fileTableLoading();

		// 버튼리스너추가합시다.
		btnSelect.addActionListener(this);
		btnInsert.addActionListener(this);
		btnDelete.addActionListener(this);
		btnUpdate.addActionListener(this);
		
		// These commands are matched with equals in actionPerformed and lead to the four SQL show
		// methods.
		btnSelect.setActionCommand("SELECT");
		btnInsert.setActionCommand("INSERT");
		btnDelete.setActionCommand("DELETE");
		btnUpdate.setActionCommand("UPDATE");
		
		// 패널의 FlowLayout을 지정한다.
		pnButton.setLayout(new FlowLayout(FlowLayout.LEFT));
		// pnButton was already placed in pnlselectModel by the SQL show calls above; the buttons
		// added to it next still appear, because it is the same panel instance.
		pnButton.setBorder(BorderFactory.createEtchedBorder());
		// 그룹에 버튼을 넣어준다.
		btnGrp.add(btnSelect);
		btnGrp.add(btnInsert);
		btnGrp.add(btnDelete);
		btnGrp.add(btnUpdate);

		// 버튼을 패널에 붙인다.
		pnButton.add(btnSelect);
		pnButton.add(btnInsert);
		pnButton.add(btnDelete);
		pnButton.add(btnUpdate);
		
		// 파일 리스트에서 파일 선택
		grdMaster.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	    // Keeps selectedCell at the path in column 1 of the lowest selected row; the value is cast
	    // to String, so that cell must hold a String or be null.
	    grdMaster.getSelectionModel().addListSelectionListener(
            new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (!lsm.isSelectionEmpty()) {
                        // Find out which indexes are selected.
                        int minIndex = lsm.getMinSelectionIndex();
                        selectedCell = (String)fileSourceTable.getValueAt(minIndex,1);
                    }
                }
            }
        );
		// setMaximum can throw PropertyVetoException, which is one reason this method declares
		// throws Exception.
		interFrameInventory.setMaximum(true);
		interFrameInventory.setVisible(true);
	}


	/**
	 * Returns a new label in bold SansSerif at the given point size, with the given border and a
	 * white background set.
	 */
	JLabel getLabel(String nm, Border lb, int size) {
		JLabel lblNm = new JLabel(nm);
		lblNm.setBackground(new Color(255, 255, 255));
		lblNm.setBorder(lb);
		lblNm.setFont(new java.awt.Font("SansSerif", Font.BOLD, size));
		return lblNm;
	}

	/**
	 * Runs a fixed query over tj_filexx through a new DatabaseJava on mainPanel.dbCon, filling
	 * whichever model fileTable refers to now. It then fires a data change so any JTable on that
	 * model reads the rows again.
	 */
	public void fileTableLoading() {
		String querySq = "select * from tj_filexx";
		new DatabaseJava(mainPanel.dbCon).get_AllFILEXX(querySq, fileTable);
		fileTable.fireTableDataChanged();
	}

	/**
	 * Routes each command to its handler: directory browsing, the SQL toggles, the Java grid
	 * buttons, Parsing and SourceView. A command that matches no branch does nothing.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getActionCommand() == "btnDirectorySelection") {
			browseSourceFile(".");
		} else if (evt.getActionCommand().equals("SELECT")) {
			showSelectTable();
		} else if (evt.getActionCommand().equals("INSERT")) {
			showInsertTable();
		} else if (evt.getActionCommand().equals("DELETE")) {
			showDeleteTable();
		} else if (evt.getActionCommand().equals("UPDATE")) {
			showUpdateTable();
		} else if (evt.getActionCommand() == "fileTable") {
			showJavaFileTable();
		} else if (evt.getActionCommand() == "classTable") {
			showClassTable();
		} else if (evt.getActionCommand() == "methodTable") {
			showMethodTable();
		} else if (evt.getActionCommand() == "objectTable") {
			showObjectTable();
		} else if (evt.getActionCommand() == "gVariableTable") {
			showGVarialbeTable();
		} else if (evt.getActionCommand() == "lVariableTable") {
			showLVarialbeTable();
		} else if (evt.getActionCommand() == "servletTable") {
		} else if (evt.getActionCommand() == "functionTable") {
		} else if (evt.getActionCommand() == "selectModel") {
			showSelectTable();
		} else if (evt.getActionCommand() == "screenTable") {
			showScreenTable();
		} else if (evt.getActionCommand() == "Parsing") {
			// A blank directory field shows a prompt and parses nothing.
			if(txtDirectory.getText().trim().equals("")){
				JOptionPane.showMessageDialog(this, "Selecte the source directory!","Confirm", JOptionPane.INFORMATION_MESSAGE);
			}else{
				// ServletParser.Run fills the static AllClassInfo that the next three calls read,
				// so it must run first; the MainParser run afterwards parses the same directory
				// into the analysis database.
				ServletParser.Run(txtDirectory.getText(), mainPanel.mainPanel);
				printTraverseExample();
				addToExploreTree();
				viewMetrics();
				// The line-based extractors store the same folder in the analysis database.
				try {
					new ParserProgressBar(mainPanel, "Parsing", false, new MainParser(txtDirectory.getText(), mainPanel.dbCon),
							mainPanel.dbCon, mainPanel).startProgressBar();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The extractor, visual and generation menus, and the third item of the inventory
				// menu, become available after the first parse attempt.
				mainPanel.mnuExtractor.setEnabled(true);
				mainPanel.mnuVisual.setEnabled(true);
				mainPanel.mnuGeneration.setEnabled(true);
				mainPanel.mnuInventory.getItem(2).setEnabled(true);
			}
		} else if (evt.getActionCommand() == "SourceView") {
			
			// Opens the path of the row now selected in the file grid in a new editor frame.
			int row = grdMaster.getSelectedRow();
			// A row index below zero means nothing is selected, which leaves selectedCell null; a
			// blank path is skipped as well, so no editor opens for empty rows.
			selectedCell = row < 0 ? null : (String) fileSourceTable.getValueAt(row, 1);
			if (selectedCell != null && !selectedCell.trim().equals("")) {
				new EditorFrame().getEditorPanel().addFile(selectedCell);
			}
			
		}
		if (evt.getSource() == "") {

		}
	}

	/**
	 * Adds every entry of AllClassInfo to the project list as SERVLET or JAVA by its servlet flag,
	 * then adds the HTML files from the last directory search. Unlike printTraverseExample, it
	 * casts each entry to ClassInfoNode without checking its class, and it must run after
	 * ServletParser.Run.
	 */
	private void addToExploreTree()
	{
		// The previous run's files leave the explorer, and both lists are rebuilt, so they hold
		// only classes from the latest run.
		ProjectManager.removeFileList();
		servletFiles = new Vector();
		javaFiles = new Vector();
		ClassInfoNodeList pCIList = ServletParser.AllClassInfo;
		for(Object obj=pCIList.getFirst(); obj !=null; obj=pCIList.getNext())
		{
			ClassInfoNode cinPtr = (ClassInfoNode) obj;
			
			if(cinPtr.servletFlag())
			{
				servletFiles.add(cinPtr.fileName());
				ProjectManager.addFileList(cinPtr.fileName(), "SERVLET");
			}else{
				javaFiles.add(cinPtr.fileName());
				ProjectManager.addFileList(cinPtr.fileName(), "JAVA");
			}
		}
		
		// Walks the HTML names gathered by the last browseSourceFile, so a parse without a new
		// browse reuses the earlier search.
		Enumeration e = htmlFileName.elements();
		
		String fileName;
		String type;
		String path;
		
		while (e.hasMoreElements()) {
			fileName = (String) e.nextElement();
			
			// Only names ending exactly in ".html" are added; for example "menu.htm" yields ".htm"
			// and is skipped, although processFile recorded it. Every stored name contains a dot,
			// so lastIndexOf never returns -1 here.
			if(fileName.substring(fileName.lastIndexOf("."), fileName.length())
					.equals(".html"))
			{
				type = "HTML";
				// fileAndPath is keyed by bare file name, so if two folders hold an "index.html",
				// both rows resolve to the directory stored last during the search.
				path = fileAndPath.getProperty(fileName);
				// The full path is rebuilt as the stored directory plus a separator plus the name.
				// For example, "/src/web" and "index.html" give "/src/web/index.html".
				path = path+File.separator+fileName;
				
				ProjectManager.addFileList(path, type);
			}
		}		
	}
	
	/**
	 * Builds a tree with a "Metrics" root, one child per parsed class and 47 leaf strings of label
	 * plus value, and shows it in the first result tab. It relies on ServletParser.AllClassInfo
	 * being filled by a preceding Run, and it casts every entry to ClassInfoNode.
	 */
	public void viewMetrics() {
		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Metrics");

		ClassInfoNodeList pCIList = ServletParser.AllClassInfo;
		
		for(Object obj=pCIList.getFirst(); obj !=null; obj=pCIList.getNext())
		{
			ClassInfoNode cinPtr = (ClassInfoNode) obj;
			
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(
					cinPtr.className());
			root.add(child);
	
			MetricsData metric = new MetricsData(
					cinPtr.className(), cinPtr);
			cinPtr.collectMetricsData(metric);
	
			// The array is declared inside the loop because each entry is extended with += below;
			// reusing one array would pile up values from earlier classes.
			String[] metrics = {
					"0:  Lines Of Code: ",
					"1:  Number Of Attributes: ",
					"2:  Number Of Classes: ",
					"3:  Number Of Constructors: ",
					"4:  Number Of Import Statements: ",
					"5:  Number Of Members: ",
					"6:  Number Of Operations: ",
					"7:  Lack Of Cohesion Of Methods 1: ",
					"8:  Lack Of Cohesion Of Methods 2: ",
					"9:  Lack Of Cohesion Of Methods 3: ",
					"10: Attribute Complexity: ",
					"11: Cyclomatic Complexity: ",
					"12: Number Of Remote Methods: ",
					"13: Response For Class: ",
					"14: Weighted Methods Per Class 1: ",
					"15: Weighted Methods Per Class 2: ",
					"16: Coupling Between Objects: ",
					"17: Coupling Factor: ",
					"18: Data Abstraction Coupling: ",
					"19: FanOut: ",
					"20: Halstead Difficulty: ",
					"21: Halstead Effort: ",
					"22: Halstead Program Length: ",
					"23: Halstead Program Vocabulary: ",
					"24: Halstead Program Volumn: ",
					"25: Number of Operands: ",
					"26: Number of Operators: ",
					"27: Number of Unique Operands: ",
					"28: Number of Unique Operators: ",
					"29: Attribute Hiding Factor: ",
					"30: Method Hiding Factor: ",
					"31: Attribute Inheritance Factor: ",
					"32: Depth Of Inheritance Hierarchy: ",
					"33: Method Inheritance Factor: ",
					"34: Number Of Child Classes: ",
					"35: Maximum Number Of Levels: ",
					"36: Maximum Number Of Parameters: ",
					"37: Maximum Size Of Operation: ",
					"38: Number Of Added Methods: ",
					"39: Number Of Overridden Methods: ",
					"40: Polymorphism Factor: ",
					"41: Comment Ratio: ",
					"42: Percentage of Package Members: ",
					"43: Percentage of Private Members: ",
					"44: Percentage of protected Members: ",
					"45: Percentage of public Members: ",
					"46: True Comment Ratio: "
			};
	
			// Each label gets its value appended by string concatenation; for example "0:  Lines
			// Of Code: " followed by 120 becomes "0:  Lines Of Code: 120".
			metrics[0] += metric.getMetricsData(
					MetricsData.Iloc);
			metrics[1] += metric.getMetricsData(
					MetricsData.Inoa);
			metrics[2] += metric.getMetricsData(
					MetricsData.Inoc);
			metrics[3] += metric
					.getMetricsData(MetricsData.Inocon);
			metrics[4] += metric
					.getMetricsData(MetricsData.Inois);
	
			metrics[5] += metric
					.getMetricsData(MetricsData.Inom);
			metrics[6] += metric
					.getMetricsData(MetricsData.Inoo);
			metrics[7] += metric
					.getMetricsData(MetricsData.Ilocom1);
			metrics[8] += metric
					.getMetricsData(MetricsData.Ilocom2);
			metrics[9] += metric
					.getMetricsData(MetricsData.Ilocom3);
	
			metrics[10] += metric
					.getMetricsData(MetricsData.Iac);
			metrics[11] += metric
					.getMetricsData(MetricsData.Icc);
			metrics[12] += metric
					.getMetricsData(MetricsData.Inorm);
			metrics[13] += metric
					.getMetricsData(MetricsData.Irfc);
			metrics[14] += metric
					.getMetricsData(MetricsData.Iwmpc1);
	
			metrics[15] += metric
					.getMetricsData(MetricsData.Iwmpc2);
			metrics[16] += metric
					.getMetricsData(MetricsData.Icbo);
			metrics[17] += metric
					.getMetricsData(MetricsData.Icf);
			metrics[18] += metric
					.getMetricsData(MetricsData.Idac);
			metrics[19] += metric
					.getMetricsData(MetricsData.Ifo);
	
			metrics[20] += metric
					.getMetricsData(MetricsData.Ihdiff);
			metrics[21] += metric
					.getMetricsData(MetricsData.Iheff);
			metrics[22] += metric
					.getMetricsData(MetricsData.Ihplen);
			metrics[23] += metric
					.getMetricsData(MetricsData.Ihpvoc);
			metrics[24] += metric
					.getMetricsData(MetricsData.Ihpvol);
	
			metrics[25] += metric
					.getMetricsData(MetricsData.Inoprnd);
			metrics[26] += metric
					.getMetricsData(MetricsData.Inoprtr);
			metrics[27] += metric
					.getMetricsData(MetricsData.Inuoprnd);
			metrics[28] += metric
					.getMetricsData(MetricsData.Inuoprtr);
			metrics[29] += metric
					.getMetricsData(MetricsData.Iahf);
	
			metrics[30] += metric
					.getMetricsData(MetricsData.Imhf);
			metrics[31] += metric
					.getMetricsData(MetricsData.Iaif);
			metrics[32] += metric
					.getMetricsData(MetricsData.Idoih);
			metrics[33] += metric
					.getMetricsData(MetricsData.Imif);
			metrics[34] += metric
					.getMetricsData(MetricsData.Inocc);
	
			metrics[35] += metric
					.getMetricsData(MetricsData.Imnol);
			metrics[36] += metric
					.getMetricsData(MetricsData.Imnop);
			metrics[37] += metric
					.getMetricsData(MetricsData.Imsoo);
			metrics[38] += metric
					.getMetricsData(MetricsData.Inoam);
			metrics[39] += metric
					.getMetricsData(MetricsData.Inoom);
	
			metrics[40] += metric
					.getMetricsData(MetricsData.Ipf);
			metrics[41] += metric
					.getMetricsData(MetricsData.Icr);
			metrics[42] += metric
					.getMetricsData(MetricsData.Ippkgm);
			metrics[43] += metric
					.getMetricsData(MetricsData.Ipprivm);
			metrics[44] += metric
					.getMetricsData(MetricsData.Ipprotm);
	
			metrics[45] += metric
					.getMetricsData(MetricsData.Ippubm);
			metrics[46] += metric
					.getMetricsData(MetricsData.Itcr);

			// Leaves are added in index order, so the tree lists metrics 0 to 46 as in the text
			// dump.
			for (int i = 0; i < metrics.length; i++) {
				child.add(new DefaultMutableTreeNode(metrics[i]));
			}
		}
		DefaultTreeModel model = new DefaultTreeModel(root);
		JTree tree = new JTree(model);
				
		// This client property asks look and feels that support it, such as Metal, to draw angled
		// connector lines between nodes.
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.setShowsRootHandles(true);
		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// Swap default icons for class files (leaves)
		renderer.setLeafIcon(new ImageIcon("images/class.gif"));
		tree.setCellRenderer(renderer);
		
		JScrollPane pane = new JScrollPane(tree);
		
		// On later parses the first tab's component is replaced instead of a tab being added, so
		// only one metrics tree stays visible.
		if(InventoryResultTab.getTabCount()>=1)
		{
			InventoryResultTab.setComponentAt(0, pane);
		}else{
			InventoryResultTab.add(pane);
		}
	}
	// To search the files //////////////////////////////////////////////////////////////
	Vector vPathName = new Vector();
	Vector vFileName = new Vector();
	Vector htmlPathName = new Vector();
	Vector htmlFileName = new Vector();
	
	/**
	 * Maps a bare file name to its directory, for both Java and HTML files; a repeated name keeps
	 * the directory seen last. browseSourceFile does not clear it, so entries from earlier browses
	 * stay.
	 */
	Properties fileAndPath = new Properties();
	
	String selectedDir;
	Properties hTable = new Properties();

	/**
	 * Lets the user pick a directory, searches it recursively, registers it with mainPanel and its
	 * tree, and refills the registration grid with Java rows first and then HTML rows. The
	 * directory argument is overwritten by the chosen path, and cancelling leaves the cleared
	 * vectors empty.
	 */
	public void browseSourceFile(String directory) {
		vFileName.removeAllElements();
		vPathName.removeAllElements();
		htmlFileName.removeAllElements();
		htmlPathName.removeAllElements();
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Choose");
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);// Showing Only the Directories
		fc.setCurrentDirectory(new File("."));
		fc.setDialogType(JFileChooser.CUSTOM_DIALOG);
		fc.setApproveButtonText("Choose Directory");
		repaint();
		int returnVal = fc.showDialog(null, null);
		// The chooser's current directory is checked to be a directory, while the path used below
		// comes from getSelectedFile.
		File selectedObj = fc.getCurrentDirectory();
		if (returnVal != JFileChooser.APPROVE_OPTION)
			return;
		if (selectedObj.isDirectory()) {
			directory = fc.getSelectedFile().toString();
			selectedDir = directory;
			txtDirectory.setText(directory);
			if(txtDirectory.getText().trim().equals("")){
				return;
			}else{
				searchFile(directory);
				
				// The main tab is replaced by one for the new directory, and the file tree
				// receives the Java names and their directories.
				mainPanel.removeTabbedPanel();
				mainPanel.addTabbedPanel(directory);//Application Name을 등록한다.
				mainPanel.getTreePanel().tree.addFiles(vFileName, fileAndPath);
				// Rows are at least 28: 10 Java files plus 3 HTML files give 13 rows, padded to 28
				// with blanks, while 40 files give exactly 40.
				int rowCount = vFileName.size()+htmlFileName.size();
				if (rowCount >= 28) {
					fileSourceTable.setTableSize(rowCount, 2);
				} else if (rowCount < 28) {
					fileSourceTable.setTableSize(rowCount + (28 - rowCount), 2);
				}
				// i is declared outside the first loop so the HTML rows continue where the Java
				// rows stop; with 10 Java files the first HTML file goes in row 10.
				int i = 0;
				for (i = 0; i < vFileName.size(); i++) {
					fileSourceTable.setValueAt(vFileName.elementAt(i)
							.toString(), i, 0);
					fileSourceTable.setValueAt(vPathName.elementAt(i)
							.toString(), i, 1);
				}
				
				for (int j = 0; j < htmlFileName.size(); j++) {
					fileSourceTable.setValueAt(htmlFileName.elementAt(j)
							.toString(), i, 0);
					fileSourceTable.setValueAt(htmlPathName.elementAt(j)
							.toString(), i, 1);
					i++;
				}
				fileSourceTable.fireTableDataChanged();
			}
		}
	}

	/**
	 * Depth-first walk: every entry is passed to processFile, and subdirectories are then entered
	 * by their absolute path. Row order follows listFiles, which gives no ordering guarantee.
	 */
	public void searchFile(String directory) {
		File fname = new File(directory);
		File[] files = fname.listFiles();
		// unreadable directories yield no listing
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			File fs = files[i];
			processFile(fs);
			if (fs.isDirectory()) {
				searchFile(fs.getAbsolutePath());
			}
		}
	}

	/**
	 * Records a non-directory file by the text after its last dot, compared case-sensitively.
	 * ".java" goes to the Java vectors and ".html" or ".htm" to the HTML vectors, both also into
	 * fileAndPath; "A.JAVA" or a name with no dot is ignored.
	 */
	private void processFile(File file) {
		int fl = 0, i = 0;
		String word = "";
		String path = file.getAbsolutePath();
		// The path is split on its last separator. For "/src/web/A.java" the name is "A.java"
		// and the directory part is "/src/web".
		String name = path.substring(path.lastIndexOf(File.separatorChar) + 1, path.length());
		String fullPath = path.substring(0, path.lastIndexOf(File.separatorChar));
		if (!file.isDirectory()) {
			fl = name.lastIndexOf(".");
			if (fl >= 0) {
				word = name.substring(fl, name.length());
				if (word.equals(".java")) {
					vFileName.addElement(name);
					vPathName.addElement(path);
					fileAndPath.setProperty(name, fullPath);
				}else if(word.equals(".html") || word.equals(".htm")){
					htmlFileName.addElement(name);
					htmlPathName.addElement(path);
					fileAndPath.setProperty(name, fullPath);
				}
			}
		}
	}
	// To search the files/////// End////

	//파일 추출 부분
	static class JavaFileFilter extends FileFilter {
		private final Inventory owner;

		JavaFileFilter(Inventory control) {
			owner = control;

		}

		public boolean accept(File file) {
			owner.fileName = file.getName().toLowerCase();

			return owner.fileName.endsWith(".java") || file.isDirectory() ? true : false;
		}

		public String getDescription() {
			return "Java Source Files ";
		}
	}
	//for mouse right button
	static class PopupListener extends MouseAdapter {

		private final Inventory owner;

		PopupListener(Inventory control) {
			owner = control;
		}

		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				owner.popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	/**
	 * Clears pnlJavaTable, builds a new JavaFileTable with six columns to match its six headers,
	 * wraps it in a scroll pane and validates the panel so the swap is visible. It then loads the
	 * rows through fileTableLoading, which fills the fileTable field just assigned.
	 */
	public void showJavaFileTable() {
		pnlJavaTable.removeAll();
		fileTable = new JavaFileTable(1, 5);
		String strFormat = "|^Package.CLASS NAME |^Package Name |^Imported Package |^Global Variable |^User Class|^Method";
		fileTable.setColCount(6);
		fileTable.setRowCount(1);
		fileTable.setFormatString(strFormat);
		fileTable.setName("fileTable");
		grdJava = new JTable(fileTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		fileTableLoading();
	}

	/**
	 * Swaps in a new class grid and fills it from tj_classx through DatabaseJava.get_AllClass,
	 * following the same clear, build, validate and load steps as the other grid methods.
	 */
	public void showClassTable() {
		pnlJavaTable.removeAll();
		classTable = new ClassTable(1, 6);
		String strFormat = "|^File Name |^Class Name |^Access Modifier |^extends |^implements|^Line";
		classTable.setColCount(6);
		classTable.setRowCount(1);
		classTable.setFormatString(strFormat);
		classTable.setName("classTable");
		grdJava = new JTable(classTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		String strQuery = "select * from tj_classx";
		new DatabaseJava(mainPanel.dbCon).get_AllClass(strQuery, classTable);
		classTable.fireTableDataChanged();
	}
	/**
	 * Swaps in an eight-column method grid and fills it from tj_method; the grid is built before
	 * loading so the rows go into the model now on screen.
	 */
	public void showMethodTable() {
		pnlJavaTable.removeAll();
		methodTable = new MethodTable(1, 8);
		String strFormat = "|^File Name |^Class|^Method Name|^Parameters |^Access Modifier |^Return Type|^Method Body|^Line";
		methodTable.setColCount(8);
		methodTable.setRowCount(1);
		methodTable.setFormatString(strFormat);
		methodTable.setName("methodTable");
		grdJava = new JTable(methodTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		String strQuery = "select * from tj_method";
		new DatabaseJava(mainPanel.dbCon).get_AllMethod(strQuery, methodTable);
		methodTable.fireTableDataChanged();
	}
	/**
	 * Swaps in a six-column object grid and fills it from tj_object through
	 * DatabaseJava.get_AllObject.
	 */
	public void showObjectTable() {
		pnlJavaTable.removeAll();
		objectTable = new ObjectTable(1, 6);
		String strFormat = "|^File Name |^Object Name |^Generator|^Parameter|^Initial Value|^Line";
		objectTable.setColCount(6);
		objectTable.setRowCount(1);
		objectTable.setFormatString(strFormat);
		objectTable.setName("objectTable");
		grdJava = new JTable(objectTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		String strQuery = "select * from tj_object";
		new DatabaseJava(mainPanel.dbCon).get_AllObject(strQuery, objectTable);
		objectTable.fireTableDataChanged();
	}

	/**
	 * Swaps in an eight-column grid of global variables read from tj_varigl.
	 */
	public void showGVarialbeTable() {
		pnlJavaTable.removeAll();
		gVariableTable = new GVariableTable(1, 8);
		String strFormat = "|^File Name |^Class Name |^Variable Name|^Variable Type|^Access Modifier|^Constant|^Initial Value|^Line";
		gVariableTable.setColCount(8);
		gVariableTable.setRowCount(1);
		gVariableTable.setFormatString(strFormat);
		gVariableTable.setName("gVarialbeTable");
		grdJava = new JTable(gVariableTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		String strQuery = "select * from tj_varigl";
		new DatabaseJava(mainPanel.dbCon).get_AllGVariable(strQuery, gVariableTable);
		gVariableTable.fireTableDataChanged();
	}

	/**
	 * Swaps in a nine-column grid of local variables read from tj_varilo; it adds a method-name
	 * column to the global variable layout.
	 */
	public void showLVarialbeTable() {
		pnlJavaTable.removeAll();
		lVariableTable = new LVariableTable(1, 9);
		String strFormat = "|^File Name |^Class Name |^Method Name|^Variable Name|^Variable Type|^Access Modifier|^Constant|^Initial Value|^Line";
		lVariableTable.setColCount(9);
		lVariableTable.setRowCount(1);
		lVariableTable.setFormatString(strFormat);
		lVariableTable.setName("lVariableTable");
		grdJava = new JTable(lVariableTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		String strQuery = "select * from tj_varilo";
		new DatabaseJava(mainPanel.dbCon).get_AllLVariable(strQuery, lVariableTable);
		lVariableTable.fireTableDataChanged();
	}

	/**
	 * Shows the nine-column SELECT grid under the toggle strip and fills it from getTQ_SELECT
	 * starting at index 1. For example, a stored row of ten values fills the nine columns with its
	 * values 1 to 9.
	 */
	public void showSelectTable() {
		pnlselectModel.removeAll();
		selectModel = new SQLTable(1, 9);
		String strFormat = "|^Query |^Statement |^ResultSet |^Column Name |^Alias Name |^Table Name |^Where Variable |^Variable Operator|^Where Operator";
		selectModel.setColCount(9);
		selectModel.setRowCount(1);
		selectModel.setFormatString(strFormat);
		selectModel.setName("selectModel");
		grdJava = new JTable(selectModel);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane jp = new JScrollPane(grdJava);
		pnlselectModel.add("North",pnButton);
		pnlselectModel.add("Center",jp);
		pnlselectModel.repaint();
		pnlselectModel.validate();
		/** Table 초기 Loading */
		loadRows(selectModel, mainPanel.dbCon.getTQ_SELECT(), 1);
		selectModel.fireTableDataChanged();
	}
	
	/**
	 * Shows a three-column INSERT grid and fills it from getTQ_INSERT starting at index 0, so each
	 * stored row needs at least three values.
	 */
	public void showInsertTable() {
		pnlselectModel.removeAll();
		insertModel = new SQLTable(1, 9);
		String strFormat = "|^SQL ID |^TABLE NAME |^LINE ";
		insertModel.setColCount(3);
		insertModel.setRowCount(1);
		insertModel.setFormatString(strFormat);
		insertModel.setName("selectModel");
		grdJava = new JTable(insertModel);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane jp = new JScrollPane(grdJava);
		pnlselectModel.add("North",pnButton);
		pnlselectModel.add("Center",jp);
		pnlselectModel.repaint();
		pnlselectModel.validate();
		/** Table 초기 Loading */
		loadRows(insertModel, mainPanel.dbCon.getTQ_INSERT(), 0);
		insertModel.fireTableDataChanged();
	}
	
	/**
	 * Same layout as the INSERT grid, filled from getTQ_DELETE starting at index 0.
	 */
	public void showDeleteTable() {
		pnlselectModel.removeAll();
		deleteModel = new SQLTable(1, 9);
		String strFormat = "|^SQL ID |^TABLE NAME |^LINE ";
		deleteModel.setColCount(3);
		deleteModel.setRowCount(1);
		deleteModel.setFormatString(strFormat);
		deleteModel.setName("selectModel");
		grdJava = new JTable(deleteModel);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane jp = new JScrollPane(grdJava);
		pnlselectModel.add("North",pnButton);
		pnlselectModel.add("Center",jp);
		pnlselectModel.repaint();
		pnlselectModel.validate();
		/** Table 초기 Loading */
		loadRows(deleteModel, mainPanel.dbCon.getTQ_DELETE(), 0);
		deleteModel.fireTableDataChanged();
	}
	
	/**
	 * Shows a six-column UPDATE grid filled from getTQ_UPDATE starting at index 0, so each stored
	 * row needs at least six values.
	 */
	public void showUpdateTable() {
		pnlselectModel.removeAll();
		updateModel = new SQLTable(1, 6);
		String strFormat = "|^SQL ID |^TABLE NAME |Where Variable |Variable Operator |Where Operator |Line ";
		updateModel.setColCount(6);
		updateModel.setRowCount(1);
		updateModel.setFormatString(strFormat);
		updateModel.setName("selectModel");
		grdJava = new JTable(updateModel);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane jp = new JScrollPane(grdJava);
		pnlselectModel.add("North",pnButton);
		pnlselectModel.add("Center",jp);
		pnlselectModel.repaint();
		pnlselectModel.validate();
		/** Table 초기 Loading */
		loadRows(updateModel, mainPanel.dbCon.getTQ_UPDATE(), 0);
		updateModel.fireTableDataChanged();
	}
	
	/**
	 * Swaps the screen grid into pnlJavaTable and fills it from th_screen through DatabaseHTML, so
	 * it shares the Java Inventory tab with the Java grids.
	 */
	public void showScreenTable() {
		pnlJavaTable.removeAll();
		screenTable = new ScreenTable(1, 5);
		String strFormat = "|^File Name |^Tag Name |^Path |^Call File Name|^Line ";
		screenTable.setColCount(5);
		screenTable.setRowCount(1);
		screenTable.setFormatString(strFormat);
		screenTable.setName("screenTable");
		grdJava = new JTable(screenTable);
		grdJava.setGridColor(new Color(200, 220, 250));
		grdJava.getTableHeader().setBackground(new Color(230, 240, 250));
		JScrollPane jp = new JScrollPane(grdJava);
		pnlJavaTable.add(jp);
		pnlJavaTable.repaint();
		pnlJavaTable.validate();
		/** Table 초기 Loading */
		String strQuery = "select * from th_screen";
		new DatabaseHTML(mainPanel.dbCon).get_AllScreen(strQuery, screenTable);
		screenTable.fireTableDataChanged();
	}

	/**
	 * Puts the rows read from the database into an SQL grid, each row from column from on.
	 */
	private void loadRows(SQLTable model, String[][] rows, int from) {
		// The column count comes from the model, so a model built with one size and then set to
		// another copies only the set count. Each row must hold at least from plus that many
		// values, or the array access fails.
		int columns = model.getColumnCount();
		// Resizes the model to exactly the rows read, so an empty result leaves a grid with no
		// rows.
		model.setTableSize(rows.length, columns);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < columns; j++)
				model.setValueAt(rows[i][j + from], i, j);
	}
	
}
