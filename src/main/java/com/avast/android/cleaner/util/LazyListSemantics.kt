/*
 * Accessibility semantics for lazy lists: the list announces how many items it holds and each item
 * its position, so screen readers can say "item 3 of 10".
 */
package com.avast.android.cleaner.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics

fun Modifier.withLazyListLength(length: Int): Modifier =
    semantics { collectionInfo = CollectionInfo(rowCount = length, columnCount = 1) }

fun Modifier.withLazyListItemPosition(position: Int): Modifier =
    semantics { collectionItemInfo = CollectionItemInfo(rowIndex = position, rowSpan = 1, columnIndex = 0, columnSpan = 1) }
