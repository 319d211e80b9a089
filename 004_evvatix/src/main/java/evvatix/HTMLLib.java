package evvatix;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

class	HTMLLib	{
	/**
	 * Number of entries per page; EvvaTixBean derives its page count from it.
	 */
	static	int		LINENUM	= 10;
	static	String	SERVERURL	=	"http://localhost:7001/";
	static	String	SERVLETURL	= "http://localhost:7001/";
	
	static	String	getMakeLink(String	refValue, String	title)	{
		//참조(reference)	주소를	만든다.
		StringBuffer	res	= new	StringBuffer();
		// Escaping the address is still correct for links: an ampersand becomes &amp;, which
		// browsers read back as the same URL.
		res.append("<a href=\"").append(escapeHtml(refValue)).append("\">").append(escapeHtml(title)).append("</a>");
		return(res.toString());
	}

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
	
	static	String	getFormattedDate(Date d)	{
		//날짜를	문자열로	바꾼다.
		DateFormat	format	= null;
		String	str;
		// Medium style date only, no time, in Korean locale; DateFormat.format throws on a null
		// date.
		format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.KOREA);
		str	= format.format(d);
		return(str);
	}
	
	static	String	getFormattedDateTime(Date d)	{
   		DateFormat	format = null;
		String		str;
   		// Full style date with long style time, so the output carries more than getFormattedDate.
   		format = DateFormat.getDateTimeInstance(DateFormat.FULL,DateFormat.LONG,Locale.KOREA);
   		str = format.format(d);
   		return(str); 
   	}
 
  	////////////////////////////////////////////////////////////////////////////////
  	//HTML문자열을 만들어 낸다.
  
  	static	String	getHTMLTitle(String	title)	{
   		StringBuffer	strb = new	StringBuffer();
		// Only the opening html and head are written; the caller adds body and closing tags.
		strb.append("<html>\n\n<head>\n");
		strb.append("\r<title>").append(escapeHtml(title)).append("</title>\n");
		strb.append("\r</head>");
		return(strb.toString());
  	}
	
}
