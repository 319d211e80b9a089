/*
 * Single shared entry point for the approval-document operations. Every method passes its
 * arguments unchanged to a static EDADBManagerInterface and returns its result or lets its
 * exception through. init must run first, because it stores the manager, calls the manager's init
 * and creates the instance; until then edbm is null and any call through it throws
 * NullPointerException.
 */
package com.mivavan.groupware.eda;

import java.util.Map;

public class EDAController implements EDAControllerInterface {
    /**
     * Both fields are static, so the manager chosen by the first successful init is shared by
     * every caller.
     */
    private static EDAController edaController = null;
    private static EDADBManagerInterface edbm = null;

    private EDAController() {
    }

    /**
     * Only the first call stores mgr and initialises it; later calls ignore their argument and
     * return the existing instance. The manager's init runs before the instance is created, so if
     * it throws, edaController stays null and the next init call tries again with its own
     * argument.
     */
    public static EDAController init(EDADBManagerInterface mgr) {
        if (edaController == null) {
            edbm = mgr;
            edbm.init();
            edaController = new EDAController();
        }
        return edaController;
    }

    /**
     * This method and the ones after it forward their arguments, in the same order, to the
     * matching method that has a DB suffix.
     */
    public EDAResultStatus deleteLists(String docID, String listID, String userPersonID) {
        return edbm.deleteListsDB(docID, listID, userPersonID);
    }

    public ApprovalDocument getDocument(String docID, String userPersonID, String listID) throws Exception {
        return edbm.getDocumentDB(docID, userPersonID, listID);
    }

    public ApprovalDocument[] getDocumentLists(String userPersonID, String listID) throws Exception {
        return edbm.getDocumentListsDB(userPersonID, listID);
    }

    public ApprovalDocument[] getStartPanel(String userPersonID) throws Exception {
        return edbm.getStartPanelDB(userPersonID);
    }

    public EDAResultStatus processAbortApproval(ApprovalDocument doc, String userPersonID) {
        return edbm.processAbortApprovalDB(doc, userPersonID);
    }

    public EDAResultStatus processObtainApproval(ApprovalDocument doc, String userPersonID, String approvalComment) {
        return edbm.processObtainApprovalDB(doc, userPersonID, approvalComment);
    }

    public EDAResultStatus processRaiseApproval(ApprovalDocument doc) {
        return edbm.processRaiseApprovalDB(doc);
    }

    public EDAResultStatus processReturnApproval(ApprovalDocument doc, String userPersonID, String approvalComment) {
        return edbm.processReturnApprovalDB(doc, userPersonID, approvalComment);
    }

    public EDAResultStatus saveApprovalCourse(String owner, String courseName, ApprovalCourse[] approvalCourses) {
	return edbm.saveApprovalCourseDB(owner, courseName, approvalCourses);
    }

    public ApprovalCourse[] loadApprovalCourse(String owner, String courseNumber) throws Exception {
	return edbm.loadApprovalCourseDB(owner, courseNumber);
    }

    public Map listApprovalCourse(String userPersonID) throws Exception {
	return edbm.listApprovalCourseDB(userPersonID);
    }

    public EDAResultStatus deleteApprovalCourse(String owner, String courseName, ApprovalCourse approvalCourses[]) {
	return edbm.deleteApprovalCourseDB(owner, courseName, approvalCourses);
    }

    public ApprovalDocument[] searchDocumentLists(SearchCondition sc) throws Exception {
	return edbm.searchDocumentListsDB(sc);
    }

    public EDAResultStatus saveEDAOption(String userPersonID, EDAOption eo) {
	return edbm.saveEDAOptionDB(userPersonID, eo);
    }

    public EDAOption loadEDAOption(String userPersonID) throws Exception {
	return edbm.loadEDAOptionDB(userPersonID);
    }

}
