/*
 * Stand-in for the device's display, for Robolectric. Robolectric's SurfaceView holder gives no
 * Surface, so the app's render loop could never draw. This shadow's holder gives a valid Surface
 * and a Canvas over a Bitmap the size of the display, counts the frames the app posts and keeps
 * a copy of the last one, which it can save as PNG.
 */
package com.ralvalor.bannerscroller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

    private final DisplayHolder holder = new DisplayHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public DisplayHolder getDisplay() {
        return holder;
    }

    /** The display: one Bitmap drawn into, and a copy of each frame as it is posted. */
    public static class DisplayHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Bitmap screen;
        private final Surface surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private Bitmap lastFrame;
        private int frames;

        DisplayHolder() {
            DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            screen = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            // No lock is taken. Each call returns a new Canvas over the same bitmap.
            return new Canvas(screen);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            // The canvas argument is ignored, where Android's Surface rejects a canvas it did not
            // lock.
            lastFrame = screen.copy(Bitmap.Config.ARGB_8888, false);
            frames++;
        }

        public synchronized int getFrames() {
            return frames;
        }

        public synchronized Bitmap getLastFrame() {
            return lastFrame;
        }

        public void saveLastFrame(File png) throws IOException {
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                getLastFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
