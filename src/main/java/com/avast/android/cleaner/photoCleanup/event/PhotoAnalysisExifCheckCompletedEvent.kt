/*
 * Posted on the event bus when the taken dates of the photos have been read from their EXIF data;
 * count is the number of photos whose date was filled in.
 */
package com.avast.android.cleaner.photoCleanup.event

import com.avast.android.cleaner.busEvents.BusEvent

class PhotoAnalysisExifCheckCompletedEvent(val count: Int) : BusEvent
