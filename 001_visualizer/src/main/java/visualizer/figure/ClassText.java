/*
 * A Text compartment of a ClassTemplate, tagged as name, data members or member functions. After
 * each line change it grows the owning class box, and on leaving it parses its content by that
 * tag. In the name compartment, Enter ends editing instead of adding a line. born copies the owner
 * pointer and the tag.
 */
package visualizer.figure;

import visualizer.modeler.Popup;

/**
 * One compartment of a ClassTemplate: its name, its data members or its member functions.
 */
public class ClassText extends Text {

	public static final long serialVersionUID = 5023458462533219L;

	public static final int NAMEFIELD = 0;
	public static final int VARFIELD = 1;
	public static final int METHODFIELD = 2;

	/**
	 * Room kept between a compartment's bottom and the class box's bottom.
	 */
	static private int _GapY = 4;

	private ClassTemplate _myClass;
	private int _field;

	public ClassText(GraphicController controller, ClassTemplate ct, int field, int x, int y,
			Popup p) {
		super(controller, x, y, p);
		_field = field;
		// With a null controller _myClass stays unset; born sets it afterwards.
		if (controller == null) return;
		_myClass = ct;
	}

	public void delete() {
		super.delete();
		_myClass = null;
	}

	public void setClassPtr(ClassTemplate ct) {
		_myClass = ct;
	}

	/** keeps the class box tall enough for this compartment */
	private void fitClass() {
		// Only grows the class: with _y2 = 100 and class bottom 102, the class bottom becomes 104;
		// if the class is already taller, nothing changes.
		if (_myClass != null && _y2 + _GapY > _myClass._y2)
			_myClass._y2 = _y2 + _GapY;
	}

	public void insertLineAt(int i, TextLine l) {
		super.insertLineAt(i, l);
		fitClass();
	}

	public void insertLineAtLast(TextLine l) {
		super.insertLineAtLast(l);
		fitClass();
	}

	public void gonextline() {
		// The name is one line: Enter ends its editing.
		if (_field == NAMEFIELD) {
			_controller.editorFinished(true);
			return;
		}
		// Enter on a blank line adds nothing, so the class height is not changed either.
		if (_controller.activeTextField.getText().trim().length() == 0) return;
		super.gonextline();
		_myClass.modifyHeight(_field, 1);
		fitClass();
	}

	public boolean delLine() {
		String s = _controller.activeTextField.getText().trim();
		// The only remaining line is empty, so it is kept and the class height is left alone.
		if (height() == 1 && s.length() == 0)
			return true;
		if (super.delLine() == true) return true;
		// The class shrinks by one line only when super.delLine returns false.
		_myClass.modifyHeight(_field, -1);
		return false;
	}

	public void bye() {
		super.bye();
		// Parsing follows super.bye, so it reads the content as the editor left it.
		_content.doParse(_field);
	}

	public void seeYouLater(boolean editAgain) {
		bye();
		// A new name can change the width, so the class is re-centred before farewell.
		if (_field == NAMEFIELD)
			_myClass.setX2AndCentering();
		_myClass.farewell();
	}

	public void setDummyName() {
		if (height() == 0)
			_content.insertLineAtLast(new TextLine());
		_content.lineAt(0).setString("Undefined");
		setX2();
	}

	public FigureID whoAreYou() {
		return Const.IAMCLASSTEXT;
	}

	public Figure born(Figure f) {
		ClassText ct;
		if (f == null) ct = new ClassText(_controller, null, _field, 0, 0, null);
		else ct = (ClassText) f;
		ct._myClass = _myClass;
		ct._field = _field;
		return super.born(ct);
	}
}
