package visualizer.figure;

import visualizer.modeler.Popup;

public class ComponentText extends Text {//Handling name of a ComponentTemplate

	public static final long serialVersionUID = 8228976249035686L;

	private ComponentTemplate _myComponent;

	// removes empty lines, keeping at least one line, and shrinks the template
	private void delEmptyLines(){
	  int n = nOfLines();
	  if(n <= 1){
	    return;
	  }
	  int k = 0;
	  for(int i = n-1; i >= 0; i--){
	    if(k == n-1) break;
	    if(_content.lineAt(i).theLine.trim().length() == 0){
	      _content.removeLineAt(i);
	      k++;
	    }
	  }
	  if(k == 0) return;
	  _y2 = _y1 + _deltaV*height();
	  _myComponent.modifyHeight(-k);
	}//delEmptyLines

	public void delete(){
		super.delete();
		_myComponent = null;
	}

	public ComponentText(GraphicController controller, ComponentTemplate t, int x, int y,
			Popup p){
		super(controller, x, y, p);
		// With a null controller _myComponent stays unset; born sets it afterwards.
		if(controller == null) return;
		_myComponent = t;
	}

	public void gonextline(){//nextline//newline
		if(_controller.activeTextField.getText().trim().length() == 0) return;
		if(_controller.activeTextField.getCaretPosition() == 0) return;
		super.gonextline();
		_myComponent.modifyHeight(1);
	}

	public boolean delLine(){//remove line
	  String s = _controller.activeTextField.getText().trim();
	  if(this.height() == 1 && s.length() == 0){ //all deleted
	     return true;
	  }
	  if(super.delLine() == true) return true;
	  _myComponent.modifyHeight(-1);
	  return false;
	}//delLine

	public void seeYouLater(boolean editAgain){
		bye();
		_myComponent.farewell();
	}

	public void bye(){
		super.bye();
		_content.doParse(ClassText.NAMEFIELD);//namefield parse
		delEmptyLines();
	}

	public void setDummyName(){
	}

	public FigureID whoAreYou(){
		return Const.IAMPACKAGETEXT;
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
