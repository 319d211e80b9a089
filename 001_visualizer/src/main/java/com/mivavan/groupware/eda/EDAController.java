package com.mivavan.groupware.eda;

import java.util.Map;

/**
 * Forwards each call unchanged to the manager and returns its result as-is, including null. init
 * must run first, or every method throws NullPointerException on edbm.
 */
public class EDAController implements EDAControllerInterface {
    /**
     * Singleton state is kept in static fields shared by the whole class loader.
     */
    private static EDAController edaController = null;
    private static EDADBManagerInterface edbm = null;

    private EDAController() {
    }

    /**
     * Only the first successful call uses mgr; later calls ignore their argument and return the
     * existing instance. The null check is not synchronized, so the first call should finish
     * before concurrent use. If mgr.init() throws, no instance is stored and the next call starts
     * over.
     */
    public static EDAController init(EDADBManagerInterface mgr) {
        if (edaController == null) {
            edbm = mgr;
            edbm.init();
            edaController = new EDAController();
        }
        return edaController;
    }

    public EDAResultStatus deleteLists(String option, String userPersonID, String docID) {
        EDAResultStatus resultStatus = null;
        resultStatus = edbm.deleteListsDB(option, userPersonID, docID);
        return resultStatus;
    }

    public ApprovalDocument getDocument(String docID, String userPersonID, String option) throws Exception {
        ApprovalDocument doc = null;
        doc = edbm.getDocumentDB(docID, userPersonID, option);
        return doc;
    }

    public ApprovalDocument[] getDocumentLists(String userPersonID, String option) throws Exception {
        ApprovalDocument[] docs = null;
        docs = edbm.getDocumentListsDB(userPersonID, option);
        return docs;
    }

    public ApprovalDocument[] getStartPanel(String userPersonID) throws Exception {
        ApprovalDocument[] docs = null;
        docs = edbm.getStartPanelDB(userPersonID);
        return docs;
    }

    public EDAResultStatus processAbortApproval(ApprovalDocument doc, String Option) {
        EDAResultStatus edars = null;
        edars = edbm.processAbortApprovalDB(doc, Option);
        return edars;
    }

    public EDAResultStatus processObtainApproval(ApprovalDocument doc, String userPersonID, String Option) {
        EDAResultStatus edars = null;
        edars = edbm.processObtainApprovalDB(doc, userPersonID, Option);
        return edars;
    }

    public EDAResultStatus processRaiseApproval(ApprovalDocument doc) {
        EDAResultStatus edars = null;
        edars = edbm.processRaiseApprovalDB(doc);
        return edars;
    }

    public EDAResultStatus processReturnApproval(ApprovalDocument doc, String userPersonID, String Option) {
        EDAResultStatus edars = null;
        edars = edbm.processReturnApprovalDB(doc, userPersonID, Option);
        return edars;
    }

    public EDAResultStatus saveApprovalCourse(String docID, String personID, ApprovalCourse[] approvalCourses) {
	EDAResultStatus edars = null;
	edars = edbm.saveApprovalCourseDB(docID, personID, approvalCourses);
	return edars;
    }

    public ApprovalCourse[] loadApprovalCourse(String docID, String personID) throws Exception {
	ApprovalCourse[] approvalCourses = null;
	approvalCourses = edbm.loadApprovalCourseDB(docID, personID);
	return approvalCourses;
    }

    public Map listApprovalCourse(String userPersonID) throws Exception {
	Map m = null;
	m = edbm.listApprovalCourseDB(userPersonID);
	return m;
    }

    public EDAResultStatus deleteApprovalCourse(String docID, String personID, ApprovalCourse approvalCourses[]) {
	EDAResultStatus edars = null;
	edars = edbm.deleteApprovalCourseDB(docID, personID, approvalCourses);
	return edars;
    }

    public ApprovalDocument[] searchDocumentLists(SearchCondition sc) throws Exception {
	ApprovalDocument[] docs = null;
	docs = edbm.searchDocumentListsDB(sc);
	return docs;
    }

    public EDAResultStatus saveEDAOption(String userPersonID, EDAOption eo) {
	EDAResultStatus edars = null;
	edars = edbm.saveEDAOptionDB(userPersonID, eo);
	return edars;
    }

    public EDAOption loadEDAOption(String userPersonID) throws Exception {
	EDAOption eo = null;
	eo = edbm.loadEDAOptionDB(userPersonID);
	return eo;
    }

}
