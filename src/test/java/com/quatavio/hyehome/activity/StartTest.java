/*
 * Tests the splash screen's timing and its login from a stored token, advancing the main looper's
 * clock by hand so the 3 s delay can be checked on both sides.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.common.util.SpUtils;

import org.junit.Test;

import java.time.Duration;

/** The splash opens the home screen after 3 s, logging in again with a stored token. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        StartActivity start = start(StartActivity.class, null);
        // At 2.9 s nothing has been started. Another 0.2 s passes the 3 s mark, and then the home
        // screen starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(start).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity main = follow(start);
        assertTrue(main instanceof MainActivity);
        assertTrue(start.isFinishing());
        // With no stored token, the splash leaves the app without a user.
        assertNull(app.getLoginUser());
    }

    @Test
    public void storedTokenLogsTheUserInAgain() {
        String phone = loginSeedShipper().getUserPhone();
        // Clears only the in-memory user and keeps the token stored by loginSeedShipper, so only
        // the splash can restore the login.
        app.setUser(null);
        start(StartActivity.class, null);
        waitUntil(() -> app.getLoginUser() != null);
        assertEquals(phone, app.getLoginUser().getUserPhone());
    }

    /** A token that the server no longer knows: the logout opens one login screen, the splash nothing more. */
    @Test
    public void expiredTokenOpensOneLoginScreenAndNoHome() {
        SpUtils.put(app, "login_token", "expired");
        StartActivity start = start(StartActivity.class, null);
        waitUntil(start::isFinishing);
        // Idles past 3.1 s, so a delayed home screen would have started by now. Exactly one intent
        // must follow: the login screen with reLogin set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent login = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("reLogin", false));
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
