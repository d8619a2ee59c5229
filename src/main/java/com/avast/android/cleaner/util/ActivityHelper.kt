/*
 * Written from its callers (the first commit uses it but lacks it): starts an activity class with
 * optional extras, from an activity or from any other context (then in a new task).
 */
package com.avast.android.cleaner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ActivityHelper(private val context: Context, private val activityClass: Class<out Activity>) {

    fun start(extras: Bundle? = null) {
        val intent = Intent(context, activityClass)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startActivity(extras: Bundle? = null) = start(extras)

    fun launch(extras: Bundle? = null) = start(extras)
}
