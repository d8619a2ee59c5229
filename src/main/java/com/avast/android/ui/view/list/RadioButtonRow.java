package com.avast.android.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.radiobutton.MaterialRadioButton;

/** A list row whose compound button is a radio button. */
public class RadioButtonRow extends CompoundRow {

    public RadioButtonRow(Context context) {
        this(context, null);
    }

    public RadioButtonRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CompoundButton createCompoundButton(Context context) {
        return new MaterialRadioButton(context);
    }
}
