/*
 * Keeps one widget state and its status text, and draws them onto every placed home-screen widget
 * backed by ProjectAppWidgetProvider. setState takes the text from string resources, while
 * setStateAndText accepts text from the caller. Neither one redraws anything: a later call to
 * updateWidgets() builds the RemoteViews, choosing between progress and status and the text size
 * for the state, and attaches a click broadcast for each widget. restartWidget() resets to idle
 * and redraws. All three use the same lock, so a redraw never sees a state paired with another
 * state's text.
 */
package com.avast.android.cleaner.core

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.widget.ProjectAppWidgetProvider
import com.avast.android.cleaner.widget.WidgetState

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class WidgetHelper(private val context: Context) {

    @Transient
    var state = WidgetState.STATE_IDLE
        /**
         * Only setState and setStateAndText write this, and they always update statusText together
         * with it under the lock.
         */
        private set
    private val lock = Any()
    /**
     * Null until a state is first set, and null or empty text makes updateWidgets fall back to
     * idle.
     */
    private var statusText: String? = null
    /**
     * This when is exhaustive over WidgetState, so adding an enum value fails to compile until it
     * gets a string here.
     */
    private fun getStatusText(state: WidgetState) = when (state) {
        WidgetState.STATE_IDLE -> {
            context.getString(R.string.idle_next_scheduled_wid)
        }
        WidgetState.STATE_CLEANING -> context.getString(R.string.cleaning_in_progress_wid)
        WidgetState.STATE_ANALYZING -> context.getString(R.string.analyzing_in_progress_wid)
        WidgetState.STATE_CLEAN_MORE -> context.getString(R.string.use_more_clean_wid)
        WidgetState.STATE_CLEANED -> context.getString(R.string.clear_app_files_wid)
    }


    fun updateWidgets() {
        synchronized(lock) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, ProjectAppWidgetProvider::class.java)
            )

            // setState locks the same monitor again, which is allowed because JVM monitors are
            // reentrant.
            if (TextUtils.isEmpty(statusText)) setState(WidgetState.STATE_IDLE)

            for (appWidgetId in appWidgetIds) {
                val remoteViews = RemoteViews(
                    context.packageName, com.avast.android.cleaner.R.layout.widget_layout
                ).apply {
                    setTextViewText(com.avast.android.cleaner.R.id.w_status, statusText)
                    // Cleaning and analyzing hide the status text and show the progress view
                    // instead. Idle uses its own larger-dimension text size, and every other state
                    // uses the standard status size.
                    when (state) {
                        WidgetState.STATE_CLEANING,
                        WidgetState.STATE_ANALYZING -> {
                            setViewVisibility(com.avast.android.cleaner.R.id.w_status_container, View.INVISIBLE)
                            setViewVisibility(com.avast.android.cleaner.R.id.w_progress, View.VISIBLE)
                        }
                        WidgetState.STATE_IDLE -> {
                            // The size is given in pixels because getDimensionPixelSize already
                            // converts the dimension to pixels.
                            setTextViewTextSize(
                                com.avast.android.cleaner.R.id.w_status,
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelSize(com.avast.android.cleaner.R.dimen.widget_idle_text_size)
                                    .toFloat()
                            )
                            setViewVisibility(com.avast.android.cleaner.R.id.w_status_container, View.VISIBLE)
                            setViewVisibility(com.avast.android.cleaner.R.id.w_progress, View.INVISIBLE)
                        }
                        else -> {
                            setTextViewTextSize(
                                com.avast.android.cleaner.R.id.w_status,
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelSize(com.avast.android.cleaner.R.dimen.widget_status_text_size)
                                    .toFloat()
                            )
                            setViewVisibility(com.avast.android.cleaner.R.id.w_status_container, View.VISIBLE)
                            setViewVisibility(com.avast.android.cleaner.R.id.w_progress, View.INVISIBLE)
                        }
                    }
                }

                // A click sends a broadcast back to the provider with a custom action. The extra
                // stores this single widget id as an Int under the EXTRA_APPWIDGET_IDS key.
                val intent = Intent(context, ProjectAppWidgetProvider::class.java).apply {
                    action = "com.avast.android.cleaner.widget.AppWidgetProvider.CLICK"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                }
                // The widget id serves as the request code, so each widget gets its own
                // PendingIntent, and FLAG_CANCEL_CURRENT replaces any older one. The xor of these
                // two distinct single-bit flags equals their bitwise or.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT xor PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(com.avast.android.cleaner.R.id.w_all, pendingIntent)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    fun restartWidget() {
        DebugLog.debug("WidgetHelper.restartWidget() - Calling Restart Widget")
        setState(WidgetState.STATE_IDLE)
        updateWidgets()
    }

    fun setState(state: WidgetState) {
        synchronized(lock) {
            this.state = state
            this.statusText = getStatusText(state)
        }
    }

    /**
     * No text is derived here, and null or empty text is replaced by idle the next time
     * updateWidgets runs.
     */
    fun setStateAndText(state: WidgetState, text: String?) {
        synchronized(lock) {
            this.state = state
            this.statusText = text
        }
    }
}
