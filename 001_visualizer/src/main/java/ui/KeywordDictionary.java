/*
 * Loads a word list from a text file into two groups, Java keywords and class names, and gives
 * each group a text colour: blue for keywords, red for class names and black for anything else.
 * readFileText drops blank lines and lines starting with '/'. registerDictionary then sorts the
 * remaining tokens by the most recent marker, and getAttributeSet maps any word to its style. If
 * the file cannot be read, both lists stay empty and every word gets the default style.
 */
package ui;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class KeywordDictionary
{
	Vector javaKeywordList;
	Vector classKeywordList;
	SimpleAttributeSet javaKeywordAttributeSet;
	SimpleAttributeSet classKeywordAttributeSet;
	SimpleAttributeSet defaultAttributeSet;

	public KeywordDictionary ()
	{
		this.javaKeywordList= new Vector();
		this.classKeywordList =new Vector();
		this.javaKeywordAttributeSet= new SimpleAttributeSet();
		StyleConstants.setForeground(this.javaKeywordAttributeSet,Color.blue);
		this.classKeywordAttributeSet= new SimpleAttributeSet();
		StyleConstants.setForeground(this.classKeywordAttributeSet,Color.red);
		this.defaultAttributeSet= new SimpleAttributeSet();
		StyleConstants.setForeground(this.defaultAttributeSet,Color.black);
		// FileInputStream opens this path, so it is resolved against the working directory, not
		// the classpath.
		this.registerDictionary("ui/reservedWord.txt");
	}

	public KeywordDictionary (String Dictionary)
	{
		this.javaKeywordList= new Vector();
		this.classKeywordList=new Vector();
		this.javaKeywordAttributeSet= new SimpleAttributeSet();
		StyleConstants.setForeground(this.javaKeywordAttributeSet,Color.blue);
		this.classKeywordAttributeSet= new SimpleAttributeSet();
		StyleConstants.setForeground(this.classKeywordAttributeSet,Color.red);
		this.defaultAttributeSet= new SimpleAttributeSet();
		StyleConstants.setForeground(this.defaultAttributeSet,Color.black);
		this.registerDictionary(Dictionary);
	}

	private void registerDictionary (String Dictionary)
	{
		String text= this.readFileText(Dictionary);
		// Tokens split on space, comma, tab and newline, so "if, else" yields two words.
		StringTokenizer tokenizer= new StringTokenizer(text,
			" ,\t\n");
		boolean register= false;
		boolean registerClass=false;
		while(tokenizer.hasMoreTokens())
		{
			String token= tokenizer.nextToken();
			// Markers must be whole tokens, and words before the first marker are dropped. After
			// @JAVA_CLASS, a later @JAVA_KEYWORD sets register again, and because register is
			// tested first, words go back to the keyword list even though registerClass stays
			// true.
			if(token.equals("@JAVA_KEYWORD"))
			{
				register=true;
			}
			else if(token.equals("@JAVA_CLASS"))
			{
				register=false;
				registerClass=true;
			}
			else
			{
				if(register)
				{
					this.javaKeywordList.add(token);
				}
				else if(registerClass)
					this.classKeywordList.add(token);
			}
		}
	}

	private String readFileText (String fileName)
	{
		String fileText= new String();
		// The reader decodes the file with the platform default charset.
		try(FileInputStream fileInputStream=new FileInputStream(fileName);
			BufferedReader bufReader=new BufferedReader(new InputStreamReader(fileInputStream)))
		{
			String readString;
			while((readString=bufReader.readLine())!=null)
			{
				readString=readString.trim();
				// Lines are trimmed first, so an indented "// note" is skipped too, while a '/'
				// later in a line keeps that line.
				if(readString.length()>0&&readString.charAt(0)!='/')
					fileText=fileText+readString+"\n";
			}
		}
		catch(FileNotFoundException fileNotFoundException)
		{
			System.out.println(fileName+"File not found");
		}
		catch(IOException iOException)
		{
			System.out.println("IO exception");
		}
		return fileText;
	}

	public Vector getJavaKeywordList()
	{
		// Returns the live Vector, not a copy, so changes made by the caller alter later lookups.
		return this.javaKeywordList;
	}

	public Vector getClassKeywordList()
	{
		return this.classKeywordList;
	}

	public boolean isKeyword (String word)
	{
		boolean value=false;
		// A match in either list makes the word a keyword; each contains call scans its Vector
		// linearly.
		if(this.javaKeywordList.contains(word))
			value=true;
		if(this.classKeywordList.contains(word))
			value=true;
		return value;
	}
	public AttributeSet getAttributeSet (String word)
	{
		AttributeSet attributeSet=this.defaultAttributeSet;
		// The keyword list is checked first, so a word present in both lists gets the blue keyword
		// style.
		if(this.javaKeywordList.contains(word))
			attributeSet=this.javaKeywordAttributeSet;
		else if(this.classKeywordList.contains(word))
			attributeSet=this.classKeywordAttributeSet;
		return attributeSet;
	}

	public void setDefaultAttributeSet (SimpleAttributeSet defaultAttributeSet)
	{
		// Only getAttributeSet calls made after this setter see the new set.
		this.defaultAttributeSet=defaultAttributeSet;
	}

	public void setJavaKeywordAttributeSet (SimpleAttributeSet javaKeywordAttributeSet)
	{
		this.javaKeywordAttributeSet=javaKeywordAttributeSet;
	}

	public void setClassKeywordAttributeSet (SimpleAttributeSet classKeywordAttributeSet)
	{
		this.classKeywordAttributeSet=classKeywordAttributeSet;
	}

	public SimpleAttributeSet getClassKeywordAttributeSet ()
	{
		return this.classKeywordAttributeSet;
	}

	public SimpleAttributeSet getJavaKeywordAttributeSet ()
	{
		return this.javaKeywordAttributeSet;
	}

	public SimpleAttributeSet getDefaultAttributeSet ()
	{
		return this.defaultAttributeSet;
	}
}
