/*
 * Binds the panel that FragmentQuickCleanBinding.bind finds under R.id.emptyConfiguration. bind
 * looks up a button with ID emptyButton and a text with ID emptyText under the given root, then
 * wraps them with the root cast to LinearLayout. It has no inflate method, so it only ever binds a
 * view that already exists.
 */
package com.avast.android.cleaner.quickClean.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.quickClean.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class QcEmptyConfigurationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from R.id.emptyButton.
     */
    @NonNull
    public final MaterialButton emptyButton;

    @NonNull
    public final MaterialTextView emptyText;

    private QcEmptyConfigurationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton materialButton, @NonNull MaterialTextView materialTextView) {
        this.root = rootView;
        this.emptyButton = materialButton;
        this.emptyText = materialTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static QcEmptyConfigurationBinding bind(@NonNull View rootView) {
        int i = R.id.emptyButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = R.id.emptyText;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
            if (materialTextView != null) {
                // The root is cast to LinearLayout only after both children are found, so missing
                // children are reported before a wrong root type.
                return new QcEmptyConfigurationBinding((LinearLayout) rootView, materialButton, materialTextView);
            }
        }
        // i holds the ID of whichever lookup failed first: emptyButton if the button is missing,
        // otherwise emptyText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
