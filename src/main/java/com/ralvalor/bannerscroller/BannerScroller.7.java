package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BannerScroller extends Activity
                            implements View.OnTouchListener 
{
 double MultiScreenLength_cm;
 double MultiScreen_Minion_OffsetFract;
 double MultiScreen_ms_PerCycle;
 float ScreenList_Width[] = new float[24];
 float ScreenList_Height[] = new float[24];
 boolean ScreenList_Visible[] = new boolean[24];
 boolean PortraitBanner = false;
 int ScrollJustification = 1;
 int ScrollDirection = 1;
 boolean ScrollWrap = true;
 boolean ScrollAutoSizeText = true;
 float ScrollTextSize = 200;
 float ScrollSpeed_cm_per_sec = 5;
 int ScrollColorRed = 00;
 int ScrollColorGreen = 185;
 int ScrollColorBlue = 255;
 int ScrollLEDOffColorRed = 0;
 int ScrollLEDOffColorGreen = 20;
 int ScrollLEDOffColorBlue = 50;
 String ScrollText[] = new String[6];
 boolean MultiScreen = false;
 boolean MultiScreenMaster = true;
 int ScreenList_ItemCount = 2;

	// Slave receives or reads
 int MinionIndex = 1;
 float ScrollPosOffset_cmReceived[] = new float[6];
 float ScrollSizeTotal_cmReceived = 0;
 float ScrollMultiScreenTextSize_cmReceived= 0;
 float ScrollMultiScreen_voffset_cmReceived = 0;
 float ScrollMultiScreenText100Size_cmReceived= 1;
 boolean MinionDataReceived = false;
 float MultiScreen_sizeReceived[] = new float[24];
 int MultiScreen_size_ScreenNoReceived[] = new int[24];
 int MulitScreen_size_countReceived = 2;
 float ScrollSizeTotal_cm;
 float ScrollMultiScreen_voffset_cm;
 float ScrollMultiScreenTextSize_cm;
 float ScrollMultiScreenText100Size_cm;
 float MultiScreen_size[];
 int MultiScreen_size_ScreenNo[];
 int MulitScreen_size_count;
 float ScrollPosOffset_cm[];

 float ScrollSizeTotal; // in pix
 float pixels_per_cm, pixels_per_cm_y;
 float ScrollPosition;
 int ScrollLines;
 float ScrollPosY[];
 float ScrollPosOffset[];
    
 float ScrollTextLineGapmf; 
 boolean updatingScroll = false;
 boolean drawingScroll = false;
 float screen_size_cm, screen_size_y_cm;
 Paint p_ScrollText;
 Paint p_ScrollText_Blur;
 Paint p_scroll_bg;
 
 float DISPLAY_Height;
 float DISPLAY_Width;
 float cm_per_pixel,cm_per_pixel_y;
 
 
 
 
    
  private void updateScroll()
  {
    int ii;
    float CombinedScreenSize;
    float Min_DISPLAY_Width_cm; 
    float Min_DISPLAY_Height_cm;
    float sum;
    float ScrollTextSize_cm;
    float ScrollTextSize_max_cm;
    float ScrollTextSize_max;
    float testlength_cm;
    float ScrollMultiScreenText100Size;
    float testlength;
    float max_cm;
    float ratio;
    float voffset;
    float size_received;
    float offset_cm;  
    float max;
    float size;
    int i,red,green,blue;
    float ScrollSizeTotal1 = 0;
    double MultiScreen_Minion_OffsetPos = 0;
    
    // Busy-waits until any draw pass clears drawingScroll, so the draw pass never sees
    // half-updated sizes; updatingScroll is raised only after this loop and lowered only at the
    // end of the method.
    while( drawingScroll ) // let any potential draw operation finish
    {   
        try{Thread.sleep(1);}catch(InterruptedException e){ }
    }        
    updatingScroll = true;
    
    // how many text items in this display section to scroll?
    ii = 5;
    // Trailing empty lines are dropped but inner empty lines are kept; ScrollLines is always
    // between 1 and 6, and is 1 even when every line is empty. Each ScrollText entry must be
    // non-null for length() to work.
    while( ( ii > 0 ) & (ScrollText[ii].length()<=0) )
    {
       ii=ii-1;
    }
    ScrollLines = ii+1;     
    
    // pick out the min values  
    Min_DISPLAY_Width_cm = screen_size_cm;
    Min_DISPLAY_Height_cm = screen_size_y_cm;  


    // base the total length on the correct dimension
    if( PortraitBanner )
    {
       if( ( ScrollDirection == 3 )||( ScrollDirection == 4 )||( ScrollDirection == 0 ) ) CombinedScreenSize = screen_size_y_cm; else CombinedScreenSize = screen_size_cm;
    } else
    {
       if( ( ScrollDirection == 3 )||( ScrollDirection == 4 )||( ScrollDirection == 0 ) ) CombinedScreenSize = screen_size_cm; else CombinedScreenSize = screen_size_y_cm;
    }
      
    
    if( MultiScreen )
    {
      	if(ScrollDirection == 0) 
      	{
              if( PortraitBanner ) CombinedScreenSize = screen_size_cm;
              else CombinedScreenSize = screen_size_y_cm;

              // With direction 0 every screen shows the whole banner, so only the smallest visible
              // width and height are needed and there is no offset along the chain.
              for( i=0; i< ScreenList_ItemCount; i++)
              {
                 if( ScreenList_Visible[ i ] )
                 {
                    if( ScreenList_Width[ i ] < Min_DISPLAY_Width_cm ) Min_DISPLAY_Width_cm = ScreenList_Width[ i ];
                    if( ScreenList_Height[ i ] < Min_DISPLAY_Height_cm ) Min_DISPLAY_Height_cm = ScreenList_Height[ i ];
                 }
              }              
              MultiScreenLength_cm = CombinedScreenSize;
              MultiScreen_Minion_OffsetPos = 0;
    	} else
        if( PortraitBanner )
        {
            MultiScreenLength_cm = 0;
            
            if( MultiScreenMaster )
            {
                // The master rebuilds the size list from the visible screens, recording each size
                // with its screen number so minions can find their own position. MultiScreen_size
                // and MultiScreen_size_ScreenNo must already be allocated, with room for
                // ScreenList_ItemCount entries.
                MulitScreen_size_count = 0;
                for( i=0; i< ScreenList_ItemCount; i++)
                {
                   if( ScreenList_Visible[ i ] )
                   {
                      if( ( ScrollDirection == 3 )||( ScrollDirection == 4 ) )  
                      {
                          MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Height[ i ]; 
                          MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Height[ i ];
                          MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                          MulitScreen_size_count = MulitScreen_size_count + 1;

                      } else
                      {
                        if( ( ScrollDirection == 1 )||( ScrollDirection == 2 ) )
                        {
                            MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Width[ i ];                           
                            MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Width[ i ];
                            MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                            MulitScreen_size_count = MulitScreen_size_count + 1;
                        }
                      }
                      
                      
                      if( ScreenList_Width[ i ] < Min_DISPLAY_Width_cm ) Min_DISPLAY_Width_cm = ScreenList_Width[ i ];
                      if( ScreenList_Height[ i ] < Min_DISPLAY_Height_cm ) Min_DISPLAY_Height_cm = ScreenList_Height[ i ];
                   }
                }                                
            } else
            {
               // A minion uses the size list received from the master if there is one, otherwise
               // the list it last built itself.
               if( MinionDataReceived )
               {
                  for( i=0; i< MulitScreen_size_countReceived; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_sizeReceived[ i ];                    
               } else
               {
                  for( i=0; i< MulitScreen_size_count; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_size[ i ];                    
               }
            }            
        } else
        {
            MultiScreenLength_cm = 0;
            
            if( MultiScreenMaster )
            {
                MulitScreen_size_count = 0;
                for( i=0; i< ScreenList_ItemCount; i++)
                {
                   if( ScreenList_Visible[ i ] )
                   {
                      if( ( ScrollDirection == 3 )||( ScrollDirection == 4 ) )  
                      {
                          MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Width[ i ]; 
                          MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Width[ i ];
                          MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                          MulitScreen_size_count = MulitScreen_size_count + 1;

                      } else
                      {
                        if( ( ScrollDirection == 1 )||( ScrollDirection == 2 ) )
                        {
                            MultiScreenLength_cm = MultiScreenLength_cm + ScreenList_Height[ i ];                           
                            MultiScreen_size[ MulitScreen_size_count ] = ScreenList_Height[ i ];
                            MultiScreen_size_ScreenNo[ MulitScreen_size_count ] = i;
                            MulitScreen_size_count = MulitScreen_size_count + 1;
                        }
                      }
                      
                      
                      if( ScreenList_Width[ i ] < Min_DISPLAY_Width_cm ) Min_DISPLAY_Width_cm = ScreenList_Width[ i ];
                      if( ScreenList_Height[ i ] < Min_DISPLAY_Height_cm ) Min_DISPLAY_Height_cm = ScreenList_Height[ i ];
                   }
                }                                
            } else
            {  
               if( MinionDataReceived )
               {
                  for( i=0; i< MulitScreen_size_countReceived; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_sizeReceived[ i ];                    
               } else
               {
                  for( i=0; i< MulitScreen_size_count; i++) 
                    MultiScreenLength_cm = MultiScreenLength_cm + MultiScreen_size[ i ];
               }
            }            
        }

        // offset of this minion along the combined screens
      	if( MinionDataReceived )
        {
            if( ( ScrollDirection == 1 ) ||
                ( ScrollDirection == 3 ) )
            {
               sum = 0;
               // For directions 1 and 3 the offset is the sum of the sizes of the screens before
               // this one, e.g. sizes 10, 12, 8 and this screen third gives 22.
               for( i=0; i< MulitScreen_size_countReceived; i++)
               {
                  if( MinionIndex == MultiScreen_size_ScreenNoReceived[ i ] )
                    MultiScreen_Minion_OffsetPos = sum;
                  
                  sum = sum + MultiScreen_sizeReceived[ i ];
               }
            }
            if( ( ScrollDirection == 2 ) ||
                ( ScrollDirection == 4 ) )
            {
               sum = 0;
               // For directions 2 and 4 the offset is the sum of sizes up to and including this
               // screen, measured from the opposite end. Index 0 is skipped, so the first screen
               // in the list keeps an offset of 0.
               for( i=1; i< MulitScreen_size_countReceived; i++)
               {
                  sum = sum + MultiScreen_sizeReceived[ i ];
                  if( MinionIndex == MultiScreen_size_ScreenNoReceived[ i ] )
                    MultiScreen_Minion_OffsetPos = sum;
               }
            }
            
        } else
        {
           MultiScreen_Minion_OffsetPos = 0;
        }
        
        
        
        // Clamps the length to at least 1 cm, so later ratios never divide by zero when no screen
        // is visible or no sizes have been received.
        if( MultiScreenLength_cm < 1.0 ) MultiScreenLength_cm = 1.0;
        CombinedScreenSize = (float)MultiScreenLength_cm;
    }
    
    // A minion reuses the text size already fixed for the group, received or last computed, so
    // every screen draws the same glyph height. A value of 0 means no size is known yet, and the
    // minion then autosizes on its own.
    if( MultiScreen && ( !MultiScreenMaster ) && ( ScrollMultiScreenTextSize_cm > 0 ) )
    {
        if( MinionDataReceived && ( ScrollMultiScreenTextSize_cmReceived > 0 ) )
        {
            ScrollTextSize_cm = ScrollMultiScreenTextSize_cmReceived;
        } else
        {
            ScrollTextSize_cm = ScrollMultiScreenTextSize_cm;
        }
    } else
    {
      
      // Autosize text options
      if( ScrollAutoSizeText )
      {        
          // auto size Width AND Height
          if( ScrollDirection == 0 )
          {      
              // how long is our longest line of text?
              max = 0;
              for( i=0 ; i<ScrollLines;i++ )
              {
                  size = p_ScrollText.measureText( ScrollText[i] ); // Measures the width of text characters. This will typically produce the best performance for single lines.
                  if( size > max ) max = size;
              }
              // A value of 1 stops the division by max_cm from becoming a division by zero when
              // all lines are empty.
              if( max == 0 ) max = 1;
              if( PortraitBanner )
              {
                  max_cm = max*cm_per_pixel;
                  // check text sizes
                  ScrollTextSize_max = ScrollTextSize*( Min_DISPLAY_Width_cm/max_cm ); // X
                  ScrollTextSize_max_cm = ScrollTextSize_max*cm_per_pixel;  
              } else
              {
                  max_cm = max*cm_per_pixel_y;
                  // check text sizes
                  ScrollTextSize_max = ScrollTextSize*( Min_DISPLAY_Height_cm/max_cm ); // Y
                  ScrollTextSize_max_cm = ScrollTextSize_max*cm_per_pixel_y;  
              }
              
              
              if( PortraitBanner )
              {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Height_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // Y
              } else
              {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Width_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // X
              }
              
              // choose the smaller one
              if( ScrollTextSize_max_cm < ScrollTextSize_cm ) ScrollTextSize_cm = ScrollTextSize_max_cm;
          } else
          {
            if( PortraitBanner )
            {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Height_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // Y
            } else
            {
                  // check text sizes across
                  ScrollTextSize_cm = Min_DISPLAY_Width_cm/( (ScrollLines+.4f)*ScrollTextLineGapmf ); // X
            }
            
              if( ( ScrollDirection == 3 )||( ScrollDirection == 4 ) ) // vertical
              {
            	  // Sets the current pixel size before measuring, so the scale factor below
            	  // applies to the size that was measured.
            	  p_ScrollText.setTextSize( ScrollTextSize );
                  // how long is our longest line of text?
                  max = 0;
                  for( i=0 ; i<ScrollLines;i++ )
                  {
                      size = p_ScrollText.measureText( ScrollText[i] ); // Measures the width of text characters. This will typically produce the best performance for single lines.
                      if( size > max ) max = size;
                  }
                  if( max == 0 ) max = 1;
                  if( PortraitBanner )
                  {
                      // what scaling do that require to fit in display
                      max_cm = max*cm_per_pixel;
                      // Scales the text so that the longest line just fills the cross dimension,
                      // e.g. a 20 cm line on a 10 cm screen halves the size.
                      ScrollTextSize = ScrollTextSize*( Min_DISPLAY_Width_cm/max_cm );
                      ScrollTextSize_cm = ScrollTextSize*cm_per_pixel_y;
                  } else
                  {
                      // what scaling do that require to fit in display
                      max_cm = max*cm_per_pixel_y;
                      ScrollTextSize = ScrollTextSize*( Min_DISPLAY_Height_cm/max_cm );
                      ScrollTextSize_cm = ScrollTextSize*cm_per_pixel;                  
                  }
              }
          }
      } else
      {
        if( PortraitBanner )
        {
              ScrollTextSize_cm = ScrollTextSize*cm_per_pixel_y;
        } else
        {
              ScrollTextSize_cm = ScrollTextSize*cm_per_pixel;
        }
      }
      
    // Stores the chosen size so it can be passed to minions, and reused on the next update if this
    // device becomes a minion.
    ScrollMultiScreenTextSize_cm = ScrollTextSize_cm;
  }
      if( PortraitBanner )
      {
          ScrollTextSize = ScrollTextSize_cm*pixels_per_cm_y;
      } else
      {
          ScrollTextSize = ScrollTextSize_cm*pixels_per_cm;
      } 
      
      
    // theme stuff
    p_ScrollText.setColor( Color.rgb( ScrollColorRed, ScrollColorGreen, ScrollColorBlue) );
    p_ScrollText.setTextSize( ScrollTextSize );
    // The blur colour is the midpoint between the lit and unlit LED colours, e.g. 255 and 50 give
    // 152.
    red = (int)((ScrollColorRed+ScrollLEDOffColorRed)*0.5f);
    green = (int)((ScrollColorGreen+ScrollLEDOffColorGreen)*0.5f);
    blue = (int)((ScrollColorBlue+ScrollLEDOffColorBlue)*0.5f);
    p_ScrollText_Blur.setColor( Color.rgb( red, green, blue) );
    p_ScrollText_Blur.setTextSize( ScrollTextSize );
    p_ScrollText.setTextScaleX(1.0f);
    p_ScrollText_Blur.setTextScaleX(1.0f);
    
    // offset stuff
    ScrollMultiScreenText100Size = p_ScrollText.measureText("01234567890123456789012345678901234567890123456789"+
	                                                              "01234567890123456789012345678901234567890123456789"); // 100
    if(PortraitBanner)
    {
    	ScrollMultiScreenText100Size_cm = cm_per_pixel*ScrollMultiScreenText100Size;
    } else
    {
    	ScrollMultiScreenText100Size_cm = cm_per_pixel_y*ScrollMultiScreenText100Size;
    }

    if( MultiScreen && ( !MultiScreenMaster ) )
    {
    	testlength = p_ScrollText.measureText("01234567890123456789012345678901234567890123456789"+
                "01234567890123456789012345678901234567890123456789"); // fixed 100 characters
    	if(PortraitBanner)
    	{
        	testlength_cm = testlength*cm_per_pixel; // fixed 100 character length
    	} else
    	{
        	testlength_cm = testlength*cm_per_pixel_y; // fixed 100 character length
    	}
    	size_received = ScrollMultiScreenText100Size_cm;
        if( MinionDataReceived ) size_received = ScrollMultiScreenText100Size_cmReceived;
        // ratio > 1 means this device draws text wider than the master, so the text is squeezed by
        // 1/ratio. Ratios outside 0.45 to 2.1 are ignored and the scale stays at 1.0.
        ratio = testlength_cm / size_received; 
        if( ( ratio > 0.45f ) && ( ratio < 2.1f ) )
        {
          p_ScrollText.setTextScaleX(1.0f/ratio);
          p_ScrollText_Blur.setTextScaleX(1.0f/ratio);
        }
    }  

    
    p_scroll_bg.setColor( Color.rgb( ScrollLEDOffColorRed, ScrollLEDOffColorGreen, ScrollLEDOffColorBlue ) );
    
    // Calculate the line positions
      if( MultiScreen && ( !MultiScreenMaster ) )
      {
    	  // The minion takes the vertical offset from the master, received or last stored, so its
    	  // lines line up with the master's lines.
    	  offset_cm = ScrollMultiScreen_voffset_cm;
   	      if( MinionDataReceived ) offset_cm = ScrollMultiScreen_voffset_cmReceived;
   	      
   	      if( PortraitBanner )
   	      {
   	    	  voffset = offset_cm*pixels_per_cm_y;
   	      } else 
   	      {
   	    	  voffset = offset_cm*pixels_per_cm;
   	      }
          
          for( i=0 ; i<ScrollLines;i++ )
          {
              ScrollPosY[ i ] = voffset + (i+1)*ScrollTextSize*ScrollTextLineGapmf;
              // In landscape, line positions are measured from the far edge of DISPLAY_Width.
              if( !PortraitBanner ) ScrollPosY[ i ] = DISPLAY_Width - ScrollPosY[ i ];
          } 
      } else
      {
          // std pos
          if( PortraitBanner )
          {
              size = Min_DISPLAY_Height_cm*pixels_per_cm_y;
              // Centres the block of lines in the smallest screen, e.g. a 1000 px side and a 600
              // px block gives an offset of 200 px. The offset is clamped at 0 when the text
              // overflows.
              voffset = 0.5f*( size - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) ) );
          } else
          {
              size = Min_DISPLAY_Width_cm*pixels_per_cm;
              voffset = 0.5f*( size - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) ) );
          }
          if( voffset < 0 ) voffset = 0;
          
          ScrollMultiScreen_voffset_cm = voffset;
          if( ( !ScrollWrap ) && ( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) ) )
          {
              // When a vertical scroll does not wrap, the shared offset is moved by one block
              // height plus the margin, so that the text starts off-screen.
              if( PortraitBanner ) ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
              else 
            	  ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm + ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
          }
          
          if( PortraitBanner )
          {
              // Converts the stored offset from pixels to cm so that devices with other densities
              // can use it.
              ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm * cm_per_pixel_y;
          } else
          {
              ScrollMultiScreen_voffset_cm = ScrollMultiScreen_voffset_cm * cm_per_pixel;
          }
          
          for( i=0 ; i<ScrollLines;i++ )
          {
              ScrollPosY[ i ] = ScrollTextSize + voffset + i*ScrollTextSize*ScrollTextLineGapmf;
              if( !PortraitBanner ) ScrollPosY[ i ] = DISPLAY_Width - ScrollPosY[ i ];
          } 
      }
      
      
      for( i=0 ; i<ScrollLines;i++ )
      { 
      } 
      
      
  if( !MultiScreen || MultiScreenMaster )
  {
            // calc scroll size
          max = 0;
          for( i=0 ; i<ScrollLines;i++ )
          {
              size = p_ScrollText.measureText( ScrollText[i] ); 
              if( size > max ) max = size; // Measures the width of text characters. This will typically produce the best performance for single lines.
          }
          if( max == 0 ) max = 1;

          // ScrollSizeTotal1 keeps the width of the longest line, while ScrollSizeTotal is widened
          // below to the full cycle length.
          ScrollSizeTotal = max;
          ScrollSizeTotal1 = max;
          
          if( ScrollDirection == 1 || ScrollDirection == 2)
          {
              if( ScrollWrap )
              {
                  if( PortraitBanner ) // ScrollSizeTotal (pix) can be longer than the veiw size (pix)
                  {
                      // With wrap on, the cycle is at least one combined screen length, so short
                      // text never repeats on screen at the same time.
                      if( ScrollSizeTotal < pixels_per_cm*CombinedScreenSize) ScrollSizeTotal = (int)(pixels_per_cm*CombinedScreenSize); // at least 1 scren wide
                  }
                  if( !PortraitBanner )
                  {
                      if( ScrollSizeTotal < pixels_per_cm_y*CombinedScreenSize) ScrollSizeTotal = (int)(pixels_per_cm_y*CombinedScreenSize); // at least 1 screen wide 
                  }
              } else
              {
                  // Without wrap, one screen length is added so the text fully leaves the screen
                  // before it restarts.
                  if( PortraitBanner ) ScrollSizeTotal =  ScrollSizeTotal + (int)(pixels_per_cm*CombinedScreenSize); // plus 1 screen wide
                  if( !PortraitBanner ) ScrollSizeTotal =  ScrollSizeTotal + (int)(pixels_per_cm_y*CombinedScreenSize); // plus 1 screen wide 
              } 
              
          } else                
          {
        	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) ) // vertical
        	  {
            	   if( PortraitBanner ) ScrollSizeTotal = pixels_per_cm_y*CombinedScreenSize; // grab screen sizes for vertical scrolling
            	   else ScrollSizeTotal = pixels_per_cm*CombinedScreenSize; // grab screen sizes for vertical scrolling
        	       size = (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf );
        	      // The cycle is never shorter than the text block, and without wrap the block
        	      // height is added once more.
        	      if( ScrollSizeTotal < size ) ScrollSizeTotal = size; // text too much
                  if( !ScrollWrap ) ScrollSizeTotal = ScrollSizeTotal + size;
        	  } else
        	  {
        		  ScrollSizeTotal = (int)(pixels_per_cm*CombinedScreenSize);
        	  }
          }
      
          if( PortraitBanner )
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel;
              } else
              {
            	  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel_y;
              }
              
          } else
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel_y;
              } else
              {
            	  ScrollSizeTotal_cm = ScrollSizeTotal * cm_per_pixel;
              }
          }
          
  }  else // if MultiScreen
  {
      if( MinionDataReceived && ( ScrollSizeTotal_cmReceived > 0 ) )
      {
          ScrollSizeTotal_cm = ScrollSizeTotal_cmReceived;
      }
      if( PortraitBanner )
      {
            if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
            {
                   // On a minion, the cycle length in cm is never shorter than this screen. It is
                   // then turned into local pixels using this device's density.
                   if( ScrollSizeTotal_cm <= screen_size_cm ) ScrollSizeTotal_cm = screen_size_cm; 
                  ScrollSizeTotal = ScrollSizeTotal_cm / cm_per_pixel;
            } else
            {
                  if( ScrollSizeTotal_cm <= screen_size_y_cm ) ScrollSizeTotal_cm = screen_size_y_cm;
                  ScrollSizeTotal =  ScrollSizeTotal_cm / cm_per_pixel_y;
            }
      } else
      {
            if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
            {
                  if( ScrollSizeTotal_cm <= screen_size_y_cm ) ScrollSizeTotal_cm = screen_size_y_cm;                 
                  ScrollSizeTotal =  ScrollSizeTotal_cm / cm_per_pixel_y;
            } else
            {
                  if( ScrollSizeTotal_cm <= screen_size_cm ) ScrollSizeTotal_cm = screen_size_cm;
                  ScrollSizeTotal =  ScrollSizeTotal_cm / cm_per_pixel;
            }
      }
  }
 
  
    
    
    // Calculate the screen position offsets if required
    
      if( MultiScreen && ( !MultiScreenMaster ) && MinionDataReceived )
      {
              for( i=0 ; i<ScrollLines;i++ )
              { 
                  if( PortraitBanner )
                  {
                      if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
                      {
                          // Received cm offsets are turned into local pixels so justification
                          // matches the master.
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel;
                      } else
                      {
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel_y;
                      }                      
                      
                  } else
                  {
                      if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
                      {
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel_y;
                      } else
                      {
                          ScrollPosOffset[i] =  ScrollPosOffset_cmReceived[i] / cm_per_pixel;
                      }  
                  }
              } 
      } else
      {
	      for( i=0 ; i<ScrollLines;i++ )
	      { 
		      // Justification 0 is left, 1 is centre and 2 is right. Horizontal scrolls justify
		      // within the longest line, vertical scrolls within the display.
		      if( ScrollJustification == 0 )
		      {
		      	ScrollPosOffset[i] = 0;
		      } else
		      if( ScrollJustification == 1 )
		      {
		    	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) )
		    	  {
		    		  if( PortraitBanner ) ScrollPosOffset[i] = 0.5f*( DISPLAY_Width - p_ScrollText.measureText(ScrollText[i]) );
		    		  else ScrollPosOffset[i] = 0.5f*( DISPLAY_Height - p_ScrollText.measureText(ScrollText[i]) );
		    	  } else
		    	  {
		    	  	ScrollPosOffset[i] = 0.5f*( ScrollSizeTotal1 - p_ScrollText.measureText(ScrollText[i]) );
		    	  }
		      } else
		      if( ScrollJustification == 2 )
		      {
		    	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) )
		    	  {
		    		  if( PortraitBanner ) ScrollPosOffset[i] = DISPLAY_Width - p_ScrollText.measureText(ScrollText[i]);
		    		  else ScrollPosOffset[i] = DISPLAY_Height - p_ScrollText.measureText(ScrollText[i]);		    		  
		    	  } else
		    	  {
		    	  	ScrollPosOffset[i] = ScrollSizeTotal1 - p_ScrollText.measureText(ScrollText[i]);
		    	  }
		      }
		      if( !ScrollWrap )
		      {
		    	  if( ( ScrollDirection == 3 ) || ( ScrollDirection == 4 ) )
		    	  {
		    		  // vertical
		    		  if( PortraitBanner ) ScrollPosY[ i ] = ScrollPosY[ i ] - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
		    		  if( !PortraitBanner ) ScrollPosY[ i ] = ScrollPosY[ i ] - ( (ScrollLines+.4f)*( ScrollTextSize*ScrollTextLineGapmf ) + voffset );
		    	  } else
		    	  {
                      if( ScrollDirection != 0 )
		    	      {
	                      // Without wrap, a horizontal line starts one longest-line width back so
	                      // that it enters from off-screen.
	                      if( PortraitBanner ) ScrollPosOffset[i] = ScrollPosOffset[i] - ScrollSizeTotal1;
                          if( !PortraitBanner )	ScrollPosOffset[i] = ScrollPosOffset[i] - ScrollSizeTotal1;
		    	      }
		    	  }
		      }
	    }
      
      
      for( i=0 ; i<ScrollLines; i++ )
      { 
    	  if( PortraitBanner )
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  // Offsets are stored in cm so they can be sent to minions.
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel;
              } else
              {
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel_y;
              }
              
          } else
          {
              if( ( ScrollDirection == 1 ) || ( ScrollDirection == 2 ) )
              {
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel_y ;
              } else
              {
                  ScrollPosOffset_cm[i] = ScrollPosOffset[i] * cm_per_pixel;
              }
          }
      } 
      }
      
    // The minion offset becomes a fraction of the whole scroll length, e.g. an offset of 12 cm on
    // a 48 cm scroll gives 0.25. ScrollSizeTotal_cm is at least the screen size on the slave path,
    // but on the master path it comes from pixel sizes and could be 0 if the screen size is 0.
    if( MultiScreen ) MultiScreen_Minion_OffsetFract = MultiScreen_Minion_OffsetPos/ScrollSizeTotal_cm;
    // Time for one full scroll cycle in ms: a 50 cm scroll at 5 cm/s gives 50 / 0.005 = 10000 ms.
    // A speed of 0 divides by zero.
    MultiScreen_ms_PerCycle = ScrollSizeTotal_cm / ( ScrollSpeed_cm_per_sec * 0.001f);
    if(MultiScreen) updateScrollPos();      
    else ScrollPosition = 0; 
    
      updatingScroll = false;    
      return;
  }

}
