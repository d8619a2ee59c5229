/*
 * Turns a few known browser apps into browser-data items. onAppAdded sees each scanned app and
 * wraps it if it is listed, not uninstalled and reported available, then announces it through the
 * lifecycle callback. Size queries return the private size field, or zero when excluding a state
 * flag, and no post-evaluation is requested.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import kotlin.Lazy
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class BrowserDataGroup : AbstractApplicationsGroup<BrowserDataItem>() {

    override val groupName: String = BrowserDataGroup::class.java.simpleName

    override fun getTotalSize(): Long = size

    override fun getSizeExcluding(stateFlag: Int): Long = 0

    private val browserPackages = listOf("com.android.chrome", "com.google.android.googlequicksearchbox", "com.opera.browser")

    /**
     * Resolved on first use; when the component holder has no component for the entry point,
     * error() throws IllegalStateException.
     */
    private val devicePackageManagerLazy: Lazy<DevicePackageManager> = lazy {
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for " + StorageEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as StorageEntryPoint).devicePackageManager
    }
    private val devicePackageManager by devicePackageManagerLazy

    override fun onAppAdded(app: AppItem) {
        // Because of short-circuiting, the package manager, and so the lazy lookup, is reached
        // only for listed apps that are not UninstalledAppItem.
        if (browserPackages.contains(app.packageName) && app !is UninstalledAppItem && devicePackageManager.isPackageInstalled(
                app.packageName
            )
        ) {
            addApp(BrowserDataItem(app))
            lifecycleCallback.onItemScanned(app, this)
        }
    }

    private var size = 0L

    override fun getPostEvaluateType(): Scanner.PostEvaluateType = Scanner.PostEvaluateType.NONE
}
