/*
 * Sealed origins of an app open, each pairing a caller-given source with a fixed analytics name.
 */
package com.avast.android.cleaner.tracking.events

sealed class OpenSource(val source: String, val analyticsName: String) {
    class Notification(source: String) : OpenSource(source, "open_from_notification")
    /**
     * Here the package name itself becomes the source string.
     */
    class DeepLink(private val packageName: String) : OpenSource(packageName, "open_from_deeplink")
    class Launcher(source: String) : OpenSource(source, "open_from_launcher")
}
