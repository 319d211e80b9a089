/*
 * Extends the EJB descriptor with a session type string that defaults to Stateless.
 */
package cobalt.deployment.descriptor;

public class SessionEjbDescriptor extends cobalt.deployment.descriptor.EjbDescriptor{

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    private String sessionType = STATELESS;
    public static final String STATELESS = "Stateless";
    public static final String STATEFUL = "Stateful";
}
