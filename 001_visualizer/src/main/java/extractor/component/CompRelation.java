/*
 * Records one directed call link between two components by name, storing the caller's name and the
 * callee's name as plain strings.
 */
package extractor.component;

public class CompRelation{
    String callerComp;
    String calleeComp;
    
    public void setCallerComp(String str){
        callerComp = str;
    }
    
    public String getCallerComp(){
        return callerComp;
    }
    
    public void setCalleeComp(String str){
        calleeComp = str;
    }
    
    public String getCalleeComp(){
        return calleeComp;
    }
}

//public class CompRelation ends
