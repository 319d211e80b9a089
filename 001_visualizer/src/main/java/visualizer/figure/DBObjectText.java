/*
 * A text label owned by a DBObjectTemplate: editing is capped at two lines, and finishing an edit
 * parses the content as a name field and then calls the owner's farewell.
 */
package visualizer.figure;

import visualizer.modeler.Popup;

public class DBObjectText extends Text {

    public static final long serialVersionUID = 5555453212544459L;

    private DBObjectTemplate _myObject;

    public void delete() {
        super.delete();
        _myObject = null;
    }
    /**
     * When the controller is null, as in the blank copy made by born, the owner pointer is left
     * unset until born assigns it.
     */
    public DBObjectText(GraphicController c,DBObjectTemplate dt, int x, int y, Popup p) {
   		super(c, x, y, p);
	    if (c == null)
	        return;
	    _myObject = dt;
	}
	public void gonextline() {
	    // A third line is refused with a beep, and no new line is started from an empty field or
	    // with the caret at column 0.
	    if (height() == 2) {
		    _controller.beep();
	        return;
		}
		if (_controller.activeTextField.getText().trim().length() == 0)
			return;
		if (_controller.activeTextField.getCaretPosition() == 0)
			return;
		super.gonextline();
    }
		
	public boolean delLine() {
	    String s = _controller.activeTextField.getText().trim();
	    // A lone empty line counts as deleted without calling the superclass.
	    if (height() == 1 && s.length() == 0)
	        return true;
	
	    if (super.delLine())
	        return true;
	    return false;
	}
	/**
	 * editAgain is ignored: the text always finishes and notifies the owner.
	 */
	public void seeYouLater(boolean editAgain) {
		bye();
		_myObject.farewell();
    }

	public void bye() {
	    super.bye();
		_content.doParse(ClassText.NAMEFIELD);
    }
	public void setDummyName() {}
	public FigureID whoAreYou() {
		 return Const.IAMPACKAGETEXT;
	}

	public Figure born(Figure v) {
	    DBObjectText c;
	    if (v == null)
	        c =  new DBObjectText(_controller, null, 0, 0, null);
		else c = (DBObjectText) v;
		c._myObject = _myObject;
	    return super.born(c);
	}
		
    public void setObjectPtr(DBObjectTemplate d) {
        _myObject = d;
    }

	// for load
    public void setName(String name) {
        
        TextLine l = _content.lineAt(0);
		int i = l.getLength();
		l.clear();
		l.setString(name);
		// The width is recomputed before parsing so the label fits the new name.
		setX2();

		_content.doParse(ClassText.NAMEFIELD);
	}	
 }
