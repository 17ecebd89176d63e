/*
 * Switches the app through screen numbers 0 to 6 by setting its Screen field, and waits on the
 * display holder's frame count for each one. It then goes back to the text screen and scans the
 * last drawn bitmap for a pixel in the line-data paint's colour.
 */
package com.ralvalor.bannerscroller;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/** The render loop draws every screen onto the display, and the text screen shows its lines. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayTest extends AppTest {

    @Test
    public void everyScreenIsDrawnAndTheTextScreenShowsItsLines() throws Exception {
        BannerScroller a = start();
        ShadowDisplaySurfaceView.DisplayHolder display = ((ShadowDisplaySurfaceView) Shadow.extract(a.ourSurfaceView)).getDisplay();
        for (int screen = 0; screen <= 6; screen++) {
            a.Screen = screen;
            // The count is read before waiting, so waitFor needs at least three frames drawn after
            // the switch; frames from before the change don't count.
            int frames = display.getFrames();
            waitFor("frames of screen " + screen, () -> display.getFrames() > frames + 2);
        }
        a.Screen = 1;
        int frames = display.getFrames();
        waitFor("frames of the text screen", () -> display.getFrames() > frames + 2);

        Bitmap frame = display.getLastFrame();
        int lineData = a.p_TextScreenLineData.getColor();
        // The scan covers half a line size above TextScreen_LineData_Y down to two pixels below
        // it, and runs from its X to the fade start. An exact match on the packed ARGB colour is
        // needed.
        int top = (int) (a.TextScreen_LineData_Y - a.TextScreen_LineSize * 0.5f);
        boolean shown = false;
        for (int y = top; y < a.TextScreen_LineData_Y + 2 && !shown; y++) {
            for (int x = (int) a.TextScreen_LineData_X; x < a.TextScreen_LineData_FadeStart && !shown; x++) {
                shown = frame.getPixel(x, y) == lineData;
            }
        }
        assertTrue("the first line's text is drawn", shown);
    }
}
