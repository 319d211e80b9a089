/*
 * Builds the description of a session bean from design data for one class. The constructor splits
 * a "|"-separated name string and at once runs makeSessionBean. That method reads method
 * signatures, imports, field declarations and a design-file path from the tj_session table, writes
 * files under extractor/result/<ejbName>/, feeds the remote and home interface extractors, fills a
 * SessionBeanInfo and inserts a summary row into COMPENTITY. The steps share instance fields, so
 * their order matters: getBmInfo permanently prefixes className with "null.", and every lookup
 * after it uses the prefixed id. Progress is reported to ProgressSB at 20, 40, 60, 80 and finally
 * its maximum.
 */
package extractor.classToEjb.classToSession;

import Database.DBConnection;
import extractor.SCA_API.Session;
import extractor.classToEjb.HomeExtractor;
import extractor.classToEjb.HomeInterfaceInfo;
import extractor.classToEjb.RemoteExtractor;
import extractor.classToEjb.RemoteInterfaceInfo;
import extractor.ui.ProgressSB;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

public class SessionBeanExtractor {
	
	/**
	 * Created in the constructor before makeSessionBean runs; makeSBInfo fills it and
	 * makeSessionBean returns it.
	 */
	public SessionBeanInfo SBInfo = null;
	RemoteExtractor remoteExtractor = null;
	HomeExtractor homeExtractor = null;
	private String pkgName = null;
	private String ejbName = null;
	private String beanType = null;
	private String beanName = null;
	public RemoteInterfaceInfo remoteIF = null;
	public HomeInterfaceInfo homeIF = null;
	/**
	 * Holds the raw class id until getBmInfo rewrites it to "null." + id; makeImportedPkg adds
	 * that prefix itself, so every tj_session query uses the same sb_id, e.g. "null.Cls".
	 */
	private String className = null; //Class Identifier
	private Vector importedPkg = new Vector();
	private String bmInfo= null;
	private Vector attributes = null;
	private Vector usedClasses = new Vector();
	private String txType = null;

	/**
	 * Field declarations read from sb_vrbldc by makeAttributes; attributes points at this same
	 * Vector, and setDBValue joins it into the COMPENTITY row.
	 */
	Vector values = new Vector(); 
	String homeName = null;
	String remoteName = null;
	Session session = new Session();
	static String TX_TYPE = "sessionbean";
	DBConnection db = new DBConnection();
	/**
	 * Shared metadata text: makeImportedPkg appends the importedPkg line first, then makeSBInfo
	 * appends the rest and writes it to beanMetaInfo.txt.
	 */
	String meta ="";
	/**
	 * Remote method signatures collected by makeRemoteInterface; the same Vector goes to the
	 * remote extractor, SEMetaforUI and setDBValue.
	 */
	Vector se = new Vector(); //method
	ProgressSB progSB = null;


	/**
	 * Expects tokens in groups of four: class id, bean name, home name and remote name, e.g.
	 * "Cls|sb_Cls|ClsHome|Cls". Each group adds its bean name to SEMetaforUI.beanName, but only
	 * the last group's values stay in the fields. A token count that is not a multiple of four
	 * makes nextToken throw NoSuchElementException.
	 */
	public SessionBeanExtractor(String className, ProgressSB progSB){
		this.progSB = progSB;
		StringTokenizer strTok = new StringTokenizer(className, "|");
		while (strTok.hasMoreTokens()){
			this.className = strTok.nextToken();
			System.out.println(this.className);
			this.beanName =strTok.nextToken();
			SEMetaforUI.beanName.addElement(this.beanName);
			System.out.println("SEMetaforUI.beanName = " + SEMetaforUI.beanName);
			System.out.println(this.beanName);
			//추가 설정 
			this.homeName =strTok.nextToken();
			System.out.println(this.homeName);
			this.remoteName = strTok.nextToken();
			System.out.println(this.remoteName);
		}
		// SBInfo must exist before makeSessionBean runs, because its makeSBInfo step fills it.
		SBInfo = new SessionBeanInfo();
		makeSessionBean();
	}
	
	/**
	 * Runs the steps in a fixed order. ejbName must be set before getBmInfo and makeAttributes
	 * build their output directory. getBmInfo must come before the later lookups because it adds
	 * the "null." prefix to className. importedPkg must be loaded before the remote and home
	 * interfaces take it.
	 */
	public SessionBeanInfo makeSessionBean(){ 
		
		progSB.progress.setValue(20);
		progSB.delayTime(1000);
		
		makePkgName(this.className);
		makeEjbName(this.className);
		progSB.progress.setValue(40);
		progSB.delayTime(1000);	
		makeBeanType(TX_TYPE); 
		makeImportedPkg();
		progSB.progress.setValue(60);
		progSB.delayTime(1000);	
		getBmInfo(); //bean연결 
		makeAttributes();
		progSB.progress.setValue(80);
		progSB.delayTime(1000);	
		makeUsedClasses();
		makeTxType();
		// className already carries the prefix here, so for class Cls the remote step queries
		// sb_id "null.Cls" while ejbName is "ejb_sb_Cls".
		makeRemoteInterface(this.className, this.ejbName);
		makeHomeInterface(this.className, this.ejbName, this.remoteName);
		makeSBInfo();
		
		//DB 연설 
		String compName = this.beanName;
		String compType = "sessionbean";
		String hName = this.homeName; 
		String rName = this.remoteName; 
	
		// The row uses the bean name from the constructor's token; makeBeanName is not called in
		// this flow.
		setDBValue(compName, compType, hName, rName);
		
		progSB.progress.setValue(progSB.progress.getMaximum());
		return SBInfo;
	}


	public String makePkgName(String className){
		// Takes the first element of Session.getPkgName's result for the raw class id, since this
		// runs before getBmInfo adds the prefix.
		pkgName = (String)session.getPkgName(className).get(0);
		return pkgName;
	}
	
	public String makeEjbName(String className){
		// For example, class id "Cls" gives "ejb_sb_Cls", which also names the output directory
		// extractor/result/ejb_sb_Cls.
		ejbName = "ejb_sb_"+className;
		return ejbName;
	}
	
	public String makeBeanType(String sessionBeanType){
		beanType = sessionBeanType;
		return beanType;
	}
	
	public String makeBeanName(String className) {
		beanName = "sb_" + className;
		return beanName;
	}

	/**
	 * Collects method signatures from sb_mthdsg into se, keeping all but those whose first word is
	 * "private" and the class's constructors. se is a field, so a second call appends again. On
	 * SQLException the error is printed and se keeps what it held.
	 */
	public RemoteInterfaceInfo makeRemoteInterface(String className, String ejbName) {
		System.out.println("makeRemoteInterface.className = " + className);	
		DBConnection connDB = new DBConnection();
		String query;
		ResultSet rs;
		Connection con = null;
		PreparedStatement stmt = null;
		try{	query = "select sb_mthdsg from tj_session where sb_id = ?" ;
				con = connDB.getConnection();
				stmt = con.prepareStatement(query);
				stmt.setString(1, className);
				rs = stmt.executeQuery();
				while(rs.next()){
					String str = rs.getString("sb_mthdsg");
					System.out.println("str = " + str);
					StringTokenizer strTok = new StringTokenizer(str, "|");
					while(strTok.hasMoreTokens()){
						String temp2 = strTok.nextToken();
						StringTokenizer strtok2 = new StringTokenizer(temp2, " ");
						String temp3 = strtok2.nextToken();
						// a private method or the class's constructor ("public Cls ( )") is no remote method
						if (temp3.equals("private") || (" " + temp2).indexOf(" " + className.substring(className.lastIndexOf(".") + 1) + " (") >= 0) temp2 = null;
						else se.addElement(temp2);
					}	
				}
		}catch (SQLException ex) { System.out.println("Error  :" + ex); }
		finally { DBConnection.closeQuietly(stmt, con); }
		
		System.out.println("se = " + se);
		// This local meta is separate from the meta field, so its text goes only to the remote
		// extractor's writeMetaInfo.
		String meta = "";
		remoteExtractor = new RemoteExtractor();
		RemoteExtractor.dicName =  ejbName;
		meta = meta + "ejbName = " + ejbName + "\n";
		SEMetaforUI.ejbName.addElement(ejbName);
		// Uses the remoteName field set by the constructor, not a parameter.
		meta = meta + "remoteName = " + remoteName + "\n";
		SEMetaforUI.remoteName.addElement(remoteName);
		String temp = "";
		// Joins the methods with ";", e.g. ["public int a ( )", "public void b ( )"] gives "public
		// int a ( );public void b ( );".
		for (int i = 0; i < se.size(); i++)
			temp = temp + (String)se.get(i) + ";"; 
		meta = meta + "methods = " + temp + "\n";
		// Adds the se Vector itself, so anything appended to se later also shows up in this entry.
		SEMetaforUI.methods.addElement(se);
		remoteExtractor.writeMetaInfo(meta);		
			
		
		remoteExtractor.setMethods(se);
		remoteExtractor.setImportedPkg(importedPkg);
		// remoteIF is built here from the same ejbName, remoteName, imports and se, not taken from
		// remoteExtractor.
		remoteIF = new RemoteInterfaceInfo();	remoteIF.setEjbName(ejbName);
		remoteIF.setRemoteName(remoteName);	remoteIF.setImportedPkg(importedPkg);	remoteIF.setMethods(se);
		return remoteIF;
	}
	
	
	public HomeInterfaceInfo makeHomeInterface(String className, String ejbName, String remoteIFName){		
		// Drops everything up to the first dot, which removes the prefix added by getBmInfo:
		// "null.Cls" becomes "Cls", and "null.pkg.Cls" becomes "pkg.Cls".
		className = className.substring(className.indexOf(".") + 1, className.length());
		System.out.println("makeHomeInterface.className = " + className);	
		System.out.println("makeHomeInterface.ejbName = " + ejbName);	
		System.out.println("makeHomeInterface.remoteIFName = " + remoteIFName);	
		
		homeExtractor = new HomeExtractor();
		HomeExtractor.dicName = ejbName;
		String meta = "";
		// Only the homeName and remoteName fields reach the file; remoteIFName is only printed.
		meta = meta + "homeName = " + homeName + "\n";
		SEMetaforUI.homeName.addElement(homeName);
		meta = meta + "remoteName = " + remoteName + "\n";
		meta = meta + "className = " + className + "\n";
		meta = meta + "ejbName = " + ejbName + "\n";	
		Vector ve = new Vector();
		
		// The only create method written is a no-argument create() named after the class, e.g.
		// "Cls create()".
		meta = meta + "createMethods = " + className + " create()" + "\n";
		SEMetaforUI.createmethods.addElement("createMethods = " + className + " create()");
		homeExtractor.writeMetaInfo(meta);		
		
		homeExtractor.setImportedPkg(importedPkg);
		// homeIF comes from the home extractor, which is given the bean type set earlier
		// ("sessionbean").
		homeIF = homeExtractor.makeHomeInterface(beanType);
		return homeIF;
	}
	
	
	public Vector makeImportedPkg(){
		
		DBConnection connDB = new DBConnection();
		Vector ve = new Vector();
		String query;
		ResultSet rs;
		Connection con = null;
		PreparedStatement stmt = null;
		// This runs before getBmInfo, so the prefix is added here by hand to match the sb_id used
		// by the later queries.
		String val = "null." + className;
		System.out.println("val = " + val);
		try{	query = "select sb_impckg from tj_session where sb_id = ?";
				con = connDB.getConnection();
				stmt = con.prepareStatement(query);
				stmt.setString(1, val);
				rs = stmt.executeQuery();
				while(rs.next()){
					String str = rs.getString("sb_impckg");
					System.out.println("str = " + str);
					// sb_impckg is a "|"-separated import list; for example
					// "java.util.*|java.io.*" gives two entries, and all rows are collected into
					// one Vector.
					StringTokenizer strTok = new StringTokenizer(str, "|");
					while(strTok.hasMoreTokens()){
						String temp = strTok.nextToken();
						ve.addElement(temp);
					}	
				}
		}catch (SQLException ex) { System.out.println("Error  :" + ex); }
		finally { DBConnection.closeQuietly(stmt, con); }
		
		String temp = "";
		for (int i = 0; i < ve.size(); i++)
			temp = temp + (String)ve.get(i) + ";"; 
		// Appends to the meta field; makeSBInfo's writeMetaInfo writes this line later.
		meta = meta + "importedPkg = " + temp + "\n";
		System.out.println("se = " + ve);
		SEMetaforUI.importedPkg.addElement(ve);
		// Replaces importedPkg, so the remote and home steps that run later receive this list.
		// After an SQLException it holds whatever rows were read before the error.
		importedPkg = ve;

		return importedPkg;
	}	
	
	
	//bm 설계 정보 가져오는 메소드 
		public void getBmInfo(){
			// Rewrites className for the rest of the run, reads the design-file path from
			// sb_mthdfl of the first matching row, and copies that file byte by byte to
			// extractor/result/<ejbName>/bmInfo.txt.
			className = "null." + className;
			String query =  "select sb_mthdfl from tj_session where sb_id = ?";
			System.out.println(query);
			ResultSet  rs;
			PreparedStatement stmt = null;
			try{
					stmt = db.getConnection().prepareStatement(query);
					stmt.setString(1, className);
					rs = stmt.executeQuery();
					// The result of next() is not checked. With no row, getString throws an
					// SQLException that is dropped, bmInfo stays null, and the substring below
					// throws NullPointerException, which is printed, so no copy is made.
					rs.next();                 
					bmInfo = rs.getString("sb_mthdfl");
					System.out.println("@@@bmInfo = " + bmInfo);
			}catch(SQLException ex){	String err = ex.getMessage(); }
			finally { DBConnection.closeQuietly(stmt); }
			int data;
			FileInputStream fis = null;
			FileOutputStream fos = null;
			
			try{                
				System.out.println("bmInfo = " + bmInfo);
				// Splits at the last "/" and joins the parts again, e.g. "design/bm/Cls.txt" gives
				// path "design/bm" and file "Cls.txt"; a value with no "/" makes substring throw,
				// and the catch below prints it.
				String path = bmInfo.substring(0,bmInfo.lastIndexOf("/"));
				System.out.println("pathName = " + path);
				String fileName =  bmInfo.substring(bmInfo.lastIndexOf("/")+1,bmInfo.length());
				System.out.println("fileName = " + fileName);
				fis = new FileInputStream(path + "/" + fileName);
				
				//make dir
				File d = new File("extractor/result/" +ejbName);
				// mkdir creates only the last level, so extractor/result must already exist or
				// opening the output stream fails.
				if (!d.exists())
					d.mkdir();
			
				File f = new File("extractor/result/" + ejbName + "/" + "bmInfo.txt");
				if (!f.exists())
					f.createNewFile();
				fos = new FileOutputStream("extractor/result/"+ejbName + "/" +"bmInfo.txt");
				
				while((data = fis.read()) != -1){
					fos.write(data);
				}
				fos.close();
				fis.close();
				
			}
			catch(Exception e){
				System.out.println("Error  :" + e);
			}
			finally {
				try { if (fis != null) fis.close(); } catch (IOException e) { }
				try { if (fos != null) fos.close(); } catch (IOException e) { }
			}
		
		}

	/**
	 * Reads sb_vrbldc for the prefixed className and splits each non-null value on "|" into
	 * values, which attributes then shares. It then overwrites attributes.txt with a
	 * SessionContext field declaration followed by each attribute, written back to back with no
	 * separator.
	 */
	public void makeAttributes(){
		System.out.println("className = " + className);
		ResultSet rs;
		PreparedStatement st = null;
		try{
			String query = "select sb_vrbldc from tj_session where sb_id = ?" ;
			System.out.println(query);
			st = db.getConnection().prepareStatement(query);
			st.setString(1, className);
			rs = st.executeQuery();
			while(rs.next()){
				String classNameStr	= rs.getString("sb_vrbldc");
				if (classNameStr != null) {				
					System.out.println("str = " + classNameStr);
					StringTokenizer strTok = new StringTokenizer(classNameStr, "|");
					while(strTok.hasMoreTokens()){
						values.addElement(strTok.nextToken());
					}	
				}
			}
		}catch(SQLException ex){ String err = ex.getMessage();}
		finally { DBConnection.closeQuietly(st); }
		attributes = values;
		
		System.out.println("ejbName = " + ejbName);
		// Falls back to the directory name "ejbName" when makeEjbName has not run.
		if (ejbName == null) ejbName = "ejbName";
		try{			
			String str = "private SessionContext ctx;";
			File d = new File("extractor/result/" + ejbName);
			if (!d.exists())
				d.mkdir();
			FileOutputStream fos = new FileOutputStream("extractor/result/"+ejbName + "/" +"attributes.txt");
			fos.write(str.getBytes());
			for (int i = 0; i < values.size(); i++)
				fos.write(((String)values.get(i)).getBytes());	

			fos.close();
		}
		catch(Exception e){
			System.out.println("Error  :" + e);
		}
	}	

	public void makeUsedClasses(){
		// Runs after getBmInfo, so Session.getUsedClasses receives the "null."-prefixed id.
		usedClasses = session.getUsedClasses(className);
	}
	
	public void makeTxType(){

		// Always "Container"; makeSBInfo stores it and records it in SEMetaforUI.
		txType = "Container" ;
	}


	/**
	 * Copies the collected fields into SBInfo and appends the package, EJB name, bean type, bean
	 * name and transaction type lines after the importedPkg line already in meta. It then writes
	 * the whole text to beanMetaInfo.txt and passes the values to SBInfo's SessionForGenerator.
	 */
	public SessionBeanInfo makeSBInfo(){

		SBInfo.setPkgName(pkgName); 	SBInfo.setEjbName(ejbName);
		SBInfo.setBeanType(beanType);	SBInfo.setBeanName(beanName);
		SBInfo.setRemoteIF(remoteIF); 	SBInfo.setHomeIF(homeIF);
		// setHomeIF(String) stores the class id, still carrying the "null." prefix, as
		// SBInfo.className.
		SBInfo.setHomeIF(className);	SBInfo.setImportedPkg(importedPkg);
		SBInfo.setBmInfo(bmInfo);		SBInfo.setAttributes(attributes);
		SBInfo.setUsedClasses(usedClasses);
		SBInfo.setTxType(txType);

		meta = meta + "packageName = " + pkgName + "\n";
		SEMetaforUI.pkgName.addElement(pkgName);
		meta = meta + "ejbName = " + ejbName + "\n";
		meta = meta + "beanType = " + beanType + "\n";
		SEMetaforUI.beanType.addElement(beanType);
		meta = meta + "beanName = " + beanName + "\n";
		meta = meta + "txType = " + txType + "\n";
		SEMetaforUI.txType.addElement(txType);
		writeMetaInfo(meta);

		// The returned SessionForGenerator is not used here; it stays in SBInfo's sfGen field.
		SBInfo.moveToSessionForGen();
		return SBInfo;
	}
	
	
	//JDBC 이용 DB에 설계 정보를 입력한다.
	
	public void setDBValue(String compName, String compType, String compHname, String compRname){		
		
		// Inserts one COMPENTITY row with six columns: name, type, home name, remote name, the
		// attributes joined with "|", and the remote signatures cut at "throws" and joined with
		// "|". On SQLException the message is printed and nothing is rethrown.
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
	
		String attrTok = ""; String mthdTok = "";
	
		// For example, values ["int a;", "String b;"] give "int a;|String b;|", with a trailing
		// "|".
		for (int i = 0; i < values.size(); i++) {
			attrTok = attrTok + (String)values.elementAt(i) + "|";
		}		
		
		for (int j = 0; j < se.size(); j++){
			String mthdTemp = (String)se.elementAt(j);
			StringTokenizer strTk = new StringTokenizer(mthdTemp, " ");
			
			// keep the signature up to the throws clause
			while(strTk.hasMoreTokens()){
				String temp2 = strTk.nextToken();
				if (temp2.equals("throws")) break; 

				else {
					mthdTok = mthdTok + temp2 + " ";
				}			
			}
			
			// Each signature is rebuilt from its space-separated words, so "public int get ( )
			// throws RemoteException" adds "public int get ( )|"; trim removes the space left
			// after the last word.
			mthdTok = mthdTok.trim();
			mthdTok = mthdTok + "|"; 
			System.out.println("methodss = " + mthdTok);
				
		}
		
	
		try{	
			DBConnection connDB = new DBConnection(); 
			con = connDB.getConnection();
			System.out.println("Connected to DB for SessionBeanExtractor...");
			String query = "Insert into COMPENTITY values (?,  ?, ?, ?, ?, ? )" ; 
			System.out.println(query);
			stmt = con.prepareStatement(query);
			stmt.setString(1, compName);
			stmt.setString(2, compType);
			stmt.setString(3, compHname);
			stmt.setString(4, compRname);
			stmt.setString(5, attrTok);
			stmt.setString(6, mthdTok);
			stmt.executeUpdate();
			System.out.println("insert succeeded!!!");	
			// The insert is committed explicitly before the statement and connection are closed.
			con.commit();				
			stmt.close();
			con.close();
		} catch(SQLException ex){
			System.out.print("SQLException : ");
			System.out.println(ex.getMessage());
		} finally {
			DBConnection.closeQuietly(stmt, con);
		}
	}	
	
		/**
		 * Overwrites extractor/result/<ejbName>/beanMetaInfo.txt with meta and creates the last
		 * directory level if it is missing; any failure is printed and ignored.
		 */
		public void writeMetaInfo(String meta){
			int data;
			try{            	
				//make dir
				File d = new File("extractor/result/" + ejbName);
				if (!d.exists())
					d.mkdir();
			
				FileOutputStream fos = new FileOutputStream("extractor/result/" + ejbName +"/" + "beanMetaInfo.txt");
				fos.write(meta.getBytes());
				fos.close();
			}
			catch(Exception e){
				System.out.println("Error  :" + e);
			}
		}

}
