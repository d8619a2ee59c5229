package com.avast.android.feedback.collector.internal

import com.avast.android.logging.Alf

/**
 * Logger for feedback collector module.
 */
internal val logger: Alf = Alf("collector")
