/*
 * Storage group that filters files by suffix as they are reported, buffers them in pendingItems, and
 * admits them only during post-evaluation. onPostEvaluate runs each buffered file through
 * shouldProcess, adds the survivors with addItem and then calls onFinished, so subclasses can veto
 * files late and act once all are in.
 */
package com.avast.android.cleanercore.scanner.group

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class AbstractAdviserTypeGroup : AbstractStorageGroup<FileItem>() {

    private val pendingItems: MutableList<FileItem> = ArrayList()

    protected abstract val fileExtensions: Array<String>
    protected open fun shouldProcess(file: FileItem, progressCallback: PostEvaluationProgressCallback): Boolean {
        return true
    }

    protected open fun onFinished() {}

    override fun onItemAdded(groupItem: IGroupItem) {
        if (groupItem is FileItem && acceptsFile(groupItem)) {
            pendingItems.add(groupItem)
        }
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        pendingItems.forEach { file ->
            if (file != null && shouldProcess(file, progressCallback)) {
                addItem(file)
            }
        }
        onFinished()
    }

    protected open fun acceptsFile(file: FileItem): Boolean {
        // A file passes only if its parent tree is not finished, it does not end with "nomedia",
        // and it ends with one of the subclass's extensions.
        return !isExcluded(file) && !file.hasSuffix("nomedia") && file.hasAnySuffix(fileExtensions)
    }

    companion object {
        @JvmStatic
        protected fun isExcluded(file: FileItem): Boolean {
            return file.parent.isFinishedRecursive
        }
    }
}
