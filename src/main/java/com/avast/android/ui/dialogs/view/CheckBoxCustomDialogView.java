/*
 * Inflates a message text and a check box into this LinearLayout and forwards text, checked state
 * and listener calls straight to those two children.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.avast.android.ui.R;

public class CheckBoxCustomDialogView extends LinearLayout {

    private TextView messageView;
    private CheckBox checkBox;

    public CheckBoxCustomDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxCustomDialogView(Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the constructor, so both child references exist before any setter can be called;
     * inflating with this as root attaches the children directly.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.checkbox_custom_dialog_view, this);

        messageView = findViewById(R.id.message);
        checkBox = findViewById(R.id.checkbox);
    }

    public void setMessage(@StringRes int resId) {
        messageView.setText(resId);
    }

    public void setMessage(@Nullable CharSequence message) {
        messageView.setText(message);
    }

    public void setCheckboxText(@StringRes int resId) {
        checkBox.setText(resId);
    }

    public void setCheckboxText(@Nullable CharSequence checkboxText) {
        checkBox.setText(checkboxText);
    }

    /**
     * If a listener is already attached it fires when the state really changes, so set the initial
     * state before calling setOnCheckedChangeListener to keep it silent.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
