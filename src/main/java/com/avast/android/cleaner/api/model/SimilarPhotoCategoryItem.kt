/*
 * A row of the similar photos list: a photo of a group of similar ones, marked when it is the
 * best (largest) photo of its group.
 */
package com.avast.android.cleaner.api.model

import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem

class SimilarPhotoCategoryItem(fileItem: FileItem, val isBestPhotoMarkerVisible: Boolean) : CategoryItem(fileItem)
