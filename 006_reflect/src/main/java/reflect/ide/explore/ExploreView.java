/*
 * Contract for an explore-mode view that holds and exposes its controller and its model.
 */
package reflect.ide.explore;

/** Interface for Explore mode */

public interface ExploreView {
	public ExploreController getExploreController();
	public void setExploreController(ExploreController controller);
	public ExploreModel getExploreModel();
	public void setExploreModel(ExploreModel model);
}
// EOF
