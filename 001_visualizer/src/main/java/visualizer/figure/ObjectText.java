/*
 * Holds the two-line name text of an ObjectTemplate box and keeps a pointer back to the template
 * that owns it. Edits are checked against the controller's active text field: a new line is
 * refused at two lines, when the field is blank, or when the caret is at the start, and an empty
 * single line is never deleted. When editing ends the content is parsed with ClassText.NAMEFIELD,
 * and seeYouLater also calls farewell on the owning template.
 */
package visualizer.figure;

import visualizer.modeler.Popup;

public class ObjectText extends Text
{
	public static final long serialVersionUID = 5023453212544459L;

	/**
	 * Owning template; stays null when built with a null controller or by born(null) until
	 * setObjectPtr or born sets it.
	 */
	private ObjectTemplate _myObject;

	/*******************************************************************************
	 * delete()
	 *******************************************************************************/
	public void delete()
	{
		super.delete();
		_myObject = null;
	}

	/*******************************************************************************
	 * ObjectText(GraphicController controller, ObjectTemplate myTemplate, int x, int y, Popup p)
	 *******************************************************************************/
	public ObjectText(GraphicController controller, ObjectTemplate myTemplate, 
	                    int x, int y, Popup p) 
	{
		super(controller, x,y, p);
		// With no controller the owner is not stored.
		if (controller == null)
			return;

		this._myObject = myTemplate;
	}

	/*******************************************************************************
	 * gonextline()
	 *******************************************************************************/
	public void gonextline()
	{
		// When height() is 2, the name and class lines are both present, so a new line is refused
		// with a beep.
		if (height() == 2)
		{
			_controller.beep();
			return;
		}

		// A field that is blank after trimming (e.g. "   ") or a caret at position 0 ends the call
		// with no new line and no beep.
		String str = _controller.activeTextField.getText().trim();
		if (str.length()==0) return;

		int loc = _controller.activeTextField.getCaretPosition();
		if (loc == 0) return;

		super.gonextline();
	}//gonextline()

	/*******************************************************************************
	 * delLine()
	 *******************************************************************************/
	public boolean delLine()
	{
		String str = _controller.activeTextField.getText().trim();
		// A single empty line reports success without deleting, so the text always keeps at least
		// one line.
		if (height() == 1 && str.length()==0)
		{
			return true;
		}

		if (super.delLine())
		{
			return true;
		}

		return false;
	}//delLine()

	/*******************************************************************************
	 * seeYouLater(boolean bye)
	 *******************************************************************************/
	public void seeYouLater(boolean bye)
	{
		// The bye argument is ignored; the owner must be set, since farewell is called on it.
		bye();
		_myObject.farewell();
	}

	/*******************************************************************************
	 * public void bye()
	 *******************************************************************************/
	public void bye()
	{
		// The base class finishes editing first, then the content is parsed with
		// ClassText.NAMEFIELD.
		super.bye();

		/* parsing for name etc */
		_content.doParse(ClassText.NAMEFIELD);
	}
	/*******************************************************************************
	 * setDummyName()
	 *******************************************************************************/
	public void setDummyName()
	{
	}	
	

	/*******************************************************************************
	 * whoAreYou()
	 *******************************************************************************/
	public FigureID whoAreYou()
	{ 
		return Const.IAMPACKAGETEXT; 
	}
	/*******************************************************************************
	 * born()
	 *******************************************************************************/
	public Figure born(Figure aFigure)
	{
		ObjectText nt;
		if (aFigure == null)
			nt = new ObjectText(_controller, null,  0, 0, null);
		else
			nt = (ObjectText) aFigure;

		// The clone keeps the source's owner; a caller making a new template must repoint it, as
		// ObjectTemplate.born does.
		nt._myObject = this._myObject;
		return super.born(nt);
	}

	/*******************************************************************************
	 * public void setObjectPtr(ObjectTemplate myObject)
	 *******************************************************************************/
	public void setObjectPtr(ObjectTemplate myObject)
	{
		this._myObject = myObject;
	}

	/*******************************************************************************
	 * public void setName(String s)
	 *******************************************************************************/
	public void setName(String s)
	{
		TextLine tl = _content.lineAt(0);
		int tlen = tl.getLength();
		tl.clear();
		tl.setString(s);
		setX2();
		/* parsing for name etc */
		_content.doParse(ClassText.NAMEFIELD);
	}	

}//class ObjectText
