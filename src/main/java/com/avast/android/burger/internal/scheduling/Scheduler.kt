/*
 * Contract for scheduling the three WorkType jobs, either repeatedly by period or once.
 */
package com.avast.android.burger.internal.scheduling

interface Scheduler {

    enum class WorkType {
        DEVICE_INFO,
        HEARTBEAT,
        UPLOAD
    }

    suspend fun scheduleRegular(period: Long, work: WorkType, cancelOldJob: Boolean = false)
    suspend fun scheduleOneTime(work: WorkType)
}
