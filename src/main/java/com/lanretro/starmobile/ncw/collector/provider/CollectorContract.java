/*
 * Builds the common items content URI by appending the commonitems path segment to the CONTENT_URI
 * inherited from ProviderContract.
 */
package com.lanretro.starmobile.ncw.collector.provider;

import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;

public interface CollectorContract {
    final class CommonItemsContract extends ProviderContract {
        public static final Uri commonItemsUri = Uri.withAppendedPath(CommonItemsContract.CONTENT_URI, "commonitems");
    }
}
