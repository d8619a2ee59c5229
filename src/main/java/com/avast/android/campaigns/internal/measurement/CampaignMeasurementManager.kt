/*
 * Declares the contract for timing the steps that run before a campaign is shown and for sending
 * those timings to analytics, keyed by MessagingKey. A caller opens a measurement with
 * startMeasurement, wraps each step in one of the measure functions, and then reports preparation
 * or display.
 */
package com.avast.android.campaigns.internal.measurement

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.tracking.Analytics

/**
 * Each measure function returns whatever its block returns, so it can wrap an existing call
 * without changing its result; the offer and WebView ones suspend.
 */
internal interface CampaignMeasurementManager {

    /**
     * Start new measurement.
     */
    fun startMeasurement(key: MessagingKey, analytics: Analytics)

    /**
     * Report campaign preparation to analytics. Can be used if campaign is being prepared but not yet displayed to the user.
     */
    fun reportCampaignPreparation(key: MessagingKey)

    /**
     * Report campaign display to analytics. Can be used if campaign is being displayed to the user.
     */
    fun reportCampaignDisplay(key: MessagingKey)

    /**
     * Store the time when the messaging request started.
     */
    fun setMessagingRequestStarted(key: MessagingKey, messagingRequestStarted: Long)

    /**
     * Measure how long it takes to load campaign content from filesystem.
     */
    fun <T> measureLoadingFromFilesystem(key: MessagingKey, block: () -> T): T

    /**
     * Measure how long it takes to transform campaign content HTML file with data.
     */
    fun <T> measureContentTransformation(key: MessagingKey, block: () -> T): T

    /**
     * Measure how long it takes to load offers. Repeated measurements are added up.
     */
    suspend fun <T> measureLoadingOffers(key: MessagingKey, block: suspend () -> T): T

    /**
     * Measure how long it takes to create WebView instance.
     */
    suspend fun <T> measureCreatingWebView(key: MessagingKey, block: suspend () -> T): T
}
