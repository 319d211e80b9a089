/*
 * Edges are connector lines between two vertices in the graphic editor. startDraw checks the
 * focused figure, creates an edge that starts on that figure's boundary and hands it to the
 * controller for rubber-banding. stopDraw then checks the figure under the release point and
 * either attaches the moving endpoint to it or rolls back. _whichPoint (1 = start, 2 = end) picks
 * the endpoint that stopDraw, drawing and followNode change, so startDraw or followVertexProlog
 * must set it first. Each edge points to its vertices while vertices hold edges through insertEdge
 * and removeEdge, so both sides change together.
 */
package visualizer.figure;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JOptionPane;

import visualizer.modeler.Popup;

public class Edge extends Line {

    public static final long serialVersionUID = -3822208108013171056L;


    /**
     * _fromNode owns endpoint 1 (_x1, _y1) and _toNode owns endpoint 2 (_x2, _y2), as
     * setAtBoundary and stopDraw pair them.
     */
    Vertex _fromNode, _toNode;           // members for graphic editor
    int _edgeType;                        // one of the Const.EDGE_* types

    /**
     * Set by setAtBoundary and read by moveAtBoundaryPoint; IN_BOUND or any other value leaves the
     * endpoints where they are.
     */
    int _atBoundary;
    /**
     * True from resizeProlog until stopDraw; it makes a bad release restore the old endpoint
     * instead of showing a selection warning.
     */
    boolean _resizeFlag;

    public Edge(GraphicController graphicController, int sx, int sy,
                Popup popup, int edge_type)
    {
       super(graphicController, sx, sy, popup, Const.ORDINARY);
       // With no popup given, the controller's simple popup is used; a null controller keeps
       // whatever the superclass set.
       if (popup == null && graphicController != null) _popup = graphicController.simplePopup();
       _edgeType = edge_type; // 边的类型
       _resizeFlag = false;
    }

    public Edge(GraphicController graphicController, int sx, int sy,
                int ex, int ey, Popup popup, int edgeType)
    {
       super(graphicController, sx, sy, ex, ey, popup, Const.ORDINARY);
       if (popup == null && graphicController != null) _popup = graphicController.simplePopup();
       _edgeType = edgeType;
       _resizeFlag = false;       // default is not resizing the edge
    }

    public static void startDraw(GraphicController graphicController,
                           CPoint cpos, int edge_type)
    {
      // The figure just lowlighted is still read below as the figure the edge starts from.
      graphicController.lowlight(graphicController.currentFocus());

      int x1, y1;         // 开始结点的坐标（即鼠标起始点）
      x1 = cpos.x;
      y1 = cpos.y;


      // Only these eight types can start an edge; any other type just re-enables the controller.
      if (edge_type == Const.EDGE_LINK ||
          edge_type == Const.EDGE_ASSOCIATE ||
          edge_type == Const.EDGE_GENTION ||
          edge_type == Const.EDGE_AGGTION ||
          edge_type == Const.EDGE_DEPEND ||
          edge_type == Const.EDGE_ASSTION ||
          edge_type == Const.EDGE_RELATION ||
          edge_type == Const.EDGE_ANCHOR)
      {
         Figure focusFigure = graphicController.currentFocus();

         // && binds tighter than ||, so this passes for a RELATION from a ComponentTemplate, for
         // any ANCHOR, or for any type from a ClassTemplate; anchors are checked for a Note just
         // below.
         if(edge_type == Const.EDGE_RELATION && focusFigure.isClass("ComponentTemplate") ||
            edge_type == Const.EDGE_ANCHOR || focusFigure.isClass("ClassTemplate")) {

            if (edge_type == Const.EDGE_ANCHOR && !focusFigure.isClass("Note")) {
               graphicController.beep();
               JOptionPane.showMessageDialog(graphicController, "Please select a note.",
                                        "Warning", JOptionPane.ERROR_MESSAGE);

               // escape edge mode and return to panner mode
               graphicController.setEnable(true);
               graphicController.setCurrentFocus(null);
               graphicController.repaint();
               return;
            }
            else {

               // The start is snapped onto the vertex boundary toward the cursor, while the free
               // end begins at the cursor itself.
               Point p = ((Vertex) focusFigure).getPointOnBoundary(x1, y1);

               Edge start_edge = new Edge(graphicController, p.x, p.y, x1, y1, null, edge_type);

               // ASSOCIATE and ASSTION get no setDir call and keep the Line defaults.
               if (edge_type == Const.EDGE_LINK ||
                   edge_type == Const.EDGE_ANCHOR ||
                   edge_type == Const.EDGE_DEPEND ||
                   edge_type == Const.EDGE_RELATION)
                    start_edge.setDir(Const.NORMALDIR, Const.HEADARROW);
               else if (edge_type == Const.EDGE_AGGTION)
                  start_edge.setDir(Const.INVERTDIR, Const.HEADAGGTION);
               else if (edge_type == Const.EDGE_GENTION)
                  start_edge.setDir(Const.NORMALDIR, Const.HEADGENTION);


               // Endpoint 2 is the free end the mouse drags; stopDraw later binds it to the
               // release figure as _toNode.
               start_edge._whichPoint = 2;
               start_edge._resizeFlag = false;

               // The link is made on both sides at once; delete or freeFromVertexExcept take it
               // back out of the vertices.
               start_edge.setFromNode((Vertex) focusFigure);
               ((Vertex) focusFigure).insertEdge(start_edge);

               graphicController.rubberbanding(start_edge);
               graphicController.setCurrentFocus(start_edge);
            }
         }

         else {
               graphicController.beep();
               JOptionPane.showMessageDialog(graphicController, "Please select a class or a servlet.",
                                        "Warning", JOptionPane.ERROR_MESSAGE);

               // escape edge mode and return to panner mode
               graphicController.setEnable(true);
               graphicController.setCurrentFocus(null);
               graphicController.repaint();
         }
      }
      else
         graphicController.setEnable(true);
    }


    public void delete()
    {
       if (_fromNode != null)
          _fromNode.removeEdge(this);
       if (_toNode != null)
          _toNode.removeEdge(this);

       _fromNode = null;
       _toNode = null;
    }

    /** 结束绘制一条线 */
    public boolean stopDraw()
    {
       // Returns true only when a new, non-resize edge is refused with a warning; success, a
       // resize rollback and anchors all return false.
       int x, y;

       x = _controller.currentX();
       y = _controller.currentY();

       Edge localEdge = this;

       CPoint cpos = new CPoint(x, y);
       // The focus read on the next line is taken as the figure under the release point.
       _controller.localTraceEnterForVertex(cpos);
       Figure focusFigure = _controller.currentFocus();

       if (_resizeFlag)                 // if edge resizing
       {
          // A resized anchor is neither snapped nor reattached; the endpoint stays where drawing
          // left it.
          if (_edgeType == Const.EDGE_ANCHOR)
          {
            _resizeFlag = false;
            _controller.setEnable(true);
            _controller.setCurrentFocus(localEdge);
            return false;

          }
          else if (focusFigure == null)     // 没有focusFigure，它是空
          {
             _controller.beep();            // then return back
             // The dragged endpoint goes back to the position saved in _oldX/_oldY.
             if (_whichPoint == 1) {
                _x1 = _oldX; _y1 = _oldY;
             }
             else {
                _x2 = _oldX; _y2 = _oldY;
             }
             _resizeFlag = false;
             _controller.setEnable(true);
             _controller.setCurrentFocus(localEdge);
             return false;

          }
          else if (_whichPoint == 1 && focusFigure != _fromNode ||
                   _whichPoint == 2 && focusFigure != _toNode)
          {
             _controller.beep();            // then return back
             if (_whichPoint == 1) {
                _x1 = _oldX; _y1 = _oldY;
             }
             else {
                _x2 = _oldX; _y2 = _oldY;
             }
             _resizeFlag = false;
             _controller.setEnable(true);
             _controller.setCurrentFocus(localEdge);
             return false;
          }
       }
       else              // if (!resizeflag)
       {
          // A new anchor gets no _toNode; its free end stays wherever it was released.
          if (_edgeType == Const.EDGE_ANCHOR)
          {
             _controller.setEnable(true);
             _controller.setCurrentFocus(localEdge);
             return false;
          }
          else if (focusFigure == null)            // 没有focusFigure，它是空
          {
             _controller.beep();            // then return back
             JOptionPane.showMessageDialog(_controller, "Please select a node figure.",
                                        "Warning", JOptionPane.ERROR_MESSAGE);
             _controller.setEnable(true);
             _controller.setCurrentFocus(localEdge);
             // The refused edge stays the focus and is still held by its from-vertex.
             return true;
          }
          else if(focusFigure.isClass("Note") || ! focusFigure.isSubclassOf("Vertex"))
          {
             _controller.beep();            // then return back

             if (_edgeType == Const.EDGE_GENTION || _edgeType == Const.EDGE_AGGTION ||
                 _edgeType == Const.EDGE_DEPEND || _edgeType == Const.EDGE_ASSTION)

                JOptionPane.showMessageDialog(_controller, "Please select a class.",
                                          "Warning", JOptionPane.ERROR_MESSAGE);
             else
                JOptionPane.showMessageDialog(_controller, "Please select a node figure.",
                                          "Warning", JOptionPane.ERROR_MESSAGE);

             _controller.setEnable(true);
             _controller.setCurrentFocus(localEdge);
             return true;
          }
          else if (_edgeType == Const.EDGE_LINK && !focusFigure.isClass("HTMLTemplate") &&
             (!focusFigure.isClass("ClassTemplate") ||
                   !((ClassTemplate) focusFigure).servletFlag()))
          {
             _controller.beep();

             JOptionPane.showMessageDialog(_controller, "Please select a servlet or a HTML.",
                                        "Warning", JOptionPane.ERROR_MESSAGE);
             _controller.setEnable(true);
             _controller.setCurrentFocus(localEdge);
             return true;
          }
          else if (_edgeType == Const.EDGE_ASSOCIATE && !focusFigure.isClass("DBTemplate") &&
                !focusFigure.isClass("FileTemplate") &&
                (!focusFigure.isClass("ClassTemplate") || ((ClassTemplate) focusFigure).servletFlag()))
          {
               _controller.beep();

               JOptionPane.showMessageDialog(_controller, "Please select a class or a DB or a File.",
                                           "Warning", JOptionPane.ERROR_MESSAGE);
               _controller.setEnable(true);
               _controller.setCurrentFocus(localEdge);
               return true;
          }
          else if (_edgeType == Const.EDGE_RELATION &&
                  !focusFigure.isClass("ComponentTemplate"))
          {
               _controller.beep();

               JOptionPane.showMessageDialog(_controller, "Please select a component.",
                                         "Warning", JOptionPane.ERROR_MESSAGE);
               _controller.setEnable(true);
               _controller.setCurrentFocus(localEdge);
               return true;
         }
      }

      // On the resize path this is reached only when the figure is the endpoint's existing node,
      // so the cast holds there too.
      Point p = ((Vertex) focusFigure).getPointOnBoundary(x, y);

      _controller.rubberbanding(localEdge);

      // During a resize of end 1 this sets the same from-node again; for a new edge end 2 becomes
      // bound to _toNode.
      if (_whichPoint == 1) {
         _x1 = p.x;
         _y1 = p.y;
         setFromNode((Vertex) focusFigure);
      }
      else {
         _x2 = p.x;
         _y2 = p.y;
         setToNode((Vertex) focusFigure);
      }

      _resizeFlag = false;
      ((Vertex) focusFigure).insertEdge(localEdge);
      _controller.setCurrentFocus(localEdge);

      // The region is rebuilt after any endpoint change, as moveAtBoundaryPoint also does.
      makeRegion();


      return false;
    }

    Vertex fromNode() { return _fromNode; }
    Vertex toNode() { return _toNode; }
    int edgeType() { return _edgeType; }

    void setFromNode(Vertex node) { _fromNode = node; }
    void setToNode(Vertex node) { _toNode = node; }

    /**
     * Run before a vertex drag so followNode moves the right end; any vertex other than _fromNode
     * selects end 2.
     */
    public void followVertexProlog(Vertex vertex) {
       if (vertex == _fromNode) _whichPoint = 1;
       else                    _whichPoint = 2;
    }

    /**
     * Draws the old line and heads, shifts the chosen endpoint by the delta, then draws again;
     * e.g. difx 5, dify -3 on end 2 moves (100,50) to (105,47).
     */
    public void followNode(Graphics g, int difx, int dify) {
      MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
      drawHead(g); drawTail(g);

      if (_whichPoint == 1) {
         _x1 += difx;
         _y1 += dify;
      }
      else {
         _x2 += difx;
         _y2 += dify;
      }

      MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
      drawHead(g); drawTail(g);
   }

   public void resizeProlog() {
      _resizeFlag = true;
   }

   /**
    * Passes the chosen endpoint's own coordinates, so the line is drawn twice with no endpoint
    * moved.
    */
   public void drawing(Graphics g, boolean whichpoint) {
      if (_whichPoint == 1)
         drawing(g, _x1, _y1, whichpoint);
      else
         drawing(g, _x2, _y2, whichpoint);
   }

   /**
    * Unlike followNode, (x, y) is an absolute position given to the chosen endpoint.
    */
   public void drawing(Graphics g, int x, int y,
                       boolean whichpoint) {
      MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
      drawHead(g); drawTail(g);

      if (_whichPoint == 1) { _x1 = x; _y1 = y; }
      else             { _x2 = x; _y2 = y; }

      MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
      drawHead(g); drawTail(g);
   }

   /** 在矩形的某条边上移动直线的端点  */
   public void moveAtBoundaryPoint(Vertex pvertex, double rx, double ry)
   {
      // The vertex corners are read after its resize, so the offsets below are measured from its
      // new first corner.
      int x1 = pvertex.getX1();
      int y1 = pvertex.getY1();
      int x2 = pvertex.getX2();
      int y2 = pvertex.getY2();

      // Only the offset along the side is scaled, from the vertex's first corner; e.g. on the left
      // side with vertex y1 100, endpoint y 130 and ry 2 gives 100 + round(30 × 2) = 160.
      if (_atBoundary == Const.LEFT_BOUND)        // 表示在左线上
      {
         if (pvertex == _fromNode) {
            _y1 = y1 + (int) Math.round((_y1 - y1) * ry);
         }
         else if (pvertex == _toNode) {
            _y2 = y1 + (int) Math.round((_y2 - y1) * ry);
         }
      }

      else if (_atBoundary == Const.RIGHT_BOUND)  // 表示在右线上
      {
         if (pvertex == _fromNode) {
            // A right-side endpoint is pinned to the new right edge x2, since the resize can move
            // that edge.
            _x1 = x2;
            _y1 = y1 + (int) Math.round((_y1-y1) * ry);
         }
         else if (pvertex == _toNode) {
            _x2 = x2;
            _y2 = y1 + (int) Math.round((_y2 - y1) * ry);
         }
      }

      else if (_atBoundary == Const.UP_BOUND)    // 表示在上线上
      {
         if (pvertex == _fromNode) {
            _x1 = x1 + (int) Math.round((_x1 - x1) * rx);
         }
         else if (pvertex == _toNode) {
            _x2 = x1 + (int) Math.round((_x2 - x1) * rx);
         }
      }

      else if (_atBoundary == Const.DOWN_BOUND)  // 表示在下线上
      {
         if (pvertex == _fromNode) {
            _x1 = x1 + (int) Math.round((_x1 - x1) * rx);
            // A bottom endpoint is pinned to the new bottom edge y2 in the same way.
            _y1 = y2;
         }
         else if (pvertex == _toNode) {
            _x2 = x1 + (int) Math.round((_x2 - x1) * rx);
            _y2 = y2;
         }
      }

      makeRegion();
   }

    /** set status of at boundary */
      public void setAtBoundary(Vertex pfigure) {
          // If pfigure is neither node, (0, 0) is what gets tested against its sides.
          int x2 = 0, y2 = 0;

          if (pfigure == _fromNode) {
             x2 = _x1; y2 = _y1;
          }
          else if (pfigure == _toNode) {
             x2 = _x2; y2 = _y2;
          }

          // Sides are tested in order, so a corner point such as (x1, y1) counts as LEFT_BOUND,
          // not UP_BOUND.
          if (x2 == pfigure.getX1())
             _atBoundary = Const.LEFT_BOUND;
          else if (x2 == pfigure.getX2())
             _atBoundary = Const.RIGHT_BOUND;
          else if (y2 == pfigure.getY1())
             _atBoundary = Const.UP_BOUND;
          else if (y2 == pfigure.getY2())
             _atBoundary = Const.DOWN_BOUND;
          else
             _atBoundary = Const.IN_BOUND;
      }

      /**
       * Edges refuse a move at every position.
       */
      public boolean wantMove(CPoint cpos) { return false; }

      /**
       * Unlike delete, this keeps _fromNode and _toNode set and only drops the edge from the other
       * vertices' lists.
       */
      public void freeFromVertexExcept(Vertex vertex) { // free from every vertex except the given one
         if (_fromNode != null && _fromNode != vertex)
            _fromNode.removeEdge(this);

         if (_toNode != null && _toNode != vertex)
            _toNode.removeEdge(this);
      }

  }
