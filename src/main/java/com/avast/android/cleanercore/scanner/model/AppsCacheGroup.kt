/*
 * Storage group of AppsCacheItem entries; its groupName is the private title field.
 */
package com.avast.android.cleanercore.scanner.model

import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup

class AppsCacheGroup : AbstractStorageGroup<AppsCacheItem> () {
    private var title: String? = null

    override val groupName: String get() = title.orEmpty()

}
