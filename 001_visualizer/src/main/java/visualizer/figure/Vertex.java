/*
 * Models a diagram box that keeps a list of attached edges and carries them along when it is
 * moved, resized or deleted. A move runs moveProlog, then resizeEdgesForNodeMoving for each step,
 * then epilog. A resize runs resizeProlog, then stopDraw, which rescales edge endpoints against
 * the size saved in resizeProlog. drawEdgeTo builds a new edge between two vertices from their
 * relative top-left corners and registers it with both ends.
 */
package visualizer.figure;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Random;

import visualizer.modeler.Popup;

public class Vertex extends Box {
	public static final long serialVersionUID = 1479915444450303368L;	

	/**
	 * Holds every edge touching this vertex at either end, since drawEdgeTo inserts the same edge
	 * into both vertices' lists.
	 */
	EdgeList _edges = new EdgeList();

	/**
	 * Set by moveProlog only when edges exist; epilog and resizeEdgesForNodeMoving do nothing
	 * while it is false.
	 */
	protected transient boolean _moveEdgesFlag;

	protected transient Random rand;

	/**
	 * Right and bottom corner captured by resizeProlog, used by stopDraw to undo a too-small
	 * resize and to compute scale factors.
	 */
	protected int _savedX2, _savedY2;

	public Vertex(GraphicController controller, int x, int y, Popup popup) {
		super(controller, x, y, popup);
	}

	public Vertex(GraphicController controller, int x1, int y1, int x2, int y2,
			Popup popup) {
		super(controller, x1, y1, x2, y2, popup);
	}

	public String getName() {
		return new String("");
	}

	void insertEdge(Edge edge) {
		_edges.insert(edge);
	}

	void removeEdge(Edge edge) {
		_edges.remove(edge);
	}

	public boolean hasEdges() {
		if (_edges.nOfList() > 0)
			return true;

		return false;
	}

	/**
	 * Points outside the box come back unchanged; inside points are snapped to the nearest side by
	 * quadrant tests. For box (0,0)-(100,50) and point (10,20): midX=50, midY=25, rp=10, tp=20, so
	 * the top test fails (10<20) and the left test gives (0,20).
	 */
	Point getPointOnBoundary(int mx, int my) {
		if (!onEnter(mx, my)) {
			return new Point(mx, my);
		}
		
		int xWidth = _x2 - _x1;
		int yHeight = _y2 - _y1;
		int xMid = xWidth / 2;
		int yMid = yHeight / 2;
		int rp = mx - _x1 ;	//x축 왼쪽 경계로부터의 거리
		int lp = _x2 - mx ; //x축 오른쪽 경계까지의 거리
		int tp = my - _y1 ; //y축 위쪽 경계로부터의 거리
		int bp =  _y2 - my ; //y축 아래쪽 경계까지의 거리
		
		int midX = _x1 + xMid;	//box의 x축 중앙 지점
		int midY = _y1 + yMid;  //box의 y축 중앙 지점
		
		if(mx <= midX && my <= midY && rp >= tp
				|| mx >= midX && my <= midY && lp >= tp	) // top region
		{
			return new Point(mx,_y1);
		}
		else if( mx >= midX && my <= midY && lp <= tp
				|| mx >= midX && my >= midY && lp <= bp) // right region
		{
			return new Point(_x2,my);
		}
		else if( mx >= midX && my >= midY && lp >= bp
				|| mx <= midX && my >= midY && rp >= bp) // bottom region
		{
			return new Point(mx,_y2);
		}
		else if( mx <= midX && my <= midY && rp <= tp
				|| mx <= midX && my >= midY && rp <= bp ) // left region
		{
			return new Point(_x1,my);
		}
		
		// Reached only if none of the four quadrant tests match.
		return new Point(mx,my);
	}

	public boolean moveProlog() {
		_moveEdgesFlag = false;
		if (!hasEdges())
			return true;

		// The flag is set after the empty check, so a vertex without edges keeps it false.
		_moveEdgesFlag = true;
		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			edge.followVertexProlog(this);

		return true;
	}

	/**
	 * Always returns false; after a flagged move it rebuilds the hit regions of the vertex and of
	 * each attached edge.
	 */
	public boolean epilog(boolean ok) {
		if (!_moveEdgesFlag)
			return false;
		_moveEdgesFlag = false;

		makeRegion();

		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
		.getNext())
			edge.makeRegion();
		
		return false;
	}

	public void resizeEdgesForNodeMoving(Graphics graphic, int dx, int dy) {
		if (!_moveEdgesFlag)
			return;

		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			edge.followNode(graphic, dx, dy);
	}

	public void resizeProlog() {
		_savedX2 = _x2;
		_savedY2 = _y2;
		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			edge.setAtBoundary(this);
	}

	public boolean stopDraw() {
		// Rejects a box narrower than 40 or shorter than 10 by restoring the saved corner and
		// beeping.
		if (_x1 > _x2 - 40 || _y1 > _y2 - 10) {
			_x2 = _savedX2;
			_y2 = _savedY2;
			_controller.beep();
			return false;
		}

		// Scale is new size over saved size measured from the fixed top-left. A width of 100
		// stretched to 150 gives xf=1.5.
		double xf = (double) (_x2 - _x1) / (double) (_savedX2 - _x1); // factor
		double yf = (double) (_y2 - _y1) / (double) (_savedY2 - _y1);
		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			edge.moveAtBoundaryPoint(this, xf, yf);

		return false;
	}

	/**
	 * Edges are first detached from their other vertices, then removed and cleared through the
	 * controller, and the list is emptied last. The two loops walk the same list, so the first
	 * must finish before any edge leaves the controller.
	 */
	public void deleteNeighbors() {
		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			edge.freeFromVertexExcept(this);

		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext()) {
			_controller.remove(edge);
			_controller.clear(edge, true);
		}
		_edges.clear();
	}

	/**
	 * Returns true when this vertex's region lies wholly inside crgn, meaning their union equals
	 * crgn, and marks it visited so later calls return true at once. The temporary union region is
	 * destroyed on both paths.
	 */
	public boolean checkEntries(CRgn crgn) {
		if (visited == true)
			return true;

		CRgn crgn2 = CRgn.myCreateRgn();
		CRgn.myUnionRgn(crgn, _region, crgn2);
		if (!CRgn.myEqualRgn(crgn, crgn2)) {
			CRgn.myDestroyRgn(crgn2);
			return false;
		}
		CRgn.myDestroyRgn(crgn2);
		visited = true;
		return true;
	}

	public void rubberbandingEdges(GraphicController controller) {
		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			controller.rubberbanding(edge);
	}

	public void clearEdges(GraphicController controller) {
		for (Edge edge = _edges.getFirst(); edge != null; edge = _edges
				.getNext())
			controller.clear(edge, true);
	}

	public void clearLists() {
		_edges.clear();
	}

	public void farewell() {
		makeRegion();
		_controller.repaint();
	}

	public void localStartEdit(int x, int y) {
	};

	// find position by comparing top-left coordinates
	protected int determinePosition(Vertex b) {
		int x1 = _x1;
		int y1 = _y1;
		int bx1 = b._x1 ;
		int by1 = b._y1 ;
		
		if( x1 == bx1 && y1 > by1)
		{
			return 1;
		}
		else if( x1 < bx1 && y1 > by1)
		{
			return 2;
		}
		else if( x1 < bx1 && y1 == by1)
		{
			return 3;
		}
		else if( x1 < bx1 && y1 < by1)
		{
			return 4;
		}
		else if( x1 == bx1 && y1 < by1)
		{
			return 5;
		}
		else if( x1 > bx1 && y1 < by1)
		{
			return 6;
		}		
		else if( x1 > bx1 && y1 == by1)
		{
			return 7;
		}		
		else if( x1 > bx1 && y1 > by1)
		{
			return 8;
		}	
				
		return 0;
	}

	// create edges according to position
	protected Edge createEdge1(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = MySys.random(rand,_x1+1,_x2-1);
		y1 = _y1;
		
		if( hasEdges() == false )
			x1 = (_x1 +_x2)/2;
		
		x2 = MySys.random(rand,b._x1+1,b._x2-1);
		y2 = b._y2;
		
		if( b.hasEdges() == false )
			x2 = (b._x1+b._x2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);				
	}

	/**
	 * Links this vertex's right side to b's bottom side.
	 */
	protected Edge createEdge2(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = _x2;
		y1 = MySys.random(rand,_y1+1,_y2-1);
		if( hasEdges() == false )
			y1 = (_y1+_y2)/2;
		
		x2 = MySys.random(rand,b._x1+1,b._x2-1);
		y2 = b._y2;
		
		if( b.hasEdges() == false )
			x2 = (b._x1+b._x2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);		
	}

	/**
	 * Links this vertex's right side to b's left side.
	 */
	protected Edge createEdge3(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = _x2;
		y1 = MySys.random(rand,_y1+1,_y2-1);
		if( hasEdges() == false )
			y1 = (_y1+_y2)/2;
		
		x2 = b._x1;
		y2 = MySys.random(rand,b._y1+1,b._y2-1);
		if( b.hasEdges() == false )
			y2 = (b._y1+b._y2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);		
	}

	/**
	 * Links this vertex's right side to b's top side.
	 */
	protected Edge createEdge4(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = _x2;
		y1 = MySys.random(rand,_y1+1,_y2-1);
		if( hasEdges() == false )
			y1 = (_y1+_y2)/2;
		
		x2 = MySys.random(rand,b._x1+1,b._x2-1);
		y2 = b._y1;
		
		if( b.hasEdges() == false )
			x2 = (b._x1+b._x2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);				
	}

	/**
	 * Links this vertex's bottom side to b's top side.
	 */
	protected Edge createEdge5(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = MySys.random(rand,_x1+1,_x2-1);
		y1 = _y2;
		
		if( hasEdges() == false )
			x1 = (_x1 +_x2)/2;
		
		x2 = MySys.random(rand,b._x1+1,b._x2-1);
		y2 = b._y1; 
		
		if( b.hasEdges() == false )
			x2 = (b._x1+b._x2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);						
	}

	/**
	 * Links this vertex's left side to b's top side.
	 */
	protected Edge createEdge6(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = _x1;
		y1 = MySys.random(rand,_y1+1,_y2-1);
		if( hasEdges() == false )
			y1 = (_y1+_y2)/2;
		
		x2 = MySys.random(rand,b._x1+1,b._x2-1);
		y2 = b._y1;
		
		if( b.hasEdges() == false )
			x2 = (b._x1+b._x2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);				
	}

	/**
	 * Links this vertex's left side to b's right side.
	 */
	protected Edge createEdge7(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = _x1;
		y1 = MySys.random(rand,_y1+1,_y2-1);
		if( hasEdges() == false )
			y1 = (_y1+_y2)/2;
		
		x2 = b._x2;
		y2 = MySys.random(rand,b._y1+1,b._y2-1);
		if( b.hasEdges() == false )
			y2 = (b._y1+b._y2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);						
	}

	/**
	 * Links this vertex's left side to b's bottom side.
	 */
	protected Edge createEdge8(Vertex b, int edgeType) {
		int x1, y1, x2, y2;
		
		x1 = _x1;
		y1 = MySys.random(rand,_y1+1,_y2-1);
		if( hasEdges() == false )
			y1 = (_y1+_y2)/2;
		
		x2 = MySys.random(rand,b._x1+1,b._x2-1);
		y2 = b._y2;
		
		if( b.hasEdges() == false )
			x2 = (b._x1+b._x2)/2;

		return new Edge(_controller, x1, y1, x2, y2, null, edgeType);						
	}

	// if no edge of this type to bNode exists yet, create one and register it
	protected void drawEdgeTo(Vertex bNode, int edgeType, FigureList edgeList) {		
		// The duplicate check matches only edges whose toNode is bNode, so an existing edge of the
		// same type from bNode to this vertex does not stop a new one.
		for(Edge edge=_edges.getFirst(); edge != null; edge =_edges.getNext())
		{
			if(edge.edgeType( ) == edgeType && edge.toNode( ) == bNode )
				return ;
		}

		int position = determinePosition ( bNode ) ;
		// Two vertices sharing a top-left corner get no edge.
		if( position == 0 ) return ;
		
		Edge edge = null;
		switch(position) {
		case 1: edge = createEdge1(bNode, edgeType); break;
		case 2: edge = createEdge2(bNode, edgeType); break;
		case 3: edge = createEdge3(bNode, edgeType); break;
		case 4: edge = createEdge4(bNode, edgeType); break;
		case 5: edge = createEdge5(bNode, edgeType); break;			
		case 6: edge = createEdge6(bNode, edgeType); break;
		case 7: edge = createEdge7(bNode, edgeType); break;
		case 8: edge = createEdge8(bNode, edgeType); break;
		}		
		if( edge == null )	return ;

		
		if( edgeType == Const.EDGE_LINK ) {
	    	edge.setDir(Const.NORMALDIR, Const.HEADARROW);
	    }	    	
	    else if( edgeType == Const.EDGE_GENTION ) {
	    	edge.setDir(Const.NORMALDIR, Const.HEADGENTION);
	    }
	    else if( edgeType == Const.EDGE_AGGTION ) {
	    	// Aggregation is the only type drawn with inverted direction. Any type not listed here
	    	// keeps the edge's default direction.
	    	edge.setDir(Const.INVERTDIR, Const.HEADAGGTION);
	    }
	    else if( edgeType == Const.EDGE_DEPEND ) {
	    	edge.setDir(Const.NORMALDIR, Const.HEADARROW);
	    }		    			    
	    else if( edgeType == Const.EDGE_RELATION ) {
	    	edge.setDir(Const.NORMALDIR, Const.HEADARROW);
	    }
		
	    // The region is built before registration, so the new edge can be hit-tested as soon as it
	    // enters the lists.
	    edge.makeRegion();
	    edge.setFromNode(this);
	    edge.setToNode(bNode);
	    insertEdge(edge);
	    bNode.insertEdge(edge);
	    edgeList.insert(edge);
	}
	
}
