/*
 * Posted when the scanner has new photo-analysis groups, so the photo screens reload them.
 */
package com.avast.android.cleaner.busEvents

class PhotoAnalysisResultRefreshEvent : BusEvent
