/*
 * Holds one board entry as public fields and renders its author as an HTML mailto link, escaping
 * every inserted value so text cannot break out of the attribute or element.
 */
package evvatix;

import java.io.Serializable;
import java.util.Date;

public class BoardData
											implements	Serializable {
	public	int		num;							// 읽어들일 번호
	public	Date	date;						// 글이 쓰여진 날짜
	public	String	title;						// 글의 제목
	public	String	name;						// 글 쓴이
	public	String	email;					// 글 쓴이의 이메일 주소
	public	String	password;				// 글 쓴이가 지정한 글의 비밀번호
	public	String	content;					// 글의 내용
	
	BoardData()	{}
	
	/**
	 * Argument order differs from field order: c is the writer's name and m the email; readList
	 * passes null for password and content.
	 */
	public	BoardData(	int		n,
											Date d,
											String	t,
											String	c,
											String	m,
											String	p, 
											String	con)	{
		num = n;
		date = d;
		title = t;
		name = c;
		email = m;
		password = p;
		content = con;
	}
		
	public	String	getLinkName()	{
		StringBuffer	res;
		res = new	StringBuffer();
		res.append("<a href=\"mailto:").append(escapeHtml(email)).append("\">");
		res.append(escapeHtml(name)).append("</a>");
		return(res.toString());
	}

	public	String	getLinkEmail()	{
		StringBuffer	res;
		res	= new	StringBuffer();
		res.append("<a href=\"mailto:").append(escapeHtml(email)).append("\">");
		res.append(escapeHtml(email)).append("</a>");
		return(res.toString());
	}

	/**
	 * Replaces the five HTML-special characters with entities; a null argument becomes the text
	 * null through String.valueOf, so a missing email yields mailto:null.
	 */
	private	static	String	escapeHtml(String	s)	{
		String	str	= String.valueOf(s);
		StringBuffer	res	= new	StringBuffer(str.length());
		for	(int	i = 0; i < str.length(); i++)	{
			char	ch	= str.charAt(i);
			switch	(ch)	{
				case	'&':	res.append("&amp;");	break;
				case	'<':	res.append("&lt;");	break;
				case	'>':	res.append("&gt;");	break;
				case	'"':	res.append("&quot;");	break;
				case	'\'':	res.append("&#39;");	break;
				default:	res.append(ch);
			}
		}
		return(res.toString());
	}
}
