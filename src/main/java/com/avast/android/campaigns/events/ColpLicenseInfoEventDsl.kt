/*
 * DSL marker of the COLP license event builder, so a nested data block cannot call the outer
 * builder's members by accident.
 */
package com.avast.android.campaigns.events

@DslMarker
annotation class ColpLicenseInfoEventDsl
