package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

public class BannerScroller extends Activity implements View.OnTouchListener {

// Main activity: constants, lookup tables and the layout and state fields for its screens,
// buttons, options and speed bars.

	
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
	
	/** Size screen colour red */
    
    //********************************************//
    //* Size & Color Settings Screen variables   *//
    //********************************************//
	
	/** Size screen colour green */
	
	/** Size screen colour blue */
	// Colors
	int SizeScreen_Color_Red,SizeScreen_Color_Green,SizeScreen_Color_Blue;
	
	// Text screen
	float TextScreen_Edit_Height,TextScreen_Edit_Border;
	/** Button press states */
	
	
	// Info button
	boolean Button_Info_Pressed;
	/**
	 * Time the info button was pressed, compared against Button_Info_PressDuration.
	 */
	long Button_Info_Presstime;
	
	//Info button
	float Button_Info_Top,Button_Info_Left,Button_Info_Width,Button_Info_Height;
	
	
	float AnimScreen_TextSize,AnimScreen_TextSizeLarge,AnimScreen_TextSizeXLarge;
	
    //Animation Screen
	/**
	 * AnimScreen_LineSize is the row height that the separator offsets are multiplied by.
	 * AnimScreen_HorizLine_X1 and AnimScreen_HorizLine_X2 give the shared left and right ends of
	 * every separator.
	 */
	float AnimScreen_LineSize;
	
	float GridScreen_TextSize,GridScreen_TextSizeLarge,GridScreen_TextSizeXLarge;
	//LED grid screen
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

	/**
	 * These hold the raw screen size in pixels. They must be set before init_graphics runs.
	 */
	
	// Screen set up
	float DISPLAY_Width,DISPLAY_Height;

	//The purple PREVIEW area
	float	PreviewDisplayOuter_Left,PreviewDisplayOuter_Top,PreviewDisplayOuter_Width,PreviewDisplayOuter_Height;
	//The purple PREVIEW area inside border
	float	PreviewDisplay_Left,PreviewDisplay_Top,PreviewDisplay_Width,PreviewDisplay_Height;
	
	//Preview Display
	
	/**
	 * Position and size of the preview label text.
	 */
	float	PreviewText_X,PreviewText_Y,PreviewText_TextSize;
	
	//The Loading area cover
	float ProgressCover_Left,ProgressCover_Top,ProgressCover_Width,ProgressCover_Height;
	/**
	 * This is the vertical origin for the separator lines. Each line's y is this value plus a
	 * multiple of AnimScreen_LineSize.
	 */
	
	//DigiDisplay
	

	
	// LED digit display
	float DigiDisplay_Top,DigiDisplay_Left,DigiDisplay_Width,DigiDisplay_Height;
	
	// Level indicator
	float LEVEL_Top,LEVEL_Left,LEVEL_Width,LEVEL_Height;
	
	//Start button
	
	// Start/ Stop Button
	float Button_Start_Top,Button_Start_Left,Button_Start_Width,Button_Start_Height;
	boolean Button_Start_Pressed;
	
	//Animation button
	
	// Anim Button
	float Button_Anim_Top,Button_Anim_Left,Button_Anim_Width,Button_Anim_Height;
	
	//Text button
	
	// Text Button
	float Button_Text_Top,Button_Text_Left,Button_Text_Width,Button_Text_Height;
	
	//Memory button
	
	// Memories Button
	float Button_Mem_Top,Button_Mem_Left,Button_Mem_Width,Button_Mem_Height;
	
	//Size button
	
	// Size Button
	float Button_Size_Top,Button_Size_Left,Button_Size_Width,Button_Size_Height;
	
	//LED button
	
	//LED Button
	float Button_LED_Top,Button_LED_Left,Button_LED_Width,Button_LED_Height;
	//Buttons on data screen
	
	//Settings button
	
		
	//Settings Button
	float Button_Settings_Top,Button_Settings_Left,Button_Settings_Width,Button_Settings_Height;
	boolean Button_Settings_Pressed;
	
	//Multiscreen button
	

	//MultiScreen Button
	float Button_MultiScreen_Top,Button_MultiScreen_Left,Button_MultiScreen_Width,Button_MultiScreen_Height;
	/**
	 * Pressed flags for the MultiScreen buttons. Each flag is paired with the Presstime field on
	 * the next line.
	 */
	boolean Button_MultiScreen_Plus_Pressed,Button_MultiScreen_Minus_Pressed,Button_MultiScreen_Sync_Pressed,Button_MultiScreen_UpdateMinions_Pressed;
	/**
	 * Time of the last minus press in milliseconds from System.currentTimeMillis(). It is compared
	 * against the current time to end the press highlight.
	 */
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
	
	/** Audio output short buffer */
	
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
/**
 * Activity that also handles touch for its own views. It holds every piece of UI, scrolling,
 * memory-slot and audio state as plain fields, so any thread that touches these fields shares them
 * with the UI thread.
 */


	
	/** The sound pool */
	
//	UI variables
	SoundPool sp;	/** Sounds */
 
	int sound1;
	int sound2;
	int sound3;	
	float xdpi,ydpi;
	float pixels_per_cm;
	float pixels_per_cm_y;
	float cm_per_pixel;
	float cm_per_pixel_y;
	
	float screen_size_diagonal_cm;
	float screen_size_cm;
	float screen_size_y_cm;

	/** The views. */
	
	
	
	GraphicsSurface ourSurfaceView;
	/**
	 * draw_AnimScreen draws through this shared field and never checks it, so it must hold a
	 * usable Canvas before that method runs.
	 */
	Canvas canvas;
	
 	Bitmap bm_text,bm_text_hl,bm_start,bm_start_hl,bm_info_hl,bm_progress,bm_mem,bm_mem_hl,bm_settings_hl;
	Bitmap bm_anim,bm_anim_hl,bm_led,bm_led_hl,bm_multiscreen,bm_multiscreen_hl,bm_size_hl,bm_edit,bm_editSize;
 	

	Bitmap bm_background;
	
	Bitmap bm_grid_big;
	
	Bitmap bm_tortoise,bm_rabbit;
	Bitmap bm_grid_little;
	
	Bitmap bm_red,bm_green,bm_blue;
	
	Bitmap bm_big,bm_size,bm_little;
	
	Paint p_progress_textr,p_progress_bg,p_progress1_fillr,p_progress1_fill,p_progress1_fill2,p_progress_alpha;
	// paint line for the grid background...
	Paint p_bg,p_bg_line,p_bg_line3,p_bg_line5,p_bg_line7,p_bg_line1;
    
	// Text screen
	Paint p_scroll_bg,p_ScrollText,p_ScrollText_Blur;
	
	Paint p_TextScreenText,p_TextScreenHorizLine,p_TextScreenText_hl;
	Paint p_TextScreenTextXLarge,p_TextScreenTextLarge,p_TextScreenLine_hl_bf,p_TextScreenLine_hl;
	Paint p_TextScreenLine_hl_fill,p_TextScreenLine2,p_TextScreenLine2_bf,p_TextScreenTextXLarge2;
	
	Paint p_TextScreenLineData, p_TextScreenLineData_hl;
	
	
	// Text screen edit
	Paint p_ScreenList_bg,p_ScreenList_bg2,p_ScreenList_bg3,p_ScreenList_Text,p_ScreenList_Text2,p_ScreenList_Text_dis,p_ScreenList_Text2_dis,p_ScreenList_Text_Channel,p_ScreenList_Text_Channel_dis;
	
	Paint p_ScreenList_tickbox,p_ScreenList_tickbox_dis,p_ScreenList_Text_Tick,p_ScreenList_Text2Small,p_ScreenList_Text2Small_dis;
	
	// Grid screen
	Paint p_GridScreenText,p_GridScreenText2,p_GridScreenHorizLine,p_GridScreenText_hl;
	Paint p_GridScreenTextXLarge,p_GridScreenTextLarge,p_GridScreenLine_hl_bf,p_GridScreenLine_hl;
	Paint p_GridScreenLine_hl_fill,p_GridScreenLine2,p_GridScreenLine2_bf,p_GridScreenLine_hl_bf_dis,p_GridScreenTextXLarge2;
	Paint p_GridScreenLine_hl_fill_dis;
	
	// Size screen
	Paint p_SizeScreenText,p_SizeScreenText2,p_SizeScreenHorizLine,p_SizeScreenText_hl;
	Paint p_SizeScreenTextXLarge,p_SizeScreenTextLarge,p_SizeScreenLine_hl_bf,p_SizeScreenLine_hl;
	Paint p_SizeScreenLine_hl_fill,p_SizeScreenLine2,p_SizeScreenLine2_bf,p_SizeScreenLine_hl_bf_dis,p_SizeScreenTextXLarge2;
	Paint p_SizeScreenLine_hl_fill_dis;

	// Animation screen
	Paint p_AnimScreenText,p_AnimScreenHorizLine,p_Info_hl;
	Paint p_AnimScreenTextXLarge,p_AnimScreenTextLarge,p_AnimScreenLine_hl_bf,p_AnimScreenLine_hl;
	Paint p_AnimScreenLine_hl_fill,p_AnimScreenLine2,p_AnimScreenLine2_bf,p_AnimScreenTextXLarge2;
	Paint p_Mic_hl;
	Paint p_Info_hl2,p_Info_dis;
	
	Paint p_OL_Text,p_OL_Background,p_OL_Text_hl,p_OLLine,p_OL_Text_dis,p_OL_Text_dis2;
	Paint p_OL_Text_Arrow,p_OL_Text_Arrow_hl;
	
	Paint p_MultiScreenTextLarge;
	Paint p_MultiScreenTextXLarge;
	Paint p_MultiScreenHorizLine,p_MultiScreenLine_dis,p_MultiScreenText3,p_MultiScreenText4;
	
	Paint p_MultiScreenText2,p_MultiScreenText,p_MultiScreenLine_hl,p_MultiScreenText_hl,p_MultiScreenTextXLarge2;
	Paint p_MultiScreenLine_hl_fill, p_MultiScreenLine2, p_MultiScreenLine3,p_MultiScreenLine_ok;
	
	Paint p_MemScreenScrollText,p_MemScreenHorizLine,p_MemScreenText,p_MemScreenText_hl,p_MemScreenTextXLarge,p_MemScreenTextXLarge2;
	Paint p_MemScreenTextLarge,  p_MemScreenLine_hl, p_MemScreenLine_dis, p_MemScreenLine_ok;
	Paint p_MemScreenLine_hl_fill, p_MemScreenLine2, p_MemScreenLine2_bf,p_MemScreenText2;
	Paint p_MemScreenLine_hl_bf;
	
	Paint p_ListSideBar,p_ListSideBar_bg,p_preview_bg,p_preview_text;
	Paint p_MemScreenScroll_bg;
	
	Paint p_TextScreenFadeLine;
	
	SharedPreferences prefs;
	Path path;
	Path path2;
	
	/** Play thread */
	
	//audio read in
	
	Thread playThread,readThread,loadThread;
	
	float deltatime;
	/** Current time */
	long currenttime,lasttime;
	/** Handlers */
	Handler myHandler;
	
	/** Runnable for handler */
    private Runnable runnable;
    Handler myHandler2;
	
	/** Runnable for handler */
    private Runnable runnable2;
	/** Toast */
    Toast toast;	
	/** The vibrator */
												// index 0 is this screen
 
    Vibrator vibrator;
	
//	UI + general program flow variables
	float progressCover1_start,progressCover1_end,progressCover1_topdraw,progressCover1_bottomdraw,progressCover1_leftdraw,progressCover1_rightdraw;
	
	long receivingDataEndTime;
	/** Time of the last sync transmission */
	long lastsynctime;

	
	int dpi; 
	
	Boolean GOOGLE = true;
	/** Current screen number */
    /**
     * Screen selects which view the render loop draws. Only 0 through 6 have drawing branches.
     */
	int Screen = 1;
	
	/** Last screen number */
	/**
	 * Field initializers run in textual order, so this copies the value 1 from Screen. Moving this
	 * line above Screen's declaration would not compile, because Java forbids that forward
	 * reference.
	 */
	int LastScreen = Screen;
	
	boolean metric = true;
	
	long readCount;
	//Audio Receiver
	short[] data;
	int buffsize;
	
	/** Audio track */
	AudioTrack audiotrack;
	
	/** Audio track buffer size */
	int audiotrack_buffersize;
	
	/** Audio minimum buffer size */
	int minbuffsize;
	/**
	 * This is 15 minutes, which is 900000 ms.
	 */
	/**
	 * The sync time is in milliseconds. 900000 ms is 15 minutes, which matches the 15 shown by
	 * default in the editor.
	 */
	/**
	 * Sync interval in milliseconds: 15*60*1000 = 900000 ms, which is 15 minutes.
	 */
	/**
	 * 1000*60*15 = 900000 ms; the product fits in int before it is widened to long.
	 */
    /**
     * In milliseconds: 15*60*1000 = 900000 ms, which is 15 minutes.
     */
 
	/**
	 * Evaluates to 900000. The multiplication is done in int and then widened to long, which is
	 * fine at this size. Larger factors could overflow int before the widening.
	 */
	long synctime = 1000*60*15;
	
	boolean soundOn = false;
	/** Vibrate on/off */
	boolean vibrateOn = true;

	/**
	 * Both arrays have 24 slots, and slot 0 holds this device's size, which is rewritten whenever
	 * the screen size is edited.
	 */
	
	/**
	 * The ScreenList arrays are read and written for indices 0..23 in init_prefs, so a smaller
	 * array would overflow there.
	 */
	/**
	 * The three ScreenList arrays share one length of 24, and set_prefs writes all three with the
	 * loop bound of ScreenList_Width.
	 */
    /**
     * Per-screen arrays hold 24 entries; ScreenList_ItemCount must stay within that.
     */
	
	/**
	 * The 24 entries here match the 24 entries of MultiScreen_sizeReceived and
	 * MultiScreen_size_ScreenNoReceived. Changing one length without the others lets index ranges
	 * drift apart.
	 */
	float[] ScreenList_Width = new float[24];
												// index 0 is this screen
	float[] ScreenList_Height = new float[24];
	boolean[] ScreenList_Visible = new boolean[24];
	

	int SelectedMemSlot = 0;
	
	/** Portrait banner enabled */
	// ------------ Scroller parameters ------------------------
	
//	Scrolling variables
	boolean PortraitBanner = false;
	
	/** Scroll direction */
	/**
	 * Each value selects one button on the settings screen, and draw_AnimScreen highlights a
	 * button only when ScrollDirection equals its code exactly, so a value outside 0 to 4 leaves
	 * all five buttons unhighlighted.
	 */
	int ScrollDirection = 1;
	
	/** Mirror enabled */
	boolean ScrollMirror = false;
	
	/** Wrap text */
	boolean ScrollWrap = true;
   
    /**
     * Auto size starts on, which draws the size bar in its disabled style until the user turns it
     * off.
     */
	boolean ScrollAutoSizeText = true;
    /**
     * This is the starting text size, and the size bar maps it onto its log scale.
     */
	float ScrollTextSize = 200;
	
	/** Scroll speed in cms/sec */
	float ScrollSpeed_cm_per_sec = 5;
	
	/** Scroll colour red */
	int ScrollColorRed = 0;
	
	/** Scroll colour green */
	int ScrollColorGreen = 185;
	
	/** Scroll colour blue */
	int ScrollColorBlue = 255;

	
	/** Scroll colour for LED's that are switched off*/
	int ScrollLEDOffColorRed = 0;
	
	/** Scroll colour for LED's that are switched off*/
	int ScrollLEDOffColorGreen = 20;
	
	/** Scroll colour for LED's that are switched off*/
	int ScrollLEDOffColorBlue = 50;

	
	/** Scroll justification */
	
	/**
	 * Only 0, 1 and 2 select a highlighted icon on the text screen.
	 */
	int ScrollJustification = 1;
	
	/** Grid divider */
	int GridDelta = 10;
	
	/** Control whether grid is drawn or not */
	boolean drawGrid = true;
	
	/** Array to hold banner text lines */
	/**
	 * Six text lines. The entries start as null and are stored under the keys "ScrollText0" to
	 * "ScrollText5".
	 */
	// ScrollText
	/**
	 * Six lines of scroll text. Each element starts as null, not as an empty string, until
	 * something assigns it.
	 */
	String[] ScrollText = new String[6];  //Array of scroll text
	/** Multi screen mode enabled */
	
	boolean MultiScreen = false;
	
	/** Multi screen mode is master */
	/**
	 * The rank starts as master, so the master layout with the screen list is drawn until this is
	 * cleared.
	 */
	boolean MultiScreenMaster = true;
	
	/** Multi screen mode updates will be decoded */
	/**
	 * Listen for Updates starts on. It only affects drawing in the minion layout.
	 */
	boolean MultiScreenListenToUpdates = true;
	/**
	 * Sync starts off, so on first draw the Sync box is outlined only.
	 */
	boolean sync = false;
	/**
	 * Starts at 2. It counts entries of the 24-slot ScreenList arrays, so it has to stay within
	 * 0..24.
	 */
	int ScreenList_ItemCount = 2;
	// Slave receives or reads
	
	int MinionIndex = 1;
	/**
	 * Sized 6 to match the six text lines. init_prefs walks indices 0..5.
	 */
	
	// received minion data
	
	
	
	
	/**
	 * Length 6, one per line of ScrollText.
	 */
	float ScrollPosOffset_cmReceived[] = new float[6];
	float ScrollSizeTotal_cmReceived = 0;
	float ScrollMultiScreenTextSize_cmReceived = 0;
	float ScrollMultiScreen_voffset_cmReceived = 0;
	/**
	 * This starts at 1, unlike its 0-initialised neighbours.
	 */
	float ScrollMultiScreenText100Size_cmReceived = 1;
	
	boolean MinionDataReceived = false;
	/**
	 * The two 24-entry received arrays are walked in parallel, and index i of one pairs with index
	 * i of the other.
	 */
	
	float MultiScreen_sizeReceived[] = new float[24];
	int MultiScreen_size_ScreenNoReceived[] = new int[24];
	/**
	 * The misspelt "Mulit" is also the stored key name, so renaming the field together with its
	 * key would orphan values already saved.
	 */
	
	/**
	 * Starts at 2, like ScreenList_ItemCount. It has to stay within the length of the 24-entry
	 * received arrays.
	 */
	int MulitScreen_size_countReceived = 2;

	/**
	 * Slot arrays are indexed 0..19, one entry per memory slot. init_prefs assumes every MemSlot
	 * array has at least 20 entries.
	 */
	
	// Store IO
	
	
	
	
	/**
	 * Every per-slot array has 20 entries, indexed by SelectedMemSlot in 0..19. Slots start with
	 * SlotEmpty false, because boolean arrays default to false.
	 */
	boolean SlotEmpty[] = new boolean[20];
	boolean MemSlot_PortraitBanner[] = new boolean[20];
	int MemSlot_ScrollDirection[] = new int[20];
	boolean MemSlot_ScrollMirror[] = new boolean[20];
	boolean MemSlot_ScrollWrap[] = new boolean[20];
	boolean MemSlot_ScrollAutoSizeText[] = new boolean[20];
	float MemSlot_ScrollTextSize[] = new float[20];
	float MemSlot_ScrollSpeed_cm_per_sec[]  = new float[20];
	/**
	 * Each array is sized for the 20 memory slots drawn below. SelectedMemSlot must stay within
	 * 0..19, or the colour lookups in draw_MemScreen throw.
	 */
	int MemSlot_ScrollColorRed[] = new int[20];
	int MemSlot_ScrollColorGreen[] = new int[20];
	int MemSlot_ScrollColorBlue[] = new int[20];
	
	int MemSlot_ScrollLEDOffColorRed[] = new int[20];
	int MemSlot_ScrollLEDOffColorGreen[] = new int[20];
	int MemSlot_ScrollLEDOffColorBlue[] = new int[20];

	
	int MemSlot_ScrollJustification[] = new int[20];
	int MemSlot_GridDelta[] = new int[20];
	boolean MemSlot_drawGrid[] = new boolean[20];

	
	
	
	int GridOffsetX,GridOffsetY;
	
	/** Scroll size total in CM */
	
	/** Scroll multi screen vertical offset in CM */
	
	/** Scroll multi screen text size in CM */
	float ScrollSizeTotal_cm, ScrollMultiScreen_voffset_cm, ScrollMultiScreenTextSize_cm;
	
	float MultiScreenFract;
	boolean skipping;
	
	/** Audio syncing */
	
	boolean AudioSyncing;
	
	/** Audio receive syncing (initial) */
	boolean AudioInSyncing;
	long ScrollStartTime;
	float ScrollPosition;

	float deviceRotation;
	
	/** Run count*/
	
	// ------------ End Scroller parameters ------------------------
	
	
	int RunCount;
	float AnimScreen_SpeedBar_XPos;
	
	/** Anim screen speed bar press */
	boolean AnimScreen_SpeedBarPress;
	
	float SizeScreen_SizeBar_XPos;
	
	/** Size screen size bar press */
	boolean SizeScreen_SizeBarPress;
	
	float SizeScreen_RedBar_XPos;
	float SizeScreen_GreenBar_XPos;
	float SizeScreen_BlueBar_XPos;
	
	/** Size screen red bar press */
	boolean SizeScreen_RedBarPress;
	
	/** Size screen green bar press */
	boolean SizeScreen_GreenBarPress;
	
	/** Size screen blue bar press */
	boolean SizeScreen_BlueBarPress;

	
	/** Text screen editing */
	boolean TextScreen_Edit;
	int TextScreen_EditLine;

	float GridScreen_SizeBar_XPos;
	
	/** Grid screen size bar press */
	boolean GridScreen_SizeBarPress;
	
	/** Audio record */
	
	
	
	AudioRecord ar;


	boolean recording_started;
	int audioInLastwavelength;
	int AudioPhase1count;
	float aValue;
	
	/** Audio starting */
	
	boolean AudioStarting;
	float averageValue;
	float PulseTrigValue;
	boolean Triggered,Triggered2;
	
	long EventCount;
	long PulseIndex;
	
	boolean AudioReadingData;
	

	long AudioinitCount;
	
	/** Playing started */
	boolean playingstarted;
	
	/** Output progress */
	
	int AudioOutProgress;
	
	/** Output progress max */
	int AudioOutProgressMax;
	int EncodedStringPosition;
	
	/** Waveform pointer */
	
	
	int Waveform_ptr;	
	/** Waveform triggered */
 
	

	boolean WaveformTriggered;

	
	int audio_in_sum;
	float[] audioPhase1_sum;
	int[] audioPhase1_wavelength;
	float[] audioPhase3_sum;
	int[] audioPhase3_wavelength;
	float[] audioPhase5_sum;
	int[] audioPhase5_wavelength;
	
	float[] audioPhase6_sum;
	int[] audioPhase6_wavelength;
	
	float[] audioPhase7_sum;
	int[] audioPhase7_wavelength;

	
	int audioInPhase2Offset;
	int AudioPhase3count;
	int AudioPhase3PulseCount;
	int AudioPhase3OffsetSum;
	int audioInPhase4Offset;
	int AudioPhase5count;
	
	int AudioInCalPos;
	float[] AudioInCalData;
	
	/**
	 * Boundary fields start at 0.0f until assigned.
	 */
	float AudioInBoundary1,AudioInBoundary2;
	float AudioInBoundary1b,AudioInBoundary2b;
	float AudioInBoundary0;
	
	int AudioPhase6count;
	int AudioPhase7count;
	
	int AudioPhase6DataCount;
	int AudioPhase7DataCount;
	
	String AudioReceivedData;
	
	/** We are receiving data */
	boolean receivingData;
	boolean receivingDataEnd;
	String receivingDataMessage;
	
	int receivingDataState;
	int receivingDataEndDuration;
	
	int receivingDataProgress;
	int receivingDataProgressMax;
	
	int audio_in_ptr; 
	
	float soundVolume;

	
	/** Has vibrator boolean */
	boolean hasVibrator;
	int  vibrateDuration;
	
	/** Return values from Intents*/
	

	String SpeechRecString;
	
	/** Speech recognition in progress */
	boolean SpeechRecInProgress;
	
	/** Line number to write to in speech recognition 'Intent' */
	
	int SpeechLineNumber;
	float ScreenList_MaxOffset;
	
	boolean ScreenListTouched;
 
	
	/** Screen list editing flag */
	boolean ScreenList_Edit;
	int ScreenList_EditLine;
	
	boolean ResumeDone;

	boolean Graphicsloaded;
	int loadingprogress;
	
	/** Updating scroll boolean flag to control updateScroll() function */
	volatile boolean updatingScroll;
	volatile boolean drawingScroll;
	
	boolean OLoptions_Open;
    /**
     * Open/close animation progress in percent, kept between 0 and 100 by the render loop.
     */
	float OLoptions_PC;
    /**
     * Index into OptionTitles of the open submenu, or -1 for none.
     */
	int SelectedOption;

	

	int OL_Sound_SelectedOption;
	int OL_Vibrate_SelectedOption;
	int OL_Units_SelectedOption;
	/**
	 * No initializer, so this is null until allocated.
	 */
	boolean[] OL_Units_Enabled;
	int OL_SyncTime_SelectedOption;
	int OL_ScreenSize_SelectedOption;
	
	float TextScreen_TextSize;
	float TextScreen_LineSize;
	float TextScreen_Line1Text_Y,TextScreen_Line1Text_X;
	// Layout For Text Entry Screen
	
	float TextScreen_TextText_Y,TextScreen_TextText_X;
	
	

	float TextScreen_Edit_Left;
	float TextScreen_Edit_Top;
	float TextScreen_Edit_Width;
	
	float TextScreen_JustificationLeft_X,TextScreen_JustificationLeft_Y,TextScreen_JustificationLeft_Width,TextScreen_JustificationLeft_Height;
	float TextScreen_JustificationCenter_X,TextScreen_JustificationCenter_Y,TextScreen_JustificationCenter_Width,TextScreen_JustificationCenter_Height;
	float TextScreen_JustificationRight_X,TextScreen_JustificationRight_Y,TextScreen_JustificationRight_Width,TextScreen_JustificationRight_Height;
	
	// Layout for Justification interface
	
	
	float TextScreen_JustificationBox_Y1,TextScreen_JustificationBox_DX,TextScreen_JustificationText_X,TextScreen_JustificationText_Y,TextScreen_JustificationBox_Y2,TextScreen_JustificationBox_Y3;
	
	float TextScreen_TextSizeXLarge;
	float TextScreen_TextSizeLarge;
	
	float TextScreen_HorizLine_X1,TextScreen_HorizLine_X2;
	
	float TextScreen_LineData_X,TextScreen_LineData_Y;
	/**
	 * These fields are ints because the fade loop steps one pixel column at a time between them.
	 */
	
    /**
     * These are ints, while the neighbouring fade top and bottom are floats.
     */
    int TextScreen_LineData_FadeStart,TextScreen_LineData_FadeEnd;
	float TextScreen_LineData_FadeTop;
	float TextScreen_LineData_FadeBottom;
	
	int arraysize;

	/**
	 * Like the per-slot arrays above, this and the following MemSlot arrays are allocated where
	 * they are declared, so init_prefs can index them at once.
	 */
	/**
	 * Indexed [line][slot], so it must be allocated as at least [6][20] before init_prefs runs.
	 * The stored key puts the slot first, as "MemSlot_ScrollText<slot>,<line>".
	 */
		/**
		 * Each of the two-dimensional MemSlot arrays is indexed [item][slot], the reverse of the
		 * preference keys, which put the slot first. ScrollText uses items 0..5, and the size
		 * arrays use items 0..23.
		 */
	
	
	/**
	 * This is indexed as [line][slot], with three lines per slot. Every entry read here must be
	 * non-null for the selected slot.
	 */
	//Memoryslot data
	String[][]MemSlot_ScrollText = new String[6][20];
	/**
	 * init_prefs reads and writes this field and the MemSlot arrays below it at indices
	 * 0..19, so they are allocated with 20 entries where they are declared.
	 */
	boolean[]MemSlot_MultiScreen = new boolean[20];
	boolean[]MemSlot_MultiScreenMaster = new boolean[20];
	boolean[]MemSlot_MultiScreenListenToUpdates = new boolean[20];
	boolean[]MemSlot_sync = new boolean[20];
	int[]MemSlot_ScreenList_ItemCount = new int[20];
	int[]MemSlot_MinionIndex = new int[20];
	long[]MemSlot_MultiScreenStartTime = new long[20];
	long[]MemSlot_MultiScreenSyncTime = new long[20];
	float[]MemSlot_MultiScreenSyncFract = new float[20];
	
	
	/**
	 * Two-dimensional: slot first, then the six text-line offsets, matching
	 * ScrollPosOffset_cmReceived.
	 */
	/**
	 * Indexed [entry][slot], so it needs at least [6][20].
	 */
	float[][]MemSlot_ScrollPosOffset_cmReceived = new float[6][20];
	float[]MemSlot_ScrollSizeTotal_cmReceived = new float[20];
	float[]MemSlot_ScrollMultiScreenTextSize_cmReceived = new float[20];
	float[]MemSlot_ScrollMultiScreen_voffset_cmReceived = new float[20];
	float[]MemSlot_ScrollMultiScreenText100Size_cmReceived = new float[20];
	boolean[]MemSlot_MinionDataReceived = new boolean[20];
	
	/**
	 * Slot first, then the screen entries, matching the 24-entry received arrays.
	 */
	/**
	 * Both two-dimensional received arrays are indexed [entry][slot], so they need at least
	 * [24][20] each.
	 */
	float[][]MemSlot_MultiScreen_sizeReceived = new float[24][24];
	int[][]MemSlot_MultiScreen_size_ScreenNoReceived = new int[24][20];
	int[]MemSlot_MulitScreen_size_countReceived = new int[20];
	
	/** Scroll multi screen 100% size in CM */
	float ScrollMultiScreenText100Size_cm=1;
	
	/**
	 * No initializer, so this stays null until assigned. It pairs index for index with
	 * MultiScreen_size_ScreenNo.
	 */
		
	/** Multiscreen sizes */
	float[]MultiScreen_size=new float[24];  //size of each screen in replicated set
	
	/** Multiscreen screen numbers */
	int[]MultiScreen_size_ScreenNo=new int[24];  //screen ID number for each screen
	
	/**
	 * Counts the valid leading entries of MultiScreen_size and MultiScreen_size_ScreenNo.
	 */
	
	/** Multi screen size count */
	int MulitScreen_size_count=2;  //default to 2 screen MultiScreen

	
	
	
//	Input variables
	/** Waveform 4 options */
	boolean waveform4opt=true;
	
	/** Skip1 */
	boolean skip1=true;

	// ScrollText
	boolean ScrollingStarted=true;

	
	
	/**
	 * ScrollPosOffset_cm, ScrollPosY and ScrollPosOffset are per-line arrays with no initializer.
	 * They stay null until allocated.
	 */
	
	/** Scroll position offset in cm */
	float[]ScrollPosOffset_cm = new float[6];
	float ScrollSizeTotal=1000;
	
	/** Number of lines of text to scroll */
	int ScrollLines=6;
	float[]ScrollPosY = new float[6];
	float[]ScrollPosOffset = new float[6];
	float ScrollTextLineGapmf=1.1f;
	float AnimScreen_SpeedBar_MinValue=0.1f,AnimScreen_SpeedBar_MaxValue=20;
	float SizeScreen_SizeBar_MinValue=10,SizeScreen_SizeBar_MaxValue=100;
	
	/** Size screen colour editing press */
    
    /**
     * True means the text colour is the one being edited, so TEXT starts out
     * highlighted.
     */
	boolean SizeScreenEditTextColor=true;
	float GridScreen_SizeBar_MinValue=8,GridScreen_SizeBar_MaxValue=32;
	
	/** Audio in phase */
	int audioInPhase=1;
	boolean ACcoupling=true;
	
	/** Audio out buffer (floats) */
	float[] SoundOutF = new float[1024];

	/** The encoded message */
	String EncodedString="I01F";
	String EncodedHeader2="IIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII0001110110";
	String EncodedHeader4="IIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII0001112223330312";
	String EncodedFooter2="IIIIIII";
	String EncodedFooter4="IIIIIII";
	int EncodedStringLength=EncodedString.length();
	int EncodedCurrentElement=2;

		
	/** Waveform pulse length */
	int waveformPulseLength = 240;
	int waveformhalfPulseLength = 120;
	int waveformquarterPulseLength = 60;
	/**
	 * At 44.1 kHz, 240 samples last about 5.44 ms.
	 */
	float PulseTime_ms = waveformPulseLength/44.1f;
	
	/** Waveform length init */
	int waveformlengthInit=40;
	
	/** Waveform length 00 */
	int waveformlength00=30;
	/** Waveform length 01 */
	int waveformlength01=30;
	/** Waveform length 10 */
	int waveformlength10=24;
	
	/** Waveform length 11 */
	int waveformlength11=24;
	
	/** Waveform length skip (skip1 option)*/
	int waveformlengthSkip=30;

	
	/** Waveform amplitude */
	float waveformAmplitudeInit=32000;
	
	/** Waveform amplitude */
	float waveformAmplitude00=32000;
	
	/** Waveform amplitude */
	float waveformAmplitude01=11000;
	/** Waveform amplitude */
	float waveformAmplitude10=32000;
	/** Waveform amplitude */
	float waveformAmplitude11=11000;
	
	/** Waveform amplitude skip*/
	float waveformAmplitudeSkip=11000;

	
	/** Waveform array initial */
	float[] waveformInit = new float[waveformPulseLength];
	
	/** Waveform array 00 */
	float[] waveform00 = new float[waveformPulseLength];
	
	/** Waveform array 01 */
	float[] waveform01 = new float[waveformPulseLength];
	
	/** Waveform array 10 */
	float[] waveform10 = new float[waveformPulseLength];
	
	/** Waveform array 11 */
	float[] waveform11 = new float[waveformPulseLength];
	
	/** Waveform array skip */
	float[] waveformSkip = new float[waveformPulseLength];
	float audio_in_data[]=new float[waveformPulseLength];
	float audio_in_data_sum[]=new float[waveformPulseLength];

	/**
	 * These buffers are sized by waveformPulseLength, so they must be built after that field is
	 * set. Field initialisers run before this body, so that holds here.
	 */
	public BannerScroller() {
		audioPhase1_sum=new float[waveformPulseLength];
		audioPhase1_wavelength=new int[waveformPulseLength];
		audioPhase3_sum=new float[waveformPulseLength];
		audioPhase3_wavelength=new int[waveformPulseLength];
		audioPhase5_sum=new float[waveformPulseLength];
		audioPhase5_wavelength=new int[waveformPulseLength];
		audioPhase6_sum=new float[waveformPulseLength];
		audioPhase6_wavelength=new int[waveformPulseLength];
		audioPhase7_sum=new float[waveformPulseLength];
		audioPhase7_wavelength=new int[waveformPulseLength];
		audioInPhase2Offset=0;
		AudioPhase3PulseCount=0;
		AudioPhase3OffsetSum=0;
		audioInPhase4Offset=0;
		AudioPhase5count=0;
		AudioInCalPos=0;
		AudioInCalData=new float[18];
		AudioInBoundary1=0;
		AudioInBoundary2=0;
		AudioInBoundary1b=0;
		AudioInBoundary2b=0;
		AudioInBoundary0=0;
		AudioPhase6count=0;
		AudioPhase7count=0;
		AudioPhase6DataCount=0;
		AudioPhase7DataCount=0;
		AudioReceivedData="";
		receivingData=false;
		receivingDataEnd=false;
		receivingDataMessage="";
		receivingDataState=0;
		receivingDataEndDuration=180*10;
		receivingDataProgress=0;
		receivingDataProgressMax=100;
		audio_in_ptr=0;
		soundVolume = 0.2f;
		hasVibrator=false;
		vibrateDuration = 50;
		SpeechRecString="";
		SpeechRecInProgress=false;
		SpeechLineNumber=0;
		ScreenList_MaxOffset=0;
		ScreenListTouched=false;
		ScreenList_Edit=false;
		ScreenList_EditLine=0;
		ResumeDone=false;
		Graphicsloaded=false;
		loadingprogress=0;
		updatingScroll=false;
		drawingScroll=false;
		OLoptions_Open=false;
		OLoptions_PC=0;
		SelectedOption=-1;
		OL_Sound_SelectedOption=1;
		OL_Vibrate_SelectedOption=0;
		OL_Units_SelectedOption=0;
		OL_Units_Enabled=new boolean[]{true,true,true,true,true};
		OL_SyncTime_SelectedOption=0;
		OL_ScreenSize_SelectedOption=0;

		//starts recording once the AudioRecord is ready, retrying every 250ms
		runnable = new Runnable() {
			@Override
			public void run() {
				if (AudioStarting) {
					if (!recording_started) {
						// Once recording starts, the runnable stops reposting itself, so
						// read_thread is started only once per start. Until the recorder reports
						// STATE_INITIALIZED, it keeps retrying.
						if (ar.getState() == AudioRecord.STATE_INITIALIZED) {
							ar.startRecording();
							recording_started = true;
							read_thread();
						} else {
							myHandler.postDelayed(this, 250);
						}
					}
				} else {
					myHandler.postDelayed(this, 250);
				}
			}
		};

		//master screen periodically resends the sync signal
		runnable2 = new Runnable() {
			@Override
			public void run() {
				// The sync signal is only resent by a multi-screen master with sync enabled and no
				// waveform triggered. The check runs every 3000 ms, so a resend can come up to
				// about 3 s after synctime has elapsed.
				if (MultiScreen & MultiScreenMaster && !WaveformTriggered && sync) {
					long t = System.currentTimeMillis();
					if (t - lastsynctime > synctime) {
						// The play thread is started before encoding, unless it is already
						// running.
						if (!playingstarted) {
							play_thread();
						}
						encodeNewSyncOnly();
					}
				}
				// This reposts unconditionally, so the check keeps running until onPause removes
				// it.
				myHandler2.postDelayed(this, 3000);
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		dpi = getResources().getDisplayMetrics().densityDpi;
		xdpi = getResources().getDisplayMetrics().xdpi;
		ydpi = getResources().getDisplayMetrics().ydpi;
		DISPLAY_Width = getResources().getDisplayMetrics().widthPixels;
		DISPLAY_Height = getResources().getDisplayMetrics().heightPixels;

		WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int rotation = display.getRotation();
		if (rotation==0) deviceRotation = 0;
		if (rotation==1) deviceRotation = 90;
		if (rotation==2) deviceRotation = 180;
		if (rotation==3) deviceRotation = 270;

		// The dpi values are swapped when the rotation is 90 or 270 degrees, so that xdpi stays
		// paired with the width measured in that orientation.
		if (deviceRotation==90.0f||deviceRotation==270.0f) {float temp=xdpi;xdpi=ydpi;ydpi=temp;} //in landscape orientation swap the x and y dpi values

		path = new Path();

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		hasVibrator = vibrator.hasVibrator();

		if (hasVibrator==true) {soundOn=false;vibrateOn=true;}else{soundOn=true;vibrateOn=false;} //use sound if no vibrator is available

		// This falls back to the single densityDpi when a raw dpi is zero or negative. It also
		// falls back when one axis is 0.4 times the other or less, which is an implausible pixel
		// aspect ratio.
		if (xdpi<=0.00 || ydpi<=0.00 || xdpi<=0.4f*ydpi || ydpi<=0.4f*xdpi) xdpi=ydpi=dpi;  
		//default for manufacturers who don't include correct raw DisplayMetrics info 
		//or have implausible aspect ratios.

		pixels_per_cm = xdpi/2.54f;
		cm_per_pixel = 1/pixels_per_cm;
		screen_size_cm = DISPLAY_Width*cm_per_pixel;

		pixels_per_cm_y = ydpi/2.54f;
		cm_per_pixel_y = 1/pixels_per_cm_y;
		screen_size_y_cm = DISPLAY_Height*cm_per_pixel_y;

		screen_size_diagonal_cm = (float)Math.sqrt(screen_size_cm*screen_size_cm+screen_size_y_cm*screen_size_y_cm);

		//now initialise some items that follow screen dimensions 24 possible maximum
		for (int m=0; m<ScreenList_ItemCount_Max; m++) {
			ScreenList_Width[m]=screen_size_cm;
			ScreenList_Height[m]=screen_size_y_cm;
			ScreenList_Visible[m]=true;
			MultiScreen_size[m]=screen_size_y_cm;
			MultiScreen_sizeReceived[m]=screen_size_y_cm;
		}

		//now initialise some items that follow text dimensions 6 possible maximum 		
		for (int m=0; m<ScrollLinesMax; m++) {
			ScrollText[m]="";
			ScrollPosY[m]=0.0f;
			ScrollPosOffset[m]=0.0f;
			ScrollPosOffset_cm[m]=0.0f;
			ScrollPosOffset_cmReceived[m]=0.0f;
		}

		// Each of the 20 slots is marked empty and filled with the current defaults, so no slot
		// holds unset data.
		for (int m=0; m<MemSlotsMax; m++) {
			SlotEmpty[m]=true;
			storeToMemSlot(m);
		}

		ScrollText[0]=" awesome! ";

		//initialise object variables from SharedPreferences
		init_prefs();

		// The scale is recomputed from the cm sizes rather than from dpi, so it follows whatever
		// screen_size_cm and screen_size_y_cm hold after init_prefs has run.
		pixels_per_cm_y = DISPLAY_Height/screen_size_y_cm;
		pixels_per_cm = DISPLAY_Width/screen_size_cm;

		cm_per_pixel_y = 1/pixels_per_cm_y;
		// The inverses are refreshed too, so every pixel-to-cm conversion uses the same scale as
		// pixels_per_cm.
		cm_per_pixel = 1/pixels_per_cm;

		// Get the maximum text size to enable easy scaling to screen

		SizeScreen_SizeBar_MaxValue=DISPLAY_Width;
		// The largest text size is the longer screen dimension divided by 1.4, and the smallest is
		// 4% of that. For example, 1920 px gives about 1371 and about 55.
		if (DISPLAY_Height>DISPLAY_Width){SizeScreen_SizeBar_MaxValue=DISPLAY_Height;}
		SizeScreen_SizeBar_MaxValue/=1.4f;
		SizeScreen_SizeBar_MinValue=(SizeScreen_SizeBar_MaxValue*0.04f);

		//fill array with silence
		for (int z=0;z<waveformPulseLength;z++) {
			audio_in_data[z]=0; //initialise audio array to 0  (silent)
			audio_in_data_sum[z]=0;
		}

		buffsize  = 32768; //total buffer size in bytes
		
		minbuffsize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// The buffer is never below 4096 bytes, and buffsize grows if the platform minimum exceeds
		// 32768. A negative error code from getMinBufferSize is also lifted to 4096 here.
		if (minbuffsize < 1024*4) minbuffsize=1024*4;
		if (minbuffsize > buffsize) buffsize = minbuffsize;

		// The size is halved because each 16-bit PCM sample takes 2 bytes, so 32768 bytes gives
		// 16384 shorts.
		arraysize = buffsize/2;

		data = new short[arraysize];
		recording_started = false;

		setWaveform();

		currenttime = System.currentTimeMillis();
		lasttime = currenttime;
		// All the timers start at the same instant, so the first elapsed-time checks begin from
		// zero.
		MultiScreenStartTime = MultiScreenSyncTime = receivingDataEndTime = lastsynctime = currenttime; //in ms
		MultiScreenSyncFract = 0;
		MultiScreen_Minion_OffsetFract = 0;

		load_thread();

		ourSurfaceView = new GraphicsSurface(this);
		ourSurfaceView.setOnTouchListener(this);
		setContentView(ourSurfaceView);
	} //oncreate

	@Override
	protected void onPause() {
		
		super.onPause();

		ourSurfaceView.pause();
		// The callbacks are removed first, so neither runnable can start recording or playing
		// while the audio objects are being torn down.
		myHandler.removeCallbacks(runnable);
		myHandler2.removeCallbacks(runnable2);

		// save the prefs here
		set_prefs();

		// stop recording
		if (loadThread.isAlive()){try{loadThread.join();}catch (InterruptedException e) { e.printStackTrace();}} 	
		if (ar != null) {
			if (ar.getState() == AudioRecord.STATE_INITIALIZED) ar.stop();
		}

		// The flag is cleared before readThread is joined. The recorder is released only after
		// that join, so it is not freed while the read thread may still be using it.
		recording_started = false;	
		if (readThread != null ) {
			try {readThread.join();} catch (InterruptedException e) { e.printStackTrace(); }
		}

		// The field is nulled so that a later pause does not stop or release the same recorder
		// twice.
		if (ar != null) {ar.release(); ar = null;}

		//stop playing
		if (playingstarted) {
			// The flag is cleared before pausing the track, and the track is released only after
			// playThread has finished.
			playingstarted = false;
			audiotrack.pause();
			audiotrack.flush();	
			if (playThread !=null){
				try{playThread.join();}catch(InterruptedException e){e.printStackTrace();}
			}
			audiotrack.release();			
		}
	} //onPause
	
	
	
	@Override
	protected void onResume() {
		super.onResume();

		ourSurfaceView.resume();
		
		AudioStarting = false;

		updatingScroll = false;

		Button_Settings_Pressed = false;
		Button_Info_Pressed = false;
		Button_Start_Pressed = false;
		Button_MultiScreen_Plus_Pressed = false;
		Button_MultiScreen_Minus_Pressed = false;
		Button_MultiScreen_UpdateMinions_Pressed = false;
		Button_MemScreen_Store_Pressed = false;
		Button_MemScreen_Recall_Pressed = false;
		Button_MemScreen_Delete_Pressed = false;
		receivingData = false;
		receivingDataEnd = false;
		AudioSyncing = false;
		AudioInSyncing = false;
		TextScreen_Edit = false;
		ScreenList_Edit = false;
		AnimScreen_SpeedBarPress = false;
		SizeScreen_SizeBarPress = false;
		SizeScreen_RedBarPress = false;
		SizeScreen_GreenBarPress = false;
		SizeScreen_BlueBarPress = false;
		GridScreen_SizeBarPress = false;
		
		// Press times are reset to currenttime so a hold timer does not fire straight away after
		// resuming.
		Button_MultiScreen_Plus_Presstime = currenttime;
		Button_MultiScreen_Minus_Presstime = currenttime;
		Button_MultiScreen_UpdateMinions_Presstime = currenttime;
		
		// Preferences are loaded before the size screen colours and grid offsets are derived from
		// them.
		init_prefs();
		
		RunCount++;

		
		if (SizeScreenEditTextColor) {
			SizeScreen_Color_Red = ScrollColorRed;
			SizeScreen_Color_Green = ScrollColorGreen;
			SizeScreen_Color_Blue = ScrollColorBlue;				
		} else {
			SizeScreen_Color_Red = ScrollLEDOffColorRed;
			SizeScreen_Color_Green = ScrollLEDOffColorGreen;
			SizeScreen_Color_Blue = ScrollLEDOffColorBlue;				
		}

		
		this.setGridOffsets();
		
		if ((MultiScreen) && (!MultiScreenMaster)) {
			if (MultiScreenListenToUpdates)
				audioInPhase = 1;
			
			// A receiving, non-master multi screen device opens a 44.1 kHz mono 16-bit recorder,
			// sized by minbuffsize.
			ar = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,minbuffsize);
			AudioStarting = true;
		}
		
		myHandler = new Handler();
		// The two runnables are reposted on new handlers each resume, 150 ms and 2 s after resume.
		myHandler.postDelayed(runnable, 150);
		myHandler2 = new Handler();
		myHandler2.postDelayed(runnable2, 2000);					
		

		//Set up the sounds
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
		
			sound1 = sp.load(BannerScroller.this, R.raw.clicka, 1);  				
			sound2 = sp.load(BannerScroller.this, R.raw.clickup, 1);  				
			sound3 = sp.load(BannerScroller.this, R.raw.clickdown, 1);  				

        updateScroll();
        
        ResumeDone = true;
	}

	@Override
	public void onBackPressed() {
		if (hasVibrator && vibrateOn) {
    		vibrator.vibrate((long)vibrateDuration);
    	}        

		// Back from screen 0 returns to the last screen instead of leaving the activity.
		if (Screen == 0) {
				Button_Start_Pressed = false;
        		Screen = LastScreen;
        } else 
        	finish();
	}

	private void goSpeechListen() {
		// Only one recognition request is outstanding at a time; the flag is set only if the
		// activity started.
		if (!SpeechRecInProgress) {
		    final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
		            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		    // Give a hint to the recognizer about what the user is going to say
		    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
	
		    // Start the Voice recognizer activity for the result.
		    
		    boolean SpeechOK = true;
		    try {
		    	// Request code 123 is matched in onActivityResult.
		    	startActivityForResult(intent, SPEECH_CODE);
		    } catch (ActivityNotFoundException e) {	// No Activity to deal with Intent
		    	SpeechOK = false;
		    	Toast t = Toast.makeText(getApplicationContext(),
		    		                                   "Unable to start Speech Recognition", Toast.LENGTH_LONG);
		    	t.setGravity(Gravity.CENTER, 0, 0);
		    	t.show();
		    }
	    	
		    if (SpeechOK)
		    	SpeechRecInProgress = true;
		}	
	}

	/** Activity result from intents (speech recognition) */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
 
		if (requestCode == SPEECH_CODE) {
			if (resultCode == RESULT_OK) {
		            if (data != null) {
		                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		                
		                // Only the first result is used, since EXTRA_MAX_RESULTS asked for one.
		                SpeechRecString = result.get(0);  //Should be only one
		                ScrollText[SpeechLineNumber] = SpeechRecString;
		                updateScroll();
		            }
		     } else {
		            Toast t = Toast.makeText(getApplicationContext(), "Speech recognition doesnt appear to be working!", Toast.LENGTH_SHORT);
		            t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		            t.show();
		     }
			// The flag is cleared for success and failure alike so listening can start again.
			SpeechRecInProgress = false;
		}
 
	}

	/** Set the waveform data up */
	private void setWaveform() {
		int EnvelopeMode = 2;

		// Each symbol waveform is a sine whose period in samples is its waveformlength value, cut
		// to waveformPulseLength samples. The six arrays must hold at least waveformPulseLength
		// entries each.
		for (int i = 0; i < waveformPulseLength; i++) {
			waveformInit[i] = waveformAmplitudeInit * (float)Math.sin(2 * Math.PI * ( (float)i / waveformlengthInit ) );		
			waveform00[i] = waveformAmplitude00 * (float)Math.sin(2 * Math.PI * ( (float)i / waveformlength00 ) );
			waveform01[i] = waveformAmplitude01 * (float)Math.sin(2 * Math.PI * ( (float)i / waveformlength01 ) );
			waveform10[i] = waveformAmplitude10 * (float)Math.sin(2 * Math.PI * ( (float)i / waveformlength10 ) );
			waveform11[i] = waveformAmplitude11 * (float)Math.sin(2 * Math.PI * ( (float)i / waveformlength11 ) );		
			waveformSkip[i] = waveformAmplitudeSkip * (float)Math.sin(2 * Math.PI * ( (float)i / waveformlengthSkip ) );
		}	

		// The envelope spans the full pulse length, whatever the individual sine periods are.
		int waveformlength = waveformPulseLength;

		
		if (EnvelopeMode == 1) {
				
			//Set the envelope for tukey window iteration
			
			float TukeyAlpha = 0.4f;
			// Tukey taper: cosine ramps over the first and last alpha/2 of the pulse, flat 1.0
			// between.
			float tukeyLow = (waveformlength-1) * TukeyAlpha / 2.0f;
			float tukeyHigh = ((waveformlength-1) * (1.0f - 0.5f * TukeyAlpha));
			float tukeySlope = 2.0f / ((waveformlength-1) * TukeyAlpha);
			
			for (int i = 0; i < waveformPulseLength; i++) { 
				float envelope = 1.0f;
				if (i < tukeyLow ) {
					envelope = (float) (0.5f + 0.5f * Math.cos(3.1415927 * (i * tukeySlope - 1.0f)));
				} else if (i > tukeyHigh) {
					envelope = (float) (0.5f + 0.5f * Math.cos(3.1415927 * (i * tukeySlope - 2.0f / TukeyAlpha + 1.0f)));
				}
				if (envelope>1)
					envelope = 1.0f;
				
				waveformInit[i] *= envelope;
				waveform00[i] *= envelope;	
				waveform01[i] *= envelope;	
				waveform10[i] *= envelope;	
				waveform11[i] *= envelope;	
				waveformSkip[i] *= envelope;
			}	
			
			
		} else if (EnvelopeMode==2) {
			//Set up a hanning window
		    float pi2 = 2 * (float)Math.PI;
		    for (int i = 0 ; i < waveformPulseLength; i++) {
		    	// Hann window: 0 at both ends and 1 in the middle, e.g. for length 101 the
		    	// envelope at i = 50 is 1.0. This needs waveformlength above 1 to avoid dividing
		    	// by zero.
		    	float envelope = (float) ( 0.5d * (1.0d - Math.cos(i * pi2 / (waveformlength - 1))));
				waveformInit[i] *= envelope;
				waveform00[i] *= envelope;	
				waveform01[i] *= envelope;	
				waveform10[i] *= envelope;	
				waveform11[i] *= envelope;	
				waveformSkip[i] *= envelope;
		    }	
		}
		
	
	}	
	
	/** Set up the audio play thread and start it */
	private void play_thread() {
		// Guards against a second AudioTrack and thread being created; the loop runs until
		// playingstarted is cleared.
		if (playingstarted == false) {
			playingstarted = true;
			
			//Set the audiotrack buffer size
			audiotrack_buffersize = 256 * 32;
			int fsb_minsize = AudioTrack.getMinBufferSize(44100,AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT);

			//Should now be set to at least minimum size
			if (audiotrack_buffersize < fsb_minsize)
				audiotrack_buffersize = fsb_minsize;

			audiotrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT,audiotrack_buffersize,AudioTrack.MODE_STREAM);
            SoundOut = new short[audiotrack_buffersize];
            
			playThread = new Thread(new Runnable() {
				@Override
				public void run() {

					// When nothing is triggered or the graphics are not loaded, generateNoSound()
					// keeps the track fed.
					while (playingstarted) {
						if ( (WaveformTriggered==true) && (Graphicsloaded) ) {
							generateSound();
						} else {
							generateNoSound();
						}	
					}
				}
			});

			audiotrack.play();
			playThread.setPriority(Thread.MAX_PRIORITY);
	
	        //Start the playing thread
            playThread.start();
		}

	}

	/** Generate audio sound from waveform */
	private void generateSound() {
		
		// Produces exactly 1024 samples per call, so SoundOutF and SoundOut must hold at least
		// 1024 entries; audiotrack_buffersize is at least 256 * 32, which covers SoundOut.
		for (int i = 0; i < 1024; i++) {
			
            if (WaveformTriggered) {       
        		//Interpret the data stream   	
            	if (EncodedCurrentElement == 0) {
		                    
					SoundOutF[i] = waveform00[Waveform_ptr]; 
					
			        Waveform_ptr++;	
			        
			        // A symbol lasts one full waveformPulseLength of samples, after which the next
			        // symbol is chosen; Waveform_ptr is reset first so the next symbol starts at
			        // sample 0.
			        if (Waveform_ptr >= waveformPulseLength) {
			        	Waveform_ptr = 0;
			        	// With skip1, symbols 0 and 2 are followed by a skip pulse (element 5)
			        	// before the string advances, so they take two pulse lengths.
			        	if (skip1) {
			        		EncodedCurrentElement = 5;
			        	} else {	
			        		nextEncodedElement();
			        	}	
			        	
			        }	
            	} else if (EncodedCurrentElement == 1) {	
					SoundOutF[i] = waveform01[Waveform_ptr]; 
					
			        Waveform_ptr++;	
			        
			        if (Waveform_ptr >= waveformPulseLength) {
			        	Waveform_ptr = 0;
		        		nextEncodedElement();
			        	
			        }	
            	} else if (EncodedCurrentElement == 2) {	
					SoundOutF[i] = waveform10[Waveform_ptr]; 
					
			        Waveform_ptr++;	
			        
			        if (Waveform_ptr >= waveformPulseLength) {
			        	Waveform_ptr = 0;
			        	if (skip1) {
			        		EncodedCurrentElement = 5;
			        	} else {	
			        		nextEncodedElement();
			        	}	
			        	
			        }	
            	} else if (EncodedCurrentElement == 3) {	
					SoundOutF[i] = waveform11[Waveform_ptr]; 
					
			        Waveform_ptr++;	
			        
			        if (Waveform_ptr >= waveformPulseLength) {
			        	Waveform_ptr = 0;
		        		nextEncodedElement();
			        	
			        }	
            	} else if (EncodedCurrentElement == 4) {
					SoundOutF[i] = waveformInit[Waveform_ptr]; 
					
			        Waveform_ptr++;	
			        
			        if (Waveform_ptr >= waveformPulseLength) {
			        	Waveform_ptr = 0;
		        		nextEncodedElement();
			        	
			        }	
            	} else if (EncodedCurrentElement == 5) {
					SoundOutF[i] = waveformSkip[Waveform_ptr]; 
					
			        Waveform_ptr++;	
			        
			        if (Waveform_ptr >= waveformPulseLength) {
			        	Waveform_ptr = 0;
		        		nextEncodedElement();
			        	
			        }	
            	}

            } else {
            	SoundOutF[i] = 0; 
            }	
        }	
			
		for (int i = 0; i < 1024; i++) {
			// The cast truncates, so the waveform amplitudes must keep every sample inside the
			// short range of -32768 to 32767 or the values wrap.
			SoundOut[i] = (short)SoundOutF[i];
		}
		
    	// This is a blocking stream write, which paces the play thread at the 44100 Hz output
    	// rate.
    	audiotrack.write(SoundOut, 0, 1024);	
	}

	/** Function to control next element */
	private void nextEncodedElement() {
		// Position advances before it is read, matching encodeNew() starting playback at position
		// 0 with the init element already selected.
		EncodedStringPosition++;
    	if (EncodedStringPosition >= EncodedStringLength) {
    		WaveformTriggered = false;
    	} else {	
    		//Set next element
    		char symbol = EncodedString.charAt(EncodedStringPosition);
    		// Any other character leaves EncodedCurrentElement unchanged, so that symbol repeats
    		// the previous waveform.
    		if (symbol=='I') {
    			EncodedCurrentElement = 4;
    		} else if (symbol=='0') {
    			EncodedCurrentElement = 0;
    		} else if (symbol=='1') {
    			EncodedCurrentElement = 1;
    		} else if (symbol=='2') {
    			EncodedCurrentElement = 2;
    		} else if (symbol=='3') {
    			EncodedCurrentElement = 3;
    		}
    	}	
        
		// Counts one per finished symbol, which tracks EncodedStringPosition against
		// AudioOutProgressMax.
		AudioOutProgress++;
	}

	/** Build the encoded message and trigger its audio output */
	public void encodeNew()
	{
		//ZERO existing encoded string
		EncodedString = "";
	
		// Flag byte: low bits carry ScrollDirection, the top four bits carry portrait, mirror,
		// wrap and grid. ScrollDirection must stay below 0x10 or it will collide with the flag
		// bits.
		int flagb = ScrollDirection;
		
		if (PortraitBanner)
			flagb |= 0x80;
		if (ScrollMirror)
			flagb |= 0x40;
		if (ScrollWrap)
			flagb |= 0x20;
		if (drawGrid)
			flagb |= 0x10;
		EncodedString += encodeByte(flagb);
		
    	//Multiscreen info
		int i;
		// The count is sent as a nibble, so MulitScreen_size_count must be 0 to 15 for the
		// receiver to read the following entries correctly.
		EncodedString += encodeNibble(MulitScreen_size_count);
		for (i = 0; i < MulitScreen_size_count; i++) {
			EncodedString += encodeNibble(MultiScreen_size_ScreenNo[i]);
			EncodedString += encodeFloat(MultiScreen_size[i]);
		}	
    	EncodedString += encodeFloat(ScrollSizeTotal_cm);
    	// ScrollLines is sent as a nibble and also bounds ScrollPosOffset_cm and ScrollText, which
    	// has 6 entries, so it must not exceed 6.
    	EncodedString += encodeNibble(ScrollLines);
    	
    	for (i = 0; i < ScrollLines; i++) {
    		EncodedString += encodeFloat(ScrollPosOffset_cm[i]);	
    	}	
    	
    	EncodedString += encodeFloat(ScrollMultiScreenTextSize_cm);
    	EncodedString += encodeFloat(ScrollMultiScreenText100Size_cm);
    	EncodedString += encodeFloat(ScrollMultiScreen_voffset_cm);
    	
    	EncodedString += encodeByte(GridDelta);
    	
    	EncodedString += encodeByte(ScrollColorRed);
    	EncodedString += encodeByte(ScrollColorGreen);
    	EncodedString += encodeByte(ScrollColorBlue);

    	EncodedString += encodeByte(ScrollLEDOffColorRed);
    	EncodedString += encodeByte(ScrollLEDOffColorGreen );
    	EncodedString += encodeByte(ScrollLEDOffColorBlue);

    	EncodedString += encodeNibble(ScrollJustification);
    	EncodedString += encodeFloat(ScrollSpeed_cm_per_sec);
    	byte[] ScrollText_UTF8;
    	
    	for (i = 0; i < ScrollLines; i++) {
    		ScrollText_UTF8 = new byte[0];
    		try {
    			ScrollText_UTF8 = ScrollText[i].getBytes("UTF-8");
    		} catch (UnsupportedEncodingException e) {
			
    			e.printStackTrace();
    		}

    		// If the encoding lookup fails the line is sent with length 0, so the receiver still
    		// sees one length word per line and stays aligned.
    		int bytes_length = ScrollText_UTF8.length;
    		
    		EncodedString += encodeWord(bytes_length);

    		if (bytes_length > 0) {
    			for (int j = 0; j < bytes_length; j++) {
    				// Bytes from getBytes are signed, so non-ASCII UTF-8 bytes reach encodeByte as
    				// negative values.
    				EncodedString += encodeByte(ScrollText_UTF8[j]);
    			}
    		}
    			
    	}
    	
    	
    	float Fract = CalcMultiScreenSyncFract();    	
    	//Prepend the multi screen sync fraction
    	EncodedString = encodeFloat(Fract) + EncodedString; 
    	
    	
    	int EncodedSize = EncodedString.length();

    	if (waveform4opt) {
    		EncodedSize += 7 * 2;
    	} else {
    		EncodedSize += 7 * 4;
    	}
    	
		// The length word covers the body plus the header overhead, 7 symbols of 2 per symbol or 4
		// per symbol; e.g. a 200 symbol body with waveform4opt off gives 200 + 28 = 228. It is
		// prepended after the sync fraction so the fraction is included in the count.
		EncodedString = encodeWord(EncodedSize) + EncodedString;
		
		// The checksum is computed over the length word and the body only, before header and
		// footer are added; moving this line after the header changes the checksum the receiver
		// must match.
		EncodedString += encodeByteAndNibble(calcChecksum12(EncodedString, waveform4opt));

		if (waveform4opt)
			EncodedString = EncodedHeader4 + EncodedString;
		else 	
			EncodedString = EncodedHeader2 + EncodedString;
		
		if (waveform4opt)
			EncodedString += EncodedFooter4;
		else 
			EncodedString += EncodedFooter2;
		
		EncodedStringLength = EncodedString.length();

		// Every encoded message starts with the init waveform (element 4), not with the first
		// symbol of EncodedString; nextEncodedElement() reads from position 1 onward, so whatever
		// is at position 0 is sent as the init pulse.
		EncodedCurrentElement = 4;
		EncodedStringPosition = 0;
		AudioOutProgress = 0;
		AudioOutProgressMax = EncodedStringLength;
		WaveformTriggered = true;

		lastsynctime = System.currentTimeMillis(); 

	}
	
	public void encodeNewSyncOnly(){
		AudioSyncing    = true;
		EncodedString = "";
		float fract = CalcMultiScreenSyncFract();
		int lastsize;
		EncodedString = encodeFloat(fract)+EncodedString;
		lastsize = EncodedString.length();
		// The length word counts the symbols that follow it: the float plus the 12-bit checksum.
		// In 4-level mode that is 16 + 6 symbols, and the 14 includes those 6 and 8 for the word
		// itself; in 2-level mode it is 32 + 12, with the 28 covering 12 and 16. Example
		// (2-level): 32 + 28 = 60.
		if (waveform4opt){ lastsize += 14; } else { lastsize += 28; }
		EncodedString = encodeWord(lastsize)+EncodedString;
		// The checksum covers the length word and the payload but not the header or footer, which
		// are added afterwards.
		EncodedString = EncodedString + encodeByteAndNibble(calcChecksum12(EncodedString, waveform4opt));
		if (waveform4opt){
			EncodedString = EncodedHeader4+EncodedString;
		} else {
			EncodedString = EncodedHeader2+EncodedString;
		}
		if (waveform4opt){
			EncodedString = EncodedString + EncodedFooter4;
		} else {
			EncodedString = EncodedString + EncodedFooter2;
		}
		EncodedStringLength     = EncodedString.length();
		EncodedCurrentElement   = 0;
		EncodedStringPosition   = 0;
		// The value 0 assigned two lines above is overwritten here, so output starts at element 4.
		EncodedCurrentElement   = 4;
		AudioOutProgress        = 0;
		AudioOutProgressMax     = EncodedStringLength;
		lastsynctime = System.currentTimeMillis();
		WaveformTriggered = true;
		AudioSyncing = false;
	}
	
	/**
	 * This sums symbol values weighted by their position within a chunk. In 4-level mode there are
	 * 4 symbols per chunk, shifted by 6/4/2/0, so each chunk forms one byte. In 2-level mode there
	 * are 8 bits per chunk, shifted by 7..0. The result is kept modulo 256.
	 */
	private int calcChecksum (String string, boolean way4){
		int checksum = 0;
		int stringlen = string.length();
		int i;
		if (way4){
			for (i=0;i<stringlen;){
				int chunksum = 0;
				chunksum += calcCheckSumChar4 (string.charAt(i++), 6);
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 4); }
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 2); }
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 0); }
				checksum += chunksum;
			}
		} else {
			for (i=0;i<stringlen;){
				int chunksum = 0;
				chunksum += calcCheckSumChar2 (string.charAt(i++), 7);
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 6); }
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 5); }
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 4); }
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 3); }
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 2); }
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 1); }
				if (i<stringlen){ chunksum += calcCheckSumChar2 (string.charAt(i++), 0); }
				checksum += chunksum;
			}		
		}
		return (checksum & 255);
	}
	
	/**
	 * This is the 12-bit variant: chunks of 6 four-level symbols or 12 bits, kept modulo 4096. For
	 * example, the bits "100000000001" add 2048 + 1 = 2049.
	 */
	private int calcChecksum12 (String string, boolean way4){
		int checksum = 0;
		int stringlen = string.length();
		int i;
		if (way4){
			for (i=0;i<stringlen;){
				int chunksum = 0;
				chunksum += calcCheckSumChar4 (string.charAt(i++), 10);
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 8); }
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 6); }
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 4); }
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 2); }
				if (i<stringlen){ chunksum += calcCheckSumChar4 (string.charAt(i++), 0); }
				checksum += chunksum;
			}
		} else {
			for (i=0;i<stringlen;){
				int chunksum = 0;
				chunksum += calcCheckSumChar2 (string.charAt(i++), 11);
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 10); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 9); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 8); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 7); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 6); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 5); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 4); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 3); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 2); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 1); }
				if (i<stringlen){ chunksum +=calcCheckSumChar2 (string.charAt(i++), 0); }
				checksum += chunksum;
			}		
		}
		return (checksum & 4095);
	}
	
	/**
	 * Any character other than '1', '2' or '3' (including '0') contributes nothing.
	 */
	private int calcCheckSumChar4 (char symbol, int shift){
		int sum = 0;
		if (symbol == '1'){ sum += (1 << shift); }
		if (symbol == '2'){ sum += (2 << shift); }
		if (symbol == '3'){ sum += (3 << shift); }
		return sum;
	}
	
	private int calcCheckSumChar2 (char symbol, int shift){
		int sum = 0;
		if (symbol == '1'){ sum += (1 << shift); }
		return sum;
	}
	
	private String encodeFloat (float f){
		String rstring = "";
		String string = "";
		long i;
		int j;
		long b = Float.floatToRawIntBits(f);
		long bit = 1;
		// Bits are emitted least-significant first, the opposite of
		// encodeByte/encodeWord/encodeNibble, which go most-significant first; decodeFloat reads
		// them back in the same LSB-first order.
		for (j=0;j<32;++j){
			if ((b & bit)!=0){ 
				string = string + "1";
			} else {
				string = string + "0";
			}
			bit = bit << 1;
		}
		// Adjacent bit pairs map to one base-4 symbol, halving the length: 32 bits become 16
		// symbols. The first bit of the pair is the high one, so "10" becomes "2".
		if (waveform4opt){
			for (i=0;i<32;){
				if (string.charAt((int) i)=='0' && string.charAt((int) i+1)=='0'){
					rstring = rstring + "0"; //0
				}
				if (string.charAt((int) i)=='0' && string.charAt((int) i+1)=='1'){
					rstring = rstring + "1"; //1
				}
				if (string.charAt((int) i)=='1' && string.charAt((int) i+1)=='0'){
					rstring = rstring + "2"; //2
				}
				if (string.charAt((int) i)=='1' && string.charAt((int) i+1)=='1'){
					rstring = rstring + "3"; //3
				}
				i += 2;
			}
		} else {
			rstring = string;
		}
		return rstring;
	}
	
	private String encodeByte (int b){
		String rstring = "";
		String string = "";
		int i;
		int j;
		// Only the low 8 bits are sent; the same masking applies in the other encoders, e.g. 300 %
		// 256 = 44 → "00101100".
		b = b % 256;
		int bit = 128;
		for (j=0;j<8;++j){
			if ((b & bit)>0){ 
				string = string + "1";
			} else {
				string = string + "0";
			}
			bit = bit >> 1;
		}
		if (waveform4opt){
			for (i=0;i<8;){
				if (string.charAt(i)=='0' && string.charAt(i+1)=='0'){
					rstring = rstring + "0"; //0
				}
				if (string.charAt(i)=='0' && string.charAt(i+1)=='1'){
					rstring = rstring + "1"; //1
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='0'){
					rstring = rstring + "2"; //2
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='1'){
					rstring = rstring + "3"; //3
				}
				i += 2;
			}
		} else {
			rstring = string;
		}
		return rstring;
	}
	
	private String encodeByteAndNibble (int b){
		String rstring = "";
		String string = "";
		int i;
		int j;
		b = b % 4096;
		int bit = 2048;
		for (j=0;j<12;++j){
			if ((b & bit)>0){ 
				string = string + "1";
			} else {
				string = string + "0";
			}
			bit = bit >> 1;
		}
		if (waveform4opt){
			for (i=0;i<12;){
				if (string.charAt(i)=='0' && string.charAt(i+1)=='0'){
					rstring = rstring + "0"; //0
				}
				if (string.charAt(i)=='0' && string.charAt(i+1)=='1'){
					rstring = rstring + "1"; //1
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='0'){
					rstring = rstring + "2"; //2
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='1'){
					rstring = rstring + "3"; //3
				}
				i += 2;
			}
		} else {
			rstring = string;
		}
		return rstring;
	}
	
	private String encodeWord (int w){
		String rstring = "";
		String string = "";
		int i;
		int j;
		w = w % 65536;
		int bit = 32768;
		for (j=0;j<16;++j){
			if ((w & bit)>0){ 
				string = string + "1";
			} else {
				string = string + "0";
			}
			bit = bit >> 1;
		}
		if (waveform4opt){
			for (i=0;i<16;){
				if (string.charAt(i)=='0' && string.charAt(i+1)=='0'){
					rstring = rstring + "0"; //0
				}
				if (string.charAt(i)=='0' && string.charAt(i+1)=='1'){
					rstring = rstring + "1"; //1
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='0'){
					rstring = rstring + "2"; //2
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='1'){
					rstring = rstring + "3"; //3
				}
				i += 2;
			}
		} else {
			rstring = string;
		}
		return rstring;
	}
	
	private String encodeNibble (int nib){
		String rstring = "";
		String string = "";
		int i;
		int j;
		// Reducing modulo 32 still leaves values 16..31, whose bit 4 is dropped because only bits
		// 8..1 are examined; the effective range is 0..15.
		nib = nib % 32;
		int bit = 8;
		for (j=0;j<4;++j){
			if ((nib & bit)>0){
				string = string + "1";
			} else {
				string = string + "0";
			}
			bit = bit >> 1;
		}
		if (waveform4opt){
			for (i=0;i<4;){
				if (string.charAt(i)=='0' && string.charAt(i+1)=='0'){
					rstring = rstring + "0"; //0
				}
				if (string.charAt(i)=='0' && string.charAt(i+1)=='1'){
					rstring = rstring + "1"; //1
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='0'){
					rstring = rstring + "2"; //2
				}
				if (string.charAt(i)=='1' && string.charAt(i+1)=='1'){
					rstring = rstring + "3"; //3
				}
				i += 2;
			}
		} else {
			rstring = string;
		}
		return rstring;
	}
	private void decodeData(){
		int i;
		int loc;
		int loc_temp;
		int loc_stringlen;
		String string;
		int checksum;
		int received_checksum;
		int len = AudioReceivedData.length();
		boolean checkmet = false;
		// updatingScroll is raised first, so drawing waits in turn, then this spins until the
		// drawing side finishes. Every return path below must clear updatingScroll, or drawing
		// stays blocked.
		updatingScroll = true;
		while (drawingScroll){
			try{Thread.sleep(1);} catch (InterruptedException e){}
		}
		
		// The last 12 characters are the received 12-bit checksum; it is compared with
		// calcChecksum12 over everything before it, always using the 2-symbol alphabet, so
		// received data must already be in '0'/'1' form.
		if (checkmet==false && len>=12){ 
			string = AudioReceivedData.substring(len-12, len);
			received_checksum = decodeByteAndNibble(string);
			string = AudioReceivedData.substring(0, len-12);
			checksum = calcChecksum12 (string, false);
			if (checksum==received_checksum){
				checkmet = true;
			}
		}
		if (checkmet==false){ 
			receivingDataMessage = "Bad checksum!  Try Again.";
			receivingDataState = 1;
			receivingDataEndTime = System.currentTimeMillis();
			receivingDataEnd = true;
			updatingScroll = false;
			return;
		}
		// Every field is read with substring at a fixed width, so a frame that is too short throws
		// IndexOutOfBoundsException; the catch below reports it as incomplete instead of crashing.
		// Fields already assigned before the throw keep their new values.
		try {
		// The 16 characters skipped here are the length word written by encodeWord in
		// encodeNewSyncOnly; it is not checked against the actual length.
		loc = 16;
		String float_string = AudioReceivedData.substring(loc, loc+32);
		MultiScreenSyncFract = decodeFloat(float_string);
		loc += 32;
		
		// A sync-only frame carries just the float, so parsing stops after it and the one-shot
		// AudioInSyncing flag is cleared for the next frame.
		if (AudioInSyncing==true){
			AudioInSyncing = false;
		} else {
			int byte_data = decodeByte(AudioReceivedData.substring(loc, loc+8));
			loc += 8;
			
			ScrollDirection = byte_data & 7;
			if ((byte_data&0x080)>0x000){ PortraitBanner = true; } else { PortraitBanner = false; }
			if ((byte_data&0x040)>0x000){ ScrollMirror = true; } else { ScrollMirror = false; }
			if ((byte_data&0x020)>0x000){ ScrollWrap = true; } else { ScrollWrap = false; }
			if ((byte_data&0x010)>0x000){ drawGrid = true; } else { drawGrid = false; }
			ScrollDirection = ScrollDirection & 7;
			
			MulitScreen_size_countReceived = decodeNibble(AudioReceivedData.substring(loc, loc+4));
			loc += 4;
			// The count comes from a nibble (0..15), but the receiving arrays hold 24 entries, so
			// any count fits.
			for (i = 0; i<MulitScreen_size_countReceived; ++i){
				MultiScreen_size_ScreenNoReceived[i] = decodeNibble(AudioReceivedData.substring(loc, loc+4)); loc += 4;
				String loc_string = AudioReceivedData.substring(loc, loc+32);
				MultiScreen_sizeReceived[i] = decodeFloat(loc_string);
				loc += 32;
			}
			
			String float_string_total = AudioReceivedData.substring(loc, loc+32);
			ScrollSizeTotal_cmReceived = decodeFloat(float_string_total);
			loc += 32;
				
			ScrollLines = decodeNibble(AudioReceivedData.substring(loc, loc+4));
			if (ScrollLines<0 ){ ScrollLines = 0; }
			// Values of 7..15 are clamped to 5, not 6; 6 itself passes. ScrollText and
			// ScrollPosOffset_cmReceived hold 6 entries, so either bound stays in range.
			if (ScrollLines>6){ ScrollLines = 5; }
			loc += 4;
			
			for (i=0;i<ScrollLines;++i){
				String string_float = AudioReceivedData.substring(loc, loc+32);
				loc += 32;
				ScrollPosOffset_cmReceived[i] = decodeFloat(string_float);
			}
				
			String float_string1 = AudioReceivedData.substring(loc, loc+32);
			loc = loc + 32;
			ScrollMultiScreenTextSize_cmReceived = decodeFloat(float_string1);
			String float_string2 = AudioReceivedData.substring(loc, loc+32);
			loc = loc + 32;
			ScrollMultiScreenText100Size_cmReceived = decodeFloat(float_string2);
			String float_string3 = AudioReceivedData.substring(loc, loc+32);
			loc = loc + 32;
			ScrollMultiScreen_voffset_cmReceived = decodeFloat(float_string3);
			GridDelta = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			ScrollColorRed = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			ScrollColorGreen = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			ScrollColorBlue = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			
			ScrollLEDOffColorRed = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			ScrollLEDOffColorGreen = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			ScrollLEDOffColorBlue = decodeByte(AudioReceivedData.substring(loc, loc+8)); loc += 8;
			
			ScrollJustification = decodeNibble(AudioReceivedData.substring(loc, loc+4));
			loc += 4;
			
			String string_float = AudioReceivedData.substring(loc, loc+32);
			ScrollSpeed_cm_per_sec = decodeFloat(string_float);
			loc += 32;
			for (i=0;i<ScrollLinesMax;++i){
				if (i<ScrollLines){
					String string_word = AudioReceivedData.substring(loc, loc+16);
					loc_stringlen = decodeWord(string_word);
					loc += 16;
					ScrollText[i] = "";
					if (loc_stringlen>0){
						byte[] bytes = new byte[loc_stringlen];
						for (loc_temp=0;loc_temp<loc_stringlen;++loc_temp){
							String string_byte = AudioReceivedData.substring(loc, loc+8);
							bytes[loc_temp] = (byte)decodeByte(string_byte);
							loc += 8;
							// The string is rebuilt after every byte, so a length that runs past
							// the data still leaves the text decoded up to that point when the
							// exception is caught.
							try{ ScrollText[i] = new String(bytes,"UTF-8"); } catch (UnsupportedEncodingException e){ e.printStackTrace();ScrollText[i] = "";}
						}
					}
				} else {
					ScrollText[i] = "";
				}
			}
			MinionDataReceived = true;
		}
		} catch (IndexOutOfBoundsException e){
			receivingDataMessage = "Incomplete data!  Try Again.";
			receivingDataState = 1;
			receivingDataEndTime = System.currentTimeMillis();
			receivingDataEnd = true;
			updatingScroll = false;
			return;
		}
		
		// The sync time captured when reception began is only committed once the whole frame has
		// parsed and passed the checksum.
		MultiScreenSyncTime = PotentialSyncTime;
		receivingDataState = 0;
		receivingDataMessage = "Transfer complete!";
		receivingDataEndTime = System.currentTimeMillis();
		receivingDataEnd = true;
		updateScroll();
		setGridOffsets();
		updatingScroll = false;
	}
	
	private float decodeFloat (String string){
		int i;
		long bit = 1;
		long decodedFloat = 0;
		for (i=0;i<32;++i){
			if (string.charAt(i)=='1'){ 
				decodedFloat |= bit;
			}
			bit = bit << 1;
		}
		// The long accumulator is narrowed back to int, so bit 31 becomes the float sign bit.
		return Float.intBitsToFloat((int) decodedFloat);
	}
	
	private int decodeByte (String string){
		int i;
		int bit = 128;
		int decodedByte = 0;
		for (i=0;i<8;++i){
			if (string.charAt(i)=='1'){
				decodedByte |= bit;
			}
			bit = bit >> 1;
		}
		return decodedByte;
	}
	
	private int decodeWord (String string){
		int i;
		int bit = 32768;
		int decodedWord = 0;
		for (i=0;i<16;++i){
			if (string.charAt(i)=='1'){ 
				decodedWord |= bit;
			}
			bit = bit >> 1;
		}
		return decodedWord;
	}
	
	private int decodeNibble (String string){
		int i;
		int bit = 8;
		int decodedNibble = 0;
		for (i=0;i<4;++i){
			if (string.charAt(i)=='1'){ 
				decodedNibble |= bit;
			}
			bit = bit >> 1;
		}
		return decodedNibble;
	}
	
	private int decodeByteAndNibble (String string){
		int i;
		int bit = 2048;
		int decodedByteAndNibble = 0;
		for (i=0;i<12;++i){
			if (string.charAt(i)=='1'){ 
				decodedByteAndNibble |= bit;
			}
			bit = bit >> 1;
		}
		return decodedByteAndNibble;
	}
	/**
	 * One 1024-sample block of silence is written; SoundOutF and SoundOut must hold at least 1024
	 * entries.
	 */
	private void generateNoSound(){
		int i;
		for (i=0;i<1024;++i){
			SoundOutF[i]=0.0f;
			SoundOut[i] = (short) (SoundOutF[i]);
		}
		audiotrack.write(SoundOut, 0, 1024);
	}
	private void read_thread(){
		readThread = new Thread(new Runnable(){	
			public void run(){
				// The loop runs until recording_started is cleared elsewhere; each read result,
				// including a negative error code, is passed straight to extractData.
				while (recording_started){
					int res = ar.read(data, 0, arraysize);
					extractData(res);
				}
			}
		});
		readThread.setPriority(Thread.MAX_PRIORITY);
		readThread.start();
	}
	
    /**
     * Runs the receive state machine over the first v samples of data. Phase 1 locks onto the
     * pulse period, phases 2 and 4 wait out an offset, phase 3 confirms the peak position three
     * times, phase 5 calibrates amplitude levels, phase 6 checks the start pattern and phase 7
     * collects data bits. Any check that fails falls back to phase 1 with AudioPhase1count
     * cleared.
     */
    private void extractData(int v) {
    	for (int m = 0; m < v; m++){
        	aValue = data[m];
        	// Exponential moving average with weight 0.05, so the offset settles over roughly 20
        	// samples; subtracting it strips any DC level before the trigger and the rolling sum
        	// see the sample.
        	if (ACcoupling) {averageValue = averageValue * 0.95f + aValue * 0.05f; aValue = aValue - averageValue;}
        	if (audioInPhase == 0) {}
        	else if (audioInPhase == 1) {
        		//find pulse length
        		//match the pulse length at the start
				audioPhase1_sum[AudioPhase1count] = audio_in_sum;
				audioPhase1_wavelength[AudioPhase1count] = audioInLastwavelength;
				AudioPhase1count++;
				// The window is full; take the sample with the largest rolling sum and accept it
				// only if the pulse length measured there is within 10% of waveformlengthInit.
				if (AudioPhase1count >= waveformPulseLength) {
					int AudioPhase1MaxN = 0;
					float AudioPhase1Maxv = audioPhase1_sum[0];
					float AudioPhase1Maxw = audioPhase1_wavelength[0];
					for (int n = 1; n < waveformPulseLength; n++) {
						if (audioPhase1_sum[n] > AudioPhase1Maxv) {
							AudioPhase1Maxv = audioPhase1_sum[n];
							AudioPhase1Maxw = audioPhase1_wavelength[n];
							AudioPhase1MaxN = n;
						}
					}
					if (AudioPhase1Maxw >= 0.9f * waveformlengthInit && AudioPhase1Maxw <= 1.1f * waveformlengthInit) {
						// Number of samples to wait so the next window begins half a pulse before
						// the peak, which puts the peak near the centre. For example, with a
						// length of 100 and a peak at n = 20, 20 - 50 = -30 wraps to 70.
						audioInPhase2Offset = AudioPhase1MaxN - waveformhalfPulseLength;
						if (audioInPhase2Offset < 0) {
							audioInPhase2Offset += waveformPulseLength;
						}
						// An offset of exactly zero means the peak is already centred, so the wait
						// state is skipped.
						if (audioInPhase2Offset > 0) {
							audioInPhase = 2;
						}
						else {
							audioInPhase = 3;
							AudioPhase3count = 0;
							AudioPhase3PulseCount = 0;
							AudioPhase3OffsetSum = 0;
						}
					}
					// The count resets on every full window, so a rejected window begins a new
					// search from scratch.
					AudioPhase1count = 0;
				}
        	}
        	else if (audioInPhase == 2) {
        		//wait if pulse is not in center
        		audioInPhase2Offset--;
        		if (audioInPhase2Offset <= 0) {
        			AudioPhase3count = 0;
					audioInPhase = 3;
					AudioPhase3PulseCount = 0;
					AudioPhase3OffsetSum = 0;
        		}
        	}
        	else if (audioInPhase == 3) {
        		//confirm pulse position over three periods
        		audioPhase3_sum[AudioPhase3count] = audio_in_sum;
        		audioPhase3_wavelength[AudioPhase3count] = audioInLastwavelength;
				AudioPhase3count++;
				if (AudioPhase3count >= waveformPulseLength) {
					int AudioPhase3MaxN = 0;
					float AudioPhase3Maxv = audioPhase3_sum[0];
					float AudioPhase3Maxw = audioPhase3_wavelength[0];
					for (int n = 1; n < waveformPulseLength; n++) {
						if (audioPhase3_sum[n] > AudioPhase3Maxv) {
							AudioPhase3Maxv = audioPhase3_sum[n];
							AudioPhase3Maxw = audioPhase3_wavelength[n];
							AudioPhase3MaxN = n;
						}
					}
					if (AudioPhase3Maxw >= 0.9f * waveformlengthInit && AudioPhase3Maxw <= 1.1f * waveformlengthInit) {
						// A peak only counts when it lies in the middle half of the window,
						// between a quarter and three quarters of the pulse length; any other
						// result restarts the search.
						if (AudioPhase3MaxN >= waveformquarterPulseLength && AudioPhase3MaxN <= waveformPulseLength - waveformquarterPulseLength) {
							AudioPhase3PulseCount++;
							AudioPhase3OffsetSum += AudioPhase3MaxN;
							if (AudioPhase3PulseCount >= 3) {
								audioInPhase = 4;
								// Average peak position over the three confirmed windows, less
								// half a pulse. A positive result is a further wait in phase 4;
								// zero or less means the window has to start earlier.
								audioInPhase4Offset = Math.round((float) AudioPhase3OffsetSum / 3f) - waveformhalfPulseLength;
								if (audioInPhase4Offset <= 0) {
									// The window runs late by this many samples, so that many
									// leading slots of the phase 5 buffer are zero filled and
									// counting starts there; the first window is then already
									// aligned.
									audioInPhase4Offset = 0 - audioInPhase4Offset;
	    							for (int q = 0; q < audioInPhase4Offset; q++) {
	    								audioPhase5_sum[q] = 0;
	    								audioPhase5_wavelength[q] = 0;
	    							}
									AudioPhase5count = audioInPhase4Offset;
									audioInPhase = 5;
			        				AudioInCalPos = 0;
	    						}
	    						else {
	    							audioInPhase = 4;
	    						}
	    					}
						}
						else {
							audioInPhase = 1;
							AudioPhase1count = 0;
						}
					}
					else {
						audioInPhase = 1;
						AudioPhase1count = 0;
					}
					AudioPhase3count = 0;
				}
        	}
        	else if (audioInPhase == 4) {
        		//wait if pulse is not in center
        		audioInPhase4Offset--;
        		if (audioInPhase4Offset <= 0) {
					AudioPhase5count = 0;
					audioInPhase = 5;
    				AudioInCalPos = 0;
        		}
        	}
        	else if (audioInPhase == 5) {
				audioPhase5_sum[AudioPhase5count] = audio_in_sum;
				audioPhase5_wavelength[AudioPhase5count] = audioInLastwavelength;
				AudioPhase5count++;
				if (AudioPhase5count >= waveformPulseLength) {
					// From phase 5 on the peak is searched only between a quarter and three
					// quarters of the window, where centring should have placed it.
					int AudioPhase5MaxN = waveformquarterPulseLength;
					float AudioPhase5Maxv = audioPhase5_sum[AudioPhase5MaxN];
					float AudioPhase5Maxw = audioPhase5_wavelength[AudioPhase5MaxN];
					// The loop bound is half plus quarter length, so with a length of 100 it scans
					// n = 25..74.
					for (int n = waveformquarterPulseLength + 1; n < waveformhalfPulseLength + waveformquarterPulseLength; n++) {
						if (audioPhase5_sum[n] > AudioPhase5Maxv) {
							AudioPhase5Maxv = audioPhase5_sum[n];
							AudioPhase5Maxw = audioPhase5_wavelength[n];
						}
					}
					if (waveform4opt) {
						//4-level PAM
						if ((AudioPhase5Maxw >= 0.9f * waveformlengthInit && AudioPhase5Maxw <= 1.1f * waveformlengthInit) || (AudioPhase5Maxw < 0.8f * waveformlength10) || (AudioPhase5Maxw > 1.2f * waveformlength00)) {
							//failed
						}
						else {
							// Pulse lengths below this midpoint belong to the waveformlength10
							// symbols and those above to waveformlength00.
							float boundaryWL = (waveformlength10 + waveformlength00) / 2f;
							AudioInCalData[AudioInCalPos] = AudioPhase5Maxv;
							AudioInCalPos++;
			        		// With skip1 these calibration positions carry filler pulses; their
			        		// amplitude is stored but their length is not checked.
			        		if (skip1 && (AudioInCalPos == 2 || AudioInCalPos == 4 || AudioInCalPos == 6 || AudioInCalPos == 11 || AudioInCalPos == 13 || AudioInCalPos == 15)) {
			        			//skipped position, not checked
			        		}
			        		else if (!((AudioInCalPos < (skip1 ? 10 : 7) && AudioPhase5Maxw > boundaryWL) || (AudioInCalPos >= (skip1 ? 10 : 7) && AudioPhase5Maxw <= boundaryWL))) {
								//failed
								audioInPhase = 1;
								AudioPhase1count = 0;
			        		}
			        		else if ((!skip1 && AudioInCalPos >= 12) || (skip1 && AudioInCalPos >= 18)) {
			        			float AudioInCalDataMean1;
			        			float AudioInCalDataMean2;
			        			float AudioInCalDataMean3;
			        			float AudioInCalDataMean4;
			        			if (skip1) {
			        				// Each mean takes three calibration pulses that share a level,
			        				// leaving out the filler slots when skip1 is set.
			        				AudioInCalDataMean1 = (AudioInCalData[0] + AudioInCalData[2] + AudioInCalData[4]) / 3f;
			        				AudioInCalDataMean2 = (AudioInCalData[6] + AudioInCalData[7] + AudioInCalData[8]) / 3f;
			        				AudioInCalDataMean3 = (AudioInCalData[9] + AudioInCalData[11] + AudioInCalData[13]) / 3f;
			        				AudioInCalDataMean4 = (AudioInCalData[15] + AudioInCalData[16] + AudioInCalData[17]) / 3f;
			        			}
			        			else {
			        				AudioInCalDataMean1 = (AudioInCalData[0] + AudioInCalData[1] + AudioInCalData[2]) / 3f;
			        				AudioInCalDataMean2 = (AudioInCalData[3] + AudioInCalData[4] + AudioInCalData[5]) / 3f;
			        				AudioInCalDataMean3 = (AudioInCalData[6] + AudioInCalData[7] + AudioInCalData[8]) / 3f;
			        				AudioInCalDataMean4 = (AudioInCalData[9] + AudioInCalData[10] + AudioInCalData[11]) / 3f;
			        			}
								// Amplitude thresholds lie halfway between adjacent means, and the
								// b values (5% of the weaker mean) are the lowest peak that still
								// counts as a pulse.
								AudioInBoundary1 = (AudioInCalDataMean1 + AudioInCalDataMean2) / 2f;
								AudioInBoundary1b = AudioInCalDataMean2 * 0.05f;
								AudioInBoundary2 = (AudioInCalDataMean3 + AudioInCalDataMean4) / 2f;
								AudioInBoundary2b = + AudioInCalDataMean4 * 0.05f;
								
			        			// Calibration holds only when each second level is weaker than the
			        			// first; otherwise the levels are taken as unreliable and the
			        			// search restarts.
			        			if ((AudioInCalDataMean2 < AudioInCalDataMean1) && (AudioInCalDataMean4 < AudioInCalDataMean3)) {
									audioInPhase = 6;
									AudioPhase6count = 0;
									AudioPhase6DataCount = 0;
			        			}
								else {
									audioInPhase = 1;
									AudioPhase1count = 0;
								}
			        		}
			        	}
					}
					else {
						if ((AudioPhase5Maxw >= 0.9f * waveformlengthInit && AudioPhase5Maxw <= 1.1f * waveformlengthInit) || (AudioPhase5Maxw < 0.8f * waveformlength00) || (AudioPhase5Maxw > 1.2f * waveformlength00)) {
							//failed
						}
						else {
							AudioInCalData[AudioInCalPos] = AudioPhase5Maxv;
							AudioInCalPos++;
			        		// The binary mode needs 6 calibration values, or 9 with skip1, before
			        		// the means can be taken.
			        		if ((skip1 && (AudioInCalPos == 2 || AudioInCalPos == 4 || AudioInCalPos == 6)) || (!skip1 && AudioInCalPos < 6) || (skip1 && AudioInCalPos < 9)) {
			        			//not enough calibration values yet
			        		}
			        		else {
			        			float AudioInCalDataMean1;
			        			float AudioInCalDataMean2;
			        			if (skip1) {
			        				AudioInCalDataMean1 = (AudioInCalData[0] + AudioInCalData[2] + AudioInCalData[4]) / 3f;
			        				AudioInCalDataMean2 = (AudioInCalData[6] + AudioInCalData[7] + AudioInCalData[8]) / 3f;
			        			}
			        			else {
			        				AudioInCalDataMean1 = (AudioInCalData[0] + AudioInCalData[1] + AudioInCalData[2]) / 3f;
			        				AudioInCalDataMean2 = (AudioInCalData[3] + AudioInCalData[4] + AudioInCalData[5]) / 3f;
			        			}
								AudioInBoundary1 = (AudioInCalDataMean1 + AudioInCalDataMean2) / 2f;
								// In the binary mode AudioInBoundary0 serves as the floor for
								// amplitude, 5% of the weaker mean.
								AudioInBoundary0 = + AudioInCalDataMean2 * 0.05f;
								
			        			if (AudioInCalDataMean2 < AudioInCalDataMean1) {
									audioInPhase = 6;
									AudioPhase6count = 0;
									AudioPhase6DataCount = 0;
			        			}
								else {
									audioInPhase = 1;
									AudioPhase1count = 0;
								}
			        		}
						}
					}
					AudioPhase5count = 0;
				}
			}
        	else if (audioInPhase == 6) {
        		//check the start pattern before actual data
				audioPhase6_sum[AudioPhase6count] = audio_in_sum;
				audioPhase6_wavelength[AudioPhase6count] = audioInLastwavelength;
				AudioPhase6count++;
				if (AudioPhase6count >= waveformPulseLength) {
					int AudioPhase6MaxN = waveformquarterPulseLength;
					float AudioPhase6Maxv = audioPhase6_sum[AudioPhase6MaxN];
					float AudioPhase6Maxw = audioPhase6_wavelength[AudioPhase6MaxN];
					for (int n = waveformquarterPulseLength + 1; n < waveformhalfPulseLength + waveformquarterPulseLength; n++) {
						if (audioPhase6_sum[n] > AudioPhase6Maxv) {
							AudioPhase6Maxv = audioPhase6_sum[n];
							AudioPhase6Maxw = audioPhase6_wavelength[n];
						}
					}
					if (waveform4opt) {
						//4-level PAM
						if (AudioPhase6Maxw >= 0.9f * waveformlengthInit && AudioPhase6Maxw <= 1.1f * waveformlengthInit) {
							//failed
							audioInPhase = 1;
							AudioPhase1count = 0;
						}
						else {
							if (AudioPhase6Maxw >= 0.8f * waveformlength10 && AudioPhase6Maxw <= 1.2f * waveformlength00) {
								int receivedData = 0;
								float boundaryWL = (waveformlength10 + waveformlength00) / 2f;
								if (AudioPhase6Maxw < boundaryWL) {
						        	receivedData = 2;
						        	// A lower amplitude gives the odd symbol: a short pulse
						        	// decodes as 2 or 3 and a long one as 0 or 1.
						        	if (AudioPhase6Maxv <= AudioInBoundary2) receivedData = 3;
						        	if (AudioPhase6Maxv <= AudioInBoundary2b) {
						        		//failed
						        		audioInPhase = 1;
										AudioPhase1count = 0;
						        	}
			        			}
								else {
						        	receivedData = 0;
						        	if (AudioPhase6Maxv <= AudioInBoundary1) receivedData = 1;
						        	if (AudioPhase6Maxv <= AudioInBoundary1b) {
						        		//failed
						        		audioInPhase = 1;
										AudioPhase1count = 0;
						        	}
			        			}
			        			// The start pattern has to read 0,3,1,2, or 0,1,1,0 in the binary
			        			// mode. With skip1 the count 1 slot is a filler and is not
			        			// checked. Phase 7 begins only after the last pattern symbol.
			        			if ((skip1 && (
			        					(AudioPhase6DataCount == 0 && receivedData != 0) ||
			        					(AudioPhase6DataCount == 2 && receivedData != 3) ||
			        					(AudioPhase6DataCount == 3 && receivedData != 1) ||
			        					(AudioPhase6DataCount == 4 && receivedData != 2))) ||
			        				(!skip1 && ((AudioPhase6DataCount == 0 && receivedData != 0) ||
			        					(AudioPhase6DataCount == 1 && receivedData != 3) ||
			        					(AudioPhase6DataCount == 2 && receivedData != 1) ||
			        					(AudioPhase6DataCount == 3 && receivedData != 2)))) {
			        				//failed
			        				audioInPhase = 1;
									AudioPhase1count = 0;
			        			}
			        			else if (audioInPhase == 6 && ((skip1 && AudioPhase6DataCount >= 5) || (!skip1 && AudioPhase6DataCount >= 3))) {
									AudioPhase7DataCount = 0;
									audioInPhase = 7;
									AudioPhase7count = 0;
									// Sets the sync time back by 64 pulse periods, or 55 in the
									// binary mode, so that it points to an earlier spot in the
									// transmission.
									PotentialSyncTime = System.currentTimeMillis() - (int)(PulseTime_ms * 64f);
				        			AudioReceivedData = "";
				        			receivingDataState = 0;
			        				// The data flags are cleared here because an earlier transfer
			        				// may have ended while skipping was set.
			        				skipping = false;
			        				AudioInSyncing = false;
									receivingDataProgress = 0;
									receivingDataProgressMax = 200;
				        			receivingDataEnd = false;
				        			receivingData = true;
			        			}
								// The count still increases after a failure, but phase 1 has
								// already been set by then, so the value is not used until it is
								// reset.
								AudioPhase6DataCount++;
		        			}
							else {
								//failed
								audioInPhase = 1;
								AudioPhase1count = 0;
							}
						}
					}
					else {
						if (AudioPhase6Maxw >= 0.9f * waveformlengthInit && AudioPhase6Maxw <= 1.1f * waveformlengthInit) {
							//failed
							audioInPhase = 1;
							AudioPhase1count = 0;
						}
						else {
							if (AudioPhase6Maxw >= 0.8f * waveformlength00 && AudioPhase6Maxw <= 1.2f * waveformlength00) {
								int receivedData = 0;
								if (AudioPhase6Maxv <= AudioInBoundary1) receivedData = 1;
								// A peak at or below the floor means the pulse is lost. Phase 1 is
								// set, and the pattern check below cannot then start phase 7.
								if (AudioPhase6Maxv <= AudioInBoundary0) {
									//failed
									audioInPhase = 1;
									AudioPhase1count = 0;
								}
			        			if ((skip1 && (
			        					(AudioPhase6DataCount == 0 && receivedData != 0) ||
			        					(AudioPhase6DataCount == 2 && receivedData != 1) ||
			        					(AudioPhase6DataCount == 3 && receivedData != 1) ||
			        					(AudioPhase6DataCount == 4 && receivedData != 0))) ||
			        				(!skip1 && ((AudioPhase6DataCount == 0 && receivedData != 0) ||
			        					(AudioPhase6DataCount == 1 && receivedData != 1) ||
			        					(AudioPhase6DataCount == 2 && receivedData != 1) ||
			        					(AudioPhase6DataCount == 3 && receivedData != 0)))) {
			        				//failed
			        				audioInPhase = 1;
									AudioPhase1count = 0;
			        			}
			        			else if (audioInPhase == 6 && ((skip1 && AudioPhase6DataCount >= 5) || (!skip1 && AudioPhase6DataCount >= 3))) {
									AudioPhase7DataCount = 0;
									audioInPhase = 7;
									AudioPhase7count = 0;
									PotentialSyncTime = System.currentTimeMillis() - (int)(PulseTime_ms * 55f);
									skipping = false;
									AudioInSyncing = false;
				        			AudioReceivedData = "";
				        			receivingDataState = 0;
									receivingDataProgress = 0;
									receivingDataProgressMax = 200;
				        			receivingDataEnd = false;
				        			receivingData = true;
			        			}
								AudioPhase6DataCount++;
		        			}
							else {
								//failed
								audioInPhase = 1;
								AudioPhase1count = 0;
							}
						}
					}
					AudioPhase6count = 0;
				}
        	}
        	else if (audioInPhase == 7) {
        		//actual data
				audioPhase7_sum[AudioPhase7count] = audio_in_sum;
				audioPhase7_wavelength[AudioPhase7count] = audioInLastwavelength;
				AudioPhase7count++;
				if (AudioPhase7count >= waveformPulseLength) {
					int AudioPhase7MaxN = waveformquarterPulseLength;
					float AudioPhase7Maxv = audioPhase7_sum[AudioPhase7MaxN];
					float AudioPhase7Maxw = audioPhase7_wavelength[AudioPhase7MaxN];
					for (int n = waveformquarterPulseLength + 1; n < waveformhalfPulseLength + waveformquarterPulseLength; n++) {
						if (audioPhase7_sum[n] > AudioPhase7Maxv) {
							AudioPhase7Maxv = audioPhase7_sum[n];
							AudioPhase7Maxw = audioPhase7_wavelength[n];
						}
					}
					if (waveform4opt) {
						//4-level PAM
						if (AudioPhase7Maxw >= 0.9f * waveformlengthInit && AudioPhase7Maxw <= 1.1f * waveformlengthInit) {
							//end of data
							audioInPhase = 1;
							AudioPhase1count = 0;
							decodeData();
						}
						else {
							if (AudioPhase7Maxw >= 0.8f * waveformlength10 && AudioPhase7Maxw <= 1.2f * waveformlength00) {
								int receivedData = 0;
								float boundaryWL = (waveformlength10 + waveformlength00) / 2f;
								if (AudioPhase7Maxw < boundaryWL) {
						        	receivedData = 2;
						        	if (AudioPhase7Maxv <= AudioInBoundary2) receivedData = 3;
						        	if (AudioPhase7Maxv <= AudioInBoundary2b) {
						        		//failed
						        		audioInPhase = 1;
										AudioPhase1count = 0;
										receivingDataMessage = "Data transfer failed!";
										receivingDataState = 1;
										receivingDataEndTime = System.currentTimeMillis();
				        				receivingDataEnd = true;
						        	}
			        			}
								else {
						        	receivedData = 0;
						        	if (AudioPhase7Maxv <= AudioInBoundary1) receivedData = 1;
						        	if (AudioPhase7Maxv <= AudioInBoundary1b) {
						        		//failed
						        		audioInPhase = 1;
										AudioPhase1count = 0;
										receivingDataMessage = "Data transfer failed!";
										receivingDataState = 1;
										receivingDataEndTime = System.currentTimeMillis();
				        				receivingDataEnd = true;
						        	}
			        			}
			        			// With skip1 a filler pulse follows every symbol whose last bit is
			        			// 0; it is skipped without being recorded.
			        			if (skipping) {
			        				skipping = false;
			        			}
			        			else {
									AudioPhase7DataCount++;
									// Each symbol adds two bits, so 8 symbols make up the 16-bit
									// header word.
									if (receivedData == 0) AudioReceivedData = AudioReceivedData + "00";
									if (receivedData == 1) AudioReceivedData = AudioReceivedData + "01";
									if (receivedData == 2) AudioReceivedData = AudioReceivedData + "10";
									if (receivedData == 3) AudioReceivedData = AudioReceivedData + "11";

									//skip next if the last bit is 0
				        			if (skip1 && (receivedData == 0 || receivedData == 2)) skipping = true;
				        			
				        			// After 16 bits the header word gives the expected progress
				        			// maximum. A value of 60 or less switches to AudioInSyncing
				        			// mode.
				        			if (AudioPhase7DataCount == 8) {
				        				receivingDataProgressMax = decodeWord(AudioReceivedData.substring(0, 16));
				        				if (receivingDataProgressMax <= 60) {
				        					AudioInSyncing = true;
				        				}
				        			}

									receivingDataProgress++;
			        			}
		        			}
							else {
								//failed
								audioInPhase = 1;
								AudioPhase1count = 0;
								receivingDataMessage = "Data transfer failed!";
								receivingDataState = 1;
								receivingDataEndTime = System.currentTimeMillis();
		        				receivingDataEnd = true;
							}
						}
					}
					else {
						if (AudioPhase7Maxw >= 0.9f * waveformlengthInit && AudioPhase7Maxw <= 1.1f * waveformlengthInit) {
							//end of data
							audioInPhase = 1;
							AudioPhase1count = 0;
							decodeData();
						}
						else {
							if (AudioPhase7Maxw >= 0.8f * waveformlength00 && AudioPhase7Maxw <= 1.2f * waveformlength00) {
								int receivedData = 0;
								if (AudioPhase7Maxv <= AudioInBoundary1) receivedData = 1;
								if (AudioPhase7Maxv <= AudioInBoundary0) {
									//failed
									audioInPhase = 1;
									// This failure path clears AudioPhase7count, not
									// AudioPhase1count, and the unconditional reset at the end of
									// the window clears it anyway.
									AudioPhase7count = 0;
									receivingDataMessage = "Data transfer failed!";
									receivingDataState = 1;
									receivingDataEndTime = System.currentTimeMillis();
			        				receivingDataEnd = true;
								}
			        			if (skipping) {
			        				skipping = false;
			        			}
			        			else {
									AudioPhase7DataCount++;
									if (receivedData == 0) AudioReceivedData = AudioReceivedData + "0";
									if (receivedData == 1) AudioReceivedData = AudioReceivedData + "1";
									
									//skip next if this is 0
				        			if (skip1 && receivedData == 0 ) skipping = true;

					        		// In the binary mode one bit comes per symbol, so the 16-bit
					        		// header is complete after 16 symbols.
					        		if (AudioPhase7DataCount == 16) {
				        				receivingDataProgressMax = decodeWord(AudioReceivedData.substring(0, 16));
				        				if (receivingDataProgressMax <= 60) {
				        					AudioInSyncing = true;
				        				}
				        			}

									receivingDataProgress++;
			        			}
		        			}
							else {
								//failed
								audioInPhase = 1;
								AudioPhase1count = 0;
								receivingDataMessage = "Data transfer failed!";
								receivingDataState = 1;
								receivingDataEndTime = System.currentTimeMillis();
		        				receivingDataEnd = true;
							}
						}
					}
					AudioPhase7count = 0;
				}
        	}
        	// Pulse timing by edge detection. A period is measured from one fall through
        	// PulseTrigValue, through a rise above it, to the next fall. The result becomes
        	// audioInLastwavelength, measured in readCount ticks.
        	if (!Triggered) {
        		if (aValue <= PulseTrigValue) Triggered = true;
    			if (Triggered) {
    				EventCount++;
    				Triggered2 = false;
    				PulseIndex = readCount;
    			}
        	}
        	else {
        		if (!Triggered2) {
            		if (aValue >= PulseTrigValue) Triggered2 = true;
        		}
        		else {
            		if (aValue <= PulseTrigValue) {
            			Triggered = false;
            			audioInLastwavelength = (int) (readCount - PulseIndex);
        				EventCount++;
        				Triggered2 = false;
        				PulseIndex = readCount;
        				Triggered = true;
            		}
        		}
        	}
    		// Rolling sum of absolute amplitudes over the last 80 samples, kept in a ring buffer
    		// of waveformPulseLength entries; the buffer must hold at least 80.
    		int OldDataIndex;
    		audio_in_data[audio_in_ptr] = aValue;
        	audio_in_sum = audio_in_sum + (int) Math.abs(aValue);
        	// Drops the sample that falls out of the 80-sample window. The casts to int cut the
        	// fractions on both add and subtract, so the sum can drift slightly.
        	OldDataIndex = audio_in_ptr - 80;
        	if (OldDataIndex < 0) {
        		OldDataIndex += waveformPulseLength;
        	}
        	audio_in_sum = audio_in_sum - (int) Math.abs(audio_in_data[OldDataIndex]);
    		audio_in_data_sum[audio_in_ptr] = audio_in_sum;
        	audio_in_ptr++;
        	if (audio_in_ptr >= waveformPulseLength) {
        		audio_in_ptr = 0;
        	}
        	
        	// readCount counts every sample, and pulse lengths are measured against it.
        	readCount++;
    	}
    }
 
 
 
 
    
  private void updateScroll()
  {
    int ii;
    float CombinedScreenSize;
    float Min_DISPLAY_Width_cm; 
    float Min_DISPLAY_Height_cm;
    float sum;
    float ScrollTextSize_cm;
    float ScrollTextSize_max_cm;
    float ScrollTextSize_max;
    float testlength_cm;
    float ScrollMultiScreenText100Size;
    float testlength;
    float max_cm;
    float ratio;
    float voffset;
    float size_received;
    float offset_cm;  
    float max;
    float size;
    int i,red,green,blue;
    float ScrollSizeTotal1 = 0;
    double MultiScreen_Minion_OffsetPos = 0;
    
    // Raises updatingScroll, then busy-waits until any draw pass clears drawingScroll, so the
    // draw pass never sees half-updated sizes; updatingScroll is lowered only at the end of the
    // method.
    updatingScroll = true;
    while( drawingScroll ) // let any potential draw operation finish
    {   
        try{Thread.sleep(1);}catch(InterruptedException e){ }
    }        
    
    // how many text items in this display section to scroll?
    ii = 5;
    // Trailing empty lines are dropped but inner empty lines are kept; ScrollLines is always
    // between 1 and 6, and is 1 even when every line is empty. Each ScrollText entry must be
    // non-null for length() to work.
    while( ( ii > 0 ) & (ScrollText[ii].length()<=0) )
    {
       ii=ii-1;
    }
    ScrollLines = ii+1;     
    
    // pick out the min values  
    Min_DISPLAY_Width_cm = screen_size_cm;
    Min_DISPLAY_Height_cm = screen_size_y_cm;  


    // base the total length on the correct dimension
    if( PortraitBanner )
    {
       if( ( ScrollDirection == 3 )||( ScrollDirection == 4 )||( ScrollDirection == 0 ) ) CombinedScreenSize = screen_size_y_cm; else CombinedScreenSize = screen_size_cm;
    } else
    {
       if( ( ScrollDirection == 3 )||( ScrollDirection == 4 )||( ScrollDirection == 0 ) ) CombinedScreenSize = screen_size_cm; else CombinedScreenSize = screen_size_y_cm;
    }
      
    
    if( MultiScreen )
    {
      	if(ScrollDirection == 0) 
      	{
              if( PortraitBanner ) CombinedScreenSize = screen_size_cm;
              else CombinedScreenSize = screen_size_y_cm;

              // With direction 0 every screen shows the whole banner, so only the smallest visible
              // width and height are needed and there is no offset along the chain.
              for( i=0; i< ScreenList_ItemCount; i++)
              {
                 if( ScreenList_Visible[ i ] )
                 {
                    if( ScreenList_Width[ i ] < Min_DISPLAY_Width_cm ) Min_DISPLAY_Width_cm = ScreenList_Width[ i ];
                    if( ScreenList_Height[ i ] < Min_DISPLAY_Height_cm ) Min_DISPLAY_Height_cm = ScreenList_Height[ i ];
                 }
              }              
              MultiScreenLength_cm = CombinedScreenSize;
              MultiScreen_Minion_OffsetPos = 0;
    	} else
        if( PortraitBanner )
        {
            MultiScreenLength_cm = 0;
            
            if( MultiScreenMaster )
            {
                // The master rebuilds the size list from the visible screens, recording each size
                // with its screen number so minions can find their own position. MultiScreen_size
                // and MultiScreen_size_ScreenNo must already be allocated, with room for
                // ScreenList_ItemCount entries.
                MulitScreen_size_count = 0;
                for( i=0; i< ScreenList_ItemCount; i++)
                {
                   if( ScreenList_Visible[ i ] )
                   {
                      if( ( ScrollDirection == 3 )||( ScrollDirection == 4 ) )  
                      {
                          MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Height[ i ]; 
                          MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Height[ i ];
                          MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                          MulitScreen_size_count = MulitScreen_size_count + 1;

                      } else
                      {
                        if( ( ScrollDirection == 1 )||( ScrollDirection == 2 ) )
                        {
                            MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Width[ i ];                           
                            MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Width[ i ];
                            MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                            MulitScreen_size_count = MulitScreen_size_count + 1;
                        }
                      }
                      
                      
                      if( ScreenList_Width[ i ] < Min_DISPLAY_Width_cm ) Min_DISPLAY_Width_cm = ScreenList_Width[ i ];
                      if( ScreenList_Height[ i ] < Min_DISPLAY_Height_cm ) Min_DISPLAY_Height_cm = ScreenList_Height[ i ];
                   }
                }                                
            } else
            {
               // A minion uses the size list received from the master if there is one, otherwise
               // the list it last built itself.
               if( MinionDataReceived )
               {
                  for( i=0; i< MulitScreen_size_countReceived; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_sizeReceived[ i ];                    
               } else
               {
                  for( i=0; i< MulitScreen_size_count; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_size[ i ];                    
               }
            }            
        } else
        {
            MultiScreenLength_cm = 0;
            
            if( MultiScreenMaster )
            {
                MulitScreen_size_count = 0;
                for( i=0; i< ScreenList_ItemCount; i++)
                {
                   if( ScreenList_Visible[ i ] )
                   {
                      if( ( ScrollDirection == 3 )||( ScrollDirection == 4 ) )  
                      {
                          MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Width[ i ]; 
                          MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Width[ i ];
                          MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                          MulitScreen_size_count = MulitScreen_size_count + 1;

                      } else
                      {
                        if( ( ScrollDirection == 1 )||( ScrollDirection == 2 ) )
                        {
                            MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Height[ i ];                           
                            MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Height[ i ];
                            MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                            MulitScreen_size_count = MulitScreen_size_count + 1;
                        }
                      }
                      
                      
                      if( ScreenList_Width[ i ] < Min_DISPLAY_Width_cm ) Min_DISPLAY_Width_cm = ScreenList_Width[ i ];
                      if( ScreenList_Height[ i ] < Min_DISPLAY_Height_cm ) Min_DISPLAY_Height_cm = ScreenList_Height[ i ];
                   }
                }                                
            } else
            {  
               if( MinionDataReceived )
               {
                  for( i=0; i< MulitScreen_size_countReceived; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_sizeReceived[ i ];                    
               } else
               {
                  for( i=0; i< MulitScreen_size_count; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_size[ i ];
               }
            }            
        }

        // offset of this minion along the combined screens
      	if( MinionDataReceived )
        {
            if( ( ScrollDirection == 1 ) ||
                ( ScrollDirection == 3 ) )
            {
               sum = 0;
               // For directions 1 and 3 the offset is the sum of the sizes of the screens before
               // this one, e.g. sizes 10, 12, 8 and this screen third gives 22.
               for( i=0; i< MulitScreen_size_countReceived; i++)
               {
                  if( MinionIndex == MultiScreen_size_ScreenNoReceived[ i ] )
                    MultiScreen_Minion_OffsetPos = sum;
                  
                  sum = sum + MultiScreen_sizeReceived[ i ];
               }
            }
            if( ( ScrollDirection == 2 ) ||
                ( ScrollDirection == 4 ) )
            {
               sum = 0;
               // For directions 2 and 4 the offset is the sum of sizes up to and including this
               // screen, measured from the opposite end. Index 0 is skipped, so the first screen
               // in the list keeps an offset of 0.
               for( i=1; i< MulitScreen_size_countReceived; i++)
               {
                  sum = sum + MultiScreen_sizeReceived[ i ];
                  if( MinionIndex == MultiScreen_size_ScreenNoReceived[ i ] )
                    MultiScreen_Minion_OffsetPos = sum;
               }
            }
            
        } else
        {
           MultiScreen_Minion_OffsetPos = 0;
        }
        
        
        
        // Clamps the length to at least 1 cm, so later ratios never divide by zero when no screen
        // is visible or no sizes have been received.
        if( MultiScreenLength_cm < 1.0 ) MultiScreenLength_cm = 1.0;
        CombinedScreenSize = (float)MultiScreenLength_cm;
    }
    
    // A minion reuses the text size already fixed for the group, received or last computed, so
    // every screen draws the same glyph height. A value of 0 means no size is known yet, and the
    // minion then autosizes on its own.
    if( MultiScreen && ( !MultiScreenMaster ) && ( ScrollMultiScreenTextSize_cm > 0 ) )
    {
        if( MinionDataReceived && ( ScrollMultiScreenTextSize_cmReceived > 0 ) )
        {
            ScrollTextSize_cm = ScrollMultiScreenTextSize_cmReceived;
        } else
        {
            ScrollTextSize_cm = ScrollMultiScreenTextSize_cm;
        }
    } else
    {
      
      // Autosize text options
      if( ScrollAutoSizeText )
      {        
          // auto size Width AND Height
          if( ScrollDirection == 0 )
          {      
              // how long is our longest line of text?
              max = 0;
              for( i=0 ; i<ScrollLines;i++ )
              {
                  size = p_ScrollText.measureText( ScrollText[i] ); // Measures the width of text characters. This will typically produce the best performance for single lines.
                  if( size > max ) max = size;
              }
              // A value of 1 stops the division by max_cm from becoming a division by zero when
              // all lines are empty.
              if( max == 0 ) max = 1;
              if( PortraitBanner )
              {
                  max_cm = max*cm_per_pixel;
                  // check text sizes
                  ScrollTextSize_max = ScrollTextSize*( Min_DISPLAY_Width_cm/max_cm ); // X
                  ScrollTextSize_max_cm = ScrollTextSize_max*cm_per_pixel;  
              } else
              {
                  max_cm = max*cm_per_pixel_y;
                  // check text sizes
                  ScrollTextSize_max = ScrollTextSize*( Min_DISPLAY_Height_cm/max_cm ); // Y
                  ScrollTextSize_max_cm = ScrollTextSize_max*cm_per_pixel_y;  
              }
              
              
              if( PortraitBanner )
              {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Height_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // Y
              } else
              {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Width_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // X
              }
              
              // choose the smaller one
              if( ScrollTextSize_max_cm < ScrollTextSize_cm ) ScrollTextSize_cm = ScrollTextSize_max_cm;
          } else
          {
            if( PortraitBanner )
            {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Height_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // Y
            } else
            {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Width_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // X
            }
            
              if( ( ScrollDirection == 3 )||( ScrollDirection == 4 ) ) // vertical
              {
            	  // Sets the current pixel size before measuring, so the scale factor below
            	  // applies to the size that was measured.
            	  p_ScrollText.setTextSize( ScrollTextSize );
                  // how long is our longest line of text?
                  max = 0;
                  for( i=0 ; i<ScrollLines;i++ )
                  {
                      size = p_ScrollText.measureText( ScrollText[i] ); // Measures the width of text characters. This will typically produce the best performance for single lines.
                      if( size > max ) max = size;
                  }
                  if( max == 0 ) max = 1;
                  if( PortraitBanner )
                  {
                      // what scaling do that require to fit in display
                      max_cm = max*cm_per_pixel;
                      // Scales the text so that the longest line just fills the cross dimension,
                      // e.g. a 20 cm line on a 10 cm screen halves the size.
                      ScrollTextSize = ScrollTextSize*( Min_DISPLAY_Width_cm/max_cm );
                      ScrollTextSize_cm = ScrollTextSize*cm_per_pixel_y;
                  } else
                  {
                      // what scaling do that require to fit in display
                      max_cm = max*cm_per_pixel_y;
                      ScrollTextSize = ScrollTextSize*( Min_DISPLAY_Height_cm/max_cm );
                      ScrollTextSize_cm = ScrollTextSize*cm_per_pixel;                  
                  }
              }
          }
      } else
      {
        if( PortraitBanner )
        {
              ScrollTextSize_cm = ScrollTextSize*cm_per_pixel_y;
        } else
        {
              ScrollTextSize_cm = ScrollTextSize*cm_per_pixel;
        }
      }
      
    // Stores the chosen size so it can be passed to minions, and reused on the next update if this
    // device becomes a minion.
    ScrollMultiScreenTextSize_cm = ScrollTextSize_cm;
  }
      if( PortraitBanner )
      {
          ScrollTextSize = ScrollTextSize_cm*pixels_per_cm_y;
      } else
      {
          ScrollTextSize = ScrollTextSize_cm*pixels_per_cm;
      } 
      
      
    // theme stuff
    p_ScrollText.setColor( Color.rgb( ScrollColorRed, ScrollColorGreen, ScrollColorBlue) );
    p_ScrollText.setTextSize( ScrollTextSize );
    // The blur colour is the midpoint between the lit and unlit LED colours, e.g. 255 and 50 give
    // 152.
    red = (int)((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
    green = (int)((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
    blue = (int)((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);
    p_ScrollText_Blur.setColor( Color.rgb( red, green, blue) );
    p_ScrollText_Blur.setTextSize( ScrollTextSize );
    p_ScrollText.setTextScaleX(1.0f);
    p_ScrollText_Blur.setTextScaleX(1.0f);
    
    // offset stuff
    ScrollMultiScreenText100Size = p_ScrollText.measureText("01234567890123456789012345678901234567890123456789"+
	                                                              "01234567890123456789012345678901234567890123456789"); // 100
    if(PortraitBanner)
    {
    	ScrollMultiScreenText100Size_cm = cm_per_pixel*ScrollMultiScreenText100Size;
    } else
    {
    	ScrollMultiScreenText100Size_cm = cm_per_pixel_y*ScrollMultiScreenText100Size;
    }

    if( MultiScreen && ( !MultiScreenMaster ) )
    {
    	testlength = p_ScrollText.measureText("01234567890123456789012345678901234567890123456789"+
                "01234567890123456789012345678901234567890123456789"); // fixed 100 characters
    	if(PortraitBanner)
    	{
        	testlength_cm = testlength*cm_per_pixel; // fixed 100 character length
    	} else
    	{
        	testlength_cm = testlength*cm_per_pixel_y; // fixed 100 character length
    	}
    	size_received = ScrollMultiScreenText100Size_cm;
        if( MinionDataReceived ) size_received = ScrollMultiScreenText100Size_cmReceived;
        // ratio > 1 means this device draws text wider than the master, so the text is squeezed by
        // 1/ratio. Ratios outside 0.45 to 2.1 are ignored and the scale stays at 1.0.
        ratio = testlength_cm / size_received; 
        if( ( ratio > 0.45f ) && ( ratio < 2.1f ) )
        {
          p_ScrollText.setTextScaleX(1.0f/ratio);
          p_ScrollText_Blur.setTextScaleX(1.0f/ratio);
        }
    }  

    
    p_scroll_bg.setColor( Color.rgb( ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue ) );
    
    // Calculate the line positions
      if( MultiScreen && ( !MultiScreenMaster ) )
      {
    	  // The minion takes the vertical offset from the master, received or last stored, so its
    	  // lines line up with the master's lines.
    	  offset_cm = ScrollMultiScreen_voffset_cm;
   	      if( MinionDataReceived ) offset_cm = ScrollMultiScreen_voffset_cmReceived;
   	      
   	      if( PortraitBanner )
   	      {
   	    	  voffset = offset_cm*pixels_per_cm_y;
   	      } else 
   	      {
   	    	  voffset = offset_cm*pixels_per_cm;
   	      }
          
          for( i=0 ; i<ScrollLines;i++ )
          {
              ScrollPosY[ i ] = ScrollTextSize + voffset + i*ScrollTextSize*ScrollTextLineGapmf;
              // In landscape, line positions are measured from the far edge of DISPLAY_Width.
              if( !PortraitBanner ) ScrollPosY[ i ] = DISPLAY_Width - ScrollPosY[ i ];
          } 
      } else
      {
          // std pos
          if( PortraitBanner )
          {
              size = Min_DISPLAY_Height_cm*pixels_per_cm_y;
              // Centres the block of lines in the smallest screen, e.g. a 1000 px side and a 600
              // px block gives an offset of 200 px. The offset is clamped at 0 when the text
              // overflows.
              voffset = 0.5f*( size - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) ) );
          } else
          {
              size = Min_DISPLAY_Width_cm*pixels_per_cm;
              voffset = 0.5f*( size - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) ) );
          }
          if( voffset < 0 ) voffset = 0;
          
          ScrollMultiScreen_voffset_cm = voffset;
          if( ( !ScrollWrap ) && ( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) ) )
          {
              // When a vertical scroll does not wrap, the shared offset is moved by one block
              // height plus the margin, so that the text starts off-screen.
              if( PortraitBanner ) ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
              else 
            	  ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm + ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
          }
          
          if( PortraitBanner )
          {
              // Converts the stored offset from pixels to cm so that devices with other densities
              // can use it.
              ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm * cm_per_pixel_y;
          } else
          {
              ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm * cm_per_pixel;
          }
          
          for( i=0 ; i<ScrollLines;i++ )
          {
              ScrollPosY[ i ] = ScrollTextSize + voffset + i*ScrollTextSize*ScrollTextLineGapmf;
              if( !PortraitBanner ) ScrollPosY[ i ] = DISPLAY_Width - ScrollPosY[ i ];
          } 
      }
      
      
      
      
  if( !MultiScreen || MultiScreenMaster )
  {
            // calc scroll size
          max = 0;
          for( i=0 ; i<ScrollLines;i++ )
          {
              size = p_ScrollText.measureText( ScrollText[i] ); 
              if( size > max ) max = size; // Measures the width of text characters. This will typically produce the best performance for single lines.
          }
          if( max == 0 ) max = 1;

          // ScrollSizeTotal1 keeps the width of the longest line, while ScrollSizeTotal is widened
          // below to the full cycle length.
          ScrollSizeTotal = max;
          ScrollSizeTotal1 = max;
          
          if( ScrollDirection == 1 || ScrollDirection == 2)
          {
              if( ScrollWrap )
              {
                  if( PortraitBanner ) // ScrollSizeTotal (pix) can be longer than the veiw size (pix)
                  {
                      // With wrap on, the cycle is at least one combined screen length, so short
                      // text never repeats on screen at the same time.
                      if( ScrollSizeTotal < pixels_per_cm*CombinedScreenSize) ScrollSizeTotal = (int)(pixels_per_cm*CombinedScreenSize); // at least 1 scren wide
                  }
                  if( !PortraitBanner )
                  {
                      if( ScrollSizeTotal < pixels_per_cm_y*CombinedScreenSize) ScrollSizeTotal = (int)(pixels_per_cm_y*CombinedScreenSize); // at least 1 screen wide 
                  }
              } else
              {
                  // Without wrap, one screen length is added so the text fully leaves the screen
                  // before it restarts.
                  if( PortraitBanner ) ScrollSizeTotal =  ScrollSizeTotal + (int)(pixels_per_cm*CombinedScreenSize); // plus 1 screen wide
                  if( !PortraitBanner ) ScrollSizeTotal =  ScrollSizeTotal + (int)(pixels_per_cm_y*CombinedScreenSize); // plus 1 screen wide 
              } 
              
          } else                
          {
        	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) ) // vertical
        	  {
            	   if( PortraitBanner ) ScrollSizeTotal = pixels_per_cm_y*CombinedScreenSize; // grab screen sizes for vertical scrolling
            	   else ScrollSizeTotal = pixels_per_cm*CombinedScreenSize; // grab screen sizes for vertical scrolling
        	       size = (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf );
        	      // The cycle is never shorter than the text block, and without wrap the block
        	      // height is added once more.
        	      if( ScrollSizeTotal < size ) ScrollSizeTotal = size; // text too much
                  if( !ScrollWrap ) ScrollSizeTotal = ScrollSizeTotal + size;
        	  } else
        	  {
        		  ScrollSizeTotal = (int)(pixels_per_cm*CombinedScreenSize);
        	  }
          }
      
          if( PortraitBanner )
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel;
              } else
              {
            	  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel_y;
              }
              
          } else
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel_y;
              } else
              {
            	  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel;
              }
          }
          
  }  else // if MultiScreen
  {
      if( MinionDataReceived && ( ScrollSizeTotal_cmReceived > 0 ) )
      {
          ScrollSizeTotal_cm = ScrollSizeTotal_cmReceived;
      }
      if( PortraitBanner )
      {
            if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
            {
                   // On a minion, the cycle length in cm is never shorter than this screen. It is
                   // then turned into local pixels using this device's density.
                   if( ScrollSizeTotal_cm <= screen_size_cm ) ScrollSizeTotal_cm = screen_size_cm; 
                  ScrollSizeTotal = ScrollSizeTotal_cm / cm_per_pixel;
            } else
            {
                  if( ScrollSizeTotal_cm <= screen_size_y_cm ) ScrollSizeTotal_cm = screen_size_y_cm;
                  ScrollSizeTotal =  ScrollSizeTotal_cm / cm_per_pixel_y;
            }
      } else
      {
            if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
            {
                  if( ScrollSizeTotal_cm <= screen_size_y_cm ) ScrollSizeTotal_cm = screen_size_y_cm;                 
                  ScrollSizeTotal =  ScrollSizeTotal_cm / cm_per_pixel_y;
            } else
            {
                  if( ScrollSizeTotal_cm <= screen_size_cm ) ScrollSizeTotal_cm = screen_size_cm;
                  ScrollSizeTotal =  ScrollSizeTotal_cm / cm_per_pixel;
            }
      }
  }
 
  
    
    
    // Calculate the screen position offsets if required
    
      if( MultiScreen && ( !MultiScreenMaster ) && MinionDataReceived )
      {
              for( i=0 ; i<ScrollLines;i++ )
              { 
                  if( PortraitBanner )
                  {
                      if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
                      {
                          // Received cm offsets are turned into local pixels so justification
                          // matches the master.
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel;
                      } else
                      {
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel_y;
                      }                      
                      
                  } else
                  {
                      if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
                      {
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel_y;
                      } else
                      {
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel;
                      }  
                  }
              } 
      } else
      {
	      for( i=0 ; i<ScrollLines;i++ )
	      { 
		      // Justification 0 is left, 1 is centre and 2 is right. Horizontal scrolls justify
		      // within the longest line, vertical scrolls within the display.
		      if( ScrollJustification == 0 )
		      {
		      	ScrollPosOffset[i] = 0;
		      } else
		      if( ScrollJustification == 1 )
		      {
		    	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) )
		    	  {
		    		  if( PortraitBanner ) ScrollPosOffset[i] = 0.5f*( DISPLAY_Width - p_ScrollText.measureText(ScrollText[i]) );
		    		  else ScrollPosOffset[i] = 0.5f*( DISPLAY_Height - p_ScrollText.measureText(ScrollText[i]) );
		    	  } else
		    	  {
		    	  	ScrollPosOffset[i] = 0.5f*( ScrollSizeTotal1 - p_ScrollText.measureText(ScrollText[i]) );
		    	  }
		      } else
		      if( ScrollJustification == 2 )
		      {
		    	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) )
		    	  {
		    		  if( PortraitBanner ) ScrollPosOffset[i] = DISPLAY_Width - p_ScrollText.measureText(ScrollText[i]);
		    		  else ScrollPosOffset[i] = DISPLAY_Height - p_ScrollText.measureText(ScrollText[i]);		    		  
		    	  } else
		    	  {
		    	  	ScrollPosOffset[i] = ScrollSizeTotal1 - p_ScrollText.measureText(ScrollText[i]);
		    	  }
		      }
		      if( !ScrollWrap )
		      {
		    	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) )
		    	  {
		    		  // vertical
		    		  if( PortraitBanner ) ScrollPosY[ i ] = ScrollPosY[ i ] - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
		    		  if( !PortraitBanner ) ScrollPosY[ i ] = ScrollPosY[ i ] - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
		    	  } else
		    	  {
                      if( ScrollDirection != 0 )
		    	      {
	                      // Without wrap, a horizontal line starts one longest-line width back so
	                      // that it enters from off-screen.
	                      if( PortraitBanner ) ScrollPosOffset[i] = ScrollPosOffset[i] - ScrollSizeTotal1;
                          if( !PortraitBanner )	ScrollPosOffset[i] = ScrollPosOffset[i] - ScrollSizeTotal1;
		    	      }
		    	  }
		      }
	    }
      
      
      for( i=0 ; i<ScrollLines; i++ )
      { 
    	  if( PortraitBanner )
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  // Offsets are stored in cm so they can be sent to minions.
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel;
              } else
              {
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel_y;
              }
              
          } else
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel_y ;
              } else
              {
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel;
              }
          }
      } 
      }
      
    // The minion offset becomes a fraction of the whole scroll length, e.g. an offset of 12 cm on
    // a 48 cm scroll gives 0.25. ScrollSizeTotal_cm is at least the screen size on the slave path,
    // but on the master path it comes from pixel sizes and could be 0 if the screen size is 0.
    if( MultiScreen ) MultiScreen_Minion_OffsetFract = MultiScreen_Minion_OffsetPos/ScrollSizeTotal_cm;
    // Time for one full scroll cycle in ms: a 50 cm scroll at 5 cm/s gives 50 / 0.005 = 10000 ms.
    // A speed of 0 divides by zero.
    MultiScreen_ms_PerCycle = ScrollSizeTotal_cm / ( ScrollSpeed_cm_per_sec * 0.001f);
    if(MultiScreen) updateScrollPos();      
    else ScrollPosition = 0; 
    
      updatingScroll = false;    
      return;
  }
// Banner scroll-position update logic and a helper that computes the multi-screen
// sync fraction from the current time.


  private void updateScrollPos() {
    if (ScrollingStarted) {

      float new_scroll_pos;

      if (MultiScreen) {
        if (!MultiScreenMaster) {
          long dt = currenttime-MultiScreenSyncTime;
          // The long is promoted to double, so the remainder lies in [0, MultiScreen_ms_PerCycle)
          // even for a fractional cycle length.
          double MultiScreen_time_In_cycle = dt % MultiScreen_ms_PerCycle;
          float fract = (float)(MultiScreen_time_In_cycle / MultiScreen_ms_PerCycle);
          // Adding the sync and offset fractions can push fract above 1 or, after reversal, below
          // 0. The wrap loops below bring the position back into range.
          fract += MultiScreenSyncFract + MultiScreen_Minion_OffsetFract;

          if (!PortraitBanner) {
            if (ScrollDirection == 3 ||
                ScrollDirection == 4) {
              // Directions 3 and 4 run the cycle backwards
              fract = 1.f - fract;
            }
          }

          new_scroll_pos = ScrollSizeTotal*(fract);

          // Wrap the position back into [0, ScrollSizeTotal]
          while (new_scroll_pos > ScrollSizeTotal) {
            new_scroll_pos -= ScrollSizeTotal;
          }
          while (new_scroll_pos < 0) {
            new_scroll_pos += ScrollSizeTotal;
          }

          ScrollPosition = new_scroll_pos;

          return;
        }

        else {
          // The master measures from its own start time and adds no offsets, so the fraction stays
          // in [0, 1) and needs no wrapping.
          long dt = currenttime-MultiScreenStartTime;
          double MultiScreen_time_In_cycle = dt % MultiScreen_ms_PerCycle;
          MultiScreenFract = (float)(MultiScreen_time_In_cycle / MultiScreen_ms_PerCycle);

          if (!PortraitBanner) {
            if (ScrollDirection == 3 ||
                ScrollDirection == 4) {
              // Directions 3 and 4 run the cycle backwards
              MultiScreenFract = 1.f - MultiScreenFract;
            }
          }

          new_scroll_pos = ScrollSizeTotal*(MultiScreenFract);
          ScrollPosition = new_scroll_pos;
        }

      } else {
        float delta;

        if (PortraitBanner) {
          // deltatime is in ms, so 0.001 turns it into seconds, and the ratio converts cm to
          // pixels. For example, 5 cm/s, 20 ms and 1000 px over 10 cm give a delta of 10 px.
          delta = ScrollSpeed_cm_per_sec * deltatime * 0.001f * (DISPLAY_Width/screen_size_cm);
        } else {
          delta = ScrollSpeed_cm_per_sec * deltatime * 0.001f * (DISPLAY_Height/screen_size_y_cm);
        }

        // Portrait banners always move forwards, whatever the direction.
        if (PortraitBanner || ScrollDirection < 3) {
          // Advance forwards, wrapping past the end

          new_scroll_pos = ScrollPosition + delta;
          if (new_scroll_pos > ScrollSizeTotal) {
            new_scroll_pos = new_scroll_pos - ScrollSizeTotal;
          }
          // One wrap is not enough when delta exceeds a whole ScrollSizeTotal, so the position is
          // clamped instead.
          if (new_scroll_pos > ScrollSizeTotal) {
            new_scroll_pos = ScrollSizeTotal;
          }

        } else {
          // Move backwards, wrapping past the start

          new_scroll_pos = ScrollPosition - delta;
          if (new_scroll_pos < 0) {
            new_scroll_pos = new_scroll_pos + ScrollSizeTotal;
          }
          if (new_scroll_pos < 0) {
            new_scroll_pos = 0;
          }
        }

        ScrollPosition = new_scroll_pos;
      }
    }
  }

  private float CalcMultiScreenSyncFract() {

    // Returns the fraction of the current cycle elapsed since MultiScreenStartTime, in [0, 1).
    long dt = System.currentTimeMillis() - MultiScreenStartTime;
    double MultiScreen_time_In_cycle = dt % MultiScreen_ms_PerCycle;
    float fract = (float)(MultiScreen_time_In_cycle / MultiScreen_ms_PerCycle);

    return fract;
  }
	
	
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches are ignored until graphics are loaded and resume has finished, because the hit
        // boxes below are read from layout fields that are only valid after that. The method still
        // sleeps and still returns true either way.
        if(Graphicsloaded && ResumeDone) {

        // Only the pointer that triggered this event is read; extra fingers on a multi-touch
        // screen are ignored, and every branch below works from this one (x, y).
        final int actionEvent = event.getActionMasked();
        int index = event.getActionIndex();
        float x, y;
        switch (actionEvent) {
            case MotionEvent.ACTION_DOWN: {
                x = event.getX(index);
                y = event.getY(index);
                // Set when the down touch was passed to the open options overlay. While it is
                // true, no button on the screen underneath reacts to the same touch.
                boolean OLoptionsclick=false;
                
				// The options overlay exists only on the sub-screens (Screen > 0), never on the
				// running banner (Screen 0).
				if(Screen>0) {
                if(OLoptions_Open) {
					// With the overlay open, a touch on the settings button closes it. Any other
					// touch is passed to the overlay as phase 0 (down); ACTION_MOVE passes phase 1
					// and ACTION_UP passes phase 2.
					if(x>Button_Settings_Left && x<Button_Settings_Left+Button_Settings_Width && y>Button_Settings_Top && y<Button_Settings_Top+Button_Settings_Height) {
						OLoptions_Open=false;
                        if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

					} else {
						action_options_touch(x,y,0);
						OLoptionsclick=true;


					}} else {
                    // The overlay opens only once its animation fraction has fallen below 1. Each
                    // option index is seeded from the current setting (0 = on or metric, 1 = off
                    // or imperial), and the sync-time, screen-size and general selections start at
                    // -1, meaning none.
                    if(OLoptions_PC<1.0f && x>Button_Settings_Left && x<Button_Settings_Left+Button_Settings_Width && y>Button_Settings_Top && y<Button_Settings_Top+Button_Settings_Height) {
						if(soundOn) OL_Sound_SelectedOption=0;
						if(!soundOn) OL_Sound_SelectedOption=1;
						if(vibrateOn) OL_Vibrate_SelectedOption=0;
						if(!vibrateOn) OL_Vibrate_SelectedOption=1;
						if(metric) OL_Units_SelectedOption=0;
						if(!metric) OL_Units_SelectedOption=1;
						OL_SyncTime_SelectedOption=-1;
						OL_ScreenSize_SelectedOption=-1;
						SelectedOption=-1;
						
						OLoptions_Open=true;
                        if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

					}
					
				
				
				}}
                
                // The checks below are independent ifs, not else-ifs. One touch can match several
                // overlapping boxes, and a later match overrides the Screen value set by an
                // earlier one.
                if(!OLoptionsclick) {

                // The info press time is recorded so the button can show as pressed for a while
                // after the touch.
                if(x>Button_Info_Left && x<Button_Info_Left+Button_Info_Width && y>Button_Info_Top && y<Button_Info_Top+Button_Info_Height) {
                    Button_Info_Pressed = true;
                    Button_Info_Presstime = System.currentTimeMillis();
                    showInfo();

                }
                
                // Menu buttons map to screen numbers: 1 text, 2 size and colour, 3 animation, 4
                // LED grid, 5 multiscreen, 6 memory. Screen 0 is the running banner.
                if(x>Button_Text_Left && x<Button_Text_Left+Button_Text_Width && y>Button_Text_Top && y<Button_Text_Top+Button_Text_Height) {
					if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                    Screen = 1;

                }
                
                if(x>Button_Size_Left && x<Button_Size_Left+Button_Size_Width && y>Button_Size_Top && y<Button_Size_Top+Button_Size_Height) {
	       			 if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                     if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                     Screen = 2;

                }
                if(x>Button_Anim_Left && x<Button_Anim_Left+Button_Anim_Width && y>Button_Anim_Top && y<Button_Anim_Top+Button_Anim_Height) {
	       			if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                    Screen = 3;
                }
                if(x>Button_LED_Left && x<Button_LED_Left+Button_LED_Width && y>Button_LED_Top && y<Button_LED_Top+Button_LED_Height) {
	       			if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                    Screen = 4;
                }
                if(x>Button_Mem_Left && x<Button_Mem_Left+Button_Mem_Width && y>Button_Mem_Top && y<Button_Mem_Top+Button_Mem_Height) {
	       			if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                    Screen = 6;
                 }
                if(x>Button_MultiScreen_Left && x<Button_MultiScreen_Left+Button_MultiScreen_Width && y>Button_MultiScreen_Top && y<Button_MultiScreen_Top+Button_MultiScreen_Height) {
	       			if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                    Screen = 5;
                }
                // Start does nothing on Screen 0. Otherwise the current sub-screen is saved in
                // LastScreen and the scroll is rebuilt before switching to the banner.
                if(x>Button_Start_Left && x<Button_Start_Left+Button_Start_Width && y>Button_Start_Top && y<Button_Start_Top+Button_Start_Height) {
					if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                    // LastScreen must be assigned before Screen is set to 0, or the sub-screen to
                    // return to would be lost.
                    if(Screen!=0) {
                    Button_Start_Pressed=true;
                    
                    LastScreen=Screen;
                    updateScroll();
                    Screen=0;
                	}
                }
                
                // These per-screen blocks use the Screen value as it stands after the menu checks
                // above. A touch that has just switched screens can therefore also hit a control
                // on the new screen if the boxes overlap.
                if(Screen==1) {
                	// The outer box spans all six text lines, each TextScreen_LineSize apart and
                	// padded by TextScreen_Edit_Border on every side. The loop then finds the row
                	// that was hit.
                	if(x>TextScreen_Edit_Left-TextScreen_Edit_Border && x<TextScreen_Edit_Left+TextScreen_Edit_Width+TextScreen_Edit_Border && y>TextScreen_Edit_Top-TextScreen_Edit_Border && y<TextScreen_Edit_Top+TextScreen_Edit_Height+TextScreen_LineSize*5+TextScreen_Edit_Border) {
	               		for(int i=0;i<ScrollLinesMax;i++) {
	               		// Neighbouring padded rows can overlap. In that case several values of i
	               		// match, but only the first one opens the dialog, because TextScreen_Edit
	               		// is already true for the rest.
	               		if(y>TextScreen_Edit_Top+TextScreen_LineSize*i-TextScreen_Edit_Border && y<TextScreen_Edit_Top+TextScreen_Edit_Height+TextScreen_LineSize*i+TextScreen_Edit_Border) {
                			if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                            if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

	               			// TextScreen_Edit guards against a second dialog opening while one is
	               			// already showing. Cancel, OK and dialog cancel all reset it to false.
	               			if(!TextScreen_Edit) {
	               			TextScreen_Edit=true;
	               			TextScreen_EditLine=i;
	               			
	               			LayoutInflater li = LayoutInflater.from(this);

	               			View nnView = li.inflate(R.layout.edit_scroll_text, null);

	               			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

	               			alertDialogBuilder.setView(nnView);

	               			final EditText text1 = (EditText) nnView.findViewById(R.id.editText1);
	               			final EditText text2 = (EditText) nnView.findViewById(R.id.editText2);
	               			final EditText text3 = (EditText) nnView.findViewById(R.id.editText3);
	               			final EditText text4 = (EditText) nnView.findViewById(R.id.editText4);
	               			final EditText text5 = (EditText) nnView.findViewById(R.id.editText5);
	               			final EditText text6 = (EditText) nnView.findViewById(R.id.editText6);
	               			Button button1 = (Button) nnView.findViewById(R.id.button1);
	               			
	               			// All six lines are loaded into the dialog together, and focus is
	               			// placed on the line that was touched.
	               			text1.setText(ScrollText[0]);
	               			text2.setText(ScrollText[1]);
	               			text3.setText(ScrollText[2]);
	               			text4.setText(ScrollText[3]);
	               			text5.setText(ScrollText[4]);
	               			text6.setText(ScrollText[5]);
	               			
	               			if(TextScreen_EditLine==0)	text1.requestFocus();
	               			if(TextScreen_EditLine==1)	text2.requestFocus();
	               			if(TextScreen_EditLine==2)	text3.requestFocus();
	               			if(TextScreen_EditLine==3)	text4.requestFocus();
	               			if(TextScreen_EditLine==4)	text5.requestFocus();
	               			if(TextScreen_EditLine==5)	text6.requestFocus();
	               			
		  		  			// clears all six text lines
		  		  			button1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
						                
			               			
			               			for(int i=0;i<ScrollLinesMax;i++) {
			               				ScrollText[i]="";
			               			}

			               			text1.setText(ScrollText[0]);
			               			text2.setText(ScrollText[1]);
			               			text3.setText(ScrollText[2]);
			               			text4.setText(ScrollText[3]);
			               			text5.setText(ScrollText[4]);
			               			text6.setText(ScrollText[5]);
				                 			            
								}
							});
              			
	               			
	               			alertDialogBuilder
							.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
                                            if (sound1 != 0 && soundOn)
                                                sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                                            if (hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                                            TextScreen_Edit = false;
											dialog.cancel();
										}} );
	               			
	               			alertDialogBuilder
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
                                    if (sound1 != 0 && soundOn)
                                        sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                                    if (hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                                    // Editing text on a minion takes it out of multiscreen, so its
                                    // content stops following the master. The same rule applies to
                                    // the size, wrap and speed controls below.
                                    if (MultiScreen && !MultiScreenMaster) {
	               					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
									 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 toast.show();
									 }
									
	               					// The text lines are saved only on OK, and the scroll is
	               					// rebuilt from them after saving.
	               					ScrollText[0] = text1.getText().toString();
	               					ScrollText[1] = text2.getText().toString();
	               					ScrollText[2] = text3.getText().toString();
	               					ScrollText[3] = text4.getText().toString();
	               					ScrollText[4] = text5.getText().toString();
	               					ScrollText[5] = text6.getText().toString();

									updateScroll();

									TextScreen_Edit = false;
								}});
	               			
	               			alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
	               			     public void onCancel(DialogInterface dialog) {
	               			    	TextScreen_Edit = false;
	               			    }
	               			});
	               			
	               			AlertDialog alertDialog = alertDialogBuilder.create();
	               			alertDialog.show();
	               			// This keeps the soft keyboard up as soon as the dialog shows, so the
	               			// focused line can be typed into right away.
	               			alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	               			
	               			}
	               			
	               		}
	               		}
                	}
                	
                	if(x>TextScreen_JustificationLeft_X && x<TextScreen_JustificationLeft_X+TextScreen_JustificationLeft_Width && y>TextScreen_JustificationLeft_Y && y<TextScreen_JustificationLeft_Y+TextScreen_JustificationLeft_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

	               		// Justification values are 0 for left, 1 for centre and 2 for right. The
	               		// scroll is rebuilt only when the value actually changes, but the click
	               		// feedback plays either way.
	               		if(ScrollJustification!=0) {
	               			ScrollJustification=0;
	               			updateScroll();
	               		}
                	}
                	if(x>TextScreen_JustificationCenter_X && x<TextScreen_JustificationCenter_X+TextScreen_JustificationCenter_Width && y>TextScreen_JustificationCenter_Y && y<TextScreen_JustificationCenter_Y+TextScreen_JustificationCenter_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		if(ScrollJustification!=1) {
	               			ScrollJustification=1;
	               			updateScroll();
	               		}
                	}
                	if(x>TextScreen_JustificationRight_X && x<TextScreen_JustificationRight_X+TextScreen_JustificationRight_Width && y>TextScreen_JustificationRight_Y && y<TextScreen_JustificationRight_Y+TextScreen_JustificationRight_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		if(ScrollJustification!=2) {
	               			ScrollJustification=2;
	               			updateScroll();
	               		}
                	}
                }
                
                if(Screen==2) {
                	if(x>SizeScreen_AutoButton_X && x<SizeScreen_AutoButton_X+SizeScreen_AutoButton_Width && y>SizeScreen_AutoButton_Y && y<SizeScreen_AutoButton_Y+SizeScreen_AutoButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

		                // Toggling auto-size disables the manual size bar and the step buttons
		                // below, since each of them checks !ScrollAutoSizeText.
		                ScrollAutoSizeText=!ScrollAutoSizeText;
                    		updateScroll();
	                	}
                	// The size bar is logarithmic: fract 0 gives SizeScreen_SizeBar_MinValue,
                	// fract 1 gives MaxValue, and fract 0.5 gives their geometric mean. For
                	// example, with 1 and 100, the midpoint gives 10.
                	if(x>SizeScreen_SizeBar_Left && x<SizeScreen_SizeBar_Left+SizeScreen_SizeBar_Width && y>SizeScreen_SizeBar_Image_Top && y<SizeScreen_SizeBar_Image_Top+SizeScreen_SizeBar_Image_Height && !ScrollAutoSizeText) {
                		 if(MultiScreen && !MultiScreenMaster) {
	               					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
									 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 toast.show();
	                		 }
                		 float fract = (x-SizeScreen_SizeBar_Left)/SizeScreen_SizeBar_Width;
	               		 if(fract<0) fract=0;
	               		 if(fract>1) fract=1;
                		 float minlog = (float) Math.log10(SizeScreen_SizeBar_MinValue);
                		 float maxlog = (float) Math.log10(SizeScreen_SizeBar_MaxValue);
                		 float size = (float) Math.pow(10.0f,minlog+((maxlog-minlog)*fract));
                		 ScrollTextSize=size;
                		 updateScroll();
	               			
	               		 // This marks a drag on the size bar so ACTION_MOVE keeps updating the
	               		 // size. ACTION_UP and ACTION_CANCEL clear the flag.
	               		 SizeScreen_SizeBarPress=true;
                	}
                	
                // Each tap moves the size down by 5% of the log range, clamped at the minimum.
                // With a range of 1 to 100 (2 decades), each step divides the size by 10^0.1,
                // about 1.26.
                if(x>SizeScreen_SizeBar_Little_Left && x<SizeScreen_SizeBar_Little_Left+SizeScreen_SizeBar_Image_Width && y>SizeScreen_SizeBar_Image_Top && y<SizeScreen_SizeBar_Image_Top+SizeScreen_SizeBar_Image_Height && !ScrollAutoSizeText) {
                	 if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                     if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                	 if(MultiScreen && !MultiScreenMaster) {
	               					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
									 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 toast.show();
		             }
                	 float minlog = (float) Math.log10(SizeScreen_SizeBar_MinValue);
	
                	 float maxlog = (float) Math.log10(SizeScreen_SizeBar_MaxValue);
                	 float sizelog = (float) Math.log10(ScrollTextSize);
                	 sizelog -= ((maxlog-minlog)*0.05f);

                	 if(sizelog < minlog) sizelog=minlog;
                	 ScrollTextSize = (float) Math.pow(10.0f,sizelog);
                	 updateScroll();

                }
                
                // Each tap moves the size up by the same 5% of the log range and is clamped at the
                // maximum.
                if(x>SizeScreen_SizeBar_Big_Left && x<SizeScreen_SizeBar_Big_Left+SizeScreen_SizeBar_Image_Width && y>SizeScreen_SizeBar_Image_Top && y<SizeScreen_SizeBar_Image_Top+SizeScreen_SizeBar_Image_Height && !ScrollAutoSizeText) {
                	 if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                     if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                	 if(MultiScreen && !MultiScreenMaster) {
	               					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
									 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 toast.show();
                	 }
                	 float minlog = (float) Math.log10(SizeScreen_SizeBar_MinValue);
	
                	 float maxlog = (float) Math.log10(SizeScreen_SizeBar_MaxValue);
                	 float sizelog = (float) Math.log10(ScrollTextSize);
                	 sizelog += ((maxlog-minlog)*0.05f);

                	 if(sizelog > maxlog) sizelog=maxlog;
                	 ScrollTextSize = (float) Math.pow(10.0f,sizelog);
                	 updateScroll();

                }
                    if(	x>SizeScreen_BackgroundButton_X && x<SizeScreen_BackgroundButton_X+SizeScreen_BackgroundButton_Width &&
                        y>SizeScreen_BackgroundButton_Y && y<SizeScreen_BackgroundButton_Y+SizeScreen_BackgroundButton_Height) {
	                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
	                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

							// The background and text buttons choose which colour the RGB bars
							// edit. The bar values are reloaded from the chosen colour only when
							// the target actually changes.
							if(SizeScreenEditTextColor) {
	               					SizeScreenEditTextColor=false;
	               					SizeScreen_Color_Red=ScrollLEDOffColorRed;
	               					SizeScreen_Color_Green=ScrollLEDOffColorGreen;
	               					SizeScreen_Color_Blue=ScrollLEDOffColorBlue;
	               			}
                	}
               
                    if(	x>SizeScreen_TextButton_X && x<SizeScreen_TextButton_X+SizeScreen_TextButton_Width &&
                            y>SizeScreen_TextButton_Y && y<SizeScreen_TextButton_Y+SizeScreen_TextButton_Height) {
                    		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                            if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                    		if(!SizeScreenEditTextColor) {
	               					SizeScreenEditTextColor=true;
	               					SizeScreen_Color_Red=ScrollColorRed;
	               					SizeScreen_Color_Green=ScrollColorGreen;
	               					SizeScreen_Color_Blue=ScrollColorBlue;
	               			}
                	}
                    
                    
                    // The hit box reaches SizeScreen_Bar_Delta beyond each end of the bar, so the
                    // ends are easy to grab. Positions past the ends are clamped to 0 and 255.
                    if(	x>SizeScreen_RedBar_Left-SizeScreen_Bar_Delta && x<SizeScreen_RedBar_Left+SizeScreen_RedBar_Width+SizeScreen_Bar_Delta && 
                    	y>SizeScreen_RedBar_Image_Top && y<SizeScreen_RedBar_Image_Top+SizeScreen_RedBar_Image_Height) {
                    	// Bar position maps linearly to 0 to 255. For example, a touch 40% along
                    	// the bar gives (int)(255 * 0.4) = 102.
                    	int newv = (int) (255*((x-SizeScreen_RedBar_Left)/SizeScreen_RedBar_Width));
                    	if(newv<0) newv=0;
                    	if(newv>255) newv=255;
                    	SizeScreen_Color_Red = newv;
                    	if(SizeScreenEditTextColor) {
                    		ScrollColorRed=SizeScreen_Color_Red;
                    		p_ScrollText.setColor(Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
                    	} else {
                    		ScrollLEDOffColorRed=SizeScreen_Color_Red;

                    		p_scroll_bg.setColor(Color.rgb(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue));



                    	}
                    		// The blur paint always uses the per-channel average of the text
                    		// colour and the LED-off colour, rounded down. For example, 255 and 0
                    		// give 127. It is recomputed after either colour changes.
                    		int red = (int) ((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
                    		int green = (int) ((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
                    		int blue = (int) ((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);


                    		p_ScrollText_Blur.setColor(Color.rgb(red, green, blue));
                    	
                    	// This lets ACTION_MOVE keep dragging the red bar. Green and blue below
                    	// work the same way.
                    	SizeScreen_RedBarPress=true;
                    }
                    
                    if(	x>SizeScreen_GreenBar_Left-SizeScreen_Bar_Delta && x<SizeScreen_GreenBar_Left+SizeScreen_GreenBar_Width+SizeScreen_Bar_Delta && 
                    	y>SizeScreen_GreenBar_Image_Top && y<SizeScreen_GreenBar_Image_Top+SizeScreen_GreenBar_Image_Height) {
                    	int newv = (int) (255*((x-SizeScreen_GreenBar_Left)/SizeScreen_GreenBar_Width));
                    	if(newv<0) newv=0;
                    	if(newv>255) newv=255;
                    	SizeScreen_Color_Green = newv;
                    	if(SizeScreenEditTextColor) {
                    		ScrollColorGreen=SizeScreen_Color_Green;
                    		p_ScrollText.setColor(Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
                    	} else {
                    		ScrollLEDOffColorGreen=SizeScreen_Color_Green;

                    		p_scroll_bg.setColor(Color.rgb(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue));

                    		
                    		
                    	}
                    		int red = (int) ((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
                    		int green = (int) ((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
                    		int blue = (int) ((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);


                    		p_ScrollText_Blur.setColor(Color.rgb(red, green, blue));
                    	
                    	SizeScreen_GreenBarPress=true;
                    }
                    
                    if(	x>SizeScreen_BlueBar_Left-SizeScreen_Bar_Delta && x<SizeScreen_BlueBar_Left+SizeScreen_BlueBar_Width+SizeScreen_Bar_Delta && 
                    	y>SizeScreen_BlueBar_Image_Top && y<SizeScreen_BlueBar_Image_Top+SizeScreen_BlueBar_Image_Height) {
                    	int newv = (int) (255*((x-SizeScreen_BlueBar_Left)/SizeScreen_BlueBar_Width));
                    	if(newv<0) newv=0;
                    	if(newv>255) newv=255;
                    	SizeScreen_Color_Blue = newv;
                    	if(SizeScreenEditTextColor) {
                    		ScrollColorBlue=SizeScreen_Color_Blue;
                    		p_ScrollText.setColor(Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
                    	} else {
                    		ScrollLEDOffColorBlue=SizeScreen_Color_Blue;

                    		p_scroll_bg.setColor(Color.rgb(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue));
                    	}
                    		int red = (int) ((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
                    		int green = (int) ((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
                    		int blue = (int) ((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);


                    		p_ScrollText_Blur.setColor(Color.rgb(red, green, blue));
                    	
                    	SizeScreen_BlueBarPress=true;
                    }
                }
                if(Screen==3) {
                     if(x>AnimScreen_LeftButton_X && x<AnimScreen_LeftButton_X+AnimScreen_LeftButton_Width && y>AnimScreen_LeftButton_Y && y<AnimScreen_LeftButton_Y+AnimScreen_LeftButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         // ScrollDirection values are 0 static, 1 left, 2 right, 3 up and 4 down.
                         // The scroll is rebuilt only when the direction actually changes.
                         if(ScrollDirection!=1) {
                             ScrollDirection=1;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_RightButton_X && x<AnimScreen_RightButton_X+AnimScreen_RightButton_Width && y>AnimScreen_RightButton_Y && y<AnimScreen_RightButton_Y+AnimScreen_RightButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(ScrollDirection!=2) {
                             ScrollDirection=2;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_UpButton_X && x<AnimScreen_UpButton_X+AnimScreen_UpButton_Width && y>AnimScreen_UpButton_Y && y<AnimScreen_UpButton_Y+AnimScreen_UpButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(ScrollDirection!=3) {
                             ScrollDirection=3;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_DownButton_X && x<AnimScreen_DownButton_X+AnimScreen_DownButton_Width && y>AnimScreen_DownButton_Y && y<AnimScreen_DownButton_Y+AnimScreen_DownButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(ScrollDirection!=4) {
                             ScrollDirection=4;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_StaticButton_X && x<AnimScreen_StaticButton_X+AnimScreen_StaticButton_Width && y>AnimScreen_StaticButton_Y && y<AnimScreen_StaticButton_Y+AnimScreen_StaticButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(ScrollDirection!=0) {
                             ScrollDirection=0;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_LandscapeButton_X && x<AnimScreen_LandscapeButton_X+AnimScreen_LandscapeButton_Width && y>AnimScreen_LandscapeButton_Y && y<AnimScreen_LandscapeButton_Y+AnimScreen_LandscapeButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(PortraitBanner)
                         {
                             PortraitBanner=false;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_PortraitButton_X && x<AnimScreen_PortraitButton_X+AnimScreen_PortraitButton_Width && y>AnimScreen_PortraitButton_Y && y<AnimScreen_PortraitButton_Y+AnimScreen_PortraitButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(!PortraitBanner)
                         {
                             PortraitBanner=true;
                             updateScroll();
                         }
                     }
                     if(x>AnimScreen_MirrorButton_X && x<AnimScreen_MirrorButton_X+AnimScreen_MirrorButton_Width && y>AnimScreen_MirrorButton_Y && y<AnimScreen_MirrorButton_Y+AnimScreen_MirrorButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         // Mirror is flipped without rebuilding the scroll. Wrap, just below, does
                         // rebuild it.
                         ScrollMirror=!ScrollMirror;
                     }
                     if(x>AnimScreen_WrapButton_X && x<AnimScreen_WrapButton_X+AnimScreen_WrapButton_Width && y>AnimScreen_WrapButton_Y && y<AnimScreen_WrapButton_Y+AnimScreen_WrapButton_Height) {
                         if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                         if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                         if(MultiScreen && !MultiScreenMaster) {
	               					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
									 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 toast.show();
									 }
                         
                         ScrollWrap=!ScrollWrap;
                         updateScroll();
                     }
                     

                // The speed steps move by 10% of the log speed range per tap, twice the size step.
                // With a range of 1 to 100, each tap multiplies or divides the speed by 10^0.2,
                // about 1.58.
                if(x>AnimScreen_SpeedBar_Tortoise_Left && x<AnimScreen_SpeedBar_Tortoise_Left+AnimScreen_SpeedBar_Image_Width && y>AnimScreen_SpeedBar_Image_Top && y<AnimScreen_SpeedBar_Image_Top+AnimScreen_SpeedBar_Image_Height) {
             		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                     if(MultiScreen && !MultiScreenMaster) {
	               					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
									 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 toast.show();
				                   	}
                	float minlog = (float) Math.log10(AnimScreen_SpeedBar_MinValue);
                	float maxlog = (float) Math.log10(AnimScreen_SpeedBar_MaxValue);
                	float speedlog = (float) Math.log10(ScrollSpeed_cm_per_sec);
                	speedlog -= (maxlog-minlog)*0.1f;

                	if(speedlog < minlog) speedlog=minlog;
                	ScrollSpeed_cm_per_sec = (float) Math.pow(10.0f,speedlog);

                }

                     if(x>AnimScreen_SpeedBar_Rabbit_Left && x<AnimScreen_SpeedBar_Rabbit_Left+AnimScreen_SpeedBar_Image_Width && y>AnimScreen_SpeedBar_Image_Top && y<AnimScreen_SpeedBar_Image_Top+AnimScreen_SpeedBar_Image_Height) {
                     		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                            if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                     		if(MultiScreen && !MultiScreenMaster) {
           					 MultiScreen = false;
							 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
							 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
							 toast.show();
		                   	}
                         float minlog = (float) Math.log10(AnimScreen_SpeedBar_MinValue);
                         float maxlog = (float) Math.log10(AnimScreen_SpeedBar_MaxValue);
                         float speedlog = (float) Math.log10(ScrollSpeed_cm_per_sec);
                         speedlog += (maxlog-minlog)*0.1f;

                         if(speedlog > maxlog) speedlog=maxlog;
                         ScrollSpeed_cm_per_sec = (float) Math.pow(10.0f,speedlog);

                     }
                     // The speed bar is logarithmic, like the size bar, and sets
                     // ScrollSpeed_cm_per_sec without rebuilding the scroll. This bar gives no
                     // sound or vibration.
                     if(x>AnimScreen_SpeedBar_Left && x<AnimScreen_SpeedBar_Left+AnimScreen_SpeedBar_Width && y>AnimScreen_SpeedBar_Image_Top && y<AnimScreen_SpeedBar_Image_Top+AnimScreen_SpeedBar_Image_Height) {
                         if(MultiScreen && !MultiScreenMaster) {
             					 MultiScreen = false;
									 Toast toast = Toast.makeText(getApplicationContext(), "Multiscreen turned off!", Toast.LENGTH_SHORT);
							 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
							 toast.show();
		                   	}
                         float fract = (x-AnimScreen_SpeedBar_Left)/AnimScreen_SpeedBar_Width;
                         if(fract<0) fract=0;
                         if(fract>1) fract=1;
                         float minlog = (float) Math.log10(AnimScreen_SpeedBar_MinValue);
                         float maxlog = (float) Math.log10(AnimScreen_SpeedBar_MaxValue);
                         float speedlog = minlog+(maxlog-minlog)*fract;
                         ScrollSpeed_cm_per_sec = (float) Math.pow(10.0f,speedlog);
                         AnimScreen_SpeedBarPress=true;
                     }

                }
                if(Screen==4) {
                	if(x>GridScreen_OnButton_X && x<GridScreen_OnButton_X+GridScreen_OnButton_Width && y>GridScreen_OnButton_Y && y<GridScreen_OnButton_Y+GridScreen_OnButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		// Turning the grid on or off changes only drawGrid. The grid size controls
                		// below react only while the grid is on.
                		if(!drawGrid) drawGrid=true;
                	}
                	if(x>GridScreen_OffButton_X && x<GridScreen_OffButton_X+GridScreen_OffButton_Width && y>GridScreen_OffButton_Y && y<GridScreen_OffButton_Y+GridScreen_OffButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		if(drawGrid) drawGrid=false;
                	}
                	
                	if(x>GridScreen_SizeBar_Left && x<GridScreen_SizeBar_Left+GridScreen_SizeBar_Width && y>GridScreen_SizeBar_Image_Top && y<GridScreen_SizeBar_Image_Top+GridScreen_SizeBar_Image_Height && drawGrid) {
                		 
                		 float fract = (x-GridScreen_SizeBar_Left)/GridScreen_SizeBar_Width;
	               		 if(fract<0) fract=0;
	               		 if(fract>1) fract=1;
                		 // Grid size is linear between the min and max values and truncated to
                		 // int. For example, with 2 and 20 at fract 0.5, GridDelta = 11.
                		 // setGridOffsets must follow every change to GridDelta.
                		 float size = (GridScreen_SizeBar_MaxValue-GridScreen_SizeBar_MinValue) * fract + GridScreen_SizeBar_MinValue;
                		 GridDelta=(int) size;
                		 setGridOffsets();
	               			
	               		 GridScreen_SizeBarPress=true;
                	}
                	
                if(x>GridScreen_SizeBar_Little_Left && x<GridScreen_SizeBar_Little_Left+GridScreen_SizeBar_Image_Width && y>GridScreen_SizeBar_Image_Top && y<GridScreen_SizeBar_Image_Top+GridScreen_SizeBar_Image_Height && drawGrid) {
                	 if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                     if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                	 // Each tap changes GridDelta by one, clamped to the bar's range.
                	 int GridDelta_new = GridDelta-1;
                	 if(GridDelta_new<GridScreen_SizeBar_MinValue) GridDelta_new = (int) GridScreen_SizeBar_MinValue;
                	 GridDelta = GridDelta_new;
                	 setGridOffsets();
                   }
                
                if(x>GridScreen_SizeBar_Big_Left && x<GridScreen_SizeBar_Big_Left+GridScreen_SizeBar_Image_Width && y>GridScreen_SizeBar_Image_Top && y<GridScreen_SizeBar_Image_Top+GridScreen_SizeBar_Image_Height && drawGrid) {
                	 if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                     if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                	 int GridDelta_new = GridDelta+1;
                	 if(GridDelta_new>GridScreen_SizeBar_MaxValue) GridDelta_new = (int) GridScreen_SizeBar_MaxValue;
                	 GridDelta = GridDelta_new;
                	 setGridOffsets();
                }
                
                
                }
                
                if(Screen==5) {
                	// Cancel only reacts while a waveform is triggered, and it simply clears that
                	// flag.
                	if(x>MultiScreen_CancelButton_X && x<MultiScreen_CancelButton_X+MultiScreen_CancelButton_Width && y>MultiScreen_CancelButton_Y && y<MultiScreen_CancelButton_Y+MultiScreen_CancelButton_Height && WaveformTriggered) {
                		WaveformTriggered = false;
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                	}
                	if(x>MultiScreen_OnButton_X && x<MultiScreen_OnButton_X+MultiScreen_OnButton_Width && y>MultiScreen_OnButton_Y && y<MultiScreen_OnButton_Y+MultiScreen_OnButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		if(!MultiScreen) {
                			MultiScreen=true;
                			updateScroll();
                			// A device switched on as a minion begins listening, in phase 1 when
                			// update listening is enabled. It creates the AudioRecord once;
                			// AudioStarting prevents a second recorder from being made while one
                			// is starting.
                			if(!MultiScreenMaster) {
                				if(MultiScreenListenToUpdates) {
                				    audioInPhase = 1;
                				}
                				if(!AudioStarting) {
                				    // The recorder is set to 44100 Hz, mono, 16-bit PCM, with a
                				    // buffer of minbuffsize bytes.
                				    ar = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minbuffsize);
                				    AudioStarting=true;
                				}
                			}
                		}
                	}
                	if(x>MultiScreen_OffButton_X && x<MultiScreen_OffButton_X+MultiScreen_OffButton_Width && y>MultiScreen_OffButton_Y && y<MultiScreen_OffButton_Y+MultiScreen_OffButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		if(MultiScreen) {
                			MultiScreen=false;
                			if(WaveformTriggered) WaveformTriggered = false;
                			// audioInPhase is reset to 0 only when no data is being received, so a
                			// transfer already in progress is not cut off.
                			if(!receivingData) {
               					 audioInPhase = 0;
               				}
                			updateScroll();

                			// Playback is stopped in this order: pause, flush, then wait for the
                			// play thread to exit, and only then release the track. Releasing it
                			// while the thread might still write to it would fail. The same
                			// sequence is used when switching to minion.
                			if(playingstarted) {
                				playingstarted=false;
    	                       	audiotrack.pause();
    	                       	audiotrack.flush();
    	                       	if(playThread != null) {
    	                       		try {
    	                       			playThread.join();

    	                       		} catch (InterruptedException e1) {
    	                       		e1.printStackTrace();
    	                       		}
    	                       	}
    	                       	audiotrack.release();
                			}
                		}
                	}
                	if(x>MultiScreen_MasterButton_X && x<MultiScreen_MasterButton_X+MultiScreen_MasterButton_Width && y>MultiScreen_MasterButton_Y && y<MultiScreen_MasterButton_Y+MultiScreen_MasterButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		if(!MultiScreenMaster) {
                			MultiScreenMaster=true;
                			updateScroll();
                   			if(!receivingData) {
               					 audioInPhase = 0;
               				}

                		}
                	}
                	if(x>MultiScreen_MinionButton_X && x<MultiScreen_MinionButton_X+MultiScreen_MinionButton_Width && y>MultiScreen_MinionButton_Y && y<MultiScreen_MinionButton_Y+MultiScreen_MinionButton_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		if(MultiScreenMaster) {
                			MultiScreenMaster=false;
                			if(WaveformTriggered) WaveformTriggered=false;
                			updateScroll();

                			if(MultiScreenListenToUpdates) {
                				audioInPhase = 1;
                			}
                			
                			
                			if(playingstarted) {
		                		playingstarted=false;
			                	audiotrack.pause();
			                	audiotrack.flush();
			                	if(playThread != null) {
			                		try {
			                			playThread.join();
			                			
			                		} catch (InterruptedException e1) {
			                			e1.printStackTrace();
			                		}
			                	}
			                	audiotrack.release();
		                	}
                			
                			if(MultiScreen && !AudioStarting) {
                					ar = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minbuffsize);
                    				AudioStarting=true;
                			}
			                
                		}
                	}
                	// The master's screen list holds from 2 to 24 entries. Minus is refused at 2
                	// and plus at 24.
                	if(MultiScreenMaster && x>MultiScreen_MinusButton_X && x<MultiScreen_MinusButton_X+MultiScreen_MinusButton_Width && y>MultiScreen_MinusButton_Y && y<MultiScreen_MinusButton_Y+MultiScreen_MinusButton_Height && ScreenList_ItemCount>ScreenList_ItemCount_Min) {

                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        // Vibration is skipped when the button is tapped again within 250 ms of
                        // the last press, so fast repeated taps do not vibrate every time. The
                        // click sound still plays.
                        if(System.currentTimeMillis()-Button_MultiScreen_Minus_Presstime>250 && hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		ScreenList_ItemCount--;
                		updateScroll();
                		Button_MultiScreen_Minus_Pressed=true;
                		Button_MultiScreen_Minus_Presstime=System.currentTimeMillis();
                	}
                	if(MultiScreenMaster && x>MultiScreen_PlusButton_X && x<MultiScreen_PlusButton_X+MultiScreen_PlusButton_Width && y>MultiScreen_PlusButton_Y && y<MultiScreen_PlusButton_Y+MultiScreen_PlusButton_Height && ScreenList_ItemCount<ScreenList_ItemCount_Max) {

                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(System.currentTimeMillis()-Button_MultiScreen_Plus_Presstime>250 && hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		ScreenList_ItemCount++;
                		updateScroll();
                		Button_MultiScreen_Plus_Pressed=true;
                		Button_MultiScreen_Plus_Presstime=System.currentTimeMillis();
                	}
                	// A touch on the list starts a possible drag or tap. It records the start
                	// point, start offset and start time, and ACTION_MOVE and ACTION_UP finish the
                	// gesture.
                	if(MultiScreenMaster && x>MultiScreen_List2_Left && x<MultiScreen_List2_Right+ScreenList_LineHeight && y>MultiScreen_List2_Top && y<MultiScreen_List2_Bottom) {
                		ScreenList_Touch_Start_Y=y;
                		ScreenList_Touch_Start_X=x;
                		ScreenList_Touch_Start_Offset=ScreenList_Offset;
                		ScreenList_Touch_StartTime=System.currentTimeMillis();
                		ScreenListTouched=true;
                	}
                	if(MultiScreenMaster && x>MultiScreen_SyncButton_X && x<MultiScreen_SyncButton_X+MultiScreen_SyncButton_Width && y>MultiScreen_SyncButton_Y && y<MultiScreen_SyncButton_Y+MultiScreen_SyncButton_Height) {
                		
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		sync=!sync;
                		Button_MultiScreen_Sync_Pressed=true;
                		Button_MultiScreen_Sync_Presstime=System.currentTimeMillis();
                	}
                	// Updating minions is blocked while a waveform is triggered or audio is
                	// syncing. The play thread is started only if it is not already playing,
                	// before the new data is encoded.
                	if(MultiScreenMaster && x>MultiScreen_UpdateMinionsButton_X && x<MultiScreen_UpdateMinionsButton_X+MultiScreen_UpdateMinionsButton_Width && y>MultiScreen_UpdateMinionsButton_Y && y<MultiScreen_UpdateMinionsButton_Y+MultiScreen_UpdateMinionsButton_Height && MultiScreen && !WaveformTriggered && !AudioSyncing) {
                		Button_MultiScreen_UpdateMinions_Pressed=true;
                		Button_MultiScreen_UpdateMinions_Presstime=System.currentTimeMillis();
	                    if(!playingstarted) play_thread();

                		encodeNew();
                		
                	}
                	if(!MultiScreenMaster && x>DigiDisplay_Left && x<DigiDisplay_Left+DigiDisplay_Width && y>MultiScreen_NumberButtons_Top && y<MultiScreen_NumberButtons_Bottom) { // minion number buttons
                		int row;
                		// The minion number buttons form a 4 by 6 grid. The column pitch is
                		// DeltaX, and each cell is widened by half the gap between buttons so the
                		// gaps count as hits. Cell (0,0) is skipped, so MinionIndex ranges from 1
                		// to 23.
                		row = (int) Math.floor((y-MultiScreen_NumberButtons_Top)/MultiScreen_LineSize);
                		if(row>=0 && row<4) {
	                		int col;

	                		float delta = (MultiScreen_ScreenNumberButton_DeltaX - MultiScreen_ScreenNumberButton_Width) * 0.5f;
	                		col = (int) Math.floor((x-(MultiScreen_ScreenNumberButton_X-delta))/MultiScreen_ScreenNumberButton_DeltaX);
	                    		if(col>=0 && col<6) {
	                    			if(row!=0 || col!=0) {
	                    				// For example, row 2, column 3 gives MinionIndex = 2*6 + 3
	                    				// = 15.
	                    				MinionIndex=row*6+col;

	                    				updateScroll();
		               				 	if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
		               				 	if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
	                    			}
	                    			
	                    			
	                    		}
                		}
                	}
                	// This enables listening for updates. A recorder is started only when this
                	// device is already a multiscreen minion.
                	if(!MultiScreenMaster && x>MultiScreen_OnButton_LtoU_X && x<MultiScreen_OnButton_LtoU_X+MultiScreen_OnButton_LtoU_Width && y>MultiScreen_OnButton_LtoU_Y && y<MultiScreen_OnButton_LtoU_Y+MultiScreen_OnButton_LtoU_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		MultiScreenListenToUpdates=true;
                		if(MultiScreen && !MultiScreenMaster) {
                			audioInPhase=1;
               					if(!AudioStarting) {
               						ar = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minbuffsize);
               						AudioStarting=true;
               					}
                       }
                	}
                	if(!MultiScreenMaster && x>MultiScreen_OffButton_LtoU_X && x<MultiScreen_OffButton_LtoU_X+MultiScreen_OffButton_LtoU_Width && y>MultiScreen_OffButton_LtoU_Y && y<MultiScreen_OffButton_LtoU_Y+MultiScreen_OffButton_LtoU_Height) {
                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                		MultiScreenListenToUpdates=false;
               			if(!receivingData) {
               				audioInPhase = 0;
               			}
                	}
                }
                
                if(Screen==6) {
                	if(x>MemScreen_StoreButton_X && x<MemScreen_StoreButton_X+MemScreen_StoreButton_Width && y>MemScreen_StoreButton_Y && y<MemScreen_StoreButton_Y+MemScreen_StoreButton_Height
	                	 && !Button_MemScreen_Store_Pressed) {
	                	if(SelectedMemSlot>=0) {
		                	if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
		                    if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
		                	Button_MemScreen_Store_Pressed=true;
		                	Button_MemScreen_Store_Presstime=System.currentTimeMillis();
		                	storeToMemSlot(SelectedMemSlot);
		                	// The slot is marked as filled only after the store call returns.
		                	SlotEmpty[SelectedMemSlot]=false;
	               		}
	                }
	                if(x>MemScreen_RecallButton_X && x<MemScreen_RecallButton_X+MemScreen_RecallButton_Width && y>MemScreen_RecallButton_Y && y<MemScreen_RecallButton_Y+MemScreen_RecallButton_Height
	                   	 && !Button_MemScreen_Recall_Pressed) {
                		
                			if(SelectedMemSlot>=0) {
                				if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
        	       			 	if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
                				Button_MemScreen_Recall_Pressed=true;
           			         	Button_MemScreen_Recall_Presstime=System.currentTimeMillis();
           			         	recallFromMemSlot(SelectedMemSlot);
           			         	updateScroll();
                			}
                		}
	                
                	if(x>MemScreen_DeleteButton_X && x<MemScreen_DeleteButton_X+MemScreen_DeleteButton_Width && y>MemScreen_DeleteButton_Y && y<MemScreen_DeleteButton_Y+MemScreen_DeleteButton_Height
	                   	 && !Button_MemScreen_Delete_Pressed) {
	                			if(SelectedMemSlot>=0) {
	                				if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
	       					        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
	                				Button_MemScreen_Delete_Pressed=true;
	                				Button_MemScreen_Delete_Presstime=System.currentTimeMillis();
	                				deleteMemSlot(SelectedMemSlot);
		                	}
	                	}
                	
                	
                	if(x>DigiDisplay_Left && x<DigiDisplay_Left+DigiDisplay_Width && y>MemScreen_MemSlotNumberButtons_Top && y<MemScreen_MemSlotNumberButtons_Bottom) { // memory slot number buttons
	                		int row;
	                		// The memory slot grid is 3 by 7, which gives 21 cells for 20 slots.
	                		// The last cell, index 20, is clamped to slot 19.
	                		row = (int) Math.floor((y-MemScreen_MemSlotNumberButtons_Top)/MemScreen_LineSize);
	                		if(row>=0 && row<3) {
		                		int col;

		                		float delta = (MemScreen_MemSlotNumberButton_DeltaX - MemScreen_MemSlotNumberButton_Width) * 0.5f;
		                		col = (int) Math.floor((x-(MemScreen_MemSlotNumberButton_X-delta))/MemScreen_MemSlotNumberButton_DeltaX);
		                    		if(col>=0 && col<7) {
		                    			SelectedMemSlot=row*7+col;
		                    			if(SelectedMemSlot<0) SelectedMemSlot=0;
		                    			if(SelectedMemSlot>=MemSlotsMax) SelectedMemSlot=MemSlotsMax-1;
		                    			
		                    			
			               				 	if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
			               				 	if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);
		                    			
		                    			
		                    		}
	                		}
	                }

                }
                
                
               }
		}
                
                break;
            case MotionEvent.ACTION_UP: {
                x = event.getX(index);
                y = event.getY(index);

            	
            	if(Screen>0) {
            	if(OLoptions_Open) {
            		// Phase 2 tells the options overlay that the finger has been lifted.
            		action_options_touch(x,y,2);
            	}
            	}
            	
            	
            	// The final list offset is clamped to 0..ScreenList_MaxOffset. Dragging down
            	// lowers the offset.
            	if(ScreenListTouched) {
                    float y_offset = y - ScreenList_Touch_Start_Y;
                    float newos = ScreenList_Touch_Start_Offset - y_offset;
                    if(newos>ScreenList_MaxOffset) newos=ScreenList_MaxOffset;
                    if(newos<0) newos=0;
                    ScreenList_Offset=newos;
                    ScreenListTouched=false;
            	
                    // a short touch that stayed near its start counts as a tap
                    if(ScreenList_Touch_Start_X< ScreenList_Tick_endX && x< ScreenList_Tick_endX && System.currentTimeMillis()-ScreenList_Touch_StartTime < 3000 && Math.abs(y_offset)<ScreenList_LineHeight*1.5f) {
	            	// The item index uses the offset after the drag, not the offset at the start.
	            	// For example, with offset 0, the list top at 100 and a line height of 50, y =
	            	// 260 selects item 3.
	            	int item = (int) Math.floor(((ScreenList_Offset+y)-MultiScreen_List2_Top)/ScreenList_LineHeight);
	            	if(item>=0 && item<ScreenList_ItemCount) {
	            		ScreenList_Visible[item]=!ScreenList_Visible[item];
	            		updateScroll();
						if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

	            	}
                    }
                    
                    // A quick tap on the right edit zone, with the same 3-second and 1.5-line
                    // limits as the tick zone, opens the size dialog. ScreenList_Edit prevents a
                    // second dialog from opening.
                    if(ScreenList_Touch_Start_X> ScreenList_Edit_startX && x> ScreenList_Edit_startX && System.currentTimeMillis()-ScreenList_Touch_StartTime < 3000 && Math.abs(y_offset)<ScreenList_LineHeight*1.5f) {
	            	int item = (int) Math.floor(((ScreenList_Offset+y)-MultiScreen_List2_Top)/ScreenList_LineHeight);
	            	if(item>=0 && item<ScreenList_ItemCount) {
	            		if(!ScreenList_Edit) {
	            		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

	            		ScreenList_Edit=true;
	            		ScreenList_EditLine=item;
	            		LayoutInflater li = LayoutInflater.from(this);
		               	final  View nnView = li.inflate(R.layout.edit_screen_size, null);
		               	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		               	alertDialogBuilder.setView(nnView);

		               	final EditText text1 = (EditText) nnView.findViewById(R.id.editText1);
		               	final EditText text2 = (EditText) nnView.findViewById(R.id.editText2);
		               	TextView textv1 = (TextView) nnView.findViewById(R.id.textView1);
		               	TextView textv2 = (TextView) nnView.findViewById(R.id.textView2);
		               	TextView textv0 = (TextView) nnView.findViewById(R.id.textView0);
		               	textv0.setText("Edit Screen "+String.valueOf(ScreenList_EditLine+1)+" Size :");

		               	if(metric) {
		               		textv1.setText("Width (cm):");
		               		textv2.setText("Height (cm):");

		               		// Sizes are stored in cm and shown with two decimals. In imperial mode
		               		// they are shown divided by 2.54, so 25.40 cm shows as 10.00 in.
		               		text1.setText(String.format(Locale.US, "%.2f", ScreenList_Width[ScreenList_EditLine]));
		               		text2.setText(String.format(Locale.US, "%.2f", ScreenList_Height[ScreenList_EditLine]));
		               	} else {
		               		textv1.setText("Width (in):");
		               		textv2.setText("Height (in):");

                            text1.setText(String.format(Locale.US, "%.2f", ScreenList_Width[ScreenList_EditLine] /2.54f));
                            text2.setText(String.format(Locale.US, "%.2f", ScreenList_Height[ScreenList_EditLine] /2.54f));
		               	}
              			
              			// This checks the text screen's edit line, not the list line.
              			if(TextScreen_EditLine==0)	text1.requestFocus();

		               	alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
                                            if (sound1 != 0 && soundOn)
                                                sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                                            if (hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                                            ScreenList_Edit = false;
											dialog.cancel();
										}} );
	               			
	               			alertDialogBuilder
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
                                    if (sound1 != 0 && soundOn)
                                        sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                                    if (hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                                    String result = text1.getText().toString();
		               				String result2 = text2.getText().toString();
		               				// An empty width means no change. A width that is not a number
		               				// or is 0 or below shows a toast and keeps the old size. The
		               				// height is checked only after the width passes, with the same
		               				// rules.
		               				float value1 = 15.0f;
		               				float value2 = 15.0f;
		                			boolean valid=true;
		                			if(result.length()>0) {
		                				try {
		                					value1=Float.valueOf(result);
		                				} catch (NumberFormatException e) {
	                					e.printStackTrace();
	                					valid=false;
	                					toast = Toast.makeText(BannerScroller.this, "Could not width to a number!", Toast.LENGTH_SHORT);
   							 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
   							 			toast.show();
		                				}
		                				if(valid && value1<=0) {
		                					valid=false;
		                					toast = Toast.makeText(BannerScroller.this, "Size must be greater than 0!", Toast.LENGTH_SHORT);
								 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
								 			toast.show();
		                				}
		                				} else {
		                					valid=false;
		                				}
		                			if(valid) {
		                				if(result2.length()>0) {
			                				try {
			                					value2=Float.valueOf(result2);
			                				} catch (NumberFormatException e) {
		                					e.printStackTrace();
		                					valid=false;
		           							 toast = Toast.makeText(BannerScroller.this, "Could not height to a number!", Toast.LENGTH_SHORT);
		                					 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
		           							 			toast.show();
				                			}
			                				if(valid && value2<=0) {
			                					valid=false;
			                					 toast = Toast.makeText(BannerScroller.this, "Size must be greater than 0!", Toast.LENGTH_SHORT);
								        			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 				toast.show();
									 			}
			                				} else {
			                					valid=false;
			                				}
		                			}
	                				if(valid) {
	                					if(metric) {
	                						ScreenList_Width[ScreenList_EditLine]=value1;
	                						ScreenList_Height[ScreenList_EditLine]=value2;
	                					} else {
	                						// Inch input is converted back to cm before storing.
	                						// For example, 10 in is stored as 25.4 cm.
	                						ScreenList_Width[ScreenList_EditLine]=2.54f *value1;
	                						ScreenList_Height[ScreenList_EditLine]=2.54f *value2;
	                					}
	                					// Entry 0 is this device's own screen. Changing it
	                					// recomputes pixels per cm in both axes, and their
	                					// inverses, before the scroll is rebuilt. For example,
	                					// 1080 px over 6 cm gives 180 px per cm.
	                					if(ScreenList_EditLine==0) {
	                						screen_size_cm=ScreenList_Width[0];
	                						screen_size_y_cm=ScreenList_Height[0];
	    		                			pixels_per_cm_y = DISPLAY_Height/screen_size_y_cm;	
	    		                			pixels_per_cm = DISPLAY_Width /screen_size_cm;	
	    		                			cm_per_pixel_y = 1f/pixels_per_cm_y;
	    		                			cm_per_pixel = 1f/pixels_per_cm;
	    		                			updateScroll();
	                					}
	                				}

                                    ScreenList_Edit = false;
		               			}});
	               			alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
	               			     public void onCancel(DialogInterface dialog) {
	               			    	ScreenList_Edit = false;
	               			    }
	               			});
	               			AlertDialog alertDialog = alertDialogBuilder.create();
	               			alertDialog.show();
	               			
	            		}
	            	}
                    }
                }
            	
                
            	// Lifting the finger ends any drag on a bar. The multiscreen list is released
            	// above.
            	if(AnimScreen_SpeedBarPress) AnimScreen_SpeedBarPress=false;
            	if(SizeScreen_SizeBarPress) SizeScreen_SizeBarPress=false;
            	SizeScreen_RedBarPress=false;
            	SizeScreen_GreenBarPress=false;
            	SizeScreen_BlueBarPress=false;
            	GridScreen_SizeBarPress=false;

		}
                break;
            case MotionEvent.ACTION_MOVE: {
                x = event.getX(index);
                y = event.getY(index);

            	// Phase 1 passes finger movement to the open options overlay.
            	if(Screen>0 && OLoptions_Open) {
            		action_options_touch(x,y,1);
            	}

                if(Screen==2) {
                	// A drag continues from the little icon to the big icon, but fract is still
                	// measured against the bar itself and clamped. The rebuild is skipped while
                	// updatingScroll is true, so no second rebuild starts while one is still
                	// running.
                	if(SizeScreen_SizeBarPress && !updatingScroll && x>SizeScreen_SizeBar_Little_Left && x<SizeScreen_SizeBar_Big_Left+SizeScreen_SizeBar_Image_Width && y>SizeScreen_SizeBar_Image_Top && y<SizeScreen_SizeBar_Image_Top+SizeScreen_SizeBar_Image_Height) {
                		 float fract = (x-SizeScreen_SizeBar_Left)/SizeScreen_SizeBar_Width;
	               		 if(fract<0) fract=0;
	               		 if(fract>1) fract=1;
                		 float minlog = (float) Math.log10(SizeScreen_SizeBar_MinValue);
                		 float maxlog = (float) Math.log10(SizeScreen_SizeBar_MaxValue);
                		 float size = (float) Math.pow(10.0f,minlog+((maxlog-minlog)*fract));
                		 ScrollTextSize=size;
                		 updateScroll();
                	}

                    if(SizeScreen_RedBarPress && x>SizeScreen_RedBar_Left-SizeScreen_Bar_Delta && x<SizeScreen_RedBar_Left+SizeScreen_RedBar_Width+SizeScreen_Bar_Delta && 
                    	y>SizeScreen_RedBar_Image_Top && y<SizeScreen_RedBar_Image_Top+SizeScreen_RedBar_Image_Height) {
                    	int newv = (int) (255*((x-SizeScreen_RedBar_Left)/SizeScreen_RedBar_Width));
                    	if(newv<0) newv=0;
                    	if(newv>255) newv=255;
                    	SizeScreen_Color_Red = newv;
                    	if(SizeScreenEditTextColor) {
                    		ScrollColorRed=SizeScreen_Color_Red;
                    		p_ScrollText.setColor(Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
                    	} else {
                    		ScrollLEDOffColorRed=SizeScreen_Color_Red;
                    		p_scroll_bg.setColor(Color.rgb(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue));
                    	}
                    		int red = (int) ((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
                    		int green = (int) ((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
                    		int blue = (int) ((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);

                    		p_ScrollText_Blur.setColor(Color.rgb(red, green, blue));
                    	
                    	SizeScreen_RedBarPress=true;
                    }

                    if(SizeScreen_GreenBarPress && x>SizeScreen_GreenBar_Left-SizeScreen_Bar_Delta && x<SizeScreen_GreenBar_Left+SizeScreen_GreenBar_Width+SizeScreen_Bar_Delta && 
                    	y>SizeScreen_GreenBar_Image_Top && y<SizeScreen_GreenBar_Image_Top+SizeScreen_GreenBar_Image_Height) {
                    	int newv = (int) (255*((x-SizeScreen_GreenBar_Left)/SizeScreen_GreenBar_Width));
                    	if(newv<0) newv=0;
                    	if(newv>255) newv=255;
                    	SizeScreen_Color_Green = newv;
                    	if(SizeScreenEditTextColor) {
                    		ScrollColorGreen=SizeScreen_Color_Green;
                    		p_ScrollText.setColor(Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
                    	} else {
                    		ScrollLEDOffColorGreen=SizeScreen_Color_Green;
                    		p_scroll_bg.setColor(Color.rgb(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue));
                    	}
                    		int red = (int) ((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
                    		int green = (int) ((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
                    		int blue = (int) ((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);

                    		p_ScrollText_Blur.setColor(Color.rgb(red, green, blue));
                    	
                    	SizeScreen_GreenBarPress=true;
                    }

                    if(SizeScreen_BlueBarPress && x>SizeScreen_BlueBar_Left-SizeScreen_Bar_Delta && x<SizeScreen_BlueBar_Left+SizeScreen_BlueBar_Width+SizeScreen_Bar_Delta && 
                    	y>SizeScreen_BlueBar_Image_Top && y<SizeScreen_BlueBar_Image_Top+SizeScreen_BlueBar_Image_Height) {
                    	int newv = (int) (255*((x-SizeScreen_BlueBar_Left)/SizeScreen_BlueBar_Width));
                    	if(newv<0) newv=0;
                    	if(newv>255) newv=255;
                    	SizeScreen_Color_Blue = newv;
                    	if(SizeScreenEditTextColor) {
                    		ScrollColorBlue=SizeScreen_Color_Blue;
                    		p_ScrollText.setColor(Color.rgb(ScrollColorRed, ScrollColorGreen, ScrollColorBlue));
                    	} else {
                    		ScrollLEDOffColorBlue=SizeScreen_Color_Blue;
                    		p_scroll_bg.setColor(Color.rgb(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue));
                    	}
                    		int red = (int) ((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
                    		int green = (int) ((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
                    		int blue = (int) ((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);

                    		p_ScrollText_Blur.setColor(Color.rgb(red, green, blue));
                    	
                    	SizeScreen_BlueBarPress=true;
                    }
                } else if(Screen==3) {
                     if(AnimScreen_SpeedBarPress && x>AnimScreen_SpeedBar_Tortoise_Left && x<AnimScreen_SpeedBar_Rabbit_Left+AnimScreen_SpeedBar_Image_Width && y>AnimScreen_SpeedBar_Image_Top && y<AnimScreen_SpeedBar_Image_Top+AnimScreen_SpeedBar_Image_Height) {
                         float fract = (x-AnimScreen_SpeedBar_Left)/AnimScreen_SpeedBar_Width;
                         if(fract<0) fract=0;
                         if(fract>1) fract=1;
                         float minlog = (float) Math.log10(AnimScreen_SpeedBar_MinValue);
                         float maxlog = (float) Math.log10(AnimScreen_SpeedBar_MaxValue);
                         float speedlog = minlog+(maxlog-minlog)*fract;
                         ScrollSpeed_cm_per_sec = (float) Math.pow(10.0f,speedlog);
                     }
                } else if(Screen==4) {
                	// The grid bar hit box also reaches GridScreen_Bar_Delta beyond each end, and
                	// the drag only works while the grid is on.
                	if(GridScreen_SizeBarPress && x>GridScreen_SizeBar_Left-GridScreen_Bar_Delta && x<GridScreen_SizeBar_Left+GridScreen_SizeBar_Width+GridScreen_Bar_Delta && y>GridScreen_SizeBar_Image_Top && y<GridScreen_SizeBar_Image_Top+GridScreen_SizeBar_Image_Height && drawGrid) {
                		 float fract = (x-GridScreen_SizeBar_Left)/GridScreen_SizeBar_Width;
	               		 if(fract<0) fract=0;
	               		 if(fract>1) fract=1;
                		 float size = (GridScreen_SizeBar_MaxValue-GridScreen_SizeBar_MinValue) * fract + GridScreen_SizeBar_MinValue;
                		 GridDelta=(int) size;
                		 setGridOffsets();
                	}
                }

            	// While the finger moves, the list scroll follows it. The tap check is done only
            	// on ACTION_UP.
            	if(ScreenListTouched) {
                    float y_offset = y - ScreenList_Touch_Start_Y;
                    float newos = ScreenList_Touch_Start_Offset - y_offset;
                    if(newos>ScreenList_MaxOffset) newos=ScreenList_MaxOffset;
                    if(newos<0) newos=0;
                    ScreenList_Offset=newos;
            	}

		}
                break;
		   // A cancelled gesture clears the bar-drag flags the same way ACTION_UP does.
		   // ScreenListTouched is not cleared here.
		   case MotionEvent.ACTION_CANCEL: {
               if(AnimScreen_SpeedBarPress) AnimScreen_SpeedBarPress=false;
	            	if(SizeScreen_SizeBarPress) SizeScreen_SizeBarPress=false;
	            	SizeScreen_RedBarPress=false;
	            	SizeScreen_GreenBarPress=false;
	            	SizeScreen_BlueBarPress=false;
	            	GridScreen_SizeBarPress=false;

		}
                break;
            default:
                break;
            }
        }
        // throttle the rate of touch events
        try {
            // Every touch event, ignored or handled, blocks the UI thread here for 20 ms. A drag
            // that sends many ACTION_MOVE events is therefore held to about 50 events per second,
            // and each dialog or sound call above is delayed by the same amount.
            Thread.sleep(20);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

				// Returning true consumes every event, so ACTION_MOVE and ACTION_UP keep arriving
				// for the gesture even when ACTION_DOWN hit no button.
				return true;
	}

	private void action_options_touch(float tx, float ty, int ttype) {
		boolean touch_in_menu = false;
		// Touches are handled only once the options overlay is more than 50 percent open.
		if (OLoptions_PC > 50) {
			if (tx < OL_Options_Left + OL_Options_Width) {
				if (tx > OL_Options_Left) {
					if (ty < OL_Options_Top) {
						// Option rows stack upward from OL_Options_Top, so the bottom row maps to
						// 4 and higher rows map to lower indices. Touches above row 0 give a
						// negative value, which is clamped to -1.
						int newso = 4 - (int) Math
								.floor((OL_Options_Top - ty) / (float) OL_Options_PixelsPerRow);
						if (newso < 0 || newso >= OptionRootCount)
							newso = -1;
						SelectedOption = newso;
						touch_in_menu = true;
					}
				}
			} else {

				// Each submenu is tested only while its option is selected. Its rows are indexed
				// downward from that submenu's Top value.
				if (SelectedOption == 0) {
					if (tx > OL_Sound_Left
							&& tx < OL_Sound_Left + OL_Sound_Width) {
						if (ty > OL_Sound_Top
								&& ty < OL_Sound_Top + OL_Sound_PixelsPerRow
										* 2) {
							int newso = (int) Math.floor((ty - OL_Sound_Top)
									/ (float) OL_Sound_PixelsPerRow);
							// A newso of 0 turns the setting on and 1 turns it off. An unchanged
							// row is ignored, so tapping the same row twice does nothing.
							if (newso >= 0 && newso < 2) {
								if (newso != OL_Sound_SelectedOption) {
									OL_Sound_SelectedOption = newso;
									if (OL_Sound_SelectedOption == 0)
										soundOn = true;
									if (OL_Sound_SelectedOption == 1)
										soundOn = false;
								}
							}
							touch_in_menu = true;
						}
					}
				}
				if (SelectedOption == 1) {
					if (tx > OL_Vibrate_Left
							&& tx < OL_Vibrate_Left + OL_Vibrate_Width) {
						if (ty > OL_Vibrate_Top
								&& ty < OL_Vibrate_Top + OL_Vibrate_PixelsPerRow
										* 2) {
							int newso = (int) Math.floor((ty - OL_Vibrate_Top)
									/ (float) OL_Vibrate_PixelsPerRow);
							if ((newso >= 0) && (newso < 2)) {
								if (newso != OL_Vibrate_SelectedOption) {
									// Without a vibrator the choice is never stored, so the
									// vibrate setting cannot change.
									if (hasVibrator) {
										OL_Vibrate_SelectedOption = newso;
										if (OL_Vibrate_SelectedOption == 0)
											vibrateOn = true;
										if (OL_Vibrate_SelectedOption == 1)
											vibrateOn = false;
									}
								}
							}
							touch_in_menu = true;
						}
					}
				}
				if (SelectedOption == 2) { // Units..
					if (tx > OL_Units_Left
							&& tx < OL_Units_Left + OL_Units_Width) {
						if (ty > OL_Units_Top
								&& ty < OL_Units_Top + OL_Units_PixelsPerRow
										* 2) {
							int newso = (int) Math.floor((ty - OL_Units_Top)
									/ (float) OL_Units_PixelsPerRow);
							if (newso >= 0 && newso < 2) {
								if (newso != OL_Units_SelectedOption) {
									OL_Units_SelectedOption = newso;
									if (OL_Units_SelectedOption == 0) {
										metric = true;
									}
									if (OL_Units_SelectedOption == 1) {
										metric = false;
									}
								}
							}
							touch_in_menu = true;
						}
					}
				}
				
				//Sync Time Setting
				if (SelectedOption == 3) { 
					if (tx > OL_SyncTime_Left
							&& tx < OL_SyncTime_Left + OL_SyncTime_Width) {
						if (ty > OL_SyncTime_Top
								&& ty < OL_SyncTime_Top
										+ OL_SyncTime_PixelsPerRow * 3) {
							// Rows here are tall, so a touch in row 0, 1 or 2 gives 0..2. Only row
							// 2 opens the editor; touches on rows 0 and 1 clear the highlight to
							// -1.
							int newso = (int) Math
									.floor((ty - OL_SyncTime_Top)
											/ OL_SyncTime_PixelsPerRow);
							if (newso >= 0 && newso < 3) {

								if (newso != 2) {
									OL_SyncTime_SelectedOption = -1;
								} else {
									OL_SyncTime_SelectedOption = newso;
									// The dialog opens only when ttype is 2. Other touch types on
									// the same row just set the highlight, so a drag across the
									// row never opens a dialog.
									if (ttype == 2) {
										// -- change the sync time ..

										// compile a view to replace the
										// settings..
										LayoutInflater nnInflater = LayoutInflater
												.from(this);
										View nnView = nnInflater.inflate(
												R.layout.edit_sync_time, null);
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												this);
										alertDialogBuilder.setView(nnView);
										final EditText text1 = (EditText) nnView
												.findViewById(R.id.editText1);
										// The stored milliseconds are shown as minutes with one
										// decimal place. For example, 900000 ms shows as "15.0".
										float synctime_mins = (float) synctime / (float) 60000;
										// Locale.US keeps a '.' decimal separator, so
										// Float.valueOf can read the text back when OK is pressed.
										text1.setText(String.format(Locale.US,
												"%.1f", synctime_mins));

										if (TextScreen_EditLine == 0) {
											text1.requestFocus();
										}
										alertDialogBuilder
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																// This click feedback plays only when a sound was
																// loaded (nonzero id) and sound is enabled.
																if (sound1 != 0 && soundOn) {
																	sp.play(sound1,
																			soundVolume,
																			soundVolume,
																			0, 0,
																			1);
																}
																if (hasVibrator && vibrateOn) {
																	vibrator.vibrate(vibrateDuration);
																}
																
																dialog.cancel();
															}
														});
										alertDialogBuilder
												.setPositiveButton(
														"OK",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																if (sound1 != 0 && soundOn) {
																	sp.play(sound1,
																			soundVolume,
																			soundVolume,
																			0, 0,
																			1);
																}
																if (hasVibrator && vibrateOn) {
																	vibrator.vibrate(vibrateDuration);
																}

																String result=text1.getText().toString();
																float valueA = 15.0f;
																boolean ok = true;
																if (result.length() > 0) {
																	try {
																		valueA = Float
																				.valueOf(result);
																	} catch (NumberFormatException e) {
																		e.printStackTrace();
																		ok = false;
																	}
																}
																if (ok) {
																	// The value is in minutes and is stored in
																	// milliseconds. For example, an entry of 2.5 gives
																	// 150000 ms. Empty input keeps the 15.0 default, so
																	// synctime becomes 900000, the field's initial
																	// value. Negative or zero input is not rejected
																	// here.
																	synctime = (long) (60000 * valueA);

																} else {
																	toast = Toast
																			.makeText(
																					BannerScroller.this,
																					"Could not covert to a number!",
																					Toast.LENGTH_SHORT);
																	toast.setGravity(
																			Gravity.TOP
																					| Gravity.CENTER_HORIZONTAL,
																			0,
																			0);
																	toast.show();

																}

															}
														});

										AlertDialog alertDialog = alertDialogBuilder
												.create();
										alertDialog.show();

										// The overlay closes as soon as the dialog is shown. The
										// edit is applied later, when OK is pressed.
										OLoptions_Open = false;
									}
								}
							}
							touch_in_menu = true;
						}
					}
				}
				
				// ------------------- Set Screen Size ------------------------
				if (SelectedOption == 4) { 
					if (tx > OL_ScreenSize_Left
							&& tx < OL_ScreenSize_Left + OL_ScreenSize_Width) {
						if (ty > OL_ScreenSize_Top
								&& ty < OL_ScreenSize_Top
										+ OL_ScreenSize_PixelsPerRow * 2) {
							int newso = (int) Math
									.floor((ty - OL_ScreenSize_Top)
											/ OL_ScreenSize_PixelsPerRow);
							if (newso >= 0 && newso < 2) {
								// Only row 1, the second row, opens the screen-size editor. A
								// touch on row 0 clears the highlight.
								if (newso != 1) {
									OL_ScreenSize_SelectedOption = -1;
								} else {
									OL_ScreenSize_SelectedOption = newso;
									if (ttype == 2) {
										// -- change the screen size ..

										// compile a view to replace the
										// settings..
										LayoutInflater nnInflater = LayoutInflater
												.from(this);
										View nnView = nnInflater.inflate(
												R.layout.edit_screen_size,
												null);
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												this);
										alertDialogBuilder.setView(nnView);
										final EditText text1 = (EditText) nnView
												.findViewById(R.id.editText1);
										final EditText text2 = (EditText) nnView
												.findViewById(R.id.editText2);

										TextView textv1 = (TextView) nnView
												.findViewById(R.id.textView1);
										TextView textv2 = (TextView) nnView
												.findViewById(R.id.textView2);

										TextView textv0 = (TextView) nnView
												.findViewById(R.id.textView0);
										textv0.setText("Edit Screen Size :");

										// The fields show sizes in the current unit system, with
										// two decimal places. For example, 15.24 cm shows as
										// "6.00" in inches.
										if (metric) {
											textv1.setText("Width (cm):");
											textv2.setText("Height (cm):");
											text1.setText(String.format(
													Locale.US, "%.2f",
													screen_size_cm));
											text2.setText(String.format(
													Locale.US, "%.2f",
													screen_size_y_cm));
										} else {
											textv1.setText("Width (in):");
											textv2.setText("Height (in):");

											text1.setText(String.format(
													Locale.US, "%.2f",
													screen_size_cm / 2.54f));
											text2.setText(String.format(
													Locale.US, "%.2f",
													screen_size_y_cm / 2.54f));
										}

										if (TextScreen_EditLine == 0) {
											text1.requestFocus();
										}
										alertDialogBuilder
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																if (sound1 != 0 && soundOn) {
																	sp.play(sound1,
																			soundVolume,
																			soundVolume,
																			0, 0,
																			1);
																}
																if (hasVibrator && vibrateOn) {
																	vibrator.vibrate(vibrateDuration);
																}
																
																dialog.cancel();
															}
														});
										alertDialogBuilder
												.setPositiveButton(
														"OK",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																if (sound1 != 0 && soundOn) {
																	sp.play(sound1,
																			soundVolume,
																			soundVolume,
																			0, 0,
																			1);
																}
																if (hasVibrator && vibrateOn) {
																	vibrator.vibrate(vibrateDuration);
																}
																
																String resultW=text1.getText().toString();																	
																String resultH=text2.getText().toString();																																		
																float valueW = 15.0f;
																float valueH = 15.0f;
																boolean ok = true;																											
																if (resultW.length() > 0) {
																	try {
																		valueW = Float
																				.valueOf(resultW);
																	} catch (NumberFormatException e) {
																		e.printStackTrace();
																		ok = false;
																		toast = Toast
																				.makeText(
																						BannerScroller.this,
																						"Could not width to a number!",
																						Toast.LENGTH_SHORT);
																		toast.setGravity(
																				Gravity.TOP
																						| Gravity.CENTER_HORIZONTAL,
																				0,
																				0);
																		toast.show();
																	}																	
																	// Zero and negative sizes are rejected, which keeps
																	// the divisions below finite.
																	if (ok && valueW<=0) {
																		ok = false;
																		toast = Toast
																				.makeText(
																						BannerScroller.this,
																						"Size must be greater than 0!",
																						Toast.LENGTH_SHORT);
																		toast.setGravity(
																				Gravity.TOP
																						| Gravity.CENTER_HORIZONTAL,
																				0,
																				0);
																		toast.show();
																	}																	
																}else {ok=false;}																
																if (ok) {
																	if (resultH.length() > 0) {
																		try {
																			valueH = Float
																					.valueOf(resultH);
																		} catch (NumberFormatException e) {
																			e.printStackTrace();
																			ok = false;
																			toast = Toast
																					.makeText(
																							BannerScroller.this,
																							"Could not height to a number!",
																							Toast.LENGTH_SHORT);
																			toast.setGravity(
																					Gravity.TOP
																							| Gravity.CENTER_HORIZONTAL,
																					0,
																					0);
																			toast.show();
																		}																	
																		if (ok && valueH<=0) {
																			ok = false;
																			toast = Toast
																					.makeText(
																							BannerScroller.this,
																							"Size must be greater than 0!",
																							Toast.LENGTH_SHORT);
																			toast.setGravity(
																					Gravity.TOP
																							| Gravity.CENTER_HORIZONTAL,
																					0,
																					0);
																			toast.show();
																		}																	
																	}else{ok=false;}
																}
																
																
																
																
																if (ok) {
																	if (metric) {
																		screen_size_cm=valueW;
																		screen_size_y_cm=valueH;
																	} else {
																		// Entries in inches are turned into cm, since every
																		// size is stored in cm. For example, 4 in gives
																		// 10.16 cm.
																		screen_size_cm=valueW*2.54f;
																		screen_size_y_cm=valueH*2.54f;
																	}
																	// The pixel density is derived from the display size
																	// in pixels and the physical size. For example, 1080
																	// px across 6 cm gives 180 px/cm and 0.00556 cm/px.
																	pixels_per_cm_y=DISPLAY_Height/screen_size_y_cm; 
																	pixels_per_cm=DISPLAY_Width/screen_size_cm;
																	cm_per_pixel_y=1/pixels_per_cm_y;		
																	cm_per_pixel=1/pixels_per_cm;
																	// Index 0 of the screen list is this device, so it
																	// must follow the edited size before the scroll is
																	// recomputed.
																	ScreenList_Width[0] = screen_size_cm;
																	ScreenList_Height[0] = screen_size_y_cm;
																	updateScroll();
																}

															}
														});

										AlertDialog alertDialog = alertDialogBuilder
												.create();
										alertDialog.show();

										OLoptions_Open = false;
									}
								}
							}
							touch_in_menu = true;
						}
					}
				}

			}
		}
		// A down touch (ttype 0) outside every menu region closes the overlay. Other touch types
		// outside the menu leave it open.
		if (touch_in_menu == false) {
			if (ttype == 0) {
				OLoptions_Open = false;
			}
		}
	}

	/**
	 * This builds the info dialog. It has a header with a store link, followed by the bundled HTML
	 * guide shown in a WebView.
	 */
	public void showInfo() {
		AlertDialog.Builder db = new AlertDialog.Builder(this);
		LinearLayout ll = new LinearLayout(this);
		TextView tv = new TextView(this);
		TextView tv4 = new TextView(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		LinearLayout ll2 = new LinearLayout(this);
		ll2.setOrientation(LinearLayout.HORIZONTAL);
		tv.setText("Info");
		tv.setTextSize(20);
		tv.setPadding(4, 0, 4, 2);
		ll2.addView(tv);
		TextView tv_i_0 = new TextView(this);
		tv_i_0.setText("    Tap here for more apps from Acmeapps");
		tv_i_0.setTextColor(Color.rgb(2, 150, 250));
		tv_i_0.setTextSize(12);
		tv_i_0.setPadding(4, 0, 4, 8);
		ll2.addView(tv_i_0);
		tv_i_0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The store search opens only when GOOGLE is true. Otherwise a tap on the link
				// does nothing.
				if (GOOGLE) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://search?q=pub:acmeapps"));
					startActivity(intent);
				}
			}
		});
		ll.addView(ll2);

		tv4.setText("A brief guide to this app follows:");
		tv4.setTextSize(12);
		tv4.setPadding(4, 8, 4, 8);
		WebView wv = new WebView(this);
		ll.addView(tv4);
		ll.addView(wv);
		wv.loadUrl("file:///android_asset/index_ledbannerscroller.html");
		db.setView(ll);

		AlertDialog db2 = db.create();
		db2.show();
	}

	/**
	 * Graphics are prepared off the UI thread. loadingprogress counts the finished stages and
	 * bitmaps, up to maxloadingprogress, and Graphicsloaded is set only after the bitmaps are generated, so it marks full
	 * completion.
	 */
	private void load_thread() {
		loadThread = new Thread(new Runnable() {
			public void run() {
				init_graphics();
				loadingprogress++;
				init_paints();
				loadingprogress++;
				init_graphics2();
				loadingprogress++;
				generateBitmaps();
				Graphicsloaded = true;
			}
		});
		loadThread.start();
	}

	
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
		PreviewPortrait_Width = PreviewPortrait_Height/DISPLAY_Height*DISPLAY_Width;
		PreviewPortrait_Left = (DISPLAY_Width-PreviewPortrait_Width)*0.5f;
		PreviewPortrait_Top = PreviewDisplay_Top;
		PreviewPortrait_Scale = PreviewPortrait_Height/DISPLAY_Height;
		
		//Landscape
		PreviewLandscape_Height=PreviewDisplay_Height;
		// The landscape preview swaps the device axes, so its width is the preview height times
		// DISPLAY_Height over DISPLAY_Width.
		PreviewLandscape_Width = PreviewLandscape_Height/DISPLAY_Width*DISPLAY_Height;
		PreviewLandscape_Left =(DISPLAY_Width-PreviewLandscape_Width)*0.5f;
		PreviewLandscape_Top = PreviewDisplay_Top;
		// This works out to PreviewDisplay_Height / DISPLAY_Width. It is the factor that maps
		// device pixels into the rotated preview.
		PreviewLandscape_Scale = PreviewLandscape_Width/DISPLAY_Height;		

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
		MultiScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MultiScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *0.975f;
		MultiScreen_MultiScreenText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		// A text baseline at 0.8 of a line pairs with buttons whose top is at 0.3 of a line and
		// whose height is 0.7. The text then lines up with the buttons in the same row.
		MultiScreen_MultiScreenText_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.8f;
		// Buttons are right aligned to 97.5% of the width. On ends 2 lines before that edge and
		// Off fills the last 1.5 lines, leaving half a line between them.
		MultiScreen_OnButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*3.5f;
		MultiScreen_OnButton_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OnButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.3f;
		MultiScreen_OnButton_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_OffButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.3f;
		MultiScreen_OffButton_Height=  MultiScreen_LineSize*0.7f;

		MultiScreen_RankText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MultiScreen_RankText_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.8f;
		// Master and Minion are each 2.5 lines wide and sit side by side, with Minion ending at
		// the right edge.
		MultiScreen_MasterButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*5.5f;
		MultiScreen_MasterButton_Width=  MultiScreen_LineSize*2.5f;
		MultiScreen_MasterButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.3f;
		MultiScreen_MasterButton_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_MinionButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*2.5f;
		MultiScreen_MinionButton_Width=  MultiScreen_LineSize*2.5f;
		MultiScreen_MinionButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.3f;
		MultiScreen_MinionButton_Height=  MultiScreen_LineSize*0.7f;

		ScreenList_ItemCountScreensText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		ScreenList_ItemCountScreensText_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.8f;
		// Minus and Plus are 0.75 lines wide. The 2.0 and 0.75 offsets leave half a line between
		// them.
		MultiScreen_MinusButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*2.0f;
		MultiScreen_MinusButton_Width=  MultiScreen_LineSize*0.75f;
		MultiScreen_MinusButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.3f;
		MultiScreen_MinusButton_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_PlusButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*0.75f;
		MultiScreen_PlusButton_Width=  MultiScreen_LineSize*0.75f;
		MultiScreen_PlusButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.3f;
		MultiScreen_PlusButton_Height=  MultiScreen_LineSize*0.7f;
		
		MultiScreen_SyncText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MultiScreen_SyncText_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.6f;
		MultiScreen_SyncButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		MultiScreen_SyncButton_Width=  MultiScreen_LineSize*0.7f;
		MultiScreen_SyncButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.1f;
		MultiScreen_SyncButton_Height=  MultiScreen_LineSize*0.7f;

		MultiScreen_ListenToUpdates_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MultiScreen_ListenToUpdates_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.65f;
		MultiScreen_OnButton_LtoU_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*3.5f;
		MultiScreen_OnButton_LtoU_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OnButton_LtoU_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.15f;
		MultiScreen_OnButton_LtoU_Height=  MultiScreen_LineSize*0.7f;
		MultiScreen_OffButton_LtoU_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_LtoU_Width=  MultiScreen_LineSize*1.5f;
		MultiScreen_OffButton_LtoU_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.15f;
		MultiScreen_OffButton_LtoU_Height=  MultiScreen_LineSize*0.7f;
		
		// This button shares a row with Sync and the listen On/Off buttons. It is 4.5 lines wide
		// and ends at the right edge.
		MultiScreen_UpdateMinionsButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-MultiScreen_LineSize*4.5f;
		MultiScreen_UpdateMinionsButton_Width=  MultiScreen_LineSize*4.5f;
		MultiScreen_UpdateMinionsButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*7.1f;
		MultiScreen_UpdateMinionsButton_Height=  MultiScreen_LineSize*0.7f;

		MultiScreen_MinionNumberText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MultiScreen_MinionNumberText_Y =  DigiDisplay_Top + MultiScreen_LineSize*2.8f;
		MultiScreen_ScreenNumberButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MultiScreen_ScreenNumberButton_Width = MultiScreen_LineSize*0.80f;
		MultiScreen_ScreenNumberButton_Y =  DigiDisplay_Top + MultiScreen_LineSize*3.05f;
		MultiScreen_ScreenNumberButton_Height = MultiScreen_LineSize*0.7f;
		//Six buttons per row, spread evenly over 95% of the display width
		MultiScreen_ScreenNumberButton_DeltaX = MultiScreen_ScreenNumberButton_Width+(DigiDisplay_Width *0.95f - 6f*MultiScreen_ScreenNumberButton_Width)/5f;
		MultiScreen_ScreenNumberButton_DeltaY = MultiScreen_LineSize;
		// The touch band starts 0.15 of a line above the first row and covers four rows.
		MultiScreen_NumberButtons_Top = MultiScreen_ScreenNumberButton_Y-MultiScreen_LineSize*0.15f;
		MultiScreen_NumberButtons_Bottom = MultiScreen_NumberButtons_Top  + MultiScreen_LineSize*4f;
		
		// The Cancel button takes 40% of the preview width and ends at 95% of it. It is placed
		// relative to the preview box, not the DigiDisplay.
		MultiScreen_CancelButton_X =  PreviewDisplay_Left + PreviewDisplay_Width *0.95f-PreviewDisplay_Width*0.4f;
		MultiScreen_CancelButton_Width = PreviewDisplay_Width *0.4f;
		MultiScreen_CancelButton_Y =  PreviewDisplay_Top + PreviewDisplay_Height-MultiScreen_LineSize*1f;
		MultiScreen_CancelButton_Height =  MultiScreen_LineSize*0.7f;
		
		MultiScreen_SendingText_X =  PreviewDisplay_Left + PreviewDisplay_Width *0.05f;
		MultiScreen_SendingText_Y =  PreviewDisplay_Top + MultiScreen_LineSize*0.9f;
		MultiScreen_rMessageText_X =  PreviewDisplay_Left + PreviewDisplay_Width *0.12f;
		MultiScreen_rMessageText_Y =  PreviewDisplay_Top + PreviewDisplay_Height-MultiScreen_LineSize*0.55f;

		//Scrolling list
		MultiScreen_List2_Left = DigiDisplay_Left + DigiDisplay_Width *0.02f;
		MultiScreen_List2_Right =DigiDisplay_Left + DigiDisplay_Width *0.98f;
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
		AnimScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		AnimScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *0.975f;
		AnimScreen_ScrollingText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		AnimScreen_ScrollingText_Y =  DigiDisplay_Top + MultiScreen_LineSize*0.8f;
		AnimScreen_DirectionText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		AnimScreen_DirectionText_Y =  DigiDisplay_Top + MultiScreen_LineSize*1.8f;
		
		// Five buttons 0.7 lines wide are set one line apart, from 4.8 to 0.8 lines before the
		// right edge. That leaves 0.3 between buttons and 0.1 before the edge.
		AnimScreen_LeftButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*4.8f;
		AnimScreen_LeftButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_LeftButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_LeftButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_RightButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*3.8f;
		AnimScreen_RightButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_RightButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_RightButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_UpButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*2.8f;
		AnimScreen_UpButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_UpButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_UpButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_DownButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*1.8f;
		AnimScreen_DownButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_DownButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*1.3f;
		AnimScreen_DownButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_StaticButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*0.8f;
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
		
		AnimScreen_LandscapeButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_LandscapeButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_LandscapeButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*2.3f;
		AnimScreen_LandscapeButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_PortraitButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_PortraitButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_PortraitButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*3.3f;
		AnimScreen_PortraitButton_Height=  AnimScreen_LineSize*0.7f;
		
		// Mirror is placed relative to the 47.5% mark, not the right edge, so it sits mid row on
		// the same line as Wrap.
		AnimScreen_MirrorButton_X = DigiDisplay_Left + DigiDisplay_Width *0.475f-AnimScreen_LineSize*0.8f;
		AnimScreen_MirrorButton_Width=  AnimScreen_LineSize*0.7f;
		AnimScreen_MirrorButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*4.3f;
		AnimScreen_MirrorButton_Height=  AnimScreen_LineSize*0.7f;

		AnimScreen_OrientationText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		AnimScreen_OrientationText_Y =  DigiDisplay_Top + AnimScreen_LineSize*2.8f;
		
		AnimScreen_WrapButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-AnimScreen_LineSize*0.8f;
		AnimScreen_WrapButton_Width= AnimScreen_LineSize*0.7f;
		AnimScreen_WrapButton_Y =  DigiDisplay_Top + AnimScreen_LineSize*4.3f;
		AnimScreen_WrapButton_Height=  AnimScreen_LineSize*0.7f;
		
		AnimScreen_SpeedText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		AnimScreen_SpeedText_Y =  DigiDisplay_Top + AnimScreen_LineSize*5.8f;

		AnimScreen_SpeedBar_Left =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		AnimScreen_SpeedBar_Width=  DigiDisplay_Width *0.600f;
		// The bar image is 0.8 lines tall and its top is 0.325 lines above the bar. Its centre is
		// therefore 0.075 lines below the bar top, which is the middle of the 0.15 line bar.
		AnimScreen_SpeedBar_Top =  DigiDisplay_Top + AnimScreen_LineSize*6.6f;
		AnimScreen_SpeedBar_Height=  AnimScreen_LineSize*0.15f;
		AnimScreen_SpeedBar_Image_Width=  AnimScreen_LineSize*0.80f;
		AnimScreen_SpeedBar_Image_Height=  AnimScreen_LineSize*0.80f;
		AnimScreen_SpeedBar_Image_Top =  AnimScreen_SpeedBar_Top-AnimScreen_LineSize*0.325f;
		// The tortoise and rabbit images sit at 6% and 86% of the width, on either side of a bar
		// that runs from 20% to 80%.
		AnimScreen_SpeedBar_Tortoise_Left = DigiDisplay_Left + DigiDisplay_Width *0.060f;
		AnimScreen_SpeedBar_Rabbit_Left = DigiDisplay_Left + DigiDisplay_Width *0.860f;


        //Size and color screen
		SizeScreen_LineSize =  DigiDisplay_Height/8f;	//Size of a display line for software scaled resolution-independent font
		SizeScreen_TextSize =  SizeScreen_LineSize*0.45f;	//Font size 
		SizeScreen_TextSizeLarge =  SizeScreen_LineSize*0.55f;	//Font size larger
		SizeScreen_TextSizeXLarge =  SizeScreen_LineSize*0.80f;	//Font size larger again
		SizeScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		SizeScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *0.975f;
		SizeScreen_SizeAndColorText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		SizeScreen_SizeAndColorText_Y =  DigiDisplay_Top + SizeScreen_LineSize*0.8f;
		SizeScreen_SizeText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		SizeScreen_SizeText_Y =  DigiDisplay_Top + SizeScreen_LineSize*1.8f;
		
		// Auto is a single 0.7 line button set flush against the right edge.
		SizeScreen_AutoButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-SizeScreen_LineSize*0.7f;
		SizeScreen_AutoButton_Width=  SizeScreen_LineSize*0.7f;
		SizeScreen_AutoButton_Y =  DigiDisplay_Top + SizeScreen_LineSize*1.3f;
		SizeScreen_AutoButton_Height=  SizeScreen_LineSize*0.7f;

		SizeScreen_SizeBar_Left =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		SizeScreen_SizeBar_Width=  DigiDisplay_Width *0.600f;
		SizeScreen_SizeBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*2.8f;
		SizeScreen_SizeBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_SizeBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_SizeBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_SizeBar_Image_Top =  SizeScreen_SizeBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_SizeBar_Little_Left = DigiDisplay_Left + DigiDisplay_Width *0.060f;
		SizeScreen_SizeBar_Big_Left = DigiDisplay_Left + DigiDisplay_Width *0.860f;
		
		SizeScreen_ColorText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		SizeScreen_ColorText_Y =  DigiDisplay_Top + SizeScreen_LineSize*4.4f;
		// The Text button, 1.7 lines wide, ends 0.3 lines before Background, which is 3.5 lines
		// wide and ends at the right edge.
		SizeScreen_TextButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-SizeScreen_LineSize*5.5f;
		SizeScreen_TextButton_Width= SizeScreen_LineSize*1.7f;
		SizeScreen_TextButton_Y =  DigiDisplay_Top + SizeScreen_LineSize*3.9f;
		SizeScreen_TextButton_Height=  SizeScreen_LineSize*0.7f;
		SizeScreen_BackgroundButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-SizeScreen_LineSize*3.5f;
		SizeScreen_BackgroundButton_Width= SizeScreen_LineSize*3.5f;
		SizeScreen_BackgroundButton_Y =  DigiDisplay_Top + SizeScreen_LineSize*3.9f;
		SizeScreen_BackgroundButton_Height=  SizeScreen_LineSize*0.7f;
		
		// The colour bars are wider than the size bar (75% rather than 60%), so they run to 95% of
		// the width. They have an icon on the left only.
		SizeScreen_RedBar_Left =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		SizeScreen_RedBar_Width=  DigiDisplay_Width *0.750f;
		SizeScreen_RedBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*5.3f;
		SizeScreen_RedBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_RedBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_RedBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_RedBar_Image_Top =  SizeScreen_RedBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_RedBar_Image_Left =  DigiDisplay_Left + DigiDisplay_Width *0.060f;
		
		SizeScreen_GreenBar_Left =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		SizeScreen_GreenBar_Width=  DigiDisplay_Width *0.750f;
		SizeScreen_GreenBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*6.3f;
		SizeScreen_GreenBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_GreenBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_GreenBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_GreenBar_Image_Top =  SizeScreen_GreenBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_GreenBar_Image_Left =  DigiDisplay_Left + DigiDisplay_Width *0.060f;
		
		SizeScreen_BlueBar_Left =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		SizeScreen_BlueBar_Width=  DigiDisplay_Width *0.750f;
		SizeScreen_BlueBar_Top =  DigiDisplay_Top + SizeScreen_LineSize*7.3f;
		SizeScreen_BlueBar_Height=  SizeScreen_LineSize*0.15f;
		SizeScreen_BlueBar_Image_Width=  SizeScreen_LineSize*0.80f;
		SizeScreen_BlueBar_Image_Height=  SizeScreen_LineSize*0.80f;
		SizeScreen_BlueBar_Image_Top =  SizeScreen_BlueBar_Top-SizeScreen_LineSize*0.325f;
		SizeScreen_BlueBar_Image_Left =  DigiDisplay_Left + DigiDisplay_Width *0.060f;
		
		// This is a touch margin of 2.5% of the width, used around the bars.
		SizeScreen_Bar_Delta=DigiDisplay_Width *0.025f;

		//Text Screen
		TextScreen_LineSize =  DigiDisplay_Height/8.15f;	//Size of a display line for software scaled resolution-independent font
		TextScreen_TextSize =  TextScreen_LineSize*0.45f;	//Font size 
		TextScreen_TextSizeLarge =  TextScreen_LineSize*0.55f;	//Font size larger
		TextScreen_TextSizeXLarge =  TextScreen_LineSize*0.80f;	//Font size larger again
		TextScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		TextScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *0.975f;
		TextScreen_TextText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		TextScreen_TextText_Y =  DigiDisplay_Top + TextScreen_LineSize*0.8f;
		TextScreen_Line1Text_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		TextScreen_Line1Text_Y =  DigiDisplay_Top + TextScreen_LineSize*1.8f;
		
		TextScreen_JustificationText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		TextScreen_JustificationText_Y =  DigiDisplay_Top + TextScreen_LineSize*7.8f;
		TextScreen_JustificationRight_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-TextScreen_LineSize*1.1f;
		TextScreen_JustificationRight_Width= TextScreen_LineSize*0.9f;
		TextScreen_JustificationRight_Y =  DigiDisplay_Top + TextScreen_LineSize*7.3f;
		TextScreen_JustificationRight_Height=  TextScreen_LineSize*0.7f;
		TextScreen_JustificationCenter_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-TextScreen_LineSize*2.5f;
		TextScreen_JustificationCenter_Width= TextScreen_LineSize*0.9f;
		TextScreen_JustificationCenter_Y =  DigiDisplay_Top + TextScreen_LineSize*7.3f;
		TextScreen_JustificationCenter_Height=  TextScreen_LineSize*0.7f;
		TextScreen_JustificationLeft_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-TextScreen_LineSize*3.9f;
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
		TextScreen_LineData_FadeEnd = (int)( DigiDisplay_Left + DigiDisplay_Width *0.975f);
		TextScreen_LineData_FadeStart = (int)( TextScreen_LineData_FadeEnd - TextScreen_LineSize*1f);
		
		// The edit field fills 95% of the width across one 0.7 line row, starting at row 1.3.
		TextScreen_Edit_Height = (int)( TextScreen_LineSize*0.7f);
		TextScreen_Edit_Top =  DigiDisplay_Top + TextScreen_LineSize*1.3f;
		TextScreen_Edit_Border =  TextScreen_LineSize*0.1f;
		TextScreen_Edit_Left = DigiDisplay_Left + DigiDisplay_Width *0.025f;
		TextScreen_Edit_Width= DigiDisplay_Width *0.95f;
		
		//LED grid screen
		GridScreen_LineSize =  DigiDisplay_Height/8.15f;	//Size of a display line for software scaled resolution-independent font
		GridScreen_TextSize =  GridScreen_LineSize*0.45f;	//Font size 
		GridScreen_TextSizeLarge =  GridScreen_LineSize*0.55f;	//Font size larger
		GridScreen_TextSizeXLarge =  GridScreen_LineSize*0.80f;	//Font size larger again
		GridScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		GridScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *0.975f;
		GridScreen_LEDGridText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		GridScreen_LEDGridText_Y =  DigiDisplay_Top + GridScreen_LineSize*0.8f;
		GridScreen_OnButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.975f-GridScreen_LineSize*3.5f;
		GridScreen_OnButton_Width=  GridScreen_LineSize*1.5f;
		GridScreen_OnButton_Y =  DigiDisplay_Top + GridScreen_LineSize*0.3f;
		GridScreen_OnButton_Height=  GridScreen_LineSize*0.7f;
		GridScreen_OffButton_X = DigiDisplay_Left + DigiDisplay_Width *0.975f-GridScreen_LineSize*1.5f;
		GridScreen_OffButton_Width=  GridScreen_LineSize*1.5f;
		GridScreen_OffButton_Y =  DigiDisplay_Top + GridScreen_LineSize*0.3f;
		GridScreen_OffButton_Height=  GridScreen_LineSize*0.7f;

		GridScreen_SizeText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		GridScreen_SizeText_Y =  DigiDisplay_Top + GridScreen_LineSize*1.8f;

		GridScreen_SizeBar_Left =  DigiDisplay_Left + DigiDisplay_Width *0.200f;
		GridScreen_SizeBar_Width=  DigiDisplay_Width *0.600f;
		GridScreen_SizeBar_Top =  DigiDisplay_Top + GridScreen_LineSize*2.8f;
		GridScreen_SizeBar_Height=  GridScreen_LineSize*0.15f;
		GridScreen_SizeBar_Image_Width=  GridScreen_LineSize*0.80f;
		GridScreen_SizeBar_Image_Height=  GridScreen_LineSize*0.80f;
		GridScreen_SizeBar_Image_Top =  GridScreen_SizeBar_Top-GridScreen_LineSize*0.325f;
		GridScreen_SizeBar_Little_Left = DigiDisplay_Left + DigiDisplay_Width *0.060f;
		GridScreen_SizeBar_Big_Left = DigiDisplay_Left + DigiDisplay_Width *0.860f;
		
		GridScreen_Bar_Delta=DigiDisplay_Width *0.025f;

		//Memory Screen
		MemScreen_LineSize =  DigiDisplay_Height/8.15f;	//Size of a display line for software scaled resolution-independent font
		MemScreen_TextSize =  MemScreen_LineSize*0.45f;	//Font size 
		MemScreen_TextSizeLarge =  MemScreen_LineSize*0.55f;	//Font size larger
		MemScreen_TextSizeXLarge =  MemScreen_LineSize*0.80f;	//Font size larger again
		MemScreen_HorizLine_X1 =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MemScreen_HorizLine_X2 =  DigiDisplay_Left + DigiDisplay_Width *0.975f;
		MemScreen_MemSlotsText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MemScreen_MemSlotsText_Y =  DigiDisplay_Top + MemScreen_LineSize*0.8f;
		// Store, Recall and Delete are each 27% wide, with 7% gaps. They cover 2.5% to 29.5%,
		// 36.5% to 63.5% and 70.5% to 97.5% of the width.
		MemScreen_StoreButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.975f-DigiDisplay_Width*0.95f;
		MemScreen_StoreButton_Width=  DigiDisplay_Width*0.27f;
		MemScreen_StoreButton_Y =  DigiDisplay_Top + MemScreen_LineSize*7.3f;
		MemScreen_StoreButton_Height=  MemScreen_LineSize*0.7f;
		MemScreen_RecallButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.975f-DigiDisplay_Width*0.61f;
		MemScreen_RecallButton_Width=  DigiDisplay_Width*0.27f;
		MemScreen_RecallButton_Y =  DigiDisplay_Top + MemScreen_LineSize*7.3f;
		MemScreen_RecallButton_Height=  MemScreen_LineSize*0.7f;
		MemScreen_DeleteButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.975f-DigiDisplay_Width*0.270f;
		MemScreen_DeleteButton_Width=  DigiDisplay_Width*0.27f;
		MemScreen_DeleteButton_Y =  DigiDisplay_Top + MemScreen_LineSize*7.3f;
		MemScreen_DeleteButton_Height=  MemScreen_LineSize*0.7f;
		
		MemScreen_MemSlotNumberButton_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MemScreen_MemSlotNumberButton_Width = MemScreen_LineSize*0.80f;
		MemScreen_MemSlotNumberButton_Y =  DigiDisplay_Top + MemScreen_LineSize*1.4f;
		MemScreen_MemSlotNumberButton_Height = MemScreen_LineSize*0.7f;
		//Seven buttons per row, spread evenly over 95% of the display width
		MemScreen_MemSlotNumberButton_DeltaX = MemScreen_MemSlotNumberButton_Width+(DigiDisplay_Width *0.95f - 7f*MemScreen_MemSlotNumberButton_Width)/6f;
		MemScreen_MemSlotNumberButton_DeltaY = MemScreen_LineSize;
		MemScreen_MemSlotNumberButtons_Top = MemScreen_MemSlotNumberButton_Y-MemScreen_LineSize*0.15f;
		MemScreen_MemSlotNumberButtons_Bottom = MemScreen_MemSlotNumberButtons_Top  + MemScreen_LineSize*3f;
		
		MemScreen_SlotText_X =  DigiDisplay_Left + DigiDisplay_Width *0.025f;
		MemScreen_SlotText_Y =  DigiDisplay_Top + MemScreen_LineSize*4.9f;

		MemScreen_ScrollLineText_X =  DigiDisplay_Left + DigiDisplay_Width *0.250f;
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

	/**
	 * Places the text labels whose position needs a measured width, so it runs after init_paints.
	 * A button's word is centred in its box on the row's baseline, half a line below the button
	 * top. A tick is centred 30% across its box at 96% of the box height. A checkbox's label ends
	 * 0.4 line (0.3 for "Auto Size") left of its box.
	 */
	private void init_graphics2() {
		String tick = "\u2714";

		//Text screen: the line texts start 0.3 line after the measured "Line 1:" label
		TextScreen_LineData_X = TextScreen_Line1Text_X + p_TextScreenText.measureText("Line 1:") + TextScreen_LineSize*0.3f;
		TextScreen_LineData_Y = TextScreen_Line1Text_Y;

		//Size and color screen
		SizeScreen_AutoText_X = SizeScreen_AutoButton_X - SizeScreen_LineSize*0.3f - p_SizeScreenText.measureText("Auto Size");
		SizeScreen_AutoText_Y = SizeScreen_AutoButton_Y + SizeScreen_LineSize*0.5f;
		SizeScreen_AutoButtonText_X = SizeScreen_AutoButton_X + SizeScreen_AutoButton_Width*0.3f - p_SizeScreenTextXLarge.measureText(tick)*0.5f;
		SizeScreen_AutoButtonText_Y = SizeScreen_AutoButton_Y + SizeScreen_AutoButton_Height*0.96f;
		SizeScreen_TextText_X = SizeScreen_TextButton_X + (SizeScreen_TextButton_Width - p_SizeScreenText_hl.measureText("TEXT"))*0.5f;
		SizeScreen_TextText_Y = SizeScreen_TextButton_Y + SizeScreen_LineSize*0.5f;
		SizeScreen_BackgroundText_X = SizeScreen_BackgroundButton_X + (SizeScreen_BackgroundButton_Width - p_SizeScreenText_hl.measureText("BACKGROUND"))*0.5f;
		SizeScreen_BackgroundText_Y = SizeScreen_BackgroundButton_Y + SizeScreen_LineSize*0.5f;

		//Animation screen
		float tickHalf = p_AnimScreenTextXLarge.measureText(tick)*0.5f;
		AnimScreen_LandscapeButtonText_X = AnimScreen_LandscapeButton_X + AnimScreen_LandscapeButton_Width*0.3f - tickHalf;
		AnimScreen_LandscapeButtonText_Y = AnimScreen_LandscapeButton_Y + AnimScreen_LandscapeButton_Height*0.96f;
		AnimScreen_PortraitButtonText_X = AnimScreen_PortraitButton_X + AnimScreen_PortraitButton_Width*0.3f - tickHalf;
		AnimScreen_PortraitButtonText_Y = AnimScreen_PortraitButton_Y + AnimScreen_PortraitButton_Height*0.96f;
		AnimScreen_MirrorButtonText_X = AnimScreen_MirrorButton_X + AnimScreen_MirrorButton_Width*0.3f - tickHalf;
		AnimScreen_MirrorButtonText_Y = AnimScreen_MirrorButton_Y + AnimScreen_MirrorButton_Height*0.96f;
		AnimScreen_WrapButtonText_X = AnimScreen_WrapButton_X + AnimScreen_WrapButton_Width*0.3f - tickHalf;
		AnimScreen_WrapButtonText_Y = AnimScreen_WrapButton_Y + AnimScreen_WrapButton_Height*0.96f;
		AnimScreen_LandscapeText_X = AnimScreen_LandscapeButton_X - AnimScreen_LineSize*0.4f - p_AnimScreenText.measureText("Landscape");
		AnimScreen_LandscapeText_Y = AnimScreen_LandscapeButton_Y + AnimScreen_LineSize*0.5f;
		AnimScreen_PortraitText_X = AnimScreen_PortraitButton_X - AnimScreen_LineSize*0.4f - p_AnimScreenText.measureText("Portrait");
		AnimScreen_PortraitText_Y = AnimScreen_PortraitButton_Y + AnimScreen_LineSize*0.5f;
		AnimScreen_MirrorText_X = AnimScreen_MirrorButton_X - AnimScreen_LineSize*0.4f - p_AnimScreenText.measureText("Mirror");
		AnimScreen_MirrorText_Y = AnimScreen_MirrorButton_Y + AnimScreen_LineSize*0.5f;
		AnimScreen_WrapText_X = AnimScreen_WrapButton_X - AnimScreen_LineSize*0.4f - p_AnimScreenText.measureText("Wrap");
		AnimScreen_WrapText_Y = AnimScreen_WrapButton_Y + AnimScreen_LineSize*0.5f;

		//LED grid screen
		GridScreen_OnText_X = GridScreen_OnButton_X + (GridScreen_OnButton_Width - p_GridScreenText_hl.measureText("ON"))*0.5f;
		GridScreen_OnText_Y = GridScreen_OnButton_Y + GridScreen_LineSize*0.5f;
		GridScreen_OffText_X = GridScreen_OffButton_X + (GridScreen_OffButton_Width - p_GridScreenText_hl.measureText("OFF"))*0.5f;
		GridScreen_OffText_Y = GridScreen_OffButton_Y + GridScreen_LineSize*0.5f;

		//Memory screen
		MemScreen_StoreText_X = MemScreen_StoreButton_X + (MemScreen_StoreButton_Width - p_MemScreenText_hl.measureText("STORE"))*0.5f;
		MemScreen_StoreText_Y = MemScreen_StoreButton_Y + MemScreen_LineSize*0.5f;
		MemScreen_RecallText_X = MemScreen_RecallButton_X + (MemScreen_RecallButton_Width - p_MemScreenText_hl.measureText("RECALL"))*0.5f;
		MemScreen_RecallText_Y = MemScreen_RecallButton_Y + MemScreen_LineSize*0.5f;
		MemScreen_DeleteText_X = MemScreen_DeleteButton_X + (MemScreen_DeleteButton_Width - p_MemScreenText_hl.measureText("DELETE"))*0.5f;
		MemScreen_DeleteText_Y = MemScreen_DeleteButton_Y + MemScreen_LineSize*0.5f;

		//MultiScreen: Y2 is the Listen for Updates row, whose On/Off buttons share the X of the first row
		MultiScreen_OnText_X = MultiScreen_OnButton_X + (MultiScreen_OnButton_Width - p_MultiScreenText_hl.measureText("ON"))*0.5f;
		MultiScreen_OnText_Y = MultiScreen_OnButton_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_OnText_Y2 = MultiScreen_OnButton_LtoU_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_OffText_X = MultiScreen_OffButton_X + (MultiScreen_OffButton_Width - p_MultiScreenText_hl.measureText("OFF"))*0.5f;
		MultiScreen_OffText_Y = MultiScreen_OffButton_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_OffText_Y2 = MultiScreen_OffButton_LtoU_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_MasterText_X = MultiScreen_MasterButton_X + (MultiScreen_MasterButton_Width - p_MultiScreenText_hl.measureText("MASTER"))*0.5f;
		MultiScreen_MasterText_Y = MultiScreen_MasterButton_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_MinionText_X = MultiScreen_MinionButton_X + (MultiScreen_MinionButton_Width - p_MultiScreenText_hl.measureText("MINION"))*0.5f;
		MultiScreen_MinionText_Y = MultiScreen_MinionButton_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_SyncButtonText_X = MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width*0.3f - p_MultiScreenTextXLarge.measureText(tick)*0.5f;
		MultiScreen_SyncButtonText_Y = MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height*0.96f;
		MultiScreen_UpdateMinionsText_X = MultiScreen_UpdateMinionsButton_X + (MultiScreen_UpdateMinionsButton_Width - p_MultiScreenText_hl.measureText("UPDATE MINIONS"))*0.5f;
		MultiScreen_UpdateMinionsText_Y = MultiScreen_UpdateMinionsButton_Y + MultiScreen_LineSize*0.5f;
		MultiScreen_CancelText_X = MultiScreen_CancelButton_X + (MultiScreen_CancelButton_Width - p_MultiScreenText.measureText("CANCEL"))*0.5f;
		MultiScreen_CancelText_Y = MultiScreen_CancelButton_Y + MultiScreen_LineSize*0.5f;
	}

	/**
	 * Decodes a drawable at its own pixel size and scales it to the box it is drawn in.
	 */
	private Bitmap loadBitmap(int id, float width, float height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		loadingprogress++;
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), id, opts), (int) width, (int) height, true);
	}

	/**
	 * Fills every bitmap the screens draw, each scaled to its box from init_graphics.
	 */
	private void generateBitmaps() {
		bm_background = loadBitmap(R.drawable.background, LEVEL_Width, LEVEL_Height);
		bm_settings_hl = loadBitmap(R.drawable.settings_hl, Button_Settings_Width, Button_Settings_Height);
		bm_info_hl = loadBitmap(R.drawable.info_hl, Button_Info_Width, Button_Info_Height);
		bm_text = loadBitmap(R.drawable.text, Button_Text_Width, Button_Text_Height);
		bm_text_hl = loadBitmap(R.drawable.text_hl, Button_Text_Width, Button_Text_Height);
		bm_size = loadBitmap(R.drawable.size, Button_Size_Width, Button_Size_Height);
		bm_size_hl = loadBitmap(R.drawable.size_hl, Button_Size_Width, Button_Size_Height);
		bm_anim = loadBitmap(R.drawable.anim, Button_Anim_Width, Button_Anim_Height);
		bm_anim_hl = loadBitmap(R.drawable.anim_hl, Button_Anim_Width, Button_Anim_Height);
		bm_led = loadBitmap(R.drawable.led, Button_LED_Width, Button_LED_Height);
		bm_led_hl = loadBitmap(R.drawable.led_hl, Button_LED_Width, Button_LED_Height);
		bm_multiscreen = loadBitmap(R.drawable.multiscreen, Button_MultiScreen_Width, Button_MultiScreen_Height);
		bm_multiscreen_hl = loadBitmap(R.drawable.multiscreen_hl, Button_MultiScreen_Width, Button_MultiScreen_Height);
		bm_mem = loadBitmap(R.drawable.mem, Button_Mem_Width, Button_Mem_Height);
		bm_mem_hl = loadBitmap(R.drawable.mem_hl, Button_Mem_Width, Button_Mem_Height);
		bm_start = loadBitmap(R.drawable.start, Button_Start_Width, Button_Start_Height);
		bm_start_hl = loadBitmap(R.drawable.start_hl, Button_Start_Width, Button_Start_Height);
		bm_progress = loadBitmap(R.drawable.progress, ProgressCover_Width, ProgressCover_Height);
		bm_tortoise = loadBitmap(R.drawable.tortoise, AnimScreen_SpeedBar_Image_Width, AnimScreen_SpeedBar_Image_Height);
		bm_rabbit = loadBitmap(R.drawable.rabbit, AnimScreen_SpeedBar_Image_Width, AnimScreen_SpeedBar_Image_Height);
		bm_little = loadBitmap(R.drawable.little, SizeScreen_SizeBar_Image_Width, SizeScreen_SizeBar_Image_Height);
		bm_big = loadBitmap(R.drawable.big, SizeScreen_SizeBar_Image_Width, SizeScreen_SizeBar_Image_Height);
		bm_red = loadBitmap(R.drawable.red, SizeScreen_RedBar_Image_Width, SizeScreen_RedBar_Image_Height);
		bm_green = loadBitmap(R.drawable.green, SizeScreen_GreenBar_Image_Width, SizeScreen_GreenBar_Image_Height);
		bm_blue = loadBitmap(R.drawable.blue, SizeScreen_BlueBar_Image_Width, SizeScreen_BlueBar_Image_Height);
		bm_grid_little = loadBitmap(R.drawable.grid_little, GridScreen_SizeBar_Image_Width, GridScreen_SizeBar_Image_Height);
		bm_grid_big = loadBitmap(R.drawable.grid_big, GridScreen_SizeBar_Image_Width, GridScreen_SizeBar_Image_Height);
		bm_editSize = loadBitmap(R.drawable.edit_size, ScreenList_Edit_Width, ScreenList_Edit_Height);
	}

	/**
	 * Centres the LED grid: the space left over by whole GridDelta cells is split equally on
	 * both sides.
	 */
	private void setGridOffsets() {
		GridOffsetX = (int) (DISPLAY_Width % GridDelta) / 2;
		GridOffsetY = (int) (DISPLAY_Height % GridDelta) / 2;
	}
/**
 * Activity that holds the live banner settings, 20 memory slots of saved settings and the
 * multi-screen state, all of them persisted as flat SharedPreferences keys.
 */


	
	// Writes defaults for any missing preference keys, then loads all stored values.
	private void init_prefs() {
        // All state lives in one private preference file named "prefs". Every key below must keep
        // its exact spelling and type to match the data already stored.
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // One editor collects all the missing defaults so that they are committed together in a
        // single write.
        SharedPreferences.Editor edit = prefs.edit();
        
        // Every key is checked separately, so adding a new setting in a later build only fills in
        // that key. Existing users keep all their other stored values.
        if(!prefs.contains("RunCount")) {
        	edit.putInt("RunCount", RunCount);
        }	
        if(!prefs.contains("metric")) {
			// Each key's put type must match its get type below. Reading a key with a different
			// type than it was stored with throws ClassCastException.
			edit.putBoolean("metric", metric);
        }
        if(!prefs.contains("synctime")) {
			edit.putLong("synctime", synctime);
        }
        if(!prefs.contains("soundOn")) {
			edit.putBoolean("soundOn", soundOn);
        }
        if(!prefs.contains("vibrateOn")) {
			edit.putBoolean("vibrateOn", vibrateOn);
        }
        // The indexed keys are the name plus the plain number, for example "ScreenList_Width0"
        // through "ScreenList_Width23".
        for (int i=0; i < ScreenList_ItemCount_Max;i++) {
	        if(!prefs.contains("ScreenList_Width" + i)) {
	        	edit.putFloat("ScreenList_Width" + i, ScreenList_Width[i]);
	        }
	        if(!prefs.contains("ScreenList_Height" + i)) {
	        	edit.putFloat("ScreenList_Height" + i, ScreenList_Height[i]);
	        }
	        if(!prefs.contains("ScreenList_Visible" + i)) {
	        	edit.putBoolean("ScreenList_Visible" + i, ScreenList_Visible[i]);
	        }
        }
        if(!prefs.contains("SelectedMemSlot")) {
			edit.putInt("SelectedMemSlot", SelectedMemSlot);
        }
        if(!prefs.contains("PortraitBanner")) {
			edit.putBoolean("PortraitBanner", PortraitBanner);
        }
        if(!prefs.contains("ScrollDirection")) { 
			edit.putInt("ScrollDirection", ScrollDirection);
        }
        if(!prefs.contains("ScrollMirror")) {
			edit.putBoolean("ScrollMirror", ScrollMirror);
        }
        if(!prefs.contains("ScrollWrap")) { 
			edit.putBoolean("ScrollWrap", ScrollWrap); 
        }
        if(!prefs.contains("ScrollAutoSizeText")) {
			edit.putBoolean("ScrollAutoSizeText", ScrollAutoSizeText);
        }
        if(!prefs.contains("ScrollTextSize")) {
			edit.putFloat("ScrollTextSize", ScrollTextSize);
        }
        if(!prefs.contains("ScrollSpeed_cm_per_sec")) {
			edit.putFloat("ScrollSpeed_cm_per_sec", ScrollSpeed_cm_per_sec);
        }
        if(!prefs.contains("ScrollColorRed")) {
			edit.putInt("ScrollColorRed", ScrollColorRed);
        }
        if(!prefs.contains("ScrollColorGreen")) {
			edit.putInt("ScrollColorGreen", ScrollColorGreen);
        }
        if(!prefs.contains("ScrollColorBlue")) {
			edit.putInt("ScrollColorBlue", ScrollColorBlue);
        }
        if(!prefs.contains("ScrollLEDOffColorRed")) {
			edit.putInt("ScrollLEDOffColorRed", ScrollLEDOffColorRed);
        }
        if(!prefs.contains("ScrollLEDOffColorGreen")) {
			edit.putInt("ScrollLEDOffColorGreen", ScrollLEDOffColorGreen);
        }
        if(!prefs.contains("ScrollLEDOffColorBlue")) {
			edit.putInt("ScrollLEDOffColorBlue", ScrollLEDOffColorBlue);
        }
        if(!prefs.contains("ScrollJustification")) {
			edit.putInt("ScrollJustification", ScrollJustification);
        }
        if(!prefs.contains("GridDelta")) {
			edit.putInt("GridDelta", GridDelta);
        }
        if(!prefs.contains("drawGrid")) {
			edit.putBoolean("drawGrid", drawGrid);
        }
        for (int i=0; i < ScrollLinesMax; i++) {
			if(!prefs.contains("ScrollText" + i )) {
				// ScrollText entries are null unless they were set before this call, so null is
				// what gets written for any line that has no text.
				edit.putString("ScrollText" + i, ScrollText[i]) ;
			}
        }
        if(!prefs.contains("screen_size_cm")) {
			edit.putFloat("screen_size_cm", screen_size_cm);
        }
        if(!prefs.contains("screen_size_y_cm")) {
			edit.putFloat("screen_size_y_cm", screen_size_y_cm);
        }
        if(!prefs.contains("MultiScreen")) {
			edit.putBoolean("MultiScreen", MultiScreen);
        }   
        if(!prefs.contains("MultiScreenMaster")) {
			edit.putBoolean("MultiScreenMaster", MultiScreenMaster);
        }   
        if(!prefs.contains("MultiScreenListenToUpdates")) {
			edit.putBoolean("MultiScreenListenToUpdates", MultiScreenListenToUpdates);
        }    
        if(!prefs.contains("sync")) {
			edit.putBoolean("sync", sync);
        }     
        if(!prefs.contains("ScreenList_ItemCount")) {
			edit.putInt("ScreenList_ItemCount", ScreenList_ItemCount);
        }        
        if(!prefs.contains("MinionIndex")) {
			edit.putInt("MinionIndex", MinionIndex);
        }          
        if(!prefs.contains("MultiScreenStartTime")) {
			edit.putLong("MultiScreenStartTime", MultiScreenStartTime);
        }        
        if(!prefs.contains("MultiScreenSyncTime")) {
			edit.putLong("MultiScreenSyncTime", MultiScreenSyncTime);
        }  
        if(!prefs.contains("MultiScreenSyncFract")) {
			edit.putFloat("MultiScreenSyncFract", MultiScreenSyncFract);
        } 
        for (int i=0; i < ScrollLinesMax; i++) {
			if(!prefs.contains("ScrollPosOffset_cmReceived" + i )) {
				edit.putFloat("ScrollPosOffset_cmReceived" + i, ScrollPosOffset_cmReceived[i]) ;
			}
        }
        if(!prefs.contains("ScrollSizeTotal_cmReceived")) {
			edit.putFloat("ScrollSizeTotal_cmReceived", ScrollSizeTotal_cmReceived);
        } 
        if(!prefs.contains("ScrollMultiScreenTextSize_cmReceived")) {
			edit.putFloat("ScrollMultiScreenTextSize_cmReceived", ScrollMultiScreenTextSize_cmReceived);
        } 
        if(!prefs.contains("ScrollMultiScreen_voffset_cmReceived")) {
			edit.putFloat("ScrollMultiScreen_voffset_cmReceived", ScrollMultiScreen_voffset_cmReceived);
        } 
        if(!prefs.contains("ScrollMultiScreenText100Size_cmReceived")) {
			edit.putFloat("ScrollMultiScreenText100Size_cmReceived", ScrollMultiScreenText100Size_cmReceived);
        } 
        if(!prefs.contains("MinionDataReceived")) {
			edit.putBoolean("MinionDataReceived", MinionDataReceived);
        } 
        for (int i=0; i < ScreenList_ItemCount_Max;i++) {
	        if(!prefs.contains("MultiScreen_sizeReceived" + i)) {
	        	edit.putFloat("MultiScreen_sizeReceived" + i, MultiScreen_sizeReceived[i]);
	        }
	        if(!prefs.contains("MultiScreen_size_ScreenNoReceived" + i)) {
	        	edit.putInt("MultiScreen_size_ScreenNoReceived" + i, MultiScreen_size_ScreenNoReceived[i]);
	        }
        }
        if(!prefs.contains("MulitScreen_size_countReceived")) {
			edit.putInt("MulitScreen_size_countReceived", MulitScreen_size_countReceived);
        } 
        // The per-slot keys carry the slot number as a suffix, for example
        // "MemSlot_ScrollDirection0" through "MemSlot_ScrollDirection19".
        for (int i=0; i < MemSlotsMax; i++) {
	        if(!prefs.contains("SlotEmpty" + i )) {
	        	edit.putBoolean("SlotEmpty" + i, SlotEmpty[i]);	
	    	}
	        if(!prefs.contains("MemSlot_PortraitBanner" + i )) {
	        	edit.putBoolean("MemSlot_PortraitBanner" + i,MemSlot_PortraitBanner[i]);
	    	}
	        if(!prefs.contains("MemSlot_ScrollDirection" + i)) { 
				edit.putInt("MemSlot_ScrollDirection" + i, MemSlot_ScrollDirection[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollMirror" + i)) {
				edit.putBoolean("MemSlot_ScrollMirror" + i, MemSlot_ScrollMirror[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollWrap" + i)) { 
				edit.putBoolean("MemSlot_ScrollWrap" + i, MemSlot_ScrollWrap[i]); 
	        }
	        if(!prefs.contains("MemSlot_ScrollAutoSizeText" + i)) {
				edit.putBoolean("MemSlot_ScrollAutoSizeText" + i, MemSlot_ScrollAutoSizeText[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollTextSize" + i)) {
				edit.putFloat("MemSlot_ScrollTextSize" + i, MemSlot_ScrollTextSize[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollSpeed_cm_per_sec" + i)) {
				edit.putFloat("MemSlot_ScrollSpeed_cm_per_sec" + i, MemSlot_ScrollSpeed_cm_per_sec[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollColorRed" + i)) {
				edit.putInt("MemSlot_ScrollColorRed" + i, MemSlot_ScrollColorRed[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollColorGreen" + i)) {
				edit.putInt("MemSlot_ScrollColorGreen" + i, MemSlot_ScrollColorGreen[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollColorBlue" + i)) {
				edit.putInt("MemSlot_ScrollColorBlue" + i, MemSlot_ScrollColorBlue[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollLEDOffColorRed" + i)) {
				edit.putInt("MemSlot_ScrollLEDOffColorRed" + i, MemSlot_ScrollLEDOffColorRed[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollLEDOffColorGreen" + i)) {
				edit.putInt("MemSlot_ScrollLEDOffColorGreen" + i, MemSlot_ScrollLEDOffColorGreen[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollLEDOffColorBlue" + i)) {
				edit.putInt("MemSlot_ScrollLEDOffColorBlue" + i, MemSlot_ScrollLEDOffColorBlue[i]);
	        }
	        if(!prefs.contains("MemSlot_ScrollJustification" + i)) {
				edit.putInt("MemSlot_ScrollJustification" + i, MemSlot_ScrollJustification[i]);
	        }
	        if(!prefs.contains("MemSlot_GridDelta" + i)) {
				edit.putInt("MemSlot_GridDelta" + i, MemSlot_GridDelta[i]);
	        }
	        if(!prefs.contains("MemSlot_drawGrid" + i)) {
				edit.putBoolean("MemSlot_drawGrid" + i, MemSlot_drawGrid[i]);
	        }
	        // The comma between slot and line keeps keys unique. Without it, slot 1 line 12 and
	        // slot 11 line 2 would both produce the key "...112". The array index order is the
	        // reverse of the key order: [j][i].
	        for (int j=0; j < ScrollLinesMax; j++) {
				if(!prefs.contains("MemSlot_ScrollText" + i + "," + j)) {
					edit.putString("MemSlot_ScrollText" + i + "," + j, MemSlot_ScrollText[j][i]) ;
				}
	        }	
	        if(!prefs.contains("MemSlot_MultiScreen" + i)) {
				edit.putBoolean("MemSlot_MultiScreen" + i, MemSlot_MultiScreen[i]);
	        } 
	        if(!prefs.contains("MemSlot_MultiScreenMaster" + i)) {
				edit.putBoolean("MemSlot_MultiScreenMaster" + i, MemSlot_MultiScreenMaster[i]);
	        } 
	        if(!prefs.contains("MemSlot_MultiScreenListenToUpdates" + i)) {
				edit.putBoolean("MemSlot_MultiScreenListenToUpdates" + i, MemSlot_MultiScreenListenToUpdates[i]);
	        } 
	        if(!prefs.contains("MemSlot_sync" + i)) {
				edit.putBoolean("MemSlot_sync" + i, MemSlot_sync[i]);
	        } 
	        if(!prefs.contains("MemSlot_ScreenList_ItemCount" + i)) {
				edit.putInt("MemSlot_ScreenList_ItemCount" + i , MemSlot_ScreenList_ItemCount[i]);
	        } 
	        if(!prefs.contains("MemSlot_MinionIndex" + i)) {
				edit.putInt("MemSlot_MinionIndex" + i, MemSlot_MinionIndex[i]);
	        }
	        if(!prefs.contains("MemSlot_MultiScreenStartTime" + i)) {
				edit.putLong("MemSlot_MultiScreenStartTime" + i, MemSlot_MultiScreenStartTime[i]);
	        }
	        if(!prefs.contains("MemSlot_MultiScreenSyncTime" + i)) {
				edit.putLong("MemSlot_MultiScreenSyncTime" + i, MemSlot_MultiScreenSyncTime[i]);
	        }  
	        if(!prefs.contains("MemSlot_MultiScreenSyncFract" + i)) {
				edit.putFloat("MemSlot_MultiScreenSyncFract" + i, MemSlot_MultiScreenSyncFract[i]);
	        }  
	        // Uses the same "<slot>,<entry>" key layout and the same reversed [j][i] array order
	        // as the slot text keys above.
	        for (int j=0; j < ScrollLinesMax; j++) {
				if(!prefs.contains("MemSlot_ScrollPosOffset_cmReceived" + i + "," + j)) {
					edit.putFloat("MemSlot_ScrollPosOffset_cmReceived" + i + "," + j, MemSlot_ScrollPosOffset_cmReceived[j][i]) ;
				}
	        }
	        if(!prefs.contains("MemSlot_ScrollSizeTotal_cmReceived" + i)) {
				edit.putFloat("MemSlot_ScrollSizeTotal_cmReceived" + i, MemSlot_ScrollSizeTotal_cmReceived[i]);
	        } 
	        if(!prefs.contains("MemSlot_ScrollMultiScreenTextSize_cmReceived" + i)) {
				edit.putFloat("MemSlot_ScrollMultiScreenTextSize_cmReceived" + i, MemSlot_ScrollMultiScreenTextSize_cmReceived[i]);
	        } 
	        if(!prefs.contains("MemSlot_ScrollMultiScreen_voffset_cmReceived" + i)) {
				edit.putFloat("MemSlot_ScrollMultiScreen_voffset_cmReceived" + i, MemSlot_ScrollMultiScreen_voffset_cmReceived[i]);
	        } 
	        if(!prefs.contains("MemSlot_ScrollMultiScreenText100Size_cmReceived" + i)) {
				edit.putFloat("MemSlot_ScrollMultiScreenText100Size_cmReceived" + i, MemSlot_ScrollMultiScreenText100Size_cmReceived[i]);
	        } 
	        if(!prefs.contains("MemSlot_MinionDataReceived" + i)) {
				edit.putBoolean("MemSlot_MinionDataReceived" + i, MemSlot_MinionDataReceived[i]);
	        } 
	        // Both counters appear in the key, so each slot stores 24 entries. That is 48 keys per
	        // slot and 960 keys across all 20 slots for these two arrays alone.
	        for (int j=0; j < ScreenList_ItemCount_Max;j++) {
		        if(!prefs.contains("MemSlot_MultiScreen_sizeReceived" + i+ "," + j)) {
		        	edit.putFloat("MemSlot_MultiScreen_sizeReceived" + i+ "," + j, MemSlot_MultiScreen_sizeReceived[j][i]);
		        }
		        if(!prefs.contains("MemSlot_MultiScreen_size_ScreenNoReceived" + i+ "," + j)) {
		        	edit.putInt("MemSlot_MultiScreen_size_ScreenNoReceived" + i + "," + j, MemSlot_MultiScreen_size_ScreenNoReceived[j][i]);
		        }
	        }
	        if(!prefs.contains("MemSlot_MulitScreen_size_countReceived" + i)) {
				edit.putInt("MemSlot_MulitScreen_size_countReceived" + i, MemSlot_MulitScreen_size_countReceived[i]);
	        } 
        }
        // commit() writes synchronously, so it blocks until the defaults are saved. The reads
        // below run after this returns.
        edit.commit();
        // The read pass mirrors the write pass key by key. Any key added above must also be read
        // here with the same name and type.
        RunCount = prefs.getInt("RunCount", RunCount);
		metric = prefs.getBoolean("metric", metric);
		synctime = prefs.getLong("synctime", synctime);
		soundOn = prefs.getBoolean("soundOn", soundOn);
		vibrateOn = prefs.getBoolean("vibrateOn", vibrateOn);
		for(int i = 0; i < ScreenList_ItemCount_Max; i++) {
			ScreenList_Width[i] = prefs.getFloat("ScreenList_Width"+i, ScreenList_Width[i]);
			ScreenList_Height[i] = prefs.getFloat("ScreenList_Height"+i, ScreenList_Height[i]);
			ScreenList_Visible[i] = prefs.getBoolean("ScreenList_Visible"+i, ScreenList_Visible[i]);
		}
		// The stored value is used as it is read back, with no range check against the 20 slots.
		SelectedMemSlot = prefs.getInt("SelectedMemSlot", SelectedMemSlot);
		PortraitBanner = prefs.getBoolean("PortraitBanner", PortraitBanner);
		ScrollDirection = prefs.getInt("ScrollDirection", ScrollDirection);
		ScrollMirror = prefs.getBoolean("ScrollMirror", ScrollMirror);
		ScrollWrap = prefs.getBoolean("ScrollWrap", ScrollWrap);
		ScrollAutoSizeText = prefs.getBoolean("ScrollAutoSizeText", ScrollAutoSizeText); 
		ScrollTextSize = prefs.getFloat("ScrollTextSize", ScrollTextSize);
		ScrollSpeed_cm_per_sec = prefs.getFloat("ScrollSpeed_cm_per_sec", ScrollSpeed_cm_per_sec);
		ScrollColorRed = prefs.getInt("ScrollColorRed", ScrollColorRed);
		ScrollColorGreen = prefs.getInt("ScrollColorGreen", ScrollColorGreen);
		ScrollColorBlue = prefs.getInt("ScrollColorBlue", ScrollColorBlue);
		ScrollLEDOffColorRed = prefs.getInt("ScrollLEDOffColorRed", ScrollLEDOffColorRed);
		ScrollLEDOffColorGreen = prefs.getInt("ScrollLEDOffColorGreen", ScrollLEDOffColorGreen);
		ScrollLEDOffColorBlue = prefs.getInt("ScrollLEDOffColorBlue", ScrollLEDOffColorBlue);
		ScrollJustification = prefs.getInt("ScrollJustification", ScrollJustification);
		GridDelta = prefs.getInt("GridDelta", GridDelta);
		drawGrid = prefs.getBoolean("drawGrid", drawGrid);
		for(int i = 0; i < ScrollLinesMax; i++) {
			ScrollText[i]  = prefs.getString("ScrollText"+i, ScrollText[i]);
		}
		screen_size_cm = prefs.getFloat("screen_size_cm", screen_size_cm);
		screen_size_y_cm = prefs.getFloat("screen_size_y_cm", screen_size_y_cm);
		MultiScreen = prefs.getBoolean("MultiScreen", MultiScreen);
		MultiScreenMaster = prefs.getBoolean("MultiScreenMaster", MultiScreenMaster);
		MultiScreenListenToUpdates = prefs.getBoolean("MultiScreenListenToUpdates", MultiScreenListenToUpdates);
		sync = prefs.getBoolean("sync", sync);
		// Also loaded without any bounds check against the 24-entry ScreenList arrays.
		ScreenList_ItemCount = prefs.getInt("ScreenList_ItemCount", ScreenList_ItemCount);
		MinionIndex = prefs.getInt("MinionIndex", MinionIndex);
		MultiScreenStartTime = prefs.getLong("MultiScreenStartTime", MultiScreenStartTime);
		MultiScreenSyncTime = prefs.getLong("MultiScreenSyncTime", MultiScreenSyncTime);
		MultiScreenSyncFract = prefs.getFloat("MultiScreenSyncFract", MultiScreenSyncFract);
		for(int i = 0; i < ScrollLinesMax; i++) {
			ScrollPosOffset_cmReceived[i]  = prefs.getFloat("ScrollPosOffset_cmReceived"+i, ScrollPosOffset_cmReceived[i]);
		}
		ScrollSizeTotal_cmReceived = prefs.getFloat("ScrollSizeTotal_cmReceived", ScrollSizeTotal_cmReceived);
		ScrollMultiScreenTextSize_cmReceived = prefs.getFloat("ScrollMultiScreenTextSize_cmReceived", ScrollMultiScreenTextSize_cmReceived);
		ScrollMultiScreen_voffset_cmReceived = prefs.getFloat("ScrollMultiScreen_voffset_cmReceived", ScrollMultiScreen_voffset_cmReceived);
		ScrollMultiScreenText100Size_cmReceived = prefs.getFloat("ScrollMultiScreenText100Size_cmReceived", ScrollMultiScreenText100Size_cmReceived);
		MinionDataReceived = prefs.getBoolean("MinionDataReceived", MinionDataReceived);
		for (int i = 0 ; i < ScreenList_ItemCount_Max; i++) {
			MultiScreen_sizeReceived[i] = prefs.getFloat("MultiScreen_sizeReceived"+i, MultiScreen_sizeReceived[i]);
			MultiScreen_size_ScreenNoReceived[i] = prefs.getInt("MultiScreen_size_ScreenNoReceived"+i, MultiScreen_size_ScreenNoReceived[i]);
		}
		MulitScreen_size_countReceived = prefs.getInt("MulitScreen_size_countReceived", MulitScreen_size_countReceived);
		// Every slot is loaded whether or not SlotEmpty marks it as empty.
		for (int i = 0; i < MemSlotsMax; i++) {
			SlotEmpty[i] = prefs.getBoolean("SlotEmpty"+i, SlotEmpty[i]);
			MemSlot_PortraitBanner[i] = prefs.getBoolean("MemSlot_PortraitBanner"+i, MemSlot_PortraitBanner[i]);
			MemSlot_ScrollDirection[i] = prefs.getInt("MemSlot_ScrollDirection"+i, MemSlot_ScrollDirection[i]);
			MemSlot_ScrollMirror[i] = prefs.getBoolean("MemSlot_ScrollMirror"+i, MemSlot_ScrollMirror[i]);
			MemSlot_ScrollWrap [i]= prefs.getBoolean("MemSlot_ScrollWrap"+i, MemSlot_ScrollWrap[i]); 
			MemSlot_ScrollAutoSizeText [i]= prefs.getBoolean("MemSlot_ScrollAutoSizeText"+i, MemSlot_ScrollAutoSizeText[i]); 
			MemSlot_ScrollTextSize [i]= prefs.getFloat("MemSlot_ScrollTextSize"+i, MemSlot_ScrollTextSize[i]);
			MemSlot_ScrollSpeed_cm_per_sec [i]= prefs.getFloat("MemSlot_ScrollSpeed_cm_per_sec"+i, MemSlot_ScrollSpeed_cm_per_sec[i]);
			MemSlot_ScrollColorRed [i]= prefs.getInt("MemSlot_ScrollColorRed"+i, MemSlot_ScrollColorRed[i]);
			MemSlot_ScrollColorGreen [i]= prefs.getInt("MemSlot_ScrollColorGreen"+i, MemSlot_ScrollColorGreen[i]);
			MemSlot_ScrollColorBlue [i]= prefs.getInt("MemSlot_ScrollColorBlue"+i, MemSlot_ScrollColorBlue[i]);
			MemSlot_ScrollLEDOffColorRed [i]= prefs.getInt("MemSlot_ScrollLEDOffColorRed"+i, MemSlot_ScrollLEDOffColorRed[i]);
			MemSlot_ScrollLEDOffColorGreen [i]= prefs.getInt("MemSlot_ScrollLEDOffColorGreen"+i, MemSlot_ScrollLEDOffColorGreen[i]);
			MemSlot_ScrollLEDOffColorBlue [i]= prefs.getInt("MemSlot_ScrollLEDOffColorBlue"+i, MemSlot_ScrollLEDOffColorBlue[i]);
			MemSlot_ScrollJustification [i]= prefs.getInt("MemSlot_ScrollJustification"+i, MemSlot_ScrollJustification[i]);
			MemSlot_GridDelta [i]= prefs.getInt("MemSlot_GridDelta"+i, MemSlot_GridDelta[i]);
			MemSlot_drawGrid [i]= prefs.getBoolean("MemSlot_drawGrid"+i, MemSlot_drawGrid[i]);	
			for (int j = 0; j < ScrollLinesMax; j++) {
				// The key is built slot-first while the array is indexed line-first, matching the
				// write pass above.
				MemSlot_ScrollText[j][i]  = prefs.getString("MemSlot_ScrollText"+i+","+j, MemSlot_ScrollText[j][i]);
			}
			MemSlot_MultiScreen[i]  = prefs.getBoolean("MemSlot_MultiScreen"+i, MemSlot_MultiScreen[i]);
			MemSlot_MultiScreenMaster[i]  = prefs.getBoolean("MemSlot_MultiScreenMaster"+i, MemSlot_MultiScreenMaster[i]);
			MemSlot_MultiScreenListenToUpdates[i]  = prefs.getBoolean("MemSlot_MultiScreenListenToUpdates"+i, MemSlot_MultiScreenListenToUpdates[i]);
			MemSlot_sync[i]  = prefs.getBoolean("MemSlot_sync"+i, MemSlot_sync[i]);
			MemSlot_ScreenList_ItemCount[i]  = prefs.getInt("MemSlot_ScreenList_ItemCount"+i, MemSlot_ScreenList_ItemCount[i]);
			MemSlot_MinionIndex[i]  = prefs.getInt("MemSlot_MinionIndex"+i, MemSlot_MinionIndex[i]);
			MemSlot_MultiScreenStartTime[i]  = prefs.getLong("MemSlot_MultiScreenStartTime"+i, MemSlot_MultiScreenStartTime[i]);
			MemSlot_MultiScreenSyncTime[i]  = prefs.getLong("MemSlot_MultiScreenSyncTime"+i, MemSlot_MultiScreenSyncTime[i]);
			MemSlot_MultiScreenSyncFract[i]  = prefs.getFloat("MemSlot_MultiScreenSyncFract"+i, MemSlot_MultiScreenSyncFract[i]);
			for (int j = 0; j < ScrollLinesMax; j++) {
				MemSlot_ScrollPosOffset_cmReceived[j][i]  = prefs.getFloat("MemSlot_ScrollPosOffset_cmReceived"+i+","+j, MemSlot_ScrollPosOffset_cmReceived[j][i]);
			}
			MemSlot_ScrollSizeTotal_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollSizeTotal_cmReceived"+i, MemSlot_ScrollSizeTotal_cmReceived[i]);
			MemSlot_ScrollMultiScreenTextSize_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollMultiScreenTextSize_cmReceived"+i, MemSlot_ScrollMultiScreenTextSize_cmReceived[i]);
			MemSlot_ScrollMultiScreen_voffset_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollMultiScreen_voffset_cmReceived"+i, MemSlot_ScrollMultiScreen_voffset_cmReceived[i]);
			MemSlot_ScrollMultiScreenText100Size_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollMultiScreenText100Size_cmReceived"+i, MemSlot_ScrollMultiScreenText100Size_cmReceived[i]);
			MemSlot_MinionDataReceived[i]  = prefs.getBoolean("MemSlot_MinionDataReceived"+i, MemSlot_MinionDataReceived[i]);
			for (int j = 0 ; j < ScreenList_ItemCount_Max; j++) {
				MemSlot_MultiScreen_sizeReceived[j][i] = prefs.getFloat("MemSlot_MultiScreen_sizeReceived"+i+","+j, MemSlot_MultiScreen_sizeReceived[j][i]);
				MemSlot_MultiScreen_size_ScreenNoReceived[j][i] = prefs.getInt("MemSlot_MultiScreen_size_ScreenNoReceived"+i+","+j, MemSlot_MultiScreen_size_ScreenNoReceived[j][i]);
			}
			MemSlot_MulitScreen_size_countReceived[i] = prefs.getInt("MemSlot_MulitScreen_size_countReceived"+i, MemSlot_MulitScreen_size_countReceived[i]);
		}
    }
		
		
	// end Store IO

	private void set_prefs(){
		// Every value goes into one editor, and nothing is written until commit, so a partial
		// write never replaces only some of the keys.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("RunCount",RunCount);
		editor.putBoolean("metric",metric);
		editor.putLong("synctime",synctime);	
		editor.putBoolean("soundOn",soundOn);
		editor.putBoolean("vibrateOn",vibrateOn);
		for(int i=0;i<ScreenList_Width.length;i++){
			editor.putFloat ("ScreenList_Width"+i,ScreenList_Width[i]);
			editor.putFloat ("ScreenList_Height"+i,ScreenList_Height[i]);
			editor.putBoolean("ScreenList_Visible"+i,ScreenList_Visible[i]);
		}
		
		editor.putInt("SelectedMemSlot",SelectedMemSlot);
	
		editor.putBoolean("PortraitBanner",PortraitBanner);

		editor.putInt    ("ScrollDirection",ScrollDirection);
		editor.putBoolean("ScrollMirror", ScrollMirror);
		editor.putBoolean("ScrollWrap", ScrollWrap);
		editor.putBoolean("ScrollAutoSizeText", ScrollAutoSizeText);

		editor.putFloat("ScrollTextSize", ScrollTextSize);
		editor.putFloat("ScrollSpeed_cm_per_sec", ScrollSpeed_cm_per_sec);
	
		editor.putInt("ScrollColorRed" , ScrollColorRed);
		editor.putInt("ScrollColorGreen" , ScrollColorGreen);
		editor.putInt("ScrollColorBlue" , ScrollColorBlue); 
		
		editor.putInt("ScrollLEDOffColorRed" , ScrollLEDOffColorRed);
		editor.putInt("ScrollLEDOffColorGreen" , ScrollLEDOffColorGreen);
		editor.putInt("ScrollLEDOffColorBlue" , ScrollLEDOffColorBlue);
		
		editor.putInt("ScrollJustification" , ScrollJustification);
		editor.putInt("GridDelta",GridDelta);
		editor.putBoolean("drawGrid",drawGrid);
		for(int i=0;i<ScrollText.length;i++){
			editor.putString("ScrollText"+i, ScrollText[i]);
		}

		editor.putFloat("screen_size_cm",screen_size_cm);
		editor.putFloat("screen_size_y_cm",screen_size_y_cm);
		
		// multiscreen
		editor.putBoolean("MultiScreen",MultiScreen);
		editor.putBoolean("MultiScreenMaster",MultiScreenMaster);
		editor.putBoolean("MultiScreenListenToUpdates",MultiScreenListenToUpdates);
		editor.putBoolean("sync",sync);
		editor.putInt("ScreenList_ItemCount",ScreenList_ItemCount);
		editor.putInt("MinionIndex",MinionIndex);
		 
		editor.putLong("MultiScreenStartTime",MultiScreenStartTime);
		editor.putLong("MultiScreenSyncTime",MultiScreenSyncTime);
		editor.putFloat("MultiScreenSyncFract",MultiScreenSyncFract);
	
		for(int i=0;i<ScrollPosOffset_cmReceived.length;i++){
			editor.putFloat("ScrollPosOffset_cmReceived"+i,ScrollPosOffset_cmReceived[i]);
		}		

		editor.putFloat("ScrollSizeTotal_cmReceived",ScrollSizeTotal_cmReceived);
		editor.putFloat("ScrollMultiScreenTextSize_cmReceived",ScrollMultiScreenTextSize_cmReceived);	
		editor.putFloat("ScrollMultiScreen_voffset_cmReceived",ScrollMultiScreen_voffset_cmReceived);
		editor.putFloat("ScrollMultiScreenText100Size_cmReceived",ScrollMultiScreenText100Size_cmReceived);
	
		editor.putBoolean("MinionDataReceived",MinionDataReceived);
	

		for(int i=0;i<MultiScreen_sizeReceived.length;i++){
			editor.putFloat("MultiScreen_sizeReceived"+i,MultiScreen_sizeReceived[i]);
		}		
		for(int i=0;i<MultiScreen_size_ScreenNoReceived.length;i++){
			editor.putInt("MultiScreen_size_ScreenNoReceived"+i,MultiScreen_size_ScreenNoReceived[i]);
		}		

		editor.putInt("MulitScreen_size_countReceived",MulitScreen_size_countReceived);
	
		
		// memory slots
		for(int i=0;i<SlotEmpty.length;i++){
			// The loop bound comes from SlotEmpty, so every MemSlot array must have at least
			// SlotEmpty.length (20) slots.
			editor.putBoolean("SlotEmpty"+i,SlotEmpty[i]);
			
			editor.putBoolean("MemSlot_PortraitBanner"+i, MemSlot_PortraitBanner[i]);

			editor.putInt("MemSlot_ScrollDirection"+i, MemSlot_ScrollDirection[i]);
			editor.putBoolean("MemSlot_ScrollMirror"+i,     	MemSlot_ScrollMirror[i] 	);
			editor.putBoolean("MemSlot_ScrollWrap"+i,  		MemSlot_ScrollWrap [i]		);
			editor.putBoolean("MemSlot_ScrollAutoSizeText"+i,MemSlot_ScrollAutoSizeText[i]);
			editor.putFloat("MemSlot_ScrollTextSize"+i,	MemSlot_ScrollTextSize[i]		);
			editor.putFloat("MemSlot_ScrollSpeed_cm_per_sec"+i,MemSlot_ScrollSpeed_cm_per_sec[i]	);
		
			editor.putInt("MemSlot_ScrollColorRed"+i,    	MemSlot_ScrollColorRed[i]		);
			editor.putInt("MemSlot_ScrollColorGreen"+i,  	MemSlot_ScrollColorGreen[i]		);
			editor.putInt("MemSlot_ScrollColorBlue"+i,   	MemSlot_ScrollColorBlue[i]		);
				
			editor.putInt("MemSlot_ScrollLEDOffColorRed"+i,MemSlot_ScrollLEDOffColorRed[i]);
			editor.putInt("MemSlot_ScrollLEDOffColorGreen"+i,MemSlot_ScrollLEDOffColorGreen[i]);
			editor.putInt("MemSlot_ScrollLEDOffColorBlue"+i,MemSlot_ScrollLEDOffColorBlue[i]);		
			
			editor.putInt("MemSlot_ScrollJustification"+i,MemSlot_ScrollJustification[i]);
			editor.putInt("MemSlot_GridDelta"+i,MemSlot_GridDelta[i]);
			editor.putBoolean("MemSlot_drawGrid"+i,MemSlot_drawGrid[i]);

			for(int j=0;j<ScrollLinesMax;j++){
				// The comma keeps keys distinct: slot 3, line 2 gives "MemSlot_ScrollText3,2".
				// Without it, slot 1 item 12 and slot 11 item 2 would both end in "1112" in the
				// 24-item loop below.
				editor.putString("MemSlot_ScrollText"+i+","+j, MemSlot_ScrollText[j][i]);
			}
		    editor.putBoolean("MemSlot_MultiScreen"+i, MemSlot_MultiScreen[i]);
		    editor.putBoolean("MemSlot_MultiScreenMaster"+i, MemSlot_MultiScreenMaster[i]);
			editor.putBoolean("MemSlot_MultiScreenListenToUpdates"+i, MemSlot_MultiScreenListenToUpdates[i]);
			editor.putBoolean("MemSlot_sync"+i, MemSlot_sync[i]);
			editor.putInt("MemSlot_ScreenList_ItemCount"+i, MemSlot_ScreenList_ItemCount[i]);
			editor.putInt("MemSlot_MinionIndex"+i,MemSlot_MinionIndex[i]);
			
			editor.putLong("MemSlot_MultiScreenStartTime"+i, MemSlot_MultiScreenStartTime[i]);
			editor.putLong("MemSlot_MultiScreenSyncTime"+i, MemSlot_MultiScreenSyncTime[i]);
			editor.putFloat("MemSlot_MultiScreenSyncFract"+i,MemSlot_MultiScreenSyncFract[i]);
			
			for(int j=0;j<ScrollLinesMax;j++){
				editor.putFloat("MemSlot_ScrollPosOffset_cmReceived"+i+","+j, 
						MemSlot_ScrollPosOffset_cmReceived[j][i]);
			}

			editor.putFloat("MemSlot_ScrollSizeTotal_cmReceived"+i,
					MemSlot_ScrollSizeTotal_cmReceived[i]);
			editor.putFloat("MemSlot_ScrollMultiScreenTextSize_cmReceived"+i, 
					MemSlot_ScrollMultiScreenTextSize_cmReceived[i]);
			editor.putFloat("MemSlot_ScrollMultiScreen_voffset_cmReceived"+i,
					MemSlot_ScrollMultiScreen_voffset_cmReceived[i]);
			editor.putFloat("MemSlot_ScrollMultiScreenText100Size_cmReceived"+i,
					MemSlot_ScrollMultiScreenText100Size_cmReceived[i]);
			editor.putBoolean("MemSlot_MinionDataReceived"+i,
					MemSlot_MinionDataReceived[i]);
			
			
			for(int j=0;j<ScreenList_ItemCount_Max;j++){
				editor.putFloat("MemSlot_MultiScreen_sizeReceived"+i+","+j, 
						MemSlot_MultiScreen_sizeReceived[j][i]);
				editor.putInt("MemSlot_MultiScreen_size_ScreenNoReceived"+i+","+j,
						MemSlot_MultiScreen_size_ScreenNoReceived[j][i]);
			}		
		
			editor.putInt("MemSlot_MulitScreen_size_countReceived"+i,MemSlot_MulitScreen_size_countReceived[i]);
		}

		
		// commit writes synchronously on the calling thread and returns whether the write
		// succeeded; that result is not checked here.
		editor.commit();
	}

	/**
	 * Copies every live scroller and multi-screen setting into column MemSlot of the slot arrays;
	 * an index outside 0..19 is ignored without error. The two-dimensional arrays must already be
	 * allocated, with the item index first and the slot second.
	 */
	public void storeToMemSlot(int MemSlot) { 		
		// The range check uses the length of MemSlot_PortraitBanner, so all slot arrays are
		// assumed to be that long.
		if(MemSlot < 0 || MemSlot >= MemSlot_PortraitBanner.length ) return; 
		MemSlot_PortraitBanner[MemSlot]=PortraitBanner;
		MemSlot_ScrollDirection[MemSlot]=ScrollDirection;
		MemSlot_ScrollMirror [MemSlot]=ScrollMirror;
		MemSlot_ScrollWrap  [MemSlot]=ScrollWrap;
		MemSlot_ScrollAutoSizeText[MemSlot]=ScrollAutoSizeText;
		MemSlot_ScrollTextSize[MemSlot]=ScrollTextSize;
		MemSlot_ScrollSpeed_cm_per_sec[MemSlot]=ScrollSpeed_cm_per_sec;
		MemSlot_ScrollColorRed[MemSlot]=ScrollColorRed;
		MemSlot_ScrollColorGreen[MemSlot]=ScrollColorGreen;
		MemSlot_ScrollColorBlue [MemSlot]=ScrollColorBlue;
		MemSlot_ScrollLEDOffColorRed [MemSlot]=ScrollLEDOffColorRed;
		MemSlot_ScrollLEDOffColorGreen[MemSlot]=ScrollLEDOffColorGreen;
		MemSlot_ScrollLEDOffColorBlue [MemSlot]=ScrollLEDOffColorBlue;
		MemSlot_ScrollJustification  [MemSlot]=ScrollJustification;
		MemSlot_GridDelta[MemSlot]=GridDelta;
		MemSlot_drawGrid[MemSlot]=drawGrid;
		for (int j=0; j<ScrollLinesMax;j++){
			// Only the String references are copied, so the slot and the live array then share the
			// same immutable String objects.
			MemSlot_ScrollText[j][MemSlot]=ScrollText[j];
		}
		
		// multi-screen settings
		MemSlot_MultiScreen[MemSlot]=MultiScreen;
		MemSlot_MultiScreenMaster[MemSlot]=MultiScreenMaster;
		MemSlot_MultiScreenListenToUpdates[MemSlot]=MultiScreenListenToUpdates;
		MemSlot_sync[MemSlot]=sync;
		MemSlot_ScreenList_ItemCount[MemSlot] = ScreenList_ItemCount;

	    MemSlot_MinionIndex[MemSlot] = MinionIndex;

	    MemSlot_MultiScreenStartTime[MemSlot] = MultiScreenStartTime;
	    MemSlot_MultiScreenSyncTime[MemSlot] = MultiScreenSyncTime;
	    MemSlot_MultiScreenSyncFract[MemSlot] = MultiScreenSyncFract;
	    // The fixed bounds 6 and 24 must equal the lengths of ScrollPosOffset_cmReceived and
	    // MultiScreen_sizeReceived. A shorter live array throws ArrayIndexOutOfBoundsException
	    // here.
	    for(int i=0;i<ScrollLinesMax;i++){
	    MemSlot_ScrollPosOffset_cmReceived[i][MemSlot]=ScrollPosOffset_cmReceived[i];
	    }
	    MemSlot_ScrollSizeTotal_cmReceived[MemSlot] = ScrollSizeTotal_cmReceived ;
	    MemSlot_ScrollMultiScreenTextSize_cmReceived[MemSlot] = ScrollMultiScreenTextSize_cmReceived;
	    MemSlot_ScrollMultiScreen_voffset_cmReceived[MemSlot]=ScrollMultiScreen_voffset_cmReceived ;
	    MemSlot_ScrollMultiScreenText100Size_cmReceived[MemSlot]=ScrollMultiScreenText100Size_cmReceived ;
	    MemSlot_MinionDataReceived[MemSlot]=MinionDataReceived;
	    for(int i=0;i<ScreenList_ItemCount_Max;i++){
	    	  MemSlot_MultiScreen_sizeReceived[i][MemSlot] = MultiScreen_sizeReceived[i];
	    	  MemSlot_MultiScreen_size_ScreenNoReceived[i][MemSlot]=MultiScreen_size_ScreenNoReceived[i] ;
	    }
	    MemSlot_MulitScreen_size_countReceived[MemSlot]=MulitScreen_size_countReceived;
	}
	
	/**
	 * Restores the live settings from column MemSlot, as the exact mirror of storeToMemSlot; an
	 * out-of-range slot leaves everything unchanged. This does not persist anything; set_prefs
	 * must be called for the result to survive a restart.
	 */
	public void recallFromMemSlot(int MemSlot) { 		
	    if(MemSlot < 0 || MemSlot >= MemSlot_PortraitBanner.length) return; 
		PortraitBanner=MemSlot_PortraitBanner[MemSlot];
		ScrollDirection=MemSlot_ScrollDirection[MemSlot];
		ScrollMirror    = MemSlot_ScrollMirror [MemSlot] ;
		ScrollWrap   = MemSlot_ScrollWrap  [MemSlot];
		ScrollAutoSizeText=MemSlot_ScrollAutoSizeText[MemSlot] ;
		ScrollTextSize=MemSlot_ScrollTextSize[MemSlot];
		ScrollSpeed_cm_per_sec=MemSlot_ScrollSpeed_cm_per_sec[MemSlot];	
		ScrollColorRed=MemSlot_ScrollColorRed[MemSlot] ;
		ScrollColorGreen=MemSlot_ScrollColorGreen[MemSlot];
		ScrollColorBlue= MemSlot_ScrollColorBlue [MemSlot];		
		ScrollLEDOffColorRed = MemSlot_ScrollLEDOffColorRed [MemSlot];
		ScrollLEDOffColorGreen=MemSlot_ScrollLEDOffColorGreen[MemSlot];
		ScrollLEDOffColorBlue= MemSlot_ScrollLEDOffColorBlue [MemSlot];			
		ScrollJustification  = MemSlot_ScrollJustification  [MemSlot];	
		GridDelta= MemSlot_GridDelta[MemSlot];
		drawGrid= MemSlot_drawGrid		[MemSlot];
		for (int j=0; j<ScrollLinesMax;j++){
			ScrollText[j]=MemSlot_ScrollText[j][MemSlot];
		}
		
		MultiScreen = MemSlot_MultiScreen[MemSlot];
		MultiScreenMaster = MemSlot_MultiScreenMaster[MemSlot];
		MultiScreenListenToUpdates= MemSlot_MultiScreenListenToUpdates[MemSlot];
		sync= MemSlot_sync[MemSlot];
		ScreenList_ItemCount = MemSlot_ScreenList_ItemCount[MemSlot];

	    MinionIndex = MemSlot_MinionIndex[MemSlot];

	    MultiScreenStartTime= MemSlot_MultiScreenStartTime[MemSlot];
	    MultiScreenSyncTime= MemSlot_MultiScreenSyncTime[MemSlot];
	    MultiScreenSyncFract= MemSlot_MultiScreenSyncFract[MemSlot];
	    // The bound here is the live array length, while storeToMemSlot uses the constant 6; both
	    // assume a length of 6.
	    for(int i=0;i<ScrollPosOffset_cmReceived.length;i++){
	    ScrollPosOffset_cmReceived[i]=MemSlot_ScrollPosOffset_cmReceived[i][MemSlot];
	    }
	    ScrollSizeTotal_cmReceived = MemSlot_ScrollSizeTotal_cmReceived[MemSlot] ;
	    ScrollMultiScreenTextSize_cmReceived = MemSlot_ScrollMultiScreenTextSize_cmReceived[MemSlot];
	    ScrollMultiScreen_voffset_cmReceived=MemSlot_ScrollMultiScreen_voffset_cmReceived[MemSlot]  ;
	    ScrollMultiScreenText100Size_cmReceived=MemSlot_ScrollMultiScreenText100Size_cmReceived[MemSlot] ;
	    MinionDataReceived=MemSlot_MinionDataReceived[MemSlot];
	    for(int i=0;i<MultiScreen_sizeReceived.length;i++){
	    	  MultiScreen_sizeReceived[i]=MemSlot_MultiScreen_sizeReceived[i][MemSlot] ;
	    	  MultiScreen_size_ScreenNoReceived[i]=MemSlot_MultiScreen_size_ScreenNoReceived[i][MemSlot];
	    }
	    MulitScreen_size_countReceived= MemSlot_MulitScreen_size_countReceived[MemSlot];
		
	}
	/** deleteMemSlot - marks a memory slot empty and resets it to the default settings. */
	public void deleteMemSlot(int MemSlot) { 		
		// SlotEmpty is written before the range check, so a negative index or one of 20 or more
		// throws here instead of returning.
		SlotEmpty[MemSlot]=true;
	    if(MemSlot < 0 || MemSlot >= MemSlot_PortraitBanner.length ) return; 
		MemSlot_PortraitBanner[MemSlot]= false;
		MemSlot_ScrollDirection[MemSlot]= 1;
		MemSlot_ScrollMirror[MemSlot] = false;
		MemSlot_ScrollWrap[MemSlot] = true;
		MemSlot_ScrollAutoSizeText[MemSlot] = true;	
		MemSlot_ScrollTextSize[MemSlot] = 200;
		MemSlot_ScrollSpeed_cm_per_sec[MemSlot] = 5;
		MemSlot_ScrollColorRed[MemSlot] = 0;
		MemSlot_ScrollColorGreen[MemSlot] = 185; 
		MemSlot_ScrollColorBlue[MemSlot] = 255;
		MemSlot_ScrollLEDOffColorRed[MemSlot] = 0;	
		MemSlot_ScrollLEDOffColorGreen[MemSlot] = 20;
		MemSlot_ScrollLEDOffColorBlue[MemSlot] = 50;		
		MemSlot_ScrollJustification[MemSlot] = 1;
		MemSlot_GridDelta[MemSlot]=10;
		MemSlot_drawGrid[MemSlot]=true;
		for (int j=0; j<ScrollLinesMax;j++){
			// Every line is cleared to the empty string first, and line 0 is then set to a single
			// space.
			MemSlot_ScrollText[j][MemSlot]="";
		}
		MemSlot_ScrollText[0][MemSlot]=" ";

		MemSlot_MultiScreen[MemSlot]=false;	
		MemSlot_MultiScreenMaster[MemSlot]= true;
		MemSlot_MultiScreenListenToUpdates[MemSlot]=true; 
		MemSlot_sync[MemSlot]=false;
		MemSlot_ScreenList_ItemCount[MemSlot] = 2;

	    MemSlot_MinionIndex[MemSlot] = 1;

	    // Both times are stamped with the current wall-clock time in ms at deletion, not zero.
	    MemSlot_MultiScreenStartTime[MemSlot] = (System.currentTimeMillis());
	    MemSlot_MultiScreenSyncTime[MemSlot] = (System.currentTimeMillis());
	    MemSlot_MultiScreenSyncFract[MemSlot] = 0;
		for(int i=0;i<ScrollLinesMax;i++){
		MemSlot_ScrollPosOffset_cmReceived[i][MemSlot]= 0;
		}
		// Total size 1 and text-100 size 1 keep these values nonzero for a reset slot.
		MemSlot_ScrollSizeTotal_cmReceived[MemSlot] = 1;
		MemSlot_ScrollMultiScreenTextSize_cmReceived[MemSlot] = 3;
		MemSlot_ScrollMultiScreen_voffset_cmReceived[MemSlot]=0.5f;
		MemSlot_ScrollMultiScreenText100Size_cmReceived[MemSlot]=1;
		MemSlot_MinionDataReceived[MemSlot]=false;
		// Every one of the 24 received sizes is reset to 1 and every screen number to 0,
		// regardless of the slot's item count of 2.
		for(int i=0;i<ScreenList_ItemCount_Max;i++){
	    	  MemSlot_MultiScreen_sizeReceived[i][MemSlot]=1;
	    	  MemSlot_MultiScreen_size_ScreenNoReceived[i][MemSlot]=0;
		}
		MemSlot_MulitScreen_size_countReceived[MemSlot]=2;
		
		
	}

	public class GraphicsSurface extends SurfaceView implements Runnable {


	/**
	 * A drawing surface whose run loop executes on ourThread. isRunning is the only stop signal,
	 * so run must check it regularly for pause to return.
	 */
	
		Thread ourThread = null;
		volatile boolean isRunning = false; 
		public GraphicsSurface(Context context) {
			super(context); 
			ourHolder = getHolder();
		}
		
		/**
		 * Blocks the caller until the drawing thread finishes. resume must have been called first,
		 * because ourThread starts as null.
		 */
		public void pause() {
			isRunning = false;  
				try  {
					// join only returns after run exits; if the interrupt arrives first, the
					// thread may still be running when pause returns.
					ourThread.join();
					} catch (InterruptedException e){
						e.printStackTrace();
					}
		}

		public void resume() {
			isRunning = true;
			// A Thread cannot be started twice, so each resume creates a new one. Calling resume
			// twice without pause leaves the earlier thread running untracked.
			ourThread = new Thread(this); 
			ourThread.start();
		}

    /**
     * Render loop for the whole UI. It runs on its own thread while isRunning is set. Frames are
     * drawn only when the surface is valid, otherwise the loop spins without drawing. It shows a
     * progress ring until Graphicsloaded is set, then the main screens.
     */

        SurfaceHolder ourHolder = getHolder();

        @Override
        public void run()
        {
            // The flag is volatile, so the render thread sees another thread clear it; the loop
            // exits only after the current frame finishes.
            while (isRunning)
            {
                if (ourHolder.getSurface().isValid())
                {
                    currenttime = System.currentTimeMillis();
                    // A frame that comes less than 10 ms after the last one sleeps 10 ms first,
                    // which caps the loop at about 100 frames per second.
                    if ((currenttime - lasttime) < 10)
                    {
                        try
                        {
                            Thread.sleep(10);
                        }
                        catch (InterruptedException e)
                        {
                        }
                        // Read the clock again after sleeping so that deltatime includes the
                        // sleep. The menu animation below advances by deltatime, so leaving this
                        // out would make it run slower than intended.
                        currenttime = System.currentTimeMillis();
                    }
                    // deltatime is in milliseconds. OLoptions_PC moves by 0.2 per millisecond, so
                    // a 10 ms frame moves it by 2 percentage points.
                    deltatime = (float) (currenttime - lasttime);
                    lasttime = currenttime;

                    if (!Graphicsloaded)
                    {
                        // LOADING SCREEN
                        Paint p_Title = new Paint();
                        p_Title.setColor(Color.argb(255, 255, 255, 250));
                        p_Title.setTextSize(DISPLAY_Width * 0.11f);
                        p_Title.setStrokeWidth(1);

                        // DRAW A PROGRESS RING
                        Paint p_ProgressRing = new Paint();
                        p_ProgressRing.setColor(Color.argb(255, 220, 210, 190));
                        p_ProgressRing.setStrokeWidth(5);

                        float length = DISPLAY_Width * 0.3f;

                        canvas = ourHolder.lockCanvas();
                        canvas.drawRGB(0, 0, 0);

                        // one full ring at loadingprogress 30
                        float Phi = (loadingprogress * 360f) / maxloadingprogress;
                        if (Phi > 360) Phi = 360;
                        for (float f=0;f<Phi;f=f+1)
                        {
                            // The base alpha rises with the angle, from 50 at f=0 to about 199 at
                            // f=359, so the ring brightens as it grows.
                            int alph = (int)((255f-105f) * (f/360f))+50;
                            // Once the ring passes 120 degrees, a leading section 1.5 times
                            // (Phi-120) wide gets 54 more alpha. At Phi=360 that covers all 360
                            // degrees, giving alpha from 104 to about 253, so the maximum stays at
                            // or below 255.
                            if ((Phi > 120) && (f < ((Phi-120f)*1.5f)))
                            {
                                alph = (int)((255f-105f) * (f/360f))+104;
                            }
                            p_ProgressRing.setAlpha(alph);
                            float len=length;
                            // The 90-degree offset converts degrees to radians starting at 12
                            // o'clock, because negative screen y is up. f=0 draws straight up and
                            // f=90 points right.
                            float ang = (float)((f-90f)/180f*Math.PI);
                            float offX = (float)(len*Math.cos(ang));
                            float offY = (float)(len*Math.sin(ang));
                            // Each tick is a radial segment from the full radius (30% of the
                            // width) inward to 70% of it, so the ring has a hollow center.
                            canvas.drawLine(DISPLAY_Width*0.5f+offX, DISPLAY_Height*0.5f+offY, DISPLAY_Width*0.5f+(0.7f*offX), DISPLAY_Height*0.5f+(0.7f*offY), p_ProgressRing);
                        }

                        // The path's half-length is half the text width, so the text is centered
                        // on the screen horizontally.
                        float offD = p_Title.measureText("Loading");
                        offD = offD *0.5f;
                        // path is a shared field and is reused every frame, so it must be reset
                        // before new segments are added.
                        path.reset();


                        // Phi=90 makes the angle zero, so offY is 0 and the path is a horizontal
                        // line through the center. vOffset (4% of height) pushes the baseline
                        // below the center.
                        Phi = 90f;
                        float ang = (float)((Phi-90f)/180f*Math.PI);
                        float offX = (float)(offD*Math.cos(ang));
                        float offY = (float)(offD*Math.sin(ang));
                        path.moveTo(DISPLAY_Width * 0.5f - offX, DISPLAY_Height * 0.5f - offY);
                        path.lineTo(DISPLAY_Width * 0.5f + offX, DISPLAY_Height * 0.5f + offY);
                        canvas.drawTextOnPath("Loading", path, 0,DISPLAY_Height*0.04f, p_Title);

                        ourHolder.unlockCanvasAndPost(canvas);
                    }
                    else
                    // DRAW MAIN APP
                    {
                        // currenttime is read again here, but the animation step uses deltatime,
                        // which was already computed above.
                        currenttime = System.currentTimeMillis();

                        updateScrollPos();

                        canvas = ourHolder.lockCanvas();

                        if (Screen == 0) // DRAW LARGE DISPLAY
                        {
                            canvas.drawRGB(ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue);

                            // if mirror mode set scale to negative
                            if (ScrollMirror)
                            {
                                if (PortraitBanner)
                                {
                                    canvas.translate(0, DISPLAY_Height);
                                    canvas.scale(1, -1);
                                }
                                else
                                {
                                    canvas.translate(DISPLAY_Width, 0);
                                    canvas.scale(-1, 1);
                                }
                            }

                            drawBannerLarge();

                            // Progress overlays draw on top of the banner. A master shows it only
                            // while WaveformTriggered is set, and a non-master only while
                            // receivingData is set.
                            if (MultiScreen)
                            {
                                if (MultiScreenMaster)
                                {
                                    if (WaveformTriggered)
                                    {
                                        drawSendingProgress(Screen);
                                    }
                                }
                                else
                                {
                                    // Waiting for waveform
                                    if (receivingData)
                                    {
                                        drawReceivingProgress(Screen);
                                    }
                                }
                            }

                        }
                        else
                        {
                            // Set only when a MultiScreen progress overlay replaced the preview.
                            // It decides whether drawPreview runs or the surrounding area is
                            // painted with p_bg.
                            boolean progressdrawn = false;
                            if (MultiScreen)
                            {
                                if (MultiScreenMaster)
                                {
                                    if (WaveformTriggered)
                                    {
                                        // The preview frame is filled with p_progress_bg before
                                        // the progress is drawn, so no earlier preview content
                                        // shows behind it.
                                        canvas.drawRect(PreviewDisplayOuter_Left, PreviewDisplayOuter_Top, PreviewDisplayOuter_Left + PreviewDisplayOuter_Width, PreviewDisplayOuter_Top + PreviewDisplayOuter_Height, p_progress_bg);
                                        drawSendingProgress(Screen);
                                        progressdrawn = true;
                                    }
                                }
                                else
                                {
                                    // Waiting for waveform
                                    if (receivingData)
                                    {
                                        canvas.drawRect(PreviewDisplayOuter_Left, PreviewDisplayOuter_Top, PreviewDisplayOuter_Left + PreviewDisplayOuter_Width, PreviewDisplayOuter_Top + PreviewDisplayOuter_Height, p_progress_bg);
                                        drawReceivingProgress(Screen);
                                        progressdrawn = true;
                                    }
                                }
                            }
                            if (!progressdrawn)
                            {
                                drawPreview();
                            }
                            else
                            {
                                // Four p_bg rectangles (below, above, left and right of the
                                // preview frame) cover everything outside the frame. drawPreview
                                // was skipped in this case, so these rectangles take the place of
                                // whatever it would normally clear.
                                canvas.drawRect(PreviewDisplayOuter_Left, PreviewDisplayOuter_Top + PreviewDisplayOuter_Height, PreviewDisplayOuter_Left + PreviewDisplayOuter_Width, DISPLAY_Height, p_bg);
                                canvas.drawRect(PreviewDisplayOuter_Left, 0, PreviewDisplayOuter_Left + PreviewDisplayOuter_Width, PreviewDisplayOuter_Top, p_bg);
                                canvas.drawRect(0, 0, PreviewDisplayOuter_Left, DISPLAY_Height, p_bg);
                                canvas.drawRect(PreviewDisplayOuter_Left + PreviewDisplayOuter_Width, 0, DISPLAY_Width, DISPLAY_Height, p_bg);
                            }

                            if (Screen == 1) // DRAW TEXT EDIT
                            {
                                // The screen content is drawn first and bm_background is drawn
                                // over it at LEVEL_Left/LEVEL_Top. Swapping the order would hide
                                // the content under the background bitmap.
                                draw_TextScreen();
                                canvas.drawBitmap(bm_background, LEVEL_Left, LEVEL_Top, null);
                            }
                            else
                            if (Screen == 2) // DRAW SIZE EDIT
                            {
                                draw_SizeScreen();
                                canvas.drawBitmap(bm_background, LEVEL_Left, LEVEL_Top, null);
                            }
                            else
                            if (Screen == 3) // DRAW ANIM EDIT
                            {
                                draw_AnimScreen();
                                canvas.drawBitmap(bm_background, LEVEL_Left, LEVEL_Top, null);
                            }
                            else
                            if (Screen == 4) // DRAW GRID EDIT
                            {
                                draw_GridScreen();
                                canvas.drawBitmap(bm_background, LEVEL_Left, LEVEL_Top, null);
                            }
                            else
                            if (Screen == 5) // DRAW Multi-SCREEN EDIT
                            {
                                draw_MultiScreen();
                                canvas.drawBitmap(bm_background, LEVEL_Left, LEVEL_Top, null);
                            }
                            else
                            if (Screen == 6) // DRAW MEM EDIT
                            {
                                draw_MemScreen();
                                canvas.drawBitmap(bm_background, LEVEL_Left, LEVEL_Top, null);
                            }
                        }

                        // ************************************************************
                        // DRAW UI ELEMENTS
                        if (Screen != 0)
                        {
                            // HIGHLIGHT BACKGROUND FOR SETTINGS
                            if (OLoptions_Open)
                            {
                                canvas.drawBitmap(bm_settings_hl, Button_Settings_Left, Button_Settings_Top, null);
                            }

                            // HIGHLIGHT BACKGROUND FOR INFO
                            if (Button_Info_Pressed)
                            {
                                canvas.drawBitmap(bm_info_hl, Button_Info_Left, Button_Info_Top, null);

                                // The info highlight clears itself after 2000 ms, checked only
                                // while drawing. It stays set while Screen is 0 and clears on the
                                // first frame back on another screen.
                                long intimedif = System.currentTimeMillis() - Button_Info_Presstime;
                                if (intimedif > Button_Info_PressDuration) // Flash for 2 seconds
                                {
                                    Button_Info_Pressed = false;
                                }
                            }

                            // TEXT BUTTON - HIGHLIGHT IF SELECTED
                            if (Screen == 1)
                                canvas.drawBitmap(bm_text_hl, Button_Text_Left, Button_Text_Top, null);
                            else
                                canvas.drawBitmap(bm_text, Button_Text_Left, Button_Text_Top, null);

                            // SIZE BUTTON - HIGHLIGHT IF SELECTED
                            if (Screen == 2)
                                canvas.drawBitmap(bm_size_hl, Button_Size_Left, Button_Size_Top, null);
                            else
                                canvas.drawBitmap(bm_size, Button_Size_Left, Button_Size_Top, null);

                            // ANIM BUTTON - HIGHLIGHT IF SELECTED
                            if (Screen == 3)
                                canvas.drawBitmap(bm_anim_hl, Button_Anim_Left, Button_Anim_Top, null);
                            else
                                canvas.drawBitmap(bm_anim, Button_Anim_Left, Button_Anim_Top, null);

                            // LED BUTTON - HIGHLIGHT IF SELECTED
                            if (Screen == 4)
                                canvas.drawBitmap(bm_led_hl, Button_LED_Left, Button_LED_Top, null);
                            else
                                canvas.drawBitmap(bm_led, Button_LED_Left, Button_LED_Top, null);

                            // MULTISCREEN BUTTON - HIGHLIGHT IF SELECTED
                            if (Screen == 5)
                                canvas.drawBitmap(bm_multiscreen_hl, Button_MultiScreen_Left, Button_MultiScreen_Top, null);
                            else
                                canvas.drawBitmap(bm_multiscreen, Button_MultiScreen_Left, Button_MultiScreen_Top, null);

                            // MEM BUTTON - HIGHLIGHT IF SELECTED
                            if (Screen == 6)
                                canvas.drawBitmap(bm_mem_hl, Button_Mem_Left, Button_Mem_Top, null);
                            else
                                canvas.drawBitmap(bm_mem, Button_Mem_Left, Button_Mem_Top, null);

                            // START/STOP BUTTON - HIGHLIGHT IF SELECTED
                            if (Button_Start_Pressed)
                                canvas.drawBitmap(bm_start_hl, Button_Start_Left, Button_Start_Top, null);
                            else
                                canvas.drawBitmap(bm_start, Button_Start_Left, Button_Start_Top, null);
                        }

                        if (Screen != 0)
                        {
                            // IS OPTION LIST MENU OPEN/OPENING/CLOSING?
                            if (OLoptions_Open)
                            {
                                // OLoptions_PC goes from 0 to 100 in 500 ms at 0.2 per ms, and is
                                // clamped so a long frame cannot overshoot.
                                OLoptions_PC = OLoptions_PC + 0.2f * deltatime;
                                if (OLoptions_PC > 100) OLoptions_PC = 100;
                            }
                            else
                            {
                                if (OLoptions_PC > 0)
                                {
                                    // Closing runs the same animation in reverse. SelectedOption
                                    // is reset to -1 only when the value actually reaches 0, so a
                                    // submenu chosen before closing is not shown the next time the
                                    // list opens.
                                    OLoptions_PC = OLoptions_PC - 0.2f * deltatime;
                                    if (OLoptions_PC < 0)
                                    {
                                        OLoptions_PC = 0;
                                        SelectedOption = -1;
                                    }
                                }
                            }

                            if (OLoptions_PC > 0)
                            {
                                // The panel slide uses twice the progress, so it is fully in by
                                // OLoptions_PC 50 (250 ms). For example, OLoptions_PC 12.5 gives
                                // PC 25 and offX at 0.75 of the width, leaving the panel mostly
                                // off to the left.
                                float PC = OLoptions_PC * 2;
                                if (PC > 100) PC = 100;

                                // Five rows, one per OptionTitles entry. The panel grows upward
                                // from OL_Options_Top.
                                OLHeight = OL_Options_PixelsPerRow * OptionRootCount;
                                float offX = OL_Options_Width * (1-(PC*0.01f));
                                canvas.drawRect(OL_Options_Left-offX, OL_Options_Top-OLHeight, OL_Options_Left+OL_Options_Width-offX, OL_Options_Top, p_OL_Background);

                                // Text appears only in the second half of the animation, after the
                                // panel has fully slid in.
                                if (OLoptions_PC > 50)
                                {
                                    // DRAW LIST OF OPTIONS
                                    int Alpha = (int)(255 - ((100-OLoptions_PC)/50f*(255-5)));
                                    p_OL_Text.setAlpha(Alpha);
                                    // The text baseline sits at 70% of the row height and the
                                    // arrow at 65%, measured from each row's top line.
                                    float STO_Top = OL_Options_PixelsPerRow * 0.70f;
                                    float ATO_Top = OL_Options_PixelsPerRow * 0.65f;
                                    float TopLine = OL_Options_Top-OLHeight;
                                    // The loop count must match OptionTitles.length (5).
                                    // SelectedOption -1 highlights no row.
                                    for (int i=0;i < OptionRootCount;i++)
                                    {
                                        canvas.drawLine(OL_Options_Left, TopLine, OL_Options_Left + OL_Options_Width - offX, TopLine, p_OLLine);
                                        if (i == SelectedOption)
                                        {
                                            canvas.drawText(OptionTitles[i], OL_Options_TextStartX + OL_Options_Left - offX, TopLine + STO_Top, p_OL_Text_hl);
                                            canvas.drawText("\u25B6", OL_Options_Width + OL_Options_Left - offX - (OL_Options_TextSze*1.2f), TopLine + ATO_Top, p_OL_Text_Arrow_hl);
                                        }
                                        else
                                        {
                                            canvas.drawText(OptionTitles[i], OL_Options_TextStartX + OL_Options_Left - offX, TopLine + STO_Top, p_OL_Text);
                                            canvas.drawText("\u25B6", OL_Options_Width + OL_Options_Left - offX - (OL_Options_TextSze*1.2f), TopLine + ATO_Top, p_OL_Text_Arrow);
                                        }
                                        TopLine = TopLine + OL_Options_PixelsPerRow;
                                    }
                                }

                                // Submenus appear only while opening or open and nearly complete
                                // (at least 90), never during the close animation.
                                if ((OLoptions_Open) && (OLoptions_PC >= 90))
                                {
                                    if (SelectedOption == 0) // SOUND
                                    {
                                        canvas.drawRect(OL_Sound_Left, OL_Sound_Top, OL_Sound_Left + OL_Sound_Width, OL_Sound_Top + (OL_Sound_PixelsPerRow * OL_Sound_Options), p_OL_Background);

                                        float STO_Top = OL_Sound_PixelsPerRow * 0.70f;
                                        float TopLine = OL_Sound_Top;
                                        for (int i=0;i < OL_Sound_Options;i++)
                                        {
                                            canvas.drawLine(OL_Sound_Left, TopLine, OL_Sound_Left + OL_Sound_Width, TopLine, p_OLLine);
                                            if (i == OL_Sound_SelectedOption)
                                            {
                                                canvas.drawText(OL_Sound_Text[i], OL_Sound_TextStartX, TopLine + STO_Top, p_OL_Text_hl);
                                            }
                                            else
                                            {
                                                canvas.drawText(OL_Sound_Text[i], OL_Sound_TextStartX, TopLine + STO_Top, p_OL_Text);
                                            }
                                            TopLine = TopLine + OL_Sound_PixelsPerRow;
                                        }
                                        canvas.drawLine(OL_Sound_Left, TopLine, OL_Sound_Left + OL_Sound_Width, TopLine, p_OLLine);
                                    }
                                    if (SelectedOption == 1) // VIBRATE
                                    {
                                        canvas.drawRect(OL_Vibrate_Left, OL_Vibrate_Top, OL_Vibrate_Left + OL_Vibrate_Width, OL_Vibrate_Top + (OL_Vibrate_PixelsPerRow * OL_Vibrate_Options), p_OL_Background);

                                        float STO_Top = OL_Vibrate_PixelsPerRow * 0.70f;
                                        float TopLine = OL_Vibrate_Top;
                                        for (int i=0;i < OL_Vibrate_Options;i++)
                                        {
                                            canvas.drawLine(OL_Vibrate_Left, TopLine, OL_Vibrate_Left + OL_Vibrate_Width, TopLine, p_OLLine);
                                            // Without a vibrator, both vibrate choices are drawn
                                            // with the disabled paint and the selection is not
                                            // shown.
                                            if (!hasVibrator)
                                            {
                                                canvas.drawText(OL_Vibrate_Text[i], OL_Vibrate_TextStartX, TopLine + STO_Top, p_OL_Text_dis);
                                            }
                                            else
                                            {
                                                if (i == OL_Vibrate_SelectedOption)
                                                {
                                                    canvas.drawText(OL_Vibrate_Text[i], OL_Vibrate_TextStartX, TopLine + STO_Top, p_OL_Text_hl);
                                                }
                                                else
                                                {
                                                    canvas.drawText(OL_Vibrate_Text[i], OL_Vibrate_TextStartX, TopLine + STO_Top, p_OL_Text);
                                                }
                                            }
                                            TopLine = TopLine + OL_Vibrate_PixelsPerRow;
                                        }
                                        canvas.drawLine(OL_Vibrate_Left, TopLine, OL_Vibrate_Left + OL_Vibrate_Width, TopLine, p_OLLine);
                                    }
                                    if (SelectedOption == 2) // METRIC
                                    {
                                        canvas.drawRect(OL_Units_Left, OL_Units_Top, OL_Units_Left + OL_Units_Width, OL_Units_Top + (OL_Units_PixelsPerRow * OL_Units_Options), p_OL_Background);

                                        float STO_Top = OL_Units_PixelsPerRow * 0.70f;
                                        float TopLine = OL_Units_Top;
                                        for (int i=0;i < OL_Units_Options;i++)
                                        {
                                            canvas.drawLine(OL_Units_Left, TopLine, OL_Units_Left + OL_Units_Width, TopLine, p_OLLine);
                                            if (i == OL_Units_SelectedOption)
                                            {
                                                canvas.drawText(OL_Units_Text[i], OL_Units_TextStartX, TopLine + STO_Top, p_OL_Text_hl);
                                            }
                                            else
                                            {
                                                canvas.drawText(OL_Units_Text[i], OL_Units_TextStartX, TopLine + STO_Top, p_OL_Text);
                                            }
                                            TopLine = TopLine + OL_Units_PixelsPerRow;
                                        }
                                        canvas.drawLine(OL_Units_Left, TopLine, OL_Units_Left + OL_Units_Width, TopLine, p_OLLine);
                                    }
                                    if (SelectedOption == 3) // MULTISCREEN SYNC TIME
                                    {
                                        // This submenu has three rows. Rows 0 and 1 are fixed
                                        // information drawn with p_OL_Text_dis2 and have no
                                        // separator line above them. Only row 2 ("Edit") can be
                                        // highlighted, so OL_SyncTime_SelectedOption matters only
                                        // when it is 2.
                                        canvas.drawRect(OL_SyncTime_Left, OL_SyncTime_Top, OL_SyncTime_Left + OL_SyncTime_Width, OL_SyncTime_Top + (OL_SyncTime_PixelsPerRow * OL_SyncTime_Options), p_OL_Background);

                                        float STO_Top = OL_SyncTime_PixelsPerRow * 0.70f;
                                        float TopLine = OL_SyncTime_Top;
                                        for (int i=0;i < OL_SyncTime_Options;i++)
                                        {
                                            if (i == 0)
                                            {
                                                canvas.drawText(OL_SyncTime_Text[i], OL_SyncTime_TextStartX, TopLine + STO_Top, p_OL_Text_dis2);
                                            }
                                            else
                                            if (i == 1)
                                            {
                                                // synctime is in milliseconds. The default of 900000
                                                // shows as "15.0 minutes". Locale.US keeps the
                                                // decimal point as a dot regardless of the device
                                                // locale.
                                                String txt = String.format(Locale.US,"%.1f",(synctime / (1000f*60f)));
                                                txt = txt + " minutes";
                                                canvas.drawText(txt, OL_SyncTime_TextStartX, TopLine + STO_Top,  p_OL_Text_dis2);
                                            }
                                            else
                                            {
                                                canvas.drawLine(OL_SyncTime_Left, TopLine, OL_SyncTime_Left + OL_SyncTime_Width, TopLine, p_OLLine);
                                                if (i == OL_SyncTime_SelectedOption)
                                                {
                                                    canvas.drawText(OL_SyncTime_Text[i], OL_SyncTime_TextStartX, TopLine + STO_Top, p_OL_Text_hl);
                                                }
                                                else
                                                {
                                                    canvas.drawText(OL_SyncTime_Text[i], OL_SyncTime_TextStartX, TopLine + STO_Top, p_OL_Text);
                                                }
                                            }
                                            TopLine = TopLine + OL_SyncTime_PixelsPerRow;
                                        }
                                        canvas.drawLine(OL_SyncTime_Left, TopLine, OL_SyncTime_Left + OL_SyncTime_Width, TopLine, p_OLLine);
                                    }
                                    if (SelectedOption == 4) // SCREEN SIZE
                                    {
                                        canvas.drawRect(OL_ScreenSize_Left, OL_ScreenSize_Top, OL_ScreenSize_Left + OL_ScreenSize_Width, OL_ScreenSize_Top + (OL_ScreenSize_PixelsPerRow * OL_ScreenSize_Options), p_OL_Background);

                                        float STO_Top = OL_ScreenSize_PixelsPerRow * 0.70f;
                                        float TopLine = OL_ScreenSize_Top;
                                        for (int i=0;i < OL_ScreenSize_Options;i++)
                                        {
                                            canvas.drawLine(OL_ScreenSize_Left, TopLine, OL_ScreenSize_Left + OL_ScreenSize_Width, TopLine, p_OLLine);
                                            // Row 0 shows the current size and is not selectable.
                                            // Row 1 ("Edit") is the only entry that can be
                                            // highlighted.
                                            if (i == 0)
                                            {
                                                if (metric)
                                                {
                                                    String txt = String.format(Locale.US,"%.2f",screen_size_cm) + " cm x " + String.format(Locale.US,"%.2f",screen_size_y_cm) + " cm";
                                                    canvas.drawText(txt, OL_ScreenSize_TextStartX, TopLine + STO_Top,  p_OL_Text_dis2);
                                                }
                                                else
                                                {
                                                    // Sizes are stored in centimeters and converted for
                                                    // display only, for example 10 cm shows as "3.94
                                                    // in". The metric branch draws with p_OL_Text_dis2,
                                                    // while this branch uses p_OL_Text_dis.
                                                    String txt = String.format(Locale.US,"%.2f",(screen_size_cm/2.54f)) + " in x " + String.format(Locale.US,"%.2f",(screen_size_y_cm/2.54f)) + " in";
                                                    canvas.drawText(txt, OL_ScreenSize_TextStartX, TopLine + STO_Top,  p_OL_Text_dis);
                                                }
                                            }
                                            else
                                            {
                                                if (i == OL_ScreenSize_SelectedOption)
                                                {
                                                    canvas.drawText(OL_ScreenSize_Text[i], OL_ScreenSize_TextStartX, TopLine + STO_Top, p_OL_Text_hl);
                                                }
                                                else
                                                {
                                                    canvas.drawText(OL_ScreenSize_Text[i], OL_ScreenSize_TextStartX, TopLine + STO_Top, p_OL_Text);
                                                }
                                            }
                                            TopLine = TopLine + OL_ScreenSize_PixelsPerRow;
                                        }
                                        canvas.drawLine(OL_ScreenSize_Left, TopLine, OL_ScreenSize_Left + OL_ScreenSize_Width, TopLine, p_OLLine);
                                    }

                                } // OLoptions_Open && OLoptions_PC >= 90
                            } // OLoptions_PC > 0
                            // ************************************************************
                        } // Screen != 0
                        // *********************************************

                        ourHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }// run
		/**
		 * Draws the receive progress bar while data arrives and fades the banner area out once
		 * receivingDataEnd is set. Screen 0 draws a thin bar on the banner itself; any other value
		 * draws the progress panel with its cover bitmap and status text.
		 */
		private void drawReceivingProgress(int screenNumber) {
			float progress, progressUsed, a;
			int alpha;

			// receivingDataProgressMax must be nonzero: float division by zero gives Infinity or
			// NaN, and a NaN fraction passes the 0.04 floor unchanged.
			progressUsed=receivingDataProgressMax;
			progress=receivingDataProgress;
			if (screenNumber==0) {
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
		private void drawSendingProgress(int screenNumber) {
			float progress, progressUsed;

			progressUsed=AudioOutProgressMax;
			progress=AudioOutProgress;
			if (screenNumber==0) {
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

	     private void drawPreview()
	     {
	         if ( PortraitBanner == true )
	         {
		         // The scroll background is painted before the transform, in screen coordinates.
		         // It matches the rectangle that the masks leave uncovered.
		         canvas.drawRect(PreviewPortrait_Left,
 				     PreviewPortrait_Top,
 				     PreviewPortrait_Left + PreviewPortrait_Width,
 				     PreviewPortrait_Top + PreviewPortrait_Height,
 				     p_scroll_bg);	         
	         }
	         else
	         {
		         canvas.drawRect(PreviewLandscape_Left,
	 				     PreviewLandscape_Top,
	 				     PreviewLandscape_Left + PreviewLandscape_Width,
	 				     PreviewLandscape_Top + PreviewLandscape_Height,
	 				     p_scroll_bg);	                 
	         }
	         
	         // Save the matrix so that the flip, rotate and scale below apply only to
	         // drawBannerLarge(). Every rectangle drawn after restore() is in plain screen
	         // coordinates.
	         canvas.save();		    	
	     	
	         if ( ScrollMirror == true )
	         {
		         if ( PortraitBanner == true )
		         {
		        	 // Flip vertically, then place and scale the portrait preview.
			         canvas.translate(0,DISPLAY_Height);
			         canvas.scale(1,-1);
			         // After the flip, screen y equals DISPLAY_Height minus y, so the top offset
			         // is mirrored too. With a height of 800, a top of 100 and a preview height of
			         // 300, the offset is 400, and the preview still covers screen y from 100 to
			         // 400, upside down.
			         canvas.translate(PreviewPortrait_Left, 
			        		 		  DISPLAY_Height - PreviewPortrait_Height - PreviewPortrait_Top);	 
						    	
			         canvas.scale(PreviewPortrait_Scale, PreviewPortrait_Scale);	             
		         }
		         else
		         {
		        	 // Flip horizontally, rotate, then place and scale the landscape preview.
		        	canvas.translate(DISPLAY_Width,0);	        	 
			    	// Mirror about the screen's vertical axis before rotating, so the rotated,
			    	// scaled banner below comes out reversed left to right.
			    	canvas.scale(-1,1);				    				    	
			    	canvas.rotate(-90,0,0);	
			    	// Same placement as the unmirrored landscape case, but applied after the
			    	// horizontal flip.
			    	canvas.translate(-(DISPLAY_Width* (PreviewLandscape_Scale)) - PreviewLandscape_Top,
			    			         PreviewLandscape_Left);				    	
			        canvas.scale(PreviewLandscape_Scale, PreviewLandscape_Scale);			        
		         }
		     }
		     else
		     {		     
		         if ( PortraitBanner == true )
		         {
		        	 // Place and scale the portrait preview.
		        	 canvas.translate(PreviewPortrait_Left, 
		        	 				  PreviewPortrait_Top);	 
							    	
		        	 canvas.scale(PreviewPortrait_Scale, PreviewPortrait_Scale);	             
		         }
		         else
		         {
		        	 // Rotate, then place and scale the landscape preview.
		        	canvas.rotate(-90,0,0);	
			    	// After rotating by -90, a point (x, y) lands on screen at (y, -x). This
			    	// translate therefore puts the origin at screen (PreviewLandscape_Left,
			    	// PreviewLandscape_Top + DISPLAY_Width * PreviewLandscape_Scale). The banner's
			    	// x axis then runs upward to PreviewLandscape_Top.
			    	canvas.translate(-(DISPLAY_Width * (PreviewLandscape_Scale)) - PreviewLandscape_Top,
			    					 PreviewLandscape_Left);				    	
			        canvas.scale(PreviewLandscape_Scale, PreviewLandscape_Scale);			        
		         }
			    	
		    
		     }

		     // The banner is drawn before the covering rectangles. Any part that runs past the
		     // preview rectangle is hidden by the background paint drawn over it.
		     drawBannerLarge();
		     
	         canvas.restore();
	         
	         // Cover everything outside the preview area
	         if ( PortraitBanner == true )
	         { 
		         //Draw Left and Right
		         canvas.drawRect(0,0,PreviewPortrait_Left,DISPLAY_Height,p_bg);
		         // These four rectangles cover the whole display except the preview rectangle,
		         // masking banner overflow with p_bg.
		         canvas.drawRect(PreviewPortrait_Left + PreviewPortrait_Width,0,DISPLAY_Width,DISPLAY_Height,p_bg);
		         
		         //Draw the Top and Bottom
		         canvas.drawRect(PreviewPortrait_Left,0,PreviewPortrait_Left + PreviewPortrait_Width,PreviewPortrait_Top,p_bg);
			     canvas.drawRect(PreviewPortrait_Left,                                        
			    		 	     PreviewPortrait_Top + PreviewPortrait_Height,
			    		 	     PreviewPortrait_Left + PreviewPortrait_Width,DISPLAY_Height,p_bg);
		     }
		     else
		     {
		         //Draw Left and Right
		         canvas.drawRect(0,0,PreviewLandscape_Left,DISPLAY_Height,p_bg);
		         canvas.drawRect(PreviewLandscape_Left + PreviewLandscape_Width,0,DISPLAY_Width,DISPLAY_Height,p_bg);
		         
		         //Draw the Top and Bottom
		         canvas.drawRect(PreviewLandscape_Left,0,PreviewLandscape_Left+PreviewLandscape_Width,PreviewLandscape_Top,p_bg);
			     canvas.drawRect(PreviewLandscape_Left,                                        
			    		 	     PreviewLandscape_Top + PreviewLandscape_Height,
			    		 	     PreviewLandscape_Left + PreviewLandscape_Width,DISPLAY_Height,p_bg);		     }
		     
	         // Draw the background bars
	         if ( PortraitBanner == true )
	         {
	        	 // These bars fill the outer preview frame around the inner preview rectangle.
	        	 // They are painted after the p_bg mask, so the frame shows on top of it.
	        	 canvas.drawRect(PreviewDisplayOuter_Left,
       				     PreviewDisplayOuter_Top,
       				     PreviewPortrait_Left,
       				     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
       				     p_preview_bg);
			        
				    canvas.drawRect(PreviewPortrait_Left + PreviewPortrait_Width,
							     PreviewDisplayOuter_Top,
							     PreviewDisplayOuter_Left + PreviewDisplayOuter_Width,
							     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
							     p_preview_bg);	        	 
			        
				    canvas.drawRect(PreviewPortrait_Left,
			        	 		 PreviewDisplayOuter_Top,
			        	 		 PreviewPortrait_Left + PreviewPortrait_Width,
			        	 		 PreviewPortrait_Top,
			        	  p_preview_bg);
			        
				    canvas.drawRect(PreviewPortrait_Left,
		    		 			 PreviewPortrait_Top + PreviewPortrait_Height,
		    		 			 PreviewPortrait_Left + PreviewPortrait_Width,
		    		 			 PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
		    		 			 p_preview_bg);	 
	         }
	         else
	         {
	        	 canvas.drawRect(PreviewDisplayOuter_Left,
		 	    	     PreviewDisplayOuter_Top,
		 	    	     PreviewLandscape_Left,
		 	    	     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
		  		     p_preview_bg);
	        
	        	 canvas.drawRect(PreviewLandscape_Left + PreviewLandscape_Width,
	    	    	     PreviewDisplayOuter_Top,
	    	    	     PreviewDisplayOuter_Left + PreviewDisplayOuter_Width,
	    	    	     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
	    	    	     p_preview_bg);
	        
	        	 canvas.drawRect(PreviewLandscape_Left,
		    	    		 PreviewDisplayOuter_Top,
		    	    		 PreviewLandscape_Left + PreviewLandscape_Width,
		    	    		 PreviewLandscape_Top,
		    	     p_preview_bg);
	        
	        	 canvas.drawRect(PreviewLandscape_Left,
	    			 PreviewLandscape_Top + PreviewLandscape_Height,
	    			 PreviewLandscape_Left + PreviewLandscape_Width,
	    			 PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
	    			 p_preview_bg);	 
	         }
	        
	         // The label is drawn last so that none of the rectangles painted earlier covers it.
	         canvas.drawText("PREVIEW",PreviewText_X,PreviewText_Y,p_preview_text);      			     	 

	     }
		/**
		 * Draws every scroll line at its current position for the chosen direction, then the grid
		 * overlay, onto the shared canvas.
		 */
		private void drawBannerLarge() {
			// Set before reading any scroll state so the updater can wait while a frame reads it;
			// it is cleared only at the end, after the grid is drawn.
			drawingScroll = true;
			// Wait until the scroll state is no longer being updated, stepping aside meanwhile
			while (updatingScroll == true) {
				drawingScroll = false;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
				}
				drawingScroll = true;
			}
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
  			for (i=0; i<ScrollLinesMax; i++) {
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
			for (i=0; i<ScrollLinesMax; i++) {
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
    
    
//*******************************************************//
//** Class for drawing the screens						 **//
//*******************************************************//
//** Extends SurfaceView type to register touch events	 **//
//** Implements Runnable type to use the run method		 **//
//*******************************************************//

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
		float sizelog = (float)Math.log10(ScrollTextSize); 

		// The size bar uses a logarithmic scale, so equal steps along it mean equal ratios of text
		// size. For example, with a min of 10, a max of 1000 and a size of 200, the logs are 1, 3
		// and 2.301, so the fraction is (2.301 - 1) / 2, about 0.65.
		float fract2 = (sizelog - minlog) / (maxlog - minlog);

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


	/**
	 * As an inner class, this reads the outer activity's fields directly. Changing
	 * ScrollDirection, PortraitBanner, ScrollMirror or ScrollWrap there changes what the next draw
	 * shows.
	 */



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

		/**
		 * Draws one arrow in the chosen direction, then redraws the speed bar and its icons.
		 * canvas and the bitmaps must be set before the call. A direction outside 1 to 4 draws no
		 * arrow, but the speed bar is still drawn.
		 */
		private void drawAnimArrow(float x,float y,int nDirection,boolean bHighlight){
			float minlog, maxlog, speedlog, fract;		
			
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
			minlog = (float)Math.log10(AnimScreen_SpeedBar_MinValue);
			maxlog = (float)Math.log10(AnimScreen_SpeedBar_MaxValue);
			speedlog = (float)Math.log10(ScrollSpeed_cm_per_sec);
			// Fraction of the bar width. For example, with min 1, max 100 and speed 5: log10
			// values 0, 2 and 0.699 give (0.699 - 0) / (2 - 0) = 0.35, so XPos is Left plus 35% of
			// Width.
			fract = (speedlog-minlog) / (maxlog-minlog);
			// Speeds outside the range pin the marker to the ends. A speed of 0 gives negative
			// infinity here and lands at 0.
			if(fract < 0)fract = 0;
			if(fract > 1)fract = 1;
			AnimScreen_SpeedBar_XPos = AnimScreen_SpeedBar_Left + AnimScreen_SpeedBar_Width*fract;
			
			// Both branches draw the same two rectangles and only swap the order. They share the
			// edge at XPos, and whichever is drawn second paints over that seam.
			if(fract > 0.5f){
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
		

		/**
		 * This draws the memory-slot screen onto the shared canvas: the Store, Recall and Delete
		 * buttons, a grid of 20 slot buttons, and a preview of the selected slot's three
		 * scroll-text lines. It reads the canvas field and expects it to be non-null.
		 */
		private void draw_MemScreen() {
			canvas.drawText("Mem Slots", MemScreen_MemSlotsText_X, MemScreen_MemSlotsText_Y, p_MemScreenTextLarge);
			
			
			//Store 
			if ( Button_MemScreen_Store_Pressed ) {
				// The highlight lasts about 400 ms after the press time. The flag is cleared in
				// this same frame, so this frame still draws highlighted and the next one draws
				// normal. The press flag is only cleared while this screen is being drawn.
				if ( System.currentTimeMillis() - Button_MemScreen_Store_Presstime > Button_MemScreen_Store_PressDuration ) {
					Button_MemScreen_Store_Pressed = false;
				}
				
				// The fill goes down first, then the text, then the outline on top. That way
				// neither the text nor the border is hidden under the filled rectangle.
				canvas.drawRect(MemScreen_StoreButton_X, 
						MemScreen_StoreButton_Y,
						MemScreen_StoreButton_X + MemScreen_StoreButton_Width, 
						MemScreen_StoreButton_Y + MemScreen_StoreButton_Height, 
						p_MemScreenLine_hl_fill);
				canvas.drawText("STORE", MemScreen_StoreText_X, MemScreen_StoreText_Y, p_MemScreenText_hl);
				canvas.drawRect(MemScreen_StoreButton_X, 
					MemScreen_StoreButton_Y,
					MemScreen_StoreButton_X + MemScreen_StoreButton_Width, 
					MemScreen_StoreButton_Y + MemScreen_StoreButton_Height, 
					p_MemScreenLine_hl);
			} else { 
					canvas.drawText("STORE", MemScreen_StoreText_X, MemScreen_StoreText_Y, p_MemScreenText2);
					canvas.drawRect(MemScreen_StoreButton_X, 
						MemScreen_StoreButton_Y,
						MemScreen_StoreButton_X + MemScreen_StoreButton_Width, 
						MemScreen_StoreButton_Y + MemScreen_StoreButton_Height, 
						p_MemScreenLine2);
			}

			

			//Recall 
			if ( Button_MemScreen_Recall_Pressed ) {
				if ( System.currentTimeMillis() - Button_MemScreen_Recall_Presstime > Button_MemScreen_Recall_PressDuration ) {
					Button_MemScreen_Recall_Pressed = false;
				}
				
				canvas.drawRect(MemScreen_RecallButton_X, 
						MemScreen_RecallButton_Y,
						MemScreen_RecallButton_X + MemScreen_RecallButton_Width, 
						MemScreen_RecallButton_Y + MemScreen_RecallButton_Height, 
						p_MemScreenLine_hl_fill);
				canvas.drawText("RECALL", MemScreen_RecallText_X, MemScreen_RecallText_Y, p_MemScreenText_hl);
				canvas.drawRect(MemScreen_RecallButton_X, 
					MemScreen_RecallButton_Y,
					MemScreen_RecallButton_X + MemScreen_RecallButton_Width, 
					MemScreen_RecallButton_Y + MemScreen_RecallButton_Height, 
					p_MemScreenLine_hl);
			} else { 
					canvas.drawText("RECALL", MemScreen_RecallText_X, MemScreen_RecallText_Y, p_MemScreenText2);
					canvas.drawRect(MemScreen_RecallButton_X, 
						MemScreen_RecallButton_Y,
						MemScreen_RecallButton_X + MemScreen_RecallButton_Width, 
						MemScreen_RecallButton_Y + MemScreen_RecallButton_Height, 
						p_MemScreenLine2);
			}
			
			
			// DELETE
			
			if ( Button_MemScreen_Delete_Pressed ) {
				if ( System.currentTimeMillis() - Button_MemScreen_Delete_Presstime > Button_MemScreen_Delete_PressDuration ) {
					Button_MemScreen_Delete_Pressed = false;
				}
				
				canvas.drawRect(MemScreen_DeleteButton_X, 
						MemScreen_DeleteButton_Y,
						MemScreen_DeleteButton_X + MemScreen_DeleteButton_Width, 
						MemScreen_DeleteButton_Y + MemScreen_DeleteButton_Height, 
						p_MemScreenLine_hl_fill);
				canvas.drawText("DELETE", MemScreen_DeleteText_X, MemScreen_DeleteText_Y, p_MemScreenText_hl);
				canvas.drawRect(MemScreen_DeleteButton_X, 
					MemScreen_DeleteButton_Y,
					MemScreen_DeleteButton_X + MemScreen_DeleteButton_Width, 
					MemScreen_DeleteButton_Y + MemScreen_DeleteButton_Height, 
					p_MemScreenLine_hl);
			} else { 
					canvas.drawText("DELETE", MemScreen_DeleteText_X, MemScreen_DeleteText_Y, p_MemScreenText2);
					canvas.drawRect(MemScreen_DeleteButton_X, 
						MemScreen_DeleteButton_Y,
						MemScreen_DeleteButton_X + MemScreen_DeleteButton_Width, 
						MemScreen_DeleteButton_Y + MemScreen_DeleteButton_Height, 
						p_MemScreenLine2);
			}		


			float MemSlot_X = MemScreen_MemSlotNumberButton_X;
			float MemSlot_Y = MemScreen_MemSlotNumberButton_Y;
			// The text X is the centre of the button. Each label is then shifted left by half its
			// measured width so the number sits centred.
			float MemSlot_TextX = MemScreen_MemSlotNumberButton_X + MemScreen_MemSlotNumberButton_Width * 0.5f;
			float MemSlot_TextY = MemScreen_MemSlotNumberButton_Y + MemScreen_LineSize * 0.5f;
			
			// Slot buttons are laid out seven per row
			for ( int i = 0; i < MemSlotsMax; ++i ) {
				// Row breaks fall at i = 7 and 14, giving rows of 7, 7 and 6
				// for the 20 slots.
				if ( i != 0 && i%7 == 0 ) { 
					 MemSlot_Y = MemSlot_Y + MemScreen_MemSlotNumberButton_DeltaY;
					 MemSlot_TextY = MemSlot_TextY + MemScreen_MemSlotNumberButton_DeltaY;
					 MemSlot_X = MemScreen_MemSlotNumberButton_X;
					 MemSlot_TextX = MemScreen_MemSlotNumberButton_X + MemScreen_MemSlotNumberButton_Width * 0.5f;
					}
				
				String MemSlot_Text = String.valueOf(i+1);
				float TextWidth; 
				
				if ( i == SelectedMemSlot ) {
					canvas.drawRect(MemSlot_X, 
							   MemSlot_Y,
							   MemSlot_X + MemScreen_MemSlotNumberButton_Width, 
							   MemSlot_Y + MemScreen_MemSlotNumberButton_Height, 
							   p_MemScreenLine_hl_fill);
					canvas.drawRect(MemSlot_X, 
							   MemSlot_Y,
							   MemSlot_X + MemScreen_MemSlotNumberButton_Width, 
							   MemSlot_Y + MemScreen_MemSlotNumberButton_Height, 
							   p_MemScreenLine_hl);
					TextWidth = p_MemScreenText_hl.measureText(MemSlot_Text) * 0.5f;
					canvas.drawText(MemSlot_Text, MemSlot_TextX - TextWidth, MemSlot_TextY, p_MemScreenText_hl);
				} else {
					canvas.drawRect(MemSlot_X, 
							 MemSlot_Y,
							 MemSlot_X + MemScreen_MemSlotNumberButton_Width, 
							 MemSlot_Y + MemScreen_MemSlotNumberButton_Height, 
							 p_MemScreenLine_ok);
					// The width is measured with the highlight paint even for unselected slots.
					// Labels are only centred correctly if that paint's text size matches
					// p_MemScreenText2.
					TextWidth = p_MemScreenText_hl.measureText(MemSlot_Text) * 0.5f;
					canvas.drawText(MemSlot_Text, MemSlot_TextX - TextWidth, MemSlot_TextY, p_MemScreenText2);
				
					}
				
				// X advances after every slot, including the last one in a row. The row-break
				// branch resets it before the next row starts.
				MemSlot_X = MemSlot_X + MemScreen_MemSlotNumberButton_DeltaX;
				MemSlot_TextX = MemSlot_TextX + MemScreen_MemSlotNumberButton_DeltaX;
				}
			
			
			// Current settings for selected memory slot should be shown
			String MemSlot_DisplayText = "Slot " + String.valueOf(SelectedMemSlot+1) + ":";
			canvas.drawText(MemSlot_DisplayText, MemScreen_SlotText_X, MemScreen_SlotText_Y, p_MemScreenText);
			
			// Show the scroll line of the selected slot
			//		-	Fill the area with the slot's LED-off color
			
			p_MemScreenScroll_bg.setColor(Color.rgb(MemSlot_ScrollLEDOffColorRed[SelectedMemSlot], MemSlot_ScrollLEDOffColorGreen[SelectedMemSlot], MemSlot_ScrollLEDOffColorBlue[SelectedMemSlot] ));
			// The background spans from 1.1 line deltas above the first baseline to 2.6 deltas
			// below it. That covers all three lines, whose baselines sit at 0, 1 and 2 deltas. For
			// example, with a delta of 20 the rectangle runs from Y-22 to Y+52.
			canvas.drawRect(	MemScreen_ScrollLineText_X ,
								MemScreen_ScrollLineText_Y - ( MemScreen_ScrollLineText_Delta * 1.1f ),
								DigiDisplay_Left + ( DigiDisplay_Width * 0.975f),
								MemScreen_ScrollLineText_Y + MemScreen_ScrollLineText_Delta * 2.6f,
								p_MemScreenScroll_bg);
			
			
			//		- draw the three text lines in the slot's scroll color
			float TextY = MemScreen_ScrollLineText_Y;
			p_MemScreenScrollText.setColor(Color.rgb(MemSlot_ScrollColorRed[SelectedMemSlot], MemSlot_ScrollColorGreen[SelectedMemSlot], MemSlot_ScrollColorBlue[SelectedMemSlot] ));
			
			for ( int i = 0; i < 3; ++i ) {
				    canvas.drawText(MemSlot_ScrollText[i][SelectedMemSlot], MemScreen_ScrollLineText_X + MemScreen_ScrollLineTextSize * 0.3f, TextY, p_MemScreenScrollText);
				
					TextY = TextY + MemScreen_ScrollLineText_Delta;
				
			}
			
			// Covering right part of scroll line display, so no overflow will happen
			canvas.drawRect(	DigiDisplay_Left + ( DigiDisplay_Width * 0.975f),
								MemScreen_ScrollLineText_Y - ( MemScreen_ScrollLineText_Delta * 1.1f ),
								DISPLAY_Width,
								MemScreen_ScrollLineText_Y + MemScreen_ScrollLineText_Delta * 2.6f,
								p_bg);
			
			
			
			// These two rules sit at 1.15 and 7.15 line sizes below the display top. With a line
			// size of 30 that puts them 34.5 and 214.5 pixels down.
			canvas.drawLine(MemScreen_HorizLine_X1, (DigiDisplay_Top + MemScreen_LineSize * 1.15f), MemScreen_HorizLine_X2, (DigiDisplay_Top + MemScreen_LineSize * 1.15f), p_MemScreenHorizLine);
			canvas.drawLine(MemScreen_HorizLine_X1, (DigiDisplay_Top + MemScreen_LineSize * 7.15f), MemScreen_HorizLine_X2, (DigiDisplay_Top + MemScreen_LineSize * 7.15f), p_MemScreenHorizLine);
		}

	 	//***************** Multi Screen Buttons ************************
		

    	
    	/**
    	 * Draws the multi-screen settings panel onto the shared canvas field, so it must only run
    	 * while that canvas is valid for the current frame. It reads only layout and state fields;
    	 * the one thing it changes is clearing the Minus, Plus and Update Minions pressed flags
    	 * once their flash time has passed.
    	 */
    	private void draw_MultiScreen() {
    		
    	
    		 	canvas.drawText("Multi Screen", MultiScreen_MultiScreenText_X, MultiScreen_MultiScreenText_Y, p_MultiScreenTextLarge);
    		 	
    		 	// ON and OFF share one pair of positions. Only the paints swap, so exactly one of
    		 	// the two always looks selected.
    		 	if (MultiScreen ){
    		 		
    		 		// Each active choice is drawn as fill first, then its text, then its outline.
    		 		// This order keeps the highlighted text and outline on top of the fill.
    		 		// Drawing the fill last would cover them.
    		 		canvas.drawRect(MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_X + MultiScreen_OnButton_Width, MultiScreen_OnButton_Y + MultiScreen_OnButton_Height, p_MultiScreenLine_hl_fill  );
    		 		canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y, p_MultiScreenText_hl);    		 		
    		 		canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y, p_MultiScreenText2);
    		 		canvas.drawRect(MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_X + MultiScreen_OnButton_Width, MultiScreen_OnButton_Y + MultiScreen_OnButton_Height, p_MultiScreenLine_hl  );
    		 		canvas.drawRect(MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_X + MultiScreen_OffButton_Width, MultiScreen_OffButton_Y + MultiScreen_OffButton_Height, p_MultiScreenLine2  );
      
    		 	} else {
    		 		canvas.drawRect(MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_X + MultiScreen_OffButton_Width, MultiScreen_OffButton_Y + MultiScreen_OffButton_Height, p_MultiScreenLine_hl_fill  );    		 		
    		 		canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y, p_MultiScreenText2);
    		 		canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y, p_MultiScreenText_hl);
    		 		canvas.drawRect(MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_X + MultiScreen_OnButton_Width, MultiScreen_OnButton_Y + MultiScreen_OnButton_Height, p_MultiScreenLine2 );
    		 		canvas.drawRect(MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_X + MultiScreen_OffButton_Width, MultiScreen_OffButton_Y + MultiScreen_OffButton_Height, p_MultiScreenLine_hl  );
      
    		 	}
    		 	
    		 	canvas.drawText("Rank:", MultiScreen_RankText_X , MultiScreen_RankText_Y, p_MultiScreenText);
    		 	
    		 	// Master and Minion follow the same pattern as ON and OFF. The rank also decides
    		 	// which lower section is drawn further down.
    		 	if (MultiScreenMaster ){
    		 		canvas.drawRect(MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_X + MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Y + MultiScreen_MasterButton_Height, p_MultiScreenLine_hl_fill);    		 		
    		 		canvas.drawText("MASTER", MultiScreen_MasterText_X, MultiScreen_MasterText_Y, p_MultiScreenText_hl);
    		 		canvas.drawText("MINION", MultiScreen_MinionText_X, MultiScreen_MinionText_Y, p_MultiScreenText2);
    		 		canvas.drawRect(MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_X + MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Y + MultiScreen_MasterButton_Height, p_MultiScreenLine_hl  );
    		 		canvas.drawRect(MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_X + MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Y + MultiScreen_MinionButton_Height, p_MultiScreenLine2  );
      
    		 	} else {
    		 		canvas.drawRect(MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_X + MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Y + MultiScreen_MinionButton_Height, p_MultiScreenLine_hl_fill  );    		 		
    		 		canvas.drawText("MASTER", MultiScreen_MasterText_X, MultiScreen_MasterText_Y, p_MultiScreenText2);
    		 		canvas.drawText("MINION", MultiScreen_MinionText_X, MultiScreen_MinionText_Y, p_MultiScreenText_hl);
    		 		canvas.drawRect(MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_X + MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Y + MultiScreen_MasterButton_Height, p_MultiScreenLine2 );
    		 		canvas.drawRect(MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_X + MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Y + MultiScreen_MinionButton_Height, p_MultiScreenLine_hl  );
      
    		 	}
    		 	// Divider lines are placed as multiples of MultiScreen_LineSize below
    		 	// DigiDisplay_Top. For example, with LineSize 40 these two lines sit 46 and 86
    		 	// below the top. Changing LineSize moves every divider in proportion.
    		 	canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 1.15f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 1.15f, p_MultiScreenHorizLine);    		 	
    		 	canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 2.15f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 2.15f, p_MultiScreenHorizLine);
    		 	
    		 	if (!MultiScreenMaster){
    		 		canvas.drawText("Screen Number:", MultiScreen_MinionNumberText_X , MultiScreen_MinionNumberText_Y, p_MultiScreenText);
    		 		float x = MultiScreen_ScreenNumberButton_X, y = MultiScreen_ScreenNumberButton_Y; 
    		 		// xt is the horizontal centre of the current button. For example, with X = 100
    		 		// and Width = 60, xt = 130. A label measuring 20 wide is then drawn from 130 -
    		 		// 10 = 120. yt sits half a line below the button top.
    		 		float xt = MultiScreen_ScreenNumberButton_X + MultiScreen_ScreenNumberButton_Width * 0.5f, yt = y + MultiScreen_LineSize * 0.5f;
    		 		float tlen;
    		 		String nt;
    		 		int  i;
    		 		// Draws a fixed grid of 24 screen-number buttons, six per row, giving four
    		 		// rows. Button i is labelled i + 1, so the labels run from 1 to 24.
    		 		for (i = 0; i < ScreenList_ItemCount_Max; i++){ //**** Number of possible Screens  ***
    		 			// Starts a new row at i = 6, 12 and 18: y and yt move down by DeltaY, and
    		 			// x and xt go back to the first column. The i != 0 test stops the first
    		 			// button from being pushed down a row.
    		 			if ((i != 0) & (i % 6 == 0)) {
    		 				y += MultiScreen_ScreenNumberButton_DeltaY;
    		 				yt += MultiScreen_ScreenNumberButton_DeltaY;
    		 				x = MultiScreen_ScreenNumberButton_X;
    		 				xt = MultiScreen_ScreenNumberButton_X + MultiScreen_ScreenNumberButton_Width * 0.5f;
    		  			}
    		 			nt = String.valueOf(i + 1);
    		 			// Button 1 belongs to the master. It is always drawn with the disabled
    		 			// style and is checked before MinionIndex, so a MinionIndex of 0 never
    		 			// shows as selected.
    		 			if (i == 0){ //**** Master ******
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_dis  );	
    		 				// The label width is always measured with p_MultiScreenText_hl, even
    		 				// when the label is drawn with p_MultiScreenText2. Centring therefore
    		 				// follows that paint's text metrics in every branch.
    		 				tlen = p_MultiScreenText_hl.measureText(nt)*0.5f;		 				
    		 				canvas.drawText(nt, xt - tlen, yt, p_MultiScreenText2);
    		 			}else if (i == MinionIndex){ //***** Selected Screen  ******		
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_hl_fill  );	
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_hl  );		
    		 				tlen = p_MultiScreenText_hl.measureText(nt)*0.5f;
    		 				canvas.drawText(nt, xt - tlen, yt, p_MultiScreenText_hl);
    		 			}else{  //***** Any other Screen *******
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_ok  );	
    		 				tlen = p_MultiScreenText_hl.measureText(nt)*0.5f;
    		 				canvas.drawText(nt, xt - tlen, yt, p_MultiScreenText2);
    		 			}
    		 			// Advances the button and its label centre by the same step, so each label
    		 			// stays centred on its own button.
    		 			x += MultiScreen_ScreenNumberButton_DeltaX;
    		 			xt += MultiScreen_ScreenNumberButton_DeltaX;    		 		
    		 		}
    		 		  
    		 		// In the minion layout this divider sits at 6.95 line sizes, below the four
    		 		// rows of screen-number buttons.
    		 		canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 6.95f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 6.95f, p_MultiScreenHorizLine);    		 	

    		 		canvas.drawText("Listen for Updates", MultiScreen_ListenToUpdates_X, MultiScreen_ListenToUpdates_Y, p_MultiScreenText);
    		 		if (MultiScreenListenToUpdates){
    		 			canvas.drawRect(MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_X + MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Y + MultiScreen_OnButton_LtoU_Height, p_MultiScreenLine_hl_fill  );    		 		
    		 			// The Listen for Updates choices reuse the X positions of the main ON and
    		 			// OFF labels but use their own Y2 rows, so both pairs line up in the same
    		 			// columns.
    		 			canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y2, p_MultiScreenText_hl);    		 		
    		 			canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y2, p_MultiScreenText2);
    		 			canvas.drawRect(MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_X + MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Y + MultiScreen_OnButton_LtoU_Height, p_MultiScreenLine_hl  );
    		  			canvas.drawRect(MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_X + MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Y + MultiScreen_OffButton_LtoU_Height, p_MultiScreenLine2  );
    		 		} else {
    		 			canvas.drawRect(MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_X + MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Y + MultiScreen_OffButton_LtoU_Height, p_MultiScreenLine_hl_fill  );    		 		
        		 		canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y2, p_MultiScreenText2);
        		 		canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y2, p_MultiScreenText_hl);
        		 		canvas.drawRect(MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_X + MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Y + MultiScreen_OnButton_LtoU_Height, p_MultiScreenLine2  );
        		 		canvas.drawRect(MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_X + MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Y + MultiScreen_OffButton_LtoU_Height, p_MultiScreenLine_hl  );
    		 		}
    		 	}else {
    		 	    // Master layout: the screen list comes first, then the screen count, the plus
    		 	    // and minus buttons, Sync and Update Minions.
    		 	    draw_screen_list();
    		 	    
    		    // The count is shown as a plain decimal number and is not clamped here.
    		    canvas.drawText("Number of Screens = " + String.valueOf(ScreenList_ItemCount), ScreenList_ItemCountScreensText_X , ScreenList_ItemCountScreensText_Y, p_MultiScreenText);
   
    		    // After a press, the button stays highlighted for about 200 ms of frames. The flag
    		    // is cleared once that time has passed, but the frame that clears it still draws
    		    // the highlight. The next frame then falls back to the normal or disabled look.
    		    if (Button_MultiScreen_Minus_Pressed){
    		    	if (System.currentTimeMillis() - Button_MultiScreen_Minus_Presstime > Button_MultiScreen_Minus_PressDuration) {
    		    		Button_MultiScreen_Minus_Pressed = false; 
    		    	}
    		    	canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_hl_fill); 
    	    		canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_hl);	
    	    		canvas.drawLine(MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.3f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.7f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, p_MultiScreenLine_hl);
    		    }else{
	    		    // The minus button is drawn disabled only when the count is exactly 2, the
	    		    // smallest number of screens the panel offers. Any other value, including one
	    		    // below 2, gets the normal style.
	    		    if (ScreenList_ItemCount == 2) {
	    	    		canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_dis);	
	    	    		canvas.drawLine(MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.3f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.7f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, p_MultiScreenLine_dis);
	    	    	
	    		    }else{
	    		    	canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_ok);	
	    	    		  	canvas.drawLine(MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.3f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.7f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, p_MultiScreenLine_ok);
	    	    	    	
	    		    }
    		    }
    		      		    	
    		    if (Button_MultiScreen_Plus_Pressed){
    		    	if (System.currentTimeMillis() - Button_MultiScreen_Plus_Presstime > Button_MultiScreen_Plus_PressDuration) {
    		    		Button_MultiScreen_Plus_Pressed = false; 
    		    	}
    		    	
    		    	canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_hl_fill); 
    	    		canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_hl);	
    	    		canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.3f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.7f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, p_MultiScreenLine_hl);
    	    		canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.3f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.7f, p_MultiScreenLine_hl);
    	    		
    		    }else {
    		    // The plus button is drawn disabled only when the count is exactly 24. That
    		    // matches the 24 buttons in the minion grid.
    		    if (ScreenList_ItemCount == 24) {
    		    		canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_dis);	
    	    	    	canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.3f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.7f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, p_MultiScreenLine_dis);
    	    	    	canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.3f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.7f, p_MultiScreenLine_dis);
    	    	    
    		    }else{
    		    	canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_ok);   		    		
    	    	    canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.3f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.7f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, p_MultiScreenLine_ok);
    	    	    canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.3f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.7f, p_MultiScreenLine_ok);
    	    	    	
    		    }
    		    }
    		    
    		    
    		    // The master-layout dividers sit at 3.15 and 6.85 line sizes. The 6.85 line is
    		    // slightly above the minion layout's 6.95 line.
    		    canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 3.15f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 3.15f, p_MultiScreenHorizLine);
    		 	canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 6.85f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 6.85f, p_MultiScreenHorizLine);

    		 	canvas.drawText("Sync", MultiScreen_SyncText_X , MultiScreen_SyncText_Y, p_MultiScreenText);
    		 	// The check mark is drawn in both Sync states. Only the paint and the box fill
    		 	// change, so the mark's position never moves.
    		 	String check="\u2714";
    		 	// When sync is off, the box is outlined only and the mark uses
    		 	// p_MultiScreenTextXLarge2. When sync is on, the box is filled and outlined and
    		 	// the mark uses p_MultiScreenTextXLarge.
    		 	if (!sync) {
    		 		canvas.drawRect(MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height, p_MultiScreenLine2 );
    		 		canvas.drawText(check, MultiScreen_SyncButtonText_X, MultiScreen_SyncButtonText_Y, p_MultiScreenTextXLarge2);    		    	    		 		
    		 	}else{
    		  		canvas.drawRect(MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height, p_MultiScreenLine_hl_fill  );
    		 		canvas.drawRect(MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height, p_MultiScreenLine_hl);   		 		   		 		
    		 		canvas.drawText(check, MultiScreen_SyncButtonText_X, MultiScreen_SyncButtonText_Y, p_MultiScreenTextXLarge);    		    	    		 		
    		 	}
    		 	
    		 	
    		 	// Update Minions stays highlighted for about 400 ms after a press, twice as long
    		 	// as the plus and minus buttons. The pressed look takes priority over the dimmed
    		 	// and normal looks.
    		 	if (Button_MultiScreen_UpdateMinions_Pressed) {
    		 		if ((System.currentTimeMillis() - Button_MultiScreen_UpdateMinions_Presstime) > Button_MultiScreen_UpdateMinions_PressDuration) {
    		 			Button_MultiScreen_UpdateMinions_Pressed = false;
    		 		}
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine_hl_fill );
    		 		canvas.drawText("UPDATE MINIONS", MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y, p_MultiScreenText_hl);    		    	    		 		
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine_hl );
    		 		
    		 	} else if (!MultiScreen || WaveformTriggered){
    		 		canvas.drawText("UPDATE MINIONS", MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y, p_MultiScreenText4);    		    	    		 		
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine2 );   		
    		 	
    		 	} else {
    		 		canvas.drawText("UPDATE MINIONS", MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y, p_MultiScreenText3);    		    	    		 		
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine3 );   		 		
    		 	}
    						
    	}	
    }
        /**
         * Draws the scrollable list of screens into the list box, then masks the areas above and
         * below it. ScreenList_Offset is in pixels, 0 at the top.
         */
        private void draw_screen_list()
        {
            float left = MultiScreen_List2_Left;
            float right =  MultiScreen_List2_Right;
            float top = MultiScreen_List2_Top;
            float bottom = MultiScreen_List2_Bottom;
            float height = bottom - top;
            float width = right - left;
            float h = ScreenList_LineHeight * ScreenList_ItemCount;
            // The list may scroll until only 90% of the box height is left for the last rows.
            // Example: 24 rows of 50 = 1200 against a 600 box gives a MaxOffset of 660.
            ScreenList_MaxOffset = h - 0.9f*height;
            if (ScreenList_MaxOffset < 0) ScreenList_MaxOffset = 0;

            if (ScreenList_Offset > ScreenList_MaxOffset)
            {
                // Moves back by only one unit per frame, so an offset left past the limit after a
                // resize or row removal eases back over several redraws instead of jumping.
                ScreenList_Offset = ScreenList_Offset - 1;
            }

            int start_index = (int)Math.floor(ScreenList_Offset / ScreenList_LineHeight);
            if ( start_index < 0 ) start_index = 0;
            // Fraction of the first visible row scrolled above the box; drawing starts that far
            // above top so rows slide smoothly. Example: Offset 130 with row height 50 gives
            // start_index 2 and dy 30.
            float dy = ScreenList_Offset % ScreenList_LineHeight;
            float y = top - dy;
            int index = start_index;
            // Draws whole rows until the box bottom is passed, so the last row may hang below it;
            // the bar drawn under the list afterwards hides that overflow.
            while (y < bottom)
            {
                // Rows past the item count are skipped but y still advances, so empty space below
                // a short list is left blank.
                if (index < ScreenList_ItemCount) draw_plot_list_line(left, y, index);
                y += ScreenList_LineHeight;
                index++;
            }

            //draw a bar over the list box
            canvas.drawRect(left, top-ScreenList_LineHeight, DigiDisplay_Left+DigiDisplay_Width, top, p_bg);
            //draw the background under the list so anything visible gets obscured
            canvas.drawRect(left, bottom, DigiDisplay_Left+DigiDisplay_Width, DigiDisplay_Top+DigiDisplay_Height+2, p_bg);

            // The scroll bar shows only while the list is being touched and only when it is long
            // enough to scroll; this also keeps the divisions below clear of a zero MaxOffset.
            if (  ScreenListTouched  && (ScreenList_MaxOffset > 0))
            {
                //draw bar with current scroll progress
                canvas.drawRect(DigiDisplay_Left, MultiScreen_List2_Top, MultiScreen_List2_Left, MultiScreen_List2_Bottom, p_ListSideBar_bg);
                // Thumb start as a fraction of total content, taken as max offset plus visible
                // height. Example: MaxOffset 300 and Height 600 gives offs 0 at the top and
                // 300/900 = 0.33 at the bottom.
                float offs = ScreenList_Offset / (ScreenList_MaxOffset + MultiScreen_List2_Height);
                // Thumb length is the visible share of that total: 600/900 = 0.67 of the track, so
                // offs+len reaches exactly 1 when Offset equals MaxOffset.
                float len = MultiScreen_List2_Height / (ScreenList_MaxOffset + MultiScreen_List2_Height);
                canvas.drawRect(DigiDisplay_Left, MultiScreen_List2_Top+MultiScreen_List2_Height*offs, MultiScreen_List2_Left, MultiScreen_List2_Top+MultiScreen_List2_Height*(offs+len), p_ListSideBar);
            }
        }
        /**
         * Draws one row: tickbox, label, optional width x height, and edit icon. The index must be
         * below 24, the length of the per-screen arrays.
         */
        private void draw_plot_list_line(float left, float top, int list_index)
        {
            int index = list_index;

            float dmx = left+ScreenList_DX1+0.95f*ScreenList_LineHeight;
            float dmx2 = left+ScreenList_DX3;
            canvas.drawRect(left+ScreenList_DX1, top+ScreenList_DY1, dmx, top+ScreenList_DY2, p_ScreenList_bg2); //draw the rect behind the tickbox
            canvas.drawRect(dmx, top+ScreenList_DY1, dmx2, top+ScreenList_DY2, p_ScreenList_bg); //draw the rect behind the text
            canvas.drawLine(dmx, top+ScreenList_DY1, dmx, top+ScreenList_DY2, p_bg_line);  //draw a line to separate the tickbox

            String str2 = "Screen "+String.valueOf(index+1);

            // Label
            if (ScreenList_Visible[index])
            {
                canvas.drawText(str2, left+ScreenList_DX_Text+1.f*ScreenList_LineHeight, top+ScreenList_DY_Text, p_ScreenList_Text); //draw the normal text
            }
            else canvas.drawText(str2, left+ScreenList_DX_Text+1.f*ScreenList_LineHeight, top+ScreenList_DY_Text, p_ScreenList_Text_dis); //draw the grayed text

            // Size text is shown only once both dimensions are set, since zero means no size
            // entered yet.
            if (ScreenList_Width[index] != 0 && ScreenList_Height[index] != 0)
            {
                float x_pos;
                // Height
                String str3;
                if (metric)
                {
                    str3 = " cm";
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Height[index]);
                }
                else
                {
                    str3 = " in";
                    // Sizes are stored in centimetres and divided by 2.54 for inches, so 25.4 cm
                    // shows as 10.00 in.
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Height[index]/2.54f);
                }

                float str2_size = p_ScreenList_Text2.measureText(str2);
                float str3_size = p_ScreenList_Text2Small.measureText(str3);
                str3_size += 0.15f*ScreenList_LineHeight;
                if (ScreenList_Visible[index])
                {
                    // The height number and its unit are right-aligned against ScreenList_DX3, the
                    // unit after the number with a gap of 0.15 row heights.
                    canvas.drawText(str2, ScreenList_DX3+left-str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2);
                    canvas.drawText(str3, ScreenList_DX3+left-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small);
                }
                else
                {
                    canvas.drawText(str2, ScreenList_DX3+left-str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                    canvas.drawText(str3, ScreenList_DX3+left-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small_dis);
                }

                // x
                str3 = "x";
                float str3_size2 = p_ScreenList_Text2.measureText(str3);
                // Text is laid out right to left: the "x" goes 0.2 row heights left of the height,
                // then the width ends 0.1 row heights left of the "x".
                x_pos = ScreenList_DX3+left-str2_size-str3_size - 0.2f*ScreenList_LineHeight;
                if (ScreenList_Visible[index])
                {
                     canvas.drawText(str3, x_pos-str3_size2, top + ScreenList_DY_Text, p_ScreenList_Text2);
                }
                else canvas.drawText(str3, x_pos-str3_size2, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                x_pos -= str3_size2 + 0.1f*ScreenList_LineHeight;

                // Width
                if (metric)
                {
                    str3 = " cm";
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Width[index]);
                }
                else
                {
                    str3 = " in";
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Width[index]/2.54f);
                }
                str2_size = p_ScreenList_Text2.measureText(str2);
                str3_size = p_ScreenList_Text2Small.measureText(str3);
                str3_size += 0.15f*ScreenList_LineHeight;

                if (ScreenList_Visible[index])
                {
                    canvas.drawText(str2, x_pos - str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2);
                    canvas.drawText(str3, x_pos - str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small);
                }
                else
                {
                    canvas.drawText(str2, x_pos - str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                    canvas.drawText(str3, x_pos - str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small_dis);
                }
            }

            canvas.drawRect(dmx2, top+ScreenList_DY1, left+ScreenList_DX2, top+ScreenList_DY2, p_ScreenList_bg3);  //draw the bar behind the edit icon
            canvas.drawLine(dmx2, top+ScreenList_DY1, dmx2, top+ScreenList_DY2, p_bg_line);      //draw a line separating the edit icon

            //***** draw the checkbox to indicate if the screen is visible or not ******
            float x1, y1, x2, y2;

            if (ScreenList_Visible[index]) //draw on/off tickboxes with or without a tick (checkmark);
            {
                // draw checkbox
                x1 = left + ScreenList_DX_TickB1;
                x2 = left + ScreenList_DX_TickB2;
                y1 = top + ScreenList_DY_TickB1;
                y2 = top + ScreenList_DY_TickB2;
                canvas.drawRect(x1, y1, x2, y2, p_ScreenList_tickbox);
                // Draw a checkmark
                String ChkMark = "\u2714";
                // Half the glyph width, so the checkmark is centred on ScreenList_DX_TickB3.
                float ChkMark_size = p_ScreenList_Text_Tick.measureText(ChkMark)*0.5f;
                canvas.drawText(ChkMark, left+ScreenList_DX_TickB3-ChkMark_size, top+ScreenList_DY_Text_Tick,  p_ScreenList_Text_Tick);
            }
            else
            {
                // just draw the empty tickboxes
                x1 = left + ScreenList_DX_TickB1;
                x2 = left + ScreenList_DX_TickB2;
                y1 = top + ScreenList_DY_TickB1;
                y2 = top + ScreenList_DY_TickB2;
                canvas.drawRect(x1, y1, x2, y2, p_ScreenList_tickbox_dis);
            }

            // ****** icon to edit screen size ******
            if ( ScreenList_Edit && (ScreenList_EditLine == index))
            {
                canvas.drawBitmap(bm_editSize, ScreenList_Edit_Left, top+ScreenList_Edit_DeltaY, p_Mic_hl);
            }
            else
            {
                canvas.drawBitmap(bm_editSize, ScreenList_Edit_Left, top+ScreenList_Edit_DeltaY, null);
            }
        }
	}
}
