/*
 * Directory item for an app's internal cache folder, /data/data/<package>/cache, linked back to
 * that app.
 */
package com.avast.android.cleanercore.scanner.model

import android.annotation.SuppressLint

@SuppressLint("SdCardPath")
class InternalCacheDirectoryItem : DirectoryItem {
    constructor(app: AppItem) : super("/data/data/" + app.packageName + "/cache") {
        setApp(app)
    }
}
