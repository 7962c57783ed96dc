/*
 * Stands alone rather than extending BaseResp, and holds one string under the key android.
 */
package com.aldanor.ddhy.remote;

public class GetAppVersionResp {

    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
