package visualizer.figure;

import visualizer.modeler.Popup;

public class DBText extends NameText {//Handling table name of a DBTemplate

	public static final long serialVersionUID = 6092758495111714L;

	private DBTemplate _myDB;

	public DBText(GraphicController controller, DBTemplate t, int x, int y,
			Popup p){
		super(controller, x, y, p);
		// With a null controller _myDB stays unset; born sets it afterwards.
		if(controller == null) return;
		_myDB = t;
	}

	public void delete(){
		super.delete();
		_myDB = null;
	}

	Vertex owner(){
		return _myDB;
	}

	void modifyOwnerHeight(int n){
		_myDB.modifyHeight(n);
	}

	public Figure born(Figure f){//f = null -> new
		DBText ttbf;
		if(f == null) ttbf = new DBText(_controller, null, 0, 0, null);
		else ttbf = (DBText)f;
		ttbf._myDB = _myDB;
		return super.born(ttbf);
	}

	public void setDBPtr(DBTemplate t){
		_myDB = t;
	}
}
