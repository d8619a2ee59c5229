/*
 * Binds the license_fragment_help_and_support layout, whose single view is an ActionRow serving
 * both as root and as actionRow. inflate builds the tree and delegates to bind, which does no
 * child lookups, only a cast of the root.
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

public final class LicenseFragmentHelpAndSupportBinding implements ViewBinding {
    @NonNull
    private final ActionRow root;
    @NonNull
    public final ActionRow actionRow;

    private LicenseFragmentHelpAndSupportBinding(@NonNull ActionRow rootView, @NonNull ActionRow actionRow2) {
        this.root = rootView;
        this.actionRow = actionRow2;
    }

    @Override
    @NonNull
    public ActionRow getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.license_fragment_help_and_support, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentHelpAndSupportBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException naming "rootView"
        // before the cast. A root that is not an ActionRow instead fails the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ActionRow actionRow2 = (ActionRow) rootView;
        return new LicenseFragmentHelpAndSupportBinding((ActionRow) rootView, actionRow2);
    }
}
