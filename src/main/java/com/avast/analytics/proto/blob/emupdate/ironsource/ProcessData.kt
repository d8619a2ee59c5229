/*
 * Holds one process entry with an optional file_path, a list of issuers strings and an optional
 * sha256 byte string, and reads and writes it as protobuf through the Wire library. ADAPTER.decode
 * fills three locals tag by tag and passes them to the constructor. encode writes tags 1, 2 and 3
 * in that order, then the unrecognised bytes. IronSourcePpiData uses this same ADAPTER for each
 * element of its process_chain list.
 */
package com.avast.analytics.proto.blob.emupdate.ironsource

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ProcessData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_path: String? = null,
    issuers: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val sha256: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProcessData, ProcessData.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val issuers: List<String> = immutableCopyOf("issuers", issuers)

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.file_path = file_path
        builder.issuers = issuers
        builder.sha256 = sha256
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessData) return false
        // unknownFields are compared too, and two null file_path or sha256 values count as equal.
        return (unknownFields == other.unknownFields
                && file_path == other.file_path
                && issuers == other.issuers
                && sha256 == other.sha256)
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 before the next multiply by 37: with file_path null and u, i and
            // s as the other hashes, the result is ((u*37 + 0)*37 + i)*37 + s.
            result = result * 37 + (file_path?.hashCode() ?: 0)
            result = result * 37 + issuers.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Strings pass through sanitize before printing, and sha256 uses ByteString's own
        // toString; null or empty fields are omitted.
        if (file_path != null) result += """file_path=${sanitize(file_path)}"""
        if (issuers.isNotEmpty()) result += """issuers=${sanitize(issuers)}"""
        if (sha256 != null) result += """sha256=$sha256"""
        return result.joinToString(prefix = "ProcessData{", separator = ", ", postfix = "}")
    }

    fun copy(
        file_path: String? = this.file_path,
        issuers: List<String> = this.issuers,
        sha256: ByteString? = this.sha256,
        unknownFields: ByteString = this.unknownFields
    ): ProcessData = ProcessData(file_path, issuers, sha256, unknownFields)

    /**
     * A fresh Builder has null singular fields and an empty list, so building it at once gives a
     * message that prints as ProcessData{}.
     */
    class Builder : Message.Builder<ProcessData, Builder>() {
        @JvmField
        var file_path: String? = null

        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var issuers: List<String> = emptyList()

        public override fun build(): ProcessData = ProcessData(
            file_path = file_path,
            issuers = issuers,
            sha256 = sha256,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProcessData> = object : ProtoAdapter<ProcessData>(
            FieldEncoding.LENGTH_DELIMITED,
            ProcessData::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.emupdate.ironsource.ProcessData",
            Syntax.PROTO_2,
            null
        ) {
            public override fun encodedSize(value: ProcessData): Int =
                value.unknownFields.size +
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path) +
                ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.issuers) +
                ProtoAdapter.BYTES.encodedSizeWithTag(3, value.sha256)

            public override fun encode(writer: ProtoWriter, value: ProcessData) {
                // encodeWithTag skips null values, so an unset field writes nothing and decodes
                // back to null.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.issuers)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.sha256)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): ProcessData {
                var file_path: String? = null
                val issuers = mutableListOf<String>()
                var sha256: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 or tag 3 overwrites the earlier value, so the last one
                        // on the wire wins; tag 2 values instead accumulate in order.
                        1 -> file_path = ProtoAdapter.STRING.decode(reader)
                        2 -> issuers.add(ProtoAdapter.STRING.decode(reader))
                        3 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProcessData(
                    file_path = file_path,
                    issuers = issuers,
                    sha256 = sha256,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; file_path, issuers and sha256 pass through
            // redaction unchanged.
            public override fun redact(value: ProcessData): ProcessData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
