/*
 * Pairs a required primary tag with an optional premium tag, where null means none.
 */
package com.avast.android.cleaner.changelog

data class Tags(val primaryTag: TagType.Primary, val premiumTag: TagType.Premium? = null)
