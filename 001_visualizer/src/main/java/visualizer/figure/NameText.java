package visualizer.figure;

import visualizer.modeler.Popup;

/**
 * Name label of a template (file, table or component): one name that may span several lines.
 * Adding or removing a line grows or shrinks the template; the end of editing tells it.
 */
abstract class NameText extends Text {

	public static final long serialVersionUID = 5023458462577102L;

	NameText(GraphicController controller, int x, int y, Popup p) {
		super(controller, x, y, p);
	}

	/** the template this label names */
	abstract Vertex owner();

	/** grows (n > 0) or shrinks (n < 0) the template by n lines */
	abstract void modifyOwnerHeight(int n);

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
	  modifyOwnerHeight(-k);
	}//delEmptyLines

	public void gonextline(){//nextline//newline
		if(_controller.activeTextField.getText().trim().length() == 0) return;
		if(_controller.activeTextField.getCaretPosition() == 0) return;
		super.gonextline();
		modifyOwnerHeight(1);
	}

	public boolean delLine(){//remove line
	  String s = _controller.activeTextField.getText().trim();
	  if(this.height() == 1 && s.length() == 0){ //all deleted
	     return true;
	  }
	  if(super.delLine() == true) return true;
	  modifyOwnerHeight(-1);
	  return false;
	}//delLine

	public void seeYouLater(boolean editAgain){
		bye();
		owner().farewell();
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
}
