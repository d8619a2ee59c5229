package com.avast.android.ui.dialogs.interfaces;

/** Receives the cancelling of a dialog, with the dialog's request code. */
public interface ICancelDialogListener {
    void onCancelled(int requestCode);
}
