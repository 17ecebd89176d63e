package com.ralvalor.bannerscroller;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app under the display stand-in and drives it as a user does: touches and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDisplaySurfaceView.class, ShadowSpeakerAudioTrack.class})
public abstract class AppTest {

    // Reassigned by every start(), so stop() pauses only the most recently started activity.
    ActivityController<BannerScroller> controller;

    // Builds and resumes the activity, then waits up to 20 s for its loading thread so graphics
    // and layout fields are set before any touch. join returns quietly on timeout, so a slow load
    // shows up as later failing asserts.
    BannerScroller start() throws InterruptedException {
        controller = Robolectric.buildActivity(BannerScroller.class).setup();
        BannerScroller app = controller.get();
        app.loadThread.join(20000);
        return app;
    }

    /** Stops the app's threads before the next test. */
    @After
    public void stop() {
        controller.pause();
    }

    static void touch(BannerScroller app, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant. dispatchTouchEvent runs on the test
        // thread, so the app has handled the event when this returns.
        app.ourSurfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A tap at (x, y): down, then up. */
    static void tap(BannerScroller app, float x, float y) {
        touch(app, MotionEvent.ACTION_DOWN, x, y);
        touch(app, MotionEvent.ACTION_UP, x, y);
    }

    /** A finger put down at x0, moved to x1 and lifted there, on the height y. */
    static void drag(BannerScroller app, float x0, float x1, float y) {
        touch(app, MotionEvent.ACTION_DOWN, x0, y);
        touch(app, MotionEvent.ACTION_MOVE, x1, y);
        touch(app, MotionEvent.ACTION_UP, x1, y);
    }

    /** A tap at the centre of the box. */
    static void tap(BannerScroller app, float left, float top, float width, float height) {
        tap(app, left + width / 2, top + height / 2);
    }

    /** A tap at a fraction of the way along a bar, on the height of its icons. */
    static void tapBar(BannerScroller app, float left, float width, float fract, float imageTop, float imageHeight) {
        tap(app, left + width * fract, imageTop + imageHeight / 2);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(AlertDialog dialog, int button, String... fields) {
        // Values fill the edit boxes in this order. Boxes beyond the given values keep what the
        // dialog put in them, and more than six values would overrun ids.
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
        }
        dialog.getButton(button).performClick();
        // Runs the tasks the click posted to the main looper, so the app's state has changed by
        // the time answer returns.
        ShadowLooper.idleMainLooper();
    }

    // Polls every 10 ms for up to 20 s of wall time. The condition is checked once more after the
    // deadline, so one met at the last moment still passes.
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
