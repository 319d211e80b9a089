package extractor.component;

import java.util.Vector;

/**
 * Holds one component's names plus its attributes, methods, inside classes and their relations;
 * name fields stay null until set, and the lists start empty.
 */
public class Comp{
    //소속 컴포넌트 정보
    String compName;
    String compType;

    //원격인터페이스 정보
    String homeName;
    String remoteName;

    // primary key 정보
    String pkName;
    
    //컴포넌트의 attributes, methods 정보
    Vector attributes = new Vector();
    Vector methods = new Vector();
    
    //Component의 내부 클래스 정보
    Vector insideClasses = new Vector();
    
    //Component의 내부 클래스 관계 정보
    Vector insideRelations = new Vector();
    
    //컴포넌트 이름 setting  
    public void setCompName(String str){
        compName = str;
    }
    
    //컴포넌트 이름 얻기
    public String getCompName(){
        return compName;
    }
    
    //컴포넌트 유형 setting
    public void setCompType(String str){
        compType = str;
    }
    
    //컴포넌트 유형 얻기
    public String getCompType(){
        return compType;
    }
    
    //홈인터페이스 이름 setting
    public void setHomeName(String str){
        homeName = str;
    }
    
    //홈인터페이스 이름 얻기
    public String getHomeName(){
        return homeName;
    }
    
    //원격인터페이스 이름 setting
    public void setRemoteName(String str){
        remoteName = str;
    }
    
    //원격인터페이스 이름 얻기
    public String getRemoteName(){
        return remoteName;
    }
    
    //pk이름 setting
    public void setPkName(String str){
        pkName = str;
    }
    
    //pk이름 얻기
    public String getPkName(){
        return pkName;
    }

    //attributes
    public void addAttributes(String str){
        attributes.add(str);
    }
    
    public Vector getAttributes(){
        // Returns the live Vector, not a copy, so changes made by the caller alter this component.
        return attributes;
    }
    
    //methods
    public void addMethods(String str){
        methods.add(str);
    }
    
    public Vector getMethods(){
        return methods;
    }
    
    //insideClasses
    public void addInsideClass(InsideClass ic){
        // There is no duplicate check, so adding the same InsideClass twice lists it twice.
        insideClasses.add(ic);
    }
    
    public Vector getInsideClasses(){
        return insideClasses;
    }
    
    //insideRelations
    public void addInsideRelation(InsideClassRelation icRel){
        insideRelations.add(icRel);
    }
    
    public Vector getInsideRelations(){
        return insideRelations;
    }
}

//public class Comp ends
