/*
 * Holds static Vectors shared by every caller in the JVM. EntityBeanExtractor appends one entry
 * per generated bean, such as its package, EJB name, home and remote names, so the lists grow
 * across all extractions in a run.
 */
package extractor.classToEjb.classToEntity;

import java.util.Vector;

public class EMetaforUI {

	public static Vector pkgName = new Vector();
	public static Vector importedPkg = new Vector();
	public static Vector ejbName = new Vector();
	public static Vector beanType = new Vector();
	public static Vector beanName = new Vector();
	public static Vector attributes = new Vector();
	public static Vector txType = new Vector();
	public static Vector pk = new Vector();
	public static Vector homeName = new Vector();
	public static Vector findermethods = new Vector();
	public static Vector remoteName = new Vector();
	public static Vector methods = new Vector();
}
