/*
 * Drives the extractor from seeded database rows to a packed jar: rows put in TJ_SESSION,
 * TQ_SELECT and COMPENTITY in the form the parse stores feed ProgressEB for the Board entity and
 * SelectSBClass/ProgressSB for the BoardList session bean. The Generate classes then write
 * sources, which the system javac compiles against the jar holding javax.ejb. DDCreating's name
 * fields steer the descriptor generators, and the Jar Generating dialog, driven through
 * WizardSteps, packs the entity folder for EjbBundleDescriptor to read. Smaller tests cover
 * FinderCreator, Update rows with nulls, the default-package Insert, a jar path with a space and
 * stateless bean naming. The database and the folders under extractor/result are shared, so each
 * test removes its own rows and clean deletes those folders after all tests.
 */
package extractor;

import static org.junit.jupiter.api.Assertions.*;

import Database.DBConnection;
import Generation.GenerateCMPBean;
import Generation.GenerateCMPEJBXML;
import Generation.GenerateCMPHome;
import Generation.GenerateCMPRemote;
import Generation.GenerateStatelessBean;
import Generation.GenerateStatelessEJBXML;
import Generation.GenerateStatelessHome;
import Generation.GenerateStatelessRemote;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import extractor.SCA_API.Select;
import extractor.SCA_API.Update;
import extractor.classToEjb.classToEntity.EntityBeanExtractor;
import extractor.classToEjb.classToEntity.FinderCreator;
import extractor.ui.ProgressEB;
import extractor.ui.ProgressSB;
import extractor.ui.SelectSBClass;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import ui.DDCreating;
import ui.JarFileGenerating;
import ui.TreeEJBName;
import ui.WizardSteps;

/**
 * Extracts an entity bean (Board, value object BoardData) and a session bean (BoardList) through
 * the wizard's progress steps from rows as the parse stores them, generates their sources in the
 * folders Template writes them in and compiles them with the ejb-api; Jar Generating packs the
 * entity's classes and descriptor, whose classes then load from the jar.
 */
class EjbPipelineTest {

	/**
	 * These folders are relative to the working directory; the extraction writes them and clean
	 * removes them once every test has run.
	 */
	static final String[] DIRS = { "extractor/result/ejb_Entity_Board", "extractor/result/ejb_sb_BoardList" };

	/**
	 * Binds each value as a string parameter in order from 1; the Update test also passes nulls
	 * through here.
	 */
	static void exec(Connection con, String sql, String... values) throws Exception {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			st.setString(i + 1, values[i]);
		st.executeUpdate();
		st.close();
	}

	@AfterAll
	static void clean() throws Exception {
		for (String d : DIRS)
			delete(Path.of(d));
	}

	/**
	 * Reverse order deletes children before their folders; a missing path is left alone.
	 */
	static void delete(Path p) throws Exception {
		if (Files.exists(p))
			try (Stream<Path> s = Files.walk(p)) {
				s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
	}

	/** The shown dialog that holds a component of this type. */
	static Window dialogWith(Class type) throws Exception {
		// Windows open asynchronously on the event thread, so this polls 100 times at 100 ms
		// (about ten seconds) before failing.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && WizardSteps.find((JDialog) w, type) != null)
					return w;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with " + type);
	}

	/** The jar tool runs on its own; its jar is done once it opens with a descriptor. */
	static boolean complete(File jar) {
		// A jar still being written may fail to open or may lack the descriptor entry; both count
		// as not done.
		try (JarFile jf = new JarFile(jar)) {
			return jf.getEntry("META-INF/ejb-jar.xml") != null;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	void extractsGeneratesAndCompiles() throws Exception {
		Path work = Files.createTempDirectory("pipeline");
		Path mthd = work.resolve("BoardList_mthdfl.txt");
		// The method file named by the BoardList row: a constructor and list().
		Files.writeString(mthd, "public BoardList ( ) {\n}\npublic Vector list() {\n\treturn new Vector();\n}\n");
		Connection con = new DBConnection().getConnection();
		// Deleting first clears rows left by an earlier run so the inserts don't collide.
		exec(con, "DELETE FROM TJ_SESSION WHERE SB_ID IN (?, ?)", "null.BoardData", "null.BoardList");
		exec(con, "DELETE FROM COMPENTITY WHERE COMP_NAME IN (?, ?)", "BoardBean", "BoardListBean");
		exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.BoardList.1");
		exec(con, "INSERT INTO TQ_SELECT VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "null.BoardList.1", " SELECT title FROM board",
				"stmt", "rs", "title", "", "board", "", "", "", "6");
		// The field declarations are joined with '|'.
		exec(con, "INSERT INTO TJ_SESSION VALUES (?, ?, ?, ?, ?, ?, ?)", "null.BoardData", "board", "java.util.*",
				"public int num ;|public String title ;|public String name ;", "", "", "");
		// Each method signature in the last column is preceded by '|', so the list starts with an
		// empty entry.
		exec(con, "INSERT INTO TJ_SESSION VALUES (?, ?, ?, ?, ?, ?, ?)", "null.BoardList", "board", "java.util.*",
				"", "", mthd.toString(), "|public BoardList ( )|public Vector list ( )");

		// entity bean: the names SelectEBClass proposes for "Board", one finder typed in FinderUI
		Vector finders = new Vector();
		finders.add("public Collection findByTitle(String title)");
		// Order: bean, home, remote, the value object with its variable, then the finder list
		// added next.
		Vector entity = new Vector(List.of("BoardBean", "BoardHome", "Board", "BoardData bData"));
		entity.add(new JList(finders));
		EntityBeanExtractor eb = new ProgressEB(entity).execute();
		assertNotNull(eb);

		// session bean: the class chosen in SelectSBClass, untouched
		Vector sess = new Vector(List.of("BoardList"));
		Vector chosen = new SelectSBClass(sess).execute();
		// SelectSBClass turns each class into one '|'-joined entry: class, bean, home and remote
		// names.
		assertEquals(List.of("BoardList|BoardListBean|BoardListHome|BoardList"), chosen);
		ProgressSB sb = new ProgressSB(sess, chosen);
		// run comes before execute; the remote interface then lists list() but not the
		// constructor.
		sb.run();
		assertNotNull(sb.execute());
		assertEquals(List.of("public Vector list ( )"), sb.execute().SBInfo.getRemoteIF().getMethods());

		// Destination_source as Template writes it: one folder a bean, named after its package
		Path out = work.resolve("src");
		Files.createDirectories(out.resolve("board/META-INF"));
		Files.createDirectories(out.resolve("boardlist/META-INF"));
		// the data class of the parsed folder
		Files.writeString(out.resolve("board/BoardData.java"),
				"package board; public class BoardData implements java.io.Serializable { public int num; public String title, name; }");
		// Base paths without extension; the generators add the suffixes read back below, such as
		// Home.java and Bean.java.
		String b = out.resolve("board/Board").toString(), s = out.resolve("boardlist/BoardList").toString();
		new GenerateCMPRemote(b).makeFile();
		new GenerateCMPHome(b).makeFile();
		new GenerateCMPBean(b).makeFile();
		new GenerateStatelessRemote(s).makeFile();
		new GenerateStatelessHome(s).makeFile();
		new GenerateStatelessBean(s).makeFile();

		String home = Files.readString(Path.of(b + "Home.java"));
		// The finder typed into the entity's list has to end up in the generated home.
		assertTrue(home.contains("Collection findByTitle(String title)"), home);
		assertTrue(home.contains("create("), home);
		assertTrue(Files.readString(Path.of(b + "Bean.java")).contains("class BoardBean"));
		assertTrue(Files.readString(Path.of(s + "Bean.java")).contains("class BoardListBean"));

		// The jar or folder holding javax.ejb.EntityBean becomes the compile classpath.
		String cp = new File(javax.ejb.EntityBean.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// the tool-bar Compile leaves the classes beside their sources
		List<String> args = new Vector<>(List.of("-cp", cp));
		for (String f : new String[] { b + "Data", b, b + "Home", b + "Bean", s, s + "Home", s + "Bean" })
			args.add(f + ".java");
		// The null streams default to System.in, out and err; 0 means every file compiled.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		// DD Creating, with the names its dialog shows
		DDCreating dd = new DDCreating(null, null, null, null, null, new TreeEJBName(null));
		dd.sEJBName = "BoardList";
		dd.sHomeName = "BoardListHome";
		dd.sRemoteName = "BoardList";
		dd.sClassName = "BoardListBean";
		new GenerateStatelessEJBXML(dd, out.resolve("boardlist/META-INF/ejb-jar").toString()).makeFile();
		dd.sEJBName = "Board";
		dd.sHomeName = "BoardHome";
		dd.sRemoteName = "Board";
		dd.sClassName = "BoardBean";
		new GenerateCMPEJBXML(dd, out.resolve("board/META-INF/ejb-jar").toString()).makeFile();

		// Jar Generating on the entity's folder, with its classes and META-INF
		SwingUtilities.invokeLater(() -> new JarFileGenerating(null));
		Window jarUI = WizardSteps.showing(JarFileGenerating.class);
		WizardSteps.click((JDialog) jarUI, "Browse");
		JFileChooser chooser = (JFileChooser) WizardSteps.find((JDialog) dialogWith(JFileChooser.class), JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(out.resolve("board").toFile());
			chooser.approveSelection();
		});
		JList files = (JList) WizardSteps.find((JDialog) jarUI, JList.class);
		SwingUtilities.invokeAndWait(() -> {
			// Selects each class file and the META-INF folder; the pattern must match a whole
			// name.
			for (int i = 0; i < files.getModel().getSize(); i++)
				if (files.getModel().getElementAt(i).toString().matches(".*\\.class|META-INF"))
					files.addSelectionInterval(i, i);
			((JTextField) WizardSteps.find((JDialog) jarUI, JTextField.class)).setText("board");
		});
		WizardSteps.click((JDialog) jarUI, "Add");
		WizardSteps.click((JDialog) jarUI, "OK");
		// Closes the message dialog shown after OK.
		WizardSteps.click((JDialog) dialogWith(JOptionPane.class), "OK");

		// the deployment tool reads the jar's descriptor and loads the classes it names from the jar
		File jar = out.resolve("board/board.jar").toFile();
		// Waits up to about ten seconds; if the jar never completes, the reads that follow fail.
		for (int i = 0; i < 100 && !complete(jar); i++)
			Thread.sleep(100);
		EjbBundleDescriptor read = new EjbBundleDescriptor();
		read.setFileName(jar.getPath());
		read.setUrl(jar.getAbsolutePath());
		read.setEjbBundleDescriptor();
		EntityEjbDescriptor board = (EntityEjbDescriptor) read.getEjbDescriptor("Board");
		read.setEjbMethods(board);
		assertEquals("board.BoardBean", board.getBeanClass());
		assertEquals("java.lang.Integer", board.getPrimaryKeyClassName());
		// and the session's from Destination_source, where the tool-bar Compile leaves them
		Matcher m = Pattern.compile("<(home|remote|ejb-class)>([^<]*)<").matcher(Files.readString(out.resolve("boardlist/META-INF/ejb-jar.xml")));
		// The loader is rooted at the source folder, where javac left the classes; its parent
		// supplies javax.ejb.
		try (URLClassLoader dirLoader = new URLClassLoader(new URL[] { out.toUri().toURL() }, getClass().getClassLoader())) {
			for (int n = 0; n < 3; n++)
				assertTrue(m.find() && Class.forName(m.group(2), false, dirLoader) != null);
		}

		// Only reached on success; otherwise the deletes at the start of the next run clear the
		// rows.
		exec(con, "DELETE FROM TJ_SESSION WHERE SB_ID IN (?, ?)", "null.BoardData", "null.BoardList");
		exec(con, "DELETE FROM COMPENTITY WHERE COMP_NAME IN (?, ?)", "BoardBean", "BoardListBean");
		exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.BoardList.1");
		con.close();
		delete(work);
	}

	@Test
	void finderReadsTheColumnsOfTheTableItsQueryNamesAndTypesItsWhereFields() throws Exception {
		Connection con = new DBConnection().getConnection();
		exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.CompList.1");
		exec(con, "INSERT INTO TQ_SELECT VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "null.CompList.1", " SELECT comp_name FROM compentity",
				"stmt", "rs", "comp_name", "", "compentity", "comp_type", "=", "", "6");
		try {
			// Select is built after the insert so its arrays include the row; the id's position in
			// sql_id is the index FinderCreator uses.
			int index = List.of(new Select().sql_id).indexOf("null.CompList.1");
			Vector cols = new FinderCreator(index).getColumnsOfTable();
			// Each column is shown as type then name, hence the suffix match.
			assertTrue(cols.stream().anyMatch(c -> c.toString().endsWith(" comp_name")), cols.toString());
			// the where field comp_type becomes a finder parameter typed as its column
			Object compType = cols.stream().filter(c -> c.toString().endsWith(" comp_type")).findFirst().get();
			// The where field comp_type becomes the finder's only parameter, written exactly as
			// its column entry.
			assertEquals("public Enumeration ejbFindBy_0_CompList(" + compType + ")",
					new FinderCreator(index, "ejb_Entity_CompList", 0, "CompList").getFMethods().lastElement());
		} finally {
			exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.CompList.1");
			con.close();
		}
	}

	@Test
	void anUpdateRowWithoutWhereFieldOrOperatorIsReadWithTheOthers() throws Exception {
		Connection con = new DBConnection().getConnection();
		exec(con, "DELETE FROM TQ_UPDATE WHERE SQL_ID = ?", "null.CompList.1");
		// Where field, operator and the column between them are null.
		exec(con, "INSERT INTO TQ_UPDATE VALUES (?, ?, ?, ?, ?, ?)", "null.CompList.1", "compentity", null, null, null, "7");
		try {
			Update update = new Update();
			int index = List.of(update.sql_id).indexOf("null.CompList.1");
			// A null field is read as a one-element list holding the string "null".
			assertEquals(List.of("null"), update.sql_wvrn[index]);
			assertEquals(List.of("null"), update.sql_vrop[index]);
		} finally {
			exec(con, "DELETE FROM TQ_UPDATE WHERE SQL_ID = ?", "null.CompList.1");
			con.close();
		}
	}

	@Test
	void insertStoresTheComponentItIsGiven() throws Exception {
		// Insert stands in the default package, which this package reaches only by name.
		Class<?> insert = Class.forName("Insert");
		Connection con = new DBConnection().getConnection();
		try {
			// Arguments are name, type, home and remote, the columns the query then checks.
			insert.getMethod("setDBValue", String.class, String.class, String.class, String.class)
					.invoke(insert.getDeclaredConstructor().newInstance(), "CounterBean", "Session", "CounterHome", "Counter");
			PreparedStatement st = con.prepareStatement("SELECT COMP_TYPE, COMP_HOME, COMP_RMOT FROM COMPENTITY WHERE COMP_NAME = ?");
			st.setString(1, "CounterBean");
			ResultSet rs = st.executeQuery();
			assertTrue(rs.next());
			assertEquals(List.of("Session", "CounterHome", "Counter"), List.of(rs.getString(1), rs.getString(2), rs.getString(3)));
			st.close();
		} finally {
			exec(con, "DELETE FROM COMPENTITY WHERE COMP_NAME = ?", "CounterBean");
			con.close();
		}
	}

	@Test
	void jarGeneratingPacksAFolderWhosePathHasASpace() throws Exception {
		// The temporary folder's prefix contains a space, so the jar tool gets a path with a
		// space.
		Path folder = Files.createTempDirectory("jar tool").resolve("board");
		Files.createDirectories(folder.resolve("META-INF"));
		Files.writeString(folder.resolve("META-INF/ejb-jar.xml"), "<ejb-jar/>");
		SwingUtilities.invokeLater(() -> new JarFileGenerating(null));
		JDialog jarUI = (JDialog) WizardSteps.showing(JarFileGenerating.class);
		WizardSteps.click(jarUI, "Browse");
		JFileChooser chooser = (JFileChooser) WizardSteps.find((JDialog) dialogWith(JFileChooser.class), JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(folder.toFile());
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> {
			((JList) WizardSteps.find(jarUI, JList.class)).setSelectedValue("META-INF", false);
			((JTextField) WizardSteps.find(jarUI, JTextField.class)).setText("board");
		});
		WizardSteps.click(jarUI, "Add");
		WizardSteps.click(jarUI, "OK");
		WizardSteps.click((JDialog) dialogWith(JOptionPane.class), "OK");
		// No polling here: the jar must be complete right after the message is confirmed.
		assertTrue(complete(folder.resolve("board.jar").toFile()));
		delete(folder.getParent());
	}

	@Test
	void sessionBeanConstructorWithoutSpaceAndMethodReturningTheBeanTypeKeepTheirNames() throws Exception {
		Path dir = Files.createDirectories(Path.of("extractor/result/ejb_sb_Counter"));
		// The generator for src/counter/Counter reads its inputs from
		// extractor/result/ejb_sb_Counter, so the three files are written there first.
		Files.writeString(dir.resolve("beanMetaInfo.txt"), "importedPkg=java.util.*\n");
		Files.writeString(dir.resolve("attributes.txt"), "");
		Files.writeString(dir.resolve("bmInfo.txt"), "public Counter() {\n}\npublic Counter copy() {\n\treturn null;\n}\n");
		try {
			String bean = new GenerateStatelessBean("src/counter/Counter").getText();
			// The constructor written as "Counter()" is renamed to CounterBean, while a method
			// returning Counter keeps its name.
			assertTrue(bean.contains("public CounterBean() {"), bean);
			assertTrue(bean.contains("public Counter copy() {"), bean);
		} finally {
			delete(dir);
		}
	}
}
