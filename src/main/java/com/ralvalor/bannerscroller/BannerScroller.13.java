package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Activity that holds the live banner settings, 20 memory slots of saved settings and the
 * multi-screen state, all of them persisted as flat SharedPreferences keys.
 */
public class BannerScroller extends Activity implements View.OnTouchListener {
	SharedPreferences prefs;
	int RunCount;
	boolean metric = true;
	/**
	 * Sync interval in milliseconds: 15*60*1000 = 900000 ms, which is 15 minutes.
	 */
	long synctime = 15*60*1000;
	boolean soundOn = false;
	boolean vibrateOn = true;
	
	/**
	 * The ScreenList arrays are read and written for indices 0..23 in init_prefs, so a smaller
	 * array would overflow there.
	 */
	float ScreenList_Width[] = new float[24];	
	float ScreenList_Height[] = new float[24];
	boolean ScreenList_Visible[] = new boolean[24];
	int SelectedMemSlot = 0;
	boolean PortraitBanner = false;
	int ScrollDirection =  1;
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
	 * Six text lines. The entries start as null and are stored under the keys "ScrollText0" to
	 * "ScrollText5".
	 */
	String ScrollText[] = new String[6];
	float screen_size_cm;
	float screen_size_y_cm;
	boolean MultiScreen = false;
	boolean MultiScreenMaster = true;
	boolean MultiScreenListenToUpdates = true;
	boolean sync = false;
	int ScreenList_ItemCount = 2;
	int MinionIndex = 1;
	long MultiScreenStartTime;
	long MultiScreenSyncTime;
	float MultiScreenSyncFract;
	/**
	 * Sized 6 to match the six text lines. init_prefs walks indices 0..5.
	 */
	float ScrollPosOffset_cmReceived[] = new float[6];
	float ScrollSizeTotal_cmReceived = 0;
	float ScrollMultiScreenTextSize_cmReceived = 0;
	float ScrollMultiScreen_voffset_cmReceived = 0;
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
	int MulitScreen_size_countReceived = 2;


	/**
	 * Slot arrays are indexed 0..19, one entry per memory slot. init_prefs assumes every MemSlot
	 * array has at least 20 entries.
	 */
	boolean SlotEmpty[] = new boolean[20];
	boolean MemSlot_PortraitBanner[] = new boolean[20];
	int MemSlot_ScrollDirection[] =  new int[20];
	boolean MemSlot_ScrollMirror[] = new boolean[20];
	boolean MemSlot_ScrollWrap[] = new boolean[20];
	boolean MemSlot_ScrollAutoSizeText[] = new boolean[20];
	float MemSlot_ScrollTextSize[] = new float[20];
	float MemSlot_ScrollSpeed_cm_per_sec[] = new float[20];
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
	 * Indexed [line][slot], so it must be allocated as at least [6][20] before init_prefs runs.
	 * The stored key puts the slot first, as "MemSlot_ScrollText<slot>,<line>".
	 */
	String MemSlot_ScrollText[][];
	/**
	 * init_prefs reads and writes this field and the unsized MemSlot arrays below it at indices
	 * 0..19, so they must be allocated before init_prefs is called.
	 */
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
	 * Indexed [entry][slot], so it needs at least [6][20].
	 */
	float MemSlot_ScrollPosOffset_cmReceived[][];
	float MemSlot_ScrollSizeTotal_cmReceived[];
	float MemSlot_ScrollMultiScreenTextSize_cmReceived[];
	float MemSlot_ScrollMultiScreen_voffset_cmReceived[];
	float MemSlot_ScrollMultiScreenText100Size_cmReceived[];
	boolean MemSlot_MinionDataReceived[];
	/**
	 * Both two-dimensional received arrays are indexed [entry][slot], so they need at least
	 * [24][20] each.
	 */
	float MemSlot_MultiScreen_sizeReceived[][]; 
	int MemSlot_MultiScreen_size_ScreenNoReceived[][];
	int MemSlot_MulitScreen_size_countReceived[];

	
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
        for (int i=0; i < 24;i++) {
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
        for (int i=0; i < 6; i++) {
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
        for (int i=0; i < 6; i++) {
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
        for (int i=0; i < 24;i++) {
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
        for (int i=0; i < 20; i++) {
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
	        for (int j=0; j < 6; j++) {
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
	        for (int j=0; j < 6; j++) {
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
	        for (int j=0; j < 24;j++) {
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
		for(int i = 0; i < 24; i++) {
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
		for(int i = 0; i < 6; i++) {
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
		for(int i = 0; i < 6; i++) {
			ScrollPosOffset_cmReceived[i]  = prefs.getFloat("ScrollPosOffset_cmReceived"+i, ScrollPosOffset_cmReceived[i]);
		}
		ScrollSizeTotal_cmReceived = prefs.getFloat("ScrollSizeTotal_cmReceived", ScrollSizeTotal_cmReceived);
		ScrollMultiScreenTextSize_cmReceived = prefs.getFloat("ScrollMultiScreenTextSize_cmReceived", ScrollMultiScreenTextSize_cmReceived);
		ScrollMultiScreen_voffset_cmReceived = prefs.getFloat("ScrollMultiScreen_voffset_cmReceived", ScrollMultiScreen_voffset_cmReceived);
		ScrollMultiScreenText100Size_cmReceived = prefs.getFloat("ScrollMultiScreenText100Size_cmReceived", ScrollMultiScreenText100Size_cmReceived);
		MinionDataReceived = prefs.getBoolean("MinionDataReceived", MinionDataReceived);
		for (int i = 0 ; i < 24; i++) {
			MultiScreen_sizeReceived[i] = prefs.getFloat("MultiScreen_sizeReceived"+i, MultiScreen_sizeReceived[i]);
			MultiScreen_size_ScreenNoReceived[i] = prefs.getInt("MultiScreen_size_ScreenNoReceived"+i, MultiScreen_size_ScreenNoReceived[i]);
		}
		MulitScreen_size_countReceived = prefs.getInt("MulitScreen_size_countReceived", MulitScreen_size_countReceived);
		// Every slot is loaded whether or not SlotEmpty marks it as empty.
		for (int i = 0; i < 20; i++) {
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
			for (int j = 0; j < 6; j++) {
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
			for (int j = 0; j < 6; j++) {
				MemSlot_ScrollPosOffset_cmReceived[j][i]  = prefs.getFloat("MemSlot_ScrollPosOffset_cmReceived"+i+","+j, MemSlot_ScrollPosOffset_cmReceived[j][i]);
			}
			MemSlot_ScrollSizeTotal_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollSizeTotal_cmReceived"+i, MemSlot_ScrollSizeTotal_cmReceived[i]);
			MemSlot_ScrollMultiScreenTextSize_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollMultiScreenTextSize_cmReceived"+i, MemSlot_ScrollMultiScreenTextSize_cmReceived[i]);
			MemSlot_ScrollMultiScreen_voffset_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollMultiScreen_voffset_cmReceived"+i, MemSlot_ScrollMultiScreen_voffset_cmReceived[i]);
			MemSlot_ScrollMultiScreenText100Size_cmReceived[i]  = prefs.getFloat("MemSlot_ScrollMultiScreenText100Size_cmReceived"+i, MemSlot_ScrollMultiScreenText100Size_cmReceived[i]);
			MemSlot_MinionDataReceived[i]  = prefs.getBoolean("MemSlot_MinionDataReceived"+i, MemSlot_MinionDataReceived[i]);
			for (int j = 0 ; j < 24; j++) {
				MemSlot_MultiScreen_sizeReceived[j][i] = prefs.getFloat("MemSlot_MultiScreen_sizeReceived"+i+","+j, MemSlot_MultiScreen_sizeReceived[j][i]);
				MemSlot_MultiScreen_size_ScreenNoReceived[j][i] = prefs.getInt("MemSlot_MultiScreen_size_ScreenNoReceived"+i+","+j, MemSlot_MultiScreen_size_ScreenNoReceived[j][i]);
			}
			MemSlot_MulitScreen_size_countReceived[i] = prefs.getInt("MemSlot_MulitScreen_size_countReceived"+i, MemSlot_MulitScreen_size_countReceived[i]);
		}
    }
}
