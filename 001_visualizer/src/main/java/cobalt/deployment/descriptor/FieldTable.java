/*
 * Stores container-managed fields in a Hashtable keyed by name, together with an ArrayList of the
 * same names. Every put and remove updates both, so getFieldNames lists the fields in the order
 * they were first added. It also stores a table name and a database resource name.
 */
package cobalt.deployment.descriptor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**

	FieldTable keeps the fieldnames and their descriptions as pairs.

**/

public class FieldTable {

    public FieldTable () {
	fields = new Hashtable();
    }

		public String getDbResourceName() {
				return dbResourceName;
		}
		
		public void setDbResourceName(String s) {
				dbResourceName=s;
		}

		public String getTableName() {
				return tableName;
		}
		
		public void setTableName(String tn) {
				tableName=tn;
		}
		
		public ArrayList getFieldNames() {
				return fieldNames;
		}
		
    public Hashtable getFields(){
			return fields;
    }

    /**
     * Replaces only the map; fieldNames is not rebuilt, so the two can list different names
     * afterwards.
     */
    public void setFields(Hashtable aFields){
			fields = aFields;
    }

    public Enumeration getFieldElements(){
			return fields.elements();
    }

    public void putField(String identifier, Field description){
			// Putting an existing name replaces its Field but keeps the name's place in the list;
			// a null name or Field makes Hashtable throw NullPointerException.
			if(!fieldNames.contains(identifier)) fieldNames.add(identifier);
			fields.put(identifier, description);
    }

    public void putField(Field description){
			// The key is the field's name at the time it is put.
			if(!fieldNames.contains(description.getName())) fieldNames.add(description.getName());
			fields.put(description.getName(), description);
    }

    public void putField(String identifier, String description){
			if(!fieldNames.contains(identifier)) fieldNames.add(identifier);
			fields.put(identifier, new Field(identifier, description));
    }

    public Field getField(String identifier) {
			return (Field) fields.get(identifier);
    }

    public void removeField(String identifier) {
			// Names that are not present leave both the list and the map unchanged.
			fieldNames.remove(identifier);
			fields.remove(identifier);
    }

    public void removeField(Field description) {
			fieldNames.remove(description.getName());
			fields.remove(description.getName());
    }

    public boolean isEmpty() {
			// Checks only the map, not fieldNames.
			return fields.isEmpty();
		}

    private String dbResourceName;
    private String tableName;
    private Hashtable fields;
    private ArrayList fieldNames = new ArrayList(); //keeps insertion order of the field names
}
