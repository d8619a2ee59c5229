/*
 * Marker for events posted on the app's event bus (EventBusService).
 */
package com.avast.android.cleaner.busEvents

interface BusEvent
