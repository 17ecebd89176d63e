/*
 * Tests that one BannerScroller, set up as master, sends its settings and sync signal as sound,
 * and that a second instance, set up as minion, decodes them in the same Robolectric run. The
 * @Before hook feeds the minion's AudioRecord reads from ShadowSpeakerAudioTrack.takePlayed, so
 * whatever the master's AudioTrack writes is heard in the same order. master() and minion() put
 * each instance in its role by tapping the button rectangles it exposes. The tests then trigger a
 * send and wait until the minion's receiving fields show the outcome. minionController is shared
 * with @After, which pauses the minion.
 */
package com.ralvalor.bannerscroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

/** Multi screen: the master sends its settings as sound, and a listening minion takes them. */
public class TransferTest extends AppTest {

    /**
     * Kept so stopMinion can pause the minion; it stays null in a test that never calls minion().
     */
    ActivityController<BannerScroller> minionController;

    /** The minion's microphone hears what the master's speaker plays. */
    @Before
    public void connectSpeakerToMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The current batch of played samples and the read index into it; starting empty makes
            // the first read fetch from the speaker.
            private short[] heard = new short[0];
            private int pos;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                // takePlayed clears the speaker buffer, so each sample is handed out once and
                // batches are read in the order they were written.
                if (pos >= heard.length) {
                    heard = ShadowSpeakerAudioTrack.takePlayed();
                    pos = 0;
                    // With nothing played, a short sleep before returning 0 samples keeps the
                    // recorder's read loop from spinning; the interrupt flag is restored rather
                    // than swallowed.
                    if (heard.length == 0) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        return 0;
                    }
                }
                // A read never joins two batches: with size 1024, a 1500-sample batch and pos
                // 1024, n is 476 and the next call fetches a new batch.
                int n = Math.min(size, heard.length - pos);
                System.arraycopy(heard, pos, audioData, offset, n);
                pos += n;
                return n;
            }
        });
    }

    @After
    public void stopMinion() {
        // The null check lets cancelStopsSending, which never builds a minion, pass through.
        if (minionController != null) minionController.pause();
    }

    private BannerScroller master() throws InterruptedException {
        BannerScroller a = start();
        tap(a, a.Button_MultiScreen_Left, a.Button_MultiScreen_Top, a.Button_MultiScreen_Width, a.Button_MultiScreen_Height);
        tap(a, a.MultiScreen_OnButton_X, a.MultiScreen_OnButton_Y, a.MultiScreen_OnButton_Width, a.MultiScreen_OnButton_Height);
        assertTrue(a.MultiScreen && a.MultiScreenMaster);
        return a;
    }

    /** A second phone: multi screen on, MINION, listening for updates, as screen number 3. */
    private BannerScroller minion() throws InterruptedException {
        // setup() takes the activity to resumed, and the join waits up to 20 s for loadThread
        // before any tap, so the taps reach the loaded state.
        minionController = Robolectric.buildActivity(BannerScroller.class).setup();
        BannerScroller b = minionController.get();
        b.loadThread.join(20000);
        tap(b, b.Button_MultiScreen_Left, b.Button_MultiScreen_Top, b.Button_MultiScreen_Width, b.Button_MultiScreen_Height);
        tap(b, b.MultiScreen_OnButton_X, b.MultiScreen_OnButton_Y, b.MultiScreen_OnButton_Width, b.MultiScreen_OnButton_Height);
        tap(b, b.MultiScreen_MinionButton_X, b.MultiScreen_MinionButton_Y, b.MultiScreen_MinionButton_Width, b.MultiScreen_MinionButton_Height);
        assertTrue(b.MultiScreen && !b.MultiScreenMaster && b.MultiScreenListenToUpdates);
        // The screen number buttons are DeltaX apart, so an offset of 2 steps picks the third
        // button, which the next line shows is the zero-based MinionIndex 2.
        tap(b, b.MultiScreen_ScreenNumberButton_X + 2 * b.MultiScreen_ScreenNumberButton_DeltaX, b.MultiScreen_ScreenNumberButton_Y,
                b.MultiScreen_ScreenNumberButton_Width, b.MultiScreen_ScreenNumberButton_Height);
        assertEquals(2, b.MinionIndex);
        // Runs 300 ms of main-looper work, after which the minion must be recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the minion records", b.recording_started);
        return b;
    }

    private static void updateMinions(BannerScroller a) {
        tap(a, a.MultiScreen_UpdateMinionsButton_X, a.MultiScreen_UpdateMinionsButton_Y,
                a.MultiScreen_UpdateMinionsButton_Width, a.MultiScreen_UpdateMinionsButton_Height);
    }

    private static void waitForMessage(BannerScroller b) throws InterruptedException {
        // Both parts are required, so a message from an earlier transfer is not taken as the end
        // of this one.
        waitFor("the minion ends the transfer", () -> b.receivingDataEnd && !b.receivingDataMessage.isEmpty());
    }

    @Test
    public void updateMinionsSendsTheSettingsToAListeningMinion() throws Exception {
        BannerScroller a = master();
        BannerScroller b = minion();
        a.ScrollText[0] = "Hello";
        a.ScrollText[1] = "World \u00e9";
        a.ScrollColorRed = 200;
        a.ScrollLEDOffColorBlue = 9;
        a.ScrollDirection = 3;
        a.drawGrid = false;
        a.GridDelta = 14;
        // The plus tap brings the screen list to three, so the minion's index 2 names a real
        // screen.
        tap(a, a.MultiScreen_PlusButton_X, a.MultiScreen_PlusButton_Y, a.MultiScreen_PlusButton_Width, a.MultiScreen_PlusButton_Height);
        assertEquals(3, a.ScreenList_ItemCount);
        updateMinions(a);
        assertTrue(a.WaveformTriggered);

        waitForMessage(b);
        assertEquals("Transfer complete!", b.receivingDataMessage);
        // The minion holds six lines; lines the master left empty arrive as empty strings.
        assertArrayEquals(new String[] {"Hello", "World \u00e9", "", "", "", ""}, b.ScrollText);
        assertEquals(200, b.ScrollColorRed);
        assertEquals(9, b.ScrollLEDOffColorBlue);
        assertEquals(3, b.ScrollDirection);
        assertFalse(b.drawGrid);
        assertEquals(14, b.GridDelta);
        assertEquals("the minion's lines stand where the master's do", a.ScrollPosY[1], b.ScrollPosY[1], 0.5f);
        assertEquals(a.ScrollMultiScreenTextSize_cm, b.ScrollMultiScreenTextSize_cmReceived, 1e-4f);
        assertEquals(a.ScrollSizeTotal_cm, b.ScrollSizeTotal_cmReceived, 1e-4f);
        assertEquals(3, b.MulitScreen_size_countReceived);
        assertEquals(2, b.MultiScreen_size_ScreenNoReceived[2]);
        // Screen 3 starts after screens 1 and 2 along the banner.
        float before = b.MultiScreen_sizeReceived[0] + b.MultiScreen_sizeReceived[1];
        // With received sizes 10 and 12 and a total of 33, the expected offset is 22/33, about
        // 0.667.
        assertEquals(before / b.ScrollSizeTotal_cm, b.MultiScreen_Minion_OffsetFract, 1e-4);
    }

    /** Changes the master's frame as UPDATE MINIONS builds it, while the header is still playing. */
    private static void sendChanged(BannerScroller a, java.util.function.UnaryOperator<String> change) {
        // Touches go to the centre of the UPDATE MINIONS button.
        float x = a.MultiScreen_UpdateMinionsButton_X + a.MultiScreen_UpdateMinionsButton_Width / 2;
        float y = a.MultiScreen_UpdateMinionsButton_Y + a.MultiScreen_UpdateMinionsButton_Height / 2;
        touch(a, android.view.MotionEvent.ACTION_DOWN, x, y);
        // The edit lands between ACTION_DOWN and ACTION_UP, and the length is kept in step with
        // the changed string so the whole frame is sent.
        a.EncodedString = change.apply(a.EncodedString);
        a.EncodedStringLength = a.EncodedString.length();
        touch(a, android.view.MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void aBadChecksumOrACutFrameIsReported() throws Exception {
        BannerScroller a = master();
        BannerScroller b = minion();
        // Index of the symbol 28 places past the end of EncodedHeader4.
        int body = a.EncodedHeader4.length() + 8 + 16 + 4;
        // Swaps that one symbol between '1' and '2' (any other symbol becomes '1'), so the frame
        // length stays the same.
        sendChanged(a, s -> s.substring(0, body) + (s.charAt(body) == '1' ? '2' : '1') + s.substring(body + 1));
        waitForMessage(b);
        assertEquals("Bad checksum!  Try Again.", b.receivingDataMessage);

        // The second send must wait for the first to finish, and the cleared message makes
        // waitForMessage wait for the new result.
        waitFor("the master has sent the frame", () -> !a.WaveformTriggered);
        b.receivingDataMessage = "";
        // Six zero symbols add nothing to the checksum, so the cut frame still passes it.
        sendChanged(a, s -> {
            int start = a.EncodedHeader4.length();
            // Starts at the first index from body on that lies on a six-symbol boundary counted
            // from the header end: start 40 and body 68 give (68-40)%6 = 4, so i starts at 70; the
            // loop stops before the last six symbols.
            for (int i = body + (6 - (body - start) % 6) % 6; i + 6 < s.length(); i += 6) {
                if (s.startsWith("000000", i)) return s.substring(0, i) + s.substring(i + 6);
            }
            // Fails loudly rather than sending an uncut frame that would pass.
            throw new AssertionError("no six zero symbols to cut");
        });
        waitForMessage(b);
        assertEquals("Incomplete data!  Try Again.", b.receivingDataMessage);
    }

    @Test
    public void syncKeepsTheMinionInStep() throws Exception {
        BannerScroller a = master();
        BannerScroller b = minion();
        tap(a, a.MultiScreen_SyncButton_X, a.MultiScreen_SyncButton_Y, a.MultiScreen_SyncButton_Width, a.MultiScreen_SyncButton_Height);
        assertTrue(a.sync);
        // A 500 ms sync period, 600 ms of real time and 3 s of looper time let the master send a
        // sync frame on its own.
        a.synctime = 500;
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue("the master sends the sync signal", a.WaveformTriggered);
        // The sync frame is under 120 symbols long.
        assertTrue(a.EncodedStringLength < 120);
        long sent = a.lastsynctime;
        waitForMessage(b);
        assertEquals("Transfer complete!", b.receivingDataMessage);
        double cycle = a.MultiScreen_ms_PerCycle;
        // The minion's fraction is the send time's place in the cycle: 9000 ms after start with a
        // 4000 ms cycle gives 1000/4000 = 0.25, within 0.01.
        assertEquals(((sent - a.MultiScreenStartTime) % cycle) / cycle, b.MultiScreenSyncFract, 0.01);
        // A sync frame alone does not mark minion data as received.
        assertFalse(b.MinionDataReceived);
        waitFor("the minion shows the end of the transfer", () -> !b.receivingData);

        tap(b, b.MultiScreen_OffButton_LtoU_X, b.MultiScreen_OffButton_LtoU_Y, b.MultiScreen_OffButton_LtoU_Width, b.MultiScreen_OffButton_LtoU_Height);
        assertFalse(b.MultiScreenListenToUpdates);
        // Turning listening off sets audioInPhase to 0, and turning it on again makes it positive.
        assertEquals(0, b.audioInPhase);
        tap(b, b.MultiScreen_OnButton_LtoU_X, b.MultiScreen_OnButton_LtoU_Y, b.MultiScreen_OnButton_LtoU_Width, b.MultiScreen_OnButton_LtoU_Height);
        assertTrue(b.MultiScreenListenToUpdates);
        assertTrue("listening again", b.audioInPhase > 0);
    }

    @Test
    public void cancelStopsSending() throws Exception {
        BannerScroller a = master();
        updateMinions(a);
        assertTrue(a.WaveformTriggered);
        tap(a, a.MultiScreen_CancelButton_X, a.MultiScreen_CancelButton_Y, a.MultiScreen_CancelButton_Width, a.MultiScreen_CancelButton_Height);
        // Cancel clears the trigger at once, with no minion listening.
        assertFalse(a.WaveformTriggered);
    }
}
