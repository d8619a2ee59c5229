/*
 * Keeps the current consents configuration, saves it through Preferences, and schedules
 * SendConsentsJobScheduler jobs when it changes. Construction publishes the API config, takes the
 * given consents config or restores the saved one, and registers a runtime-config listener. It
 * then schedules a single initial send.
 */
package com.avast.android.my

import android.content.Context
import com.avast.android.my.internal.LH
import com.avast.android.my.internal.MyAvastConfigHolder
import com.avast.android.my.internal.Preferences
import com.avast.android.my.internal.scheduling.SendConsentsJobScheduler
import com.avast.android.utils.config.ConfigProvider
import com.avast.mobile.my.comm.api.core.MyApiConfig

public class MyAvastLib(
  private val context: Context,
  private val config: MyApiConfig,
  configProvider: ConfigProvider<*>,
  initialConsentsConfig: MyAvastConsentsConfig?
) {
  private var consentsConfig: MyAvastConsentsConfig?

  private val preferences = Preferences(context)

  init {
    LH.logger.debug("Lib config: $config")

    MyAvastConfigHolder.config = config

    consentsConfig = initialConsentsConfig

    // A config passed in replaces the saved copy, while a null argument falls back to whatever was
    // saved before.
    if (consentsConfig == null) loadConfig() else persistConfig()

    LH.logger.debug("Consents config: $consentsConfig")

    // Runtime bundles are merged only into an existing config; before one exists, updates are
    // dropped with a warning.
    configProvider.setListener { bundle ->
      consentsConfig?.let { existingConsents ->
        updateConsentsConfig(
            existingConsents.withRuntimeConfig(bundle))
      } ?: LH.logger.warn("Unable to update consents config, finish setup!")
    }
    sendInitialConsents()
  }

  public fun updateConsentsConfig(newConsentsConfig: MyAvastConsentsConfig) {
    // Relies on equality, so an unchanged config is neither saved again nor causes a job to be
    // scheduled.
    if (consentsConfig != newConsentsConfig) {
      consentsConfig = newConsentsConfig
      persistConfig()
      LH.logger.debug("Consents config changed, scheduling job. New config: $consentsConfig")
      SendConsentsJobScheduler.scheduleWithConfig(context, newConsentsConfig)
    } else {
      LH.logger.verbose("Consents config didn't change")
    }
  }

  public fun sendConsentsNow() {
    // Does nothing while no config exists; otherwise forceSend asks the scheduler to send even
    // without a change.
    consentsConfig?.let {
      SendConsentsJobScheduler.scheduleWithConfig(context, it, forceSend = true)
    }
  }

  private fun persistConfig() {
    preferences.saveConsentsConfig(consentsConfig)
  }

  private fun loadConfig() {
    consentsConfig = preferences.loadConsentsConfig()
  }

  private fun sendInitialConsents() {
    consentsConfig?.let { persistedConfig ->
      val notFirstRun = preferences.isFirstRun()
      val configToSend = if (notFirstRun) null else persistedConfig
      if (configToSend != null) {
        SendConsentsJobScheduler.scheduleWithConfig(context, configToSend)
        preferences.setFirstRun(true)
      }
    }
  }
}
