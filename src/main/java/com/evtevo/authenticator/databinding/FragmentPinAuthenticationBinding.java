/*
 * Binds the PIN-authentication fragment layout to typed fields. inflate expands the layout without
 * attaching it, optionally adds it to the parent, and then hands the view to bind. bind looks up
 * the text view, image view and PIN input by id and builds the holder. If a child is missing,
 * binding stops with a NullPointerException naming the absent resource, so the layout and these
 * fields must stay in step.
 */
package com.evtevo.authenticator.databinding;

import android.view.LayoutInflater;

public final class FragmentPinAuthenticationBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView textView;

    public final android.widget.ImageView imageView;

    public final com.evtevo.authenticator.authentication.PINInputLayout pinInputLayout;

    private FragmentPinAuthenticationBinding(
            final android.widget.LinearLayout rootView,
            final android.widget.TextView textView,
            final android.widget.ImageView imageView,
            final com.evtevo.authenticator.authentication.PINInputLayout pinInputLayout
    ) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.pinInputLayout = pinInputLayout;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPinAuthenticationBinding bind(final android.view.View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was missing, so one error path can name it.
        missingId: {
        id = com.evtevo.authenticator.R.id.textView;
        android.widget.TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = com.evtevo.authenticator.R.id.imageView;
        android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = com.evtevo.authenticator.R.id.pinInputLayout;
        com.evtevo.authenticator.authentication.PINInputLayout pINInputLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pINInputLayout == null) {
            break missingId;
        }

        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentPinAuthenticationBinding((android.widget.LinearLayout) rootView, textView, imageView, pINInputLayout);
        }

        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentPinAuthenticationBinding inflate(
            final LayoutInflater inflater, final android.view.ViewGroup root,
            final boolean attachToRoot
    ) {
        final android.view.View view;
        // Inflating with attachToRoot false and adding the view separately means bind always
        // receives the inflated view itself as its root; root must be non-null when attachToRoot
        // is true.
        view = inflater.inflate(com.evtevo.authenticator.R.layout.fragment_pin_authentication, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
