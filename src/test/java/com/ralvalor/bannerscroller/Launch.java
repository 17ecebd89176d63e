package com.ralvalor.bannerscroller;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would, under the display and speaker stand-ins; run on demand (see README).
 * Saves target/screens/start.png, then delivers each tap of -Dtaps="x,y;x,y" and saves
 * target/screens/tap-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDisplaySurfaceView.class, ShadowSpeakerAudioTrack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        BannerScroller app = Robolectric.buildActivity(BannerScroller.class).setup().get();
        // Waits with no time limit, unlike AppTest.start.
        app.loadThread.join();
        ShadowDisplaySurfaceView.DisplayHolder display =
                ((ShadowDisplaySurfaceView) Shadow.extract(app.ourSurfaceView)).getDisplay();
        File dir = new File("target/screens");
        showNextFrames(display);
        display.saveLastFrame(new File(dir, "start.png"));
        String taps = System.getProperty("taps", "");
        int n = 0;
        // Blank entries are skipped, so without the property only start.png is saved. Each entry
        // needs "x,y": a missing comma throws ArrayIndexOutOfBoundsException, and a non-number
        // throws NumberFormatException.
        for (String tap : taps.split(";")) {
            if (tap.trim().isEmpty()) continue;
            String[] xy = tap.split(",");
            float x = Float.parseFloat(xy[0].trim()), y = Float.parseFloat(xy[1].trim());
            AppTest.tap(app, x, y);
            // Handles whatever the tap posted to the main looper before any frames are waited for.
            ShadowLooper.idleMainLooper();
            showNextFrames(display);
            display.saveLastFrame(new File(dir, "tap-" + (++n) + ".png"));
        }
    }

    /** Lets the render loop run for a while, so the saved frame shows the app's state. */
    private static void showNextFrames(ShadowDisplaySurfaceView.DisplayHolder display) throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        int start = display.getFrames();
        // Waits at least 1.5 s and also until three new frames have come, whichever takes longer.
        while (System.currentTimeMillis() < end || display.getFrames() < start + 3) {
            Thread.sleep(20);
        }
    }
}
