/*
 * Payload-free singleton ResultEvent; every use shares this one instance.
 */
package com.avast.android.cleaner.result.tracking

data object ResultAddDeviceCardTapped : ResultEvent()
