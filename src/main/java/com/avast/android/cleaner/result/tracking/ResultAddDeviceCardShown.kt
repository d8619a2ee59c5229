/*
 * Stateless singleton ResultEvent; data object gives readable toString and equality.
 */
package com.avast.android.cleaner.result.tracking

data object ResultAddDeviceCardShown : ResultEvent()
