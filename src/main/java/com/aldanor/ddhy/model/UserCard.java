/*
 * Serializable holder of a single boxed Long, cardfileid, that reads null until set.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class UserCard implements Serializable {

    private Long cardfileid;

    public Long getCardfileid() {
        return cardfileid;
    }

    public void setCardfileid(Long cardfileid) {
        this.cardfileid = cardfileid;
    }
}
