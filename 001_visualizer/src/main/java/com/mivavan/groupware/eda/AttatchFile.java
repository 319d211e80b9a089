/*
 * Holds one attached file's name, owning document ID, path and size; ApprovalDocument keeps these
 * in its attachment list. The constructors fill the fields from left to right and leave the rest
 * at their default values.
 */
package com.mivavan.groupware.eda;

public class AttatchFile {

	private String fileName;
	private String docID;
	private String filePath;
	/**
	 * Stays 0 unless the four-argument constructor or setfileSize sets it, just as filePath stays
	 * null with the two-argument constructor.
	 */
	private int fileSize;
	
	public AttatchFile(){
	}
	
	public AttatchFile(String fileName, String docID) {
		super();
		this.fileName = fileName;
		this.docID = docID;
	}

	public AttatchFile(String fileName, String docID, String filePath) {
		super();
		this.fileName = fileName;
		this.docID = docID;
		this.filePath = filePath;
	}

	public AttatchFile(String fileName, String docID, String filePath, int fileSize) {
		super();
		this.fileName = fileName;
		this.docID = docID;
		this.filePath = filePath;
		this.fileSize = fileSize;
	}

	public String getfileName() {
		return this.fileName;
	}

	public String getdocID() {
		return this.docID;
	}

	public String getfilePath() {
		return this.filePath;
	}

	public int getfileSize() {
		return this.fileSize;
	}
	
	public void setfileName(String modify) {
		this.fileName = modify;
	}

	public void setdocID(String modify) {
		this.docID = modify;
	}

	public void setfilePath(String modify) {
		this.filePath = modify;
	}

	public void setfileSize(int modify) {
		this.fileSize = modify;
	}	
}
