/*
 * Holds one step of a document's approval path: who acts, at which sequence position, with what
 * condition code and step type, plus a description and a work date. ApprovalDocument keeps these
 * steps in a list and scans them by condition code and type to find the current, returning and
 * finishing person. compareTo lets a collection of steps be sorted by sequence.
 */
package com.mivavan.groupware.eda;

import java.util.Objects;

public class ApprovalCourse implements Comparable {
	
	private String docID;
	private String personID;
	private int sequence;
	// 결재경로에서 결재 받은 사람에 대한 결재조건
	// 값은 다음과 같이 정한다.
	// notcomplete/reject/approval
	// notcomplete: 결재 안 받음.
	// reject: 반려
	// approval: 결재
	private String conditionCode;
	// type에 따른 설명을 입력. 일렬 번호 방식에서는 반려후 재기안시 어디서 부터 다시 시작할 지를 명시. 예를 들어 "5번부터 시작"과 같이.
	private String description;
	// type의 값은 0, 1, 2 중 하나다.
	public static final int SUBMIT = 0;
	public static final int SUBMITAPPROVAL = 1;
	public static final int SUBMITINFORM = 2;
	/**
	 * Holds one of SUBMIT, SUBMITAPPROVAL or SUBMITINFORM. ApprovalDocument.setendDay stops at the
	 * first step from index 1 whose type is not SUBMITAPPROVAL, and setcurrentPerson treats a
	 * pending SUBMITINFORM step as the end of approval.
	 */
	private int type;
	
	/**
	 * Read by ApprovalDocument.setendDay, which copies the work date of the last step in the
	 * leading SUBMITAPPROVAL run into the document's end day.
	 */
	private String workDate;
	
	/**
	 * These are the values stored in conditionCode. ApprovalDocument compares against REJECT and
	 * NOTCOMPLETE with equals, so the exact spelling matters.
	 */
	public static final String REJECT = "reject";
	public static final String APPROVAL = "approval";
	public static final String NOTCOMPLETE = "notcomplete";
	public static final String EDASUBMIT = "submit";
	public static final String ABORT = "abort";
	
	public ApprovalCourse() {
	}

	public ApprovalCourse(String docID, String personID, int sequence, String conditionCode, int type) {
		this.docID = docID;
		this.personID = personID;
		this.sequence = sequence;
		this.conditionCode = conditionCode;
		this.type = type;
	}

	public ApprovalCourse(String docID, String personID, int sequence, String conditionCode, String description,
			int type) {
		this.docID = docID;
		this.personID = personID;
		this.sequence = sequence;
		this.conditionCode = conditionCode;
		this.description = description;
		this.type = type;
	}
	
	public ApprovalCourse(String docID, String personID, int sequence, String conditionCode, String description,
			int type, String workDate) {
		this.docID = docID;
		this.personID = personID;
		this.sequence = sequence;
		this.conditionCode = conditionCode;
		this.description = description;
		this.type = type;
		this.workDate = workDate;
	}

    public String getdocID() {
        return this.docID;
    }

	public String getpersonID() {
		return this.personID;
	}

	public int getsequence() {
		return this.sequence;
	}

	public String getconditionCode() {
		return this.conditionCode;
	}

	public String getdescription() {
		return this.description;
	}

	public int gettype() {
		return this.type;
	}
	
	public String getworkDate() {
		return this.workDate;
	}
	
    public void setdocID(String docID)
    {
        this.docID = docID;
    }
    
	public void setpersonID(String personID)
	{
		this.personID = personID;
	}
	
	public void setsequence(int sequence)
	{
		this.sequence = sequence;
	}
	
	public void setconditionCode(String conditionCode)
	{
		this.conditionCode = conditionCode;
	}
	
	public void setdescription(String description)
	{
		this.description = description;
	}
	
	public void settype(int type)
	{
		this.type = type;
	}	
	
	public void setworkDate(String workDate)
	{
		this.workDate = workDate;
	}
	
	/**
	 * Compares every field except workDate, using Objects.equals so that two null strings count as
	 * equal. A null argument throws NullPointerException at the first getter call.
	 */
	public boolean equals(ApprovalCourse apco)
	{
		if(!Objects.equals(this.docID, apco.getdocID()))
		{
			return false;
		}
		else if(!Objects.equals(this.personID, apco.getpersonID()))
		{
			return false;
		}
		else if(this.sequence != apco.getsequence())
		{
			return false;
		}
		else if(!Objects.equals(this.conditionCode, apco.getconditionCode()))
		{
			return false;
		}
		else if(!Objects.equals(this.description, apco.getdescription()))
		{
			return false;
		}
		else if(this.type != apco.gettype())
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Orders by sequence alone, so steps with the same sequence compare as 0 whatever else
	 * differs; for example, sequence 2 against 5 gives -1. An argument that is not an
	 * ApprovalCourse throws ClassCastException.
	 */
	public int compareTo(Object apco)
	{
		int compareValue = ((ApprovalCourse)apco).getsequence();
		if(this.sequence < compareValue)
		{
			return -1;
		}
		else if(this.sequence > compareValue)
		{
			return 1;
		}
		
		return 0;
	}
	
}
