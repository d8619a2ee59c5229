/*
 * Models a proto2 message carrying a list of ProtectorInfo entries, an optional GlobalStat and
 * optional hash bytes, and converts it to and from protobuf bytes through the companion ADAPTER.
 * Nested values are sized, encoded, decoded and redacted by the ProtectorInfo and GlobalStat
 * adapters, so this adapter only frames them under tags 1 and 2. Builder holds the three values
 * under camelCase names, and build passes them to the constructor, which freezes the list. Unknown
 * tags survive in unknownFields for re-encoding.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class BCUProtectorRequest(
    info_list: List<ProtectorInfo> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.bcu.GlobalStat#ADAPTER"
    )
    @JvmField
    val statistic: GlobalStat? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val last_data_hash: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUProtectorRequest, BCUProtectorRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * The constructor argument is replaced by an immutable copy, so later changes to the list that
     * was passed in, including one assigned to Builder.infoList, do not alter this message. An
     * omitted list is empty rather than null.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.bcu.ProtectorInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val info_list: List<ProtectorInfo> = immutableCopyOf("info_list", info_list)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The builder receives this same immutable list, so code that edits the builder must
        // assign a new list rather than mutate this one.
        builder.infoList = info_list
        builder.statistic = statistic
        builder.lastDataHash = last_data_hash
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        info_list: List<ProtectorInfo> = this.info_list,
        statistic: GlobalStat? = this.statistic,
        last_data_hash: ByteString? = this.last_data_hash,
        unknownFields: ByteString = this.unknownFields
    ): BCUProtectorRequest = BCUProtectorRequest(info_list, statistic, last_data_hash, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BCUProtectorRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (info_list != other.info_list) return false
        if (statistic != other.statistic) return false
        if (last_data_hash != other.last_data_hash) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Cached like the other fields' hash, with 0 marking an uncomputed value. info_list is
            // never null, so it is hashed directly, and an empty list adds 1, the List contract's
            // hash for no elements, rather than 0.
            result = result * 37 + info_list.hashCode()
            result = result * 37 + (statistic?.hashCode() ?: 0)
            result = result * 37 + (last_data_hash?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, so a message with no entries and no other values
        // prints BCUProtectorRequest{}.
        if (info_list.isNotEmpty()) result += """info_list=$info_list"""
        if (statistic != null) result += """statistic=$statistic"""
        if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
        return result.joinToString(prefix = "BCUProtectorRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BCUProtectorRequest, Builder>() {
        @JvmField
        var statistic: GlobalStat? = null

        @JvmField
        var lastDataHash: ByteString? = null

        /**
         * Defaults to an empty list, never null, matching the constructor default.
         */
        @JvmField
        var infoList: List<ProtectorInfo> = emptyList()

        override fun build(): BCUProtectorRequest = BCUProtectorRequest(
                info_list = infoList,
                statistic = statistic,
                last_data_hash = lastDataHash,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BCUProtectorRequest> = object : ProtoAdapter<BCUProtectorRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                BCUProtectorRequest::class,
                "type.googleapis.com/com.avast.analytics.payload.bcu.BCUProtectorRequest",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(`value`: BCUProtectorRequest): Int {
                var size = value.unknownFields.size
                // The repeated adapter counts each entry as its own tag-1 record, and an empty
                // list adds 0.
                size += ProtectorInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info_list)
                size += GlobalStat.ADAPTER.encodedSizeWithTag(2, value.statistic)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.last_data_hash)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BCUProtectorRequest) {
                ProtectorInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info_list)
                GlobalStat.ADAPTER.encodeWithTag(writer, 2, value.statistic)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.last_data_hash)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BCUProtectorRequest {
                val info_list = mutableListOf<ProtectorInfo>()
                var statistic: GlobalStat? = null
                var last_data_hash: ByteString? = null
                // Each tag-1 record is decoded and appended, so entry order on the wire is kept. A
                // repeated tag 2 or 3 keeps only its last value, and all other tags go to
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info_list.add(ProtectorInfo.ADAPTER.decode(reader))
                        2 -> statistic = GlobalStat.ADAPTER.decode(reader)
                        3 -> last_data_hash = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies the mutable list built here into an immutable one.
                return BCUProtectorRequest(
                        info_list = info_list,
                        statistic = statistic,
                        last_data_hash = last_data_hash,
                        unknownFields = unknownFields
                )
            }

            // Redaction recurses: every ProtectorInfo and the statistic, if present, pass through
            // their own adapters' redact. last_data_hash is kept as it is, and the unknown bytes
            // are cleared.
            override fun redact(`value`: BCUProtectorRequest): BCUProtectorRequest {
                return value.copy(
                        info_list = value.info_list.redactElements(ProtectorInfo.ADAPTER),
                        statistic = value.statistic?.let { GlobalStat.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
