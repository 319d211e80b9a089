/*
 * Holds one class attribute's name, type, visibility sign (+, # or -), default value and modifier
 * words. It renders them as a UML line and as a Java declaration. Each setter stores its own copy
 * of the string. makeUMLString also rebuilds the Java string, so calling it after the setters
 * keeps both getters current.
 */
package parser.ServletParser.library;

import java.io.Serializable;

public final class AttributeInfoNode implements Serializable{
    public static final long serialVersionUID =  7341857486924461013L;
    private String _name;
    /**
     * setDefaultValue also writes this field when given a non-null value.
     */
    private String _strValue;
    private String _type;
    private String _visibility;  
    private String _defaultValue;
    private String _umlString;
    private String _javaString;
    private String _modifierString;

   /**
     * Creates a new instance of AttributeInfoNode
     */
    public AttributeInfoNode(String name){
	_name = new String(name);
        _strValue = new String("");
        _type = new String("");
        _visibility = new String("");
        _defaultValue = new String("");
        _umlString = new String("");
	_modifierString = new String("");
        _javaString = new String("");
    }
    
    public void setName(String newName){
        _name = new String(newName);
    }
    
    public String getName(){
        return _name;
    }
    
    public String getAttributeName(){
        return getName();
    }
    
    public void setStrValue(String newStrValue){
        _strValue = new String(newStrValue);
    }
    
    public String getStrValue(){
        return _strValue;
    }
    
    public void setType(String newType){
        _type = new String(newType);
    }
    
    public String getType(){
        return _type;
    }
    
    public String getAttributeType(){
        return getType();
    }
    
    /**
     * Null sets "+". An empty string or an unknown first character keeps the previous visibility;
     * for example, "-count" gives "-".
     */
    public void setVisibility(String visibility){
        if(visibility == null){
            _visibility = new String("+");
        }else if(visibility.length() > 0){
            char c = visibility.charAt(0);
            if(c == '+'){
                _visibility = new String("+");
            }else if(c == '#'){
                _visibility = new String("#");
            }else if(c == '-'){
                _visibility = new String("-");
            }
        }
    }
    
    public String getVisibility(){
        return _visibility;
    }
    
    /**
     * Maps the stored sign to its Java keyword, returning an empty string when no sign is set.
     */
    public String getAccessSpecifier(){
        if(_visibility != null && _visibility.length() > 0){
            if(_visibility.equals("+")){
                return new String("public");
            }else if(_visibility.equals("#")){
                return new String("protected");
            }else if(_visibility.equals("-")){
                return new String("private");
            }
        }
        return new String("");
    }
    
    public void setDefaultValue(String newDefaultValue){
        // Null clears only the default value; _strValue keeps whatever it held.
        if(newDefaultValue == null){
            _defaultValue = new String("");
        }else{
            _defaultValue = new String(newDefaultValue);
	    _strValue = new String(newDefaultValue);
        }
    }
    
    public String getDefaultValue(){
        return _defaultValue;
    }
    
    /**
     * With visibility "-", name "count", type "int" and default "0", the result is "-count:int=0";
     * empty parts are omitted.
     */
    public void makeUMLString(){
        
        //make a string
        _umlString = new String("");
        
        //set visibility
        if(_visibility != null && _visibility.length() > 0){
            _umlString += _visibility;
        }
        
        //set name
        _umlString += _name;
        
        //set type
        if(_type != null && _type.length() > 0){
            _umlString += ":";
            _umlString += _type;
        }
        
        //set defaultValue
        if(_defaultValue != null && _defaultValue.length() > 0){
            _umlString += "=";
            _umlString += _defaultValue;
        }
        
        makeJavaString();
        return;
    }
    
    public String getUMLString(){
        return _umlString;
    }
    
    /**
     * Parts go in the order visibility keyword, modifiers, type, name, default. For example, "-",
     * "static final", "int", "count", "0" gives "private static final int count = 0".
     */
    public void makeJavaString(){
        
        //make a string
        _javaString = new String("");
        
        //set visibility
        if(_visibility != null && _visibility.length() > 0){
            if(_visibility.equals("+")){
                _javaString = new String("public ");
            }else if(_visibility.equals("#")){
                _javaString = new String("protected ");
            }else  if(_visibility.equals("-")){
                _javaString = new String("private ");
            }
        }
        
	//set modifier(s);
        if(_modifierString != null && _modifierString.length() > 0){
            _javaString += _modifierString;
	    _javaString  += " ";
        }

        //set type
        if(_type != null && _type.length() > 0){
            _javaString += _type;
            _javaString += " ";
        }
        
        //set name
        _javaString += _name;
        
        //set defaultValue
        if(_defaultValue != null && _defaultValue.length() > 0){
            _javaString += " = ";
            _javaString += _defaultValue;
        }
        
        return;
    }
    
    public String getJavaString(){
        return _javaString;
    }

    public void setModifierString(String newModifierString){
	// Null or a single character clears the modifiers.
	if(newModifierString == null){
	    _modifierString = new String("");
	}else if(newModifierString.length() <= 1){
	    _modifierString = new String("");
	}else  if(newModifierString.length() > 1){
	    char c = newModifierString.charAt(0);
	    // A leading sign drops the first two characters, so "- static" becomes "static".
	    if(c == '+' || c == '#' || c == '-'){
		newModifierString = newModifierString.substring(2);
	    }
	    _modifierString = new String(newModifierString);
	}
    }

    public String getModifierString(){
	return _modifierString;
    }

    public boolean isArrayType(){
	// True when either the name or the type ends with "[]".
	if(_name.endsWith("[]") || _type.endsWith("[]")){
	    return true;
	}
	return false;
    }

    public boolean isStaticFinal(){
	// Substring search, so "static" and "final" may appear in any order or position.
	if(_modifierString.indexOf("static") >= 0
	    && _modifierString.indexOf("final") >= 0){
	    return true;
	}
	return false;
    }
}
