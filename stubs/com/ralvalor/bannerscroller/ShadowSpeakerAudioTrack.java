/*
 * Stand-in for the device's speaker, for Robolectric. Robolectric's AudioTrack shadow drops what
 * write(short[]) sends. This shadow keeps every sample the app writes, so a test can play it into
 * the microphone (Robolectric's ShadowAudioRecord), and a blocking write takes as long as the
 * samples would take to play, as on a device.
 */
package com.ralvalor.bannerscroller;

import android.media.AudioTrack;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowSpeakerAudioTrack extends ShadowAudioTrack {

    private static short[] played = new short[0];
    private static int count;

    @RealObject private AudioTrack track;

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format,
            boolean isBlocking) {
        synchronized (ShadowSpeakerAudioTrack.class) {
            if (count + sizeInShorts > played.length) {
                played = Arrays.copyOf(played, Math.max(2 * played.length, count + sizeInShorts));
            }
            System.arraycopy(audioData, offsetInShorts, played, count, sizeInShorts);
            count += sizeInShorts;
        }
        if (isBlocking) {
            try {
                // Sleeps per short written, not per frame, so a stereo track sleeps twice its real
                // play time.
                Thread.sleep(sizeInShorts * 1000L / track.getSampleRate());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return sizeInShorts;
    }

    /** Every sample written since the last call, in order. */
    public static synchronized short[] takePlayed() {
        short[] out = Arrays.copyOf(played, count);
        count = 0;
        return out;
    }

    @Resetter
    public static synchronized void reset() {
        played = new short[0];
        count = 0;
        ShadowAudioTrack.resetTest();
    }
}
