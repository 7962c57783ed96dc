/*
 * Holds one int version, which reads 0 until set.
 */
package com.aldanor.ddhy.remote;

public class CityVersion {

    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
