/*
 * Content URI for "runtimeinfo", built by appending that path segment to ProviderContract's
 * baseUri.
 */
package com.lanretro.starmobile.ncw.collector.provider.runtimeinfo;

import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;

public final class RuntimeInfoUris extends ProviderContract {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "runtimeinfo");
}
