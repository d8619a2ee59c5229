/*
 * Holds up to four digest strings under the names md5, sha1, sha256 and sha512 as an immutable
 * proto2 message that keeps unknown fields from decoding. Changes go through copy, or through
 * newBuilder, field assignment on the Builder and then build. The companion ADAPTER reads and
 * writes protobuf bytes, with every field encoded as a string under tags 1 to 4.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every digest defaults to null, and a null digest is left out when encoding.
 */
class Hash(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val md5: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sha1: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sha256: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sha512: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Hash, Hash.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.md5 = md5
        builder.sha1 = sha1
        builder.sha256 = sha256
        builder.sha512 = sha512
        // Unknown fields travel with the builder, so building from it reproduces them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Hash) return false
        // Unknown fields count toward equality. The string comparisons are case-sensitive, so
        // digests that differ only in letter case are unequal.
        if (unknownFields != other.unknownFields) return false
        if (md5 != other.md5) return false
        if (sha1 != other.sha1) return false
        if (sha256 != other.sha256) return false
        if (sha512 != other.sha512) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class field caches the hash, and zero means it is not yet computed. A real hash
        // of zero is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (md5?.hashCode() ?: 0)
            result = result * 37 + (sha1?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (sha512?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Each value passes through sanitize before printing, and a Hash with no digests set
        // prints as Hash{}.
        val result = mutableListOf<String>()
        if (md5 != null) result += """md5=${sanitize(md5)}"""
        if (sha1 != null) result += """sha1=${sanitize(sha1)}"""
        if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
        if (sha512 != null) result += """sha512=${sanitize(sha512)}"""
        return result.joinToString(prefix = "Hash{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, and passing null removes a digest.
     */
    fun copy(
        md5: String? = this.md5,
        sha1: String? = this.sha1,
        sha256: String? = this.sha256,
        sha512: String? = this.sha512,
        unknownFields: ByteString = this.unknownFields
    ): Hash = Hash(md5, sha1, sha256, sha512, unknownFields)

    class Builder : Message.Builder<Hash, Builder>() {
        @JvmField
        var md5: String? = null

        @JvmField
        var sha1: String? = null

        @JvmField
        var sha256: String? = null

        @JvmField
        var sha512: String? = null

        override fun build(): Hash {
            // The digests are passed by position and must stay in the constructor's order (md5,
            // sha1, sha256, sha512). unknownFields is named because it follows them.
            return Hash(
				md5, 
				sha1, 
				sha256, 
				sha512, 
				
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Hash> = object : ProtoAdapter<Hash>(
            FieldEncoding.LENGTH_DELIMITED, 
            Hash::class, 
            "type.googleapis.com/com.avast.analytics.payload.edr.Hash", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: Hash): Int {
				var size = value.unknownFields.size
				// Each present string costs a key byte, a length varint and its UTF-8 bytes. For
				// example, md5 = "ab" alone gives 1 + 1 + 2 = 4.
				size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.md5)
				size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sha1)
				size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256)
				size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sha512)
				return size
			}

            override fun encode(writer: ProtoWriter, `value`: Hash) {
				ProtoAdapter.STRING.encodeWithTag(writer, 1, value.md5)
				ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sha1)
				ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
				ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sha512)
				// Unknown fields are appended after the four known fields.
				writer.writeBytes(value.unknownFields)
			}

            override fun decode(reader: ProtoReader): Hash {
				var md5: String? = null
				var sha1: String? = null
				var sha256: String? = null
				var sha512: String? = null
				// The loop ends at the end of the message and yields the bytes collected by
				// readUnknownField. If a tag repeats, its last value wins.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> md5 = ProtoAdapter.STRING.decode(reader)
						2 -> sha1 = ProtoAdapter.STRING.decode(reader)
						3 -> sha256 = ProtoAdapter.STRING.decode(reader)
						4 -> sha512 = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return Hash(
					md5 = md5,
					sha1 = sha1,
					sha256 = sha256,
					sha512 = sha512,
					unknownFields = unknownFields
				)
			}

            // Redaction leaves all four digests as they are and only drops the unknown fields.
            override fun redact(`value`: Hash): Hash = value.copy(
				
				unknownFields = ByteString.EMPTY
			)
        }

		private const val serialVersionUID: Long = 0L
    }
}
