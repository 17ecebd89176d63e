package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Locale;

public class BannerScroller extends Activity implements View.OnTouchListener {
	/**
	 * Both arrays have 24 slots, and slot 0 holds this device's size, which is rewritten whenever
	 * the screen size is edited.
	 */
	float[] ScreenList_Width = new float[24]; // list of screen widths in cm,
												// index 0 is this screen
	float[] ScreenList_Height = new float[24]; // list of screen heights in cm,
												// index 0 is this screen

	Vibrator vibrator;
	boolean hasVibrator;
	SoundPool sp;
	int sound1;
	int vibrateDuration;

	Thread loadThread;
	int loadingprogress;
	boolean Graphicsloaded;

	boolean OLoptions_Open;
	float OLoptions_PC;
	int SelectedOption;
	float OL_Sound_Left, OL_Sound_Top, OL_Sound_Width;
	float OL_Sound_PixelsPerRow;
	int OL_Sound_SelectedOption;

	float OL_Vibrate_Left, OL_Vibrate_Top, OL_Vibrate_Width;
	float OL_Vibrate_PixelsPerRow;
	int OL_Vibrate_SelectedOption;

	float OL_Units_Left, OL_Units_Top, OL_Units_Width;
	float OL_Units_PixelsPerRow;
	int OL_Units_SelectedOption;

	float OL_SyncTime_Left, OL_SyncTime_Top, OL_SyncTime_Width;
	float OL_SyncTime_PixelsPerRow;
	int OL_SyncTime_SelectedOption;

	float OL_ScreenSize_Left, OL_ScreenSize_Top, OL_ScreenSize_Width;
	float OL_ScreenSize_PixelsPerRow;
	int OL_ScreenSize_SelectedOption;

	float OL_Options_Top, OL_Options_Left, OL_Options_Width;
	int OL_Options_PixelsPerRow;

	float soundVolume;// used to play a click sound
	boolean soundOn = false;
	boolean vibrateOn = true;
	int TextScreen_EditLine;

	float screen_size_cm, screen_size_y_cm; // physical dimensions of screen
	float cm_per_pixel, cm_per_pixel_y; // size of each pixel in cm
	float pixels_per_cm, pixels_per_cm_y; // number of pixels per cm
	/**
	 * The sync time is in milliseconds. 900000 ms is 15 minutes, which matches the 15 shown by
	 * default in the editor.
	 */
	long synctime = 900000L;
	Toast toast;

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
						if (newso < 0 || newso >= 5)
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
																float valueA = (float) 15.0f;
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

										AlertDialog adSetLongitude = alertDialogBuilder
												.create();
										adSetLongitude.show();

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
																float valueW = (float) 15.0f;
																float valueH = (float) 15.0f;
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

										AlertDialog adSetLongitude = alertDialogBuilder
												.create();
										adSetLongitude.show();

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






	boolean metric = true;

	Boolean GOOGLE = true;

	float DISPLAY_Width;

	float DISPLAY_Height;

	/**
	 * This builds the info dialog. It has a header with a store link, followed by the bundled HTML
	 * guide shown in a WebView.
	 */
	public void interlink() {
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
	 * Graphics are prepared off the UI thread. loadingprogress counts the finished stages, from 0
	 * to 3, and Graphicsloaded is set only after the bitmaps are generated, so it marks full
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

}
