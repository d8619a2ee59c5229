/*
 * The row of a collection list that holds an ad instead of a scanned item.
 */
package com.avast.android.cleaner.api.model

import com.avast.android.cleanercore.scanner.model.AdsGroupItem
import com.avast.android.cleanercore.scanner.model.CategoryItem

class AdsCategoryItem(groupItem: AdsGroupItem) : CategoryItem(groupItem)
