package com.avast.android.ui.dialogs.interfaces;

import android.view.View;

/** Supplies the custom content view of a dialog for its request code, or null for none. */
public interface ICustomViewDialogListener {
    View onCreateCustomView(int requestCode);
}
