package visualizer.figure;

/**
 * Constants of the figure framework: draw modes, edge kinds and ends, directions and the
 * FigureID sets the controllers dispatch on.
 */
public final class Const {

	/* draw modes */
	public static final int DRAWING = 1;
	public static final int RUBBERBANDING = 2;
	public static final int HIGHLIGHTING = 3;
	public static final int LOWLIGHTING = 4;

	/* edge kinds; 0 means no edge is being drawn */
	public static final int EDGE_LINK = 1;
	public static final int EDGE_ASSOCIATE = 2;
	public static final int EDGE_GENTION = 3;
	public static final int EDGE_AGGTION = 4;
	public static final int EDGE_DEPEND = 5;
	public static final int EDGE_ASSTION = 6;
	public static final int EDGE_RELATION = 7;
	public static final int EDGE_ANCHOR = 8;
	public static final int EDGE_MESSAGE = 9;

	/* direction of an edge and its head */
	public static final int NORMALDIR = 1;
	public static final int INVERTDIR = 2;
	public static final int HEADNONE = 0;
	public static final int HEADARROW = 1;
	public static final int HEADGENTION = 2;
	public static final int HEADAGGTION = 3;

	/* line types */
	public static final int ORDINARY = 1;
	public static final int STRAIGHT = 2;

	/* orientation */
	public static final int UNDEFINED = 0;
	public static final int NORTH = 1;
	public static final int EAST = 2;
	public static final int SOUTH = 3;
	public static final int WEST = 4;

	/* where an edge end lies on a box */
	public static final int IN_BOUND = 0;
	public static final int LEFT_BOUND = 1;
	public static final int RIGHT_BOUND = 2;
	public static final int UP_BOUND = 3;
	public static final int DOWN_BOUND = 4;

	/* visibility of a member line */
	public static final int PUBLICID = 0;
	public static final int PROTECTEDID = 1;
	public static final int PRIVATEID = 2;

	/* sizes */
	public static final int REGIONLENGTH = 4;
	public static final int POINTRADIUS = 3;
	public static final int ROUNDBOXBGAB = 10;
	public static final int SCROLLBARDELTA = 20;
	public static final int COPYDELTA = 20;

	/* figure IDs */
	public static FigureID IAMTEXT;
	public static FigureID IAMPACKAGETEXT;
	public static FigureID IAMSINGLELINETEXT;
	public static FigureID IAMCLASSTEXT;
	public static FigureID IAMCLASSTEMPLATE;
	public static FigureID IAMPACKAGE;
	public static FigureID IAMNOTE;
	public static FigureID IAMLINE;
	public static FigureID IAMBOX;

	/* sets of figure IDs */
	public static FigureID WEAREEDITABLECOMPONENT;
	public static FigureID WEARETION;

	static {
		initialize();
	}

	public static void initialize() {
		if (IAMTEXT != null)
			return;
		IAMTEXT = new FigureID(0);
		IAMPACKAGETEXT = new FigureID(1);
		IAMSINGLELINETEXT = new FigureID(2);
		IAMCLASSTEXT = new FigureID(3);
		IAMCLASSTEMPLATE = new FigureID(10);
		IAMPACKAGE = new FigureID(11);
		IAMNOTE = new FigureID(12);
		IAMBOX = new FigureID(13);
		IAMLINE = new FigureID(20);

		WEAREEDITABLECOMPONENT = IAMTEXT;
		WEARETION = IAMLINE;
	}
}
