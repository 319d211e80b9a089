/*
 * Draws a database as a cylinder, a filled rectangle with elliptical caps, with an editable DBText
 * name inside. Field names are gathered through addField. makeTableModel must run before
 * showSchema, which otherwise shows only a warning. makeDBTemplate builds a named figure and
 * inserts it into a list, while makeNewDB starts interactive name editing. born copies the popup,
 * controller, height step and a cloned name that points back to the copy.
 */
package visualizer.figure;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import parser.ServletParser.library.StringList;

import visualizer.modeler.Popup;

public final class DBTemplate extends Vertex {
    public static final long serialVersionUID = 1604569222204128476L;

    private int _deltaV;
    private int _circleHeight;
    private DBText _dbName;
    private static int _GapX = 10;//Gap between window edge and title.
    private static int _GapY = 14;//Gap between window edge and title.
    private transient Figure _focus;//actuall object which current focus is.
    private transient boolean _moveComplexFlag;
    private static int _initWidth = 60;

    /**
     * Stays null until makeTableModel runs with at least one field; showSchema tests for null.
     */
    private TableValues _tableValues = null;
    
    private StringList fieldNames;

    public void setDummyName() {
        _dbName.setDummyName();
    }

    public void setController(GraphicController c) {
        super.setController(c);
        _dbName.setController(c);
    }

	public void doSomethingAfterLoad(GraphicController c) {
		super.doSomethingAfterLoad(c);
		setPopupPtr(c.dbPopup());
	}

	/**
	 * Height changes by signal times _deltaV: with _deltaV 12, signal -1 lowers _y2 by 12. The old
	 * area is cleared first, and the region is rebuilt afterwards so hit testing matches the new
	 * height.
	 */
	public void modifyHeight(int signal) {
		_controller.clear(this, false);
		int deltaHeight = signal * _deltaV;
		if (signal > 0) {
			_y2 += deltaHeight;
			_controller.draw(this);
		}
		else {
			_y2 += deltaHeight;
			_controller.draw(this);
		}
		makeRegion();
	}
    /**
     * The name goes in as the first text line, and the figure is placed at index 0 of the given
     * list.
     */
    public static DBTemplate makeDBTemplate(GraphicController c, String name, int x, int y, FigureList list) {
        int font = c.fontSizeV();
        Popup p = c.dbPopup();

        DBTemplate v = new DBTemplate(c, x, y, font, p);

        TextLine l = new TextLine();
        l.setString(name);
        v._dbName.insertLineAtLast(l);
        v.makeRegion();
        list.insert(v, 0);
        return v;
    }
    public static void makeNewDB(GraphicController c, int x, int y,
                                 int font, Popup p) {
        DBTemplate v = new DBTemplate(c, x, y, font, p);
        c.startEditableObject(v, v._dbName);
    }
	/**
	 * The box is _initWidth + 2*_GapX = 80 wide and dv + 28 tall: with dv 12 it runs from (x, y)
	 * to (x+80, y+40). The name sits inset at (x+10, y+14).
	 */
	public DBTemplate(GraphicController c, int x, int y, int dv,
                      Popup p) {
        super(c, x, y, x + _initWidth + 2*_GapX,
			  y + dv + 2*_GapY, p);
        _circleHeight = 14;
        _deltaV = dv;
        _moveComplexFlag = false;
        int w = _initWidth + 2*_GapX;
        int h = _deltaV + 2*_GapY;
        _dbName = new DBText(c, this, x + _GapX,
                             y + _GapY, null);
        
        fieldNames = new StringList();

        _focus= this;
    }
    //the constructor for copy constructing
    DBTemplate(GraphicController c, int x, int y, int x2, int y2, int dv, Popup p) {
        super(c, x, y, x2, y2, p);
        _circleHeight = 14;
        _moveComplexFlag = false;
        _focus = this;
        _deltaV = dv;
        
        fieldNames = new StringList();
    }

    public void addField(String fname) {
    	fieldNames.insertIgnoreCase(fname);
    }    
    
    //used as the destructor
	public void delete () {
        _dbName.delete();
        _dbName = null;
        _focus = null;
    }

    public boolean hasName() {return _dbName.hasContent();}
    public String getName() {return _dbName.content().getName();}
    public String getFullName() {return getName();}
    
    public void setThisFocus(Figure f) {_focus = f;}
    
    public void resetFocus() {_focus = this;	}

    // methods for vertex super class 
    public FigureID whoAreYou() {return Const.IAMPACKAGE;}
    
    //called to clear the drawingprocedure during editing a text
    public void clear(Graphics g, boolean repaint) {
        int ch = _circleHeight;
        int w = _x2-_x1;
        int h = _y2-_y1;
        
        // Zero width or height, as in the all-zero blank made by born, draws nothing. The fill
        // reaches ch/2 above and below the box to cover the caps, plus one pixel for the outline.
        if (w == 0 || h == 0)
            return;
        g.fillRect(_x1, _y1-ch/2, w+1, h+1+ch);
        if (repaint) _controller.setRepaint();
    }
    
    public void setInCanvas(boolean c) {
        super.setInCanvas(c);
        _dbName.setInCanvas(c);
    }
    
    public void moveCoord(int dx, int dy) {
        super.moveCoord(dx, dy);
        _dbName.moveCoord(dx, dy);
    }

    public void replacePopup(GraphicController c) {
        _popup = c.dbPopup();
    }

    public void popup(MouseEvent e) {
        if (_popup == null) {
            _controller.beep();
            return;
        }
        _popup.popup(e);
    }
    
    /**
     * Draws at the old corners, shifts both corners by (dx, dy), draws again, then moves the name
     * and the attached edges by the same offset.
     */
    public void move(Graphics g, int dx, int dy) {
        int xx1, yy1, xx2, yy2;
        int rw1, rh1;

        xx2 = _x2 + dx;
        yy2 = _y2 + dy;

	    int a = Math.abs(_x2 - _x1);
        int b = Math.abs(_y2 - _y1);
        xx1 = (_x1 > _x2) ? _x2 : _x1;
        yy1 = (_y1 > _y2) ? _y2 : _y1;
        myOwnDraw(g);
        _x1 = _x1 + dx;
        _y1 = _y1 + dy;
        rw1 = (_x1 > xx2) ? xx2 : _x1;
        rh1 = (_y1 > yy2) ? yy2 : _y1;
        a = Math.abs(xx2 - _x1);
        b = Math.abs(yy2 - _y1);
        _x2 = xx2;
        _y2 = yy2;
        myOwnDraw(g);
        _dbName.move(g, dx, dy);
        resizeEdgesForNodeMoving(g, dx, dy);
    }
    
	/**
	 * Width is the name's real width, at least 60, plus both gaps: a 100-pixel name gives _x2 =
	 * _x1 + 120, and a 40-pixel name gives _x1 + 80.
	 */
	public void setX2() {
        int oldX2 = _x2;
        int w = _dbName.getRealWidth();
        if (w < _initWidth) w = _initWidth;
        _x2 = _x1 + w + 2*_GapX;
        makeRegion();
    }
    
    /**
     * The editing flag and controller focus are set before the text starts editing; focus() then
     * returns the text, not the box.
     */
    public void localStartEdit(int x, int y) {
        _controller.clear(this, true);
        _controller.draw(this);
        DBText t = _dbName;
		_controller._editingTag = true;
		_controller.setCurrentFocus(this);
        t.startEdit();
        _focus = t;

    }
    
	/**
	 * The fill uses the selection color when dotted or focused. The upper half-ellipse is filled
	 * at _y1 and the lower half at _y2. The outline is the side lines, the full top oval, and a
	 * bottom oval clipped to the band below _y2 so only its lower half shows. With ch 14, the top
	 * oval spans _y1-7 to _y1+7.
	 */
	public void myOwnDraw(Graphics g) {
        //x1, y1, x2, y2;
        int ch = _circleHeight;
        int a = Math.abs(_x2-_x1);
        int b = Math.abs(ch);
        int x = (_x1 > _x2) ? _x2 : _x1;
        int y = (_y1 > _y2) ? _y2 : _y1;
        //Draw main content of vertex.
        // differient color to represent focus and clearance.
        Color oldColor = g.getColor();
	    if (!_doted && _controller.currentFocus() != this){
            g.setColor(_controller.getFillColor());
        } else {
	       g.setColor(_controller.getSelectColor());
	    }
        g.fillRect(_x1, _y1, _x2-_x1, _y2-_y1);
        //Draw the upper and lower arcs.
        g.fillArc(x, y-ch/2, a, b, 0,  180);
        g.fillArc(x, _y2-ch/2, a, b, 180,  180);
        //Drawing borders of main content.
        g.setColor(oldColor);
        g.drawLine(_x1, _y1, _x1, _y2);
        g.drawLine(_x2, _y1, _x2, _y2);
        MySys.myDrawOval(g, x, y-ch/2, a, b);
        Rectangle oldClip = g.getClipBounds();
        g.setClip(_x1, _y2, _x2-_x1, ch);
        y = (_y1 < _y2) ? _y2 : _y1;
        MySys.myDrawOval(g, x, y-ch/2, a, b);
        g.setClip(oldClip);
    }
    
	public void draw(Graphics g, int sig, Graphics g2) {
        if (!_inCanvas)
            return;
        // Lowlighting clears the dotted flag before drawing, so the fill falls back to the normal
        // color unless the box holds the controller's focus.
        if (sig == Const.LOWLIGHTING && _doted) {
            _doted = false;
        }
        myOwnDraw(g);
        Rectangle oldClip = g.getClipBounds();
    	// The name is clipped to the box within the existing clip, so long text cannot spill
    	// outside.
    	g.setClip(oldClip.intersection(new Rectangle(_x1, _y1, _x2-_x1, _y2-_y1)));
        _dbName.draw(g, sig, g2);
    	g.setClip(oldClip);
    }

    // place and name
    public Figure born(Figure f) {
        // Field names and the table model are not copied; a fresh copy starts with an empty field
        // list.
        DBTemplate v;
        if (f == null)
            v = new DBTemplate(_controller, 0, 0, 0, 0, 0, null);
        else v = (DBTemplate) f;
		v._popup = _popup;
        v._controller = _controller;
        v._focus = v;
        v._deltaV = _deltaV;
        v._dbName = (DBText) _dbName.born(null);
        v._dbName.setDBPtr(v);
        
        return super.born(v);
    }
    
    public Figure focus() {return _focus;}
    
	/**
	 * Focus is reset to the box whether or not the point hits.
	 */
	public boolean onEnter(int x, int y) {
        if (super.onEnter(x, y)) {
            _focus = this;
            return true;
        }
        _focus = this;
        return false;
    }
    
    /** setRegion for vertex in which the _frontRect has been defined.
     */
    public void makeRegion() {
        super.makeRegion();
    }

    public void setNameText(TextContent t) {
        _dbName.replaceTextContent(t);
    }

    public DBText dbName() {return _dbName;}

    /**
     * A default first line "file" is set, then editing finishes.
     */
    public void constructName() {
        _dbName.content().lineAt(0).setString("file");
        _dbName.seeYouLater(true);
    }

 	/**
	 * Called when moved. 
	 * 
	 * @param int x, int y new coordinate.
	 */
	public void changeOriginPoint(int x, int y) {
        // The offset is taken from the current corner: with _x1 50 and x 80, dx is 30. Box and
        // name shift together.
        int x01 = _x1;
        int y01 = _y1;
        int dx = x - x01;
        int dy = y - y01;
        super.moveCoord(dx, dy);
        _dbName.moveCoord(dx, dy);
    }

    // "*" entries are listed first, then the other fields
    public void makeTableModel() {
    	
    	// With no fields, _tableValues keeps its previous value.
    	int size = fieldNames.nOfList();
    	if (size == 0) return;
    	
		_tableValues = new TableValues();		
		_tableValues.values = new Object[size][2];
		
    	// Two passes put "*" rows first, then the others in list order: fields id, *, name give
    	// rows *, id, name. The array has one row per list entry, so j ends at size.
    	int j = 0;
    	String ss = fieldNames.getFirst();
    	while (ss != null) {
    		if (ss.equals("*")) {
    			_tableValues.values[j][TableValues.FIELD_NAME] = new String(ss);
    			// Column 1 is left as an empty string.
    			_tableValues.values[j][1] = new String("");
    			j++;
    		}
    		ss = fieldNames.getNext();    		
    	}
    	
    	ss = fieldNames.getFirst();
    	while (ss != null) {
    		if (!ss.equals("*")) {
    			_tableValues.values[j][TableValues.FIELD_NAME] = new String(ss);
    			_tableValues.values[j][1] = new String("");
    			j++;
    		}
    		ss = fieldNames.getNext();    		
    	}    	    	    	    	
    }        

    /**
     * The dialog is modal, so setVisible blocks until it closes, and the canvas is repainted
     * afterwards.
     */
    public void showSchema(JFrame frame) {    	
    	if (_tableValues == null) {
    		JOptionPane.showMessageDialog(_controller, "No information for this DB.", "Warning", JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	    	
		JDialog aboutBox = new JDialog(frame);
		aboutBox.setTitle("Schema for " + getName() + " table:");
		aboutBox.setModal(true);
		
		Container contentPane = aboutBox.getContentPane();
		contentPane.setLayout(new BorderLayout());
		
		JTable table = new JTable(_tableValues);
		
		JScrollPane scrollPane = new JScrollPane(table);
    	contentPane.add(scrollPane, BorderLayout.CENTER);

		aboutBox.setLocation(100, 100);
		aboutBox.setSize(new Dimension(150, 200));
		aboutBox.setVisible(true);
		
		_controller.repaint();
    }
    
    /**
     * Column count is read from row 0, which exists because makeTableModel builds no model for an
     * empty list.
     */
    static class TableValues extends AbstractTableModel {
    	public static final int FIELD_TYPE = 0;
    	public static final int FIELD_NAME = 0;
    	
    	public static final String[] columnNames = {"Field Name", "Field Type"};
		
		public Object[][] values;

        public int getRowCount() {
            return values.length;
        }

        public int getColumnCount() {
            return values[0].length;
        }

        public Object getValueAt(int row, int column) {
            return values[row][column];
        }
        
        public String getColumnName(int column) {
        	return columnNames[column];
        }
    }
}
