/*
 * Holds three optional unsigned 64-bit values as an immutable proto2 Wire message. The companion
 * ADAPTER decodes bytes into the constructor and encodes the fields back in tag order 1 to 3.
 * newBuilder and Builder.build form a round trip that keeps unrecognized tag bytes so they survive
 * re-encoding.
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
 * The three values are never checked against each other, so nothing enforces any ordering among
 * them.
 */
class FileTimes(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val creation_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val write_time: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val change_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileTimes, FileTimes.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.creation_time = creation_time
        builder.write_time = write_time
        builder.change_time = change_time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality includes the unknown bytes, so inputs that differ only in unrecognized tags decode
     * to unequal messages.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileTimes) return false
        if (unknownFields != other.unknownFields) return false
        if (creation_time != other.creation_time) return false
        if (write_time != other.write_time) return false
        if (change_time != other.change_time) return false
        return true
    }

    /**
     * With unknown-bytes hash u and only write_time = 1 set, the steps give ((u * 37 + 0) * 37 +
     * 1) * 37 + 0 = u * 50653 + 37, in Int arithmetic that wraps on overflow.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (creation_time?.hashCode() ?: 0)
            result = result * 37 + (write_time?.hashCode() ?: 0)
            result = result * 37 + (change_time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null values are skipped, so FileTimes(change_time = 9) prints as FileTimes{change_time=9}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (creation_time != null) result += """creation_time=$creation_time"""
        if (write_time != null) result += """write_time=$write_time"""
        if (change_time != null) result += """change_time=$change_time"""
        return result.joinToString(prefix = "FileTimes{", separator = ", ", postfix = "}")
    }

    public fun copy(
        creation_time: Long? = this.creation_time,
        write_time: Long? = this.write_time,
        change_time: Long? = this.change_time,
        unknownFields: ByteString = this.unknownFields
    ): FileTimes = FileTimes(creation_time, write_time, change_time, unknownFields)

    public class Builder : Message.Builder<FileTimes, Builder>() {
        @JvmField
        public var creation_time: Long? = null

        @JvmField
        public var write_time: Long? = null

        @JvmField
        public var change_time: Long? = null

        // Every field is optional, so build never throws, and an untouched builder yields a
        // message with all three values null.
        public override fun build(): FileTimes = FileTimes(
            creation_time = creation_time,
            write_time = write_time,
            change_time = change_time,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<FileTimes> = object : ProtoAdapter<FileTimes>(
            FieldEncoding.LENGTH_DELIMITED,
            FileTimes::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.FileTimes",
            Syntax.PROTO_2,
            null
        ) {
            // A value of 0 still costs two bytes when set (one for the key, one for the varint),
            // while null costs nothing.
            public override fun encodedSize(value: FileTimes): Int {
                var size = value.unknownFields.size
                size += UINT64.encodedSizeWithTag(1, value.creation_time)
                size += UINT64.encodedSizeWithTag(2, value.write_time)
                size += UINT64.encodedSizeWithTag(3, value.change_time)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: FileTimes) {
                UINT64.encodeWithTag(writer, 1, value.creation_time)
                UINT64.encodeWithTag(writer, 2, value.write_time)
                UINT64.encodeWithTag(writer, 3, value.change_time)
                // Unknown bytes are always written after the known tags, wherever they appeared in
                // the decoded input.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): FileTimes {
                var creation_time: Long? = null
                var write_time: Long? = null
                var change_time: Long? = null
                // If tag 2 appears twice, only the later value is kept. Any tag number other than
                // 1 to 3 is read and retained through readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> creation_time = UINT64.decode(reader)
                        2 -> write_time = UINT64.decode(reader)
                        3 -> change_time = UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileTimes(
                    creation_time = creation_time,
                    write_time = write_time,
                    change_time = change_time,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; the three values stay because none is
            // marked for redaction.
            public override fun redact(value: FileTimes): FileTimes = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
