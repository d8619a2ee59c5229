/*
 * Turns a FileItem into a File built from its path, so Coil's File-based fetchers and keyer handle
 * it.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.map.Mapper
import coil.request.Options

import com.avast.android.cleanercore.scanner.model.FileItem

import java.io.File

class FileItemMapper : Mapper<FileItem, File> {

    override fun map(data: FileItem, options: Options): File {
        return File(data.path)
    }
}
