/*
 * Test support: the device's network statistics service, which Robolectric doesn't run. It has no
 * statistics: every query finds nothing, as on a device with no traffic recorded.
 */
package com.avast.android.cleaner.main

import android.content.Context
import android.os.Binder
import android.os.IInterface
import java.lang.reflect.Proxy
import org.robolectric.shadows.ShadowServiceManager

internal fun provideNetworkStatsService() {
    @Suppress("UNCHECKED_CAST")
    val service = Class.forName("android.net.INetworkStatsService") as Class<out IInterface>
    val binder = Binder()
    val none = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, _ ->
        when {
            method.name == "asBinder" -> binder
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == java.lang.Long.TYPE -> 0L
            method.returnType == Integer.TYPE -> 0
            else -> null
        }
    } as IInterface
    ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, service, none)
}
