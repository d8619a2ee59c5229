/*
 * Holds one proto2 message describing a finding as a severity and a type, each given both as a
 * number and as a name. The message is converted to and from wire bytes by the ADAPTER in its
 * companion object. All four fields are optional and nullable, and fields this schema does not
 * know are kept in unknownFields, so they survive decode and re-encode. Changes go through copy or
 * through newBuilder and Builder.build, and both keep the unknown bytes.
 */
package com.avast.analytics.payload.urlite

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
 * severity_id and type_id are uint32 on the wire but held in a Kotlin Int. A wire value of
 * 4294967295 therefore reads as -1 and is written back as 4294967295.
 */
class TaxonomyFinding(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val severity_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val severity_name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val type_id: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TaxonomyFinding, TaxonomyFinding.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four fields and the unknown bytes, so build() on the returned builder gives an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.severity_id = severity_id
        builder.severity_name = severity_name
        builder.type_id = type_id
        builder.type_name = type_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        severity_id: Int? = this.severity_id,
        severity_name: String? = this.severity_name,
        type_id: Int? = this.type_id,
        type_name: String? = this.type_name,
        unknownFields: ByteString = this.unknownFields
    ): TaxonomyFinding = TaxonomyFinding(severity_id, severity_name, type_id, type_name, unknownFields)

    /**
     * Unknown bytes are compared first; after that, each of the four fields must match, with null
     * equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaxonomyFinding) return false
        if (unknownFields != other.unknownFields) return false
        if (severity_id != other.severity_id) return false
        if (severity_name != other.severity_name) return false
        if (type_id != other.type_id) return false
        if (type_name != other.type_name) return false
        return true
    }

    /**
     * The hash is computed once and cached in the inherited hashCode field, with 0 meaning not yet
     * computed. Each step multiplies by 37 before adding the next field, so the same values in
     * different fields give different hashes. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (severity_id?.hashCode() ?: 0)
            result = result * 37 + (severity_name?.hashCode() ?: 0)
            result = result * 37 + (type_id?.hashCode() ?: 0)
            result = result * 37 + (type_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, in tag order; a finding with just type_id 3 prints
     * "TaxonomyFinding{type_id=3}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (severity_id != null) result += """severity_id=$severity_id"""
        if (severity_name != null) result += """severity_name=${sanitize(severity_name)}"""
        if (type_id != null) result += """type_id=$type_id"""
        if (type_name != null) result += """type_name=${sanitize(type_name)}"""
        return result.joinToString(", ", "TaxonomyFinding{", "}")
    }

    class Builder : Message.Builder<TaxonomyFinding, Builder>() {
        @JvmField
        var severity_id: Int? = null

        @JvmField
        var severity_name: String? = null

        @JvmField
        var type_id: Int? = null

        @JvmField
        var type_name: String? = null

        /**
         * Fields not set stay null; build does not require any of them to be present.
         */
        override fun build(): TaxonomyFinding = TaxonomyFinding(
            severity_id = severity_id,
            severity_name = severity_name,
            type_id = type_id,
            type_name = type_name,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TaxonomyFinding> = object : ProtoAdapter<TaxonomyFinding>(
            FieldEncoding.LENGTH_DELIMITED,
            TaxonomyFinding::class, 
            "type.googleapis.com/com.avast.analytics.payload.urlite.TaxonomyFinding",
            Syntax.PROTO_2, 
            null
        ) {
            // The sum must equal the bytes encode writes. A null field adds 0, so an empty finding
            // with no unknown bytes has size 0.
            override fun encodedSize(value: TaxonomyFinding): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.severity_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.severity_name)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.type_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type_name)
                return size
            }

            // Fields are written in tag order 1 to 4, with null fields skipped; the preserved
            // unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: TaxonomyFinding) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.severity_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.severity_name)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.type_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type_name)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TaxonomyFinding {
                var severity_id: Int? = null
                var severity_name: String? = null
                var type_id: Int? = null
                var type_name: String? = null
                // forEachTag reads until the end of the message and returns the bytes of any tag
                // other than 1 to 4. If a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Unlike Query's enum field, a uint32 cannot fail on a value it does not
                        // recognise; any 32-bit value decodes into the Int.
                        1 -> severity_id = ProtoAdapter.UINT32.decode(reader)
                        2 -> severity_name = ProtoAdapter.STRING.decode(reader)
                        3 -> type_id = ProtoAdapter.UINT32.decode(reader)
                        4 -> type_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TaxonomyFinding(
                    severity_id = severity_id,
                    severity_name = severity_name,
                    type_id = type_id,
                    type_name = type_name,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes; the severity and type ids and names are all
            // kept.
            override fun redact(value: TaxonomyFinding): TaxonomyFinding = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
