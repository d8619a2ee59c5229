package com.lanretro.javascriptbridge.certificate;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

/**
 * Tells whether the installed WebView is a release (major version 53) that wrongly enforces
 * Certificate Transparency once its build is old, so that valid certificates are reported as
 * SSL_INVALID.
 */
final class WebViewCtSupport {

    private static final int AFFECTED_MAJOR_VERSION = 53;

    private WebViewCtSupport() {
    }

    static boolean hasCtIssue() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        PackageInfo webView = WebView.getCurrentWebViewPackage();
        if (webView == null || webView.versionName == null) {
            return false;
        }
        String major = webView.versionName.split("\\.", 2)[0];
        try {
            return Integer.parseInt(major) == AFFECTED_MAJOR_VERSION;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
