package parser.ServletParser.javaparse;

import java_cup.runtime.Scanner;
import java_cup.runtime.lr_parser;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;
import java_cup.runtime.Symbol;
import javax.swing.JOptionPane;
import parser.ServletParser.javapass2.CallGraphAnalyzer;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.ProgressDlg;
import parser.ServletParser.library.SQLTableInfo;
import parser.ServletParser.library.SQLTableInfoList;
import parser.ServletParser.library.StrRelation;
import parser.ServletParser.library.StringList;
public class Analyzer extends lr_parser
{

	/** Constructor */
	public Analyzer(){super();}

	/** Constructor which sets the default scanner. */
	public Analyzer(Scanner s) {super(s);}
	  
    /** Production table. */
    protected static final short _production_table[][] = 
        unpackFromStrings(new String[] {
        	""
        });

	/** Access to production table. */
    public short[][] production_table() {return _production_table;}

    // Packed reduce table, built from the encoded string data when the class loads.
    protected static final short _reduce_table[][] = unpackFromStrings(new String[]{""});

    protected CUP$Analyzer$actions action_obj;

    /** Needed by the superclass */
    public short[][] reduce_table(){ return _reduce_table; }

    /** supplies needed init_actions */
    protected void init_actions(){ action_obj = new CUP$Analyzer$actions(this);}
     /** the actual actions.  */
     public Symbol do_action(
         int                        act_num,
         lr_parser                  parser,
         Stack                      stack,
         int                        top)
         throws java.lang.Exception
     {

            return action_obj.CUP$Analyzer$do_action(
                    act_num,
                    parser,
                    stack,
                    top);
     }
    /** 
     * Indicates start state. 
     */
    public int start_state(){ return 0; }

    /**
     * Indicates start production.
     */
    public int start_production(){ return 0; }

    /**
     * <code>EOF</code> Symbol index.
     */
    public int EOF_sym(){ return 0; }

    /**
     * <code>error</code> Symbol index
     */
    public int error_sym(){ return 1; }
	
	/** scan to obtain next token */
  public Symbol scan()
	  throws java.io.IOException,
           java.lang.Exception
    {
      return lexer.nextToken();
    }
  


  //////////
  //
  //  Data
  //
  //////////
  
  public static Analyzer analyzer;
	static boolean reverseAllFlag = false;

  static Lexer lexer;
  
  ClassInfoNodeList allClassInfo;
  String currentPackageName;
  String currentFileName;
  ParseTreeNode1 root;
  StringList classNames;
  StringList calledClassNames;
  StringList containeeClassNames;
  StrRelation instantiations;
  StrRelation generalizations;
  StrRelation aggregations;
  StrRelation dependencies;
  boolean inConstructor;
  
  
  //////////
  //
  //  Method
  //
  //////////
  
	private static File[] getJavaFiles(File dir){
    
    // The filter keeps directories so they can be expanded below; any other path is kept only if
    // it ends in "java".
    String sPath = dir.getPath();
    File[] files = dir.listFiles(new FileFilter()          
    { public boolean accept(File file){
        if(file.isDirectory()) return true;
        String sPath = file.getPath();
        if(sPath.endsWith("java")) return true;
        else return false;
      }
    });
    
    int iSize = files.length;
    if(iSize==0) return null;
    File tmpFiles[] = new File[iSize];
    int iTmpIndex = 0;
    for(int i=0;i<iSize;i++){
      tmpFiles[iTmpIndex] = new File(files[i].getPath());
      iTmpIndex++;
    }
    
    // subdirectories are expanded recursively; their files are appended after the originals
    for(int i=0;i<iTmpIndex;i++){
    	File file = tmpFiles[i];
    	if(file.isDirectory()){
    		String message, names[];
    		// n starts at 0 (the "Yes" index), so once reverseAllFlag is set every directory is
    		// expanded without asking.
    		int n = 0;
    		String path = file.getPath();
    		if(reverseAllFlag==false){
    			message = "Do you want to reverse " + path + " directory ?";
    			names = new String[] { "Yes", "No", "All" };
    			n = JOptionPane.showOptionDialog(null, message, "Question",
    							JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, names, names[0] );
    			// The options are passed in as Yes/No/All, so the dialog returns their index: 1
    			// equals NO_OPTION and 2 ("All") equals CANCEL_OPTION. Closing the dialog returns
    			// -1, which is handled like Yes.
    			if(n==JOptionPane.NO_OPTION){
    			  //do nothing
    			}else if(n==JOptionPane.CANCEL_OPTION){
    				reverseAllFlag = true;
    			}
    		}
    		if(n!=JOptionPane.NO_OPTION){
	    		File[] subFiles = getJavaFiles(file);
	    		if(subFiles!=null&&subFiles.length>0){
	    			int tmpSize0 = tmpFiles.length;
	    			int tmpSize1 = tmpFiles.length+subFiles.length;
	    			File tmpFiles1[] = new File[tmpSize1];
	    			int tmpIndex1 = 0;
	    			for(int j=0;j<tmpSize0;j++){
	    				tmpFiles1[tmpIndex1] = new File(tmpFiles[j].getPath());
	    				tmpIndex1++;
	    			}
	    			for(int j=tmpSize0;j<tmpSize1;j++){
	    				tmpFiles1[tmpIndex1] = new File(subFiles[j-tmpSize0].getPath());
	    				tmpIndex1++;
	    			}
	    			tmpFiles = new File[tmpIndex1];
	    			for(int j=0;j<tmpIndex1;j++){
	    				tmpFiles[j] = new File(tmpFiles1[j].getPath());
	    			}
	    		}
    		}
    	}
    }
    
    // Directories are dropped here, so the caller gets plain files only, or null when none remain.
    if(tmpFiles==null) return null;
    int iSize2 = 0;
    iSize = tmpFiles.length;
    if(iSize==0) return null;
    for(int i=0;i<iSize;i++){
    	if(tmpFiles[i].isDirectory()){
    		iSize2++;
    	}
    }
    int iSize3 = iSize-iSize2;
    if(iSize3<=0) return null;
    
		File aFiles2[] = new File[iSize3];
    iTmpIndex = 0;
    for(int i=0;i<iSize;i++){
    	if(tmpFiles[i].isDirectory()==false){
				aFiles2[iTmpIndex] = tmpFiles[i];  // should copy here ?!
	      iTmpIndex++;
      }
    }
    if(iSize3!=iTmpIndex){
    	System.out.println("Something wrong in Analyzer.getJavaFiles()");
    	return null;
    }		
    return aFiles2;
	}

  
  /**
   * These static getters return null until ExecReverse has created the shared analyzer.
   */
  public static StrRelation GetInstantiations(){ 
    if(analyzer==null) return null;
    else return analyzer.instantiations;
  }
  
  public static StrRelation GetGeneralizations(){
	  if(analyzer==null) return null;
    else return analyzer.generalizations;
  }
  
  public static StrRelation GetAggregations(){
	  if(analyzer==null) return null;
    else return analyzer.aggregations;
  }
  
  public static StrRelation GetDependencies(){
	  if(analyzer==null) return null;
    else return analyzer.dependencies;
  }
  
  public static ClassInfoNodeList ExecReverse( boolean bReverseAll, boolean showProgress ){
  
    Vector listData=null;

    DirSelectDlg dlg = new DirSelectDlg();
    // A null listData means the directory dialog was cancelled.
    if(dlg.listData==null){
      System.out.println("Cancelled");
      return null;
    }else{
      listData = dlg.listData;
    }
    return ExecReverse( listData, bReverseAll, showProgress );  
  }
  
  public static ClassInfoNodeList ExecReverse( Vector listData, boolean bReverseAll, boolean showProgress ){
  
		String sPath;
		File files[] = null;
		int iTmpIndex = 0;
    
		if(listData.size()==0) {
			System.out.println("No file selected");
      return null;
    }else{
			int iSize = 0;
			Enumeration e;
			for(e = listData.elements();e.hasMoreElements();){
				File file = (File)e.nextElement();
				// Files picked directly are kept whatever their extension; only directory contents
				// go through the "java" filter.
				if(file.isFile()) iSize++;
			}
			if(iSize>0){
				files = new File[iSize];
				for(e = listData.elements();e.hasMoreElements();){
					File file = (File)e.nextElement();
					if(file.isFile()){
						files[iTmpIndex] = file;
						iTmpIndex++;
					}
				}
			}
    }

    // This is set before directories are expanded so that passing true skips every prompt. The
    // flag is static and would otherwise carry over from the previous run.
    reverseAllFlag = bReverseAll;

		for(Enumeration e = listData.elements();e.hasMoreElements();){
			File file = (File)e.nextElement();
			if(file.isDirectory()){
				File tmpFiles[] = getJavaFiles(file);
				if(tmpFiles!=null&&tmpFiles.length>0){
					if(files==null){
						files = tmpFiles;
					}else{
						// drop files already in the list, count the new ones
						int iSize = 0;
						FOR:
							for(int j=0;j<tmpFiles.length;j++){
								for(int i=0;i<files.length;i++){
									// Paths are compared case-insensitively. Duplicates are only
									// checked against files already listed, not within tmpFiles
									// itself.
									if(( (files[i].getPath()).equalsIgnoreCase(tmpFiles[j].getPath()) )==true){
										tmpFiles[j] = null;
										continue FOR;
									}
								}
								iSize++;
							}
						int tmpSize0 = files.length;
						int tmpSize1 = files.length+iSize;
						File tmpFiles1[] = new File[tmpSize1];
						int tmpIndex1 = 0;
						for(int j=0;j<tmpSize0;j++){
							tmpFiles1[tmpIndex1] = new File(files[j].getPath());
							tmpIndex1++;
						}
						// This walks all of tmpFiles and skips the nulled duplicates, so exactly
						// iSize entries are added and tmpIndex1 ends at tmpSize1.
						for(int j=tmpSize0;j<files.length+tmpFiles.length;j++){
							if(tmpFiles[j-tmpSize0]==null) continue;
							tmpFiles1[tmpIndex1] = new File(tmpFiles[j-tmpSize0].getPath());
							tmpIndex1++;
						}
						files = new File[tmpSize1];
						for(int j=0;j<tmpSize1;j++){
							files[j] = new File(tmpFiles1[j].getPath());
						}
					}
				}
			}
		}
    
    if(files==null){
			System.out.println("No java files found.");
			return null;
    }else{
			int iSize = files.length;
			if(iSize==0){
				System.out.println("No java files found.");
				return null;
			}
    }

		ProgressDlg progress = null;
		if(showProgress) {
			progress = new ProgressDlg(); // ^_^
			progress.setVisible(true);	
			progress.setTitle("Parsing files (pass 1) ...");
			progress.setMinimum(1);
			progress.setMaximum(files.length);
			progress.setValue(1);
		}
  	BufferedReader br = null;
  	lexer = null;
		analyzer=null;
		iTmpIndex = 0;
		while(iTmpIndex<files.length){
			sPath = files[iTmpIndex].getPath();
			try{
				if(progress!=null){
					progress.setString(sPath);
					progress.setValue(iTmpIndex+1);
				}
				br = new BufferedReader( new FileReader(sPath) );
				lexer = new parser.ServletParser.javalex.Lexer(br,true);
				// One Analyzer is reused for every file, so allClassInfo, classNames and the
				// relations accumulate across files. setLexer only resets per-file state.
				if(analyzer==null){
					analyzer = new Analyzer(lexer);
					analyzer.resetRoot();
				}else{
					analyzer.setLexer(lexer);
				}
        analyzer.currentFileName = sPath;
				analyzer.parse();
				iTmpIndex++;
			}catch(Exception e){
				if(progress!=null) progress.setVisible(false);
				System.out.println("Exception occurs while parsing "+sPath+" "+e.toString());
				return null;
			}
		}

		if(progress!=null) progress.setVisible(false);
    // Super class names are resolved against this copy, not against the list being walked.
    ClassInfoNodeList tmpClassInfoNodeList = new ClassInfoNodeList();
    tmpClassInfoNodeList.copy(analyzer.allClassInfo);
    
    for(
      Object o=analyzer.allClassInfo.getFirst();
      o!=null;
      o=analyzer.allClassInfo.getNext()
    ){
      // The exact class name is compared, so subclasses of ClassInfoNode are skipped as well.
      if(!o.getClass().getName().equals( "parser.ServletParser.library.ClassInfoNode"  )) continue;
      ClassInfoNode classInfoNode = (ClassInfoNode)o;
      classInfoNode.replaceSuperClassNamesToClassInfoNodes(tmpClassInfoNodeList);      
    }

      
      
    // This runs only after every node's super classes have been resolved.
    for(
      Object o=analyzer.allClassInfo.getFirst();
      o!=null;
      o=analyzer.allClassInfo.getNext()
    ){
      if(!o.getClass().getName().equals( "parser.ServletParser.library.ClassInfoNode"  )) continue;
      ClassInfoNode classInfoNode = (ClassInfoNode)o;
      classInfoNode.collectVarRefs(null);
    }

		if(showProgress) {
			progress = new ProgressDlg(); // ^_^
			progress.setVisible(true);	
			progress.setTitle("Parsing files (pass 2) ...");
			progress.setMinimum(1);
			progress.setMaximum(files.length);
			progress.setValue(1);
		}
		CallGraphAnalyzer cga=null;
		// The table list is static and is replaced on each run, so tables from an earlier run are
		// not kept.
		CallGraphAnalyzer.AllTableInfos = new SQLTableInfoList();
  	lexer = null;
		iTmpIndex = 0;
		while(iTmpIndex<files.length){
			sPath = files[iTmpIndex].getPath();
			try{
				if(progress!=null){
					progress.setString(sPath);
					progress.setValue(iTmpIndex+1);
				}
				br =  new BufferedReader( new FileReader(sPath) );
				lexer = new parser.ServletParser.javalex.Lexer(br,true);
				// Pass 2 rereads every file and needs the classes, class names and instantiations
				// collected in pass 1.
				if(cga==null){
					cga = new CallGraphAnalyzer( lexer,
                                       analyzer.allClassInfo,
		                                   analyzer.classNames,
		                                   analyzer.instantiations
                                     );
				}else{
					cga.setLexer(lexer);
				}
        cga.currentFileName = sPath;
				cga.parse();
				iTmpIndex++;
			}catch(Exception e){
				if(progress!=null) progress.setVisible(false);
				System.out.println("Exception occurs while parsing "+sPath+" "+e.toString());
				return null;
			}
		}
    
    // cga is non-null here because files has at least one entry and any parse failure has already
    // returned.
    cga.closeFileWriter();
    
		for(
			SQLTableInfo sqlTableInfo = CallGraphAnalyzer.AllTableInfos.getFirst();
			sqlTableInfo!=null;
			sqlTableInfo = CallGraphAnalyzer.AllTableInfos.getNext()
		){
			// "*" entries are removed from every table before the ambiguous field names are
			// resolved below.
			sqlTableInfo.fieldNames.remove("*");
		}
		
		for(
			Object o = analyzer.allClassInfo.getFirst();
			o!=null;
			o = analyzer.allClassInfo.getNext()
		){
			if(!o.getClass().getName().equals( "parser.ServletParser.library.ClassInfoNode"  )) continue;
			ClassInfoNode tmpClassInfoNode = (ClassInfoNode)o;
			tmpClassInfoNode.determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(CallGraphAnalyzer.AllTableInfos);
			tmpClassInfoNode.collectHtmlOutputFileList();
		}
		
		if(progress!=null){
			progress.setVisible(false);
			progress.dispose();
		}
		progress = null;

    // The original list is returned, not the copy made for super class lookups.
    return analyzer.allClassInfo;
   }
   

  ///////////////////////
  //                   //
  //     方法          //
  //                   //
  ///////////////////////
  
  public Analyzer(Lexer lexer){
    // The lexer field is static, so scan() in every Analyzer reads from the most recently assigned
    // lexer.
    this();
    inConstructor=false;
    this.lexer = lexer;
    classNames = new StringList();
    calledClassNames = new StringList();
    containeeClassNames = new StringList();
    instantiations  = new StrRelation();
    generalizations = new StrRelation();
    aggregations    = new StrRelation();
    dependencies    = new StrRelation();    
    this.allClassInfo = new ClassInfoNodeList();
    this.currentPackageName = new String("");
    this.currentFileName = new String("");
  }
  
  /**
   * Only per-file state is reset here. classNames, allClassInfo, root and the relations are kept
   * so results build up across files.
   */
  public void setLexer(Lexer lexer){
    inConstructor=false;
    calledClassNames = new StringList();
    containeeClassNames = new StringList();
    this.currentPackageName = new String("");
    this.currentFileName = new String("");
    this.lexer = lexer;
  }
  
  public void resetRoot(){root = null;}
  public ParseTreeNode1 getRoot(){return root;}
  public StrRelation getInstantiations(){return instantiations;}
  public StrRelation getGeneralizations(){return generalizations;}
  public StrRelation getAggregations(){return aggregations;}
  public StrRelation getDependencies(){return dependencies;}
  
  public StringList getCalledClassNames(){
    return calledClassNames;
  }
  
  public StringList getClassNames(){
    return classNames;
  }
  
  
  public void addMembers(ClassInfoNode classInfoNode, ParseTreeNode1 nodeTopSibling){
    // The sibling chain is walked, and only nodes labelled "Data" or "Function" that have children
    // are added. Null or other labels are skipped.
    for(
      ParseTreeNode1 node = nodeTopSibling;
      node!=null;
      node = node.siblings
    ){
      if(node.value==null) continue;
      if(node.value.equals("Data")&&node.children!=null) classInfoNode.addDataMember(node.children);
      else if(node.value.equals("Function")&&node.children!=null) classInfoNode.addMemberFunction(node.children);
    }
  }
  

  /** Error handling code. */
   public void syntax_error( Symbol cur_token ){ 
		 // The message carries the token's numeric symbol id, not its text.
		 report_error("Syntax error ("+cur_token.sym+")", cur_token);
  }
	
	/** User override of diagnostic display routine.  */
  public void report_error(String message, Symbol info){
		lexer.errorMsg(message,info);
  }
}
