/*
 * Holds one scan record as an optional request, response and storage statistics, and converts it
 * to and from protobuf bytes with the Wire library. The companion ADAPTER does all wire work.
 * encode writes tags 1 to 3 and then any unknown bytes, encodedSize counts the same pieces in the
 * same way, and decode rebuilds an instance by reading tags until the message ends. Instances are
 * immutable, so changes go through copy or through newBuilder, setting fields, then build. redact
 * passes each nested message through that message's own adapter.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each of the three parts defaults to null and is then left out on the wire; unknownFields keeps
 * bytes for tags other than 1 to 3, so data this class doesn't model survives a decode followed by
 * an encode.
 */
class ScanStorageUnit(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.payload.scu_v2.ScanRequest#ADAPTER")
    @JvmField
    val request: ScanRequest? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.payload.scu_v2.ScanResponse#ADAPTER")
    @JvmField
    val response: ScanResponse? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.payload.scu_v2.StorageStats#ADAPTER")
    @JvmField
    val storage_stats: StorageStats? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScanStorageUnit, ScanStorageUnit.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request = request
        builder.response = response
        builder.storage_stats = storage_stats
        // Carrying the unknown bytes into the builder makes build() on an untouched builder return
        // an instance equal to this one.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        request: ScanRequest? = this.request,
        response: ScanResponse? = this.response,
        storage_stats: StorageStats? = this.storage_stats,
        unknownFields: ByteString = this.unknownFields,
    ): ScanStorageUnit = ScanStorageUnit(request, response, storage_stats, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanStorageUnit) return false
        // Unknown bytes take part in equality, so two instances with the same three parts but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (storage_stats != other.storage_stats) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next part, with null counting as 0: for
            // unknown-bytes hash 1 and all parts null, the result is 1*37*37*37 = 50653.
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (storage_stats?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null parts are skipped, so an instance with nothing set prints as ScanStorageUnit{}.
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        if (storage_stats != null) result += """storage_stats=$storage_stats"""
        return result.joinToString(prefix = "ScanStorageUnit{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScanStorageUnit, Builder>() {
        @JvmField
        var request: ScanRequest? = null
        @JvmField
        var response: ScanResponse? = null
        @JvmField
        var storage_stats: StorageStats? = null

        override fun build(): ScanStorageUnit =
            ScanStorageUnit(request, response, storage_stats, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScanStorageUnit> = object : ProtoAdapter<ScanStorageUnit>(
            FieldEncoding.LENGTH_DELIMITED,
            ScanStorageUnit::class,
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanStorageUnit",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: ScanStorageUnit): Int {
                // This must equal the byte count encode writes; a null part adds 0 because Wire's
                // encodedSizeWithTag returns 0 for a null value.
                var size = value.unknownFields.size
                size += ScanRequest.ADAPTER.encodedSizeWithTag(1, value.request)
                size += ScanResponse.ADAPTER.encodedSizeWithTag(2, value.response)
                size += StorageStats.ADAPTER.encodedSizeWithTag(3, value.storage_stats)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ScanStorageUnit) {
                ScanRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
                ScanResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                StorageStats.ADAPTER.encodeWithTag(writer, 3, value.storage_stats)
                // Unknown bytes are always written after the known tags, so re-encoding can
                // reorder fields compared with the input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScanStorageUnit {
                var request: ScanRequest? = null
                var response: ScanResponse? = null
                var storage_stats: StorageStats? = null
                // forEachTag calls the lambda once per field and returns the collected unknown
                // bytes; if a tag appears twice, the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> request = ScanRequest.ADAPTER.decode(reader)
                        2 -> response = ScanResponse.ADAPTER.decode(reader)
                        3 -> storage_stats = StorageStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScanStorageUnit(
                    request = request,
                    response = response,
                    storage_stats = storage_stats,
                    unknownFields = unknownFields
                )
            }

            // Nested parts are redacted by their own adapters, and unknown bytes are dropped.
            override fun redact(`value`: ScanStorageUnit): ScanStorageUnit = value.copy(
                request = value.request?.let(ScanRequest.ADAPTER::redact),
                response = value.response?.let(ScanResponse.ADAPTER::redact),
                storage_stats = value.storage_stats?.let(StorageStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
