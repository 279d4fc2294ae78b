package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quatavio.hyehome.AppTestBase;

import org.junit.Test;

import java.time.Duration;

/** J1: the splash opens the home screen after 3 s, logging in again with a stored token. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        StartActivity start = start(StartActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(start).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity main = follow(start);
        assertTrue(main instanceof MainActivity);
        assertTrue(start.isFinishing());
        assertNull(app.getLoginUser());
    }

    @Test
    public void storedTokenLogsTheUserInAgain() {
        String phone = loginSeedShipper().getUserPhone();
        app.setUser(null);
        start(StartActivity.class, null);
        waitUntil(() -> app.getLoginUser() != null);
        assertEquals(phone, app.getLoginUser().getUserPhone());
    }
}
