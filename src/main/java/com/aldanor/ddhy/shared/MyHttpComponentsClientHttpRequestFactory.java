/*
 * Request factory with a 15 s connect timeout and a 30 s read timeout, both given in milliseconds.
 */
package com.aldanor.ddhy.shared;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

public class MyHttpComponentsClientHttpRequestFactory extends HttpComponentsClientHttpRequestFactory {

    public MyHttpComponentsClientHttpRequestFactory() {
        setConnectTimeout(15000);
        setReadTimeout(30000);
    }
}
