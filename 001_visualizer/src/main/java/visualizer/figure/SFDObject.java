/*
 * Methods an object in the sequence diagram must provide.
 */
package visualizer.figure;

public interface SFDObject {
	public Line getLifeLane();
	public Message getLastMessage();
	public int getY2();
	public String getObjectClassFullString();
}
