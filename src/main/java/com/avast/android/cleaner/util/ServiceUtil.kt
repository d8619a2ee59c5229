/*
 * Starts Android services while guarding against background-start limits and exceptions. Both
 * methods skip the start when the app is not in the foreground. They then record the intent as a
 * Crashlytics user property, using a Firebase manager looked up from the DI component. Finally
 * they start the service and log any failure as a warning instead of rethrowing it.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.di.entryPoints.FirebaseEntryPoint
import com.avast.android.cleaner.service.AppStateService
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object ServiceUtil {

    @JvmStatic
    fun startForegroundServiceSafely(context: Context, intent: Intent): Boolean {
        DebugLog.i("ServiceUtil.startForegroundService($intent)")
        // On Android 12 and later, foreground services generally cannot be started from the
        // background, so the check applies only there. Intents with the widget click action get
        // through regardless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!AppStateService.isInForeground() &&
                intent.action != "com.avast.android.cleaner.widget.AppWidgetProvider.CLICK"
            ) {
                DebugLog.i("ServiceUtil.startForegroundService($intent) - app is on background, do nothing")
                return false
            }
        }
        // The registration and lookup happen outside the try block, so a missing component throws
        // out of the method instead of returning false.
        EntryPoints.checkEntryPoint(FirebaseEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(FirebaseEntryPoint::class)
            ?: error("Component for ${FirebaseEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val firebaseManager = (component.injectionMap[FirebaseEntryPoint::class] as FirebaseEntryPoint).firebaseManager
        // The property is set before the start attempt, so it names this intent even if the start
        // fails.
        firebaseManager.setCrashlyticsUserProperty("lastStartedService", intent.toString())
        return try {
            ContextCompat.startForegroundService(context, intent)
            true
        } catch (t: Throwable) {
            DebugLog.w("ServiceUtil.startForegroundService($intent) failed", t)
            false
        }
    }

    @JvmStatic
    fun startServiceSafely(context: Context, intent: Intent) {
        DebugLog.i("ServiceUtil.startService($intent)")
        // Unlike the foreground variant, this check applies on every API level, makes no exception
        // for the widget action, and gives the caller no result.
        if (!AppStateService.isInForeground()) {
            DebugLog.i("ServiceUtil.startService($intent) - app is on background, do nothing")
            return
        }
        EntryPoints.checkEntryPoint(FirebaseEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(FirebaseEntryPoint::class)
            ?: error("Component for ${FirebaseEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val firebaseManager = (component.injectionMap[FirebaseEntryPoint::class] as FirebaseEntryPoint).firebaseManager
        firebaseManager.setCrashlyticsUserProperty("lastStartedService", intent.toString())
        try {
            context.startService(intent)
        } catch (t: Throwable) {
            DebugLog.w("ServiceUtil.startService($intent) failed", t)
        }
    }
}
