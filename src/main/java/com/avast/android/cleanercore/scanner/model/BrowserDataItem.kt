/*
 * Copies an app item and reports it under a "BrowserDataItem_"-prefixed id with its own size and
 * no child directories, so its path is empty; flags locked on the source app count here too.
 */
package com.avast.android.cleanercore.scanner.model

class BrowserDataItem(val app: AppItem) : AppItem(app) {

    private var browserSize: Long = 0

    /**
     * super.id is AppItem's id, the package name.
     */
    private val browserId: String = "BrowserDataItem_${super.id}"

    override val id: String get() = browserId
    override val size: Long get() = browserSize

    private val children = emptyList<DirectoryItem>()

    override fun getChildItems(): List<DirectoryItem> = children

    override fun isStateFlagLocked(flag: Int): Boolean {
        return super.isStateFlagLocked(flag) || app.isStateFlagLocked(flag)
    }

}
