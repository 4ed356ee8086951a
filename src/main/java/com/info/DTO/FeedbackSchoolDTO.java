/*
 * Holds one feedback entry as four strings: a TeachId, a VId, the department name and a creation
 * date, with only the default constructor, so each stays null until its setter runs.
 */
package com.info.DTO;

public class FeedbackSchoolDTO {
	private String TeachId;
	private String VId;
	private String DepartmentName;
	private String CreatedDate;
	
	public String getTeachId() {
		return TeachId;
	}
	public void setTeachId(String teachId) {
		TeachId = teachId;
	}
	public String getVId() {
		return VId;
	}
	public void setVId(String vId) {
		VId = vId;
	}
	public String getDepartmentName() {
		return DepartmentName;
	}
	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	
	
	
	
}
