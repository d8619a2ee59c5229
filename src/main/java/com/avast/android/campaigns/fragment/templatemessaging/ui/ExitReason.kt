package com.avast.android.campaigns.fragment.templatemessaging.ui

/**
 * Represents different reasons for exiting the template messaging flow.
 */
sealed interface ExitReason {
    /**
     * Indicates a successful completion of the flow.
     */
    data object Complete : ExitReason

    /**
     * Indicates that an error occurred during the flow.
     * @param message A description of the error.
     * @param exception The optional underlying throwable.
     */
    data class Error(
        val message: String,
        val exception: Throwable?,
    ) : ExitReason

    /**
     * Indicates that the flow was skipped.
     */
    data object Skip : ExitReason
}
