/*
 * Gives any Context a single call that reaches AppInfo through the entry-point lookup. JvmName
 * fixes the Java-facing class name as AppInfoEntryPointKt.
 */
@file:JvmName("AppInfoEntryPointKt")

package com.avast.android.cleaner.di.entryPoints

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Resolves [AppInfoEntryPoint] from the component that holds it and returns its [AppInfo].
 */
fun Context.getAppInfo(): AppInfo {
    val entryPointClass = AppInfoEntryPoint::class
    EntryPoints.checkEntryPoint(entryPointClass.java)
    // If no component is found, error throws IllegalStateException naming the entry point, so this
    // function never returns null.
    val component: AppComponent = ComponentHolder.findAppComponent(AppInfoEntryPoint::class)
        ?: error("Component for " + AppInfoEntryPoint::class.simpleName +
            " was not found. Did you forget to annotate the entry point with @EntryPoint?")
    // A missing map entry makes this cast of null throw NullPointerException. Otherwise getAppInfo
    // goes through the entry point's own provider.
    return (component.injectionMap[entryPointClass] as AppInfoEntryPoint).getAppInfo()
}
