/*
 * Builds the logged-items content URI by appending "loggeditems" to the inherited base URI.
 */
package com.lanretro.starmobile.ncw.collector.storage;

import android.net.Uri;

public final class LoggedItemsUris extends ProviderContract {
    public static final Uri loggedItemsUri = Uri.withAppendedPath(baseUri, "loggeditems");

}
