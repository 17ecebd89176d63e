package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Locale;

public class BannerScroller extends Activity implements View.OnTouchListener {
    float DISPLAY_Width, DISPLAY_Height;
    float DigiDisplay_Left, DigiDisplay_Width;

    float Button_Size_Height, Button_Text_Height;
    float Button_Size_Width, Button_Text_Width, Button_Settings_Height, Button_Settings_Width;     
    float Button_Size_Left, Button_Text_Left, Button_Settings_Left, Button_Anim_Left;
    float Button_Size_Top, Button_Text_Top, Button_Settings_Top, Button_Anim_Top;
    float Button_LED_Height, Button_LED_Width, Button_MultiScreen_Height, Button_MultiScreen_Width;
    float Button_LED_Left, Button_MultiScreen_Left;

    float Button_LED_Top, Button_MultiScreen_Top;
    float Button_Mem_Height, Button_Mem_Width, Button_Mem_Left, Button_Mem_Top;

    float Button_Anim_Height, Button_Anim_Width;

    float Button_Info_Height, Button_Info_Width;
    float Button_Info_Left, Button_Info_Top;
    float Button_Start_Height, Button_Start_Width;
    float Button_Start_Left, Button_Start_Top;
    
    float AnimScreen_SpeedBar_Tortoise_Left, AnimScreen_SpeedBar_Rabbit_Left;
    float AnimScreen_SpeedBar_Left, AnimScreen_SpeedBar_Width;
    float AnimScreen_SpeedBar_Image_Top, AnimScreen_SpeedBar_Image_Width, AnimScreen_SpeedBar_Image_Height;
    
    float AnimScreen_LeftButton_Height, AnimScreen_RightButton_Height, AnimScreen_UpButton_Height, AnimScreen_DownButton_Height;
    float AnimScreen_LeftButton_Width, AnimScreen_RightButton_Width, AnimScreen_UpButton_Width, AnimScreen_DownButton_Width;
    float AnimScreen_PortraitButton_Height, AnimScreen_MirrorButton_Height, AnimScreen_WrapButton_Height;
    float AnimScreen_PortraitButton_Width, AnimScreen_MirrorButton_Width, AnimScreen_WrapButton_Width;
    float AnimScreen_LandscapeButton_Height, AnimScreen_StaticButton_Height, AnimScreen_LandscapeButton_Width, AnimScreen_StaticButton_Width;
    float AnimScreen_LandscapeButton_X, AnimScreen_StaticButton_X, AnimScreen_LandscapeButton_Y, AnimScreen_StaticButton_Y;
    float AnimScreen_DownButton_X, AnimScreen_UpButton_X, AnimScreen_DownButton_Y, AnimScreen_UpButton_Y;
    float AnimScreen_LeftButton_X, AnimScreen_RightButton_X, AnimScreen_LeftButton_Y, AnimScreen_RightButton_Y;
    float AnimScreen_PortraitButton_X, AnimScreen_MirrorButton_X, AnimScreen_WrapButton_X, AnimScreen_PortraitButton_Y, AnimScreen_MirrorButton_Y, AnimScreen_WrapButton_Y;
    
    float GridScreen_OnButton_X, GridScreen_OffButton_X, GridScreen_OnButton_Y, GridScreen_OffButton_Y;
    float GridScreen_OnButton_Width, GridScreen_OnButton_Height, GridScreen_OffButton_Width, GridScreen_OffButton_Height;
    
    float GridScreen_SizeBar_Left;
    float GridScreen_SizeBar_Big_Left;
    float GridScreen_SizeBar_Image_Top, GridScreen_SizeBar_Image_Width, GridScreen_SizeBar_Image_Height;

    boolean Button_Start_Pressed = false;
    boolean Button_Info_Pressed = false;
    boolean Button_MultiScreen_Sync_Pressed = false;
    boolean Button_MultiScreen_Minus_Pressed = false;
    boolean Button_MultiScreen_Plus_Pressed = false;
    boolean Button_MultiScreen_UpdateMinions_Pressed = false;
    boolean Button_MemScreen_Store_Pressed = false;
    boolean Button_MemScreen_Recall_Pressed = false;
    boolean Button_MemScreen_Delete_Pressed = false;
    long Button_Info_Presstime;
    long Button_MultiScreen_Sync_Presstime;
    long Button_MultiScreen_Minus_Presstime;
    long Button_MultiScreen_Plus_Presstime;
    long Button_MultiScreen_UpdateMinions_Presstime;
    long Button_MemScreen_Store_Presstime;
    long Button_MemScreen_Recall_Presstime;
    long Button_MemScreen_Delete_Presstime;
    float GridScreen_Bar_Delta;
    float MemScreen_LineSize;
	
	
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
                    interlink();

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
	               		for(int i=0;i<6;i++) {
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
						                
			               			
			               			for(int i=0;i<6;i++) {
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
	               			
	               			AlertDialog adSetLongitude = alertDialogBuilder.create();
	               			adSetLongitude.show();
	               			// This keeps the soft keyboard up as soon as the dialog shows, so the
	               			// focused line can be typed into right away.
	               			adSetLongitude.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	               			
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
                	if(MultiScreenMaster && x>MultiScreen_MinusButton_X && x<MultiScreen_MinusButton_X+MultiScreen_MinusButton_Width && y>MultiScreen_MinusButton_Y && y<MultiScreen_MinusButton_Y+MultiScreen_MinusButton_Height && ScreenList_ItemCount>2) {
                		updateScroll();

                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        // Vibration is skipped when the button is tapped again within 250 ms of
                        // the last press, so fast repeated taps do not vibrate every time. The
                        // click sound still plays.
                        if(System.currentTimeMillis()-Button_MultiScreen_Minus_Presstime>250 && hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		ScreenList_ItemCount--;
                		Button_MultiScreen_Minus_Pressed=true;
                		Button_MultiScreen_Minus_Presstime=System.currentTimeMillis();
                	}
                	if(MultiScreenMaster && x>MultiScreen_PlusButton_X && x<MultiScreen_PlusButton_X+MultiScreen_PlusButton_Width && y>MultiScreen_PlusButton_Y && y<MultiScreen_PlusButton_Y+MultiScreen_PlusButton_Height && ScreenList_ItemCount<24) {
                		updateScroll();

                		if(sound1!=0 && soundOn) this.sp.play(sound1, soundVolume, soundVolume, 0, 0, 1);
                        if(System.currentTimeMillis()-Button_MultiScreen_Plus_Presstime>250 && hasVibrator && vibrateOn) vibrator.vibrate(vibrateDuration);

                		ScreenList_ItemCount++;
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
		                    			if(SelectedMemSlot>=20) SelectedMemSlot=19;
		                    			
		                    			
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
		                			boolean classic=true;
		                			if(result.length()>0) {
		                				try {
		                					value1=Float.valueOf(result);
		                				} catch (NumberFormatException e) {
	                					e.printStackTrace();
	                					classic=false;
	                					toast = Toast.makeText(BannerScroller.this, "Could not width to a number!", Toast.LENGTH_SHORT);
   							 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
   							 			toast.show();
		                				}
		                				if(classic && value1<=0) {
		                					classic=false;
		                					toast = Toast.makeText(BannerScroller.this, "Size must be greater than 0!", Toast.LENGTH_SHORT);
								 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
								 			toast.show();
		                				}
		                				} else {
		                					classic=false;
		                				}
		                			if(classic) {
		                				if(result2.length()>0) {
			                				try {
			                					value2=Float.valueOf(result2);
			                				} catch (NumberFormatException e) {
		                					e.printStackTrace();
		                					classic=false;
		           							 toast = Toast.makeText(BannerScroller.this, "Could not height to a number!", Toast.LENGTH_SHORT);
		                					 			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
		           							 			toast.show();
				                			}
			                				if(classic && value2<=0) {
			                					classic=false;
			                					 toast = Toast.makeText(BannerScroller.this, "Size must be greater than 0!", Toast.LENGTH_SHORT);
								        			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
									 				toast.show();
									 			}
			                				} else {
			                					classic=false;
			                				}
		                			}
	                				if(classic) {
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
	               			AlertDialog adSetLongitude = alertDialogBuilder.create();
	               			adSetLongitude.show();
	               			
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
}
