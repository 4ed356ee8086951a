/*
 * Holds one class record's id, name and creation date as strings; nothing is parsed or checked,
 * and fields stay null until set.
 */
package com.info.DTO;

public class AllClassDto {
	private String ClassId;
	private String ClassName;
	private String CreatedDate;
	public String getClassId() {
		return ClassId;
	}
	public void setClassId(String classId) {
		ClassId = classId;
	}
	public String getClassName() {
		return ClassName;
	}
	public void setClassName(String className) {
		ClassName = className;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	
	
}
