package parser.ServletParser.sqllex;

import java.util.Hashtable;

import java_cup.runtime.Symbol;

/**
 * SQL keyword token whose parser symbol id comes from key_table.
 */
class Keyword extends Token {

    String keyword;
    String upper;

    Keyword(String keyword) {
	this.keyword = keyword;
	// Only the upper-case form is used for lookup, so keyword matching ignores case.
	upper =  keyword.toUpperCase();
    }
    Symbol token() {
        // A keyword missing from key_table gives null here, and intValue then throws
        // NullPointerException.
        Integer k = (Integer)key_table.get(upper);
	// The symbol value keeps the original spelling, not the upper-case form.
	return new Symbol(k.intValue(), keyword);
    }
    public String toString()    {
        return "Keyword <"+keyword+">";
    }

    // Maps upper-case keywords to their parser symbol ids
    final static Hashtable key_table = new Hashtable();
    static    {
        // Keys must be upper case to match the lookup in token(). Each id is used by only one
        // keyword and must equal the parser's symbol id for it. A new keyword needs its id here,
        // or token() fails. The table is filled once when the class loads.
        key_table.put("ALL", new Integer(29));
        key_table.put("AND", new Integer(30));
        key_table.put("AS", new Integer(31));
        key_table.put("ASC", new Integer(32));
        key_table.put("AVG", new Integer(33));
        key_table.put("BETWEEN", new Integer(34));
        key_table.put("BOTH", new Integer(80));
        key_table.put("BY", new Integer(35));
        key_table.put("COUNT", new Integer(36));
        key_table.put("CROSS", new Integer(63));
        key_table.put("DEFAULT", new Integer(65));
        key_table.put("DELETE", new Integer(85));
        key_table.put("DESC", new Integer(37));
        key_table.put("DISTINCT", new Integer(38));
        key_table.put("ESCAPE", new Integer(61));
        key_table.put("FALSE", new Integer(39));
        key_table.put("FOR", new Integer(40));
        key_table.put("FROM", new Integer(41));
        key_table.put("GROUP", new Integer(42));
        key_table.put("GLOBAL", new Integer(60));
        key_table.put("HAVING", new Integer(43));
        key_table.put("IGNORE", new Integer(81));
        key_table.put("IN", new Integer(44));
        key_table.put("INNER", new Integer(45));
        key_table.put("INSERT", new Integer(84));
        key_table.put("INTO", new Integer(46));
        key_table.put("IS", new Integer(47));
        key_table.put("JOIN", new Integer(48));
        key_table.put("LEADING", new Integer(78));
        key_table.put("LEFT", new Integer(49));
        key_table.put("LIKE", new Integer(50));
        key_table.put("LIMIT", new Integer(62));
        key_table.put("LOCAL", new Integer(58));
        key_table.put("MAX", new Integer(51));
        key_table.put("MIN", new Integer(52));
        key_table.put("NATURAL", new Integer(53));
        key_table.put("NOT", new Integer(54));
        key_table.put("NULL", new Integer(55));
        key_table.put("OFFSET", new Integer(67));
        key_table.put("ON", new Integer(56));
        key_table.put("OR", new Integer(68));
        key_table.put("ORDER", new Integer(69));
        key_table.put("OUTER", new Integer(70));
        key_table.put("RIGHT", new Integer(71));
        key_table.put("SELECT", new Integer(86));
        key_table.put("SESSION", new Integer(59));
        key_table.put("SET", new Integer(66));
        key_table.put("SUM", new Integer(72));
        key_table.put("TRAILING", new Integer(79));
        key_table.put("TRIM", new Integer(73));
	key_table.put("TRUE", new Integer(74));
	key_table.put("UNION", new Integer(75)); 
        key_table.put("UPDATE", new Integer(83));
        key_table.put("USING", new Integer(64));
        key_table.put("VALUES", new Integer(76));
        key_table.put("WHERE", new Integer(77)); 
    }
}
