/*
 * Literal opening and closing marker strings that AnnotatedStringUtil recognises.
 */
package com.avast.android.cleaner.ui.annotated

internal enum class AnnotatedTag(val startTag: String, val endTag: String) {
    LINK("<a>", "</a>"),
    STRIKETHROUGH("{Strike}", "{/Strike}"),
    BOLD("<b>", "</b>")
}
