/*
 * Posted (sticky) when a force-stop run has finished, so the app list and the force-stop screen
 * refresh.
 */
package com.avast.android.cleaner.busEvents

class ForceStopFinishedEvent : BusEvent
