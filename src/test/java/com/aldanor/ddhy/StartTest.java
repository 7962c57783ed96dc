/*
 * Checks a first start with nothing cached: the application object is TheApp, launch opens
 * WelcomeActivity, and the screen that follows is LoginActivity.
 */
package com.aldanor.ddhy;

import android.app.Activity;

import com.aldanor.ddhy.activity.Login.LoginActivity;
import com.aldanor.ddhy.activity.Login.WelcomeActivity;
import com.aldanor.ddhy.stubserver.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesLoginWhenNoLoginIsCached() throws Exception {
        AppDriver.server();
        assertTrue(AppDriver.app() instanceof TheApp);
        // launch returns the first screen; next returns the screen started after it.
        Activity welcome = AppDriver.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Activity login = AppDriver.next();
        assertTrue(login instanceof LoginActivity);
    }
}
