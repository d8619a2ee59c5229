/*
 * Builds a per-app prompt dialog and remembers the user's choice to stop seeing it. newInstance
 * stores the AppInfo in an argument Bundle under "app_info", and the Dialog-returning method reads
 * it back for the app name and the two button listeners. OkClickListener and CancelClickListener
 * forward the package name to an AppPackageListener, while CheckBoxClickListener calls
 * saveNeverShow. That method and shouldShowAdminHint share one private preferences file and key,
 * so the hint check turns false once the box is checked.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.lanretro.cleansweep.R;

public class AdminSettingsPromptDialog extends android.support.v4.app.q {

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public Dialog a(Bundle savedInstanceState) {
        final android.support.v7.a.v builder = new android.support.v7.a.v(l());

        final View content = createDialogView(savedInstanceState);
        builder.b(content);

        // Reads the same "app_info" key that newInstance writes, so the two must change together.
        final AppInfo appInfo = i().getParcelable("app_info");

        builder.a(appInfo.getAppName())
                .b(R.string.app_manager_admin_settings_prompt_dialog_message)
                .a(R.string.admin_settings_prompt_dialog_button_ok,
                    new OkClickListener(this, appInfo))
                .b(R.string.admin_settings_prompt_dialog_button_cancel,
                        new CancelClickListener(this, appInfo));

        // The checkbox belongs to the inflated custom layout, so it is looked up on content, the
        // view handed to the builder.
        CheckBox checkBox = (CheckBox) content.findViewById(R.id.admin_dialog_checkbox);
        checkBox.setOnClickListener(new CheckBoxClickListener(this));
        return builder.b();
    }

    static AdminSettingsPromptDialog newInstance(AppInfo appInfo) {
        AdminSettingsPromptDialog dialog = new AdminSettingsPromptDialog();
        Bundle args = new Bundle();
        args.putParcelable("app_info", appInfo);
        dialog.g(args);
        return dialog;
    }

    /**
     * Test whether we should show the admin-settings hint.  The user can disable it by checking
     * the "never show this hint" checkbox.
     *
     * @param context
     * @return true if we should show the admin-settings hint
     */
    static boolean shouldShowAdminHint(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("ADMIN_SETTING_HINT_DLG_PREF", Context.MODE_PRIVATE);
        // The flag defaults to true when never written, so the hint shows until saveNeverShow
        // stores false; the stored flag is returned as is.
        return prefs.getBoolean("never_show", true);
    }

    private View createDialogView(Bundle savedInstanceState) {
        return LayoutInflater.from(l()).inflate(R.layout.fragment_admin_settings_prompt_dialog,
                null);
    }

    final void saveNeverShow() {
        Context context = k();
        final SharedPreferences prefs =
                context.getSharedPreferences("ADMIN_SETTING_HINT_DLG_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("never_show", false);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later shouldShowAdminHint in this process already sees false.
        editor.apply();
    }
}
