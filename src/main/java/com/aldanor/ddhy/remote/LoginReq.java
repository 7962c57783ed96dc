/*
 * Bundles a user and a login history record into one serializable login request. build creates the
 * request and sets both fields in one call, keeping the given objects by reference with no copy or
 * null check. The two constants name web and app client kinds; nothing in this class reads or sets
 * them.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.model.UserLoginHistory;

import java.io.Serializable;

public class LoginReq implements Serializable {

    public static final String AppVersion_Web = "web";
    public static final String AppVersion_App = "app";

    private User user;
    private UserLoginHistory history;

    public static LoginReq build(User user, UserLoginHistory history) {
        LoginReq req = new LoginReq();
        req.setUser(user);
        req.setHistory(history);
        return req;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserLoginHistory getHistory() {
        return history;
    }

    public void setHistory(UserLoginHistory history) {
        this.history = history;
    }
}
