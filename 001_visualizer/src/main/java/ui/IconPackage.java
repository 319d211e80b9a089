/*
 * Loads a fixed set of icons from image files at construction and hands them out through getters,
 * so menus and toolbars can draw from one set. Every path is relative to the working directory.
 * Each new instance reads the files again, because the fields belong to the instance and are not
 * static.
 */
package ui;

import javax.swing.ImageIcon;

public class IconPackage {
	
	/**
	 * The fields are public and not final, so a getter returns whatever the field currently holds,
	 * including a replacement assigned from outside. A path that cannot be read yields an icon
	 * with no image rather than an exception, so a wrong path shows up only as a blank icon.
	 */
	public ImageIcon
	FileNew              = new ImageIcon("image/general/New16.gif"),
	FileOpen             = new ImageIcon("image/general/Open16.gif"),
	FileClose            = new ImageIcon("image/SourceFolder.gif"),
	FileSave             = new ImageIcon("image/general/Save16.gif"),
	FileSaveAll          = new ImageIcon("image/general/SaveAll16.gif"), 
	FileSaveAs           = new ImageIcon("image/general/SaveAs16.gif"),
	FilePrintSetup       = new ImageIcon("image/general/PageSetup16.gif"),
	FilePrint            = new ImageIcon("image/general/Print16.gif"),
	EditCopy             = new ImageIcon("image/general/Copy16.gif"),
	EditCut              = new ImageIcon("image/general/Cut16.gif"),
	EditPaste            = new ImageIcon("image/general/Paste16.gif"),
	EditRedo             = new ImageIcon("image/general/Redo16.gif"),
	EditUndo             = new ImageIcon("image/general/Undo16.gif"),
	EditDelete           = new ImageIcon("image/general/Delete16.gif"),
	Checked              = new ImageIcon("image/etc/Checked16.gif"),
	EmptySpace           = new ImageIcon("image/general/EmptySpace16.gif"),
	Separator            = new ImageIcon("image/etc/Separator16.gif"),
	Document             = new ImageIcon("image/etc/Document.gif"),
	UseCaseDiagram         = new ImageIcon("image/etc/UseCase.gif"),
	ClassDiagram         = new ImageIcon("image/etc/Class.gif"),
	ComponentDiagram	 = new ImageIcon("image/etc/Component.gif"),
	DeploymentDiagram  = new ImageIcon("image/etc/Deployment.gif"),
	ViewZoom             = new ImageIcon("image/general/Zoom16.gif"),
	ViewZoomIn           = new ImageIcon("image/general/ZoomIn16.gif"),
	ViewZoomOut          = new ImageIcon("image/general/ZoomOut16.gif"),	
	ViewRefresh          = new ImageIcon("image/general/Refresh16.gif"),
	ObjectProperties     = new ImageIcon("image/general/Properties16.gif"),
	SearchFind           = new ImageIcon("image/general/Find16.gif"),
	SearchReplace        = new ImageIcon("image/general/Replace16.gif"),
	SearchFindAgain      = new ImageIcon("image/general/FindAgain16.gif"),
	SelectBack           = new ImageIcon("image/navigation/Back16.gif"),	
	SelectForward        = new ImageIcon("image/navigation/Forward16.gif"),
	Compile 		     = new ImageIcon("image/media/Play16.gif") ;

	//=========================================
	// 1. File Menu
	//=========================================
	public ImageIcon getFileNew() {
		// Each getter returns the field itself, not a copy, so every caller draws the same
		// ImageIcon object.
		return FileNew;
	}
	public ImageIcon getFileOpen() {
		return FileOpen;
	}

	public ImageIcon getFileClose() {
		// Backed by image/SourceFolder.gif, which sits outside the general folder that the other
		// File icons come from.
		return FileClose;
	}
	public ImageIcon getFileSave() {
		return FileSave;
	}
	public ImageIcon getFileSaveAll() {
		return FileSaveAll;
	}
	public ImageIcon getFileSaveAs() {
		return FileSaveAs;
	}
	public ImageIcon getFilePrintSetup() {
		return FilePrintSetup;
	}
	public ImageIcon getFilePrint() {
		return FilePrint;
	}
	//=========================================	
	// 2. Edit Menu
	//=========================================
	public ImageIcon getEditCopy() {
		// The Edit getters follow the same pattern: one field each, loaded at construction, with
		// no null checks.
		return EditCopy;
	}	
	public ImageIcon getEditCut() {
		return EditCut;
	}
	public ImageIcon getEditPaste() {
		return EditPaste;
	}
	public ImageIcon getEditRedo() {
		return EditRedo;
	}
	public ImageIcon getEditUndo() {
		return EditUndo;
	}
	public ImageIcon getEditDelete() {
		return EditDelete;
	}	
	//=========================================
	// 3. View Menu
	//=========================================	
	public ImageIcon getViewZoom() {
		// The zoom and refresh icons are all read at construction, even if a view never uses them.
		return ViewZoom;
	}
	public ImageIcon getViewZoomIn() {
		return ViewZoomIn;
	}
	public ImageIcon getViewZoomOut() {
		return ViewZoomOut;
	}	
	public ImageIcon getViewRefresh() {
		return ViewRefresh;
	}	
	public ImageIcon getObjectProperties() {
		return ObjectProperties;
	}
	
	//=========================================
	// 4. Search Menu
	//=========================================	
	public ImageIcon getSearchFind() {
		return SearchFind;
	}
	public ImageIcon getSearchReplace() {
		return SearchReplace;
	}
	public ImageIcon getSearchFindAgain() {
		return SearchFindAgain;
	}
	//=========================================
	// 5. Select Menu
	//=========================================	
	public ImageIcon getSelectBack() {
		return SelectBack;
	}	
	public ImageIcon getSelectForward() {
		return SelectForward;
	}
	/**
	 * These four sit under the Select heading. All but EmptySpace come from the etc folder;
	 * EmptySpace comes from general.
	 */
	public ImageIcon getChecked() {
		return Checked;
	}
	public ImageIcon getEmptySpace() {
		return EmptySpace;
	}
	public ImageIcon getSeparator() {
		return Separator;
	}
	public ImageIcon getDocument() {
		return Document;
	}

	//=========================================
	// 6. Generate class diagram
	//=========================================	
	public ImageIcon getUseCaseDiagram() {
		// The diagram icons all come from image/etc and use names without the 16 suffix that the
		// general icons carry.
		return UseCaseDiagram;
	}
	public ImageIcon getClassDiagram() {
		return ClassDiagram;
	}
	public ImageIcon getComponentDiagram() {
		return ComponentDiagram;
	}
	public ImageIcon getDeploymentDiagram() {
		return DeploymentDiagram;
	}

	/**
	 * Compile reuses the media Play image and is the only icon taken from image/media.
	 */
	public ImageIcon getCompile() {
		return Compile;
	}
}
