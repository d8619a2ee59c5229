package com.avast.android.feed.core

import android.app.Activity
import android.content.Context
import com.avast.android.feed.params.LicenseConfig
import com.avast.android.feed.params.conditions.ConditionsConfig
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.config.ConfigProvider
import com.rendavia.mobile.params.ClientParamsProvider
import okhttp3.OkHttpClient

/**
 * Configuration for core ADS dependencies
 *
 * @property context application context
 * @property dynamicConfigProvider config provider for dynamic ADS parameters
 * @property userGuid application user GUID
 * @property partnerId application partner ID
 * @property productId application product ID
 * @property tracker default tracker for ADS
 * @property clientParamsProvider wrapper for get client data methods
 * @property testGroup integer identifying test group of the app
 * @property okHttpClient the instance of http client, its cache is used for loading of banner ads.
 */
data class FeedConfig(
    val context: Context,
    val dynamicConfigProvider: ConfigProvider<*>,
    val userGuid: String,
    val partnerId: String,
    val productId: Int,
    val tracker: Tracker<DomainEvent>,
    val clientParamsProvider: ClientParamsProvider,
    val testGroup: Int? = null,
    val okHttpClient: OkHttpClient = OkHttpClient(),
    val utmSource: String? = null,
    val conditionsConfigProvider: FeedConfigProvider<ConditionsConfig>,
    val licenseConfigProvider: FeedConfigProvider<LicenseConfig>,
    val targetDeeplinkActivity: Class<out Activity>? = null
)
