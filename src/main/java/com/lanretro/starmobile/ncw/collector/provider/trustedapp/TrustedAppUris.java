/*
 * Content URI for "trustedapp", built by appending that path segment to ProviderContract's
 * baseUri.
 */
package com.lanretro.starmobile.ncw.collector.provider.trustedapp;

import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;

public final class TrustedAppUris extends ProviderContract {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "trustedapp");
}
