package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener
{
	float PreviewText_TextSize;

	Paint p_ScreenList_Text_Channel_dis, p_ScreenList_Text_Channel;
	Paint p_ScreenList_Text2_dis, p_ScreenList_Text2;
	Paint p_ScreenList_Text_dis, p_ScreenList_Text;
	Paint p_ScreenList_Text2Small, p_ScreenList_Text2Small_dis;
	Paint p_ScreenList_Text_Tick;
	float ScreenList_TextSizeTick;
	float ScreenList_TextSize;
	float ScreenList_TextSize2;
	Paint p_ScreenList_bg, p_ScreenList_bg2, p_ScreenList_bg3;
	Paint p_ScreenList_tickbox, p_ScreenList_tickbox_dis;

	Paint p_MemScreenScrollText, p_MemScreenScroll_bg;
	Paint p_GridScreenText_hl, p_GridScreenLine_hl, p_GridScreenLine_hl_bf;

	Paint p_SizeScreenLine_hl_fill;
	float SizeScreen_TextSize;
	Paint p_SizeScreenText, p_SizeScreenLine_hl, p_SizeScreenLine_hl_bf, p_SizeScreenHorizLine;
	float SizeScreen_TextSizeLarge;
	float SizeScreen_TextSizeXLarge;
	Paint p_SizeScreenLine2;
	Paint p_SizeScreenLine_hl_bf_dis, p_SizeScreenLine2_bf;
	Paint p_AnimScreenLine2_bf;

	float AnimScreen_TextSize;
	Paint p_AnimScreenText, p_AnimScreenLine_hl, p_AnimScreenLine_hl_bf, p_AnimScreenHorizLine;
	float AnimScreen_TextSizeLarge;
	float AnimScreen_TextSizeXLarge;
	Paint p_AnimScreenTextLarge, p_AnimScreenTextXLarge, p_AnimScreenTextXLarge2, p_AnimScreenLine2;
	Paint p_AnimScreenLine_hl_fill;

	float GridScreen_TextSize;
	Paint p_GridScreenText2, p_GridScreenLine2, p_GridScreenText;
	float GridScreen_TextSizeLarge;
	Paint p_GridScreenTextLarge;
	float GridScreen_TextSizeXLarge;
	Paint p_GridScreenTextXLarge, p_GridScreenTextXLarge2, p_GridScreenHorizLine;
	Paint p_Info_hl;
	Paint p_GridScreenLine_hl_bf_dis;
	Paint p_GridScreenLine_hl_fill;
	Paint p_GridScreenLine_hl_fill_dis;
	Paint p_GridScreenLine2_bf;
	Paint p_ListSideBar, p_ListSideBar_bg;

	float MemScreen_TextSize;
	float MemScreen_ScrollLineTextSize;

	Paint p_MemScreenText, p_MemScreenText2,  p_MemScreenLine_dis;
	Paint p_MemScreenText_hl, p_MemScreenLine_ok, p_MemScreenHorizLine, p_MemScreenLine2;
	Paint p_MemScreenLine_hl, p_MemScreenLine_hl_fill, p_MemScreenLine2_bf, p_MemScreenLine_hl_bf;
	Paint p_MemScreenTextLarge, p_MemScreenTextXLarge, p_MemScreenTextXLarge2;

	Paint p_Mic_hl;

	float MultiScreen_TextSize;
	float MultiScreen_TextSizeLarge;
	float MultiScreen_TextSizeXLarge;

	Paint p_MultiScreenText_hl, p_MultiScreenLine_hl, p_MultiScreenLine_hl_fill, p_MultiScreenHorizLine;
	Paint p_MultiScreenText, p_MultiScreenText2, p_MultiScreenText3, p_MultiScreenText4;
	Paint p_MultiScreenTextLarge, p_MultiScreenTextXLarge, p_MultiScreenTextXLarge2;
	Paint p_MultiScreenLine_dis, p_MultiScreenLine_ok, p_MultiScreenLine2, p_MultiScreenLine3;
	
	int dpi;

	float OL_Options_TextSze;

	Paint p_OL_Text, p_OL_Text_dis, p_OL_Text_dis2, p_OL_Text_hl, p_OL_Background;
	Paint p_OL_Text_Arrow, p_OL_Text_Arrow_hl, p_OLLine;

	Paint p_ScrollText, p_ScrollText_Blur;


	/**
	 * Builds every Paint the screens draw with, reading colours, text sizes and dpi at the moment
	 * it runs. dpi, ScrollTextSize, the Scroll colour fields and all the *_TextSize fields must
	 * already hold their final values, because later changes to those fields are not picked up by
	 * Paint objects created here. Running it again replaces every Paint with a fresh object.
	 */
	private void init_paints()
	{
		p_ScrollText = new Paint();
		p_ScrollText.setColor(android.graphics.Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
		p_ScrollText.setTypeface(Typeface.MONOSPACE);
		// dpi / 160 is int division, so it is truncated before Math.ceil sees it, and the ceil has
		// no effect. For example, dpi 320 gives 2, dpi 240 gives 1 and dpi 120 gives 0. A stroke
		// width of 0 makes Android draw a one-pixel hairline.
		p_ScrollText.setStrokeWidth((float)Math.ceil(dpi / 160));
		p_ScrollText.setTextSize(ScrollTextSize);
		p_ScrollText.setStyle(Paint.Style.FILL_AND_STROKE);

		// This is the same glyph set-up as p_ScrollText, but STROKE draws only the glyph outlines
		// with no fill. Keep its colour, typeface, size and width in step with p_ScrollText so
		// that the two line up when drawn over each other.
		p_ScrollText_Blur = new Paint();
		p_ScrollText_Blur.setColor(android.graphics.Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
		p_ScrollText_Blur.setTypeface(Typeface.MONOSPACE);
		p_ScrollText_Blur.setStrokeWidth((float)Math.ceil(dpi / 160));
		p_ScrollText_Blur.setTextSize(ScrollTextSize);
		// STROKE is the only difference from p_ScrollText, which uses FILL_AND_STROKE.
		p_ScrollText_Blur.setStyle(Paint.Style.STROKE);

		p_scroll_bg = new Paint();
		p_scroll_bg.setColor(android.graphics.Color.rgb(0, 0, 0));
		p_scroll_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		// A single ColorMatrix is reused for two filters further down. It is reset before each use
		// so that the second rotation does not stack on the first.
		ColorMatrix linecolmat = new ColorMatrix();
		linecolmat.reset();
		// Axis 1 is green. This rotates colours 90 degrees about the green axis, which changes the
		// hue of whatever p_Info_hl draws.
		linecolmat.setRotate(1, 90);
		// ColorMatrixColorFilter copies the matrix values when it is constructed. Resetting and
		// reusing linecolmat later therefore leaves this filter, and p_Info_hl, unchanged.
		ColorMatrixColorFilter colmatfilterBL =
				new ColorMatrixColorFilter(linecolmat);
				
		p_Info_hl = new Paint();
		p_Info_hl.setColorFilter(colmatfilterBL);
		// Alpha 100 out of 255 draws at about 39% opacity.
		p_Info_hl.setAlpha(100);

		// The TextScreen paints take the AnimScreen text sizes, so changing AnimScreen_TextSize*
		// also resizes TextScreen text.
		p_TextScreenText = new Paint();
		p_TextScreenText.setColor(android.graphics.Color.rgb(200, 200, 200));
		p_TextScreenText.setTextSize(AnimScreen_TextSize);
		p_TextScreenText.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenText_hl = new Paint();
		p_TextScreenText_hl.setColor(android.graphics.Color.rgb(250, 220, 60));
		p_TextScreenText_hl.setTextSize(AnimScreen_TextSize);
		p_TextScreenText_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenLineData = new Paint();
		p_TextScreenLineData.setColor(android.graphics.Color.rgb(120, 120, 120));
		p_TextScreenLineData.setTextSize(AnimScreen_TextSize);
		p_TextScreenLineData.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenLineData_hl = new Paint();
		p_TextScreenLineData_hl.setColor(android.graphics.Color.rgb(180, 155, 70));
		p_TextScreenLineData_hl.setTextSize(AnimScreen_TextSize);
		p_TextScreenLineData_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenFadeLine = new Paint();
		p_TextScreenFadeLine.setColor(android.graphics.Color.rgb(0, 0, 0));
		// This is a fixed 1-pixel width and does not scale with dpi.
		p_TextScreenFadeLine.setStrokeWidth(1.0f);	
		p_TextScreenFadeLine.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenTextLarge = new Paint();
		p_TextScreenTextLarge.setColor(android.graphics.Color.rgb(200, 200, 200));
		p_TextScreenTextLarge.setTextSize(AnimScreen_TextSizeLarge);
		p_TextScreenTextLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenTextXLarge = new Paint();
		p_TextScreenTextXLarge.setColor(android.graphics.Color.rgb(200, 200, 200));
		p_TextScreenTextXLarge.setTextSize(AnimScreen_TextSizeXLarge);
		p_TextScreenTextXLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenTextXLarge2 = new Paint();
		p_TextScreenTextXLarge2.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_TextScreenTextXLarge2.setTextSize(AnimScreen_TextSizeXLarge);
		p_TextScreenTextXLarge2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenHorizLine = new Paint();
		p_TextScreenHorizLine.setColor(android.graphics.Color.rgb(170, 170, 170));
		// dpi / 240 is int division, so any dpi below 240 gives 0, which is a hairline. dpi 480
		// gives 2. All the HorizLine paints use this divisor.
		p_TextScreenHorizLine.setStrokeWidth((float)Math.ceil(dpi / 240));
		p_TextScreenHorizLine.setStyle(Paint.Style.STROKE);

		p_TextScreenLine_hl = new Paint();
		p_TextScreenLine_hl.setColor(android.graphics.Color.rgb(255, 255, 255));
		// dpi / 70 is truncated before the ceil. For example, dpi 160 gives 2, dpi 240 gives 3,
		// dpi 320 gives 4, dpi 480 gives 6, and any dpi below 70 gives 0. All the main line and
		// box paints use this divisor.
		p_TextScreenLine_hl.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_TextScreenLine_hl.setStyle(Paint.Style.STROKE);

		// The _bf variants use the same colour and width as the plain line paint, but with
		// FILL_AND_STROKE, so shapes drawn with them come out filled instead of outlined.
		p_TextScreenLine_hl_bf = new Paint();
		p_TextScreenLine_hl_bf.setColor(android.graphics.Color.rgb(255, 255, 255));
		p_TextScreenLine_hl_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_TextScreenLine_hl_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		// The _hl_fill variants are a darker shade of the screen's highlight colour and are drawn
		// as a filled area.
		p_TextScreenLine_hl_fill = new Paint();
		p_TextScreenLine_hl_fill.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_TextScreenLine_hl_fill.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_TextScreenLine_hl_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_TextScreenLine2 = new Paint();
		p_TextScreenLine2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_TextScreenLine2.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_TextScreenLine2.setStyle(Paint.Style.STROKE);

		p_TextScreenLine2_bf = new Paint();
		p_TextScreenLine2_bf.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_TextScreenLine2_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_TextScreenLine2_bf.setStyle(Paint.Style.FILL_AND_STROKE);


		// Each screen family uses its own hue: Size is blue, Anim is green, Grid is yellow-green,
		// Mem is magenta and Multi is amber. The _hl paints are the bright version, Text2 and
		// Line2 are neutral grey, and _dis is dark grey. When adding a paint to a family, follow
		// the same scheme.
		p_SizeScreenText = new Paint();
		p_SizeScreenText.setColor(android.graphics.Color.rgb(50, 140, 170));
		p_SizeScreenText.setTextSize(SizeScreen_TextSize);
		p_SizeScreenText.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenText2 = new Paint();
		p_SizeScreenText2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_SizeScreenText2.setTextSize(SizeScreen_TextSize);
		p_SizeScreenText2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenText_hl = new Paint();
		p_SizeScreenText_hl.setColor(android.graphics.Color.rgb(20, 180, 246));
		p_SizeScreenText_hl.setTextSize(SizeScreen_TextSize);
		p_SizeScreenText_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenTextLarge = new Paint();
		p_SizeScreenTextLarge.setColor(android.graphics.Color.rgb(50, 140, 170));
		p_SizeScreenTextLarge.setTextSize(SizeScreen_TextSizeLarge);
		p_SizeScreenTextLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenTextXLarge = new Paint();
		p_SizeScreenTextXLarge.setColor(android.graphics.Color.rgb(50, 140, 170));
		p_SizeScreenTextXLarge.setTextSize(SizeScreen_TextSizeXLarge);
		p_SizeScreenTextXLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		// The XLarge2 paints use near-black at the XLarge size, which gives a dark second layer at
		// the same size as the coloured XLarge text.
		p_SizeScreenTextXLarge2 = new Paint();
		p_SizeScreenTextXLarge2.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_SizeScreenTextXLarge2.setTextSize(SizeScreen_TextSizeXLarge);
		p_SizeScreenTextXLarge2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenHorizLine = new Paint();
		p_SizeScreenHorizLine.setColor(android.graphics.Color.rgb(40, 80, 140));
		p_SizeScreenHorizLine.setStrokeWidth((float)Math.ceil(dpi / 240));
		p_SizeScreenHorizLine.setStyle(Paint.Style.STROKE);

		p_SizeScreenLine_hl = new Paint();
		p_SizeScreenLine_hl.setColor(android.graphics.Color.rgb(20, 180, 246));
		p_SizeScreenLine_hl.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine_hl.setStyle(Paint.Style.STROKE);

		p_SizeScreenLine_hl_bf = new Paint();
		p_SizeScreenLine_hl_bf.setColor(android.graphics.Color.rgb(20, 180, 246));
		p_SizeScreenLine_hl_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine_hl_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		// The _dis paints keep the geometry of their enabled counterparts and swap only the colour
		// to dark grey. That way, switching between enabled and disabled does not shift the
		// layout.
		p_SizeScreenLine_hl_bf_dis = new Paint();
		p_SizeScreenLine_hl_bf_dis.setColor(android.graphics.Color.rgb(50, 50, 50));
		p_SizeScreenLine_hl_bf_dis.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine_hl_bf_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenLine_hl_fill = new Paint();
		p_SizeScreenLine_hl_fill.setColor(android.graphics.Color.rgb(5, 80, 120));
		p_SizeScreenLine_hl_fill.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine_hl_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenLine_hl_fill_dis = new Paint();
		p_SizeScreenLine_hl_fill_dis.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_SizeScreenLine_hl_fill_dis.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine_hl_fill_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_SizeScreenLine2 = new Paint();
		p_SizeScreenLine2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_SizeScreenLine2.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine2.setStyle(Paint.Style.STROKE);

		p_SizeScreenLine2_bf = new Paint();
		p_SizeScreenLine2_bf.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_SizeScreenLine2_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_SizeScreenLine2_bf.setStyle(Paint.Style.FILL_AND_STROKE);


		p_AnimScreenText = new Paint();
		p_AnimScreenText.setColor(android.graphics.Color.rgb(50, 170, 140));
		p_AnimScreenText.setTextSize(AnimScreen_TextSize);
		p_AnimScreenText.setStyle(Paint.Style.FILL_AND_STROKE);

		p_AnimScreenTextLarge = new Paint();
		p_AnimScreenTextLarge.setColor(android.graphics.Color.rgb(50, 170, 140));
		p_AnimScreenTextLarge.setTextSize(AnimScreen_TextSizeLarge);
		p_AnimScreenTextLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_AnimScreenTextXLarge = new Paint();
		p_AnimScreenTextXLarge.setColor(android.graphics.Color.rgb(50, 170, 140));
		p_AnimScreenTextXLarge.setTextSize(AnimScreen_TextSizeXLarge);
		p_AnimScreenTextXLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_AnimScreenTextXLarge2 = new Paint();
		p_AnimScreenTextXLarge2.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_AnimScreenTextXLarge2.setTextSize(AnimScreen_TextSizeXLarge);
		p_AnimScreenTextXLarge2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_AnimScreenHorizLine = new Paint();
		p_AnimScreenHorizLine.setColor(android.graphics.Color.rgb(40, 140, 80));
		p_AnimScreenHorizLine.setStrokeWidth((float)Math.ceil(dpi / 240));
		p_AnimScreenHorizLine.setStyle(Paint.Style.STROKE);

		p_AnimScreenLine_hl = new Paint();
		p_AnimScreenLine_hl.setColor(android.graphics.Color.rgb(20, 246, 180));
		p_AnimScreenLine_hl.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_AnimScreenLine_hl.setStyle(Paint.Style.STROKE);

		p_AnimScreenLine_hl_bf = new Paint();
		p_AnimScreenLine_hl_bf.setColor(android.graphics.Color.rgb(20, 246, 180));
		p_AnimScreenLine_hl_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_AnimScreenLine_hl_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		p_AnimScreenLine_hl_fill = new Paint();
		p_AnimScreenLine_hl_fill.setColor(android.graphics.Color.rgb(5, 120, 80));
		p_AnimScreenLine_hl_fill.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_AnimScreenLine_hl_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_AnimScreenLine2 = new Paint();
		p_AnimScreenLine2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_AnimScreenLine2.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_AnimScreenLine2.setStyle(Paint.Style.STROKE);

		p_AnimScreenLine2_bf = new Paint();
		p_AnimScreenLine2_bf.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_AnimScreenLine2_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_AnimScreenLine2_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenText = new Paint();
		p_GridScreenText.setColor(android.graphics.Color.rgb(140, 150, 50));
		p_GridScreenText.setTextSize(GridScreen_TextSize);
		p_GridScreenText.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenText2 = new Paint();
		p_GridScreenText2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_GridScreenText2.setTextSize(GridScreen_TextSize);
		p_GridScreenText2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenText_hl = new Paint();
		p_GridScreenText_hl.setColor(android.graphics.Color.rgb(200, 220, 46));
		p_GridScreenText_hl.setTextSize(GridScreen_TextSize);
		p_GridScreenText_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenTextLarge = new Paint();
		p_GridScreenTextLarge.setColor(android.graphics.Color.rgb(140, 150, 50));
		p_GridScreenTextLarge.setTextSize(GridScreen_TextSizeLarge);
		p_GridScreenTextLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenTextXLarge = new Paint();
		p_GridScreenTextXLarge.setColor(android.graphics.Color.rgb(140, 150, 50));
		p_GridScreenTextXLarge.setTextSize(GridScreen_TextSizeXLarge);
		p_GridScreenTextXLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenTextXLarge2 = new Paint();
		p_GridScreenTextXLarge2.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_GridScreenTextXLarge2.setTextSize(GridScreen_TextSizeXLarge);
		p_GridScreenTextXLarge2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenHorizLine = new Paint();
		p_GridScreenHorizLine.setColor(android.graphics.Color.rgb(120, 130, 40));
		p_GridScreenHorizLine.setStrokeWidth((float)Math.ceil(dpi / 240));
		p_GridScreenHorizLine.setStyle(Paint.Style.STROKE);

		p_GridScreenLine_hl = new Paint();
		p_GridScreenLine_hl.setColor(android.graphics.Color.rgb(200, 220, 46));
		p_GridScreenLine_hl.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine_hl.setStyle(Paint.Style.STROKE);

		p_GridScreenLine_hl_bf = new Paint();
		p_GridScreenLine_hl_bf.setColor(android.graphics.Color.rgb(200, 220, 46));
		p_GridScreenLine_hl_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine_hl_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenLine_hl_bf_dis = new Paint();
		p_GridScreenLine_hl_bf_dis.setColor(android.graphics.Color.rgb(50, 50, 50));
		p_GridScreenLine_hl_bf_dis.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine_hl_bf_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenLine_hl_fill = new Paint();
		p_GridScreenLine_hl_fill.setColor(android.graphics.Color.rgb(120, 130, 20));
		p_GridScreenLine_hl_fill.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine_hl_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenLine_hl_fill_dis = new Paint();
		p_GridScreenLine_hl_fill_dis.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_GridScreenLine_hl_fill_dis.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine_hl_fill_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_GridScreenLine2 = new Paint();
		p_GridScreenLine2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_GridScreenLine2.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine2.setStyle(Paint.Style.STROKE);

		p_GridScreenLine2_bf = new Paint();
		p_GridScreenLine2_bf.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_GridScreenLine2_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_GridScreenLine2_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenText = new Paint();
		p_MemScreenText.setColor(android.graphics.Color.rgb(170, 50, 110));
		p_MemScreenText.setTextSize(MemScreen_TextSize);
		p_MemScreenText.setStyle(Paint.Style.FILL_AND_STROKE);

		// This shares the Mem text colour but uses the separate scroll-line size.
		p_MemScreenScrollText = new Paint();
		p_MemScreenScrollText.setColor(android.graphics.Color.rgb(170, 50, 110));
		p_MemScreenScrollText.setTextSize(MemScreen_ScrollLineTextSize);
		p_MemScreenScrollText.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenScroll_bg = new Paint();
		p_MemScreenScroll_bg.setColor(android.graphics.Color.rgb(0, 0, 0));
		p_MemScreenScroll_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenText2 = new Paint();
		p_MemScreenText2.setColor(android.graphics.Color.rgb(150, 150, 150));
		p_MemScreenText2.setTextSize(MemScreen_TextSize);
		p_MemScreenText2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenText_hl = new Paint();
		p_MemScreenText_hl.setColor(android.graphics.Color.rgb(246, 20, 140));
		p_MemScreenText_hl.setTextSize(MemScreen_TextSize);
		p_MemScreenText_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		// The Mem Large and XLarge paints read AnimScreen text sizes rather than MemScreen ones.
		// Only MemScreen_TextSize and MemScreen_ScrollLineTextSize affect Mem text.
		p_MemScreenTextLarge = new Paint();
		p_MemScreenTextLarge.setColor(android.graphics.Color.rgb(170, 50, 110));
		p_MemScreenTextLarge.setTextSize(AnimScreen_TextSizeLarge);
		p_MemScreenTextLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenTextXLarge = new Paint();
		p_MemScreenTextXLarge.setColor(android.graphics.Color.rgb(170, 50, 110));
		p_MemScreenTextXLarge.setTextSize(AnimScreen_TextSizeXLarge);
		p_MemScreenTextXLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenTextXLarge2 = new Paint();
		p_MemScreenTextXLarge2.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_MemScreenTextXLarge2.setTextSize(AnimScreen_TextSizeXLarge);
		p_MemScreenTextXLarge2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenHorizLine = new Paint();
		p_MemScreenHorizLine.setColor(android.graphics.Color.rgb(140, 40, 60));
		p_MemScreenHorizLine.setStrokeWidth((float)Math.ceil(dpi / 240));
		p_MemScreenHorizLine.setStyle(Paint.Style.STROKE);

		p_MemScreenLine_hl = new Paint();
		p_MemScreenLine_hl.setColor(android.graphics.Color.rgb(246, 20, 140));
		p_MemScreenLine_hl.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine_hl.setStyle(Paint.Style.STROKE);

		p_MemScreenLine_dis = new Paint();
		p_MemScreenLine_dis.setColor(android.graphics.Color.rgb(50, 50, 50));
		p_MemScreenLine_dis.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine_dis.setStyle(Paint.Style.STROKE);

		p_MemScreenLine_ok = new Paint();
		p_MemScreenLine_ok.setColor(android.graphics.Color.rgb(130, 40, 90));
		p_MemScreenLine_ok.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine_ok.setStyle(Paint.Style.STROKE);

		p_MemScreenLine_hl_bf = new Paint();
		p_MemScreenLine_hl_bf.setColor(android.graphics.Color.rgb(246, 20, 140));
		p_MemScreenLine_hl_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine_hl_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenLine_hl_fill = new Paint();
		p_MemScreenLine_hl_fill.setColor(android.graphics.Color.rgb(120, 5, 60));
		p_MemScreenLine_hl_fill.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine_hl_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MemScreenLine2 = new Paint();
		p_MemScreenLine2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_MemScreenLine2.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine2.setStyle(Paint.Style.STROKE);

		p_MemScreenLine2_bf = new Paint();
		p_MemScreenLine2_bf.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_MemScreenLine2_bf.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MemScreenLine2_bf.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenText = new Paint();
		p_MultiScreenText.setColor(android.graphics.Color.rgb(170, 140, 50));
		p_MultiScreenText.setTextSize(MultiScreen_TextSize);
		p_MultiScreenText.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenTextLarge = new Paint();
		p_MultiScreenTextLarge.setColor(android.graphics.Color.rgb(170, 140, 50));
		p_MultiScreenTextLarge.setTextSize(MultiScreen_TextSizeLarge);
		p_MultiScreenTextLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenTextXLarge = new Paint();
		p_MultiScreenTextXLarge.setColor(android.graphics.Color.rgb(170, 140, 50));
		p_MultiScreenTextXLarge.setTextSize(MultiScreen_TextSizeXLarge);
		p_MultiScreenTextXLarge.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenTextXLarge2 = new Paint();
		p_MultiScreenTextXLarge2.setColor(android.graphics.Color.rgb(30, 30, 30));
		p_MultiScreenTextXLarge2.setTextSize(MultiScreen_TextSizeXLarge);
		p_MultiScreenTextXLarge2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenText2 = new Paint();
		p_MultiScreenText2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_MultiScreenText2.setTextSize(MultiScreen_TextSize);
		p_MultiScreenText2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenText3 = new Paint();
		p_MultiScreenText3.setColor(android.graphics.Color.rgb(150, 150, 150));
		p_MultiScreenText3.setTextSize(MultiScreen_TextSize);
		p_MultiScreenText3.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenText4 = new Paint();
		p_MultiScreenText4.setColor(android.graphics.Color.rgb(40, 40, 40));
		p_MultiScreenText4.setTextSize(MultiScreen_TextSize);
		p_MultiScreenText4.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenText_hl = new Paint();
		p_MultiScreenText_hl.setColor(android.graphics.Color.rgb(246, 180, 20));
		p_MultiScreenText_hl.setTextSize(MultiScreen_TextSize);
		p_MultiScreenText_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenLine_hl = new Paint();
		p_MultiScreenLine_hl.setColor(android.graphics.Color.rgb(246, 180, 20));
		p_MultiScreenLine_hl.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MultiScreenLine_hl.setStyle(Paint.Style.STROKE);

		p_MultiScreenLine_hl_fill = new Paint();
		p_MultiScreenLine_hl_fill.setColor(android.graphics.Color.rgb(120, 80, 5));
		p_MultiScreenLine_hl_fill.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MultiScreenLine_hl_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_MultiScreenLine_dis = new Paint();
		p_MultiScreenLine_dis.setColor(android.graphics.Color.rgb(50, 50, 50));
		p_MultiScreenLine_dis.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MultiScreenLine_dis.setStyle(Paint.Style.STROKE);

		p_MultiScreenLine_ok = new Paint();
		p_MultiScreenLine_ok.setColor(android.graphics.Color.rgb(150, 100, 30));
		p_MultiScreenLine_ok.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MultiScreenLine_ok.setStyle(Paint.Style.STROKE);

		p_MultiScreenLine2 = new Paint();
		p_MultiScreenLine2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_MultiScreenLine2.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MultiScreenLine2.setStyle(Paint.Style.STROKE);

		p_MultiScreenLine3 = new Paint();
		p_MultiScreenLine3.setColor(android.graphics.Color.rgb(150, 150, 150));
		p_MultiScreenLine3.setStrokeWidth((float)Math.ceil(dpi / 70));
		p_MultiScreenLine3.setStyle(Paint.Style.STROKE);

		p_MultiScreenHorizLine = new Paint();
		p_MultiScreenHorizLine.setColor(android.graphics.Color.rgb(150, 80, 10));
		p_MultiScreenHorizLine.setStrokeWidth((float)Math.ceil(dpi / 240));
		p_MultiScreenHorizLine.setStyle(Paint.Style.STROKE);

		p_bg = new Paint();
		p_bg.setColor(android.graphics.Color.rgb(0, 0, 0));
		p_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		p_preview_bg = new Paint();
		p_preview_bg.setColor(android.graphics.Color.rgb(80, 80, 80));
		p_preview_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		p_preview_text = new Paint();
		p_preview_text.setColor(android.graphics.Color.rgb(156, 130, 70));
		p_preview_text.setTextSize(PreviewText_TextSize);
		p_preview_text.setStyle(Paint.Style.FILL_AND_STROKE);

		// Fixed pixel widths here and in the next few paints do not scale with dpi.
		p_bg_line = new Paint();
		p_bg_line.setColor(android.graphics.Color.rgb(40, 40, 40));
		p_bg_line.setStrokeWidth(2);
		p_bg_line.setStyle(Paint.Style.FILL_AND_STROKE);

		p_bg_line1 = new Paint();
		p_bg_line1.setColor(android.graphics.Color.rgb(0, 0, 0));
		p_bg_line1.setStrokeWidth(1);
		p_bg_line1.setStyle(Paint.Style.STROKE);

		// The widths go 3, 5, 7 while the alpha falls 170, 100, 60. Drawing the three over each
		// other makes a black edge that fades outward.
		p_bg_line3 = new Paint();
		p_bg_line3.setColor(android.graphics.Color.argb(170, 0, 0, 0));
		p_bg_line3.setStrokeWidth(3);
		p_bg_line3.setStyle(Paint.Style.STROKE);

		p_bg_line5 = new Paint();
		p_bg_line5.setColor(android.graphics.Color.argb(100, 0, 0, 0));
		p_bg_line5.setStrokeWidth(5);
		p_bg_line5.setStyle(Paint.Style.STROKE);

		p_bg_line7 = new Paint();
		p_bg_line7.setColor(android.graphics.Color.argb(60, 0, 0, 0));
		p_bg_line7.setStrokeWidth(7);
		p_bg_line7.setStyle(Paint.Style.STROKE);

		p_ScreenList_tickbox = new Paint();
		p_ScreenList_tickbox.setColor(android.graphics.Color.rgb(150, 150, 150));
		p_ScreenList_tickbox.setStrokeWidth(2);
		p_ScreenList_tickbox.setStyle(Paint.Style.STROKE);

		p_ScreenList_tickbox_dis = new Paint();
		p_ScreenList_tickbox_dis.setColor(android.graphics.Color.rgb(120, 120, 120));
		p_ScreenList_tickbox_dis.setStrokeWidth(2);
		p_ScreenList_tickbox_dis.setStyle(Paint.Style.STROKE);

		p_ScreenList_Text_Tick = new Paint();
		p_ScreenList_Text_Tick.setColor(android.graphics.Color.rgb(240, 240, 240));
		p_ScreenList_Text_Tick.setTextSize(ScreenList_TextSizeTick);
		// STROKE draws only the outline of the tick glyph.
		p_ScreenList_Text_Tick.setStyle(Paint.Style.STROKE);

		p_ScreenList_bg = new Paint();
		p_ScreenList_bg.setColor(android.graphics.Color.rgb(70, 70, 70));
		p_ScreenList_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_bg2 = new Paint();
		p_ScreenList_bg2.setColor(android.graphics.Color.rgb(90, 90, 90));
		p_ScreenList_bg2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_bg3 = new Paint();
		p_ScreenList_bg3.setColor(android.graphics.Color.rgb(80, 80, 80));
		p_ScreenList_bg3.setStyle(Paint.Style.FILL_AND_STROKE);

		// The Text2 and Text2Small paints share a colour and differ only in size:
		// ScreenList_TextSize versus ScreenList_TextSize2.
		p_ScreenList_Text = new Paint();
		p_ScreenList_Text.setColor(android.graphics.Color.rgb(226, 226, 39));
		p_ScreenList_Text.setTextSize(ScreenList_TextSize);
		p_ScreenList_Text.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text2 = new Paint();
		p_ScreenList_Text2.setColor(android.graphics.Color.rgb(78, 170, 93));
		p_ScreenList_Text2.setTextSize(ScreenList_TextSize);
		p_ScreenList_Text2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text2Small = new Paint();
		p_ScreenList_Text2Small.setColor(android.graphics.Color.rgb(78, 170, 93));
		p_ScreenList_Text2Small.setTextSize(ScreenList_TextSize2);
		p_ScreenList_Text2Small.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text_dis = new Paint();
		p_ScreenList_Text_dis.setColor(android.graphics.Color.rgb(120, 120, 120));
		p_ScreenList_Text_dis.setTextSize(ScreenList_TextSize);
		p_ScreenList_Text_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text2_dis = new Paint();
		p_ScreenList_Text2_dis.setColor(android.graphics.Color.rgb(120, 120, 120));
		p_ScreenList_Text2_dis.setTextSize(ScreenList_TextSize);
		p_ScreenList_Text2_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text2Small_dis = new Paint();
		p_ScreenList_Text2Small_dis.setColor(android.graphics.Color.rgb(120, 120, 120));
		p_ScreenList_Text2Small_dis.setTextSize(ScreenList_TextSize2);
		p_ScreenList_Text2Small_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text_Channel = new Paint();
		p_ScreenList_Text_Channel.setColor(android.graphics.Color.rgb(226, 226, 39));
		p_ScreenList_Text_Channel.setTextSize(ScreenList_TextSize);
		p_ScreenList_Text_Channel.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ScreenList_Text_Channel_dis = new Paint();
		// This has the same RGB as p_ScreenList_Text_Channel, but alpha 50 out of 255 (about 20%)
		// makes it mostly transparent.
		p_ScreenList_Text_Channel_dis.setColor(android.graphics.Color.argb(50, 226, 226, 39));
		p_ScreenList_Text_Channel_dis.setTextSize(ScreenList_TextSize);
		p_ScreenList_Text_Channel_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_ListSideBar = new Paint();
		p_ListSideBar.setColor(android.graphics.Color.rgb(40, 140, 180));
		p_ListSideBar.setStyle(Paint.Style.FILL_AND_STROKE);	

		p_ListSideBar_bg = new Paint();
		p_ListSideBar_bg.setColor(android.graphics.Color.rgb(50, 60, 80));
		p_ListSideBar_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		// Progress text is sized by MultiScreen_TextSize, so it scales with the Multi screen.
		p_progress_textr = new Paint();
		p_progress_textr.setColor(android.graphics.Color.rgb(170, 90, 50));
		p_progress_textr.setTextSize(MultiScreen_TextSize);
		p_progress_textr.setStyle(Paint.Style.FILL_AND_STROKE);

		p_progress1_fill = new Paint();
		p_progress1_fill.setColor(android.graphics.Color.rgb(255, 150, 22));
		p_progress1_fill.setStrokeWidth(1);
		p_progress1_fill.setStyle(Paint.Style.FILL_AND_STROKE);

		p_progress1_fill2 = new Paint();
		p_progress1_fill2.setColor(android.graphics.Color.rgb(0, 0, 0));
		p_progress1_fill2.setStrokeWidth(1);
		p_progress1_fill2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_progress1_fillr = new Paint();
		p_progress1_fillr.setColor(android.graphics.Color.rgb(230, 50, 22));
		p_progress1_fillr.setStrokeWidth(1);
		p_progress1_fillr.setStyle(Paint.Style.FILL_AND_STROKE);

		p_progress_bg = new Paint();
		p_progress_bg.setColor(android.graphics.Color.rgb(20, 20, 20));
		p_progress_bg.setStyle(Paint.Style.FILL_AND_STROKE);

		// This currently has the same colour as p_progress_bg and no alpha of its own.
		p_progress_alpha = new Paint();
		p_progress_alpha.setColor(android.graphics.Color.rgb(20, 20, 20));
		p_progress_alpha.setStyle(Paint.Style.FILL_AND_STROKE);

		// Reset clears the earlier green-axis rotation before the new one is set.
		linecolmat.reset();
		// Axis 0 is red. This gives p_Mic_hl a 90-degree hue rotation about red, with full
		// opacity, unlike p_Info_hl.
		linecolmat.setRotate(0, 90);
		// This builds a new filter object, so p_Info_hl keeps the one created earlier.
		colmatfilterBL =
				new ColorMatrixColorFilter(linecolmat);
		p_Mic_hl = new Paint();
		p_Mic_hl.setColorFilter(colmatfilterBL);

		p_OL_Text = new Paint();
		p_OL_Text.setColor(android.graphics.Color.argb(255, 222, 222, 222));
		p_OL_Text.setTextSize(OL_Options_TextSze);
		p_OL_Text.setStyle(Paint.Style.FILL_AND_STROKE);

		p_OL_Text_dis = new Paint();
		// Disabled option text is drawn partly transparent with alpha 105 out of 255. dis2 is a
		// slightly darker grey than dis.
		p_OL_Text_dis.setColor(android.graphics.Color.argb(105, 150, 150, 150));
		p_OL_Text_dis.setTextSize(OL_Options_TextSze);
		p_OL_Text_dis.setStyle(Paint.Style.FILL_AND_STROKE);

		p_OL_Text_dis2 = new Paint();
		p_OL_Text_dis2.setColor(android.graphics.Color.argb(105, 120, 120, 120));
		p_OL_Text_dis2.setTextSize(OL_Options_TextSze);
		p_OL_Text_dis2.setStyle(Paint.Style.FILL_AND_STROKE);

		p_OL_Text_hl = new Paint();
		p_OL_Text_hl.setColor(android.graphics.Color.argb(255, 55, 250, 210));
		p_OL_Text_hl.setTextSize(OL_Options_TextSze);
		p_OL_Text_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_OL_Background = new Paint();
		// Alpha 235 leaves the option-list background slightly see-through.
		p_OL_Background.setColor(android.graphics.Color.argb(235, 100, 192, 155));
		p_OL_Background.setStyle(Paint.Style.FILL_AND_STROKE);

		p_OL_Text_Arrow = new Paint();
		p_OL_Text_Arrow.setColor(android.graphics.Color.argb(255, 222, 222, 222));
		// Arrow glyphs are three quarters of the option text size. For example, 40 gives 30.
		p_OL_Text_Arrow.setTextSize(OL_Options_TextSze*0.75f);
		p_OL_Text_Arrow.setStyle(Paint.Style.FILL_AND_STROKE);

		// This must stay in step with p_OL_Text_hl, which uses the same highlight colour, so that
		// a highlighted row's text and arrow match.
		p_OL_Text_Arrow_hl = new Paint();
		p_OL_Text_Arrow_hl.setColor(android.graphics.Color.argb(255, 55, 250, 210));
		p_OL_Text_Arrow_hl.setTextSize(OL_Options_TextSze*0.75f);
		p_OL_Text_Arrow_hl.setStyle(Paint.Style.FILL_AND_STROKE);

		p_OLLine = new Paint();
		p_OLLine.setColor(android.graphics.Color.argb(200, 150, 90, 110));
		p_OLLine.setStrokeWidth(1);
		p_OLLine.setStyle(Paint.Style.STROKE);
	}
}
