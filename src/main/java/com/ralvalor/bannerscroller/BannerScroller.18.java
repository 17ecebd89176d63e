package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {
	float DISPLAY_Width, DISPLAY_Height;
	Paint p_ScrollText;
	Paint p_ScrollText_Blur;
	boolean PortraitBanner = false;
	int ScrollDirection = 1;
	boolean ScrollWrap = true;
	int GridDelta = 10;
	boolean drawGrid = true;
	// ScrollText
	String ScrollText[] = new String[6]; // Upto a maximum of 6 lines of text can be scrolled.
	// paint line for the grid background...
	Paint p_bg_line1, p_bg_line3, p_bg_line5, p_bg_line7;
	int GridOffsetX;
	int GridOffsetY;
	// ScrollText
	boolean ScrollingStarted;
	float ScrollSizeTotal, ScrollPosition;
	int ScrollLines;
	float ScrollPosY[];
	float ScrollPosOffset[];
	Canvas canvas;
	boolean updatingScroll;
	boolean drawingScroll;
	Path path;

	public class GraphicsSurface extends SurfaceView implements Runnable {
		/**
		 * Draws every scroll line at its current position for the chosen direction, then the grid
		 * overlay, onto the shared canvas.
		 */
		private void drawBannerLarge() {
			// Wait until the scroll state is no longer being updated
			while (updatingScroll == true) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
				}
			}
			// Set before reading any scroll state so the updater can wait while a frame reads it;
			// it is cleared only at the end, after the grid is drawn.
			drawingScroll = true;
			if (ScrollingStarted == true) {
				if (PortraitBanner == true) {
					if (ScrollDirection == 0) {
						for (int j = 0; j < ScrollLines; j++) {
							canvas.drawText(ScrollText[j], ScrollPosOffset[j],
									ScrollPosY[j], p_ScrollText);
							canvas.drawText(ScrollText[j], ScrollPosOffset[j],
									ScrollPosY[j], p_ScrollText_Blur);
						}

					} else if (ScrollDirection == 1) {
						for (int j = 0; j < ScrollLines; j++) {
							// With wrap on, each line is drawn twice, one ScrollSizeTotal apart.
							// With ScrollSizeTotal 1000 and ScrollPosition 300, the copies sit at
							// offset+700 and offset-300, so one enters as the other leaves.
							canvas.drawText(ScrollText[j], ScrollPosOffset[j]
									+ ScrollSizeTotal - ScrollPosition,
									ScrollPosY[j], p_ScrollText);
							canvas.drawText(ScrollText[j], ScrollPosOffset[j]
									+ ScrollSizeTotal - ScrollPosition,
									ScrollPosY[j], p_ScrollText_Blur);
							// Without wrap, only the first copy is drawn, so the text leaves a gap
							// until ScrollPosition starts over.
							if (ScrollWrap == true) {
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j] - ScrollPosition,
										ScrollPosY[j], p_ScrollText);
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j] - ScrollPosition,
										ScrollPosY[j], p_ScrollText_Blur);
							}
						}

					} else if (ScrollDirection == 2) {
						for (int j = 0; j < ScrollLines; j++) {
							// This direction adds ScrollPosition where direction 1 subtracts it,
							// so the text moves the other way. The wrapped copy trails by
							// ScrollSizeTotal.
							canvas.drawText(ScrollText[j], ScrollPosOffset[j]
									+ ScrollPosition, ScrollPosY[j],
									p_ScrollText);
							canvas.drawText(ScrollText[j], ScrollPosOffset[j]
									+ ScrollPosition, ScrollPosY[j],
									p_ScrollText_Blur);
							if (ScrollWrap == true) {
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j] + ScrollPosition
												- ScrollSizeTotal, ScrollPosY[j],
										p_ScrollText);
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j] + ScrollPosition
												- ScrollSizeTotal, ScrollPosY[j],
										p_ScrollText_Blur);
							}
						}

					} else if (ScrollDirection == 3) {
						for (int j = 0; j < ScrollLines; j++) {
							// Directions 3 and 4 move the text along y instead of x, using the
							// same pairing of a main copy and a wrapped copy.
							canvas.drawText(ScrollText[j], ScrollPosOffset[j],
									ScrollPosY[j] + ScrollSizeTotal
											- ScrollPosition, p_ScrollText);
							canvas.drawText(ScrollText[j], ScrollPosOffset[j],
									ScrollPosY[j] + ScrollSizeTotal
											- ScrollPosition, p_ScrollText_Blur);
							if (ScrollWrap == true) {
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j], ScrollPosY[j]
												- ScrollPosition, p_ScrollText);
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j], ScrollPosY[j]
												- ScrollPosition,
										p_ScrollText_Blur);
							}
						}

					} else if (ScrollDirection == 4) {
						for (int j = 0; j < ScrollLines; j++) {
							canvas.drawText(ScrollText[j], ScrollPosOffset[j],
									ScrollPosY[j] + ScrollPosition,
									p_ScrollText);
							canvas.drawText(ScrollText[j], ScrollPosOffset[j],
									ScrollPosY[j] + ScrollPosition,
									p_ScrollText_Blur);
							if (ScrollWrap == true) {
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j], ScrollPosY[j]
												+ ScrollPosition
												- ScrollSizeTotal,
										p_ScrollText);
								canvas.drawText(ScrollText[j],
										ScrollPosOffset[j], ScrollPosY[j]
												+ ScrollPosition
												- ScrollSizeTotal,
										p_ScrollText_Blur);
							}
						}

					}
				} else {
					if (ScrollDirection == 0) {
						// Not portrait: each line runs along a vertical path, so ScrollPosY
						// becomes the x coordinate and ScrollPosOffset the y start.
						for (int j = 0; j < ScrollLines; j++) {
							// The one Path object is reused for every line and copy, so it must be
							// reset before each new moveTo.
							path.reset();
							path.moveTo(ScrollPosY[j], ScrollPosOffset[j]);
							path.lineTo(ScrollPosY[j], ScrollPosOffset[j]
									+ DISPLAY_Height);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText_Blur);
						}

					} else if (ScrollDirection == 1) {
						for (int j = 0; j < ScrollLines; j++) {
							path.reset();
							path.moveTo(ScrollPosY[j], ScrollPosOffset[j]
									+ ScrollSizeTotal - ScrollPosition);
							// The path is ScrollSizeTotal long, so a line that fits in
							// ScrollSizeTotal is not cut off by the end of the path.
							path.lineTo(ScrollPosY[j], ScrollPosOffset[j]
									+ ScrollSizeTotal + ScrollSizeTotal
									- ScrollPosition);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText_Blur);
							if (ScrollWrap == true) {
								path.reset();
								path.moveTo(ScrollPosY[j], ScrollPosOffset[j]
										- ScrollPosition);
								path.lineTo(ScrollPosY[j], ScrollPosOffset[j]
										+ ScrollSizeTotal - ScrollPosition);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText_Blur);
							}
						}

					} else if (ScrollDirection == 2) {
						for (int j = 0; j < ScrollLines; j++) {
							path.reset();
							path.moveTo(ScrollPosY[j], ScrollPosOffset[j]
									+ ScrollPosition);
							path.lineTo(ScrollPosY[j], ScrollPosOffset[j]
									+ ScrollSizeTotal + ScrollPosition);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText_Blur);
							if (ScrollWrap == true) {
								path.reset();
								path.moveTo(ScrollPosY[j], ScrollPosOffset[j]
										- ScrollSizeTotal + ScrollPosition);
								path.lineTo(ScrollPosY[j], ScrollPosOffset[j]
										+ ScrollPosition);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText_Blur);
							}
						}

					} else if (ScrollDirection == 3) {
						for (int j = 0; j < ScrollLines; j++) {
							path.reset();
							// Here the motion is across the text, so the column's x shifts while
							// the path still spans the display height from ScrollPosOffset.
							path.moveTo(ScrollPosY[j] + ScrollSizeTotal
									- ScrollPosition, ScrollPosOffset[j]);
							path.lineTo(ScrollPosY[j] + ScrollSizeTotal
									- ScrollPosition, ScrollPosOffset[j]
									+ DISPLAY_Height);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText_Blur);
							if (ScrollWrap == true) {
								path.reset();
								path.moveTo(ScrollPosY[j] - ScrollPosition,
										ScrollPosOffset[j]);
								path.lineTo(ScrollPosY[j] - ScrollPosition,
										ScrollPosOffset[j] + DISPLAY_Height);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText_Blur);
							}
						}

					} else if (ScrollDirection == 4) {
						for (int j = 0; j < ScrollLines; j++) {
							path.reset();
							path.moveTo(ScrollPosY[j] + ScrollPosition,
									ScrollPosOffset[j]);
							path.lineTo(ScrollPosY[j] + ScrollPosition,
									ScrollPosOffset[j] + DISPLAY_Height);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText);
							canvas.drawTextOnPath(ScrollText[j], path, 0, 0,
									p_ScrollText_Blur);
							if (ScrollWrap == true) {
								path.reset();
								path.moveTo(ScrollPosY[j] - ScrollSizeTotal
										+ ScrollPosition, ScrollPosOffset[j]);
								path.lineTo(ScrollPosY[j] - ScrollSizeTotal
										+ ScrollPosition, ScrollPosOffset[j]
										+ DISPLAY_Height);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText);
								canvas.drawTextOnPath(ScrollText[j], path, 0,
										0, p_ScrollText_Blur);
							}
						}

					}
				}
			}
			// The grid is drawn after the text so its lines lie on top of the letters.
			if (drawGrid == true) {
				drawGrid();
			}
			drawingScroll = false;
		}

		/**
		 * Draws vertical lines from GridOffsetX and horizontal lines from GridOffsetY, GridDelta
		 * apart, across the whole display. GridDelta must be above zero or the loops never end.
		 */
		private void drawGrid() {
			{
				for (float i = GridOffsetX; i < DISPLAY_Width; i += GridDelta) {
					// The same line is stroked once with each of several paints, layered in this
					// order.
					canvas.drawLine(i, 0, i, DISPLAY_Height, p_bg_line1);
					canvas.drawLine(i, 0, i, DISPLAY_Height, p_bg_line3);
					canvas.drawLine(i, 0, i, DISPLAY_Height, p_bg_line5);
					// The extra stroke with p_bg_line7 is drawn only when cells are wider than 14,
					// so small grids stay lighter.
					if (GridDelta > 14){
						canvas.drawLine(i, 0, i, DISPLAY_Height, p_bg_line7);
					}
				}
				for (float j = GridOffsetY; j < DISPLAY_Height; j += GridDelta) {
					canvas.drawLine(0, j, DISPLAY_Width, j, p_bg_line1);
					canvas.drawLine(0, j, DISPLAY_Width, j, p_bg_line3);
					canvas.drawLine(0, j, DISPLAY_Width, j, p_bg_line5);
					if (GridDelta > 14){
						canvas.drawLine(0, j, DISPLAY_Width, j, p_bg_line7);
					}
				}
			}
		}

	}
}
