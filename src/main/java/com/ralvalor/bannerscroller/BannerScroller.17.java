package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

public class BannerScroller extends Activity implements View.OnTouchListener
{

    Canvas canvas;
    Paint  p_bg;
    Paint  p_scroll_bg;
    Paint  p_preview_bg;
    Paint  p_preview_text;

    float PreviewPortrait_Left;
    float PreviewPortrait_Top;
    float PreviewPortrait_Width;
    float PreviewPortrait_Height;
    float PreviewPortrait_Scale;
    
    float PreviewLandscape_Left;
    float PreviewLandscape_Top;
    float PreviewLandscape_Width;
    float PreviewLandscape_Height;
    float PreviewLandscape_Scale;
    float PreviewText_Y;
    float PreviewText_X;
    
    float PreviewDisplayOuter_Left;
    float PreviewDisplayOuter_Top;
    float PreviewDisplayOuter_Width;
    float PreviewDisplayOuter_Height;
    
    float DISPLAY_Width, DISPLAY_Height;
    
    boolean PortraitBanner = false;
    
    boolean ScrollMirror = false;
    
    public class GraphicsSurface    extends SurfaceView
							        implements Runnable {

	     private void drawPreview()
	     {
	         if ( PortraitBanner == true )
	         {
		         // The scroll background is painted before the transform, in screen coordinates.
		         // It matches the rectangle that the masks leave uncovered.
		         canvas.drawRect(PreviewPortrait_Left,
 				     PreviewPortrait_Top,
 				     PreviewPortrait_Left + PreviewPortrait_Width,
 				     PreviewPortrait_Top + PreviewPortrait_Height,
 				     p_scroll_bg);	         
	         }
	         else
	         {
		         canvas.drawRect(PreviewLandscape_Left,
	 				     PreviewLandscape_Top,
	 				     PreviewLandscape_Left + PreviewLandscape_Width,
	 				     PreviewLandscape_Top + PreviewLandscape_Height,
	 				     p_scroll_bg);	                 
	         }
	         
	         // Save the matrix so that the flip, rotate and scale below apply only to
	         // drawBannerLarge(). Every rectangle drawn after restore() is in plain screen
	         // coordinates.
	         canvas.save();		    	
	     	
	         if ( ScrollMirror == true )
	         {
		         if ( PortraitBanner == true )
		         {
		        	 // Flip vertically, then place and scale the portrait preview.
			         canvas.translate(0,DISPLAY_Height);
			         canvas.scale(1,-1);
			         // After the flip, screen y equals DISPLAY_Height minus y, so the top offset
			         // is mirrored too. With a height of 800, a top of 100 and a preview height of
			         // 300, the offset is 400, and the preview still covers screen y from 100 to
			         // 400, upside down.
			         canvas.translate(PreviewPortrait_Left, 
			        		 		  DISPLAY_Height - PreviewPortrait_Height - PreviewPortrait_Top);	 
						    	
			         canvas.scale(PreviewPortrait_Scale, PreviewPortrait_Scale);	             
		         }
		         else
		         {
		        	 // Flip horizontally, rotate, then place and scale the landscape preview.
		        	canvas.translate(DISPLAY_Width,0);	        	 
			    	// Mirror about the screen's vertical axis before rotating, so the rotated,
			    	// scaled banner below comes out reversed left to right.
			    	canvas.scale(-1,1);				    				    	
			    	canvas.rotate(-90,0,0);	
			    	// Same placement as the unmirrored landscape case, but applied after the
			    	// horizontal flip.
			    	canvas.translate(-(DISPLAY_Width* (PreviewLandscape_Scale)) - PreviewLandscape_Top,
			    			         PreviewLandscape_Left);				    	
			        canvas.scale(PreviewLandscape_Scale, PreviewLandscape_Scale);			        
		         }
		     }
		     else
		     {		     
		         if ( PortraitBanner == true )
		         {
		        	 // Place and scale the portrait preview.
		        	 canvas.translate(PreviewPortrait_Left, 
		        	 				  PreviewPortrait_Top);	 
							    	
		        	 canvas.scale(PreviewPortrait_Scale, PreviewPortrait_Scale);	             
		         }
		         else
		         {
		        	 // Rotate, then place and scale the landscape preview.
		        	canvas.rotate(-90,0,0);	
			    	// After rotating by -90, a point (x, y) lands on screen at (y, -x). This
			    	// translate therefore puts the origin at screen (PreviewLandscape_Left,
			    	// PreviewLandscape_Top + DISPLAY_Width * PreviewLandscape_Scale). The banner's
			    	// x axis then runs upward to PreviewLandscape_Top.
			    	canvas.translate(-(DISPLAY_Width * (PreviewLandscape_Scale)) - PreviewLandscape_Top,
			    					 PreviewLandscape_Left);				    	
			        canvas.scale(PreviewLandscape_Scale, PreviewLandscape_Scale);			        
		         }
			    	
		    
		     }

		     // The banner is drawn before the covering rectangles. Any part that runs past the
		     // preview rectangle is hidden by the background paint drawn over it.
		     drawBannerLarge();
		     
	         canvas.restore();
	         
	         // Cover everything outside the preview area
	         if ( PortraitBanner == true )
	         { 
		         //Draw Left and Right
		         canvas.drawRect(0,0,PreviewPortrait_Left,DISPLAY_Height,p_bg);
		         // These four rectangles cover the whole display except the preview rectangle,
		         // masking banner overflow with p_bg.
		         canvas.drawRect(PreviewPortrait_Left + PreviewPortrait_Width,0,DISPLAY_Width,DISPLAY_Height,p_bg);
		         
		         //Draw the Top and Bottom
		         canvas.drawRect(PreviewPortrait_Left,0,PreviewPortrait_Left + PreviewPortrait_Width,PreviewPortrait_Top,p_bg);
			     canvas.drawRect(PreviewPortrait_Left,                                        
			    		 	     PreviewPortrait_Top + PreviewPortrait_Height,
			    		 	     PreviewPortrait_Left + PreviewPortrait_Width,DISPLAY_Height,p_bg);
		     }
		     else
		     {
		         //Draw Left and Right
		         canvas.drawRect(0,0,PreviewLandscape_Left,DISPLAY_Height,p_bg);
		         canvas.drawRect(PreviewLandscape_Left + PreviewLandscape_Width,0,DISPLAY_Width,DISPLAY_Height,p_bg);
		         
		         //Draw the Top and Bottom
		         canvas.drawRect(PreviewLandscape_Left,0,PreviewLandscape_Left+PreviewLandscape_Width,PreviewLandscape_Top,p_bg);
			     canvas.drawRect(PreviewLandscape_Left,                                        
			    		 	     PreviewLandscape_Top + PreviewLandscape_Height,
			    		 	     PreviewLandscape_Left + PreviewLandscape_Width,DISPLAY_Height,p_bg);		     }
		     
	         // Draw the background bars
	         if ( PortraitBanner == true )
	         {
	        	 // These bars fill the outer preview frame around the inner preview rectangle.
	        	 // They are painted after the p_bg mask, so the frame shows on top of it.
	        	 canvas.drawRect(PreviewDisplayOuter_Left,
       				     PreviewDisplayOuter_Top,
       				     PreviewPortrait_Left,
       				     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
       				     p_preview_bg);
			        
				    canvas.drawRect(PreviewPortrait_Left + PreviewPortrait_Width,
							     PreviewDisplayOuter_Top,
							     PreviewDisplayOuter_Left + PreviewDisplayOuter_Width,
							     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
							     p_preview_bg);	        	 
			        
				    canvas.drawRect(PreviewPortrait_Left,
			        	 		 PreviewDisplayOuter_Top,
			        	 		 PreviewPortrait_Left + PreviewPortrait_Width,
			        	 		 PreviewPortrait_Top,
			        	  p_preview_bg);
			        
				    canvas.drawRect(PreviewPortrait_Left,
		    		 			 PreviewPortrait_Top + PreviewPortrait_Height,
		    		 			 PreviewPortrait_Left + PreviewPortrait_Width,
		    		 			 PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
		    		 			 p_preview_bg);	 
	         }
	         else
	         {
	        	 canvas.drawRect(PreviewDisplayOuter_Left,
		 	    	     PreviewDisplayOuter_Top,
		 	    	     PreviewLandscape_Left,
		 	    	     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
		  		     p_preview_bg);
	        
	        	 canvas.drawRect(PreviewLandscape_Left + PreviewLandscape_Width,
	    	    	     PreviewDisplayOuter_Top,
	    	    	     PreviewDisplayOuter_Left + PreviewDisplayOuter_Width,
	    	    	     PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
	    	    	     p_preview_bg);
	        
	        	 canvas.drawRect(PreviewLandscape_Left,
		    	    		 PreviewDisplayOuter_Top,
		    	    		 PreviewLandscape_Left + PreviewLandscape_Width,
		    	    		 PreviewLandscape_Top,
		    	     p_preview_bg);
	        
	        	 canvas.drawRect(PreviewLandscape_Left,
	    			 PreviewLandscape_Top + PreviewLandscape_Height,
	    			 PreviewLandscape_Left + PreviewLandscape_Width,
	    			 PreviewDisplayOuter_Top + PreviewDisplayOuter_Height,
	    			 p_preview_bg);	 
	         }
	        
	         // The label is drawn last so that none of the rectangles painted earlier covers it.
	         canvas.drawText("PREVIEW",PreviewText_X,PreviewText_Y,p_preview_text);      			     	 

	     }
            
    }
}
