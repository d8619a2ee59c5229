package com.avast.android.ui.dialogs.interfaces;

/** Receives a click on the negative button of a dialog, with the dialog's request code. */
public interface INegativeButtonDialogListener {
    void onNegativeButtonClicked(int requestCode);
}
