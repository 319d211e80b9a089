/*
 * Keeps a TreePanel's selectedFile in step with a JList selection and enables the given menu item
 * only when TreePanel.isServlet accepts the chosen name. Any exception while reading the
 * selection, such as an empty selection making getSelectedValue return null, disables the item and
 * leaves selectedFile as it was.
 */
package ui;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FileSelectionListener implements ListSelectionListener {
    private final JMenuItem menuItem;
    private final TreePanel treePanel;
        
    FileSelectionListener(TreePanel treePanel,JMenuItem menuItem) {
        this.treePanel = treePanel;
        this.menuItem = menuItem;
    }

    public void valueChanged(ListSelectionEvent e) {
    	try{
    		JList fList = ( JList)e.getSource();
    		treePanel.selectedFile = fList.getSelectedValue().toString();
    	}
 		catch(Exception ex){
 			ex.printStackTrace();
 			menuItem.setEnabled(false);
 			return;
 		}
 		
 		// Only reached when selectedFile was updated from the current selection.
 		if(treePanel.isServlet(treePanel.selectedFile)) menuItem.setEnabled(true);
 		else menuItem.setEnabled(false);

    }   
    
}
