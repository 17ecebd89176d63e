package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {
	
	Canvas canvas;
	Paint p_TextScreenFadeLine;
	Paint p_TextScreenLine2;
	Paint p_TextScreenText;
	Paint p_TextScreenTextLarge;
	Paint p_TextScreenLineData;
	Paint p_TextScreenText_hl;
	Paint p_TextScreenLine_hl;
	Paint p_TextScreenLine_hl_fill;
	Paint p_TextScreenLineData_hl;
	Paint p_TextScreenHorizLine;
	Paint p_bg;
	
	/**
	 * Only 0, 1 and 2 select a highlighted icon on the text screen.
	 */
	int ScrollJustification = 1;		// 0 = Left, 1 = Center, 2 = Right
	String[] ScrollText = new String[6]; // One entry per text line

	// Layout For Text Entry Screen
	
	float TextScreen_TextText_X;
	float TextScreen_TextText_Y;
	float TextScreen_Line1Text_X;
	float TextScreen_Line1Text_Y;
	float TextScreen_LineSize;
	
	float TextScreen_LineData_X;
	float TextScreen_LineData_Y;
	float TextScreen_LineData_FadeTop;
	float TextScreen_LineData_FadeBottom;
	
	// Layout for Justification interface
	
	float TextScreen_JustificationText_X;
	float TextScreen_JustificationText_Y;
	float TextScreen_JustificationLeft_X;
	float TextScreen_JustificationLeft_Y;
	float TextScreen_JustificationLeft_Width;
	float TextScreen_JustificationLeft_Height;
	float TextScreen_JustificationCenter_X;
	float TextScreen_JustificationCenter_Y;
	float TextScreen_JustificationCenter_Width;
	float TextScreen_JustificationCenter_Height;
	float TextScreen_JustificationRight_X;
	float TextScreen_JustificationRight_Y;
	float TextScreen_JustificationRight_Width;
	float TextScreen_JustificationRight_Height;
	float TextScreen_JustificationBox_Y1;
	float TextScreen_JustificationBox_Y2;
	float TextScreen_JustificationBox_Y3;
	float TextScreen_JustificationBox_DX;
	
	float TextScreen_HorizLine_X1;
	float TextScreen_HorizLine_X2;
	float DigiDisplay_Top;
	float DISPLAY_Width;
	/**
	 * These fields are ints because the fade loop steps one pixel column at a time between them.
	 */
	int TextScreen_LineData_FadeStart;
	int TextScreen_LineData_FadeEnd;
	boolean TextScreen_Edit = false;
	int TextScreen_EditLine = 0;
	
	public class GraphicsSurface extends SurfaceView implements Runnable {
		
		
  		/**
  		 * This draws the text entry screen onto the canvas field, which must already hold a valid
  		 * Canvas. All layout fields must be set before the first call, since each position is read
  		 * directly from them.
  		 */
  		private void draw_TextScreen() {
  			int i;
  			// Draw the text screen

  			canvas.drawText("Text Message", TextScreen_TextText_X, TextScreen_TextText_Y, p_TextScreenTextLarge);

  			// The row labels are 1-based ("Line 1" to "Line 6") while the index i is 0-based. The
  			// row at the same index as TextScreen_EditLine is highlighted while editing.
  			for (i=0; i<6; i++) {
  				if (TextScreen_Edit && (TextScreen_EditLine==i)) {
  					canvas.drawText("Line " + String.valueOf(i+1) + ":", TextScreen_Line1Text_X, TextScreen_Line1Text_Y + TextScreen_LineSize*i, p_TextScreenText_hl);
				} else {
  					canvas.drawText("Line " + String.valueOf(i+1) + ":", TextScreen_Line1Text_X, TextScreen_Line1Text_Y + TextScreen_LineSize*i, p_TextScreenText);
  				}
  			}
  			canvas.drawText("Justification:", TextScreen_JustificationText_X, TextScreen_JustificationText_Y, p_TextScreenText);
			// Each icon is highlighted only when ScrollJustification matches its value. A value
			// outside 0..2 leaves all three drawn in the plain p_TextScreenLine2 style.
			if (ScrollJustification==0) {
				// The filled box is drawn before its outline so the fill does not cover the
				// border. The three bars all start at DX*20 and end at 70, 50 and 40, forming a
				// left-aligned icon.
				canvas.drawRect(TextScreen_JustificationLeft_X, TextScreen_JustificationLeft_Y, TextScreen_JustificationLeft_X + TextScreen_JustificationLeft_Width, TextScreen_JustificationLeft_Y + TextScreen_JustificationLeft_Height, p_TextScreenLine_hl_fill);
  				canvas.drawRect(TextScreen_JustificationLeft_X, TextScreen_JustificationLeft_Y, TextScreen_JustificationLeft_X + TextScreen_JustificationLeft_Width, TextScreen_JustificationLeft_Y + TextScreen_JustificationLeft_Height, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*20, TextScreen_JustificationBox_Y1, TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*70, TextScreen_JustificationBox_Y1, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*20, TextScreen_JustificationBox_Y2, TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*50, TextScreen_JustificationBox_Y2, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*20, TextScreen_JustificationBox_Y3, TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*40, TextScreen_JustificationBox_Y3, p_TextScreenLine_hl);
  			} else {
  				canvas.drawRect(TextScreen_JustificationLeft_X, TextScreen_JustificationLeft_Y, TextScreen_JustificationLeft_X + TextScreen_JustificationLeft_Width, TextScreen_JustificationLeft_Y + TextScreen_JustificationLeft_Height, p_TextScreenLine2);
				canvas.drawLine(TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*20, TextScreen_JustificationBox_Y1, TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*70, TextScreen_JustificationBox_Y1, p_TextScreenLine2);
  				canvas.drawLine(TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*20, TextScreen_JustificationBox_Y2, TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*50, TextScreen_JustificationBox_Y2, p_TextScreenLine2);
				canvas.drawLine(TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*20, TextScreen_JustificationBox_Y3, TextScreen_JustificationLeft_X + TextScreen_JustificationBox_DX*40, TextScreen_JustificationBox_Y3, p_TextScreenLine2);
			}

			if (ScrollJustification==1) {
				canvas.drawRect(TextScreen_JustificationCenter_X, TextScreen_JustificationCenter_Y, TextScreen_JustificationCenter_X + TextScreen_JustificationCenter_Width, TextScreen_JustificationCenter_Y + TextScreen_JustificationCenter_Height, p_TextScreenLine_hl_fill);
				canvas.drawRect(TextScreen_JustificationCenter_X, TextScreen_JustificationCenter_Y, TextScreen_JustificationCenter_X + TextScreen_JustificationCenter_Width, TextScreen_JustificationCenter_Y + TextScreen_JustificationCenter_Height, p_TextScreenLine_hl);
				// The bars are centred on DX*50: 25 to 75, 35 to 65 and 40 to 60.
				canvas.drawLine(TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*25, TextScreen_JustificationBox_Y1, TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*75, TextScreen_JustificationBox_Y1, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*35, TextScreen_JustificationBox_Y2, TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*65, TextScreen_JustificationBox_Y2, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*40, TextScreen_JustificationBox_Y3, TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*60, TextScreen_JustificationBox_Y3, p_TextScreenLine_hl);
  			} else {
  				canvas.drawRect(TextScreen_JustificationCenter_X, TextScreen_JustificationCenter_Y, TextScreen_JustificationCenter_X + TextScreen_JustificationCenter_Width, TextScreen_JustificationCenter_Y + TextScreen_JustificationCenter_Height, p_TextScreenLine2);
				canvas.drawLine(TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*25, TextScreen_JustificationBox_Y1, TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*75, TextScreen_JustificationBox_Y1, p_TextScreenLine2);
  				canvas.drawLine(TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*35, TextScreen_JustificationBox_Y2, TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*65, TextScreen_JustificationBox_Y2, p_TextScreenLine2);
				canvas.drawLine(TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*40, TextScreen_JustificationBox_Y3, TextScreen_JustificationCenter_X + TextScreen_JustificationBox_DX*60, TextScreen_JustificationBox_Y3, p_TextScreenLine2);
			}

			if (ScrollJustification==2) {
				canvas.drawRect(TextScreen_JustificationRight_X, TextScreen_JustificationRight_Y, TextScreen_JustificationRight_X + TextScreen_JustificationRight_Width, TextScreen_JustificationRight_Y + TextScreen_JustificationRight_Height, p_TextScreenLine_hl_fill);
				canvas.drawRect(TextScreen_JustificationRight_X, TextScreen_JustificationRight_Y, TextScreen_JustificationRight_X + TextScreen_JustificationRight_Width, TextScreen_JustificationRight_Y + TextScreen_JustificationRight_Height, p_TextScreenLine_hl);
				// The bars all end at DX*80 and start at 30, 50 and 60, forming a right-aligned
				// icon.
				canvas.drawLine(TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*30, TextScreen_JustificationBox_Y1, TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*80, TextScreen_JustificationBox_Y1, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*50, TextScreen_JustificationBox_Y2, TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*80, TextScreen_JustificationBox_Y2, p_TextScreenLine_hl);
				canvas.drawLine(TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*60, TextScreen_JustificationBox_Y3, TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*80, TextScreen_JustificationBox_Y3, p_TextScreenLine_hl);
  			} else {
  				canvas.drawRect(TextScreen_JustificationRight_X, TextScreen_JustificationRight_Y, TextScreen_JustificationRight_X + TextScreen_JustificationRight_Width, TextScreen_JustificationRight_Y + TextScreen_JustificationRight_Height, p_TextScreenLine2);
				canvas.drawLine(TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*30, TextScreen_JustificationBox_Y1, TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*80, TextScreen_JustificationBox_Y1, p_TextScreenLine2);
  				canvas.drawLine(TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*50, TextScreen_JustificationBox_Y2, TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*80, TextScreen_JustificationBox_Y2, p_TextScreenLine2);
				canvas.drawLine(TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*60, TextScreen_JustificationBox_Y3, TextScreen_JustificationRight_X + TextScreen_JustificationBox_DX*80, TextScreen_JustificationBox_Y3, p_TextScreenLine2);
			}
			// ScrollText starts as six null entries, so every entry must be assigned before this
			// screen is drawn. The edit highlight paint is used only while TextScreen_Edit is
			// true.
			for (i=0; i<6; i++) {
				if (TextScreen_Edit && (TextScreen_EditLine==i)) {
					canvas.drawText(ScrollText[i], TextScreen_LineData_X, TextScreen_LineData_Y + TextScreen_LineSize*i, p_TextScreenLineData_hl);
				} else {
					canvas.drawText(ScrollText[i], TextScreen_LineData_X, TextScreen_LineData_Y + TextScreen_LineSize*i, p_TextScreenLineData);
				}
			}
			// Fade out the scrolling edge area now
			
			// Create a solid rectangle to hide the text at the end.
			canvas.drawRect(TextScreen_LineData_FadeEnd, TextScreen_LineData_FadeTop, DISPLAY_Width, TextScreen_LineData_FadeBottom, p_bg);
			
			// Add the fade lines to gradually hide the rectangle with a transition edge.
			int alp;
			// Each column from FadeStart to FadeEnd gets a vertical line whose alpha rises
			// linearly from 0 to 255, so the background colour blends into the solid block drawn
			// above. For example, with FadeStart 100 and FadeEnd 200, column 150 gets (50/100)*255
			// = 127. If FadeEnd is below FadeStart the loop never runs and only the solid block
			// hides the text.
			for (int k=TextScreen_LineData_FadeStart; k<=TextScreen_LineData_FadeEnd; k++) {
				// When FadeEnd equals FadeStart this is 0/0 in float, which gives NaN, and casting
				// NaN to int yields 0. The clamps below keep the value within the 0..255 range
				// that setAlpha accepts.
				alp = (int)(((float)(k-TextScreen_LineData_FadeStart)/(float)(TextScreen_LineData_FadeEnd-TextScreen_LineData_FadeStart))*255);
				if (alp<0) {alp=0;}
				if (alp>255) {alp=255;}
				// This changes the shared p_TextScreenFadeLine paint. After a full pass its alpha
				// is left at the last value set, which is 255 at k = FadeEnd.
				p_TextScreenFadeLine.setAlpha(alp);
				canvas.drawLine(k, TextScreen_LineData_FadeTop, k, TextScreen_LineData_FadeBottom, p_TextScreenFadeLine);
			}
  			// Seven lines frame six text rows. Line i sits (i + 1.15) line sizes below
  			// DigiDisplay_Top, so the first is 1.15 and the last is 7.15.
  			for (i=0; i<7; i++) {
  				canvas.drawLine(TextScreen_HorizLine_X1, DigiDisplay_Top + TextScreen_LineSize*(i+1.15f), TextScreen_HorizLine_X2, DigiDisplay_Top + TextScreen_LineSize*(i+1.15f), p_TextScreenHorizLine);
  			}
  			
  			
  	}
	}
	
		
}
