package com.avast.android.cleaner.listAndGrid.actionSheet

/**
 * Actions that the multiple-file action sheet buttons report to their click listener.
 */
enum class ActionFilesType {
    SHARE,
    OPTIMIZE,
    BACKUP_SETTINGS,
    BACKUP_TRANSFER,
    DELETE
}
