package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.view.View;

// Main activity: constants, lookup tables and the layout and state fields for its screens,
// buttons, options and speed bars.
public class BannerScroller extends Activity implements View.OnTouchListener {
	
	/**
	 * Upper bound on the number of scrolling text lines.
	 */
	static final int ScrollLinesMax = 6;
	static final int SPEECH_CODE = 123;
	/**
	 * Hold time for the info button before it acts, in the same units as Button_Info_Presstime.
	 * The other *_PressDuration values follow the same pattern for their buttons.
	 */
	static final int Button_Info_PressDuration = 2000;
	/**
	 * Update Minions and the memory Store, Recall and Delete buttons need twice the hold time
	 * (400) of Sync, Plus and Minus (200).
	 */
	static final int Button_MultiScreen_UpdateMinions_PressDuration = 400;
	static final int Button_MultiScreen_Sync_PressDuration = 200;
	static final int Button_MultiScreen_Plus_PressDuration = 200;
	static final int Button_MultiScreen_Minus_PressDuration = 200;
	static final int Button_MemScreen_Store_PressDuration = 400;
	static final int Button_MemScreen_Recall_PressDuration = 400;
	static final int Button_MemScreen_Delete_PressDuration = 400;
	/**
	 * Loading progress counts up to this value.
	 */
	static final int maxloadingprogress = 30;
	/**
	 * One sample period at a 44100 Hz rate: 1 / 44100 = 2.2675736e-05 s. The float twin below
	 * holds the same value, so change both together.
	 */
	static final double SampleTime = 2.2675736545352265e-05;
	/**
	 * Float copy of SampleTime for float arithmetic. It must stay equal to SampleTime to float
	 * precision.
	 */
	static final float sampletime = 2.2675737e-05f;
	/**
	 * Number of memory slots offered on the memory screen.
	 */
	static final int MemSlotsMax = 20;
	/**
	 * The screen list holds between 2 and 24 items inclusive. Any count taken from the list should
	 * be clamped to this range.
	 */
	static final int ScreenList_ItemCount_Min = 2;
	static final int ScreenList_ItemCount_Max = 24;
	
	//Options values
	static final int OptionRootCount = 5;
	/**
	 * Speed at which the options list moves, in per-cent per second. At 200, a full 100% change
	 * takes 0.5 s.
	 */
	static final float OLoptions_PCperSec = 200.0f;
	
	/**
	 * Each OL_*_Options count equals the length of its OL_*_Text array. Here Sound 2, Vibrate 2,
	 * Units 2, SyncTime 3, ScreenSize 2. Adding a text entry without raising the count, or the
	 * reverse, puts them out of step.
	 */
	static final int OL_Sound_Options = 2;
	static final int OL_Vibrate_Options = 2;
	static final int OL_Units_Options = 2;
	static final int OL_SyncTime_Options = 3;
	static final int OL_ScreenSize_Options = 2;
	
	/**
	 * One title per option row. The length must equal OptionRootCount (5), and the order matches
	 * the OL_Sound, OL_Vibrate, OL_Units, OL_SyncTime, OL_ScreenSize field groups.
	 */
	static final String OptionTitles[] = {"Sound","Vibrate","Units","MultiScreen","Screen Size"};
	static final String OL_Sound_Text[] = {"On","Off"};
	static final String OL_Vibrate_Text[] = {"On","Off"};
	static final String OL_Units_Text[] = {"cm","inches"};
	/**
	 * Three entries, matching OL_SyncTime_Options = 3.
	 */
	static final String OL_SyncTime_Text[] = {"Sync time is","time","Edit"};
	/**
	 * Two entries, matching OL_ScreenSize_Options = 2.
	 */
	static final String OL_ScreenSize_Text[] = {"size","Edit"};
	

	// The following variables all relate to stuff that is displayed, so to Height, Width, TextSize, X, Y

	float SizeScreen_BlueBar_Top,SizeScreen_BlueBar_Left,SizeScreen_BlueBar_Height,SizeScreen_BlueBar_Width;
	float SizeScreen_BlueBar_Image_Top,SizeScreen_BlueBar_Image_Left,SizeScreen_BlueBar_Image_Height,SizeScreen_BlueBar_Image_Width;
	float SizeScreen_SizeBar_Top,SizeScreen_SizeBar_Left,SizeScreen_SizeBar_Height,SizeScreen_SizeBar_Width;
	float SizeScreen_SizeBar_Image_Top,SizeScreen_SizeBar_Image_Height,SizeScreen_SizeBar_Image_Width;
	/**
	 * The size slider runs from the little end to the big end. SizeScreen_Bar_Delta is the spacing
	 * used along it.
	 */
	float SizeScreen_SizeBar_Little_Left,SizeScreen_SizeBar_Big_Left,SizeScreen_Bar_Delta;
	float SizeScreen_AutoText_X,SizeScreen_AutoText_Y;// Text next to "Auto" button
	float SizeScreen_BackgroundButton_X,SizeScreen_BackgroundButton_Y,SizeScreen_BackgroundButton_Width,SizeScreen_BackgroundButton_Height;
	float SizeScreen_RedBar_Top,SizeScreen_RedBar_Left,SizeScreen_RedBar_Height,SizeScreen_RedBar_Width;
	float SizeScreen_RedBar_Image_Top,SizeScreen_RedBar_Image_Left,SizeScreen_RedBar_Image_Height,SizeScreen_RedBar_Image_Width;
	float SizeScreen_GreenBar_Top,SizeScreen_GreenBar_Left,SizeScreen_GreenBar_Height,SizeScreen_GreenBar_Width;
	float SizeScreen_GreenBar_Image_Top,SizeScreen_GreenBar_Image_Left,SizeScreen_GreenBar_Image_Height,SizeScreen_GreenBar_Image_Width;
	float SizeScreen_AutoButton_X,SizeScreen_AutoButton_Y,SizeScreen_AutoButton_Width,SizeScreen_AutoButton_Height;
	float SizeScreen_AutoButtonText_X,SizeScreen_AutoButtonText_Y;
	float SizeScreen_TextButton_X,SizeScreen_TextButton_Y,SizeScreen_TextButton_Width,SizeScreen_TextButton_Height;
	float SizeScreen_LineSize,SizeScreen_HorizLine_X1,SizeScreen_HorizLine_X2;
	float SizeScreen_SizeText_X,SizeScreen_SizeText_Y,SizeScreen_TextSize,SizeScreen_TextSizeLarge,SizeScreen_TextSizeXLarge;
	float SizeScreen_SizeAndColorText_X,SizeScreen_SizeAndColorText_Y;
	float SizeScreen_TextText_X,SizeScreen_TextText_Y;
	float SizeScreen_ColorText_X,SizeScreen_ColorText_Y;
	float SizeScreen_BackgroundText_X,SizeScreen_BackgroundText_Y;
	// Colors
	int SizeScreen_Color_Red,SizeScreen_Color_Green,SizeScreen_Color_Blue;
	
	// Text screen
	float TextScreen_Edit_Height,TextScreen_Edit_Border;
	
	
	// Info button
	boolean Button_Info_Pressed;
	/**
	 * Time the info button was pressed, compared against Button_Info_PressDuration.
	 */
	long Button_Info_Presstime;
	float Button_Info_Top,Button_Info_Left,Button_Info_Width,Button_Info_Height;
	
	
	float AnimScreen_TextSize,AnimScreen_TextSizeLarge,AnimScreen_TextSizeXLarge;
	float AnimScreen_LineSize;
	
	float GridScreen_TextSize,GridScreen_TextSizeLarge,GridScreen_TextSizeXLarge;
	float GridScreen_LineSize;
	
	float MultiScreen_TextSize,MultiScreen_TextSizeLarge,MultiScreen_TextSizeXLarge;
	float MultiScreen_LineSize,MultiScreen_List2_Top,MultiScreen_List2_Left,MultiScreen_List2_Height,MultiScreen_List2_Right,MultiScreen_List2_Bottom;
	float MultiScreen_OffButton_X,MultiScreen_OffButton_Y,MultiScreen_OffButton_Width,MultiScreen_OffButton_Height;
	float MultiScreen_OnButton_X,MultiScreen_OnButton_Y,MultiScreen_OnButton_Width,MultiScreen_OnButton_Height;
	float MultiScreen_SyncButton_X,MultiScreen_SyncButton_Y,MultiScreen_SyncButton_Width,MultiScreen_SyncButton_Height;
	float MultiScreen_PlusButton_X,MultiScreen_PlusButton_Y,MultiScreen_PlusButton_Width,MultiScreen_PlusButton_Height;
	float MultiScreen_MinusButton_X,MultiScreen_MinusButton_Y,MultiScreen_MinusButton_Width,MultiScreen_MinusButton_Height;
	float MultiScreen_MasterButton_X,MultiScreen_MasterButton_Y,MultiScreen_MasterButton_Width,MultiScreen_MasterButton_Height;
	float MultiScreen_MasterText_X,MultiScreen_MasterText_Y;
	float MultiScreen_MinionButton_X,MultiScreen_MinionButton_Y,MultiScreen_MinionButton_Width,MultiScreen_MinionButton_Height;
	float MultiScreen_MinionText_X,MultiScreen_MinionText_Y;
	float MultiScreen_MinionNumberText_X,MultiScreen_MinionNumberText_Y;
	float MultiScreen_MultiScreenText_X,MultiScreen_MultiScreenText_Y;
	float MultiScreen_ListenToUpdates_X,MultiScreen_ListenToUpdates_Y;
	float MultiScreen_SyncButtonText_X,MultiScreen_SyncButtonText_Y;
	float MultiScreen_OnText_X,MultiScreen_OnText_Y,MultiScreen_OffText_X,MultiScreen_OffText_Y;
	/**
	 * Second text line positions for the On and Off labels.
	 */
	float MultiScreen_OnText_Y2, MultiScreen_OffText_Y2;
	float MultiScreen_OnButton_LtoU_X,MultiScreen_OnButton_LtoU_Y,MultiScreen_OnButton_LtoU_Width,MultiScreen_OnButton_LtoU_Height;
	float MultiScreen_OffButton_LtoU_X,MultiScreen_OffButton_LtoU_Y,MultiScreen_OffButton_LtoU_Width,MultiScreen_OffButton_LtoU_Height;

	
	float MultiScreen_HorizLine_X1,MultiScreen_HorizLine_X2;
	float MultiScreen_UpdateMinionsButton_X,MultiScreen_UpdateMinionsButton_Y,MultiScreen_UpdateMinionsButton_Width,MultiScreen_UpdateMinionsButton_Height;
	float MultiScreen_UpdateMinionsText_X,MultiScreen_UpdateMinionsText_Y;

	float MultiScreen_SyncText_X,MultiScreen_SyncText_Y;
	float MultiScreen_SendingText_X,MultiScreen_SendingText_Y;
	float MultiScreen_ScreenNumberButton_X,MultiScreen_ScreenNumberButton_Y,MultiScreen_ScreenNumberButton_Width,MultiScreen_ScreenNumberButton_Height;
	/**
	 * Step between neighbouring screen number buttons in the grid.
	 */
	float MultiScreen_ScreenNumberButton_DeltaX,MultiScreen_ScreenNumberButton_DeltaY;
	float MultiScreen_NumberButtons_Top,MultiScreen_NumberButtons_Bottom;
	float MultiScreen_RankText_X,MultiScreen_RankText_Y;
	float MultiScreen_CancelButton_X,MultiScreen_CancelButton_Y,MultiScreen_CancelButton_Width,MultiScreen_CancelButton_Height;
	float MultiScreen_CancelText_X,MultiScreen_CancelText_Y;
	float MultiScreen_rMessageText_X,MultiScreen_rMessageText_Y;
	
	
	
	float MemScreen_TextSizeLarge,MemScreen_TextSize,MemScreen_TextSizeXLarge;
	float MemScreen_HorizLine_X1,MemScreen_HorizLine_X2,MemScreen_LineSize;
	float MemScreen_ScrollLineText_X,MemScreen_ScrollLineText_Y,MemScreen_ScrollLineText_Delta,MemScreen_ScrollLineTextSize;
	/**
	 * Step between neighbouring memory slot buttons in the grid.
	 */
	float MemScreen_MemSlotNumberButton_Height,MemScreen_MemSlotNumberButton_Width,MemScreen_MemSlotNumberButton_DeltaX,MemScreen_MemSlotNumberButton_DeltaY;
	float MemScreen_MemSlotNumberButton_X,MemScreen_MemSlotNumberButton_Y;
	float MemScreen_MemSlotNumberButtons_Top,MemScreen_MemSlotNumberButtons_Bottom;
	float MemScreen_DeleteButton_X,MemScreen_DeleteButton_Y,MemScreen_DeleteButton_Height,MemScreen_DeleteButton_Width;
	float MemScreen_RecallButton_X,MemScreen_RecallButton_Y,MemScreen_RecallButton_Height,MemScreen_RecallButton_Width;
	float MemScreen_StoreButton_X,MemScreen_StoreButton_Y,MemScreen_StoreButton_Height,MemScreen_StoreButton_Width;
	float MemScreen_MemSlotsText_X,MemScreen_MemSlotsText_Y;
	float MemScreen_SlotText_X,MemScreen_SlotText_Y;
	float MemScreen_StoreText_X,MemScreen_StoreText_Y,MemScreen_RecallText_X,MemScreen_RecallText_Y;
	float MemScreen_DeleteText_X,MemScreen_DeleteText_Y;

	
	
	float ScreenList_TextSize,ScreenList_LineHeight,ScreenList_TextSize2,ScreenList_TextSizeTick;
	float ScreenList_DY_Text,ScreenList_DX_Text,ScreenList_DY_Text_Tick;
	float ScreenList_DY_TickB1,ScreenList_DY_TickB2,ScreenList_DX_TickB1,ScreenList_DX_TickB2,ScreenList_DX_TickB3,ScreenList_Tick_endX;
	float ScreenList_DX1,ScreenList_DX2,ScreenList_DX3,ScreenList_DY1,ScreenList_DY2;
	float ScreenList_ItemCountScreensText_X,ScreenList_ItemCountScreensText_Y;
	/**
	 * Where a drag on the screen list began. The list position follows ScreenList_Offset relative
	 * to ScreenList_Touch_Start_Offset.
	 */
	float ScreenList_Touch_Start_Y,ScreenList_Touch_Start_Offset,ScreenList_Touch_Start_X;
	/**
	 * Start time of the list touch, taken with the start position so the gesture speed can be
	 * worked out.
	 */
	long ScreenList_Touch_StartTime;
	float ScreenList_Offset;
	
	

	
	/**
	 * Fraction used when syncing multiple screens. MultiScreenSyncTime, MultiScreenStartTime and
	 * PotentialSyncTime hold the related timestamps as longs.
	 */
	float MultiScreenSyncFract;
	
	double MultiScreenLength_cm;
	/**
	 * Offset of this minion as a fraction. It is a double, like MultiScreenLength_cm, so that long
	 * lengths keep their precision.
	 */
	double MultiScreen_Minion_OffsetFract;
	long MultiScreenStartTime,PotentialSyncTime;
	
	long MultiScreenSyncTime;
	
	/**
	 * Milliseconds per animation cycle shared across screens.
	 */
	double MultiScreen_ms_PerCycle;
	
	float ScreenList_Edit_Left,ScreenList_Edit_DeltaY,ScreenList_Edit_Height,ScreenList_Edit_Width,ScreenList_Edit_startX;
	
	
	/**
	 * Row height of the options list.
	 */
	float OLHeight;

	
	// AnimScreen has a slider that drives Animation Speed
	float AnimScreen_SpeedBar_Left,AnimScreen_SpeedBar_Top,AnimScreen_SpeedBar_Width,AnimScreen_SpeedBar_Height
	,AnimScreen_SpeedBar_Image_Top,AnimScreen_SpeedBar_Image_Height,AnimScreen_SpeedBar_Image_Width;
	/**
	 * The speed slider runs between the tortoise (slow) end and the rabbit (fast) end.
	 */
	float AnimScreen_SpeedBar_Rabbit_Left,AnimScreen_SpeedBar_Tortoise_Left;
	
	float AnimScreen_DirectionText_X,AnimScreen_DirectionText_Y;
	
	float AnimScreen_ScrollingText_X,AnimScreen_ScrollingText_Y,AnimScreen_SpeedText_X,AnimScreen_SpeedText_Y;
	
	
	float AnimScreen_RightButton_X,AnimScreen_RightButton_Y,AnimScreen_RightButton_Width,AnimScreen_RightButton_Height;
	float AnimScreen_LeftButton_X,AnimScreen_LeftButton_Y,AnimScreen_LeftButton_Width,AnimScreen_LeftButton_Height;
	float AnimScreen_UpButton_X,AnimScreen_UpButton_Y,AnimScreen_UpButton_Width,AnimScreen_UpButton_Height;
	float AnimScreen_DownButton_X,AnimScreen_DownButton_Y,AnimScreen_DownButton_Width,AnimScreen_DownButton_Height;
	float AnimScreen_StaticButton_X,AnimScreen_StaticButton_Y,AnimScreen_StaticButton_Width,AnimScreen_StaticButton_Height;
	float AnimScreen_Arrow_DX1,AnimScreen_Arrow_DX2,AnimScreen_Arrow_DX3,AnimScreen_Arrow_DY1,AnimScreen_Arrow_DY2,AnimScreen_Arrow_DY3;
	float AnimScreen_HorizLine_X1,AnimScreen_HorizLine_X2;

	// AnimScreen orientation, mirror and wrap settings
	float AnimScreen_OrientationText_X,AnimScreen_OrientationText_Y;
	float AnimScreen_PortraitButton_X,AnimScreen_PortraitButton_Y,AnimScreen_PortraitButton_Width,AnimScreen_PortraitButton_Height;
	float AnimScreen_PortraitButtonText_X,AnimScreen_PortraitButtonText_Y,AnimScreen_PortraitText_X,AnimScreen_PortraitText_Y;
	float AnimScreen_LandscapeButton_X,AnimScreen_LandscapeButton_Y,AnimScreen_LandscapeButton_Width,AnimScreen_LandscapeButton_Height;
	float AnimScreen_LandscapeButtonText_X,AnimScreen_LandscapeButtonText_Y,AnimScreen_LandscapeText_X,AnimScreen_LandscapeText_Y;
	float AnimScreen_MirrorButton_X,AnimScreen_MirrorButton_Y,AnimScreen_MirrorButton_Width,AnimScreen_MirrorButton_Height;
	float AnimScreen_MirrorButtonText_X,AnimScreen_MirrorButtonText_Y,AnimScreen_MirrorText_X,AnimScreen_MirrorText_Y;
	float AnimScreen_WrapButton_X,AnimScreen_WrapButton_Y,AnimScreen_WrapButton_Width,AnimScreen_WrapButton_Height;
	float AnimScreen_WrapButtonText_X,AnimScreen_WrapButtonText_Y,AnimScreen_WrapText_X,AnimScreen_WrapText_Y;

	
	float GridScreen_DirectionText_X,GridScreen_DirectionText_Y,GridScreen_LEDGridText_X,GridScreen_LEDGridText_Y;
	float GridScreen_OffText_X,GridScreen_OffText_Y,GridScreen_OffText_Y2,GridScreen_OnText_X,GridScreen_OnText_Y,GridScreen_OnText_Y2;
	float GridScreen_OnButton_X,GridScreen_OnButton_Y,GridScreen_OnButton_Width,GridScreen_OnButton_Height;
	float GridScreen_OffButton_X,GridScreen_OffButton_Y,GridScreen_OffButton_Width,GridScreen_OffButton_Height;
	float GridScreen_HorizLine_X1,GridScreen_HorizLine_X2;
	float GridScreen_SizeBar_Top,GridScreen_SizeBar_Left,GridScreen_SizeBar_Width,GridScreen_SizeBar_Height;
	float GridScreen_SizeBar_Image_Top,GridScreen_SizeBar_Image_Height,GridScreen_SizeBar_Image_Width;
	/**
	 * The grid size slider has the same little/big layout as the one on the size screen.
	 */
	float GridScreen_SizeBar_Little_Left,GridScreen_SizeBar_Big_Left,GridScreen_Bar_Delta;
	float GridScreen_SizeText_X,GridScreen_SizeText_Y;

	
	// Screen set up
	float DISPLAY_Width,DISPLAY_Height;

	//The purple PREVIEW area
	float	PreviewDisplayOuter_Left,PreviewDisplayOuter_Top,PreviewDisplayOuter_Width,PreviewDisplayOuter_Height;
	//The purple PREVIEW area inside border
	float	PreviewDisplay_Left,PreviewDisplay_Top,PreviewDisplay_Width,PreviewDisplay_Height;
	
	/**
	 * Position and size of the preview label text.
	 */
	float	PreviewText_X,PreviewText_Y,PreviewText_TextSize;
	
	//The Loading area cover
	float ProgressCover_Left,ProgressCover_Top,ProgressCover_Width,ProgressCover_Height;
	

	
	// LED digit display
	float DigiDisplay_Top,DigiDisplay_Left,DigiDisplay_Width,DigiDisplay_Height;
	
	// Level indicator
	float LEVEL_Top,LEVEL_Left,LEVEL_Width,LEVEL_Height;
	
	// Start/ Stop Button
	float Button_Start_Top,Button_Start_Left,Button_Start_Width,Button_Start_Height;
	boolean Button_Start_Pressed;
	
	// Anim Button
	float Button_Anim_Top,Button_Anim_Left,Button_Anim_Width,Button_Anim_Height;
	
	// Text Button
	float Button_Text_Top,Button_Text_Left,Button_Text_Width,Button_Text_Height;
	
	// Memories Button
	float Button_Mem_Top,Button_Mem_Left,Button_Mem_Width,Button_Mem_Height;
	
	// Size Button
	float Button_Size_Top,Button_Size_Left,Button_Size_Width,Button_Size_Height;
	
	//LED Button
	float Button_LED_Top,Button_LED_Left,Button_LED_Width,Button_LED_Height;
	
		
	//Settings Button
	float Button_Settings_Top,Button_Settings_Left,Button_Settings_Width,Button_Settings_Height;
	boolean Button_Settings_Pressed;
	

	//MultiScreen Button
	float Button_MultiScreen_Top,Button_MultiScreen_Left,Button_MultiScreen_Width,Button_MultiScreen_Height;
	/**
	 * Pressed flags for the MultiScreen buttons. Each flag is paired with the Presstime field on
	 * the next line.
	 */
	boolean Button_MultiScreen_Plus_Pressed,Button_MultiScreen_Minus_Pressed,Button_MultiScreen_Sync_Pressed,Button_MultiScreen_UpdateMinions_Pressed;
	long Button_MultiScreen_Plus_Presstime,Button_MultiScreen_Minus_Presstime,Button_MultiScreen_Sync_Presstime,Button_MultiScreen_UpdateMinions_Presstime;

	//The following buttons are used only in the Memory Screen

	//Store button
	boolean Button_MemScreen_Store_Pressed;
	/**
	 * Press start time for Store, checked against Button_MemScreen_Store_PressDuration.
	 */
	long Button_MemScreen_Store_Presstime;

	//Recall button
	boolean Button_MemScreen_Recall_Pressed;
	/**
	 * Press start time for Recall, checked against Button_MemScreen_Recall_PressDuration.
	 */
	long Button_MemScreen_Recall_Presstime;

	//Delete button
	boolean Button_MemScreen_Delete_Pressed;
	/**
	 * Press start time for Delete, checked against Button_MemScreen_Delete_PressDuration.
	 */
	long Button_MemScreen_Delete_Presstime;
	
	
	
	//The following buttons are used only in the Settings Screen
	float OL_Sound_TextStartX,OL_Sound_Top,OL_Sound_Left,OL_Sound_Width,OL_Sound_PixelsPerRow;
	float OL_Vibrate_TextStartX,OL_Vibrate_Top,OL_Vibrate_Left,OL_Vibrate_Width,OL_Vibrate_PixelsPerRow;
	float OL_Units_TextStartX,OL_Units_Top,OL_Units_Left,OL_Units_Width,OL_Units_PixelsPerRow;
	float OL_SyncTime_TextStartX,OL_SyncTime_Top,OL_SyncTime_Left,OL_SyncTime_Width,OL_SyncTime_PixelsPerRow;
	float OL_ScreenSize_TextStartX,OL_ScreenSize_Top,OL_ScreenSize_Left,OL_ScreenSize_Width,OL_ScreenSize_PixelsPerRow;

	float OL_Options_TextStartX,OL_Options_TextSze,OL_Options_Top,OL_Options_Left,OL_Options_Width;
	/**
	 * Whole pixels per options row. It is an int, unlike the float per-option PixelsPerRow fields.
	 */
	int OL_Options_PixelsPerRow;
	
	/**
	 * Buffer for generated 16-bit sound samples.
	 */
	short[] SoundOut;
	
	float PreviewLandscape_Top,PreviewLandscape_Left,PreviewLandscape_Width,PreviewLandscape_Height;
	float PreviewPortrait_Top,PreviewPortrait_Left,PreviewPortrait_Width,PreviewPortrait_Height;
	/**
	 * Scale factors for drawing the preview in portrait or landscape. Each one matches the
	 * PreviewPortrait_* or PreviewLandscape_* rectangle above it.
	 */
	float PreviewPortrait_Scale,PreviewLandscape_Scale;
	

}
