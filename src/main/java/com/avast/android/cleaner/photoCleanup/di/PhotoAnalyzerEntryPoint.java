package com.avast.android.cleaner.photoCleanup.di;

import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper;
import com.avast.android.cleaner.photoCleanup.helpers.DuplicatesHelper;

import net.torvador.easyAnvil.core.entryPoint.EntryPoint;

/**
 * Entry point to the photo analyzer's database and duplicate sets for code that is not injected.
 */
@EntryPoint
public interface PhotoAnalyzerEntryPoint {

    PhotoAnalyzerDatabaseHelper getPhotoAnalyzerDatabaseHelper();

    DuplicatesHelper getDuplicatesHelper();
}
