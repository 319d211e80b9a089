package extractor;

import static org.junit.jupiter.api.Assertions.*;

import Database.DBConnection;
import Generation.GenerateCMPBean;
import Generation.GenerateCMPHome;
import Generation.GenerateCMPRemote;
import Generation.GenerateStatelessBean;
import Generation.GenerateStatelessHome;
import Generation.GenerateStatelessRemote;
import extractor.classToEjb.classToEntity.EntityBeanExtractor;
import extractor.ui.ProgressEB;
import extractor.ui.ProgressSB;
import extractor.ui.SelectSBClass;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import javax.swing.JList;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Extracts an entity bean (Board, value object BoardData) and a session bean (BoardList) through
 * the wizard's progress steps from rows as the parse stores them, generates their sources and
 * compiles them with the ejb-api.
 */
class EjbPipelineTest {

	static final String[] DIRS = { "extractor/result/ejb_Entity_Board", "extractor/result/ejb_sb_BoardList" };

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

	static void delete(Path p) throws Exception {
		if (Files.exists(p))
			try (Stream<Path> s = Files.walk(p)) {
				s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
	}

	@Test
	void extractsGeneratesAndCompiles() throws Exception {
		Path work = Files.createTempDirectory("pipeline");
		Path mthd = work.resolve("BoardList_mthdfl.txt");
		Files.writeString(mthd, "public Vector list() {\n\treturn new Vector();\n}\n");
		Connection con = new DBConnection().getConnection();
		exec(con, "DELETE FROM TJ_SESSION WHERE SB_ID IN (?, ?)", "null.BoardData", "null.BoardList");
		exec(con, "DELETE FROM COMPENTITY WHERE COMP_NAME IN (?, ?)", "BoardBean", "BoardListBean");
		exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.BoardList.1");
		exec(con, "INSERT INTO TQ_SELECT VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "null.BoardList.1", " SELECT title FROM board",
				"stmt", "rs", "title", "", "board", "", "", "", "6");
		exec(con, "INSERT INTO TJ_SESSION VALUES (?, ?, ?, ?, ?, ?, ?)", "null.BoardData", "board", "java.util.*",
				"public int num ;|public String title ;|public String name ;", "", "", "");
		exec(con, "INSERT INTO TJ_SESSION VALUES (?, ?, ?, ?, ?, ?, ?)", "null.BoardList", "board", "java.util.*",
				"", "", mthd.toString(), "|public Vector list ( )");

		// entity bean: the names SelectEBClass proposes for "Board", one finder typed in FinderUI
		Vector finders = new Vector();
		finders.add("public Board findByTitle(String title)");
		Vector entity = new Vector(List.of("BoardBean", "BoardHome", "Board", "BoardData bData"));
		entity.add(new JList(finders));
		EntityBeanExtractor eb = new ProgressEB(entity).execute();
		assertNotNull(eb);

		// session bean: the class chosen in SelectSBClass, untouched
		Vector sess = new Vector(List.of("BoardList"));
		Vector chosen = new SelectSBClass(sess).execute();
		assertEquals(List.of("BoardList|BoardListBean|BoardListHome|BoardList"), chosen);
		ProgressSB sb = new ProgressSB(sess, chosen);
		sb.run();
		assertNotNull(sb.execute());

		Path out = work.resolve("src");
		Files.createDirectories(out.resolve("Board"));
		Files.createDirectories(out.resolve("BoardList"));
		// the data class of the parsed folder
		Files.writeString(out.resolve("Board/BoardData.java"),
				"package board; public class BoardData implements java.io.Serializable { public int num; public String title, name; }");
		String b = out.resolve("Board/Board").toString(), s = out.resolve("BoardList/BoardList").toString();
		new GenerateCMPRemote(b).makeFile();
		new GenerateCMPHome(b).makeFile();
		new GenerateCMPBean(b).makeFile();
		new GenerateStatelessRemote(s).makeFile();
		new GenerateStatelessHome(s).makeFile();
		new GenerateStatelessBean(s).makeFile();

		String home = Files.readString(Path.of(b + "Home.java"));
		assertTrue(home.contains("findByTitle(String title)"), home);
		assertTrue(home.contains("create("), home);
		assertTrue(Files.readString(Path.of(b + "Bean.java")).contains("class BoardBean"));
		assertTrue(Files.readString(Path.of(s + "Bean.java")).contains("class BoardListBean"));

		String cp = new File(javax.ejb.EntityBean.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		List<String> args = new Vector<>(List.of("-cp", cp, "-d", work.resolve("classes").toString()));
		for (String f : new String[] { b + "Data", b, b + "Home", b + "Bean", s, s + "Home", s + "Bean" })
			args.add(f + ".java");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		exec(con, "DELETE FROM TJ_SESSION WHERE SB_ID IN (?, ?)", "null.BoardData", "null.BoardList");
		exec(con, "DELETE FROM COMPENTITY WHERE COMP_NAME IN (?, ?)", "BoardBean", "BoardListBean");
		exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.BoardList.1");
		con.close();
	}
}
