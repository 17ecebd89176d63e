package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener {

	Canvas canvas;
	Paint p_MultiScreenHorizLine, p_MultiScreenLine2, p_MultiScreenLine3, p_MultiScreenLine_dis, p_MultiScreenLine_hl, p_MultiScreenLine_hl_fill, p_MultiScreenLine_ok;
	Paint p_MultiScreenText, p_MultiScreenText2, p_MultiScreenText3, p_MultiScreenText4, p_MultiScreenTextLarge, p_MultiScreenTextXLarge, p_MultiScreenTextXLarge2, p_MultiScreenText_hl;
	boolean Button_MultiScreen_Minus_Pressed;
	/**
	 * Time of the last minus press in milliseconds from System.currentTimeMillis(). It is compared
	 * against the current time to end the press highlight.
	 */
	long Button_MultiScreen_Minus_Presstime;
	boolean Button_MultiScreen_Plus_Pressed;
	long Button_MultiScreen_Plus_Presstime;
	boolean Button_MultiScreen_UpdateMinions_Pressed;
	long Button_MultiScreen_UpdateMinions_Presstime;
	/**
	 * Sync starts off, so on first draw the Sync box is outlined only.
	 */
	boolean sync = false;

	boolean MultiScreen = false;
	float MultiScreen_MultiScreenText_X, MultiScreen_MultiScreenText_Y;
	float MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_Width, MultiScreen_OnButton_Height;
	float MultiScreen_OnText_X, MultiScreen_OnText_Y;
	float MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_Width, MultiScreen_OffButton_Height;
	float MultiScreen_OffText_X, MultiScreen_OffText_Y;
	float MultiScreen_RankText_X, MultiScreen_RankText_Y;
	/**
	 * The rank starts as master, so the master layout with the screen list is drawn until this is
	 * cleared.
	 */
	boolean MultiScreenMaster = true;
	float MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Height;
	float MultiScreen_MasterText_X, MultiScreen_MasterText_Y;
	float MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Height;
	float MultiScreen_MinionText_X, MultiScreen_MinionText_Y;
	float MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_Width, MultiScreen_MinusButton_Height;
	float MultiScreen_SyncText_X, MultiScreen_SyncText_Y;
	float MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Height;
	/**
	 * Listen for Updates starts on. It only affects drawing in the minion layout.
	 */
	boolean MultiScreenListenToUpdates = true;
	float MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Height;
	float MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Height;
	float MultiScreen_PlusButton_Width, MultiScreen_PlusButton_Height, MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y;
	float MultiScreen_HorizLine_X1, MultiScreen_HorizLine_X2;
	float MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y;
	float MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Height;
	float MultiScreen_LineSize;
	float MultiScreen_SyncButtonText_Y, MultiScreen_SyncButtonText_X;
	float MultiScreen_OffText_Y2, MultiScreen_OnText_Y2;
	float MultiScreen_ListenToUpdates_X, MultiScreen_ListenToUpdates_Y;
	float MultiScreen_MinionNumberText_X, MultiScreen_MinionNumberText_Y;
	float MultiScreen_ScreenNumberButton_DeltaX, MultiScreen_ScreenNumberButton_DeltaY, MultiScreen_ScreenNumberButton_Width, MultiScreen_ScreenNumberButton_Height;
	float MultiScreen_ScreenNumberButton_X, MultiScreen_ScreenNumberButton_Y;
	float DigiDisplay_Top;
	float ScreenList_ItemCountScreensText_X, ScreenList_ItemCountScreensText_Y;

	 	//***************** Multi Screen Buttons ************************
		
    public class GraphicsSurface extends SurfaceView implements Runnable {
    	
    	/**
    	 * Draws the multi-screen settings panel onto the shared canvas field, so it must only run
    	 * while that canvas is valid for the current frame. It reads only layout and state fields;
    	 * the one thing it changes is clearing the Minus, Plus and Update Minions pressed flags
    	 * once their flash time has passed.
    	 */
    	private void draw_MultiScreen() {
    		
    	
    		 	canvas.drawText("Multi Screen", MultiScreen_MultiScreenText_X, MultiScreen_MultiScreenText_Y, p_MultiScreenTextLarge);
    		 	
    		 	// ON and OFF share one pair of positions. Only the paints swap, so exactly one of
    		 	// the two always looks selected.
    		 	if (MultiScreen ){
    		 		
    		 		// Each active choice is drawn as fill first, then its text, then its outline.
    		 		// This order keeps the highlighted text and outline on top of the fill.
    		 		// Drawing the fill last would cover them.
    		 		canvas.drawRect(MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_X + MultiScreen_OnButton_Width, MultiScreen_OnButton_Y + MultiScreen_OnButton_Height, p_MultiScreenLine_hl_fill  );
    		 		canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y, p_MultiScreenText_hl);    		 		
    		 		canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y, p_MultiScreenText2);
    		 		canvas.drawRect(MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_X + MultiScreen_OnButton_Width, MultiScreen_OnButton_Y + MultiScreen_OnButton_Height, p_MultiScreenLine_hl  );
    		 		canvas.drawRect(MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_X + MultiScreen_OffButton_Width, MultiScreen_OffButton_Y + MultiScreen_OffButton_Height, p_MultiScreenLine2  );
      
    		 	} else {
    		 		canvas.drawRect(MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_X + MultiScreen_OffButton_Width, MultiScreen_OffButton_Y + MultiScreen_OffButton_Height, p_MultiScreenLine_hl_fill  );    		 		
    		 		canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y, p_MultiScreenText2);
    		 		canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y, p_MultiScreenText_hl);
    		 		canvas.drawRect(MultiScreen_OnButton_X, MultiScreen_OnButton_Y, MultiScreen_OnButton_X + MultiScreen_OnButton_Width, MultiScreen_OnButton_Y + MultiScreen_OnButton_Height, p_MultiScreenLine2 );
    		 		canvas.drawRect(MultiScreen_OffButton_X, MultiScreen_OffButton_Y, MultiScreen_OffButton_X + MultiScreen_OffButton_Width, MultiScreen_OffButton_Y + MultiScreen_OffButton_Height, p_MultiScreenLine_hl  );
      
    		 	}
    		 	
    		 	canvas.drawText("Rank:", MultiScreen_RankText_X , MultiScreen_RankText_Y, p_MultiScreenText);
    		 	
    		 	// Master and Minion follow the same pattern as ON and OFF. The rank also decides
    		 	// which lower section is drawn further down.
    		 	if (MultiScreenMaster ){
    		 		canvas.drawRect(MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_X + MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Y + MultiScreen_MasterButton_Height, p_MultiScreenLine_hl_fill);    		 		
    		 		canvas.drawText("MASTER", MultiScreen_MasterText_X, MultiScreen_MasterText_Y, p_MultiScreenText_hl);
    		 		canvas.drawText("MINION", MultiScreen_MinionText_X, MultiScreen_MinionText_Y, p_MultiScreenText2);
    		 		canvas.drawRect(MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_X + MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Y + MultiScreen_MasterButton_Height, p_MultiScreenLine_hl  );
    		 		canvas.drawRect(MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_X + MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Y + MultiScreen_MinionButton_Height, p_MultiScreenLine2  );
      
    		 	} else {
    		 		canvas.drawRect(MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_X + MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Y + MultiScreen_MinionButton_Height, p_MultiScreenLine_hl_fill  );    		 		
    		 		canvas.drawText("MASTER", MultiScreen_MasterText_X, MultiScreen_MasterText_Y, p_MultiScreenText2);
    		 		canvas.drawText("MINION", MultiScreen_MinionText_X, MultiScreen_MinionText_Y, p_MultiScreenText_hl);
    		 		canvas.drawRect(MultiScreen_MasterButton_X, MultiScreen_MasterButton_Y, MultiScreen_MasterButton_X + MultiScreen_MasterButton_Width, MultiScreen_MasterButton_Y + MultiScreen_MasterButton_Height, p_MultiScreenLine2 );
    		 		canvas.drawRect(MultiScreen_MinionButton_X, MultiScreen_MinionButton_Y, MultiScreen_MinionButton_X + MultiScreen_MinionButton_Width, MultiScreen_MinionButton_Y + MultiScreen_MinionButton_Height, p_MultiScreenLine_hl  );
      
    		 	}
    		 	// Divider lines are placed as multiples of MultiScreen_LineSize below
    		 	// DigiDisplay_Top. For example, with LineSize 40 these two lines sit 46 and 86
    		 	// below the top. Changing LineSize moves every divider in proportion.
    		 	canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 1.15f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 1.15f, p_MultiScreenHorizLine);    		 	
    		 	canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 2.15f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 2.15f, p_MultiScreenHorizLine);
    		 	
    		 	if (!MultiScreenMaster){
    		 		canvas.drawText("Screen Number:", MultiScreen_MinionNumberText_X , MultiScreen_MinionNumberText_Y, p_MultiScreenText);
    		 		float x = MultiScreen_ScreenNumberButton_X, y = MultiScreen_ScreenNumberButton_Y; 
    		 		// xt is the horizontal centre of the current button. For example, with X = 100
    		 		// and Width = 60, xt = 130. A label measuring 20 wide is then drawn from 130 -
    		 		// 10 = 120. yt sits half a line below the button top.
    		 		float xt = MultiScreen_ScreenNumberButton_X + MultiScreen_ScreenNumberButton_Width * 0.5f, yt = y + MultiScreen_LineSize * 0.5f;
    		 		float tlen;
    		 		String nt;
    		 		int  i;
    		 		// Draws a fixed grid of 24 screen-number buttons, six per row, giving four
    		 		// rows. Button i is labelled i + 1, so the labels run from 1 to 24.
    		 		for (i = 0; i < 24; i++){ //**** Number of possible Screens  ***
    		 			// Starts a new row at i = 6, 12 and 18: y and yt move down by DeltaY, and
    		 			// x and xt go back to the first column. The i != 0 test stops the first
    		 			// button from being pushed down a row.
    		 			if ((i != 0) & (i % 6 == 0)) {
    		 				y += MultiScreen_ScreenNumberButton_DeltaY;
    		 				yt += MultiScreen_ScreenNumberButton_DeltaY;
    		 				x = MultiScreen_ScreenNumberButton_X;
    		 				xt = MultiScreen_ScreenNumberButton_X + MultiScreen_ScreenNumberButton_Width * 0.5f;
    		  			}
    		 			nt = String.valueOf(i + 1);
    		 			// Button 1 belongs to the master. It is always drawn with the disabled
    		 			// style and is checked before MinionIndex, so a MinionIndex of 0 never
    		 			// shows as selected.
    		 			if (i == 0){ //**** Master ******
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_dis  );	
    		 				// The label width is always measured with p_MultiScreenText_hl, even
    		 				// when the label is drawn with p_MultiScreenText2. Centring therefore
    		 				// follows that paint's text metrics in every branch.
    		 				tlen = p_MultiScreenText_hl.measureText(nt)*0.5f;		 				
    		 				canvas.drawText(nt, xt - tlen, yt, p_MultiScreenText2);
    		 			}else if (i == MinionIndex){ //***** Selected Screen  ******		
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_hl_fill  );	
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_hl  );		
    		 				tlen = p_MultiScreenText_hl.measureText(nt)*0.5f;
    		 				canvas.drawText(nt, xt - tlen, yt, p_MultiScreenText_hl);
    		 			}else{  //***** Any other Screen *******
    		 				canvas.drawRect(x, y, x + MultiScreen_ScreenNumberButton_Width, y + MultiScreen_ScreenNumberButton_Height, p_MultiScreenLine_ok  );	
    		 				tlen = p_MultiScreenText_hl.measureText(nt)*0.5f;
    		 				canvas.drawText(nt, xt - tlen, yt, p_MultiScreenText2);
    		 			}
    		 			// Advances the button and its label centre by the same step, so each label
    		 			// stays centred on its own button.
    		 			x += MultiScreen_ScreenNumberButton_DeltaX;
    		 			xt += MultiScreen_ScreenNumberButton_DeltaX;    		 		
    		 		}
    		 		  
    		 		// In the minion layout this divider sits at 6.95 line sizes, below the four
    		 		// rows of screen-number buttons.
    		 		canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 6.95f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 6.95f, p_MultiScreenHorizLine);    		 	

    		 		canvas.drawText("Listen for Updates", MultiScreen_ListenToUpdates_X, MultiScreen_ListenToUpdates_Y, p_MultiScreenText);
    		 		if (MultiScreenListenToUpdates){
    		 			canvas.drawRect(MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_X + MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Y + MultiScreen_OnButton_LtoU_Height, p_MultiScreenLine_hl_fill  );    		 		
    		 			// The Listen for Updates choices reuse the X positions of the main ON and
    		 			// OFF labels but use their own Y2 rows, so both pairs line up in the same
    		 			// columns.
    		 			canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y2, p_MultiScreenText_hl);    		 		
    		 			canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y2, p_MultiScreenText2);
    		 			canvas.drawRect(MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_X + MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Y + MultiScreen_OnButton_LtoU_Height, p_MultiScreenLine_hl  );
    		  			canvas.drawRect(MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_X + MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Y + MultiScreen_OffButton_LtoU_Height, p_MultiScreenLine2  );
    		 		} else {
    		 			canvas.drawRect(MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_X + MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Y + MultiScreen_OffButton_LtoU_Height, p_MultiScreenLine_hl_fill  );    		 		
        		 		canvas.drawText("ON", MultiScreen_OnText_X, MultiScreen_OnText_Y2, p_MultiScreenText2);
        		 		canvas.drawText("OFF", MultiScreen_OffText_X, MultiScreen_OffText_Y2, p_MultiScreenText_hl);
        		 		canvas.drawRect(MultiScreen_OnButton_LtoU_X, MultiScreen_OnButton_LtoU_Y, MultiScreen_OnButton_LtoU_X + MultiScreen_OnButton_LtoU_Width, MultiScreen_OnButton_LtoU_Y + MultiScreen_OnButton_LtoU_Height, p_MultiScreenLine2  );
        		 		canvas.drawRect(MultiScreen_OffButton_LtoU_X, MultiScreen_OffButton_LtoU_Y, MultiScreen_OffButton_LtoU_X + MultiScreen_OffButton_LtoU_Width, MultiScreen_OffButton_LtoU_Y + MultiScreen_OffButton_LtoU_Height, p_MultiScreenLine_hl  );
    		 		}
    		 	}else {
    		 	    // Master layout: the screen list comes first, then the screen count, the plus
    		 	    // and minus buttons, Sync and Update Minions.
    		 	    draw_screen_list();
    		 	    
    		    // The count is shown as a plain decimal number and is not clamped here.
    		    canvas.drawText("Number of Screens = " + String.valueOf(ScreenList_ItemCount), ScreenList_ItemCountScreensText_X , ScreenList_ItemCountScreensText_Y, p_MultiScreenText);
   
    		    // After a press, the button stays highlighted for about 200 ms of frames. The flag
    		    // is cleared once that time has passed, but the frame that clears it still draws
    		    // the highlight. The next frame then falls back to the normal or disabled look.
    		    if (Button_MultiScreen_Minus_Pressed){
    		    	if (System.currentTimeMillis() - Button_MultiScreen_Minus_Presstime > 200) {
    		    		Button_MultiScreen_Minus_Pressed = false; 
    		    	}
    		    	canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_hl_fill); 
    	    		canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_hl);	
    	    		canvas.drawLine(MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.3f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.7f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, p_MultiScreenLine_hl);
    		    }else{
	    		    // The minus button is drawn disabled only when the count is exactly 2, the
	    		    // smallest number of screens the panel offers. Any other value, including one
	    		    // below 2, gets the normal style.
	    		    if (ScreenList_ItemCount == 2) {
	    	    		canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_dis);	
	    	    		canvas.drawLine(MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.3f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.7f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, p_MultiScreenLine_dis);
	    	    	
	    		    }else{
	    		    	canvas.drawRect(MultiScreen_MinusButton_X, MultiScreen_MinusButton_Y, MultiScreen_MinusButton_X  + MultiScreen_MinusButton_Width , MultiScreen_MinusButton_Y  + MultiScreen_MinusButton_Height  , p_MultiScreenLine_ok);	
	    	    		  	canvas.drawLine(MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.3f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, MultiScreen_MinusButton_X + MultiScreen_MinusButton_Width * 0.7f, MultiScreen_MinusButton_Y + MultiScreen_MinusButton_Height*0.5f, p_MultiScreenLine_ok);
	    	    	    	
	    		    }
    		    }
    		      		    	
    		    if (Button_MultiScreen_Plus_Pressed){
    		    	if (System.currentTimeMillis() - Button_MultiScreen_Plus_Presstime > 200) {
    		    		Button_MultiScreen_Plus_Pressed = false; 
    		    	}
    		    	
    		    	canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_hl_fill); 
    	    		canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_hl);	
    	    		canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.3f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.7f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, p_MultiScreenLine_hl);
    	    		canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.3f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.7f, p_MultiScreenLine_hl);
    	    		
    		    }else {
    		    // The plus button is drawn disabled only when the count is exactly 24. That
    		    // matches the 24 buttons in the minion grid.
    		    if (ScreenList_ItemCount == 24) {
    		    		canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_dis);	
    	    	    	canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.3f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.7f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, p_MultiScreenLine_dis);
    	    	    	canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.3f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.7f, p_MultiScreenLine_dis);
    	    	    
    		    }else{
    		    	canvas.drawRect(MultiScreen_PlusButton_X, MultiScreen_PlusButton_Y, MultiScreen_PlusButton_X  + MultiScreen_PlusButton_Width , MultiScreen_PlusButton_Y  + MultiScreen_PlusButton_Height  , p_MultiScreenLine_ok);   		    		
    	    	    canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.3f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.7f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.5f, p_MultiScreenLine_ok);
    	    	    canvas.drawLine(MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.3f, MultiScreen_PlusButton_X + MultiScreen_PlusButton_Width * 0.5f, MultiScreen_PlusButton_Y + MultiScreen_PlusButton_Height*0.7f, p_MultiScreenLine_ok);
    	    	    	
    		    }
    		    }
    		    
    		    
    		    // The master-layout dividers sit at 3.15 and 6.85 line sizes. The 6.85 line is
    		    // slightly above the minion layout's 6.95 line.
    		    canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 3.15f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 3.15f, p_MultiScreenHorizLine);
    		 	canvas.drawLine(MultiScreen_HorizLine_X1, DigiDisplay_Top + MultiScreen_LineSize * 6.85f, MultiScreen_HorizLine_X2, DigiDisplay_Top + MultiScreen_LineSize * 6.85f, p_MultiScreenHorizLine);

    		 	canvas.drawText("Sync", MultiScreen_SyncText_X , MultiScreen_SyncText_Y, p_MultiScreenText);
    		 	// The check mark is drawn in both Sync states. Only the paint and the box fill
    		 	// change, so the mark's position never moves.
    		 	String check="\u2714";
    		 	// When sync is off, the box is outlined only and the mark uses
    		 	// p_MultiScreenTextXLarge2. When sync is on, the box is filled and outlined and
    		 	// the mark uses p_MultiScreenTextXLarge.
    		 	if (!sync) {
    		 		canvas.drawRect(MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height, p_MultiScreenLine2 );
    		 		canvas.drawText(check, MultiScreen_SyncButtonText_X, MultiScreen_SyncButtonText_Y, p_MultiScreenTextXLarge2);    		    	    		 		
    		 	}else{
    		  		canvas.drawRect(MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height, p_MultiScreenLine_hl_fill  );
    		 		canvas.drawRect(MultiScreen_SyncButton_X, MultiScreen_SyncButton_Y, MultiScreen_SyncButton_X + MultiScreen_SyncButton_Width, MultiScreen_SyncButton_Y + MultiScreen_SyncButton_Height, p_MultiScreenLine_hl);   		 		   		 		
    		 		canvas.drawText(check, MultiScreen_SyncButtonText_X, MultiScreen_SyncButtonText_Y, p_MultiScreenTextXLarge);    		    	    		 		
    		 	}
    		 	
    		 	
    		 	// Update Minions stays highlighted for about 400 ms after a press, twice as long
    		 	// as the plus and minus buttons. The pressed look takes priority over the dimmed
    		 	// and normal looks.
    		 	if (Button_MultiScreen_UpdateMinions_Pressed) {
    		 		if ((System.currentTimeMillis() - Button_MultiScreen_UpdateMinions_Presstime) > 400) {
    		 			Button_MultiScreen_UpdateMinions_Pressed = false;
    		 		}
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine_hl_fill );
    		 		canvas.drawText("UPDATE MINIONS", MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y, p_MultiScreenText_hl);    		    	    		 		
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine_hl );
    		 		
    		 	} else if (!MultiScreen || WaveformTriggered){
    		 		canvas.drawText("UPDATE MINIONS", MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y, p_MultiScreenText4);    		    	    		 		
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine2 );   		
    		 	
    		 	} else {
    		 		canvas.drawText("UPDATE MINIONS", MultiScreen_UpdateMinionsText_X, MultiScreen_UpdateMinionsText_Y, p_MultiScreenText3);    		    	    		 		
    		 		canvas.drawRect(MultiScreen_UpdateMinionsButton_X, MultiScreen_UpdateMinionsButton_Y, MultiScreen_UpdateMinionsButton_X + MultiScreen_UpdateMinionsButton_Width, MultiScreen_UpdateMinionsButton_Y + MultiScreen_UpdateMinionsButton_Height, p_MultiScreenLine3 );   		 		
    		 	}
    						
    	}	
    }
}
}
