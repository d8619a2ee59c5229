/*
 * Builds the settings content URI by appending "settings" to the inherited base URI.
 */
package com.lanretro.starmobile.ncw.collector.storage;

import android.net.Uri;

public final class SettingsUris extends ProviderContract {
    public static final Uri settingsUri = Uri.withAppendedPath(baseUri, "settings");
}
