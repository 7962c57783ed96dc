/*
 * Drives the start, login, registration, password-reset, forced-logout and back-to-exit flows end
 * to end through AppDriver against a StubServer. The helpers build on each other: loginScreen
 * starts a fresh launch and waits for the city list, and askCode follows a link from that screen
 * and asks for a code. expect clears old toasts before clicking, so only the toast caused by that
 * click can end its wait. Passwords are given to the server and compared with the cache in Base64
 * form, through b64.
 */
package com.aldanor.ddhy;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.aldanor.ddhy.activity.Login.AppVersionUpdateActivity;
import com.aldanor.ddhy.activity.Login.LoginActivity;
import com.aldanor.ddhy.activity.main.SupplylistActivity;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.cache.Userinfo;
import com.aldanor.ddhy.stubserver.AppDriver;
import com.aldanor.ddhy.stubserver.StubServer;
import com.aldanor.ddhy.util.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Start, log in, register, forgotten password, forced re-login and exit (phones 1370007xxxx). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * NO_WRAP leaves out the trailing newline, which would break equality with the stored values;
     * the passwords here are ASCII, so the default charset does not matter.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for this toast. */
    private static void expect(Activity a, int click, String toast) {
        // Without the reset, a toast from an earlier step with the same text would end the wait at
        // once.
        ShadowToast.reset();
        a.findViewById(click).performClick();
        AppDriver.waitFor(() -> toast.equals(AppDriver.toast()));
    }

    /** The login screen of a fresh start, once it has loaded the city list. */
    private static Activity loginScreen() throws Exception {
        AppDriver.server();
        AppDriver.launch();
        Activity login = AppDriver.next();
        // Later steps start only once the city info is cached; otherwise they could race the
        // city-list request.
        AppDriver.waitFor(() -> !TextUtils.isEmpty(GlobalCache.getUserinfo().getCityInfo()));
        return login;
    }

    /** Opens Register (or Forget) from the login screen and asks a code for the phone. */
    private static Activity askCode(String link, String phone, String toast) throws Exception {
        // The link is found by its visible text, which tells Register from Forget.
        AppDriver.click(loginScreen(), link);
        Activity a = AppDriver.next();
        type(a, R.id.edit_phoneNumber, phone);
        expect(a, R.id.button_getVerificationCode, toast);
        return a;
    }

    @Test
    public void startWithCachedLogin() throws Exception {
        AppDriver.loggedIn("13700070001", "E2101", "E0401");
        Userinfo info = GlobalCache.getUserinfo();
        String cities = info.getCityInfo();
        // a newer city list on the server replaces the cached one
        info.setCityInfoVersion(0);
        info.setCityInfo(cities + " ");
        AppDriver.launch();
        assertTrue(AppDriver.next() instanceof SupplylistActivity);
        assertEquals(cities, info.getCityInfo());
        // The stored version follows the server's, 1.
        assertEquals(1, info.getCityInfoVersion());
        // the same version keeps it
        info.setCityInfo(cities + " ");
        AppDriver.launch();
        assertTrue(AppDriver.next() instanceof SupplylistActivity);
        assertEquals(cities + " ", info.getCityInfo());
        // a cached password that the server refuses leads to the login screen
        info.setUserPassword(b64("wrong1"));
        AppDriver.launch();
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void logInAfterTheUpdatePrompt() throws Exception {
        StubServer server = AppDriver.server();
        server.addUser("13700070002", b64("123456"), "E2101", "E0401");
        Activity login = loginScreen();
        // The finally block restores 1.0 even when the wait for the dialog times out.
        server.setAppVersion("1.1");
        try {
            AppDriver.tapSignIn(login, "13700070002", "123456");
            AppDriver.waitFor(() -> AppDriver.dialog().contains("有新版本,是否立即更新?"));
        } finally {
            server.setAppVersion("1.0");
        }
        // Choosing to update later lets the pending sign-in go on to the supply list.
        AppDriver.click(login, "稍后更新");
        assertTrue(AppDriver.next() instanceof SupplylistActivity);
        CacheUtils cache = GlobalCache.getCacheUtils();
        // A successful login caches the phone, the Base64 password and a non-empty session id.
        assertEquals("13700070002", cache.getAsString("name"));
        assertEquals(b64("123456"), cache.getAsString("password"));
        assertFalse(cache.getAsString("jsessionid").isEmpty());
        assertEquals("13700070002", GlobalCache.getUserinfo().getUser().getMobilePhone());
    }

    @Test
    public void loginRefusalsAndUpdate() throws Exception {
        StubServer server = AppDriver.server();
        server.addUser("13700070003", b64("123456"), "E2101", "E0401");
        Activity login = loginScreen();
        // The checks run in this order: missing phone, missing password, then the server's
        // wrong-password answer.
        expect(login, R.id.button_signIn, "亲,请输入您的帐号");
        type(login, R.id.edit_phoneNumber, "13700070003");
        expect(login, R.id.button_signIn, "亲,请输入您的密码");
        type(login, R.id.edit_loginPassword, "654321");
        expect(login, R.id.button_signIn, "密码错误");
        // 0.9 is lower than the app's 1.0, yet a prompt still appears, so any version that differs
        // from the installed one triggers it.
        server.setAppVersion("0.9");
        try {
            login.findViewById(R.id.button_signIn).performClick();
            AppDriver.waitFor(() -> AppDriver.dialog().contains("有新版本"));
        } finally {
            server.setAppVersion("1.0");
        }
        AppDriver.click(login, "确定更新");
        Activity update = AppDriver.next();
        assertTrue(update instanceof AppVersionUpdateActivity);
        // The server's version reaches the update screen as the "mVersion" extra.
        assertEquals("0.9", update.getIntent().getStringExtra("mVersion"));
    }

    @Test
    public void register() throws Exception {
        Activity reg = askCode("注册账号", "13700070004", "验证码已发送");
        TextView button = reg.findViewById(R.id.button_getVerificationCode);
        // After a code is sent, the button shows a countdown and stops taking clicks.
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));
        assertFalse(button.isClickable());
        // lastCode returns the code the server issued for that phone, so it is the valid one.
        type(reg, R.id.edit_verificationCode, AppDriver.server().lastCode("13700070004"));
        type(reg, R.id.edit_setPassword, "abcdef");
        reg.findViewById(R.id.button_Registered).performClick();
        assertTrue(AppDriver.next() instanceof SupplylistActivity);
        assertEquals("注册成功", AppDriver.toast());
        assertEquals(b64("abcdef"), GlobalCache.getCacheUtils().getAsString("password"));
    }

    @Test
    public void registerRefusals() throws Exception {
        AppDriver.server().addUser("13700070005", b64("123456"), "E2101", "E0401");
        Activity reg = askCode("注册账号", "13700070005", "该手机号已注册");
        TextView button = reg.findViewById(R.id.button_getVerificationCode);
        // When the number is already registered, no countdown starts: the label stays as it was
        // and the button stays clickable.
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
        // Ten digits fail the phone check, both when asking for a code and when registering.
        type(reg, R.id.edit_phoneNumber, "1370007000");
        expect(reg, R.id.button_getVerificationCode, "亲,输入您的合法的手机号");
        expect(reg, R.id.button_Registered, "亲,输入您的合法的手机号");
        type(reg, R.id.edit_phoneNumber, "13700070006");
        // Register checks, in order: phone, code present, password length 6 to 12, and only then
        // the code on the server; "12345" has 5 characters and fails the length check.
        expect(reg, R.id.button_Registered, "亲,输入您的验证码");
        type(reg, R.id.edit_verificationCode, "000000");
        type(reg, R.id.edit_setPassword, "12345");
        expect(reg, R.id.button_Registered, "亲,输入(6-12)位密码");
        type(reg, R.id.edit_setPassword, "123456");
        // No code was ever issued for 13700070006, so "000000" is refused by the server.
        expect(reg, R.id.button_Registered, "验证码错误");
        reg.findViewById(R.id.header_btn_left).performClick();
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        AppDriver.server().addUser("13700070007", b64("123456"), "E2101", "E0401");
        Activity forget = askCode("忘记密码?", "13700070007", "验证码已发送");
        type(forget, R.id.edit_verificationCode, AppDriver.server().lastCode("13700070007"));
        type(forget, R.id.edit_setPassword, "654321");
        forget.findViewById(R.id.button_Registered).performClick();
        Activity login = AppDriver.next();
        assertEquals("密码重置成功", AppDriver.toast());
        // After the reset, the login screen comes up with the phone already filled in.
        assertEquals("13700070007", ((EditText) login.findViewById(R.id.edit_phoneNumber)).getText().toString());
        assertTrue(AppDriver.signIn(login, "13700070007", "654321") instanceof SupplylistActivity);
    }

    @Test
    public void forgottenPasswordRefusals() throws Exception {
        AppDriver.server().addUser("13700070008", b64("123456"), "E2101", "E0401");
        // 13700070009 was never added, so the code request is refused and the button stays
        // clickable.
        Activity forget = askCode("忘记密码?", "13700070009", "该手机号未注册");
        assertTrue(forget.findViewById(R.id.button_getVerificationCode).isClickable());
        type(forget, R.id.edit_phoneNumber, "13700070008");
        type(forget, R.id.edit_verificationCode, "000000");
        type(forget, R.id.edit_setPassword, "654321");
        // No code was asked for 13700070008, so any code is refused.
        expect(forget, R.id.button_Registered, "验证码错误");
        AppDriver.click(forget, "已有账号?立即登录");
        assertTrue(AppDriver.next() instanceof LoginActivity);
        // Besides the link, the header back image also returns to login.
        forget.findViewById(R.id.title_mHeader_img_back).performClick();
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void forcedReLogin() throws Exception {
        Activity list = AppDriver.loggedIn("13700070010", "E2101", "E0403");
        AppDriver.waitFor(() -> list.findViewById(R.id.supplylistitem_image_a) != null);
        // Expiring the sessions makes the next request, from the details screen opened below, end
        // in the forced-logout dialog.
        AppDriver.server().expireSessions("13700070010");
        list.findViewById(R.id.supplylistitem_image_a).performClick();
        Activity details = AppDriver.next();
        AppDriver.waitFor(() -> AppDriver.dialog().contains("您被迫下线"));
        AppDriver.click(details, "从新登录");
        assertTrue(AppDriver.next() instanceof LoginActivity);
        // Choosing to log in again also finishes the details screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void exitWithBackTwice() throws Exception {
        Activity list = AppDriver.loggedIn("13700070011", "E2101", "E0401");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        list.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AppDriver.waitFor(() -> "再按一次退出程序".equals(AppDriver.toast()));
        // a second press after 2 s only counts as a first one
        AppDriver.settle(2100);
        ShadowToast.reset();
        list.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AppDriver.waitFor(() -> "再按一次退出程序".equals(AppDriver.toast()));
        assertFalse(list.isFinishing());
        // This press falls inside the window of the one before, so the list finishes.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(list.isFinishing());
    }
}
