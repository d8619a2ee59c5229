/*
 * One tab of a tabbed settings screen: its icon and title resources. Tabs are parcelable, so the
 * main fragment hands each one to its page fragment in the arguments under "tab".
 */
package com.avast.android.cleaner.tabSettings

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A settings tab with an icon and a title.
 */
interface ITab : Parcelable {
    @get:DrawableRes
    val icon: Int

    @get:StringRes
    val title: Int
}
