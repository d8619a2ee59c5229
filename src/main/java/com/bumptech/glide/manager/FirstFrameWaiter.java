/*
 * Waits for the first frame drawn in a tracked activity's window. ˊ registers each activity once
 * in a set backed by a WeakHashMap, so it does not hold activities strongly, and adds an
 * OnDrawListener to the activity's decor view. The first onDraw hands a Runnable to Util.ʹ. That
 * Runnable calls ʽ on HardwareConfigState.ˋ(), sets the volatile flag ˋ, removes that listener and
 * clears the set.
 */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver.OnDrawListener;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@RequiresApi
final class FirstFrameWaiter implements FrameWaiter {
    final Set ˊ = Collections.newSetFromMap(new WeakHashMap());

    volatile boolean ˋ;

    FirstFrameWaiter() {
    }

    static void ˋ(View view, OnDrawListener listener) {
        view.getViewTreeObserver().removeOnDrawListener(listener);
    }

    @Override
    public void ˊ(Activity activity) {
        // After ˋ is set, later activities are ignored; add returning false skips an activity that
        // is already registered.
        if (!this.ˋ && this.ˊ.add(activity)) {
            final View decorView = activity.getWindow().getDecorView();
            OnDrawListener drawListener = new OnDrawListener() {
                @Override
                public void onDraw() {
                    final OnDrawListener self = this;
                    Util.ʹ(new Runnable() {
                        @Override
                        public void run() {
                            HardwareConfigState.ˋ().ʽ();
                            FirstFrameWaiter.this.ˋ = true;
                            FirstFrameWaiter.ˋ(decorView, self);
                            FirstFrameWaiter.this.ˊ.clear();
                        }
                    });
                }
            };
            decorView.getViewTreeObserver().addOnDrawListener(drawListener);
        }
    }
}
