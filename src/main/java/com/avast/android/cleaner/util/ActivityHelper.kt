/*
 * Starts an activity of the given class from any Context, with optional extras; outside an
 * activity the intent gets FLAG_ACTIVITY_NEW_TASK.
 */
package com.avast.android.cleaner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ActivityHelper(private val context: Context, private val activityClass: Class<out Activity>) {

    fun start(extras: Bundle? = null) = launch(extras)

    fun startActivity(extras: Bundle? = null) = launch(extras)

    fun launch(extras: Bundle? = null) {
        val intent = Intent(context, activityClass)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
