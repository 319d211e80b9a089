/*
 * Describes one directed link between two inside classes, with the kind of link and the names of
 * the classes at its start and end.
 */
package extractor.component;

public class InsideClassRelation{
    public static final String ASSOCIATION        = "Association";
    public static final String AGGREGATION        = "Aggregation";
    public static final String CLASS_INHERITANCE  = "Class_Inheritance";
    public static final String INTERFACE_INHERITANCE = "Interface_Inheritance";
    
    /**
     * The setter takes any text; it does not check the value against the four constants above.
     */
    String relationType;
    /**
     * Both ends hold class names such as "class A", which tie back to InsideClass objects only
     * through equal name strings.
     */
    String startClass;
    String endClass;
    
    public void setRelationType(String str){
        relationType = str;
    }
    
    public String getRelationType(){
        return relationType;
    }
    
    public void setStartClass(String str){
        startClass = str;
    }
    
    public String getStartClass(){
        return startClass;
    }
    
    public void setEndClass(String str){
        endClass = str;
    }
    
    public String getEndClass(){
        return endClass;
    }
}
//public class InsideClassRelation ends
