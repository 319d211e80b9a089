/*
 * Minimum size of a class box: 70 wide and 18 high.
 */
package visualizer.cd.data.object;

public class ObjModelSettings {
    public static final int MINIMUM_WIDTH_CLASS = 70;
    public static final int MINIMUM_HEIGHT_CLASS = 18;
}
