/*
 * Defines a proto2 protobuf message, read and written through Wire, that holds an optional rule
 * name and an optional nested Meta message with seven optional string fields. Each message class
 * pairs an immutable value with a mutable Builder and a companion ProtoAdapter. The decode method
 * reads tags into local variables and then calls the constructor, while encode and encodedSize
 * walk the same tags in the same order, and newBuilder and build carry values back and forth. Tags
 * the adapters do not recognise are kept as raw bytes and written back out on encode, so they
 * survive a round trip. The outer adapter hands field 2 to Meta.ADAPTER for sizing, writing,
 * reading and redaction.
 */
package com.avast.analytics.payload.dyna

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message in which every field may be null, meaning absent on the wire. The constructor
 * passes ADAPTER to Message, so the companion adapter below is what serializes instances.
 */
class YaraRule(
    name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.dyna.YaraRule${'$'}Meta#ADAPTER"
    )
    @JvmField
    val meta: com.avast.analytics.payload.dyna.YaraRule.Meta? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<YaraRule, YaraRule.Builder>(ADAPTER, unknownFields) {
    /**
     * Field tag 1. It is declared in the body rather than as a constructor val, but it is filled
     * directly from the constructor parameter of the same name.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    /**
     * Copies every field and the retained unknown bytes into a fresh Builder, so calling build on
     * it without changes yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.meta = meta
        // The unknown tags kept here are re-emitted by ADAPTER.encode when the rebuilt message is
        // written.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(name = "x") keeps meta and the unknown
     * fields and swaps only the name.
     */
    fun copy(
        name: String? = this.name,
        meta: Meta? = this.meta,
        unknownFields: ByteString = this.unknownFields
    ): YaraRule = YaraRule(name, meta, unknownFields)

    /**
     * Value equality over all fields plus the preserved unknown bytes. Two rules with the same
     * name and meta but different unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is YaraRule) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (meta != other.meta) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed. If the
     * formula itself yields 0, it is recomputed on every call. With unknown bytes hashing to u,
     * the result is (u*37 + hash(name))*37 + hash(meta), and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (meta?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, as in YaraRule{name=..., meta=Meta{...}}. With every field null
     * it prints YaraRule{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values go through Wire's sanitize before joining, while meta relies on
        // Meta.toString.
        if (name != null) result += """name=${sanitize(name)}"""
        if (meta != null) result += """meta=$meta"""
        return result.joinToString(prefix = "YaraRule{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder. All fields start null, so build on a fresh Builder
     * gives a rule with nothing set.
     */
    class Builder : Message.Builder<YaraRule, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var meta: com.avast.analytics.payload.dyna.YaraRule.Meta? = null

        override fun build(): YaraRule = YaraRule(name, meta, buildUnknownFields())
    }

    /**
     * Nested message carried as field 2 of YaraRule, with seven optional string fields tagged 1 to
     * 7 in declaration order. It follows the same value, Builder and ADAPTER pattern as the outer
     * class.
     */
    class Meta(
        author: String? = null,
        description: String? = null,
        reliability: String? = null,
        strain: String? = null,
        type: String? = null,
        severity: String? = null,
        rule_type: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Meta, Meta.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val author: String? = author

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val description: String? = description

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val reliability: String? = reliability

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val strain: String? = strain

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val type: String? = type

        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val severity: String? = severity

        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val rule_type: String? = rule_type

        /**
         * Seeds a Builder with all seven fields and the unknown bytes, the inverse of
         * Builder.build.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.author = author
            builder.description = description
            builder.reliability = reliability
            builder.strain = strain
            builder.type = type
            builder.severity = severity
            builder.rule_type = rule_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            author: String? = this.author,
            description: String? = this.description,
            reliability: String? = this.reliability,
            strain: String? = this.strain,
            type: String? = this.type,
            severity: String? = this.severity,
            rule_type: String? = this.rule_type,
            unknownFields: ByteString = this.unknownFields
        ): Meta = Meta(author, description, reliability, strain, type, severity, rule_type, unknownFields)

        /**
         * Unknown bytes are compared first, then each field in tag order, and the first mismatch
         * ends the check.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Meta) return false
            if (unknownFields != other.unknownFields) return false
            if (author != other.author) return false
            if (description != other.description) return false
            if (reliability != other.reliability) return false
            if (strain != other.strain) return false
            if (type != other.type) return false
            if (severity != other.severity) return false
            if (rule_type != other.rule_type) return false
            return true
        }

        /**
         * Same caching scheme as YaraRule.hashCode, folding the seven fields in tag order with
         * multiplier 37 and counting null as 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (author?.hashCode() ?: 0)
                result = result * 37 + (description?.hashCode() ?: 0)
                result = result * 37 + (reliability?.hashCode() ?: 0)
                result = result * 37 + (strain?.hashCode() ?: 0)
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (severity?.hashCode() ?: 0)
                result = result * 37 + (rule_type?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (author != null) result += """author=${sanitize(author)}"""
            if (description != null) result += """description=${sanitize(description)}"""
            if (reliability != null) result += """reliability=${sanitize(reliability)}"""
            if (strain != null) result += """strain=${sanitize(strain)}"""
            if (type != null) result += """type=${sanitize(type)}"""
            if (severity != null) result += """severity=${sanitize(severity)}"""
            if (rule_type != null) result += """rule_type=${sanitize(rule_type)}"""
            return result.joinToString(prefix = "Meta{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<Meta, Builder>() {
            @JvmField
            var author: String? = null

            @JvmField
            var description: String? = null

            @JvmField
            var reliability: String? = null

            @JvmField
            var strain: String? = null

            @JvmField
            var type: String? = null

            @JvmField
            var severity: String? = null

            @JvmField
            var rule_type: String? = null

            /**
             * Passes fields by position, so the order must match the Meta constructor. Swapping
             * two String arguments here would still compile.
             */
            override fun build(): Meta = Meta(author, description, reliability, strain, type, severity, rule_type,
                    buildUnknownFields())
        }

        /**
         * ADAPTER is what Meta's constructor passes to Message and what YaraRule's adapter calls
         * for field 2.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Meta> = object : ProtoAdapter<Meta>(
                FieldEncoding.LENGTH_DELIMITED,
                Meta::class,
                "type.googleapis.com/com.avast.analytics.payload.dyna.YaraRule.Meta",
                Syntax.PROTO_2,
                null
            ) {
                // Must equal the byte count that encode writes. Null fields contribute nothing;
                // for example, author "ab" alone costs 1 key byte + 1 length byte + 2 = 4 bytes.
                override fun encodedSize(value: Meta): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.author)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reliability)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.strain)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.severity)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.rule_type)
                    return size
                }

                // Writes the known fields in ascending tag order, then appends the retained
                // unknown bytes unchanged.
                override fun encode(writer: ProtoWriter, value: Meta) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.author)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reliability)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.strain)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.severity)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rule_type)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every field as null so that an absent tag stays null. A tag seen twice
                // keeps the last value read.
                override fun decode(reader: ProtoReader): Meta {
                    var author: String? = null
                    var description: String? = null
                    var reliability: String? = null
                    var strain: String? = null
                    var type: String? = null
                    var severity: String? = null
                    var rule_type: String? = null
                    // forEachTag loops until the message ends and returns the bytes captured by
                    // readUnknownField for unrecognised tags, which become the new instance's
                    // unknown fields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> author = ProtoAdapter.STRING.decode(reader)
                            2 -> description = ProtoAdapter.STRING.decode(reader)
                            3 -> reliability = ProtoAdapter.STRING.decode(reader)
                            4 -> strain = ProtoAdapter.STRING.decode(reader)
                            5 -> type = ProtoAdapter.STRING.decode(reader)
                            6 -> severity = ProtoAdapter.STRING.decode(reader)
                            7 -> rule_type = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Meta(author, description, reliability, strain, type, severity, rule_type, unknownFields)
                }

                // None of Meta's fields are marked for redaction, so redacting only drops the
                // unknown bytes and keeps all seven strings.
                override fun redact(value: Meta): Meta = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Serialization id for the Serializable Message base.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Outer adapter: field 1 uses the built-in STRING adapter, and field 2 is handed to
     * Meta.ADAPTER.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<YaraRule> = object : ProtoAdapter<YaraRule>(
            FieldEncoding.LENGTH_DELIMITED,
            YaraRule::class,
            "type.googleapis.com/com.avast.analytics.payload.dyna.YaraRule",
            Syntax.PROTO_2,
            null
        ) {
            // Nested sizes include Meta's own length prefix. A rule whose meta has only author
            // "ab" adds 1 key byte + 1 length byte + 4 = 6 bytes for field 2, and name "abc" adds
            // 1 + 1 + 3 = 5 more, for 11 in total.
            override fun encodedSize(value: YaraRule): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += Meta.ADAPTER.encodedSizeWithTag(2, value.meta)
                return size
            }

            override fun encode(writer: ProtoWriter, value: YaraRule) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                Meta.ADAPTER.encodeWithTag(writer, 2, value.meta)
                // Unknown bytes come last, after the known fields, as in Meta.encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): YaraRule {
                var name: String? = null
                var meta: Meta? = null
                // A repeated tag 2 replaces the earlier Meta rather than merging into it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> meta = Meta.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return YaraRule(name, meta, unknownFields)
            }

            // Redaction recurses into meta through Meta.ADAPTER and clears the unknown bytes at
            // both levels. A null meta stays null.
            override fun redact(value: YaraRule): YaraRule = value.copy(
                meta = value.meta?.let(Meta.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization id for the Serializable Message base, matching the one in Meta.
         */
        private const val serialVersionUID: Long = 0L
    }
}
