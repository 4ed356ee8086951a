/*
 * Carries one school for the home list as plain strings; ParallaxActivity fills id, name and
 * address from the JSON keys DepartmentId, DepartmentName and Address, and a missing key arrives
 * as an empty string.
 */
package com.info.DTO;

public class SchoolDto {
	private String School_id;
	private String School_name;
	private String School_address;
	private String KMDistance;

	public String getSchool_id() {
		return School_id;
	}
	public void setSchool_id(String school_id) {
		School_id = school_id;
	}
	public String getSchool_name() {
		return School_name;
	}
	public void setSchool_name(String school_name) {
		School_name = school_name;
	}
	public String getSchool_address() {
		return School_address;
	}
	public void setSchool_address(String school_address) {
		School_address = school_address;
	}
	public String getKMDistance() {
		return KMDistance;
	}
	public void setKMDistance(String kMDistance) {
		KMDistance = kMDistance;
	}

}
