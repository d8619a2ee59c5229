/*
 * A key and its value that travel in a Bundle, e.g. a hard-coded A/B test and its variant in the
 * "intent.extra.common.HARDCODED_TESTS" list that Shepherd2 reports with its config.
 */
package com.avast.android.shepherd2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValueParcelable(val key: String, val value: String) : Parcelable
