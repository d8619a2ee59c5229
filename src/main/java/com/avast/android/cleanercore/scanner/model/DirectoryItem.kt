/*
 * Models a directory tree per storage root. Children are keyed by lowercased name, and paths are
 * built by walking the parent chain. The data type, the app, the group, the empty mark and the
 * finished flag are inherited from the nearest ancestor that sets them. Sizes are summed
 * recursively from ownSize values filled in by addSize, setOwnSize or recalculateSize. A node
 * counts toward a size only when its inherited empty mark matches the mark of the node being
 * measured.
 */
package com.avast.android.cleanercore.scanner.model

import com.avast.android.cleaner.storage.di.getStorageService
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.storage.service.DeviceStorage
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.internal.StorageModel

import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Stack

open class DirectoryItem(override val name: String) : AbstractGroupItem(), IFileSystemItem {
    /**
     * Keys are names lowercased in the default locale, so getChild, removeChild and addChild match
     * case-insensitively. Every iteration below locks the map.
     */
    private val children: MutableMap<String, DirectoryItem> =
        Collections.synchronizedMap(HashMap<String, DirectoryItem>())
    var parent: DirectoryItem? = null

    private var ownGroup: AbstractGroup? = null

    var type: DataType? = null
        get() = field ?: parent?.type ?: null

    /**
     * AppItem.parentItem means "not set", and resolveApp and findApp then ask the parent. setApp
     * ignores AppItem.parentItem, so it can never overwrite a real value.
     */
    private var app: AppItem? = AppItem.parentItem
    private var sizeDirty: Boolean = false
    private var ownSize: Long = 0

    private fun addChild(name: String): DirectoryItem {
        val newChild = DirectoryItem(name)
        newChild.parent = this
        // A child already stored under the same lowercased name is replaced, along with its
        // subtree.
        children[name.lowercase(Locale.getDefault())] = newChild
        return newChild
    }

    /**
     * Checks whether the first child is not marked empty or has such a descendant.
     * Recursive, so it may be expensive.
     */
    private fun hasNonEmptyChild(): Boolean {
        synchronized(children) {
            for (child in children.values) {
                return if (!child.isEmptyMarked) {
                    true
                } else {
                    child.hasNonEmptyChild()
                }
            }

            return false
        }
    }

    private var finished = false

    val deviceStorage: DeviceStorage?
        get() {
            // Returns the first internal or external storage whose name equals the root node's
            // name, or null if none matches.
            val entryPoint = StorageService.getStorageService()
            val storages = listOf(entryPoint.primaryStorage) + entryPoint.secondaryStorages
            storages.forEach {
                if (it.getStorageName() == root.name) {
                    return it
                }
            }
            return null
        }

    private var fitsRecursive: Boolean? = null
    private var fitsLocal: Boolean? = null

    /**
     * fitsLocal == false answers every call, even a forced or recursive one. Recursive results are
     * cached in fitsRecursive, and forceRecalculate bypasses only the true and recursive caches.
     */
    fun isEmpty(recursive: Boolean, forceRecalculate: Boolean = false): Boolean {
        if (fitsLocal == false) {
            return false
        }

        if (!forceRecalculate && recursive && fitsRecursive != null) {
            return fitsRecursive!!
        }

        if (!forceRecalculate && !recursive && fitsLocal == true) {
            return true
        }

        // size includes descendants, so recorded content above one empty-directory size rules out
        // emptiness without touching the file system and without caching a result.
        if (size > FS.EMPTY_DIR_SIZE) {
            return false
        }

        return FS.isDirectoryFitsIn(file, recursive)
            .also { fits ->
                if (recursive) {
                    fitsRecursive = fits
                } else {
                    fitsLocal = fits
                }
            }
    }

    private var emptyOverride: Boolean? = null

    override val id: String
        get() = path

    /**
     * Unlike findApp, an app explicitly set to null stops the walk here and returns null. Only
     * AppItem.parentItem defers to the parent.
     */
    fun resolveApp(): AppItem? {
        if (isRoot) {
            return null
        }

        if (app === AppItem.parentItem) {
            return parent?.resolveApp()
        }

        return app
    }

    override fun isExcluded(): Boolean {
        if (super.isExcluded()) {
            return true
        }

        // A node with no type of its own inherits the parent's type, so it always matches an
        // excluded parent here.
        if (parent?.isExcluded() == true && type == parent!!.type) {
            return true
        }

        return false
    }

    val relativePath: String
        get() {
            // For a root, then "Android", then "data", this gives "/Android/data/".
            if (isRoot) {
                return "/"
            }

            return "${parent!!.relativePath}${name}/"
        }

    override val path: String
        get() {
            if (isRoot) {
                // The root's name loses one trailing separator and gains "/". For example, root
                // "/sdcard" with child "DCIM" gives "/sdcard/DCIM/".
                return "${name.removeSuffix(StorageModel.separator.toString())}/"
            }

            return "${parent!!.path}$name/"
        }

    fun findApp(): AppItem? {
        if (isRoot) {
            return null
        }

        if (app !== AppItem.parentItem && app != null) {
            return app
        }

        return parent?.findApp()
    }

    /**
     * addSize accumulates and setOwnSize replaces. Both set sizeDirty, which isFullyFinished
     * reports.
     */
    fun addSize(size: Long) {
        ownSize += size
        sizeDirty = true
    }

    open fun setOwnSize(size: Long) {
        this.ownSize = size
        sizeDirty = true
    }

    fun getChildren() = children.values

    fun getChild(childDirName: String): DirectoryItem? {
        return children[childDirName.lowercase(Locale.getDefault())]
    }

    fun removeChild(directory: DirectoryItem) {
        children.remove(directory.name.lowercase(Locale.getDefault()))
    }

    /**
     * Marks this dir as empty.
     * @see isEmptyMarked
     */
    fun markEmpty() {
        emptyOverride = true
    }

    /**
     * Marks this dir as not empty.
     * @see markEmpty
     */
    fun markNotEmpty() {
        emptyOverride = false
    }

    /**
     * The own mark if set, otherwise the parent's one. The root is never marked.
     */
    val isEmptyMarked: Boolean
        get() {
            if (isRoot) {
                return false
            }
            return (emptyOverride ?: parent?.isEmptyMarked ?: false)
        }

    /**
     * Size of the parts whose empty mark matches the one of this dir.
     * @see isEmptyMarked
     */
    override val size: Long
        get() = computeSize(true, this.isEmptyMarked)

    override val deletableSize: Long
        get() = computeSize(false, this.isEmptyMarked)

    /**
     * If the parent A is unmarked with ownSize 100 and its only child B is empty-marked with
     * ownSize 50, then A.size = 100 + EMPTY_DIR_SIZE. B's own bytes are skipped because its mark
     * differs, and A gets the empty-directory allowance because B has no unmarked descendant.
     */
    fun computeSize(includeUnlocked: Boolean, onlyAffectedByEmptyDir: Boolean): Long {
        // This local shadows the field, so this.ownSize below refers to the stored value.
        var ownSize = 0L

        // When excluded nodes are left out, the whole subtree counts as 0.
        if (!includeUnlocked && isExcluded()) {
            return 0
        }

        synchronized(children) {
            for (child in children.values) {
                ownSize += child.computeSize(includeUnlocked, onlyAffectedByEmptyDir)
            }
        }

        if (onlyAffectedByEmptyDir == isEmptyMarked) {
            ownSize += this.ownSize

            if (!hasNonEmptyChild()) {
                ownSize += FS.EMPTY_DIR_SIZE
            }
        }

        return ownSize
    }

    val isRoot
        get() = parent == null

    val root: DirectoryItem
        get() = parent?.root ?: this

    fun setApp(app: AppItem?) {
        if (app === AppItem.parentItem) {
            return
        }

        this.app = app
    }

    fun markFinished() {
        finished = true
    }

    val isFinishedRecursive: Boolean
        get() = finished || parent?.isFinishedRecursive ?: false

    /**
     * True only when this node and every descendant have sizeDirty set. A leaf returns its own
     * flag.
     */
    fun isFullyFinished(): Boolean {

        synchronized(children) {
            for (child in children.values) {
                if (!child.isFullyFinished()) {
                    return false
                }
            }
        }

        return sizeDirty
    }

    /**
     * Adds a chain of child directories for the given path.
     * @param missingPath path relative to the current directory, parts separated by slashes.
     * @return The deepest added {@link DirectoryItem} node.
     */
    fun ensurePath(missingPath: String): DirectoryItem {
        var file: DirectoryItem = this
        // Each part creates a new child, replacing an existing one of the same name, so "a/b"
        // returns a fresh node b under a fresh node a. Empty parts from extra slashes become
        // children with empty names.
        for (child in missingPath.split("/")) {
            file = file.addChild(child)
        }

        return file
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectoryItem) return false

        // The name comparison is case-sensitive, and parent equality recurses up to the root.
        // hashCode follows the same chain.
        if (name != other.name) return false
        if (parent != other.parent) return false

        return true
    }

    override fun hashCode(): Int {
        return (parent?.hashCode() ?: 0) * 31 + name.hashCode()
    }

    override fun toString(): String {
        return path
    }

    /**
     * True when [item] lies below this directory: its relative path starts with this one's, case
     * ignored, and is not the same. ScannerCore and StorageModel call it in that sense.
     */
    fun isDescendantOf(item: DirectoryItem?): Boolean {
        return (item!!.relativePath.lowercase(Locale.getDefault()).startsWith(relativePath.lowercase(Locale.getDefault()))
                && relativePath.lowercase(Locale.getDefault()) != item.relativePath.lowercase(Locale.getDefault()))
    }

    /**
     * Expensive recursive algorithm for rescanning a directory. It recalculates only sizes.
     */
    @Synchronized
    fun recalculateSize() {
        // Each node locks itself separately. Its ownSize is rebuilt from disk through an explicit
        // stack. Every nested directory adds EMPTY_DIR_SIZE and every file adds its length, all
        // credited to this node.
        if (isFullyFinished()) {
            return
        }

        sizeDirty = true
        ownSize = 0

        val dir = file
        if (!dir.exists()) {
            return
        }

        val files = Stack<File>()
        files.add(dir)

        while (files.size > 0) {
            val parentFile = files.pop()

            val list = parentFile.listFiles()
            // A directory that cannot be listed is skipped and contributes nothing further.
            if (list == null) {
                continue
            }

            for (file in list) {
                if (file.isDirectory) {
                    // Only direct subdirectories that already exist as child nodes are left to
                    // those nodes. Of these, only the empty-marked ones are rescanned. Deeper
                    // directories are always folded into this node's ownSize.
                    if (parentFile == dir && children.containsKey(file.name.lowercase(Locale.getDefault()))) {
                        val nestedChild = children.get(file.name.lowercase(Locale.getDefault()))
                        if (nestedChild != null && nestedChild.isEmptyMarked) {
                            nestedChild.recalculateSize()
                        }

                        continue
                    }

                    files.add(file)
                    this.ownSize += FS.EMPTY_DIR_SIZE
                } else {
                    ownSize += file.length()
                }
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    override var group: AbstractGroup?
        get() {
            // A non-root node without a group reports its nearest ancestor's group. A root reports
            // its own group, which may be null.
            if (ownGroup == null) {
                if (!isRoot) {
                    return parent!!.group
                }
            }

            return ownGroup
        }
        set(group) {
            this.ownGroup = group
        }

    val file: File
        get() = FS.getPath(path)
}
