/*
 * Builds an EJB module in memory (a session bean "counter" with an env entry, EJB, security-role
 * and resource references and a method permission, plus an entity bean "cmp"), writes its
 * ejb-jar.xml to a temporary file and reads that file into a fresh EjbBundleDescriptor to check
 * each value comes back. The second test serialises application.xml and application-client.xml and
 * checks their elements by parsing. The parse and text helpers write a string to the temporary
 * folder, parse it through XmlUtil and return the text of the first element with a given tag.
 */
package cobalt.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.MethodPermission;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.SecurityRoleReferenceDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each standard descriptor the tool writes (ejb-jar.xml, application.xml,
 * application-client.xml) is serialised and read back: ejb-jar.xml with the tool's own reader,
 * the other two (for which the tool has no reader) by parsing.
 */
class DescriptorXmlRoundTripTest {

    /**
     * JUnit supplies a new folder for each test; the jar names, descriptors and parsed files all
     * resolve inside it.
     */
    @TempDir
    Path tmp;

    @Test
    void ejbJarXmlReadsBackWhatWasWritten() throws Exception {
        ModuleInfo module = new ModuleInfo();
        module.setName("counter");
        module.setEjbFileName(tmp.resolve("counter.jar").toString());
        // The class paths are relative to the working directory, so the compiled testejb classes
        // must already sit under target/test-classes.
        module.addClassFile("target/test-classes/testejb/Counter.class", "target/test-classes/");
        module.addClassFile("target/test-classes/testejb/CounterHome.class", "target/test-classes/");
        EjbDescriptor counter = new SessionEjbDescriptor();
        counter.setEjbName("counter");
        counter.setBeanClass("testejb.CounterBean");
        counter.setHomeInterface("testejb.CounterHome");
        counter.setRemoteInterface("testejb.Counter");
        module.addEjbDescriptor(counter);
        EnvEntry env = new EnvEntry();
        env.setName("maxCount");
        env.setType("java.lang.Integer");
        env.setValue("10");
        counter.addEnv(env);
        counter.addEjbReference(new EjbReferenceDescriptor("ejb/Board", "Entity", "board.BoardHome", "board.Board", "cmp"));
        counter.addSecurityRole(new SecurityRoleReferenceDescriptor("user", "member", "who may count"));
        counter.addResource(new ResourceReferenceDescriptor("jdbc/etri", "javax.sql.DataSource"));
        // The helper's method descriptor for "add" carries the parameter types int and String,
        // which the read-back check at the end expects.
        MethodDescriptor add = DeploymentPackagingTest.remoteMethod(counter, "add");
        counter.addPermission("member", add);
        EntityEjbDescriptor board = new EntityEjbDescriptor();
        board.setEjbName("cmp");
        board.setPrimaryKeyClassName("java.lang.Integer");
        board.putContainerManagedField("bnum", "number");
        module.addEjbDescriptor(board, false);
        EjbBundleDescriptor bundle = module.getEjbs();
        bundle.addRole("member", "a board member");
        bundle.setClientJar("counter-client.jar");

        File dd = tmp.resolve("ejb-jar.xml").toFile();
        // The XML goes to a file because setEjbBundleDescriptor takes a path, not a string.
        Files.writeString(dd.toPath(), bundle.getXmlDocument().getXmlString());
        EjbBundleDescriptor read = new EjbBundleDescriptor();
        // The reader is given the writer's contents before the descriptor path is set.
        read.setContents(bundle.getContents());
        read.setEjbBundleDescriptor(dd.getPath());

        EjbDescriptor c = read.getEjbDescriptor("counter");
        // The collections are raw, hence the casts; one entry of each kind was added, so only the
        // first is checked.
        EnvEntry e = (EnvEntry) c.getEnvs().iterator().next();
        assertEquals("maxCount java.lang.Integer 10", e.getName() + " " + e.getType() + " " + e.getValue());
        // The expected text lists the five constructor arguments in order, followed by an empty
        // sixth field.
        assertEquals("(ejb/Board,Entity,board.BoardHome,board.Board,cmp,)", c.getEjbReference("ejb/Board").toString());
        // The text orders name, description, then link ("member"), which is not the constructor's
        // argument order.
        assertEquals("(user,who may count,member)", c.getSecurityRoles().iterator().next().toString());
        ResourceReferenceDescriptor r = (ResourceReferenceDescriptor) c.getResources().iterator().next();
        assertEquals("jdbc/etri javax.sql.DataSource", r.getName() + " " + r.getType());
        MethodDescriptor permitted = (MethodDescriptor) ((MethodPermission) c.getMethodPermIterator().next()).getMethods().iterator().next();
        assertEquals("add [int, java.lang.String]", permitted.getMethodName() + " " + permitted.getParams());
        // Bundle-level roles come back as a map from role name to description.
        assertEquals("a board member", read.getSecurityRoles().get("member"));
        assertEquals("counter-client.jar", read.getClientJar());
        EntityEjbDescriptor b = (EntityEjbDescriptor) read.getEjbDescriptor("cmp");
        // Joins key class, field-name list and the description of "bnum", so one assertion covers
        // all three.
        assertEquals("java.lang.Integer [bnum] number", b.getPrimaryKeyClassName() + " " + b.getAllContainerManagedFieldNames() + " " + b.getContainerManagedFieldDescription("bnum"));
    }

    @Test
    void applicationAndClientXmlHoldTheirModulesAndEntries() throws Exception {
        ModuleInfo module = new ModuleInfo();
        module.setName("board");
        module.setEjbFileName(tmp.resolve("board.jar").toString());
        // An unnamed session bean is enough to give the application an EJB module.
        module.addEjbDescriptor(new SessionEjbDescriptor(), false);
        ApplicationClientDescriptor client = new ApplicationClientDescriptor();
        EnvEntry env = new EnvEntry();
        env.setName("title");
        env.setValue("Board");
        // No type is set here, yet java.lang.String is expected in the client XML, so the writer
        // supplies that type when none is given.
        client.getEnvs().add(env);
        client.setFileName(tmp.resolve("client1.jar").toString());
        module.getApplication().addClientDescriptor(client);

        Document app = parse("application.xml", module.getApplication().getXmlDocument().getXmlString());
        // The module element holds only the jar's file name, not the temporary path.
        assertEquals("board.jar", text(app, "ejb"));
        assertEquals("client1.jar", text(app, "java"));
        Document cl = parse("application-client.xml", client.getXmlDocument().getXmlString());
        // The display name is the client's file name without ".jar": client1.jar gives client1.
        assertEquals("client1", text(cl, "display-name"));
        assertEquals("title java.lang.String Board", text(cl, "env-entry-name") + " " + text(cl, "env-entry-type") + " " + text(cl, "env-entry-value"));
    }

    /**
     * XmlUtil.getDocument takes a URI string, so the XML is first written to a file.
     */
    Document parse(String name, String xml) throws Exception {
        File f = tmp.resolve(name).toFile();
        Files.writeString(f.toPath(), xml);
        return XmlUtil.getDocument(f.toURI().toString());
    }

    static String text(Document doc, String tag) {
        return XmlUtil.getNodeTextValue((Element) doc.getElementsByTagName(tag).item(0));
    }
}
