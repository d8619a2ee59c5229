/*
 * Which files and folders the storage groups take from one full scan: temporary files by name,
 * suffix and the "._" prefix, and trash-like folders; files in a trash folder, which are trash and
 * no temporary files; empty folders (not ones holding a file, however deep); and downloads
 * (documents and media in the download folder only).
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.StorageFixture
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageGroupsTest {

    private lateinit var scanner: Scanner

    @Before
    fun scan() {
        StorageFixture.grantAllFilesAccess()
        listOf("thumbs.db", "Download/setup.LOG", "Download/session.tmp", "Music/._track", "Music/._cover.jpg",
            "Music/song.mp3", "Download/report.pdf", "Documents/report.pdf", "Documents/notes.txt",
            "Android/.Trash/old.log", "Documents/deep/deeper/kept.txt")
            .forEach { StorageFixture.write(it, 100) }
        listOf("LOST.DIR", "Pictures/empty", "Pictures/nested/inner").forEach { File(StorageFixture.root, it).mkdirs() }
        scanner = StorageFixture.runScannerService().scanner
    }

    private fun names(group: Class<out com.avast.android.cleanercore.scanner.group.AbstractGroup>) =
        scanner.getGroup(group).items.map { it.name }.toSet()

    @Test
    fun temporaryFilesAreJunkNamesTempSuffixesAndDotUnderscoreNamesOutsideTheTrash() {
        assertEquals(setOf("thumbs.db", "setup.LOG", "session.tmp", "._track", "LOST.DIR"), names(TemporaryFilesGroup::class.java))
    }

    @Test
    fun filesInATrashFolderAreTrash() {
        assertEquals(setOf("old.log"), names(TrashGroup::class.java))
    }

    @Test
    fun emptyFoldersHoldNoFileAtAnyDepth() {
        // Pictures holds nothing but empty folders.
        assertEquals(setOf("Pictures", "empty", "nested", "inner", "LOST.DIR"), names(EmptyFoldersGroup::class.java))
    }

    @Test
    fun downloadsAreDocumentsAndMediaInTheDownloadFolder() {
        val downloads = scanner.getGroup(DownloadsGroup::class.java).items
        assertEquals(listOf("Download/report.pdf"), downloads.map { File(it.path).parentFile!!.name + "/" + it.name })
    }
}
