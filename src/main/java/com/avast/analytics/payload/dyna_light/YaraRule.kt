/*
 * Defines an immutable proto2 message, YaraRule, with an optional name string at tag 1 and an
 * optional nested Meta message at tag 2. Meta holds six optional strings at tags 1 to 6. Each
 * message has a mutable Builder, reached through newBuilder and closed with build, and a companion
 * ProtoAdapter that sizes, writes, reads and redacts it. The outer adapter hands tag 2 to
 * Meta.ADAPTER, so encoding and decoding recurse into the nested message. Tags the adapters do not
 * recognise are kept as raw unknownFields bytes and written back after the known fields, so a
 * decode followed by an encode keeps them.
 */
package com.avast.analytics.payload.dyna_light

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent. The adapter writes nothing for a
 * null field. Unrecognised wire bytes go to the Message superclass, which returns them through
 * unknownFields.
 */
class YaraRule(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.payload.dyna_light.YaraRule${'$'}Meta#ADAPTER"
    )
    @JvmField
    val meta: Meta? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<YaraRule, YaraRule.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so calling build() on an unchanged builder returns
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.meta = meta
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality. Two rules with the same name and meta but different
     * unrecognised fields are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is YaraRule) return false
        return unknownFields == other.unknownFields
                && name == other.name
                && meta == other.meta
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet. A hash that really comes out as 0 is worked out again on every call and gives the same
     * value. The cache stays valid because all fields are read-only.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (meta?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with both fields null prints "YaraRule{}".
     * Strings pass through Internal.sanitize, and meta uses Meta.toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (meta != null) result += """meta=$meta"""
        return result.joinToString(prefix = "YaraRule{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value. For example, copy(name = "a") replaces only
     * name and keeps meta and the unknown bytes.
     */
    fun copy(
        name: String? = this.name,
        meta: Meta? = this.meta,
        unknownFields: ByteString = this.unknownFields
    ): YaraRule = YaraRule(name, meta, unknownFields)

    /**
     * Nested metadata made of six free-text strings. Nothing here checks their contents, so
     * severity or reliability can hold any string.
     */
    class Meta(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val author: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val reliability: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val strain: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val type: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val severity: String? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val rule_type: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Meta, Meta.Builder>(ADAPTER, unknownFields) {
        // Carries all six strings and the unknown bytes into the builder, so a rebuilt Meta equals
        // the original.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.author = author
            builder.reliability = reliability
            builder.strain = strain
            builder.type = type
            builder.severity = severity
            builder.rule_type = rule_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Compares the unknown bytes first, then each string in declaration order. A single
        // differing field makes the result false.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Meta) return false
            return unknownFields == other.unknownFields
                    && author == other.author
                    && reliability == other.reliability
                    && strain == other.strain
                    && type == other.type
                    && severity == other.severity
                    && rule_type == other.rule_type
        }

        // Each field's hash is folded in with a factor of 37, and a null field adds 0. With every
        // string null, the result is the unknown-bytes hash multiplied by 37 six times.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (author?.hashCode() ?: 0)
                result = result * 37 + (reliability?.hashCode() ?: 0)
                result = result * 37 + (strain?.hashCode() ?: 0)
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (severity?.hashCode() ?: 0)
                result = result * 37 + (rule_type?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Absent fields are skipped. If only author is set, the output has the form
        // "Meta{author=...}" with no other entries.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (author != null) result += """author=${sanitize(author)}"""
            if (reliability != null) result += """reliability=${sanitize(reliability)}"""
            if (strain != null) result += """strain=${sanitize(strain)}"""
            if (type != null) result += """type=${sanitize(type)}"""
            if (severity != null) result += """severity=${sanitize(severity)}"""
            if (rule_type != null) result += """rule_type=${sanitize(rule_type)}"""
            return result.joinToString(prefix = "Meta{", separator = ", ", postfix = "}")
        }

        // Works like YaraRule.copy: any argument left out keeps this instance's value, including
        // the unknown bytes.
        fun copy(
            author: String? = this.author,
            reliability: String? = this.reliability,
            strain: String? = this.strain,
            type: String? = this.type,
            severity: String? = this.severity,
            rule_type: String? = this.rule_type,
            unknownFields: ByteString = this.unknownFields
        ): Meta = Meta(author, reliability, strain, type, severity, rule_type, unknownFields)

        // Mutable staging object. Its public fields can be set from Java directly, and nothing is
        // validated before build().
        class Builder : Message.Builder<Meta, Builder>() {
            @JvmField
            var author: String? = null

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

            // buildUnknownFields() returns whatever bytes were added through addUnknownFields,
            // such as those copied in by newBuilder.
            override fun build(): Meta = Meta(
                    author = author,
                    reliability = reliability,
                    strain = strain,
                    type = type,
                    severity = severity,
                    rule_type = rule_type,
                    unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * LENGTH_DELIMITED because a Meta embedded in YaraRule is written as a length-prefixed
             * byte block. The type URL identifies the message when it is packed into an Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Meta> = object : ProtoAdapter<Meta>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Meta::class,
                    "type.googleapis.com/com.avast.analytics.payload.dyna_light.YaraRule.Meta",
                    Syntax.PROTO_2,
                    null
            ) {
                // The total must match exactly what encode writes, because an enclosing message
                // uses it as the length prefix. encodedSizeWithTag returns 0 for a null value, so
                // absent strings add nothing.
                override fun encodedSize(value: Meta): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.author)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reliability)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.strain)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.severity)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.rule_type)
                    return size
                }

                // Known tags are written in ascending order, 1 to 6, and then the raw unknown
                // bytes are appended unchanged.
                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: Meta) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.author)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reliability)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.strain)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.severity)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.rule_type)
                    writer.writeBytes(value.unknownFields)
                }

                // Every field starts as null, so a tag missing from the input stays null. If a tag
                // appears more than once, the later value overwrites the earlier one.
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): Meta {
                    var author: String? = null
                    var reliability: String? = null
                    var strain: String? = null
                    var type: String? = null
                    var severity: String? = null
                    var rule_type: String? = null
                    // forEachTag reads tags until this message's bytes run out. It returns the
                    // bytes collected by readUnknownField for tags other than 1 to 6.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> author = ProtoAdapter.STRING.decode(reader)
                            2 -> reliability = ProtoAdapter.STRING.decode(reader)
                            3 -> strain = ProtoAdapter.STRING.decode(reader)
                            4 -> type = ProtoAdapter.STRING.decode(reader)
                            5 -> severity = ProtoAdapter.STRING.decode(reader)
                            6 -> rule_type = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Meta(
                            author = author,
                            reliability = reliability,
                            strain = strain,
                            type = type,
                            severity = severity,
                            rule_type = rule_type,
                            unknownFields = unknownFields
                    )
                }

                // Redaction clears only the unknown bytes. All six strings are kept as they are.
                override fun redact(value: Meta): Meta = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Builder for the outer message. It is not validated, and build() can be called any number of
     * times.
     */
    class Builder : Message.Builder<YaraRule, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var meta: Meta? = null

        /**
         * Takes name and meta exactly as set. Neither is required, so a bare Builder().build()
         * gives an empty rule.
         */
        override fun build(): YaraRule = YaraRule(
                name = name,
                meta = meta,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Outer adapter. It delegates every step involving tag 2 to Meta.ADAPTER, so changes to
         * Meta's layout take effect here automatically.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<YaraRule> = object : ProtoAdapter<YaraRule>(
                FieldEncoding.LENGTH_DELIMITED,
                YaraRule::class,
                "type.googleapis.com/com.avast.analytics.payload.dyna_light.YaraRule",
                Syntax.PROTO_2,
                null
        ) {
            // The meta term covers the tag, the length prefix and the nested Meta's own
            // encodedSize. It is 0 when meta is null.
            override fun encodedSize(value: YaraRule): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += Meta.ADAPTER.encodedSizeWithTag(2, value.meta)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: YaraRule) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                // Meta.ADAPTER calls its own encodedSize for the length prefix and then its
                // encode, so the two must stay consistent.
                Meta.ADAPTER.encodeWithTag(writer, 2, value.meta)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): YaraRule {
                var name: String? = null
                var meta: Meta? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 2 replaces the earlier Meta entirely. The two are not
                        // merged field by field.
                        2 -> meta = Meta.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return YaraRule(
                        name = name,
                        meta = meta,
                        unknownFields = unknownFields
                )
            }

            // Clears the outer unknown bytes and recurses into meta, which clears meta's unknown
            // bytes too. A null meta stays null through the safe call.
            override fun redact(value: YaraRule): YaraRule = value.copy(
                    meta = value.meta?.let(Meta.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
