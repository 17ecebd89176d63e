package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Path;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BannerScroller extends Activity implements View.OnTouchListener {

	float deviceRotation=0;
	int RunCount=0;

	Handler myHandler;
	Handler myHandler2;

	boolean MultiScreen=false, MultiScreenMaster=true, sync=false;
	/**
	 * This is 15 minutes, which is 900000 ms.
	 */
	long synctime = 15*60*1000;	//synchronisation interval in milliseconds
	long lastsynctime;

	//Memoryslot data
	String[][]MemSlot_ScrollText = new String[6][20];
	boolean[]MemSlot_MultiScreen = new boolean[20];
	boolean[]MemSlot_MultiScreenMaster = new boolean[20];
	boolean[]MemSlot_MultiScreenListenToUpdates = new boolean[20];
	boolean[]MemSlot_sync = new boolean[20];
	int[]MemSlot_ScreenList_ItemCount = new int[20];
	int[]MemSlot_MinionIndex = new int[20];
	long[]MemSlot_MultiScreenStartTime = new long[20];
	long[]MemSlot_MultiScreenSyncTime = new long[20];
	float[]MemSlot_MultiScreenSyncFract = new float[20];
	float[][]MemSlot_ScrollPosOffset_cmReceived = new float[6][20];
	float[]MemSlot_ScrollSizeTotal_cmReceived = new float[20];
	float[]MemSlot_ScrollMultiScreenTextSize_cmReceived = new float[20];
	float[]MemSlot_ScrollMultiScreen_voffset_cmReceived = new float[20];
	float[]MemSlot_ScrollMultiScreenText100Size_cmReceived = new float[20];
	boolean[]MemSlot_MinionDataReceived = new boolean[20];
	float[][]MemSlot_MultiScreen_sizeReceived = new float[24][24];
	int[][]MemSlot_MultiScreen_size_ScreenNoReceived = new int[24][20];
	int[]MemSlot_MulitScreen_size_countReceived = new int[20];

	int GridOffsetX=0;
	int GridOffsetY=0;

	float ScrollSizeTotal_cm=0;
	float ScrollMultiScreen_voffset_cm=0;
	float ScrollMultiScreenTextSize_cm=0;
	float ScrollMultiScreenText100Size_cm=1;
	float MultiScreenFract=0;
	float[]MultiScreen_size=new float[24];  //size of each screen in replicated set
	int[]MultiScreen_size_ScreenNo=new int[24];  //screen ID number for each screen
	int MulitScreen_size_count=2;  //default to 2 screen MultiScreen

	boolean waveform4opt=true;
	boolean skip1=true;
	boolean skipping=false;
	boolean AudioSyncing=false;
	boolean AudioInSyncing=false;

	boolean ScrollingStarted=true;
	long ScrollStartTime=0;

	float[]ScrollPosOffset_cm = new float[6];
	float ScrollSizeTotal=1000;
	float ScrollPosition=0;
	int ScrollLines=6;
	float[]ScrollPosY = new float[6];
	float[]ScrollPosOffset = new float[6];
	float ScrollTextLineGapmf=1.1f;
	float AnimScreen_SpeedBar_MinValue=0.1f,AnimScreen_SpeedBar_MaxValue=20;
	float AnimScreen_SpeedBar_XPos=0;
	boolean AnimScreen_SpeedBarPress=false;
	float SizeScreen_SizeBar_MinValue=10,SizeScreen_SizeBar_MaxValue=100;
	float SizeScreen_SizeBar_XPos=0;
	boolean SizeScreen_SizeBarPress=false;
	boolean SizeScreenEditTextColor=true;
	float SizeScreen_RedBar_XPos=0;
	float SizeScreen_GreenBar_XPos=0;
	float SizeScreen_BlueBar_XPos=0;
	boolean SizeScreen_RedBarPress=false;
	boolean SizeScreen_GreenBarPress=false;
	boolean SizeScreen_BlueBarPress=false;
	boolean TextScreen_Edit=false;
	int TextScreen_EditLine=0;
	float GridScreen_SizeBar_MinValue=8,GridScreen_SizeBar_MaxValue=32;
	float GridScreen_SizeBar_XPos=0;
	boolean GridScreen_SizeBarPress=false;
	boolean recording_started = false;
	AudioRecord ar = null;
	long readCount=0;
	int audioInPhase=1;
	int audioInLastwavelength=0;
	int AudioPhase1count=0;

	float aValue=0;
	boolean AudioStarting=false;
	boolean ACcoupling=true;
	float averageValue=0;
	float PulseTrigValue=0;
	boolean Triggered=false,Triggered2=false;
	long EventCount=0;
	long PulseIndex=0;
	boolean AudioReadingData=false;
	long AudioinitCount=0;
	float[] SoundOutF = new float[1024];

	boolean playingstarted=false;
	int AudioOutProgress=0;
	int AudioOutProgressMax=0;

	String EncodedString="I01F";
	String EncodedHeader2="IIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII0001110110";
	String EncodedHeader4="IIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII0001112223330312";
	String EncodedFooter2="IIIIIII";
	String EncodedFooter4="IIIIIII";
	int EncodedStringPosition=0;
	int EncodedStringLength=EncodedString.length();
	int EncodedCurrentElement=2;

	int waveformPulseLength = 240;
	int waveformhalfPulseLength = 120;
	int waveformquarterPulseLength = 60;
	/**
	 * At 44.1 kHz, 240 samples last about 5.44 ms.
	 */
	float PulseTime_ms = waveformPulseLength/44.1f;
	int waveformlengthInit=40;
	int waveformlength00=30;
	int waveformlength01=30;
	int waveformlength10=24;
	int waveformlength11=24;
	int waveformlengthSkip=30;

	float waveformAmplitudeInit=32000;
	float waveformAmplitude00=32000;
	float waveformAmplitude01=11000;
	float waveformAmplitude10=32000;
	float waveformAmplitude11=11000;
	float waveformAmplitudeSkip=11000;

	float[] waveformInit = new float[waveformPulseLength];
	float[] waveform00 = new float[waveformPulseLength];
	float[] waveform01 = new float[waveformPulseLength];
	float[] waveform10 = new float[waveformPulseLength];
	float[] waveform11 = new float[waveformPulseLength];
	float[] waveformSkip = new float[waveformPulseLength];
	int Waveform_ptr=0;
	boolean WaveformTriggered=false;
	int audio_in_sum=0;
	float audio_in_data[]=new float[waveformPulseLength];
	float audio_in_data_sum[]=new float[waveformPulseLength];
	int AudioPhase3count=0;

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
		for (int m=0; m<24; m++) {
			ScreenList_Width[m]=screen_size_cm;
			ScreenList_Height[m]=screen_size_y_cm;
			ScreenList_Visible[m]=true;
			MultiScreen_size[m]=screen_size_y_cm;
			MultiScreen_sizeReceived[m]=screen_size_y_cm;
		}

		//now initialise some items that follow text dimensions 6 possible maximum 		
		for (int m=0; m<6; m++) {
			ScrollText[m]="";
			ScrollPosY[m]=0.0f;
			ScrollPosOffset[m]=0.0f;
			ScrollPosOffset_cm[m]=0.0f;
			ScrollPosOffset_cmReceived[m]=0.0f;
		}

		// Each of the 20 slots is marked empty and filled with the current defaults, so no slot
		// holds unset data.
		for (int m=0; m<20; m++) {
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
}
