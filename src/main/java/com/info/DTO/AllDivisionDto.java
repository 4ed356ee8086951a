/*
 * Holds one division record with its id, name and the id of its state, as strings.
 */
package com.info.DTO;

public class AllDivisionDto {
	private String DivisionId;
	private String DivisionName;
	private String StateId;
	
	public AllDivisionDto()
	{
		
	}
	
	/**
	 * Arguments fill DivisionId, DivisionName and StateId in that order; the empty constructor
	 * leaves them null.
	 */
	public AllDivisionDto(String divisionId,String divisionName,String stateId)
	{
		this.DivisionId = divisionId;
		this.DivisionName = divisionName;
		this.StateId = stateId;
		
	}

	public String getDivisionId() {
		return DivisionId;
	}

	public void setDivisionId(String divisionId) {
		this.DivisionId = divisionId;
	}

	public String getDivisionName() {
		return DivisionName;
	}

	public void setDivisionName(String divisionName) {
		this.DivisionName = divisionName;
	}

	public String getStateId() {
		return StateId;
	}

	public void setStateId(String stateId) {
		this.StateId = stateId;
	}
	
	
	
}
