/*
 * Describes one auto-clean result entry: the group and operation as KClass values, the item, two
 * cleaned space figures and a fail reason, stored as JSON through Moshi.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleanercore2.model.AnyFailReason
import com.squareup.moshi.JsonClass
import kotlin.reflect.KClass

@JsonClass(generateAdapter = true)
data class SerializedAutoCleanResultItem(
    val groupClass: KClass<*>,
    val groupItem: SerializedGroupItem,
    val cleanedSpace: Long,
    val cleanedRealSpace: Long,
    val failReason: AnyFailReason,
    val operationType: KClass<*>
)
