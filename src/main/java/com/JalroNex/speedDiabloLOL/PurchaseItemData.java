/*
 * Holds one key/id pair read from an item element of the purchase XML; DiabloLOL builds a list of
 * these and searches it by key or by id.
 */
package com.JalroNex.speedDiabloLOL;

public class PurchaseItemData {
	private static final String sdktestma = "16068209";

	PurchaseItemData(){
		System.out.println("### now create Purchase ###");
	}
	/**
	 * Both fields stay null until set; the parser passes attribute values that are null when an
	 * attribute is missing.
	 */
	private String m_purchaseKey=null;
	private String m_purchaseId=null;
	

	public String getPurchaseId() {
		return m_purchaseId;
	}
	public String getPurchaseKey() {
		return m_purchaseKey;
	}
	public void setPurchaseId(String purchaseId) {
		this.m_purchaseId = purchaseId;
	}
	public void setPurchaseKey(String purchaseKey) {
		this.m_purchaseKey = purchaseKey;
	}
	
	
}
