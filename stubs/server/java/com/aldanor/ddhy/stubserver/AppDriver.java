package com.aldanor.ddhy.stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.util.EncodeUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android does (Robolectric stands in for the device): the
 * application from the manifest, the launcher activity, then each activity a screen starts. Used by
 * the start command (AppLauncher) and by the tests, against the stand-in server.
 */
public class AppDriver {

    private static StubServer server;

    /** The stand-in server on 127.0.0.1:80, started once per JVM. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(80);
            server.start();
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest declares. */
    public static Activity launch() {
        // Android runs a bound service; Robolectric binds only a service it is given: FileDownloader's
        Class<FileDownloadService.SeparateProcessService> fd = FileDownloadService.SeparateProcessService.class;
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), fd),
                Robolectric.buildService(fd).create().get().onBind(new Intent(app(), fd)));
        MediaScanner.install(); // the device's media scanner, which a camera's file:// output needs
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The running instance of each launchMode="singleTask" activity: Android hands it a new intent (onNewIntent). */
    private static final java.util.Map<String, org.robolectric.android.controller.ActivityController<? extends Activity>> singleTask = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> running = singleTask.get(c.getName());
            if (running != null && running.get().getApplication() == app() && !running.get().isFinishing()) {
                return running.newIntent(intent).get();
            }
            running = Robolectric.buildActivity(c, intent).setup();
            if (app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                singleTask.put(c.getName(), running);
            }
            return running.get();
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity that the app starts, and starts it. */
    public static Activity next() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted(null)) != null);
        return start(intent[0]);
    }

    /** The next intent the app started for an activity that matches (any of its own when null), skipping others. */
    public static Intent nextStarted(String action) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (action == null ? intent.getComponent() != null : action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (background work runs on its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the app with no cached login, and logs in on the login screen; returns the screen that follows. */
    public static Activity login(String phone, String password) {
        launch();
        return signIn(next(), phone, password);
    }

    /** Types the phone and password on the login screen and signs in; returns the screen that follows. */
    public static Activity signIn(Activity login, String phone, String password) {
        tapSignIn(login, phone, password);
        return next();
    }

    /** Types the phone and password on the login screen and taps 登录. */
    public static void tapSignIn(Activity login, String phone, String password) {
        // as a person would, waits until the screen has loaded the city list (signing in before refuses)
        waitFor(() -> !android.text.TextUtils.isEmpty(com.aldanor.ddhy.cache.GlobalCache.getUserinfo().getCityInfo()));
        ((EditText) login.findViewById(R.id.edit_phoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_loginPassword)).setText(password);
        login.findViewById(R.id.button_signIn).performClick();
    }

    /** A user that the server holds, logged in through the app's screens; returns the supply list. */
    public static Activity loggedIn(String phone, String userType, String authStatus) throws Exception {
        server().addUser(phone, EncodeUtils.getBASE64("123456"), userType, authStatus);
        return login(phone, "123456");
    }

    /** Clicks the view showing this text in the latest dialog, or in the activity when no dialog shows. */
    public static void click(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle(); // lays out list rows shown just now
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + dialog());
        }
        // A tap reaches the list row, or the nearest clickable view that holds the text.
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int i = list.getPositionForView(view);
            list.performItemClick(view, i, list.getItemIdAtPosition(i));
            return;
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the latest dialog if it shows, else "". */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** Runs the main looper for a while, so that background work started by a screen can finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The texts a person sees on the activity's window, one per line. */
    public static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    public static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                sb.append(text).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
    }
}
