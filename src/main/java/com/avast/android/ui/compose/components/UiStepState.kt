/*
 * Marks where a step stands in a sequence: pending, in progress, complete or skipped.
 */
package com.avast.android.ui.compose.components

enum class UiStepState {
    /**
     * Step is completed
     */
    COMPLETE,

    /**
     * Step is not finished, but was skipped
     */
    SKIPPED,

    /**
     * Step is currently being completed
     */
    IN_PROGRESS,

    /**
     * Step is pending
     */
    PENDING
}
