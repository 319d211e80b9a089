/*
 * Describes one EJB method by bean name, interface, method name and parameter type list, and
 * renders or compares it for MethodPermission. The constructor sets the bean name and method name
 * and starts with an empty parameter list, while the interface defaults to "Remote". The two
 * equals overloads take raw values, not another MethodDescriptor, and do not override
 * Object.equals, so hash sets of these objects still match by identity.
 */
package cobalt.deployment.descriptor;

import java.util.ArrayList;

/**
 * This class represents EJB's Home or Remote methods.
 * Used by <CODE>MethodPermission</CODE>.
 *
 * @see cobalt.deployment.descriptor.MethodPermission
 *
 * @see cobalt.deployment.descriptor.dist.BasicDescriptorIF
 */

public class MethodDescriptor {

    public MethodDescriptor(String ejbName, String methodName){
        this.ejbName = ejbName;
        this.methodName = methodName;
        this.params = new ArrayList();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEjbName() {
        return ejbName;
    }

    public void setEjbName(String ejbName) {
        this.ejbName = ejbName;
    }

    public String getMethodIntf() {
        return methodIntf;
    }

    public void setMethodIntf(String methodIntf) {
        this.methodIntf = methodIntf;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public ArrayList getParams(){
        return params;
    }

    public void setParams(ArrayList params){
        this.params = params;
    }

    /**
     * Three slots: interface, method name, and a Boolean that is always false here.
     */
    public Object[] toArray(){
        Object[] arr = new Object[3];
        arr[0] = methodIntf;
        arr[1] = methodName;
        arr[2] = new Boolean(false);
        return arr;
    }

    public String toString(){
        return "(" + ejbName + ", " + methodIntf + ", " + methodName + ")";
    }

    /**
     * Method signature parameter string.
     * E.g : testMethod(intf1,intf2)
     * @return String of method.
     */
    public String methodString(){
        // The wildcard stands for all methods and comes back without parentheses. Otherwise each
        // param is cast to String and joined by commas: name "find" with params "int","String"
        // gives "find(int,String)", and an empty list gives "find()".
        if (methodName.equals("*")){
            return methodName;
        }
        String stringOfMethod = methodName;
        stringOfMethod += '(';
        for (int i=0;i < params.size() ;i++ ){
            stringOfMethod += (String)params.get(i);
            if (i < params.size() - 1){
                stringOfMethod += ",";
            }
        }
        stringOfMethod += ')';
        return stringOfMethod;
    }

    /**
     * The interface match ignores case, but the name and each parameter must match exactly and in
     * order. A different parameter count returns false before any element is compared.
     */
    public boolean equals(String opMethodName, String opMethodIntf, String[] opParams){
        if (!getMethodIntf().equalsIgnoreCase(opMethodIntf))
            return false;
        if (!getMethodName().equals(opMethodName))
            return false;
        if (getParams().size() != opParams.length)
            return false;
        for (int i=0; i < opParams.length; i++){
            if (! getParams().get(i).equals(opParams[i])){
                return false;
            }
        }
        return true;
    }

    public boolean equals(String opMethodName, String opMethodIntf, ArrayList opParams){
        if (!getMethodIntf().equalsIgnoreCase(opMethodIntf))
            return false;
        if (!getMethodName().equals(opMethodName))
            return false;
        if (getParams().size() != opParams.size())
            return false;
        // List equality compares element by element in order, the same test as the loop in the
        // array overload.
        if (! getParams().equals(opParams)){
            return false;
        }
        return true;
    }

    public static String[] getMethodIntfType(){
        return METHOD_TYPE;
    }

    /**
     * getMethodIntfType returns this shared, non-final array as is, so changing one of its
     * elements changes it for every caller.
     */
    private static String[] METHOD_TYPE = {"Home","Remote"};
    private String description;
    private String ejbName;
    private String methodIntf = "Remote";
    private String methodName = "*";
    private ArrayList params;
}
