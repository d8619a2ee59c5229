/*
 * Immutable protobuf message carrying one scan outcome: two optional strings and two optional
 * 32-bit integers, each nullable so an unset proto2 field stays distinct from zero or empty. The
 * companion ADAPTER turns it to and from wire bytes. decode gathers field values into locals and
 * then builds one instance. encode writes the set fields in tag order, followed by any bytes it
 * did not recognise. Builder, newBuilder and copy all carry those unknown bytes along, so a value
 * read from a newer sender can be re-encoded without losing data.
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
import okio.ByteString
import kotlin.jvm.JvmField

class ScanResult(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val path: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val virus: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        @JvmField
        val flags: Int? = null,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        @JvmField
        val virus_flags: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanResult, ScanResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Hands over every field and the retained unknown bytes, so build() on an untouched builder
     * yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.virus = virus
        builder.flags = flags
        builder.virus_flags = virus_flags
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so naming one field changes only that field;
     * unknownFields is kept unless passed explicitly.
     */
    fun copy(
            path: String? = this.path,
            virus: String? = this.virus,
            flags: Int? = this.flags,
            virus_flags: Int? = this.virus_flags,
            unknownFields: ByteString = this.unknownFields
    ): ScanResult = ScanResult(path, virus, flags, virus_flags, unknownFields)

    /**
     * Unknown bytes take part in equality, so two messages with the same known fields differ if
     * one carried extra unrecognised data.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanResult) return false
        if (unknownFields != other.unknownFields) return false
        if (path != other.path) return false
        if (virus != other.virus) return false
        if (flags != other.flags) return false
        if (virus_flags != other.virus_flags) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, with 0 meaning not yet computed; a message whose
     * hash really comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds
     * the next field's hash, with null adding 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (virus?.hashCode() ?: 0)
            result = result * 37 + (flags?.hashCode() ?: 0)
            result = result * 37 + (virus_flags?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields appear, so an instance with just flags = 3 prints ScanResult{flags=3};
     * strings go through Wire's sanitize so commas or braces inside a path don't blur field
     * boundaries.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (path != null) result += """path=${sanitize(path)}"""
        if (virus != null) result += """virus=${sanitize(virus)}"""
        if (flags != null) result += """flags=$flags"""
        if (virus_flags != null) result += """virus_flags=$virus_flags"""
        return result.joinToString(prefix = "ScanResult{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScanResult, Builder>() {
        @JvmField
        var path: String? = null

        @JvmField
        var virus: String? = null

        @JvmField
        var flags: Int? = null

        @JvmField
        var virus_flags: Int? = null

        /**
         * Fields left null stay unset in the message rather than taking a default value.
         */
        override fun build() = ScanResult(
                path,
                virus,
                flags,
                virus_flags,
                buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ScanResult> = object : ProtoAdapter<ScanResult>(
                FieldEncoding.LENGTH_DELIMITED,
                ScanResult::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.ScanResult",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree byte for byte with encode, because this size is used when the message is
            // length-prefixed inside another. Wire counts 0 for a null field; a set path "abc"
            // costs 1 key byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
            override fun encodedSize(value: ScanResult): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.virus)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.flags)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.virus_flags)
                return size
            }

            // Null fields are skipped; unknown bytes go last, after tags 1 to 4, which is why
            // encodedSize adds their full length.
            override fun encode(writer: ProtoWriter, value: ScanResult) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.virus)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.flags)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.virus_flags)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScanResult {
                var path: String? = null
                var virus: String? = null
                var flags: Int? = null
                var virus_flags: Int? = null
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField; a repeated tag overwrites the earlier value, so the last one
                // wins, and an absent tag leaves its local null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> path = ProtoAdapter.STRING.decode(reader)
                        2 -> virus = ProtoAdapter.STRING.decode(reader)
                        3 -> flags = ProtoAdapter.INT32.decode(reader)
                        4 -> virus_flags = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScanResult(
                        path = path,
                        virus = virus,
                        flags = flags,
                        virus_flags = virus_flags,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; no field here is marked for redaction, so path
            // and virus survive.
            override fun redact(value: ScanResult): ScanResult = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
