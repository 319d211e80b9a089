/*
 * Builds the system class, resource, component and servlet flow diagram frames inside one JFrame
 * and JDesktopPane that stay on screen for the whole class, and checks the figures each
 * GraphicController holds. Swing work goes through invokeAndWait. drawn() paints the canvas once,
 * then requires that no figure from a reverse run is left waiting before it hands back the main
 * list to search. A DiagramCommon stub records in explored what each diagram registers with the
 * explorer, and show() clears it so each test sees only its own entries. Further tests cover
 * FileViewer saving, region hit testing, member-line parsing, and moving or deleting a class that
 * has an edge.
 */
package visualizer.figure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import extractor.component.Comp;
import extractor.component.CompModel;
import extractor.component.CompRelation;
import extractor.component.InsideClass;
import extractor.component.InsideClassRelation;
import parser.ServletParser.ServletParser;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.ParameterInfo;
import parser.ServletParser.library.SQLInfo;
import ui.DiagramCommon;
import visualizer.modeler.CDiagrammer;
import visualizer.modeler.FileViewer;
import visualizer.modeler.Modeler;
import visualizer.modeler.SCDiagrammer;
import visualizer.modeler.SFDiagrammer;
import visualizer.modeler.SRDiagrammer;

/**
 * The four diagrams as their controllers build them, in a frame on the screen (run under Xvfb).
 */
class DiagramFiguresTest {

    /**
     * Created in openFrame and disposed in closeFrame; every diagram frame is added to the same
     * desktop.
     */
    static JFrame frame;
    static JDesktopPane desk;
    /**
     * Filled by the explorer stub; emptied at the start of each show().
     */
    static final List<String> explored = new ArrayList<>();
    static final DiagramCommon explorer = new DiagramCommon() {
        public void replaceClassContentFor(String name, GraphicController gc) {
            // Records the name and the child count of the class content as a tree node, for
            // example "class Base 2" for one field and one method.
            explored.add("class " + name + " " + gc.classContentFor(name).convertAsTreeNode().getChildCount());
        }
        public void registerComponent(String name) {
            explored.add("component " + name);
        }
        public void replaceComponentClassContentFor(String component, String name, GraphicController gc) {
            explored.add("class " + name + " in " + component);
        }
    };

    @BeforeAll
    static void openFrame() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame("diagrams");
            desk = new JDesktopPane();
            frame.getContentPane().add(desk);
            frame.setSize(900, 700);
            frame.setVisible(true);
        });
    }

    @AfterAll
    static void closeFrame() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /** builds the diagram frame on the event thread, as the menus do, and shows it */
    static <T extends Modeler> T show(Supplier<T> make) throws Exception {
        // The frame is built inside invokeAndWait, and a list carries it out because a lambda can
        // only capture effectively final locals.
        explored.clear();
        List<T> m = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            m.add(make.get());
            desk.add(m.get(0));
            m.get(0).setSize(800, 600);
            m.get(0).setVisible(true);
        });
        return m.get(0);
    }

    /** the figures on the canvas once it has painted the ones a reverse run made */
    static FigureList drawn(GraphicController gc) throws Exception {
        // The paint runs on the event thread; afterwards the reverse-run list must be empty.
        SwingUtilities.invokeAndWait(() -> gc.paintImmediately(0, 0, gc.getWidth(), gc.getHeight()));
        assertEquals(0, gc._figuresReverse.nOfList());
        return gc.figures();
    }

    static Edge edge(FigureList figures, int type, Vertex from, Vertex to) {
        // Walks a copy with getFirst/getNext instead of the given list.
        FigureList l = new FigureList();
        l.copy(figures);
        // Returns the first edge of that type whose ends are exactly from and to, compared by
        // identity, so direction matters.
        for (Figure f = l.getFirst(); f != null; f = l.getNext())
            if (f instanceof Edge && ((Edge) f).edgeType() == type && ((Edge) f).fromNode() == from
                    && ((Edge) f).toNode() == to)
                return (Edge) f;
        return null;
    }

    /**
     * A minimal info node with a file name and the bbs package, enough for makeClassFromInfoNode.
     */
    static ClassInfoNode model(String name) {
        ClassInfoNode c = new ClassInfoNode(name);
        c.setFileName(name + ".java");
        c.setPackageName("bbs");
        return c;
    }

    @Test
    void classDiagramOfAParsedFolderShowsItsClassesMembersAndGeneralization(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("Base.java"),
            "public class Base {\n  protected int count;\n  public void run(int n, String s) { }\n}\n");
        Files.writeString(dir.resolve("Child.java"),
            "public class Child extends Base {\n  private String name;\n}\n");
        // The diagram and the asserts below both read the parse result from
        // ServletParser.AllClassInfo.
        ServletParser.Run(dir.toString(), null);

        SCDiagrammer scd = show(() -> new SCDiagrammer(frame, explorer, "System Class Diagram"));
        SwingUtilities.invokeAndWait(scd::doReverseEngineering);
        FigureList figures = drawn(scd.getGraphicController());

        ClassTemplate base = (ClassTemplate) figures.findFigure("ClassTemplate", "Base");
        ClassTemplate child = (ClassTemplate) figures.findFigure("ClassTemplate", "Child");
        assertNotNull(base);
        assertNotNull(child);
        ClassInfoNode baseInfo = ServletParser.AllClassInfo.getClassInfoNode("Base");
        TextLine count = base.vars().content().lineAt(0);
        assertEquals(baseInfo.getAttributes().getFirst().getUMLString(), count.theLine);
        assertTrue(count.dataMemberFlag);
        // The protected modifier in the source gives PROTECTEDID.
        assertEquals(Const.PROTECTEDID, count.visibility);
        // the explorer's method node is the text "Generate SFD" looks the method up by
        MethodInfoNode run = baseInfo.getMethods().getFirst();
        assertEquals(run.getAsTreeNodeString(), base.methods().content().lineAt(0).toString());
        // The generalization edge runs from Child to Base.
        assertNotNull(edge(figures, Const.EDGE_GENTION, child, base));
        // Base has a field and a method (2), and Child has one field (1).
        assertTrue(explored.contains("class Base 2"), explored.toString());
        assertTrue(explored.contains("class Child 1"), explored.toString());
    }

    @Test
    void aClassDrawnByHandFitsItsTypedNameAndMembers() throws Exception {
        SCDiagrammer scd = show(() -> new SCDiagrammer(frame, explorer, "System Class Diagram"));
        GraphicController gc = scd.getGraphicController();
        List<ClassTemplate> cls = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            // The new class becomes the current focus with its name field open in activeTextField;
            // editorFinished(true) commits the typed name.
            ClassTemplate.makeNewClass(gc, 40, 40, gc.fontSizeV(), gc.classPopup());
            cls.add((ClassTemplate) gc._currentFocus);
            gc.activeTextField.setText("BoardManagerServlet");
            gc.editorFinished(true);
        });
        ClassTemplate c = cls.get(0);
        assertSame(c, gc.figures().findFigure("ClassTemplate", "BoardManagerServlet"));
        // The name's right edge must not pass the box's right edge, so the box has to grow for a
        // long name.
        assertTrue(c.classname()._x2 <= c._x2, "name ends at " + c.classname()._x2 + ", box at " + c._x2);

        SwingUtilities.invokeAndWait(() -> {
            // Starts editing 2 pixels inside the attribute part; gonextline commits the first line
            // and opens a second.
            c.localStartEdit(c.vars()._x1 + 2, c.vars()._y1 + 2);
            gc.activeTextField.setText("-count:int");
            c.vars().gonextline();
            gc.activeTextField.setText("-title:String");
            gc.editorFinished(true);
        });
        assertEquals(2, c.vars().height());
        // After two attribute lines, the methods part must still end inside the box.
        assertTrue(c.methods()._y2 <= c._y2, "methods end at " + c.methods()._y2 + ", box at " + c._y2);
    }

    @Test
    void resourceDiagramLinksAServletToItsTableAndHtmlOutput() throws Exception {
        SRDiagrammer srd = show(() -> new SRDiagrammer(frame, explorer, "System Resource Diagram"));
        GraphicController gc = srd.getGraphicController();
        FigureList figures = new FigureList();
        ClassInfoNode servlet = model("BBSServlet");
        servlet.htmlOutputFileList.insert("BBSServlet_doGet.html");
        servlet.htmlOutputFullFileNameList.insert("/out/BBSServlet_doGet.html");
        SQLInfo query = new SQLInfo();
        query.addTableName("board");
        query.addFieldName("board", "title");
        servlet.sqlList.insert(query);
        // Every template goes into the local figures list, and reverseEdgesAndFillTemplateInfo
        // draws edges among them; the seeded Random makes any random choice repeat from run to
        // run.
        SwingUtilities.invokeAndWait(() -> {
            ClassTemplate c = ClassTemplate.makeClassFromInfoNode(gc, servlet, 200, 200, true, figures);
            HTMLTemplate.makeHTMLTemplate(gc, "BBSServlet_doGet.html", 20, 20, figures);
            DBTemplate.makeDBTemplate(gc, "board", 400, 20, figures);
            c.reverseEdgesAndFillTemplateInfo(figures, new java.util.Random(9));
        });

        ClassTemplate c = (ClassTemplate) figures.findFigure("ClassTemplate", "BBSServlet");
        HTMLTemplate html = (HTMLTemplate) figures.findFigure("HTMLTemplate", "BBSServlet_doGet.html");
        DBTemplate db = (DBTemplate) figures.findFigure("DBTemplate", "board");
        // a long file name is drawn in lines of ten characters but keeps its name
        assertEquals(3, html.fileName().height());
        assertNotNull(edge(figures, Const.EDGE_LINK, c, html));
        // The SQL info naming table board gives an associate edge from the servlet to the board
        // figure.
        assertNotNull(edge(figures, Const.EDGE_ASSOCIATE, c, db));
        // The full path comes from htmlOutputFullFileNameList, while the figure is found by its
        // short name.
        assertEquals("/out/BBSServlet_doGet.html", html.getFullPathName());
    }

    @Test
    void componentDiagramKeysInsideClassesByTheComponentName() throws Exception {
        CompModel model = new CompModel();
        for (String name : new String[] {"Board Manager", "Item"}) {
            Comp comp = new Comp();
            comp.setCompName(name);
            comp.setHomeName(name + "Home");
            comp.setRemoteName(name + "Remote");
            InsideClass inside = new InsideClass();
            // The space is dropped, giving names such as BoardManagerImpl.
            inside.setClassName(name.replace(" ", "") + "Impl");
            inside.addMethods("+find(id:int):Vector");
            comp.addInsideClass(inside);
            model.addComps(comp);
        }
        CompRelation call = new CompRelation();
        call.setCallerComp("Board Manager");
        call.setCalleeComp("Item");
        model.addCompRelations(call);

        CDiagrammer cd = show(() -> new CDiagrammer(frame, explorer, "Component Diagram"));
        SwingUtilities.invokeAndWait(() -> cd.doReverseEngineering(model));
        FigureList figures = drawn(cd.getGraphicController());

        // Found as BoardManager, without the space in the Comp name; the explorer entries use the
        // same key.
        ComponentTemplate manager = (ComponentTemplate) figures.findFigure("ComponentTemplate", "BoardManager");
        ComponentTemplate item = (ComponentTemplate) figures.findFigure("ComponentTemplate", "Item");
        assertNotNull(manager);
        assertNotNull(edge(figures, Const.EDGE_RELATION, manager, item));
        assertTrue(explored.contains("component BoardManager"), explored.toString());
        assertTrue(explored.contains("class BoardManagerImpl in BoardManager"), explored.toString());
    }

    @Test
    void insideInheritanceEdgesRunFromTheStartClassForClassesAndInterfaces() throws Exception {
        Comp comp = new Comp();
        comp.setCompName("Board");
        // BoardImpl is the start class of both relations below.
        for (String name : new String[] {"BoardImpl", "BoardBase", "BoardApi"}) {
            InsideClass inside = new InsideClass();
            inside.setClassName(name);
            comp.addInsideClass(inside);
        }
        String[][] relations = {{InsideClassRelation.CLASS_INHERITANCE, "BoardImpl", "BoardBase"},
                                {InsideClassRelation.INTERFACE_INHERITANCE, "BoardImpl", "BoardApi"}};
        for (String[] r : relations) {
            InsideClassRelation rel = new InsideClassRelation();
            rel.setRelationType(r[0]);
            rel.setStartClass(r[1]);
            rel.setEndClass(r[2]);
            comp.addInsideRelation(rel);
        }
        CompModel model = new CompModel();
        model.addComps(comp);

        CDiagrammer cd = show(() -> new CDiagrammer(frame, explorer, "Component Diagram"));
        SwingUtilities.invokeAndWait(() -> cd.doReverseEngineering(model));
        ComponentTemplate board = (ComponentTemplate) drawn(cd.getGraphicController())
            .findFigure("ComponentTemplate", "Board");
        FigureList inside = board._figures;
        Vertex impl = (Vertex) inside.findFigure("ClassTemplate", "BoardImpl");
        // Class inheritance and interface inheritance are both drawn as generalization edges from
        // BoardImpl, inside the component's own figure list.
        assertNotNull(edge(inside, Const.EDGE_GENTION, impl, (Vertex) inside.findFigure("ClassTemplate", "BoardBase")));
        assertNotNull(edge(inside, Const.EDGE_GENTION, impl, (Vertex) inside.findFigure("ClassTemplate", "BoardApi")));
    }

    @Test
    void servletFlowSendsTheFirstMessageFromTheAnonymousCaller() throws Exception {
        SFDiagrammer sfd = show(() -> new SFDiagrammer(frame, explorer, "Servlet Flow Diagram"));
        GraphicController gc = sfd.getGraphicController();
        List<SFDObject> objects = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            // The caller is the object Anonymous of class Object; the servlet object is expected
            // to be placed to its right.
            objects.add(ObjectTemplate.makeObjectTemplate(gc, "Anonymous", "Object"));
            objects.add(ObjectTemplate.makeObjectTemplate(gc, "initial", "BBSServlet"));
            Message.makeNewMessage(gc, objects.get(0), objects.get(1), "doGet()", 100, 40);
        });

        ObjectTemplate caller = (ObjectTemplate) objects.get(0);
        ObjectTemplate first = (ObjectTemplate) objects.get(1);
        assertEquals("initial:BBSServlet", first.getObjectClassFullString());
        assertTrue(first.getX1() > caller.getX1());
        Edge message = edge(drawn(gc), Const.EDGE_MESSAGE, caller, first);
        assertNotNull(message);
        // The message starts at the caller's life lane, not at its box.
        assertEquals(caller.getLifeLane().getX1(), message.getX1());
    }

    @Test
    void savingAnOpenedFileUnchangedKeepsItsText(@TempDir Path dir) throws Exception {
        Path page = dir.resolve("BBSServlet_doGet.html");
        // Non-ASCII text encoded in the platform default charset, so any change of encoding on
        // save would change the bytes.
        byte[] text = "<html><body>\uAC8C\uC2DC\uD310 board</body></html>\n".getBytes(Charset.defaultCharset());
        Files.write(page, text);
        SwingUtilities.invokeAndWait(() -> {
            FileViewer viewer = new FileViewer(page.toString());
            // Saves with no edits, so the bytes must come back unchanged.
            viewer.actionPerformed(new ActionEvent(viewer, ActionEvent.ACTION_PERFORMED, "save"));
            viewer.dispose();
        });
        assertArrayEquals(text, Files.readAllBytes(page));
    }

    @Test
    void regionsHitOnlyNearTheirShape() {
        // A straight line from (0,0) to (100,100); makeRegion builds the region that onEnter
        // tests.
        Line line = new Line(null, 0, 0, 100, 100, null, Const.STRAIGHT);
        line.makeRegion();
        // (50,52) is 2 pixels off y=x and hits, (50,60) is 10 off and misses, and (120,120) lies
        // on the extension beyond the end and misses.
        assertTrue(line.onEnter(50, 52));
        assertFalse(line.onEnter(50, 60));
        assertFalse(line.onEnter(120, 120));

        // A box with corners (10,10) and (60,40): both corners hit, and x 61 is one pixel past the
        // right edge.
        Box box = new Box(null, 10, 10, 60, 40, null);
        box.makeRegion();
        assertTrue(box.onEnter(10, 10));
        assertTrue(box.onEnter(60, 40));
        assertFalse(box.onEnter(61, 25));
        // A rectangle starting inside the box at (55,35) counts as in the region; one starting at
        // x 70, right of the box, does not.
        assertTrue(box.checkInRegion(CRgn.makeRectRegion(55, 35, 100, 100)));
        assertFalse(box.checkInRegion(CRgn.makeRectRegion(70, 0, 100, 100)));

        // a region inside another leaves the outer one unchanged by the union
        CRgn outer = CRgn.makeRectRegion(0, 0, 100, 100), union = CRgn.myCreateRgn();
        CRgn.myUnionRgn(outer, CRgn.makeRectRegion(10, 10, 20, 20), union);
        assertTrue(CRgn.myEqualRgn(outer, union));
        // The rectangle at (90,90) is expected not to lie wholly inside outer, so the union
        // differs from outer.
        CRgn.myUnionRgn(outer, CRgn.makeRectRegion(90, 90, 20, 20), union);
        assertFalse(CRgn.myEqualRgn(outer, union));
    }

    @Test
    void memberLinesParseTheirVisibilityAndShowMethodsInJavaForm() {
        TextContent vars = new TextContent(), methods = new TextContent();
        // "-" gives private, "#" protected, and no marker public, as the asserts show.
        for (String s : new String[] {"-count:int", "#title:String=\"\"", "name:String"}) {
            TextLine l = new TextLine();
            l.setString(s);
            vars.insertLineAtLast(l);
        }
        for (String s : new String[] {"+doGet(req:HttpServletRequest,res:HttpServletResponse):void",
                                      "find(map:Map<String,Integer>,id:int):Vector", "-init()"}) {
            TextLine l = new TextLine();
            l.setString(s);
            methods.insertLineAtLast(l);
        }
        // Parses each line as a field or as a method, filling visibility, name and type.
        vars.doParse(ClassText.VARFIELD);
        methods.doParse(ClassText.METHODFIELD);

        assertEquals(Const.PRIVATEID, vars.lineAt(0).visibility);
        assertEquals(Const.PROTECTEDID, vars.lineAt(1).visibility);
        assertEquals(Const.PUBLICID, vars.lineAt(2).visibility);
        assertEquals("title", vars.lineAt(1).name);
        // For fields, toString drops the visibility marker and keeps name:type.
        assertEquals("count:int", vars.lineAt(0).toString());
        assertFalse(methods.lineAt(0).dataMemberFlag);
        // Methods show in Java form, type before name, and the comma inside Map<String,Integer> is
        // not taken as a parameter separator.
        assertEquals("find(Map<String,Integer> map,int id)", methods.lineAt(1).toString());
        assertEquals("init()", methods.lineAt(2).toString());
        assertEquals(Const.PRIVATEID, methods.lineAt(2).visibility);

        // the same text as the parser gives the method
        MethodInfoNode doGet = new MethodInfoNode("doGet");
        doGet.setVisibility("+");
        doGet.setType("void");
        doGet.getParameters().insert(new ParameterInfo("HttpServletRequest", "req"));
        doGet.getParameters().insert(new ParameterInfo("HttpServletResponse", "res"));
        // Builds the UML text that the parsed method line must match as theLine.
        doGet.makeUMLString();
        assertEquals(doGet.getUMLString(), methods.lineAt(0).theLine);
        assertEquals(doGet.getAsTreeNodeString(), methods.lineAt(0).toString());
    }

    @Test
    void movingAClassDragsItsEdgeEndAndDeletingItDropsTheEdge() throws Exception {
        SCDiagrammer scd = show(() -> new SCDiagrammer(frame, explorer, "System Class Diagram"));
        GraphicController gc = scd.getGraphicController();
        List<ClassTemplate> cls = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            cls.add(ClassTemplate.makeClassFromInfoNode(gc, model("A"), 40, 40, false, gc.figures()));
            cls.add(ClassTemplate.makeClassFromInfoNode(gc, model("B"), 300, 300, false, gc.figures()));
            cls.get(0).drawEdgeDependTo(cls.get(1), gc.figures());
        });
        ClassTemplate a = cls.get(0), b = cls.get(1);
        Edge dep = edge(gc.figures(), Const.EDGE_DEPEND, a, b);
        // The edge's end points are saved before the move.
        int x1 = dep._x1, y1 = dep._y1, x2 = dep._x2, y2 = dep._y2;

        Graphics g = new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB).getGraphics();
        // moveProlog, move and epilog run in that order, as in a drag; an offscreen image supplies
        // the Graphics.
        a.moveProlog();
        a.move(g, 30, 20);
        a.epilog(false);
        // Only the end at A shifts by (30,20), B's end stays put, and the middle of the new
        // segment must still hit.
        assertEquals(x1 + 30, dep._x1);
        assertEquals(y1 + 20, dep._y1);
        assertEquals(x2, dep._x2);
        assertEquals(y2, dep._y2);
        assertTrue(dep.onEnter((dep._x1 + dep._x2) / 2, (dep._y1 + dep._y2) / 2));

        SwingUtilities.invokeAndWait(() -> {
            gc.setCurrentFocus(a);
            // Deleting the focused class must remove its figure and its edge; B stays, with no
            // edges left.
            gc.deleteCurrentFigure();
        });
        assertNull(gc.figures().findFigure("ClassTemplate", "A"));
        assertNull(edge(gc.figures(), Const.EDGE_DEPEND, a, b));
        assertFalse(b.hasEdges());
        assertSame(b, gc.figures().findFigure("ClassTemplate", "B"));
    }
}
