/*
 * Hands an activity's launching intent on to its fragment as arguments: the extras as a
 * Bundle (empty when the intent has none).
 */
package com.avast.android.cleaner.util

import android.content.Intent
import android.os.Bundle

object IntentUtil {

    fun getExtras(intent: Intent?): Bundle = intent?.extras ?: Bundle()

    fun toBundle(intent: Intent?): Bundle = Bundle(getExtras(intent))

    fun argumentsFrom(intent: Intent?): Bundle = toBundle(intent)
}
