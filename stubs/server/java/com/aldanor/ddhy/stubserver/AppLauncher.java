package com.aldanor.ddhy.stubserver;

import android.app.Activity;

import com.aldanor.ddhy.util.EncodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stand-in server, then the app under Robolectric as
 * Android does, and prints what each screen it reaches shows. With -Dlogin=phone/password it also
 * logs in as that user (added to the server) and starts the app again with the login cached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        AppDriver.server();
        String[] user = System.getProperty("login", "").split("/");
        if (user.length == 2) {
            AppDriver.server().addUser(user[0], EncodeUtils.getBASE64(user[1]), "E2101", "E0403");
        }
        print(AppDriver.launch());
        Activity screen = AppDriver.next();
        print(screen);
        if (user.length == 2) {
            print(AppDriver.signIn(screen, user[0], user[1]));
            // started again: the cached login takes it from Welcome straight to the supply list
            print(AppDriver.launch());
            print(AppDriver.next());
        }
    }

    private static void print(Activity activity) {
        AppDriver.settle(1500);
        System.out.println("==== " + activity.getClass().getSimpleName() + "\n" + AppDriver.screen(activity));
    }
}
