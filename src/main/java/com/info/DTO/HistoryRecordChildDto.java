/*
 * Holds one history entry as twenty-six string fields: teaching schedule, class, stream and
 * subject, the department, district, division and block it belongs to with matching names, status
 * values and a date range. HistoryRecordParentDto keeps lists of these entries, and the parent's
 * DepartmentName and CreatedDate fields also appear here. There is only the default constructor,
 * so every field stays null until its setter runs, and nothing is parsed or checked.
 */
package com.info.DTO;

public class HistoryRecordChildDto {

	/**
	 * Teaching schedule fields; month, weekdays and times are kept as raw strings in whatever form
	 * they are set, so callers parse them.
	 */
	private String TeachId;
	private String DepartmentId;
	private String VId;
	private String TeachMonth;
	private String TeachDaysOnWeek;
	private String TeachFromTime;
	private String TeachToTime;
	private String ClassId;
	private String StreamId;

	/**
	 * Each department, district, division, block, class, stream and subject comes as an id and
	 * name pair, such as DistrictId with DistrictName; setting one does not update the other.
	 */
	private String DistrictName;
	private String DistrictId;
	private String DivisionName;
	private String DivisionId;
	private String EntryStatus;

	private String Name;
	private String DepartmentName;
	private String BlockName;

	private String BlockId;
	private String ClassName;
	private String StreamName;
	private String SubjectName;
	private String CreatedDate;
	/**
	 * Status sits beside EntryStatus; the two are separate fields with separate setters and are
	 * not kept in step.
	 */
	private String Status;
	/**
	 * FromDate and ToDate are plain strings, so their order is not checked here.
	 */
	private String FromDate;
	private String ToDate;
	private String SubjectId;

	/**
	 * Accessors follow a different order from the fields; each reads or writes only its own field.
	 */
	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public String getTeachId() {
		return TeachId;
	}

	public void setTeachId(String teachId) {
		TeachId = teachId;
	}

	public String getDepartmentId() {
		return DepartmentId;
	}

	public void setDepartmentId(String departmentId) {
		DepartmentId = departmentId;
	}

	public String getVId() {
		return VId;
	}

	public void setVId(String vId) {
		VId = vId;
	}

	public String getTeachMonth() {
		return TeachMonth;
	}

	public void setTeachMonth(String teachMonth) {
		TeachMonth = teachMonth;
	}

	public String getTeachDaysOnWeek() {
		return TeachDaysOnWeek;
	}

	public void setTeachDaysOnWeek(String teachDaysOnWeek) {
		TeachDaysOnWeek = teachDaysOnWeek;
	}

	public String getTeachFromTime() {
		return TeachFromTime;
	}

	public void setTeachFromTime(String teachFromTime) {
		TeachFromTime = teachFromTime;
	}

	public String getTeachToTime() {
		return TeachToTime;
	}

	public void setTeachToTime(String teachToTime) {
		TeachToTime = teachToTime;
	}

	public String getClassId() {
		return ClassId;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public String getStreamId() {
		return StreamId;
	}

	public void setStreamId(String streamId) {
		StreamId = streamId;
	}

	public String getEntryStatus() {
		return EntryStatus;
	}

	public void setEntryStatus(String entryStatus) {
		EntryStatus = entryStatus;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public String getDivisionName() {
		return DivisionName;
	}

	public void setDivisionName(String divisionName) {
		DivisionName = divisionName;
	}

	public String getDivisionId() {
		return DivisionId;
	}

	public void setDivisionId(String divisionId) {
		DivisionId = divisionId;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getSubjectId() {
		return SubjectId;
	}

	public void setSubjectId(String subjectId) {
		SubjectId = subjectId;
	}

	public String getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}

	public String getBlockName() {
		return BlockName;
	}

	public void setBlockName(String blockName) {
		BlockName = blockName;
	}

	public String getBlockId() {
		return BlockId;
	}

	public void setBlockId(String blockId) {
		BlockId = blockId;
	}

	public String getClassName() {
		return ClassName;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public String getStreamName() {
		return StreamName;
	}

	public void setStreamName(String streamName) {
		StreamName = streamName;
	}

	public String getSubjectName() {
		return SubjectName;
	}

	public void setSubjectName(String subjectName) {
		SubjectName = subjectName;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getFromDate() {
		return FromDate;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}

	public String getToDate() {
		return ToDate;
	}

	public void setToDate(String toDate) {
		ToDate = toDate;
	}

}
