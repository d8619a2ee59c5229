/*
 * Contract for items that report a size, which queues add up.
 */
package com.avast.android.cleanercore.queue

interface IMeasurableItem {
    val size: Long
}
