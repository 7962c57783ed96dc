/*
 * Declares an empty class with no fields or methods.
 */
package com.aldanor.ddhy.remote;

public class RemoteLoopback {

}
