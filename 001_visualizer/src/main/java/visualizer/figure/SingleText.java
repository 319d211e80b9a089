package visualizer.figure;

import visualizer.modeler.Popup;

/**
 * One-line label of a ComponentTemplate (its home or remote interface name). Enter ends the
 * editing.
 */
public class SingleText extends Text {

	public static final long serialVersionUID = 5023458467712659L;

	private ComponentTemplate _myVertex;

	public SingleText(GraphicController controller, ComponentTemplate ct, int x, int y, Popup p) {
		super(controller, x, y, p);
		// With a null controller _myVertex stays unset; born sets it afterwards.
		if (controller == null) return;
		_myVertex = ct;
	}

	public void delete() {
		super.delete();
		_myVertex = null;
	}

	public void setVertexPtr(ComponentTemplate ct) {
		_myVertex = ct;
	}

	public void gonextline() {
		_controller.editorFinished(true);
	}

	public void seeYouLater(boolean editAgain) {
		bye();
		_myVertex.farewell();
	}

	public FigureID whoAreYou() {
		return Const.IAMSINGLELINETEXT;
	}

	public Figure born(Figure f) {
		SingleText st;
		if (f == null) st = new SingleText(_controller, null, 0, 0, null);
		else st = (SingleText) f;
		st._myVertex = _myVertex;
		return super.born(st);
	}
}
