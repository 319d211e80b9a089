/*
 * Builds the metadata and output files for one entity bean. The Vector constructor stores the
 * bean, home and remote names and loads the value object's fields from the tj_session table into
 * values. makeEntityBean then runs a fixed sequence: names, attributes.txt, create-method code
 * through MakeEjbMethod, beanMetaInfo.txt plus the shared EMetaforUI lists, remote and home
 * interfaces, and finally a COMPENTITY row. The order matters: the interfaces read mb.accessor and
 * cMethods, which only exist after makeEjbMethod, and the home interface needs the name taken from
 * remoteIF. Files go under extractor/result/<dicName>, and dicName is static, so it is shared by
 * every instance.
 */
package extractor.classToEjb.classToEntity;

import Database.DBConnection;
import extractor.SCA_API.Select;
import extractor.SCA_API.Session;
import extractor.classToEjb.HomeExtractor;
import extractor.classToEjb.HomeInterfaceInfo;
import extractor.classToEjb.RemoteExtractor;
import extractor.classToEjb.RemoteInterfaceInfo;
import extractor.classToEjb.classToSession.SessionBeanInfo;
import extractor.ui.ProgressEB;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

public class EntityBeanExtractor
{
	static String INSERT_TABLE = "TQ_INSERT"; // insert table
	static String DELETE_TABLE = "TQ_DELETE";
	static String SELECT_TABLE = "TQ_SELECT";
	static String UPDATE_TABLE = "TQ_UPDATE";


	public EntityBeanInfo entityInfo = new EntityBeanInfo();
	public  String pkgName = null;
	public  String ejbName = null;
	public  String beanType = null;
	public  String beanName = null;
	public RemoteExtractor remoteExtractor = null;
	public HomeExtractor homeExtractor = null;
	public RemoteInterfaceInfo remoteIF = null;
	public HomeInterfaceInfo homeIF = null;
	public PKExtractor   pkExtractor = null;
	public String className = null;
	public String id = null;
	public Vector importedPkg = new Vector();
	public  File attributes = null;
	public Vector usedClasses = new Vector();
	public  String txType = null;
	public File bmInfo = null;
	public File fmInfo = null;
	public  File  ejbMethodInfo = null;
	public String primaryKeyInfo = null;
	public String dbPoolName = null;
	public Vector methods = new Vector();
	public Vector tableNames = new Vector();
	public String tableName = "board";
	public Vector entityFields = new Vector();
	public OracleToJava oracleType = new OracleToJava();
	public String javaType = null;
	Vector fMethods = new Vector();
	FinderCreator fc = null;
	Session session = new Session();
	Select select = new Select();
	String[] entityID = null;
	static int order = 0 ;
	/**
	 * Index handed to FinderCreator in makeEjbMethod. It is set only by makeFmInfo and is 0
	 * otherwise.
	 */
	int copyIndex=0;
	SessionBeanInfo sInfo = new SessionBeanInfo();
	String valueObject = null;
	/**
	 * Field declarations of the value object, each written as "type name", for example "Integer
	 * num". They are filled by getValues or a constructor, then read by makeAttributes, genCreate
	 * and setCompEntityTable.
	 */
	Vector values = new Vector();
	Vector attrs = new Vector();
	MakeEjbMethod mb = null;
	Vector entity = new Vector();
	String homeName = null;
	String remoteName = null;
	Vector cMethods = new Vector();
	/**
	 * Set from the remote name in the Vector constructor. It names the output directory and is
	 * copied into the RemoteExtractor and HomeExtractor statics, so a later instance overwrites it
	 * for all.
	 */
	public static String dicName = null;
	/**
	 * Null unless the Vector constructor is used. makeEntityBean updates the progress bar only
	 * when it is set.
	 */
	ProgressEB progEB = null;

	public EntityBeanExtractor(){
		makeEntityBean();
	}

	public EntityBeanExtractor(String className){
		this.className = className;
		makeEntityBean();
	}

	public EntityBeanExtractor(String className, String valueObject, Vector values){
		this.className = className;
		this.valueObject = valueObject;
		this.values = values;
		makeEntityBean();
	}


	/**
	 * Only stores the session info. Unlike the other constructors, it does not run makeEntityBean.
	 */
	public EntityBeanExtractor(SessionBeanInfo sInfo){
		this.sInfo = sInfo;
	}





	/**
	 * The entity vector must hold four Strings in this order: bean name, home name, remote name,
	 * and the value object declaration (type, then a space, then the variable), then the Vector of
	 * finder methods.
	 */
	public EntityBeanExtractor(Vector entity, ProgressEB progEB){
		this.progEB = progEB;

		this.entity = entity;
		beanName = (String)entity.get(0);
		homeName = (String)entity.get(1);
		// The home and remote names reach the shared EMetaforUI lists here, before any generation
		// step runs.
		EMetaforUI.homeName.addElement(homeName);
		remoteName = (String)entity.get(2);
		EMetaforUI.remoteName.addElement(remoteName);
		// Besides returning the value, makeEjbName sets the ejbName field. A remote name of
		// "Board" gives dicName "ejb_Entity_Board".
		dicName = makeEjbName(remoteName);
		valueObject = (String)entity.get(3);
		// These finder methods are passed unchanged to makeHomeInterface.
		fMethods = (Vector)entity.get(4);

		// Read the value object's fields from the 'tj_session' table in database.
		getValues(valueObject);
		// getValues must run first, because makeAttributes, genCreate and the COMPENTITY row all
		// read values.
		makeEntityBean();
	}

	public void getValues(String valueObject){
		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			String val= valueObject;

			System.out.println("val = "+val);
			System.out.println(val.length());
			// var takes the text before the first space, so "BoardData bData" gives "BoardData"
			// and the key becomes "null.BoardData". With no space, indexOf returns -1 and
			// substring throws, which the SQLException handler does not catch.
			String var = val.substring(0,val.indexOf(" ")).trim();
			String tableName = "tj_session";
			String functor ="null";
			String whose = functor+"."+var;
			System.out.println(whose);

			String select = "select "+"sb_vrbldc"+" from "+ tableName+" where sb_id = ?";
			System.out.println(select);

			conn = new DBConnection().getConnection();
			stmt = conn.prepareStatement(select);
			stmt.setString(1, whose);
			ResultSet rs = stmt.executeQuery();

			// each '|' separated entry holds at least three words; the 2nd and 3rd are type and name
			while(rs.next()){
				String str = rs.getString("sb_vrbldc");
				System.out.println("str = "+str);
				StringTokenizer st = new StringTokenizer(str, "|");
				while(st.hasMoreTokens()){
					StringTokenizer st1 = new StringTokenizer(st.nextToken(), " ");
					// The first word is dropped. An entry with fewer than three words makes
					// nextToken throw NoSuchElementException. For example, "private int num"
					// yields "Integer num".
					st1.nextToken();
					String att = st1.nextToken();
					String val1 = st1.nextToken();
					// Only int is widened to its wrapper type; other primitive types stay as
					// written.
					if(att.equals("int"))
						att = "Integer";
					String val2 = att + " " + val1;
					values.addElement(val2);
				}
			}

			for(int i=0; i<values.size(); i++){
				// Each pass removes at most one element equal to ";". Entries that only end with
				// ";" are kept.
				values.remove(";");
			}
			System.out.println("getValues.values = " + values);
		}
		catch (SQLException e)
		{
			System.out.print("SQLException : ");
			System.out.println(e.getMessage());
		}
		finally
		{
			// Runs on both the success and the SQLException path. The ResultSet is not closed
			// separately.
			DBConnection.closeQuietly(stmt, conn);
		}
	}


	/**
	 * makeEntityBean() invokes the methods in this class
	 * that produce the ejb component elements
	 */
	public EntityBeanInfo makeEntityBean(){

		String beanName=this.beanName;
		System.out.println("tempId = "+beanName);
		String remoteName = this.remoteName;



		// Each step stores results in fields that later steps read, so the calls cannot be
		// reordered freely.
		ejbName = makeEjbName(remoteName);
		pkgName = makePkgName(remoteName);
		importedPkg = makeImportedPkg(remoteName);
		beanType = makeBeanType("entitybean");
		makeTxType();
		// The primary key is always "int num", whatever the input.
		primaryKeyInfo = getPrimaryKey();
		// The progress bar moves 20, 40, 60 and 80, with a one-second delay after each, then jumps
		// to its maximum at the end.
		if(progEB != null) { progEB.progress.setValue(20); progEB.delayTime(1000); }

		makeAttributes();

		if(progEB != null) { progEB.progress.setValue(40); progEB.delayTime(1000); }

		makeEjbMethod();

		if(progEB != null) { progEB.progress.setValue(60); progEB.delayTime(1000); }

		makeEntityInfo();

		if(progEB != null) { progEB.progress.setValue(80); progEB.delayTime(1000); }

		makeRemoteInterface(remoteName, ejbName);
		// Must follow makeRemoteInterface, since remoteIF is null before it runs.
		makeHomeInterface(remoteName, ejbName, remoteIF.getRemoteName(), fMethods);

		setCompEntityTable(beanName,beanType,homeIF.getHomeName(), remoteIF.getRemoteName());

		if(progEB != null) progEB.progress.setValue(progEB.progress.getMaximum());

		return entityInfo;
	}

	public String makePkgName(String remoteName){
		// Takes the first package the session returns. An empty result makes get(0) throw
		// ArrayIndexOutOfBoundsException.
		pkgName =(String)session.getPkgName(remoteName).get(0);
		return pkgName;
	}

	public Vector makeImportedPkg(String remoteName){
		// Appends to the existing Vector instead of replacing it, so a second call on one instance
		// repeats the three imports.
		importedPkg.addElement("java.util.*");
		importedPkg.addElement("java.io.*");
		importedPkg.addElement("java.sql.*");

		return importedPkg;
	}

	public Vector makeUsedClasses(String className){
		usedClasses = session.getUsedClasses(className);
		return usedClasses;
	}

	public String makeEjbName(String remoteName){
		ejbName = "ejb_Entity_" + remoteName;
		return ejbName;
	}

	public String makeBeanType(String beanType){
		this.beanType= beanType;
		return this.beanType;
	}

	public String makeBeanName(String className){
		beanName= "entity_" +className;
		return beanName;
	}

	public void makeTxType(){
		txType="containerManaged";
	}

	public String getPrimaryKey(){
		primaryKeyInfo="int num";
		return primaryKeyInfo;
	}

	public String getDbPoolName(){
		dbPoolName ="java:comp/env/jdbc/demoPool";
		return dbPoolName;
	}

	public void makeBmInfo(){

	}

	public void makeFmInfo(int order, String controller, int size){
		// Only order is used. It takes effect only if this is called before makeEjbMethod.
		this.copyIndex= order;
	}

	public void makeEjbMethod(){
		mb = new MakeEjbMethod(remoteName);
		int order=copyIndex;
		fc = new FinderCreator(order);
		// Each column entry is "type name". The loop below turns "java.lang.String title" into
		// "String title".
		entityFields= fc.getColumnsOfTable();

		String primaryKeyInfo="int num";
		System.out.println("makeEjbMethod.entityFields = "+entityFields);

		Vector beanFields = new Vector();
		for(int i=0; i<entityFields.size(); i++){
			String temp = (String)entityFields.get(i);
			String type = temp.substring(0, temp.indexOf(" "));
			String first = temp.substring(temp.indexOf(" ")+1, temp.length());
			type = type.trim();
			first = first.trim();

			if(type.equals("java.lang.String"))
				type="String";

			String val = type + " " +first;
			beanFields.addElement(val);
			System.out.println("beanFields = "+beanFields);
		}

		// cMethods is read after genCreate and later handed to makeHomeInterface.
		String code= mb.genCreate(primaryKeyInfo, valueObject, values);
		cMethods=mb.cMethods;
		mb.writeToFile(code);
	}

	public void makeAttributes(){
		String attri = "";

		// Every attributes file starts with these two declarations, followed by one public field
		// per value.
		attri = attri + "private EntityContext ctx;" + "\n";
		attri = attri +"private transient boolean isDirty;" + "\n";
		System.out.println("makeAttr.values = "+values);

		for(int i=0; i<values.size(); i++){
			String value = (String)values.elementAt(i);
			String type = value.substring(0, value.indexOf(" "));
			// var keeps its leading space, so "Integer num" becomes the line "public Integer
			// num;".
			String var = value.substring(value.indexOf(" "), value.length());
			if(type.equals("int"))
				type = "Integer";
			attri = attri +"public " +type +" " +var +";"+"\n";
		}

		try
		{
			// mkdir creates one level only. If extractor/result is missing, the stream below
			// throws and the catch prints the error.
			File dir = new File("extractor/result/"+dicName);
			if(!dir.exists())
				dir.mkdir();
			// Overwrites any attributes.txt left by an earlier bean with the same dicName.
			FileOutputStream pwMeta = new FileOutputStream("extractor/result/"+dicName+"/"+"attributes.txt");
			FileOutputStream fos = null; // only initialize fos
			pwMeta.write(attri.getBytes());
			pwMeta.close();
		}
		catch(Exception e)
		{
			System.out.println("Error$$$ : " +  e);
		};

	}

	/**
	 * Sets all the entity bean info.
	 */
	public EntityBeanInfo makeEntityInfo(){
		// Each property goes to three places: entityInfo, one line of the meta text, and the
		// matching EMetaforUI list.
		entityInfo.setPkgName(pkgName);
		String str = "packageName = " + pkgName+"\n";
		EMetaforUI.pkgName.addElement(pkgName);

		entityInfo.setImportedPkg(importedPkg);
		String str1="";
		// A trailing ";" follows each entry, giving "java.util.*;java.io.*;java.sql.*;" for the
		// default imports.
		for(int i = 0; i<importedPkg.size(); i++)
			str1 = str1 + (String)importedPkg.get(i) + ";";
		str1 ="importedPkg = "+ str1 +"\n";
		str = str + str1;
		// Adds the Vector object itself, so later appends to importedPkg also appear in the shared
		// list.
		EMetaforUI.importedPkg.addElement(importedPkg);

		entityInfo.setEjbName(ejbName);
		str1 = "ejbName = " + ejbName +"\n";
		str = str + str1;
		EMetaforUI.ejbName.addElement(ejbName);

		entityInfo.setBeanName(beanName);
		str1 = "beanName = " + beanName +"\n";
		str = str + str1;
		EMetaforUI.beanName.addElement(beanName);

		entityInfo.setBeanType(beanType);
		str1 = "beanType = " + beanType + "\n";
		str = str + str1;
		EMetaforUI.beanType.addElement(beanType);

		entityInfo.setTxType(txType);
		str1 = "txType = " + txType + "\n";
		str = str + str1;
		EMetaforUI.txType.addElement(txType);

		entityInfo.setPrimaryKeyInfo(primaryKeyInfo);
		str1 = "primary key = " + primaryKeyInfo + "\n";
		str = str + str1;
		EMetaforUI.pk.addElement(primaryKeyInfo);

		writeMetaInfo(str);
		// Must come after the setters above, because it copies whatever entityInfo holds at this
		// point.
		entityInfo.moveToEntityForGen();
		return entityInfo;


	}

	public RemoteInterfaceInfo makeRemoteInterface(String className, String name)
	{
		// The static is set before construction, so the extractor sees this bean's directory.
		RemoteExtractor.dicName=dicName;
		remoteExtractor = new RemoteExtractor(className, name);
		remoteExtractor.setRemoteName(remoteName);
		remoteExtractor.setImportedPkg(importedPkg);
		// Needs mb from makeEjbMethod. Without it, mb is null here.
		remoteExtractor.setMethods(mb.accessor);
		remoteIF = remoteExtractor.makeRI(beanType);

		return remoteIF;
	}

	public HomeInterfaceInfo makeHomeInterface(String className, String ejbName, String remoteName, Vector f_methods)
	{
		homeExtractor = new HomeExtractor(className, ejbName, remoteName);
		homeExtractor.setHomeName(homeName);
		homeExtractor.setImportedPkg(importedPkg);
		homeExtractor.makeCreateMethod(cMethods);
		homeIF = homeExtractor.makeHI(beanType);
		// This is assigned only after makeHI, so makeFinderMethods sees this bean's directory
		// while makeHI sees the previous value.
		HomeExtractor.dicName = dicName;
		homeExtractor.makeFinderMethods(primaryKeyInfo, f_methods);
		return homeIF;
	}

	public void writeMetaInfo(String str){
		try
		{
			File dir = new File("extractor/result/"+dicName);
			if(!dir.exists())
				dir.mkdir();

			// Overwrites beanMetaInfo.txt on each call.
			FileOutputStream pwMeta = new FileOutputStream("extractor/result/"+dicName+"/"+"beanMetaInfo.txt");
			FileOutputStream fos = null; // only initialize fos
			pwMeta.write(str.getBytes());
			pwMeta.close();
		}
		catch(Exception e)
		{
			System.out.println("Error  :" + e);
		}
	}

	public void setCompEntityTable(String beanName,String beanType,String home,String remote)
	{
		Connection connection = null;
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		Vector attrs = this.attrs;

		String attr="";
		for(int i=0;i<values.size();i++)
			attr =attr+(String)values.elementAt(i)+"|";

		String cMethod="";		//change Vector to String.
		for(int i=0; i<mb.ejbMethods.size(); i++)
			cMethod = cMethod + (String)mb.ejbMethods.elementAt(i)+"|";

		try {
			DBConnection dbCon = new DBConnection();
			connection = dbCon.getConnection();

			System.out.println("Connected to DB...");
			// The six columns take, in order: bean name, type, home, remote, attributes and
			// methods.
			String insert = "Insert into COMPENTITY values (?,  ?, ?, ?, ?, ? )";
			stmt=connection.prepareStatement(insert);
			stmt.setString(1, beanName);
			stmt.setString(2, beanType);
			stmt.setString(3, home);
			stmt.setString(4, remote);
			stmt.setString(5, attr);
			stmt.setString(6, cMethod);
			System.out.println(insert);
			stmt.executeUpdate();
			System.out.println("insert succeeded!!!");

			connection.commit();
			stmt.close();
			connection.close();
		}
		catch (SQLException e)
		{

			// The error is printed, not rethrown, so makeEntityBean still returns entityInfo.
			System.out.print("SQLException : ");
			System.out.println(e.getMessage());

		}
		finally
		{
			DBConnection.closeQuietly(stmt, connection);
		}
	}

	/**
	 * order is ignored. This fills a fixed sample field list and writes only the attributes file.
	 */
	public EntityBeanExtractor(int order)
	{
		values.addElement("Date date");
		values.addElement("Integer num");
		values.addElement("String title");
		values.addElement("String name");
		values.addElement("String email");
		values.addElement("String password");
		values.addElement("String content");

		makeAttributes();
	}

	public static void main(String[] args)
	{
		Vector sample = new Vector();
		sample.addElement("Date date");
		sample.addElement("Integer num");
		sample.addElement("String title");
		sample.addElement("String name");
		sample.addElement("String email");
		sample.addElement("String password");
		sample.addElement("String content");

		// Runs the whole makeEntityBean sequence on the sample field list.
		new EntityBeanExtractor("className","BoardData bData",sample);
	}



}
