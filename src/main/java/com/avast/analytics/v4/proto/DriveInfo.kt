/*
 * Holds one drive's name, fragmentation counts, capacity and free space as an immutable proto2
 * message and converts it to and from the wire format through Wire. Every field is optional, and
 * null means the field is absent. The companion ADAPTER writes only non-null fields under tags 1
 * to 6 and reads them back. Tags it does not recognize are kept as raw bytes in unknownFields, so
 * they survive a decode followed by a re-encode. newBuilder copies a message into a mutable
 * Builder and build turns it back into a message; equals and hashCode include the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The constructor parameters are in the same order as the positional call inside copy, so
 * reordering one means reordering the other.
 */
class DriveInfo(
    @field:JvmField
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val drive_name: String? = null,
    @field:JvmField
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    val fragmentation: Int? = null,
    @field:JvmField
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    val fragmented_files: Int? = null,
    @field:JvmField
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    val total_fragments: Int? = null,
    @field:JvmField
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    val capacity: Long? = null,
    @field:JvmField
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    val free_space: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DriveInfo, DriveInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets the same field values and the same unknown bytes, so calling build() on an
     * unchanged builder gives a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.drive_name = drive_name
        builder.fragmentation = fragmentation
        builder.fragmented_files = fragmented_files
        builder.total_fragments = total_fragments
        builder.capacity = capacity
        builder.free_space = free_space
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(free_space = 0L) changes only that
     * field and keeps unknownFields.
     */
    public fun copy(
        drive_name: String? = this.drive_name,
        fragmentation: Int? = this.fragmentation,
        fragmented_files: Int? = this.fragmented_files,
        total_fragments: Int? = this.total_fragments,
        capacity: Long? = this.capacity,
        free_space: Long? = this.free_space,
        unknownFields: ByteString = this.unknownFields,
    ): DriveInfo = DriveInfo(drive_name, fragmentation, fragmented_files, total_fragments, capacity,
        free_space, unknownFields)

    /**
     * Messages are equal only when their unknown bytes and all six fields match. A null field
     * equals only null, so an absent fragmentation differs from an explicit 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DriveInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (drive_name != other.drive_name) return false
        if (fragmentation != other.fragmentation) return false
        if (fragmented_files != other.fragmented_files) return false
        if (total_fragments != other.total_fragments) return false
        if (capacity != other.capacity) return false
        if (free_space != other.free_space) return false
        return true
    }

    /**
     * The hash is computed once and stored in the base class's hashCode slot, where 0 means not
     * yet computed; a message whose hash really comes out as 0 is recomputed on every call. Each
     * step is result * 37 plus the field's hash, and a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (drive_name?.hashCode() ?: 0)
            result = result * 37 + (fragmentation?.hashCode() ?: 0)
            result = result * 37 + (fragmented_files?.hashCode() ?: 0)
            result = result * 37 + (total_fragments?.hashCode() ?: 0)
            result = result * 37 + (capacity?.hashCode() ?: 0)
            result = result * 37 + (free_space?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so DriveInfo(fragmentation = 5) prints
     * DriveInfo{fragmentation=5}, and a message with every field null prints DriveInfo{}. Unknown
     * bytes never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the free-text name goes through sanitize, so a name containing commas or braces
        // cannot blur the layout of the fields.
        if (drive_name != null) result += """drive_name=${sanitize(drive_name)}"""
        if (fragmentation != null) result += """fragmentation=$fragmentation"""
        if (fragmented_files != null) result += """fragmented_files=$fragmented_files"""
        if (total_fragments != null) result += """total_fragments=$total_fragments"""
        if (capacity != null) result += """capacity=$capacity"""
        if (free_space != null) result += """free_space=$free_space"""
        return result.joinToString(prefix = "DriveInfo{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<DriveInfo, Builder>() {
        @JvmField
        public var drive_name: String? = null

        @JvmField
        public var fragmentation: Int? = null

        @JvmField
        public var fragmented_files: Int? = null

        @JvmField
        public var total_fragments: Int? = null

        @JvmField
        public var capacity: Long? = null

        @JvmField
        public var free_space: Long? = null

        /**
         * buildUnknownFields collects the bytes added through addUnknownFields, which is how
         * newBuilder carries them across.
         */
        public override fun build(): DriveInfo = DriveInfo(
            drive_name = drive_name,
            fragmentation = fragmentation,
            fragmented_files = fragmented_files,
            total_fragments = total_fragments,
            capacity = capacity,
            free_space = free_space,
            unknownFields = buildUnknownFields(),
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DriveInfo> = object : ProtoAdapter<DriveInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            DriveInfo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.DriveInfo",
            Syntax.PROTO_2,
            null
        ) {
            // A null field adds 0 bytes, which matches encode skipping it. For example, drive_name
            // "C:" costs 1 tag byte, 1 length byte and 2 bytes of text, 4 in all. A negative INT32
            // such as fragmentation = -1 costs 1 tag byte plus a 10-byte varint.
            public override fun encodedSize(`value`: DriveInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.drive_name)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.fragmentation)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.fragmented_files)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_fragments)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.capacity)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.free_space)
                return size
            }

            // Fields are written in tag order, followed by the preserved unknown bytes, so the
            // number of bytes written equals encodedSize.
            public override fun encode(writer: ProtoWriter, `value`: DriveInfo): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.drive_name)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.fragmentation)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.fragmented_files)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_fragments)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.capacity)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.free_space)
                writer.writeBytes(value.unknownFields)
            }

            // The locals start as null, so a tag missing from the input leaves its field null. If
            // a tag appears more than once, the later value replaces the earlier one. Any other
            // tag goes to readUnknownField and ends up in the ByteString that forEachTag returns.
            public override fun decode(reader: ProtoReader): DriveInfo {
                var drive_name: String? = null
                var fragmentation: Int? = null
                var fragmented_files: Int? = null
                var total_fragments: Int? = null
                var capacity: Long? = null
                var free_space: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> drive_name = ProtoAdapter.STRING.decode(reader)
                        2 -> fragmentation = ProtoAdapter.INT32.decode(reader)
                        3 -> fragmented_files = ProtoAdapter.INT32.decode(reader)
                        4 -> total_fragments = ProtoAdapter.INT32.decode(reader)
                        // UINT64 is read into a signed Long, so a value above Long.MAX_VALUE shows
                        // as negative; for example, 2^63 reads as Long.MIN_VALUE.
                        5 -> capacity = ProtoAdapter.UINT64.decode(reader)
                        6 -> free_space = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DriveInfo(
                  drive_name = drive_name,
                  fragmentation = fragmentation,
                  fragmented_files = fragmented_files,
                  total_fragments = total_fragments,
                  capacity = capacity,
                  free_space = free_space,
                  unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so redaction only drops the unknown bytes and
            // keeps every known value.
            public override fun redact(`value`: DriveInfo): DriveInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
