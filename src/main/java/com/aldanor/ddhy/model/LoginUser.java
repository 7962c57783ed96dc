/*
 * Serializable holder of one boxed id, which reads null until setId is called.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class LoginUser implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
