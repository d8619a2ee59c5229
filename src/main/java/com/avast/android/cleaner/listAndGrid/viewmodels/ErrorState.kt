/*
 * Error-screen state carrying which of two failures the list should show.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

class ErrorState(val errorType: ErrorType) : State() {

    enum class ErrorType {
        PERMISSION_MISSING,
        NOTIFICATION_DISABLED_IN_CLEANER
    }
}
