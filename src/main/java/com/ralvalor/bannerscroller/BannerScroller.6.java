package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {

	//Audio Receiver
	short[] data;
	long readCount;
	int audioInPhase;
	int audioInLastwavelength;
	float aValue;
	boolean ACcoupling;
	float averageValue;

	float PulseTrigValue;
	boolean Triggered;
	boolean Triggered2;
	long EventCount;
	long PulseIndex;
	int waveformlengthInit;
	int waveformlength00;
	int waveformlength10;

	int audio_in_sum;
	int audio_in_ptr;
	float[] audio_in_data;
	float[] audio_in_data_sum;

	int AudioPhase1count;
	float[] audioPhase1_sum;
	int[] audioPhase1_wavelength;
	int audioInPhase2Offset;

	int AudioPhase3count;
	int AudioPhase3PulseCount;
	int AudioPhase3OffsetSum;
	float[] audioPhase3_sum;
	int[] audioPhase3_wavelength;
	int audioInPhase4Offset;

	int AudioPhase5count;
	float[] audioPhase5_sum;
	int[] audioPhase5_wavelength;
	int AudioInCalPos;
	float[] AudioInCalData;
	float AudioInBoundary0;
	float AudioInBoundary1;
	float AudioInBoundary2;
	float AudioInBoundary1b;
	float AudioInBoundary2b;

	int AudioPhase6count;
	float[] audioPhase6_sum;
	int[] audioPhase6_wavelength;
	int AudioPhase6DataCount;

	int AudioPhase7count;
	float[] audioPhase7_sum;
	int[] audioPhase7_wavelength;
	int AudioPhase7DataCount;
	long PotentialSyncTime;
	String AudioReceivedData;

	int waveformPulseLength;
	int waveformhalfPulseLength;
	int waveformquarterPulseLength;
	float PulseTime_ms;
	
	boolean receivingData;
	boolean receivingDataEnd;
	int receivingDataProgress;
	int receivingDataProgressMax;
	int receivingDataState;
	String receivingDataMessage;
	long receivingDataEndTime;
	
	boolean waveform4opt;
	boolean AudioInSyncing;
	boolean skip1;
	boolean skipping;
	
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
			        			else if ((skip1 && AudioPhase6DataCount >= 5) || (!skip1 && AudioPhase6DataCount >= 3)) {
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
								// set, yet the pattern check below still runs on this window.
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
			        			else if ((skip1 && AudioPhase6DataCount >= 5) || (!skip1 && AudioPhase6DataCount >= 3)) {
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
    					int pulseLength = (int) (readCount - PulseIndex);
            			audioInLastwavelength = pulseLength;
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
        	
        	// readCount is increased only when the rolling sum is negative, and pulse lengths are
        	// measured against readCount.
        	if (audio_in_sum < 0) {
        		readCount++;
        	}
    	}
    }

}
