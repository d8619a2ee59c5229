/*
 * Binds the license_fragment_license_webview layout, a ConstraintLayout root containing a
 * CircularProgressIndicator, a TextView and a WebView. inflate builds the tree and delegates to
 * bind, which finds the three children by ID one after another. It returns a binding holding all
 * of them, and the first missing one stops the process with a NullPointerException.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentLicenseWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextView textView;
    @NonNull
    public final WebView webView;

    private LicenseFragmentLicenseWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull TextView textView2, @NonNull WebView webView2) {
        this.root = rootView;
        this.progressIndicator = circularProgressIndicator;
        this.textView = textView2;
        this.webView = webView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentLicenseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.license_fragment_license_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentLicenseWebviewBinding bind(@NonNull View rootView) {
        // Each nested step sets i before its lookup, so the message reports exactly the view that
        // was absent. If the WebView is missing, the first two lookups succeed, i ends as
        // R.id.webView, and its resource name is appended to the message.
        int i = R.id.progressIndicator;
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
        if (progressIndicator != null) {
            i = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView != null) {
                i = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                if (webView != null) {
                    return new LicenseFragmentLicenseWebviewBinding((ConstraintLayout) rootView, progressIndicator, textView, webView);
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID in i
        // back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
