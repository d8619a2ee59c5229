/*
 * Holds a proto2 message that pairs a repeated list of software change requests with optional
 * global and storage statistics, and moves it to and from the binary form through the companion
 * ADAPTER. Decoding reads tags in whatever order they arrive. Each tag-1 entry is appended to the
 * list, the last value seen wins for tags 2 and 3, and unrecognised tags are kept as raw bytes in
 * unknownFields so that encoding writes them back after the known fields. Builder, copy and decode
 * all end in the same constructor, and equals, hashCode and toString work over the three fields
 * plus unknownFields.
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

/**
 * Constructor arguments are plain parameters; the properties below take their values from them, so
 * each field is read through its property, never the parameter.
 */
class ChangeStorageUnit(
    info: List<SoftwareChangeRequest> = emptyList(),
    global_stats: GlobalStats? = null,
    storage_stats: StorageStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChangeStorageUnit, ChangeStorageUnit.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is optional; a null value adds nothing to encodedSize and nothing to the encoded
     * bytes.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.scu.GlobalStats#ADAPTER"
    )
    @JvmField
    val global_stats: GlobalStats? = global_stats

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.scu.StorageStats#ADAPTER"
    )
    @JvmField
    val storage_stats: StorageStats? = storage_stats

    /**
     * Declared after tags 2 and 3 but carries tag 1; the REPEATED label makes every occurrence on
     * the wire one list element, in arrival order.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scu.SoftwareChangeRequest#ADAPTER", label =
        WireField.Label.REPEATED
    )
    @JvmField
    val info: List<SoftwareChangeRequest> = immutableCopyOf("info", info)

    /**
     * The builder starts with this message's values and its unknown bytes, so calling build()
     * without changes yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.info = info
        builder.global_stats = global_stats
        builder.storage_stats = storage_stats
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every argument defaults to the current value, unknownFields included; redact relies on this
     * to replace only what it names.
     */
    fun copy(
      info: List<SoftwareChangeRequest> = this.info,
      global_stats: GlobalStats? = this.global_stats,
      storage_stats: StorageStats? = this.storage_stats,
            unknownFields: ByteString = this.unknownFields
    ) = ChangeStorageUnit(info, global_stats, storage_stats, unknownFields)

    /**
     * Two messages that differ only in the unknown bytes they carried are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeStorageUnit) return false
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        if (global_stats != other.global_stats) return false
        if (storage_stats != other.storage_stats) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. With
     * unknown hash u, list hash l and both stats null, the result is ((u*37 + l)*37 + 0)*37 + 0. A
     * result that happens to be 0 is recomputed on every call.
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
     * Empty lists and null fields are left out, so a message with nothing set prints as
     * ChangeStorageUnit{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (info.isNotEmpty()) result += """info=$info"""
        if (global_stats != null) result += """global_stats=$global_stats"""
        if (storage_stats != null) result += """storage_stats=$storage_stats"""
        return result.joinToString(prefix = "ChangeStorageUnit{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ChangeStorageUnit, Builder>() {
        @JvmField
        var info: List<SoftwareChangeRequest> = emptyList()

        @JvmField
        var global_stats: GlobalStats? = null

        @JvmField
        var storage_stats: StorageStats? = null

        /**
         * buildUnknownFields returns the bytes added through addUnknownFields, which is how
         * newBuilder carries unknown data into the rebuilt message.
         */
        override fun build(): ChangeStorageUnit {
            return ChangeStorageUnit(
                info = info,
                global_stats = global_stats,
                storage_stats = storage_stats,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ChangeStorageUnit> = object : ProtoAdapter<ChangeStorageUnit>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChangeStorageUnit::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu.ChangeStorageUnit", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must match encode field for field, since it sizes the length prefix written
            // before the message when it is nested.
            override fun encodedSize(value: ChangeStorageUnit): Int {
                var size = value.unknownFields.size
                size += SoftwareChangeRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info)
                size += GlobalStats.ADAPTER.encodedSizeWithTag(2, value.global_stats)
                size += StorageStats.ADAPTER.encodedSizeWithTag(3, value.storage_stats)
                return size
            }

            // Known fields are written in tag order 1, 2, 3, and the retained unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: ChangeStorageUnit) {
                SoftwareChangeRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info)
                GlobalStats.ADAPTER.encodeWithTag(writer, 2, value.global_stats)
                StorageStats.ADAPTER.encodeWithTag(writer, 3, value.storage_stats)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ChangeStorageUnit {
                val info = mutableListOf<SoftwareChangeRequest>()
                var global_stats: GlobalStats? = null
                var storage_stats: StorageStats? = null
                // forEachTag runs the block once per field until the message ends, and returns
                // whatever readUnknownField collected as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info.add(SoftwareChangeRequest.ADAPTER.decode(reader))
                        // A repeated tag 2 or 3 replaces the earlier value rather than combining
                        // with it.
                        2 -> global_stats = GlobalStats.ADAPTER.decode(reader)
                        3 -> storage_stats = StorageStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangeStorageUnit(
                    info = info,
                    global_stats = global_stats,
                    storage_stats = storage_stats,
                    unknownFields = unknownFields
                )
            }

            // Redaction descends into each list element and each stats message, and drops all
            // unknown bytes.
            override fun redact(value: ChangeStorageUnit): ChangeStorageUnit = value.copy(
                info = value.info.redactElements(SoftwareChangeRequest.ADAPTER),
                global_stats = value.global_stats?.let(GlobalStats.ADAPTER::redact),
                storage_stats = value.storage_stats?.let(StorageStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
