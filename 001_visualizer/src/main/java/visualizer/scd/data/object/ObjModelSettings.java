package visualizer.scd.data.object;

public class ObjModelSettings {

    // the minimum size of a class in graphic representation
    public static final int MINIMUM_WIDTH_CLASS = 70;
    /**
     * Lower bound on a class box's height, paired with the width minimum of 70.
     */
    public static final int MINIMUM_HEIGHT_CLASS = 18;

} // class ObjModelSettings
