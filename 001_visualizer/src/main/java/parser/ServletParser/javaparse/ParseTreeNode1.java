/*
 * A tree node linked by a first-child pointer and a next-sibling pointer, holding one string
 * value. Its format methods read the node's value plus fixed positions in its sibling chain and
 * return one text line, with an optional +, # or - prefix and a braced note taken from one of
 * those siblings.
 */
package parser.ServletParser.javaparse;

public class ParseTreeNode1 {
	public String value;
	public ParseTreeNode1 children;
	public ParseTreeNode1 siblings;

	ParseTreeNode1 (){
		// Both constructors leave value non-null; only setValue can make it null.
		value = new String("");
		children = null;
		siblings = null;
	}	
	
	ParseTreeNode1 (String s){
		if (s == null) {
			value = new String("");
		} else {
			value = s;
		}
		children = null;
		siblings = null;
	}	

	/**
	 * Counts this node plus every node reached through siblings, so a lone node gives 1.
	 */
	public int getSiblingCount(){
	  int count;
	  count = 1;
          ParseTreeNode1 tmp = siblings;
          while (tmp != null){
            count++;
            tmp = tmp.siblings;
          }
	  return count;
	} 

	void setValue(String s){
	  value = s;
	}

	void setChild(ParseTreeNode1 tree){
	  children = tree;
	}

	void setSibling(ParseTreeNode1 tree){
	  siblings = tree;
	}


	public String toStringAsClassName(){
	  String ret = new String("");
	  ret = ret+value;
	  return ret;
	}


	/**
	 * Needs at least three following siblings, or a NullPointerException follows. Value "count"
	 * with siblings "int", "0" and "+ counter" yields "+count:int=0{counter}".
	 */
	public String toStringAsDataMember(){
	  String ret = new String("");
	  // name : type = ini{ ruml }
	  ParseTreeNode1 name = siblings;	
	  ParseTreeNode1 type = name.siblings;	
	  ParseTreeNode1 u_com = type.siblings;
	  String rumliness = new String("");
	  
	  // A value of length one, such as "+" alone, gives neither a prefix nor a note; another first
	  // character gives no prefix and drops the whole note.
	  if ((u_com.value != null) && (u_com.value.length() > 1)){
	    char c = (u_com.value).charAt(0);
	    if (c == '+') {
	      ret = ret+"+";
	      rumliness = u_com.value.substring(1);
	    } else if (c == '#'){
  	      ret = ret+"#";
	      rumliness = u_com.value.substring(1);
	    } else if (c == '-'){
  	      ret = ret+"-";
	      rumliness = u_com.value.substring(1);
	    }
	  }
	   ret = ret+value;
	  if (name.value != null && name.value.length() > 0){
	    ret = ret+":"+name.value;
	  }
	  if (type.value != null && type.value.length() > 0){
	    ret = ret+"="+type.value;
	  }
	  while (rumliness.length() > 0 && rumliness.charAt(0) == ' '){
	    rumliness = rumliness.substring(1);
	  }
	  if (rumliness.length() > 0) {
	    ret = ret+"{"+rumliness+"}";
	  }
	  return ret;
	}

	/**
	 * Needs two following siblings; parameters hang off children, each pairing its value with its
	 * own sibling's value. Value "add", parameters "a"/"int" and "b"/"int", type "int" and
	 * "#helper" give "#add(a:int,b:int):int{helper}".
	 */
	public String toStringAsMemberFunction(){
	  String ret = new String("");
	  ParseTreeNode1 type = siblings;	
	  ParseTreeNode1 u_com = type.siblings;
	  String rumliness = new String("");
	  
	  if ((u_com.value != null) && (u_com.value.length() > 1)){
	    char c = (u_com.value).charAt(0);
	    if (c == '+') {
	      ret = ret+"+";
	      rumliness = u_com.value.substring(1);
	    } else if (c == '#'){
  	      ret = ret+"#";
	      rumliness = u_com.value.substring(1);
	    } else if (c == '-'){
  	      ret = ret+"-";
	      rumliness = u_com.value.substring(1);
	    }
	  }

	  ret = ret+value;

	  String paras = new String("");
	  ParseTreeNode1 t_child = children;
	  while (t_child != null){
	    paras = paras +t_child.value+":"+t_child.siblings.value;
	    // The next parameter is reached through children, not siblings, since each parameter's
	    // sibling holds its type.
	    t_child = t_child.children;
	    if (t_child != null){
	      paras = paras +",";
	    }
	  }
	  
	  ret = ret+"("+paras+")";

	  if (type.value != null && type.value.length() > 0){
	    ret = ret+":"+type.value;
	  }
	  while (rumliness.length() > 0 && rumliness.charAt(0) == ' '){
	    rumliness = rumliness.substring(1);
	  }
	  if (rumliness.length() > 0) {
	    ret = ret+"{"+rumliness+"}";
	  }
	  return ret;
	}

}
