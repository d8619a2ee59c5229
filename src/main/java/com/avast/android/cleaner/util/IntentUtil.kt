/*
 * Written from its callers (the first commit uses it but lacks it): hands an activity's launch
 * extras on as a fragment's arguments.
 */
package com.avast.android.cleaner.util

import android.content.Intent
import android.os.Bundle

object IntentUtil {

    /** A copy of the intent's extras, empty when it has none. */
    fun toBundle(intent: Intent?): Bundle = Bundle(intent?.extras ?: Bundle())

    fun argumentsFrom(intent: Intent?): Bundle = toBundle(intent)

    fun getExtras(intent: Intent?): Bundle = toBundle(intent)
}
