/*
 * Holds one stream record: its id, name and the ClassId of the class it belongs to, as strings
 * that stay null until their setters run.
 */
package com.info.DTO;

public class AllStreamDto {
	private String StreamId;
	private String StreamName;
	private String ClassId;
	
	public String getStreamId() {
		return StreamId;
	}
	public void setStreamId(String streamId) {
		StreamId = streamId;
	}
	public String getStreamName() {
		return StreamName;
	}
	public void setStreamName(String streamName) {
		StreamName = streamName;
	}
	public String getClassId() {
		return ClassId;
	}
	public void setClassId(String classId) {
		ClassId = classId;
	}
	
	
}
