package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity  implements View.OnTouchListener  {
	Canvas canvas;

	Paint p_bg;
	
	Paint	p_MemScreenLine2;
	
	Paint	p_MemScreenLine_hl;
	Paint	p_MemScreenLine_hl_fill;
	Paint	p_MemScreenLine_ok;

	Paint	p_MemScreenText;
	Paint	p_MemScreenText2;
	Paint	p_MemScreenTextLarge;
	Paint	p_MemScreenText_hl;
	Paint   p_MemScreenScroll_bg;
	Paint	p_MemScreenScrollText;
	
	Paint	p_MemScreenHorizLine;
	
	float	DISPLAY_Width;
	
	float	DigiDisplay_Left;
	float	DigiDisplay_Top;
	float	DigiDisplay_Width;
	
	float	MemScreen_DeleteButton_Height;
	float	MemScreen_DeleteButton_Width;
	float	MemScreen_DeleteButton_X;
	float	MemScreen_DeleteButton_Y;
	float	MemScreen_DeleteText_X;
	float	MemScreen_DeleteText_Y;
	float	MemScreen_HorizLine_X1;
	float	MemScreen_HorizLine_X2;
	float	MemScreen_LineSize;
	float	MemScreen_MemSlotNumberButton_DeltaX;
	float	MemScreen_MemSlotNumberButton_DeltaY;
	float	MemScreen_MemSlotNumberButton_Height;
	float	MemScreen_MemSlotNumberButton_Width;
	float	MemScreen_MemSlotNumberButton_X;
	float	MemScreen_MemSlotNumberButton_Y;
	float	MemScreen_MemSlotsText_X;
	float	MemScreen_MemSlotsText_Y;
	float	MemScreen_RecallButton_Height;
	float	MemScreen_RecallButton_Width;
	float	MemScreen_RecallButton_X;
	float	MemScreen_RecallButton_Y;
	float	MemScreen_RecallText_X;
	float	MemScreen_RecallText_Y;
	float	MemScreen_ScrollLineTextSize;
	float	MemScreen_ScrollLineText_Delta;
	float	MemScreen_ScrollLineText_X;
	float	MemScreen_ScrollLineText_Y;
	float	MemScreen_SlotText_X;
	float	MemScreen_SlotText_Y;
	float	MemScreen_StoreButton_Height;
	float	MemScreen_StoreButton_Width;
	float	MemScreen_StoreButton_X;
	float	MemScreen_StoreButton_Y;
	float	MemScreen_StoreText_X;
	float	MemScreen_StoreText_Y;
	
	boolean Button_MemScreen_Store_Pressed;
	long	Button_MemScreen_Store_Presstime;
	
	boolean Button_MemScreen_Recall_Pressed;
	long	Button_MemScreen_Recall_Presstime;
	
	boolean Button_MemScreen_Delete_Pressed;
	long	Button_MemScreen_Delete_Presstime;
	
	int		SelectedMemSlot = 0;
	/**
	 * Each array is sized for the 20 memory slots drawn below. SelectedMemSlot must stay within
	 * 0..19, or the colour lookups in draw_MemScreen throw.
	 */
	int		MemSlot_ScrollColorRed[] = new int[20];
	int		MemSlot_ScrollColorGreen[] = new int[20];
	int		MemSlot_ScrollColorBlue[] = new int[20];
	int		MemSlot_ScrollLEDOffColorRed[] = new int[20];
	int		MemSlot_ScrollLEDOffColorGreen[] = new int[20];
	int		MemSlot_ScrollLEDOffColorBlue[] = new int[20];
	
	
	/**
	 * This is indexed as [line][slot], with three lines per slot. Every entry read here must be
	 * non-null for the selected slot.
	 */
	String	MemSlot_ScrollText[][];
	
	public class GraphicsSurface extends SurfaceView implements Runnable {
		

		/**
		 * This draws the memory-slot screen onto the shared canvas: the Store, Recall and Delete
		 * buttons, a grid of 20 slot buttons, and a preview of the selected slot's three
		 * scroll-text lines. It reads the canvas field and expects it to be non-null.
		 */
		private void draw_MemScreen() {
			canvas.drawText("Mem Slots", MemScreen_MemSlotsText_X, MemScreen_MemSlotsText_Y, p_MemScreenTextLarge);
			
			
			//Store 
			if ( Button_MemScreen_Store_Pressed ) {
				// The highlight lasts about 400 ms after the press time. The flag is cleared in
				// this same frame, so this frame still draws highlighted and the next one draws
				// normal. The press flag is only cleared while this screen is being drawn.
				if ( System.currentTimeMillis() - Button_MemScreen_Store_Presstime > 400 ) {
					Button_MemScreen_Store_Pressed = false;
				}
				
				// The fill goes down first, then the text, then the outline on top. That way
				// neither the text nor the border is hidden under the filled rectangle.
				canvas.drawRect(MemScreen_StoreButton_X, 
						MemScreen_StoreButton_Y,
						MemScreen_StoreButton_X + MemScreen_StoreButton_Width, 
						MemScreen_StoreButton_Y + MemScreen_StoreButton_Height, 
						p_MemScreenLine_hl_fill);
				canvas.drawText("STORE", MemScreen_StoreText_X, MemScreen_StoreText_Y, p_MemScreenText_hl);
				canvas.drawRect(MemScreen_StoreButton_X, 
					MemScreen_StoreButton_Y,
					MemScreen_StoreButton_X + MemScreen_StoreButton_Width, 
					MemScreen_StoreButton_Y + MemScreen_StoreButton_Height, 
					p_MemScreenLine_hl);
			} else { 
					canvas.drawText("STORE", MemScreen_StoreText_X, MemScreen_StoreText_Y, p_MemScreenText2);
					canvas.drawRect(MemScreen_StoreButton_X, 
						MemScreen_StoreButton_Y,
						MemScreen_StoreButton_X + MemScreen_StoreButton_Width, 
						MemScreen_StoreButton_Y + MemScreen_StoreButton_Height, 
						p_MemScreenLine2);
			}

			

			//Recall 
			if ( Button_MemScreen_Recall_Pressed ) {
				if ( System.currentTimeMillis() - Button_MemScreen_Recall_Presstime > 400 ) {
					Button_MemScreen_Recall_Pressed = false;
				}
				
				canvas.drawRect(MemScreen_RecallButton_X, 
						MemScreen_RecallButton_Y,
						MemScreen_RecallButton_X + MemScreen_RecallButton_Width, 
						MemScreen_RecallButton_Y + MemScreen_RecallButton_Height, 
						p_MemScreenLine_hl_fill);
				canvas.drawText("RECALL", MemScreen_RecallText_X, MemScreen_RecallText_Y, p_MemScreenText_hl);
				canvas.drawRect(MemScreen_RecallButton_X, 
					MemScreen_RecallButton_Y,
					MemScreen_RecallButton_X + MemScreen_RecallButton_Width, 
					MemScreen_RecallButton_Y + MemScreen_RecallButton_Height, 
					p_MemScreenLine_hl);
			} else { 
					canvas.drawText("RECALL", MemScreen_RecallText_X, MemScreen_RecallText_Y, p_MemScreenText2);
					canvas.drawRect(MemScreen_RecallButton_X, 
						MemScreen_RecallButton_Y,
						MemScreen_RecallButton_X + MemScreen_RecallButton_Width, 
						MemScreen_RecallButton_Y + MemScreen_RecallButton_Height, 
						p_MemScreenLine2);
			}
			
			
			// DELETE
			
			if ( Button_MemScreen_Delete_Pressed ) {
				if ( System.currentTimeMillis() - Button_MemScreen_Delete_Presstime > 400 ) {
					Button_MemScreen_Delete_Pressed = false;
				}
				
				canvas.drawRect(MemScreen_DeleteButton_X, 
						MemScreen_DeleteButton_Y,
						MemScreen_DeleteButton_X + MemScreen_DeleteButton_Width, 
						MemScreen_DeleteButton_Y + MemScreen_DeleteButton_Height, 
						p_MemScreenLine_hl_fill);
				canvas.drawText("DELETE", MemScreen_DeleteText_X, MemScreen_DeleteText_Y, p_MemScreenText_hl);
				canvas.drawRect(MemScreen_DeleteButton_X, 
					MemScreen_DeleteButton_Y,
					MemScreen_DeleteButton_X + MemScreen_DeleteButton_Width, 
					MemScreen_DeleteButton_Y + MemScreen_DeleteButton_Height, 
					p_MemScreenLine_hl);
			} else { 
					canvas.drawText("DELETE", MemScreen_DeleteText_X, MemScreen_DeleteText_Y, p_MemScreenText2);
					canvas.drawRect(MemScreen_DeleteButton_X, 
						MemScreen_DeleteButton_Y,
						MemScreen_DeleteButton_X + MemScreen_DeleteButton_Width, 
						MemScreen_DeleteButton_Y + MemScreen_DeleteButton_Height, 
						p_MemScreenLine2);
			}		


			float MemSlot_X = MemScreen_MemSlotNumberButton_X;
			float MemSlot_Y = MemScreen_MemSlotNumberButton_Y;
			// The text X is the centre of the button. Each label is then shifted left by half its
			// measured width so the number sits centred.
			float MemSlot_TextX = MemScreen_MemSlotNumberButton_X + MemScreen_MemSlotNumberButton_Width * 0.5f;
			float MemSlot_TextY = MemScreen_MemSlotNumberButton_Y + MemScreen_LineSize * 0.5f;
			
			// Slot buttons are laid out seven per row
			for ( int i = 0; i < 20; ++i ) {
				// Using & rather than && is harmless here because both sides are plain comparisons
				// with no side effects. Row breaks fall at i = 7 and 14, giving rows of 7, 7 and 6
				// for the 20 slots.
				if ( i != 0 & i%7 == 0 ) { 
					 MemSlot_Y = MemSlot_Y + MemScreen_MemSlotNumberButton_DeltaY;
					 MemSlot_TextY = MemSlot_TextY + MemScreen_MemSlotNumberButton_DeltaY;
					 MemSlot_X = MemScreen_MemSlotNumberButton_X;
					 MemSlot_TextX = MemScreen_MemSlotNumberButton_X + MemScreen_MemSlotNumberButton_Width * 0.5f;
					}
				
				String MemSlot_Text = String.valueOf(i+1);
				float TextWidth; 
				
				if ( i == SelectedMemSlot ) {
					canvas.drawRect(MemSlot_X, 
							   MemSlot_Y,
							   MemSlot_X + MemScreen_MemSlotNumberButton_Width, 
							   MemSlot_Y + MemScreen_MemSlotNumberButton_Height, 
							   p_MemScreenLine_hl_fill);
					canvas.drawRect(MemSlot_X, 
							   MemSlot_Y,
							   MemSlot_X + MemScreen_MemSlotNumberButton_Width, 
							   MemSlot_Y + MemScreen_MemSlotNumberButton_Height, 
							   p_MemScreenLine_hl);
					TextWidth = p_MemScreenText_hl.measureText(MemSlot_Text) * 0.5f;
					canvas.drawText(MemSlot_Text, MemSlot_TextX - TextWidth, MemSlot_TextY, p_MemScreenText_hl);
				} else {
					canvas.drawRect(MemSlot_X, 
							 MemSlot_Y,
							 MemSlot_X + MemScreen_MemSlotNumberButton_Width, 
							 MemSlot_Y + MemScreen_MemSlotNumberButton_Height, 
							 p_MemScreenLine_ok);
					// The width is measured with the highlight paint even for unselected slots.
					// Labels are only centred correctly if that paint's text size matches
					// p_MemScreenText2.
					TextWidth = p_MemScreenText_hl.measureText(MemSlot_Text) * 0.5f;
					canvas.drawText(MemSlot_Text, MemSlot_TextX - TextWidth, MemSlot_TextY, p_MemScreenText2);
				
					}
				
				// X advances after every slot, including the last one in a row. The row-break
				// branch resets it before the next row starts.
				MemSlot_X = MemSlot_X + MemScreen_MemSlotNumberButton_DeltaX;
				MemSlot_TextX = MemSlot_TextX + MemScreen_MemSlotNumberButton_DeltaX;
				}
			
			
			// Current settings for selected memory slot should be shown
			String MemSlot_DisplayText = "Slot " + String.valueOf(SelectedMemSlot+1) + ":";
			canvas.drawText(MemSlot_DisplayText, MemScreen_SlotText_X, MemScreen_SlotText_Y, p_MemScreenText);
			
			// Show the scroll line of the selected slot
			//		-	Fill the area with the slot's LED-off color
			
			p_MemScreenScroll_bg.setColor(Color.rgb(MemSlot_ScrollLEDOffColorRed[SelectedMemSlot], MemSlot_ScrollLEDOffColorGreen[SelectedMemSlot], MemSlot_ScrollLEDOffColorBlue[SelectedMemSlot] ));
			// The background spans from 1.1 line deltas above the first baseline to 2.6 deltas
			// below it. That covers all three lines, whose baselines sit at 0, 1 and 2 deltas. For
			// example, with a delta of 20 the rectangle runs from Y-22 to Y+52.
			canvas.drawRect(	MemScreen_ScrollLineText_X ,
								MemScreen_ScrollLineText_Y - ( MemScreen_ScrollLineText_Delta * 1.1f ),
								DigiDisplay_Left + ( DigiDisplay_Width * 0.975f),
								MemScreen_ScrollLineText_Y + MemScreen_ScrollLineText_Delta * 2.6f,
								p_MemScreenScroll_bg);
			
			
			//		- draw the three text lines in the slot's scroll color
			float TextY = MemScreen_ScrollLineText_Y;
			p_MemScreenScrollText.setColor(Color.rgb(MemSlot_ScrollColorRed[SelectedMemSlot], MemSlot_ScrollColorGreen[SelectedMemSlot], MemSlot_ScrollColorBlue[SelectedMemSlot] ));
			
			for ( int i = 0; i < 3; ++i ) {
				    canvas.drawText(MemSlot_ScrollText[i][SelectedMemSlot], MemScreen_ScrollLineText_X + MemScreen_ScrollLineTextSize * 0.3f, TextY, p_MemScreenScrollText);
				
					TextY = TextY + MemScreen_ScrollLineText_Delta;
				
			}
			
			// Covering right part of scroll line display, so no overflow will happen
			canvas.drawRect(	DigiDisplay_Left + ( DigiDisplay_Width * 0.975f),
								MemScreen_ScrollLineText_Y - ( MemScreen_ScrollLineText_Delta * 1.1f ),
								DISPLAY_Width,
								MemScreen_ScrollLineText_Y + MemScreen_ScrollLineText_Delta * 2.6f,
								p_bg);
			
			
			
			// These two rules sit at 1.15 and 7.15 line sizes below the display top. With a line
			// size of 30 that puts them 34.5 and 214.5 pixels down.
			canvas.drawLine(MemScreen_HorizLine_X1, (DigiDisplay_Top + MemScreen_LineSize * 1.15f), MemScreen_HorizLine_X2, (DigiDisplay_Top + MemScreen_LineSize * 1.15f), p_MemScreenHorizLine);
			canvas.drawLine(MemScreen_HorizLine_X1, (DigiDisplay_Top + MemScreen_LineSize * 7.15f), MemScreen_HorizLine_X2, (DigiDisplay_Top + MemScreen_LineSize * 7.15f), p_MemScreenHorizLine);
		}
	}
}
