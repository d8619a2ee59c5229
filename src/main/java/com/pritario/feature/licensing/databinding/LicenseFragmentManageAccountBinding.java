/*
 * Binds the license_fragment_manage_account layout, a lone ActionRow acting as both root and
 * actionRow. inflate creates the view and calls bind, which checks for null and casts, with no
 * child lookups.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.ActionRow;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentManageAccountBinding implements ViewBinding {
    @NonNull
    private final ActionRow root;
    @NonNull
    public final ActionRow actionRow;

    private LicenseFragmentManageAccountBinding(@NonNull ActionRow rootView, @NonNull ActionRow actionRow2) {
        this.root = rootView;
        this.actionRow = actionRow2;
    }

    @Override
    @NonNull
    public ActionRow getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. The view is attached below when
        // attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.license_fragment_manage_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentManageAccountBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ActionRow fails here with ClassCastException.
        ActionRow actionRow2 = (ActionRow) rootView;
        return new LicenseFragmentManageAccountBinding((ActionRow) rootView, actionRow2);
    }
}
