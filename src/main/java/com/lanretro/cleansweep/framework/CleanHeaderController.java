/*
 * Drives a cleaning screen's header through five display states (scanning, storage used, cleaned,
 * junk found, permission required), each entered by a show method that sets the state code,
 * colours the app bar, toggles the size, status, detail, icon and spacer views and, where present,
 * restarts or retargets the progress ring. Sizes go through formatSizeParts into a number and a
 * 1024-based unit, which buildSizeSpan styles with the unit superscripted. The clean button is
 * shown, hidden, pulsed and reset separately, with circular reveal animations on Lollipop and
 * later. Delayed work (flash-end listeners, Handler posts, the countdown timer) checks the
 * subclass's isActive before touching views, and sizeBytes carries the last junk size into
 * runCountdown.
 */
package com.lanretro.cleansweep.framework;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

import java.util.Locale;

/**
 *
 * Controls the header UI
 *
 */
public abstract class CleanHeaderController {

    // 0: scanning, 1: storage used, 2: cleaned, 3: junk, 4: permission required
    private int state;

    private Window window;
    private Context context;
    private FlashAnimateAppbarLayout appBarLayout;
    /**
     * Optional: may be null, and every use below is guarded by a null check.
     */
    private CircularProgressDrawable progressRing = null;
    private FloatingFanButton cleanButton;
    private TextView sizeText;
    private TextView statusText;
    private TextView detailText;
    private ImageView iconView;
    /**
     * Optional like progressRing; every visibility change on it is null-guarded.
     */
    private Space spacer;

    /**
     * Last junk size shown by showScanning, updateSize or showJunkFiles; runCountdown counts down
     * from it and zeroes it if the host goes inactive mid-count.
     */
    private long sizeBytes = 0L;

    public CleanHeaderController(Context context,
                                 Window window,
                                 CircularProgressDrawable progressRing,
                                 FlashAnimateAppbarLayout appBarLayout,
                                 FloatingFanButton cleanButton,
                                 TextView sizeText,
                                 TextView statusText,
                                 TextView detailText,
                                 ImageView iconView,
                                 Space spacer) {
        this.context = context;
        this.window = window;
        this.appBarLayout = appBarLayout;
        this.progressRing = progressRing;
        this.cleanButton = cleanButton;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.spacer = spacer;

        // A colour set through setStatusBarColor only shows when the translucent status flag is
        // off and the window draws system bar backgrounds, so both flags are fixed here once for
        // all later colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public static String formatSize(Context context, long sizeBytes) {
        String[] sizeParts = formatSizeParts(context, sizeBytes);
        // Joins number and unit with one space, e.g. 1536 bytes gives "1.5", a space and the
        // kilobyte abbreviation.
        return String.format(Locale.getDefault(), "%s %s", sizeParts[0], sizeParts[1]);
    }

    /**
     * Returns {number, unit} in 1024-based steps from bytes up to gigabytes; negative input is
     * clamped to zero, and values under 1024 stay in bytes as a whole number with the byte
     * abbreviation.
     */
    protected static String[] formatSizeParts(Context context, long sizeB) {
        if (sizeB < 0) {
            sizeB = 0;
        }
        String[] parts = new String[] {Long.toString(sizeB), context.getResources().getString(R.string.byte_abbreviation),};
        if (sizeB >= 1024 * 1024 * 1024) {
            long round = sizeB / (1024 * 1024 * 1024L);
            // Below 100 units one decimal is kept, from 100 up the value is truncated to a whole
            // number: 1.5 GiB gives "1.5", 150.7 GiB gives "150". The decimal separator follows
            // the default locale.
            parts[0] = round >= 100 ? Long.toString(round) : String.format(Locale.getDefault(), "%.1f", 1.0f * sizeB / (1024 * 1024 * 1024.0f));
            parts[1] = context.getResources().getString(R.string.gigabyte_abbreviation);
        } else if (sizeB >= 1024 * 1024) {
            long round = sizeB / (1024 * 1024L);
            parts[0] = round >= 100 ? Long.toString(round) : String.format(Locale.getDefault(), "%.1f", 1.0f * sizeB / (1024 * 1024f));
            parts[1] = context.getResources().getString(R.string.megabyte_abbreviation);
        } else if (sizeB >= 1024) {
            long round = sizeB / (1024L);
            parts[0] = round >= 100 ? Long.toString(round) : String.format(Locale.getDefault(), "%.1f", 1.0f * sizeB / (1024f));
            parts[1] = context.getResources().getString(R.string.kilobyte_abbreviation);
        }
        Log2.v("CleanHeader", String.format("input=[%s],size=[%s],unit=[%s]", sizeB, parts[0], parts[1]));
        return parts;
    }

    /**
     * The number gets the header title style; the unit follows with no space, superscripted and in
     * the smaller style. For "1.5" the title span covers 0 to 3 and both unit spans start at 3.
     */
    protected static SpannableStringBuilder buildSizeSpan(Context context, long sizeB) {
        String[] sizeParts = formatSizeParts(context, sizeB);
        String numText = sizeParts[0];
        String unitText = sizeParts[1];

        SpannableStringBuilder sb = new SpannableStringBuilder();
        int start = numText.length();
        sb.append(numText);
        sb.setSpan(new TextAppearanceSpan(context, R.style.DeviceCleanerHeaderTitle), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int end = start + unitText.length();
        sb.append(unitText);
        sb.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TextAppearanceSpan(context, R.style.DeviceCleanerHeaderTitleSup), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Same layout as buildSizeSpan, but for a whole percentage followed by the percent symbol
     * resource.
     */
    private static SpannableStringBuilder buildPercentSpan(Context context, int percent) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String numText = Integer.toString(percent);
        sb.append(numText);
        sb.setSpan(new TextAppearanceSpan(context, R.style.DeviceCleanerHeaderTitle), 0, numText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = numText.length();
        String unitText = context.getResources().getString(R.string.percentage_symbol);
        int end = start + unitText.length();
        sb.append(unitText);
        sb.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TextAppearanceSpan(context, R.style.DeviceCleanerHeaderTitleSup), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public void setCleanButtonImage(Drawable drawable) {
        cleanButton.setImageDrawable(drawable);
    }

    /**
     * Displays the status scanning state.
     */
    public void showScanning(long junkSizeB, boolean animate) {
        // Codes match the state field comment; getState exposes them.
        state = 0;

        // Blue is set directly rather than through setHeaderColor, so it is applied even when
        // isActive is false.
        appBarLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(context.getResources().getColor(R.color.blue));
        }

        // The ring is recoloured and restarted only when animating; otherwise it keeps its
        // previous look.
        if (progressRing != null && animate) {
            progressRing.setBackgroundColor(context.getResources().getColor(R.color.white));
            progressRing.setColor(context.getResources().getColor(R.color.blue4));

            progressRing.start();
        }

        // Stored so a later runCountdown starts from this size.
        sizeBytes = junkSizeB;
        sizeText.setText(buildSizeSpan(context, junkSizeB));

        sizeText.setVisibility(View.VISIBLE);
        statusText.setText(context.getString(R.string.home_scanning));
        statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        detailText.setVisibility(View.GONE);
        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the size text during a scan without touching colours or visibility, keeping
     * sizeBytes in step for the countdown.
     */
    public void updateSize(long junkSizeB) {
        sizeBytes = junkSizeB;
        sizeText.setText(buildSizeSpan(context, junkSizeB));
    }

    /**
     * Displays the status cleaned state.
     */
    public void showCleaned(final long usedSizeB, final long totalSizeB, final boolean showStorageUsed, boolean animate, boolean nothingCleaned) {
        state = 2;

        // With animate the app bar flashes green and the final header colour is applied when the
        // flash ends; without it the colour is set at once.
        if (animate) {
            appBarLayout.startFlash(context.getResources().getColor(R.color.green), 100L);
            appBarLayout.setFlashListener(new FlashAnimateAppbarLayout.FlashListener() {
                @Override
                public void onFlashEnd() {
                    setHeaderColor(context.getResources().getColor(R.color.green));
                }
            });
        } else {
            setHeaderColor(context.getResources().getColor(R.color.green));
        }

        // transition the progress ring
        if (progressRing != null) {
            progressRing.setBackgroundColor(context.getResources().getColor(R.color.progress_background));
            // Target 0.0 here, where showStorageUsed passes the used fraction.
            progressRing.startAnimation(0.0f,1);
        }

        sizeText.setVisibility(View.GONE);
        // nothingCleaned changes only the message; colour and icon are the same either way.
        statusText.setText(context.getString(nothingCleaned ? R.string.home_circle_nothing_to_remove : R.string.home_circle_cleaned));
        statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusText.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cleaned));
        iconView.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }

        // 600 ms later the header moves on to the animated storage-used state unless the host has
        // gone inactive meanwhile. The no-argument Handler binds to the calling thread's Looper,
        // so this must be called on a thread that has one.
        if (showStorageUsed) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isActive()) {
                        showStorageUsed(usedSizeB, totalSizeB, true);
                    }
                }
            }, 600);
        }
    }

    /**
     * Displays the storage used state.
     */
    public void showStorageUsed(final long usedSizeB, final long totalSizeB, boolean animate) {
        state = 1;

        // Byte counts converted to 1024-based gigabytes as floats for the detail line.
        final float usedGB = (float)usedSizeB / (1024L * 1024L * 1024L);
        final float totalGB = (float)totalSizeB / (1024L * 1024L * 1024L);

        if (animate) {
            appBarLayout.startFlash(context.getResources().getColor(R.color.green), 100L);
            appBarLayout.setFlashListener(new FlashAnimateAppbarLayout.FlashListener() {
                @Override
                public void onFlashEnd() {
                    setHeaderColor(context.getResources().getColor(R.color.green));
                }
            });
        } else {
            setHeaderColor(context.getResources().getColor(R.color.green));
        }

        // transition the progress ring
        if (progressRing != null) {
            progressRing.setBackgroundColor(context.getResources().getColor(R.color.progress_background));
            progressRing.setColor(context.getResources().getColor(R.color.white));
            // The ring animates to the used fraction, e.g. 16 GiB of 64 GiB gives 0.25.
            progressRing.startAnimation(1.0f * usedSizeB / totalSizeB, 500);
        }

        // Truncated, not rounded: a fraction of 0.259 shows 25.
        int sizePercent = (int) (100f * usedSizeB / totalSizeB);
        sizeText.setText(buildPercentSpan(context, sizePercent));

        sizeText.setVisibility(View.VISIBLE);
        statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusText.setText(context.getString(R.string.home_circle_storage_used));
        statusText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);

        String gbUnit = context.getString(R.string.gigabyte_abbreviation);
        // e.g. 16 GiB of 64 GiB reads "16.0", the gigabyte abbreviation, "/64.0" and the
        // abbreviation again, with decimals per the default locale.
        String sizeStr = String.format(Locale.getDefault(), "%.1f %s/%.1f %s",
                usedGB, gbUnit, totalGB, gbUnit);
        detailText.setText(sizeStr);
        detailText.setVisibility(View.VISIBLE);
        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }
    }


    /**
     * Displays the junk detected state.
     */
    public void showJunkFiles(long junkSize, boolean animate) {
        state = 3;

        // Same flash-then-setHeaderColor handling as the cleaned state, in red.
        if (animate) {
            appBarLayout.startFlash(context.getResources().getColor(R.color.red1), 100L);
            appBarLayout.setFlashListener(new FlashAnimateAppbarLayout.FlashListener() {
                @Override
                public void onFlashEnd() {
                    setHeaderColor(context.getResources().getColor(R.color.red1));
                }
            });
        } else {
            setHeaderColor(context.getResources().getColor(R.color.red1));
        }

        // transition the progress ring
        if (progressRing != null) {
            // Both ring colours are white and the animation target is 1.0, where showCleaned uses
            // 0.0.
            progressRing.setBackgroundColor(context.getResources().getColor(R.color.white));
            progressRing.setColor(context.getResources().getColor(R.color.white));
            progressRing.startAnimation(1.0f,1);
        }

        // Stored for runCountdown, as in showScanning.
        sizeBytes = junkSize;
        sizeText.setText(buildSizeSpan(context, junkSize));
        sizeText.setVisibility(View.VISIBLE);
        statusText.setText(context.getString(R.string.home_circle_junk_files));
        statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        detailText.setVisibility(View.GONE);
        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }
    }

    public void showPermissionRequired() {
        // No animation and no status bar change: only the app bar colour, a red status message,
        // the icon and the spacer are set, so detailText and statusText keep the visibility an
        // earlier state gave them.
        state = 4;

        sizeText.setVisibility(View.GONE);

        appBarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.greyish_brown_94));

        statusText.setText(context.getResources().getString(R.string.home_storage_permission_required));
        statusText.setTextColor(ContextCompat.getColor(context, R.color.red1));

        iconView.setVisibility(View.VISIBLE);
        if (spacer != null) {
            spacer.setVisibility(View.VISIBLE);
        }
        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sim));
    }

    public boolean isCleanButtonVisible() {
        return cleanButton.getVisibility() == View.VISIBLE;
    }

    public void setCleanButtonEnabled(boolean enable) {
        cleanButton.setEnabled(enable);
    }

    public void showCleanButton(boolean animate) {
        // Returning early means a reveal never restarts on a button already shown.
        if (isCleanButtonVisible()) {
            Log2.d("CleanHeader", "clean button already visible.");
            return;
        }

        // Circular reveal needs Lollipop, so older versions and non-animated calls just show the
        // button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !animate) {
            cleanButton.setVisibility(View.VISIBLE);
        } else {
            growCleanButton();
        }
    }


    /**
     * The listener is notified on every path: at once when already hidden or hidden without
     * animation, or when the shrink animation ends.
     */
    public void hideCleanButton(boolean animate, final FloatingFanButton.FanAnimationListener listener) {
        if (!isCleanButtonVisible()) {
            Log2.d("CleanHeader", "clean button already hide.");
            if (listener != null) {
                listener.onFanAnimationEnd();
            }
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !animate) {
            // INVISIBLE keeps the button's layout space, unlike the GONE used by resetCleanButton.
            cleanButton.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onFanAnimationEnd();
            }
        } else {
            shrinkCleanButton(listener);
        }
    }

    public void animateCleanButton() {
        cleanButton.cancelFanAnimation();
    }

    /**
     * Cancels the fan animation, collapses the button to zero size and detaches it from its
     * CoordinatorLayout anchor before hiding it with GONE. The cast requires the button's parent
     * to be a CoordinatorLayout.
     */
    public void resetCleanButton() {
        cleanButton.cancelFanAnimation();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cleanButton.getLayoutParams();
        params.width = 0;
        params.height = 0;
        params.setAnchorId(View.NO_ID);
        cleanButton.setLayoutParams(params);

        cleanButton.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void shrinkCleanButton(final FloatingFanButton.FanAnimationListener listener) {
        Log2.d("CleanHeader", "shrink clean button.");

        // The centre of the button; the starting radius is half the diagonal so the circle covers
        // the corners, e.g. a 112 by 112 button gives 56, 56 and about 79.2.
        int cx = cleanButton.getWidth()/2;
        int cy = cleanButton.getHeight()/2;

        // get the initial radius for the clipping circle
        float initialRadius = (float) Math.hypot(cx, cy);

        // create the animation (the final radius is zero)
        Animator anim =
                ViewAnimationUtils.createCircularReveal(cleanButton, cx, cy, initialRadius, 0);

        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility changes only once the clip has reached zero radius, then the caller
                // learns the hide finished.
                cleanButton.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onFanAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

        });

        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void growCleanButton() {
        Log2.d("CleanHeader", "grow clean button.");

        int cx = cleanButton.getWidth()/2;
        int cy = cleanButton.getHeight()/2;
        float initialRadius = (float) Math.hypot(cx, cy);

        Animator anim =
                ViewAnimationUtils.createCircularReveal(cleanButton, cx, cy, 0, initialRadius);

        // Made visible before start so the growing clip is drawn from radius 0 out to the
        // half-diagonal.
        cleanButton.setVisibility(View.VISIBLE);
        anim.start();
    }

    /**
     * Starts the button's fan animation and restarts the ring; scheduleCleanButtonHide stops both.
     */
    public void pulseCleanButton() {
        cleanButton.startFanAnimation(750, 200, 750);

        if (progressRing != null) {
            progressRing.start();
        }
    }

    /**
     * The ring stops immediately; after 500 ms the fan animation is stopped and, once it ends with
     * the host still active, hideCleanButton shrinks the button and notifies the listener. With
     * animate false the button stays visible and only the listener is called. If the host is
     * inactive at either check the listener is not called.
     */
    public void scheduleCleanButtonHide(final boolean animate, final FloatingFanButton.FanAnimationListener listener) {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    cleanButton.stopFanAnimation(new FloatingFanButton.FanAnimationListener() {
                        @Override
                        public void onFanAnimationEnd() {
                            if (isActive()) {
                                if (animate) {
                                    hideCleanButton(true, listener);
                                } else {
                                    if (listener != null) {
                                        listener.onFanAnimationEnd();
                                    }
                                }
                            }
                        }});
                }
            }
        }, 500);

        if (progressRing != null) {
            progressRing.stop();
        }
    }

    private void setHeaderColor(int color) {
        // Skipped once the host is inactive, because flash-end listeners call this after a delay.
        if (!isActive()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        appBarLayout.setBackgroundColor(color);
    }

    public void runCountdown(final FinishCallback callback) {
        // Counts the shown size down linearly over 2000 ms, ticking about every 30 ms. The tick
        // expression reduces to sizeBytes * millisUntilFinished / 2000: 10485760 bytes at 1000 ms
        // left shows 5242880.
        new CountDownTimer(2000, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActive()) {
                    showSizeOnly(sizeBytes - (sizeBytes - sizeBytes * millisUntilFinished / 2000));
                } else {
                    // stop ticking so the callback runs only once
                    cancel();
                    // Calling onFinish here still delivers the callback when the host went
                    // inactive, and sizeBytes is zeroed only after the callback has run.
                    onFinish();
                    sizeBytes = 0;
                }
            }

            @Override
            public void onFinish() {
                if (isActive()) {
                    // The last frame shows zero; the callback below runs whether or not the host
                    // is active, so callback must be non-null.
                    showSizeOnly(0);
                }

                callback.onCountdownFinished();
            }
        }.start();
    }

    /**
     * Changes only the size and junk label, without recolouring or setting state, so the header
     * keeps its current colour during the countdown.
     */
    private void showSizeOnly(long junkSizeB) {
        sizeText.setText(buildSizeSpan(context, junkSizeB));
        sizeText.setVisibility(View.VISIBLE);
        statusText.setText(context.getString(R.string.home_circle_junk_files));
        statusText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        detailText.setVisibility(View.GONE);
    }

    public int getState() {
        return state;
    }

    /**
     * Marks the header as showing a finished clean (state 2), as showCleaned does.
     */
    public void setCompleted(boolean completed) {
        if (completed) {
            state = 2;
        }
    }

    /**
     * Subclass reports whether the header can still be updated; flash-end colour changes, Handler
     * posts and countdown ticks check it before touching views.
     */
    public abstract boolean isActive();


    /**
     * Called once when runCountdown ends, either after the full 2000 ms or as soon as a tick finds
     * the host inactive.
     */
    public interface FinishCallback {
        void onCountdownFinished();
    }


}
