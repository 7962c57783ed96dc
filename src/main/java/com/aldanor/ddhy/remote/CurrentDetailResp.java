/*
 * BaseResp reply carrying a User and a list of UserCard entries. Both stay null when the JSON
 * omits them, so callers check before use.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.model.UserCard;

import java.util.List;

public class CurrentDetailResp extends BaseResp {

    private User user;

    private List<UserCard> cards;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<UserCard> getCards() {
        return cards;
    }

    public void setCards(List<UserCard> cards) {
        this.cards = cards;
    }
}
