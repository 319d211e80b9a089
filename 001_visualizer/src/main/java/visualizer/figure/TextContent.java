package visualizer.figure;

import parser.ServletParser.library.List;

/**
 * The lines of a Text, in order. Its name is the text of its lines without white space.
 */
public final class TextContent extends List {

	public static final long serialVersionUID = 4432670154019773586L;

	public TextLine getFirst() { return (TextLine) super._getFirst(); }

	public TextLine getNext() { return (TextLine) super._getNext(); }

	public TextLine lineAt(int i) {
		if (i < 0 || i >= nOfList())
			return null;
		java.util.ListIterator it = listIterator();
		for (int k = 0; k < i; k++)
			it.next();
		return (TextLine) it.next();
	}

	public void insertLineAt(int i, TextLine l) { super._insertAt(l, i); }

	public void insertLineAtLast(TextLine l) { super._append(l); }

	public TextLine removeLineAt(int i) {
		TextLine l = lineAt(i);
		if (l != null)
			super._remove(l, 0);
		return l;
	}

	/**
	 * Sets each line's member flag, visibility and name from its text. field is
	 * ClassText.NAMEFIELD, VARFIELD or METHODFIELD; a line of VARFIELD is a data member.
	 */
	public void doParse(int field) {
		for (int i = 0; i < nOfList(); i++) {
			TextLine l = lineAt(i);
			String s = l.theLine.trim();
			l.dataMemberFlag = (field == ClassText.VARFIELD);
			l.visibility = Const.PUBLICID;
			if (s.length() > 0 && field != ClassText.NAMEFIELD) {
				char c = s.charAt(0);
				if (c == '-') l.visibility = Const.PRIVATEID;
				else if (c == '#') l.visibility = Const.PROTECTEDID;
			}
			s = TextLine.stripVisibility(s);
			int end = s.length();
			if (field == ClassText.METHODFIELD && s.indexOf('(') >= 0)
				end = s.indexOf('(');
			else if (field == ClassText.VARFIELD) {
				if (s.indexOf(':') >= 0) end = s.indexOf(':');
				if (s.indexOf('=') >= 0 && s.indexOf('=') < end) end = s.indexOf('=');
			}
			l.name = s.substring(0, end).trim();
		}
	}

	public String getName() {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < nOfList(); i++)
			b.append(lineAt(i).theLine);
		return MySys.compactString(b.toString());
	}

	/** a copy whose lines are new objects */
	TextContent copyLines() {
		TextContent c = new TextContent();
		for (int i = 0; i < nOfList(); i++)
			c.insertLineAtLast(lineAt(i).copy());
		return c;
	}

	public String toString() {
		return getName();
	}
}
