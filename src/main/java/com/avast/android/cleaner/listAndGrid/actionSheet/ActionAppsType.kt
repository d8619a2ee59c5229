package com.avast.android.cleaner.listAndGrid.actionSheet

/**
 * Actions that the multiple-app action sheet buttons report to their click listener.
 */
enum class ActionAppsType {
    IGNORE,
    HIDDEN_CACHE_CLEAN,
    FORCE_STOP,
    UNINSTALL
}
