/*
 * Shows text in one custom-layout Toast built at construction. Each showMessage call reuses it,
 * replacing only the text and duration before showing it again.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanretro.cleansweep.R;

class ToastHelper {

    private Context context;

    private Toast toast;
    // text view on toast's view to display messages
    private TextView textView;

    ToastHelper(Context context) {
        this.context = context;

        this.toast = new Toast(this.context.getApplicationContext());
        // Centered vertically and stretched across the full width, with no offset.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        final LayoutInflater inflater = (LayoutInflater) this.context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the text view is found in it once and kept for later
        // messages.
        final View view =  inflater.inflate(R.layout.view_norton_clean_toast, null);
        this.textView = (TextView) view.findViewById(R.id.toast_text);
        toast.setView(view);
    }

    void showMessage(int messageResId, int duration) {
        showMessage(context.getString(messageResId), duration);
    }

    void showMessage(String text, int duration) {
        textView.setText(text);
        toast.setDuration(duration);
        toast.show();
    }
}
