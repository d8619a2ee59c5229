/*
 * Copies an app item and reports it under a "BrowserDataItem_"-prefixed id with its own size and
 * no child directories, so its path is empty; flags locked on the source app count here too.
 */
package com.avast.android.cleanercore.scanner.model

class BrowserDataItem(val app: AppItem) : AppItem(app) {

    private var browserSize: Long = 0

    /**
     * super.getId() is AppItem's id, the package name.
     */
    private val browserId: String = "BrowserDataItem_${super.getId()}"

    override fun getId(): String = browserId
    override fun getSize(): Long = browserSize

    private val children = emptyList<DirectoryItem>()

    override fun getChildItems(): List<DirectoryItem> = children

    override fun isStateFlagLocked(flag: Int): Boolean {
        return super.isStateFlagLocked(flag) || app.isStateFlagLocked(flag)
    }

}
