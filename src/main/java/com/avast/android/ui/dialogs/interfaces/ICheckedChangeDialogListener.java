package com.avast.android.ui.dialogs.interfaces;

/** Receives a change of a dialog's check box, with the dialog's request code and the new state. */
public interface ICheckedChangeDialogListener {
    void onCheckedChanged(int requestCode, boolean isChecked);
}
