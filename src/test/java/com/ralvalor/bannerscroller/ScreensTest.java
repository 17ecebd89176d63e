/*
 * Each test starts a fresh activity through AppTest.start and drives it with taps and drags aimed
 * at rectangles the app exposes as fields. It then asserts on the app's state fields rather than
 * on pixels. Dialogs opened by a tap are fetched as the latest AlertDialog, then filled and
 * confirmed through answer, which idles the main looper so the click handlers have run before the
 * asserts. Settings-overlay steps wait on OLoptions_PC, because its value changes over time after
 * a tap. The restart and speech tests call the lifecycle controller, storeToMemSlot and
 * onActivityResult directly.
 */
package com.ralvalor.bannerscroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The touch jobs of the six settings screens, START and BACK, and the speech result. */
public class ScreensTest extends AppTest {

    @Test
    public void textScreenEditsLinesAndJustification() throws Exception {
        BannerScroller a = start();
        // Adding one TextScreen_LineSize to the edit top aims at the second row. The dialog it
        // opens is still expected to show the default first line in its first field.
        float lineTop = a.TextScreen_Edit_Top + a.TextScreen_LineSize;   // line 2
        tap(a, a.TextScreen_Edit_Left, lineTop, a.TextScreen_Edit_Width, a.TextScreen_Edit_Height);
        AlertDialog d = dialog();
        assertTrue(d.isShowing());
        assertEquals(" awesome! ", ((EditText) d.findViewById(R.id.editText1)).getText().toString());
        answer(d, AlertDialog.BUTTON_POSITIVE, "one", "two", "three");
        // Three filled fields out of six leave the other three stored as empty strings, and
        // ScrollLines counts 3.
        assertEquals(Arrays.asList("one", "two", "three", "", "", ""), Arrays.asList(a.ScrollText));
        assertEquals(3, a.ScrollLines);

        tap(a, a.TextScreen_Edit_Left, a.TextScreen_Edit_Top, a.TextScreen_Edit_Width, a.TextScreen_Edit_Height);
        // The negative button drops the edit: the typed "changed" never reaches ScrollText[0], and
        // the line count stays at 3.
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE, "changed");
        assertEquals("one", a.ScrollText[0]);
        assertEquals(3, a.ScrollLines);

        tap(a, a.TextScreen_Edit_Left, a.TextScreen_Edit_Top, a.TextScreen_Edit_Width, a.TextScreen_Edit_Height);
        d = dialog();
        // button1 in the dialog layout empties the fields, checked on the first, third and sixth.
        // Confirming that all-empty input gives ScrollLines 1, not 0.
        d.findViewById(R.id.button1).performClick();
        for (int id : new int[] {R.id.editText1, R.id.editText3, R.id.editText6}) {
            assertEquals("", ((EditText) d.findViewById(id)).getText().toString());
        }
        answer(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, a.ScrollLines);

        // Justification codes are left 0, centre 1 and right 2. Right is tapped before centre so
        // every tap changes the value, and a value left over from the previous tap cannot pass.
        tap(a, a.TextScreen_JustificationLeft_X, a.TextScreen_JustificationLeft_Y, a.TextScreen_JustificationLeft_Width, a.TextScreen_JustificationLeft_Height);
        assertEquals(0, a.ScrollJustification);
        tap(a, a.TextScreen_JustificationRight_X, a.TextScreen_JustificationRight_Y, a.TextScreen_JustificationRight_Width, a.TextScreen_JustificationRight_Height);
        assertEquals(2, a.ScrollJustification);
        tap(a, a.TextScreen_JustificationCenter_X, a.TextScreen_JustificationCenter_Y, a.TextScreen_JustificationCenter_Width, a.TextScreen_JustificationCenter_Height);
        assertEquals(1, a.ScrollJustification);
    }

    @Test
    public void sizeScreenSetsSizeAndColours() throws Exception {
        BannerScroller a = start();
        // The Size button switches Screen to 2.
        tap(a, a.Button_Size_Left, a.Button_Size_Top, a.Button_Size_Width, a.Button_Size_Height);
        assertEquals(2, a.Screen);
        float min = a.SizeScreen_SizeBar_MinValue, max = a.SizeScreen_SizeBar_MaxValue;

        // While Auto Size is on, the bar does nothing.
        float auto = a.ScrollTextSize;
        // Auto Size is on at start, so a bar tap here leaves ScrollTextSize unchanged. The Auto
        // button then turns it off.
        tapBar(a, a.SizeScreen_SizeBar_Left, a.SizeScreen_SizeBar_Width, 0.5f, a.SizeScreen_SizeBar_Image_Top, a.SizeScreen_SizeBar_Image_Height);
        assertEquals(auto, a.ScrollTextSize, 0.01f);
        tap(a, a.SizeScreen_AutoButton_X, a.SizeScreen_AutoButton_Y, a.SizeScreen_AutoButton_Width, a.SizeScreen_AutoButton_Height);
        assertFalse(a.ScrollAutoSizeText);

        tapBar(a, a.SizeScreen_SizeBar_Left, a.SizeScreen_SizeBar_Width, 0.5f, a.SizeScreen_SizeBar_Image_Top, a.SizeScreen_SizeBar_Image_Height);
        // The size bar is logarithmic: fraction f gives min * (max/min)^f, so the midpoint is the
        // geometric mean. For example, min 1 and max 100 give 10 at the middle. Tolerance is 1% of
        // max.
        assertEquals(Math.sqrt(min * max), a.ScrollTextSize, 0.01 * max);
        float y = a.SizeScreen_SizeBar_Image_Top + a.SizeScreen_SizeBar_Image_Height / 2;
        // Only the lift point counts: a drag from 0.25 to 0.75 must land on min * (max/min)^0.75.
        drag(a, a.SizeScreen_SizeBar_Left + a.SizeScreen_SizeBar_Width * 0.25f, a.SizeScreen_SizeBar_Left + a.SizeScreen_SizeBar_Width * 0.75f, y);
        double dragged = min * Math.pow(max / min, 0.75);
        assertEquals(dragged, a.ScrollTextSize, 0.01 * max);
        // The little icon steps down 0.05 of the bar in log space, dividing the size by
        // (max/min)^0.05, which leaves it at 0.70. Eight big-icon taps would reach 1.10, so the
        // size is expected to clamp at max.
        tap(a, a.SizeScreen_SizeBar_Little_Left, a.SizeScreen_SizeBar_Image_Top, a.SizeScreen_SizeBar_Image_Width, a.SizeScreen_SizeBar_Image_Height);
        assertEquals(dragged / Math.pow(max / min, 0.05), a.ScrollTextSize, 0.01 * max);
        for (int i = 0; i < 8; i++) {
            tap(a, a.SizeScreen_SizeBar_Big_Left, a.SizeScreen_SizeBar_Image_Top, a.SizeScreen_SizeBar_Image_Width, a.SizeScreen_SizeBar_Image_Height);
        }
        assertEquals(max, a.ScrollTextSize, 0.01 * max);

        // With SizeScreenEditTextColor false, the colour bars write the ScrollLEDOffColor values.
        // Red at 0.5 gives 127, which is 255 * 0.5 truncated, and the text red stays 0.
        tap(a, a.SizeScreen_BackgroundButton_X, a.SizeScreen_BackgroundButton_Y, a.SizeScreen_BackgroundButton_Width, a.SizeScreen_BackgroundButton_Height);
        assertFalse(a.SizeScreenEditTextColor);
        tapBar(a, a.SizeScreen_RedBar_Left, a.SizeScreen_RedBar_Width, 0.5f, a.SizeScreen_RedBar_Image_Top, a.SizeScreen_RedBar_Image_Height);
        assertEquals(127, a.ScrollLEDOffColorRed);
        assertEquals(0, a.ScrollColorRed);
        // Switching back to text mode loads the text colour into the bars' working value
        // SizeScreen_Color_Green.
        tap(a, a.SizeScreen_TextButton_X, a.SizeScreen_TextButton_Y, a.SizeScreen_TextButton_Width, a.SizeScreen_TextButton_Height);
        assertTrue(a.SizeScreenEditTextColor);
        assertEquals(a.ScrollColorGreen, a.SizeScreen_Color_Green);
        y = a.SizeScreen_GreenBar_Image_Top + a.SizeScreen_GreenBar_Image_Height / 2;
        // Lifting at 1.02 of the bar width, past its right end, clamps green at 255. A tap at
        // fraction 0 gives blue 0.
        drag(a, a.SizeScreen_GreenBar_Left + a.SizeScreen_GreenBar_Width * 0.2f, a.SizeScreen_GreenBar_Left + a.SizeScreen_GreenBar_Width * 1.02f, y);
        assertEquals(255, a.ScrollColorGreen);
        tapBar(a, a.SizeScreen_BlueBar_Left, a.SizeScreen_BlueBar_Width, 0f, a.SizeScreen_BlueBar_Image_Top, a.SizeScreen_BlueBar_Image_Height);
        assertEquals(0, a.ScrollColorBlue);
        // The blur paint's red is expected to be half the 127 set above, using integer division:
        // 127 / 2 is 63.
        assertEquals(127 / 2, android.graphics.Color.red(a.p_ScrollText_Blur.getColor()));
    }
    @Test
    public void scrollingScreenSetsDirectionOrientationAndSpeed() throws Exception {
        BannerScroller a = start();
        // The Anim button opens screen 3.
        tap(a, a.Button_Anim_Left, a.Button_Anim_Top, a.Button_Anim_Width, a.Button_Anim_Height);
        assertEquals(3, a.Screen);
        // Each row pairs a button's top-left corner with the ScrollDirection code it should set:
        // static 0, left 1, right 2, up 3, down 4. Every button is tapped as a square the width of
        // the left button.
        float[][] directions = {
            {a.AnimScreen_StaticButton_X, a.AnimScreen_StaticButton_Y, 0}, {a.AnimScreen_LeftButton_X, a.AnimScreen_LeftButton_Y, 1},
            {a.AnimScreen_RightButton_X, a.AnimScreen_RightButton_Y, 2}, {a.AnimScreen_UpButton_X, a.AnimScreen_UpButton_Y, 3},
            {a.AnimScreen_DownButton_X, a.AnimScreen_DownButton_Y, 4}};
        float box = a.AnimScreen_LeftButton_Width;
        for (float[] d : directions) {
            tap(a, d[0], d[1], box, box);
            assertEquals((int) d[2], a.ScrollDirection);
        }
        // Portrait and landscape set PortraitBanner to true and false. One tap each on mirror and
        // wrap is expected to leave ScrollMirror true and ScrollWrap false.
        tap(a, a.AnimScreen_PortraitButton_X, a.AnimScreen_PortraitButton_Y, box, box);
        assertTrue(a.PortraitBanner);
        tap(a, a.AnimScreen_LandscapeButton_X, a.AnimScreen_LandscapeButton_Y, box, box);
        assertFalse(a.PortraitBanner);
        tap(a, a.AnimScreen_MirrorButton_X, a.AnimScreen_MirrorButton_Y, box, box);
        assertTrue(a.ScrollMirror);
        tap(a, a.AnimScreen_WrapButton_X, a.AnimScreen_WrapButton_Y, box, box);
        assertFalse(a.ScrollWrap);

        float min = a.AnimScreen_SpeedBar_MinValue, max = a.AnimScreen_SpeedBar_MaxValue;
        tapBar(a, a.AnimScreen_SpeedBar_Left, a.AnimScreen_SpeedBar_Width, 0.5f, a.AnimScreen_SpeedBar_Image_Top, a.AnimScreen_SpeedBar_Image_Height);
        // The speed bar maps like the size bar, so its midpoint gives sqrt(min * max) cm per
        // second.
        assertEquals(Math.sqrt(min * max), a.ScrollSpeed_cm_per_sec, 0.01);
        float y = a.AnimScreen_SpeedBar_Image_Top + a.AnimScreen_SpeedBar_Image_Height / 2;
        // A drag from the middle to one pixel left of the bar clamps the speed at min. The rabbit
        // then raises it a tenth of the bar, to min * (max/min)^0.1. The first tortoise tap brings
        // it back to min; the second would go below min, so it is clamped.
        drag(a, a.AnimScreen_SpeedBar_Left + a.AnimScreen_SpeedBar_Width * 0.5f, a.AnimScreen_SpeedBar_Left - 1, y);
        assertEquals(min, a.ScrollSpeed_cm_per_sec, 0.001);
        tap(a, a.AnimScreen_SpeedBar_Rabbit_Left, a.AnimScreen_SpeedBar_Image_Top, a.AnimScreen_SpeedBar_Image_Width, a.AnimScreen_SpeedBar_Image_Height);
        assertEquals(min * Math.pow(max / min, 0.1), a.ScrollSpeed_cm_per_sec, 0.001);
        tap(a, a.AnimScreen_SpeedBar_Tortoise_Left, a.AnimScreen_SpeedBar_Image_Top, a.AnimScreen_SpeedBar_Image_Width, a.AnimScreen_SpeedBar_Image_Height);
        tap(a, a.AnimScreen_SpeedBar_Tortoise_Left, a.AnimScreen_SpeedBar_Image_Top, a.AnimScreen_SpeedBar_Image_Width, a.AnimScreen_SpeedBar_Image_Height);
        assertEquals(min, a.ScrollSpeed_cm_per_sec, 0.001);
    }

    @Test
    public void gridScreenSwitchesAndSizesACentredGrid() throws Exception {
        BannerScroller a = start();
        // The LED button opens screen 4, the grid screen.
        tap(a, a.Button_LED_Left, a.Button_LED_Top, a.Button_LED_Width, a.Button_LED_Height);
        assertEquals(4, a.Screen);
        tap(a, a.GridScreen_OffButton_X, a.GridScreen_OffButton_Y, a.GridScreen_OffButton_Width, a.GridScreen_OffButton_Height);
        assertFalse(a.drawGrid);
        // The size controls only work while the grid is on.
        tapBar(a, a.GridScreen_SizeBar_Left, a.GridScreen_SizeBar_Width, 0.5f, a.GridScreen_SizeBar_Image_Top, a.GridScreen_SizeBar_Image_Height);
        // With the grid off, the bar tap leaves GridDelta at its starting 10.
        assertEquals(10, a.GridDelta);
        tap(a, a.GridScreen_OnButton_X, a.GridScreen_OnButton_Y, a.GridScreen_OnButton_Width, a.GridScreen_OnButton_Height);
        assertTrue(a.drawGrid);

        // With the grid on, 0.52 of the bar gives GridDelta 20. Lifting a drag one pixel past the
        // right end gives 32, which the big icon cannot raise. The little icon then lowers it by
        // one, to 31.
        tapBar(a, a.GridScreen_SizeBar_Left, a.GridScreen_SizeBar_Width, 0.52f, a.GridScreen_SizeBar_Image_Top, a.GridScreen_SizeBar_Image_Height);
        assertEquals(20, a.GridDelta);
        float y = a.GridScreen_SizeBar_Image_Top + a.GridScreen_SizeBar_Image_Height / 2;
        drag(a, a.GridScreen_SizeBar_Left + a.GridScreen_SizeBar_Width * 0.5f, a.GridScreen_SizeBar_Left + a.GridScreen_SizeBar_Width + 1, y);
        assertEquals(32, a.GridDelta);
        tap(a, a.GridScreen_SizeBar_Big_Left, a.GridScreen_SizeBar_Image_Top, a.GridScreen_SizeBar_Image_Width, a.GridScreen_SizeBar_Image_Height);
        assertEquals(32, a.GridDelta);
        tap(a, a.GridScreen_SizeBar_Little_Left, a.GridScreen_SizeBar_Image_Top, a.GridScreen_SizeBar_Image_Width, a.GridScreen_SizeBar_Image_Height);
        assertEquals(31, a.GridDelta);
        // The grid lines leave equal margins at both ends of each axis.
        int lastX = a.GridOffsetX + (int) ((a.DISPLAY_Width - 1 - a.GridOffsetX) / 31) * 31;
        assertTrue(Math.abs(a.GridOffsetX - (a.DISPLAY_Width - 1 - lastX)) <= 1);
        int lastY = a.GridOffsetY + (int) ((a.DISPLAY_Height - 1 - a.GridOffsetY) / 31) * 31;
        assertTrue(Math.abs(a.GridOffsetY - (a.DISPLAY_Height - 1 - lastY)) <= 1);
    }

    @Test
    public void memoryScreenStoresRecallsAndDeletesSlots() throws Exception {
        BannerScroller a = start();
        // The Mem button opens screen 6.
        tap(a, a.Button_Mem_Left, a.Button_Mem_Top, a.Button_Mem_Width, a.Button_Mem_Height);
        assertEquals(6, a.Screen);
        // slot 9: second row, second column
        tap(a, a.MemScreen_MemSlotNumberButton_X + a.MemScreen_MemSlotNumberButton_DeltaX, a.MemScreen_MemSlotNumberButton_Y + a.MemScreen_MemSlotNumberButton_DeltaY,
                a.MemScreen_MemSlotNumberButton_Width, a.MemScreen_MemSlotNumberButton_Height);
        // The expected 8 shows SelectedMemSlot is zero-based, one less than the slot number.
        assertEquals(8, a.SelectedMemSlot);
        // The live fields are set directly, so Store must copy them into the selected slot and
        // mark it as not empty.
        a.ScrollText[0] = "stored";
        a.ScrollDirection = 3;
        tap(a, a.MemScreen_StoreButton_X, a.MemScreen_StoreButton_Y, a.MemScreen_StoreButton_Width, a.MemScreen_StoreButton_Height);
        assertFalse(a.SlotEmpty[8]);

        // The live values are changed before Recall, so the asserted "stored" and 3 can only come
        // from the slot.
        a.ScrollText[0] = "changed";
        a.ScrollDirection = 2;
        tap(a, a.MemScreen_RecallButton_X, a.MemScreen_RecallButton_Y, a.MemScreen_RecallButton_Width, a.MemScreen_RecallButton_Height);
        assertEquals("stored", a.ScrollText[0]);
        assertEquals(3, a.ScrollDirection);

        // Delete marks the slot empty and resets its first text line to a single space and its
        // direction to 1.
        tap(a, a.MemScreen_DeleteButton_X, a.MemScreen_DeleteButton_Y, a.MemScreen_DeleteButton_Width, a.MemScreen_DeleteButton_Height);
        assertTrue(a.SlotEmpty[8]);
        assertEquals(" ", a.MemSlot_ScrollText[0][8]);
        assertEquals(1, a.MemSlot_ScrollDirection[8]);
    }

    @Test
    public void startShowsTheScrollingBannerAndBackReturns() throws Exception {
        BannerScroller a = start();
        // Going through screen 4 first makes LastScreen differ from the text screen the app starts
        // on.
        tap(a, a.Button_LED_Left, a.Button_LED_Top, a.Button_LED_Width, a.Button_LED_Height);
        tap(a, a.Button_Start_Left, a.Button_Start_Top, a.Button_Start_Width, a.Button_Start_Height);
        assertEquals(0, a.Screen);
        assertEquals(4, a.LastScreen);
        float before = a.ScrollPosition;
        // ScrollPosition moves on the render thread, so the test polls until it has changed by
        // more than one instead of checking straight away.
        waitFor("the banner scrolls", () -> Math.abs(a.ScrollPosition - before) > 1);

        // The first back press returns from the banner to LastScreen without finishing. A second
        // press, from that settings screen, finishes the activity.
        a.onBackPressed();
        assertEquals(4, a.Screen);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Opens the settings overlay (after any earlier one has closed) and picks a row of it. */
    private static void overlayRow(BannerScroller a, int row) throws InterruptedException {
        // The test only taps once OLoptions_PC is below 1 before opening and above 90 after, so
        // taps don't land while the overlay is still opening or closing.
        waitFor("the overlay is closed", () -> a.OLoptions_PC < 1);
        tap(a, a.Button_Settings_Left, a.Button_Settings_Top, a.Button_Settings_Width, a.Button_Settings_Height);
        assertTrue(a.OLoptions_Open);
        waitFor("the overlay opens", () -> a.OLoptions_PC > 90);
        // Option rows are counted upward from OL_Options_Top: row r is hit (4.5 - r) rows above
        // it, so row 0 is 4.5 rows up and row 4 is half a row up.
        tap(a, a.OL_Options_Left + a.OL_Options_Width / 2, a.OL_Options_Top - (4.5f - row) * a.OL_Options_PixelsPerRow);
        assertEquals(row, a.SelectedOption);
    }

    private static void screenSizeDialog(BannerScroller a) throws InterruptedException {
        overlayRow(a, 4);
        // In the row-4 sub-menu, the entry 1.5 rows down is the one that opens the screen-size
        // dialog.
        tap(a, a.OL_ScreenSize_Left + a.OL_ScreenSize_Width / 2, a.OL_ScreenSize_Top + 1.5f * a.OL_ScreenSize_PixelsPerRow);
    }

    @Test
    public void settingsOverlaySetsSoundUnitsSyncTimeAndScreenSize() throws Exception {
        BannerScroller a = start();
        overlayRow(a, 0);
        // The tap goes to whichever sound entry differs from the current state: the second entry
        // when sound is on, the first when off. The assert therefore expects a flip either way.
        boolean sound = a.soundOn;
        tap(a, a.OL_Sound_Left + a.OL_Sound_Width / 2, a.OL_Sound_Top + (sound ? 1.5f : 0.5f) * a.OL_Sound_PixelsPerRow);
        assertEquals(!sound, a.soundOn);
        // The overlay stays open here, so rows are picked directly: 3.5 rows up is row 1 (vibrate)
        // and 2.5 rows up is row 2 (units). The second units entry clears metric and the first
        // sets it.
        tap(a, a.OL_Options_Left + a.OL_Options_Width / 2, a.OL_Options_Top - 3.5f * a.OL_Options_PixelsPerRow);
        tap(a, a.OL_Vibrate_Left + a.OL_Vibrate_Width / 2, a.OL_Vibrate_Top + 1.5f * a.OL_Vibrate_PixelsPerRow);
        assertFalse(a.vibrateOn);
        tap(a, a.OL_Options_Left + a.OL_Options_Width / 2, a.OL_Options_Top - 2.5f * a.OL_Options_PixelsPerRow);
        tap(a, a.OL_Units_Left + a.OL_Units_Width / 2, a.OL_Units_Top + 1.5f * a.OL_Units_PixelsPerRow);
        assertFalse(a.metric);
        tap(a, a.OL_Units_Left + a.OL_Units_Width / 2, a.OL_Units_Top + 0.5f * a.OL_Units_PixelsPerRow);
        assertTrue(a.metric);
        tap(a, a.Button_Settings_Left, a.Button_Settings_Top, a.Button_Settings_Width, a.Button_Settings_Height);
        assertFalse(a.OLoptions_Open);

        // Choosing the sync-time entry closes the overlay, so each round reopens it through
        // overlayRow. "2.5" must become 150000, which is 2.5 * 60000. "two" does not parse, shows
        // the toast and leaves 150000.
        for (String entry : new String[] {"2.5", "two"}) {
            overlayRow(a, 3);
            tap(a, a.OL_SyncTime_Left + a.OL_SyncTime_Width / 2, a.OL_SyncTime_Top + 2.5f * a.OL_SyncTime_PixelsPerRow);
            assertFalse(a.OLoptions_Open);
            answer(dialog(), AlertDialog.BUTTON_POSITIVE, entry);
        }
        assertEquals(150000, a.synctime);
        assertEquals("Could not covert to a number!", ShadowToast.getTextOfLatestToast());

        screenSizeDialog(a);
        // A 10 by 20 entry sets screen_size_cm from the first field, recomputes pixels_per_cm as
        // DISPLAY_Width / 10 and copies the width into ScreenList_Width[0].
        answer(dialog(), AlertDialog.BUTTON_POSITIVE, "10", "20");
        assertEquals(10f, a.screen_size_cm, 0.001f);
        assertEquals(a.DISPLAY_Width / 10f, a.pixels_per_cm, 0.001f);
        assertEquals(10f, a.ScreenList_Width[0], 0.001f);
        // Every refused pair must leave 10 and 20 unchanged. An empty width shows no toast, while
        // an unparsable width and a zero or negative size show the app's own messages as written.
        // Resetting the toasts each round keeps an earlier toast from satisfying the check.
        String[][] refused = {{"", "5"}, {"ten", "5"}, {"0", "5"}, {"5", "-1"}};
        String[] toasts = {null, "Could not width to a number!", "Size must be greater than 0!", "Size must be greater than 0!"};
        for (int i = 0; i < refused.length; i++) {
            ShadowToast.reset();
            screenSizeDialog(a);
            answer(dialog(), AlertDialog.BUTTON_POSITIVE, refused[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(10f, a.screen_size_cm, 0.001f);
            assertEquals(20f, a.screen_size_y_cm, 0.001f);
        }
    }

    @Test
    public void vibrateCannotBeChosenWithoutAVibrator() throws Exception {
        android.os.Vibrator v = (android.os.Vibrator) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.VIBRATOR_SERVICE);
        // The vibrator is set absent before the activity starts, so BannerScroller reads
        // hasVibrator false while sound stays on.
        org.robolectric.Shadows.shadowOf(v).setHasVibrator(false);
        BannerScroller a = start();
        assertFalse(a.hasVibrator);
        assertTrue(a.soundOn);
        overlayRow(a, 1);
        // Choosing the first vibrate entry is refused without a vibrator, so vibrateOn stays
        // false.
        tap(a, a.OL_Vibrate_Left + a.OL_Vibrate_Width / 2, a.OL_Vibrate_Top + 0.5f * a.OL_Vibrate_PixelsPerRow);
        assertFalse(a.vibrateOn);
    }

    @Test
    public void infoButtonShowsTheGuide() throws Exception {
        BannerScroller a = start();
        tap(a, a.Button_Info_Left, a.Button_Info_Top, a.Button_Info_Width, a.Button_Info_Height);
        assertTrue(a.Button_Info_Pressed);
        // The guide dialog's view tree is searched for its WebView. The asset page is then read by
        // the file name after the last slash of the loaded URL.
        android.webkit.WebView web = find(dialog().getWindow().getDecorView(), android.webkit.WebView.class);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/index_ledbannerscroller.html", url);
        String page = new String(a.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).readAllBytes(), "UTF-8");
        assertTrue(page.contains("MULTI"));

        // The header is taken to be the first child of the WebView's parent. Its second child must
        // start an ACTION_VIEW intent with the market scheme.
        android.view.ViewGroup header = (android.view.ViewGroup) ((android.view.ViewGroup) web.getParent()).getChildAt(0);
        header.getChildAt(1).performClick();
        Intent store = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
    }

    /**
     * Depth-first search that returns the first view of the given type, starting with the root
     * itself, or null when the tree has none.
     */
    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void settingsAndMemorySlotsSurviveARestart() throws Exception {
        BannerScroller a = start();
        // Fields are written directly. After the full pause, stop and destroy, a fresh activity
        // must read back the live settings, the screen list and the slot.
        a.ScrollText[2] = "kept";
        a.ScrollDirection = 3;
        a.ScrollColorRed = 12;
        a.GridDelta = 17;
        a.synctime = 120000;
        a.metric = false;
        a.ScreenList_ItemCount = 5;
        a.ScreenList_Width[3] = 7.5f;
        // storeToMemSlot(4) captures direction 3, and the test marks SlotEmpty[4] itself. Setting
        // ScrollDirection to 2 afterwards checks that the live value and the slot value are
        // restored separately.
        a.storeToMemSlot(4);
        a.SlotEmpty[4] = false;
        a.ScrollDirection = 2;
        controller.pause().stop().destroy();

        BannerScroller b = start();
        assertEquals("kept", b.ScrollText[2]);
        assertEquals(2, b.ScrollDirection);
        assertEquals(12, b.ScrollColorRed);
        assertEquals(17, b.GridDelta);
        assertEquals(120000, b.synctime);
        assertFalse(b.metric);
        assertEquals(5, b.ScreenList_ItemCount);
        assertEquals(7.5f, b.ScreenList_Width[3], 0f);
        assertFalse(b.SlotEmpty[4]);
        assertEquals(3, b.MemSlot_ScrollDirection[4]);
        assertEquals("kept", b.MemSlot_ScrollText[2][4]);
        assertTrue(b.SlotEmpty[5]);
    }

    @Test
    public void multiScreenMasterSetsUpItsScreens() throws Exception {
        BannerScroller a = start();
        // The MultiScreen button opens screen 5. On, then Minion, then Master set MultiScreen and
        // MultiScreenMaster.
        tap(a, a.Button_MultiScreen_Left, a.Button_MultiScreen_Top, a.Button_MultiScreen_Width, a.Button_MultiScreen_Height);
        assertEquals(5, a.Screen);
        tap(a, a.MultiScreen_OnButton_X, a.MultiScreen_OnButton_Y, a.MultiScreen_OnButton_Width, a.MultiScreen_OnButton_Height);
        assertTrue(a.MultiScreen);
        tap(a, a.MultiScreen_MinionButton_X, a.MultiScreen_MinionButton_Y, a.MultiScreen_MinionButton_Width, a.MultiScreen_MinionButton_Height);
        assertFalse(a.MultiScreenMaster);
        tap(a, a.MultiScreen_MasterButton_X, a.MultiScreen_MasterButton_Y, a.MultiScreen_MasterButton_Width, a.MultiScreen_MasterButton_Height);
        assertTrue(a.MultiScreenMaster);

        // One Minus leaves 2, and 23 Plus taps would give 25 but stop at 24, the upper bound. One
        // more Minus then gives 23.
        tap(a, a.MultiScreen_MinusButton_X, a.MultiScreen_MinusButton_Y, a.MultiScreen_MinusButton_Width, a.MultiScreen_MinusButton_Height);
        assertEquals(2, a.ScreenList_ItemCount);
        for (int i = 0; i < 23; i++) {
            tap(a, a.MultiScreen_PlusButton_X, a.MultiScreen_PlusButton_Y, a.MultiScreen_PlusButton_Width, a.MultiScreen_PlusButton_Height);
        }
        assertEquals(24, a.ScreenList_ItemCount);
        tap(a, a.MultiScreen_MinusButton_X, a.MultiScreen_MinusButton_Y, a.MultiScreen_MinusButton_Width, a.MultiScreen_MinusButton_Height);
        assertEquals(23, a.ScreenList_ItemCount);

        // Row 2 of the list sits 1.5 line heights below its top. A tap left of
        // ScreenList_Tick_endX hides that screen only; screen 1 stays visible.
        float row2 = a.MultiScreen_List2_Top + 1.5f * a.ScreenList_LineHeight;
        tap(a, (a.MultiScreen_List2_Left + a.ScreenList_Tick_endX) / 2, row2);
        assertFalse(a.ScreenList_Visible[1]);
        assertTrue(a.ScreenList_Visible[0]);

        // A tap right of ScreenList_Edit_startX opens that row's size dialog, whose title uses the
        // one-based screen number 2.
        float edit = (a.ScreenList_Edit_startX + a.MultiScreen_List2_Right) / 2;
        tap(a, edit, row2);
        AlertDialog d = dialog();
        assertEquals("Edit Screen 2 Size :", ((android.widget.TextView) d.findViewById(R.id.textView0)).getText().toString());
        answer(d, AlertDialog.BUTTON_POSITIVE, "12", "6");
        assertEquals(12f, a.ScreenList_Width[1], 0.001f);
        assertEquals(6f, a.ScreenList_Height[1], 0.001f);
        // Refused entries follow the screen-size dialog's rules, here with a zero height, and must
        // keep the width at 12.
        String[][] refused = {{"", "5"}, {"wide", "5"}, {"5", "0"}};
        String[] toasts = {null, "Could not width to a number!", "Size must be greater than 0!"};
        for (int i = 0; i < refused.length; i++) {
            ShadowToast.reset();
            tap(a, edit, row2);
            answer(dialog(), AlertDialog.BUTTON_POSITIVE, refused[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(12f, a.ScreenList_Width[1], 0.001f);
        }

        tap(a, a.MultiScreen_SyncButton_X, a.MultiScreen_SyncButton_Y, a.MultiScreen_SyncButton_Width, a.MultiScreen_SyncButton_Height);
        assertTrue(a.sync);
    }

    @Test
    public void speechResultLandsInItsLine() throws Exception {
        BannerScroller a = start();
        a.SpeechLineNumber = 2;
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("spoken")));
        a.onActivityResult(123, Activity.RESULT_OK, data);
        assertEquals("spoken", a.ScrollText[2]);
        assertEquals(3, a.ScrollLines);

        a.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Speech recognition doesnt appear to be working!", ShadowToast.getTextOfLatestToast());
        assertEquals("spoken", a.ScrollText[2]);
    }
}
