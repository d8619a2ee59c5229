/*
 * Cache item that collects all of an app's directories, plus its cache directory when the app is
 * not protected and has one. Its id puts a fixed prefix before the base id. Refresh clears the
 * owner's cache state.
 */
package com.avast.android.cleanercore.scanner.model

class VisibleCacheItem(application: AppItem) : AbstractCacheItem(application), IFileSystemItem {

    override val id: String
        get() = "VisibleCacheItem_${super.id}"

    init {
        application.getDirectories().forEach {
            addCacheDirectory2(it)
        }

        if (!application.isProtected && application.cacheDirectory != null) {
            addCacheDirectory2(application.cacheDirectory!!)
        }
    }

    override fun refresh() {
        owner.resetCacheState()
    }
}
