/*
 * Maps a Shepherd 2 config to a Bundle of Burger settings, reading each value from the Burger
 * section with a default when it is absent. Listening is started from init, so every instance
 * subscribes on construction.
 */
package com.avast.android.shepherd2.configproviders

import android.os.Bundle
import com.avast.android.burger.ABNTest
import com.avast.android.burger.BurgerConfig
import com.avast.android.shepherd2.Shepherd2Config

open class Shepherd2BurgerConfigProvider : BaseShepherd2ConfigProvider() {

  private companion object {}

  init {
    startListening()
  }

  override fun toBundle(config: Shepherd2Config): Bundle? {
    return Bundle().apply {
      putInt("burgerEnvelopeCapacity", config.getInt("Burger", "EnvelopeCapacity", 500))

      putLong("burgerSendingInterval", config.getLong("Burger", "SendingInterval", BurgerConfig.ONE_HOUR_MILLIS))

      putInt("burgerQueueCapacity", config.getInt("Burger", "QueueCapacity", 500))

      putLong("burgerHeartBeatInterval", config.getLong("Burger", "HeartBeatInterval", BurgerConfig.TWELVE_HOURS_MILLIS))

      // Enable/disable client telemetry
      putBoolean("clientTelemetry", config.getBoolean("Burger", "TelemetryEnabled", false))

      // Enable/disable UI device info
      putBoolean("uiDeviceInfoEnabled", config.getBoolean("Burger", "UiDeviceInfoEnabled", false))

      // Burger topic filtering rules
      putStringArrayList("burgerFilteringRules", ArrayList(config.getStringArray("Burger", "TopicFilteringRules", emptyArray<String>()).toList()))

      // This string is in form: "(ABN_TEST_NAME1):(ABN_TEST_GROUP1),(ABN_TEST_NAME2):(ABN_TEST_GROUP2)"
      val hardcodedTestsString = config.getActiveTestVariantsAsString()
      // Each comma-separated entry is split on the colon, and its first and last parts become the
      // test name and group. For example, "A:1,B:2" gives (A,1) and (B,2). An entry without a
      // colon uses the same text for both.
      putParcelableArrayList("burgerABNTests", hardcodedTestsString.split(",").map { it.split(":") }.map {
        ABNTest.create(it.first(), it.last())
      }.toCollection(ArrayList()))

      putLong("configVersion", config.getSettingsValue().toLong())
    }
  }
}
