/*
 * Builds EJB finder method signatures for one parsed query, picked by an index into the arrays of
 * a Select object, and records them in static vectors that every instance shares. The
 * four-argument constructor reads the table's columns from the database as "javaType column"
 * strings and maps each column name to its type. It then calls makeBeanFinder, which types the
 * WHERE fields with makeParameters, names the finder through getFinderName, rewrites the WHERE
 * fields into placeholder conditions in makePreparedQuery and appends the signature to fMethods.
 * Several steps edit the Select vectors in place, so later calls see the changed entries.
 */
package extractor.classToEjb.classToEntity;

import Database.DBConnection;
import extractor.SCA_API.Select;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

public class FinderCreator
{
	private String idOfQuery=null;
	/**
	 * Counts calls to getColumnsOfTable across all instances; it is only printed.
	 */
	static int countOfGetTable=0;
	/**
	 * Static, so finder names from every instance pile up here; makeFindByPrimaryKey puts its
	 * signature at the front.
	 */
	private static Vector fNameOfHome=new Vector();
	private String fNameOfBean=null;
			
	private boolean isHome=false;
	
	private String remoteIF=null;
	private String pkType=null;
	private String pkName=null;
	
	Vector fieldsOfWhere=null;
	/**
	 * Static: each four-argument constructor call overwrites it for all instances.
	 */
	static int order=0;
	String className=null;
	Vector paras=new Vector();
	/**
	 * Maps a lowercase column name to its short Java type, e.g. "name" to "String"; the
	 * constructor fills it and makeSelectedColumns reads it.
	 */
	Properties columns=new Properties();     
	static String strFind="";
	private Vector columnsOfTable=new Vector();
	private String rtOfFinder=null;
	private String paraOfFinder=null;
	private Vector findersOfHome=new Vector();
	private File findersOfBean=null;
	private String javaType=null;
	private OracleToJava oracleType=new OracleToJava();
	/**
	 * Names already taken, as checked and extended by checkNameConflict.
	 */
	Vector v=new Vector();
	Select select=new Select();
	int index=0;
	String ejbName=null;
	String tableName=null;
	String findPK=null;
	/**
	 * Static list of every finder signature built by makeBeanFinder in any instance.
	 */
	static Vector fMethods=new Vector();


	/**
	 * Sets only the index; no table lookup runs, so columns and columnsOfTable stay empty.
	 */
	public FinderCreator(int indx)  //생성자
	{
		index=indx;
	}



  public FinderCreator(int indx,String ejb,int ord,String cName) //생성자
  {
		
	System.out.println("FinderCreatro.index = "+indx);
    index=indx;
	
	System.out.println("FinderCreatro.ejbName = "+ejb);
	ejbName=ejb;
	
	order=ord;
    className=cName;
	
	// The table name and every later select.sql_* lookup use this index, so it must be a valid
	// position in those arrays.
	this.tableName=this.select.sql_tbln[index];

	columnsOfTable=getColumnsOfTable();//테이블의 컬럼들을 읽어들임
			
	Object obj=null;
	Object obj2=null;
	Object obj3=null;
	
	// Each entry is split at its first space into type and name; an entry without a space would
	// make substring throw. java.lang.String is shortened so signatures read "String name".
	for(int i=0;i<columnsOfTable.size();i++)
	{
	if(columnsOfTable.get(i)!=null)
	{
	String type=(String)columnsOfTable.get(i);
	String sub1=type.substring(0,type.indexOf(" "));
	if(sub1.equals("java.lang.String"))sub1="String";
	System.out.println("type = "+sub1);
	String sub2=type.substring(type.indexOf(" ")+1,type.length());
	System.out.println("value = "+sub2);
	columns.setProperty(sub2,sub1); //Properties 이용하기
	}
	}

	//그 테이블에 해당하는 파라미터를 구함
	fieldsOfWhere=makeParameters(columnsOfTable); 	
		
	// makeBeanFinder runs makeParameters again; fields typed on the first pass now contain a
	// space, no longer equal a column name, and are not typed twice.
	makeBeanFinder(index);
  }


	/**
	 * The string "null" as first WHERE entry marks a query without conditions and gives an empty
	 * parameter list; an empty vector would make get(0) throw.
	 */
	public void makeBeanFinder(int indexOfTable)
	{
		String String_parameter="";
		String finderName=null;
		
		String tName=this.select.sql_tbln[indexOfTable];
		String sql_Query=this.select.sql_qery[indexOfTable];
		
		System.out.println("makeBeanFinder.tableName = "+tName);
		paras=makeParameters(columnsOfTable);
		System.out.println("makeBeanFinder.paras = "+paras);
		
		//Finder가 생기는 부분
		if(!((String)paras.get(0)).trim().equals("null"))
		{
		  // Joins the typed parameters with ", ", so ["int age","String name"] becomes "int age,
		  // String name".
		  for(int i=0;i<paras.size();i++)
		  {
       		if(i!=paras.size()-1)String_parameter=String_parameter+(String)paras.get(i)+", ";
		    else
				String_parameter=String_parameter+(String)paras.get(i);		    
		   }
// finder이름만들기	 	   
	   try{
		  // getFinderName also appends the matching findBy_ name to fNameOfHome, so each finder
		  // adds one home-side name.
		  finderName=getFinderName(className,order)+"("+String_parameter+")";  
		}catch(NameConflictException e){System.out.println("Error : "+e);}             
	}	
	else{
		
	   try{
			finderName=getFinderName(className,order)+"()";  
			
	    }catch(NameConflictException e){System.out.println("Error : "+e);}             
	}
//finder에 대한 query생기는 부분	
		makePreparedQuery(sql_Query,"int num");

	  	// paras and fieldsOfWhere already refer to the same vector, which makePreparedQuery has
	  	// turned into condition strings such as "age > ? ".
	  	fieldsOfWhere=paras;
		System.out.println("finderCreator.fieldsOfWhere = "+fieldsOfWhere);
					// Rewrites select.sql_clms[index] in place into "type column" entries.
					Vector selectedFields=makeSelectedColumns();  //컬럼만 
					System.out.println("selectedFields1 = "+selectedFields);

					makeAliasColumns();   

		String nameOfRemote=this.fNameOfBean;
				 
					// A separate vector holding the selected columns, so removing or adding
					// entries in the Select vector does not change it.
					Vector selectedFieldsFinder=new Vector();
					System.out.println("selectedFields2 = "+selectedFields);
		
				for(int i=0;i<selectedFields.size();i++)
				{
					 selectedFieldsFinder.addElement(selectedFields.get(i));
				}
				System.out.println("copySelectedFields = "+selectedFieldsFinder);
			  System.out.println("makeBeanFinder.fieldsOfWhere = "+fieldsOfWhere);
				
				// If getFinderName threw, finderName is still null and the text "null" goes into
				// the signature.
				fMethods.addElement("public Enumeration "+finderName);
	}
	
	public Vector getFMethods()
	{
		return fMethods;
	}

	/**
	 * Adds one more findBy_ name to fNameOfHome and re-types the WHERE fields; any exception is
	 * printed and swallowed.
	 */
	public Vector makeFindersOfHome()
	{	
		try{
			getFinderName(className,order);
			makeParameters(this.columnsOfTable);	
	
		}catch(Exception e){System.out.println("Error : "+e);}
		return this.findersOfHome;
	}

	/**
	 * Builds a findByPrimaryKey signature returning either returnType or the key type and inserts
	 * it at index 0 of the static fNameOfHome, shifting earlier names back.
	 */
	private String makeFindByPrimaryKey(boolean returnObject,String returnType,String pkType,String pkName)
	{
		if(returnObject)
		{	
			findPK="public "+returnType+" findByPrimaryKey("+pkType+" "+pkName+")";
		}
		else
			findPK="public "+pkType+" findByPrimaryKey("+pkType+" "+pkName+")";
		this.fNameOfHome.add(0,findPK);
		return findPK;
	}
	
	/**
	 * With order 2 and class Emp the names are findBy_2_Emp for the home and ejbFindBy_2_Emp for
	 * the bean. The order++ changes only the parameter, not the static field.
	 */
	private String getFinderName(String classNameOfIndex,int order)throws NameConflictException
	{
		this.fNameOfHome.addElement("findBy_"+order+"_"+classNameOfIndex);//this.fNameOfHome는 static이므로 메소드 호출시마다 값이 사라지지 않고 추가됨
		
		
		this.fNameOfBean="ejbFindBy_"+order+"_"+classNameOfIndex;//this.fNameOfBean는 인스턴스변수이므로 메소드 호출시마다 값이 바뀜
		order++;
   	    return this.fNameOfBean;
	}

  public Vector getFnameOfHome()
   {
	return this.fNameOfHome;
   }


	/**
	 * For each "type column" entry, any WHERE field whose lowercase form equals the column name is
	 * replaced at the same position by "type field", keeping the field's case: column "int age"
	 * and field "AGE" give "int AGE". Fields with no matching column stay bare. The vector edited
	 * and returned is select.sql_wvrn[index] itself, also stored in fieldsOfWhere.
	 */
	private Vector makeParameters(Vector colmnsOfTable)
	{
		fieldsOfWhere=new Vector();
		
		System.out.println("makeParameters.index = "+index);
		fieldsOfWhere=select.sql_wvrn[index];
		
		System.out.println("makeParameters.columnsOfTable = "+colmnsOfTable);
		System.out.println("makeParameters.fieldsOfWhere1 = "+fieldsOfWhere);
		for(int i=0;i<colmnsOfTable.size();i++)
		{
			if(colmnsOfTable.get(i)!=null)
			{
			String type=(String)colmnsOfTable.get(i);
			String sub1=type.substring(0,type.indexOf(" "));
			int beginIndex=(((String)colmnsOfTable.get(i)).indexOf(" "));
			String sub=((String)colmnsOfTable.get(i)).substring(beginIndex+1,((String)colmnsOfTable.get(i)).length());
			log("sub = "+sub);
			sub.trim();
					for(int j=0;j<fieldsOfWhere.size();j++)
					{
						if(fieldsOfWhere.get(j)!=null)
						{
							String sub2=((String)fieldsOfWhere.get(j)).trim();
							// The where field matches when its lowercase form equals the column
							// name part of the entry.
							if(sub2.toLowerCase().equals(sub))
							{
								log("I found "+sub);
								// Removing and re-adding at j keeps size and order, so the loop
								// index stays valid.
								fieldsOfWhere.remove(j);
								if(sub1.equals("java.lang.String"))sub1 = "String";
								String parameter=sub1+" "+sub2;
								fieldsOfWhere.add(j,parameter);
							}else
							{
								log("I didn't find "+sub);
							}
						}
					}
			}
		}
				System.out.println("makeParameters.fieldsOfWhere2 = "+fieldsOfWhere);
				return fieldsOfWhere;
	}
    
  /**
   * Selects the name part of key from tableName and adds a WHERE clause unless the first field is
   * "null". Each field "type name" becomes "name op ? " with the sql_vrop operator at its
   * position, joined by the non-"null" sql_vvop connectors. Fields ["int age","String name"],
   * operators [">","="], connectors ["and","null"] give "select num from T where  age > ?  and
   * name = ? ".
   */
  private String makePreparedQuery(String sql_Query,String key)
	{
		String sub2=key.substring(key.indexOf(" ")+1,key.length());
		sql_Query="select "+sub2+" from "+this.tableName;
		
		Vector	operOfFields=new Vector();
		
		operOfFields=this.select.sql_vrop[index];
		
		System.out.println("operOfFields = "+operOfFields);
					
		Vector	 operOfWhere=new Vector();
		operOfWhere=this.select.sql_vvop[index];
		
		System.out.println("operOfWhere = "+operOfWhere);
		
		
		String str_1=""; 
		
			System.out.println("makePreparedQuery.fieldsOfWhere = "+fieldsOfWhere);
			String s=((String)fieldsOfWhere.get(0)).trim();
				if(s.equals("null"))
				{
					System.out.println("+++++++++++++ It's null");
				}
			if(!s.equals("null"))
			{
			System.out.println("+++++++++++++ It's not null");
			// sql_vrop needs an entry for every field index, otherwise get(i) throws.
			for(int i=0;i<fieldsOfWhere.size();i++)
				{
					if(!operOfFields.isEmpty())//연산자 vector가 비지 않았다면
					{
					String str2=(String)fieldsOfWhere.get(i);
					str2=str2.substring(str2.indexOf(" ")+1,str2.length());
					str2=str2+" "+operOfFields.get(i)+" ? ";//   name>?
					fieldsOfWhere.remove(i);
					fieldsOfWhere.add(i,str2);
					}
				}		
			
			int cnt_op=0;
			if(!operOfWhere.isEmpty())//연산자 vector가 비지 않았다면
			{
				System.out.println("operOfWhere.size() = "+operOfWhere.size());
				System.out.println("fieldsOfWhere = "+fieldsOfWhere);
			  for(int i=0;i<operOfWhere.size();i++)
				{
					String op=((String)operOfWhere.get(i)).trim();
					System.out.println("op = "+op);
					if(!op.equals("null"))
					{
						System.out.println("str_"+i+" = "+str_1);
						str_1=str_1+" "+fieldsOfWhere.get(i)+" "+op;//  name>? and 
						cnt_op++;
					}
				}
				
			}
			
			System.out.println("str1 = "+str_1);
			

			// With a "null" last connector, as in the example above, this is the only place the
			// last field is added.
			String r=(String)fieldsOfWhere.get(fieldsOfWhere.size()-1);
			if(!r.equals("null")){
				str_1=str_1+" "+(String)fieldsOfWhere.get(fieldsOfWhere.size()-1);
			}
			System.out.println("str2 = "+str_1);
			
			sql_Query="select "+sub2+" from "+this.tableName+" where "+str_1;
		}		
			System.out.println("newQuery = "+sql_Query);
		return sql_Query;
		
	}
  
  /**
   * A column missing from the table gets the text "null" as its type.
   */
  public Vector makeSelectedColumns()
   {	
        Vector colsOfqery2 = new Vector();
 
	colsOfqery2=this.select.sql_clms[index];

	  for(int j=0;j<colsOfqery2.size();j++)
			{
				String s=((String)colsOfqery2.get(j)).toLowerCase();
				s=this.columns.getProperty(s)+" "+s;
				colsOfqery2.remove(j);
				colsOfqery2.add(j,s);
			}
	System.out.println("makeSelectedColumns.selectedColumns = "+colsOfqery2);

	return colsOfqery2;
}

/**
 * Returns a one-entry vector "int <alias>" for the query's alias.
 */
public Vector makeAliasColumns()
{
	
	Vector colsOfqery2 = new Vector();
	String alias=this.select.sql_alia[index]; 
	colsOfqery2.addElement("int "+alias);
	return colsOfqery2;
}
  
	/**
	 * Runs "select * from <table>" and turns each column's type into a Java type via OracleToJava,
	 * passing precision and scale for NUMBER. Entries read "javaType lowercasename". On
	 * SQLException the message is printed and the entries gathered so far are returned.
	 */
	public Vector getColumnsOfTable()
	{
		System.out.println("getColumnsOfTable.index = "+index);
		String tmp=this.select.sql_tbln[index];
		String t_name=tmp;
		Vector v = new Vector();

		System.out.println("t_name = "+t_name);
		String query ="select * from "+t_name;
		
		Statement stmt = null;
		Connection con  = null;
		ResultSet rs = null;
		ResultSetMetaData meta = null;
		String nullable = null;
		
		try{
			countOfGetTable++;
			DBConnection db = new DBConnection();
			
			System.out.println("++++++++++++++count = "+countOfGetTable);
			con = db.getConnection();
			stmt = con.createStatement();
			System.out.println("Connected to DB...");			
			
			DatabaseMetaData meta2 = con.getMetaData();
			System.out.println("meta = "+meta2);

			// The primary key rows are only printed, six columns each; nothing from them is kept.
			ResultSet rt = meta2.getPrimaryKeys(" "," "," ");
					
			int cnt1 = 0, cnt2=0;
			while(rt.next())
			{
					cnt1++;
					
						for(int i=1;i<7;i++){
							String s=rt.getString(i);
            System.out.println("["+i+"] = "+s);
					}	
							cnt2++;
			}
				System.out.println("cnt = "+cnt1);
			rs = stmt.executeQuery(query);
			meta = rs.getMetaData();
			rs.next();
	
			
			int numberOfColumn = meta.getColumnCount();
			
			System.out.println("numberOfColumn = "+numberOfColumn);
			for(int i=1;i<=numberOfColumn;i++)
			{
				if(meta.getColumnTypeName(i).equals("NUMBER")){
					javaType=oracleType.changeNumberType(meta.getColumnTypeName(i),meta.getPrecision(i),meta.getScale(i));
				}
				else javaType=oracleType.changeNonNumberType(meta.getColumnTypeName(i));
				System.out.println(javaType+" "+meta.getColumnName(i).toLowerCase());
				v.add(javaType+" "+meta.getColumnName(i).toLowerCase());
				System.out.println(v);
				
			}
		stmt.close();
		con.close();
		System.out.println("Disconnected from DB...");
			
		}catch(SQLException ex)
		{
			System.out.print("SQLException : ");
			System.out.println(ex.getMessage());
		}
		return v;
	}

	/**
	 * Returns true and records aName when it is new, false when v already holds it.
	 */
	private boolean checkNameConflict( String aName )
	{
		boolean flag = false;
		if( v.contains( aName ) )
		{
				return flag;
		}else
		{
			v.add(aName);
			return true;
		}
	}

	private void log(String msg)
	{
		System.out.println(msg);
	}

	public static void main(final String[] pArgs)
	{
	}
}
