package visualizer.cd.data.object;

/**
  *	ObjNameTypeT
  *	Name Type pair for Java attributes
  */

public class ObjNameTypeT
{
	/**
	 * Both fields start null; nothing here sets them.
	 */
	public String name;
	public ObjTypeT type;
}
