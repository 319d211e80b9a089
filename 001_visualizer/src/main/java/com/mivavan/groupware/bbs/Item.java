/*
 * Holds one bulletin board post: its board, number, author, text, attachment, date, view count,
 * and three integers named reference, step and lev. Besides plain accessors, three methods render
 * the content and treat each ';' as a line break. They give quoted reply text, plain editable
 * text, or HTML with escaped characters. All three return an empty string when content is null.
 */
package com.mivavan.groupware.bbs;

import java.util.StringTokenizer;

public class Item {
    private String TeamID;
	private String BBSBoardName;
    private int number;
    private String author;
    private String email;
    private String title;
    private String itemType; // Necesary?
    private String content;
	private String attachedFile;
	private String date;
	private int viewCount;
    /**
     * These three ints are stored and returned as given; nothing here computes or checks them.
     */
    private int reference;
    private int step;
	private int lev;

	public Item() {
	}

	/**
	 * Takes the same values as the constructor below, apart from the post number.
	 */
	public Item(String team, String bbs, String auth, String mail, String title, String type, 
			String cont, String file, String date, int view, int ref, int step, int level) {
        TeamID = team;
		BBSBoardName = bbs;
		number = number;
		author = auth;
		email = mail;
		this.title = title;
		itemType = type;
		content = cont;
		attachedFile = file;
		this.date = date;
		viewCount = view;
        reference = ref;
		this.step = step;
		lev = level;
	}

    /**
     * Every argument is stored as given, with no null or range checks.
     */
    public Item(String team, String bbs, int num, String auth, String mail, String title, String type, 
            String cont, String file, String date, int view, int ref, int step, int level) {
        TeamID = team;
        BBSBoardName = bbs;
        number = num;
        author = auth;
        email = mail;
        this.title = title;
        itemType = type;
        content = cont;
        attachedFile = file;
        this.date = date;
        viewCount = view;
        reference = ref;
        this.step = step;
        lev = level;
    }

	public void setTeamID(String team) {
		this.TeamID = team;
	}
	public void setBBSBoardName(String bbs) {
		this.BBSBoardName = bbs;
	}
	public void setNumber(int num) {
		number = num;
	}
	public void setAuthor(String auth) {
		author = auth;
	}
	public void setEmail(String mail) {
		email = mail;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setItemType(String type) {
		itemType = type;
	}
	public void setContent(String cont) {
		content = cont;
	}
	public void setAttachedFile(String file) {
		attachedFile = file;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setViewCount(int view) {
		viewCount = view;
	}
	public void setReference(int ref) {
		reference = ref;
	}
	public void setStep(int step) {
		this.step = step;
	}
	public void setLev(int level) {
		this.lev = level;
	}

	public String getTeamID() {
		return TeamID;
	}
	public String getBBSBoardName() {
		return BBSBoardName;
	}
	public int getNumber() {
		return number;
	}
	public String getAuthor() {
		return author;
	}
	public String getEmail() {
		return email;
	}
	public String getTitle() {
		return title;
	}
	public String getItemType() {
		return itemType;
	}
	public String getContent() {
		return content;
	}
	public String getAttachedFile() {
		return attachedFile;
	}
	public String getDate() {
		return date;
	}
	public int getViewCount() {
		return viewCount;
	}
	public int getReference() {
		return reference;
	}
	public int getStep() {
		return step;
	}
	public int getLev() {
		return lev;
	}

    public String getReply()
    {
		StringBuffer st = new StringBuffer();
		/* Every line is quoted with "> ".	*/
        try {
            // StringTokenizer skips empty tokens, so "a;;b" gives "> a\n> b\n" with no blank
            // quoted line.
            StringTokenizer token = new StringTokenizer(content, ";");
			while (token.hasMoreTokens())
				st.append("> " + token.nextToken() + "\n");
        } catch (NullPointerException e) {
            // A null content makes the tokenizer throw; the trace is printed and the empty buffer
            // is returned.
            e.printStackTrace();
        }
		return st.toString();
    }

    public String getModify() {
		StringBuffer st = new StringBuffer();
		/* A newline will be added to every lines.	*/
        try {
            // Same split as getReply without the prefix: "a;b" gives "a\nb\n", so each line,
            // including the last, ends in a newline.
            StringTokenizer token = new StringTokenizer(content, ";");
			while (token.hasMoreTokens())
				st.append(token.nextToken() + "\n");
        } catch (NullPointerException e) {
            // Null content is handled as in getReply and gives an empty string.
            e.printStackTrace();
        }
		return st.toString();
    }

	/**
	 * HTML form: each line is escaped and ends with <br>, e.g. "x<y;z" gives "x&lt;y<br>z<br>".
	 */
	public String writeContent() {
		StringBuffer st = new StringBuffer();
		/* A break tag will be added to every lines.	*/
        try {
            // Escaping runs on each token after the split, so the separators never reach
            // escapeHtml and the ';' of each inserted entity is not taken as a line break.
            StringTokenizer token = new StringTokenizer(content, ";");
			while (token.hasMoreTokens())
				st.append(escapeHtml(token.nextToken()) + "<br>");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
		return st.toString();
	}

	/**
	 * Each char is handled once, so an existing "&amp;" becomes "&amp;amp;". text must not be
	 * null, which holds for tokenizer output.
	 */
	private static String escapeHtml(String text) {
		// The length is only a starting capacity; the buffer grows as entities lengthen the text.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				// Any other char, including non-ASCII text, is copied unchanged.
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
