/*
 * Collects the field names, table names and selected values that a parse-tree node mentions, plus
 * its text form, which toString returns as is. The merge methods copy another node's lists into
 * this one through insertIgnoreCase, so a parent node can gather its children's names. A null
 * source is ignored.
 */
package parser.ServletParser.sqlparse;

import parser.ServletParser.library.StringList;

public class ParseTreeNode3
{
	public StringList fieldNames = new StringList();
	public StringList tableNames = new StringList();
	public StringList selectValues= new StringList();
	public boolean  idFlag;

	
	public String fullString;

	ParseTreeNode3()
	{
		fullString = new String("");
		idFlag = false;
	}

	ParseTreeNode3(String s)
	{
		fullString = new String(s);
		idFlag = false;
	}

	public String toString()
	{
		return fullString;
	}

	/**
	 * Table names are not copied here; mergeTableNameFrom handles them separately, so a caller
	 * chooses which lists flow upward.
	 */
	public void mergeFieldNameAndValuesFrom(ParseTreeNode3 b)
	{
		if (b==null) return;

		String s = null;
		for (s=b.fieldNames.getFirst();s!=null;s=b.fieldNames.getNext())
			fieldNames.insertIgnoreCase(s);
		for (s=b.selectValues.getFirst();s!=null;s=b.selectValues.getNext())
			selectValues.insertIgnoreCase(s);

	}

	public void addSelectValue(String sValue)
	{
		selectValues.insertIgnoreCase(sValue);
	}

	public void mergeTableNameFrom(ParseTreeNode3 b)
	{
		if (b==null) return;

		String s = null;
		for (s=b.tableNames.getFirst();s!=null;s=b.tableNames.getNext())
			tableNames.insertIgnoreCase(s);
	}
}
