/*
 * Login reply built on BaseMsgResp, carrying the session id and the signed-in User.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.User;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginResp extends BaseMsgResp {

    private String JSESSIONID;

    private User user;

    /**
     * Pins the JSON key to JSESSIONID; bean naming alone would derive jsessionid from this getter
     * and miss the server's key.
     */
    @JsonProperty("JSESSIONID")
    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public void setJSESSIONID(String JSESSIONID) {
        this.JSESSIONID = JSESSIONID;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
