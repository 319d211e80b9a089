/*
 * Runs a full extraction through Extractor.start, then prints the entity bean's imports, the
 * entity home's finder methods, the session bean name and the session remote methods; those
 * getters need start to have run first.
 */
package extractor.classToEjb;

import java.util.Vector;

public class Test {

    public static void main(String[] args)
    {
    	Test p = new Test();
    	Extractor e = new Extractor();
    	
    	e.start();
    	
    	
    	Vector pkg = e.getEntityInfo().getImportedPkg();
    	System.out.println("pkg = "+pkg);
 
     	Vector fm = e.getEntityHomeInfo().getFinderMethods();
 		System.out.println("entity.home = "+fm);
 		
 		String beanName = e.getSessionInfo().getBeanName();
 		System.out.println("session.beanName = "+beanName);
 		
 		Vector sessionMethods = e.getSessionRemotInfo().getMethods();
 		System.out.println("session.remote = "+sessionMethods);
	}
}
