/*
 * Shows the community watch text and cuts it to a short preview with an ellipsis when the system
 * font scale is above 1.2. Each tap toggles between the preview and the full text. Every setText
 * passes through getDisplayText, so fullText must keep the uncut text for the toggle to restore
 * it.
 */
package com.lanretro.cleansweep.app;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The text view that shows the community watch text, collapsed at large font scales.
 */

public class NCWTextView extends AppCompatTextView {

    private boolean collapsed;
    private CharSequence fullText;

    public NCWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reapplying fullText makes setText recompute the display for the new collapsed
                // state.
                collapsed = !collapsed;
                setText(fullText);
                requestFocusFromTouch();
            }
        });
    }

    void setFullText(CharSequence text) {
        collapsed = true;
        fullText = text;
        setText(text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(getDisplayText(text), type);
    }

    private CharSequence getDisplayText(CharSequence fullText) {
        float scale = this.getResources().getConfiguration().fontScale;
        // At scale 1.3 while collapsed, a 150-character text shows its first 101 characters plus
        // "..."; at scale 1.0 the full text always shows.
        if (scale > 1.2) {
            return collapsed ? getCollapsedText() : fullText;
        } else {
            return fullText;
        }
    }

    private CharSequence getCollapsedText() {

        if (fullText != null && fullText.length() > 100) {
            // Copies characters 0 through 100, which is 101 characters; texts of 100 characters or
            // fewer are shown whole.
            return new SpannableStringBuilder(fullText, 0,
                    101).append("...");
        } else {
            return fullText;
        }
    }
}
