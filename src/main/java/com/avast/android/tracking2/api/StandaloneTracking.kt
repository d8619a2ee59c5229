/*
 * Tracking that runs on its own: it takes converters (and the trackers they feed) and tracks
 * domain events through them.
 */
package com.avast.android.tracking2.api

interface StandaloneTracking<T : Converter<*>> : ConverterInitializer<T>, Tracker<DomainEvent>
