/*
 * Persists the hint opt-out when a click leaves the dialog checkbox checked; unchecking it
 * afterwards does not restore the stored value.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final AdminSettingsPromptDialog dialog;

    CheckBoxClickListener(AdminSettingsPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        if (checkBox.isChecked()) {
            dialog.saveNeverShow();
        }
    }
}
