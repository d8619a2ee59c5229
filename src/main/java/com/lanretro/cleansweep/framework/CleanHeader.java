package com.lanretro.cleansweep.framework;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Manager the behaviors of the top header part.
 */
public abstract class CleanHeader {
    private static final String TAG = "CleanHeader";

    /**
     * Values returned by getState. Each show* method sets one on entry; showJunkSize leaves the
     * state as it is.
     */
    public static final int CLEAN_HOME_STATE_SCANNING = 0;
    public static final int CLEAN_HOME_STATE_USAGE = 1;
    public static final int CLEAN_HOME_STATE_CLEANED = 2;
    public static final int CLEAN_HOME_STATE_JUNK = 3;
    public static final int CLEAN_HOME_STATE_PERMISSION_NEEDED = 4;

    /**
     * 1 Kilobyte = 1024 bytes( so 1 Megabyte = 1024 Kilobytes, etc.)
     */
    public static final long ONE_KILOBYTE = 0x0400;
    /**
     * 0x0100000 is 1,048,576 bytes and 0x040000000 is 1,073,741,824 bytes. splitSize divides by
     * these binary units, not by powers of 1000.
     */
    public static final long ONE_MEGABYTE = 0x0100000;
    public static final long ONE_GIGABYTE = 0x040000000;

    Context context;

    private Window window;
    private FlashAnimateAppbarLayout appbarLayout;
    private ProgressRing progressRing = null;

    private TextView sizeText;
    private TextView statusText;
    private TextView detailText;
    private ImageView iconView;
    private Space spacer;

    // Size in bytes last shown in the header.
    long sizeBytes = 0;

    private int state;

    /**
     * Keeps the given views for its whole lifetime. moreRing and spacer may be null; every other
     * view is dereferenced without a check.
     */
    public CleanHeader(Context context, Window window,
            ProgressRing moreRing, FlashAnimateAppbarLayout appbarLayout,
            FloatingFanButton cleanButton,
            TextView sizeText, TextView statusText, TextView detailText, ImageView iconView,
            Space spacer) {
        this.context = context;
        this.window = window;
        this.appbarLayout = appbarLayout;
        this.progressRing = moreRing;

        this.cleanButton = cleanButton;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.spacer = spacer;

        // setStatusBarColor only paints the status bar when it is not translucent and the window
        // draws system bar backgrounds, so both flags are set here before any show* call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }


    /**
     * Displays header for the case when scanning the clean-able
     * cache files of all apps.
     *
     * @param sizeBytes the current size of the clean-able cache files.
     * @param animate whether the progress ring animation is (re)started.
     */
    public void showScanning(long sizeBytes, boolean animate) {
        // Scanning colors are set directly, not through setHeaderColor, so they apply even when
        // isCleanable() is false.
        this.state = CLEAN_HOME_STATE_SCANNING;

        appbarLayout.setBackgroundColor(context.getResources().getColor(
                R.color.blue));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(context.getResources().getColor(R.color.blue));
        }
        // restart the progress ring animation when requested
        if (progressRing != null && animate) {
            progressRing.setArcColor(context.getResources().getColor(R.color.white));
            progressRing.setTrackColor(context.getResources().getColor(R.color.blue4));
            progressRing.start();
        }

        this.sizeBytes = sizeBytes;
        sizeText.setText(buildSizeTitle(context, sizeBytes));
        sizeText.setVisibility(View.VISIBLE);

        statusText.setText(context.getString(R.string.home_scanning));
        statusText.setTextColor(ContextCompat.getColor(
                context, R.color.white));
        statusText.setVisibility(View.VISIBLE);
        // update icon visibility to gone as it might be turned to visible.
        iconView.setVisibility(View.GONE);

        detailText.setVisibility(View.GONE);

        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }

    }

    /**
     * Displays the given size of clean-able cache.
     */
    public void setCacheSize(long sizeBytes) {
        // Changes only the number. Visibility, colors and state stay as the last show* call left
        // them.
        this.sizeBytes = sizeBytes;
        sizeText.setText(buildSizeTitle(context, sizeBytes));
    }

    /**
     * Displays header for the case when there's nothing to clean.
     * @param junkSize size of junk cache.
     * @param applyImmediately whether the junk size is shown after a short delay
     * @param fakeJunkSize whether the header color is applied with a flash
     * @param nothingToClean whether there's nothing to clean. Identify whether nothing removed
     *                       by clean button or cleaned by System Garbage Cleaner
     */
    public void showCleaned(final long junkSize, final long settleTime, boolean applyImmediately,
            boolean fakeJunkSize, boolean nothingToClean) {
        state = CLEAN_HOME_STATE_CLEANED;
        // With fakeJunkSize the green is applied in onFlashEnd, after the 100 ms flash; otherwise
        // it is applied at once. Either way setHeaderColor drops it when isCleanable() is false.
        if (fakeJunkSize) {
            appbarLayout.startFlash(context.getResources().getColor(R.color.green), 100);
            appbarLayout.setFlashListener(new FlashAnimateAppbarLayout.FlashListener() {
                @Override
                public void onFlashEnd() {
                    setHeaderColor(context.getResources().getColor(R.color.green));
                }
            });
        } else {
            setHeaderColor(context.getResources().getColor(R.color.green));
        }

        if (progressRing != null) {
            progressRing
                    .setArcColor(context.getResources().getColor(R.color.progress_background));
            progressRing.setProgress(0f, 1);
        }
        sizeText.setVisibility(View.GONE);
        statusText.setText(context.getString(
                nothingToClean ? R.string.home_circle_nothing_to_remove
                        : R.string.home_circle_cleaned));
        statusText.setTextColor(ContextCompat.getColor(
                context, R.color.white));
        statusText.setVisibility(View.VISIBLE);

        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cleaned));
        iconView.setVisibility(View.VISIBLE);

        detailText.setVisibility(View.GONE);
        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. After 600 ms the junk size and label replace the cleaned text and icon.
        if (applyImmediately) {
            // Run this after scaling effect be finished
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            showJunkSize(junkSize);
                        }
                    },
                    600);
        }
    }

    /**
     * Displays header for the case when showing the storage usage data.
     */
    public void showUsedStorage(long used, long total,
            boolean repeatAnimation) {
        this.state = CLEAN_HOME_STATE_USAGE;

        // Both values are in bytes and total must be positive, since the ring ratio and the
        // percentage divide by it. Example: used 3.5 GiB of 16 GiB gives a ring ratio of 0.21875
        // and detail "3.5 GB/16 GB". The total is truncated, so 31.9 GiB shows as 31.
        float usedInGigabytes = used / (float) ONE_GIGABYTE;
        long totalInGigabytes = total / ONE_GIGABYTE;

        if (repeatAnimation) {
            appbarLayout.startFlash(context.getResources().getColor(R.color.green), 100);
            appbarLayout.setFlashListener(new FlashAnimateAppbarLayout.FlashListener() {
                @Override
                public void onFlashEnd() {
                    setHeaderColor(context.getResources().getColor(R.color.green));
                }
            });
        } else {
            setHeaderColor(context.getResources().getColor(R.color.green));
        }

        if (progressRing != null) {
            progressRing.setArcColor(context.getResources()
                    .getColor(R.color.progress_background));
            progressRing.setTrackColor(context.getResources().getColor(R.color.white));
            progressRing.setProgress((used * 1.f / total), 500);
        }

        // The cast truncates, so 21.875 percent shows as 21.
        sizeText.setText(buildPercentTitle(context, (int) (used * 100.f / total)));
        sizeText.setVisibility(View.VISIBLE);

        statusText.setTextColor(ContextCompat.getColor(
                context, R.color.white));
        statusText.setText(context.getString(R.string.home_circle_storage_used));
        statusText.setVisibility(View.VISIBLE);

        // update icon visibility to gone as it might be turned to visible.
        iconView.setVisibility(View.GONE);

        String unit = context.getString(R.string.gigabyte_abbreviation);
        // The default locale picks the decimal separator, so some locales show 3,5.
        String detail = String.format(Locale.getDefault(), "%.1f %s/%d %s",
                usedInGigabytes, unit, totalInGigabytes, unit);
        detailText.setText(detail);
        detailText.setVisibility(View.VISIBLE);

        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }

    }

    /**
     * Displays header for the case when showing the suggested junk remove size.
     *
     * @param junkSize the total size of junk can be cleaned up.
     * @param animate tells whether animation support is required.
     */
    public void showJunkFiles(long junkSize, boolean animate) {
        this.state = CLEAN_HOME_STATE_JUNK;
        // Same flash-then-color pattern as showCleaned, in red1.
        if (animate) {
            appbarLayout.startFlash(context.getResources().getColor(R.color.red1), 100);
            appbarLayout.setFlashListener(new FlashAnimateAppbarLayout.FlashListener() {
                @Override
                public void onFlashEnd() {
                    setHeaderColor(context.getResources().getColor(R.color.red1));
                }
            });
        } else {
            setHeaderColor(context.getResources().getColor(R.color.red1));
        }

        if (progressRing != null) {
            progressRing.setArcColor(context.getResources().getColor(R.color.white));
            progressRing.setTrackColor(context.getResources().getColor(R.color.white));
            progressRing.setProgress(1f, 1);

        }

        this.sizeBytes = junkSize;

        sizeText.setText(buildSizeTitle(context, junkSize));
        sizeText.setVisibility(View.VISIBLE);

        statusText.setText(context.getString(R.string.home_circle_junk_files));
        statusText.setTextColor(ContextCompat.getColor(
                context, R.color.white));
        statusText.setVisibility(View.VISIBLE);

        // update icon visibility to gone as it might be turned to visible.
        iconView.setVisibility(View.GONE);

        detailText.setVisibility(View.GONE);

        if (spacer != null) {
            spacer.setVisibility(View.GONE);
        }

    }

    /**
     * Displays header when read storage permission is required.
     */
    public void showPermissionRequired() {
        // The background is set directly, bypassing the isCleanable() check, and the status bar
        // color is left as it was. detailText and the progress ring are not touched.
        this.state = CLEAN_HOME_STATE_PERMISSION_NEEDED;

        sizeText.setVisibility(View.GONE);

        appbarLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.greyish_brown_94));

        statusText.setText(context.getResources()
                .getString(R.string.home_storage_permission_required));
        statusText.setTextColor(
                ContextCompat.getColor(context, R.color.red1));

        iconView.setVisibility(View.VISIBLE);
        if (spacer != null) {
            spacer.setVisibility(View.VISIBLE);
        }

        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sim));
    }

    FloatingFanButton cleanButton;

    public void setCleanButtonIcon(Drawable drawable) {
        cleanButton.setImageDrawable(drawable);
    }

    /**
     * INVISIBLE and GONE both count as hidden here.
     */
    public boolean isCleanButtonVisible() {
        return (cleanButton.getVisibility() == View.VISIBLE);
    }

    public void setCleanButtonEnabled(boolean enabled) {
        cleanButton.setEnabled(enabled);
    }

    /**
     * Show the clean button with a reveal effect. In Lollipop, we'll make the
     * reveal circular way. In pre-lollipop versions, we simply display the
     * button immediately.
     */
    public void showCleanButton(boolean revealCircular) {
        // Returning early keeps a second call from replaying the reveal on a button already shown.
        if (isCleanButtonVisible()) {
            SymLog.logVerbose(TAG, "clean button already visible.");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && revealCircular) {
            growCleanButton();
        } else {
            cleanButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide the clean button with a reveal effect. In Lollipop, we'll make the
     * reveal circular way. In pre-lollipop versions, we simply hide the button
     * immediately with notify callback.
     */
    public void hideCleanButton(boolean revealCircular, HideCallback callback) {
        // callback is still called when nothing needs hiding, so a non-null callback gets onHidden
        // on every path.
        if (!isCleanButtonVisible()) {
            SymLog.logVerbose(TAG, "clean button already hide.");
            if (callback != null) {
                callback.onHidden();
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && revealCircular) {
            shrinkCleanButton(callback);
        } else {
            cleanButton.setVisibility(View.INVISIBLE);
            if (callback != null) {
                callback.onHidden();
            }
        }
    }


    public void spinCleanButton() {
        cleanButton.cancelAnimation();
    }

    /**
     * Resets the clean button's layout and hides it.
     */
    public void resetCleanButton() {
        cleanButton.cancelAnimation();
        android.support.design.widget.p layoutParams = (android.support.design.widget.p) cleanButton
                .getLayoutParams();
        // Zero size and GONE take the button out of the layout; showCleanButton then treats it as
        // hidden.
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.a(-1);
        cleanButton.setLayoutParams(layoutParams);
        cleanButton.setVisibility(View.GONE);
    }

    /**
     * Start revealing the clean button from covering the entire button surface to hide the button.
     * @param callback A hide callback to notify the caller when hide finished.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void shrinkCleanButton(final HideCallback callback) {
        SymLog.logVerbose(TAG, "shrink clean button.");
        // Centre of the view and half its diagonal, the distance to a corner, so the circle covers
        // the whole button. A 56x56 px button gives cx = cy = 28 and a radius of about 39.6.
        final int cx = cleanButton.getWidth() / 2;
        final int cy = cleanButton.getHeight() / 2;
        float finalRadius = (float) Math.hypot(cx, cy);

        Animator anim = ViewAnimationUtils.createCircularReveal(
                cleanButton, cx, cy, finalRadius, 0);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The reveal clip ends with the animation, so the view is made INVISIBLE here to
                // stay hidden after it.
                cleanButton.setVisibility(View.INVISIBLE);
                if (callback != null) {
                    callback.onHidden();
                }
            }
        });

        anim.start();
    }

    /**
     * Start revealing the clean button from hiding to covering the entire button surface.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void growCleanButton() {
        SymLog.logVerbose(TAG, "grow clean button.");
        // Same centre and corner radius as in shrinkCleanButton.
        final int cx = cleanButton.getWidth() / 2;
        final int cy = cleanButton.getHeight() / 2;
        float finalRadius = (float) Math.hypot(cx, cy);

        // Android native animator
        Animator anim = ViewAnimationUtils.createCircularReveal(
                cleanButton, cx, cy, 0, finalRadius);
        // Made visible before start so the growing clip is drawn from radius 0.
        cleanButton.setVisibility(View.VISIBLE);
        anim.start();
    }

    /**
     * Starts the header Ui animation, including the fan emblem and the progress ring animation.
     */
    public void playIntroAnimation() {
        cleanButton.startFanAnimation(750, 200, 750);
        if (progressRing != null) {
            progressRing.start();
        }
    }

    /**
     * Stop animating the header progress ring after a short delay.
     * @param useSettleAnimator whether should play the settle animation.
     * @param callback The action to take when progress ring hides.
     */
    public void stopProgressAfterDelay(final boolean useSettleAnimator,
            final HideCallback callback) {
        // The settle or reset runs 500 ms later on the calling thread's Looper. On the reset and
        // null-ring paths callback gets onHidden once; on the settle path it is handed to
        // animScale.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressRing != null) {
                    if (useSettleAnimator) {
                        progressRing.animScale(GenericProgressLayout.SCALE_SCANING_TO_INITIAL, 1000,
                                1, callback);
                    } else {
                        progressRing.reset();
                        if (callback != null) {
                            callback.onHidden();
                        }
                    }
                } else if (callback != null) {
                    callback.onHidden();
                }
            }
        }, 500);

        // Runs before the posted Runnable, so the ring is already stopped when it is scaled or
        // reset.
        if (progressRing != null) {
            progressRing.stop();
        }
    }

    /**
     * Sets the header top area color for the particular state.
     * @param color the color to set for the top header area.
     */
    private void setHeaderColor(int color) {
        // Every color routed here, including those applied in flash listeners, is dropped while
        // isCleanable() is false.
        if (!isCleanable()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }

        appbarLayout.setBackgroundColor(color);
    }

    /**
     * Utility to retrieve the formatted size with size and unit abbreviations.
     *
     * @param context the Context to retrieve string resources
     * @param size    the size(in bytes) to format
     * @return size and unit abbreviations in string
     */
    public static String formatSize(Context context, long size) {
        // Example: 1500 bytes gives "1.5" and the kilobyte abbreviation joined by one space.
        String[] sizeAndUnit = splitSize(context, size);
        return String
                .format(Locale.getDefault(), "%s %s", sizeAndUnit[0], sizeAndUnit[1]);
    }

    /**
     * Returns {number, unit}. Units are tried from largest to smallest and the first that fits at
     * least once is used. Below 100 one decimal is shown, from 100 to 999 a whole number: 1500
     * gives 1.5 KB and 1,000,000 gives 976 KB. A count of 1000 or more moves up one unit with two
     * decimals, so no four-digit number appears: 1,030,000 gives 0.98 MB and 1020 gives 1.00 KB.
     * Gigabytes never move up, so 1500 GiB shows as 1500 GB. Zero or negative sizes match no unit
     * and come back as the raw number in bytes.
     */
    protected static String[] splitSize(Context context, long size) {
        String sizeText = Long.toString(size);
        String unit = context.getResources().getString(R.string.byte_abbreviation);

        ArrayList<Pair<String, Long>> units = new ArrayList<Pair<String, Long>>();
        units.add(new Pair<String, Long>(
                context.getResources().getString(R.string.gigabyte_abbreviation),
                ONE_GIGABYTE));
        units.add(new Pair<String, Long>(
                context.getResources().getString(R.string.megabyte_abbreviation),
                ONE_MEGABYTE));
        units.add(new Pair<String, Long>(
                context.getResources().getString(R.string.kilobyte_abbreviation),
                ONE_KILOBYTE));
        units.add(new Pair<String, Long>(
                context.getResources().getString(R.string.byte_abbreviation),
                1L));

        for (int i = 0; i < units.size(); i++) {
            Pair<String, Long> u = units.get(i);
            if (size / u.second <= 0) {
                continue;
            }

            if (size / u.second >= 1000 && u.second != ONE_GIGABYTE) {
                int lastIndex = i == 0 ? 0 : i - 1;
                sizeText = String.format(Locale.getDefault(), "%.2f",
                        ((float) size) / units.get(lastIndex).second);
                unit = units.get(lastIndex).first;
            } else {
                sizeText = (size / u.second >= 100) ? Long
                        .toString(size
                                / u.second)
                        : String.format(Locale.getDefault(),
                                "%.1f", ((float) size)
                                        / u.second);
                unit = u.first;
            }
            break;
        }
        SymLog.logDebug(TAG, String.format(
                "input=[%s],size=[%s],unit=[%s]", size,
                sizeText, unit));

        return new String[] {
            sizeText, unit
        };
    }

    /**
     * Utility to return a title with appropriate style for given size.
     *
     * @param context the Context to retrieve string resources
     * @param size    the size(in bytes) to build title
     * @return the title with size and unit abbreviations
     */
    protected static SpannableStringBuilder buildSizeTitle(Context context,
            long size) {
        String sizeText;
        String unit;
        // The unit gets superscript and the Sup style over sizeLen to sizeLen + unitLen; "976"
        // plus "KB" covers indices 3 to 5.
        String[] sizeAndUnit = splitSize(context, size);
        sizeText = sizeAndUnit[0];
        unit = sizeAndUnit[1];

        // concat size and unit; use super-script for unit
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int sizeLen = sizeText.length();
        ssb.append(sizeText);
        ssb.setSpan(new TextAppearanceSpan(context,
                        R.style.DeviceCleanerHeaderTitle),
                0, sizeLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int unitLen = unit.length();
        ssb.append(unit);
        ssb.setSpan(new SuperscriptSpan(), sizeLen, sizeLen + unitLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(
                new TextAppearanceSpan(context,
                        R.style.DeviceCleanerHeaderTitleSup),
                sizeLen, sizeLen + unitLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The number takes DeviceCleanerHeaderTitle and the percent symbol is superscript in the Sup
     * style; 21 and "%" give spans 0 to 2 and 2 to 3.
     */
    private static SpannableStringBuilder buildPercentTitle(Context context, int number) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String numberStr = Integer.toString(number);
        int len = numberStr.length();
        sb.append(numberStr);
        sb.setSpan(
                new TextAppearanceSpan(
                        context, R.style.DeviceCleanerHeaderTitle),
                0,
                len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String percentage = context.getResources().getString(R.string.percentage_symbol);
        int per_len = percentage.length();
        sb.append(percentage);
        sb.setSpan(new SuperscriptSpan(), len, len + per_len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(
                new TextAppearanceSpan(context,
                        R.style.DeviceCleanerHeaderTitleSup),
                len, len + per_len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Calls onTick about every 30 ms for 2 s, roughly 66 times, and nothing on finish.
     * percentCallback must not be null. No reference to the timer is kept, so it always runs the
     * full 2 s.
     */
    public void startCountdown(final ProgressCallback percentCallback) {
        new CountDownTimer(2000, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                percentCallback.onTick();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Gate for setHeaderColor. When false, flash and state colors are not applied.
     */
    public abstract boolean isCleanable();

    /**
     * Only swaps text and visibility. State, colors and the status text color stay as showCleaned
     * set them.
     */
    private void showJunkSize(long junk) {
        sizeText.setText(buildSizeTitle(context, junk));
        sizeText.setVisibility(View.VISIBLE);

        statusText.setText(context.getString(R.string.home_circle_junk_files));
        statusText.setVisibility(View.VISIBLE);

        iconView.setVisibility(View.GONE);

        detailText.setVisibility(View.GONE);
    }

    public int getState() {
        return state;
    }
}
