package com.avast.android.cleaner.ui.annotated

/**
 * Data class to hold tag information and position in the string.
 */
internal data class TagData(val tag: AnnotatedTag, val startIndex: Int)
