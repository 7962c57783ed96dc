/*
 * Robolectric unit tests for the input validators, the object cache, the HTTP stack and the
 * DataAccess property store. The HTTP test builds a RestTemplate from the app's converter, request
 * factory and interceptor and runs it against a JDK HttpServer on a free local port, checking the
 * session cookie and how failed replies and failed connections surface.
 */
package com.aldanor.ddhy;

import android.content.Context;

import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.data.DBHelper;
import com.aldanor.ddhy.data.DataAccess;
import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.remote.BaseMsgResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.shared.HttpBasicInterceptor;
import com.aldanor.ddhy.shared.JacksonIgnorePropertiesHttpMessageConverter;
import com.aldanor.ddhy.shared.MyHttpComponentsClientHttpRequestFactory;
import com.aldanor.ddhy.util.CacheUtils;
import com.aldanor.ddhy.util.DataCleanManagerUtils;
import com.aldanor.ddhy.util.RegularExpressionUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

import java.net.InetSocketAddress;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void inputRules() {
        // isNotMobileNO and isPasswordLengthInvalid: true means refused
        assertFalse(RegularExpressionUtils.isNotMobileNO("13912345678"));
        // A number starting with 12 is refused, and so is one of only ten digits.
        assertTrue(RegularExpressionUtils.isNotMobileNO("12912345678"));
        assertTrue(RegularExpressionUtils.isNotMobileNO("1391234567"));
        // Lengths 6 and 12 pass while 5 and 13 fail, so the accepted length is 6 to 12.
        assertFalse(RegularExpressionUtils.isPasswordLengthInvalid("123456"));
        assertFalse(RegularExpressionUtils.isPasswordLengthInvalid("123456789012"));
        assertTrue(RegularExpressionUtils.isPasswordLengthInvalid("12345"));
        assertTrue(RegularExpressionUtils.isPasswordLengthInvalid("1234567890123"));
        // personIdValidation: true means valid (check digit, lowercase x)
        assertTrue(RegularExpressionUtils.personIdValidation("11010519491231002x"));
        assertTrue(RegularExpressionUtils.personIdValidation("440524188001010014"));
        // Changing only the last character from 4 to 5 fails the check digit; cutting the number
        // to 17 characters also fails.
        assertFalse(RegularExpressionUtils.personIdValidation("440524188001010015"));
        assertFalse(RegularExpressionUtils.personIdValidation("44052418800101001"));
    }

    @Test
    public void cachedUserSurvivesNewInstanceAndCacheCleaning() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUsername("13912345678");
        user.setCardNoZmFid(7L);
        // The put and the later get use the same size and count limits.
        CacheUtils.get(context, 50000000L, Integer.MAX_VALUE).put("user", user);
        DataCleanManagerUtils.cleanInternalCache(context);
        // A fresh get after cleaning the internal cache must still read the user back with both
        // fields.
        CacheUtils cache = CacheUtils.get(context, 50000000L, Integer.MAX_VALUE);
        User read = (User) cache.getAsObject("user");
        assertEquals("13912345678", read.getUsername());
        assertEquals(Long.valueOf(7), read.getCardNoZmFid());
        cache.remove("user");
        // A removed key reads as null.
        assertNull(cache.getAsObject("user"));
    }

    @Test
    public void interceptorSendsCookieAndThrowsBusinessException() throws Exception {
        final String[] cookie = new String[1];
        // Port 0 lets the system choose a free port; getAddress gives the one in use.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            cookie[0] = exchange.getRequestHeaders().getFirst("Cookie");
            // The extra field gives the converter a property that it has to skip while parsing the
            // reply.
            byte[] body = "{\"msg\":\"success\",\"extra\":1}".getBytes();
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Only /ok answers 200; any other path gets 500 with the same body.
            exchange.sendResponseHeaders("/ok".equals(exchange.getRequestURI().getPath()) ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        RestTemplate rest = new RestTemplate();
        // Clearing the default converters leaves only the Jackson one to read replies.
        rest.getMessageConverters().clear();
        rest.getMessageConverters().add(new JacksonIgnorePropertiesHttpMessageConverter());
        rest.setRequestFactory(new MyHttpComponentsClientHttpRequestFactory());
        rest.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new HttpBasicInterceptor()));
        // The session id must be set before the first request, since the interceptor sends it as
        // the cookie checked below.
        GlobalCache.getUserinfo().setJsessionid("abc");

        assertTrue(rest.getForObject(url + "/ok", BaseMsgResp.class).isSuccess());
        assertEquals("JSESSIONID=abc", cookie[0]);
        // A 500 reply surfaces as BusinessException.
        assertThrows(BusinessException.class, () -> rest.getForObject(url + "/fail", BaseMsgResp.class));
        server.stop(0);
        // With the server stopped, the failed connection also surfaces as BusinessException.
        assertThrows(BusinessException.class, () -> rest.getForObject(url + "/ok", BaseMsgResp.class));
    }

    @Test
    public void dataAccessPropertyStore() {
        Context context = RuntimeEnvironment.getApplication();
        DataAccess access = new DataAccess(context, false);
        access.saveLong("n", 1);
        // The second save replaces the first, so 42 is read.
        access.saveLong("n", 42);
        access.saveBool("b", true);
        // A value stored directly that does not parse as a long reads as the default, the same as
        // a missing key.
        access.savePropertyValue(DBHelper.instance(context).getWritableDatabase(), "bad", "12a");
        assertEquals(42, access.readLong("n", 0));
        assertTrue(access.readBool("b", false));
        assertFalse(access.readBool("missing", false));
        assertEquals(7, access.readLong("bad", 7));
        assertEquals(7, access.readLong("missing", 7));
    }
}
