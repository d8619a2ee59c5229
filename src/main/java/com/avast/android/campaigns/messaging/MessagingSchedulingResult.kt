/*
 * Records the outcome of one scheduling attempt for a Messaging, with companion factories fixing
 * which flags, reason and times go together. No factory sets scheduled and cancelled both true, 0
 * marks an unset time, and SchedulingResultHelper classifies results by exactly these
 * combinations.
 */
package com.avast.android.campaigns.messaging

import com.avast.android.campaigns.model.Messaging

data class MessagingSchedulingResult(
    val scheduled: Boolean,
    val cancelled: Boolean,
    val reason: String?,
    val messagingScheduledTime: Long,
    val messagingOldTime: Long,
    val messaging: Messaging,
    val isReschedule: Boolean
) {
    companion object {
        fun scheduled(messagingTime: Long, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(true, false, null, messagingTime, 0, messaging, false)
        }

        /**
         * Unlike rejected(), keeps the existing scheduled time, which lets failedWithTime
         * recognize the result when that time is nonzero.
         */
        fun alreadyInProgress(scheduledTime: Long, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(false, false, "Already in progress.", scheduledTime, 0, messaging, false)
        }

        fun cancelled(reason: String, cancelledTime: Long, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(false, true, reason, 0, cancelledTime, messaging, false)
        }

        /**
         * A final failure that keeps the time the messaging was scheduled for.
         */
        fun failed(reason: String, messagingTime: Long, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(false, false, reason, messagingTime, 0, messaging, false)
        }

        fun rejected(reason: String, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(false, false, reason, 0, 0, messaging, false)
        }

        /**
         * Retry becomes the scheduled time and cancelled becomes the old time, e.g. retry 5000 and
         * cancelled 3000 give messagingScheduledTime 5000 and messagingOldTime 3000.
         */
        fun rescheduled(messagingTime: MessagingTime, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(true, false, null, messagingTime.retry, messagingTime.cancelled, messaging, true)
        }

        fun rescheduleWithReason(reason: String, messagingScheduledTime: Long, messagingOldTime: Long, messaging: Messaging): MessagingSchedulingResult {
            return MessagingSchedulingResult(true, false, reason, messagingScheduledTime, messagingOldTime, messaging, true)
        }
    }
}
