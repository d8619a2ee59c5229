/*
 * Posted on the event bus when a photo analysis run has analysed at least one photo.
 */
package com.avast.android.cleaner.photoCleanup.event

import com.avast.android.cleaner.busEvents.BusEvent

class PhotoAnalysisCompletedEvent : BusEvent
