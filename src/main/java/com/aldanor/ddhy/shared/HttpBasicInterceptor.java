package com.aldanor.ddhy.shared;

import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.constant.ConstantLocalStorage;
import com.aldanor.ddhy.util.StringUtils;

import org.androidannotations.annotations.EBean;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

import java.io.IOException;

/**
 * Sends the cached session id as the JSESSIONID cookie, and turns a failed connection or an HTTP
 * error status (4xx, 5xx) into a BusinessException, the one exception the callers catch.
 */
@EBean
public class HttpBasicInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        String jsessionid = GlobalCache.getUserinfo().getJsessionid();
        if (StringUtils.isNotEmpty(jsessionid)) {
            request.getHeaders().add("Cookie", "JSESSIONID=" + jsessionid);
        }
        try {
            ClientHttpResponse response = execution.execute(request, body);
            if (response.getRawStatusCode() < 400) {
                return response;
            }
            response.close();
        } catch (IOException e) {
            throw new BusinessException("网络连接异常");
        }
        throw new BusinessException(ConstantLocalStorage.CALL_INTERFACE_EXCEPTION);
    }
}
