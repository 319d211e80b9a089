package visualizer.figure;

import visualizer.modeler.Popup;

public class ComponentText extends NameText {//Handling name of a ComponentTemplate

	public static final long serialVersionUID = 8228976249035686L;

	private ComponentTemplate _myComponent;

	public ComponentText(GraphicController controller, ComponentTemplate t, int x, int y,
			Popup p){
		super(controller, x, y, p);
		// With a null controller _myComponent stays unset; born sets it afterwards.
		if(controller == null) return;
		_myComponent = t;
	}

	public void delete(){
		super.delete();
		_myComponent = null;
	}

	Vertex owner(){
		return _myComponent;
	}

	void modifyOwnerHeight(int n){
		_myComponent.modifyHeight(n);
	}

	public Figure born(Figure f){//f = null -> new
		ComponentText ttbf;
		if(f == null) ttbf = new ComponentText(_controller, null, 0, 0, null);
		else ttbf = (ComponentText)f;
		ttbf._myComponent = _myComponent;
		return super.born(ttbf);
	}

	public void setComponentPtr(ComponentTemplate t){
		_myComponent = t;
	}
}
