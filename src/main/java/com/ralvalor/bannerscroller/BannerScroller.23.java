package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {
	
	boolean drawGrid = true;
	
	int GridDelta=10;
	
	float DigiDisplay_Top;
	float GridScreen_LEDGridText_X;
	float GridScreen_LEDGridText_Y;
	float GridScreen_OnButton_X;
	float GridScreen_OnButton_Y;
	float GridScreen_OnButton_Height;
	float GridScreen_OnButton_Width;
	float GridScreen_OffButton_X;
	float GridScreen_OffButton_Y;
	float GridScreen_OffButton_Height;
	float GridScreen_OffButton_Width;
	float GridScreen_OnText_X;
	float GridScreen_OnText_Y;
	float GridScreen_OffText_X;
	float GridScreen_OffText_Y;
	float GridScreen_SizeText_X;
	float GridScreen_SizeText_Y;

	float GridScreen_SizeBar_MinValue;
	float GridScreen_SizeBar_MaxValue;
	float GridScreen_SizeBar_Width;
	float GridScreen_SizeBar_Height;
	float GridScreen_SizeBar_Top;
	float GridScreen_SizeBar_Left;
	float GridScreen_SizeBar_XPos;
	float GridScreen_SizeBar_Image_Top;
	float GridScreen_SizeBar_Little_Left;
	float GridScreen_SizeBar_Big_Left;

	Bitmap bm_grid_big;
	Bitmap bm_grid_little;
	Canvas canvas;

	Paint p_GridScreenText;
	Paint p_GridScreenTextLarge;
	Paint p_GridScreenText_hl;
	Paint p_GridScreenText2;
	Paint p_GridScreenHorizLine;
	Paint p_GridScreenLine_hl;
	Paint p_GridScreenLine_hl_bf;
	Paint p_GridScreenLine_hl_fill;
	Paint p_GridScreenLine_hl_bf_dis;
	Paint p_GridScreenLine_hl_fill_dis;
	Paint p_GridScreenLine2;
	float GridScreen_HorizLine_X1;
	float GridScreen_HorizLine_X2;
	float GridScreen_LineSize;

	public class GraphicsSurface extends SurfaceView implements Runnable 
	{
		// Draws the LED grid settings: on/off buttons and the grid size slider
		private void draw_GridScreen()
		{
			float frac;
			canvas.drawText("LED Grid" ,GridScreen_LEDGridText_X,GridScreen_LEDGridText_Y,p_GridScreenTextLarge);

			// The highlighted button is filled first and its text drawn over the fill. The
			// outlines come last, so the highlighted border stays visible on top of the fill.
			if(drawGrid)
			{
				canvas.drawRect(GridScreen_OnButton_X,
						GridScreen_OnButton_Y,
						GridScreen_OnButton_X + GridScreen_OnButton_Width,
						GridScreen_OnButton_Y + GridScreen_OnButton_Height,	
						p_GridScreenLine_hl_fill);
				canvas.drawText("ON"    ,GridScreen_OnText_X,GridScreen_OnText_Y,p_GridScreenText_hl);
				canvas.drawText("OFF"   ,GridScreen_OffText_X,GridScreen_OffText_Y,p_GridScreenText2);

				// The outline of the button that is not selected uses p_GridScreenLine2, so only
				// the selected button gets the highlight border.
				canvas.drawRect(GridScreen_OnButton_X,
						GridScreen_OnButton_Y,
						GridScreen_OnButton_X + GridScreen_OnButton_Width,
						GridScreen_OnButton_Y + GridScreen_OnButton_Height,	
						p_GridScreenLine_hl);
				canvas.drawRect(GridScreen_OffButton_X,
						GridScreen_OffButton_Y,
						GridScreen_OffButton_X + GridScreen_OffButton_Width,
						GridScreen_OffButton_Y + GridScreen_OffButton_Height,
						p_GridScreenLine2);
			}
			else
			{
				canvas.drawRect(GridScreen_OffButton_X,
						GridScreen_OffButton_Y,
						GridScreen_OffButton_X + GridScreen_OffButton_Width,
						GridScreen_OffButton_Y + GridScreen_OffButton_Height,
						p_GridScreenLine_hl_fill);
				canvas.drawText("ON"    ,GridScreen_OnText_X,GridScreen_OnText_Y,p_GridScreenText2);
				canvas.drawText("OFF"   ,GridScreen_OffText_X,GridScreen_OffText_Y,p_GridScreenText_hl);
				
				canvas.drawRect(GridScreen_OnButton_X,
						GridScreen_OnButton_Y,
						GridScreen_OnButton_X + GridScreen_OnButton_Width,
						GridScreen_OnButton_Y + GridScreen_OnButton_Height,	
						p_GridScreenLine2);
				canvas.drawRect(GridScreen_OffButton_X,
						GridScreen_OffButton_Y,
						GridScreen_OffButton_X + GridScreen_OffButton_Width,
						GridScreen_OffButton_Y + GridScreen_OffButton_Height,
						p_GridScreenLine_hl);
			}
			
			canvas.drawText("Size:" ,GridScreen_SizeText_X,GridScreen_SizeText_Y,p_GridScreenText);
			
			// Maps GridDelta onto the slider range as a 0..1 fraction, e.g. min 2, max 42,
			// GridDelta 10 gives (10-2)/40 = 0.2. If max equals min the division yields infinity
			// or NaN, and NaN passes both clamps below.
			frac = (GridDelta-GridScreen_SizeBar_MinValue)/(GridScreen_SizeBar_MaxValue-GridScreen_SizeBar_MinValue);
			// Clamping keeps the knob inside the bar when GridDelta lies outside the slider range.
			if(frac < 0) frac=0;
			if(frac > 1) frac=1;
			// The knob position is kept in a field as well as used here, so it reflects the last
			// frame drawn.
			GridScreen_SizeBar_XPos = GridScreen_SizeBar_Left + GridScreen_SizeBar_Width * frac;

			// The two branches draw the same two rectangles in opposite order, so where they meet
			// at XPos the one drawn second ends up on top. Past the middle the filled right part
			// goes first, at or below the middle the left part does.
			if(frac > 0.5)
			{
				// When the grid is off the slider is still drawn, but with the _dis paints.
				if(!drawGrid)
				{
					canvas.drawRect( GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_Left + GridScreen_SizeBar_Width,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_fill_dis);
					canvas.drawRect( GridScreen_SizeBar_Left,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_bf_dis);
				}
				else
				{
					canvas.drawRect( GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_Left + GridScreen_SizeBar_Width,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_fill);
					canvas.drawRect( GridScreen_SizeBar_Left,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_bf);
				}
			}
			else
			{
				if(!drawGrid)
				{
					canvas.drawRect( GridScreen_SizeBar_Left,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_bf_dis);
					canvas.drawRect( GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_Left + GridScreen_SizeBar_Width,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_fill_dis);
				}
				else
				{
					canvas.drawRect( GridScreen_SizeBar_Left,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_bf);
					canvas.drawRect( GridScreen_SizeBar_XPos ,
							GridScreen_SizeBar_Top,
							GridScreen_SizeBar_Left + GridScreen_SizeBar_Width,
							GridScreen_SizeBar_Top + GridScreen_SizeBar_Height,
							p_GridScreenLine_hl_fill);
				}
			}
			// The small and large grid images share one top and sit at their own left positions,
			// presumably at the ends of the size bar. They are drawn after the bar so they appear
			// over it.
			canvas.drawBitmap(bm_grid_little,
					GridScreen_SizeBar_Little_Left,
					GridScreen_SizeBar_Image_Top,  
					null);
			
			canvas.drawBitmap(bm_grid_big,
					GridScreen_SizeBar_Big_Left,
					GridScreen_SizeBar_Image_Top, 
					null);

			// The divider sits at a fixed offset below DigiDisplay_Top, 1.15 line sizes down; for
			// example, a line size of 40 places it 46 units below.
			canvas.drawLine( GridScreen_HorizLine_X1 ,
					DigiDisplay_Top + (GridScreen_LineSize) * 1.15f,
					GridScreen_HorizLine_X2,
					DigiDisplay_Top + (GridScreen_LineSize) * 1.15f, 
					p_GridScreenHorizLine);
		}
	}

}
