/*
 * Holds one qualification record as two strings, its QID and name, both null until their setters
 * run.
 */
package com.info.DTO;

public class QualificationDto {
	
	private String QID;
	private String QualificationName;
	
	public String getQID() {
		return QID;
	}
	public void setQID(String qID) {
		QID = qID;
	}
	public String getQualificationName() {
		return QualificationName;
	}
	public void setQualificationName(String qualificationName) {
		QualificationName = qualificationName;
	}
	

}
