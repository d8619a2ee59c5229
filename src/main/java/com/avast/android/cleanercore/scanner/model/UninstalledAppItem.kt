/*
 * App item built from a package name and an app name that also counts as a file-system item.
 */
package com.avast.android.cleanercore.scanner.model

class UninstalledAppItem(packageName: String, appName: String) : AppItem(packageName, appName, false, -1),
    IFileSystemItem
