/*
 * Wraps a settings row whose layout root is itself a SwitchRow, so no child lookup is needed;
 * inflate creates the row from settingsCategoryItemLayout and passes it to bind.
 */
package com.avast.android.cleaner.quickClean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.quickClean.R;
import com.avast.android.ui.view.list.SwitchRow;

public final class ItemQuickCleanSettingsCategoryBinding implements ViewBinding {

    @NonNull
    private final SwitchRow root;

    /**
     * Same object as root; the row exposes its switch under a second name.
     */
    @NonNull
    public final SwitchRow switchRow;

    private ItemQuickCleanSettingsCategoryBinding(@NonNull SwitchRow rootView, @NonNull SwitchRow switchRow2) {
        this.root = rootView;
        this.switchRow = switchRow2;
    }

    @Override
    @NonNull
    public SwitchRow getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemQuickCleanSettingsCategoryBinding bind(@NonNull View rootView) {
        // Only a null root fails here; a root of another type fails on the cast below with a
        // ClassCastException.
        if (rootView != null) {
            SwitchRow switchRow2 = (SwitchRow) rootView;
            return new ItemQuickCleanSettingsCategoryBinding(switchRow2, switchRow2);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemQuickCleanSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View inflate = inflater.inflate(R.layout.settingsCategoryItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
