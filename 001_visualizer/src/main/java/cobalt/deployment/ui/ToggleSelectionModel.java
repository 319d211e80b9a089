package cobalt.deployment.ui;

import javax.swing.DefaultListSelectionModel;

/** a list selection model for allowing toggling selection */
public class ToggleSelectionModel extends DefaultListSelectionModel {

    /** Whether or not a selection gesture has been started */
    boolean gestureStarted = false;

    /** Set the selection interval; select if not selected and vice-versa. If
     *  a gesture is not in progress, perform toggling, otherwise set the
     *  new selection interval accordingly
     */
    public void setSelectionInterval(int index0, int index1) {
        // Only the first call of a gesture toggles. Later calls in the same drag set the interval,
        // so dragging over a selected row does not deselect it.
        if (isSelectedIndex(index0) && !gestureStarted) {
            super.removeSelectionInterval(index0, index1);
        } else {
            super.setSelectionInterval(index0, index1);
        }
        gestureStarted = true;
    }

    /** Adjust value; no toggling occurs if gesture has been started */
    public void setValueIsAdjusting(boolean valueIsAdjusting) {
        // A gesture ends when adjusting stops, so the next click toggles again.
        if (!valueIsAdjusting) {

            // reset gesture state
            gestureStarted = false;
        }
    }

}
