package com.avast.android.ui.view.list;

/** Receives the new checked state of a checkable row. */
public interface ICheckedChangeListener<T> {
    void onCheckedChanged(T row, boolean isChecked);
}
