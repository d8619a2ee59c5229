/*
 * Cache item that registers the app's internal cache directory and has no child items. Its id gets
 * a prefix, and clearing calls the owner's cache-size and external-cache clear methods.
 */
package com.avast.android.cleanercore.scanner.model

class HiddenCacheItem(application: AppItem) : AbstractCacheItem(application) {

    init {
        addCacheDirectory2(application.internalCacheItem)
    }

    override val id: String
        get() = "HiddenCacheItem_" + super.id

    override fun getChildItems(): Collection<DirectoryItem> = emptySet()

    override fun refresh() {
        owner.clearCacheSize()
        owner.clearExternalCache()
    }
}
