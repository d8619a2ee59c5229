/*
 * Pairs a directory path string with the DataType of its content.
 */
package com.avast.android.cleanercore.internal.directorydb.model

class Directory (val dir: String, val type: DataType)
