/*
 * Content URI for "packageinfo", built by appending that path segment to ProviderContract's
 * baseUri.
 */
package com.lanretro.starmobile.ncw.collector.provider.packageinfo;

import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;

public final class PackageInfoUris extends ProviderContract {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(baseUri, "packageinfo");
}
