package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener{

	//Buttons on data screen
	
	//Settings button
	float Button_Settings_Left;
	float Button_Settings_Top;
	float Button_Settings_Width;
	float Button_Settings_Height;
	
	//Info button
	float Button_Info_Left;
	float Button_Info_Top;
	float Button_Info_Width;
	float Button_Info_Height;
	
	//Start button
	float Button_Start_Left;
	float Button_Start_Top;
	float Button_Start_Width;
	float Button_Start_Height;
	
	//Text button
	float Button_Text_Left;
	float Button_Text_Top;
	float Button_Text_Width;
	float Button_Text_Height;
	
	//Size button
	float Button_Size_Left;
	float Button_Size_Top;
	float Button_Size_Width;
	float Button_Size_Height;
	
	//Animation button
	float Button_Anim_Left;
	float Button_Anim_Top;
	float Button_Anim_Width;
	float Button_Anim_Height;
	
	//LED button
	float Button_LED_Left;
	float Button_LED_Top;
	float Button_LED_Width;
	float Button_LED_Height;
	
	//Multiscreen button
	float Button_MultiScreen_Left;
	float Button_MultiScreen_Top;
	float Button_MultiScreen_Width;
	float Button_MultiScreen_Height;
	
	//Memory button
	float Button_Mem_Left;
	float Button_Mem_Top;
	float Button_Mem_Width;
	float Button_Mem_Height;
	
	//DigiDisplay
	float DigiDisplay_Left;
	float DigiDisplay_Top;
	float DigiDisplay_Width;
	float DigiDisplay_Height;
	
	//Preview Display
	float PreviewText_X;
	
    //Animation Screen
	float AnimScreen_LineSize;
	float AnimScreen_TextSize;
	float AnimScreen_TextSizeLarge;
	float AnimScreen_TextSizeXLarge;
	float AnimScreen_HorizLine_X1;
	float AnimScreen_HorizLine_X2;
	float AnimScreen_ScrollingText_X;
	float AnimScreen_ScrollingText_Y;
	float AnimScreen_DirectionText_X;
	float AnimScreen_DirectionText_Y;
	float AnimScreen_SpeedText_X;
	float AnimScreen_SpeedText_Y;
	
	float AnimScreen_LeftButton_X;
	float AnimScreen_LeftButton_Width;
	float AnimScreen_LeftButton_Y;
	float AnimScreen_LeftButton_Height;	
	float AnimScreen_RightButton_X;
	float AnimScreen_RightButton_Width;
	float AnimScreen_RightButton_Y;
	float AnimScreen_RightButton_Height;	
	float AnimScreen_UpButton_X;
	float AnimScreen_UpButton_Width;
	float AnimScreen_UpButton_Y;
	float AnimScreen_UpButton_Height;
	
	float AnimScreen_DownButton_X;
	float AnimScreen_DownButton_Width;
	float AnimScreen_DownButton_Y;
	float AnimScreen_DownButton_Height;
	
	float AnimScreen_StaticButton_X;
	float AnimScreen_StaticButton_Width;
	float AnimScreen_StaticButton_Y;
	float AnimScreen_StaticButton_Height;
	
	float AnimScreen_Arrow_DX1;
	float AnimScreen_Arrow_DX2;
	float AnimScreen_Arrow_DX3;
	float AnimScreen_Arrow_DY1;
	float AnimScreen_Arrow_DY2;
	float AnimScreen_Arrow_DY3;
	
	float AnimScreen_LandscapeButton_X;
	float AnimScreen_LandscapeButton_Width;
	float AnimScreen_LandscapeButton_Y;
	float AnimScreen_LandscapeButton_Height;	
	float AnimScreen_PortraitButton_X;
	float AnimScreen_PortraitButton_Width;
	float AnimScreen_PortraitButton_Y;
	float AnimScreen_PortraitButton_Height;	
	float AnimScreen_MirrorButton_X;
	float AnimScreen_MirrorButton_Width;
	float AnimScreen_MirrorButton_Y;
	float AnimScreen_MirrorButton_Height;	
	
	float AnimScreen_OrientationText_X;
	float AnimScreen_OrientationText_Y;
	float AnimScreen_WrapButton_X;
	float AnimScreen_WrapButton_Width;
	float AnimScreen_WrapButton_Y;
	float AnimScreen_WrapButton_Height;
	
	float AnimScreen_SpeedBar_Top;	//This is center line
	float AnimScreen_SpeedBar_Left;
	float AnimScreen_SpeedBar_Width;	//This is center line
	float AnimScreen_SpeedBar_Height;
	float AnimScreen_SpeedBar_Rabbit_Left;
	float AnimScreen_SpeedBar_Tortoise_Left;
	float AnimScreen_SpeedBar_Image_Width;
	float AnimScreen_SpeedBar_Image_Height;
	float AnimScreen_SpeedBar_Image_Top;

	//LED grid screen
	float GridScreen_LineSize;
	float GridScreen_HorizLine_X1;
	float GridScreen_HorizLine_X2;
	float GridScreen_LEDGridText_X;
	float GridScreen_LEDGridText_Y;
	float GridScreen_OnButton_Height;
	float GridScreen_OffButton_X;
	float GridScreen_OffButton_Y;
	float GridScreen_OffButton_Width;
	float GridScreen_OffButton_Height;
	float GridScreen_Bar_Delta;

	
    /**
     * Works out every screen position once, from DISPLAY_Width and DISPLAY_Height. Those two
     * fields must hold the real screen size before this runs. If either is zero, the preview sizes
     * divide by zero and come out as Infinity or NaN. Nothing here reads touch or drawing state,
     * so running it again after a size change just overwrites every field.
     */
    private void init_graphics() {
		//Figure out draw coords
    	float leeway_vert = DISPLAY_Height/1600f;
    	float leeway_horiz = DISPLAY_Width/960f;
    	
    	// The smaller factor wins, so the canvas fits whole and keeps its 960:1600 ratio. For
    	// example, 1080 x 1920 gives 1.2 vertically and 1.125 horizontally. That case is width
    	// limited: the canvas is 1080 x 1800 with a top margin of 60. A 1200 x 1600 screen gives
    	// 1.0 and 1.25, so it is height limited: the canvas is 960 x 1600 with a left margin of
    	// 120.
    	if(leeway_vert<leeway_horiz)
    	{
    		//Vert limited
    		LEVEL_Top = 0f;
    		LEVEL_Height = DISPLAY_Height;
    	
        	LEVEL_Width = (DISPLAY_Height/1600f)*960f;
        	// The spare width is split equally on both sides to centre the canvas.
        	LEVEL_Left = (DISPLAY_Width-LEVEL_Width)*0.5f;
    	}
    	else
    	{
    		LEVEL_Left =0;
    		LEVEL_Width = DISPLAY_Width;
    		
    		LEVEL_Height = (DISPLAY_Width/960f)*1600f;
    		// The spare height is split equally above and below.
    		LEVEL_Top = (DISPLAY_Height-LEVEL_Height)*0.5f;
    	}

		// All LEVEL fractions are reference pixels divided by the canvas size. On the 960 x 1600
		// canvas, this gives a box 700 wide and 312 tall at 130, 178. The int casts truncate, so
		// boxes can land up to a pixel short.
		PreviewDisplay_Width = (int) (LEVEL_Width * 0.7291667f);
		PreviewDisplay_Height =( int) (LEVEL_Height * 0.19500f);
		PreviewDisplay_Left = (int) (LEVEL_Left + LEVEL_Width *0.13541667f);
		PreviewDisplay_Top = (int)( LEVEL_Top + LEVEL_Height *0.11125f);

		// The outer frame is a little larger than the preview box and starts a little above and
		// left of it, so it surrounds the preview.
		PreviewDisplayOuter_Width = (int) (LEVEL_Width * 0.7500f);
		PreviewDisplayOuter_Height =( int) (LEVEL_Height * 0.20625f);
		PreviewDisplayOuter_Left = (int) (LEVEL_Left + LEVEL_Width *0.125f);
		PreviewDisplayOuter_Top = (int)( LEVEL_Top + LEVEL_Height *0.105f);
		
		// This box holds every settings sub screen below. All their coordinates are derived from
		// it, so moving or resizing it moves them all. On the reference canvas it is 780 x 762 at
		// 90, 528.
		DigiDisplay_Width = (int) (LEVEL_Width * 0.8125f);
		DigiDisplay_Height =( int) (LEVEL_Height * 0.47625f);
		DigiDisplay_Left = (int) (LEVEL_Left + LEVEL_Width *0.0937500f);
		DigiDisplay_Top = (int)( LEVEL_Top + LEVEL_Height *0.33f);
		
		ProgressCover_Left= PreviewDisplay_Left +  PreviewDisplay_Width *0.1f;
		ProgressCover_Width= PreviewDisplay_Width -  PreviewDisplay_Width *0.2f;
		// The height follows the width in a 756:96 ratio, so the progress cover keeps its
		// proportions at any size.
		ProgressCover_Height= ProgressCover_Width/756f*96f;
		ProgressCover_Top= PreviewDisplay_Top +  PreviewDisplay_Height *0.4f;
		
		// These are offsets within the progress cover, as fractions of its own height and width.
		// They are not screen positions, so callers must add ProgressCover_Left and
		// ProgressCover_Top.
		progressCover1_topdraw = 0.22916667f*ProgressCover_Height;
		progressCover1_bottomdraw =0.77083333f*ProgressCover_Height;
		progressCover1_leftdraw =0.032986112f*ProgressCover_Width;
		progressCover1_rightdraw =0.970486100f*ProgressCover_Width;
		progressCover1_start =0.038194444f*ProgressCover_Width;
		progressCover1_end =0.963541700f*ProgressCover_Width;

		//Preview
		//Portrait
		PreviewPortrait_Height=PreviewDisplay_Height;
		// The portrait preview is a scaled copy of the whole device screen. It has the preview
		// height and the device aspect ratio. It is centred on the full display width, not on the
		// canvas.
		PreviewPortrait_Width = PreviewPortrait_Height/(float)DISPLAY_Height*(float)DISPLAY_Width;
		PreviewPortrait_Left = ((float)DISPLAY_Width-PreviewPortrait_Width)*0.5f;
		PreviewPortrait_Top = PreviewDisplay_Top;
		PreviewPortrait_Scale = PreviewPortrait_Height/(float)DISPLAY_Height;
		
		//Landscape
		PreviewLandscape_Height=PreviewDisplay_Height;
		// The landscape preview swaps the device axes, so its width is the preview height times
		// DISPLAY_Height over DISPLAY_Width.
		PreviewLandscape_Width = PreviewLandscape_Height/(float)DISPLAY_Width*(float)DISPLAY_Height;
		PreviewLandscape_Left =((float)DISPLAY_Width-PreviewLandscape_Width)*0.5f;
		PreviewLandscape_Top = PreviewDisplay_Top;
		// This works out to PreviewDisplay_Height / DISPLAY_Width. It is the factor that maps
		// device pixels into the rotated preview.
		PreviewLandscape_Scale = PreviewLandscape_Width/(float)DISPLAY_Height;		

		PreviewText_TextSize =  PreviewDisplay_Height/9f;
		// The text starts 2% in from the preview's left edge. The size of 1/9 of the preview
		// height gives roughly nine text lines.
		PreviewText_X =  PreviewDisplay_Left + PreviewDisplay_Width *  0.02f;
		PreviewText_Y = PreviewDisplay_Top + PreviewDisplay_Height *  0.12f;
		
		//Buttons on data screen
		
		//Settings button
		Button_Settings_Width = (int) (LEVEL_Width * 0.13541667f);
		Button_Settings_Height =( int) (LEVEL_Height * 0.06875f);
		Button_Settings_Left = (int) (LEVEL_Left + LEVEL_Width *0.0416666680f);
		Button_Settings_Top = (int)( LEVEL_Top + LEVEL_Height *0.018750f);
		
		//Info button
		Button_Info_Width = (int) (LEVEL_Width * 0.114583336f);
		Button_Info_Height =( int) (LEVEL_Height * 0.06875f);
		Button_Info_Left = (int) (LEVEL_Left + LEVEL_Width *0.85416670f);
		Button_Info_Top = (int)( LEVEL_Top + LEVEL_Height *0.018750f);
		
		//Text button
		Button_Text_Width = (int) (LEVEL_Width * 0.19791667f);
		Button_Text_Height =( int) (LEVEL_Height * 0.06875f);
		Button_Text_Left = (int) (LEVEL_Left + LEVEL_Width *0.06250000f);
		Button_Text_Top = (int)( LEVEL_Top + LEVEL_Height *0.823750f);
		
		//Size button
		Button_Size_Width = (int) (LEVEL_Width * 0.19791667f);
		Button_Size_Height =( int) (LEVEL_Height * 0.06875f);
		Button_Size_Left = (int) (LEVEL_Left + LEVEL_Width *0.06250000f);
		Button_Size_Top = (int)( LEVEL_Top + LEVEL_Height *0.892500f);
		
		//Animation button
		Button_Anim_Width = (int) (LEVEL_Width * 0.19791667f);
		Button_Anim_Height =( int) (LEVEL_Height * 0.06875f);
		Button_Anim_Left = (int) (LEVEL_Left + LEVEL_Width *0.260416660f);
		Button_Anim_Top = (int)( LEVEL_Top + LEVEL_Height *0.823750f);

		//LED grid button
		Button_LED_Width = (int) (LEVEL_Width * 0.19791667f);
		Button_LED_Height =( int) (LEVEL_Height * 0.06875f);
		Button_LED_Left = (int) (LEVEL_Left + LEVEL_Width *0.260416660f);
		Button_LED_Top = (int)( LEVEL_Top + LEVEL_Height *0.892500f);

		//Multiscreen button
		Button_MultiScreen_Width = (int) (LEVEL_Width * 0.19791667f);
		Button_MultiScreen_Height =( int) (LEVEL_Height * 0.06875f);
		Button_MultiScreen_Left = (int) (LEVEL_Left + LEVEL_Width *0.458333340f);
		Button_MultiScreen_Top = (int)( LEVEL_Top + LEVEL_Height *0.823750f);

		//Memory button
		Button_Mem_Width = (int) (LEVEL_Width * 0.19791667f);
		Button_Mem_Height =( int) (LEVEL_Height * 0.06875f);
		Button_Mem_Left = (int) (LEVEL_Left + LEVEL_Width *0.458333340f);
		Button_Mem_Top = (int)( LEVEL_Top + LEVEL_Height *0.892500f);
		
		//Start button
		Button_Start_Width = (int) (LEVEL_Width * 0.29166666f);
		Button_Start_Height =( int) (LEVEL_Height * 0.14375f);
		Button_Start_Left = (int) (LEVEL_Left + LEVEL_Width *0.656250000f);
		Button_Start_Top = (int)( LEVEL_Top + LEVEL_Height *0.823750f);
		
		
		
		//MultiScreen
		MultiScreen_LineSize =  DigiDisplay_Height/8f;	//Size of a display line for software scaled resolution-independent font
		MultiScreen_TextSize =  MultiScreen_LineSize*0.45f;	//Font size 
		MultiScreen_TextSizeLarge =  MultiScreen_LineSize*0.55f;	//Font size larger
		MultiScreen_TextSizeXLarge =  MultiScreen_LineSize*0.80f;	//Font size larger again
		MultiScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MultiScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f;
		MultiScreen_MultiScreenText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		// A text baseline at 0.8 of a line pairs with buttons whose top is at 0.3 of a line and
		// whose height is 0.7. The text then lines up with the buttons in the same row.
		MultiScreen_MultiScreenText_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.8f;
		// Buttons are right aligned to 97.5% of the width. On ends 2 lines before that edge and
		// Off fills the last 1.5 lines, leaving half a line between them.
		MultiScreen_OnButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*3.5f;
		MultiScreen_OnButton_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OnButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.3f;
		MultiScreen_OnButton_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_OffButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.3f;
		MultiScreen_OffButton_Height=  MultiScreen_LineSize*0.7f;

		MultiScreen_RankText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MultiScreen_RankText_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.8f;
		// Master and Minion are each 2.5 lines wide and sit side by side, with Minion ending at
		// the right edge.
		MultiScreen_MasterButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*5.5f;
		MultiScreen_MasterButton_Width=  MultiScreen_LineSize*2.5f;
		MultiScreen_MasterButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.3f;
		MultiScreen_MasterButton_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_MinionButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*2.5f;
		MultiScreen_MinionButton_Width=  MultiScreen_LineSize*2.5f;
		MultiScreen_MinionButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.3f;
		MultiScreen_MinionButton_Height=  MultiScreen_LineSize*0.7f;

		ScreenList_ItemCountScreensText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		ScreenList_ItemCountScreensText_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.8f;
		// Minus and Plus are 0.75 lines wide. The 2.0 and 0.75 offsets leave half a line between
		// them.
		MultiScreen_MinusButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*2.0f;
		MultiScreen_MinusButton_Width=  MultiScreen_LineSize*0.75f;
		MultiScreen_MinusButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.3f;
		MultiScreen_MinusButton_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_PlusButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*0.75f;
		MultiScreen_PlusButton_Width=  MultiScreen_LineSize*0.75f;
		MultiScreen_PlusButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.3f;
		MultiScreen_PlusButton_Height=  MultiScreen_LineSize*0.7f;
		
		MultiScreen_SyncText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MultiScreen_SyncText_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.6f;
		MultiScreen_SyncButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		MultiScreen_SyncButton_Width=  MultiScreen_LineSize*0.7f;
		MultiScreen_SyncButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.1f;
		MultiScreen_SyncButton_Height=  MultiScreen_LineSize*0.7f;

		MultiScreen_ListenToUpdates_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MultiScreen_ListenToUpdates_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.65f;
		MultiScreen_OnButton_LtoU_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*3.5f;
		MultiScreen_OnButton_LtoU_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OnButton_LtoU_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.15f;
		MultiScreen_OnButton_LtoU_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_OffButton_LtoU_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_LtoU_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_LtoU_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.15f;
		MultiScreen_OffButton_LtoU_Height=  MultiScreen_LineSize*0.7f;
		
		// This button shares a row with Sync and the listen On/Off buttons. It is 4.5 lines wide
		// and ends at the right edge.
		MultiScreen_UpdateMinionsButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-MultiScreen_LineSize*4.5f;
		MultiScreen_UpdateMinionsButton_Width=  MultiScreen_LineSize*4.5f;
		MultiScreen_UpdateMinionsButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.1f;
		MultiScreen_UpdateMinionsButton_Height=  MultiScreen_LineSize*0.7f;

		MultiScreen_MinionNumberText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MultiScreen_MinionNumberText_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.8f;
		MultiScreen_ScreenNumberButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MultiScreen_ScreenNumberButton_Width = MultiScreen_LineSize*0.80f;
		MultiScreen_ScreenNumberButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*3.05f;
		MultiScreen_ScreenNumberButton_Height = MultiScreen_LineSize*0.7f;
		//Six buttons per row, spread evenly over 95% of the display width
		MultiScreen_ScreenNumberButton_DeltaX = MultiScreen_ScreenNumberButton_Width+(DigiDisplay_Width *(float)0.95f - 6f*MultiScreen_ScreenNumberButton_Width)/5f;
		MultiScreen_ScreenNumberButton_DeltaY = MultiScreen_LineSize;
		// The touch band starts 0.15 of a line above the first row and covers four rows.
		MultiScreen_NumberButtons_Top = MultiScreen_ScreenNumberButton_Y-MultiScreen_LineSize*0.15f;
		MultiScreen_NumberButtons_Bottom = MultiScreen_NumberButtons_Top  + MultiScreen_LineSize*4f;
		
		// The Cancel button takes 40% of the preview width and ends at 95% of it. It is placed
		// relative to the preview box, not the DigiDisplay.
		MultiScreen_CancelButton_X =  PreviewDisplay_Left + PreviewDisplay_Width *(float)0.95f-PreviewDisplay_Width*0.4f;
		MultiScreen_CancelButton_Width = PreviewDisplay_Width *0.4f;
		MultiScreen_CancelButton_Y =  PreviewDisplay_Top + PreviewDisplay_Height-MultiScreen_LineSize*1f;
		MultiScreen_CancelButton_Height =  MultiScreen_LineSize*0.7f;
		
		MultiScreen_SendingText_X =  PreviewDisplay_Left + PreviewDisplay_Width *(float)0.05f;
		MultiScreen_SendingText_Y =  PreviewDisplay_Top + MultiScreen_LineSize*0.9f;
		MultiScreen_rMessageText_X =  PreviewDisplay_Left + PreviewDisplay_Width *(float)0.12f;
		MultiScreen_rMessageText_Y =  PreviewDisplay_Top + PreviewDisplay_Height-MultiScreen_LineSize*0.55f;

		//Scrolling list
		MultiScreen_List2_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.02f;
		MultiScreen_List2_Right =DigiDisplay_Left + DigiDisplay_Width *(float)0.98f;
		MultiScreen_List2_Top = DigiDisplay_Top + MultiScreen_LineSize*3.2f;
		MultiScreen_List2_Bottom = DigiDisplay_Top + MultiScreen_LineSize*6.8f; 
		// The list window is 3.6 lines tall. Rows are ScreenList_LineHeight apart, 8% of the box
		// height, and scroll by ScreenList_Offset, which starts at 0.
		MultiScreen_List2_Height = MultiScreen_List2_Bottom -MultiScreen_List2_Top;

        ScreenList_LineHeight = DigiDisplay_Height*0.08f;
        ScreenList_TextSize =  ScreenList_LineHeight*0.60f;
        ScreenList_TextSize2 =  ScreenList_LineHeight*0.40f;
        ScreenList_TextSizeTick =  ScreenList_LineHeight*0.70f;
        ScreenList_Offset=0f;
        ScreenList_Edit_Height = ScreenList_LineHeight*0.80f;
        ScreenList_Edit_Width = ScreenList_LineHeight*0.70f;
        // The edit control is right aligned inside the list: it starts 0.9 row heights from the
        // right edge and is 0.7 wide.
        ScreenList_Edit_Left = MultiScreen_List2_Right-ScreenList_LineHeight*0.90f;
        ScreenList_Edit_DeltaY = ScreenList_LineHeight*0.15f;

        //Text and Ticks
        

        ScreenList_DX1 = ScreenList_LineHeight*0.1f;
        // DX2 and DX3 are widths measured from the list's left edge. DX3 leaves about one row
        // height of room on the right for the edit control.
        ScreenList_DX2 = (MultiScreen_List2_Right-MultiScreen_List2_Left)-ScreenList_LineHeight*0.1f;
        ScreenList_DX3 = (MultiScreen_List2_Right-MultiScreen_List2_Left)-ScreenList_LineHeight*1.05f;   //Width of encasing rect for inner rect

        ScreenList_DY1 = ScreenList_LineHeight*0.1f;
        ScreenList_DY2 = ScreenList_LineHeight*1f;

        ScreenList_DX_Text = ScreenList_LineHeight*0.3f;
        ScreenList_DY_Text = ScreenList_LineHeight*0.75f;
        ScreenList_DY_Text_Tick = ScreenList_LineHeight*0.8f;

        ScreenList_DX_TickB1 = ScreenList_LineHeight*0.3f;
        ScreenList_DY_TickB1 = ScreenList_LineHeight*0.3f;
        ScreenList_DX_TickB2 = ScreenList_LineHeight*0.8f;
        ScreenList_DY_TickB2 = ScreenList_LineHeight*0.8f;
   
        ScreenList_DX_TickB3 = ScreenList_LineHeight*0.55f;   
        
        //TickBox/Color    	
        ScreenList_Edit_startX =  MultiScreen_List2_Right-ScreenList_LineHeight*1.2f;
        ScreenList_Tick_endX =  MultiScreen_List2_Left + ScreenList_LineHeight*1.2f;       
    

        //Animation Screen
		AnimScreen_LineSize =  DigiDisplay_Height/8f;	//Size of a display line for software scaled resolution-independent font
		AnimScreen_TextSize =  AnimScreen_LineSize*0.45f;	//Font size 
		AnimScreen_TextSizeLarge =  AnimScreen_LineSize*0.55f;	//Font size larger
		AnimScreen_TextSizeXLarge =  AnimScreen_LineSize*0.80f;	//Font size larger again
		AnimScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		AnimScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f;
		AnimScreen_ScrollingText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		AnimScreen_ScrollingText_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.8f;
		AnimScreen_DirectionText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		AnimScreen_DirectionText_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.8f;
		
		// Five buttons 0.7 lines wide are set one line apart, from 4.8 to 0.8 lines before the
		// right edge. That leaves 0.3 between buttons and 0.1 before the edge.
		AnimScreen_LeftButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*4.8f;
		AnimScreen_LeftButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_LeftButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_LeftButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_RightButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*3.8f;
		AnimScreen_RightButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_RightButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_RightButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_UpButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*2.8f;
		AnimScreen_UpButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_UpButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_UpButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_DownButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*1.8f;
		AnimScreen_DownButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_DownButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_DownButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_StaticButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_StaticButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_StaticButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_StaticButton_Height=  AnimScreen_LineSize*0.7f;
	
		// Arrow vertex offsets are 0.2, 0.35 and 0.5 of a line. On a 0.7 line button they reach
		// from near its edge to past its middle.
		AnimScreen_Arrow_DX1 = AnimScreen_LineSize*0.2f;
		AnimScreen_Arrow_DX2 = AnimScreen_LineSize*0.35f;
		AnimScreen_Arrow_DX3 = AnimScreen_LineSize*0.5f;
		AnimScreen_Arrow_DY1 = AnimScreen_LineSize*0.2f;
		AnimScreen_Arrow_DY2 = AnimScreen_LineSize*0.35f;
		AnimScreen_Arrow_DY3 = AnimScreen_LineSize*0.5f;
		
		AnimScreen_LandscapeButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_LandscapeButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_LandscapeButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*2.3f;
		AnimScreen_LandscapeButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_PortraitButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_PortraitButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_PortraitButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*3.3f;
		AnimScreen_PortraitButton_Height=  AnimScreen_LineSize*0.7f;
		
		// Mirror is placed relative to the 47.5% mark, not the right edge, so it sits mid row on
		// the same line as Wrap.
		AnimScreen_MirrorButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.475f-AnimScreen_LineSize*0.8f;
		AnimScreen_MirrorButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_MirrorButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*4.3f;
		AnimScreen_MirrorButton_Height=  AnimScreen_LineSize*0.7f;

		AnimScreen_OrientationText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		AnimScreen_OrientationText_Y =  DigiDisplay_Top + AnimScreen_LineSize*2.8f;
		
		AnimScreen_WrapButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_WrapButton_Width= AnimScreen_LineSize*0.7f;
		AnimScreen_WrapButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*4.3f;
		AnimScreen_WrapButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_SpeedText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		AnimScreen_SpeedText_Y =  DigiDisplay_Top + AnimScreen_LineSize*5.8f;

		AnimScreen_SpeedBar_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		AnimScreen_SpeedBar_Width=  DigiDisplay_Width *(float)0.600f;
		// The bar image is 0.8 lines tall and its top is 0.325 lines above the bar. Its centre is
		// therefore 0.075 lines below the bar top, which is the middle of the 0.15 line bar.
		AnimScreen_SpeedBar_Top =  DigiDisplay_Top + AnimScreen_LineSize*6.6f;
		AnimScreen_SpeedBar_Height=  AnimScreen_LineSize*0.15f;
		AnimScreen_SpeedBar_Image_Width=  AnimScreen_LineSize*0.80f;
		AnimScreen_SpeedBar_Image_Height=  AnimScreen_LineSize*0.80f;
		AnimScreen_SpeedBar_Image_Top =  AnimScreen_SpeedBar_Top-AnimScreen_LineSize*0.325f;
		// The tortoise and rabbit images sit at 6% and 86% of the width, on either side of a bar
		// that runs from 20% to 80%.
		AnimScreen_SpeedBar_Tortoise_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.060f;
		AnimScreen_SpeedBar_Rabbit_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.860f;


        //Size and color screen
		SizeScreen_LineSize =  DigiDisplay_Height/8f;	//Size of a display line for software scaled resolution-independent font
		SizeScreen_TextSize =  SizeScreen_LineSize*0.45f;	//Font size 
		SizeScreen_TextSizeLarge =  SizeScreen_LineSize*0.55f;	//Font size larger
		SizeScreen_TextSizeXLarge =  SizeScreen_LineSize*0.80f;	//Font size larger again
		SizeScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		SizeScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f;
		SizeScreen_SizeAndColorText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		SizeScreen_SizeAndColorText_Y =  DigiDisplay_Top + SizeScreen_LineSize*0.8f;
		SizeScreen_SizeText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		SizeScreen_SizeText_Y =  DigiDisplay_Top + SizeScreen_LineSize*1.8f;
		
		// Auto is a single 0.7 line button set flush against the right edge.
		SizeScreen_AutoButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-SizeScreen_LineSize*0.7f;
		SizeScreen_AutoButton_Width=  SizeScreen_LineSize*0.7f;
		SizeScreen_AutoButton_Y =  DigiDisplay_Top + SizeScreen_LineSize*1.3f;
		SizeScreen_AutoButton_Height=  SizeScreen_LineSize*0.7f;

		SizeScreen_SizeBar_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		SizeScreen_SizeBar_Width=  DigiDisplay_Width *(float)0.600f;
		SizeScreen_SizeBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*2.8f;
		SizeScreen_SizeBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_SizeBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_SizeBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_SizeBar_Image_Top =  SizeScreen_SizeBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_SizeBar_Little_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.060f;
		SizeScreen_SizeBar_Big_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.860f;
		
		SizeScreen_ColorText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		SizeScreen_ColorText_Y =  DigiDisplay_Top + SizeScreen_LineSize*4.4f;
		// The Text button, 1.7 lines wide, ends 0.3 lines before Background, which is 3.5 lines
		// wide and ends at the right edge.
		SizeScreen_TextButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-SizeScreen_LineSize*5.5f;
		SizeScreen_TextButton_Width= SizeScreen_LineSize*1.7f;
		SizeScreen_TextButton_Y =  DigiDisplay_Top + SizeScreen_LineSize*3.9f;
		SizeScreen_TextButton_Height=  SizeScreen_LineSize*0.7f;
		SizeScreen_BackgroundButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-SizeScreen_LineSize*3.5f;
		SizeScreen_BackgroundButton_Width= SizeScreen_LineSize*3.5f;
		SizeScreen_BackgroundButton_Y =  DigiDisplay_Top + SizeScreen_LineSize*3.9f;
		SizeScreen_BackgroundButton_Height=  SizeScreen_LineSize*0.7f;
		
		// The colour bars are wider than the size bar (75% rather than 60%), so they run to 95% of
		// the width. They have an icon on the left only.
		SizeScreen_RedBar_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		SizeScreen_RedBar_Width=  DigiDisplay_Width *(float)0.750f;
		SizeScreen_RedBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*5.3f;
		SizeScreen_RedBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_RedBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_RedBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_RedBar_Image_Top =  SizeScreen_RedBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_RedBar_Image_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.060f;
		
		SizeScreen_GreenBar_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		SizeScreen_GreenBar_Width=  DigiDisplay_Width *(float)0.750f;
		SizeScreen_GreenBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*6.3f;
		SizeScreen_GreenBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_GreenBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_GreenBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_GreenBar_Image_Top =  SizeScreen_GreenBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_GreenBar_Image_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.060f;
		
		SizeScreen_BlueBar_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		SizeScreen_BlueBar_Width=  DigiDisplay_Width *(float)0.750f;
		SizeScreen_BlueBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*7.3f;
		SizeScreen_BlueBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_BlueBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_BlueBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_BlueBar_Image_Top =  SizeScreen_BlueBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_BlueBar_Image_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.060f;
		
		// This is a touch margin of 2.5% of the width, used around the bars.
		SizeScreen_Bar_Delta=DigiDisplay_Width *(float)0.025f;

		//Text Screen
		TextScreen_LineSize =  DigiDisplay_Height/8.15f;	//Size of a display line for software scaled resolution-independent font
		TextScreen_TextSize =  TextScreen_LineSize*0.45f;	//Font size 
		TextScreen_TextSizeLarge =  TextScreen_LineSize*0.55f;	//Font size larger
		TextScreen_TextSizeXLarge =  TextScreen_LineSize*0.80f;	//Font size larger again
		TextScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		TextScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f;
		TextScreen_TextText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		TextScreen_TextText_Y =  DigiDisplay_Top + TextScreen_LineSize*0.8f;
		TextScreen_Line1Text_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		TextScreen_Line1Text_Y =  DigiDisplay_Top + TextScreen_LineSize*1.8f;
		
		TextScreen_JustificationText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		TextScreen_JustificationText_Y =  DigiDisplay_Top + TextScreen_LineSize*7.8f;
		TextScreen_JustificationRight_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-TextScreen_LineSize*1.1f;
		TextScreen_JustificationRight_Width= TextScreen_LineSize*0.9f;
		TextScreen_JustificationRight_Y =  DigiDisplay_Top + TextScreen_LineSize*7.3f;
		TextScreen_JustificationRight_Height=  TextScreen_LineSize*0.7f;
		TextScreen_JustificationCenter_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-TextScreen_LineSize*2.5f;
		TextScreen_JustificationCenter_Width= TextScreen_LineSize*0.9f;
		TextScreen_JustificationCenter_Y =  DigiDisplay_Top + TextScreen_LineSize*7.3f;
		TextScreen_JustificationCenter_Height=  TextScreen_LineSize*0.7f;
		TextScreen_JustificationLeft_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-TextScreen_LineSize*3.9f;
		TextScreen_JustificationLeft_Width= TextScreen_LineSize*0.9f;
		TextScreen_JustificationLeft_Y =  DigiDisplay_Top + TextScreen_LineSize*7.3f;
		TextScreen_JustificationLeft_Height=  TextScreen_LineSize*0.7f;
		// The three justification strokes sit at 25%, 45% and 65% of the button height.
		TextScreen_JustificationBox_Y1 = TextScreen_JustificationLeft_Y +TextScreen_JustificationLeft_Height*0.25f;
		TextScreen_JustificationBox_Y2 = TextScreen_JustificationLeft_Y +TextScreen_JustificationLeft_Height*0.45f;
		TextScreen_JustificationBox_Y3 = TextScreen_JustificationLeft_Y +TextScreen_JustificationLeft_Height*0.65f;
		TextScreen_JustificationBox_DX = TextScreen_JustificationLeft_Width*0.01f;
		
		TextScreen_LineData_FadeTop =  DigiDisplay_Top + TextScreen_LineSize*1.1f;
		TextScreen_LineData_FadeBottom =  DigiDisplay_Top + TextScreen_LineSize*7.1f;
		
		// The fade covers the last line width before the right edge of the text rows. Both ends
		// are truncated to whole pixels.
		TextScreen_LineData_FadeEnd = (int)( DigiDisplay_Left + DigiDisplay_Width *(float)0.975f);
		TextScreen_LineData_FadeStart = (int)( TextScreen_LineData_FadeEnd - TextScreen_LineSize*1f);
		
		// The edit field fills 95% of the width across one 0.7 line row, starting at row 1.3.
		TextScreen_Edit_Height = (int)( TextScreen_LineSize*0.7f);
		TextScreen_Edit_Top =  DigiDisplay_Top + TextScreen_LineSize*1.3f;
		TextScreen_Edit_Border =  TextScreen_LineSize*0.1f;
		TextScreen_Edit_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		TextScreen_Edit_Width= DigiDisplay_Width *(float)0.95f;
		
		//LED grid screen
		GridScreen_LineSize =  DigiDisplay_Height/8.15f;	//Size of a display line for software scaled resolution-independent font
		GridScreen_TextSize =  GridScreen_LineSize*0.45f;	//Font size 
		GridScreen_TextSizeLarge =  GridScreen_LineSize*0.55f;	//Font size larger
		GridScreen_TextSizeXLarge =  GridScreen_LineSize*0.80f;	//Font size larger again
		GridScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		GridScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f;
		GridScreen_LEDGridText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		GridScreen_LEDGridText_Y =  DigiDisplay_Top + GridScreen_LineSize*0.8f;
		GridScreen_OnButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-GridScreen_LineSize*3.5f;
		GridScreen_OnButton_Width=  GridScreen_LineSize*1.5f;
		GridScreen_OnButton_Y =  DigiDisplay_Top + GridScreen_LineSize*0.3f;
		GridScreen_OnButton_Height=  GridScreen_LineSize*0.7f;
		GridScreen_OffButton_X = DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-GridScreen_LineSize*1.5f;
		GridScreen_OffButton_Width=  GridScreen_LineSize*1.5f;
		GridScreen_OffButton_Y =  DigiDisplay_Top + GridScreen_LineSize*0.3f;
		GridScreen_OffButton_Height=  GridScreen_LineSize*0.7f;

		GridScreen_SizeText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		GridScreen_SizeText_Y =  DigiDisplay_Top + GridScreen_LineSize*1.8f;

		GridScreen_SizeBar_Left =  DigiDisplay_Left + DigiDisplay_Width *(float)0.200f;
		GridScreen_SizeBar_Width=  DigiDisplay_Width *(float)0.600f;
		GridScreen_SizeBar_Top =  DigiDisplay_Top + GridScreen_LineSize*2.8f;
		GridScreen_SizeBar_Height=  GridScreen_LineSize*0.15f;
		GridScreen_SizeBar_Image_Width=  GridScreen_LineSize*0.80f;
		GridScreen_SizeBar_Image_Height=  GridScreen_LineSize*0.80f;
		GridScreen_SizeBar_Image_Top =  GridScreen_SizeBar_Top-GridScreen_LineSize*0.325f;
		GridScreen_SizeBar_Little_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.060f;
		GridScreen_SizeBar_Big_Left = DigiDisplay_Left + DigiDisplay_Width *(float)0.860f;
		
		GridScreen_Bar_Delta=DigiDisplay_Width *(float)0.025f;

		//Memory Screen
		MemScreen_LineSize =  DigiDisplay_Height/8.15f;	//Size of a display line for software scaled resolution-independent font
		MemScreen_TextSize =  MemScreen_LineSize*0.45f;	//Font size 
		MemScreen_TextSizeLarge =  MemScreen_LineSize*0.55f;	//Font size larger
		MemScreen_TextSizeXLarge =  MemScreen_LineSize*0.80f;	//Font size larger again
		MemScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MemScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f;
		MemScreen_MemSlotsText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MemScreen_MemSlotsText_Y =  DigiDisplay_Top + MemScreen_LineSize*0.8f;
		// Store, Recall and Delete are each 27% wide, with 7% gaps. They cover 2.5% to 29.5%,
		// 36.5% to 63.5% and 70.5% to 97.5% of the width.
		MemScreen_StoreButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-DigiDisplay_Width*0.95f;
		MemScreen_StoreButton_Width=  DigiDisplay_Width*0.27f;
		MemScreen_StoreButton_Y =  DigiDisplay_Top + MemScreen_LineSize*7.3f;
		MemScreen_StoreButton_Height=  MemScreen_LineSize*0.7f;
		MemScreen_RecallButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-DigiDisplay_Width*0.61f;
		MemScreen_RecallButton_Width=  DigiDisplay_Width*0.27f;
		MemScreen_RecallButton_Y =  DigiDisplay_Top + MemScreen_LineSize*7.3f;
		MemScreen_RecallButton_Height=  MemScreen_LineSize*0.7f;
		MemScreen_DeleteButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.975f-DigiDisplay_Width*0.270f;
		MemScreen_DeleteButton_Width=  DigiDisplay_Width*0.27f;
		MemScreen_DeleteButton_Y =  DigiDisplay_Top + MemScreen_LineSize*7.3f;
		MemScreen_DeleteButton_Height=  MemScreen_LineSize*0.7f;
		
		MemScreen_MemSlotNumberButton_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MemScreen_MemSlotNumberButton_Width = MemScreen_LineSize*0.80f;
		MemScreen_MemSlotNumberButton_Y =  DigiDisplay_Top + MemScreen_LineSize*1.4f;
		MemScreen_MemSlotNumberButton_Height = MemScreen_LineSize*0.7f;
		//Seven buttons per row, spread evenly over 95% of the display width
		MemScreen_MemSlotNumberButton_DeltaX = MemScreen_MemSlotNumberButton_Width+(DigiDisplay_Width *(float)0.95f - 7f*MemScreen_MemSlotNumberButton_Width)/6f;
		MemScreen_MemSlotNumberButton_DeltaY = MemScreen_LineSize;
		MemScreen_MemSlotNumberButtons_Top = MemScreen_MemSlotNumberButton_Y-MultiScreen_LineSize*0.15f;
		MemScreen_MemSlotNumberButtons_Bottom = MultiScreen_NumberButtons_Top  + MultiScreen_LineSize*3f;
		
		MemScreen_SlotText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.025f;
		MemScreen_SlotText_Y =  DigiDisplay_Top + MemScreen_LineSize*4.9f;

		MemScreen_ScrollLineText_X =  DigiDisplay_Left + DigiDisplay_Width *(float)0.250f;
		MemScreen_ScrollLineText_Y =  DigiDisplay_Top + MemScreen_LineSize*5.2f;
		// Scroll line text rows are 0.6 lines apart and start at row 5.2.
		MemScreen_ScrollLineText_Delta = MemScreen_LineSize*0.6f;
		MemScreen_ScrollLineTextSize =  MemScreen_LineSize*0.45f;
		
		
		
		//OL Graphics
		OL_Options_PixelsPerRow = (int) (LEVEL_Height*90f/1600f);
		OL_Options_TextSze=OL_Options_PixelsPerRow*0.5f;
		OL_Options_Width=OL_Options_PixelsPerRow*3.9f;
		OL_Options_Left=LEVEL_Left+OL_Options_PixelsPerRow*0.2f;
		OL_Options_TextStartX = OL_Options_TextSze;

		// The options block starts at 160/1920 of the canvas height, then five rows lower. The
		// side lists below count back up from it.
		OL_Options_Top=LEVEL_Top+(int) (LEVEL_Height*160f/1920f)+OL_Options_PixelsPerRow*5;
		
		//Side by side options
		OL_Sound_Left=OL_Options_Left+OL_Options_Width+OL_Options_PixelsPerRow*0.15f;
		// Each side list's top is set so that it lines up with its own row in the options column:
		// Sound on the first row through Screen Size on the fifth.
		OL_Sound_Top=OL_Options_Top-OL_Options_PixelsPerRow*5;
		OL_Sound_Width=OL_Options_PixelsPerRow*2.4f;
		OL_Sound_PixelsPerRow = OL_Options_PixelsPerRow;
		OL_Sound_TextStartX = OL_Sound_Left+OL_Options_TextSze;
		
		OL_Vibrate_Left=OL_Options_Left+OL_Options_Width+OL_Options_PixelsPerRow*0.15f;
		OL_Vibrate_Top=OL_Options_Top-OL_Options_PixelsPerRow*4;
		OL_Vibrate_Width=OL_Options_PixelsPerRow*2.4f;
		OL_Vibrate_PixelsPerRow = OL_Options_PixelsPerRow;
		OL_Vibrate_TextStartX = OL_Vibrate_Left+OL_Options_TextSze;
		
		OL_Units_Left=OL_Options_Left+OL_Options_Width+OL_Options_PixelsPerRow*0.15f;
		OL_Units_Top=OL_Options_Top-OL_Options_PixelsPerRow*3;
		OL_Units_Width=OL_Options_PixelsPerRow*2.9f;
		OL_Units_PixelsPerRow = OL_Options_PixelsPerRow;
		OL_Units_TextStartX = OL_Units_Left+OL_Options_TextSze;
		
		OL_SyncTime_Left=OL_Options_Left+OL_Options_Width+OL_Options_PixelsPerRow*0.15f;
		OL_SyncTime_Top=OL_Options_Top-OL_Options_PixelsPerRow*2;
		OL_SyncTime_Width=OL_Options_PixelsPerRow*4.8f;
		OL_SyncTime_PixelsPerRow = OL_Options_PixelsPerRow;
		OL_SyncTime_TextStartX = OL_SyncTime_Left+OL_Options_TextSze;
		
		OL_ScreenSize_Left=OL_Options_Left+OL_Options_Width+OL_Options_PixelsPerRow*0.15f;
		OL_ScreenSize_Top=OL_Options_Top-OL_Options_PixelsPerRow*1;
		OL_ScreenSize_Width=OL_Options_PixelsPerRow*5.6f;
		OL_ScreenSize_PixelsPerRow = OL_Options_PixelsPerRow;
		OL_ScreenSize_TextStartX = OL_ScreenSize_Left+OL_Options_TextSze;
	
	}

	/**
	 * These hold the raw screen size in pixels. They must be set before init_graphics runs.
	 */
	float DISPLAY_Height;
	float DISPLAY_Width;

}
