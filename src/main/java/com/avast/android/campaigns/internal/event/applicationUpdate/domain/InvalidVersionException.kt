/*
 * Exception whose message names a rejected version string. The version check logs it rather than
 * throwing it.
 */
package com.avast.android.campaigns.internal.event.applicationUpdate.domain

internal class InvalidVersionException(version: String) : Exception("Version '$version' is not a valid semantic version.")
