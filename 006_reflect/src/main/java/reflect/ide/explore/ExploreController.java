/*
 * Passes node edits and the selected tree cell to the ExploreModel, which turns them into events
 * for its listeners. The view and the model are held so that callers can get or swap them.
 */
package reflect.ide.explore;

public class ExploreController {

  private ExploreView viewer = null;
  private ExploreModel model = null;

  public ExploreController(ExploreView viewer, ExploreModel model) {
    this.viewer = viewer;
    this.model = model;    
  }

  public void addNode(String nodePath, Object nodeObj) 
  {
    model.addNode(nodePath,nodeObj);
  }

  public void removeNode(String nodePath, Object nodeObj) 
  {
    model.removeNode(nodePath, nodeObj);
  }

  public void removeAllNode()
  {
    model.removeAllNode();
  }

  public ExploreView getExploreView()
  {
    return viewer;
  }

  public void setExploreView(ExploreView view)
  {
    viewer = view;
  }

  public ExploreModel getExploreModel()
  {
    return model;
  }

  public void setExploreModel(ExploreModel newModel)
  {
    // Later calls go to the new model, while listeners registered on the old model stay on it.
    model = newModel;
  }

  public void setSelectedTreeCell(String nodePath) {
    model.setSelectedTreeCell(nodePath);
  }


}
