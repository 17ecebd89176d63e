package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;
import java.util.Locale;

public class BannerScroller extends Activity implements View.OnTouchListener
{
    public class GraphicsSurface extends SurfaceView implements Runnable
    {
        /**
         * Draws the scrollable list of screens into the list box, then masks the areas above and
         * below it. ScreenList_Offset is in pixels, 0 at the top.
         */
        private void draw_screen_list()
        {
            float left = MultiScreen_List2_Left;
            float right =  MultiScreen_List2_Right;
            float top = MultiScreen_List2_Top;
            float bottom = MultiScreen_List2_Bottom;
            float height = bottom - top;
            float width = right - left;
            float h = ScreenList_LineHeight * ScreenList_ItemCount;
            // The list may scroll until only 90% of the box height is left for the last rows.
            // Example: 24 rows of 50 = 1200 against a 600 box gives a MaxOffset of 660.
            ScreenList_MaxOffset = h - 0.9f*height;
            if (ScreenList_MaxOffset < 0) ScreenList_MaxOffset = 0;

            if (ScreenList_Offset > ScreenList_MaxOffset)
            {
                // Moves back by only one unit per frame, so an offset left past the limit after a
                // resize or row removal eases back over several redraws instead of jumping.
                ScreenList_Offset = ScreenList_Offset - 1;
            }

            int start_index = (int)Math.floor(ScreenList_Offset / ScreenList_LineHeight);
            if ( start_index < 0 ) start_index = 0;
            // Fraction of the first visible row scrolled above the box; drawing starts that far
            // above top so rows slide smoothly. Example: Offset 130 with row height 50 gives
            // start_index 2 and dy 30.
            float dy = ScreenList_Offset % ScreenList_LineHeight;
            float y = top - dy;
            int index = start_index;
            // Draws whole rows until the box bottom is passed, so the last row may hang below it;
            // the bar drawn under the list afterwards hides that overflow.
            while (y < bottom)
            {
                // Rows past the item count are skipped but y still advances, so empty space below
                // a short list is left blank.
                if (index < ScreenList_ItemCount) draw_plot_list_line(left, y, index);
                y += ScreenList_LineHeight;
                index++;
            }

            //draw a bar over the list box
            canvas.drawRect(left, top-ScreenList_LineHeight, DigiDisplay_Left+DigiDisplay_Width, top, p_bg);
            //draw the background under the list so anything visible gets obscured
            canvas.drawRect(left, bottom, DigiDisplay_Left+DigiDisplay_Width, DigiDisplay_Top+DigiDisplay_Height+2, p_bg);

            // The scroll bar shows only while the list is being touched and only when it is long
            // enough to scroll; this also keeps the divisions below clear of a zero MaxOffset.
            if (  ScreenListTouched  && (ScreenList_MaxOffset > 0))
            {
                //draw bar with current scroll progress
                canvas.drawRect(DigiDisplay_Left, MultiScreen_List2_Top, MultiScreen_List2_Left, MultiScreen_List2_Bottom, p_ListSideBar_bg);
                // Thumb start as a fraction of total content, taken as max offset plus visible
                // height. Example: MaxOffset 300 and Height 600 gives offs 0 at the top and
                // 300/900 = 0.33 at the bottom.
                float offs = ScreenList_Offset / (ScreenList_MaxOffset + MultiScreen_List2_Height);
                // Thumb length is the visible share of that total: 600/900 = 0.67 of the track, so
                // offs+len reaches exactly 1 when Offset equals MaxOffset.
                float len = MultiScreen_List2_Height / (ScreenList_MaxOffset + MultiScreen_List2_Height);
                canvas.drawRect(DigiDisplay_Left, MultiScreen_List2_Top+MultiScreen_List2_Height*offs, MultiScreen_List2_Left, MultiScreen_List2_Top+MultiScreen_List2_Height*(offs+len), p_ListSideBar);
            }
        }
        /**
         * Draws one row: tickbox, label, optional width x height, and edit icon. The index must be
         * below 24, the length of the per-screen arrays.
         */
        private void draw_plot_list_line(float left, float top, int list_index)
        {
            int index = list_index;

            float dmx = left+ScreenList_DX1+0.95f*ScreenList_LineHeight;
            float dmx2 = left+ScreenList_DX3;
            canvas.drawRect(left+ScreenList_DX1, top+ScreenList_DY1, dmx, top+ScreenList_DY2, p_ScreenList_bg2); //draw the rect behind the tickbox
            canvas.drawRect(dmx, top+ScreenList_DY1, dmx2, top+ScreenList_DY2, p_ScreenList_bg); //draw the rect behind the text
            canvas.drawLine(dmx, top+ScreenList_DY1, dmx, top+ScreenList_DY2, p_bg_line);  //draw a line to separate the tickbox

            String str2 = "Screen "+String.valueOf(index+1);

            // Label
            if (ScreenList_Visible[index])
            {
                canvas.drawText(str2, left+ScreenList_DX_Text+1.f*ScreenList_LineHeight, top+ScreenList_DY_Text, p_ScreenList_Text); //draw the normal text
            }
            else canvas.drawText(str2, left+ScreenList_DX_Text+1.f*ScreenList_LineHeight, top+ScreenList_DY_Text, p_ScreenList_Text_dis); //draw the grayed text

            // Size text is shown only once both dimensions are set, since zero means no size
            // entered yet.
            if (ScreenList_Width[index] != 0 && ScreenList_Height[index] != 0)
            {
                float x_pos;
                // Height
                String str3;
                if (metric)
                {
                    str3 = " cm";
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Height[index]);
                }
                else
                {
                    str3 = " in";
                    // Sizes are stored in centimetres and divided by 2.54 for inches, so 25.4 cm
                    // shows as 10.00 in.
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Height[index]/2.54f);
                }

                float str2_size = p_ScreenList_Text2.measureText(str2);
                float str3_size = p_ScreenList_Text2Small.measureText(str3);
                str3_size += 0.15f*ScreenList_LineHeight;
                if (ScreenList_Visible[index])
                {
                    // The height number and its unit are right-aligned against ScreenList_DX3, the
                    // unit after the number with a gap of 0.15 row heights.
                    canvas.drawText(str2, ScreenList_DX3+left-str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2);
                    canvas.drawText(str3, ScreenList_DX3+left-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small);
                }
                else
                {
                    canvas.drawText(str2, ScreenList_DX3+left-str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                    canvas.drawText(str3, ScreenList_DX3+left-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small_dis);
                }

                // x
                str3 = "x";
                float str3_size2 = p_ScreenList_Text2.measureText(str3);
                // Text is laid out right to left: the "x" goes 0.2 row heights left of the height,
                // then the width ends 0.1 row heights left of the "x".
                x_pos = ScreenList_DX3+left-str2_size-str3_size - 0.2f*ScreenList_LineHeight;
                if (ScreenList_Visible[index])
                {
                     canvas.drawText(str3, x_pos-str3_size2, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                }
                else canvas.drawText(str3, x_pos-str3_size2, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                x_pos -= str3_size2 + 0.1f*ScreenList_LineHeight;

                // Width
                if (metric)
                {
                    str3 = " cm";
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Width[index]);
                }
                else
                {
                    str3 = " in";
                    str2 = String.format(Locale.getDefault(), "%.2f", ScreenList_Width[index]/2.54f);
                }
                str2_size = p_ScreenList_Text2.measureText(str2);
                str3_size = p_ScreenList_Text2Small.measureText(str3);
                str3_size += 0.15f*ScreenList_LineHeight;

                if (ScreenList_Visible[index])
                {
                    canvas.drawText(str2, x_pos - str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2);
                    canvas.drawText(str3, x_pos - str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small);
                }
                else
                {
                    canvas.drawText(str2, x_pos - str2_size-str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2_dis);
                    canvas.drawText(str3, x_pos - str3_size, top + ScreenList_DY_Text, p_ScreenList_Text2Small_dis);
                }
            }

            canvas.drawRect(dmx2, top+ScreenList_DY1, left+ScreenList_DX2, top+ScreenList_DY2, p_ScreenList_bg3);  //draw the bar behind the edit icon
            canvas.drawLine(dmx2, top+ScreenList_DY1, dmx2, top+ScreenList_DY2, p_bg_line);      //draw a line separating the edit icon

            //***** draw the checkbox to indicate if the screen is visible or not ******
            float x1, y1, x2, y2;

            if (ScreenList_Visible[index]) //draw on/off tickboxes with or without a tick (checkmark);
            {
                // draw checkbox
                x1 = left + ScreenList_DX_TickB1;
                x2 = left + ScreenList_DX_TickB2;
                y1 = top + ScreenList_DY_TickB1;
                y2 = top + ScreenList_DY_TickB2;
                canvas.drawRect(x1, y1, x2, y2, p_ScreenList_tickbox);
                // Draw a checkmark
                String ChkMark = "\u2714";
                // Half the glyph width, so the checkmark is centred on ScreenList_DX_TickB3.
                float ChkMark_size = p_ScreenList_Text_Tick.measureText(ChkMark)*0.5f;
                canvas.drawText(ChkMark, left+ScreenList_DX_TickB3-ChkMark_size, top+ScreenList_DY_Text_Tick,  p_ScreenList_Text_Tick);
            }
            else
            {
                // just draw the empty tickboxes
                x1 = left + ScreenList_DX_TickB1;
                x2 = left + ScreenList_DX_TickB2;
                y1 = top + ScreenList_DY_TickB1;
                y2 = top + ScreenList_DY_TickB2;
                canvas.drawRect(x1, y1, x2, y2, p_ScreenList_tickbox_dis);
            }

            // ****** icon to edit screen size ******
            if ( ScreenList_Edit && (ScreenList_EditLine == index))
            {
                canvas.drawBitmap(bm_editSize, ScreenList_Edit_Left, top+ScreenList_Edit_DeltaY, p_Mic_hl);
            }
            else
            {
                canvas.drawBitmap(bm_editSize, ScreenList_Edit_Left, top+ScreenList_Edit_DeltaY, null);
            }
        }

    } // end class GraphicsSurface
    boolean metric = true;  // metric or English units?
    /**
     * Per-screen arrays hold 24 entries; ScreenList_ItemCount must stay within that.
     */
    float[] ScreenList_Width = new float[24];
    float[] ScreenList_Height = new float[24];
    boolean[] ScreenList_Visible = new boolean[24];
    int ScreenList_ItemCount = 2;
    boolean ScreenListTouched;
    float ScreenList_Offset;
    float ScreenList_MaxOffset;
    float DigiDisplay_Left, DigiDisplay_Top, DigiDisplay_Width, DigiDisplay_Height;
    float MultiScreen_List2_Left, MultiScreen_List2_Right, MultiScreen_List2_Top, MultiScreen_List2_Bottom, MultiScreen_List2_Height;
    float ScreenList_LineHeight;
    float ScreenList_DY_TickB1;
    float ScreenList_DY_TickB2;
    float ScreenList_DX_TickB1;
    float ScreenList_DX_TickB2;
    float ScreenList_DX_Text;
    float ScreenList_DY_Text;
    float ScreenList_DY1;
    float ScreenList_DX1;
    float ScreenList_DY2;
    float ScreenList_DX3;
    float ScreenList_DX_TickB3;
    float ScreenList_DY_Text_Tick;
    float ScreenList_DX2;
    boolean ScreenList_Edit;
    int ScreenList_EditLine;
    float ScreenList_Edit_Left;
    float ScreenList_Edit_DeltaY;
    Bitmap bm_editSize;         // used for drawing an edit icon
    Paint p_ScreenList_bg, p_ScreenList_bg2, p_ScreenList_bg3, p_ScreenList_tickbox;
    Paint p_ScreenList_tickbox_dis, p_ScreenList_Text, p_ScreenList_Text_dis;
    Paint p_ScreenList_Text_Tick;
    Paint p_bg, p_Mic_hl, p_bg_line;
    Paint p_ScreenList_Text2, p_ScreenList_Text2_dis, p_ScreenList_Text2Small, p_ScreenList_Text2Small_dis;
    Paint p_ListSideBar, p_ListSideBar_bg;
    Canvas canvas;

}
