/*
 * Holds one district record: id, name, the id of its division, a delay time, an employee total and
 * a help number, all kept as strings with no parsing or checks.
 */
package com.info.DTO;

public class AllDistrictDto {

	private String DistrictId;
	private String DistrictName;
	
	private String DivisionId;
	private String DelayTime;
	private String TotalEmployee;
	private String HelpNo;
		
	
	public AllDistrictDto()
	{
	}
	
	/**
	 * Arguments fill DistrictId, DistrictName, DivisionId, DelayTime, TotalEmployee and HelpNo in
	 * that order; the empty constructor leaves all six null for the setters to fill.
	 */
	public AllDistrictDto(String districtId, String distrctname,String divisionId,String delaytime,String totalemp,String helpno) 
	
	{
		this.DistrictId = districtId;
		this.DistrictName = distrctname;
		
		this.DivisionId = divisionId;
		this.DelayTime = delaytime;
		
		this.TotalEmployee = totalemp;
		this.HelpNo = helpno;
		
	}
	
	public String getDistrictId() {
		return DistrictId;
	}
	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}
	public String getDistrictName() {
		return DistrictName;
	}
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}
	
	public String getDivisionId() {
		return DivisionId;
	}
	public void setDivisionId(String divisionId) {
		this.DivisionId = divisionId;
	}
	
	public String getDelayTime() {
		return DelayTime;
	}
	public void setDelayTime(String delayTime) {
		this.DelayTime = delayTime;
	}

	
	public String getTotalEmployee() {
		return TotalEmployee;
	}
	public void setTotalEmployee(String totalEmployee) {
		this.TotalEmployee = totalEmployee;
	}
	
	
	public String getHelpNo() {
		return HelpNo;
	}
	public void setHelpNo(String helpNo) {
		this.HelpNo = helpNo;
	}
}
