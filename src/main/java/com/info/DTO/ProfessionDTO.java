/*
 * Holds one profession record as three strings: an id, the profession name and an active flag,
 * with plain getters and setters.
 */
package com.info.DTO;

public class ProfessionDTO {
	private String PId;
	private String Profession;
	private String IsActive;
	
	public String getPId() {
		return PId;
	}
	public void setPId(String pId) {
		PId = pId;
	}
	public String getProfession() {
		return Profession;
	}
	public void setProfession(String profession) {
		Profession = profession;
	}
	public String getIsActive() {
		return IsActive;
	}
	public void setIsActive(String isActive) {
		IsActive = isActive;
	}
	
}
