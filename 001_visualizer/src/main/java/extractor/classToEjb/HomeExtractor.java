/*
 * Collects the parts of an EJB home interface (its name, imports, finder and create method
 * signatures) into a HomeInterfaceInfo and into a text log of "key = value" lines. A caller
 * constructs one per bean and sets the name through makeHomeName or setHomeName and the imports
 * through setImportedPkg. It then feeds signatures through makeFinderMethods and makeCreateMethod
 * and calls makeHomeInterface or makeHI to copy everything into homeInfo. The log lives in the
 * static meta, which all instances share. Of the builder methods, only makeFinderMethods writes it
 * to homeMetaInfo.txt under the static dicName folder.
 */
package extractor.classToEjb;

import extractor.classToEjb.classToEntity.EMetaforUI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

public class HomeExtractor {
    /**
     * The same object is refilled and returned by every makeHomeInterface or makeHI call.
     */
    HomeInterfaceInfo homeInfo = new HomeInterfaceInfo();
    public String homeName = null;
	private Vector importedPkg = new Vector();
	public static String remotName = null;
	public String className = null;
	public String remoteInterface = null;
	public Vector findermethods = new Vector();
	/**
	 * Accumulates across makeCreateMethod calls and is handed to homeInfo by reference, so later
	 * additions also appear there.
	 */
	public Vector createmethods = new Vector();
	
	/**
	 * Static; the three-argument constructor starts it anew for each bean.
	 */
	static String meta = "";
	String ejbName = "";
	
	/**
	 * Folder name under extractor/result for the log file; because it is static it must be set
	 * before writeMetaInfo runs.
	 */
	public static String dicName =null;

	public HomeExtractor(){
		
	}
	public HomeExtractor(String className,String ejbName,String remoteInterface){
		this.className = className;
		this.ejbName = ejbName;
		this.remoteInterface = remoteInterface;
		meta = "";
	}
			
	/**
	 * typeOfBean is not read, and homeName must already be set through makeHomeName or
	 * setHomeName, or homeInfo gets null.
	 */
	public HomeInterfaceInfo makeHomeInterface(String typeOfBean){

		makeHomeInfo();
		return homeInfo;
	}
	public HomeInterfaceInfo makeHI(String beanType){

		
		makeHomeInfo();
		return homeInfo;
	
	}

	//	빈 종류에 따라 클래스 이름 앞에 "sb_" 또는 "entity_"를 붙이고 문자열 뒤쪽에 "Home"문자를 첨가한다.
	public String makeHomeName(String className, String typeOfBean){

		// Any value other than "sessionbean" is treated as entity: ("Login", "sessionbean") gives
		// "sb_LoginHome", and ("Login", "entity") gives "entity_LoginHome".
		if(typeOfBean.equals("sessionbean")){
			homeName = "sb_"+className+"Home";
		}else{
			homeName = "entity_"+className+"Home";
		}
		
		return homeName;
	}
	//	homeName을 수정하는 메쏘드
	public void setHomeName(String homeName){
		this.homeName = homeName;	
	}
	//	파일 첫머리에 선언할 import된 package name들을 임시저장한다.
	public void setImportedPkg(Vector packageName){
		this.importedPkg = packageName;
	}
	//								AD-HOCK query method 생성......1
		public Vector makeFinderMethods(String finderKey,Vector finderMethods){
        
			for(int i=0;i<finderMethods.size();i++){
				String parameters = (String)(finderMethods.get(i));
				String returnType = parameters.substring(0,parameters.indexOf(" "));
				String name = parameters.substring(parameters.indexOf(" "),parameters.length()).trim();
				String fName = name.substring(0,1).toUpperCase().concat(name.substring(1,name.length()));
					// With remoteInterface "Board" this builds "public Board findPassword(String
					// password)".
					this.findermethods.addElement("public "+remoteInterface+" find"+fName+"("+
								   parameters+")");
				}
				
			findermethods=finderMethods;
			System.out.println("findermethods = "+findermethods);
			String findermethodsStr = "";
				for(int i=0; i < findermethods.size(); i++)
					findermethodsStr = findermethodsStr+
					(String)findermethods.get(i)+";";
				// The finder line is appended to the shared meta, and the whole log so far is
				// written out, overwriting homeMetaInfo.txt.
				meta = meta+"findermethods = "+findermethodsStr+
				"\n";
				EMetaforUI.findermethods.addElement(findermethods);
				System.out.println("meta = "+meta);
				writeMetaInfo(meta);
            return findermethods;
        }
	/**
	 * Rewrites each "modifier type name(params)" signature into a create method returning
	 * remoteInterface. Each entry needs at least three and at most five space-separated tokens,
	 * with a '(' in the third; otherwise a null, index or substring exception is thrown.
	 */
	public Vector makeCreateMethod(Vector cMethods){
		
        System.out.println("home.cMethods = "+cMethods);
        for(int i=0;i<cMethods.size();i++){

            String cMethod = (String)(cMethods.get(i));

            String delims = " ";
            StringTokenizer st = new StringTokenizer(cMethod,delims);

			String str[]= new String[5];
            int tokenCount=0;
            while( st.hasMoreTokens() )
            {

                str[tokenCount] = st.nextToken();
                System.out.println("str["+tokenCount+"] = "+str[tokenCount]);
                tokenCount++;


            }

            // The trailing spaces on tokens 0 to 2 restore the separators, since the join below
            // adds none. "public Board create(BoardData bData)" with remoteInterface "Board"
            // splits into four tokens and rejoins as "public Board create(BoardData bData)".
            str[0]=str[0]+" ";
            str[1]=remoteInterface+" ";
            str[2] = str[2].substring(str[2].indexOf("("),str[2].length());
            str[2]="create"+str[2]+" ";

			System.out.println(str[2]);

			cMethod="";
            // Null slots are skipped, so signatures with fewer than five tokens join without gaps.
            for(int j=0;j<str.length;j++){
                if(str[j]!=null){
                    cMethod = cMethod+str[j]+"";
                    System.out.println("cMethod = "+cMethod);
                }
            }
            createmethods.addElement(cMethod);

        }
        	System.out.println("createmethods = "+createmethods);
		String createmethodsStr = "";
            for(int i=0; i < createmethods.size(); i++)
            	createmethodsStr = createmethodsStr+
                (String)createmethods.get(i)+";";
            // createmethods keeps every earlier entry, so each call logs the full list again; the
            // log reaches disk only when makeFinderMethods writes it later.
            meta = meta+"createmethods = "+createmethodsStr+
            "\n";
       return createmethods;
    }

	//	모아 둔 정보들을 HomeInterfaceInfo 클래스에 설정하고 meta 정보에 덧붙인다.
	public void makeHomeInfo(){
		
		homeInfo.setEjbName(ejbName);
		homeInfo.setHomeName(homeName);
		homeInfo.setRemoteInterface(remoteInterface);
		homeInfo.setImportedPkg(importedPkg);
		homeInfo.setFinderMethods(findermethods);
		homeInfo.setCreateMethods(createmethods);
		
		
		// Nothing is written to disk here; these lines reach homeMetaInfo.txt only if
		// makeFinderMethods runs afterwards.
		meta = meta+"ejbName = "+
		ejbName+
		"\n";
		meta = meta+"homeName = "+
			homeName+
			"\n";
		meta = meta+"remoteInterface = "+
		remoteInterface+
		"\n";
		String importedPkgStr = "";
		for(int i=0; i < importedPkg.size(); i++)
			importedPkgStr = importedPkgStr+(String)importedPkg.get(i)+";";
		meta = meta+"importedPkg = "+importedPkgStr+
			"\n";
		
		System.out.println("ejbName = "+
				homeInfo.getEjbName());
		System.out.println("homeName = "+
				homeInfo.getHomeName());
		System.out.println("remoteInterface = "+
				homeInfo.getRemoteInterface());
		System.out.println("importedPkg = "+
				homeInfo.getImportedPkg());
		System.out.println("findermethods = "+
				homeInfo.getFinderMethods());
	
		
		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("//////\t\thomeInterface information");
		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("ejbName = "+
				homeInfo.getEjbName());
		System.out.println("homeName = "+
				homeInfo.getHomeName());
		System.out.println("remoteInterface = "+
				homeInfo.getRemoteInterface());
		System.out.println("importedPkg = "+
				homeInfo.getImportedPkg());
		System.out.println("findermethods = "+
				homeInfo.getFinderMethods());
		
		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("///////////////////////////////////////////////////////");
	}
	public void writeMetaInfo(String meta){
		try{
			
		System.out.println("homeextractor.ejbName = "+
					remoteInterface);
			// mkdir creates only this last folder, so extractor/result must already exist;
			// otherwise opening the stream fails and the error is only printed.
			File f = new File("extractor/result/"+dicName);
			if(!f.exists())
				f.mkdir();
			FileOutputStream fo =
				new FileOutputStream("extractor/result/"+dicName+"/"+
				"homeMetaInfo.txt");
			fo.write(meta.getBytes());
			fo.close();
		}catch(Exception e){
			System.out.println("Error  :"+e);
		}
	}
	/**
	 * Runs a sample with one finder parameter and one create signature for a "Board" remote
	 * interface, then prints both lists.
	 */
	public static void main(String argv[]){
		
		HomeExtractor hE = new HomeExtractor("login","loginBean","Board");	
		 Vector finderMethod = new Vector();
        finderMethod.addElement("String password");
        hE.makeFinderMethods("int num",finderMethod);
       
		Vector test2 = new Vector();
		test2.addElement("public Board create(BoardData bData)");
		hE.makeCreateMethod(test2);
		
		System.out.println(hE.findermethods);
		System.out.println(hE.createmethods);
		
	}

}
