/*
 * Lists the files under the given directories (recursively) as category items, keeping only the
 * files of the filter's source file type when it names one; runs on the IO dispatcher.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DirectoryFilesScan(
    private val paths: Array<String>,
    private val filter: FilterConfig,
) {
    suspend fun scan(): List<CategoryItem> = withContext(Dispatchers.IO) {
        val suffixes = filter.sourceFileType?.let { FilterSourceFilesType.getFileSuffixes(it).map { suffix -> suffix.lowercase() }.toSet() }
        paths.flatMap { path ->
            val root = File(path)
            val parent = DirectoryItem(root.path)
            root.walkTopDown()
                .filter { it.isFile && (suffixes == null || it.extension.lowercase() in suffixes || it.name.lowercase() in suffixes) }
                .map { CategoryItem(FileItem(it, parent)) }
                .toList()
        }
    }

    suspend fun scanFiles(): List<CategoryItem> = scan()
}
