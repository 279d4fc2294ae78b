/*
 * Base class for app tests that run under Robolectric against a local server replacement. Before
 * each test, any previous server is stopped and a new one starts on a free port. Its URL goes into
 * the system property that HttpManager reads, so every test sees fresh server state. Helpers drive
 * screens by view id, idle the main looper while network answers arrive, make signed calls
 * straight to the server, and follow the activities a screen starts.
 */
package com.quatavio.hyehome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import http.HttpManager;

/**
 * Runs the app under Robolectric against the server replacement, started once per JVM on a free
 * loopback port; each test starts from fresh server state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so the next test's setup can stop the server the previous test used.
     */
    protected static BackendServer server;

    protected HyehomeApplication app;

    @Before
    public void startServer() {
        if (server != null) {
            server.stop();
        }
        // Port 0 asks for any free port, so the real address is known only from getBaseUrl
        // afterwards.
        server = BackendServer.start(0);
        // Must be set before any app request, since HttpManager reads this property on each call.
        System.setProperty("hyehome.server", server.getBaseUrl());
        app = (HyehomeApplication) RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (the server's answer has arrived). */
    protected static void waitUntil(Callable<Boolean> condition) {
        // The 15-second limit turns a missing answer into a failed assertion instead of a hung
        // test.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Work posted to the main looper, such as HTTP callbacks and toasts, runs only
                // when the test idles it, so the looper is idled before each check.
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                // The short real sleep gives the server and HTTP threads time to progress between
                // idles.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception thrown by the condition fails the test at once; it is not retried.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits until the given toast text has been shown. */
    protected static void waitForToast(final String text) {
        // Only the latest toast is compared. A matching toast that was replaced by a newer one
        // before the check does not count.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A signed call straight to the server, for what other people (drivers, payments) do. */
    protected static JsonObject serverCall(String action, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // keyValues must come in key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // The signature covers action and every pair, and is computed before signMsg is added.
        // sign would skip signMsg anyway.
        params.put("signMsg", HttpManager.sign(System.getProperty("hyehome.sign.key"), params));
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Values are signed raw but URL-encoded in the body. A null value makes encode
                // throw, which fails the test.
                body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "api").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, which becomes an AssertionError.
            // Application-level errors still arrive as a normal envelope carrying a code.
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seed shipper in as LoginCallback does: token stored, user set. */
    protected User loginSeedShipper() {
        JsonObject answer = serverCall("login", "userPhone", "13800000000", "pwd", "123456");
        // The token is stored under the preference key that the app's own requests and logout use.
        SpUtils.put(app, "login_token", answer.get("token").getAsString());
        User user = new Gson().fromJson(answer.get("data"), User.class);
        app.setUser(user);
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent builds the activity with a default intent. setup takes it through create,
        // start, resume and visible, so views are laid out on return.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed once. Tests that also need the intent peek at it first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper, such as local validation toasts.
        // Answers from the server still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Visible texts of a view tree, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only the visibility flag is checked, not position, size or alpha. Views scrolled off
        // screen are still collected, while a hidden parent drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An EditText is a TextView, so typed input is collected too. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
