package com.avast.android.feedback.internal

/**
 * The library's own FileProvider; attachments are shared under the "<package>.FileProvider" authority.
 */
internal class FileProvider : androidx.core.content.FileProvider()
