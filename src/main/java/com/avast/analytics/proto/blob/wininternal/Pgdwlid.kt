/*
 * Holds one protocol-buffer message with two optional strings, pgdwlid at tag 1 and pglpid at tag
 * 2, plus any bytes whose tags it does not know. The companion ADAPTER sizes, writes and reads the
 * message, writing the known tags in order and then the unknown bytes, so those bytes survive a
 * read-and-write round trip. newBuilder copies the current fields and unknown bytes into a mutable
 * Builder, and build freezes them back into a new instance.
 */
package com.avast.analytics.proto.blob.wininternal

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
 * Both strings default to null, meaning absent, and a null string is skipped when encoding and
 * printing.
 */
class Pgdwlid(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val pgdwlid: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val pglpid: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Pgdwlid, Pgdwlid.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pgdwlid = pgdwlid
        builder.pglpid = pglpid
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pgdwlid) return false
        // Unknown bytes take part in equality, so messages that differ only in unrecognised data
        // are not equal.
        if (unknownFields != other.unknownFields) return false
        if (pgdwlid != other.pgdwlid) return false
        if (pglpid != other.pglpid) return false
        return true
    }

    override fun hashCode(): Int {
        // A computed hash of 0 looks the same as "not cached yet", so such a message recomputes
        // its hash on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pgdwlid?.hashCode() ?: 0)
            result = result * 37 + (pglpid?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings pass through sanitize, and an instance with no fields set prints as
        // Pgdwlid{}.
        if (pgdwlid != null) result += """pgdwlid=${sanitize(pgdwlid)}"""
        if (pglpid != null) result += """pglpid=${sanitize(pglpid)}"""
        return result.joinToString(prefix = "Pgdwlid{", separator = ", ", postfix = "}")
    }

    fun copy(
        pgdwlid: String? = this.pgdwlid,
        pglpid: String? = this.pglpid,
        unknownFields: ByteString = this.unknownFields
    ): Pgdwlid = Pgdwlid(pgdwlid, pglpid, unknownFields)

    class Builder : Message.Builder<Pgdwlid, Builder>() {
        @JvmField
        var pgdwlid: String? = null

        @JvmField
        var pglpid: String? = null

        override fun build(): Pgdwlid = Pgdwlid(
                pgdwlid = pgdwlid,
                pglpid = pglpid,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Pgdwlid> = object : ProtoAdapter<Pgdwlid>(
            FieldEncoding.LENGTH_DELIMITED,
            Pgdwlid::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.Pgdwlid",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: Pgdwlid): Int {
                // The size starts from the raw unknown bytes and adds 0 for each null string, so
                // it matches exactly what encode writes.
                var size = `value`.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.pgdwlid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.pglpid)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Pgdwlid) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.pgdwlid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.pglpid)
                writer.writeBytes(`value`.unknownFields)
            }

            override fun decode(reader: ProtoReader): Pgdwlid {
                var pgdwlid: String? = null
                var pglpid: String? = null
                // Tags other than 1 and 2 are captured into the returned unknown bytes, and a
                // repeated tag keeps only its last string.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pgdwlid = ProtoAdapter.STRING.decode(reader)
                        2 -> pglpid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Pgdwlid(
                    pgdwlid = pgdwlid,
                    pglpid = pglpid,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps both strings and removes only the unknown bytes.
            override fun redact(`value`: Pgdwlid): Pgdwlid = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
