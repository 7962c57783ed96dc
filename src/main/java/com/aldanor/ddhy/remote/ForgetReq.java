/*
 * Serializable request type that declares no fields or methods at all.
 */
package com.aldanor.ddhy.remote;

import java.io.Serializable;

public class ForgetReq implements Serializable {

}
