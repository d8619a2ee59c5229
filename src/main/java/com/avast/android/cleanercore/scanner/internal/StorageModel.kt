/*
 * Builds an in-memory tree of DirectoryItem nodes under the primary storage path and any secondary
 * roots, and ties those nodes to installed and uninstalled apps. addApplication records an app,
 * then reads its leftover records from directoryDbHelper and maps data, junk, useful and excluded
 * directories, matching bracketed regex path segments against the real filesystem. Every added
 * path goes through addDirectoryInternal, which reuses or creates tree nodes via PathData and may
 * attach an UninstalledAppItem found by relative path. The tree (rootItem, allRoots) and the
 * applications list are shared state between calls; pruneItems cleans both after scanning, and
 * reset drops everything, including secondary roots.
 */
package com.avast.android.cleanercore.scanner.internal

import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.storage.service.DeviceStorage
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.Stack
import java.util.regex.Pattern

/**
 * Model of files to be scanned. It contains the list of all apps and the directories found on the
 * device, including directories left by uninstalled apps.
 */
@Inject
@SingleIn(AppScope::class)
class StorageModel(
    private val storageService: StorageService,
    private val directoryDbHelper: DirectoryDbHelper,
    private val deviceStorageManager: DeviceStorageManager
) {
    /**
     * Declared before rootItem, so the lazy delegate already exists when createRootItem reads it
     * during construction; the first read therefore happens while the model is being built.
     */
    private val primaryStorage: DeviceStorage.Primary by lazy {
        storageService.primaryStorage
    }

    /**
     * Root node for the primary storage; all virtual paths from the database are resolved against
     * it.
     */
    private var rootItem = createRootItem()
    /**
     * Always starts with rootItem; setSecondaryRoots appends more, and absolute paths are resolved
     * against the first matching entry in this order.
     */
    private var allRoots = listOf(rootItem)

    /**
     * Get the list of all applications with found directories.
     */
    val applications = mutableListOf<AppItem>()

    /**
     * The pattern is compiled on every call, and matches() must cover the whole name, so "cache.*"
     * accepts "cache1" but "ache" does not accept "cache".
     */
    private fun matchesPattern(name: String, pattern: String): Boolean {
        return Pattern.compile(pattern).matcher(name).matches()
    }

    /**
     * Continue matching [segments] below [file], or add [file] to the [StorageModel] once all the
     * segments are matched.
     */
    private fun searchSegment(
        file: File,
        segments: Array<String>,
        depth: Int,
        app: AppItem,
        type: DataType?,
        result: MutableSet<DirectoryItem?>
    ) {
        // Increment search depth
        val newDepth = depth + 1

        // Done? Add this item
        if (newDepth == segments.size) {
            // Reached when every segment has matched; for segments ["Android", "data"] the first
            // match calls in with depth 0 (newDepth 1, keep searching) and the second with depth 1
            // (newDepth 2, add). addDirectory may return null, so the result set can hold nulls.
            result.add(addDirectory(file, app, type))
            return
        }

        // Otherwise search deep
        collectMatchingDirectories(file.absolutePath, segments, newDepth, app, type, result)
    }

    /**
     * Collect directories under [path] that match [segments] from [depth] on. A segment in brackets
     * is a regular expression matched against the directory names.
     */
    private fun collectMatchingDirectories(
        path: String,
        segments: Array<String>?,
        depth: Int,
        app: AppItem,
        type: DataType?,
        result: MutableSet<DirectoryItem?>
    ) {
        // An empty segment list or an exhausted depth adds nothing, so a sub-path made only of
        // separators yields no directories.
        if (segments.isNullOrEmpty() || depth >= segments.size) {
            return
        }

        // A bracketed segment is matched as a regex against every subdirectory name, while a plain
        // segment is tested as one exact child path.
        val segment = stripBrackets(segments[depth])
        if (segment != null) {
            // listFiles() returns null when the path is not a readable directory; then nothing
            // matches and the branch ends.
            FS.file(path).listFiles()?.forEach {
                if (it.isDirectory && matchesPattern(it.name, segment)) {
                    searchSegment(it, segments, depth, app, type, result)
                }
            }
        } else {
            // withTrailingSlash keeps exactly one separator between the parent path and the
            // segment.
            val niceFile = FS.file(path.withTrailingSlash() + segments[depth])
            if (niceFile.exists()) {
                searchSegment(niceFile, segments, depth, app, type, result)
            }
        }
    }

    /**
     * List all sub-directories of given [DirectoryItem].
     */
    private fun listSubdirectories(item: DirectoryItem): Set<DirectoryItem> {
        // Each subdirectory goes through addDirectory with the default app, so it also becomes a
        // node in the tree; nulls from paths outside every root are dropped.
        return hashSetOf<DirectoryItem>().apply {
            FS.file(item.path).listFiles()?.forEach {
                if (it.isDirectory) {
                    addDirectory(it)?.let { add(it) }
                }
            }
        }
    }

    /**
     * Replace the items of the collections that are descendants of [child] by their
     * sub-directories, recursively, leaving out the [child] itself.
     */
    private fun removeNestedItems(
        child: DirectoryItem,
        vararg directoryItems: MutableSet<DirectoryItem>
    ) {
        // Each collection is iterated over an array snapshot because collapseItem adds and removes
        // items in the same set during the loop.
        for (collection in directoryItems) {
            for (item in collection.toTypedArray()) {
                // Item is nested? Replace it by its sub-directories
                if (item.isDescendantOf(child)) {
                    // Every item for which isDescendantOf(child) holds is removed and replaced by
                    // its subdirectories, recursing while that still holds, and any subdirectory
                    // equal to child is left out.
                    collapseItem(child, item, collection)
                }
            }
        }
    }

    /**
     * Replace given [ancestor] in the collection by its sub-directories, collapsing further those
     * that are descendants of the [child] and leaving out the [child] itself.
     */
    private fun collapseItem(
        child: DirectoryItem,
        ancestor: DirectoryItem,
        directoryItems: MutableSet<DirectoryItem>
    ) {
        // Remove this item
        directoryItems.remove(ancestor)

        // Take each child and...
        for (grandchild in listSubdirectories(ancestor).toTypedArray()) {
            // ...add it to the collection
            directoryItems.add(grandchild)

            // If the grandchild is still descendant of child, collapse it
            if (grandchild.isDescendantOf(child)) {
                // Only subdirectories that still satisfy isDescendantOf(child) are split further;
                // the others stay in the set as they are.
                collapseItem(child, grandchild, directoryItems)
            }

            // Never keep the child itself
            if (grandchild == child) {
                // Removed after being added, and its own subdirectories are never listed, so
                // nothing at or under child remains in the set.
                directoryItems.remove(grandchild)
            }
        }
    }

    /**
     * Returns a fresh node with no children each time, used both for the initial field and by
     * reset.
     */
    private fun createRootItem(): DirectoryItem {
        // Create for primary storage
        return DirectoryItem(primaryStorage.path!!)
    }

    /**
     * Add an item to the [StorageModel] under given directory. The item will be added to the matching storage's root
     * item.
     */
    private fun addDirectoryInternal(path: PathData, app: AppItem?, type: DataType?): DirectoryItem {
        // See whether such directory is already in the collection
        var item = findItemByPath(path)
        // An existing node is reused, so repeated adds of one path share the same DirectoryItem
        // and only update its app and type.
        if (item == null) {
            // Ensure all children in the path
            val deepestExisting = findDeepestExisting(path)
            // Logs when the requested path is shorter than the deepest node's trimmed relative
            // path; execution continues regardless.
            if (path.path.length < deepestExisting.relativePath.trimPath().length) {
                DebugLog.warn("StorageModel.addDirectoryInternal() invalid: " + path.path + " - " + deepestExisting.relativePath)
            }
            // The characters of path beyond the deepest node's relative path (both start with a
            // separator, which the relative path also ends with), minus trailing separators, are
            // handed to ensurePath, so only the missing tail is created under that node.
            item = deepestExisting.ensurePath(path.path.substring(deepestExisting.relativePath.length).trimTrailingSeparator())
            // Only newly created nodes are checked: a name such as ".thumbnails" or exactly
            // "cache" is marked finished, but "Cache" or "cache2" is not.
            if (item.name
                    .startsWith(".") || item.name == "cache"
            ) {
                item.markFinished()
            }
        }

        // Set given application item
        item.setApp(app)


        // Map missing application item in case of uninstalled app
        if (item.resolveApp() == null) {
            // When no app resolves after setApp, the leftover database is searched by relative
            // path so the directory can be claimed by an uninstalled app.
            searchAppByLeftOverDirectory(item)
        }

        // Set data type if available
        if (type != null) {
            item.type = type
        }
        return item
    }

    /**
     * Find the item of given path in [StorageModel]. Returns null if such item doesn't exist.
     */
    private fun findItemByPath(path: PathData?): DirectoryItem? {
        // A null path comes from fromAbsolutePath finding no matching root.
        if (path == null) return null

        // Walks from the root one child per segment; a path of "/" has no segments and returns the
        // root itself.
        var current: DirectoryItem? = path.root
        for (i in path.segments.indices) {
            current = current?.getChild(path.segments[i])

            // Last element? Return
            if (i == path.segments.size - 1) return current

            // Null on the way back? Then it didn't exist
            if (current == null) return null
        }
        return current
    }

    /**
     * Find the deepest existing item along the path.
     */
    private fun findDeepestExisting(path: PathData): DirectoryItem {
        // Stops at the first missing child, so the result is never null and is the root when even
        // the first segment is absent.
        var current = path.root
        for (element in path.segments) {
            current = current.getChild(element) ?: break
        }
        return current
    }

    /**
     * Splits subPath on "/" and drops empty parts, so "Android//data/" becomes ["Android",
     * "data"], then matches them from depth 0 under path.
     */
    private fun collectPathItems(
        path: String,
        subPath: String,
        app: AppItem,
        type: DataType?
    ): MutableSet<DirectoryItem?> {
        val result = hashSetOf<DirectoryItem?>()

        val segments = subPath.trimTrailingSeparator().split("/")
            .filter { p -> p.isNotEmpty() }
            .toTypedArray()

        collectMatchingDirectories(path, segments, 0, app, type, result)

        return result
    }

    /**
     * Method for mapping uninstalled app caches
     */
    private fun searchAppByLeftOverDirectory(item: DirectoryItem) {
        // Any failure in the lookup or mapping is logged and swallowed, so addDirectoryInternal
        // still returns its item; changes made before the failure stay.
        try {
            // Each leftover record for the path builds its own UninstalledAppItem and calls setApp
            // in turn, in record order.
            for (appDirectory in directoryDbHelper.getLeftOversForPath(item.relativePath)) {
                val uninstalledItem = UninstalledAppItem(
                    appDirectory.appLeftOver.packageName, appDirectory.appLeftOver.appName
                )
                DebugLog.debug("StorageModel.searchAppByLeftOverDirectory() - UninstalledAppItem " + appDirectory.appLeftOver.packageName + " found")
                uninstalledItem.addDataDirectory(item)

                // Excluded paths are virtual and resolved under rootItem; only those that exist
                // are added, marked not empty and recorded as excluded.
                appDirectory.excludedDirMap.forEach { (path, type) ->
                    addIfExists(PathData.fromVirtualPath(path, rootItem), uninstalledItem, type)
                        ?.let {
                            it.markNotEmpty()
                            uninstalledItem.addExcludedDirectory(it)
                        }
                }

                // The leftover directory itself is marked empty while its excluded subdirectories
                // were marked not empty above.
                item.markEmpty()

                // Map app
                item.setApp(uninstalledItem)
            }
        } catch (e: Exception) {
            DebugLog.wtf("StorageModel.searchAppByLeftOverDirectory() failed", e)
        }
    }

    /**
     * Method for mapping cache, data, and other miscellaneous directories for given [AppItem]
     */
    private fun searchAppDirectories(item: AppItem) {

        // Resolve types for app
        var type: DataType? = null

        try {
            // Every record for the package is processed in order; the loop variable type names
            // below are kept distinct so they do not overwrite type.
            val allLeftOvers = directoryDbHelper.getLeftOversForPackage(item.packageName)

            for (cache in allLeftOvers) {
                // Set data type for an app
                if (cache.isExternalCacheUseful && item.dataType == null) {
                    type = cache.cacheType
                    item.dataType = type
                }

                // Leftovers without data directory are skipped
                if (cache.path == null) continue

                // Map data directory - no junk item
                addIfExists(PathData.fromVirtualPath(cache.path!!, rootItem), item, null)?.let {
                    // Data directories are mapped but marked empty, so they are not offered as
                    // junk.
                    it.markEmpty()
                    item.addDataDirectory(it)
                }


                // Map cache directory - add for the junk
                for (path in cache.junkDirPaths) {
                    // Junk paths may contain bracketed regex segments and are matched under the
                    // primary storage path; null results are skipped by the safe call.
                    for (cacheDir in collectPathItems(
                        primaryStorage.path!!,
                        path,
                        item,
                        null
                    )) {
                        cacheDir?.apply {
                            markEmpty()
                            item.addCacheDirectory(this)
                        }
                    }
                }

                // Map various directories
                for ((path, usefulType) in cache.usefulCacheDirMap) {
                    // The record's DataType is passed along so every matched directory receives
                    // it.
                    for (dir in collectPathItems(primaryStorage.path!!, path, item, usefulType)) {
                        dir?.apply {
                            markEmpty()
                            item.addOtherDirectory(this)
                        }
                    }
                }

                // Map excluded directories
                for ((path, excludedType) in cache.excludedDirMap) {
                    // Excluded paths are virtual and must exist on disk before they are added.
                    addIfExists(
                        PathData.fromVirtualPath(path, rootItem), item, excludedType
                    )?.let {
                        it.markNotEmpty()
                        item.addExcludedDirectory(it)
                    }
                }

                // Remove excluded directories from the cache and other directories
                for (excludedItem in item.getExcludedDirectories()) {
                    // Runs inside the record loop, so excluded directories gathered from earlier
                    // records are applied again against the cache and other sets as they grow.
                    removeNestedItems(
                        excludedItem,
                        item.cacheDirectories,
                        item.otherDirectorySet
                    )
                }
            }
        } catch (e: Exception) {
            // A failure skips the remaining records, but the app cache directory below is still
            // mapped.
            DebugLog.wtf("StorageModel.searchAppDirectories() failed", e)
        }

        // Map application cache directory
        addDirectory(deviceStorageManager.getCacheDir(item.packageName), item, type)?.let {
            item.cacheDirectory = it
        }
    }

    /**
     * Add a directory to the model under given storage. Returns null if the path doesn't exist. Directory can be nested
     * a couple of levels under the storage root.
     */
    private fun addIfExists(path: PathData, app: AppItem?, type: DataType?): DirectoryItem? {
        // Existence is checked on the root name joined with the path.
        return if (FS.file(path.fullPath).exists()) {
            addDirectoryInternal(path, app, type)
        } else {
            null
        }
    }

    private fun stripBrackets(segment: String): String? {
        // "[.*cache]" yields ".*cache" and "files" yields null; "[]" yields an empty pattern that
        // matches no non-empty name.
        return if (segment.startsWith("[") && segment.endsWith("]")) {
            segment.substring(1, segment.length - 1)
        } else {
            null
        }
    }

    /**
     * Add a directory from real filesystem that matches given [AppItem]. Returns null if the directory does not
     * exist or is not under any of the roots.
     *
     * @param directory the directory
     * @param app       application item that matches the directory or null if no application matches
     * @param type      cache directory type
     */
    public fun addDirectory(
        directory: File,
        app: AppItem? = AppItem.parentItem,
        type: DataType? = null
    ): DirectoryItem? {
        // Check the file actually exists
        if (!directory.exists()) {
            // Missing directories are rejected before root resolution, so no node is created for
            // them.
            return null
        }

        // Check the file is under correct root
        val path = PathData.fromFile(directory, allRoots) ?: return null

        // Process and return
        return addDirectoryInternal(path, app, type)
    }

    /**
     * Add a directory under the path, that is virtual, to the storage model.
     * Returns null if the path does not exist.
     */
    public fun getDirectoryByVirtualPath(virtualPath: String): DirectoryItem? {
        // Virtual paths are always resolved under the primary root, get no app, and create tree
        // nodes as a side effect when they exist.
        return addIfExists(PathData.fromVirtualPath(virtualPath, rootItem), null, null)
    }

    /**
     * Returns found [DirectoryItem] under given path or null, if none matches.
     * The path MUST be real filesystem path, including the storage name.
     */
    public fun getDirectoryByRealPath(realDirectoryPath: String): DirectoryItem? {
        // Only looks up; it creates nothing and returns null when the path is outside every root
        // or has no node yet.
        return findItemByPath(PathData.fromAbsolutePath(realDirectoryPath, allRoots))
    }

    /**
     * Add an application item and search all of its data.
     */
    public fun addApplication(app: AppItem) {
        // Added before the search, so the app stays listed even when mapping fails; adding the
        // same app twice lists it twice.
        applications.add(app)
        // searchAppDirectories catches its own database errors, so this mainly covers the final
        // cache directory step.
        try {
            searchAppDirectories(app)
        } catch (e: Exception) {
            DebugLog.wtf("StorageModel.addApplication() - searchAppDirectories() failed", e)
        }
    }

    /**
     * Clear from [StorageModel] those items, that should have not been there in the first place,
     * such as excluded items. It ensures the [StorageModel] contains nothing but useful data to be
     * presented to user.
     */
    public fun pruneItems() {
        // Go through all the items sequentially, map them in a stack
        for (root in allRoots) {
            // Depth-first walk with an explicit stack instead of recursion; an excluded child is
            // removed with its whole subtree and never visited.
            val items = Stack<DirectoryItem>().apply {
                add(root)
            }
            while (items.size > 0) {
                val item = items.pop()

                // Process all children
                for (child in item.getChildren().toTypedArray()) {

                    // Excluded child? Remove it
                    if (child.isExcluded()) {
                        item.removeChild(child)
                        continue
                    }

                    // Otherwise process the child
                    items.push(child)
                }
            }
        }


        // Process all the apps and remove invalid items
        for (item in applications.toTypedArray()) {
            // App excluded? Remove it
            if (item.isExcluded()) {
                // A removed app still has removeInvalidDirectories called on it.
                applications.remove(item)
            }

            item.removeInvalidDirectories()
        }
    }

    /**
     * The new root replaces the tree, so DirectoryItems held elsewhere still point to the old one;
     * secondary roots are dropped and must be set again.
     */
    public fun reset() {
        rootItem = createRootItem()
        applications.clear()
        allRoots = listOf(rootItem)
    }

    /**
     * Mark every other than the primary storage as selected.
     */
    public fun markNonRootItems() {
        // Every root except the primary one, compared with !=, gets setSelected(true).
        allRoots.filter {
            it != rootItem
        }.forEach {
            it.setSelected(true)
        }
    }

    /**
     * Set secondary roots of additional storages, next to the primary root.
     */
    public fun setSecondaryRoots(secondaryRoots: List<File>) {
        // Replaces any previous secondary roots; the primary root stays first, so it wins when
        // several roots share a prefix.
        allRoots = listOf(rootItem) + secondaryRoots.map {
            DirectoryItem(it.absolutePath)
        }
    }

    companion object {
        /**
         * Used by the separator trimming helpers for paths.
         */
        val separator = '/'
    }

    /**
     * Opaque wrapper for storage paths. Always starts with storage separator.
     */
    private class PathData private constructor(val path: String, val root: DirectoryItem) {
        /**
         * The root name holds the full storage path, so a root "/storage/x" and path "/Android"
         * give "/storage/x/Android".
         */
        val fullPath: String by lazy {
            root.name + path
        }

        /**
         * "/Android/data/" gives ["Android", "data"] and "/" gives an empty list.
         */
        val segments: List<String> by lazy {
            path.trimTrailingSeparator()
                .split("/")
                .filter { it.isNotEmpty() }
        }


        override fun toString(): String {
            return "[Path] $fullPath"
        }

        companion object {
            /**
             * Create a new instance with real filesystem path to reflect database paths, which are virtual.
             *
             * @param absolutePath path to be mapped
             * @param allRoots     all resolved roots of storage
             * @return instance of [PathData] or null if the path is not under any of the roots
             */
            fun fromAbsolutePath(absolutePath: String, allRoots: List<DirectoryItem>): PathData? {
                // "storage/x/" becomes "storage/x" and then "/storage/x".
                val cleanPath = absolutePath.trimPath().withLeadingSlash()

                // Resolve the real root
                val root = allRoots.firstOrNull {
                    // The first root in list order whose name prefixes the path is taken; none
                    // yields null.
                    cleanPath.startsWith(it.name)
                } ?: return null

                // For root "/mnt/sd", "/mnt/sd/Music" gives "/Music", and the root path alone
                // gives "/".
                val realPath = cleanPath.substring(root.name.length).withLeadingSlash()
                return PathData(realPath, root)
            }

            /**
             * Create a new instance with using [File].
             *
             * @param file     the file
             * @param allRoots all resolved roots of storage
             * @return instance of [PathData] or null if the file is not under any of the roots
             */
            fun fromFile(file: File, allRoots: List<DirectoryItem>): PathData? {
                return fromAbsolutePath(file.absolutePath, allRoots)
            }

            /**
             * Create a new instance with using storage path, that is equivalent to [StorageModel] path.
             * It does not have to be real filesystem path!
             *
             * @param virtualPath the path
             * @param root        primary root
             * @return instance of [PathData]
             */
            fun fromVirtualPath(virtualPath: String, root: DirectoryItem): PathData {
                // No existence or root check is made; the given root is always used.
                return PathData(virtualPath.withLeadingSlash(), root)
            }
        }
    }
}
