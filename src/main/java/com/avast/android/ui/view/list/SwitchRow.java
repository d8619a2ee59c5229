package com.avast.android.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** A list row whose compound button is a switch. */
public class SwitchRow extends CompoundRow {

    public SwitchRow(Context context) {
        this(context, null);
    }

    public SwitchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CompoundButton createCompoundButton(Context context) {
        return new SwitchMaterial(context);
    }
}
