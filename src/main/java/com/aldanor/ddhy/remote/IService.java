/*
 * Package-private holder of the base service address that remote URLs are built on.
 */
package com.aldanor.ddhy.remote;

interface IService {

    public static final String url = "http://ddhy.example";

}
