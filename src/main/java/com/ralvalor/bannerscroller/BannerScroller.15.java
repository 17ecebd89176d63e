package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.util.Locale;

public class BannerScroller extends Activity implements View.OnTouchListener
{

    static final String[] OptionTitles = { "Sound", "Vibrate", "Units", "MultiScreen", "Screen Size" };
    static final String[] OL_Sound_Text = { "On", "Off" };
    static final String[] OL_Vibrate_Text = { "On", "Off" };
    static final String[] OL_Units_Text = { "cm", "inches" };
    static final String[] OL_SyncTime_Text = { "Sync time is", "time", "Edit" };
    static final String[] OL_ScreenSize_Text = { "size", "Edit" };

    /**
     * Screen selects which view the render loop draws. Only 0 through 6 have drawing branches.
     */
    int Screen = 1; // 0=LARGE DISPLAY, 1= TEXT EDIT, 2= size, 3= anim, 4= LED options, 5=MultiScreen settings, 6=mem
    boolean metric = true;
    /**
     * In milliseconds: 15*60*1000 = 900000 ms, which is 15 minutes.
     */
    long synctime = 15*60*1000; // MultiScreen sync time in milliSec

    boolean PortraitBanner = false;		 // true = Portrait, false = Landscape
    boolean ScrollMirror = false;		 // if true, mirrors the image
    int ScrollLEDOffColorRed = 0;		 // Scroller 'LED OFF' Red Color
    int ScrollLEDOffColorGreen = 20;	 // Scroller 'LED OFF' Green Color
    int ScrollLEDOffColorBlue = 50;	     // Scroller 'LED OFF' Blue Color

    boolean MultiScreen = false;
    boolean MultiScreenMaster = true;
    boolean WaveformTriggered;
    boolean receivingData;

    Bitmap bm_background;
    Bitmap bm_text, bm_text_hl;
    Bitmap bm_size, bm_size_hl;
    Bitmap bm_anim, bm_anim_hl;
    Bitmap bm_led, bm_led_hl;
    Bitmap bm_multiscreen, bm_multiscreen_hl;
    Bitmap bm_mem, bm_mem_hl;
    Bitmap bm_start, bm_start_hl;
    Bitmap bm_settings_hl;
    Bitmap bm_info_hl;

    float DISPLAY_Width;  // Display Res X
    float DISPLAY_Height;  // Display Res Y
    int loadingprogress;
    boolean OLoptions_Open;
    /**
     * Index into OptionTitles of the open submenu, or -1 for none.
     */
    int SelectedOption;
    int OL_Sound_SelectedOption;
    int OL_Vibrate_SelectedOption;
    int OL_Units_SelectedOption;
    int OL_SyncTime_SelectedOption;
    int OL_ScreenSize_SelectedOption;
    /**
     * Open/close animation progress in percent, kept between 0 and 100 by the render loop.
     */
    float OLoptions_PC;
    float OLHeight;
    float screen_size_cm;
    float screen_size_y_cm;
    float LEVEL_Left;
    float LEVEL_Top;
    float Button_Text_Left;
    float Button_Text_Top;
    float Button_LED_Left;
    float Button_LED_Top;
    float Button_Size_Left;
    float Button_Size_Top;
    float Button_Anim_Left;
    float Button_Anim_Top;
    float Button_MultiScreen_Left;
    float Button_MultiScreen_Top;
    float Button_Mem_Left;
    float Button_Mem_Top;
    float Button_Start_Left;
    float Button_Start_Top;
    boolean Button_Start_Pressed;
    float Button_Info_Left;
    float Button_Info_Top;
    boolean Button_Info_Pressed;
    long Button_Info_Presstime;
    float Button_Settings_Left;
    float Button_Settings_Top;
    float PreviewDisplayOuter_Width;
    float PreviewDisplayOuter_Height;
    float PreviewDisplayOuter_Top;
    float PreviewDisplayOuter_Left;
    float OL_Sound_Width;
    float OL_Vibrate_Width;
    float OL_Units_Width;
    float OL_SyncTime_Width;
    float OL_ScreenSize_Width;
    float OL_Options_Width;
    float OL_Options_Left;
    float OL_Options_Top;
    float OL_Options_TextStartX;
    float OL_Sound_Left;
    float OL_Sound_Top;
    float OL_Sound_TextStartX;
    float OL_Sound_PixelsPerRow;
    float OL_Vibrate_Left;
    float OL_Vibrate_Top;
    float OL_Vibrate_TextStartX;
    float OL_Vibrate_PixelsPerRow;
    float OL_Units_Left;
    float OL_Units_Top;
    float OL_Units_TextStartX;
    float OL_Units_PixelsPerRow;
    float OL_SyncTime_Left;
    float OL_SyncTime_Top;
    float OL_SyncTime_TextStartX;
    float OL_SyncTime_PixelsPerRow;
    float OL_ScreenSize_Left;
    float OL_ScreenSize_Top;
    float OL_ScreenSize_TextStartX;
    float OL_ScreenSize_PixelsPerRow;
    float OL_Options_TextSze;
    int OL_Options_PixelsPerRow;
    Paint p_progress_bg;
    Paint p_OL_Background;
    Paint p_OL_Text;
    Paint p_OL_Text_hl;
    Paint p_OL_Text_dis;
    Paint p_OL_Text_dis2;
    Paint p_OL_Text_Arrow;
    Paint p_OL_Text_Arrow_hl;
    Paint p_OLLine;
    Paint p_bg;
    boolean hasVibrator;

    boolean Graphicsloaded;
    Canvas canvas;
    Path path;
    long lasttime;
    float deltatime;
    long currenttime;

    /**
     * Render loop for the whole UI. It runs on its own thread while isRunning is set. Frames are
     * drawn only when the surface is valid, otherwise the loop spins without drawing. It shows a
     * progress ring until Graphicsloaded is set, then the main screens.
     */
    public class GraphicsSurface extends SurfaceView implements Runnable
    {
        boolean isRunning = false;
        SurfaceHolder ourHolder = getHolder();

        @Override
        public void run()
        {
            // The flag is read without synchronization. Another thread clears it to stop the loop,
            // which exits only after the current frame finishes.
            while (isRunning)
            {
                if (ourHolder.getSurface().isValid())
                {
                    currenttime = System.currentTimeMillis();
                    // The subtraction is lasttime minus currenttime, which is zero or negative
                    // whenever the clock moves forward, so the 10 ms sleep runs on every frame and
                    // caps the loop at about 100 frames per second.
                    if ((lasttime - currenttime) < 10)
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
                        float Phi = (loadingprogress * 360f) / 30f;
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
                                if (intimedif > 2000) // Flash for 2 seconds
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
                                OLHeight = OL_Options_PixelsPerRow * 5;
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
                                    for (int i=0;i < 5;i++)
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
                                        canvas.drawRect(OL_Sound_Left, OL_Sound_Top, OL_Sound_Left + OL_Sound_Width, OL_Sound_Top + (OL_Sound_PixelsPerRow * 2), p_OL_Background);

                                        float STO_Top = OL_Sound_PixelsPerRow * 0.70f;
                                        float TopLine = OL_Sound_Top;
                                        for (int i=0;i < 2;i++)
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
                                        canvas.drawRect(OL_Vibrate_Left, OL_Vibrate_Top, OL_Vibrate_Left + OL_Vibrate_Width, OL_Vibrate_Top + (OL_Vibrate_PixelsPerRow * 2), p_OL_Background);

                                        float STO_Top = OL_Vibrate_PixelsPerRow * 0.70f;
                                        float TopLine = OL_Vibrate_Top;
                                        for (int i=0;i < 2;i++)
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
                                        canvas.drawRect(OL_Units_Left, OL_Units_Top, OL_Units_Left + OL_Units_Width, OL_Units_Top + (OL_Units_PixelsPerRow * 2), p_OL_Background);

                                        float STO_Top = OL_Units_PixelsPerRow * 0.70f;
                                        float TopLine = OL_Units_Top;
                                        for (int i=0;i < 2;i++)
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
                                        canvas.drawRect(OL_SyncTime_Left, OL_SyncTime_Top, OL_SyncTime_Left + OL_SyncTime_Width, OL_SyncTime_Top + (OL_SyncTime_PixelsPerRow * 3), p_OL_Background);

                                        float STO_Top = OL_SyncTime_PixelsPerRow * 0.70f;
                                        float TopLine = OL_SyncTime_Top;
                                        for (int i=0;i < 3;i++)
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
                                        canvas.drawRect(OL_ScreenSize_Left, OL_ScreenSize_Top, OL_ScreenSize_Left + OL_ScreenSize_Width, OL_ScreenSize_Top + (OL_ScreenSize_PixelsPerRow * 2), p_OL_Background);

                                        float STO_Top = OL_ScreenSize_PixelsPerRow * 0.70f;
                                        float TopLine = OL_ScreenSize_Top;
                                        for (int i=0;i < 2;i++)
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
    }

}
