/*
 * Carries two optional byte strings, sha256 and quick_hash, and converts them to and from protobuf
 * bytes through ADAPTER. Decoding reads tags 1 and 2 into locals, keeps other tags as unknown
 * bytes and builds an immutable Key. Encoding writes whichever values are present and then the
 * unknown bytes. The Builder calls the second field quickHash, so newBuilder, build and decode
 * each map between that name and quick_hash.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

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
    /**
     * quick_hash is stored in the builder's quickHash. Renaming either side means updating this
     * line and build() together.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.quickHash = quick_hash
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * ByteString equality compares contents, so two Keys decoded separately from the same bytes
     * are equal.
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
     * The hash is cached in super.hashCode, with 0 as the not-yet-computed marker, and nulls
     * contribute 0 with multiplier 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (quick_hash?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Values print in okio's ByteString text form without sanitize, and absent ones are skipped,
     * so Key() prints as Key{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sha256 != null) result += """sha256=$sha256"""
        if (quick_hash != null) result += """quick_hash=$quick_hash"""
        return result.joinToString(prefix = "Key{", separator = ", ", postfix = "}")
    }

    fun copy(
        sha256: ByteString? = this.sha256,
        quick_hash: ByteString? = this.quick_hash,
        unknownFields: ByteString = this.unknownFields
    ): Key = Key(sha256, quick_hash, unknownFields)

    class Builder : Message.Builder<Key, Builder>() {
        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var quickHash: ByteString? = null

        override fun build(): Key = Key(
            sha256 = sha256,
            quick_hash = quickHash,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Key> = object : ProtoAdapter<Key>(
            FieldEncoding.LENGTH_DELIMITED,
            Key::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.Key",
            Syntax.PROTO_2,
            null
        ) {
            // No length is checked, so a byte string of any size is accepted as is, including an
            // empty one. A repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): Key {
                var sha256: ByteString? = null
                var quickHash: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sha256 = BYTES.decode(reader)
                        2 -> quickHash = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Key(
                    sha256 = sha256,
                    quick_hash = quickHash,
                    unknownFields = unknownFields
                )
            }

            // Only null values are skipped, so an empty ByteString still costs its tag and a zero
            // length here.
            override fun encodedSize(value: Key): Int {
                var size = value.unknownFields.size
                size += BYTES.encodedSizeWithTag(1, value.sha256)
                size += BYTES.encodedSizeWithTag(2, value.quick_hash)
                return size
            }

            // Key(sha256 = ByteString.EMPTY) therefore encodes tag 1 with length 0 rather than
            // nothing, and it decodes back as an empty value, not null.
            override fun encode(writer: ProtoWriter, value: Key) {
                BYTES.encodeWithTag(writer, 1, value.sha256)
                BYTES.encodeWithTag(writer, 2, value.quick_hash)
                writer.writeBytes(value.unknownFields)
            }

            // Redaction keeps both hashes and only clears the unknown bytes.
            override fun redact(value: Key): Key = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
