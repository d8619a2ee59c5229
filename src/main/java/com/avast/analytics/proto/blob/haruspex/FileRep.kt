/*
 * Represents one proto2 message of eight optional unsigned 64-bit values as an immutable Wire
 * message, with a mutable Builder and a companion ADAPTER that converts instances to bytes and
 * back. ADAPTER.decode feeds the constructor, encode reads the fields back out in tag order, and
 * newBuilder, copy and build all go through the same constructor, so unrecognized tag bytes travel
 * with every instance. A null field means the tag was absent on the wire, which proto2 keeps
 * distinct from an explicit zero.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each property maps to one field number through its WireField annotation. The UINT64 adapter
 * stores values in a signed Long, so a wire value of 2^63 or more appears here as a negative
 * number.
 */
class FileRep(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val snx_prevalence: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val flags: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val request_time: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val emergence: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val prevalence: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val error_code: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val prevalence_total: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val prevalence_malware: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRep, FileRep.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets its own copy of every field, so edits made through it never change this
     * instance.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snx_prevalence = snx_prevalence
        builder.flags = flags
        builder.request_time = request_time
        builder.emergence = emergence
        builder.prevalence = prevalence
        builder.error_code = error_code
        builder.prevalence_total = prevalence_total
        builder.prevalence_malware = prevalence_malware
        // Without this line, a decode, edit and encode round trip through the builder would drop
        // tags this class does not know.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileRep) return false
        // Unknown bytes are compared first, so two messages with the same eight values but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (snx_prevalence != other.snx_prevalence) return false
        if (flags != other.flags) return false
        if (request_time != other.request_time) return false
        if (emergence != other.emergence) return false
        if (prevalence != other.prevalence) return false
        if (error_code != other.error_code) return false
        if (prevalence_total != other.prevalence_total) return false
        if (prevalence_malware != other.prevalence_malware) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field starts at 0 and marks "not computed yet", so the value is
        // cached after the first call. A combination that hashes to exactly 0 is still correct,
        // but it is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field, with null adding 0. For example,
            // a running value of 2 followed by snx_prevalence = 5 gives 2 * 37 + 5 = 79.
            result = result * 37 + (snx_prevalence?.hashCode() ?: 0)
            result = result * 37 + (flags?.hashCode() ?: 0)
            result = result * 37 + (request_time?.hashCode() ?: 0)
            result = result * 37 + (emergence?.hashCode() ?: 0)
            result = result * 37 + (prevalence?.hashCode() ?: 0)
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + (prevalence_total?.hashCode() ?: 0)
            result = result * 37 + (prevalence_malware?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed, so a message with flags = 3 and everything else null prints as
     * FileRep{flags=3}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (snx_prevalence != null) result += """snx_prevalence=$snx_prevalence"""
        if (flags != null) result += """flags=$flags"""
        if (request_time != null) result += """request_time=$request_time"""
        if (emergence != null) result += """emergence=$emergence"""
        if (prevalence != null) result += """prevalence=$prevalence"""
        if (error_code != null) result += """error_code=$error_code"""
        if (prevalence_total != null) result += """prevalence_total=$prevalence_total"""
        if (prevalence_malware != null) result += """prevalence_malware=$prevalence_malware"""
        return result.joinToString(prefix = "FileRep{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, and unknownFields carries over unless
     * replaced, which is what redact relies on.
     */
    public fun copy(
        snx_prevalence: Long? = this.snx_prevalence,
        flags: Long? = this.flags,
        request_time: Long? = this.request_time,
        emergence: Long? = this.emergence,
        prevalence: Long? = this.prevalence,
        error_code: Long? = this.error_code,
        prevalence_total: Long? = this.prevalence_total,
        prevalence_malware: Long? = this.prevalence_malware,
        unknownFields: ByteString = this.unknownFields
    ): FileRep = FileRep(snx_prevalence, flags, request_time, emergence, prevalence, error_code,
        prevalence_total, prevalence_malware, unknownFields)

    public class Builder : Message.Builder<FileRep, Builder>() {
        @JvmField
        public var snx_prevalence: Long? = null

        @JvmField
        public var flags: Long? = null

        @JvmField
        public var request_time: Long? = null

        @JvmField
        public var emergence: Long? = null

        @JvmField
        public var prevalence: Long? = null

        @JvmField
        public var error_code: Long? = null

        @JvmField
        public var prevalence_total: Long? = null

        @JvmField
        public var prevalence_malware: Long? = null

        // Snapshots the builder's current values into a new immutable FileRep, so later builder
        // changes do not affect messages already built.
        public override fun build(): FileRep = FileRep(
            snx_prevalence = snx_prevalence,
            flags = flags,
            request_time = request_time,
            emergence = emergence,
            prevalence = prevalence,
            error_code = error_code,
            prevalence_total = prevalence_total,
            prevalence_malware = prevalence_malware,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED means a FileRep nested in another message is written as a length prefix
         * followed by these bytes.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<FileRep> = object : ProtoAdapter<FileRep>(
            FieldEncoding.LENGTH_DELIMITED,
            FileRep::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.FileRep",
            Syntax.PROTO_2,
            null
        ) {
            // This must agree byte for byte with encode, because callers use it to size length
            // prefixes. A null field adds 0, while field 1 holding 300 adds 3 bytes: one for the
            // key (1 << 3 | 0 = 8) and two for the varint.
            public override fun encodedSize(value: FileRep): Int {
                var size = value.unknownFields.size
                size += UINT64.encodedSizeWithTag(1, value.snx_prevalence)
                size += UINT64.encodedSizeWithTag(2, value.flags)
                size += UINT64.encodedSizeWithTag(3, value.request_time)
                size += UINT64.encodedSizeWithTag(4, value.emergence)
                size += UINT64.encodedSizeWithTag(5, value.prevalence)
                size += UINT64.encodedSizeWithTag(6, value.error_code)
                size += UINT64.encodedSizeWithTag(7, value.prevalence_total)
                size += UINT64.encodedSizeWithTag(8, value.prevalence_malware)
                return size
            }

            // Fields are written in ascending tag order and null ones are skipped.
            public override fun encode(writer: ProtoWriter, value: FileRep) {
                UINT64.encodeWithTag(writer, 1, value.snx_prevalence)
                UINT64.encodeWithTag(writer, 2, value.flags)
                UINT64.encodeWithTag(writer, 3, value.request_time)
                UINT64.encodeWithTag(writer, 4, value.emergence)
                UINT64.encodeWithTag(writer, 5, value.prevalence)
                UINT64.encodeWithTag(writer, 6, value.error_code)
                UINT64.encodeWithTag(writer, 7, value.prevalence_total)
                UINT64.encodeWithTag(writer, 8, value.prevalence_malware)
                // The kept unknown bytes are appended after all known tags, so unknown tags that
                // were interleaved in the input move to the end on re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): FileRep {
                var snx_prevalence: Long? = null
                var flags: Long? = null
                var request_time: Long? = null
                var emergence: Long? = null
                var prevalence: Long? = null
                var error_code: Long? = null
                var prevalence_total: Long? = null
                var prevalence_malware: Long? = null
                // forEachTag visits tags in stream order and returns the bytes of every field
                // passed to readUnknownField. If a tag appears twice, the later value overwrites
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> snx_prevalence = UINT64.decode(reader)
                        2 -> flags = UINT64.decode(reader)
                        3 -> request_time = UINT64.decode(reader)
                        4 -> emergence = UINT64.decode(reader)
                        5 -> prevalence = UINT64.decode(reader)
                        6 -> error_code = UINT64.decode(reader)
                        7 -> prevalence_total = UINT64.decode(reader)
                        8 -> prevalence_malware = UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags never seen stay null rather than 0, so input with none of tags 1 to 8
                // yields a message with all eight fields null.
                return FileRep(
                    snx_prevalence = snx_prevalence,
                    flags = flags,
                    request_time = request_time,
                    emergence = emergence,
                    prevalence = prevalence,
                    error_code = error_code,
                    prevalence_total = prevalence_total,
                    prevalence_malware = prevalence_malware,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction only clears the unknown bytes and
            // keeps all eight values.
            public override fun redact(value: FileRep): FileRep = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
