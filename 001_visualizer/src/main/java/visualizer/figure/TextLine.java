package visualizer.figure;

import java.io.Serializable;

/**
 * One line of a Text. A member line of a class holds a UML string, e.g. "-count:int" or
 * "+doGet(req:HttpServletRequest,res:HttpServletResponse):void"; TextContent.doParse sets its
 * visibility and name.
 */
public final class TextLine implements Serializable {

	public static final long serialVersionUID = -5213879400158623319L;

	public String theLine;
	public boolean dataMemberFlag;
	public int visibility;
	public String name;

	public TextLine() {
		theLine = "";
		dataMemberFlag = false;
		visibility = Const.PUBLICID;
		name = "";
	}

	public void setString(String s) {
		theLine = (s == null) ? "" : s;
	}

	public int getLength() {
		return theLine.length();
	}

	public void clear() {
		theLine = "";
	}

	TextLine copy() {
		TextLine l = new TextLine();
		l.theLine = theLine;
		l.dataMemberFlag = dataMemberFlag;
		l.visibility = visibility;
		l.name = name;
		return l;
	}

	/**
	 * A method line gives its Java form without the return type, "doGet(HttpServletRequest
	 * req,HttpServletResponse res)" for the line above: the form MethodInfoNode.getAsTreeNodeString
	 * gives, by which the method is found again. Other lines give the line without its
	 * visibility mark.
	 */
	public String toString() {
		String s = stripVisibility(theLine.trim());
		int open = s.indexOf('(');
		int close = s.lastIndexOf(')');
		if (dataMemberFlag || open < 0 || close < open)
			return s;
		StringBuffer b = new StringBuffer(s.substring(0, open).trim());
		b.append('(');
		String params = s.substring(open + 1, close);
		int depth = 0, start = 0;
		boolean first = true;
		for (int i = 0; i <= params.length(); i++) {
			char c = i < params.length() ? params.charAt(i) : ',';
			if (c == '<' || c == '[') depth++;
			else if (c == '>' || c == ']') depth--;
			else if (c == ',' && depth <= 0) {
				String p = params.substring(start, i).trim();
				start = i + 1;
				if (p.length() == 0) continue;
				if (!first) b.append(',');
				first = false;
				int colon = p.indexOf(':');
				if (colon < 0)
					b.append(p);
				else
					b.append(p.substring(colon + 1).trim()).append(' ').append(p.substring(0, colon).trim());
			}
		}
		b.append(')');
		return b.toString();
	}

	static String stripVisibility(String s) {
		if (s.length() > 0 && (s.charAt(0) == '+' || s.charAt(0) == '#' || s.charAt(0) == '-'))
			return s.substring(1).trim();
		return s;
	}
}
