/*
 * Extends the bean descriptor with a primary key class and field, a reentrancy flag and a
 * FieldTable of container-managed fields. The field operations hand off to that table, and isCmp
 * is true whenever the table holds at least one field.
 */
package cobalt.deployment.descriptor;

import java.util.ArrayList;

public class EntityEjbDescriptor extends EjbDescriptor {  
	
	private String primaryKeyClassName;

	public static final String CONTAINER_MANAGED="Container";
	public static final String BEAN_MANAGED="Bean";
	
	private boolean reentrant=false;
	private FieldTable fields = new FieldTable();
	private String primaryKeyField;
	
	public String getPrimaryKeyClassName() {
		return primaryKeyClassName;
	}

	public void setPrimaryKeyClassName(String s) {
		primaryKeyClassName = s;
	}


		
	//FieldTable Operations
	public void putContainerManagedField(String fieldname, String description) {
		fields.putField(fieldname,description);
	}
	
	public void putContainerManagedField(Field field) {
		fields.putField(field);
	}
	
	public void removeContainerManagedField(String fieldname) {
		fields.removeField(fieldname);
	}
	
	public ArrayList getAllContainerManagedFieldNames() {
		return fields.getFieldNames();
	}

	public Object getContainerManagedFieldDescription(String fieldname) {
		// An unknown field name makes getField return null, so this throws NullPointerException.
		return fields.getField(fieldname).getDescription();
	}
	
	//Re-entrant
	public boolean isReentrant() {
		return reentrant;
	}

	public void setReentrant(boolean reentrant) {
		this.reentrant=reentrant;
	}
	
	public String reentrantString() {
		// Gives the capitalized strings "True" or "False".
		return reentrant?"True":"False";
	}

	//FieldTable
	public FieldTable getFields() {
		return fields;
	}

	public void setFields(FieldTable fields) {
		this.fields = fields;
	}

	public String getPrimaryKeyField() {
		return primaryKeyField;
	}
	
	public void setPrimaryKeyField(String primaryKeyField) {
		this.primaryKeyField = primaryKeyField;
	}
	
		//container-managed when any fields are mapped
	public boolean isCmp(){
		return !(fields.isEmpty());
	}
}
