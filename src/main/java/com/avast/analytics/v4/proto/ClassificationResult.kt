/*
 * Holds one immutable classification record and converts it to and from protobuf proto2 wire
 * format through the companion ADAPTER. The record has an optional severity, type string,
 * confidence and taxonomy. Values come in through the constructor, a Builder or decode, and go out
 * through encode, copy or newBuilder. Every one of these paths carries the unknownFields bytes, so
 * data under tags this class does not recognise survives a read-modify-write cycle. equals,
 * hashCode and toString all use the same four fields, and hashCode caches its result in the base
 * Message.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class ClassificationResult(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Severity#ADAPTER"
    )
    @JvmField
    val severity: Severity? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Confidence#ADAPTER"
    )
    @JvmField
    val confidence: Confidence? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Taxonomy#ADAPTER"
    )
    @JvmField
    val taxonomy: Taxonomy? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClassificationResult, ClassificationResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with every field and the raw unknown bytes, so building it again without
     * changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.severity = severity
        builder.type = type
        builder.confidence = confidence
        builder.taxonomy = taxonomy
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(type = "x") changes only type and keeps
     * severity, confidence, taxonomy and the unknown bytes.
     */
    fun copy(
        severity: Severity? = this.severity,
        type: String? = this.type,
        confidence: Confidence? = this.confidence,
        taxonomy: Taxonomy? = this.taxonomy,
        unknownFields: ByteString = this.unknownFields
    ): ClassificationResult =
        ClassificationResult(severity = severity, type = type, confidence = confidence, taxonomy =
        taxonomy, unknownFields = unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClassificationResult) return false
        // Unknown bytes are compared first, so two records with identical known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (severity != other.severity) return false
        if (type != other.type) return false
        if (confidence != other.confidence) return false
        if (taxonomy != other.taxonomy) return false
        return true
    }

    override fun hashCode(): Int {
        // The base Message stores the hash and uses zero to mean not yet computed, so a record
        // whose combined hash happens to be zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field counts as
            // 0. For example, a running value of 2 followed by a field hashing to 5 gives 2*37+5 =
            // 79; Int overflow simply wraps.
            result = result * 37 + (severity?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (confidence?.hashCode() ?: 0)
            result = result * 37 + (taxonomy?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (severity != null) result += """severity=$severity"""
        // Only non-null fields are listed. The free-text type goes through sanitize, while the
        // enums and the nested taxonomy print through their own toString.
        if (type != null) result += """type=${sanitize(type)}"""
        if (confidence != null) result += """confidence=$confidence"""
        if (taxonomy != null) result += """taxonomy=$taxonomy"""
        return result.joinToString(prefix = "ClassificationResult{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ClassificationResult, Builder>() {
        @JvmField
        var severity: Severity? = null

        @JvmField
        var type: String? = null

        @JvmField
        var confidence: Confidence? = null

        @JvmField
        var taxonomy: Taxonomy? = null

        override fun build(): ClassificationResult = ClassificationResult(
            severity = severity,
            type = type,
            confidence = confidence,
            taxonomy = taxonomy,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClassificationResult> = object : ProtoAdapter<ClassificationResult>(
            FieldEncoding.LENGTH_DELIMITED,
            ClassificationResult::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.ClassificationResult",
            PROTO_2,
            null
        ) {
            // Must equal the byte count that encode produces. encodedSizeWithTag returns 0 for a
            // null field, matching encodeWithTag writing nothing for it, and the raw unknown bytes
            // are added on top.
            override fun encodedSize(value: ClassificationResult): Int = Severity.ADAPTER.encodedSizeWithTag(1,
                value.severity) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.type) +
                    Confidence.ADAPTER.encodedSizeWithTag(3, value.confidence) +
                    Taxonomy.ADAPTER.encodedSizeWithTag(4, value.taxonomy) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ClassificationResult) {
                Severity.ADAPTER.encodeWithTag(writer, 1, value.severity)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                Confidence.ADAPTER.encodeWithTag(writer, 3, value.confidence)
                Taxonomy.ADAPTER.encodeWithTag(writer, 4, value.taxonomy)
                // Unknown bytes are appended after the known tags, in the order they were captured
                // during decode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClassificationResult {
                var severity: Severity? = null
                var type: String? = null
                var confidence: Confidence? = null
                var taxonomy: Taxonomy? = null
                // forEachTag loops over every tag until the message ends. It returns the bytes
                // recorded by readUnknownField or addUnknownField. A tag that appears twice
                // overwrites its earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            severity = Severity.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant, such as 99 for severity,
                            // is kept as an unknown varint under tag 1. Severity stays null, yet
                            // the number is written back out on encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        3 -> try {
                            confidence = Confidence.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> taxonomy = Taxonomy.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClassificationResult(
                    severity = severity,
                    type = type,
                    confidence = confidence,
                    taxonomy = taxonomy,
                    unknownFields = unknownFields
                )
            }

            // Taxonomy is redacted through its own adapter and the unknown bytes are dropped;
            // severity, type and confidence pass through unchanged.
            override fun redact(value: ClassificationResult): ClassificationResult = value.copy(
                taxonomy = value.taxonomy?.let { Taxonomy.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
