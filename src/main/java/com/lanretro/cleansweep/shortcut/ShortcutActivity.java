/*
 * Hosts the shortcut's launch screen. The first time it opens, it only forwards to
 * LauncherActivity and records that. On later launches it shows a spinning logo placed over the
 * tapped home-screen icon while a device clean runs. ShortcutCleanListener, created in onCreate,
 * starts the clean and calls back into showCleanedResult, which stops the spin, shows the freed
 * size in a Snackbar and closes the screen after three seconds. ShortcutAnalytics records the
 * launch and touches on the screen. Window transitions are suppressed on create and on pause, so
 * the overlay appears and disappears without animation.
 */
package com.lanretro.cleansweep.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.app.LauncherActivity;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.SpinAnimation;
import com.lanretro.symlog.Log2;

public class ShortcutActivity extends AppCompatActivity {
    @Bind(R.id.shortcut_layout)
    CoordinatorLayout mShortcutLayout;

    @Bind(R.id.shortcut_logo)
    ImageView mShortcutLogo;

    /**
     * These three are created only on the cleaning path, so they all stay null after a
     * first-launch start.
     */
    private ShortcutCleanListener cleanListener;
    private SpinAnimation spinAnimation;
    private ShortcutAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations suppresses the transition, so the screen appears straight
        // over the home screen.
        overridePendingTransition(0, 0);

        // The flag stays false until the else branch has run once, so the very first launch only
        // opens the main app.
        if (ShortcutHelper.isShortcutClicked(getApplicationContext())) {
            setContentView(R.layout.activity_shortcut);
            ButterKnife.bind(this);

            // The listener registers with the cleaner while it is being constructed; the clean
            // itself begins only when the cleaner reports idle.
            cleanListener = new ShortcutCleanListener(this);
            RelativeLayout.LayoutParams params = createIconLayoutParams();
            // Without source bounds the logo keeps the position it has in the XML layout.
            if (params != null) {
                mShortcutLogo.setLayoutParams(params);
            }

            analytics = new ShortcutAnalytics(Analytics.getInstance(this));
            spinAnimation = new SpinAnimation(750L, 200L, 750L);
            // An effectively endless duration keeps the logo spinning until showCleanedResult
            // calls markStopTime.
            spinAnimation.setDuration(Long.MAX_VALUE);
            mShortcutLogo.setVisibility(View.VISIBLE);
            mShortcutLogo.startAnimation(spinAnimation);
            analytics.trackShortcutTap();

            mShortcutLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        analytics.trackScreenTap();
                    }
                    // Returning false leaves the touch unconsumed, and counting only ACTION_DOWN
                    // records one event per gesture.
                    return false;
                }
            });
        } else {
            startActivity(new Intent(this, LauncherActivity.class));
            // The flag is set after LauncherActivity is started, so every later launch takes the
            // cleaning path.
            ShortcutHelper.markShortcutClicked(getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null on the first-launch path, where no listener was created.
        if (cleanListener != null) {
            cleanListener.release();
        }
    }

    protected void showCleanedResult(long clearedSize) {
        // markStopTime runs 200 ms after the result arrives and the screen closes 3 s after it,
        // which leaves the Snackbar on screen for most of that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spinAnimation.markStopTime();
            }
        }, 200L);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);

        // A count of zero or less shows no message and only writes the log line; the screen still
        // closes on schedule.
        if (clearedSize > 0) {
            final CharSequence message = getString(
                    R.string.short_cut_cleared_toast,
                    CleanHeaderController.formatSize(
                            getApplicationContext(), clearedSize));
            Snackbar.make(mShortcutLayout, message, Snackbar.LENGTH_LONG).show();
        } else {
            Log2.debug("shortcut", "do not show toast as device cleaner did not clear anything.");
        }
    }

    private RelativeLayout.LayoutParams createIconLayoutParams() {
        // getSourceBounds is the on-screen rectangle of the icon that launched the activity, as
        // reported by the launcher; it is null when the activity is started any other way.
        Rect bounds = getIntent().getSourceBounds();
        if (bounds == null) {
            Log2.error("shortcut", "activity started without source");
            return null;
        }

        int topInvisiblePadding = dpToPx(this, 7);
        int leftInvisiblePadding = dpToPx(this, 12);
        // Example at density 3: 7 dp = 21 px and 12 dp = 36 px, so a source 192 px wide gives
        // width 192 - 72 = 120.
        int width = bounds.width() - 2 * leftInvisiblePadding;

        int x = bounds.centerX();
        // In that example the logo centre sits on the icon's horizontal centre, 21 + 60 = 81 px
        // below the top of the bounds.
        int y = bounds.top + topInvisiblePadding + width / 2;

        int size = width + dpToPx(this, 2);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        // With size = 120 + 6 = 126, halfSize is 63, so the margins put the square's centre at (x,
        // y).
        int halfSize = size / 2;
        params.leftMargin = x - halfSize;
        params.topMargin = y - halfSize;
        params.width = size;
        params.height = size;

        return params;
    }

    /**
     * applyDimension returns a float, which the cast truncates.
     */
    private int dpToPx(Context context, int dpSize) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Both events go through trackUserEventWithUid with the same second argument and differ only
     * in the event name.
     */
    private static class ShortcutAnalytics {
        private final Analytics analytics;

        ShortcutAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }

        void trackShortcutTap() {
            analytics.trackUserEventWithUid("Click - Shortcut", "Shortcut");
        }

        void trackScreenTap() {
            analytics.trackUserEventWithUid("Click - Shortcut Screen", "Shortcut");
        }
    }
}
