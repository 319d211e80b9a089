/*
 * Declares the operations that callers use on approval documents, saved approval paths and
 * per-user options. EDAController implements each one by forwarding to the matching
 * EDADBManagerInterface method, whose name adds a DB suffix. Operations that change data return an
 * EDAResultStatus, while reads return data and declare Exception.
 */
package com.mivavan.groupware.eda;

import java.util.Map;

public interface EDAControllerInterface {

    EDAResultStatus deleteLists(String docID, String listID, String userPersonID);

    ApprovalDocument getDocument(String docID, String userPersonID, String listID) throws Exception;

    ApprovalDocument[] getDocumentLists(String userPersonID, String listID) throws Exception;

    ApprovalDocument[] getStartPanel(String userPersonID) throws Exception;

    EDAResultStatus processAbortApproval(ApprovalDocument doc, String userPersonID);

    EDAResultStatus processObtainApproval(ApprovalDocument doc, String userPersonID, String approvalComment);

    EDAResultStatus processRaiseApproval(ApprovalDocument doc);

    EDAResultStatus processReturnApproval(ApprovalDocument doc, String userPersonID, String approvalComment);

    EDAResultStatus saveApprovalCourse(String owner, String courseName, ApprovalCourse[] approvalCourses);

    /**
     * Takes a course number, while saveApprovalCourse and deleteApprovalCourse take a course name.
     */
    ApprovalCourse[] loadApprovalCourse(String owner, String courseNumber) throws Exception;

    Map listApprovalCourse(String userPersonID) throws Exception;

    EDAResultStatus deleteApprovalCourse(String owner, String courseName, ApprovalCourse approvalCourses[]);

    ApprovalDocument[] searchDocumentLists(SearchCondition sc) throws Exception;

    EDAResultStatus saveEDAOption(String userPersonID, EDAOption eo);

    EDAOption loadEDAOption(String userPersonID) throws Exception;
}
