/*
 * Holds one approval-document search as fourteen values fixed by the constructor; there are no
 * setters, so changing a search means building a new SearchCondition.
 */
package com.mivavan.groupware.eda;

/**
 * Search of a user's approval documents. Each flag says whether its term is used; andSearch joins
 * the used terms with AND, else with OR. owner is the searching user as "name(id)".
 */
public class SearchCondition {

    private String listID;
    private String docID;
    /**
     * startDay and endDay bound the date term, which dayFlag turns on; the class does not check
     * their order or format.
     */
    private String startDay;
    private String endDay;
    private String initPerson;
    private String title;
    private String comment;
    private boolean docIDFlag;
    private boolean dayFlag;
    private boolean personFlag;
    private boolean titleFlag;
    private boolean commFlag;
    private boolean andSearch;
    private String owner;

    /**
     * Arguments are positional and most are String or boolean, so swapping two of the same type,
     * such as startDay and endDay or titleFlag and commFlag, still compiles; nothing checks that a
     * flagged term is non-null.
     */
    public SearchCondition(String listID, String docID, String startDay, String endDay, String initPerson, String title, String comment, boolean docIDFlag, boolean dayFlag, boolean personFlag, boolean titleFlag, boolean commFlag, boolean andSearch, String owner) {
        this.listID = listID;
        this.docID = docID;
        this.startDay = startDay;
        this.endDay = endDay;
        this.initPerson = initPerson;
        this.title = title;
        this.comment = comment;
        this.docIDFlag = docIDFlag;
        this.dayFlag = dayFlag;
        this.personFlag = personFlag;
        this.titleFlag = titleFlag;
        this.commFlag = commFlag;
        this.andSearch = andSearch;
        this.owner = owner;
    }

    /**
     * Getters keep the field names after a lowercase get, as in getlistID, so callers must use
     * these exact names.
     */
    public String getlistID() {
        return listID;
    }

    public String getdocID() {
        return docID;
    }

    public String getstartDay() {
        return startDay;
    }

    public String getendDay() {
        return endDay;
    }

    public String getinitPerson() {
        return initPerson;
    }

    public String gettitle() {
        return title;
    }

    public String getcomment() {
        return comment;
    }

    public boolean getdocIDFlag() {
        return docIDFlag;
    }

    public boolean getdayFlag() {
        return dayFlag;
    }

    public boolean getpersonFlag() {
        return personFlag;
    }

    public boolean gettitleFlag() {
        return titleFlag;
    }

    public boolean getcommFlag() {
        return commFlag;
    }

    public boolean getandSearch() {
        return andSearch;
    }

    public String getowner() {
        return owner;
    }
}
