/*
 * Gathers shared directories. The first read of paths loads the directory database's alone
 * directories into the base path set. Fixed directories reported by the scan are claimed, marked
 * empty and stored, and post-evaluation recalculates each stored directory's size.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import kotlin.Lazy
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class SharedFoldersGroup : AbstractStorageGroup<DirectoryItem>() {
    private var initialized = false

    override val groupName: String
        get() = "SharedFoldersGroup"

    override val paths: Set<String>
        get() {
            // Loading happens here on demand, so the database entries appear in the path set only
            // once paths has been read.
            initialize()
            return super.paths
        }

    /**
     * Synchronized so that concurrent first reads of paths load the list only once; later calls
     * return at the flag check.
     */
    @Synchronized
    private fun initialize() {
        if (initialized) {
            return
        }
        initialized = loadAloneDirs()
    }

    private fun loadAloneDirs(): Boolean {
        // Only the directory of each entry is added as a path.
        for (aloneDir in directoryDbHelper.aloneDirDao.getAll()) {
            addPath(aloneDir.dir)
        }
        return true
    }

    override fun onFixedDirectory(fixedDir: DirectoryItem) {
        // Each fixed directory is claimed by this group and marked empty before it is stored;
        // onPostEvaluate later recalculates its size.
        fixedDir.group = this
        fixedDir.markEmpty()
        addItem(fixedDir)
    }

    /**
     * Recalculates the size of each shared folder.
     */
    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        items.forEach { (it as DirectoryItem).recalculateSize() }
    }

    private val directoryDbHelperLazy: Lazy<DirectoryDbHelper> = lazy {
        val entryPointClass = ScannerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(ScannerEntryPoint::class)
            ?: error("Component for " + ScannerEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as ScannerEntryPoint).getDirectoryDbHelper()
    }
    private val directoryDbHelper by directoryDbHelperLazy
}
