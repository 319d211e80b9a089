/*
 * Models one approval document: header fields, an ordered list of ApprovalCourse steps and a list
 * of AttatchFile entries. Every scan of the step list starts at index 1, which leaves index 0 to
 * the drafter. setcurrentPerson finds the first pending step; when none is left, or the pending
 * one is an inform step, it records the last approver and calls setendDay to fill endDay from the
 * work dates. setreturnPerson picks out the first rejecting step in the same way.
 */
package com.mivavan.groupware.eda;

import java.util.ArrayList;
import java.util.List;

public class ApprovalDocument {

    private String docID;
    private String initDay;
    private String initPersonID;
    private String conditionCode;
    private String title;
    private String comment;
    /**
     * These are raw lists, and the getters cast each element, so only ApprovalCourse and
     * AttatchFile objects, added through the typed methods, may go in.
     */
    private List approvalCourse;
    private List attatchFile;
    private String listID;
    // 전결시 필요한 정보: 전결을 필요로 하는 문서라면 endDay와 returnPerson에 정보를 저장한다.
    private String endDay = "00/00/00";
    private String returnPerson;
    private String currentPerson;
    /**
     * Index into approvalCourse of the pending step. It is set only when setcurrentPerson finds a
     * pending step that is not an inform step; otherwise it keeps its previous value, which is 0
     * on a new object.
     */
    private int currentPosition;

    public ApprovalDocument() {
        approvalCourse = new ArrayList();
        attatchFile = new ArrayList();
    }

    public ApprovalDocument(String docID, String initDay, String initPersonID, String conditionCode, String title, String comment) {
        approvalCourse = new ArrayList();
        attatchFile = new ArrayList();
        this.docID = docID;
        this.initDay = initDay;
        this.initPersonID = initPersonID;
        this.conditionCode = conditionCode;
        this.title = title;
        this.comment = comment;
    }

    public ApprovalDocument(String docID, String initDay, String initPersonID, String conditionCode, String title, String comment, String listID) {
        approvalCourse = new ArrayList();
        attatchFile = new ArrayList();
        this.docID = docID;
        this.initDay = initDay;
        this.initPersonID = initPersonID;
        this.conditionCode = conditionCode;
        this.title = title;
        this.comment = comment;
        this.listID = listID;
    }
    
    /**
     * Copies the array references one by one, in order, into the fresh list. A null array throws
     * NullPointerException.
     */
    public ApprovalDocument(String docID, String initDay, String initPersonID, String conditionCode, String title, String comment, ApprovalCourse[] aco) {
        approvalCourse = new ArrayList();
        attatchFile = new ArrayList();
        this.docID = docID;
        this.initDay = initDay;
        this.initPersonID = initPersonID;
        this.conditionCode = conditionCode;
        this.title = title;
        this.comment = comment;
        for(int i = 0; i < aco.length; i++)
        {
            this.approvalCourse.add(aco[i]);
        }
    }

    public ApprovalDocument(String docID, String initDay, String initPersonID, String conditionCode, String title, String comment, ApprovalCourse[] aco,
        AttatchFile afi[]) {
        approvalCourse = new ArrayList();
        attatchFile = new ArrayList();
        this.docID = docID;
        this.initDay = initDay;
        this.initPersonID = initPersonID;
        this.conditionCode = conditionCode;
        this.title = title;
        this.comment = comment;
        for(int i = 0; i < aco.length; i++)
        {
            this.approvalCourse.add(aco[i]);
        }
        for(int i = 0; i < afi.length; i++)
        {
            this.attatchFile.add(afi[i]);
        }
    }

    public void addapprovalCourse(ApprovalCourse aco)
    {
        this.approvalCourse.add(aco);
    }
    
    public void addattatchFile(AttatchFile afi)
    {
        this.attatchFile.add(afi);
    }
    
    /**
     * Returns the index of the first step from index 1 that belongs to personID and is still
     * NOTCOMPLETE, or -1 when none matches. Example: with steps [drafter A, B approved, C
     * notcomplete], searching for C stops at i = 2 and returns 2. Searching for A returns -1
     * because index 0 is never checked, and searching for B returns -1 because B is no longer
     * NOTCOMPLETE.
     */
    public int indexOfapprovalCourse(String personID)
    {
        int i = 1;
        while(i < this.approvalCourse.size())
        {
            if(((ApprovalCourse)this.approvalCourse.get(i)).getpersonID().equals(personID) &&
                ((ApprovalCourse)this.approvalCourse.get(i)).getconditionCode().equals(ApprovalCourse.NOTCOMPLETE))
            {
                break;
            }
            i++;
        }
        // Reaching size means the loop ran past the end without a match; a single-step list also
        // ends here and returns -1.
        if(i == this.approvalCourse.size())
        {
            return -1;
        }
        return i;
    }
    
    public void removeapprovalCourse(int delete)
    {
        this.approvalCourse.remove(delete);
    }
    
    public void removeattatchFile(int delete)
    {
        this.attatchFile.remove(delete);
    }
    
    public int sizeOfApprovalCourse()
    {
        return this.approvalCourse.size();
    }

	public int sizeOfAttatchFile() {
		return this.attatchFile.size();
	}
	
	public String getdocID() {
		return this.docID;
	}

	public String getinitDay() {
		return this.initDay;
	}

	public String getinitPersonID() {
		return this.initPersonID;
	}

	public String getconditionCode() {
		return this.conditionCode;
	}

	public String gettitle() {
		return this.title;
	}

	public String getcomment() {
		return this.comment;
	}
    
    public String getlistID() {
        return this.listID;
    }

	public ApprovalCourse getapprovalCourse(int get) {
		return (ApprovalCourse)this.approvalCourse.get(get);
	}

	/**
	 * Builds a new array on each call, so changing the array leaves the document's list untouched,
	 * but the elements are the same ApprovalCourse objects.
	 */
	public ApprovalCourse[] getapprovalCourse() {
		ApprovalCourse[] tmp = new ApprovalCourse[this.approvalCourse.size()];
		for(int i = 0; i < tmp.length; i++)
		{
			tmp[i] = (ApprovalCourse)this.approvalCourse.get(i);
		}
		return tmp;
	}

	public AttatchFile getattatchFile(int get) {
		return (AttatchFile)this.attatchFile.get(get);
	}

	public AttatchFile[] getattatchFile() {
		AttatchFile[] tmp = new AttatchFile[this.attatchFile.size()];
		for(int i = 0; i < tmp.length; i++)
		{
			tmp[i] = (AttatchFile)this.attatchFile.get(i);
		}
		return tmp;
	}
	
	public String getendDay()
	{
		return this.endDay;
	}
	
	public String getreturnPerson()
	{
		return this.returnPerson;
	}
	
	public String getcurrentPerson()
	{
		return this.currentPerson;
	}
	
	public int getcurrentPosition()
	{
		return this.currentPosition;
	}

    public void setdocID(String modify)
    {
        this.docID = modify;
    }
	
	public void setinitDay(String modify)
	{
		this.initDay = modify;
	}
	
	public void setinitPersonID(String modify)
	{
		this.initPersonID = modify;
	}
	
	public void setconditionCode(String modify)
	{
		this.conditionCode = modify;
	}
	
	public void settitle(String modify)
	{
		this.title = modify;
	}
	
	public void setcomment(String modify)
	{
		this.comment = modify;
	}
    
    public void setlistID(String listID)
    {
        this.listID = listID;
    }
	
	public void setapprovalCourse(int set, ApprovalCourse modify)
	{
		this.approvalCourse.set(set, modify);
	}

	public void setapprovalCourse(ApprovalCourse[] modify)
	{
		this.approvalCourse.clear();
		for(int i = 0; i < modify.length; i++)
		{
			this.approvalCourse.add(modify[i]);
		}
	}

	public void setattatchFile(int set, AttatchFile modify)
	{
		this.attatchFile.set(set, modify);
	}

	public void setattatchFile(AttatchFile[] modify)
	{
		this.attatchFile.clear();
		for(int i = 0; i < modify.length; i++)
		{
			this.attatchFile.add(modify[i]);
		}
	}
	
	/**
	 * Walks from index 1 while the steps have type SUBMITAPPROVAL, then takes the work date of the
	 * step just before the first other type. Example: types [SUBMIT, SUBMITAPPROVAL,
	 * SUBMITAPPROVAL, SUBMITINFORM] stop the loop at i = 3, so index 2's date is used. If every
	 * step after the drafter is SUBMITAPPROVAL, i reaches size and the last step's date is used. A
	 * single-step list uses the drafter's date.
	 */
	public void setendDay()
	{
		ApprovalCourse tmp = new ApprovalCourse();
		//사용자는 기안자가 아닌 1번부터 시작
		int i = 1;
		while(i < this.approvalCourse.size())
		{
			tmp = (ApprovalCourse)this.approvalCourse.get(i);
			if(tmp.gettype() != ApprovalCourse.SUBMITAPPROVAL)
			{
				break;
			}
			i++;
		}
		this.endDay = ((ApprovalCourse)this.approvalCourse.get(i-1)).getworkDate();
	}
	
	public void setendDay(String endDay)
	{
		this.endDay = endDay;
	}
	
	/**
	 * Takes the person of the first step from index 1 whose condition code is REJECT. If no step
	 * is REJECT, tmp is left at the last step examined, so that step's person is stored. With one
	 * step or fewer the loop never runs, and the fresh ApprovalCourse gives null.
	 */
	public void setreturnPerson()
	{
		ApprovalCourse tmp = new ApprovalCourse();
		int i = 1;
		while(i < this.approvalCourse.size())
		{
			tmp = (ApprovalCourse)this.approvalCourse.get(i);
			if(tmp.getconditionCode().equals(ApprovalCourse.REJECT))
			{
				break;
			}
			i++;
		}
		this.returnPerson = tmp.getpersonID();
	}
	
	public void setreturnPerson(String returnPerson)
	{
		this.returnPerson = returnPerson;
	}
	
	/**
	 * Finds the first NOTCOMPLETE step from index 1, printing each step it visits to standard
	 * output, then takes one of three branches.
	 */
	public void setcurrentPerson()
	{
		int i = 1;
		while(i < this.approvalCourse.size())
		{
			System.out.println((i) + "번째 결재자 : " + ((ApprovalCourse)this.approvalCourse.get(i)).getpersonID() + " , 타입 : " + ((ApprovalCourse)this.approvalCourse.get(i)).gettype());
			if(((ApprovalCourse)this.approvalCourse.get(i)).getconditionCode().equals(ApprovalCourse.NOTCOMPLETE))
			{
				break;
			}
			i++;
		}
		System.out.println("결재 경로 길이:" + this.approvalCourse.size());
		System.out.println("현재 결재자 위치 :" + i);
		// No pending step remains, so the last step's person becomes current and the end day is
		// computed from the work dates.
		if(i == this.approvalCourse.size())
		{
			this.currentPerson = ((ApprovalCourse)this.approvalCourse.get(i-1)).getpersonID();
			System.out.println("결재 완료");
			this.setendDay();
			System.out.println("완료일" + this.getendDay());
		}
		else if(((ApprovalCourse)this.approvalCourse.get(i)).gettype() == ApprovalCourse.SUBMITINFORM)
		{
			this.currentPerson = ((ApprovalCourse)this.approvalCourse.get(i-1)).getpersonID();
			System.out.println("결재 완료 그리고 통보자 있음");
			this.setendDay();
			System.out.println("완료일" + this.getendDay());
		}
		else
		{
			// A pending approval step becomes current and its index is stored; for example,
			// [drafter, B approved, C pending] stores 2.
			this.currentPerson = ((ApprovalCourse)this.approvalCourse.get(i)).getpersonID();
			this.currentPosition = i;
			System.out.println("현 결재자 " + this.currentPerson);
			System.out.println("현 결재 위치 " + this.currentPosition);
		}
	}
	
	public void setcurrentPerson(String currentPerson)
	{
		this.currentPerson = currentPerson;
	}

}
