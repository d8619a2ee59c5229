/*
 * A group of the cloud transfer list (the uploading or the failed uploads) with its upload state
 * and whether it is shown.
 */
package com.avast.android.cleaner.api.model

import com.avast.android.cleanercore.scanner.model.CategoryItemGroup

class CloudCategoryItemGroup(id: Int, name: String?) : CategoryItemGroup(id, name) {
    var state = CloudState.PAUSED
    var isVisible = true
}
