package com.avast.android.ui.dialogs.interfaces;

/** Receives a click on the neutral button of a dialog, with the dialog's request code. */
public interface INeutralButtonDialogListener {
    void onNeutralButtonClicked(int requestCode);
}
