/*
 * A DirectoryItem whose constructor takes no arguments and always passes an empty string as the
 * path.
 */
package com.avast.android.cleanercore.cloud.model

import com.avast.android.cleanercore.scanner.model.DirectoryItem

class EmptyDirectoryItem : DirectoryItem("")
