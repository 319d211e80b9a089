/*
 * Adds entity-bean data to the WebSphere bean wrapper: a primary key, an editable copy of the
 * container-managed field names taken when the wrapper is built, and a reentrant flag that
 * defaults to false.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;

import java.util.ArrayList;

/**
 * This object contains WebSphere specific information for an entity bean.
 * It extends the Websphere30EjbDescriptor, and add the Entity specific
 * properties to it.
 *
 */
public class Websphere30EntityEjbDescriptor extends Websphere30EjbDescriptor {

	private String primaryKey;
	private boolean reentrant;
	private ArrayList cmp;

	public Websphere30EntityEjbDescriptor(EjbDescriptor desc)
	{
		super(desc);
		EntityEjbDescriptor entityDesc = (EntityEjbDescriptor)desc;
		primaryKey = entityDesc.getPrimaryKeyClassName();
		// Falls back to the primary key field name when no primary key class name is set.
		if(primaryKey == null) {
			primaryKey = ((EntityEjbDescriptor)getDescriptor()).getPrimaryKeyField();
		}
		cmp = new ArrayList();
		// Copied into a new list, so add and remove don't change the descriptor's own collection.
		cmp.addAll(entityDesc.getAllContainerManagedFieldNames());
	}


	public String getPrimaryKey() {
		return primaryKey;
	}

	public boolean getReentrant() {
		return reentrant;
	}

	public String getReentrantValue()
	{
		// Gives null rather than "false" when the bean is not reentrant.
		return reentrant ? "true": null;
	}


	public void setReentrant(boolean b) {
		reentrant = b;
	}

	public ArrayList getCmpFieldNameList() {
		// Read from the descriptor on every call, unlike the cmp copy.
		return ((EntityEjbDescriptor)getDescriptor()).getFields().getFieldNames();
	}


	public ArrayList getCmp()
	{
		return cmp;
	}

	public void setCmp(ArrayList l) {
		cmp = l;
	}

	public void add(Object o) {
		cmp.add(o);
	}

	public void remove(Object o) {
		cmp.remove(o);
	}


}
