/*
 * Draws the banner app's screens from a render loop that runs on its own thread. The screen is a
 * "Loading" dial until the activity is loaded, then the full-screen scrolling banner, or a
 * settings page with a scaled live preview of that banner. All state is read from and written to
 * the MainActivity passed in. run() updates its timing and scroll fields, locks a canvas into
 * activity.canvas, lets the draw helpers paint on that shared canvas, then posts it. drawScene
 * alone draws the banner text and LED grid, and waits on the activity's updatingLayout flag before
 * it starts. The slider helpers write their knob x-positions back into the activity.
 */
package app.banner.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralvalor.bannerscroller.MainActivity;

/**
 * Surface view that renders the scrolling banner and the settings pages
 * from its own rendering thread.
 */

public final class BannerView extends SurfaceView implements Runnable{
    /**
     * Owner of all drawing state: sizes, paints, bitmaps, texts and the canvas of the frame being
     * drawn. Every method here draws through activity.canvas rather than a parameter.
     */
    public final MainActivity activity;
    /**
     * Slot for a thread reference; no method in this class reads or writes it.
     */
    public Thread thread = null;
    /**
     * The render loop runs only while this is true. Clearing it ends run() after the current
     * frame; it is volatile so that the render thread sees another thread clear it.
     */
    public volatile boolean running = false;
    /**
     * Taken once in the constructor; every frame locks its canvas, draws on it, then posts it back
     * through the same holder.
     */
    public final SurfaceHolder holder;

    // Standard SurfaceView with constructor that requires a Context.
    public BannerView(MainActivity parentActivity, Context context) {
        // The holder is fetched after super(context), since the SurfaceView must exist before
        // getHolder() can return its holder.
        super(context);
        activity = parentActivity;
        holder = getHolder();
    }

    /**
     * Render loop: shows the loading screen until the activity is loaded,
     * then advances the scroll offset and draws the banner or the current
     * settings page.
     */
    @Override
    public final void run() {
        // Each pass draws one frame. When the surface is not valid the loop goes straight back to
        // the check, without sleeping or drawing, until the surface becomes valid or running is
        // cleared.
        while(running) {
            if(!holder.getSurface().isValid()) continue;
            // Note the system clock time this frame started and
            // compute the last frame duration
            activity.lastFrameMillis = System.currentTimeMillis();
            // A frame that starts less than 10 ms after the previous frame start sleeps 10 ms
            // first.
            if(activity.lastFrameMillis - activity.startTimeMillis < 10){
                // The sleep throttles back-to-back frames. An interrupt is swallowed and the frame
                // goes on; the time is read again afterwards so the sleep counts toward this
                // frame's delta.
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException e)
                {

                }
                activity.lastFrameMillis = System.currentTimeMillis();
            }
            // Delta is measured between consecutive frame starts. For example, a previous start of
            // 1000 ms and a current start of 1016 ms give frameDeltaMillis 16, and startTimeMillis
            // becomes 1016 for the next frame. The first frame's delta depends on whatever
            // startTimeMillis holds when the loop begins.
            activity.frameDeltaMillis = activity.lastFrameMillis - activity.startTimeMillis;
            activity.startTimeMillis = activity.lastFrameMillis;



            // Until the activity reports loaded, each frame draws only the progress dial and the
            // word "Loading", then skips everything below.
            if(!activity.loaded) {

                // Both paints are built fresh on every loading frame. The text height is 11% of
                // the screen width, so the word scales with the device.
                Paint textPaint = new Paint();
                textPaint.setColor(Color.argb(255, 255, 255, 250));
                textPaint.setTextSize(activity.screenWidthPx * 0.11f);
                textPaint.setStrokeWidth(1);


                Paint drawPaint = new Paint();
                drawPaint.setColor(Color.argb(255, 220, 210, 190));
                drawPaint.setStrokeWidth(5);
                // If no canvas is available the frame is dropped, and nothing is unlocked because
                // nothing was locked.
                activity.canvas = holder.lockCanvas();
                if(activity.canvas == null) continue;
                activity.canvas.drawRGB(0, 0, 0);
                // A loadingProgress of 30 fills the circle. For example, progress 10 gives 120
                // degrees and progress 45 gives 540, which is capped back to 360 on the next line.
                float maxAngle = 360.0f * activity.loadingProgress / 30.0f;
                if(maxAngle > 360.0f) maxAngle = 360.0f;
                // One tick is drawn per whole degree. Alpha rises from 50 toward 200 around the
                // circle, since brightness is i·150/360.
                for(float i = 0.0f; i < maxAngle; i+=1.0f) {
                    float brightness = i * 150.0f / 360.0f;
                    int alpha = (int) (50.0f + brightness);
                    // Past 120 degrees, a leading band of ticks is raised by 54 alpha. For
                    // example, maxAngle 240 brightens ticks 0 to 179, so tick 179 gets 104 + 74.6,
                    // cast to 178. The top value 104 + 149.6 stays under 255.
                    if(maxAngle > 120.0f && i < ((maxAngle - 120.0f) * 1.5f)) {
                        alpha = (int) (104.0f + brightness);
                    }
                    drawPaint.setAlpha(alpha);
                    float radius = activity.screenWidthPx * 0.3f;
                    // Subtracting 90 degrees starts tick 0 straight above the centre. Canvas y
                    // grows downward, so increasing i runs clockwise.
                    double angle = (float) ((i - 90.0f) / 180.0f * Math.PI);
                    float outerX = (float) (radius * Math.cos(angle));
                    float outerY = (float) (Math.sin(angle) * radius);
                    // Each tick runs from the full radius (30% of screen width) in to 70% of it,
                    // around a centre at half the width and 60% of the height.
                    activity.canvas.drawLine(0.5f * activity.screenWidthPx + outerX, 0.6f * activity.screenHeightPx + outerY, 0.7f * outerX + 0.5f * activity.screenWidthPx, 0.7f * outerY + 0.6f * activity.screenHeightPx, drawPaint);
                }
                float textBlockSize = textPaint.measureText("Loading");
                // With a zero angle, cos is 1 and sin is 0, so the path is a horizontal segment
                // exactly as long as the measured word, centred on the screen.
                float wOffsetL = (float) (textBlockSize * 0.5 * Math.cos(0.0f * Math.PI));
                float hOffsetL = (float) (textBlockSize * 0.5 * Math.sin(0.0f * Math.PI));
                activity.textPath.reset();
                activity.textPath.moveTo(0.5f * activity.screenWidthPx - wOffsetL, 0.5f * activity.screenHeightPx - hOffsetL);
                activity.textPath.lineTo(0.5f * activity.screenWidthPx + wOffsetL, 0.5f * activity.screenHeightPx + hOffsetL);
                // The 0.04·height vertical offset shifts the text off the path line, so the word
                // sits just below the screen's vertical centre.
                activity.canvas.drawTextOnPath("Loading", activity.textPath, 0.0f, activity.screenHeightPx * 0.04f, textPaint);
                holder.unlockCanvasAndPost(activity.canvas);
                // Skipping ahead keeps scrollOffset frozen while loading; the scroll advance
                // further down only runs on loaded frames.
                continue;

            }

            // The time is read again after loading; frameDeltaMillis above was already fixed, so
            // this value does not change the scroll step.
            activity.lastFrameMillis = System.currentTimeMillis();

            // When scrolling is off, scrollOffset keeps its last value, so drawScene's static
            // layout and the preview stay still.
            if(activity.scrolling) {
                float scrollDelta = 0;
                if(activity.portraitBanner) {
                    // The step is pixels-per-unit times speed times elapsed seconds. For example,
                    // 1080 px over 6 units is 180 px per unit; speed 2 over 16 ms gives 0.032, so
                    // the step is 5.76 px. Landscape uses the screen height ratio instead.
                    scrollDelta = activity.screenWidthPx / activity.scrollWidthCm * (activity.scrollSpeed * activity.frameDeltaMillis * 0.001f);
                } else {
                    scrollDelta = activity.screenHeightPx / activity.screenHeightCm * (activity.scrollSpeed * activity.frameDeltaMillis * 0.001f);
                }
                // In landscape, directions 3 and 4 run the offset downward; every other case,
                // including portrait 3 and 4, runs it upward. drawScene's formulas depend on this
                // sign.
                if(!activity.portraitBanner && activity.scrollDirection >= 3) {
                    activity.scrollOffset -= scrollDelta;
                    if(activity.scrollOffset < 0.0f) {
                        // Adding one block wraps the offset. For example, block 500 and offset 10
                        // minus a step of 30 gives -20, then 480. A step larger than a whole block
                        // leaves it negative, and the next check pins it at 0.
                        activity.scrollOffset += activity.textBlockSize;
                    }
                    if(activity.scrollOffset < 0.0f) {
                        activity.scrollOffset = 0.0f;
                    }
                } else {
                    activity.scrollOffset += scrollDelta;
                    // Upward wrap mirrors the case above. For example, block 500, offset 490 and
                    // step 30 give 520, then 20. A step of 1200 gives 1690, then 1190, which the
                    // next check pins to 500. The offset therefore stays within 0 to
                    // textBlockSize.
                    if(activity.scrollOffset > activity.textBlockSize) {
                        activity.scrollOffset -= activity.textBlockSize;
                    }
                    if(activity.scrollOffset > activity.textBlockSize) {
                        activity.scrollOffset = activity.textBlockSize;
                    }
                }
            }
            // The scene canvas is locked only after the offset update, so drawScene sees this
            // frame's position. A null canvas drops the frame.
            activity.canvas = holder.lockCanvas();
            if(activity.canvas == null) continue;

            // Mode 0 is the full-screen banner: first the background in the LED-off colour, then
            // the scene, with no page chrome.
            if(activity.mode == 0) {
                activity.canvas.drawRGB(activity.ledOffColorRed, activity.ledOffColorGreen, activity.ledOffColorBlue);
                // Mirroring flips about the banner's long axis: vertically in portrait, using the
                // screen height, and horizontally in landscape, using the screen width. The flip
                // is applied before drawScene so the whole scene is reversed.
                if(activity.scrollMirror) {
                    if(activity.portraitBanner) {
                        activity.canvas.translate(0.0f, activity.screenHeightPx);
                        activity.canvas.scale(1.0f, -1.0f);
                    } else {
                        activity.canvas.translate(activity.screenWidthPx, 0.0f);
                        activity.canvas.scale(-1.0f, 1.0f);
                    }
                }
                drawScene();
            } else {

                // In the settings modes, the preview area is painted first with backgroundPaint,
                // either with the portrait box fields or with the landscape "2" box fields.
                if(activity.portraitBanner) {
                    activity.canvas.drawRect(activity.previewX, activity.previewY, activity.previewX + activity.previewW, activity.previewY + activity.previewH, activity.backgroundPaint);
                } else {
                    activity.canvas.drawRect(activity.previewX2, activity.previewY2, activity.previewX2 + activity.previewW2, activity.previewY2 + activity.previewH2, activity.backgroundPaint);
                }
                // The save pairs with the restore after drawScene, so the preview transform does
                // not affect the masks, frame, labels and page drawn afterwards.
                activity.canvas.save();
                if(activity.scrollMirror) {
                    if (activity.portraitBanner) {
                        activity.canvas.translate(0.0f, activity.screenHeightPx);
                        activity.canvas.scale(1.0f, -1.0f);
                        // After the vertical flip, the translate puts the scene origin at the
                        // preview box's bottom-left, at device y = previewY + previewH, with scene
                        // y growing upward. The scale then shrinks the full-screen scene by
                        // previewScale.
                        activity.canvas.translate(activity.previewX, activity.screenHeightPx - activity.previewH - activity.previewY);
                        activity.canvas.scale(activity.previewScale, activity.previewScale);
                    } else {
                        activity.canvas.translate(activity.screenWidthPx, 0.0f);
                        activity.canvas.scale(-1.0f, 1.0f);
                        // The horizontal flip across the screen width is added on top of the same
                        // rotated mapping used in the non-mirrored landscape branch. Scene y = 0
                        // then lands at device x = screenWidthPx − previewX2 instead of previewX2.
                        activity.canvas.rotate(-90.0f, 0.0f, 0.0f);
                        activity.canvas.translate(-activity.screenWidthPx * activity.previewScale2 - activity.previewY2, activity.previewX2);
                        activity.canvas.scale(activity.previewScale2, activity.previewScale2);
                    }
                } else {
                    if (activity.portraitBanner) {
                        activity.canvas.translate(activity.previewX, activity.previewY);
                        activity.canvas.scale(activity.previewScale, activity.previewScale);
                    } else {
                        // Tracing the three calls, a scene point (x, y) lands at device (previewX2
                        // + s·y, previewY2 + screenWidthPx·s − s·x), where s is previewScale2.
                        // Scene x = 0 is therefore at the bottom, and the banner is shown turned a
                        // quarter turn.
                        activity.canvas.rotate(-90.0f, 0.0f, 0.0f);
                        activity.canvas.translate(-activity.screenWidthPx * activity.previewScale2 - activity.previewY2, activity.previewX2);
                        activity.canvas.scale(activity.previewScale2, activity.previewScale2);
                    }
                }
                drawScene();
                // Restoring before the masks keeps the next rectangles in plain screen
                // coordinates, not in the scaled preview space.
                activity.canvas.restore();
                if(activity.portraitBanner) {
                    // Four backgroundPaint2 rectangles (left, right, above, below) cover
                    // everything outside the preview box. They hide scene text that the scaled
                    // drawing spilled past it.
                    activity.canvas.drawRect(0, 0, activity.previewX, activity.screenHeightPx, activity.backgroundPaint2);
                    activity.canvas.drawRect(activity.previewX + activity.previewW, 0, activity.screenWidthPx, activity.screenHeightPx, activity.backgroundPaint2);
                    activity.canvas.drawRect(activity.previewX, 0, activity.previewX + activity.previewW, activity.previewY, activity.backgroundPaint2);
                    activity.canvas.drawRect(activity.previewX, activity.previewY + activity.previewH, activity.previewX + activity.previewW, activity.screenHeightPx, activity.backgroundPaint2);
                } else {
                    activity.canvas.drawRect(0, 0, activity.previewX2, activity.screenHeightPx, activity.backgroundPaint2);
                    activity.canvas.drawRect(activity.previewX2 + activity.previewW2, 0, activity.screenWidthPx, activity.screenHeightPx, activity.backgroundPaint2);
                    activity.canvas.drawRect(activity.previewX2, 0, activity.previewX2 + activity.previewW2, activity.previewY2, activity.backgroundPaint2);
                    activity.canvas.drawRect(activity.previewX2, activity.previewY2 + activity.previewH2, activity.previewX2 + activity.previewW2, activity.screenHeightPx, activity.backgroundPaint2);
                }
                if(activity.portraitBanner) {
                    // The frame is built from four pieces around the box, spanning from
                    // borderLeft/borderTop across borderWidthExtra and borderHeight. The preview
                    // itself is not covered.
                    activity.canvas.drawRect(activity.borderLeft, activity.borderTop, activity.previewX, activity.borderTop + activity.borderHeight, activity.borderPaint);
                    activity.canvas.drawRect(activity.previewX + activity.previewW, activity.borderTop, activity.borderLeft + activity.borderWidthExtra, activity.borderTop + activity.borderHeight, activity.borderPaint);
                    activity.canvas.drawRect(activity.previewX, activity.borderTop, activity.previewX + activity.previewW, activity.previewY, activity.borderPaint);
                    activity.canvas.drawRect(activity.previewX, activity.previewY + activity.previewH, activity.previewX + activity.previewW, activity.borderTop + activity.borderHeight, activity.borderPaint);
                } else {
                    activity.canvas.drawRect(activity.borderLeft, activity.borderTop, activity.previewX2, activity.borderTop + activity.borderHeight, activity.borderPaint);
                    activity.canvas.drawRect(activity.previewX2 + activity.previewW2, activity.borderTop, activity.borderLeft + activity.borderWidthExtra, activity.borderTop + activity.borderHeight, activity.borderPaint);
                    activity.canvas.drawRect(activity.previewX2, activity.borderTop, activity.previewX2 + activity.previewW2, activity.previewY2, activity.borderPaint);
                    activity.canvas.drawRect(activity.previewX2, activity.previewY2 + activity.previewH2, activity.previewX2 + activity.previewW2, activity.borderTop + activity.borderHeight, activity.borderPaint);
                }
                // The PREVIEW label and every page below are drawn after the masks, so nothing the
                // scene drew can cover them.
                activity.canvas.drawText("PREVIEW", activity.previewLabelX, activity.previewLabelY, activity.previewLabelPaint);






                // Mode 1 is the text page: six line labels and their texts, three justification
                // buttons, a fade-out strip and ruled lines.
                if(activity.mode == 1) {

                    activity.canvas.drawText("Text Message", activity.textMsgLabelX, activity.textMsgLabelY, activity.labelPaint2Text);

                    // The row being edited is drawn in the active label paint only when
                    // editingSlot is set and editSlotIndex equals that row. Rows are spaced by
                    // lineSpacing from lineLabelY0.
                    for (int i = 0; i < 6; i++) {
                        if (activity.editingSlot && activity.editSlotIndex == i) {
                            activity.canvas.drawText("Line " + (i + 1) + ":", activity.lineLabelX, activity.lineLabelY0 + i * activity.lineSpacing, activity.activeLineLabelPaint);
                        } else {
                            activity.canvas.drawText("Line " + (i + 1) + ":", activity.lineLabelX, activity.lineLabelY0 + i * activity.lineSpacing, activity.linePaint);
                        }

                    }
                    activity.canvas.drawText("Justification:", activity.justLabelX, activity.justLabelY, activity.linePaint);


                    // Each justification button is drawn selected (justSelPaint fill, then
                    // justPaint outline and lines) or unselected (justPaint2 only). Values 0, 1
                    // and 2 light the left, centre and right button; any other value lights none.
                    if(activity.justification == 0) {

                        activity.canvas.drawRect(activity.justBoxX, activity.justBoxY, activity.justBoxX + activity.justBoxW, activity.justBoxY + activity.justBoxH, activity.justSelPaint);

                        activity.canvas.drawRect(activity.justBoxX, activity.justBoxY, activity.justBoxX + activity.justBoxW, activity.justBoxY + activity.justBoxH, activity.justPaint);
                        // The left icon's three lines all start at 20 units and end at 70, 50 and
                        // 40, so they are ragged on the right. The units are multiplied by
                        // justLineScale.
                        activity.canvas.drawLine(activity.justBoxX + (activity.justLineScale * 20.0f), activity.justLineY1, activity.justBoxX + (activity.justLineScale * 70.0f), activity.justLineY1, activity.justPaint);
                        activity.canvas.drawLine(activity.justBoxX + (activity.justLineScale * 20.0f), activity.justLineY2, activity.justBoxX + (activity.justLineScale * 50.0f), activity.justLineY2, activity.justPaint);
                        activity.canvas.drawLine(activity.justBoxX + (activity.justLineScale * 20.0f), activity.justLineY3, activity.justBoxX + (activity.justLineScale * 40.0f), activity.justLineY3, activity.justPaint);

                    } else {

                        activity.canvas.drawRect(activity.justBoxX, activity.justBoxY, activity.justBoxX + activity.justBoxW, activity.justBoxY + activity.justBoxH, activity.justPaint2);
                        activity.canvas.drawLine(activity.justBoxX + (activity.justLineScale * 20.0f), activity.justLineY1, activity.justBoxX + (activity.justLineScale * 70.0f), activity.justLineY1, activity.justPaint2);
                        activity.canvas.drawLine(activity.justBoxX + (activity.justLineScale * 20.0f), activity.justLineY2, activity.justBoxX + (activity.justLineScale * 50.0f), activity.justLineY2, activity.justPaint2);
                        activity.canvas.drawLine(activity.justBoxX + (activity.justLineScale * 20.0f), activity.justLineY3, activity.justBoxX + (activity.justLineScale * 40.0f), activity.justLineY3, activity.justPaint2);





                    }

                    if(activity.justification == 1) {

                        activity.canvas.drawRect(activity.centerBoxX, activity.centerBoxY, activity.centerBoxX + activity.centerBoxW, activity.centerBoxY + activity.centerBoxH, activity.justSelPaint);
                        activity.canvas.drawRect(activity.centerBoxX, activity.centerBoxY, activity.centerBoxX + activity.centerBoxW, activity.centerBoxY + activity.centerBoxH, activity.justPaint);
                        // The centre icon's lines are 25–75, 35–65 and 40–60, all centred on 50
                        // units.
                        activity.canvas.drawLine(activity.centerBoxX + (activity.justLineScale * 25.0f), activity.justLineY1, activity.centerBoxX + (activity.justLineScale * 75.0f), activity.justLineY1, activity.justPaint);
                        activity.canvas.drawLine(activity.centerBoxX + (activity.justLineScale * 35.0f), activity.justLineY2, activity.centerBoxX + (activity.justLineScale * 65.0f), activity.justLineY2, activity.justPaint);
                        activity.canvas.drawLine(activity.centerBoxX + (activity.justLineScale * 40.0f), activity.justLineY3, activity.centerBoxX + (activity.justLineScale * 60.0f), activity.justLineY3, activity.justPaint);

                    } else {

                        activity.canvas.drawRect(activity.centerBoxX, activity.centerBoxY, activity.centerBoxX + activity.centerBoxW, activity.centerBoxY + activity.centerBoxH, activity.justPaint2);
                        activity.canvas.drawLine(activity.centerBoxX + (activity.justLineScale * 25.0f), activity.justLineY1, activity.centerBoxX + (activity.justLineScale * 75.0f), activity.justLineY1, activity.justPaint2);
                        activity.canvas.drawLine(activity.centerBoxX + (activity.justLineScale * 35.0f), activity.justLineY2, activity.centerBoxX + (activity.justLineScale * 65.0f), activity.justLineY2, activity.justPaint2);
                        activity.canvas.drawLine(activity.centerBoxX + (activity.justLineScale * 40.0f), activity.justLineY3, activity.centerBoxX + (activity.justLineScale * 60.0f), activity.justLineY3, activity.justPaint2);
                    }

                    if(activity.justification == 2) {

                        activity.canvas.drawRect(activity.rightBoxX, activity.rightBoxY, activity.rightBoxX + activity.rightBoxW, activity.rightBoxY + activity.rightBoxH, activity.justSelPaint);

                        activity.canvas.drawRect(activity.rightBoxX, activity.rightBoxY, activity.rightBoxX + activity.rightBoxW, activity.rightBoxY + activity.rightBoxH, activity.justPaint);
                        // The right icon's lines all end at 80 units and start at 30, 50 and 60.
                        activity.canvas.drawLine(activity.rightBoxX + (activity.justLineScale * 30.0f), activity.justLineY1, activity.rightBoxX + (activity.justLineScale * 80.0f), activity.justLineY1, activity.justPaint);
                        activity.canvas.drawLine(activity.rightBoxX + (activity.justLineScale * 50.0f), activity.justLineY2, activity.rightBoxX + (activity.justLineScale * 80.0f), activity.justLineY2, activity.justPaint);
                        activity.canvas.drawLine(activity.rightBoxX + (activity.justLineScale * 60.0f), activity.justLineY3, activity.rightBoxX + (activity.justLineScale * 80.0f), activity.justLineY3, activity.justPaint);

                    } else {

                        activity.canvas.drawRect(activity.rightBoxX, activity.rightBoxY, activity.rightBoxX + activity.rightBoxW, activity.rightBoxY + activity.rightBoxH, activity.justPaint2);
                        activity.canvas.drawLine(activity.rightBoxX + (activity.justLineScale * 30.0f), activity.justLineY1, activity.rightBoxX + (activity.justLineScale * 80.0f), activity.justLineY1, activity.justPaint2);
                        activity.canvas.drawLine(activity.rightBoxX + (activity.justLineScale * 50.0f), activity.justLineY2, activity.rightBoxX + (activity.justLineScale * 80.0f), activity.justLineY2, activity.justPaint2);
                        activity.canvas.drawLine(activity.rightBoxX + (activity.justLineScale * 60.0f), activity.justLineY3, activity.rightBoxX + (activity.justLineScale * 80.0f), activity.justLineY3, activity.justPaint2);
                    }

                    // scrollTexts holds at least six entries, because all six rows are drawn
                    // whatever lineCount is. The edited row uses the selected text paint.
                    for (int i = 0; i < 6; i++) {
                        if (activity.editingSlot && activity.editSlotIndex == i) {
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineTextX, activity.lineTextY + i * activity.lineSpacing, activity.selectedLineTextPaint);
                        } else {
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineTextX, activity.lineTextY + i * activity.lineSpacing, activity.lineTextPaint);
                        }

                    }

                    // Fade-out strip at the right end of the text lines
                    activity.canvas.drawRect(activity.gradientEndX, activity.gradientTop, activity.screenWidthPx, activity.gradientBottom, activity.backgroundPaint2);
                    // One vertical line is drawn per pixel column, with alpha rising linearly. For
                    // example, with start 900 and end 1000, column 950 gets 0.5·255, which is 127.
                    // If start equals end, 0/0f is NaN, which casts to 0. If start is past end, no
                    // line is drawn.
                    for (int i = activity.gradientStartX; i <= activity.gradientEndX; i++) {
                        int value = (int) (((i - activity.gradientStartX) / (float) (activity.gradientEndX - activity.gradientStartX)) * 255.0f);
                        if (value < 0) {
                            value = 0;
                        }
                        if (value > 255) {
                            value = 255;
                        }
                        activity.gradientPaint.setAlpha(value);
                        activity.canvas.drawLine(i, activity.gradientTop, i, activity.gradientBottom, activity.gradientPaint);
                    }

                    // Seven ruled lines are drawn, each 0.15 of a line spacing below a row
                    // boundary from contentTopY.
                    for (int i = 0; i < 7; i++) {
                        activity.canvas.drawLine(activity.lineStartX, activity.contentTopY + ((i + 1.15f) * activity.lineSpacing), activity.lineEndX, activity.contentTopY + ((i + 1.15f) * activity.lineSpacing), activity.gridLinePaint);
                    }
                    // The overlay bitmap is drawn last on the page, so it sits above the text rows
                    // and the gradient.
                    activity.canvas.drawBitmap(activity.overlayBitmap, activity.overlayX, activity.overlayY, null);

                } else if (activity.mode == 2) {
                    // Each settings page draws its own content, then the same overlay bitmap on
                    // top. Mode 5, or any mode not listed, gets only the preview and the chrome
                    // below.
                    drawSizeAndColorPage();

                    activity.canvas.drawBitmap(activity.overlayBitmap, activity.overlayX, activity.overlayY, null);
                } else if (activity.mode == 3) {
                    drawScrollSettings();
                    activity.canvas.drawBitmap(activity.overlayBitmap, activity.overlayX, activity.overlayY, null);
                } else if (activity.mode == 4) {
                    drawLedGridPage();
                    activity.canvas.drawBitmap(activity.overlayBitmap, activity.overlayX, activity.overlayY, null);

                } else if (activity.mode == 6) {
                    drawMemorySlots();
                    activity.canvas.drawBitmap(activity.overlayBitmap, activity.overlayX, activity.overlayY, null);
                }
            }


            // The flash bitmaps and the icon row are drawn on every settings page, after the page
            // content.
            if (activity.mode != 0) {
                if (activity.saveFlash) {
                    activity.canvas.drawBitmap(activity.saveFlashBitmap, activity.saveFlashX, activity.saveFlashY, null);
                    // The flag is cleared only after 2000 ms have passed since the start time; the
                    // frame that clears it still shows the bitmap once.
                    if (System.currentTimeMillis() - activity.saveFlashStartMillis > 2000L) {
                        activity.saveFlash = false;
                    }
                }
                if (activity.recallFlashShown) {
                    activity.canvas.drawBitmap(activity.recallFlashBitmap, activity.recallFlashX, activity.recallFlashY, null);
                    if (System.currentTimeMillis() - activity.recallFlashStartMillis2 > 2000L) {
                        activity.recallFlashShown = false;
                    }
                }

                // Each of the five page icons shows its "on" bitmap for exactly one mode value (1,
                // 2, 3, 4 or 6) and its "off" bitmap otherwise.
                if (activity.mode == 1) {
                    activity.canvas.drawBitmap(activity.textIconOn, activity.textIconX, activity.textIconY, null);
                } else {
                    activity.canvas.drawBitmap(activity.textIconOff, activity.textIconX, activity.textIconY, null);
                }
                if (activity.mode == 2) {
                    activity.canvas.drawBitmap(activity.scrollIconOn, activity.scrollIconX, activity.scrollIconY, null);
                } else {
                    activity.canvas.drawBitmap(activity.scrollIconOff, activity.scrollIconX, activity.scrollIconY, null);
                }
                if (activity.mode == 3) {
                    activity.canvas.drawBitmap(activity.directionIconOn, activity.directionIconX, activity.directionIconY, null);
                } else {
                    activity.canvas.drawBitmap(activity.directionIconOff, activity.directionIconX, activity.directionIconY, null);
                }
                if (activity.mode == 4) {
                    activity.canvas.drawBitmap(activity.sizeIconOn, activity.sizeIconX, activity.sizeIconY, null);
                } else {
                    activity.canvas.drawBitmap(activity.sizeIconOff, activity.sizeIconX, activity.sizeIconY, null);
                }
                if (activity.mode == 6) {
                    activity.canvas.drawBitmap(activity.colorIconOn, activity.colorIconX, activity.colorIconY, null);
                } else {
                    activity.canvas.drawBitmap(activity.colorIconOff, activity.colorIconX, activity.colorIconY, null);
                }

                // The memory icon follows memIconActive, not the mode.
                if (activity.memIconActive) {
                    activity.canvas.drawBitmap(activity.memIconOn, activity.memIconX, activity.memIconY, null);
                } else {
                    activity.canvas.drawBitmap(activity.memIconOff, activity.memIconX, activity.memIconY, null);
                }
            }

            // Un-lock the canvas and reveal the graphics for this frame
            holder.unlockCanvasAndPost(activity.canvas);

        }

    }


    /**
     * Draws the banner text for the current direction and scroll offset, then the optional LED
     * grid, onto activity.canvas in whatever transform the caller set. run() calls it for both the
     * full-screen banner and the scaled preview.
     */
    public final void drawScene() {
        // Before any scene fields are read, it waits in 1 ms sleeps while the activity's
        // updatingLayout flag is set. An interrupt only ends one sleep early.
        while (activity.updatingLayout) {
            try { Thread.sleep(1); } catch (InterruptedException ignored) {}
        }
        // layoutBusy is held true for the whole draw and cleared at the end, so the activity can
        // tell a scene draw is in progress.
        activity.layoutBusy = true;
        if(activity.scrolling) {

            // Portrait draws horizontal text rows. Each row i uses lineOffsets[i] as its x start
            // and lineAxisPositions[i] as its baseline. Both paints are drawn at the same spot,
            // with shadowPaint layered over textPaint.
            if(activity.portraitBanner) {
                // Direction 0 draws the rows in place and ignores scrollOffset.
                if(activity.scrollDirection == 0) {
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i], activity.textPaint);
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i], activity.shadowPaint);
                    }
                } else if(activity.scrollDirection == 1) {
                    // Direction 1 moves the text left as scrollOffset grows. For example, block
                    // 800 and offset 200 put the main copy at +600 and the wrap copy at −200,
                    // exactly one block apart, so the strip reads without a gap.
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] + activity.textBlockSize - activity.scrollOffset, activity.lineAxisPositions[i], activity.textPaint);
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] + activity.textBlockSize - activity.scrollOffset, activity.lineAxisPositions[i], activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] - activity.scrollOffset, activity.lineAxisPositions[i], activity.textPaint);
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] - activity.scrollOffset, activity.lineAxisPositions[i], activity.shadowPaint);
                        }
                    }
                } else if(activity.scrollDirection == 2) {
                    // Direction 2 moves the text right. The wrap copy trails one block to the
                    // left, at scrollOffset − textBlockSize.
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] + activity.scrollOffset, activity.lineAxisPositions[i], activity.textPaint);
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] + activity.scrollOffset, activity.lineAxisPositions[i], activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] + activity.scrollOffset - activity.textBlockSize, activity.lineAxisPositions[i], activity.textPaint);
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i] + activity.scrollOffset - activity.textBlockSize, activity.lineAxisPositions[i], activity.shadowPaint);
                        }
                    }
                } else if(activity.scrollDirection == 3) {
                    // Direction 3 applies the same scheme to the baseline, so the text moves up as
                    // scrollOffset grows.
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] + activity.textBlockSize - activity.scrollOffset, activity.textPaint);
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] + activity.textBlockSize - activity.scrollOffset, activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] - activity.scrollOffset, activity.textPaint);
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] - activity.scrollOffset, activity.shadowPaint);
                        }
                    }
                } else if (activity.scrollDirection == 4) {
                    // Direction 4 moves the baseline down, with the wrap copy one block above.
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] + activity.scrollOffset, activity.textPaint);
                        activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] + activity.scrollOffset, activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] + activity.scrollOffset - activity.textBlockSize, activity.textPaint);
                            activity.canvas.drawText(activity.scrollTexts[i], activity.lineOffsets[i], activity.lineAxisPositions[i] + activity.scrollOffset - activity.textBlockSize, activity.shadowPaint);
                        }
                    }
                }
            } else {
                // Landscape writes each row along a vertical path with x = lineAxisPositions[i]
                // and a start at y = lineOffsets[i]. The glyphs run down the screen and look
                // turned when the device is held sideways. The shared textPath is reset before
                // each use.
                if (activity.scrollDirection == 0) {
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.textPath.reset();
                        // A static row's path is one screen height long.
                        activity.textPath.moveTo(activity.lineAxisPositions[i], activity.lineOffsets[i]);
                        activity.textPath.lineTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.screenHeightPx);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                    }
                } else if (activity.scrollDirection == 1) {
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.textPath.reset();
                        // Direction 1 slides the path start up by scrollOffset. The path covers
                        // one block length, starting a block below lineOffsets[i], and the wrap
                        // path sits one block earlier.
                        activity.textPath.moveTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.textBlockSize - activity.scrollOffset);
                        activity.textPath.lineTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.textBlockSize + activity.textBlockSize - activity.scrollOffset);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.textPath.reset();
                            activity.textPath.moveTo(activity.lineAxisPositions[i], activity.lineOffsets[i] - activity.scrollOffset);
                            activity.textPath.lineTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.textBlockSize - activity.scrollOffset);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        }
                    }
                } else if (activity.scrollDirection == 2) {
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.textPath.reset();
                        // Direction 2 slides the path down as scrollOffset grows. The wrap copy
                        // spans the block just before it.
                        activity.textPath.moveTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.scrollOffset);
                        activity.textPath.lineTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.textBlockSize + activity.scrollOffset);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.textPath.reset();
                            activity.textPath.moveTo(activity.lineAxisPositions[i], activity.lineOffsets[i] - activity.textBlockSize + activity.scrollOffset);
                            activity.textPath.lineTo(activity.lineAxisPositions[i], activity.lineOffsets[i] + activity.scrollOffset);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        }
                    }
                } else if (activity.scrollDirection == 3) {
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.textPath.reset();
                        // Directions 3 and 4 move the whole vertical path sideways. In landscape,
                        // run() lowers scrollOffset for these directions, so direction 3's x =
                        // axis + block − offset increases and the text moves right.
                        activity.textPath.moveTo(activity.lineAxisPositions[i] + activity.textBlockSize - activity.scrollOffset, activity.lineOffsets[i]);
                        activity.textPath.lineTo(activity.lineAxisPositions[i] + activity.textBlockSize - activity.scrollOffset, activity.lineOffsets[i] + activity.screenHeightPx);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.textPath.reset();
                            activity.textPath.moveTo(activity.lineAxisPositions[i] - activity.scrollOffset, activity.lineOffsets[i]);
                            activity.textPath.lineTo(activity.lineAxisPositions[i] - activity.scrollOffset, activity.lineOffsets[i] + activity.screenHeightPx);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        }
                    }
                } else if (activity.scrollDirection == 4) {
                    for (int i = 0; i < activity.lineCount; i++) {
                        activity.textPath.reset();
                        // Here x = axis + offset, and the offset is falling in landscape, so the
                        // text moves left. The wrap copy sits one block to the left.
                        activity.textPath.moveTo(activity.lineAxisPositions[i] + activity.scrollOffset, activity.lineOffsets[i]);
                        activity.textPath.lineTo(activity.lineAxisPositions[i] + activity.scrollOffset, activity.lineOffsets[i] + activity.screenHeightPx);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                        activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        if(activity.scrollWrap) {
                            activity.textPath.reset();
                            activity.textPath.moveTo(activity.lineAxisPositions[i] - activity.textBlockSize + activity.scrollOffset, activity.lineOffsets[i]);
                            activity.textPath.lineTo(activity.lineAxisPositions[i] - activity.textBlockSize + activity.scrollOffset, activity.lineOffsets[i] + activity.screenHeightPx);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.textPaint);
                            activity.canvas.drawTextOnPath(activity.scrollTexts[i], activity.textPath, 0.0f, 0.0f, activity.shadowPaint);
                        }
                    }
                }
            }
        }
        // The grid is drawn over the text from the gridOffsetX and gridOffsetY starts. It needs a
        // positive gridDelta for both loops to advance.
        if(activity.drawGrid){

            // Each grid line is stroked three times with layered paints, so their strokes combine
            // into one line look.
            for (float i = activity.gridOffsetX; i < activity.screenWidthPx; i += activity.gridDelta) {
                activity.canvas.drawLine(i, 0, i, activity.screenHeightPx, activity.gridPaint);
                activity.canvas.drawLine(i, 0, i, activity.screenHeightPx, activity.gridPaintB);
                activity.canvas.drawLine(i, 0, i, activity.screenHeightPx, activity.gridPaintC);
                // The fourth layer is added only when the spacing exceeds 14, so dense grids get
                // thinner-looking lines.
                if(activity.gridDelta > 14) {
                    activity.canvas.drawLine(i, 0, i, activity.screenHeightPx, activity.gridPaintD);
                }
            }

            for (float i = activity.gridOffsetY; i < activity.screenHeightPx; i += activity.gridDelta) {
                activity.canvas.drawLine(0, i, activity.screenWidthPx, i, activity.gridPaint);
                activity.canvas.drawLine(0, i, activity.screenWidthPx, i, activity.gridPaintB);
                activity.canvas.drawLine(0, i, activity.screenWidthPx, i, activity.gridPaintC);
                if(activity.gridDelta > 14) {
                    activity.canvas.drawLine(0, i, activity.screenWidthPx, i, activity.gridPaintD);
                }
            }
        }
        // Cleared only after both text and grid are finished.
        activity.layoutBusy = false;
    }


    /**
     * Draws the Scrolling page: five direction buttons, orientation, mirror and wrap check boxes,
     * and the separator lines. The speed slider is drawn through drawDirectionMarker.
     */
    public final void drawScrollSettings() {
        activity.canvas.drawText("Scrolling", activity.scrollLabelX, activity.scrollLabelY, activity.labelPaint);
        activity.canvas.drawText("Direction:", activity.directionLabelX, activity.directionLabelY, activity.optionPaint);
        // A selected button gets activeFillPaint, then an activeMarkerPaint outline, then an
        // active arrow. Otherwise it gets an inactive outline and arrow. Button 1 is sized by
        // directionBoxWidth/Height; the others use their own width and height fields.
        if(activity.scrollDirection == 1) {
            activity.canvas.drawRect(activity.dir1X, activity.dir1Y, activity.dir1X + activity.directionBoxWidth, activity.dir1Y + activity.directionBoxHeight, activity.activeFillPaint);
            activity.canvas.drawRect(activity.dir1X, activity.dir1Y, activity.dir1X + activity.directionBoxWidth, activity.dir1Y + activity.directionBoxHeight, activity.activeMarkerPaint);
            drawDirectionMarker(activity.dir1X, activity.dir1Y, 1, true);
        } else {
            activity.canvas.drawRect(activity.dir1X, activity.dir1Y, activity.dir1X + activity.directionBoxWidth, activity.dir1Y + activity.directionBoxHeight, activity.inactiveMarkerPaint);
            drawDirectionMarker(activity.dir1X, activity.dir1Y, 1, false);
        }

        if(activity.scrollDirection == 2) {
            activity.canvas.drawRect(activity.dir2X, activity.dir2Y, activity.dir2X + activity.dir2W, activity.dir2Y + activity.dir2H, activity.activeFillPaint);
            activity.canvas.drawRect(activity.dir2X, activity.dir2Y, activity.dir2X + activity.dir2W, activity.dir2Y + activity.dir2H, activity.activeMarkerPaint);
            drawDirectionMarker(activity.dir2X, activity.dir2Y, 2, true);
        } else {
            activity.canvas.drawRect(activity.dir2X, activity.dir2Y, activity.dir2X + activity.dir2W, activity.dir2Y + activity.dir2H, activity.inactiveMarkerPaint);
            drawDirectionMarker(activity.dir2X, activity.dir2Y, 2, false);
        }

        if(activity.scrollDirection == 3) {
            activity.canvas.drawRect(activity.dir3X, activity.dir3Y, activity.dir3X + activity.dir3W, activity.dir3Y + activity.dir3H, activity.activeFillPaint);
            activity.canvas.drawRect(activity.dir3X, activity.dir3Y, activity.dir3X + activity.dir3W, activity.dir3Y + activity.dir3H, activity.activeMarkerPaint);
            drawDirectionMarker(activity.dir3X, activity.dir3Y, 3, true);
        } else {
            activity.canvas.drawRect(activity.dir3X, activity.dir3Y, activity.dir3X + activity.dir3W, activity.dir3Y + activity.dir3H, activity.inactiveMarkerPaint);
            drawDirectionMarker(activity.dir3X, activity.dir3Y, 3, false);
        }

        if(activity.scrollDirection == 4) {
            activity.canvas.drawRect(activity.dir4X, activity.dir4Y, activity.dir4X + activity.dir4W, activity.dir4Y + activity.dir4H, activity.activeFillPaint);
            activity.canvas.drawRect(activity.dir4X, activity.dir4Y, activity.dir4X + activity.dir4W, activity.dir4Y + activity.dir4H, activity.activeMarkerPaint);
            drawDirectionMarker(activity.dir4X, activity.dir4Y, 4, true);
        } else {
            activity.canvas.drawRect(activity.dir4X, activity.dir4Y, activity.dir4X + activity.dir4W, activity.dir4Y + activity.dir4H, activity.inactiveMarkerPaint);
            drawDirectionMarker(activity.dir4X, activity.dir4Y, 4, false);
        }

        // Direction 0, the still banner, shows a small square covering the middle 40–60% of its
        // box instead of an arrow.
        if(activity.scrollDirection == 0) {
            activity.canvas.drawRect(activity.dir0X, activity.dir0Y, activity.dir0X + activity.dir0W, activity.dir0Y + activity.dir0H, activity.activeFillPaint);
            activity.canvas.drawRect(activity.dir0X, activity.dir0Y, activity.dir0X + activity.dir0W, activity.dir0Y + activity.dir0H, activity.activeMarkerPaint);
            activity.canvas.drawRect(activity.dir0X + (activity.dir0W * 0.4f), activity.dir0Y + (activity.dir0H * 0.4f), activity.dir0X + (activity.dir0W * 0.6f), activity.dir0Y + (activity.dir0H * 0.6f), activity.activeKnobPaint);
        } else {
            activity.canvas.drawRect(activity.dir0X, activity.dir0Y, activity.dir0X + activity.dir0W, activity.dir0Y + activity.dir0H, activity.inactiveMarkerPaint);
            activity.canvas.drawRect(activity.dir0X + (activity.dir0W * 0.4f), activity.dir0Y + (activity.dir0H * 0.4f), activity.dir0X + (activity.dir0W * 0.6f), activity.dir0Y + (activity.dir0H * 0.6f), activity.inactiveKnobPaint);
        }

        activity.canvas.drawText("Orientation:", activity.orientLabelX, activity.orientLabelY, activity.optionPaint);
        activity.canvas.drawText("Landscape", activity.landscapeX, activity.landscapeY, activity.optionPaint);
        activity.canvas.drawText("Portrait", activity.portraitX, activity.portraitY, activity.optionPaint);

        // Both orientation boxes and ticks are always drawn. portraitBanner only decides which
        // gets the active paints, so exactly one appears checked.
        if(activity.portraitBanner) {
            activity.canvas.drawRect(activity.portraitBoxX, activity.portraitBoxY, activity.portraitBoxX + activity.portraitBoxW, activity.portraitBoxY + activity.portraitBoxH, activity.activeFillPaint);
            activity.canvas.drawRect(activity.portraitBoxX, activity.portraitBoxY, activity.portraitBoxX + activity.portraitBoxW, activity.portraitBoxY + activity.portraitBoxH, activity.activeMarkerPaint);
            activity.canvas.drawText("✔", activity.portraitCheckX, activity.portraitCheckY, activity.checkPaint);
            activity.canvas.drawRect(activity.landBoxX, activity.landBoxY, activity.landBoxX + activity.landBoxW, activity.landBoxY + activity.landBoxH, activity.inactiveMarkerPaint);
            activity.canvas.drawText("✔", activity.landCheckX, activity.landCheckY, activity.inactiveCheckPaint);
        } else {
            activity.canvas.drawRect(activity.landBoxX, activity.landBoxY, activity.landBoxX + activity.landBoxW, activity.landBoxY + activity.landBoxH, activity.activeFillPaint);
            activity.canvas.drawRect(activity.landBoxX, activity.landBoxY, activity.landBoxX + activity.landBoxW, activity.landBoxY + activity.landBoxH, activity.activeMarkerPaint);
            activity.canvas.drawText("✔", activity.landCheckX, activity.landCheckY, activity.checkPaint);
            activity.canvas.drawRect(activity.portraitBoxX, activity.portraitBoxY, activity.portraitBoxX + activity.portraitBoxW, activity.portraitBoxY + activity.portraitBoxH, activity.inactiveMarkerPaint);
            activity.canvas.drawText("✔", activity.portraitCheckX, activity.portraitCheckY, activity.inactiveCheckPaint);
        }

        activity.canvas.drawText("Mirror", activity.mirrorLabelX, activity.mirrorLabelY, activity.optionPaint);
        // The mirror and wrap boxes use the same active/inactive scheme as orientation, driven by
        // scrollMirror and scrollWrap.
        if(activity.scrollMirror) {
            activity.canvas.drawRect(activity.mirrorBoxX, activity.mirrorBoxY, activity.mirrorBoxX + activity.mirrorBoxW, activity.mirrorBoxY + activity.mirrorBoxH, activity.activeFillPaint);
            activity.canvas.drawRect(activity.mirrorBoxX, activity.mirrorBoxY, activity.mirrorBoxX + activity.mirrorBoxW, activity.mirrorBoxY + activity.mirrorBoxH, activity.activeMarkerPaint);
            activity.canvas.drawText("✔", activity.mirrorCheckX, activity.mirrorCheckY, activity.checkPaint);
        } else {
            activity.canvas.drawRect(activity.mirrorBoxX, activity.mirrorBoxY, activity.mirrorBoxX + activity.mirrorBoxW, activity.mirrorBoxY + activity.mirrorBoxH, activity.inactiveMarkerPaint);
            activity.canvas.drawText("✔", activity.mirrorCheckX, activity.mirrorCheckY, activity.inactiveCheckPaint);
        }

        activity.canvas.drawText("Wrap", activity.wrapLabelX, activity.wrapLabelY, activity.optionPaint);
        if(activity.scrollWrap) {
            activity.canvas.drawRect(activity.wrapBoxX, activity.wrapBoxY, activity.wrapBoxX + activity.wrapBoxW, activity.wrapBoxY + activity.wrapBoxH, activity.activeFillPaint);
            activity.canvas.drawRect(activity.wrapBoxX, activity.wrapBoxY, activity.wrapBoxX + activity.wrapBoxW, activity.wrapBoxY + activity.wrapBoxH, activity.activeMarkerPaint);
            activity.canvas.drawText("✔", activity.wrapCheckX, activity.wrapCheckY, activity.checkPaint);
        } else {
            activity.canvas.drawRect(activity.wrapBoxX, activity.wrapBoxY, activity.wrapBoxX + activity.wrapBoxW, activity.wrapBoxY + activity.wrapBoxH, activity.inactiveMarkerPaint);
            activity.canvas.drawText("✔", activity.wrapCheckX, activity.wrapCheckY, activity.inactiveCheckPaint);
        }

        activity.canvas.drawText("Speed:", activity.speedLabelX, activity.speedLabelY, activity.optionPaint);

        // The separators sit at 1.15, 2.15, 4.15 and 5.15 gaps below contentTopY; 3.15 is skipped.
        activity.canvas.drawLine(activity.speedLinesStartX, activity.contentTopY + (1.15f * activity.speedLineGap), activity.speedLinesEndX, activity.contentTopY + (1.15f * activity.speedLineGap), activity.speedLinePaint);
        activity.canvas.drawLine(activity.speedLinesStartX, activity.contentTopY + (2.15f * activity.speedLineGap), activity.speedLinesEndX, activity.contentTopY + (2.15f * activity.speedLineGap), activity.speedLinePaint);

        activity.canvas.drawLine(activity.speedLinesStartX, activity.contentTopY + (4.15f * activity.speedLineGap), activity.speedLinesEndX, activity.contentTopY + (4.15f * activity.speedLineGap), activity.speedLinePaint);
        activity.canvas.drawLine(activity.speedLinesStartX, activity.contentTopY + (5.15f * activity.speedLineGap), activity.speedLinesEndX, activity.contentTopY + (5.15f * activity.speedLineGap), activity.speedLinePaint);
    }



    /**
     * Draws an arrow in the box at (x, y): a shaft along markerMidY and two head strokes meeting
     * at markerStartX. The direction picks the orientation, and active picks the paint. Every call
     * also recomputes and draws the speed slider and its end icons, so each drawScrollSettings
     * frame draws them once per button.
     */
    public final void drawDirectionMarker(float x, float y, int direction, boolean active) {
        // Direction 1 points left, with its head at markerStartX from the box's left edge.
        if(direction == 1) {
            if(active) {
                activity.canvas.drawLine(x + activity.markerStartX, y + activity.markerMidY, x + activity.markerEndX, y + activity.markerMidY, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.markerStartX, y + activity.markerMidY, x + activity.markerTipX, y + activity.markerUpperY, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.markerStartX, y + activity.markerMidY, x + activity.markerTipX, y + activity.markerLowerY, activity.activeMarkerPaint);
            } else {
                activity.canvas.drawLine(x + activity.markerStartX, y + activity.markerMidY, x + activity.markerEndX, y + activity.markerMidY, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.markerStartX, y + activity.markerMidY, x + activity.markerTipX, y + activity.markerUpperY, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.markerStartX, y + activity.markerMidY, x + activity.markerTipX, y + activity.markerLowerY, activity.inactiveMarkerPaint);
            }
        }

        if(direction == 2) {
            if(active) {
                // Direction 2 mirrors direction 1 inside directionBoxWidth, so it points right.
                // Every box uses that width here, not its own width field.
                activity.canvas.drawLine(x + activity.directionBoxWidth - activity.markerStartX, y + activity.markerMidY, x + activity.directionBoxWidth - activity.markerEndX, y + activity.markerMidY, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.directionBoxWidth - activity.markerStartX, y + activity.markerMidY, x + activity.directionBoxWidth - activity.markerTipX, y + activity.markerUpperY, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.directionBoxWidth - activity.markerStartX, y + activity.markerMidY, x + activity.directionBoxWidth - activity.markerTipX, y + activity.markerLowerY, activity.activeMarkerPaint);
            } else {
                activity.canvas.drawLine(x + activity.directionBoxWidth - activity.markerStartX, y + activity.markerMidY, x + activity.directionBoxWidth - activity.markerEndX, y + activity.markerMidY, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.directionBoxWidth - activity.markerStartX, y + activity.markerMidY, x + activity.directionBoxWidth - activity.markerTipX, y + activity.markerUpperY, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.directionBoxWidth - activity.markerStartX, y + activity.markerMidY, x + activity.directionBoxWidth - activity.markerTipX, y + activity.markerLowerY, activity.inactiveMarkerPaint);
            }
        }

        if(direction == 3) {
            if(active) {
                // Direction 3 swaps the x and y roles of the marker fields, giving an arrow that
                // points up.
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.markerStartX, x + activity.markerMidY, y + activity.markerEndX, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.markerStartX, x + activity.markerUpperY, y + activity.markerTipX, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.markerStartX, x + activity.markerLowerY, y + activity.markerTipX, activity.activeMarkerPaint);
            } else {
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.markerStartX, x + activity.markerMidY, y + activity.markerEndX, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.markerStartX, x + activity.markerUpperY, y + activity.markerTipX, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.markerStartX, x + activity.markerLowerY, y + activity.markerTipX, activity.inactiveMarkerPaint);
            }
        }

        if(direction == 4) {
            if(active) {
                // Direction 4 mirrors direction 3 inside directionBoxHeight, so it points down.
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerStartX, x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerEndX, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerStartX, x + activity.markerUpperY, y + activity.directionBoxHeight - activity.markerTipX, activity.activeMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerStartX, x + activity.markerLowerY, y + activity.directionBoxHeight - activity.markerTipX, activity.activeMarkerPaint);
            } else {
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerStartX, x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerEndX, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerStartX, x + activity.markerUpperY, y + activity.directionBoxHeight - activity.markerTipX, activity.inactiveMarkerPaint);
                activity.canvas.drawLine(x + activity.markerMidY, y + activity.directionBoxHeight - activity.markerStartX, x + activity.markerLowerY, y + activity.directionBoxHeight - activity.markerTipX, activity.inactiveMarkerPaint);
            }
        }

        // Speed slider on a logarithmic scale, with its end icons
        float minSpeedLog = (float) Math.log10(activity.minSpeed);
        float maxSpeedLog = (float) Math.log10(activity.maxSpeed);
        // The speed maps to the bar by logarithm, which needs minSpeed and maxSpeed positive and
        // different. For example, min 0.1, max 10 and speed 1 give (0 − (−1)) / (1 − (−1)) = 0.5,
        // the bar's centre.
        float sliderRatio = ((float) Math.log10(activity.scrollSpeed) - minSpeedLog) / (maxSpeedLog - minSpeedLog);
        if(sliderRatio < 0.0f) sliderRatio = 0.0f;
        if(sliderRatio > 1.0f) sliderRatio = 1.0f;
        // The knob x is stored back on the activity, not just used for drawing.
        activity.speedKnobX = activity.speedBarX + (sliderRatio * activity.speedBarWidth);
        // Both branches draw the same two parts, split at the knob: activeKnobPaint left of it,
        // activeFillPaint right of it. The longer part is drawn last, so it is on top where they
        // meet.
        if(sliderRatio > 0.5f) {
            activity.canvas.drawRect(activity.speedKnobX, activity.speedBarY, activity.speedBarX + activity.speedBarWidth, activity.speedBarY + activity.speedBarHeight, activity.activeFillPaint);
            activity.canvas.drawRect(activity.speedBarX, activity.speedBarY, activity.speedKnobX, activity.speedBarY + activity.speedBarHeight, activity.activeKnobPaint);
        } else {
            activity.canvas.drawRect(activity.speedBarX, activity.speedBarY, activity.speedKnobX, activity.speedBarY + activity.speedBarHeight, activity.activeKnobPaint);
            activity.canvas.drawRect(activity.speedKnobX, activity.speedBarY, activity.speedBarX + activity.speedBarWidth, activity.speedBarY + activity.speedBarHeight, activity.activeFillPaint);
        }

        // Both end icons share iconY and are drawn after the bar.
        activity.canvas.drawBitmap(activity.leftIconBitmap, activity.leftIconX, activity.iconY, null);
        activity.canvas.drawBitmap(activity.rightIconBitmap, activity.rightIconX, activity.iconY, null);
    }

    /**
     * Draws the Size and Color page: the auto-size check box, the logarithmic text size slider,
     * the TEXT/BACKGROUND tabs, three colour sliders and two separators. Each slider writes its
     * knob x back to the activity.
     */
    public final void drawSizeAndColorPage(){

        activity.canvas.drawText("Size and Color", activity.sizeColorTitleX, activity.sizeColorTitleY, activity.sectionPaint);
        activity.canvas.drawText("Size:", activity.sizeLabelX, activity.sizeLabelY, activity.labelPaint2);
        activity.canvas.drawText("Auto Size", activity.autoSizeLabelX, activity.autoSizeLabelY, activity.labelPaint2);
        // The box, tick and slider paints all switch on autoSizeText. With it off, the box uses
        // autoOffPaint and the tick autoCheckPaint.
        if(!activity.autoSizeText) {
            activity.canvas.drawRect(activity.autoBoxX, activity.autoBoxY, activity.autoBoxX + activity.autoBoxW, activity.autoBoxY + activity.autoBoxH, activity.autoOffPaint);
            activity.canvas.drawText("✔", activity.autoCheckX, activity.autoCheckY, activity.autoCheckPaint);
        } else {
            activity.canvas.drawRect(activity.autoBoxX, activity.autoBoxY, activity.autoBoxX + activity.autoBoxW, activity.autoBoxY + activity.autoBoxH, activity.autoOnFillPaint);
            activity.canvas.drawRect(activity.autoBoxX, activity.autoBoxY, activity.autoBoxX + activity.autoBoxW, activity.autoBoxY + activity.autoBoxH, activity.autoOnStrokePaint);
            activity.canvas.drawText("✔", activity.autoCheckX, activity.autoCheckY, activity.autoCheckPaintOn);
        }

        // Text size slider on a logarithmic scale
        float minSizeLog = (float) Math.log10(activity.minTextSize);
        float maxSizeLog = (float) Math.log10(activity.maxTextSize);
        // As with speed, this uses log10 of the sizes. For example, min 10, max 1000 and size 100
        // give (2 − 1) / (3 − 1) = 0.5.
        float sliderRatio = ((float) Math.log10(activity.scrollTextSize) - minSizeLog) / (maxSizeLog - minSizeLog);
        if(sliderRatio < 0.0f) sliderRatio = 0.0f;
        if(sliderRatio > 1.0f) sliderRatio = 1.0f;
        activity.textSizeKnobX = (activity.textSizeBarX + (sliderRatio * activity.textSizeBarWidth));
        // With auto size on, the bar uses the "…2" on-paints; otherwise the off stroke. The longer
        // part is drawn last in either case.
        if(sliderRatio > 0.5f) {
            if(activity.autoSizeText) {
                activity.canvas.drawRect(activity.textSizeKnobX, activity.textSizeBarY, activity.textSizeBarX + activity.textSizeBarWidth, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOnFillPaint2);
                activity.canvas.drawRect(activity.textSizeBarX, activity.textSizeBarY, activity.textSizeKnobX, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOnStrokePaint2);
            } else {
                activity.canvas.drawRect(activity.textSizeKnobX, activity.textSizeBarY, activity.textSizeBarX + activity.textSizeBarWidth, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOnFillPaint);
                activity.canvas.drawRect(activity.textSizeBarX, activity.textSizeBarY, activity.textSizeKnobX, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOffStrokePaint2);
            }
        } else {
            if(activity.autoSizeText) {
                activity.canvas.drawRect(activity.textSizeBarX, activity.textSizeBarY, activity.textSizeKnobX, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOnStrokePaint2);
                activity.canvas.drawRect(activity.textSizeKnobX, activity.textSizeBarY, activity.textSizeBarX + activity.textSizeBarWidth, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOnFillPaint2);
            } else {
                activity.canvas.drawRect(activity.textSizeBarX, activity.textSizeBarY, activity.textSizeKnobX, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOffStrokePaint2);
                activity.canvas.drawRect(activity.textSizeKnobX, activity.textSizeBarY, activity.textSizeBarX + activity.textSizeBarWidth, activity.textSizeBarY + activity.textSizeBarHeight, activity.autoOnFillPaint);
            }
        }



        activity.canvas.drawBitmap(activity.textSizeMinBitmap, activity.textSizeMinX, activity.textSizeMinY, null);
        activity.canvas.drawBitmap(activity.textSizeMaxBitmap, activity.textSizeMaxX, activity.textSizeMinY, null);


        activity.canvas.drawText("Color:", activity.colorLabelX, activity.colorLabelY, activity.labelPaint2);
        // useOnColors picks which tab is highlighted: the filled box, the first tab paint for its
        // label and the on-stroke outline. The other tab gets the second tab paint and
        // autoOffPaint.
        if(activity.useOnColors) {


            activity.canvas.drawRect(activity.textColorBoxX, activity.textColorBoxY, activity.textColorBoxX + activity.textColorBoxW, activity.textColorBoxY + activity.textColorBoxH, activity.autoOnFillPaint);


            activity.canvas.drawText("TEXT", activity.textTabLabelX, activity.textTabLabelY, activity.colorTabPaint);
            activity.canvas.drawText("BACKGROUND", activity.bgTabLabelX, activity.bgTabLabelY, activity.colorTabPaint2);
            activity.canvas.drawRect(activity.textColorBoxX, activity.textColorBoxY, activity.textColorBoxX + activity.textColorBoxW, activity.textColorBoxY + activity.textColorBoxH, activity.autoOnStrokePaint);
            activity.canvas.drawRect(activity.bgColorBoxX, activity.bgColorBoxY, activity.bgColorBoxX + activity.bgColorBoxW, activity.bgColorBoxY + activity.bgColorBoxH, activity.autoOffPaint);


        } else {

            activity.canvas.drawRect(activity.bgColorBoxX, activity.bgColorBoxY, activity.bgColorBoxX + activity.bgColorBoxW, activity.bgColorBoxY + activity.bgColorBoxH, activity.autoOnFillPaint);
            activity.canvas.drawText("TEXT", activity.textTabLabelX, activity.textTabLabelY, activity.colorTabPaint2);
            activity.canvas.drawText("BACKGROUND", activity.bgTabLabelX, activity.bgTabLabelY, activity.colorTabPaint);
            activity.canvas.drawRect(activity.textColorBoxX, activity.textColorBoxY, activity.textColorBoxX + activity.textColorBoxW, activity.textColorBoxY + activity.textColorBoxH, activity.autoOffPaint);
            activity.canvas.drawRect(activity.bgColorBoxX, activity.bgColorBoxY, activity.bgColorBoxX + activity.bgColorBoxW, activity.bgColorBoxY + activity.bgColorBoxH, activity.autoOnStrokePaint);


        }


        // The colour sliders are linear over 0–255. For example, ledOffRedValue 204 gives 0.8,
        // placing redKnobX 80% along redBarW. Green and blue follow the same steps with their own
        // fields.
        sliderRatio = activity.ledOffRedValue / 255.0f;
        if(sliderRatio < 0.0f) sliderRatio = 0.0f;
        if(sliderRatio > 1.0f) sliderRatio = 1.0f;
        activity.redKnobX = activity.redBarX + (sliderRatio * activity.redBarW);
        if(sliderRatio > 0.5f) {
            activity.canvas.drawRect(activity.redKnobX, activity.redBarY, activity.redBarX + activity.redBarW, activity.redBarY + activity.redBarH, activity.autoOnFillPaint);
            activity.canvas.drawRect(activity.redBarX , activity.redBarY, activity.redKnobX, activity.redBarY + activity.redBarH, activity.autoOffStrokePaint2);
        } else {
            activity.canvas.drawRect(activity.redBarX, activity.redBarY, activity.redKnobX, activity.redBarY + activity.redBarH, activity.autoOffStrokePaint2);
            activity.canvas.drawRect(activity.redKnobX, activity.redBarY, activity.redBarX + activity.redBarW, activity.redBarY + activity.redBarH, activity.autoOnFillPaint);
        }

        sliderRatio = activity.ledOffGreenValue / 255.0f;
        if(sliderRatio < 0.0f) sliderRatio = 0.0f;
        if(sliderRatio > 1.0f) sliderRatio = 1.0f;
        activity.greenKnobX = activity.greenBarX + (sliderRatio * activity.greenBarW);
        if(sliderRatio > 0.5f) {
            activity.canvas.drawRect(activity.greenKnobX, activity.greenBarY, activity.greenBarX + activity.greenBarW, activity.greenBarY + activity.greenBarH, activity.autoOnFillPaint);
            activity.canvas.drawRect(activity.greenBarX , activity.greenBarY, activity.greenKnobX, activity.greenBarY + activity.greenBarH, activity.autoOffStrokePaint2);
        } else {
            activity.canvas.drawRect(activity.greenBarX, activity.greenBarY, activity.greenKnobX, activity.greenBarY + activity.greenBarH, activity.autoOffStrokePaint2);
            activity.canvas.drawRect(activity.greenKnobX, activity.greenBarY, activity.greenBarX + activity.greenBarW, activity.greenBarY + activity.greenBarH, activity.autoOnFillPaint);
        }

        sliderRatio = activity.ledOffBlueValue / 255.0f;
        if(sliderRatio < 0.0f) sliderRatio = 0.0f;
        if(sliderRatio > 1.0f) sliderRatio = 1.0f;
        activity.blueKnobX = activity.blueBarX + (sliderRatio * activity.blueBarW);
        if(sliderRatio > 0.5f) {
            activity.canvas.drawRect(activity.blueKnobX, activity.blueBarY, activity.blueBarX + activity.blueBarW, activity.blueBarY + activity.blueBarH, activity.autoOnFillPaint);
            activity.canvas.drawRect(activity.blueBarX , activity.blueBarY, activity.blueKnobX, activity.blueBarY + activity.blueBarH, activity.autoOffStrokePaint2);
        } else {
            activity.canvas.drawRect(activity.blueBarX, activity.blueBarY, activity.blueKnobX, activity.blueBarY + activity.blueBarH, activity.autoOffStrokePaint2);
            activity.canvas.drawRect(activity.blueKnobX, activity.blueBarY, activity.blueBarX + activity.blueBarW, activity.blueBarY + activity.blueBarH, activity.autoOnFillPaint);
        }





        // The channel icons are drawn after all three bars.
        activity.canvas.drawBitmap(activity.redIconBitmap, activity.redIconX, activity.redIconY, null);
        activity.canvas.drawBitmap(activity.greenIconBitmap, activity.greenIconX, activity.greenIconY, null);
        activity.canvas.drawBitmap(activity.blueIconBitmap, activity.blueIconX, activity.blueIconY, null);

        // Separators at 1.15 and 3.75 times separatorY below contentTopY.
        activity.canvas.drawLine(activity.separatorStartX, activity.contentTopY + (activity.separatorY * 1.15f), activity.separatorEndX, activity.contentTopY + (activity.separatorY * 1.15f), activity.separatorPaint);
        activity.canvas.drawLine(activity.separatorStartX, activity.contentTopY + (activity.separatorY * 3.75f), activity.separatorEndX, activity.contentTopY + (activity.separatorY * 3.75f), activity.separatorPaint);


    }

    /**
     * Draws the memory page: STORE, RECALL and DELETE buttons that flash briefly, a numbered grid
     * of 20 slots, and a preview of the selected slot's colours and first three text lines.
     * selectedSlot must be a valid index into every slot array.
     */
    public final void drawMemorySlots() {
        activity.canvas.drawText("Mem Slots", activity.memLabelX, activity.memLabelY, activity.memTitlePaint);

        // STORE
        if (activity.storeFlash) {
            // After 400 ms the flag clears, but this frame still shows the flash. RECALL and
            // DELETE below use the same timing.
            if (System.currentTimeMillis() - activity.storeFlashStartMillis > 400L) {
                activity.storeFlash = false;
            }
            activity.canvas.drawRect(activity.storeBoxX, activity.storeBoxY, activity.storeBoxX + activity.storeBoxW, activity.storeBoxY + activity.storeBoxH, activity.memFlashFillPaint);
            activity.canvas.drawText("STORE", activity.storeLabelX, activity.storeLabelY, activity.memButtonPaint);
            activity.canvas.drawRect(activity.storeBoxX, activity.storeBoxY, activity.storeBoxX + activity.storeBoxW, activity.storeBoxY + activity.storeBoxH, activity.memSelectedPaint);
        } else {
            activity.canvas.drawText("STORE", activity.storeLabelX, activity.storeLabelY, activity.memButtonDimPaint);
            activity.canvas.drawRect(activity.storeBoxX, activity.storeBoxY, activity.storeBoxX + activity.storeBoxW, activity.storeBoxY + activity.storeBoxH, activity.memIdlePaint);
        }

        // RECALL
        if (activity.recallFlash) {
            if (System.currentTimeMillis() - activity.recallFlashStartMillis > 400L) {
                activity.recallFlash = false;
            }
            activity.canvas.drawRect(activity.recallBoxX, activity.recallBoxY, activity.recallBoxX + activity.recallBoxW, activity.recallBoxY + activity.recallBoxH, activity.memFlashFillPaint);
            activity.canvas.drawText("RECALL", activity.recallLabelX, activity.recallLabelY, activity.memButtonPaint);
            activity.canvas.drawRect(activity.recallBoxX, activity.recallBoxY, activity.recallBoxX + activity.recallBoxW, activity.recallBoxY + activity.recallBoxH, activity.memSelectedPaint);
        } else {
            activity.canvas.drawText("RECALL", activity.recallLabelX, activity.recallLabelY, activity.memButtonDimPaint);
            activity.canvas.drawRect(activity.recallBoxX, activity.recallBoxY, activity.recallBoxX + activity.recallBoxW, activity.recallBoxY + activity.recallBoxH, activity.memIdlePaint);
        }

        // DELETE
        if (activity.deleteFlash) {
            if (System.currentTimeMillis() - activity.deleteFlashStartMillis > 400L) {
                activity.deleteFlash = false;
            }
            activity.canvas.drawRect(activity.deleteBoxX, activity.deleteBoxY, activity.deleteBoxX + activity.deleteBoxW, activity.deleteBoxY + activity.deleteBoxH, activity.memFlashFillPaint);
            activity.canvas.drawText("DELETE", activity.deleteLabelX, activity.deleteLabelY, activity.memButtonPaint);
            activity.canvas.drawRect(activity.deleteBoxX, activity.deleteBoxY, activity.deleteBoxX + activity.deleteBoxW, activity.deleteBoxY + activity.deleteBoxH, activity.memSelectedPaint);
        } else {
            activity.canvas.drawText("DELETE", activity.deleteLabelX, activity.deleteLabelY, activity.memButtonDimPaint);
            activity.canvas.drawRect(activity.deleteBoxX, activity.deleteBoxY, activity.deleteBoxX + activity.deleteBoxW, activity.deleteBoxY + activity.deleteBoxH, activity.memIdlePaint);
        }

        // Slot grid (20 slots)
        float sx = activity.slotStartX;
        // sx and sy are the cell's top-left. ntx and nty are the number's centre x and baseline y,
        // moved in step with them.
        float sy = activity.slotStartY;
        float ntx = activity.slotWidth * 0.5f + sx;
        float nty = activity.lineStep * 0.5f + sy;
        // A new row starts every 7 cells, giving rows of 7, 7 and 6. For example, cell 7 moves
        // down one slotRowStep and back to slotStartX. Cell 0 is excluded, so the first row is not
        // pushed down.
        for (int i = 0; i < 20; i++) {
            if (i % 7 == 0 && i != 0) {
                sy += activity.slotRowStep;
                nty += activity.slotRowStep;
                sx = activity.slotStartX;
                ntx = activity.slotWidth * 0.5f + sx;
            }
            String num = String.valueOf(i + 1);
            // The selected cell gets the flash fill, a selected outline and the bright number
            // paint. The others get an idle outline and the dim number.
            if (i == activity.selectedSlot) {
                activity.canvas.drawRect(sx, sy, sx + activity.slotWidth, sy + activity.slotHeight, activity.memFlashFillPaint);
                activity.canvas.drawRect(sx, sy, sx + activity.slotWidth, sy + activity.slotHeight, activity.memSelectedPaint);
                float w = activity.memButtonPaint.measureText(num);
                // The number is centred by subtracting half its measured width. For example, a 20
                // px label at centre 100 starts at 90.
                activity.canvas.drawText(num, ntx - 0.5f * w, nty, activity.memButtonPaint);
            } else {
                activity.canvas.drawRect(sx, sy, sx + activity.slotWidth, sy + activity.slotHeight, activity.slotIdlePaint);
                float w = activity.memButtonPaint.measureText(num);
                activity.canvas.drawText(num, ntx - 0.5f * w, nty, activity.memButtonDimPaint);
            }
            sx += activity.slotColStep;
            ntx += activity.slotColStep;
        }
        // The slot label is shown 1-based; index 0 reads "Slot 1:".
        activity.canvas.drawText("Slot " + (activity.selectedSlot + 1) + ":", activity.slotInfoLabelX, activity.slotInfoLabelY, activity.slotInfoPaint);

        // The swatch is filled with the slot's stored colour and spans from 1.1 line heights above
        // the first baseline to 2.6 below it. That covers three baselines spaced slotSwatchSize
        // apart, with room above and below.
        activity.slotColorPaint.setColor(Color.rgb(activity.slotColorRed[activity.selectedSlot], activity.slotColorGreen[activity.selectedSlot], activity.slotColorBlue[activity.selectedSlot]));
        activity.canvas.drawRect(activity.slotSwatchX, activity.slotSwatchY - (1.1f * activity.slotSwatchSize), activity.slotBarX + (activity.slotBarWidth * 0.975f), activity.slotSwatchY + 2.6f * activity.slotSwatchSize, activity.slotColorPaint);
        float textLineY = activity.slotSwatchY;
        activity.slotTextColorPaint.setColor(Color.rgb(activity.slotLedOffColorRed[activity.selectedSlot], activity.slotLedOffColorGreen[activity.selectedSlot], activity.slotLedOffColorBlue[activity.selectedSlot]));
        for (int line = 0; line < 3; line++) {
            activity.canvas.drawText(activity.slotTexts[line][activity.selectedSlot], activity.slotSwatchX + (0.3f * activity.slotTextInset), textLineY, activity.slotTextColorPaint);
            textLineY += activity.slotSwatchSize;
        }
        // The strip right of the swatch is covered in backgroundPaint2, hiding any slot text that
        // ran past the swatch edge.
        activity.canvas.drawRect(activity.slotBarX + (activity.slotBarWidth * 0.975f), activity.slotSwatchY - (1.1f * activity.slotSwatchSize), activity.screenWidthPx, activity.slotSwatchY + 2.6f * activity.slotSwatchSize, activity.backgroundPaint2);

        // Rules at 1.15 and 7.15 lineSteps below contentTopY frame the slot area.
        activity.canvas.drawLine(activity.slotLinesStartX, activity.contentTopY + (activity.lineStep * 1.15f), activity.slotLinesEndX, activity.contentTopY + (activity.lineStep * 1.15f), activity.slotLinePaint);
        activity.canvas.drawLine(activity.slotLinesStartX, activity.contentTopY + (activity.lineStep * 7.15f), activity.slotLinesEndX, activity.contentTopY + (activity.lineStep * 7.15f), activity.slotLinePaint);

    }

    /**
     * Draws the LED Grid page: an ON/OFF toggle driven by drawGrid and a linear size slider for
     * gridDelta, then end icons and a rule. The slider knob x is written back to the activity.
     */
    public final void drawLedGridPage() {

        activity.canvas.drawText("LED Grid", activity.ledGridLabelX, activity.ledGridLabelY, activity.titlePaint);


        // The filled box and the bright label go to whichever of ON or OFF matches drawGrid. The
        // other box gets ledSelectedPaint, and the filled side also gets the ledOffStrokePaint
        // outline.
        if(activity.drawGrid) {
            activity.canvas.drawRect(activity.ledOnBoxX, activity.ledOnBoxY, activity.ledOnBoxX + activity.ledOnBoxW, activity.ledOnBoxY + activity.ledOnBoxH, activity.ledOnFillPaint);
            activity.canvas.drawText("ON", activity.ledOnLabelX, activity.ledOnLabelY, activity.ledOnTextPaint);
            activity.canvas.drawText("OFF", activity.ledOffLabelX, activity.ledOffLabelY, activity.ledOffTextPaint);
            activity.canvas.drawRect(activity.ledOnBoxX, activity.ledOnBoxY, activity.ledOnBoxX + activity.ledOnBoxW, activity.ledOnBoxY + activity.ledOnBoxH, activity.ledOffStrokePaint);

            activity.canvas.drawRect(activity.ledOffBoxX, activity.ledOffBoxY, activity.ledOffBoxX + activity.ledOffBoxW, activity.ledOffBoxY + activity.ledOffBoxH, activity.ledSelectedPaint);
        } else {
            activity.canvas.drawRect(activity.ledOffBoxX, activity.ledOffBoxY, activity.ledOffBoxX + activity.ledOffBoxW, activity.ledOffBoxY + activity.ledOffBoxH, activity.ledOnFillPaint);
            activity.canvas.drawText("ON", activity.ledOnLabelX, activity.ledOnLabelY, activity.ledOffTextPaint);
            activity.canvas.drawText("OFF", activity.ledOffLabelX, activity.ledOffLabelY, activity.ledOnTextPaint);
            activity.canvas.drawRect(activity.ledOnBoxX, activity.ledOnBoxY, activity.ledOnBoxX + activity.ledOnBoxW, activity.ledOnBoxY + activity.ledOnBoxH, activity.ledSelectedPaint);

            activity.canvas.drawRect(activity.ledOffBoxX, activity.ledOffBoxY, activity.ledOffBoxX + activity.ledOffBoxW, activity.ledOffBoxY + activity.ledOffBoxH, activity.ledOffStrokePaint);

        }

        activity.canvas.drawText("Size:", activity.gridSizeLabelX, activity.gridSizeLabelY, activity.sizeLabelPaint);

        float minSize = activity.gridMinSize;
        // The grid slider is linear. For example, min 10, max 50 and gridDelta 30 give (30 − 10) /
        // 40 = 0.5. Values outside the range are clamped to the bar ends.
        float sliderRatio = ((float) activity.gridDelta - minSize) / (activity.gridMaxSize - minSize);
        if(sliderRatio < 0.0f) sliderRatio = 0.0f;
        if(sliderRatio > 1.0f) sliderRatio = 1.0f;
        activity.gridKnobX = (activity.gridBarX + (sliderRatio * activity.gridBarWidth));
        // With the grid off, the bar is drawn in the LED-off paints. Either way, the longer part
        // is drawn last.
        if(sliderRatio > 0.5f) {
            if(!activity.drawGrid){
                activity.canvas.drawRect(activity.gridKnobX, activity.gridBarY, activity.gridBarX + activity.gridBarWidth, activity.gridBarY + activity.gridBarHeight, activity.ledOffTrackPaint);
                activity.canvas.drawRect(activity.gridBarX, activity.gridBarY, activity.gridKnobX, activity.gridBarY + activity.gridBarHeight, activity.ledOffFillPaint);
            } else {
                activity.canvas.drawRect(activity.gridKnobX, activity.gridBarY, activity.gridBarX + activity.gridBarWidth, activity.gridBarY + activity.gridBarHeight, activity.ledOnFillPaint);
                activity.canvas.drawRect(activity.gridBarX, activity.gridBarY, activity.gridKnobX, activity.gridBarY + activity.gridBarHeight, activity.ledOnStrokePaint);
            }
        } else {
            if(!activity.drawGrid){
                activity.canvas.drawRect(activity.gridBarX, activity.gridBarY, activity.gridKnobX, activity.gridBarY + activity.gridBarHeight, activity.ledOffFillPaint);
                activity.canvas.drawRect(activity.gridKnobX, activity.gridBarY, activity.gridBarX + activity.gridBarWidth, activity.gridBarY + activity.gridBarHeight, activity.ledOffTrackPaint);
            } else {
                activity.canvas.drawRect(activity.gridBarX, activity.gridBarY, activity.gridKnobX, activity.gridBarY + activity.gridBarHeight, activity.ledOnStrokePaint);
                activity.canvas.drawRect(activity.gridKnobX, activity.gridBarY, activity.gridBarX + activity.gridBarWidth, activity.gridBarY + activity.gridBarHeight, activity.ledOnFillPaint);
            }
        }

        // Both size icons share gridMinY as their top.
        activity.canvas.drawBitmap(activity.gridMinBitmap, activity.gridMinX, activity.gridMinY, null);
        activity.canvas.drawBitmap(activity.gridMaxBitmap, activity.gridMaxX, activity.gridMinY, null);

        // One rule, 1.15 gaps below contentTopY, closes the page.
        activity.canvas.drawLine(activity.gridLinesStartX, activity.contentTopY + (activity.gridLineGap * 1.15f), activity.gridLinesEndX, activity.contentTopY + (activity.gridLineGap * 1.15f), activity.ledGridLinePaint);
    }


}
