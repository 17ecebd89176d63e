package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {
	/**
	 * Each value selects one button on the settings screen, and draw_AnimScreen highlights a
	 * button only when ScrollDirection equals its code exactly, so a value outside 0 to 4 leaves
	 * all five buttons unhighlighted.
	 */
	int ScrollDirection = 1;	// 0=static, 1=left, 2=right, 3=up, 4=down
	boolean PortraitBanner = false;
	boolean ScrollMirror = false;
	boolean ScrollWrap = true;
	/**
	 * draw_AnimScreen draws through this shared field and never checks it, so it must hold a
	 * usable Canvas before that method runs.
	 */
	Canvas canvas;

	/**
	 * This is the vertical origin for the separator lines. Each line's y is this value plus a
	 * multiple of AnimScreen_LineSize.
	 */
	float DigiDisplay_Top;
	/**
	 * AnimScreen_LineSize is the row height that the separator offsets are multiplied by.
	 * AnimScreen_HorizLine_X1 and AnimScreen_HorizLine_X2 give the shared left and right ends of
	 * every separator.
	 */
	float AnimScreen_LineSize, AnimScreen_HorizLine_X1, AnimScreen_HorizLine_X2;
	float AnimScreen_ScrollingText_X, AnimScreen_ScrollingText_Y, AnimScreen_DirectionText_X, AnimScreen_DirectionText_Y;
	float AnimScreen_LeftButton_X, AnimScreen_LeftButton_Y, AnimScreen_LeftButton_Width, AnimScreen_LeftButton_Height;
	float AnimScreen_RightButton_X, AnimScreen_RightButton_Y, AnimScreen_RightButton_Width, AnimScreen_RightButton_Height;
	float AnimScreen_UpButton_X, AnimScreen_UpButton_Y, AnimScreen_UpButton_Width, AnimScreen_UpButton_Height;
	float AnimScreen_DownButton_X, AnimScreen_DownButton_Y, AnimScreen_DownButton_Width, AnimScreen_DownButton_Height;
	float AnimScreen_StaticButton_X, AnimScreen_StaticButton_Y, AnimScreen_StaticButton_Width, AnimScreen_StaticButton_Height;
	float AnimScreen_OrientationText_X, AnimScreen_OrientationText_Y, AnimScreen_LandscapeText_X, AnimScreen_LandscapeText_Y, AnimScreen_PortraitText_X, AnimScreen_PortraitText_Y;
	float AnimScreen_PortraitButton_X, AnimScreen_PortraitButton_Y, AnimScreen_PortraitButton_Width, AnimScreen_PortraitButton_Height, AnimScreen_PortraitButtonText_X, AnimScreen_PortraitButtonText_Y;
	float AnimScreen_LandscapeButton_X, AnimScreen_LandscapeButton_Y, AnimScreen_LandscapeButton_Width, AnimScreen_LandscapeButton_Height, AnimScreen_LandscapeButtonText_X, AnimScreen_LandscapeButtonText_Y;
	float AnimScreen_MirrorText_X, AnimScreen_MirrorText_Y, AnimScreen_MirrorButton_X, AnimScreen_MirrorButton_Y, AnimScreen_MirrorButton_Width, AnimScreen_MirrorButton_Height, AnimScreen_MirrorButtonText_X, AnimScreen_MirrorButtonText_Y;
	float AnimScreen_WrapText_X, AnimScreen_WrapText_Y, AnimScreen_WrapButton_X, AnimScreen_WrapButton_Y, AnimScreen_WrapButton_Width, AnimScreen_WrapButton_Height, AnimScreen_WrapButtonText_X, AnimScreen_WrapButtonText_Y;
	float AnimScreen_SpeedText_X, AnimScreen_SpeedText_Y;

	Paint p_AnimScreenText, p_AnimScreenTextLarge, p_AnimScreenTextXLarge, p_AnimScreenLine2, p_AnimScreenLine_hl, p_AnimScreenLine_hl_fill, p_AnimScreenLine2_bf, p_AnimScreenLine_hl_bf, p_AnimScreenTextXLarge2, p_AnimScreenHorizLine;

	/**
	 * As an inner class, this reads the outer activity's fields directly. Changing
	 * ScrollDirection, PortraitBanner, ScrollMirror or ScrollWrap there changes what the next draw
	 * shows.
	 */
	public class GraphicsSurface extends SurfaceView implements Runnable {


		/**
		 * Draws the scrolling settings screen: the direction buttons, the orientation, mirror and
		 * wrap checkboxes, the speed label and the separator lines. All positions come from the
		 * AnimScreen_ fields, which must already be set, because nothing here computes or checks
		 * them. Later calls paint over earlier ones, so the separator lines drawn last lie on top
		 * of anything they cross.
		 */
		private void draw_AnimScreen(){
			   	// Draw the title of the screen
				canvas.drawText("Scrolling", AnimScreen_ScrollingText_X, AnimScreen_ScrollingText_Y, p_AnimScreenTextLarge);

				// "Direction:" text display
				canvas.drawText("Direction:", AnimScreen_DirectionText_X, AnimScreen_DirectionText_Y, p_AnimScreenText);

				// Draw left button
				if (ScrollDirection == 1) {
					// The fill is drawn before the outline so the highlight outline stays visible
					// on top of it. Swapping these two calls would hide the border under the fill.
					canvas.drawRect(AnimScreen_LeftButton_X, AnimScreen_LeftButton_Y, AnimScreen_LeftButton_X + AnimScreen_LeftButton_Width, AnimScreen_LeftButton_Y + AnimScreen_LeftButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_LeftButton_X, AnimScreen_LeftButton_Y, AnimScreen_LeftButton_X + AnimScreen_LeftButton_Width, AnimScreen_LeftButton_Y + AnimScreen_LeftButton_Height, p_AnimScreenLine_hl);
					// The third argument is the same code as the ScrollDirection value this button
					// stands for. The flag is true only in the highlighted branch.
					drawAnimArrow(AnimScreen_LeftButton_X, AnimScreen_LeftButton_Y, 1, true);
				} else {
					canvas.drawRect(AnimScreen_LeftButton_X, AnimScreen_LeftButton_Y, AnimScreen_LeftButton_X + AnimScreen_LeftButton_Width, AnimScreen_LeftButton_Y + AnimScreen_LeftButton_Height, p_AnimScreenLine2);
					drawAnimArrow(AnimScreen_LeftButton_X, AnimScreen_LeftButton_Y, 1, false);
				}
				// Draw right button
				if (ScrollDirection == 2) {
					canvas.drawRect(AnimScreen_RightButton_X, AnimScreen_RightButton_Y, AnimScreen_RightButton_X + AnimScreen_RightButton_Width, AnimScreen_RightButton_Y + AnimScreen_RightButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_RightButton_X, AnimScreen_RightButton_Y, AnimScreen_RightButton_X + AnimScreen_RightButton_Width, AnimScreen_RightButton_Y + AnimScreen_RightButton_Height, p_AnimScreenLine_hl);
					drawAnimArrow(AnimScreen_RightButton_X, AnimScreen_RightButton_Y, 2, true);
				} else {
					canvas.drawRect(AnimScreen_RightButton_X, AnimScreen_RightButton_Y, AnimScreen_RightButton_X + AnimScreen_RightButton_Width, AnimScreen_RightButton_Y + AnimScreen_RightButton_Height, p_AnimScreenLine2);
					drawAnimArrow(AnimScreen_RightButton_X, AnimScreen_RightButton_Y, 2, false);
				}
				// Draw up button
				if (ScrollDirection == 3) {
					canvas.drawRect(AnimScreen_UpButton_X, AnimScreen_UpButton_Y, AnimScreen_UpButton_X + AnimScreen_UpButton_Width, AnimScreen_UpButton_Y + AnimScreen_UpButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_UpButton_X, AnimScreen_UpButton_Y, AnimScreen_UpButton_X + AnimScreen_UpButton_Width, AnimScreen_UpButton_Y + AnimScreen_UpButton_Height, p_AnimScreenLine_hl);
					drawAnimArrow(AnimScreen_UpButton_X, AnimScreen_UpButton_Y, 3, true);
				} else {
					canvas.drawRect(AnimScreen_UpButton_X, AnimScreen_UpButton_Y, AnimScreen_UpButton_X + AnimScreen_UpButton_Width, AnimScreen_UpButton_Y + AnimScreen_UpButton_Height, p_AnimScreenLine2);
					drawAnimArrow(AnimScreen_UpButton_X, AnimScreen_UpButton_Y, 3, false);
				}
				// Draw down button
				if (ScrollDirection == 4) {
					canvas.drawRect(AnimScreen_DownButton_X, AnimScreen_DownButton_Y, AnimScreen_DownButton_X + AnimScreen_DownButton_Width, AnimScreen_DownButton_Y + AnimScreen_DownButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_DownButton_X, AnimScreen_DownButton_Y, AnimScreen_DownButton_X + AnimScreen_DownButton_Width, AnimScreen_DownButton_Y + AnimScreen_DownButton_Height, p_AnimScreenLine_hl);
					drawAnimArrow(AnimScreen_DownButton_X, AnimScreen_DownButton_Y, 4, true);
				} else {
					canvas.drawRect(AnimScreen_DownButton_X, AnimScreen_DownButton_Y, AnimScreen_DownButton_X + AnimScreen_DownButton_Width, AnimScreen_DownButton_Y + AnimScreen_DownButton_Height, p_AnimScreenLine2);
					drawAnimArrow(AnimScreen_DownButton_X, AnimScreen_DownButton_Y, 4, false);
				}
				// Draw the center (static) button
				if (ScrollDirection == 0) {
					canvas.drawRect(AnimScreen_StaticButton_X, AnimScreen_StaticButton_Y, AnimScreen_StaticButton_X + AnimScreen_StaticButton_Width, AnimScreen_StaticButton_Y + AnimScreen_StaticButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_StaticButton_X, AnimScreen_StaticButton_Y, AnimScreen_StaticButton_X + AnimScreen_StaticButton_Width, AnimScreen_StaticButton_Y + AnimScreen_StaticButton_Height, p_AnimScreenLine_hl);
					// The inner square runs from 40% to 60% of the button's width and height, so
					// it is centred and a fifth of the button's size. For a 100 by 80 button at
					// (0,0), it spans x 40 to 60 and y 32 to 48.
					canvas.drawRect((AnimScreen_StaticButton_X + (AnimScreen_StaticButton_Width * 0.4f)), (AnimScreen_StaticButton_Y + (AnimScreen_StaticButton_Height * 0.4f)),
							(AnimScreen_StaticButton_X + (AnimScreen_StaticButton_Width * 0.6f)), (AnimScreen_StaticButton_Y + (AnimScreen_StaticButton_Height * 0.6f)), p_AnimScreenLine_hl_bf);
				} else {
					// When not selected, the button gets only the plain outline and no fill. The
					// inner square then uses p_AnimScreenLine2_bf instead of the highlight Paint.
					canvas.drawRect(AnimScreen_StaticButton_X, AnimScreen_StaticButton_Y, AnimScreen_StaticButton_X + AnimScreen_StaticButton_Width, AnimScreen_StaticButton_Y + AnimScreen_StaticButton_Height, p_AnimScreenLine2);
					canvas.drawRect((AnimScreen_StaticButton_X + (AnimScreen_StaticButton_Width * 0.4f)), (AnimScreen_StaticButton_Y + (AnimScreen_StaticButton_Height * 0.4f)),
							(AnimScreen_StaticButton_X + (AnimScreen_StaticButton_Width * 0.6f)), (AnimScreen_StaticButton_Y + (AnimScreen_StaticButton_Height * 0.6f)), p_AnimScreenLine2_bf);
				}
				// "Orientation:" text display
				canvas.drawText("Orientation:", AnimScreen_OrientationText_X, AnimScreen_OrientationText_Y, p_AnimScreenText);

				// "Landscape" text display
				canvas.drawText("Landscape", AnimScreen_LandscapeText_X, AnimScreen_LandscapeText_Y, p_AnimScreenText);
				// "Portrait" text display
				canvas.drawText("Portrait", AnimScreen_PortraitText_X, AnimScreen_PortraitText_Y, p_AnimScreenText);

				// Draw portrait and landscape checkboxes
				String tick = "\u2714";
				// A single boolean drives both checkboxes, so exactly one of Portrait and
				// Landscape is always highlighted. The tick is drawn in both boxes; only the Paint
				// changes, so how an unchecked box looks depends entirely on
				// p_AnimScreenTextXLarge2.
				if (PortraitBanner) {
					canvas.drawRect(AnimScreen_PortraitButton_X, AnimScreen_PortraitButton_Y, AnimScreen_PortraitButton_X + AnimScreen_PortraitButton_Width, AnimScreen_PortraitButton_Y + AnimScreen_PortraitButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_PortraitButton_X, AnimScreen_PortraitButton_Y, AnimScreen_PortraitButton_X + AnimScreen_PortraitButton_Width, AnimScreen_PortraitButton_Y + AnimScreen_PortraitButton_Height, p_AnimScreenLine_hl);
					canvas.drawText(tick, AnimScreen_PortraitButtonText_X, AnimScreen_PortraitButtonText_Y, p_AnimScreenTextXLarge);
					canvas.drawRect(AnimScreen_LandscapeButton_X, AnimScreen_LandscapeButton_Y, AnimScreen_LandscapeButton_X + AnimScreen_LandscapeButton_Width, AnimScreen_LandscapeButton_Y + AnimScreen_LandscapeButton_Height, p_AnimScreenLine2);
					canvas.drawText(tick, AnimScreen_LandscapeButtonText_X, AnimScreen_LandscapeButtonText_Y, p_AnimScreenTextXLarge2);
				} else {
					canvas.drawRect(AnimScreen_LandscapeButton_X, AnimScreen_LandscapeButton_Y, AnimScreen_LandscapeButton_X + AnimScreen_LandscapeButton_Width, AnimScreen_LandscapeButton_Y + AnimScreen_LandscapeButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_LandscapeButton_X, AnimScreen_LandscapeButton_Y, AnimScreen_LandscapeButton_X + AnimScreen_LandscapeButton_Width, AnimScreen_LandscapeButton_Y + AnimScreen_LandscapeButton_Height, p_AnimScreenLine_hl);
					canvas.drawText(tick, AnimScreen_LandscapeButtonText_X, AnimScreen_LandscapeButtonText_Y, p_AnimScreenTextXLarge);
					canvas.drawRect(AnimScreen_PortraitButton_X, AnimScreen_PortraitButton_Y, AnimScreen_PortraitButton_X + AnimScreen_PortraitButton_Width, AnimScreen_PortraitButton_Y + AnimScreen_PortraitButton_Height, p_AnimScreenLine2);
					canvas.drawText(tick, AnimScreen_PortraitButtonText_X, AnimScreen_PortraitButtonText_Y, p_AnimScreenTextXLarge2);
				}

				// Display mirror text
				canvas.drawText("Mirror", AnimScreen_MirrorText_X, AnimScreen_MirrorText_Y, p_AnimScreenText);
				// Draw mirror checkbox
				if (ScrollMirror) {
					// Mirror and wrap use the same checkbox pattern as orientation: a filled box
					// with an outline and the large tick when on, and a plain outline with the
					// second tick Paint when off.
					canvas.drawRect(AnimScreen_MirrorButton_X, AnimScreen_MirrorButton_Y, AnimScreen_MirrorButton_X + AnimScreen_MirrorButton_Width, AnimScreen_MirrorButton_Y + AnimScreen_MirrorButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_MirrorButton_X, AnimScreen_MirrorButton_Y, AnimScreen_MirrorButton_X + AnimScreen_MirrorButton_Width, AnimScreen_MirrorButton_Y + AnimScreen_MirrorButton_Height, p_AnimScreenLine_hl);
					canvas.drawText(tick, AnimScreen_MirrorButtonText_X, AnimScreen_MirrorButtonText_Y, p_AnimScreenTextXLarge);
				} else {
					canvas.drawRect(AnimScreen_MirrorButton_X, AnimScreen_MirrorButton_Y, AnimScreen_MirrorButton_X + AnimScreen_MirrorButton_Width, AnimScreen_MirrorButton_Y + AnimScreen_MirrorButton_Height, p_AnimScreenLine2);
					canvas.drawText(tick, AnimScreen_MirrorButtonText_X, AnimScreen_MirrorButtonText_Y, p_AnimScreenTextXLarge2);
				}

				// Display wrap text
				canvas.drawText("Wrap", AnimScreen_WrapText_X, AnimScreen_WrapText_Y, p_AnimScreenText);
				// Draw wrap checkbox
				if (ScrollWrap) {
					canvas.drawRect(AnimScreen_WrapButton_X, AnimScreen_WrapButton_Y, AnimScreen_WrapButton_X + AnimScreen_WrapButton_Width, AnimScreen_WrapButton_Y + AnimScreen_WrapButton_Height, p_AnimScreenLine_hl_fill);
					canvas.drawRect(AnimScreen_WrapButton_X, AnimScreen_WrapButton_Y, AnimScreen_WrapButton_X + AnimScreen_WrapButton_Width, AnimScreen_WrapButton_Y + AnimScreen_WrapButton_Height, p_AnimScreenLine_hl);
					canvas.drawText(tick, AnimScreen_WrapButtonText_X, AnimScreen_WrapButtonText_Y, p_AnimScreenTextXLarge);
				} else {
					canvas.drawRect(AnimScreen_WrapButton_X, AnimScreen_WrapButton_Y, AnimScreen_WrapButton_X + AnimScreen_WrapButton_Width, AnimScreen_WrapButton_Y + AnimScreen_WrapButton_Height, p_AnimScreenLine2);
					canvas.drawText(tick, AnimScreen_WrapButtonText_X, AnimScreen_WrapButtonText_Y, p_AnimScreenTextXLarge2);
				}

				// Draw Speed text
				canvas.drawText("Speed:", AnimScreen_SpeedText_X, AnimScreen_SpeedText_Y, p_AnimScreenText);

 				// Draw horizontal lines
				canvas.drawLine(AnimScreen_HorizLine_X1, DigiDisplay_Top+(AnimScreen_LineSize*1.15f), AnimScreen_HorizLine_X2, DigiDisplay_Top+(AnimScreen_LineSize*1.15f), p_AnimScreenHorizLine);
				// The separators sit at 1.15, 2.15, 4.15 and 5.15 line sizes below
				// DigiDisplay_Top. Skipping 3.15 leaves a two-row band between the second and
				// third lines. With a top of 0 and a line size of 50, the lines fall at y 57.5,
				// 107.5, 207.5 and 257.5.
				canvas.drawLine(AnimScreen_HorizLine_X1, DigiDisplay_Top+(AnimScreen_LineSize*2.15f), AnimScreen_HorizLine_X2, DigiDisplay_Top+(AnimScreen_LineSize*2.15f), p_AnimScreenHorizLine);
				canvas.drawLine(AnimScreen_HorizLine_X1, DigiDisplay_Top+(AnimScreen_LineSize*4.15f), AnimScreen_HorizLine_X2, DigiDisplay_Top+(AnimScreen_LineSize*4.15f), p_AnimScreenHorizLine);
				canvas.drawLine(AnimScreen_HorizLine_X1, DigiDisplay_Top+(AnimScreen_LineSize*5.15f), AnimScreen_HorizLine_X2, DigiDisplay_Top+(AnimScreen_LineSize*5.15f), p_AnimScreenHorizLine);

		}

	}

}
