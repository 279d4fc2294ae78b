/*
 * Walks the app from its launcher activity through up to five screens, each opened from the intent
 * the previous screen started. For each screen, it advances the main looper in 100 ms steps while
 * drawing frames. It then prints the visible texts through AppTestBase.visibleTexts and writes a
 * PNG of the decor view. Native graphics mode makes drawing produce real pixels, which both the
 * frame comparison and the pictures depend on.
 */
package com.quatavio.hyehome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): Robolectric hosts the app as Android does. It starts the manifest's launcher
 * activity, lets the app run on into the screens that it opens itself, prints each screen's visible
 * texts and saves a PNG of it under target/screens. The server replacement runs as its own process at
 * the address in HYEHOME_SERVER. Not part of the test suite (run by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without the variable the property stays unset, and HttpManager falls back to its
        // built-in address.
        if (System.getenv("HYEHOME_SERVER") != null) {
            System.setProperty("hyehome.server", System.getenv("HYEHOME_SERVER"));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the manifest's launcher activity. If the package declares none, launcher is
        // null and the next line throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);

        Activity screen = open(launch);
        // The walk stops after the fifth screen, or as soon as a screen starts no further
        // activity.
        for (int n = 1; screen != null && n <= 5; n++) {
            // let the screen run for a few seconds, as a user watching it would; each step draws a
            // frame, as a device does, so that scrolls such as the banner pager's move on; after
            // four seconds it stops once two frames are the same (a scroll has come to rest)
            View root = screen.getWindow().getDecorView();
            Bitmap frame = null;
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Bitmap last = frame;
                // A new bitmap is made at every step, because the previous one is kept as last for
                // the comparison. Its size is the decor view's laid-out size.
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(frame));
                if (i >= 40 && frame.sameAs(last)) {
                    break;
                }
                // idleFor only advances looper time, so the real sleep lets server answers on
                // other threads arrive. Example: at most 60 steps give six seconds of looper time.
                Thread.sleep(25);
            }
            show(n, screen);
            // This consumes the intent, so an activity the screen starts only after this point is
            // not followed.
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : open(next);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(int n, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== Screen " + n + ": " + screen.getClass().getSimpleName());
        for (String text : AppTestBase.visibleTexts(root)) {
            System.out.println("   " + text);
        }
        // The screen is drawn again after printing, so the picture matches the texts just listed.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. A later run overwrites a picture with the
        // same number and class name.
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + png.getPath() + ")");
    }
}
