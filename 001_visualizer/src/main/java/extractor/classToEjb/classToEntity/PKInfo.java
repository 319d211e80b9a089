/*
 * Plain holder for a primary-key class description: its name, import list, bean name and key
 * fields. The setters store the given Vector references, so later changes by the caller show
 * through the getters.
 */
package extractor.classToEjb.classToEntity;

import java.util.Vector;

public class PKInfo{

	private String pkName = null;				
	private Vector importedPkg = null;
	private String beanName = null;
	private Vector pkFields = null;
	
	public PKInfo(){
	}
	
	public String getPkName(){
		return pkName;	
	}
	
	public void setPkName( String pkName){
		this.pkName = pkName;
	}
	
	public Vector getimportedPkg(){
		return importedPkg;
	}
	
	public void setimportedPkg( Vector importedPkg){
		this.importedPkg  = importedPkg;
	}

	public String getBeanName(){
		return beanName;	
	}
	
	public void setBeanName(String beanName){
		this.beanName = beanName;
	}
	
	public Vector getPkFields(){
		return pkFields;
	}
	
	public void setPkFields(	Vector pkFields){
		this.pkFields = pkFields;
	}

}
