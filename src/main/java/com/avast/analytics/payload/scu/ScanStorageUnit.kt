/*
 * Defines a proto2 message holding a repeated list of SoftwareInfoRequest entries and optional
 * GlobalStats and StorageStats, plus the Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Instances never change after construction; edits go through copy, or through
 * newBuilder followed by Builder.build, and each produces a new message. Tags the adapter does not
 * recognise are kept as raw bytes in unknownFields and written back on encoding, so a decode and
 * re-encode round trip keeps them.
 */
package com.avast.analytics.payload.scu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.jvm.JvmField

class ScanStorageUnit(
    info: List<SoftwareInfoRequest> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.scu.GlobalStats#ADAPTER"
    )
    @JvmField
    val global_stats: GlobalStats? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.scu.StorageStats#ADAPTER"
    )
    @JvmField
    val storage_stats: StorageStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanStorageUnit, ScanStorageUnit.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scu.SoftwareInfoRequest#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val info: List<SoftwareInfoRequest> = immutableCopyOf("info", info)

    /**
     * The builder starts from every current value, including unknown fields, so building it
     * without edits gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.info = info
        builder.globalStats = global_stats
        builder.storageStats = storage_stats
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so naming one argument replaces only that
     * field; the info list is copied again by the constructor.
     */
    fun copy(
        info: List<SoftwareInfoRequest> = this.info,
        global_stats: GlobalStats? = this.global_stats,
        storage_stats: StorageStats? = this.storage_stats,
        unknownFields: ByteString = this.unknownFields
    ): ScanStorageUnit = ScanStorageUnit(info, global_stats, storage_stats, unknownFields)

    /**
     * Unknown fields take part in equality, so two messages with the same known fields but
     * different preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanStorageUnit) return false
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        if (global_stats != other.global_stats) return false
        if (storage_stats != other.storage_stats) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
     * step is result * 37 plus the field's hash, and a null field adds 0. For example, with an
     * empty info list (list hash 1), the value after the info step is the unknownFields hash times
     * 37, plus 1.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + info.hashCode()
            result = result * 37 + (global_stats?.hashCode() ?: 0)
            result = result * 37 + (storage_stats?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty or non-null fields are listed, so a message with nothing set prints as
     * ScanStorageUnit{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (info.isNotEmpty()) result += """info=$info"""
        if (global_stats != null) result += """global_stats=$global_stats"""
        if (storage_stats != null) result += """storage_stats=$storage_stats"""
        return result.joinToString(prefix = "ScanStorageUnit{", separator = ", ", postfix = "}")
    }

    /**
     * Builder fields start out empty or null, and build passes them to the constructor, which
     * copies the list.
     */
    class Builder : Message.Builder<ScanStorageUnit, Builder>() {
        @JvmField
        var info: List<SoftwareInfoRequest> = emptyList()

        @JvmField
        var globalStats: GlobalStats? = null

        @JvmField
        var storageStats: StorageStats? = null

        override fun build(): ScanStorageUnit {
            return ScanStorageUnit(
                info = info,
                global_stats = globalStats,
                storage_stats = storageStats,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because the message is written as a length-prefixed block when
         * nested; the type URL names it for Any packing.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ScanStorageUnit> = object : ProtoAdapter<ScanStorageUnit>(
            FieldEncoding.LENGTH_DELIMITED, 
            ScanStorageUnit::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu.ScanStorageUnit", 
            Syntax.PROTO_2, 
            null
        ) {
            // The size must match the bytes that encode writes. An empty info list or a null stats
            // field adds 0 bytes.
            override fun encodedSize(value: ScanStorageUnit): Int {
                var size = value.unknownFields.size
                size += SoftwareInfoRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info)
                size += GlobalStats.ADAPTER.encodedSizeWithTag(2, value.global_stats)
                size += StorageStats.ADAPTER.encodedSizeWithTag(3, value.storage_stats)
                return size
            }

            // Known fields are written in tag order and unknown fields after them, so re-encoding
            // moves any unknown fields to the end.
            override fun encode(writer: ProtoWriter, value: ScanStorageUnit) {
                SoftwareInfoRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info)
                GlobalStats.ADAPTER.encodeWithTag(writer, 2, value.global_stats)
                StorageStats.ADAPTER.encodeWithTag(writer, 3, value.storage_stats)
                writer.writeBytes(value.unknownFields)
            }

            // Every tag 1 entry is appended in wire order. For tags 2 and 3 each occurrence
            // replaces the last, so the final one wins. forEachTag returns the bytes of skipped
            // tags as the unknown fields.
            override fun decode(reader: ProtoReader): ScanStorageUnit {
                val info = mutableListOf<SoftwareInfoRequest>()
                var global_stats: GlobalStats? =null
                var storage_stats: StorageStats? =null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info.add(SoftwareInfoRequest.ADAPTER.decode(reader))
                        2 -> global_stats = GlobalStats.ADAPTER.decode(reader)
                        3 -> storage_stats = StorageStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScanStorageUnit(
                    info = info,
                    global_stats = global_stats,
                    storage_stats = storage_stats,
                    unknownFields = unknownFields
                )
            }

            // Each nested message goes through its own adapter's redact, and unknown fields are
            // dropped because their content cannot be checked. No field of this message is removed
            // directly.
            override fun redact(value: ScanStorageUnit): ScanStorageUnit = value.copy(
                info = value.info.redactElements(SoftwareInfoRequest.ADAPTER),
                global_stats = value.global_stats?.let(GlobalStats.ADAPTER::redact),
                storage_stats = value.storage_stats?.let(StorageStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
