package com.aldanor.ddhy.shared;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

public class MyHttpComponetsClientHttpRequestFactory extends HttpComponentsClientHttpRequestFactory {

    public MyHttpComponetsClientHttpRequestFactory() {
        setConnectTimeout(15000);
        setReadTimeout(30000);
    }
}
