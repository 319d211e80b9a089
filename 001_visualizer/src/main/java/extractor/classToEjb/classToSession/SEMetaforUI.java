/*
 * Static lists shared by every SessionBeanExtractor instance, which appends package names,
 * imports, EJB, bean, home and remote names, create methods, method lists and transaction types as
 * it extracts beans.
 */
package extractor.classToEjb.classToSession;

import java.util.Vector;

public class SEMetaforUI {
	public static Vector pkgName = new Vector();
	public static Vector importedPkg = new Vector();
	public static Vector ejbName = new Vector();
	public static Vector beanType = new Vector();
	public static Vector beanName = new Vector();
	public static Vector attributes = new Vector();
	public static Vector txType = new Vector();
	public static Vector homeName = new Vector();
	public static Vector createmethods = new Vector();
	public static Vector remoteName = new Vector();
	public static Vector methods = new Vector();
}
