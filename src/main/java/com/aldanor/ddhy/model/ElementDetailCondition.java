/*
 * Bundles an ElementDetail with a list of string codes so both travel as one value; the list is
 * stored and returned by reference, and both fields are null until set.
 */
package com.aldanor.ddhy.model;

import java.util.List;

public class ElementDetailCondition {
	private ElementDetail elementDetail;

	private List<String> divCodeList;

	public ElementDetail getElementDetail() {
		return elementDetail;
	}

	public void setElementDetail(ElementDetail elementDetail) {
		this.elementDetail = elementDetail;
	}

	public List<String> getDivCodeList() {
		return divCodeList;
	}

	public void setDivCodeList(List<String> divCodeList) {
		this.divCodeList = divCodeList;
	}
	
	
	
}
