/*
 * Storage contract behind BBSController, with one method per controller operation plus init.
 * BBSController calls init once, when it is first created, and then hands each request here with
 * the same arguments.
 */
package com.mivavan.groupware.bbs;

/**
 * 2. Class 종류 : Interface Class 
 */

public interface BBSDBManagerInterface{
    public void init();

	public Item[] listItem(String bbsName, OptionProperty property);

    public Item[] searchItems(String bbsName, SearchProperty sproperty, OptionProperty oproperty);

	/**
	 * fromlist arrives from BBSController.readItem, where the same argument is named increase.
	 */
	public Item   readItem(String userID, String bbsName, int itemNumber, boolean fromlist);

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

	/**
	 * Tree results are plain nested String arrays: three levels for boards, two for clubs, and a
	 * flat list from getClub.
	 */
	public String[][][] getBBStree();
	public BBSResultStatus checkBBS(String bbsName);
	public String[][] getClubTree();
    public BBSResultStatus clubInsert(String clubName, String userName);
    public BBSResultStatus clubDelete(String clubName, String userName);
    public String[] getClub(String userName);
}
