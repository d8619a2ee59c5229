/*
 * Holds the extension points of the quick clean screen, each with a default so an implementation
 * overrides only what it needs. Most defaults do nothing: hooks return null, false or Unit,
 * selection echoes the requested state, and the categories are all QuickCleanCategoryEnum entries.
 * Cleaning is the one default with real logic, mapping each group item to an operation class and
 * skipping thumbnail groups.
 */
package com.avast.android.cleaner.quickClean.config

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavController
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.db.CleanedItemsDatabaseContract
import com.avast.android.cleaner.quickClean.db.DefaultQuickCleanDatabase
import com.avast.android.cleaner.quickClean.screen.QuickCleanFragment
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.quickClean.screen.QuickCleanViewModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.model.IFileSystemItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore2.CleanerQueueBuilder
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import com.avast.android.cleanercore2.operation.IntentAppsCacheCleanOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import net.torvador.easyAnvil.core.configs.DefaultConfig
import kotlin.reflect.KClass

@DefaultConfig
interface QuickCleanConfig {
    fun getTitleRes(): Int = R.string.quick_clean_title

    fun shouldHandleItemClick(item: QuickCleanItem, itemView: View): Boolean = false

    fun onFragmentAttached(fragment: QuickCleanFragment) = Unit

    suspend fun onCategoryModel(model: QuickCleanCategoryModel): List<QuickCleanItem>? = null

    suspend fun scanCategory(scanner: Scanner, category: QuickCleanCategory): Long? = null

    fun onRouteOpened(fragmentArguments: QuickCleanRoute) = Unit

    /**
     * File system items are checked first, so an item that is both kinds gets FileDeleteOperation.
     * Any other type throws IllegalStateException through error().
     */
    fun getOperationClass(groupItem: IGroupItem): KClass<*> = when (groupItem) {
        is IFileSystemItem -> FileDeleteOperation::class
        is IntentAppsCacheItem -> IntentAppsCacheCleanOperation::class
        else -> error("Not supported IGroupItem to Operation conversion: $groupItem")
    }

    /**
     * Every group class except ThumbnailsGroup is cleaned by default; the comparison is exact, so
     * a subclass of ThumbnailsGroup still returns true.
     */
    fun shouldCleanGroupClass(groupClass: Class<*>): Boolean = groupClass != ThumbnailsGroup::class.java

    /**
     * The default state is an empty parcelable with no fields, so nothing is saved or restored
     * through it.
     */
    fun createInstanceState(): Parcelable = DummyInstanceState()

    /**
     * By default the requested selection is returned unchanged, for example true in gives true
     * out.
     */
    suspend fun selectItem(category: QuickCleanCategory, item: QuickCleanItem, selected: Boolean): Boolean = selected

    suspend fun onClean(fragment: QuickCleanFragment, model: QuickCleanViewModel, cleaningFinishedListener: () -> Unit): Boolean = false

    fun addItemsToQueue(queueBuilder: CleanerQueueBuilder, selectedItems: List<QuickCleanItem>): Boolean = false

    fun getCategories(): List<QuickCleanCategory> = QuickCleanCategoryEnum.entries

    suspend fun navigateToCategory(controller: NavController, animated: Boolean, category: QuickCleanCategory, clearBackStack: Boolean): Boolean = false

    fun getCleanedItemsDatabase(context: Context): CleanedItemsDatabaseContract = DefaultQuickCleanDatabase.getInstance(context)

    /**
     * Each call creates a new flow fixed at false, so by default no cleaning is ever reported as
     * running.
     */
    fun getCleaningStateFlow(): Flow<Boolean> = MutableStateFlow(false)

    @Parcelize
    private class DummyInstanceState : Parcelable
}
