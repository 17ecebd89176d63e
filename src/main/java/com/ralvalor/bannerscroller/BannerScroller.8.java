package com.ralvalor.bannerscroller;

import android.app.Activity;
import android.view.View;

// Banner scroll-position update logic and a helper that computes the multi-screen
// sync fraction from the current time.
public class BannerScroller extends Activity implements View.OnTouchListener {

  float DISPLAY_Height;
  float DISPLAY_Width;

  boolean PortraitBanner = false;
  int ScrollDirection = 1;
  float ScrollSpeed_cm_per_sec = 5.0f;

  float screen_size_y_cm, screen_size_cm;
  float deltatime;
  long currenttime;

  boolean ScrollingStarted;
  float ScrollSizeTotal;
  float ScrollPosition;

  boolean MultiScreen = false;
  boolean MultiScreenMaster = true;
  long MultiScreenSyncTime;
  float MultiScreenSyncFract;
  float MultiScreenFract;

  double MultiScreen_ms_PerCycle;
  double MultiScreen_Minion_OffsetFract;
  long MultiScreenStartTime;

  private void updateScrollPos() {
    if (ScrollingStarted) {

      float new_scroll_pos;

      if (MultiScreen) {
        if (!MultiScreenMaster) {
          long dt = currenttime-MultiScreenSyncTime;
          // The long is promoted to double, so the remainder lies in [0, MultiScreen_ms_PerCycle)
          // even for a fractional cycle length.
          double MultiScreen_time_In_cycle = (double)(dt % MultiScreen_ms_PerCycle);
          float fract = (float)(MultiScreen_time_In_cycle / (double)MultiScreen_ms_PerCycle);
          // Adding the sync and offset fractions can push fract above 1 or, after reversal, below
          // 0. The wrap loops below bring the position back into range.
          fract += MultiScreenSyncFract + MultiScreen_Minion_OffsetFract;

          if (!PortraitBanner) {
            if (ScrollDirection == 3 ||
                ScrollDirection == 4) {
              // Directions 3 and 4 run the cycle backwards
              fract = 1.f - fract;
            }
          }

          new_scroll_pos = ScrollSizeTotal*(fract);

          // Wrap the position back into [0, ScrollSizeTotal]
          while (new_scroll_pos > ScrollSizeTotal) {
            new_scroll_pos -= ScrollSizeTotal;
          }
          while (new_scroll_pos < 0) {
            new_scroll_pos += ScrollSizeTotal;
          }

          ScrollPosition = new_scroll_pos;

          return;
        }

        else {
          // The master measures from its own start time and adds no offsets, so the fraction stays
          // in [0, 1) and needs no wrapping.
          long dt = currenttime-MultiScreenStartTime;
          double MultiScreen_time_In_cycle = (double)(dt % MultiScreen_ms_PerCycle);
          MultiScreenFract = (float)(MultiScreen_time_In_cycle / (double)MultiScreen_ms_PerCycle);

          if (!PortraitBanner) {
            if (ScrollDirection == 3 ||
                ScrollDirection == 4) {
              // Directions 3 and 4 run the cycle backwards
              MultiScreenFract = 1.f - MultiScreenFract;
            }
          }

          new_scroll_pos = ScrollSizeTotal*(MultiScreenFract);
          ScrollPosition = new_scroll_pos;
        }

      } else {
        float delta;

        if (PortraitBanner) {
          // deltatime is in ms, so 0.001 turns it into seconds, and the ratio converts cm to
          // pixels. For example, 5 cm/s, 20 ms and 1000 px over 10 cm give a delta of 10 px.
          delta = ScrollSpeed_cm_per_sec * deltatime * 0.001f * (DISPLAY_Width/screen_size_cm);
        } else {
          delta = ScrollSpeed_cm_per_sec * deltatime * 0.001f * (DISPLAY_Height/screen_size_y_cm);
        }

        // Portrait banners always move forwards, whatever the direction.
        if (PortraitBanner || ScrollDirection < 3) {
          // Advance forwards, wrapping past the end

          new_scroll_pos = ScrollPosition + delta;
          if (new_scroll_pos > ScrollSizeTotal) {
            new_scroll_pos = new_scroll_pos - ScrollSizeTotal;
          }
          // One wrap is not enough when delta exceeds a whole ScrollSizeTotal, so the position is
          // clamped instead.
          if (new_scroll_pos > ScrollSizeTotal) {
            new_scroll_pos = ScrollSizeTotal;
          }

        } else {
          // Move backwards, wrapping past the start

          new_scroll_pos = ScrollPosition - delta;
          if (new_scroll_pos < 0) {
            new_scroll_pos = new_scroll_pos + ScrollSizeTotal;
          }
          if (new_scroll_pos < 0) {
            new_scroll_pos = 0;
          }
        }

        ScrollPosition = new_scroll_pos;
      }
    }
  }

  private float CalcMultiScreenSyncFract() {

    // Returns the fraction of the current cycle elapsed since MultiScreenStartTime, in [0, 1).
    long dt = System.currentTimeMillis() - MultiScreenStartTime;
    double MultiScreen_time_In_cycle = (double)(dt % MultiScreen_ms_PerCycle);
    float fract = (float)(MultiScreen_time_In_cycle / (double)MultiScreen_ms_PerCycle);

    return fract;
  }

}
