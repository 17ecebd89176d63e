package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.View;

import java.io.UnsupportedEncodingException;

public class BannerScroller extends Activity implements View.OnTouchListener{
	AudioTrack audiotrack = null;
	short[] SoundOut;
	float[] SoundOutF;
	int arraysize;
	short[] data;
	AudioRecord ar;
	boolean recording_started;
	
	long lastsynctime;
	long receivingDataEndTime;

	long PotentialSyncTime;
	long MultiScreenSyncTime;
	
	boolean PortraitBanner = false;
	int ScrollDirection = 1;
	boolean ScrollMirror = false;
	boolean ScrollWrap = true;
	float ScrollSpeed_cm_per_sec = 5.0f;
	int ScrollColorRed = 0;
	int ScrollColorGreen = 185;
	int ScrollColorBlue = 255;
	int ScrollLEDOffColorRed = 0;
	int ScrollLEDOffColorGreen = 20;
	int ScrollLEDOffColorBlue = 50;
	int ScrollJustification = 1;
	int GridDelta = 10;
	boolean drawGrid = true;
	String[] ScrollText = new String[6];
	float[] ScrollPosOffset_cmReceived = new float[6];
	float ScrollSizeTotal_cmReceived = 0.0f;
	float ScrollMultiScreenTextSize_cmReceived = 0.0f;
	float ScrollMultiScreen_voffset_cmReceived = 0.0f;
	float ScrollMultiScreenText100Size_cmReceived = 1.0f;
	boolean MinionDataReceived = false;
	float[] MultiScreen_sizeReceived = new float[24];
	int[] MultiScreen_size_ScreenNoReceived = new int[24];
	int MulitScreen_size_countReceived = 2;
	boolean waveform4opt;
	boolean AudioSyncing;
	boolean AudioInSyncing;
	int ScrollLines;
	int AudioOutProgress;
	int AudioOutProgressMax;
	String EncodedString;
	String EncodedHeader2;
	String EncodedHeader4;
	String EncodedFooter2;
	String EncodedFooter4;
	int EncodedStringPosition;
	int EncodedStringLength;
	int EncodedCurrentElement;
	boolean WaveformTriggered;
	String AudioReceivedData;
	
	public void encodeNewSyncOnly(){
		AudioSyncing    = true;
		EncodedString = "";
		long currentSyncTime = System.currentTimeMillis();
		float MultiScreenSyncFract = CalcMultiScreenSyncFract();
		int lastsize;
		EncodedString = encodeFloat(MultiScreenSyncFract)+EncodedString;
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
	private int calcCheckSumChar4 (char string, int shighhalf){
		int sum = 0;
		if (string == '1'){ sum += (1 << shighhalf); }
		if (string == '2'){ sum += (2 << shighhalf); }
		if (string == '3'){ sum += (3 << shighhalf); }
		return sum;
	}
	
	private int calcCheckSumChar2 (char string, int shigh2bits){
		int sum = 0;
		if (string == '1'){ sum += (1 << shigh2bits); }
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
	
	boolean receivingDataEnd;
	String receivingDataMessage;
	int receivingDataState;
	boolean updatingScroll;
	boolean drawingScroll;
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
		// This spins until the drawing side finishes; updatingScroll is then raised so drawing can
		// wait in turn. Every return path below must clear updatingScroll, or drawing stays
		// blocked.
		while (drawingScroll){
			try{Thread.sleep(1);} catch (InterruptedException e){}
		}
		updatingScroll = true;
		
		// The last 12 characters are the received 12-bit checksum; it is compared with
		// calcChecksum12 over everything before it, always using the 2-symbol alphabet, so
		// received data must already be in '0'/'1' form.
		if (checkmet==false && len>=12){ 
			int len_temp = len;
			string = AudioReceivedData.substring(len_temp-12, len_temp);
			received_checksum = decodeByteAndNibble(string);
			string = AudioReceivedData.substring(0, len_temp-12);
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
			for (i=0;i<6;++i){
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
		float f = (float) Float.intBitsToFloat((int) decodedFloat);
		return f;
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
	
	float MultiScreenSyncFract;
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
	
	//audio read in
	Thread readThread;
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

}
