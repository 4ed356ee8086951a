/*
 * Holds one user's login and profile record: names, email, password, contact number, designation,
 * address, entry status, creation date, active flag and a numeric VId. Only VId is an int; the
 * rest are strings that stay null until set.
 */
package com.info.DTO;

public class LoginDto {
	private String FirstName;
	private String LastName;
	private String EmailId;
	private String Password;
	private String ContactNo;
	private String Designation;
	private String Address;
	private String EntryStatus;
	private String CreatedDate;
	private String IsActive;
	/**
	 * An int, so it reads 0 until setVId runs, unlike the string fields that read null;
	 * FeedbackSchoolDTO and HistoryRecordChildDto keep VId as a string, so values moving between
	 * them need conversion.
	 */
	private int VId;
	
	
	
	public int getVId() {
		return VId;
	}
	public void setVId(int vId) {
		VId = vId;
	}
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public String getLastName() {
		return LastName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	public String getEmailId() {
		return EmailId;
	}
	public void setEmailId(String emailId) {
		EmailId = emailId;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public String getContactNo() {
		return ContactNo;
	}
	public void setContactNo(String contactNo) {
		ContactNo = contactNo;
	}
	public String getDesignation() {
		return Designation;
	}
	public void setDesignation(String designation) {
		Designation = designation;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getEntryStatus() {
		return EntryStatus;
	}
	public void setEntryStatus(String entryStatus) {
		EntryStatus = entryStatus;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public String getIsActive() {
		return IsActive;
	}
	public void setIsActive(String isActive) {
		IsActive = isActive;
	}
	
	
}
