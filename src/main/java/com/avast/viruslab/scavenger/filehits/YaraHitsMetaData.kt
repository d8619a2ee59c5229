/*
 * Defines a proto2 message for a Yara rule hit's metadata and the Wire adapter that converts it to
 * and from protobuf bytes. Every scalar field is nullable, so an absent field stays null and is
 * not written, while the repeated type list defaults to empty. Instances are immutable. Changes go
 * through newBuilder and build, or through copy, and both paths carry the unknown fields along.
 * ADAPTER sizes, encodes and decodes the fields by tag, and the constructor passes it to Message.
 * It keeps tags it does not recognise as unknownFields and writes them back on re-encoding.
 */
package com.avast.viruslab.scavenger.filehits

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

/**
 * Metadata of a Yara rule hit.
 */
class YaraHitsMetaData(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val severity: String? = null,
    type: List<String> = emptyList(),
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val strain: String? = null,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val variant: String? = null,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reliability: String? = null,
    /**
     * rule version
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val rule_version: Int? = null,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hunting_tag: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<YaraHitsMetaData, YaraHitsMetaData.Builder>(ADAPTER, unknownFields) {

    /**
     * Declared in the class body rather than the constructor so that the stored list is whatever
     * immutableCopyOf returns for the constructor argument, and not the caller's list itself.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val type: List<String> = immutableCopyOf("type", type)

    /**
     * Each field is copied into a fresh Builder, including the unknown fields, so that build()
     * with no edits gives a message equal to this one. Builder field names are camelCase here, so
     * rule_version maps to ruleVersion and hunting_tag maps to huntingTag.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.severity = severity
        builder.type = type
        builder.strain = strain
        builder.variant = variant
        builder.reliability = reliability
        builder.ruleVersion = rule_version
        builder.huntingTag = hunting_tag
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields are compared too, so two messages with the same known fields but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is YaraHitsMetaData) return false
        if (unknownFields != other.unknownFields) return false
        if (severity != other.severity) return false
        if (type != other.type) return false
        if (strain != other.strain) return false
        if (variant != other.variant) return false
        if (reliability != other.reliability) return false
        if (rule_version != other.rule_version) return false
        if (hunting_tag != other.hunting_tag) return false
        return true
    }

    /**
     * The hash is cached in the hashCode field inherited from Message, and 0 means the hash has
     * not been computed yet. If a message really hashes to 0, it is recomputed on every call.
     * Fields are folded in the order they are declared, with a multiplier of 37 and 0 for null.
     * For example, with only unknownFields hash u and severity hash s, the result is (u*37 +
     * s)*37^6.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (severity?.hashCode() ?: 0)
            result = result * 37 + type.hashCode()
            result = result * 37 + (strain?.hashCode() ?: 0)
            result = result * 37 + (variant?.hashCode() ?: 0)
            result = result * 37 + (reliability?.hashCode() ?: 0)
            result = result * 37 + (rule_version?.hashCode() ?: 0)
            result = result * 37 + (hunting_tag?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set are listed, so a message with nothing set prints as
     * YaraHitsMetaData{}. Strings and the list go through sanitize. rule_version is printed as it
     * is because it is an Int.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (severity != null) result += """severity=${sanitize(severity)}"""
        if (type.isNotEmpty()) result += """type=${sanitize(type)}"""
        if (strain != null) result += """strain=${sanitize(strain)}"""
        if (variant != null) result += """variant=${sanitize(variant)}"""
        if (reliability != null) result += """reliability=${sanitize(reliability)}"""
        if (rule_version != null) result += """rule_version=$rule_version"""
        if (hunting_tag != null) result += """hunting_tag=${sanitize(hunting_tag)}"""
        return result.joinToString(prefix = "YaraHitsMetaData{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, and it is passed again through the primary
     * constructor, so the type list goes through immutableCopyOf once more.
     */
    fun copy(
        severity: String? = this.severity,
        type: List<String> = this.type,
        strain: String? = this.strain,
        variant: String? = this.variant,
        reliability: String? = this.reliability,
        rule_version: Int? = this.rule_version,
        hunting_tag: String? = this.hunting_tag,
        unknownFields: ByteString = this.unknownFields
    ): YaraHitsMetaData = YaraHitsMetaData(
        severity,
        type,
        strain,
        variant,
        reliability,
        rule_version,
        hunting_tag,
        unknownFields
    )

    /**
     * A mutable holder for building a message. Nothing is checked until build(), and since every
     * field is optional, a builder with nothing set still builds a valid empty message.
     */
    class Builder : Message.Builder<YaraHitsMetaData, Builder>() {
        @JvmField
        var severity: String? = null

        @JvmField
        var type: List<String> = emptyList()

        @JvmField
        var strain: String? = null

        @JvmField
        var variant: String? = null

        @JvmField
        var reliability: String? = null

        /**
         * rule version
         */
        @JvmField
        var ruleVersion: Int? = null

        @JvmField
        var huntingTag: String? = null

        // Passes the builder's accumulated unknown fields to the constructor, so the bytes added
        // in newBuilder survive the round trip.
        override fun build(): YaraHitsMetaData = YaraHitsMetaData(
            severity,
            type,
            strain,
            variant,
            reliability,
            ruleVersion,
            huntingTag,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Wire's adapter for this message. The type URL and PROTO_2 syntax are fixed here.
         * encodedSize and encode must agree field for field, or the length prefixes written for
         * this message as a nested field would be wrong.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<YaraHitsMetaData> = object : ProtoAdapter<YaraHitsMetaData>(
            FieldEncoding.LENGTH_DELIMITED, YaraHitsMetaData::class, "type.googleapis.com/com.avast.viruslab.scavenger.filehits.YaraHitsMetaData", Syntax.PROTO_2, null) {
            // Null scalars and an empty type list add nothing. Each type entry is counted as its
            // own tag-2 record. The unknown bytes are counted at their raw length because encode
            // writes them unchanged.
            override fun encodedSize(value: YaraHitsMetaData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.severity)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.strain)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.variant)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reliability)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.rule_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.hunting_tag)
                return size
            }

            // Known fields are written in tag order, and the unrecognised bytes from decoding are
            // appended last.
            override fun encode(writer: ProtoWriter, value: YaraHitsMetaData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.severity)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.strain)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.variant)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reliability)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.rule_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.hunting_tag)
                writer.writeBytes(value.unknownFields)
            }

            // Reads records until the message ends. A scalar tag that occurs more than once keeps
            // its last value, and each tag-2 record appends to type in the order it arrives. Any
            // other tag is passed to readUnknownField, and forEachTag returns those bytes so that
            // re-encoding keeps them.
            override fun decode(reader: ProtoReader): YaraHitsMetaData {
                var severity: String? = null
                val type = mutableListOf<String>()
                var strain: String? = null
                var variant: String? = null
                var reliability: String? = null
                var ruleVersion: Int? = null
                var huntingTag: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> severity = ProtoAdapter.STRING.decode(reader)
                        2 -> type.add(ProtoAdapter.STRING.decode(reader))
                        3 -> strain = ProtoAdapter.STRING.decode(reader)
                        4 -> variant = ProtoAdapter.STRING.decode(reader)
                        5 -> reliability = ProtoAdapter.STRING.decode(reader)
                        6 -> ruleVersion = ProtoAdapter.INT32.decode(reader)
                        7 -> huntingTag = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return YaraHitsMetaData(
                    severity = severity,
                    type = type,
                    strain = strain,
                    variant = variant,
                    reliability = reliability,
                    rule_version = ruleVersion,
                    hunting_tag = huntingTag,
                    unknownFields = unknownFields
                )
            }

            // No field in this message is marked redacted, so redaction only drops the unknown
            // fields and keeps every known value.
            override fun redact(value: YaraHitsMetaData): YaraHitsMetaData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version for the Java serialization support inherited from
         * Message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
