/*
 * Contract for a deployable descriptor that wraps an ApplicationDescriptor, derives its output
 * file name from a directory and a prefix, exposes its generated XML document and extra component
 * files, and writes the deployable through archive.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;

public interface BasicDescriptorIF {

    public void setDescriptor(ApplicationDescriptor descriptor);

    public String getName();

    public String getDeployableDirectory();

    public void setDeployableDirectory(String deployableDirectory);

    public String getDeployablePrefix();

    public void setDeployablePrefix(String deployablePrefix);

    public String getDeployableFileName();

    public void setType(int type);

    public int getType();

    public Object[] getComponents();

    public ElementNode getDocument();

    public void archive();

}
