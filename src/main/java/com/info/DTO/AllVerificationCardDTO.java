/*
 * Holds one verification card type as four strings: an id, the card text, a label and an active
 * flag.
 */
package com.info.DTO;

public class AllVerificationCardDTO {
	private String VCId;
	private String VerificationCard;
	private String CardLabel;
	/**
	 * IsActive is text, not a boolean, so callers compare strings.
	 */
	private String IsActive;
	
	public String getVCId() {
		return VCId;
	}
	public void setVCId(String vCId) {
		VCId = vCId;
	}
	public String getVerificationCard() {
		return VerificationCard;
	}
	public void setVerificationCard(String verificationCard) {
		VerificationCard = verificationCard;
	}
	public String getCardLabel() {
		return CardLabel;
	}
	public void setCardLabel(String cardLabel) {
		CardLabel = cardLabel;
	}
	public String getIsActive() {
		return IsActive;
	}
	public void setIsActive(String isActive) {
		IsActive = isActive;
	}
	
	
}
