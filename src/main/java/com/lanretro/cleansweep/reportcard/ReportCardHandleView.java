/*
 * Text handle that triggers a listener either on a tap or on an upward swipe. The constructor
 * styles the view and installs both a touch listener and a click listener, and both call the same
 * HandleListener. A swipe that activates consumes its up event, so the click does not fire as
 * well.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanretro.cleansweep.R;

public class ReportCardHandleView extends AppCompatTextView {

    private HandleListener callback;

    public void setCallback(HandleListener callback) {
        this.callback = callback;
    }

    public ReportCardHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setTextAppearance(context, R.style.G4Medium);
        setTextColor(ContextCompat.getColor(context, R.color.blue2));
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        setText(R.string.report_card_handle);

        // A swipe up of more than 50 pixels activates the handle.
        setOnTouchListener(new OnTouchListener() {
            private float touchStartY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking strips the pointer index bits from the action before comparing.
                final int action = event.getAction();
                final float curY = event.getY();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        touchStartY = curY;
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // Y falls as the finger moves up. Example: down at 300 and up at 240 gives
                        // -60 and activates; up at 260 gives -40, falls through and returns false,
                        // so normal click handling runs.
                        if (curY - touchStartY < -50) {
                            if (callback != null) {
                                callback.onActivated();
                            }
                            return true;
                        }
                    }
                }
                // Returning false for every other event leaves press state and click detection to
                // the view's own handling.
                return false;
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onActivated();
                }
            }
        });
    }

    public interface HandleListener {
        void onActivated();
    }
}
