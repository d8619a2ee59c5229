/*
 * Holds typed references to the PIN edit-text view's layout. inflate expands it detached and
 * optionally adds it to the parent, and bind finds the row layout and the edit text by id under
 * the ConstraintLayout root. If either child is missing, binding ends in a NullPointerException
 * naming its resource id.
 */
package com.evtevo.authenticator.databinding;

import android.view.LayoutInflater;

public final class ViewPinEditTextBinding implements androidx.viewbinding.ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.LinearLayout pinLayout;

    public final androidx.appcompat.widget.AppCompatEditText pinEditText;

    private ViewPinEditTextBinding(
            final androidx.constraintlayout.widget.ConstraintLayout rootView,
            final android.widget.LinearLayout pinLayout,
            final androidx.appcompat.widget.AppCompatEditText pinEditText
    ) {
        this.rootView = rootView;
        this.pinLayout = pinLayout;
        this.pinEditText = pinEditText;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPinEditTextBinding bind(final android.view.View rootView) {
        int id;
        // Lookups run in field order and the first null breaks out with id set to that child, so
        // pinLayout is reported before pinEditText when both are absent.
        missingId: {
        id = com.evtevo.authenticator.R.id.pinLayout;
        android.widget.LinearLayout pinLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pinLayout == null) {
            break missingId;
        }

        id = com.evtevo.authenticator.R.id.pinEditText;
        androidx.appcompat.widget.AppCompatEditText pinEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pinEditText == null) {
            break missingId;
        }

        return new ViewPinEditTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pinLayout, pinEditText);
        }

        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewPinEditTextBinding inflate(
            final LayoutInflater inflater, final android.view.ViewGroup root,
            final boolean attachToRoot
    ) {
        final android.view.View view;
        // root supplies layout parameters only; adding happens below, so bind always gets the
        // inflated view rather than the parent.
        view = inflater.inflate(com.evtevo.authenticator.R.layout.view_pin_edit_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
