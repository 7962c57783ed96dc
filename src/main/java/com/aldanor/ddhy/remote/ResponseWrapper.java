/*
 * Empty class: declares no fields, methods or constructors of its own.
 */
package com.aldanor.ddhy.remote;

public class ResponseWrapper {

}
