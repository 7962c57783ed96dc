/*
 * Upload reply: the BaseResp fields plus one Annex, null until it is set.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.Annex;

public class UploadPhotoResp extends BaseResp {

	private Annex annex;

	
	public Annex getAnnex() {
		return annex;
	}
	
	public void setAnnex(Annex annex) {
		this.annex = annex;
	}
}
