/*
 * Models a proto2 message with two optional byte-string fields, sha256 and quick_hash, plus
 * preserved unknown tags, together with a Wire adapter for its binary form. Values are immutable
 * and change only through copy or a Builder made by newBuilder. The companion ADAPTER's size,
 * encode and decode steps all handle tags 1 and 2 in order and treat the unknown bytes last.
 */
package com.avast.analytics.payload.filerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields may be null at once; nothing here requires either hash to be present.
 */
class Key(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val sha256: ByteString? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val quick_hash: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Key, Key.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.quick_hash = quick_hash
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        sha256: ByteString? = this.sha256,
        quick_hash: ByteString? = this.quick_hash,
        unknownFields: ByteString = this.unknownFields
    ): Key = Key(sha256, quick_hash, unknownFields)

    /**
     * Checks unknownFields first, then compares the two ByteStrings by content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Key) return false
        if (unknownFields != other.unknownFields) return false
        if (sha256 != other.sha256) return false
        if (quick_hash != other.quick_hash) return false
        return true
    }

    /**
     * Cached as in Message. For example, with unknownFields hash u, sha256 hash a and quick_hash
     * null, the result is (u*37+a)*37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (quick_hash?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints only non-null fields, so an empty instance prints Key{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sha256 != null) result += """sha256=$sha256"""
        if (quick_hash != null) result += """quick_hash=$quick_hash"""
        return result.joinToString(prefix = "Key{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Key, Builder>() {
        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var quick_hash: ByteString? = null

        /**
         * Passes on the collected unknown fields, so a builder made by newBuilder rebuilds an
         * equal Key.
         */
        override fun build(): Key = Key(
                sha256 = sha256,
                quick_hash = quick_hash,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Key> = object : ProtoAdapter<Key>(
            FieldEncoding.LENGTH_DELIMITED, 
            Key::class, 
            "type.googleapis.com/com.avast.analytics.payload.filerep.Key",
            Syntax.PROTO_2, 
            null
        ) {
            // Each null field adds zero, and this total must equal the number of bytes encode
            // writes.
            override fun encodedSize(`value`: Key): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.quick_hash)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Key) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.quick_hash)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown tags are captured verbatim by readUnknownField. A repeated tag 1 or 2 keeps
            // its last value.
            override fun decode(reader: ProtoReader): Key {
                var sha256: ByteString? = null
                var quick_hash: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        2 -> quick_hash = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Key(
                    sha256 = sha256,
                    quick_hash = quick_hash,
                    unknownFields = unknownFields
                )
            }

            // Only strips the unknown fields; both hashes are left as they are.
            override fun redact(`value`: Key): Key = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
