package com.avast.android.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;

/** A list row whose compound button is a check box. */
public class CheckBoxRow extends CompoundRow {

    public CheckBoxRow(Context context) {
        this(context, null);
    }

    public CheckBoxRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CompoundButton createCompoundButton(Context context) {
        return new MaterialCheckBox(context);
    }
}
