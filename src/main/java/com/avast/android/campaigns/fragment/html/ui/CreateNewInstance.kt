/*
 * Creates a new HtmlMessagingFragment on every call; no instance is cached.
 */
package com.avast.android.campaigns.fragment.html.ui

suspend fun createNewInstance(): HtmlMessagingFragment = HtmlMessagingFragment()
