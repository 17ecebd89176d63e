package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

/**
 * Activity that also handles touch for its own views. It holds every piece of UI, scrolling,
 * memory-slot and audio state as plain fields, so any thread that touches these fields shares them
 * with the UI thread.
 */
public class BannerScroller extends Activity implements View.OnTouchListener{

	
//	UI variables
	SoundPool sp; 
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

	
	
	
	GraphicsSurface ourSurfaceView;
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
	
	Thread playThread,readThread,loadThread;
	
	float deltatime;
	long currenttime,lasttime;
	Handler myHandler;
    private Runnable runnable;
    Handler myHandler2;
    private Runnable runnable2;
    Toast toast; 
    Vibrator vibrator;
	
//	UI + general program flow variables
	float progressCover1_start,progressCover1_end,progressCover1_topdraw,progressCover1_bottomdraw,progressCover1_leftdraw,progressCover1_rightdraw;
	
	long receivingDataEndTime;
	long lastsynctime;

	
	int dpi; 
	
	Boolean GOOGLE = true;
	int Screen = 1;
	/**
	 * Field initializers run in textual order, so this copies the value 1 from Screen. Moving this
	 * line above Screen's declaration would not compile, because Java forbids that forward
	 * reference.
	 */
	int LastScreen = Screen;
	
	boolean metric = true;
	
	long readCount;
	short[] data;
	int buffsize;
	AudioTrack audiotrack;
	int audiotrack_buffersize;
	int minbuffsize;
 
	/**
	 * Evaluates to 900000. The multiplication is done in int and then widened to long, which is
	 * fine at this size. Larger factors could overflow int before the widening.
	 */
	long synctime = 1000*60*15;
	
	boolean soundOn = false;
	boolean vibrateOn = true;

	
	/**
	 * The 24 entries here match the 24 entries of MultiScreen_sizeReceived and
	 * MultiScreen_size_ScreenNoReceived. Changing one length without the others lets index ranges
	 * drift apart.
	 */
	float[] ScreenList_Width = new float[24];
	float[] ScreenList_Height = new float[24];
	boolean[] ScreenList_Visible = new boolean[24];
	

	int SelectedMemSlot = 0;
	
//	Scrolling variables
	boolean PortraitBanner = false;
	int ScrollDirection = 1;
	boolean ScrollMirror = false;
	boolean ScrollWrap = true;
	boolean ScrollAutoSizeText = true;
	float ScrollTextSize = 200;
	float ScrollSpeed_cm_per_sec = 5;
	int ScrollColorRed = 0;
	int ScrollColorGreen = 185;
	int ScrollColorBlue = 255;

	int ScrollLEDOffColorRed = 0;
	int ScrollLEDOffColorGreen = 20;
	int ScrollLEDOffColorBlue = 50;

	int ScrollJustification = 1;
	int GridDelta = 10;
	boolean drawGrid = true;
	/**
	 * Six lines of scroll text. Each element starts as null, not as an empty string, until
	 * something assigns it.
	 */
	String[] ScrollText = new String[6];  //Array of scroll text
	
	boolean MultiScreen = false;
	boolean MultiScreenMaster = true;
	boolean MultiScreenListenToUpdates = true;
	boolean sync = false;
	/**
	 * Starts at 2. It counts entries of the 24-slot ScreenList arrays, so it has to stay within
	 * 0..24.
	 */
	int ScreenList_ItemCount = 2;
	
	int MinionIndex = 1;
	
	
	
	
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
	
	float MultiScreen_sizeReceived[] = new float[24];
	int MultiScreen_size_ScreenNoReceived[] = new int[24];
	
	/**
	 * Starts at 2, like ScreenList_ItemCount. It has to stay within the length of the 24-entry
	 * received arrays.
	 */
	int MulitScreen_size_countReceived = 2;

	
	
	
	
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
	int MemSlot_ScrollColorRed[] = new int[20];
	int MemSlot_ScrollColorGreen[] = new int[20];
	int MemSlot_ScrollColorBlue[] = new int[20];
	
	int MemSlot_ScrollLEDOffColorRed[] = new int[20];
	int MemSlot_ScrollLEDOffColorGreen[] = new int[20];
	int MemSlot_ScrollLEDOffColorBlue[] = new int[20];

	
	int MemSlot_ScrollJustification[] = new int[20];
	int MemSlot_GridDelta[] = new int[20];
	boolean MemSlot_drawGrid[] = new boolean[20];
	/**
	 * Unlike the per-slot arrays above, this and the following MemSlot arrays have no initializer.
	 * They are null until allocated, and indexing them first throws NullPointerException.
	 */
	String MemSlot_ScrollText[][];  //Array of scroll text
	boolean MemSlot_MultiScreen[];
	boolean MemSlot_MultiScreenMaster[];
	boolean MemSlot_MultiScreenListenToUpdates[];
	boolean MemSlot_sync[];
	int MemSlot_ScreenList_ItemCount[];
	int MemSlot_MinionIndex[];
	long MemSlot_MultiScreenStartTime[];
	long MemSlot_MultiScreenSyncTime[];
	float MemSlot_MultiScreenSyncFract[];
	
	
	/**
	 * Two-dimensional: slot first, then the six text-line offsets, matching
	 * ScrollPosOffset_cmReceived.
	 */
	float MemSlot_ScrollPosOffset_cmReceived[][];  //Array
	float MemSlot_ScrollSizeTotal_cmReceived[];  //Array
	float MemSlot_ScrollMultiScreenTextSize_cmReceived[];  //Array
	float MemSlot_ScrollMultiScreen_voffset_cmReceived[];  //Array
	float MemSlot_ScrollMultiScreenText100Size_cmReceived[];  //Array
	boolean MemSlot_MinionDataReceived[];  //Array
	
	/**
	 * Slot first, then the screen entries, matching the 24-entry received arrays.
	 */
	float MemSlot_MultiScreen_sizeReceived[][];
	int MemSlot_MultiScreen_size_ScreenNoReceived[][];
	
	int MemSlot_MulitScreen_size_countReceived[];

	
	
	
	int GridOffsetX,GridOffsetY;
	
	float ScrollSizeTotal_cm,ScrollMultiScreen_voffset_cm,ScrollMultiScreenTextSize_cm,ScrollMultiScreenText100Size_cm;
	
	float MultiScreenFract;
	
	/**
	 * No initializer, so this stays null until assigned. It pairs index for index with
	 * MultiScreen_size_ScreenNo.
	 */
	float MultiScreen_size[];
	int MultiScreen_size_ScreenNo[];
	
	/**
	 * Counts the valid leading entries of MultiScreen_size and MultiScreen_size_ScreenNo.
	 */
	int MulitScreen_size_count;

		

	
	
	
//	Input variables
	boolean waveform4opt;
	
	boolean skip1;
	boolean skipping;
	
	boolean AudioSyncing;
	boolean AudioInSyncing;
	
	boolean ScrollingStarted;
	long ScrollStartTime;
	
	
	/**
	 * ScrollPosOffset_cm, ScrollPosY and ScrollPosOffset are per-line arrays with no initializer.
	 * They stay null until allocated.
	 */
	float[] ScrollPosOffset_cm;
	float ScrollSizeTotal;
	float ScrollPosition;
	int ScrollLines;
	float[] ScrollPosY;
	float[] ScrollPosOffset;
	
	float ScrollTextLineGapmf;

	float deviceRotation;
	
	int RunCount;
	float AnimScreen_SpeedBar_XPos;
	float AnimScreen_SpeedBar_MinValue;
	float AnimScreen_SpeedBar_MaxValue;
	boolean AnimScreen_SpeedBarPress;
	
	float SizeScreen_SizeBar_XPos;
	float SizeScreen_SizeBar_MinValue;
	float SizeScreen_SizeBar_MaxValue;
	boolean SizeScreen_SizeBarPress;

	boolean SizeScreenEditTextColor;
	
	float SizeScreen_RedBar_XPos;
	float SizeScreen_GreenBar_XPos;
	float SizeScreen_BlueBar_XPos;
	boolean SizeScreen_RedBarPress;
	boolean SizeScreen_GreenBarPress;
	boolean SizeScreen_BlueBarPress;

	boolean TextScreen_Edit;
	int TextScreen_EditLine;

	float GridScreen_SizeBar_XPos;
	float GridScreen_SizeBar_MinValue;
	float GridScreen_SizeBar_MaxValue;
	boolean GridScreen_SizeBarPress;
	
	
	
	AudioRecord ar;


	boolean recording_started;
	int audioInPhase;
	int audioInLastwavelength;
	int AudioPhase1count;
	float aValue;
	
	boolean AudioStarting;
	boolean ACcoupling;
	float averageValue;
	float PulseTrigValue;
	boolean Triggered,Triggered2;
	
	long EventCount;
	long PulseIndex;
	
	boolean AudioReadingData;
	

	long AudioinitCount;
	

	float [] SoundOutF;
	boolean playingstarted;
	
	int AudioOutProgress;
	int AudioOutProgressMax;
	
	String EncodedString;
	String EncodedHeader4;
	String EncodedHeader2;
	String EncodedFooter4;
	String EncodedFooter2;
	int EncodedStringPosition;
	int EncodedStringLength;
	int EncodedCurrentElement;
	
	int waveformPulseLength,waveformhalfPulseLength,waveformquarterPulseLength;
	float PulseTime_ms;
	int waveformlengthInit,waveformlength00,waveformlength01,waveformlength10,waveformlength11;
	int waveformlengthSkip;
	float waveformAmplitudeInit,waveformAmplitude00,waveformAmplitude01,waveformAmplitude10,waveformAmplitude11;
	float waveformAmplitudeSkip;
	
	float waveformInit[];
	
	float waveform00[];
    float waveform01[];	
   	float waveform10[];
    float waveform11[];	
   	
   	float waveformSkip[];
	
	
	int Waveform_ptr; 
	

	boolean WaveformTriggered;

	
	int audio_in_sum;

	float[] audio_in_data;
	float[] audio_in_data_sum;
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
	boolean receivingData;
	boolean receivingDataEnd;
	String receivingDataMessage;
	
	int receivingDataState;
	int receivingDataEndDuration;
	
	int receivingDataProgress;
	int receivingDataProgressMax;
	
	int audio_in_ptr; 
	
	float soundVolume;

	boolean hasVibrator;
	int  vibrateDuration;
	

	String SpeechRecString;
	boolean SpeechRecInProgress;
	
	int SpeechLineNumber;
	float ScreenList_MaxOffset;
	
	boolean ScreenListTouched;
	boolean ScreenList_Edit;
	int ScreenList_EditLine;
	
	boolean ResumeDone;

	boolean Graphicsloaded;
	int loadingprogress;
	boolean updatingScroll;
	boolean drawingScroll;
	
	boolean OLoptions_Open;
	float OLoptions_PC;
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
	float TextScreen_TextText_Y,TextScreen_TextText_X;
	
	

	float TextScreen_Edit_Left;
	float TextScreen_Edit_Top;
	float TextScreen_Edit_Width;
	
	float TextScreen_JustificationLeft_X,TextScreen_JustificationLeft_Y,TextScreen_JustificationLeft_Width,TextScreen_JustificationLeft_Height;
	float TextScreen_JustificationCenter_X,TextScreen_JustificationCenter_Y,TextScreen_JustificationCenter_Width,TextScreen_JustificationCenter_Height;
	float TextScreen_JustificationRight_X,TextScreen_JustificationRight_Y,TextScreen_JustificationRight_Width,TextScreen_JustificationRight_Height;
	
	float TextScreen_JustificationBox_Y1,TextScreen_JustificationBox_DX,TextScreen_JustificationText_X,TextScreen_JustificationText_Y,TextScreen_JustificationBox_Y2,TextScreen_JustificationBox_Y3;
	
	float TextScreen_TextSizeXLarge;
	float TextScreen_TextSizeLarge;
	
	float TextScreen_HorizLine_X1,TextScreen_HorizLine_X2;
	
	float TextScreen_LineData_X,TextScreen_LineData_Y;
	
    /**
     * These are ints, while the neighbouring fade top and bottom are floats.
     */
    int TextScreen_LineData_FadeStart,TextScreen_LineData_FadeEnd;
	float TextScreen_LineData_FadeTop;
	float TextScreen_LineData_FadeBottom;
	
	int arraysize;
	
	
	
	
}
