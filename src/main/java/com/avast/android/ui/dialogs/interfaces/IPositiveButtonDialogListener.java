package com.avast.android.ui.dialogs.interfaces;

/** Receives a click on the positive button of a dialog, with the dialog's request code. */
public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
