/*
 * Collects a method's name, parameters and return type through setters that echo each value to
 * standard output, then joins them into one heading string.
 */
package extractor.extractMethod;

public class MethodExtractor {

	String methodName = null;
	String para[] = null;
	/**
	 * The loops run up to numOfpara, not para.length, so the count passed to setPara must not
	 * exceed the array's length.
	 */
	int numOfpara = 0;
	String returnValue = null;
	
	/**
	 * The method's heading from the values set: "returnValue methodName(para[0], ...)".
	 */
	public String makeMethod() {
		// With "void", "run", {"int a", "String b"} and a count of 2, this builds "void run(int a,
		// String b)", and any unset field prints as "null".
		String method = returnValue + " " + methodName + "(";
		for(int i = 0; i < numOfpara; i++)
			method += (i > 0 ? ", " : "") + para[i];
		return method + ")";
	}
	
	public void setMethodName(String name) {
		methodName = name;
		System.out.println("methodName = " + methodName);
	}
	public void setPara(String[] p, int num) {
		para = p;
		numOfpara = num;
		for(int i = 0; i < numOfpara; i++)
			System.out.println("para[" + i + "] = " + para[i]) ;
	}
	public void setReturnValue(String r) {
		returnValue = r;		
		System.out.println("returnValue = " + returnValue);
	}
	
	public String[] 	changeParameters(String parameter) {
		return null;
	}
	
	public Object 	changeReturnValue(String returnValue) {
		return null;
	}	
	
	public String 	changeMethodName() {
		return null;
	}	
	
	public static void main(String[] args) {
		MethodExtractor methodExtractor = new MethodExtractor();		
	}
	
}
