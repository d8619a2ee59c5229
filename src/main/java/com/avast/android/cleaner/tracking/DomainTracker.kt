/*
 * Hands out the app's one tracking proxy: events tracked through it reach every converter and,
 * once they are ready, the Burger and Firebase trackers. The other members are the names under
 * which the callers ask for that same proxy.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.StandaloneTracking
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.proxy.ConverterProxy

interface DomainTracker {

    fun provideProxy(): ConverterProxy

    fun getTracker(): Tracker<DomainEvent> = provideProxy()

    fun getTracking(): ConverterProxy = provideProxy()

    fun standaloneTracking(): StandaloneTracking<Converter<*>> = provideProxy()

    fun getStandaloneTracking(): StandaloneTracking<Converter<*>> = provideProxy()

    fun createRewardVideoTracker(): Tracker<DomainEvent> = provideProxy()

    val rewardVideoTracking: Tracker<DomainEvent>
        get() = provideProxy()

    val converterInitializer: ConverterInitializer<Converter<*>>
        get() = provideProxy()
}
