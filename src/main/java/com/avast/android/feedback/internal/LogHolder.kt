/*
 * Holds the feedback logger, which is created on first use.
 */
package com.avast.android.feedback.internal

import com.avast.android.logging.Alf

internal object LogHolder {
    @JvmStatic
    val feedbackLog: Alf by lazy { Alf("feedback") }
}
