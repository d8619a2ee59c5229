/*
 * Holds a centre point, a size and a duration as integers, with value equality from being a data
 * class.
 */
package com.avast.android.feed.ui.utils

data class RevealAnimationSetting(
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int,
    val duration: Int
)
