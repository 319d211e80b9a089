/*
 * Checked exception with optional message, thrown for name conflicts.
 */
package extractor.classToEjb.classToEntity;

public class NameConflictException extends Exception {

    public NameConflictException(){
	super();
    }

    public NameConflictException(String msg){
    	super(msg);
    }
}
