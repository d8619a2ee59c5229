package com.avast.android.cleanercore.cloud.event

import com.avast.android.cleaner.busEvents.BusEvent

/**
 * Bus event sent when a cloud upload finishes
 */
class CloudUploadFinishedEvent : BusEvent
