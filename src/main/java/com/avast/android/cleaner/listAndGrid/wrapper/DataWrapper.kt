/*
 * Turns the scanned items of a collection list into its categories (groups of rows), for example
 * by folder, by month or by similarity.
 */
package com.avast.android.cleaner.listAndGrid.wrapper

import com.avast.android.cleaner.api.wrapper.categorydata.CategoryData
import com.avast.android.cleanercore.scanner.model.IGroupItem

interface DataWrapper {
    fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData
}
