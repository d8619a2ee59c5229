/*
 * Writes one log line per outcome of a notification flow, each starting with the operation name in
 * parentheses so that lines from one run can be grouped. Paired methods separate outcomes that
 * were tracked from ones that were not. Tracked variants append the changed-id reason and
 * untracked variants append the unchanged-id reason, both taken from NotificationsLoggingHelpers.
 * Only logUnknownSafeguardPriority logs at warning level; every other message is debug.
 */
package com.avast.android.notifications.internal

import com.avast.android.notifications.LH

object NotificationsLogging {
    fun logSafeguardNotDisplayed(operationName: String) {
        LH.logger.debug("($operationName) Notification not displayed due to safeguard. Failure is tracked.")
    }

    fun logRemovedNotTracked(operationName: String) {
        LH.logger.debug(
            "($operationName) Notification NOT tracked as removed by the app." +
                    NotificationsLoggingHelpers.getUnchangedIdReason()
        )
    }

    fun logRemovedTracked(operationName: String) {
        LH.logger.debug(
            "($operationName) Notification tracked as removed by the app!" +
                    NotificationsLoggingHelpers.getChangedIdReason()
        )
    }

    fun logDisplaying(operationName: String, notificationState: NotificationState) {
        LH.logger.debug("($operationName) Displaying notification with state $notificationState...")
    }

    fun logUnknownSafeguardPriority(operationName: String) {
        LH.logger.warn(
            "($operationName) Notification not displayed due to unknown safeguard priority. " +
                    "Failure NOT tracked!"
        )
    }

    fun logCountedBySafeguard(operationName: String) {
        LH.logger.debug("($operationName) The displayed notification was counted by safeguard.")
    }

    /**
     * Each NotificationState has its own wording, so a new state needs a branch here and in
     * logTrackedState. Example: PERMISSION_DENIED with operation "show" logs "(show) Notification
     * not shown due to permission denied. Failure NOT tracked! This happened because, ..."
     * followed by the rest of the unchanged-id reason.
     */
    fun logUntrackedState(notificationState: NotificationState, operationName: String) {
        val reason = NotificationsLoggingHelpers.getUnchangedIdReason()

        when (notificationState) {
            NotificationState.ENABLED -> LH.logger.debug(
                "($operationName) The displayed notification wasn't tracked as shown.$reason"
            )

            NotificationState.CHANNEL_DISABLED -> LH.logger.debug(
                "($operationName) Notification not shown due to channel disabled. Failure NOT tracked!$reason"
            )

            NotificationState.DISABLED -> LH.logger.debug(
                "($operationName) Notification not shown because setting is disabled. Failure NOT " +
                        "tracked!$reason"
            )

            NotificationState.PERMISSION_DENIED -> LH.logger.debug(
                "($operationName) Notification not shown due to permission denied. Failure NOT tracked!$reason"
            )
        }
    }

    /**
     * Mirrors logUntrackedState but says the outcome was tracked, and appends the changed-id
     * reason instead.
     */
    fun logTrackedState(notificationState: NotificationState, operationName: String) {
        val reason = NotificationsLoggingHelpers.getChangedIdReason()

        when (notificationState) {
            NotificationState.ENABLED -> LH.logger.debug(
                "($operationName) The displayed notification was tracked as shown!$reason"
            )

            NotificationState.CHANNEL_DISABLED -> LH.logger.debug(
                "($operationName) Notification not shown due to channel disabled. Failure is tracked.$reason"
            )

            NotificationState.DISABLED -> LH.logger.debug(
                "($operationName) Notification not shown because setting is disabled. Failure is tracked.$reason"
            )

            NotificationState.PERMISSION_DENIED -> LH.logger.debug(
                "($operationName) Notification not shown due to permission denied. Failure is " +
                        "tracked." + reason
            )
        }
    }

    fun logOptedOut(operationName: String) {
        LH.logger.debug(
            "($operationName) Notification not displayed, user opted-out. " +
                    "Failure is tracked."
        )
    }

    /**
     * Example: ("show", 5, 7) logs "(show) Processing this flow with given input:
     * [notificationId=5], [trackingNotificationId=7]." When tag is "a", the ending becomes ",
     * [tag=a]." instead of the final period.
     */
    fun logProcessingFlow(
        operationName: String,
        notificationId: Int,
        trackingNotificationId: Int,
        tag: String? = null
    ) {
        LH.logger.debug(
            "($operationName) Processing this flow with given input: " +
                    "[notificationId=$notificationId], [trackingNotificationId=$trackingNotificationId]" +
                    (if (tag == null) "." else ", [tag=$tag].")
        )
    }
}
