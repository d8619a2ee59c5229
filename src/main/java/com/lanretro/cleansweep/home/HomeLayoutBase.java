/*
 * Abstract base that forwards the context, window, progress drawable, app bar, fan button, three
 * text views, status image and spacer straight to CleanHeaderController's constructor. It adds no
 * fields or behavior of its own, so subclasses get the header controller's behavior through it.
 */
package com.lanretro.cleansweep.home;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lanretro.cleansweep.framework.CircularProgressDrawable;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;

abstract class HomeLayoutBase extends CleanHeaderController {
    /**
     * Arguments pass through in the same order. Since sizeTextView, usedTextView and titleTextView
     * share a type, swapping two of them here would compile but bind the wrong view.
     */
    public HomeLayoutBase(Context context,
                          Window window,
                          CircularProgressDrawable circularProgressDrawable,
                          FlashAnimateAppbarLayout flashAnimateAppbarLayout,
                          FloatingFanButton floatingFanButton,
                          TextView sizeTextView,
                          TextView usedTextView,
                          TextView titleTextView,
                          ImageView statusImageView,
                          Space imageViewSpace) {
        super(context,
                window,
                circularProgressDrawable,
                flashAnimateAppbarLayout,
                floatingFanButton,
                sizeTextView,
                usedTextView,
                titleTextView,
                statusImageView,
                imageViewSpace);
    }
}
