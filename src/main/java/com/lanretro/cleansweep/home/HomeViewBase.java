/*
 * Abstract home-screen header that passes the window, progress ring, app bar, fan button, three
 * text views, image and space straight to CleanHeader's constructor, adding no state or behavior
 * of its own.
 */
package com.lanretro.cleansweep.home;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lanretro.cleansweep.framework.CleanHeader;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;
import com.lanretro.cleansweep.framework.ProgressRing;

abstract class HomeViewBase extends CleanHeader {

    public HomeViewBase(Context context, Window w, ProgressRing ring, FlashAnimateAppbarLayout appbar,
                        FloatingFanButton appButton, TextView summaryLeftText, TextView rightText,
                        TextView bottomText, ImageView image, Space space) {
        super(context, w, ring, appbar, appButton, summaryLeftText, rightText, bottomText, image, space);
    }
}
