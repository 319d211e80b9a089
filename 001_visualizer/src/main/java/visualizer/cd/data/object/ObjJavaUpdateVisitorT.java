package visualizer.cd.data.object;

/**
 * ObjJavaUpdateVisitorT turns every name of the model into a legal Java identifier before source
 * code is made from it: each character that may not stand in an identifier becomes '_', and a
 * name that may not start one gets a leading '_'.
 */
public class ObjJavaUpdateVisitorT extends ObjUpdateVisitorT {

	public String updateString(String aString) {
	    if (aString == null || aString.length() == 0) return aString;
	    StringBuffer buffer = new StringBuffer();
	    if (!Character.isJavaIdentifierStart(aString.charAt(0))) buffer.append('_');
	    for (int i = 0; i < aString.length(); i++) {
	        char c = aString.charAt(i);
	        buffer.append(Character.isJavaIdentifierPart(c) ? c : '_');
	    }
	    return buffer.toString();
	}
}
