/*
 * Collects pending selection changes keyed by scanner group class and later applies them to
 * QuickCleanCategoryManager in one batch. queueItem and queueCategory write into a shared map
 * under a monitor lock on that map. execute takes a snapshot of the map, clears it, then calls
 * setGroupSelected for each entry. Since keys are group classes, the last queued value wins:
 * queueing true for an item and then false for its category leaves false.
 */
package com.avast.android.cleaner.quickClean.screen.util

import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * There is one instance per app scope, so all callers share the same pending map.
 */
@SingleIn(AppScope::class)
@Inject
class GroupSelectionUpdateCache(private val categoryManager: QuickCleanCategoryManager) {
    private val mutex = Mutex()
    private val selectionByGroup = mutableMapOf<Class<out AbstractGroup>, Boolean>()

    suspend fun queueItem(
        item: QuickCleanItem,
        selected: Boolean,
    ) = withContext(Dispatchers.Default) {
        synchronized(selectionByGroup) {
            // A deselection is only queued when no other item of the category matches
            if (selected || !item.categoryModel.anyItemMatches { it != item }) {
                selectionByGroup[item.scannerGroup::class.java] = selected
            }
        }
    }

    suspend fun execute() =
        withContext(Dispatchers.Default) {
            // The mutex lets only one execute apply its batch at a time.
            mutex.withLock {
                // Copying and clearing under one lock sends changes queued during the update into
                // the next batch.
                val snapshot =
                    synchronized(selectionByGroup) {
                        selectionByGroup
                            .toMap()
                            .also { selectionByGroup.clear() }
                    }
                runBlocking {
                    snapshot.forEach { (group, isSelected) ->
                        categoryManager.setGroupSelected(group, isSelected)
                    }
                }
            }
        }

    suspend fun queueCategory(
        model: QuickCleanCategoryModel,
        selected: Boolean,
    ) {
        withContext(Dispatchers.Default) {
            synchronized(selectionByGroup) {
                model.category.groupClasses.forEach { selectionByGroup[it] = selected }
            }
        }
    }
}
