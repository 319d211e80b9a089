/*
 * Holds one board post as a serializable record and renders the poster's email as HTML mailto
 * links. The search code fills num, date, title, name and email from query rows and leaves
 * password and content null. Both link methods send each value through escapeHtml before placing
 * it in markup.
 */
package searchitem;

import java.io.Serializable;
import java.util.Date;

public class BoardData implements Serializable {

	public int num;
	public Date date;
	public String title;
	public String name;
	public String email;
	public String password;

	public String content;

	/**
	 * Package-private; every field keeps its default of 0 or null until assigned.
	 */
	BoardData() {
	}

	public BoardData(
					int num,
					Date date,
					String title,
					String name,
					String email,
					String password,
					String content) {

		this.num = num;

		this.date = date;
		this.title = title;
		this.name = name;
		this.email = email;
		this.password = password;

		this.content = content;
	}

	/**
	 * Mailto link that shows the name. Both parts are escaped, so the name "A&B" renders as
	 * "A&amp;B".
	 */
	public String getLinkName() {
		return new StringBuffer()
				.append("<a href=\"mailto:")
				.append(escapeHtml(email))
				.append("\">")
				.append(escapeHtml(name))
				.append("</a>")
				.toString();
	}

	/**
	 * Same markup as getLinkName, but the escaped email is also the visible text, so "a<b@x"
	 * displays as "a&lt;b@x".
	 */
	public String getLinkEmail() {
		return new StringBuffer()
				.append("<a href=\"mailto:")
				.append(escapeHtml(email))
				.append("\">")
				.append(escapeHtml(email))
				.append("</a>")
				.toString();
	}

	/**
	 * Copies the string one character at a time and turns the five HTML-special characters into
	 * entities. Null input gives null, and an empty string gives an empty string.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
