/*
 * Single-line label for a message: Enter ends editing instead of adding a line, rebuilding the
 * region and repainting, and born makes blank copies at the origin.
 */
package visualizer.figure;

public class MessageText extends Text {//Handling label of a message
	
public static final long serialVersionUID = 5010535333344459L;

	public void delete(){
        super.delete();
    }

	public MessageText(GraphicController controller, int x, int y){
        super(controller, x, y, null);
        if(controller == null) return;
    }

	public void gonextline(){
	  bye();
	  makeRegion();
	  _controller.repaint();
	}

	public void seeYouLater(boolean editAgain){
	  bye();
	}

	public FigureID whoAreYou(){
      return Const.IAMPACKAGETEXT;
	}

	/**
	 * With no target, a new label at (0, 0) is created before the superclass born fills it.
	 */
	public Figure born(Figure f){//f = null -> new
        MessageText ttbf;
        if(f == null) ttbf = new MessageText(_controller, 0, 0);
		else ttbf = (MessageText)f;
        return super.born(ttbf);
    }

}
