/*
 * Runs one of four jobs against a MainActivity, chosen by the mode fixed at construction, and
 * reports results only by writing the activity's fields. Mode 0 fits a 960x1600 design area to the
 * screen and derives the position of every page element from it. It then creates the paints,
 * measures the text labels and loads the scaled bitmaps, and finally raises layoutReady. Mode 1
 * checks the ad consent state and either schedules another check or installs a new ad request
 * configuration. Mode 2 attaches the ad banner when no overlay is open, and any other mode scrolls
 * the text once layoutReady is set, otherwise re-posting itself every 75 ms until mode 0 has
 * finished.
 */
package app.banner.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.internal.ads.us;
import com.ralvalor.bannerscroller.MainActivity;
import com.ralvalor.bannerscroller.R;

import f2.e2_2;

import i3.u0_2;

import java.util.List;

import util.LayoutMath;

import z1.o_2;
import z1.p_2;

/**
 * Runnable that performs one of several MainActivity tasks, selected by mode.
 */
public final class BannerLayoutTask implements Runnable {
    /**
     * Selects the branch of run(): 0, 1 and 2 have their own cases, and every other value falls to
     * the default case.
     */
    public final int mode;

    /**
     * Target of every read and write in run(); the task holds no state of its own beyond this
     * reference and the mode.
     */
    public final MainActivity activity;

    /**
     * Stores both arguments unchanged; no check is made, so an unknown mode simply takes the
     * default branch.
     */
    public BannerLayoutTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each case ends with return, so a run performs exactly one job; the default case may re-post
     * this same object to run again later.
     */
    @Override
    public final void run() {
        // Short local alias, since nearly every statement below reads or writes an activity field.
        MainActivity a = this.activity;
        switch (this.mode) {
            case 0: {
                // Fit a 960x1600 design area into the screen below the ad banner
                float adOffset = (float) Math.ceil(a.screenWidthPx / 320.0f * 50.0f) + 2.0f;
                // The banner offset grows by 50 px for each 320 px of screen width, rounded up,
                // plus 2 px; on a 1080 px wide screen that is ceil(168.75) + 2 = 171.
                // adBannerHeight is stored before the zeroing below, so it keeps that value even
                // when ads are off.
                a.adBannerHeight = adOffset;
                if (!a.adsEnabled) {
                    adOffset = 0.0f;
                }
                // Both scales map design units to pixels; the smaller one wins, so the whole
                // design area fits inside the usable height and the screen width.
                float screenHeight = a.screenHeightPx;
                float usableHeight = screenHeight - adOffset;
                float scaleFromHeight = usableHeight / 1600.0f;
                float screenWidth = a.screenWidthPx;
                float scaleFromWidth = screenWidth / 960.0f;
                // Height-limited case: for 1080x1920 with ads (offset 171), usable height is 1749,
                // height scale 1.093 and width scale 1.125, so content is 1749 high and 1049.4
                // wide, starts at top 171 and is centred with left (1080 - 1049.4) / 2 = 15.3.
                if (scaleFromHeight < scaleFromWidth) {
                    a.contentTop = adOffset;
                    a.contentHeight = usableHeight;
                    // The inner assignment sets contentWidth first, and its value is then used for
                    // the centring margin.
                    a.contentLeft = (screenWidth - (a.contentWidth = scaleFromHeight * 960.0f)) * 0.5f;
                } else {
                    // Width-limited case: content spans the full screen width and its height is
                    // the width scale times 1600.
                    a.contentLeft = 0.0f;
                    a.contentWidth = screenWidth;
                    // contentTop comes from LayoutMath.scaledDifferencePlus with the usable
                    // height, the new contentHeight (assigned inside the argument list, before the
                    // call), 0.5 and the ad offset.
                    a.contentTop = LayoutMath.scaledDifferencePlus(usableHeight,
                            a.contentHeight = scaleFromWidth * 1600.0f, 0.5f, adOffset);
                }

                // Every multiplier below is a fraction of the 960x1600 design; at design size
                // previewWidth is 0.7291667 * 960 = 700, previewHeight 0.195 * 1600 = 312 and
                // settingsWidth 130. The (int) casts truncate to whole pixels, but the values stay
                // in float variables.
                float width = a.contentWidth;
                float previewWidth = (int) (0.7291667f * width);
                float height = a.contentHeight;
                float previewHeight = (int) (0.195f * height);
                float left = a.contentLeft;
                float settingsWidth = 0.13541667f * width;
                float previewLeft = (int) (settingsWidth + left);
                float top = a.contentTop;
                float previewTop = (int) (0.11125f * height + top);
                a.pageTabWidth = (int) (width * 0.75f);
                a.pageTabHeight = (int) (0.20625f * height);
                a.tabLeft = (int) (0.125f * width + left);
                a.tabTop = (int) (0.105f * height + top);
                float titleWidth = (int) (0.8125f * width);
                a.titleWidth = titleWidth;
                float titleHeight = (int) (height * 0.47625f);
                float titleLeft = a.titleLeft = (int) (0.09375f * width + left);
                float titleTop = a.titleTop = (int) (0.33f * height + top);
                // The progress cover takes 80% of the preview width and keeps a 756:96 aspect
                // ratio; with previewWidth 700 that is 560 wide and 560 / 756 * 96 = 71.1 high.
                a.progressCoverHeight = (a.progressCoverWidth = previewWidth - previewWidth * 0.2f) / 756.0f * 96.0f;

                // Preview areas for landscape and portrait orientation
                a.toolbarHeight = previewHeight;
                // Scales the whole screen so its height equals previewHeight, then centres it; for
                // a 1080x1920 screen and previewHeight 312 the scale is 0.1625, the scaled width
                // 175.5 and the left edge (1080 - 175.5) / 2 = 452.25.
                float toolbarScale = previewHeight / screenHeight;
                a.toolbarLeft = (screenWidth - (a.toolbarScaleX = toolbarScale * screenWidth)) * 0.5f;
                a.toolbarTop = previewTop;
                a.toolbarScale = toolbarScale;
                a.toolbarButtonSize = previewHeight;
                // The screen with width and height swapped: its height is previewHeight, so its
                // width is previewHeight * screenHeight / screenWidth; for 1080x1920 and 312 that
                // gives 554.7, left 262.7 and a row scale of 554.7 / 1920 = 0.289.
                float toolbarRowWidth = previewHeight / screenWidth * screenHeight;
                a.toolbarRowWidth = toolbarRowWidth;
                a.toolbarRowLeft = (screenWidth - toolbarRowWidth) * 0.5f;
                a.toolbarRowTop = previewTop;
                a.toolbarRowScale = toolbarRowWidth / screenHeight;
                // Dots are one ninth of the preview height and are offset from the preview's
                // top-left corner by 2% of its width and 12% of its height.
                a.dotSize = previewHeight / 9.0f;
                a.dotLeft = previewWidth * 0.02f + previewLeft;
                a.dotTop = previewHeight * 0.12f + previewTop;

                // Icons
                a.settingsIconWidth = (int) settingsWidth;
                // All bottom icons and both top icons share one height, 0.06875 * 1600 = 110 px at
                // design size, truncated to whole pixels.
                float iconHeight = (int) (0.06875f * height);
                a.settingsIconHeight = iconHeight;
                a.settingsIconLeft = (int) (0.041666668f * width + left);
                float topIconTop = a.settingsIconTop = (int) (0.01875f * height + top);
                a.infoIconWidth = (int) (0.114583336f * width);
                a.infoIconHeight = iconHeight;
                a.infoIconLeft = (int) (0.8541667f * width + left);
                a.infoIconTop = topIconTop;
                float tabIconWidth = (int) (0.19791667f * width);
                a.textIconWidth = tabIconWidth;
                a.textIconHeight = iconHeight;
                // Icons in the first row sit in three columns at 6.25%, 26.04% and 45.83% of
                // content width; the second row reuses the first two column lefts for the LED and
                // memory icons.
                float firstColumnLeft = a.textIconLeft = (int) (0.0625f * width + left);
                float firstRowTop = (int) (0.82375f * height + top);
                a.textIconTop = firstRowTop;
                a.sizeIconWidth = tabIconWidth;
                a.sizeIconHeight = iconHeight;
                a.sizeIconLeft = (int) (0.45833334f * width + left);
                a.sizeIconTop = firstRowTop;
                a.animIconWidth = tabIconWidth;
                a.animIconHeight = iconHeight;
                float secondColumnLeft = a.animIconLeft = (int) (0.26041666f * width + left);
                a.animIconTop = firstRowTop;
                a.ledIconWidth = tabIconWidth;
                a.ledIconHeight = iconHeight;
                a.ledIconLeft = firstColumnLeft;
                // The second row starts exactly one icon height lower: 0.8925 - 0.82375 = 0.06875
                // of content height.
                float secondRowTop = a.ledIconTop = (int) (0.8925f * height + top);
                a.memIconWidth = tabIconWidth;
                a.memIconHeight = iconHeight;
                a.memIconLeft = secondColumnLeft;
                a.memIconTop = secondRowTop;
                // The start icon shares the first row's top but is 0.14375 of the height tall, so
                // it covers both rows and sits to the right of the three columns.
                a.startIconWidth = (int) (0.29166666f * width);
                a.startIconHeight = (int) (height * 0.14375f);
                a.startIconLeft = (int) (width * 0.65625f + left);
                a.startIconTop = firstRowTop;

                // Animation settings page
                float rowUnit = titleHeight / 8.0f;
                // The title area is split into eight row units; at design size it is 762 px high,
                // so rowUnit is 95.25 and the other units follow from it (0.45, 0.55 and 0.8 of
                // it).
                a.rowUnit = rowUnit;
                float rowUnitSmall = a.rowUnitSmall = rowUnit * 0.45f;
                float rowUnitLarge = a.rowUnitLarge = rowUnit * 0.55f;
                float rowUnitXL = rowUnit * 0.8f;
                a.rowUnitXL = rowUnitXL;
                float rowMargin = 0.025f * titleWidth;
                float rowLeft = rowMargin + titleLeft;
                a.rowX0 = rowLeft;
                float rowRight = 0.975f * titleWidth + titleLeft;
                a.rowXRight = rowRight;
                a.animRow1LabelX = rowLeft;
                float row1LabelY = a.animRow1LabelY = rowUnitXL + titleTop;
                a.animRow2LabelX = rowLeft;
                // row2Offset (1.8 units) and row3Offset (2.8 units) serve both as vertical label
                // offsets and as horizontal offsets of options 4 and 3 from the right edge.
                float row2Offset = rowUnit * 1.8f;
                float row2LabelY = a.animRow2LabelY = row2Offset + titleTop;
                // The five option boxes are 0.7 units wide with their lefts at 4.8, 3.8, 2.8, 1.8
                // and 0.8 units from rowRight, so they are one unit apart with 0.3 unit gaps and
                // the last ends 0.1 unit before rowRight.
                a.animOption1Left = rowRight - rowUnit * 4.8f;
                float boxSize = rowUnit * 0.7f;
                a.animOption1Width = boxSize;
                float optionTop = rowUnit * 1.3f + titleTop;
                a.animOption1Top = optionTop;
                a.animOption1Height = boxSize;
                a.animOption2Left = rowRight - rowUnit * 3.8f;
                a.animOption2Width = boxSize;
                a.animOption2Top = optionTop;
                a.animOption2Height = boxSize;
                float row3Offset = rowUnit * 2.8f;
                a.animOption3Left = rowRight - row3Offset;
                a.animOption3Width = boxSize;
                a.animOption3Top = optionTop;
                a.animOption3Height = boxSize;
                a.animOption4Left = rowRight - row2Offset;
                a.animOption4Width = boxSize;
                a.animOption4Top = optionTop;
                a.animOption4Height = boxSize;
                // Left of the rightmost box column; the landscape, portrait and wrap boxes stack
                // below option 5 in this column, one unit apart.
                float lastColumnLeft = rowRight - rowUnitXL;
                a.animOption5Left = lastColumnLeft;
                a.animOption5Width = boxSize;
                a.animOption5Top = optionTop;
                a.animOption5Height = boxSize;
                float markSmall = a.animOptionMarkSmall = rowUnit * 0.2f;
                float markMedium = a.animOptionMarkMedium = rowUnit * 0.35f;
                float markLarge = a.animOptionMarkLarge = rowUnit * 0.5f;
                a.animOptionMark2Small = markSmall;
                a.animOptionMark2Medium = markMedium;
                a.animOptionMark2Large = markLarge;
                a.landscapeBoxLeft = lastColumnLeft;
                a.landscapeBoxWidth = boxSize;
                a.landscapeBoxTop = 2.3f * rowUnit + titleTop;
                a.landscapeBoxHeight = boxSize;
                a.portraitBoxLeft = lastColumnLeft;
                a.portraitBoxWidth = boxSize;
                a.portraitBoxTop = 3.3f * rowUnit + titleTop;
                a.portraitBoxHeight = boxSize;
                // The mirror box sits mid-row, ending 0.1 unit short of 47.5% of title width, and
                // shares its top with the wrap box.
                a.mirrorBoxLeft = 0.475f * titleWidth + titleLeft - rowUnitXL;
                a.mirrorBoxWidth = boxSize;
                float row5Top = a.mirrorBoxTop = 4.3f * rowUnit + titleTop;
                a.mirrorBoxHeight = boxSize;
                a.animRow3LabelX = rowLeft;
                float row3LabelY = a.animRow3LabelY = row3Offset + titleTop;
                a.wrapBoxLeft = lastColumnLeft;
                a.wrapBoxWidth = boxSize;
                a.wrapBoxTop = row5Top;
                a.wrapBoxHeight = boxSize;
                a.speedLabelX = rowLeft;
                a.speedLabelY = 5.8f * rowUnit + titleTop;
                // Speed slider runs from 20% to 80% of title width; the slow and fast icons sit
                // outside it at 6% and 86%.
                float sliderLeft = 0.2f * titleWidth + titleLeft;
                a.speedSliderLeft = sliderLeft;
                float sliderWidth = titleWidth * 0.6f;
                a.speedSliderWidth = sliderWidth;
                float speedSliderY = a.speedSliderY = 6.6f * rowUnit + titleTop;
                float sliderThickness = rowUnit * 0.15f;
                a.speedSliderThickness = sliderThickness;
                a.speedIconWidth = rowUnitXL;
                a.speedIconHeight = rowUnitXL;
                // Icons are 0.8 units tall and the slider 0.15 units thick; placing the icon 0.325
                // units above sliderY puts its centre at sliderY + 0.075 units, half the slider
                // thickness below sliderY.
                float iconCentreOffset = rowUnit * 0.325f;
                a.speedIconTop = speedSliderY - iconCentreOffset;
                float lowIconLeft = 0.06f * titleWidth + titleLeft;
                a.tortoiseIconLeft = lowIconLeft;
                float highIconLeft = 0.86f * titleWidth + titleLeft;
                a.rabbitIconLeft = highIconLeft;

                // Size and colour settings page
                a.sizeRowUnit = rowUnit;
                // The size and colour page reuses the animation page's units, margins and label
                // rows, so both pages line up when switching between them.
                a.sizeRowUnitSmall = rowUnitSmall;
                a.sizeRowUnitLarge = rowUnitLarge;
                a.sizeRowUnitXL = rowUnitXL;
                a.sizePageLeft = rowLeft;
                a.sizePageRight = rowRight;
                a.sizeRow1LabelX = rowLeft;
                a.sizeRow1LabelY = row1LabelY;
                a.sizeRow2LabelX = rowLeft;
                a.sizeRow2LabelY = row2LabelY;
                // The single auto-size box takes the rightmost slot, ending exactly at rowRight.
                a.autoSizeBoxLeft = rowRight - boxSize;
                a.autoSizeBoxWidth = boxSize;
                a.autoSizeBoxTop = optionTop;
                a.autoSizeBoxHeight = boxSize;
                a.sizeSliderLeft = sliderLeft;
                a.sizeSliderWidth = sliderWidth;
                // The size slider sits on the third label row, 2.8 units below the title top, with
                // its icon offset the same way as the speed slider's.
                float sizeSliderY = a.sizeSliderY = row3LabelY;
                a.sizeSliderThickness = sliderThickness;
                a.sizeScaleIconWidth = rowUnitXL;
                a.sizeScaleIconHeight = rowUnitXL;
                a.sizeScaleIconTop = sizeSliderY - iconCentreOffset;
                a.littleIconLeft = lowIconLeft;
                a.bigIconLeft = highIconLeft;
                a.colourLabelX = rowLeft;
                a.colourLabelY = rowUnit * 4.4f + titleTop;
                // Text colour button spans 5.5 to 3.8 units left of rowRight and the background
                // button the last 3.5 units, leaving a 0.3 unit gap; both are 0.7 units tall.
                a.textColourButtonLeft = rowRight - 5.5f * rowUnit;
                a.textColourButtonWidth = 1.7f * rowUnit;
                float colourButtonTop = a.textColourButtonTop = rowUnit * 3.9f + titleTop;
                a.textColourButtonHeight = boxSize;
                float backgroundButtonWidth = rowUnit * 3.5f;
                a.backgroundColourButtonLeft = rowRight - backgroundButtonWidth;
                a.backgroundColourButtonWidth = backgroundButtonWidth;
                a.backgroundColourButtonTop = colourButtonTop;
                a.backgroundColourButtonHeight = boxSize;
                a.redSliderLeft = sliderLeft;
                // Colour sliders are wider than the speed slider (75% versus 60% of title width)
                // and carry only a left icon, so they run to 95% of title width.
                float colourSliderWidth = titleWidth * 0.75f;
                a.redSliderWidth = colourSliderWidth;
                // Red, green and blue sliders lie one unit apart, at 5.3, 6.3 and 7.3 units below
                // the title top.
                float redSliderY = a.redSliderY = 5.3f * rowUnit + titleTop;
                a.redSliderThickness = sliderThickness;
                a.redIconWidth = rowUnitXL;
                a.redIconHeight = rowUnitXL;
                a.redIconTop = redSliderY - iconCentreOffset;
                a.redIconLeft = lowIconLeft;
                a.greenSliderLeft = sliderLeft;
                a.greenSliderWidth = colourSliderWidth;
                float greenSliderY = a.greenSliderY = 6.3f * rowUnit + titleTop;
                a.greenSliderThickness = sliderThickness;
                a.greenIconWidth = rowUnitXL;
                a.greenIconHeight = rowUnitXL;
                a.greenIconTop = greenSliderY - iconCentreOffset;
                a.greenIconLeft = lowIconLeft;
                a.blueSliderLeft = sliderLeft;
                a.blueSliderWidth = colourSliderWidth;
                float blueSliderY = a.blueSliderY = rowUnit * 7.3f + titleTop;
                a.blueSliderThickness = sliderThickness;
                a.blueIconWidth = rowUnitXL;
                a.blueIconHeight = rowUnitXL;
                a.blueIconTop = blueSliderY - iconCentreOffset;
                a.blueIconLeft = lowIconLeft;

                // Text settings page
                float pageMargin = a.textPageMargin = rowMargin;
                // The text, LED and memory pages divide the title height by 8.15 rather than 8,
                // giving slightly smaller rows (93.5 px instead of 95.25 at design size).
                float textRowUnit = titleHeight / 8.15f;
                a.textRowUnit = textRowUnit;
                a.textPageLeft = rowLeft;
                a.textPageRight = rowRight;
                a.textRow1LabelX = rowLeft;
                float textRowUnitXL = textRowUnit * 0.8f;
                float textRow1LabelY = textRowUnitXL + titleTop;
                a.textRow1LabelY = textRow1LabelY;
                a.lineLabelX = rowLeft;
                float lineLabelY = a.lineLabelY = textRowUnit * 1.8f + titleTop;
                a.textBottomLabelX = rowLeft;
                a.textBottomLabelY = textRowUnit * 7.8f + titleTop;
                float textAreaOffset = 1.1f * textRowUnit;
                // The three bottom buttons are 0.9 units wide with lefts at 1.1, 2.5 and 3.9 units
                // from rowRight, 1.4 units apart; the 1.1 offset also sets the top of the text
                // area.
                a.textButton1Left = rowRight - textAreaOffset;
                float textButtonWidth = 0.9f * textRowUnit;
                a.textButton1Width = textButtonWidth;
                float bottomButtonTop = 7.3f * textRowUnit + titleTop;
                a.textButton1Top = bottomButtonTop;
                float bottomButtonHeight = textRowUnit * 0.7f;
                a.textButton1Height = bottomButtonHeight;
                a.textButton2Left = rowRight - 2.5f * textRowUnit;
                a.textButton2Width = textButtonWidth;
                a.textButton2Top = bottomButtonTop;
                a.textButton2Height = bottomButtonHeight;
                a.textButton3Left = rowRight - 3.9f * textRowUnit;
                a.textButton3Width = textButtonWidth;
                a.textButton3Top = bottomButtonTop;
                a.textButton3Height = bottomButtonHeight;
                // Three horizontal lines inside each bottom button, at 25%, 45% and 65% of the
                // button height.
                a.textButtonLine1Y = bottomButtonHeight * 0.25f + bottomButtonTop;
                a.textButtonLine2Y = bottomButtonHeight * 0.45f + bottomButtonTop;
                a.textButtonLine3Y = 0.65f * bottomButtonHeight + bottomButtonTop;
                a.textButtonStroke = textButtonWidth * 0.01f;
                a.textAreaTop = textAreaOffset + titleTop;
                a.textAreaBottom = 7.1f * textRowUnit + titleTop;
                // The scroll control is one unit wide and ends at rowRight truncated to an int;
                // both edges are whole pixels.
                a.textScrollLeft = (int) ((a.textScrollRight = (int) rowRight) - 1.0f * textRowUnit);
                a.textScrollHeight = (int) bottomButtonHeight;
                a.textBoxTop = 1.3f * textRowUnit + titleTop;
                a.textBoxPadding = 0.1f * textRowUnit;
                a.textBoxLeft = rowLeft;
                // 0.95 of title width equals rowRight - rowLeft (0.975 - 0.025), so the text box
                // spans the full row width.
                float textBoxWidth = a.textBoxWidth = 0.95f * titleWidth;

                // LED settings page
                a.ledRowUnit = textRowUnit;
                // The LED page repeats the text page's units and first label row so the two pages
                // share their headings.
                float textRowUnitSmall = 0.45f * textRowUnit;
                a.ledRowUnitSmall = textRowUnitSmall;
                a.ledRowUnitLarge = 0.55f * textRowUnit;
                a.ledRowUnitXL = textRowUnitXL;
                a.ledPageLeft = rowLeft;
                a.ledPageRight = rowRight;
                a.ledRow1LabelX = rowLeft;
                a.ledRow1LabelY = textRow1LabelY;
                // ON spans 3.5 to 2.0 units left of rowRight and OFF the last 1.5 units, leaving a
                // 0.5 unit gap between them.
                a.ledOnButtonLeft = rowRight - 3.5f * textRowUnit;
                float toggleButtonWidth = 1.5f * textRowUnit;
                a.ledOnButtonWidth = toggleButtonWidth;
                float toggleButtonTop = a.ledOnButtonTop = textRowUnit * 0.3f + titleTop;
                a.ledOnButtonHeight = bottomButtonHeight;
                a.ledOffButtonLeft = rowRight - toggleButtonWidth;
                a.ledOffButtonWidth = toggleButtonWidth;
                a.ledOffButtonTop = toggleButtonTop;
                a.ledOffButtonHeight = bottomButtonHeight;
                a.ledGridSliderLeft = sliderLeft;
                a.ledGridSliderWidth = sliderWidth;
                // The grid slider reuses the animation slider's left and width but takes its
                // thickness and icon offset from the smaller text unit.
                float gridSliderY = a.ledGridSliderY = textRowUnit * 2.8f + titleTop;
                a.ledGridSliderThickness = textRowUnit * 0.15f;
                a.gridIconWidth = textRowUnitXL;
                a.gridIconHeight = textRowUnitXL;
                a.gridIconTop = gridSliderY - 0.325f * textRowUnit;
                a.gridSmallIconLeft = lowIconLeft;
                a.gridLargeIconLeft = highIconLeft;
                a.ledRow2LabelX = rowLeft;
                a.ledRow2LabelY = lineLabelY;

                // Memory settings page
                a.memPageMargin = pageMargin;
                a.memRowUnit = textRowUnit;
                a.memRowUnitSmall = textRowUnitSmall;
                a.memPageLeft = rowLeft;
                a.memPageRight = rowRight;
                a.memRow1LabelX = rowLeft;
                a.memRow1LabelY = textRow1LabelY;
                // Because textBoxWidth is rowRight - rowLeft, the store button starts at rowLeft;
                // with 0.27 wide buttons store covers 2.5% to 29.5%, recall 36.5% to 63.5% and
                // delete 70.5% to 97.5% of title width, 7% apart.
                a.storeButtonLeft = rowRight - textBoxWidth;
                float memButtonWidth = titleWidth * 0.27f;
                a.storeButtonWidth = memButtonWidth;
                a.storeButtonTop = bottomButtonTop;
                a.storeButtonHeight = bottomButtonHeight;
                a.recallButtonLeft = rowRight - 0.61f * titleWidth;
                a.recallButtonWidth = memButtonWidth;
                a.recallButtonTop = bottomButtonTop;
                a.recallButtonHeight = bottomButtonHeight;
                a.deleteButtonLeft = rowRight - memButtonWidth;
                a.deleteButtonWidth = memButtonWidth;
                a.deleteButtonTop = bottomButtonTop;
                a.deleteButtonHeight = bottomButtonHeight;
                a.memSlotLeft = rowLeft;
                a.memSlotSize = textRowUnitXL;
                float memSlotTop = a.memSlotTop = 1.4f * textRowUnit + titleTop;
                a.memSlotHeight = bottomButtonHeight;
                // Seven slots spread over the text box width
                a.memSlotSpacing = (textBoxWidth - 7.0f * textRowUnitXL) / 6.0f + textRowUnitXL;
                a.memSlotRowUnit = textRowUnit;
                a.memSlotMarkTop = memSlotTop - sliderThickness;
                a.memSlotMark2Top = 3.0f * rowUnit + (3.05f * rowUnit + titleTop - sliderThickness);
                a.memRow2LabelX = rowLeft;
                a.memRow2LabelY = 4.9f * textRowUnit + titleTop;
                a.memNameLeft = titleWidth * 0.25f + titleLeft;
                a.memNameTop = 5.2f * textRowUnit + titleTop;
                a.memNameHeight = textRowUnit * 0.6f;
                a.memNameUnit = textRowUnitSmall;
                // Progress is counted in steps as each stage completes; the geometry and the paint
                // setup each add one.
                a.progressStep++;
                // Runs before any measureText call below, all of which read paint fields of the
                // activity.
                MainActivity.setupPaints(a);
                a.progressStep++;

                // Centre text labels within their boxes
                float textLabelHalfWidth = a.labelPaint.measureText("TEXT") * 0.5f;
                // Centres a label in its button: button left plus half its width, minus half the
                // text width.
                a.textColourLabelX = a.textColourButtonWidth * 0.5f + a.textColourButtonLeft - textLabelHalfWidth;
                a.textColourLabelY = a.sizeRowUnit * 4.4f + a.titleTop;
                float backgroundLabelHalfWidth = a.labelPaint.measureText("BACKGROUND") * 0.5f;
                a.backgroundColourLabelX = a.backgroundColourButtonWidth * 0.5f + a.backgroundColourButtonLeft
                        - backgroundLabelHalfWidth;
                a.backgroundColourLabelY = a.sizeRowUnit * 4.4f + a.titleTop;
                float autoSizeWidth = a.labelPaint.measureText("Auto Size");
                // Right-aligns the label so its text ends 0.3 units before the auto-size box; the
                // checkbox labels below use the same rule with a 0.4 unit gap.
                a.autoSizeLabelX = a.autoSizeBoxLeft - a.sizeRowUnit * 0.3f - autoSizeWidth;
                a.autoSizeLabelY = a.sizeRowUnit * 1.8f + a.titleTop;
                float checkHalfWidth = a.checkmarkPaint.measureText("\u2714") * 0.5f;
                // The check mark is drawn with its centre at 30% of the box width, on a baseline
                // at 96% of the box height.
                a.autoSizeCheckX = a.autoSizeBoxWidth * 0.3f + a.autoSizeBoxLeft - checkHalfWidth;
                a.autoSizeCheckY = a.autoSizeBoxHeight * 0.96f + a.autoSizeBoxTop;
                float onHalfWidth = a.toggleTextPaint.measureText("ON") * 0.5f;
                a.ledOnLabelX = a.ledOnButtonWidth * 0.5f + a.ledOnButtonLeft - onHalfWidth;
                a.ledOnLabelY = a.ledRowUnit * 0.8f + a.titleTop;
                float offHalfWidth = a.toggleTextPaint.measureText("OFF") * 0.5f;
                a.ledOffLabelX = a.ledOffButtonWidth * 0.5f + a.ledOffButtonLeft - offHalfWidth;
                a.ledOffLabelY = a.ledRowUnit * 0.8f + a.titleTop;
                float smallCheckHalfWidth = a.checkmarkPaintSmall.measureText("\u2714") * 0.5f;
                a.landscapeCheckX = a.landscapeBoxWidth * 0.3f + a.landscapeBoxLeft - smallCheckHalfWidth;
                a.landscapeCheckY = a.landscapeBoxHeight * 0.96f + a.landscapeBoxTop;
                a.portraitCheckX = a.portraitBoxWidth * 0.3f + a.portraitBoxLeft - smallCheckHalfWidth;
                a.portraitCheckY = a.portraitBoxHeight * 0.96f + a.portraitBoxTop;
                a.mirrorCheckX = a.mirrorBoxWidth * 0.3f + a.mirrorBoxLeft - smallCheckHalfWidth;
                a.mirrorCheckY = a.mirrorBoxHeight * 0.96f + a.mirrorBoxTop;
                a.wrapCheckX = a.wrapBoxWidth * 0.3f + a.wrapBoxLeft - smallCheckHalfWidth;
                a.wrapCheckY = a.wrapBoxHeight * 0.96f + a.wrapBoxTop;
                float landscapeWidth = a.orientationPaint.measureText("Landscape");
                a.landscapeLabelY = a.rowUnit * 2.8f + a.titleTop;
                // Landscape, portrait and wrap labels sit 0.5 units below their box tops (2.8
                // versus 2.3, 3.8 versus 3.3, 4.8 versus 4.3).
                a.landscapeLabelX = a.landscapeBoxLeft - a.rowUnit * 0.4f - landscapeWidth;
                float portraitWidth = a.orientationPaint.measureText("Portrait");
                a.portraitLabelY = 3.8f * a.rowUnit + a.titleTop;
                a.portraitLabelX = a.portraitBoxLeft - a.rowUnit * 0.4f - portraitWidth;
                float wrapWidth = a.orientationPaint.measureText("Wrap");
                a.wrapLabelY = a.rowUnit * 4.8f + a.titleTop;
                a.wrapLabelX = a.wrapBoxLeft - a.rowUnit * 0.4f - wrapWidth;
                float mirrorWidth = a.orientationPaint.measureText("Mirror");
                // Shares the wrap label's baseline because the mirror box is on the same row as
                // the wrap box.
                a.mirrorLabelY = 4.8f * a.rowUnit + a.titleTop;
                a.mirrorLabelX = a.mirrorBoxLeft - a.rowUnit * 0.4f - mirrorWidth;
                float lineLabelWidth = a.lineLabelPaint.measureText("Line 1:");
                a.lineInputX = a.textRowUnit * 0.3f + (a.lineLabelX + lineLabelWidth);
                a.lineInputY = a.lineLabelY;
                float storeHalfWidth = a.buttonPaint.measureText("STORE") * 0.5f;
                a.storeLabelX = a.storeButtonWidth * 0.5f + a.storeButtonLeft - storeHalfWidth;
                a.storeLabelY = a.memRowUnit * 7.8f + a.titleTop;
                float recallHalfWidth = a.buttonPaint.measureText("RECALL") * 0.5f;
                a.recallLabelX = a.recallButtonWidth * 0.5f + a.recallButtonLeft - recallHalfWidth;
                a.recallLabelY = a.memRowUnit * 7.8f + a.titleTop;
                float deleteHalfWidth = a.buttonPaint.measureText("DELETE") * 0.5f;
                a.deleteLabelX = a.deleteButtonWidth * 0.5f + a.deleteButtonLeft - deleteHalfWidth;
                a.deleteLabelY = a.memRowUnit * 7.8f + a.titleTop;
                a.progressStep++;
                // One options object is reused for every decode below; inScaled false turns off
                // density scaling and inSampleSize 1 turns off subsampling, so each size comes
                // only from createScaledBitmap.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = false;
                opts.inSampleSize = 1;
                opts.inTargetDensity = 320;
                // The background is stretched to the truncated content size, ignoring its own
                // aspect ratio; with filtering on, it is smoothed on scaling.
                a.backgroundBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.background,
                                opts),
                        (int) a.contentWidth, (int) a.contentHeight, true);
                // The background load counts as three progress steps, each later bitmap as one.
                a.progressStep = a.progressStep + 3;
                // Every bitmap is scaled to its layout field truncated to an int;
                // createScaledBitmap throws if either size is not positive, so these fields must
                // be at least 1 px.
                a.settingsBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.settings,
                                opts),
                        (int) a.settingsIconWidth, (int) a.settingsIconHeight, true);
                a.progressStep++;
                a.infoBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.info1,
                                opts),
                        (int) a.infoIconWidth, (int) a.infoIconHeight, true);
                a.progressStep++;
                a.textBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.text,
                                opts),
                        (int) a.textIconWidth, (int) a.textIconHeight, true);
                a.progressStep++;
                a.sizeBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.size,
                                opts),
                        (int) a.sizeIconWidth, (int) a.sizeIconHeight, true);
                a.progressStep++;
                a.animBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.anim,
                                opts),
                        (int) a.animIconWidth, (int) a.animIconHeight, true);
                a.progressStep++;
                a.ledBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.led,
                                opts),
                        (int) a.ledIconWidth, (int) a.ledIconHeight, true);
                a.progressStep++;
                a.memBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.mem,
                                opts),
                        (int) a.memIconWidth, (int) a.memIconHeight, true);
                a.progressStep++;
                a.startBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.start,
                                opts),
                        (int) a.startIconWidth, (int) a.startIconHeight, true);
                a.progressStep++;
                // Highlighted variants take the same sizes as the normal icons, so either can be
                // drawn at the same icon rectangle.
                a.textHlBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.text_hl,
                                opts),
                        (int) a.textIconWidth, (int) a.textIconHeight, true);
                a.progressStep++;
                a.sizeHlBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.size_hl,
                                opts),
                        (int) a.sizeIconWidth, (int) a.sizeIconHeight, true);
                a.progressStep++;
                a.animHlBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.anim_hl,
                                opts),
                        (int) a.animIconWidth, (int) a.animIconHeight, true);
                a.progressStep++;
                a.ledHlBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.led_hl,
                                opts),
                        (int) a.ledIconWidth, (int) a.ledIconHeight, true);
                a.progressStep++;
                a.memHlBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.mem_hl,
                                opts),
                        (int) a.memIconWidth, (int) a.memIconHeight, true);
                a.progressStep++;
                a.startHlBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.start_hl,
                                opts),
                        (int) a.startIconWidth, (int) a.startIconHeight, true);
                a.progressStep++;
                Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.progress_cover,
                                opts),
                        (int) a.progressCoverWidth, (int) a.progressCoverHeight, true);
                a.progressStep++;
                // Tortoise and rabbit share the speed icon size, which is 0.8 row units square.
                a.tortoiseBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.tortoise, opts),
                        (int) a.speedIconWidth, (int) a.speedIconHeight, true);
                a.progressStep++;
                a.rabbitBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.rabbit, opts),
                        (int) a.speedIconWidth, (int) a.speedIconHeight, true);
                a.progressStep++;
                // Little and big icons use the size-slider icon size, equal to the speed icon size
                // since both are rowUnitXL.
                a.littleBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.little, opts),
                        (int) a.sizeScaleIconWidth, (int) a.sizeScaleIconHeight, true);
                a.progressStep++;
                a.bigBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.big, opts),
                        (int) a.sizeScaleIconWidth, (int) a.sizeScaleIconHeight, true);
                a.progressStep++;
                // Red, green and blue icons each use their own size fields, all set to rowUnitXL
                // above.
                a.redBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.red, opts),
                        (int) a.redIconWidth, (int) a.redIconHeight, true);
                a.progressStep++;
                a.greenBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.green, opts),
                        (int) a.greenIconWidth, (int) a.greenIconHeight, true);
                a.progressStep++;
                a.blueBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(a.getResources(),
                                R.drawable.blue, opts),
                        (int) a.blueIconWidth, (int) a.blueIconHeight, true);
                a.progressStep++;
                // Grid icons are sized from the text unit (textRowUnitXL), not from rowUnit like
                // the other slider icons.
                a.gridSmallBitmap = Bitmap
                        .createScaledBitmap(
                                BitmapFactory.decodeResource(a.getResources(), R.drawable.grid_small, opts),
                                (int) a.gridIconWidth, (int) a.gridIconHeight, true);
                a.progressStep++;
                a.gridLargeBitmap = Bitmap
                        .createScaledBitmap(
                                BitmapFactory.decodeResource(a.getResources(), R.drawable.grid_large, opts),
                                (int) a.gridIconWidth, (int) a.gridIconHeight, true);
                a.progressStep++;
                // Set only after every field and bitmap above, so the default case never scrolls
                // text against a partly built layout.
                a.layoutReady = true;
                return;
            }
            case 1: {
                // The flag is cleared before initAds, so the initialisation branch runs once per
                // time the flag is raised; the ad load is then scheduled 2.5 s later.
                if (MainActivity.adInitDone) {
                    MainActivity.adInitDone = false;
                    a.initAds();
                    a.mainHandler.postDelayed(a.adLoadRunnable, 2500L);
                } else {
                    // Reads field d of the consent object under the lock on its field c; only when
                    // d is true is the stored "consent_status" integer read, with 0 as default.
                    u0_2 consent = a.adConsent;
                    boolean consentReady;
                    synchronized (consent.c) {
                        consentReady = consent.d;
                    }
                    int consentStatus;
                    if (!consentReady) {
                        consentStatus = 0;
                    } else {
                        consentStatus = consent.a.b.getInt("consent_status", 0);
                    }

                    // Status values 1 and 3 move on to configuring the request; any other value,
                    // including the 0 used when d is false, takes the retry branch.
                    if (consentStatus != 1 && consentStatus != 3) {
                        u0_2 consent2 = a.adConsent;
                        boolean consentReady2;
                        synchronized (consent2.c) {
                            consentReady2 = consent2.d;
                        }
                        if (consentReady2) {
                            consent2.a.b.getInt("consent_status", 0);
                        }
                        // Schedules adLoadRunnable again after 250 ms instead of waiting on this
                        // thread.
                        a.mainHandler.postDelayed(a.adLoadRunnable, 250L);
                    } else {
                        // Marks the load as done before the configuration is built and the request
                        // is scheduled.
                        MainActivity.adLoaded = true;
                        u0_2 consent2 = a.adConsent;
                        boolean consentReady2;
                        synchronized (consent2.c) {
                            consentReady2 = consent2.d;
                        }
                        if (consentReady2) {
                            consent2.a.b.getInt("consent_status", 0);
                        }
                        // Copy the current request configuration, restricted to G rated ads
                        p_2 currentConfiguration = e2_2.a().b;
                        g0.f_2 builder = new g0.f_2();
                        // Only -1, 0 and 1 are copied into builder.k; any other value is passed to
                        // us.g in a message and builder.k keeps whatever the g0.f_2 constructor
                        // gave it.
                        int childDirected = currentConfiguration.a;
                        if (childDirected != -1 && childDirected != 0 && childDirected != 1) {
                            us.g("Invalid value passed to setTagForChildDirectedTreatment: " + childDirected);
                        } else {
                            builder.k = childDirected;
                        }
                        builder.i(currentConfiguration.b);
                        builder.h(currentConfiguration.c);
                        ((List) builder.m).clear();
                        // The builder's list is cleared first, then refilled from the current
                        // configuration only when that list is non-null, so a null list yields an
                        // empty one.
                        List testDevices = currentConfiguration.d;
                        if (testDevices != null) {
                            ((List) builder.m).addAll(testDevices);
                        }
                        builder.h("G");
                        builder.i(1);
                        // Builds the new configuration from the builder's five fields after the
                        // overrides above have been applied.
                        p_2 newConfiguration = new p_2(builder.k, builder.l, (String) builder.j,
                                (List) builder.m, (o_2) builder.n);
                        // The replacement is written to field b of the object returned by
                        // e2_2.a(), under the lock on that object's field a.
                        e2_2 mobileAds = e2_2.a();
                        synchronized (mobileAds.a) {
                            mobileAds.b = newConfiguration;
                        }
                        // The flag is set before the request is scheduled 20 ms later on the main
                        // handler.
                        MainActivity.requestConfigured = true;
                        a.mainHandler.postDelayed(a.adRequestRunnable, 20L);
                    }
                }
                return;
            }
            case 2: {

                // a.mode here is the activity's own field, not this task's mode; the banner is
                // shown only with ads enabled, that mode non-zero and no info, settings or editor
                // overlay open.
                if (a.adsEnabled && a.mode != 0
                        && !a.infoOpen && !a.settingsOpen && !a.editorOpen) {

                    if (!MainActivity.adAdded) {
                        // showAdBanner is called only while adAdded is false, so repeated runs do
                        // not call it again once the flag is set.
                        a.showAdBanner();
                    }

                    // adAdded is read again after showAdBanner, so the banner can be attached in
                    // the same run if that call set it.
                    if (MainActivity.adAdded && !MainActivity.adVisible) {
                        // adVisible guards this call, since adding a view that already has a
                        // parent throws on Android.
                        MainActivity.rootLayout.addView(a.adLayout);
                        MainActivity.adVisible = true;
                    }

                }
                return;
            }

            default: {
                // Every mode other than 0, 1 and 2 lands here; text scrolling waits for the layout
                // that mode 0 builds.
                if (a.layoutReady) {
                    a.layoutScrollText();
                } else {
                    // Re-posts this same task on uiHandler every 75 ms, so it keeps polling until
                    // layoutReady becomes true.
                    a.uiHandler.postDelayed(this, 75L);
                }
                return;
            }
        }
    }
}
