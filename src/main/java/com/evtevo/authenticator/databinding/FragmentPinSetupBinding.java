package com.evtevo.authenticator.databinding;

import android.view.LayoutInflater;

/**
 * Typed views of the PIN setup fragment layout (in the form the view binding generator writes).
 */
public final class FragmentPinSetupBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final com.evtevo.authenticator.authentication.PINInputLayout firstEnterLayout;
    public final android.widget.LinearLayout statusView;
    public final com.evtevo.authenticator.authentication.PINInputLayout reEnterLayout;
    public final android.widget.TextView errorMessage;

    private FragmentPinSetupBinding(
            final android.widget.LinearLayout rootView,
            final com.evtevo.authenticator.authentication.PINInputLayout firstEnterLayout,
            final android.widget.LinearLayout statusView,
            final com.evtevo.authenticator.authentication.PINInputLayout reEnterLayout,
            final android.widget.TextView errorMessage
    ) {
        this.rootView = rootView;
        this.firstEnterLayout = firstEnterLayout;
        this.statusView = statusView;
        this.reEnterLayout = reEnterLayout;
        this.errorMessage = errorMessage;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPinSetupBinding bind(final android.view.View rootView) {
        int id;
        missingId: {
        id = com.evtevo.authenticator.R.id.first_enter_layout;
        com.evtevo.authenticator.authentication.PINInputLayout firstEnterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstEnterLayout == null) {
            break missingId;
        }
        id = com.evtevo.authenticator.R.id.status_view;
        android.widget.LinearLayout statusView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
            break missingId;
        }
        id = com.evtevo.authenticator.R.id.re_enter_layout;
        com.evtevo.authenticator.authentication.PINInputLayout reEnterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (reEnterLayout == null) {
            break missingId;
        }
        id = com.evtevo.authenticator.R.id.error_message;
        android.widget.TextView errorMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
            break missingId;
        }
        return new FragmentPinSetupBinding((android.widget.LinearLayout) rootView, firstEnterLayout, statusView, reEnterLayout, errorMessage);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentPinSetupBinding inflate(
            final LayoutInflater inflater, final android.view.ViewGroup root,
            final boolean attachToRoot
    ) {
        final android.view.View view = inflater.inflate(com.evtevo.authenticator.R.layout.fragment_pin_setup, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
