/*
 * Hook that lets code set up a converter and its consumer tracker.
 */
package com.avast.android.tracking2.api

/**
 * Custom initialization plugin for [Converter].
 */
interface ConverterInitializer<T : Converter<*>> {

    fun initConverter(converter: T)

    fun initConsumer(tracker: Tracker<*>)
}
