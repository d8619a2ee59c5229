/*
 * Shows text messages as toasts, choosing the mechanism by platform level. Below Android R the
 * constructor builds one reusable Toast with a custom inflated layout, centred vertically and
 * stretched across the screen, and each call rewrites its text view and duration before showing it
 * again. From R on the fields stay unset and each call builds a plain system text toast instead.
 * Both display methods end in showText.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanretro.cleansweep.R;

class CleanSweepToast {

    private Context context;
    private Toast toast;
    private TextView toastText;


    CleanSweepToast(Context context) {
        this.context = context;
        //custom toast view before Android R, plain system toast from R on
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);

            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent because the toast itself becomes the holder of this view
            // through setView.
            View layout = inflater.inflate(R.layout.view_norton_clean_toast, null);

            toastText = layout.findViewById(R.id.toast_text);

            toast.setView(layout);
        }
    }

    void showResource(int textResource, int duration) {
        showText(context.getString(textResource), duration);
    }

    void showText(String text, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        } else {
            // toastText is only assigned on the pre-R branch of the constructor, so this branch
            // must test the same version threshold.
            toastText.setText(text);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
