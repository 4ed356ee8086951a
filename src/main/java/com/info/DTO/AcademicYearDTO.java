/*
 * Holds one academic year record as three strings: an id, the year text and an active flag, with
 * plain getters and setters and no checks.
 */
package com.info.DTO;

public class AcademicYearDTO {
	private String AId;
	private String AcademicYear;
	private String IsActive;
	
	public String getAId() {
		return AId;
	}
	public void setAId(String aId) {
		AId = aId;
	}
	public String getAcademicYear() {
		return AcademicYear;
	}
	public void setAcademicYear(String academicYear) {
		AcademicYear = academicYear;
	}
	public String getIsActive() {
		return IsActive;
	}
	public void setIsActive(String isActive) {
		IsActive = isActive;
	}
}
