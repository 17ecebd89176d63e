package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener
{   
    /**
     * Auto size starts on, which draws the size bar in its disabled style until the user turns it
     * off.
     */
    boolean ScrollAutoSizeText = true;
    /**
     * This is the starting text size, and the size bar maps it onto its log scale.
     */
    float ScrollTextSize = 200f;
    
    //********************************************//
    //* Size & Color Settings Screen variables   *//
    //********************************************//
    int SizeScreen_Color_Red;
    int SizeScreen_Color_Green;
    int SizeScreen_Color_Blue;

    float SizeScreen_SizeText_X;
    float SizeScreen_SizeText_Y;
    
    float SizeScreen_AutoText_X;
    float SizeScreen_AutoText_Y;

    float SizeScreen_ColorText_X;
    float SizeScreen_ColorText_Y;
    
    float SizeScreen_SizeAndColorText_X;
    float SizeScreen_SizeAndColorText_Y;
    
    float SizeScreen_TextText_X;
    float SizeScreen_TextText_Y;
    
    float SizeScreen_BackgroundText_X;
    float SizeScreen_BackgroundText_Y;
    
    float SizeScreen_HorizLine_X1;
    float SizeScreen_HorizLine_X2;
    
    float SizeScreen_TextButton_X;
    float SizeScreen_TextButton_Y;
    float SizeScreen_TextButton_Width;
    float SizeScreen_TextButton_Height;
    
    float SizeScreen_BackgroundButton_X;
    float SizeScreen_BackgroundButton_Y;
    float SizeScreen_BackgroundButton_Width;
    float SizeScreen_BackgroundButton_Height;
    
    float SizeScreen_AutoButton_X;
    float SizeScreen_AutoButton_Y;
    float SizeScreen_AutoButton_Width;
    float SizeScreen_AutoButton_Height;
    
    float SizeScreen_AutoButtonText_X;
    float SizeScreen_AutoButtonText_Y;
    
    float SizeScreen_SizeBar_Left;
    float SizeScreen_SizeBar_Top;
    float SizeScreen_SizeBar_Height;
    float SizeScreen_SizeBar_Width;
    float SizeScreen_SizeBar_MinValue;
    float SizeScreen_SizeBar_MaxValue;
    float SizeScreen_SizeBar_XPos;
    
    float SizeScreen_RedBar_Left;
    float SizeScreen_RedBar_Top;
    float SizeScreen_RedBar_Height;
    float SizeScreen_RedBar_Width;
    float SizeScreen_RedBar_XPos;
    
    float SizeScreen_GreenBar_Left;
    float SizeScreen_GreenBar_Top;
    float SizeScreen_GreenBar_Height;
    float SizeScreen_GreenBar_Width;
    float SizeScreen_GreenBar_XPos;
    
    float SizeScreen_BlueBar_Left;
    float SizeScreen_BlueBar_Top;
    float SizeScreen_BlueBar_Height;
    float SizeScreen_BlueBar_Width;
    float SizeScreen_BlueBar_XPos;
    
    float SizeScreen_SizeBar_Image_Top;
    float SizeScreen_RedBar_Image_Top;
    float SizeScreen_GreenBar_Image_Top;
    float SizeScreen_BlueBar_Image_Top;
    
    float SizeScreen_RedBar_Image_Left;
    float SizeScreen_GreenBar_Image_Left;
    float SizeScreen_BlueBar_Image_Left;
    
    float SizeScreen_SizeBar_Little_Left;
    float SizeScreen_SizeBar_Big_Left;
    
    float SizeScreen_LineSize;
    
    /**
     * False means the background colour is the one being edited, so BACKGROUND starts out
     * highlighted.
     */
    boolean SizeScreenEditTextColor = false;
    
    float DigiDisplay_Top;

    Paint p_SizeScreenHorizLine;
    Paint p_SizeScreenLine_hl;
    Paint p_SizeScreenLine_hl_fill;
    Paint p_SizeScreenLine2;
    Paint p_SizeScreenText;
    Paint p_SizeScreenText_hl;
    Paint p_SizeScreenText2;

    Paint p_SizeScreenTextLarge;
    Paint p_SizeScreenTextXLarge;
    Paint p_SizeScreenTextXLarge2;
    Paint p_SizeScreenLine_hl_bf;
    Paint p_SizeScreenLine_hl_bf_dis;
    Paint p_SizeScreenLine_hl_fill_dis;

    Bitmap bm_red;
    Bitmap bm_green;
    Bitmap bm_blue;
    Bitmap bm_big;
    Bitmap bm_little;

	Canvas canvas;	// The canvas to display on.
    
    
//*******************************************************//
//** Class for drawing the screens						 **//
//*******************************************************//
//** Extends SurfaceView type to register touch events	 **//
//** Implements Runnable type to use the run method		 **//
//*******************************************************//
public class GraphicsSurface extends SurfaceView implements Runnable 
{
	/**
	 * Draws the whole Size and Color screen onto the canvas field. The canvas and every position,
	 * paint and bitmap it uses must be set before this is called, since none of them are checked
	 * here.
	 */
	@SuppressWarnings("deprecation")
	private void draw_SizeScreen()
	{
		canvas.drawText("Size and Color", SizeScreen_SizeAndColorText_X, SizeScreen_SizeAndColorText_Y, p_SizeScreenTextLarge);
		
	  	canvas.drawText("Size:", SizeScreen_SizeText_X, SizeScreen_SizeText_Y, p_SizeScreenText);
	  	
	  	canvas.drawText("Auto Size", SizeScreen_AutoText_X, SizeScreen_AutoText_Y, p_SizeScreenText);
	  	
	  	// The same check mark is drawn in both states; only the paint differs.
	  	String checkMark = "\u2714";		
	  	// When auto size is off, the box is only outlined and the check mark uses the XLarge2
	  	// paint. When it is on, the box is filled and then outlined in the highlight style.
	  	if(ScrollAutoSizeText == false)
	  	{
	  		canvas.drawRect(SizeScreen_AutoButton_X, SizeScreen_AutoButton_Y, 
	  					(SizeScreen_AutoButton_X+SizeScreen_AutoButton_Width), 
	  					(SizeScreen_AutoButton_Y+SizeScreen_AutoButton_Height), 
	  					p_SizeScreenLine2);
			canvas.drawText(checkMark, SizeScreen_AutoButtonText_X, SizeScreen_AutoButtonText_Y, p_SizeScreenTextXLarge2);
	  	}
	  	else
	  	{
	  		canvas.drawRect(SizeScreen_AutoButton_X, SizeScreen_AutoButton_Y, 
					(SizeScreen_AutoButton_X+SizeScreen_AutoButton_Width), 
					(SizeScreen_AutoButton_Y+SizeScreen_AutoButton_Height), 
					p_SizeScreenLine_hl_fill);
	  		
	  		// The outline is drawn after the fill so the fill does not cover it.
	  		canvas.drawRect(SizeScreen_AutoButton_X, SizeScreen_AutoButton_Y, 
					(SizeScreen_AutoButton_X+SizeScreen_AutoButton_Width), 
					(SizeScreen_AutoButton_Y+SizeScreen_AutoButton_Height), 
					p_SizeScreenLine_hl);
	  		
			canvas.drawText(checkMark, SizeScreen_AutoButtonText_X, SizeScreen_AutoButtonText_Y, p_SizeScreenTextXLarge);
	  	}
	  	
	  	// draw size bar here (logarithmic scale)
		float minlog = (float)Math.log10(SizeScreen_SizeBar_MinValue);
		float maxlog = (float)Math.log10(SizeScreen_SizeBar_MaxValue);
		float speedlog = (float)Math.log10(ScrollTextSize); 

		// The size bar uses a logarithmic scale, so equal steps along it mean equal ratios of text
		// size. For example, with a min of 10, a max of 1000 and a size of 200, the logs are 1, 3
		// and 2.301, so the fraction is (2.301 - 1) / 2, about 0.65.
		float fract2 = (float)(speedlog - minlog) / (float)(maxlog - minlog);

		// The fraction is clamped so the knob position stays inside the bar even when
		// ScrollTextSize is below the min or above the max value.
		if(fract2 < 0f) fract2 = 0f;
		if(fract2 > 1f) fract2 = 1;

		// The knob position is stored in a field, not a local, so the value from the last draw is
		// still there after this method returns.
		SizeScreen_SizeBar_XPos = fract2 * SizeScreen_SizeBar_Width + SizeScreen_SizeBar_Left;

		// Both rectangles share the edge at XPos, and the one drawn second paints over that shared
		// edge. The draw order flips at the halfway point, so the edge at XPos comes from a
		// different piece on each side of it.
		if(fract2>0.5f)
		{
			// While auto size is on, the bar is drawn with the "_dis" paints. It still shows the
			// current size, but in the disabled style.
			if(ScrollAutoSizeText == true)
			{
				canvas.drawRect(SizeScreen_SizeBar_XPos,SizeScreen_SizeBar_Top, 
					SizeScreen_SizeBar_Left+SizeScreen_SizeBar_Width, 
					SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
					p_SizeScreenLine_hl_fill_dis);
				canvas.drawRect(SizeScreen_SizeBar_Left,SizeScreen_SizeBar_Top, 
						SizeScreen_SizeBar_XPos, 
						SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
						p_SizeScreenLine_hl_bf_dis);
			}
			else
			{
				canvas.drawRect(SizeScreen_SizeBar_XPos,SizeScreen_SizeBar_Top, 
						SizeScreen_SizeBar_Left+SizeScreen_SizeBar_Width, 
						SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
						p_SizeScreenLine_hl_fill);
				canvas.drawRect(SizeScreen_SizeBar_Left,SizeScreen_SizeBar_Top, 
						SizeScreen_SizeBar_XPos, 
						SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
						p_SizeScreenLine_hl_bf);
			}
		}
		else
		{
			if(ScrollAutoSizeText == true)
			{
			canvas.drawRect(SizeScreen_SizeBar_Left,SizeScreen_SizeBar_Top, SizeScreen_SizeBar_XPos, 
					SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
					p_SizeScreenLine_hl_bf_dis);
			canvas.drawRect(SizeScreen_SizeBar_XPos,SizeScreen_SizeBar_Top, 
					SizeScreen_SizeBar_Left+SizeScreen_SizeBar_Width, 
					SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
					p_SizeScreenLine_hl_fill_dis);
			}
			else
			{
				canvas.drawRect(SizeScreen_SizeBar_Left,SizeScreen_SizeBar_Top, SizeScreen_SizeBar_XPos, 
						SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
						p_SizeScreenLine_hl_bf);
				canvas.drawRect(SizeScreen_SizeBar_XPos,SizeScreen_SizeBar_Top, 
						SizeScreen_SizeBar_Left+SizeScreen_SizeBar_Width, 
						SizeScreen_SizeBar_Top+SizeScreen_SizeBar_Height, 
						p_SizeScreenLine_hl_fill);
			}
		}
		
		// The end bitmaps are drawn after the bar, so they appear on top of it. A null Paint draws
		// them with default settings.
		canvas.drawBitmap(bm_little, SizeScreen_SizeBar_Little_Left, SizeScreen_SizeBar_Image_Top, null);
		canvas.drawBitmap(bm_big, SizeScreen_SizeBar_Big_Left, SizeScreen_SizeBar_Image_Top, null);
		
		canvas.drawText("Color:", SizeScreen_ColorText_X, SizeScreen_ColorText_Y, p_SizeScreenText);
		
		// This flag decides which of the TEXT or BACKGROUND buttons is highlighted. When it is
		// true, TEXT gets the filled box and the highlight text paint, and BACKGROUND gets the
		// plain ones.
		if(SizeScreenEditTextColor==true)
		{
			// The fill is drawn before the outline and label so they stay visible on top of it.
			canvas.drawRect(SizeScreen_TextButton_X, SizeScreen_TextButton_Y, 
					(SizeScreen_TextButton_X+SizeScreen_TextButton_Width), 
					(SizeScreen_TextButton_Y+SizeScreen_TextButton_Height), 
					p_SizeScreenLine_hl_fill);
		
		canvas.drawText("TEXT", SizeScreen_TextText_X, SizeScreen_TextText_Y, p_SizeScreenText_hl);
		
		canvas.drawText("BACKGROUND", SizeScreen_BackgroundText_X, SizeScreen_BackgroundText_Y, p_SizeScreenText2);
			
		canvas.drawRect(SizeScreen_TextButton_X, SizeScreen_TextButton_Y, 
				(SizeScreen_TextButton_X+SizeScreen_TextButton_Width), 
				(SizeScreen_TextButton_Y+SizeScreen_TextButton_Height), 
				p_SizeScreenLine_hl);
		
		canvas.drawRect(SizeScreen_BackgroundButton_X, SizeScreen_BackgroundButton_Y, 
				(SizeScreen_BackgroundButton_X+SizeScreen_BackgroundButton_Width), 
				(SizeScreen_BackgroundButton_Y+SizeScreen_BackgroundButton_Height), 
				p_SizeScreenLine2);
		}
		else
		{
			canvas.drawRect(SizeScreen_BackgroundButton_X, SizeScreen_BackgroundButton_Y, 
					(SizeScreen_BackgroundButton_X+SizeScreen_BackgroundButton_Width), 
					(SizeScreen_BackgroundButton_Y+SizeScreen_BackgroundButton_Height), 
					p_SizeScreenLine_hl_fill);
			
			canvas.drawText("TEXT", SizeScreen_TextText_X, SizeScreen_TextText_Y, p_SizeScreenText2);
			
			canvas.drawText("BACKGROUND", SizeScreen_BackgroundText_X, SizeScreen_BackgroundText_Y, p_SizeScreenText_hl);
				
			canvas.drawRect(SizeScreen_TextButton_X, SizeScreen_TextButton_Y, 
					(SizeScreen_TextButton_X+SizeScreen_TextButton_Width), 
					(SizeScreen_TextButton_Y+SizeScreen_TextButton_Height), 
					p_SizeScreenLine2);
			
			canvas.drawRect(SizeScreen_BackgroundButton_X, SizeScreen_BackgroundButton_Y, 
					(SizeScreen_BackgroundButton_X+SizeScreen_BackgroundButton_Width), 
					(SizeScreen_BackgroundButton_Y+SizeScreen_BackgroundButton_Height), 
					p_SizeScreenLine_hl);
		}
		
			// Each colour channel is treated as 0 to 255 and mapped linearly onto its bar. For
			// example, 128 / 255 is about 0.502, which takes the "> 0.5" branch. The clamp keeps
			// out-of-range values on the bar.
			float fract = (float) SizeScreen_Color_Red / 255f;
			if(fract<0f) fract = 0f;
			if(fract>1f) fract = 1;

			SizeScreen_RedBar_XPos = fract * SizeScreen_RedBar_Width + SizeScreen_RedBar_Left;
			// The drawing order flips the same way as on the size bar: the rectangle drawn second
			// paints over the shared edge at XPos.
			if(fract>0.5f)
			{
				canvas.drawRect(SizeScreen_RedBar_XPos,SizeScreen_RedBar_Top, 
					SizeScreen_RedBar_Left+SizeScreen_RedBar_Width, 
					SizeScreen_RedBar_Top+SizeScreen_RedBar_Height, 
					p_SizeScreenLine_hl_fill);
				canvas.drawRect(SizeScreen_RedBar_Left,SizeScreen_RedBar_Top, 
						SizeScreen_RedBar_XPos, 
						SizeScreen_RedBar_Top+SizeScreen_RedBar_Height, 
						p_SizeScreenLine_hl_bf);
			}
			else
			{
				canvas.drawRect(SizeScreen_RedBar_Left,SizeScreen_RedBar_Top, SizeScreen_RedBar_XPos, 
						SizeScreen_RedBar_Top+SizeScreen_RedBar_Height, 
						p_SizeScreenLine_hl_bf);
				canvas.drawRect(SizeScreen_RedBar_XPos,SizeScreen_RedBar_Top, 
						SizeScreen_RedBar_Left+SizeScreen_RedBar_Width, 
						SizeScreen_RedBar_Top+SizeScreen_RedBar_Height, 
						p_SizeScreenLine_hl_fill);
			}
			
			
			
			fract = (float) SizeScreen_Color_Green / 255f;
			if(fract<0f) fract = 0f;
			if(fract>1f) fract = 1;

			SizeScreen_GreenBar_XPos = fract * SizeScreen_GreenBar_Width + SizeScreen_GreenBar_Left;
			if(fract>0.5f)
			{
				canvas.drawRect(SizeScreen_GreenBar_XPos,SizeScreen_GreenBar_Top, 
					SizeScreen_GreenBar_Left+SizeScreen_GreenBar_Width, 
					SizeScreen_GreenBar_Top+SizeScreen_GreenBar_Height, 
					p_SizeScreenLine_hl_fill);
				canvas.drawRect(SizeScreen_GreenBar_Left,SizeScreen_GreenBar_Top, 
						SizeScreen_GreenBar_XPos, 
						SizeScreen_GreenBar_Top+SizeScreen_GreenBar_Height, 
						p_SizeScreenLine_hl_bf);
			}
			else
			{
				canvas.drawRect(SizeScreen_GreenBar_Left,SizeScreen_GreenBar_Top, SizeScreen_GreenBar_XPos, 
						SizeScreen_GreenBar_Top+SizeScreen_GreenBar_Height, 
						p_SizeScreenLine_hl_bf);
				canvas.drawRect(SizeScreen_GreenBar_XPos,SizeScreen_GreenBar_Top, 
						SizeScreen_GreenBar_Left+SizeScreen_GreenBar_Width, 
						SizeScreen_GreenBar_Top+SizeScreen_GreenBar_Height, 
						p_SizeScreenLine_hl_fill);
			}
			
			
			
			fract = (float) SizeScreen_Color_Blue / 255f;
			if(fract<0f) fract = 0f;
			if(fract>1f) fract = 1;

			SizeScreen_BlueBar_XPos = fract * SizeScreen_BlueBar_Width + SizeScreen_BlueBar_Left;
			if(fract>0.5f)
			{
				canvas.drawRect(SizeScreen_BlueBar_XPos,SizeScreen_BlueBar_Top, 
					SizeScreen_BlueBar_Left+SizeScreen_BlueBar_Width, 
					SizeScreen_BlueBar_Top+SizeScreen_BlueBar_Height, 
					p_SizeScreenLine_hl_fill);
				canvas.drawRect(SizeScreen_BlueBar_Left,SizeScreen_BlueBar_Top, 
						SizeScreen_BlueBar_XPos, 
						SizeScreen_BlueBar_Top+SizeScreen_BlueBar_Height, 
						p_SizeScreenLine_hl_bf);
			}
			else
			{
				canvas.drawRect(SizeScreen_BlueBar_Left,SizeScreen_BlueBar_Top, SizeScreen_BlueBar_XPos, 
						SizeScreen_BlueBar_Top+SizeScreen_BlueBar_Height, 
						p_SizeScreenLine_hl_bf);
				canvas.drawRect(SizeScreen_BlueBar_XPos,SizeScreen_BlueBar_Top, 
						SizeScreen_BlueBar_Left+SizeScreen_BlueBar_Width, 
						SizeScreen_BlueBar_Top+SizeScreen_BlueBar_Height, 
						p_SizeScreenLine_hl_fill);
			}

			// The channel bitmaps are drawn after all three bars so that no bar covers them.
			canvas.drawBitmap(bm_red, SizeScreen_RedBar_Image_Left, SizeScreen_RedBar_Image_Top, null);
			canvas.drawBitmap(bm_green, SizeScreen_GreenBar_Image_Left, SizeScreen_GreenBar_Image_Top, null);
			canvas.drawBitmap(bm_blue, SizeScreen_BlueBar_Image_Left, SizeScreen_BlueBar_Image_Top, null);
			
			// The two divider lines sit 1.15 and 3.75 line sizes below DigiDisplay_Top. For
			// example, a LineSize of 40 puts them 46 and 150 pixels below it.
			canvas.drawLine(SizeScreen_HorizLine_X1, DigiDisplay_Top+(SizeScreen_LineSize*1.15f), SizeScreen_HorizLine_X2, 
					DigiDisplay_Top+(SizeScreen_LineSize*1.15f), p_SizeScreenHorizLine);
			canvas.drawLine(SizeScreen_HorizLine_X1, DigiDisplay_Top+(SizeScreen_LineSize*3.75f), SizeScreen_HorizLine_X2, 
					DigiDisplay_Top+(SizeScreen_LineSize*3.75f), p_SizeScreenHorizLine);
	}

/************************************** class GraphicsSurface ***********************************************/
}
}
