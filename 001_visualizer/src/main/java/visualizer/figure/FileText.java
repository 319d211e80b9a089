package visualizer.figure;

import visualizer.modeler.Popup;

public class FileText extends NameText {//Handling file name of a FileTemplate

	public static final long serialVersionUID = 8800294756990772L;

	private FileTemplate _myFile;

	public FileText(GraphicController controller, FileTemplate t, int x, int y,
			Popup p){
		super(controller, x, y, p);
		// With a null controller _myFile stays unset; born sets it afterwards.
		if(controller == null) return;
		_myFile = t;
	}

	public void delete(){
		super.delete();
		_myFile = null;
	}

	Vertex owner(){
		return _myFile;
	}

	void modifyOwnerHeight(int n){
		_myFile.modifyHeight(n);
	}

	public Figure born(Figure f){//f = null -> new
		FileText ttbf;
		if(f == null) ttbf = new FileText(_controller, null, 0, 0, null);
		else ttbf = (FileText)f;
		ttbf._myFile = _myFile;
		return super.born(ttbf);
	}

	public void setFilePtr(FileTemplate t){
		_myFile = t;
	}
}
