package com.mivavan.groupware.eda;

import java.util.Map;

/**
 * Mutating operations report through EDAResultStatus. Lookups signal failure by throwing
 * Exception.
 */
public interface EDAControllerInterface {

    EDAResultStatus deleteLists(String option, String userPersonID, String docID);

    ApprovalDocument getDocument(String docID, String userPersonID, String option) throws Exception;

    ApprovalDocument[] getDocumentLists(String userPersonID, String option) throws Exception;

    ApprovalDocument[] getStartPanel(String userPersonID) throws Exception;

    EDAResultStatus processAbortApproval(ApprovalDocument doc, String Option);

    EDAResultStatus processObtainApproval(ApprovalDocument doc, String userPersonID, String Option);

    EDAResultStatus processRaiseApproval(ApprovalDocument doc);

    EDAResultStatus processReturnApproval(ApprovalDocument doc, String userPersonID, String Option);

    EDAResultStatus saveApprovalCourse(String docID, String personID, ApprovalCourse[] approvalCourses);

    ApprovalCourse[] loadApprovalCourse(String docID, String personID) throws Exception;

    /**
     * EDAController passes this single argument straight to listApprovalCourseDB under the name
     * userPersonID.
     */
    Map listApprovalCourse(String docID) throws Exception;

    EDAResultStatus deleteApprovalCourse(String docID, String personID, ApprovalCourse approvalCourses[]);

    ApprovalDocument[] searchDocumentLists(SearchCondition sc) throws Exception;

    EDAResultStatus saveEDAOption(String userPersonID, EDAOption eo);

    EDAOption loadEDAOption(String userPersonID) throws Exception;
}
