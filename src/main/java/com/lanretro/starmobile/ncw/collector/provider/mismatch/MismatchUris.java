/*
 * Content URI for "mismatch", built by appending that path segment to ProviderContract's baseUri.
 */
package com.lanretro.starmobile.ncw.collector.provider.mismatch;

import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;

public final class MismatchUris extends ProviderContract {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "mismatch");
}
