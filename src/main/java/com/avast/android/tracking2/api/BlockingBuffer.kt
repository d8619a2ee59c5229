package com.avast.android.tracking2.api

/**
 * Marker interface.
 */
interface BlockingBuffer
