/*
 * Bulletin board front end: one shared controller forwards every call, with its arguments
 * unchanged, to the database manager given to the first init call, and returns that manager's
 * result as is. Post calls cover listing, search, reading, editing and personal options. Admin
 * calls cover boards and clubs. init must run before any other method, since bbsDBManager is null
 * until then.
 */
package com.mivavan.groupware.bbs;

/**
 * 2. Class 종류 : Controller Class 
 */

public class BBSController implements BBSControllerInterface {
	/**
	 * Both statics are set together on the first init and never changed afterwards.
	 */
	private static BBSController bbsController = null;
    private static BBSDBManagerInterface bbsDBManager;

    private BBSController(){
    }

    /**
     * A second call returns the existing controller and ignores its argument, so the manager
     * cannot be swapped; the manager's init runs before the controller is built.
     */
    public static BBSController init(BBSDBManagerInterface newbbsDBManager){
        if (bbsController == null) {
            bbsDBManager = newbbsDBManager;
            bbsDBManager.init();
            bbsController = new BBSController();
        }
        return bbsController;
    }

    public Item[] listItem(String bbsName, OptionProperty property){
        return bbsDBManager.listItem(bbsName, property);
    }

    public Item[] searchItems(String bbsName, SearchProperty sproperty, OptionProperty oproperty){
        return bbsDBManager.searchItems(bbsName, sproperty, oproperty);
    }

    /**
     * increase is passed on as the interface's fromlist flag; what it changes is up to the
     * manager.
     */
    public Item readItem(String userID, String bbsName, int itemNumber, boolean increase){
        return bbsDBManager.readItem(userID, bbsName, itemNumber, increase);
    }

    public BBSResultStatus checkDocumentOpen(String userID, int itemNumber){
        return bbsDBManager.checkDocumentOpen(userID, itemNumber);
    }

    public BBSResultStatus addItem(Item item){
        return bbsDBManager.addItem(item);
    }

    public BBSResultStatus modifyItem(String bbsName, Item item, int itemNumber){
        return bbsDBManager.modifyItem(bbsName, item, itemNumber);
    }

    public BBSResultStatus deleteItem(String bbsName, int itemNumber){
        return bbsDBManager.deleteItem(bbsName, itemNumber);
    }

    public BBSResultStatus setPersonalOption(String userID, OptionProperty property){
        return bbsDBManager.setPersonalOption(userID, property);
    }

    public OptionProperty getPersonalOption(String userID){
        return bbsDBManager.getPersonalOption(userID);
    }

	/** bbsmanager program **/
	public BBSResultStatus createBBS(String department, String team, String bbsName){
		return bbsDBManager.createBBS(department, team, bbsName);
	}

	public BBSResultStatus deleteBBS(String bbsName){
		return bbsDBManager.deleteBBS(bbsName);
	}

    public BBSResultStatus renameBBS(String oldbbsName, String newbbsName){
        return bbsDBManager.renameBBS(oldbbsName, newbbsName);
    }

    /**
     * The nested arrays come back from the manager unchanged, so their shape and any null are the
     * manager's.
     */
    public String[][][] getBBStree() {
        return bbsDBManager.getBBStree();
    }

    public BBSResultStatus checkBBS(String bbsName) {
        return bbsDBManager.checkBBS(bbsName);
    }

    public String[][] getClubTree() {
        return bbsDBManager.getClubTree();
    }

    public BBSResultStatus clubInsert(String clubName, String userName) {
        return bbsDBManager.clubInsert(clubName, userName);
    }

    public BBSResultStatus clubDelete(String clubName, String userName) {
        return bbsDBManager.clubDelete(clubName, userName);
    }

    public String[] getClub(String userName) {
        return bbsDBManager.getClub(userName);
    }
}
