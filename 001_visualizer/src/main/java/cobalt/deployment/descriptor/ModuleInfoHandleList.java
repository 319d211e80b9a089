/*
 * Keeps an ordered list of module handles and skips duplicates as judged by contains. ModuleInfo
 * does not override equals, so two distinct ModuleInfo objects with the same name are both kept.
 */
package cobalt.deployment.descriptor;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @see cobalt.deployment.descriptor.ModuleInfoHandle
 * @see cobalt.deployment.descriptor.ModuleInfo
 *
 * @see cobalt.deployment.descriptor.EjbBundleDescriptor
 * @see cobalt.deployment.descriptor.FilesDescriptor
 * @see cobalt.deployment.descriptor.MethodDescriptor
 *
 * @see cobalt.deployment.descriptor.dist.BasicDescriptorIF
 *
 */
public class ModuleInfoHandleList {

    public ModuleInfoHandleList() {
        handleList = new ArrayList();
    }

    public void add(ModuleInfoHandle obj){
        if (!handleList.contains(obj)){
            handleList.add(obj);
        }
    }

    public void remove(ModuleInfoHandle obj){
        handleList.remove(obj);
    }

    public Iterator iterator(){
        return handleList.iterator();
    }

    public int size(){
        return handleList.size();
    }

    /**
     * An empty list gives null, but an out-of-range index on a non-empty list throws
     * IndexOutOfBoundsException.
     */
    public ModuleInfoHandle get(int index){
        if (handleList.size() == 0) return null;
        return (ModuleInfoHandle) handleList.get(index);
    }

    private ArrayList handleList;
}
