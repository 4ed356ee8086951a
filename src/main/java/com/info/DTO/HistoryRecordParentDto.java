/*
 * Groups history entries: a department name and creation date plus a list of HistoryRecordChildDto
 * items.
 */
package com.info.DTO;

import java.util.ArrayList;

public class HistoryRecordParentDto {

	private String DepartmentName;
	private String CreatedDate;
	/**
	 * Null until setChildren runs; the getter returns this same list, so changes made through it
	 * are seen here.
	 */
	private ArrayList<HistoryRecordChildDto> children;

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
	public ArrayList<HistoryRecordChildDto> getChildren() {
		return children;
	}
	public void setChildren(ArrayList<HistoryRecordChildDto> children) {
		this.children = children;
	}
	
	
}
