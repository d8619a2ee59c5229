/*
 * Marks a failed variable transformation whose resource had no content on the server, so the
 * page is reported as having no content instead of as a broken download.
 */
package com.avast.android.campaigns.internal.web

internal object NoContentError
