/*
 * Wraps a generic EJB bundle descriptor with WebSphere 3.0 data, and organize() turns each bean
 * into a session or entity wrapper held in ejbs, both at construction and whenever the bundle
 * descriptor is replaced. The deployable path needs the application descriptor, so
 * setAppDescriptor must come before getDeployableFileName, archive or archiveToJar. archive builds
 * the bundle's XML node and then copies the source jar into the deployable file, skipping META-INF
 * entries, while writeDD writes the XML text of a fresh node to a given file.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Websphere30EjbBundleNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.Websphere30XmlUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

/**
 * This object contains Websphere specific information for an EJB bundle.
 *
 */
public class Websphere30EjbBundleDescriptor {

	private EjbBundleDescriptor descriptor;
	private Vector ejbs;
	private String description;
    private Websphere30ApplicationDescriptor appDescriptor;

	public Websphere30EjbBundleDescriptor(EjbBundleDescriptor descriptor)
	{
		this.descriptor = descriptor;
		this.ejbs = new Vector();
		organize();
	}

	public EjbBundleDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(EjbBundleDescriptor descriptor) {
		this.descriptor = descriptor;
		// Rebuilds ejbs from the new descriptor, so WebSphere settings made on the previous
		// wrappers are dropped.
		organize();
	}

	public Vector getEjbs() {
		return ejbs;
	}

	/**
	 * The given vector becomes the live list, so a later setDescriptor clears and refills that
	 * same vector.
	 */
	public void setEjbs(Vector vector) {
		ejbs = vector;
	}

	void organize()
	{
		// Cleared first so that calling organize again doesn't duplicate wrappers.
		ejbs.clear();
		Vector v = descriptor.getEjbDescriptorValues();
		// This local shadows the field, so inside the loop descriptor means the current bean, not
		// the bundle.
		EjbDescriptor descriptor;
		for(int i=0;i<v.size();i++) {
			descriptor = (EjbDescriptor)v.elementAt(i);
			// Only the exact string "Session" selects the session wrapper, and every other type
			// gets the entity wrapper.
			if(descriptor.getEjbType().equals("Session")) {
				ejbs.addElement(new Websphere30SessionEjbDescriptor(descriptor));
			} else {
				ejbs.addElement(new Websphere30EntityEjbDescriptor(descriptor));
			}
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}



	public String getName()
	{
		return descriptor.getName();
	}


     public Websphere30ApplicationDescriptor getAppDescriptor() {
          return appDescriptor;
     }

     public void setAppDescriptor(Websphere30ApplicationDescriptor appDescriptor) {
          this.appDescriptor = appDescriptor;
     }

    public String getDeployableFileName()
    {
        // A separator is added only if the directory lacks a trailing one: with separator "/" and
        // prefix "x_", both "/out" and "/out/" give "/out/x_" followed by the name
        // CommonUtil.getFileName yields for the source path.
        return appDescriptor.getDeployableDirectory()+
            ( appDescriptor.getDeployableDirectory().endsWith( CommonUtil.getDirSep() ) ? "" : CommonUtil.getDirSep() ) +
            appDescriptor.getDeployablePrefix() +
            CommonUtil.getFileName( descriptor.getFileName() );
    }

    public ElementNode getDocument()
    {
        return Websphere30XmlUtil.getNewWebsphereEjbBundleNode(this);
    }

     /**
      * Archive this EJB Bundle Descriptor into a JAR file. Examine
      * all the entries in the input jar file and copy them to the new archive
      * file. Exclude the META-INF directory.
      */
     public void archive() {
          Websphere30EjbBundleNode ejbBundleNode = (Websphere30EjbBundleNode)getDocument();
          archiveToJar( ejbBundleNode );
     }

    public void archiveToJar(Websphere30EjbBundleNode node) {

        JarOutputStream jarOut = null;
        FileInputStream fis = null;
        JarInputStream jis = null;

        try {

            File inputFile = new File( getDescriptor().getFileName() );
            fis = new FileInputStream( inputFile );

            jis = new JarInputStream( fis );

            jarOut = ArchiveEntry.getJarOutput(new File(getDeployableFileName()));

            ZipEntry entry;
            while( ( entry = jis.getNextJarEntry()) != null ) {
                // Upper-casing makes the skip case-insensitive, so "meta-inf/..." entries are
                // dropped too, as is any name that merely starts with those letters.
                if( entry.getName().toUpperCase().startsWith("META-INF") ) {
                    continue;
                }
                jarOut.putNextEntry( entry );

                byte[] data = new byte[1024];
                int status = 0;
                // read returns -1 at the end of the current entry, which ends the copy of that
                // entry before the next getNextJarEntry call.
                while( ( status = jis.read( data ) ) >= 0 ) {
                    jarOut.write( data, 0, status );
                }
            }
        }catch(Exception ex) {
            // Failures are printed and rethrown unchecked, and the output jar may be
            // partial.
            ex.printStackTrace();
            throw new RuntimeException( ex );
        }
        finally {

            // Each close has its own try, so a null stream left by a failed open, or a close that
            // throws, doesn't stop the others from closing.
            try {
                jis.close();
            }
            catch( Exception ex ) {
            }
            try {
                fis.close();
            }
            catch( Exception ex ) {
            }
            try {
                jarOut.flush();
                jarOut.close();
            }
            catch( Exception ex ) {
            }
        }
    }

     /**
	 * Write the deployment descriptor of this bundle to a file.
	 * @param fileName, the file in which DD is written
	 * @return true if writing failed, false otherwise
	 */
	public boolean writeDD(String fileName)
	{
		BufferedWriter out = null;
		try {
			out = new BufferedWriter( new FileWriter( fileName ) );
			out.write( getDocument().getXmlString() );
			out.flush();
			out.close();
		}
		catch(Exception e){
			// Here true signals failure and false success, as the method's comment states.
			return true;
		}
		finally {
			try {
				if( out != null ) {
					out.close();
				}
			}
			catch( Exception ex ) {
			}
		}
		return false;
	}


}
