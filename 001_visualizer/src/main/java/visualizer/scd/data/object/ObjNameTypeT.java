/*
 * Plain holder pairing a name with an ObjTypeT, with no behaviour.
 */
package visualizer.scd.data.object;

public class ObjNameTypeT {
	public String   name;
	public ObjTypeT type;
}
