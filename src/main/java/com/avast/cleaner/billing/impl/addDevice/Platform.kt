/*
 * Pairs each platform with its icon, content-description and add-device string resources;
 * PlatformIcon reads the icon and description.
 */
package com.avast.cleaner.billing.impl.addDevice

import com.avast.android.ui.R
import com.avast.android.cleaner.translations.R as TranslationsR

enum class Platform(
    val iconResId: Int,
    val contentDescriptionResId: Int,
    val addDeviceResId: Int,
) {
    /**
     * ANDROID carries -1 instead of an add-device string resource; only WINDOWS and IOS name one.
     */
    ANDROID(R.drawable.ic_android, TranslationsR.string.platform_android, -1),
    WINDOWS(R.drawable.ic_windows, TranslationsR.string.platform_windows, TranslationsR.string.add_device_windows),
    IOS(R.drawable.ic_apple, TranslationsR.string.platform_ios, TranslationsR.string.add_device_ios);
}
