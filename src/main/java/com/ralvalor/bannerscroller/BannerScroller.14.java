package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener{

	boolean metric = true;			// metric units vs. inches
	/**
	 * 1000*60*15 = 900000 ms; the product fits in int before it is widened to long.
	 */
	long  synctime = 1000*60*15;	// 15 minutes, in ms
	boolean soundOn=false;			// key click sound
	boolean vibrateOn=true;			// vibrate on keypress
	/**
	 * The three ScreenList arrays share one length of 24, and set_prefs writes all three with the
	 * loop bound of ScreenList_Width.
	 */
	float[] ScreenList_Width  = new float[24];	 	// display widths
	float[] ScreenList_Height = new float[24];		// display heights
	boolean[] ScreenList_Visible = new boolean[24];		// display visible
	
	int SelectedMemSlot=0;

	// ------------ Scroller parameters ------------------------
	boolean PortraitBanner =false;
	int 	ScrollDirection        = 1;
	boolean ScrollMirror   		= false;
	boolean ScrollWrap     		= true;
	boolean ScrollAutoSizeText  = true;
	float   ScrollTextSize		= 200;
	float   ScrollSpeed_cm_per_sec		= 5;	// cm per second
	int 	ScrollColorRed      = 0;
	int 	ScrollColorGreen    = 185;
	int 	ScrollColorBlue     = 255;

	int 	ScrollLEDOffColorRed	= 0;
	int 	ScrollLEDOffColorGreen  = 20;
	int 	ScrollLEDOffColorBlue   = 50;
	int 	ScrollJustification  	= 1;
	int 	GridDelta				= 10;
	boolean drawGrid				= true;
	String[]ScrollText           	= new String[6];
    boolean MultiScreen 			= false;		// multi-screen mode enabled / disabled
    boolean MultiScreenMaster		= true;			// this is the master screen
    boolean MultiScreenListenToUpdates=true;
    boolean sync					= false;
    int		ScreenList_ItemCount 	= 2;  // number of screens in the banner group

    long 	MultiScreenStartTime;
    long 	MultiScreenSyncTime;
	float   MultiScreenSyncFract;
	
	// received minion data
	float[] ScrollPosOffset_cmReceived = new float[6];
	float   ScrollSizeTotal_cmReceived = 0;
	float   ScrollMultiScreenTextSize_cmReceived = 0;
	float   ScrollMultiScreen_voffset_cmReceived = 0 ;		// in cm
	float   ScrollMultiScreenText100Size_cmReceived = 1 ;
	boolean MinionDataReceived=false;
	
	float[] MultiScreen_sizeReceived=new float[24];
	int[]   MultiScreen_size_ScreenNoReceived=new int[24];
	int		MulitScreen_size_countReceived = 2;
	
	
	int MinionIndex = 1; // index of this minion
	
	// ------------ End Scroller parameters ------------------------
	
    int RunCount = 0; //number of times this app has run

	SharedPreferences prefs ;
	
	float screen_size_cm;
	float screen_size_y_cm;
	
	// Store IO
		boolean[] SlotEmpty	= new boolean[20];
		boolean[] MemSlot_PortraitBanner = new boolean[20];

		int[]     MemSlot_ScrollDirection     = new int[20];
		boolean[] MemSlot_ScrollMirror     	= new boolean[20];
		boolean[] MemSlot_ScrollWrap  		= new boolean[20];
		boolean[] MemSlot_ScrollAutoSizeText= new boolean[20];
		float[]   MemSlot_ScrollTextSize	= new float[20];
		float[]   MemSlot_ScrollSpeed_cm_per_sec= new float[20];	// cm per second
		int[]   MemSlot_ScrollColorRed    	= new int[20];
		int[]   MemSlot_ScrollColorGreen  	= new int[20];
		int[]   MemSlot_ScrollColorBlue   	= new int[20];
			
		int[]   MemSlot_ScrollLEDOffColorRed	= new int[20];
		int[]   MemSlot_ScrollLEDOffColorGreen	= new int[20];
		int[]   MemSlot_ScrollLEDOffColorBlue	= new int[20];		
		
		int[]   MemSlot_ScrollJustification  	= new int[20];
		int[]   MemSlot_GridDelta				= new int[20];
		boolean[]MemSlot_drawGrid				= new boolean[20];
		/**
		 * Each of the two-dimensional MemSlot arrays is indexed [item][slot], the reverse of the
		 * preference keys, which put the slot first. ScrollText uses items 0..5, and the size
		 * arrays use items 0..23.
		 */
		String[][] MemSlot_ScrollText;
	    boolean[] MemSlot_MultiScreen;
	    boolean[] MemSlot_MultiScreenMaster;
	    boolean[] MemSlot_MultiScreenListenToUpdates;
	    boolean[] MemSlot_sync;
	    int[]	  MemSlot_ScreenList_ItemCount;
	    int[]     MemSlot_MinionIndex;
	    long[]	  MemSlot_MultiScreenStartTime;
	    long[]	  MemSlot_MultiScreenSyncTime;
	    float[]	  MemSlot_MultiScreenSyncFract;
	    float[][] MemSlot_ScrollPosOffset_cmReceived;
	    float[]   MemSlot_ScrollSizeTotal_cmReceived;
	    float[]   MemSlot_ScrollMultiScreenTextSize_cmReceived;
	    float[]   MemSlot_ScrollMultiScreen_voffset_cmReceived;
	    float[]   MemSlot_ScrollMultiScreenText100Size_cmReceived;
	    boolean[] MemSlot_MinionDataReceived;
	    float[][] MemSlot_MultiScreen_sizeReceived;
	    int[][]	  MemSlot_MultiScreen_size_ScreenNoReceived;
	    int[]	  MemSlot_MulitScreen_size_countReceived;
		
		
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

			for(int j=0;j<6;j++){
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
			
			for(int j=0;j<6;j++){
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
			
			
			for(int j=0;j<24;j++){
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
		for (int j=0; j<6;j++){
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
	    for(int i=0;i<6;i++){
	    MemSlot_ScrollPosOffset_cmReceived[i][MemSlot]=ScrollPosOffset_cmReceived[i];
	    }
	    MemSlot_ScrollSizeTotal_cmReceived[MemSlot] = ScrollSizeTotal_cmReceived ;
	    MemSlot_ScrollMultiScreenTextSize_cmReceived[MemSlot] = ScrollMultiScreenTextSize_cmReceived;
	    MemSlot_ScrollMultiScreen_voffset_cmReceived[MemSlot]=ScrollMultiScreen_voffset_cmReceived ;
	    MemSlot_ScrollMultiScreenText100Size_cmReceived[MemSlot]=ScrollMultiScreenText100Size_cmReceived ;
	    MemSlot_MinionDataReceived[MemSlot]=MinionDataReceived;
	    for(int i=0;i<24;i++){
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
		for (int j=0; j<6;j++){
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
		MemSlot_ScrollColorGreen[MemSlot] = 235; 
		MemSlot_ScrollColorBlue[MemSlot] = 255;
		MemSlot_ScrollLEDOffColorRed[MemSlot] = 0;	
		MemSlot_ScrollLEDOffColorGreen[MemSlot] = 50;
		MemSlot_ScrollLEDOffColorBlue[MemSlot] = 75;		
		MemSlot_ScrollJustification[MemSlot] = 1;
		MemSlot_GridDelta[MemSlot]=10;
		MemSlot_drawGrid[MemSlot]=true;
		for (int j=0; j<6;j++){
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
		for(int i=0;i<6;i++){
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
		for(int i=0;i<24;i++){
	    	  MemSlot_MultiScreen_sizeReceived[i][MemSlot]=1;
	    	  MemSlot_MultiScreen_size_ScreenNoReceived[i][MemSlot]=0;
		}
		MemSlot_MulitScreen_size_countReceived[MemSlot]=2;
		
		
	}

	/**
	 * A drawing surface whose run loop executes on ourThread. isRunning is the only stop signal,
	 * so run must check it regularly for pause to return.
	 */
	public class GraphicsSurface extends SurfaceView implements Runnable {	
		Thread ourThread = null;
		boolean isRunning = false;
		SurfaceHolder ourHolder; 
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
	}
	
}
