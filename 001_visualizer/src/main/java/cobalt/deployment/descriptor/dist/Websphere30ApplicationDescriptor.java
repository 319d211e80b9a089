/*
 * Wraps an ApplicationDescriptor for WebSphere deployment. setDescriptor wraps each EJB bundle in
 * a Websphere30EjbBundleDescriptor that points back here, and archive passes work to each bundle.
 * The type field chooses behaviour: for EAR and EJB JAR types the deployable name comes from the
 * first bundle, otherwise it is built from directory, prefix and the application file name.
 * archiveToJar copies a jar into a temporary file, putting each bundle's deployable archive in
 * place of entries whose names end that bundle's deployable name, then moves the temporary file
 * onto the original.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class Websphere30ApplicationDescriptor implements
		BasicDescriptorIF
{
	private ApplicationDescriptor descriptor;
	/**
	 * Read from EnvironmentManager when the object is created and used as is. Only
	 * setDeployableDirectory adds a trailing separator.
	 */
	private String deployableDirectory =
		EnvironmentManager.getDeployableDirectory();
	private String deployablePrefix = "DEPLOYABLE_";
	private Vector ejbBundles;
	/**
	 * Stays 0 until setType is called. getDeployableFileName and archive compare it against
	 * CommonUtil's type constants.
	 */
	private int type = 0;
	public Websphere30ApplicationDescriptor()
	{
		// With a null descriptor, ejbBundles stays null until setDescriptor is called.
		this(null);
	}
	public Websphere30ApplicationDescriptor(ApplicationDescriptor app)
	{
		if (app != null)
		{
			setDescriptor(app);
		}
	}
	public void setDescriptor(ApplicationDescriptor app)
	{
		this.descriptor = app;
		// A fresh Vector comes before organize because organize only appends. Reusing the old one
		// would keep the previous bundle wrappers.
		ejbBundles = new Vector();
		organize();
	}
	public ApplicationDescriptor getDescriptor()
	{
		return descriptor;
	}
	public Vector getEjbBundles()
	{
		return ejbBundles;
	}
	public void setEjbBundles(Vector value)
	{
		ejbBundles = value;
	}
	/**
	 * Bundle order follows the values() iteration of the application's bundle map.
	 * getDeployableFileName depends on which bundle comes first.
	 */
	void organize()
	{
		Iterator bundleIter =
			descriptor.getEjbBundleDescriptors().values().iterator();
		Websphere30EjbBundleDescriptor ejbBundle = null;
		while (bundleIter.hasNext())
		{
			ejbBundle =
				new Websphere30EjbBundleDescriptor(
					(EjbBundleDescriptor) bundleIter.next());
			ejbBundle.setAppDescriptor(this);
			ejbBundles.addElement(ejbBundle);
		}
	}
	public String getDeployableDirectory()
	{
		return deployableDirectory;
	}
	public void setDeployableDirectory(String dir)
	{
		deployableDirectory = dir;
		// When getDirSep returns "/", "/tmp/deploy" becomes "/tmp/deploy/", and a path already
		// ending in "/" is left alone.
		if (!deployableDirectory.endsWith(CommonUtil.getDirSep()))
		{
			deployableDirectory = deployableDirectory.concat(CommonUtil.getDirSep());
		}
	}
	public String getDeployablePrefix()
	{
		return deployablePrefix;
	}
	public void setDeployablePrefix(String deployablePrefix)
	{
		this.deployablePrefix = deployablePrefix;
	}
	public String getDeployableFileName()
	{
		// The EAR and EJB JAR branches both read the first bundle. With no bundles,
		// Vector.elementAt throws ArrayIndexOutOfBoundsException.
		if (type == CommonUtil.EAR)
		{
			//first element is either EJB bundle or WEB bundle 
			//module-name attribute in Deployable will be different.
			return ((Websphere30EjbBundleDescriptor) ejbBundles.elementAt(0))
				.getDeployableFileName();
		}
		else if (type == CommonUtil.EJB_JAR_11 || type == CommonUtil.EJB_JAR_20)
		{
			//first element is either EJB bundle or WEB bundle 
			//module-name attribute in Deployable will be different.
			return ((Websphere30EjbBundleDescriptor) ejbBundles.elementAt(0))
				.getDeployableFileName();
		}
		else
		{
			// With directory "/d/", prefix "DEPLOYABLE_" and a file name of "app.ear", the result
			// is "/d/DEPLOYABLE_app.ear".
			return deployableDirectory
				+ deployablePrefix
				+ CommonUtil.getFileName(descriptor.getFileName());
		}
	}
	public ElementNode getDocument()
	{
		// Always null.
		return null;
	}
	public void archive()
	{
		// Archives bundles only for EAR and EJB JAR types. Any other type does nothing.
		if (type == CommonUtil.EAR)
		{
			archiveEjbComponents();
		}
		else if (type == CommonUtil.EJB_JAR_11 || type == CommonUtil.EJB_JAR_20)
		{
			archiveEjbComponents();
		}
	}
	void archiveEjbComponents()
	{
		Websphere30EjbBundleDescriptor ejbBundleDesc = null;
		for (int i = 0; i < ejbBundles.size(); i++)
		{
			ejbBundleDesc = (Websphere30EjbBundleDescriptor) ejbBundles.elementAt(i);
			ejbBundleDesc.archive();
		}
	}
	/**
	 * Matches on a suffix, so entry "acct.jar" selects a bundle whose deployable name is
	 * "/d/DEPLOYABLE_acct.jar". The first match in bundle order wins, and null means no bundle
	 * matched.
	 */
	Websphere30EjbBundleDescriptor getEjbBundleDescriptor(
		String deployableFileName)
	{
		Websphere30EjbBundleDescriptor retval = null;
		Websphere30EjbBundleDescriptor temp = null;
		for (int i = 0; i < ejbBundles.size(); i++)
		{
			temp = (Websphere30EjbBundleDescriptor) ejbBundles.elementAt(i);
			if (temp.getDeployableFileName().endsWith(deployableFileName))
			{
				retval = temp;
				break;
			}
		}
		return retval;
	}
	public void archiveToJar(String fileName)
	{
		File fileName_f = null;
		File tempFile = null;
		JarOutputStream jos = null;
		FileInputStream fileInputStream = null;
		JarInputStream jarInputStream = null;
		Websphere30EjbBundleDescriptor ejbBundleDesc = null;
		try
		{
			fileName_f = new File(fileName);
			// Output goes to a temporary file, so the original jar is only read until the whole
			// copy succeeds.
			tempFile = CommonUtil.createTempFile(fileName);
			fileInputStream = new FileInputStream(fileName_f);
			jarInputStream = new JarInputStream(fileInputStream);
			jos = ArchiveEntry.getJarOutput(tempFile);
			// The manifest is written first. JarInputStream takes it from the input, so it does
			// not come back as an ordinary entry in the loop.
			ArchiveEntry.writeManifest(jos, jarInputStream.getManifest());
			ZipEntry entry;
			while (true)
			{
				// A null entry marks the end of the input jar.
				entry = jarInputStream.getNextJarEntry();
				if (entry == null)
					break;
				// bundle entries are replaced by their deployable archive
				ejbBundleDesc = getEjbBundleDescriptor(entry.getName());
				if (ejbBundleDesc != null)
				{
					// Passes the original entry name and the bundle's deployable file name to
					// ArchiveEntry. The next getNextJarEntry call skips the unread original bytes.
					ArchiveEntry.putJarEntry(
						jos,
						entry.getName(),
						ejbBundleDesc.getDeployableFileName());
					continue;
				}
				// Non-bundle entries are copied byte for byte until read returns -1.
				jos.putNextEntry(entry);
				byte buf[] = new byte[1024];
				int anz;
				while ((anz = jarInputStream.read(buf)) >= 0)
				{
					jos.write(buf, 0, anz);
				}
			}
		}
		catch (Exception re)
		{
			// Errors are only printed, and the delete and rename below are then skipped.
			re.printStackTrace();
			return;
		}
		finally
		{
			// Each close sits in its own try, so one failure, or a NullPointerException from a
			// stream that was never opened, does not skip the others.
			try
			{
				jarInputStream.close();
			}
			catch (Exception e)
			{
			}
			try
			{
				fileInputStream.close();
			}
			catch (Exception e)
			{
			}
			try
			{
				jos.flush();
				jos.close();
			}
			catch (Exception e)
			{
			}
		}
		// Only reached when copying succeeded. The original is deleted and the temporary file
		// takes its name.
		if (fileName_f.exists())
		{
			fileName_f.delete();
		}
		tempFile.renameTo(fileName_f);
	}
	public int getType()
	{
		return type;
    }
    public void setType(int type) {
        this.type = type;
    }
	public Object[] getComponents()
	{
		// Needs a descriptor and returns the names of all its EJB descriptors as an array.
		return (getDescriptor().getAllEjbDescriptorNames()).toArray();
    }

    /**
     * Delegates to the wrapped application, so it needs setDescriptor to have been called.
     */
    public String getName() {
        return descriptor.getName();
    }
}
