/*
 * Binds a bottom-sheet layout under a ConstraintLayout root with an anchored button, a header, an
 * icon and three Material text views. bind looks these up one by one and throws with the first
 * missing ID. The root itself also serves as contentBottomSheet, so one ConstraintLayout is held
 * in two fields. inflate creates the tree and delegates to bind.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.view.AnchoredButton;
import com.avast.android.ui.view.BottomSheetHeader;
import com.google.android.material.textview.MaterialTextView;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentRestorePurchaseBinding implements ViewBinding {
    /**
     * The same object as the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentBottomSheet;
    @NonNull
    public final MaterialTextView info;
    /**
     * Holds the view with ID anchored_button.
     */
    @NonNull
    public final AnchoredButton idFourth;
    @NonNull
    public final BottomSheetHeader header;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView description;

    private LicenseFragmentRestorePurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull AnchoredButton idFourth, @NonNull BottomSheetHeader header, @NonNull ImageView icon, @NonNull ConstraintLayout contentBottomSheet, @NonNull MaterialTextView title, @NonNull MaterialTextView description, @NonNull MaterialTextView info) {
        this.rootView = rootView;
        this.idFourth = idFourth;
        this.header = header;
        this.icon = icon;
        this.contentBottomSheet = contentBottomSheet;
        this.title = title;
        this.description = description;
        this.info = info;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.license_fragment_restore_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentRestorePurchaseBinding bind(@NonNull View rootView) {
        // Lookup order is anchored_button, bottom_sheet_header, icon, title, description, info;
        // the first missing one is the one reported.
        int viewId = R.id.anchored_button;
        AnchoredButton idFourth = (AnchoredButton) ViewBindings.findChildViewById(rootView, viewId);
        if (idFourth != null) {
            viewId = R.id.bottom_sheet_header;
            BottomSheetHeader header = (BottomSheetHeader) ViewBindings.findChildViewById(rootView, viewId);
            if (header != null) {
                viewId = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (icon != null) {
                    // The content view is the root itself, taken by a cast rather than a lookup
                    // because findChildViewById searches below the root. A root that is not a
                    // ConstraintLayout fails here with ClassCastException, but only after the
                    // first three lookups have succeeded.
                    ConstraintLayout contentBottomSheet = (ConstraintLayout) rootView;
                    viewId = R.id.title;
                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (title != null) {
                        viewId = R.id.description;
                        MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (description != null) {
                            viewId = R.id.info;
                            MaterialTextView info = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (info != null) {
                                // contentBottomSheet is passed twice, once as rootView and once as
                                // the content field.
                                return new LicenseFragmentRestorePurchaseBinding(contentBottomSheet, idFourth, header, icon, contentBottomSheet, title, description, info);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
