/*
 * Holds one EJB reference entry: name, type, home and remote interfaces, ejb link, description and
 * JNDI name. The string fields start as "" except jndiName, which starts null. The copy
 * constructor, toArray and toString cover every field except jndiName.
 */
package cobalt.deployment.descriptor;

import cobalt.deployment.util.CommonUtil;

public class EjbReferenceDescriptor {

    public EjbReferenceDescriptor() {
    }

    /**
     * Copies every field except jndiName, which stays null in the copy.
     */
    public EjbReferenceDescriptor(EjbReferenceDescriptor d) {
	this.name = d.name;
	this.type = d.type;
	this.homeClass = d.homeClass;
	this.remoteClass = d.remoteClass;
	this.ejbLink = d.ejbLink;
	this.description=d.description;
    }

    public EjbReferenceDescriptor(String aHome, String aRemote) {
	this.homeClass = aHome;
	this.remoteClass = aRemote;
	//trim remote class to get name
	name = CommonUtil.getClassName(aRemote);
    }

    public EjbReferenceDescriptor(String aName, String aType,
			String aHome, String aRemote, String anEjbLink) {
	this(aName, aType, aHome, aRemote, anEjbLink, null);
    }

    public EjbReferenceDescriptor(String aName, String aType,
	    String aHome, String aRemote, String anEjbLink, String aDescription) {

	this.name = aName;
	// A null type becomes "Session", the first available type, but a non-null type is stored as
	// given without the check that setType applies.
	this.type = (aType == null) ? availableTypes[0] : aType;
	this.homeClass = aHome;
	this.remoteClass = aRemote;
	this.ejbLink = anEjbLink;
	this.description = aDescription;
    }
    
    public String getDescription() { 
    	return description;
    }
    
    public void setDescription(String desc) {
    	description = desc;
    }

    public String getName() {
	return name;
    }

    public void setName(String aName) {
	this.name = aName;
    }

    public String getType() {
	return type;
    }

    /**
     * Any value other than "Session" or "Entity" is stored as "Session"; null throws
     * NullPointerException.
     */
    public void setType(String aType) {
	/* ensure valid value is set */
	if(aType.equals(availableTypes[0])
		|| aType.equals(availableTypes[1]))
	    this.type = aType;
	else
	    this.type = "Session";
    }

    public String getHomeInterface() {
	return homeClass;
    }

    public void setHomeInterface(String aHome) {
	this.homeClass = aHome;
    }

    public String getRemoteInterface() {
	return remoteClass;
    }

    public void setRemoteInterface(String aRemote) {
	this.remoteClass = aRemote;
    }

    public String getEjbLink() {
	return ejbLink;
    }

    public void setEjbLink(String aEjbLink) {
	this.ejbLink = aEjbLink;
    }
    
    public String getJndiName(){
    	return jndiName;
    }
    
    public void setJndiName(String s) {
    	this.jndiName = s;
    }

    public String[] toArray() {
	// The order matches the six-argument constructor's parameters.
	return new String[]{name, type, homeClass, remoteClass, ejbLink, description};
    }


    public String toString() {
	return new StringBuffer().append("(").append(name).append(",").append(type)
		.append(",").append(homeClass).append(",").append(remoteClass).append(",")
		.append(ejbLink).append(",").append(description).append(")").toString();
    }

    public static String[] getAvailableTypes() {
    	// Returns the shared array itself, so changing its elements changes the accepted types.
    	return availableTypes;
        }
    
    
    private String description = "";
    private String name = "";
    private String type = "Session";
    private String homeClass = "";
    private String remoteClass = "";	
    private String ejbLink = "";

    private String jndiName;

    static final String[] availableTypes = {"Session", "Entity"};
}
