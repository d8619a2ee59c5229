/*
 * Holds the seven-second limit for waiting on a package broadcast.
 */
package com.avast.android.cleanercore2.operation

internal const val TIMEOUT_APP_REMOVE_MILIS = 7000L
