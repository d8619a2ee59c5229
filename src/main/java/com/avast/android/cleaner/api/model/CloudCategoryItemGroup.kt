/*
 * A group of the cloud transfer screen (queued uploads or failed ones) with its upload state; a
 * hidden group is not shown.
 */
package com.avast.android.cleaner.api.model

import com.avast.android.cleanercore.scanner.model.CategoryItemGroup

class CloudCategoryItemGroup(id: Int, name: String?) : CategoryItemGroup(id, name) {
    var state: CloudState = CloudState.PAUSED
    var isVisible: Boolean = true
}
