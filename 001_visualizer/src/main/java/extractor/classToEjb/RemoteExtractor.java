/*
 * Collects an EJB remote interface's name, imports and method signatures into a
 * RemoteInterfaceInfo and logs them as "key = value" lines. For each bean a caller constructs one
 * and supplies imports and methods through the setters. It then calls makeRemoteInterface, which
 * derives the name from className and the bean type, or makeRI, which keeps a name set through
 * setRemoteName. Both end in makeRemoteInfo, which appends to the static meta, adds the methods to
 * EMetaforUI.methods and rewrites remoteMetaInfo.txt under the static dicName folder.
 */
package extractor.classToEjb;

import extractor.SCA_API.Session;
import extractor.classToEjb.classToEntity.EMetaforUI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

public class RemoteExtractor {

	/**
	 * One instance, refilled and returned by every makeRemoteInterface or makeRI call.
	 */
	RemoteInterfaceInfo remoteInfo = new RemoteInterfaceInfo();
	
	public String remoteName = null;
	public Vector importedPkg = new Vector();
	public String ejbName = null;	

	private Vector methods = new Vector();
	
	public String className = null;
	Session session = new Session();
	
	/**
	 * Static; the two-argument constructor starts it anew for each bean. It is kept apart from
	 * HomeExtractor's meta.
	 */
	static String meta = "";
	public static String dicName =null;

	public RemoteExtractor(){
		
	}
	public RemoteExtractor(String className,String ejbName){
		this.className = className;
		this.ejbName = ejbName;
		meta = "";
	}

	public RemoteInterfaceInfo makeRemoteInterface(String typeOfBean){
		
		makeRemoteName(className,typeOfBean);
		makeRemoteInfo();
		return remoteInfo;
	}
	/**
	 * beanType is not read and no name is derived, so remoteName must be set beforehand or it
	 * stays null.
	 */
	public RemoteInterfaceInfo makeRI(String beanType){
		makeRemoteInfo();
		return remoteInfo;
	}

	//	빈 종류에 따라 클래스 이름 앞에 "sb_" 또는 "entity_"를 붙이고 이름 뒤에 "Remote"를 추가한다.
	public String makeRemoteName(String className, String typeOfBean){

		// Anything other than "sessionbean" counts as entity: "Login" gives "sb_LoginRemote" or
		// "entity_LoginRemote".
		if(typeOfBean.equals("sessionbean")){
			remoteName = "sb_"+className+"Remote";
		}else{
			remoteName = "entity_"+className+"Remote";
		}
		
		return remoteName;
	}
	//	remote이름을 수정하는 메쏘드
	public void setRemoteName(String remoteName){
		this.remoteName = remoteName;	
	}
	//	파일 첫머리에 선언할 import된 package name들을 임시저장한다.
	public void setImportedPkg(Vector packageName){
		this.importedPkg = packageName;
	}
	//	Remote interface에 선언될 메쏘드들을 넣어주는 메쏘드.
	public Vector setMethods(Vector methods){
		this.methods = methods;
		return methods;
	}
	//	모아 둔 정보들을 RemoteInterfaceInfo 클래스에 설정하고 meta 정보를 파일로 남긴다.

	public void makeRemoteInfo(){

		remoteInfo.setEjbName(ejbName);
		remoteInfo.setRemoteName(remoteName);
		remoteInfo.setImportedPkg(importedPkg);
		// Stores the caller's vectors by reference, so later changes to them show in remoteInfo.
		remoteInfo.setMethods(methods);
		
		
		meta = meta+"ejbName = "+
		ejbName+
		"\n";
		meta = meta+"remoteName = "+
			remoteName+
			"\n";
		String importedPkgStr = "";
		for(int i=0; i < importedPkg.size(); i++)
			importedPkgStr = importedPkgStr+(String)importedPkg.get(i)+";";
		meta = meta+"importedPkg = "+importedPkgStr+
			"\n";
		String methodsStr = "";
			for(int i=0; i < methods.size(); i++)
				methodsStr = methodsStr+(String)methods.get(i)+";";
			meta = meta+"methods = "+methodsStr+
				"\n";
		
		// Each call appends the whole method vector as one element, then rewrites the file with
		// everything logged since the constructor cleared meta.
		EMetaforUI.methods.addElement(methods);
		writeMetaInfo(meta);
	
		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("//////\t\tremoteInterface information");
		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("ejbName = "+
				remoteInfo.getEjbName());
		System.out.println("remoteName = "+
				remoteInfo.getRemoteName());
		System.out.println("importedPkg = "+
				remoteInfo.getImportedPkg());
		System.out.println("methods = "+
				remoteInfo.getMethods());
		
		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("///////////////////////////////////////////////////////");
	}
	public void writeMetaInfo(String meta){
		try{
			
			// Only the last folder is created; extractor/result must already exist, or the write
			// fails and the error is printed.
			File f = new File("extractor/result/"+dicName);
			if(!f.exists())
				f.mkdir();
			FileOutputStream fo =
				new FileOutputStream("extractor/result/"+dicName+"/"+
				"remoteMetaInfo.txt");
			fo.write(meta.getBytes());
			fo.close();
		}catch(Exception e){
			System.out.println("Error  :"+e);
		}
	}
	public static void main(String argv[]){
		
	RemoteExtractor rE = new RemoteExtractor("login","loginBean");		
		
	}
}
