package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.CircularProgressDrawable;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;

/**
 * Passes null as the last CleanHeaderController argument; subclasses cannot supply that value
 * through this constructor. Also gives the device cleaner screen the header calls it makes
 * (updateHeader, showJunkSize, setLoading, the clean animations, setFullScreenDrawable), each
 * carried out by the controller's own members.
 */
abstract class CleanerActivityBase extends CleanHeaderController {

    public CleanerActivityBase(Context context, Window window, CircularProgressDrawable
            cpdWrapper, FlashAnimateAppbarLayout fa_layout, FloatingFanButton fab,
            TextView header_size, TextView header_text, TextView header_desc,
            ImageView header_icon) {
        super(context, window, cpdWrapper, fa_layout, fab,
                header_size, header_text, header_desc,
                header_icon, null);
        this.context = context;
        this.headerIcon = header_icon;
    }

    private final Context context;
    private final ImageView headerIcon;

    /** True while the screen holding this header is attached; delayed callbacks check it. */
    public abstract boolean isAttached();

    @Override
    public boolean isActive() {
        return isAttached();
    }

    /** The cleaned (or nothing-to-remove) header: same arguments as showCleaned. */
    public void updateHeader(long usedSizeB, long totalSizeB, boolean showStorageUsed,
            boolean animate, boolean nothingCleaned) {
        showCleaned(usedSizeB, totalSizeB, showStorageUsed, animate, nothingCleaned);
    }

    public void showJunkSize(long junkSizeB, boolean animate) {
        showJunkFiles(junkSizeB, animate);
    }

    /** False while tasks load or a clean runs (the clean button is off), true once they are shown. */
    public void setLoading(boolean loaded) {
        setCleanButtonEnabled(loaded);
    }

    public void startCleanAnimation() {
        pulseCleanButton();
    }

    /** Stops the fan; a successful clean also hides the button before the listener hears it. */
    public void stopCleanAnimation(boolean success, FloatingFanButton.FanAnimationListener listener) {
        scheduleCleanButtonHide(success, listener);
    }

    public void runWhenAnimationDone(FinishCallback callback) {
        runCountdown(callback);
    }

    /** The full-screen cleaned result: the cleaned icon, and the header marked completed. */
    public void setFullScreenDrawable() {
        setCompleted(true);
        headerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cleaned));
        headerIcon.setVisibility(View.VISIBLE);
    }

}
