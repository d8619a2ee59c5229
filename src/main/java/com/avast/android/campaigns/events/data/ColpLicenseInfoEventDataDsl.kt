/*
 * DSL marker of the COLP license data builder used inside ColpLicenseInfoEventBuilder.editData.
 */
package com.avast.android.campaigns.events.data

@DslMarker
annotation class ColpLicenseInfoEventDataDsl
