/*
 * Builds an Intent from a deep link and its source, and lets callers adjust intents.
 */
package com.avast.android.feed.repository

import android.content.Context
import android.content.Intent

interface DeepLinkIntentDecorator {

    fun createIntent(context: Context, deepLink: String, source: String): Intent?

    fun decorateIntent(intent: Intent)
}
