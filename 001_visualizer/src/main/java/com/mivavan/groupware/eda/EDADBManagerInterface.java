/*
 * Storage-side counterpart of EDAControllerInterface: it repeats each controller operation with a
 * DB suffix, and adds init plus four methods that take a java.sql.Connection from the caller.
 * EDAController calls init once and after that only the methods that have no Connection parameter.
 */
package com.mivavan.groupware.eda;

import java.sql.Connection;
import java.util.Map;

public interface EDADBManagerInterface {

    /**
     * Called by EDAController.init before the controller instance exists, and only on the first
     * init call.
     */
    void init();

    EDAResultStatus deleteListsDB(String docID, String listID, String userPersonID);

    /**
     * This method and obtainApprovalDB, returnApprovalDB and deliverReturnDocumentDB run their
     * work on whatever Connection the caller passes in, unlike the process methods, which take
     * none.
     */
    EDAResultStatus deliverApprovalDocumentDB(ApprovalDocument doc, Connection con);

    EDAResultStatus deliverReturnDocumentDB(ApprovalDocument doc, Connection con);

    ApprovalDocument getDocumentDB(String docID, String userPersonID, String listID)
            throws Exception;

    ApprovalDocument[] getDocumentListsDB(String userPersonID, String listID) throws Exception;

    ApprovalDocument[] getStartPanelDB(String userPersonID) throws Exception;

    EDAResultStatus obtainApprovalDB(ApprovalDocument doc, String userPersonID, String approvalComment, Connection con);

    EDAResultStatus returnApprovalDB(ApprovalDocument doc, String userPersonID, String approvalComment, Connection con);

    EDAResultStatus processAbortApprovalDB(ApprovalDocument doc, String userPersonID);

    EDAResultStatus processObtainApprovalDB(ApprovalDocument doc, String userPersonID, String approvalComment);

    EDAResultStatus processRaiseApprovalDB(ApprovalDocument doc);

    EDAResultStatus processReturnApprovalDB(ApprovalDocument doc, String userPersonID, String approvalComment);

    EDAResultStatus saveApprovalCourseDB(String owner, String courseName, ApprovalCourse[] approvalCourses);

    ApprovalCourse[] loadApprovalCourseDB(String owner, String courseNumber) throws Exception;

    Map listApprovalCourseDB(String owner) throws Exception;

    EDAResultStatus deleteApprovalCourseDB(String owner, String courseName, ApprovalCourse approvalCourses[]);

    ApprovalDocument[] searchDocumentListsDB(SearchCondition sc) throws Exception;

    EDAResultStatus saveEDAOptionDB(String userPersonID, EDAOption eo);

    EDAOption loadEDAOptionDB(String userPersonID) throws Exception;
}
