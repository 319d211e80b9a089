/*
 * Links a document to a person under a list ID, and names the boxes as string constants.
 */
package com.mivavan.groupware.eda;

public class Lists {

    private String listID;
    private String docID;
    private String personID;
    /**
     * Comparisons see the string values, not the constant names; for example, INGBOX holds
     * "ApprovalingBox".
     */
    static final public String COMPLETEBOX = "CompleteBox";
    static final public String INGBOX = "ApprovalingBox";
    static final public String REJECTBOX = "RejectBox";
    static final public String SUBMITBOX = "SubmitBox";
    static final public String INFORMBOX = "InformBox";
    static final public String ABORTBOX = "AbortBox";
    static final public String PUBLICBOX = "PublicBox";
    // 개인문서함 특수 리스트 아이디
    public static final String PUBLICUSER = "PublicUser";

    public Lists() {
    }

    /**
     * Stores the three values as given, with no check against the box constants.
     */
    public Lists(String listID, String docID, String personID) {
        this.listID = listID;
        this.docID = docID;
        this.personID = personID;
    }

    public String getdocID() {
        return this.docID;
    }

    public String getlistID() {
        return this.listID;
    }

    public String getpersonID() {
        return this.personID;
    }

    public void setdocID(String docID) {
        this.docID = docID;
    }

    public void setlistID(String listID) {
        this.listID = listID;
    }

    public void setpersonID(String personID) {
        this.personID = personID;
    }
}
