/*
 * Extracts facts about SQL UPDATE statements written as string literals in Java source, one source
 * line at a time, and passes each one to DBConnection.addTQ_UPDATE. setText must be called for
 * every line in order. It counts lines, clears the per-line SQL fields and remembers the latest
 * package and class names. If the line holds an UPDATE ... SET literal, it also builds an id and
 * extracts the table name, the WHERE column names, the comparison operators and the AND
 * connectors. insertToDB is then called for that same line and stores a row only if the needed
 * parts were found. Counters and names are never reset, so line numbers and ids count from the
 * first line this instance is given.
 */
package parser.mainParser;

import Database.DBConnection;

import java.util.StringTokenizer;
import java.util.Vector;

public class TQ_UPDATE
{
    
    private String SQL_ID = "";
    private String SQL_TBLN = "";
    private String SQL_WVRN = "";
    private String SQL_VROP = "";
    private String SQL_VVOP = "";
    private String SQL_RLSR = "";
    /**
     * Number of the last UPDATE line, taken from iFileCount; variableInit does not clear it.
     */
    private int iStartSQL_RLSR = 0;
    /**
     * Counts every setText call, so it is the 1-based number of the current line.
     */
    private int iFileCount = 0;
    /**
     * These hold the literal text "null" until a class or package line is seen, and then keep the
     * last one found.
     */
    private String className = "null";
    private String packageName = "null";
    /**
     * Numbers UPDATE lines per instance, so the third one found in package a, class B gets the id
     * "a.B.3".
     */
    private int iSQLCount = 0;
    private int iFlileCount;
    private String sTextUp = "";
    private DBConnection con;

    public TQ_UPDATE(DBConnection con)
    {
    	this.con = con;
    }

    /**
     * Clears every extracted field on each line, so insertToDB sees only values found on the
     * current line.
     */
    public void variableInit()
    {
        SQL_ID = "";
        SQL_TBLN = "";
        SQL_WVRN = "";
        SQL_VROP = "";
        SQL_VVOP = "";
        SQL_RLSR = "";
    }
    private Character cha = new Character('"');
    private String sText;

    public void setText(String sText)
    {
        this.sText = sText;
        iFileCount++;
        variableInit();
        sTextUp = sText.toUpperCase();
        // Package and class are read before setSQL_ID, so an id built on this line uses the names
        // from lines up to and including this one.
        setClassName(sText);
        setPackageName(sText);
        setSQL_ID(sText);
        setSQL_TBLN(sText);
    }

    public void insertToDB()
    {
        SQL_RLSR = (new Integer(iStartSQL_RLSR)).toString();
        // SQL_RLSR is never empty after the line above, and SQL_VVOP may be empty, so a row is
        // stored when the line gave an id, a table, at least one WHERE column and at least one
        // operator.
        if(!SQL_ID.equals("") && !SQL_TBLN.equals("") && !SQL_WVRN.equals("") && !SQL_VROP.equals("") && !SQL_RLSR.equals("")){
            System.out.println("SQL_ID : " + SQL_ID);
            System.out.println("SQL_TBLN : " + SQL_TBLN);
            System.out.println("SQL_WVRN : " + SQL_WVRN);
            System.out.println("SQL_VROP : " + SQL_VROP);
            System.out.println("SQL_VVOP : " + SQL_VVOP);
            System.out.println("SQL_RLSR : " + SQL_RLSR);
            con.addTQ_UPDATE(SQL_ID, SQL_TBLN, SQL_WVRN, SQL_VROP, SQL_VVOP, SQL_RLSR);   
            System.out.println("=============================================================================");
        }
    }

    public void setPackageName(String text)
    {
        if(text.trim().startsWith("package "))
        {
            StringTokenizer tokenizer = new StringTokenizer(text, " ");
            int ipos = 0;
            do
            {
                if(!tokenizer.hasMoreElements())
                    break;
                String sztmp = tokenizer.nextElement().toString();
                if(sztmp.equals("package"))
                {
                    // From "package a.b;" the word after "package" is "a.b;", which is cut at the
                    // semicolon to "a.b".
                    packageName = tokenizer.nextElement().toString();
                    if((ipos = packageName.indexOf(";")) >= 0)
                        packageName = packageName.substring(0, ipos);
                }
            } while(true);
        }
    }

    public void setClassName(String text)
    {
        // Matches only when the line's first "{" is its last character: "public class Foo {" gives
        // "Foo", and a space after the brace stops the match.
        if(text.indexOf("class ") >= 0 && text.indexOf("{") == text.length() - 1)
        {
            StringTokenizer tokenizer = new StringTokenizer(text, " ");
            do
            {
                if(!tokenizer.hasMoreElements())
                    break;
                String sztmp = tokenizer.nextElement().toString();
                if(sztmp.equals("class"))
                    className = tokenizer.nextElement().toString();
            } while(true);
        }
    }

    public void setSQL_ID(String text)
    {
        // Needs the word UPDATE, SET with spaces on both sides, and a double quote, which marks
        // the statement as a string literal.
        if(sTextUp.indexOf("UPDATE ") >= 0 && sTextUp.indexOf(" SET ") >= 0 && sTextUp.indexOf(cha.toString()) >= 0)
        {
            iSQLCount++;
            SQL_ID = packageName + "." + className + "." + iSQLCount;
            iStartSQL_RLSR = iFileCount;
            // Each of these three scans the whole line, not only the literal.
            setSQL_WVRN(text);
            setSQL_VROP(text);
            setSQL_VVOP(text);
        }
    }

    public void setSQL_TBLN(String text)
    {
        // This test takes "SET" without spaces, unlike setSQL_ID, but insertToDB still needs an
        // id, so both tests must pass for a row to be stored.
        if(sTextUp.indexOf("UPDATE ") >= 0 && sTextUp.indexOf("SET") >= 0 && sTextUp.indexOf(cha.toString()) >= 0)
        {
            // The uppercase copy starts after the first quote and the original copy starts at it.
            // For "\"UPDATE emp SET" the word lists are UPDATE, EMP and \"UPDATE, emp, which line
            // up because the quote sticks to the first word. The word after UPDATE, here emp,
            // becomes the table, cut at any quote.
            String szTmp_Up = sTextUp.substring(sTextUp.indexOf(cha.toString()) + 1, text.length());
            String szTmp_Low = text.substring(sTextUp.indexOf(cha.toString()), text.length());
            StringTokenizer tokenizer_Up = new StringTokenizer(szTmp_Up, " ");
            StringTokenizer tokenizer_Low = new StringTokenizer(szTmp_Low, " ");
            do
            {
                if(!tokenizer_Up.hasMoreElements())
                    break;
                tokenizer_Low.nextElement();
                if(tokenizer_Up.nextElement().toString().equals("UPDATE"))
                {
                    SQL_TBLN = tokenizer_Low.nextElement().toString();
                    if(SQL_TBLN.indexOf("\"") >= 0)
                        SQL_TBLN = SQL_TBLN.substring(0, SQL_TBLN.indexOf("\""));
                    break;
                }
            } while(true);
        }
    }

    public void setSQL_WVRN(String text)
    {
        String szTmp_Up = text.toUpperCase();
        int j = 0;
        // For WHERE id=2 AND ( age>30 ), the words after WHERE and AND are id=2 and, after
        // skipping the lone "(", age>30. cutString turns them into "id" and "age", joined as
        // "id|age".
        if((j = szTmp_Up.indexOf("WHERE ")) >= 0)
        {
            String szToken = "";
            String szToken2 = "";
            String szToken3 = "";
            Vector arrTmp = new Vector();
            String szWhereLow = text.substring(j, text.length());
            String szWhereUp = szTmp_Up.substring(j, szTmp_Up.length());
            StringTokenizer tokenizer_Up = new StringTokenizer(szWhereUp, " ");
            StringTokenizer tokenizer_Low = new StringTokenizer(szWhereLow, " ");
            while(tokenizer_Up.hasMoreElements()) 
            {
                szToken = tokenizer_Up.nextElement().toString();
                // Advances the original-case tokenizer in step with the uppercase one, so both
                // point at the same word.
                tokenizer_Low.nextElement();
                if(szToken.equals("WHERE"))
                {
                    // A WHERE or AND as the last word makes nextElement throw
                    // NoSuchElementException.
                    szToken2 = tokenizer_Low.nextElement().toString();
                    szToken = tokenizer_Up.nextElement().toString();
                    if(szToken2.equals("("))
                    {
                        szToken2 = tokenizer_Low.nextElement().toString();
                        szToken = tokenizer_Up.nextElement().toString();
                    }
                    szToken2 = cutString(szToken2);
                    arrTmp.addElement(szToken2);
                    continue;
                }
                if(szToken.equals("AND"))
                {
                    szToken2 = tokenizer_Low.nextElement().toString();
                    szToken = tokenizer_Up.nextElement().toString();
                    if(szToken2.equals("("))
                    {
                        szToken2 = tokenizer_Low.nextElement().toString();
                        szToken = tokenizer_Up.nextElement().toString();
                    }
                    szToken2 = cutString(szToken2);
                    arrTmp.addElement(szToken2);
                }
            }
            for(int i = 0; i < arrTmp.size(); i++)
                if(szToken3.equals(""))
                    szToken3 = arrTmp.elementAt(i).toString();
                else
                    szToken3 = szToken3 + "|" + arrTmp.elementAt(i).toString();

            SQL_WVRN = szToken3;
        }
    }

    public String cutString(String szToken)
    {
        int j = 0;
        // Cuts at the first "<" or ">" first, so "age>=30" gives "age"; otherwise it cuts at "=",
        // so "id=2" gives "id". A word with no operator, such as "id" in "id = 2", is returned
        // whole.
        if((j = szToken.indexOf(">")) >= 0 || (j = szToken.indexOf("<")) >= 0)
            szToken = szToken.substring(0, j);
        else
        if((j = szToken.indexOf("<=")) >= 0 || (j = szToken.indexOf("=>")) >= 0 || (j = szToken.indexOf("=")) >= 0)
            szToken = szToken.substring(0, j);
        return szToken;
    }

    public void setSQL_VROP(String text)
    {
        String szToken2 = "";
        // Without a WHERE the whole line is scanned, so SET assignments like "a=1" add "=". The
        // cut uses an index found in sTextUp, the uppercased copy of this line.
        if(sTextUp.indexOf("WHERE") >= 0)
            text = text.substring(sTextUp.indexOf("WHERE"), sTextUp.length());
        for(StringTokenizer tokenizer_Low = new StringTokenizer(text, " "); tokenizer_Low.hasMoreElements();)
        {
            String szTempToken = tokenizer_Low.nextElement().toString();
            // Each word adds at most one operator, tested longest first so that "<=" is not
            // counted as "<". For example, "WHERE a>=1 AND b=2" gives ">=|=".
            if(szTempToken.indexOf("<=") >= 0)
            {
                if(szToken2.equals(""))
                    szToken2 = "<=";
                else
                    szToken2 = szToken2 + "|<=";
                
            } else
            if(szTempToken.indexOf(">=") >= 0)
            {
                if(szToken2.equals(""))
                    szToken2 = ">=";
                else
                    szToken2 = szToken2 + "|>=";
            } else
            if(szTempToken.indexOf("<") >= 0)
            {
                if(szToken2.equals(""))
                    szToken2 = "<";
                else
                    szToken2 = szToken2 + "|<";
            } else
            if(szTempToken.indexOf(">") >= 0)
            {
                if(szToken2.equals(""))
                    szToken2 = ">";
                else
                    szToken2 = szToken2 + "|>";
            } else
            if(szTempToken.indexOf("==") >= 0)
            {
                if(szToken2.equals(""))
                    szToken2 = "==";
                else
                    szToken2 = szToken2 + "|==";
            } else
            if(szTempToken.indexOf("=") >= 0)
                if(szToken2.equals(""))
                    szToken2 = "=";
                else
                    szToken2 = szToken2 + "|=";
            
            
        }

        SQL_VROP = szToken2;
    }

    public void setSQL_VVOP(String text)
    {
        // Scans the whole line, and any word containing AND, as in BRAND, adds one "AND", so two
        // connectors give "AND|AND".
        String szTmp_Up = text.toUpperCase();
        String szToken2 = "";
        for(StringTokenizer tokenizer_Up = new StringTokenizer(szTmp_Up, " "); tokenizer_Up.hasMoreElements();)
        {
            String szTempToken = tokenizer_Up.nextElement().toString();
            if(szTempToken.indexOf("AND") >= 0)
                if(szToken2.equals(""))
                    szToken2 = "AND";
                else
                    szToken2 = szToken2 + "|AND";
        }

        SQL_VVOP = szToken2;
    }
}
