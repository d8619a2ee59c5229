/*
 * An ARGB colour from a campaign definition, read from a "#RRGGBB" or "#AARRGGBB" string.
 */
package com.avast.android.campaigns.data.pojo.notifications

data class Color(val value: Int)
