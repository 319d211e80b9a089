/*
 * Builds SQL statement strings for one table from a table name, index-paired lists of field names
 * and Java or short type names, a list of primary-key names and a list of filter column names.
 * Callers fill the lists with the set/add methods, then call the get*Sql methods: UPDATE, INSERT,
 * DELETE, three SELECT forms, two CREATE TABLE variants and DROP TABLE. Most getters first
 * bubble-sort the field and key lists in place, so the column order in the output is alphabetical
 * and stays that way in the object afterwards. Every identifier is wrapped in double quotes, and
 * values appear as "?" placeholders that the caller must bind in the order the sorted lists
 * produce.
 */
package cobalt.deployment.util;

import java.util.Vector;

public class SQLCreate{

	/**
	 * Put inside double quotes in every statement exactly as given; it is also part of the
	 * primary-key constraint name in both CREATE TABLE forms.
	 */
	String TableName;
	/**
	 * Element i names the column whose type is element i of FieldTypeList; the two lists must stay
	 * the same length and be filled in the same order, because FieldSort swaps them together.
	 */
	Vector FieldNameList;
	Vector FieldTypeList;
	/**
	 * Key column names; the UPDATE, DELETE and SELECT builders match them against FieldNameList
	 * with String.equals, so spelling and case must match exactly.
	 */
	Vector PKList;
	/**
	 * Read only by getLoadSql_finder; it is never sorted, so its WHERE terms keep insertion order.
	 */
	Vector WhereList;

	/**
	 * Starting with empty vectors lets the add* methods be used without calling any setter first.
	 */
	public SQLCreate(){
		FieldNameList = new Vector();
		FieldTypeList = new Vector();
		PKList = new Vector();
		WhereList = new Vector();
	}

	public void setTableName(String TableName){
		this.TableName = TableName;
	}
	/**
	 * Stores the caller's Vector itself, so later sorts reorder that caller-owned Vector in place,
	 * and later adds go into it.
	 */
	public void setFieldName(Vector FieldNameList){
		this.FieldNameList = FieldNameList;
	}
	public void setFieldType(Vector FieldTypeList){
		this.FieldTypeList = FieldTypeList;
	}
	public void setWhereList(Vector where){
		this.WhereList = where;
	}

	public void setPKList(Vector PKList){
		this.PKList = PKList;
	}

	/**
	 * Also prints the name to standard output. Each call should be matched by an addFieldType call
	 * in the same order to keep the index pairing.
	 */
	public void addFieldName(String FieldName){
		System.out.println("namee : " + FieldName);
		this.FieldNameList.addElement(FieldName);
	}

	public void addFieldType(String FieldType){
		System.out.println("type : " + FieldType);
		this.FieldTypeList.addElement(FieldType);
	}

	public void addPKFieldName(String PKFieldName){
		this.PKList.addElement(PKFieldName);
	}

	public void addWhereList(String where){
		this.WhereList.add(where);
	}

	// Bubble sort of the field names, moving the matching types along with them.
	private void FieldSort(){

		String temp = "";
		String name = "";
		String type = "";

		// Runs size-1 passes of adjacent comparisons; with zero or one name, size-1 is -1 or 0, so
		// nothing runs. Names are cast to String, so a non-String element throws
		// ClassCastException, and a null name throws NullPointerException in compareTo.
		for(int i=0;i<this.FieldNameList.size()-1;i++){

			for(int j=0;j<this.FieldNameList.size()-1;j++){

				name = (String)this.FieldNameList.get(j);
				if(name.compareTo((String)this.FieldNameList.get(j+1)) > 0){

					type = (String)this.FieldTypeList.get(j);

					// Removing at j and reinserting at j+1 swaps j and j+1. With names [b, a] and
					// types [t1, t2], both lists first shrink to [a] and [t2], then become [a, b]
					// and [t2, t1], so each type stays with its name.
					this.FieldNameList.remove(j);
					this.FieldTypeList.remove(j);

					this.FieldNameList.insertElementAt(name, j+1);
					this.FieldTypeList.insertElementAt(type, j+1);

				}
			}
		}
	}

	// Bubble sort of the primary key names.
	private void PKFieldSort(){

		String temp = "";
		String name = "";

		for(int i=0;i<this.PKList.size()-1;i++){

			for(int j=0;j<this.PKList.size()-1;j++){

				name = (String)this.PKList.get(j);
				if(name.compareTo((String)this.PKList.get(j+1)) > 0){

					// Same adjacent swap as in FieldSort; the ordering is String.compareTo, so
					// uppercase letters sort before lowercase.
					this.PKList.remove(j);
					this.PKList.insertElementAt(name, j+1);

				}
			}
		}
	}

	/**
	 * Builds UPDATE with non-key fields in SET and key fields in WHERE. Parameters must be bound
	 * in that order: sorted non-key fields first, then sorted keys.
	 */
	public String getStoreSql(){

		this.FieldSort();
		this.PKFieldSort();

		Vector NonKeyList = new Vector();
		String sql = "";
		String tempName = "";
		String tempPKName = "";

		sql = "UPDATE \"" + this.TableName + "\"" + " SET ";

		for(int i=0;i<this.FieldNameList.size();i++){

			tempName = (String) this.FieldNameList.get(i);

			// Adds a field to NonKeyList only when the scan reaches the last key without a match.
			// With fields [age, id, name] and keys [id], NonKeyList is [age, name], and the result
			// is UPDATE "T" SET "age" = ?, "name" = ? WHERE "id" = ?.
			for(int j=0;j<this.PKList.size();j++){

				tempPKName = (String) this.PKList.get(j);
				if(tempName.equals(tempPKName))
				{
					break;
				}
				else if(j == this.PKList.size()-1){
					NonKeyList.add(tempName);
					break;
				}
			}
		}

		for(int i=0;i<NonKeyList.size();i++){

			tempName = (String) NonKeyList.get(i);
			// The last entry gets a trailing space instead of a comma, so "WHERE " follows
			// cleanly.
			if(i == NonKeyList.size()-1)
			{
				sql = sql + "\"" + tempName + "\"" + " = ? ";
				break;
			}
			sql = sql + "\"" + tempName + "\"" + " = ?, ";
		}

		sql = sql + "WHERE ";

		// Keys are joined with AND; two keys [a, b] give "a" = ? AND "b" = ?.
		for(int i=0;i<this.PKList.size();i++){

			tempPKName = (String) this.PKList.get(i);
			if(i == this.PKList.size()-1)
			{
				sql = sql + "\"" + tempPKName + "\"" + " = ?";
				break;
			}
			sql = sql + "\"" + tempPKName + "\"" + " = ? AND ";
		}

		return sql;
	}

	/**
	 * Builds INSERT over every field, keys included, with one "?" per field. Fields [b, a] are
	 * sorted first, giving INSERT INTO "T" ( "a", "b" ) VALUES ( ?, ? ).
	 */
	public String getCreateSql(){

		this.FieldSort();

		String tempName = "";
		String sql = "";

		sql = "INSERT INTO \"" + this.TableName + "\"" + " ( ";

		for(int i=0;i<this.FieldNameList.size();i++){

			tempName = (String) this.FieldNameList.get(i);
			if(i == this.FieldNameList.size()-1)
			{
				sql = sql + "\"" + tempName + "\"" + " ) ";
				break;
			}
			sql = sql + "\"" + tempName + "\"" + ", ";
		}

		sql = sql + "VALUES ( ";

		for(int i=0;i<this.FieldNameList.size();i++){

			if(i == this.FieldNameList.size()-1)
			{
				sql = sql + "? )";
				break;
			}
			sql = sql + "?, ";
		}

		return sql;
	}

	/**
	 * Builds DELETE filtered on the sorted key columns only; the field lists are neither read nor
	 * sorted.
	 */
	public String getRemoveSql(){

		this.PKFieldSort();

		String sql = "";
		String tempPKName = "";

		sql = "DELETE FROM \"" + this.TableName + "\" ";
		sql = sql + "WHERE ";

		for(int i=0;i<this.PKList.size();i++){

			tempPKName = (String) this.PKList.get(i);
			if(i == this.PKList.size()-1)
			{
				sql = sql + "\"" + tempPKName + "\"" + " = ?";
				break;
			}
			sql = sql + "\"" + tempPKName + "\"" + " = ? AND ";
		}

		return sql;
	}

	/**
	 * Selects the non-key fields and filters on the keys, using the same key-matching scan as
	 * getStoreSql. Fields [age, id, name] with key [id] give SELECT "age", "name" FROM "T" WHERE
	 * "id" = ?.
	 */
	public String getLoadSql(){

		this.FieldSort();
		this.PKFieldSort();

		Vector NonKeyList = new Vector();
		String sql = "";
		String tempName = "";
		String tempPKName = "";

		sql = "SELECT " + "";

		for(int i=0;i<this.FieldNameList.size();i++){

			tempName = (String) this.FieldNameList.get(i);

			for(int j=0;j<this.PKList.size();j++){

				tempPKName = (String)this.PKList.get(j);
				if(tempName.equals(tempPKName))
				{
					break;
				}
				else if(j == this.PKList.size()-1){
					NonKeyList.add(tempName);
					break;
				}
			}
		}

		for(int i=0;i<NonKeyList.size();i++){

			tempName = (String) NonKeyList.get(i);

			if(i == NonKeyList.size()-1)
			{
				sql = sql + "\"" + tempName + "\"" + " ";
				break;
			}
			sql = sql + "\"" + tempName + "\"" + ", ";
		}

		sql = sql + "FROM " + "\"" + this.TableName + "\"" + " ";
		sql = sql + "WHERE ";

		for(int i=0;i<this.PKList.size();i++){

			tempPKName = (String) this.PKList.get(i);
			if(i == this.PKList.size()-1)
			{
				sql = sql + "\"" + tempPKName + "\"" + " = ?";
				break;
			}
			sql = sql + "\"" + tempPKName + "\"" + " = ? AND ";
		}

		return sql;
	}

	/**
	 * Selects the key columns themselves and filters on the same keys, so the result has one
	 * column per key and the parameters are bound in sorted key order.
	 */
	public String getLoadSql_findby(){

		this.PKFieldSort();

		String tempName = "";
		String sql = "";

		sql = "SELECT " + "";


		for(int i=0;i<this.PKList.size();i++){

			tempName = (String) this.PKList.get(i);

			if(i == this.PKList.size()-1)
			{
				sql = sql + "\"" + tempName + "\"" + " ";
				break;
			}
			sql = sql + "\"" + tempName + "\"" + ", ";
		}

		sql = sql + "FROM " + "\"" + this.TableName + "\"" + " ";
		sql = sql + "WHERE ";

		for(int i=0;i<this.PKList.size();i++){

			tempName = (String) this.PKList.get(i);
			if(i == this.PKList.size()-1)
			{
				sql = sql + "\"" + tempName + "\"" + " = ? ";
				break;
			}
			sql = sql + "\"" + tempName + "\"" + " = ? AND ";
		}

		return sql;
	}

	/**
	 * Selects the key columns and filters on WhereList instead of on the keys. This method sorts
	 * FieldNameList, not PKList, so the key columns appear in the order PKList holds at the time
	 * of the call.
	 */
	public String getLoadSql_finder(){

		this.FieldSort();

		String tempName = "";
		String sql = "";

		sql = "SELECT " + "";


		for(int i=0;i<this.PKList.size();i++){

			tempName = (String) this.PKList.get(i);

			if(i == this.PKList.size()-1)
			{
				sql = sql + "\"" + tempName + "\"" + " ";
				break;
			}
			sql = sql + "\"" + tempName + "\"" + ", ";
		}

		sql = sql + "FROM " + "\"" + this.TableName + "\"" + " ";

		// An empty WhereList leaves the statement ending after the table name, with no WHERE
		// clause.
		if(this.WhereList.size()>0){
			
			sql = sql + "WHERE ";
			for(int i=0; i<this.WhereList.size(); i++){

				tempName = (String) this.WhereList.get(i);

				if(i == this.WhereList.size()-1)
				{
					sql = sql + "\"" + tempName + "\"" + " = ? ";
					break;
				}
				sql = sql + "\"" + tempName + "\"" + " = ? AND ";
			}
		}
		
		return sql;
	}

	/**
	 * Builds CREATE TABLE with one type mapping per field, then a primary-key constraint named
	 * "pk_" + table name + "BeanTable".
	 */
	public String getTableCreateMS_Sql(){

		this.FieldSort();
		this.PKFieldSort();

		String PKName = "";
		String FieldName = "";
		String FieldType = "";
		String sql = "";

		sql = "CREATE TABLE \"" + this.TableName + "\"" + " (";

		for(int i=0;i<this.FieldNameList.size();i++){

			FieldName = (String) this.FieldNameList.get(i);
			FieldType = (String) this.FieldTypeList.get(i);
			// Upper-casing makes the match case-insensitive, so "java.lang.Long" and "long" both
			// hit the LONG branch and map to INT. A type that matches no branch adds no column at
			// all.
			FieldType = FieldType.toUpperCase();

			// Non-last fields end with ", " and use continue; the last field ends with a space and
			// uses break.
			if(i != this.FieldNameList.size()-1){

				if(FieldType.equals("JAVA.LANG.INTEGER") || FieldType.equals("INT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " INT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.SHORT") || FieldType.equals("SHORT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " SMALLINT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.LONG") || FieldType.equals("LONG"))
				{
					sql = sql + "\"" + FieldName + "\"" + " INT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.BYTE") || FieldType.equals("BYTE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TINYINT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.FLOAT") || FieldType.equals("FLOAT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " REAL, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.DOUBLE") || FieldType.equals("DOUBLE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " FLOAT(8), ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.STRING"))
				{
					sql = sql + "\"" + FieldName + "\"" + " VARCHAR(100), ";
					continue;
				}
				else if(FieldType.equals("BYTE[]"))
				{
					sql = sql + "\"" + FieldName + "\"" + " CHAR, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.BOOLEAN") || FieldType.equals("BOOLEAN"))
				{
					sql = sql + "\"" + FieldName + "\"" + " BIT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.MATH.BIGDECIMAL"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DECIMAL(3,1), ";
					continue;
				}
				else if(FieldType.equals("JAVA.SQL.DATE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DATETIME, ";
					continue;
				}
				else if(FieldType.equals("JAVA.SQL.TIME"))
				{
					sql = sql + "\"" + FieldName + "\"" + " SMALLDATETIME, ";
					continue;
				}
				else if(FieldType.equals("JAVA.SQL.TIMESTAMP"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TIMESTAMP, ";
					continue;
				}
			}
			else if(i == this.FieldNameList.size()-1)
			{
				if(FieldType.equals("JAVA.LANG.INTEGER") || FieldType.equals("INT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " INT ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.SHORT") || FieldType.equals("SHORT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " SMALLINT ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.LONG") || FieldType.equals("LONG"))
				{
					sql = sql + "\"" + FieldName + "\"" + " INT ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.BYTE") || FieldType.equals("BYTE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TINYINT ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.FLOAT") || FieldType.equals("FLOAT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " REAL ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.DOUBLE") || FieldType.equals("DOUBLE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " FLOAT(8) ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.STRING"))
				{
					sql = sql + "\"" + FieldName + "\"" + " VARCHAR(100) ";
					break;
				}
				else if(FieldType.equals("BYTE[]"))
				{
					sql = sql + "\"" + FieldName + "\"" + " CHAR ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.BOOLEAN") || FieldType.equals("BOOLEAN"))
				{
					sql = sql + "\"" + FieldName + "\"" + " BIT ";
					break;
				}
				else if(FieldType.equals("JAVA.MATH.BIGDECIMAL"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DECIMAL(3,1) ";
					break;
				}
				else if(FieldType.equals("JAVA.SQL.DATE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DATETIME ";
					break;
				}
				else if(FieldType.equals("JAVA.SQL.TIME"))
				{
					sql = sql + "\"" + FieldName + "\"" + " SMALLDATETIME ";
					break;
				}
				else if(FieldType.equals("JAVA.SQL.TIMESTAMP"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TIMESTAMP ";
					break;
				}
			}
		}

		// No comma is written between the last column and CONSTRAINT here, unlike
		// getTableCreateSql.
		sql = sql + "CONSTRAINT " + "\"pk_" + this.TableName + "BeanTable\" " + "PRIMARY KEY (";

		// Keys are comma-separated in sorted order; the last one closes the key list with ") ",
		// and a final ")" is added after the loop.
		for(int i=0;i<this.PKList.size();i++){

			PKName = (String) this.PKList.get(i);

			if(i == this.PKList.size()-1){

				sql = sql + "\"" + PKName + "\") ";
				break;
			}
			sql = sql + "\"" + PKName + "\", ";
		}

		sql = sql + ")";

		return sql;
	}
	/**
	 * Same structure as getTableCreateMS_Sql, but with a different type mapping and a constraint
	 * named "pk_" + table name.
	 */
	public String getTableCreateSql(){

		this.FieldSort();
		this.PKFieldSort();

		String PKName = "";
		String FieldName = "";
		String FieldType = "";
		String sql = "";

		sql = "CREATE TABLE \"" + this.TableName + "\"" + " (";

		for(int i=0;i<this.FieldNameList.size();i++){

			FieldName = (String) this.FieldNameList.get(i);
			FieldType = (String) this.FieldTypeList.get(i);
			FieldType = FieldType.toUpperCase();

			if(i != this.FieldNameList.size()-1){

				if(FieldType.equals("JAVA.LANG.INTEGER") || FieldType.equals("INT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " INTEGER, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.SHORT") || FieldType.equals("SHORT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " SMALLINT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.LONG") || FieldType.equals("LONG"))
				{
					// LONG and DOUBLE are the only mappings that add NOT NULL, in both the comma
					// and the last-field branches.
					sql = sql + "\"" + FieldName + "\"" + " LONGINT NOT NULL, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.BYTE") || FieldType.equals("BYTE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TINYINT, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.FLOAT") || FieldType.equals("FLOAT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " REAL, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.DOUBLE") || FieldType.equals("DOUBLE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DOUBLE PRECISION NOT NULL, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.STRING"))
				{
					// Strings become VARCHAR(255) here, compared with VARCHAR(100) in the other
					// CREATE variant.
					sql = sql + "\"" + FieldName + "\"" + " VARCHAR(255), ";
					continue;
				}
				else if(FieldType.equals("BYTE[]"))
				{
					sql = sql + "\"" + FieldName + "\"" + " BIT VARYING, ";
					continue;
				}
				else if(FieldType.equals("JAVA.LANG.BOOLEAN") || FieldType.equals("BOOLEAN"))
				{
					sql = sql + "\"" + FieldName + "\"" + " BOOLEAN, ";
					continue;
				}
				else if(FieldType.equals("JAVA.MATH.BIGDECIMAL"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DECIMAL(3,1), ";
					continue;
				}
				else if(FieldType.equals("JAVA.SQL.DATE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DATE, ";
					continue;
				}
				else if(FieldType.equals("JAVA.SQL.TIME"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TIME, ";
					continue;
				}
				else if(FieldType.equals("JAVA.SQL.TIMESTAMP"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TIMESTAMP, ";
					continue;
				}
			}
			else if(i == this.FieldNameList.size()-1){

				if(FieldType.equals("JAVA.LANG.INTEGER") || FieldType.equals("INT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " INTEGER ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.SHORT") || FieldType.equals("SHORT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " SMALLINT ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.LONG") || FieldType.equals("LONG"))
				{
					sql = sql + "\"" + FieldName + "\"" + " LONGINT NOT NULL ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.BYTE") || FieldType.equals("BYTE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TINYINT ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.FLOAT") || FieldType.equals("FLOAT"))
				{
					sql = sql + "\"" + FieldName + "\"" + " REAL ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.DOUBLE") || FieldType.equals("DOUBLE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DOUBLE PRECISION NOT NULL ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.STRING"))
				{
					sql = sql + "\"" + FieldName + "\"" + " VARCHAR(255) ";
					break;
				}
				else if(FieldType.equals("BYTE[]"))
				{
					sql = sql + "\"" + FieldName + "\"" + " BIT VARYING ";
					break;
				}
				else if(FieldType.equals("JAVA.LANG.BOOLEAN") || FieldType.equals("BOOLEAN"))
				{
					sql = sql + "\"" + FieldName + "\"" + " BOOLEAN ";
					break;
				}
				else if(FieldType.equals("JAVA.MATH.BIGDECIMAL"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DECIMAL(3,1) ";
					break;
				}
				else if(FieldType.equals("JAVA.SQL.DATE"))
				{
					sql = sql + "\"" + FieldName + "\"" + " DATE ";
					break;
				}
				else if(FieldType.equals("JAVA.SQL.TIME"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TIME ";
					break;
				}
				else if(FieldType.equals("JAVA.SQL.TIMESTAMP"))
				{
					sql = sql + "\"" + FieldName + "\"" + " TIMESTAMP ";
					break;
				}
			}
		}

		// The comma comes before CONSTRAINT here, so the key clause follows the last column
		// definition.
		sql = sql + ", " + "CONSTRAINT " + "\"pk_" + this.TableName + "\" " + "PRIMARY KEY (";

		for(int i=0;i<this.PKList.size();i++){

			PKName = (String) this.PKList.get(i);

			if(i == this.PKList.size()-1){

				sql = sql + "\"" + PKName + "\") ";
				break;
			}
			sql = sql + "\"" + PKName + "\", ";
		}

		sql = sql + ")";

		return sql;
	}

	/**
	 * Uses only TableName, so it does not sort either list and does not depend on the field or key
	 * state.
	 */
	public String getTableDropSql(){

		String sql = "";

		sql = "DROP TABLE \"" + this.TableName + "\"";

		return sql;
	}
}
