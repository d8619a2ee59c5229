/*
 * Keeps one process-wide Burger created by initialize and hands it out through burger, which
 * throws IllegalStateException until initialize has run.
 */
package com.avast.android.burger.singleton

import android.content.Context
import com.avast.android.burger.Burger
import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.BurgerInterface
import com.avast.android.utils.config.ConfigProvider

object BurgerHolder {
    @Volatile private var burgerInstance: Burger? = null

    val burger: BurgerInterface
        get() = burgerInstance ?: synchronized(this) {
            burgerInstance ?: error("Burger is not initialized")
        }


    /**
     * Each call replaces the held instance, and the volatile write makes the new one visible to
     * readers on other threads.
     */
    fun initialize(context: Context, config: BurgerConfig, dynamicConfig: ConfigProvider<*>){
        burgerInstance = Burger.create(context, config, dynamicConfig)
    }
}
