package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.cleansweep.framework.CircularProgressDrawable;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;

/**
 * Passes null as the last CleanHeaderController argument; subclasses cannot supply that value
 * through this constructor.
 */
abstract class CleanerActivityBase extends CleanHeaderController {

    public CleanerActivityBase(Context context, Window window, CircularProgressDrawable
            cpdWrapper, FlashAnimateAppbarLayout fa_layout, FloatingFanButton fab,
            TextView header_size, TextView header_text, TextView header_desc,
            ImageView header_icon) {
        super(context, window, cpdWrapper, fa_layout, fab,
                header_size, header_text, header_desc,
                header_icon, null);
    }

}
