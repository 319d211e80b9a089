/*
 * Holds the file-name text inside an HTMLTemplate and keeps the template's height in step with its
 * line count: adding a line grows the template by one line, deleting one shrinks it, and ending an
 * edit parses the name and removes empty lines.
 */
package visualizer.figure;

import visualizer.modeler.Popup;

public class HTMLText extends Text {//Handling file name of HTML
	
	public static final long serialVersionUID = 5023458462544459L;

	/**
	 * Owning template; its height is changed as lines come and go.
	 */
	private HTMLTemplate _myHTML;

	// removes empty lines, keeping at least one line, and shrinks the template
	private void delEmptyLines(){
	  int n = nOfLines();
	  if(n <= 1){
	    return;
	  }
      int [] em = new int[n];
	  int k = 0;
      int kk = 0;
      TextLine sl = _content.getFirst();
      while(sl != null){
           if(sl.theLine.length()==0){
	       em[k] = kk;
	       k++;
           }   
           kk++;
           sl = _content.getNext();
       }
	  if(k == n) k--;
      for(int i=k-1; i>=0; i--){
		  _content.removeLineAt(em[i]);
	  }
	  if(k == 0) return;
      _y2 = _y1 + _deltaV*height();
	  _myHTML.modifyHeight(-k);
	}//delEmptyLines

    public void delete(){
        super.delete();
		_myHTML = null;
    }

	public HTMLText(GraphicController controller, HTMLTemplate ct, int x, int y, 
			Popup p){
		super(controller, x, y, p);
        if(controller == null) return;
		_myHTML = ct;
    }

	/**
	 * Ignores Enter on a blank field or with the caret at the start; otherwise adds a line and
	 * grows the template by one.
	 */
	public void gonextline(){//nextline//newline
		if(_controller.activeTextField.getText().trim().length() == 0) return;
		if(_controller.activeTextField.getCaretPosition() == 0) return;
        super.gonextline();
		_myHTML.modifyHeight(1);
	}
	public boolean delLine(){//remove line
	  
	  // A lone blank line counts as fully deleted and returns true without resizing; the template
	  // shrinks only when the superclass returns false.
	  String s = _controller.activeTextField.getText().trim();
	  if(this.height() == 1 && s.length() == 0){ //all deleted
	     return true;
	  }

	  if(super.delLine() == true) return true;
	  _myHTML.modifyHeight(-1);
	  return false;
	}//delLine

	public void seeYouLater(boolean editAgain){
		  bye();
		  _myHTML.farewell();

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
        HTMLText ttbf;
        if(f == null) ttbf = new HTMLText(_controller, null, 0, 0, null);
		else ttbf = (HTMLText)f;
		ttbf._myHTML = _myHTML;
        return super.born(ttbf);
    }
	
	/**
	 * born copies the old owner; HTMLTemplate.born calls this to point the clone at its new
	 * template.
	 */
	public void setHTMLPtr(HTMLTemplate p){
		_myHTML = p;
	}

    public void setName(String name) {
        TextLine l = _content.lineAt(0); int r = l.getLength();
        l.clear();
		l.setString(name);
        setX2();
        _content.doParse(ClassText.NAMEFIELD);//namefield parse
    }
}
