package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener{

	Paint p_AnimScreenLine2;
	Paint p_AnimScreenLine_hl;
	Paint p_AnimScreenLine_hl_fill;
	Paint p_AnimScreenLine_hl_bf;
	Canvas canvas;
	Bitmap bm_tortoise;
	Bitmap bm_rabbit;
	
	float ScrollSpeed_cm_per_sec	= 5;
	float AnimScreen_Arrow_DX1;
	float AnimScreen_Arrow_DY1;
	float AnimScreen_Arrow_DX2;
	float AnimScreen_Arrow_DY2;
	float AnimScreen_Arrow_DX3;
	float AnimScreen_Arrow_DY3;
	
	float AnimScreen_SpeedBar_Left;
	float AnimScreen_SpeedBar_Top;
	float AnimScreen_SpeedBar_Height;
	float AnimScreen_SpeedBar_Width;
	float AnimScreen_SpeedBar_MinValue;
	float AnimScreen_SpeedBar_MaxValue;
	float AnimScreen_SpeedBar_XPos;
	float AnimScreen_SpeedBar_Tortoise_Left;
	float AnimScreen_SpeedBar_Rabbit_Left;
	float AnimScreen_SpeedBar_Image_Top;
	
	float AnimScreen_LeftButton_Width;
	float AnimScreen_LeftButton_Height;
	
	public class GraphicsSurface extends SurfaceView implements Runnable {

		/**
		 * Draws one arrow in the chosen direction, then redraws the speed bar and its icons.
		 * canvas and the bitmaps must be set before the call. A direction outside 1 to 4 draws no
		 * arrow, but the speed bar is still drawn.
		 */
		private void drawAnimArrow(float x,float y,int nDirection,boolean bHighlight){
			float X1, Y1, Z1;		
			
			// Each arrow is three lines from a shared tip at (DX1, DY2): the shaft to DX3 and two
			// barbs back to DX2 at DY1 and DY3.
			if(nDirection==1){
				if(bHighlight){
					canvas.drawLine(x+AnimScreen_Arrow_DX1, y+AnimScreen_Arrow_DY2, x+AnimScreen_Arrow_DX3, y+AnimScreen_Arrow_DY2, p_AnimScreenLine_hl);
					canvas.drawLine(x+AnimScreen_Arrow_DX1, y+AnimScreen_Arrow_DY2, x+AnimScreen_Arrow_DX2, y+AnimScreen_Arrow_DY1, p_AnimScreenLine_hl);
					canvas.drawLine(x+AnimScreen_Arrow_DX1, y+AnimScreen_Arrow_DY2, x+AnimScreen_Arrow_DX2, y+AnimScreen_Arrow_DY3, p_AnimScreenLine_hl);
				} else {
					canvas.drawLine(x+AnimScreen_Arrow_DX1, y+AnimScreen_Arrow_DY2, x+AnimScreen_Arrow_DX3, y+AnimScreen_Arrow_DY2, p_AnimScreenLine2);
					canvas.drawLine(x+AnimScreen_Arrow_DX1, y+AnimScreen_Arrow_DY2, x+AnimScreen_Arrow_DX2, y+AnimScreen_Arrow_DY1, p_AnimScreenLine2); 
					canvas.drawLine(x+AnimScreen_Arrow_DX1, y+AnimScreen_Arrow_DY2, x+AnimScreen_Arrow_DX2, y+AnimScreen_Arrow_DY3, p_AnimScreenLine2);
				}				
			}	
			
			// Mirror of direction 1 across the button width, so the tip sits DX1 in from the
			// button's right edge.
			if(nDirection==2){
				if(bHighlight){
					canvas.drawLine(x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX1, y + AnimScreen_Arrow_DY2, x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX3, y + AnimScreen_Arrow_DY2, p_AnimScreenLine_hl);
					canvas.drawLine(x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX1, y + AnimScreen_Arrow_DY2, x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX2, y + AnimScreen_Arrow_DY1, p_AnimScreenLine_hl);
					canvas.drawLine(x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX1, y + AnimScreen_Arrow_DY2, x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX2, y + AnimScreen_Arrow_DY3, p_AnimScreenLine_hl);
				} else {
					canvas.drawLine(x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX1, y + AnimScreen_Arrow_DY2, x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX3, y + AnimScreen_Arrow_DY2, p_AnimScreenLine2);
					canvas.drawLine(x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX1, y + AnimScreen_Arrow_DY2, x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX2, y + AnimScreen_Arrow_DY1, p_AnimScreenLine2);
					canvas.drawLine(x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX1, y + AnimScreen_Arrow_DY2, x + AnimScreen_LeftButton_Width - AnimScreen_Arrow_DX2, y + AnimScreen_Arrow_DY3, p_AnimScreenLine2);
				}				
			}	
			 	    
			// Same shape as direction 1 turned vertical: the DX and DY offsets swap axes, so the
			// tip sits DX1 below the top.
			if(nDirection==3){
				if(bHighlight){
					canvas.drawLine(x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX3, p_AnimScreenLine_hl);
				    canvas.drawLine(x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY1, y+AnimScreen_Arrow_DX2, p_AnimScreenLine_hl);
				    canvas.drawLine(x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY3, y+AnimScreen_Arrow_DX2, p_AnimScreenLine_hl);
				} else {
					canvas.drawLine(x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX3, p_AnimScreenLine2);
					canvas.drawLine(x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY1, y+AnimScreen_Arrow_DX2, p_AnimScreenLine2);
					canvas.drawLine(x+AnimScreen_Arrow_DY2, y+AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY3, y+AnimScreen_Arrow_DX2, p_AnimScreenLine2);
				}				
			} 
			 	    
			// Mirror of direction 3 across the button height, so the tip sits DX1 above the bottom
			// edge.
			if(nDirection==4){
				if(bHighlight){
					canvas.drawLine(x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX3, p_AnimScreenLine_hl);
				    canvas.drawLine(x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY1, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX2, p_AnimScreenLine_hl);
				    canvas.drawLine(x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY3, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX2, p_AnimScreenLine_hl);
				} else {
					canvas.drawLine(x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX3, p_AnimScreenLine2);
				    canvas.drawLine(x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY1, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX2, p_AnimScreenLine2);
				    canvas.drawLine(x+AnimScreen_Arrow_DY2, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX1, x+AnimScreen_Arrow_DY3, y + AnimScreen_LeftButton_Height - AnimScreen_Arrow_DX2, p_AnimScreenLine2);
				}				
			} 
			
			// Speed bar position on a logarithmic scale between min and max value
			X1 = (float)Math.log10(AnimScreen_SpeedBar_MinValue);
			Y1 = (float)Math.log10(AnimScreen_SpeedBar_MaxValue);
			Z1 = (float)Math.log10(ScrollSpeed_cm_per_sec);
			// Fraction of the bar width. For example, with min 1, max 100 and speed 5: log10
			// values 0, 2 and 0.699 give (0.699 - 0) / (2 - 0) = 0.35, so XPos is Left plus 35% of
			// Width.
			X1 = (Z1-X1) / (Y1-X1);
			// Speeds outside the range pin the marker to the ends. A speed of 0 gives negative
			// infinity here and lands at 0.
			if(X1 < 0)X1 = 0;
			if(X1 > 1)X1 = 1;
			AnimScreen_SpeedBar_XPos = AnimScreen_SpeedBar_Left + AnimScreen_SpeedBar_Width*X1;
			
			// Both branches draw the same two rectangles and only swap the order. They share the
			// edge at XPos, and whichever is drawn second paints over that seam.
			if(X1 > 0.5f){
				canvas.drawRect(AnimScreen_SpeedBar_XPos, AnimScreen_SpeedBar_Top, AnimScreen_SpeedBar_Left + AnimScreen_SpeedBar_Width, AnimScreen_SpeedBar_Top + AnimScreen_SpeedBar_Height, p_AnimScreenLine_hl_fill);
				canvas.drawRect(AnimScreen_SpeedBar_Left, AnimScreen_SpeedBar_Top, AnimScreen_SpeedBar_XPos, AnimScreen_SpeedBar_Top + AnimScreen_SpeedBar_Height, p_AnimScreenLine_hl_bf);
			} else {				
				canvas.drawRect(AnimScreen_SpeedBar_Left, AnimScreen_SpeedBar_Top, AnimScreen_SpeedBar_XPos, AnimScreen_SpeedBar_Top + AnimScreen_SpeedBar_Height, p_AnimScreenLine_hl_bf);
				canvas.drawRect(AnimScreen_SpeedBar_XPos, AnimScreen_SpeedBar_Top, AnimScreen_SpeedBar_Left + AnimScreen_SpeedBar_Width, AnimScreen_SpeedBar_Top + AnimScreen_SpeedBar_Height, p_AnimScreenLine_hl_fill);
			}
			
			// The icons are drawn after the bar so they stay on top of it.
			canvas.drawBitmap(bm_tortoise, AnimScreen_SpeedBar_Tortoise_Left, AnimScreen_SpeedBar_Image_Top, null);
			canvas.drawBitmap(bm_rabbit, AnimScreen_SpeedBar_Rabbit_Left, AnimScreen_SpeedBar_Image_Top, null);
			
		}
		
		
	}

}
