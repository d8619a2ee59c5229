/*
 * Shows a confirmation dialog titled with one app's name, built from the AppItem that newInstance
 * places in the fragment arguments. The OK and Cancel buttons call back into the parent fragment,
 * cast to AppCardView, with the app's package name: OK reports that the admin state was checked,
 * and Cancel clears a pending uninstall. A checkbox in the inflated layout writes a flag into a
 * private preferences file, and shouldShowHint reads that flag so callers can decide whether to
 * show the dialog at all.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.lanretro.cleansweep.R;

public class AdminSettingHintDialog extends DialogFragment {

    /**
     * onCreateDialog reads the item back from the "app_info" argument key, so the dialog has to be
     * created through this method for its arguments to exist.
     */
    static AdminSettingHintDialog newInstance(AppItem appItem) {
        AdminSettingHintDialog dialog = new AdminSettingHintDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_info", appItem);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns the stored "never_show" value, which defaults to true; it becomes false only after
     * disableHint runs, so an install that never ticked the checkbox keeps getting true.
     */
    static boolean shouldShowHint(Context context) {
        SharedPreferences pref = context.getSharedPreferences("ADMIN_SETTING_HINT_DLG_PREF", Context.MODE_PRIVATE);
        return pref.getBoolean("never_show", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = createContentView(savedInstanceState);
        builder.setView(view);
        final AppItem appItem = getArguments().getParcelable("app_info");
        builder.setTitle(appItem.getAppName())
                .setMessage(R.string.app_manager_admin_settings_prompt_dialog_message)
                .setPositiveButton(R.string.admin_settings_prompt_dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The hosting fragment (the dialog is shown in its child fragment manager) must
                        // implement AppCardView, or clicking throws ClassCastException.
                        AppCardView listener = (AppCardView) getParentFragment();
                        listener.onAdminStateChecked(appItem.getPackageName());
                    }
                })
                .setNegativeButton(R.string.admin_settings_prompt_dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppCardView listener = (AppCardView) getParentFragment();
                        listener.clearPendingUninstall(appItem.getPackageName());
                    }
                });

        CheckBox neverShowCB = (CheckBox) view.findViewById(R.id.admin_dialog_checkbox);
        neverShowCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                // Only a checked state writes the preference; unchecking the box afterwards leaves
                // the stored false in place.
                if (checked) {
                    disableHint();
                }
            }
        });
        return builder.create();
    }

    private View createContentView(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        return layoutInflater.inflate(R.layout.fragment_admin_settings_prompt_dialog, null);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so shouldShowHint
     * in this process sees false immediately.
     */
    private void disableHint() {
        SharedPreferences pref = getContext().getSharedPreferences("ADMIN_SETTING_HINT_DLG_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("never_show", false);
        editor.apply();
    }
}
