/*
 * Holds one class found inside a component: its class name, its package name, and two lists of
 * attribute and method declarations kept as text. The lists start empty and keep insertion order,
 * and the getters hand back the live Vectors rather than copies.
 */
package extractor.component;

import java.util.Vector;

public class InsideClass{
    String className;
    String pkgName;
    
    Vector attributes = new Vector();
    Vector methods = new Vector();
    
    
    public void setClassName(String str){
        className = str;
    }
    
    public String getClassName(){
        return className;
    }
    
    public void setPkgName(String str){
        pkgName = str;
    }
    
    public String getPkgName(){
        return pkgName;
    }
    
    public void addAttributes(String str){
        attributes.add(str);
    }
    
    public Vector getAttributes(){
        return attributes;
    }
    
    public void addMethods(String str){
        methods.add(str);
    }
    
    public Vector getMethods(){
        return methods;
    }
}

//public class InsideClass ends
