/*
 * Cache item for one app and one data type. The given directories are added as cache directories
 * at construction. The id joins the app's base id with the data type id. The display name is
 * localized again on every read. Refreshing clears the owner's cache state rather than rescanning
 * here.
 */
package com.avast.android.cleanercore.scanner.model

import com.avast.android.cleaner.di.entryPoints.ContextEntryPoint
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class UsefulCacheItem(application: AppItem, dataType: DataType, directories: MutableSet<DirectoryItem>) : AbstractCacheItem(application), IFileSystemItem {

    init {
        // Held in AppItem's dataType, which the size getters read.
        this.dataType = dataType
    }

    /**
     * A base id A and a data type id B give A-B, so items of different data types for the same app
     * get different ids.
     */
    override val id: String
        get() = "${super.id}-${dataType?.id}"

    override val name: String
        get() {
            val type = checkNotNull(dataType)
            val entryPointClass = ContextEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component: AppComponent = ComponentHolder.findAppComponent(ContextEntryPoint::class)
                ?: error("Component for " + ContextEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
            val entryPoint = component.injectionMap[entryPointClass] as ContextEntryPoint
            return type.getLocalizedName(entryPoint.getApplicationContext())
        }

    val isObb
        get() = dataType == DataType.OBB

    init {
        directories.forEach { addCacheDirectory2(it) }
    }

    override fun refresh() {
        owner.resetCacheState()
    }
}
