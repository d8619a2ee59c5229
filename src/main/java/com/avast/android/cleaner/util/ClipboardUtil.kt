/*
 * Declares an empty singleton object with no members.
 */
package com.avast.android.cleaner.util

object ClipboardUtil
