/*
 * Carries one typed intent extra taken from campaign notification data and writes it into an
 * Android Intent. The JSON value is stored unchanged and parceled through
 * SimpleJsonElementParcelerObject. Only addToIntent interprets it, using valueType to pick the
 * matching Intent put method. fromPojoList copies data-layer extras into this model one for one.
 */
package com.avast.android.campaigns.model.notifications

import android.content.Intent
import android.os.Parcelable
import com.avast.android.campaigns.data.pojo.notifications.ValueType
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.model.parceler.SimpleJsonElementParcelerObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

@Parcelize
data class Extra(
    private val valueType: ValueType, val key: String, val value: @WriteWith<SimpleJsonElementParcelerObject> JsonElement
) : Parcelable {

    /**
     * Conversion errors are caught by runCatching and logged as a warning, so a malformed value
     * never throws to the caller and the intent simply lacks that key.
     */
    fun addToIntent(intent: Intent) {
        runCatching {
            when (valueType) {
                ValueType.INTEGER -> intent.putExtra(key, value.jsonPrimitive.int)
                ValueType.LONG -> intent.putExtra(key, value.jsonPrimitive.long)
                // Bytes are parsed from the raw text, so "200" fails because it lies outside
                // -128..127, and the call ends in the warning.
                ValueType.BYTE -> intent.putExtra(key, value.jsonPrimitive.content.toByte())
                ValueType.BOOLEAN -> intent.putExtra(key, value.jsonPrimitive.boolean)
                ValueType.FLOAT -> intent.putExtra(key, value.jsonPrimitive.float)
                ValueType.DOUBLE -> intent.putExtra(key, value.jsonPrimitive.double)
                ValueType.STRING -> intent.putExtra(key, value.jsonPrimitive.content)
                // Each array is built in full before putExtra, so one bad element such as [1, "x"]
                // drops the whole extra rather than part of it.
                ValueType.INTEGER_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.int }.toIntArray())
                ValueType.LONG_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.long }.toLongArray())
                ValueType.BYTE_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.content.toByte() }.toByteArray())
                ValueType.BOOLEAN_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.boolean }.toBooleanArray())
                ValueType.STRING_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.content }.toTypedArray())
                ValueType.FLOAT_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.float }.toFloatArray())
                ValueType.DOUBLE_ARRAY -> intent.putExtra(key, value.jsonArray.map { it.jsonPrimitive.double }.toDoubleArray())
                // putIntegerArrayListExtra and putStringArrayListExtra take an ArrayList, hence
                // the copy of the mapped list.
                ValueType.INTEGER_LIST -> intent.putIntegerArrayListExtra(key, ArrayList(value.jsonArray.map { it.jsonPrimitive.int }))
                ValueType.STRING_LIST -> intent.putStringArrayListExtra(key, ArrayList(value.jsonArray.map { it.jsonPrimitive.content }))
                // This return exits addToIntent itself, so an unknown type is skipped without any
                // warning.
                ValueType.UNKNOWN -> return
            }
        }.onFailure { LH.campaignsLog.warn("Illegal operation: ${it.message}") }
    }

    companion object {
        /**
         * Keeps the order and count of the input, and an empty list gives an empty list.
         */
        fun List<com.avast.android.campaigns.data.pojo.notifications.Extra>.fromPojoList(): List<com.avast.android.campaigns.model.notifications.Extra> =
            map {
                com.avast.android.campaigns.model.notifications.Extra(
                    it.valueType,
                    it.key,
                    it.value
                )
            }
    }
}
