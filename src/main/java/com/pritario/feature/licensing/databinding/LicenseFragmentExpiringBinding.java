/*
 * Binds the license_fragment_expiring layout, whose root is itself a PageSpec2, so root and
 * pageSpec always refer to the same view object. inflate creates the view tree and hands it to
 * bind, which only casts the root. A root of any other type fails with ClassCastException.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.PageSpec2;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentExpiringBinding implements ViewBinding {
    @NonNull
    private final PageSpec2 root;
    @NonNull
    public final PageSpec2 pageSpec;

    private LicenseFragmentExpiringBinding(@NonNull PageSpec2 rootView, @NonNull PageSpec2 pageSpec2) {
        this.root = rootView;
        this.pageSpec = pageSpec2;
    }

    @Override
    @NonNull
    public PageSpec2 getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentExpiringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, and
        // parent still supplies layout parameters. When wanted, attachment is done separately
        // below.
        View view = inflater.inflate(R.layout.license_fragment_expiring, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentExpiringBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PageSpec2 pageSpec2 = (PageSpec2) rootView;
        return new LicenseFragmentExpiringBinding((PageSpec2) rootView, pageSpec2);
    }
}
