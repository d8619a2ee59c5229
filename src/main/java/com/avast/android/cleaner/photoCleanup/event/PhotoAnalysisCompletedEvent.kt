/*
 * Posted on the event bus when a photo analysis run has analysed at least one photo.
 */
package com.avast.android.cleaner.photoCleanup.event

class PhotoAnalysisCompletedEvent
