package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {

	Canvas                                   canvas;

	float                                  MultiScreen_CancelButton_Height, MultiScreen_CancelButton_Width, MultiScreen_CancelButton_X, MultiScreen_CancelButton_Y;
	float                                  MultiScreen_CancelText_X, MultiScreen_CancelText_Y, MultiScreen_SendingText_X, MultiScreen_SendingText_Y, MultiScreen_rMessageText_X, MultiScreen_rMessageText_Y;
	float                                  PreviewDisplayOuter_Height, PreviewDisplayOuter_Left, PreviewDisplayOuter_Top, PreviewDisplayOuter_Width;
	float                                  ProgressCover_Left, ProgressCover_Top;
	float                                  progressCover1_bottomdraw, progressCover1_end, progressCover1_leftdraw, progressCover1_rightdraw, progressCover1_start, progressCover1_topdraw;

	float                                  DISPLAY_Height;
	float                                  DISPLAY_Width;
	boolean                                MultiScreen=false;
	boolean                                MultiScreenMaster=true;
	Paint                                  p_progress_textr;
	Paint                                  p_MultiScreenLine_ok,p_MultiScreenText;
	Paint                                  p_progress1_fillr;
	int                                    AudioOutProgressMax,AudioOutProgress;
	boolean                                AudioInSyncing;
	Bitmap bm_progress;
	boolean                                PortraitBanner=false;
	String                                 receivingDataMessage;
	int                                    receivingDataState;
	int                                    receivingDataEndDuration;
	long                                   receivingDataEndTime;
	boolean                                receivingDataEnd, receivingData;
	int                                    receivingDataProgress,receivingDataProgressMax;

	Paint                                  p_progress1_fill2,p_progress_alpha;
	Paint                                  p_progress1_fill;
	int                                    audioInPhase;


	public class GraphicsSurface extends SurfaceView implements Runnable {
		/**
		 * Draws the receive progress bar while data arrives and fades the banner area out once
		 * receivingDataEnd is set. Font 0 draws a thin bar on the banner itself; any other value
		 * draws the progress panel with its cover bitmap and status text.
		 */
		private void drawReceivingProgress(int Font) {
			float progress, progressUsed, a;
			int alpha;

			// receivingDataProgressMax must be nonzero: float division by zero gives Infinity or
			// NaN, and a NaN fraction passes the 0.04 floor unchanged.
			progressUsed=receivingDataProgressMax;
			progress=receivingDataProgress;
			if (Font==0) {
				progress=progress / progressUsed;
				// The 4% floor keeps a sliver of filled bar visible from the first frame, before
				// any data has counted.
				if (progress<0.04f) progress=0.04f;
				if (PortraitBanner) {
					// In portrait the bar runs left to right along the bottom 1.5% of the screen,
					// over the right 30% of the width.
					float progressTop=DISPLAY_Height * 0.985f;
					float progressStart=DISPLAY_Width * 0.70f;
					float progressNow=progressStart + (DISPLAY_Width - progressStart) * progress;
					float progressBottom=DISPLAY_Height;
					canvas.drawRect(progressNow, progressTop, DISPLAY_Width, progressBottom, p_progress1_fill2);
					// A nonzero receivingDataState switches the filled part to the
					// p_progress1_fillr paint.
					if (receivingDataState==0) canvas.drawRect(progressStart, progressTop, progressNow, progressBottom, p_progress1_fill);
					else canvas.drawRect(progressStart, progressTop, progressNow, progressBottom, p_progress1_fillr);
					if (receivingDataEnd) {
						float       tr=System.currentTimeMillis() - receivingDataEndTime;
						float       ta=tr / receivingDataEndDuration;
						// Once the fade time has passed, both flags clear so later frames stop
						// drawing this. The overlay below is still drawn once more on this frame.
						if (tr>receivingDataEndDuration) {
							receivingDataEnd=false;
							receivingData=false;
							// A multi-screen slave leaves audioInPhase alone, so only a standalone
							// or master device resets the audio-in phase.
							if (( ! MultiScreen)||(MultiScreenMaster)) audioInPhase=0;
						}
						// fade the progress bar out after receiving has ended
						a=-500f + (750f * ta);
						// With a 1500 ms duration, alpha stays 0 until 1000 ms (ta = 2/3) and
						// reaches 250 at 1500 ms. The bar is visible for the first two thirds,
						// then covered within the last third.
						alpha=(int) a;
						if (alpha<0) alpha=0;
						if (alpha>255) alpha=255;
						p_progress_alpha.setAlpha(alpha);
						canvas.drawRect(progressStart - 1, progressTop - 1, DISPLAY_Width, DISPLAY_Height, p_progress_alpha);
					}
				} else {
					float progressLeft=0f;
					// In landscape the bar is vertical at the left edge, 1.5% of the height wide.
					// It spans the bottom stretch equal to 30% of the width and fills downward
					// from progressTop.
					float progressTop=DISPLAY_Height - DISPLAY_Width * 0.30f;
					float progressStart=0f;
					// Interpolates between progressTop and the bottom edge, so progress 0.5 puts
					// the fill boundary halfway down the bar.
					float progressNow=progressTop + (DISPLAY_Height - progressTop) * progress;
					float progressEnd=DISPLAY_Height * 0.015f;
					float progressBottom=DISPLAY_Height;
					canvas.drawRect(progressStart, progressNow, progressEnd, progressBottom, p_progress1_fill2);
					if (receivingDataState==0) canvas.drawRect(progressLeft, progressTop, progressEnd, progressNow, p_progress1_fill);
					else canvas.drawRect(progressLeft, progressTop, progressEnd, progressNow, p_progress1_fillr);
					if (receivingDataEnd) {
						float       tr=System.currentTimeMillis() - receivingDataEndTime;
						float       ta=tr / receivingDataEndDuration;
						if (tr>receivingDataEndDuration) {
							receivingDataEnd=false;
							receivingData=false;
							if (( ! MultiScreen)||(MultiScreenMaster)) audioInPhase=0;
						}
						a=-500f + (750f * ta);
						alpha=(int) a;
						if (alpha<0) alpha=0;
						if (alpha>255) alpha=255;
						p_progress_alpha.setAlpha(alpha);
						// Covers one pixel beyond the bar on the top and right.
						canvas.drawRect(progressLeft, progressTop - 1, progressEnd + 1, DISPLAY_Height, p_progress_alpha);
					}
				}
			} else {
				if (AudioInSyncing)
					canvas.drawText("Receiving sync ...", MultiScreen_SendingText_X, MultiScreen_SendingText_Y, p_MultiScreenText);
				else canvas.drawText("Receiving data ...", MultiScreen_SendingText_X, MultiScreen_SendingText_Y, p_MultiScreenText);
				float       progressmax=progressUsed;
				progress=progress / progressmax;
				if (progress<0.04f) progress=0.04f;
				// Maps the fraction onto the bar span between progressCover1_start and
				// progressCover1_end inside the cover bitmap. The bar rectangles are drawn before
				// the bitmap so it sits on top of them.
				float progressDrawIn=progressCover1_start + (progressCover1_end - progressCover1_start) * progress;
				canvas.drawRect(ProgressCover_Left + progressDrawIn, ProgressCover_Top + progressCover1_topdraw, ProgressCover_Left + progressCover1_rightdraw, ProgressCover_Top + progressCover1_bottomdraw, p_progress1_fill2);
				if (receivingDataState==0) canvas.drawRect(ProgressCover_Left + progressCover1_leftdraw, ProgressCover_Top + progressCover1_topdraw, ProgressCover_Left + progressDrawIn, ProgressCover_Top + progressCover1_bottomdraw, p_progress1_fill);
				else canvas.drawRect(ProgressCover_Left + progressCover1_leftdraw, ProgressCover_Top + progressCover1_topdraw, ProgressCover_Left + progressDrawIn, ProgressCover_Top + progressCover1_bottomdraw, p_progress1_fillr);
				canvas.drawBitmap(bm_progress, ProgressCover_Left, ProgressCover_Top, null);

				if (receivingDataEnd) {
					float       tr=System.currentTimeMillis() - receivingDataEndTime;
					float       ta=tr / receivingDataEndDuration;
					if (tr>receivingDataEndDuration) {
						receivingDataEnd=false;
						receivingData=false;
						if (( ! MultiScreen)||(MultiScreenMaster)) audioInPhase=0;
					}
					// The final message stays on screen throughout the fade, drawn in the
					// alternative paint when receivingDataState is nonzero.
					if (receivingDataState==0) canvas.drawText(receivingDataMessage, MultiScreen_rMessageText_X, MultiScreen_rMessageText_Y, p_MultiScreenText);
					else canvas.drawText(receivingDataMessage, MultiScreen_rMessageText_X, MultiScreen_rMessageText_Y, p_progress_textr);
					a=-500f + (750f * ta);
					alpha=(int) a;
					if (alpha<0) alpha=0;
					if (alpha>255) alpha=255;
					p_progress_alpha.setAlpha(alpha);
					// The fade rectangle covers the whole preview display, not just the progress
					// bar.
					canvas.drawRect(PreviewDisplayOuter_Left, PreviewDisplayOuter_Top, PreviewDisplayOuter_Left + PreviewDisplayOuter_Width, PreviewDisplayOuter_Top + PreviewDisplayOuter_Height, p_progress_alpha);
				}
			}
		}

		/**
		 * Draws the send progress bar from AudioOutProgress and AudioOutProgressMax, using the
		 * same two layouts as receiving. There is no end fade here.
		 */
		private void drawSendingProgress(int Font) {
			float progress, progressUsed;

			progressUsed=AudioOutProgressMax;
			progress=AudioOutProgress;
			if (Font==0) {
				progress=progress / progressUsed;
				if (progress<0.04f) progress=0.04f;
				if (PortraitBanner) {
					float progressTop=DISPLAY_Height * 0.985f;
					float progressStart=DISPLAY_Width * 0.700f;
					float progressNow=progressStart + (DISPLAY_Width - progressStart) * progress;
					float progressBottom=DISPLAY_Height;
					canvas.drawRect(progressNow, progressTop, DISPLAY_Width, progressBottom, p_progress1_fill2);
					canvas.drawRect(progressStart, progressTop, progressNow, progressBottom, p_progress1_fill);
				} else {
					float progressTop=DISPLAY_Height - DISPLAY_Width * 0.30f;
					float progressStart=0f;
					float progressNow=progressTop + (DISPLAY_Height - progressTop) * progress;
					float progressBottom=DISPLAY_Height;
					canvas.drawRect(progressStart, progressNow, DISPLAY_Height * 0.015f, progressBottom, p_progress1_fill2);
					canvas.drawRect(progressStart, progressTop, DISPLAY_Height * 0.015f, progressNow, p_progress1_fill);
				}
			} else {
				// This branch has no 4% floor, so a zero count draws an empty bar.
				progress=progress / progressUsed;
				float progressDrawIn=progressCover1_start + (progressCover1_end - progressCover1_start) * progress;
				canvas.drawRect(ProgressCover_Left + progressDrawIn, ProgressCover_Top + progressCover1_topdraw, ProgressCover_Left + progressCover1_rightdraw, ProgressCover_Top + progressCover1_bottomdraw, p_progress1_fill2);
				canvas.drawRect(ProgressCover_Left + progressCover1_leftdraw, ProgressCover_Top + progressCover1_topdraw, ProgressCover_Left + progressDrawIn, ProgressCover_Top + progressCover1_bottomdraw, p_progress1_fill);
				canvas.drawText("Sending data ...", MultiScreen_SendingText_X, MultiScreen_SendingText_Y, p_MultiScreenText);

				canvas.drawText("CANCEL", MultiScreen_CancelText_X, MultiScreen_CancelText_Y, p_MultiScreenText);
				// The outlined rectangle marks the cancel button area around the CANCEL text.
				canvas.drawRect(MultiScreen_CancelButton_X, MultiScreen_CancelButton_Y, MultiScreen_CancelButton_X + MultiScreen_CancelButton_Width, MultiScreen_CancelButton_Y + MultiScreen_CancelButton_Height, p_MultiScreenLine_ok);
				canvas.drawBitmap(bm_progress, ProgressCover_Left, ProgressCover_Top, null);
			}
		}
	}
}
