/*
 * Models a diagram component as a vertex: a filled box with two small boxes on its left edge and
 * two circle-on-a-stick markers on its right, plus three text parts (the component name inside,
 * and the home and remote names to its right). makeComponentFromCompModel builds one from an
 * extracted Comp model, fills the three texts, registers the name with the Modeler and puts the
 * figure at the front of the first-level list. deployInsideClasses then lays the model's inside
 * classes out on a random grid inside _figures and draws their association, inheritance and
 * aggregation edges. _figures also holds nested content: saveFromController copies the
 * controller's figures into it, and loadContent hands them back to a controller and empties it.
 * Moves, clears, controller changes and canvas changes are passed on to the three text parts, and
 * _focus tracks which part receives edit input.
 */
package visualizer.figure;

import extractor.component.Comp;
import extractor.component.InsideClass;
import extractor.component.InsideClassRelation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Random;

import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StrRelation;

import visualizer.modeler.Modeler;
import visualizer.modeler.Popup;

public final class ComponentTemplate extends Vertex
{

    //--------------------------------------------------------------------- 
    //  property member variables
    //---------------------------------------------------------------------
    public static final long serialVersionUID = 1604569989804111176L;

    /**
     * Set to true once saveFromController has stored nested content in _figures.
     */
    public boolean havePackageContent; 

    /**
     * Last name seen by replacePackageNameIfNeed, used to tell whether the name changed since the
     * previous call.
     */
    private String _oldName;

    /**
     * Height of one text line, taken from the font size; the box height and the modifyHeight step
     * both derive from it.
     */
    private int _deltaV;
    private ComponentText _componentName;
    private SingleText _homeName;
    private SingleText _remoteName;

    /**
     * Size of the two small boxes that straddle the left edge; they sit at one and three
     * box-heights below the top edge.
     */
    private int smallboxW = 20;
    private int smallboxH = 15;

    /**
     * Diameter of the two circles drawn to the right of the box.
     */
    private int circleWH = 10;

    /**
     * Padding on each side of the name text; a new box is _initWidth + 2*_GapX wide and V +
     * 2*_GapY high.
     */
    private static int _GapX = 30;
    private static int _GapY = 30;

    /**
     * Nested figures owned by this component: the classes placed by deployInsideClasses, or the
     * content stored by saveFromController.
     */
    public FigureList _figures;


    //---------------------------------------------------------------------
    //  temporary working variable members
    //---------------------------------------------------------------------
    private transient Figure _focus;             // the focused figure
    private transient boolean _moveComplexFlag; 

    /**
     * Transient, so a deserialized copy has this as null, and deployInsideClasses then returns at
     * once.
     */
    transient Comp theComponentInfo;
    /**
     * Smallest width given to the name area; setX2 never makes the box narrower than this plus the
     * padding.
     */
    private static int _initWidth = 60;

    public void setRandom(Random rand) { this.rand = rand; }

    public void setDummyName() {
        _componentName.setDummyName();
    }
     
    /**
     * Passes the controller on to all three text parts, so they draw and edit through the same
     * controller as the box.
     */
    public void setController (GraphicController controller){
        super.setController(controller);

        _componentName.setController(controller);
        _homeName.setController(controller);
        _remoteName.setController(controller);

    }

    /**
     * After loading, the popup is reattached from the controller's component popup.
     */
    public void doSomethingAfterLoad(GraphicController controller) { 
        super.doSomethingAfterLoad(controller);
        setPopupPtr(controller.componentPopup());
    }

    //---------------------------------------------------------------------
    //  protocol function
    //---------------------------------------------------------------------
    public void modifyHeight(int delta) {
        // Grows or shrinks the box bottom by whole text lines: delta=-1 with _deltaV=12 moves _y2
        // up by 12. The old image is cleared before _y2 changes, and the hit region is rebuilt
        // afterwards.
        _controller.clear(this,false);
        int deltaV =delta*_deltaV;
                if(delta>0) { 
                    _y2 += deltaV;
                        _controller.draw(this);
                }
                else { 
                    _y2 +=deltaV;
                        _controller.draw(this);
                }
                makeRegion();
    }

    /**
     * Does nothing without a model or when the model has no inside classes. The grid side is
     * round(sqrt(n))*2, which gives at least n cells: with 5 entries, sqrt is 2.236, rounds to 2,
     * so s=4 and there are 16 cells.
     */
    public void deployInsideClasses(){
        if(theComponentInfo==null) return;
        if(theComponentInfo.getInsideClasses().size()==0) return;
        int s =(int) (Math.round(Math.sqrt(theComponentInfo.getInsideClasses().size()))*2);
        String[][] array= new String[s][s];
        int i=0,j=0;
        for( i=0; i<s; i++)
            for( j=0;j<s;j++)
                array[i][j]=new String("");

        // place each inside class at a random free grid cell
        for(Enumeration elist = theComponentInfo.getInsideClasses().elements();elist.hasMoreElements();){
            Object obj = elist.nextElement();
            // The exact runtime class name is compared, so subclasses of InsideClass and other
            // entry types are skipped here and in the second pass.
            if(obj.getClass().getName().equals("extractor.component.InsideClass")){
                InsideClass own = (InsideClass)obj;
                // Random cells are tried until a free one is found. After 1,000,000 failed tries
                // the class gets no cell, and the second pass then places it at grid cell (0,0).
                for(i=0;i<1000000;i++){
                    int n=MySys.random(rand,0,s);
                    int m=MySys.random(rand,0,s);
                    if(array[n][m].equals("")){
                        array[n][m]=new String(own.getClassName());
                        break;
                    }
                }
            }
        }
        // The grid is scanned again to find each class's cell by name. If two inside classes share
        // a name, both end up at the first matching cell.
        int x=0,y=0;
        for(Enumeration elist = theComponentInfo.getInsideClasses().elements();elist.hasMoreElements();){
            Object obj = elist.nextElement();
            if(obj.getClass().getName().equals("extractor.component.InsideClass")){
                InsideClass own = (InsideClass)obj;
                boolean qualified=false;
                x=0;y=0;
                for(i=0;i<s;i++){
                    for(j=0;j<s;j++){
                        if(array[i][j].equals(own.getClassName())){
                            qualified=true;
                            x=i;y=j;
                            break;
                        }
                    }
                    if(qualified) break;
                }
                // Row index i becomes x and column j becomes y, with 140-pixel spacing and a
                // 40-pixel offset: cell (1,2) gives position (180,320).
                ClassTemplate aclass = ClassTemplate.makeClassFromInsideClass(_controller,theComponentInfo.getCompName(),own, 40+x*140, 40+y*140,_figures);
                aclass.setRandom(rand);
            }
        }
        // Relations are sorted into four lists by type: association, aggregation, class
        // inheritance and interface inheritance. Any other type string is dropped.
        StrRelation ar=new StrRelation();
        StrRelation agr=new StrRelation();
        StrRelation gr=new StrRelation();
        StrRelation igr=new StrRelation();

        for(Enumeration elist =theComponentInfo.getInsideRelations().elements();elist.hasMoreElements();){

            InsideClassRelation ra =(InsideClassRelation)elist.nextElement();

            String _startClass =MySys.compactString(ra.getStartClass());
            String _endClass = MySys.compactString(ra.getEndClass());
            if(ra.getRelationType().equals("Association")) {
                StrRelItem _association =new StrRelItem(_startClass,_endClass);
                ar.insert(_association);
            }else if(ra.getRelationType().equals("Aggregation")) {
                StrRelItem _aggregation =new StrRelItem(_startClass,_endClass);
                agr.insert(_aggregation);
            }else if(ra.getRelationType().equals("Class_Inheritance")){
                // Stored end-first. The inheritance loop below reads the second item as the
                // drawing class, so the start class still draws its generalization edge toward the
                // end class.
                StrRelItem _generation =new StrRelItem(_endClass,_startClass);
                gr.insert(_generation);
            }else if(ra.getRelationType().equals("Interface_Inheritance")){
                StrRelItem _genrealization =new StrRelItem(_startClass,_endClass);
                igr.insert(_genrealization);}

        }

        StrRelItem drr=ar.getFirst();
        while(drr!=null){
            String fn,sn;
            ClassTemplate drawingClass;
            ClassTemplate dependedClass;
            fn=drr.first();sn=drr.second();
            // Edges are drawn only when both names resolve to a ClassTemplate in _figures; a pair
            // with an unplaced or unknown class is skipped.
            drawingClass = (ClassTemplate)_figures.findFigure("ClassTemplate",fn);
            dependedClass = (ClassTemplate)_figures.findFigure("ClassTemplate",sn);
            if(drawingClass!=null && dependedClass !=null){
                drawingClass.drawEdgeDependTo(dependedClass,_figures);
            }
            drr =ar.getNext();
        }

        drr=gr.getFirst();
        while(drr!=null){
            String fn,sn;
            ClassTemplate drawingClass;
            ClassTemplate dependedClass;
            fn=drr.first();sn=drr.second();
            drawingClass = (ClassTemplate)_figures.findFigure("ClassTemplate",sn);
            dependedClass = (ClassTemplate)_figures.findFigure("ClassTemplate",fn);
            if(drawingClass!=null && dependedClass !=null){
                drawingClass.drawEdgeGentionTo(dependedClass,_figures);
            }
            drr =gr.getNext();
        }

        drr=igr.getFirst();
        while(drr!=null){
            String fn,sn;
            ClassTemplate drawingClass;
            ClassTemplate dependedClass;
            fn=drr.first();sn=drr.second();
            // Interface pairs are stored unswapped, so here the start class draws toward the end
            // class.
            drawingClass = (ClassTemplate)_figures.findFigure("ClassTemplate",fn);
            dependedClass = (ClassTemplate)_figures.findFigure("ClassTemplate",sn);
            if(drawingClass!=null && dependedClass !=null){
                drawingClass.drawEdgeGentionTo(dependedClass,_figures);
            }
            drr =igr.getNext();
        }

        drr=agr.getFirst();
        while(drr!=null){
            String fn,sn;
            ClassTemplate drawingClass;
            ClassTemplate dependedClass;
            fn=drr.first();sn=drr.second();
            drawingClass = (ClassTemplate)_figures.findFigure("ClassTemplate",fn);
            dependedClass = (ClassTemplate)_figures.findFigure("ClassTemplate",sn);
            if(drawingClass!=null && dependedClass !=null){
                drawingClass.drawEdgeAggtionTo(dependedClass,_figures);
            }
            drr =agr.getNext();
        }
    }

    //---------------------------------------------------------------------
    //  routines
    //---------------------------------------------------------------------
    public static ComponentTemplate makeComponentFromCompModel(GraphicController controller,
            Comp theComponentInfo,
            int x, int y, FigureList firstLevelList) 
    {
        // The font size sets the box height. The Comp supplies the name, home name and remote
        // name, each added as a single text line.
        int V=controller.fontSizeV();
        Popup p = controller.componentPopup();
        ComponentTemplate newpackage = new ComponentTemplate(controller, x, y, V, p);
        newpackage.theComponentInfo=theComponentInfo;
        newpackage.setNameString(theComponentInfo.getCompName());

        TextLine l1 = new TextLine(); l1.setString(theComponentInfo.getHomeName());
        newpackage._homeName.insertLineAtLast(l1);
        TextLine l2 = new TextLine(); l2.setString(theComponentInfo.getRemoteName());
        newpackage._remoteName.insertLineAtLast(l2);
        ((Modeler )controller._frame).mother.registerComponent(newpackage.getName());
        newpackage.makeRegion();
        // Inserted at index 0, so the new component comes first in the list.
        firstLevelList.insert(newpackage,0);
        return newpackage;
    }

    public void drawEdgeRelationTo(Vertex target, FigureList figures) {
        drawEdgeTo(target, Const.EDGE_RELATION, figures);
    }


    //---------------------------------------------------------------------
    //  static routines
    //---------------------------------------------------------------------
    public static void makeNewComponent(GraphicController controller, 
            int x, int y, int v, Popup componentPopup) 
    {
        // The component is not inserted into any list here; the controller receives it with the
        // name text as the part to edit.
        ComponentTemplate newpackage = new ComponentTemplate(controller, x, y, v, componentPopup);
        controller.startEditableObject(newpackage,newpackage._componentName);

    }

    //---------------------------------------------------------------------
    //  save and load 
    //---------------------------------------------------------------------

    public void loadContent(GraphicController controller) {
        // The nested figures are copied into the controller and rebound to its controller and
        // popups before _figures is cleared. Reversing that order would hand over an empty list.
        controller.figures().copy(_figures);
        Figure figure = _figures.getFirst();
        while(figure!=null) {
            figure.setController(controller);
            figure.replacePopup(controller);
            figure=_figures.getNext();
        } 
        controller.localMakeClear(false);
        _figures.clear();
    }

    /**
     * Clears first so that saved content replaces, rather than adds to, any earlier content.
     */
    public void saveFromController(GraphicController controller) {
        havePackageContent = true;
        _figures.clear();
        _figures.copy(controller.figures());
    }
/**
 * The name line is marked as not a data member and parsed as a name field, so that getName reads
 * it from the parsed content.
 */
public void setNameString(String s){

    TextLine l = new TextLine(); l.setString(s);
    l.dataMemberFlag = false;
    _componentName.insertLineAtLast(l);
    _componentName.content().doParse(ClassText.NAMEFIELD);
}
    //---------------------------------------------------------------------
    //  constructor 
    //---------------------------------------------------------------------
    public ComponentTemplate(GraphicController controller,
            int x,int y, int V, Popup p) 
    {
        // With V=12 at (100,50), the box spans (100,50)-(220,122). The name text sits at (130,80),
        // the home name at (230,78) and the remote name 29 pixels lower at (230,107).
        super(controller, x,y,x+_initWidth+2*_GapX,y+V+2*_GapY,p);
        _oldName = new String("");
        havePackageContent = false;
        _deltaV = V;

        _moveComplexFlag = false;

        _figures = new FigureList(); 
        int width=_initWidth+2*_GapX;
        int height=_deltaV+2*_GapY;

        _componentName = new ComponentText(controller,this,x+_GapX, y+_GapY,null);
        _homeName = new SingleText(controller,this,x+width+10,y+_GapY-2,null);
        _remoteName = new SingleText(controller,this,x+width+10,y+_GapY+15+12,null);
        _focus=this;

    }
    /**
     * Creates no text parts; born fills them in on the clone. Any other caller must supply them
     * before drawing.
     */
    ComponentTemplate(GraphicController controller,
            int x1,int y1,int x2,int y2,int V, Popup p) {
        super(controller, x1,y1,x2,y2,p);
        _oldName = new String("");
        havePackageContent = false;
        _moveComplexFlag = false;

        _focus = this;
        _deltaV = V;
        _figures = new FigureList();


    }

    //---------------------------------------------------------------------
    //  destructor
    //---------------------------------------------------------------------
    public void delete() {
        // After this call the text parts are null, so any later draw, move or edit on this figure
        // would fail.
        _componentName.delete();
        _componentName = null;
        _homeName.delete();
        _homeName=null;
        _remoteName.delete();
        _remoteName=null;
        _focus = null;
    }

    /**
     * Both methods read the parsed content of the name text; getFullName adds no prefix.
     */
    public boolean hasName() { return _componentName.hasContent(); }
    public String  getName() { return _componentName.content().getName();}
    public String  getFullName() {return getName();}
    public void setThisFocus(Figure focus) { _focus = focus; }
    public void resetFocus() { _focus = this; }

    /**
     * Returns the IAMPACKAGE id, so code that dispatches on this id handles a component the same
     * way as that kind.
     */
    public FigureID whoAreYou() { return Const.IAMPACKAGE; }

    /**
     * The erased width is the box width plus 50, to cover the small boxes sticking out on the left
     * and the shadow on the right. For a 120-wide box, 170 pixels are filled starting 20 left of
     * _x1. The fill uses whatever color g currently has.
     */
    public void clear(Graphics g, boolean wantChangeARROWMODE) 
    {
        int width1=10;
        int height1=10;

        int margin =20;
        int width = _x2 - _x1 + margin*2 + width1;
        int height = _y2 - _y1 + margin*2 + height1;

        if(width==0 || height == 0) return;
        g.fillRect(_x1-margin, _y1, width+1, height+1);
        _homeName.clear(g,wantChangeARROWMODE);
        _remoteName.clear(g,wantChangeARROWMODE);

        if(wantChangeARROWMODE) _controller.setRepaint();
    }

    public void setInCanvas(boolean b) {
        super.setInCanvas(b);
        _componentName.setInCanvas(b);
        _homeName.setInCanvas(b);
        _remoteName.setInCanvas(b);
    }

    /**
     * Shifts coordinates only, with no drawing; the text parts move by the same offset so they
     * keep their place relative to the box.
     */
    public void moveCoord(int offsetX, int offsetY) {
        super.moveCoord(offsetX, offsetY);
        _componentName.moveCoord(offsetX,offsetY);
        _homeName.moveCoord(offsetX,offsetY);
        _remoteName.moveCoord(offsetX,offsetY);
    }

    public void replacePopup(GraphicController controller) {
        _popup = controller.componentPopup();
    }

    /**
     * When no popup is set, the controller beeps instead of showing a menu.
     */
    public void popup(MouseEvent e) {
        if(_popup == null) 
        { _controller.beep();
            return;
        }
        _popup.popup(e);
    }

    public void move(Graphics g, int offsetX, int offsetY)
    {
        int newx2 = _x2 + offsetX;
        int newy2 = _y2 + offsetY;

        int oldw = Math.abs(_x2 - _x1);
        int oldh = Math.abs(_y2 - _y1); 
        int oldx = (_x1 > _x2) ? _x2 : _x1; 
        int oldy = (_y1 > _y2) ? _y2 : _y1;

        // Draws once with the old coordinates and once with the new. Only the top-left corner and
        // the stored bottom-right are shifted, so the size stays the same. Attached edges are then
        // adjusted by the same offset.
        myOwnDraw(g);
        _x1 += offsetX;
        _y1 += offsetY;

        int neww = Math.abs(newx2 - _x1);
        int newh = Math.abs(newy2 - _y1); 
        int newx = (_x1 > newx2) ? newx2 : _x1; 
        int newy = (_y1 > newy2) ? newy2 : _y1;

        _x2 = newx2;
        _y2 = newy2;

        myOwnDraw(g);

        _componentName.move(g,offsetX, offsetY);
        _homeName.move(g,offsetX, offsetY);
        _remoteName.move(g,offsetX, offsetY);
        resizeEdgesForNodeMoving(g,offsetX,offsetY);

    }
    /**
     * Fits the box width to the name text: a real width of 90 gives _x2 = _x1 + 150, and a width
     * of 40 is raised to 60, giving _x1 + 120.
     */
    public void setX2() {
        int oldx =_x2;
        int width=_componentName.getRealWidth();
        if(width<_initWidth) width = _initWidth;
        _x2=_x1+width+2*_GapX;
        makeRegion();
    }

    /**
     * The three start-edit methods share the same sequence: redraw, mark the controller as
     * editing, take the current focus, then route _focus to the chosen text part, so focus()
     * returns that text rather than the box.
     */
    public void localStartEdit(int x, int y) {
        _controller.clear(this,true);
        _controller.draw(this);
        ComponentText nameText=_componentName;
        _controller._editingTag = true;
        _controller.setCurrentFocus(this);

        nameText.startEdit();
        _focus =nameText;
    }

    public void startEditHomeName() {
        _controller.clear(this,true);
        _controller.draw(this);
        SingleText nameText=_homeName;
        _controller._editingTag = true;
        _controller.setCurrentFocus(this);

        nameText.startEdit();
        _focus =nameText;
    }
    public void startEditRemoteName() {
        _controller.clear(this,true);
        _controller.draw(this);
        SingleText nameText=_remoteName;
        _controller._editingTag = true;
        _controller.setCurrentFocus(this);

        nameText.startEdit();
        _focus =nameText;
    }



    public void myOwnDraw(Graphics g) {

        int width = Math.abs(_x2 - _x1);
        int height = Math.abs(_y2 - _y1);
        int x = (_x1 > _x2) ? _x2 : _x1; 
        int y = (_y1 > _y2) ? _y2 : _y1;

        Color c = g.getColor(); 

        // The highlight color is used when the figure is dotted or is the controller's current
        // focus; otherwise the fill color is used. The caller's color is restored for the
        // outlines.
        if(_doted || _controller.currentFocus() ==this) {
            g.setColor(_controller.getSelectColor());
        }
        else {
            g.setColor(_controller.getFillColor());
        }

        // Only the outer half of each small box is filled, from _x1-10 to _x1; the inner half is
        // already covered by the main fill.
        g.fillRect(_x1, _y1, _x2 - _x1, _y2-_y1);

        g.fillRect(_x1-smallboxW/2,_y1+smallboxH,smallboxW/2,smallboxH);
        g.fillRect(_x1-smallboxW/2,_y1+3*smallboxH,smallboxW/2,smallboxH);

        // Each circle is centred half a small-box height below the small box's top: the first
        // spans y1+17 to y1+27 with its centre at y1+22, and the second is 30 pixels lower.
        g.fillOval(_x2+smallboxW,_y1+smallboxH+(smallboxH/2)-circleWH/2,circleWH,circleWH);
        g.fillOval(_x2+smallboxW,_y1+3*smallboxH+(smallboxH/2)-circleWH/2,circleWH,circleWH);

        g.setColor(c);

        // Right and bottom edges get a three-pixel shadow offset by 3 pixels.
        g.drawLine(_x1,_y1,_x2,_y1);
        g.drawLine(_x2,_y1,_x2,_y2+1);
        g.drawLine(_x2+1,_y1+3,_x2+1,_y2+3);
        g.drawLine(_x2+2,_y1+3,_x2+2,_y2+3);
        g.drawLine(_x2+3,_y1+3,_x2+3,_y2+3);

        g.drawLine(_x1,_y2,_x2,_y2);
        g.drawLine(_x1+3,_y2+1,_x2+3,_y2+1);
        g.drawLine(_x1+3,_y2+2,_x2+3,_y2+2);
        g.drawLine(_x1+3,_y2+3,_x2+3,_y2+3);


        // The left edge is left open where the small boxes cross it, from y1+15 to y1+30 and from
        // y1+45 to y1+60.
        g.drawLine(_x1,_y1,_x1,_y1+smallboxH);
        g.drawLine(_x1,_y1+2*smallboxH,_x1,_y1+3*smallboxH);
        g.drawLine(_x1,_y1+4*smallboxH,_x1,_y2);

        g.drawRect(_x1-smallboxW/2,_y1+smallboxH,smallboxW,smallboxH);
        g.drawRect(_x1-smallboxW/2,_y1+3*smallboxH,smallboxW,smallboxH);

        // Horizontal sticks run 20 pixels from the right edge to each circle, at y1+22 and y1+52.
        g.drawLine(_x2,_y1+smallboxH+(smallboxH/2),_x2+smallboxW,_y1+smallboxH+(smallboxH/2));
        g.drawLine(_x2,_y1+3*smallboxH+(smallboxH/2),_x2+smallboxW,_y1+3*smallboxH+(smallboxH/2));

        g.drawOval(_x2+smallboxW,_y1+smallboxH+(smallboxH/2)-circleWH/2,circleWH,circleWH);
        g.drawOval(_x2+smallboxW,_y1+3*smallboxH+(smallboxH/2)-circleWH/2,circleWH,circleWH);
    }
    public void draw(Graphics g, int mode, Graphics offGraphics) {

        if(!_inCanvas) return;
        // Low-lighting clears the dotted state, so the fill goes back to the normal color.
        if(mode== Const.LOWLIGHTING && _doted) _doted =false;

        myOwnDraw(g);

        // Only the name text is clipped to the box; the clip is restored before the home and
        // remote names are drawn outside it.
        Rectangle c = g.getClipBounds();
        g.setClip(c.intersection(new Rectangle(_x1, _y1, _x2 - _x1, _y2-_y1)));

        _componentName.draw(g,mode,offGraphics);
        g.setClip(c);

        _homeName.draw(g,mode,offGraphics);
        _remoteName.draw(g,mode,offGraphics);

    }

    /**
     * With no target, a zero-sized shell is built through the constructor that creates no text
     * parts. The popup is shared, not copied, and each text part is cloned and pointed back at the
     * clone before the base class copies the rest.
     */
    public Figure born(Figure fromOutside) {
        ComponentTemplate clone;
        if(fromOutside == null) {
            clone = new ComponentTemplate(_controller,0,0,0,0,0,null);
        }
        else {
            clone = (ComponentTemplate )fromOutside;
        }

        clone._popup = _popup;          // just make copy of pointer
        clone._controller = _controller;

        clone._focus = clone; 
        clone._deltaV =_deltaV ; 

        clone._componentName= (ComponentText)_componentName.born(null);
        clone._componentName.setComponentPtr(clone);

        clone._homeName= (SingleText)_homeName.born(null);
        clone._homeName.setVertexPtr(clone);

        clone._remoteName= (SingleText)_remoteName.born(null);
        clone._remoteName.setVertexPtr(clone);

        return (super.born(clone));
    }

    /**
     * Never reports a resize hit, so the size changes only through modifyHeight and setX2.
     */
    public boolean wantResize(CPoint pt) 
    {
        return false;
    } 
    public Figure focus() { return _focus;}
    /**
     * Whether or not the point hits, focus returns to the box itself, which ends any routing to a
     * text part.
     */
    public boolean onEnter(int x, int y) {
        if(super.onEnter(x,y)) { 
            _focus = this; 
            return true;
        }
        _focus = this; 
        return false;
    }
    public void makeRegion() {
        super.makeRegion();
    }
    /**
     * Does nothing without a name or nested figures. Otherwise each nested figure is registered
     * under this component's own name, not under parentName.
     */
    public void registerClassContentWhenLoading(String parentName) { 
        String theName = getName();
        if(theName == null) return;
        if(theName.length() == 0) return;
        if(_figures.nOfList() ==0) return;
        Figure figure = _figures.getFirst();
        while(figure != null) {
            figure.registerClassContentWhenLoading(theName);
            figure = _figures.getNext();
        }
    }

    /**
     * Acts only inside a Modeler frame, and then only records the current name when it differs
     * from the last one recorded.
     */
    public void replacePackageNameIfNeed() {
        if (!(_controller.frame() instanceof Modeler)) { return ; }
        if(getName().equals(_oldName)) { return; }
        _oldName = getName();
    }

    public void setNameText(TextContent content){
        _componentName.replaceTextContent(content);
    }

    public ComponentText componentName(){
        return _componentName;
    }

    /**
     * Overwrites the first name line with the default text "component".
     */
    public void constructName(){
        _componentName.content().lineAt(0).setString("component");
        _componentName.seeYouLater(true);
    }

    /**
     * Moves the top-left corner to the target without drawing: with _x1=100 and targetx=40, every
     * part shifts by -60.
     */
    public void changeOriginPoint(int targetx, int targety){
        int offsetX = targetx - _x1;
        int offsetY = targety - _y1;
        super.moveCoord(offsetX,offsetY);
        _componentName.moveCoord(offsetX,offsetY);
        _homeName.moveCoord(offsetX,offsetY);
        _remoteName.moveCoord(offsetX,offsetY);

    }
}
