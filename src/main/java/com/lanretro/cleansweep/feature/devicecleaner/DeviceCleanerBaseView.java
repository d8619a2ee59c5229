/*
 * Gives device cleaner views a shared base that passes a context, a window, a progress ring, an
 * app bar, a clean button, three text views and an image view straight to CleanHeader.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.cleansweep.framework.CleanHeader;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;
import com.lanretro.cleansweep.framework.ProgressRing;

abstract class DeviceCleanerBaseView extends CleanHeader {

    public DeviceCleanerBaseView(
                    Context context,
                    Window window,
                    ProgressRing progressRing,
                    FlashAnimateAppbarLayout appbarLayout,
                    FloatingFanButton cleanButton,
                    TextView sizeText,
                    TextView statusText,
                    TextView junkHeader,
                    ImageView junkImage) {
        // Arguments keep their order, and the last CleanHeader parameter always gets null, since
        // this constructor offers no way to supply it.
        super(context,
                        window,
                        progressRing,
                        appbarLayout,
                        cleanButton,
                        sizeText,
                        statusText,
                        junkHeader,
                        junkImage,
                        null);
    }
}
