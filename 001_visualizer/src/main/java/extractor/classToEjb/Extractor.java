/*
 * Turns the classes listed in a session table into EJB descriptions and keeps a component model of
 * them in the database. The constructor loads the stored model into cm through readComponentModel.
 * start then runs makeSession, which builds a SessionBeanExtractor for each listed class, builds
 * one EntityBeanExtractor, and writes the last session bean and the entity bean as one
 * COMPRELATION row. sbre and ebEx keep the last extractors so the getters can expose their bean,
 * home and remote info, which means start must run before any getter.
 */
package extractor.classToEjb;

import Database.DBConnection;
import extractor.SCA_API.Session;
import extractor.classToEjb.classToEntity.EntityBeanExtractor;
import extractor.classToEjb.classToEntity.EntityBeanInfo;
import extractor.classToEjb.classToSession.SessionBeanExtractor;
import extractor.classToEjb.classToSession.SessionBeanInfo;
import extractor.component.Comp;
import extractor.component.CompModel;
import extractor.component.CompRelation;
import extractor.component.InsideClass;
import extractor.component.InsideClassRelation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Drives extraction: builds a session bean for each ID in the session table and one entity bean,
 * then records the pair in COMPRELATION. The constructor reads the component model that
 * extraction recorded.
 */
public class Extractor {

	
	/**
	 * Table name handed to session.getSbID to list the session bean class IDs.
	 */
	static String SESSION_TABLE  = "tj_session";
	static String INSERT_TABLE  = "TQ_INSERT";
	static String DELETE_TABLE  = "TQ_DELETE";
	static String SELECT_TABLE  = "TQ_SELECT";
	static String UPDATE_TABLE  = "TQ_UPDATE";
	Vector sbID = new Vector();//세션 빈 클래스
	String entityID[] = null;
	/**
	 * Starts null and is assigned nowhere in this class, so a caller must set it before start or
	 * makeSession.
	 */
	public Session session = null;
	/**
	 * Appended to the session bean name to form the REMOTEID key in setCompRelationTable; at 0 a
	 * bean "sb_Login" gets the key "sb_Login0".
	 */
	static int order =0;//새션 번호
	String className = null;

	/**
	 * Holds the extractor for the last ID that makeSession processed; the session getters read it.
	 */
	public SessionBeanExtractor sbre = null;

	/**
	 * Assigned only in start, so the entity getters need start to have run first.
	 */
	public EntityBeanExtractor ebEx = null;
	
	/**
	 * Component model filled by readComponentModel at construction, or replaced by the fixed
	 * sample from inputComponentModel.
	 */
	CompModel cm =null;
	
	
	
	

	public Extractor(){
		readComponentModel();
	}
	
	/**
	 * Both extractors must exist before their bean names are read, because setCompRelationTable
	 * links the two names in a single row.
	 */
	public void start(){
		SessionBeanExtractor sbre = makeSession();
		ebEx = new EntityBeanExtractor();
		String entityBeanName = ebEx.entityInfo.getBeanName();
		String sessionBeanName = sbre.SBInfo.getBeanName();
		setCompRelationTable(sessionBeanName, entityBeanName);
	}
	/**
	 * Only the extractor for the last ID is returned; earlier ones still run makeSessionBean but
	 * are then dropped. With no IDs it returns sbre unchanged, which is null on a fresh object.
	 */
	public SessionBeanExtractor makeSession(){

		sbID = session.getSbID(SESSION_TABLE);	

		for(int i=0;i<sbID.size();i++) {
			className = (String)(sbID.get(i));

			// "null." 접두어가 붙은 이름은 접두어를 떼어낸다
			if( (className.substring(0,className.indexOf(".")).trim().equals("null")) ){
				className=className.substring(className.indexOf(".")+1,className.length());
			}
			sbre = new SessionBeanExtractor(className,null);


			sbre.makeSessionBean(); //  세션빈 만드는 곳
		}
		return sbre;
	}
	public void setCompRelationTable(String sessionBeanName, String entityBeanName) {
		Connection conn = null;
		PreparedStatement stmt = null;
		String sql;
		try{
			DBConnection dbcon = new DBConnection();
			conn = dbcon.getConnection();


			System.out.println("Connected to DB...");
			// The row layout is (REMOTEID, caller, callee), which readComponentModel reads back as
			// columns 2 and 3 for caller and callee.
			String REMOTEID = sessionBeanName + order;
			sql = "Insert into " + "COMPRELATION" + " values "
			+ "(?, ?, ?)";

			System.out.println(sql);
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, REMOTEID);
			stmt.setString(2, sessionBeanName);
			stmt.setString(3, entityBeanName);
			stmt.executeUpdate();
			System.out.println("insert into COMPRELATION succeeded!!!");


			// Commits on this connection. An SQLException is printed and swallowed, so callers
			// cannot tell whether the row was stored.
			conn.commit();
		}
		catch(SQLException ex){
			System.out.print("SQLException : ");
			System.out.println(ex.getMessage());
		}
		finally{
			DBConnection.closeQuietly(stmt, conn);
		}
	}
	public EntityBeanInfo getEntityInfo(){
		
		return ebEx.entityInfo; 
	}
	public HomeInterfaceInfo getEntityHomeInfo(){
		
		return ebEx.homeIF; 
	}
	public RemoteInterfaceInfo getEntityRemotInfo(){
		return ebEx.remoteIF;
	}
	public SessionBeanInfo getSessionInfo() {
		
		return sbre.SBInfo;
	}
	public HomeInterfaceInfo getSessionHomeInfo(){
		
		return sbre.homeIF;
	}
	public RemoteInterfaceInfo getSessionRemotInfo(){
		return sbre.remoteIF;
	}
	/**
	 * Replaces cm with a fixed sample: comp A (entity bean) holds classes A and B with an
	 * inheritance link, comp B (session bean) holds C, D and E with an association and an
	 * inheritance link, and one relation has comp A calling comp B. Whatever readComponentModel
	 * loaded is discarded.
	 */
	public void inputComponentModel(){
		cm = new CompModel();
	
		InsideClass ic1 = new InsideClass();
		ic1.setClassName("class A");
		ic1.setPkgName("etri.re");
		ic1.addAttributes("private String classA");
		ic1.addMethods("public void print(String classA)");
			
		InsideClass ic2 = new InsideClass();
		ic2.setClassName("class B");
		ic2.setPkgName("etri.re");
		ic2.addAttributes("private String classB");
		ic2.addMethods("public void print(String classB)");
		
		InsideClassRelation icRelation1 = new InsideClassRelation();
		icRelation1.setRelationType("Class_Inheritance");
		icRelation1.setStartClass(ic1.getClassName());
		icRelation1.setEndClass(ic2.getClassName());
			
			Comp comp1 = new Comp();
			comp1.setCompName("comp A"); 
			comp1.setCompType( "entity bean"); 
			comp1.setHomeName("homeInterface"); 
			comp1.setRemoteName("remoteInterface"); 
			comp1.setPkName("primary key");
			comp1.addAttributes("private int x"); 
			comp1.addMethods("public void methodA(String str)"); 
			comp1.addInsideClass(ic1); 
			comp1.addInsideClass(ic2); 
			comp1.addInsideRelation(icRelation1);
			
			
			InsideClass ic3 = new InsideClass();
			ic3.setClassName("class C");
			ic3.setPkgName("etri.re");
			ic3.addAttributes("private String classC");
			ic3.addMethods("public void print(String classC)");
			
			InsideClass ic4 = new InsideClass();
			ic4.setClassName("class D");
			ic4.setPkgName("etri.re");
			ic4.addAttributes("private String classD");
			ic4.addMethods("public void print(String classD)");
			InsideClass ic5 = new InsideClass();
			ic5.setClassName("class E");
			ic5.setPkgName("etri.re");
			ic5.addAttributes("private String classE");
			ic5.addMethods("public void print(String classE)");
			
			InsideClassRelation icRelation2 = new InsideClassRelation();
			icRelation2.setRelationType("Association");
			icRelation2.setStartClass(ic3.getClassName());
			icRelation2.setEndClass(ic4.getClassName());
			
			InsideClassRelation icRelation3 = new InsideClassRelation();
			icRelation3.setRelationType("Class_Inheritance");
			icRelation3.setStartClass(ic3.getClassName());
			icRelation3.setEndClass(ic5.getClassName());
		
			Comp comp2 = new Comp();
			comp2.setCompName("comp B"); 
			comp2.setCompType( "session bean"); 
			comp2.setHomeName("homeInterface"); 
			comp2.setRemoteName("remoteInterface"); 
			comp2.addAttributes("private int x"); 
			comp2.addMethods("public void methodA(String str)"); 
			comp2.addInsideClass(ic3); 
			comp2.addInsideClass(ic4); 
			comp2.addInsideClass(ic5); 
			
			comp2.addInsideRelation(icRelation2);
			comp2.addInsideRelation(icRelation3);

			CompRelation cRelation1= new CompRelation();
			cRelation1.setCallerComp(comp1.getCompName());
			cRelation1.setCalleeComp(comp2.getCompName());
			
			
			cm.addComps(comp1);
			cm.addComps(comp2);	
			cm.addCompRelations(cRelation1);

	}
	/**
	 * Fills cm with the components extraction recorded in COMPENTITY ("|"-separated attributes
	 * and methods) and their relations in COMPRELATION (session bean calls entity bean).
	 */
	public void readComponentModel(){
		// cm is replaced before querying, so after an SQLException getCompModel returns only the
		// rows read before the failure.
		cm = new CompModel();
		Connection conn = null;
		Statement stmt = null;
		try{
			conn = new DBConnection().getConnection();
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("select * from COMPENTITY");
			while(rs.next()){
				Comp comp = new Comp();
				comp.setCompName(rs.getString(1));
				comp.setCompType(rs.getString(2));
				comp.setHomeName(rs.getString(3));
				comp.setRemoteName(rs.getString(4));
				// A null column becomes an empty string, which yields no tokens; "private int
				// x|public void m()" would add two entries.
				StringTokenizer st = new StringTokenizer(rs.getString(5) == null ? "" : rs.getString(5), "|");
				while(st.hasMoreTokens())
					comp.addAttributes(st.nextToken());
				st = new StringTokenizer(rs.getString(6) == null ? "" : rs.getString(6), "|");
				while(st.hasMoreTokens())
					comp.addMethods(st.nextToken());
				cm.addComps(comp);
			}
			// Running a new query on stmt closes the COMPENTITY result set under JDBC, which is
			// fine because its loop has finished.
			rs = stmt.executeQuery("select * from COMPRELATION");
			while(rs.next()){
				CompRelation rel = new CompRelation();
				// Column 1, the REMOTEID key, is skipped; columns 2 and 3 follow the caller and
				// callee order that setCompRelationTable writes.
				rel.setCallerComp(rs.getString(2));
				rel.setCalleeComp(rs.getString(3));
				cm.addCompRelations(rel);
			}
		}
		catch(SQLException ex){
			System.out.print("SQLException : ");
			System.out.println(ex.getMessage());
		}
		finally{
			// Closing the statement also closes its open result set under JDBC, so rs needs no
			// separate close.
			DBConnection.closeQuietly(stmt, conn);
		}
	}
	public CompModel getCompModel(){
		return this.cm;
	}
	
}
