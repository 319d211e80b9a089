/*
 * Operations the bulletin board controller offers: post listing, search, read and edit, per-user
 * options, and admin work on boards and clubs. BBSController implements each one by forwarding to
 * the BBSDBManagerInterface method of the same name.
 */
package com.mivavan.groupware.bbs;

/**
 * 2. Class 종류 : Interface Class 
 */

public interface BBSControllerInterface{

	public Item[] listItem(String bbsName, OptionProperty property);
    public Item[] searchItems(String bbsName, SearchProperty sproperty, OptionProperty oproperty);
    /**
     * readItem takes the user ID along with the board and item number; BBSController passes
     * fromlist on unchanged.
     */
    public Item   readItem(String userID, String bbsName, int itemNumber, boolean fromlist);
    
    /**
     * Unlike the other item calls, this one names no board, only the user and the item number.
     */
    public BBSResultStatus checkDocumentOpen(String userID, int itemNumber);
	public BBSResultStatus addItem(Item item);
	public BBSResultStatus modifyItem(String bbsName, Item item, int itemNumber);
    public BBSResultStatus deleteItem(String bbsName, int itemNumber);
	public BBSResultStatus setPersonalOption(String userID, OptionProperty property);
	public OptionProperty getPersonalOption(String userID);

	/* Admin functions */
	public BBSResultStatus createBBS(String department, String team, String bbsName);
	public BBSResultStatus deleteBBS(String bbsName);
	public BBSResultStatus renameBBS(String oldbbsName, String newbbsName);

    public String[][][] getBBStree();
    public BBSResultStatus checkBBS(String bbsName);
    public String[][] getClubTree();
    public BBSResultStatus clubInsert(String clubName, String userName);
    public BBSResultStatus clubDelete(String clubName, String userName);
    public String[] getClub(String userName);

}
