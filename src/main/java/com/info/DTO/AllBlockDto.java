/*
 * Holds one block record: id, name, the id of its district, a type and an employee total, all as
 * strings, filled through the full constructor or the setters.
 */
package com.info.DTO;

public class AllBlockDto {
	private String BlockId;
	private String BlockName;
	private String DistrictId; 
	private String BlockType;
	private String TotalEmployee;
	
	public AllBlockDto() {		
	}

	/**
	 * Arguments fill BlockId, BlockName, DistrictId, BlockType and TotalEmployee in that order;
	 * the no-argument constructor leaves all five null.
	 */
	public AllBlockDto(String blockId, String blockName, String districtId,String blockType,String totalEmp) {
		this.BlockId = blockId;
		this.BlockName = blockName;
		this.DistrictId = districtId;
		this.BlockType=blockType;
		this.TotalEmployee=totalEmp;
	}

	public String getBlockId() {
		return BlockId;
	}

	public void setBlockId(String blockId) {
		BlockId = blockId;
	}

	public String getBlockName() {
		return BlockName;
	}

	public void setBlockName(String blockName) {
		BlockName = blockName;
	}

	public String getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}

	public String getBlockType() {
		return BlockType;
	}
	public void setBlockType(String blockType) {
		this.BlockType = blockType;
	}
	
	public String getTotalEmployee() {
		return TotalEmployee;
	}

	public void setTotalEmployee(String totalEmp) {
		this.TotalEmployee = totalEmp;
	}
	
}
