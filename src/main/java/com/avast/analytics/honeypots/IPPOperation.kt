/*
 * Carries four repeated string fields, charset, natural language, printer URI and requested
 * attributes, as a proto2 message, and converts it to and from protobuf bytes through the
 * companion ADAPTER. Each constructor argument is stored through immutableCopyOf as a read-only
 * List. The constructor, copy and Builder.build all produce the same immutable instance, and
 * newBuilder goes back the other way. Decoding appends each occurrence of a tag to its list in
 * arrival order. Tags it does not know are kept as raw bytes, which are re-encoded last and
 * counted in equals and hashCode.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString
import java.io.IOException

/**
 * Every list defaults to empty, so an absent field and an empty list look the same. Neither one
 * writes any bytes.
 */
class IPPOperation(
    attributes_charset: List<String> = emptyList(),
    attributes_natural_language: List<String> = emptyList(),
    printer_uri: List<String> = emptyList(),
    requested_attributes: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IPPOperation, IPPOperation.Builder>(ADAPTER, unknownFields) {
    /**
     * The REPEATED label means each element travels as its own tag 1 entry, not as a single value.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 1)
    @JvmField
    val attributes_charset: List<String> = immutableCopyOf("attributes_charset", attributes_charset)

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 2)
    @JvmField
    val attributes_natural_language: List<String> =
        immutableCopyOf("attributes_natural_language", attributes_natural_language)

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 3)
    @JvmField
    val printer_uri: List<String> = immutableCopyOf("printer_uri", printer_uri)

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 4)
    @JvmField
    val requested_attributes: List<String> = immutableCopyOf("requested_attributes", requested_attributes)

    /**
     * The builder gets the message's own List references. Because List is read-only, a change
     * means assigning a whole new list to the builder field.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.attributes_charset = attributes_charset
        builder.attributes_natural_language = attributes_natural_language
        builder.printer_uri = printer_uri
        builder.requested_attributes = requested_attributes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * List equality depends on element order and duplicates, so ["a","b"] and ["b","a"] make the
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IPPOperation) return false
        return unknownFields == other.unknownFields
                && attributes_charset == other.attributes_charset
                && attributes_natural_language == other.attributes_natural_language
                && printer_uri == other.printer_uri
                && requested_attributes == other.requested_attributes
    }

    /**
     * The hash is cached in the base class field, where 0 marks it as not computed. A message
     * whose hash is really 0 therefore recomputes it each time. Each list's hash is folded in
     * after multiplying the running value by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + attributes_charset.hashCode()
            result = result * 37 + attributes_natural_language.hashCode()
            result = result * 37 + printer_uri.hashCode()
            result = result * 37 + requested_attributes.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Empty lists are skipped. For example, a message whose only non-empty list is printer_uri
     * produces just IPPOperation{printer_uri=...}, and one with all lists empty produces
     * IPPOperation{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (attributes_charset.isNotEmpty()) result += """attributes_charset=${sanitize(attributes_charset)}"""
        if (attributes_natural_language.isNotEmpty()) result +=
                """attributes_natural_language=${sanitize(attributes_natural_language)}"""
        if (printer_uri.isNotEmpty()) result += """printer_uri=${sanitize(printer_uri)}"""
        if (requested_attributes.isNotEmpty()) result += """requested_attributes=${sanitize(requested_attributes)}"""
        return result.joinToString(prefix = "IPPOperation{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's current list. The constructor then runs each list
     * through immutableCopyOf again.
     */
    fun copy(
        attributes_charset: List<String> = this.attributes_charset,
        attributes_natural_language: List<String> = this.attributes_natural_language,
        printer_uri: List<String> = this.printer_uri,
        requested_attributes: List<String> = this.requested_attributes,
        unknownFields: ByteString = this.unknownFields,
    ): IPPOperation = IPPOperation(attributes_charset, attributes_natural_language, printer_uri,
            requested_attributes, unknownFields)

    /**
     * The lists start empty, so build() on a fresh builder gives a message in which no fields are
     * set.
     */
    class Builder : Message.Builder<IPPOperation, Builder>() {
        @JvmField
        var attributes_charset: List<String> = emptyList()

        @JvmField
        var attributes_natural_language: List<String> = emptyList()

        @JvmField
        var printer_uri: List<String> = emptyList()

        @JvmField
        var requested_attributes: List<String> = emptyList()

        // buildUnknownFields returns the bytes gathered by addUnknownFields, so unknown tags
        // survive a newBuilder and build round trip.
        override fun build(): IPPOperation = IPPOperation(
            attributes_charset = attributes_charset,
            attributes_natural_language = attributes_natural_language,
            printer_uri = printer_uri,
            requested_attributes = requested_attributes,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IPPOperation> = object : ProtoAdapter<IPPOperation>(
            FieldEncoding.LENGTH_DELIMITED, 
            IPPOperation::class, 
            "type.googleapis.com/com.avast.analytics.honeypots.IPPOperation", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode exactly. Each element costs a key byte, a length varint and its
            // UTF-8 bytes. For example, requested_attributes ["a","bc"] gives (1+1+1) + (1+1+2) =
            // 7 bytes, because the tag 4 key fits in one byte.
            override fun encodedSize(value: IPPOperation): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.attributes_charset)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.attributes_natural_language)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.printer_uri)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.requested_attributes)
                return size
            }

            // Fields go out in tag order, and within one list they go out in list order, so decode
            // rebuilds the same ordering. The unknown bytes are written last.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: IPPOperation) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.attributes_charset)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.attributes_natural_language)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.printer_uri)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.requested_attributes)
                writer.writeBytes(value.unknownFields)
            }

            // Fresh mutable lists gather elements as they arrive. An interleaved input such as tag
            // 1, tag 2, tag 1 still gives attributes_charset both tag 1 values, in the order they
            // were read.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): IPPOperation {
                val attributes_charset = mutableListOf<String>()
                val attributes_natural_language = mutableListOf<String>()
                val printer_uri = mutableListOf<String>()
                val requested_attributes = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> attributes_charset.add(ProtoAdapter.STRING.decode(reader))
                        2 -> attributes_natural_language.add(ProtoAdapter.STRING.decode(reader))
                        3 -> printer_uri.add(ProtoAdapter.STRING.decode(reader))
                        4 -> requested_attributes.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the mutable lists into the constructor, which stores them through
                // immutableCopyOf.
                return IPPOperation(
                    attributes_charset = attributes_charset,
                    attributes_natural_language = attributes_natural_language,
                    printer_uri = printer_uri,
                    requested_attributes = requested_attributes,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four lists and only removes the unknown bytes, so redacted output still
            // shows every declared value.
            override fun redact(value: IPPOperation): IPPOperation = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
