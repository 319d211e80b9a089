/*
 * Builds a PKInfo describing the primary-key class of a bean. makePrimaryKey first sets the key
 * name to the class name plus "PK" and adds one fixed import entry. It then copies these, with the
 * bean name and key field list, into the PKInfo and prints them. The key field Vector is stored as
 * given, not copied.
 */
package extractor.classToEjb.classToEntity;

import java.util.Vector;

public class PKExtractor{
 
	private PKInfo pkInfo = new PKInfo();
	private String pkName = null;
	private Vector importedPkg = new Vector();
	private String beanName = null;
	private Vector pkFields = null;
	private String className = null;
	
//**************************************************************************************** 
// PK 정보를 만드는 곳~
// pk명은 [Class명+PK]로 설정한다.
//**************************************************************************************** 
	public PKInfo makePrimaryKey(	){	
		
		// Both steps fill fields that makePkInfo reads, so they must run first.
		makePkName(className);
		makeimportedPkg(className);
		makePkInfo();
		
		return	pkInfo;
	}
				
	public String makePkName(String className){
		pkName = className + "PK";
		return pkName;
		}
				
	public Vector makeimportedPkg(String classImportedPkg){
		// The argument is not used; each call appends the same entry, so calling makePrimaryKey
		// again adds a duplicate.
		importedPkg.addElement("example.etri.extractor.primary.*");
		return importedPkg;
		}


	public void makePkInfo(){
		pkInfo.setPkName(pkName);
		pkInfo.setimportedPkg(importedPkg);
		pkInfo.setBeanName(beanName);
		pkInfo.setPkFields(pkFields);
		
		System.out.println("pkName = " + pkInfo.getPkName());
		System.out.println("beanName = " + pkInfo.getBeanName());
		System.out.println("importedPkg = " + pkInfo.getimportedPkg().get(0));
		// Printing get(0) throws if pkFields is null or empty, so at least one key field is
		// required.
		System.out.println("pkFields = " + pkInfo.getPkFields().get(0));
	}
	
			
	public PKExtractor( String className, String beanName, Vector pkFields){
		this.className = className;		
		this.beanName = beanName;
		this.pkFields = pkFields;		
	}
                   
//**************************************************************************************** 
// Main Method 파트
//**************************************************************************************** 

	public static void main(String [] args){

		Vector pkFields = new Vector();
		// Key fields use the "modifier type name" form here.
		pkFields.addElement("public String primaryKey");
		
			PKExtractor pkext 
				= new PKExtractor( "login", "loginBean", pkFields );
			// With class "login" the resulting key name is "loginPK".
			pkext.makePrimaryKey();
			
	}
}
