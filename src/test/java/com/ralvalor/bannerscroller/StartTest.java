/*
 * Starts the app once and checks what loading leaves behind: graphics loaded, screen 1 shown, the
 * loading progress at its maximum, and the default first line written to the preferences. It also
 * checks that every bm_ bitmap field except bm_edit is set and that the listed labels' computed
 * positions fall inside the display.
 */
package com.ralvalor.bannerscroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.lang.reflect.Field;
import org.junit.Test;

/** J1: the app starts, loads its graphics and preferences, and lands on the text screen. */
public class StartTest extends AppTest {

    @Test
    public void startLoadsGraphicsDefaultsAndTextScreen() throws Exception {
        BannerScroller app = start();

        assertTrue(app.Graphicsloaded);
        assertEquals(1, app.Screen);
        assertTrue("the loading ring is full", app.loadingprogress >= BannerScroller.maxloadingprogress);
        assertEquals(" awesome! ", app.ScrollText[0]);
        assertTrue("the defaults are in the preferences", app.prefs.contains("ScrollText0"));
        // Reflection visits every declared Bitmap field whose name starts with bm_, so a newly
        // added one is checked without being listed; only bm_edit is skipped.
        for (Field f : BannerScroller.class.getDeclaredFields()) {
            if (f.getType() == Bitmap.class && f.getName().startsWith("bm_") && !f.getName().equals("bm_edit")) {
                assertNotNull(f.getName(), f.get(app));
            }
        }
        String[] labels = {"AnimScreen_LandscapeButtonText", "AnimScreen_PortraitButtonText", "AnimScreen_MirrorButtonText",
                "AnimScreen_WrapButtonText", "AnimScreen_LandscapeText", "AnimScreen_PortraitText", "AnimScreen_MirrorText",
                "AnimScreen_WrapText", "GridScreen_OnText", "GridScreen_OffText", "MemScreen_StoreText", "MemScreen_RecallText",
                "MemScreen_DeleteText", "MultiScreen_CancelText", "MultiScreen_MasterText", "MultiScreen_MinionText",
                "MultiScreen_OnText", "MultiScreen_OffText", "MultiScreen_SyncButtonText", "MultiScreen_UpdateMinionsText",
                "SizeScreen_AutoButtonText", "SizeScreen_AutoText", "SizeScreen_TextText", "SizeScreen_BackgroundText",
                "TextScreen_LineData"};
        for (String label : labels) {
            // Each label name plus _X and _Y must name a float field. Both coordinates must lie
            // strictly inside the display, so a position left at zero fails.
            float x = BannerScroller.class.getDeclaredField(label + "_X").getFloat(app);
            float y = BannerScroller.class.getDeclaredField(label + "_Y").getFloat(app);
            assertTrue(label, x > 0 && x < app.DISPLAY_Width && y > 0 && y < app.DISPLAY_Height);
        }
        // MultiScreen_OnText has a second Y below its first, and MultiScreen_OffText_Y2 must still
        // be above the display's bottom edge.
        assertTrue(app.MultiScreen_OnText_Y2 > app.MultiScreen_OnText_Y && app.MultiScreen_OffText_Y2 < app.DISPLAY_Height);
    }
}
