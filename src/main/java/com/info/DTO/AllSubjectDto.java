/*
 * Holds one subject record: its id, name and the StreamId linking it to a stream, as strings that
 * stay null until their setters run.
 */
package com.info.DTO;

public class AllSubjectDto {
	private String SubjectId;
	private String SubjectName;
	private String StreamId; 
	
	
	public String getSubjectId() {
		return SubjectId;
	}
	public void setSubjectId(String subjectId) {
		SubjectId = subjectId;
	}
	public String getSubjectName() {
		return SubjectName;
	}
	public void setSubjectName(String subjectName) {
		SubjectName = subjectName;
	}
	public String getStreamId() {
		return StreamId;
	}
	public void setStreamId(String streamId) {
		StreamId = streamId;
	}
	
}
