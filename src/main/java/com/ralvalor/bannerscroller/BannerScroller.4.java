package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

public class BannerScroller extends Activity implements View.OnTouchListener {

	/** Button press states */
	boolean Button_Info_Pressed;
	boolean Button_MemScreen_Delete_Pressed;
	boolean Button_MemScreen_Recall_Pressed;
	boolean Button_MemScreen_Store_Pressed;
	boolean Button_MultiScreen_Minus_Pressed;
	long Button_MultiScreen_Minus_Presstime;
	boolean Button_MultiScreen_Plus_Pressed;
	long Button_MultiScreen_Plus_Presstime;
	boolean Button_MultiScreen_UpdateMinions_Pressed;
	long Button_MultiScreen_UpdateMinions_Presstime;
	boolean Button_Settings_Pressed;
	boolean Button_Start_Pressed;

	/** Current time */
	long currenttime;

	/** Time of the last sync transmission */
	long lastsynctime;

	/** Handlers */
	Handler myHandler;
	Handler myHandler2;

	/** The views. */
	GraphicsSurface ourSurfaceView;
	
	/** The vibrator */
	Vibrator vibrator;
	
	/** The sound pool */
	SoundPool sp;

	/** Sounds */
	int sound1, sound2, sound3;

	/** Current screen number */
	int Screen = 1;
	
	/** Last screen number */
	int LastScreen = Screen;
	
	/** Has vibrator boolean */
	boolean hasVibrator;

	/** Vibrate on/off */
	boolean vibrateOn = true;
	int vibrateDuration;
	
	/** Portrait banner enabled */
	boolean PortraitBanner = false;
	
	/** Scroll direction */
	int ScrollDirection = 1;
	
	/** Mirror enabled */
	boolean ScrollMirror = false;
	
	/** Wrap text */
	boolean ScrollWrap = true;
	
	/** Scroll speed in cms/sec */
	float ScrollSpeed_cm_per_sec = 5.0f;
	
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
	int ScrollJustification = 1;
	
	/** Grid divider */
	int GridDelta = 10;
	
	/** Control whether grid is drawn or not */
	boolean drawGrid = true;
	
	/** Array to hold banner text lines */
	String[] ScrollText = new String[6];

	/** Multi screen mode enabled */
	boolean MultiScreen = false;
	
	/** Multi screen mode is master */
	boolean MultiScreenMaster = true;
	
	/** Multi screen mode updates will be decoded */
	boolean MultiScreenListenToUpdates = true;
	
	/** Scroll size total in CM */
	float ScrollSizeTotal_cm;
	
	/** Scroll multi screen vertical offset in CM */
	float ScrollMultiScreen_voffset_cm;
	
	/** Scroll multi screen text size in CM */
	float ScrollMultiScreenTextSize_cm;
	
	/** Scroll multi screen 100% size in CM */
	float ScrollMultiScreenText100Size_cm;
		
	/** Multiscreen sizes */
	float MultiScreen_size[];
	
	/** Multiscreen screen numbers */
	int MultiScreen_size_ScreenNo[];
	
	/** Multi screen size count */
	int MulitScreen_size_count;

	/** Waveform 4 options */
	boolean waveform4opt;
	
	/** Skip1 */
	boolean skip1;
	
	/** Audio syncing */
	boolean AudioSyncing;
	
	/** Audio receive syncing (initial) */
	boolean AudioInSyncing;
	
	/** Scroll position offset in cm */
	float ScrollPosOffset_cm[];
	
	/** Number of lines of text to scroll */
	int ScrollLines;
	
	/** Run count*/
	int RunCount;
	
	/** Anim screen speed bar press */
	boolean AnimScreen_SpeedBarPress;
	
	/** Size screen size bar press */
	boolean SizeScreen_SizeBarPress;
	
	/** Size screen colour editing press */
	boolean SizeScreenEditTextColor;
	
	/** Size screen red bar press */
	boolean SizeScreen_RedBarPress;
	
	/** Size screen green bar press */
	boolean SizeScreen_GreenBarPress;
	
	/** Size screen blue bar press */
	boolean SizeScreen_BlueBarPress;
	
	/** Size screen colour red */
	int SizeScreen_Color_Red;
	
	/** Size screen colour green */
	int SizeScreen_Color_Green;
	
	/** Size screen colour blue */
	int SizeScreen_Color_Blue;
	
	/** Text screen editing */
	boolean TextScreen_Edit;
	
	/** Grid screen size bar press */
	boolean GridScreen_SizeBarPress;
	
	/** Audio record */
	AudioRecord ar;
	
	/** Audio in phase */
	int audioInPhase;
	
	/** Audio starting */
	boolean AudioStarting;
	
	/** Audio minimum buffer size */
	int minbuffsize;
	
	/** Audio out buffer (floats) */
	float SoundOutF[];
	
	/** Play thread */
	Thread playThread;
	
	/** Playing started */
	boolean playingstarted;
	
	/** Audio track */
	AudioTrack audiotrack;
	
	/** Audio track buffer size */
	int audiotrack_buffersize;
	
	/** Audio output short buffer */
	short SoundOut[];
	
	/** Output progress */
	int AudioOutProgress;
	
	/** Output progress max */
	int AudioOutProgressMax;

	/** The encoded message */
	String EncodedString, EncodedHeader2, EncodedHeader4, EncodedFooter2, EncodedFooter4;
	int EncodedStringPosition, EncodedStringLength, EncodedCurrentElement;
		
	/** Waveform pulse length */
	int waveformPulseLength;
	
	/** Waveform length init */
	int waveformlengthInit;
	
	/** Waveform length 00 */
	int waveformlength00;

	/** Waveform length 01 */
	int waveformlength01;

	/** Waveform length 10 */
	int waveformlength10;
	
	/** Waveform length 11 */
	int waveformlength11;
	
	/** Waveform length skip (skip1 option)*/
	int waveformlengthSkip;
	
	/** Waveform amplitude */
	float waveformAmplitudeInit;
	
	/** Waveform amplitude */
	float waveformAmplitude00;
	
	/** Waveform amplitude */
	float waveformAmplitude01;

	/** Waveform amplitude */
	float waveformAmplitude10;

	/** Waveform amplitude */
	float waveformAmplitude11;
	
	/** Waveform amplitude skip*/
	float waveformAmplitudeSkip;
	
	/** Waveform array initial */
	float waveformInit[];
	
	/** Waveform array 00 */
	float waveform00[];
	
	/** Waveform array 01 */
	float waveform01[];
	
	/** Waveform array 10 */
	float waveform10[];
	
	/** Waveform array 11 */
	float waveform11[];
	
	/** Waveform array skip */
	float waveformSkip[];
	
	/** Waveform pointer */
	int Waveform_ptr;
	
	/** Waveform triggered */
	boolean WaveformTriggered;
	
	/** We are receiving data */
	boolean receivingData, receivingDataEnd;

	/** Toast */
	Toast toast;
	
	/** Return values from Intents*/
	String SpeechRecString;
	
	/** Speech recognition in progress */
	boolean SpeechRecInProgress;
	
	/** Line number to write to in speech recognition 'Intent' */
	int SpeechLineNumber; 
	
	/** Screen list editing flag */
	boolean ScreenList_Edit;

	boolean ResumeDone;
	
	boolean Graphicsloaded;
	
	/** Runnable for handler */
	private Runnable runnable2;
	
	/** Runnable for handler */
	private Runnable runnable;
	
	/** Updating scroll boolean flag to control updateScroll() function */
	boolean updatingScroll;
	
	
	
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
		    	startActivityForResult(intent, 123);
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
 
		if (requestCode == 123) {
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
							BannerScroller.this.generateNoSound();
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
    			
    		//Debug - the UTF-8 as a string
    		String ScrollText_UTF8_Raw = ""; 

    		try {
				ScrollText_UTF8_Raw = new String(ScrollText_UTF8, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
    	}
    	
    	System.currentTimeMillis();
    	
    	float Fract = BannerScroller.this.CalcMultiScreenSyncFract();    	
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

}
