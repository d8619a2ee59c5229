/*
 * Custom params added to every event: the app's first install time (the value AnalyticsModule
 * provides as its version) under "install_time".
 */
package com.avast.android.burger.internal.proto

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.burger.BurgerConfig

object CustomParamsFactory {
    @JvmStatic
    fun create(version: Long, config: BurgerConfig): List<CustomParam> =
        listOf(CustomParam(key = "install_time", num_value = version))
}
