/*
 * Represents one rule record as an immutable proto2 message with four optional fields (a text
 * name, a Status enum, a text classification and a boolean flag), and converts it to and from the
 * protobuf wire format through the Wire library. The companion ADAPTER does all the byte work:
 * encode writes the known fields by tag and then appends the preserved unknown bytes. Decode
 * rebuilds a Rule and keeps any unrecognized tag or enum value in unknownFields, so a decode and
 * encode round trip does not drop it. Builder and copy both produce new instances rather than
 * changing one, and equals and hashCode cover the unknown bytes as well as the four fields.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field defaults to null, meaning "not present", and the adapter skips null fields when
 * encoding. A Rule built with no arguments therefore encodes to just its unknownFields bytes,
 * which is zero bytes by default.
 */
class Rule(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.haruspex.Rule${'$'}Status#ADAPTER"
    )
    val status: Status? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val classification: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_killbit_rule: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Rule, Rule.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so edits to the builder never
     * change this instance; build() on an unchanged builder yields a Rule equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.status = status
        builder.classification = classification
        builder.is_killbit_rule = is_killbit_rule
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Parameters default to the current values, so copy(status = Status.TESTING) keeps name,
     * classification, the flag and the unknown bytes, and replaces only status.
     */
    fun copy(
        name: String? = this.name,
        status: Status? = this.status,
        classification: String? = this.classification,
        is_killbit_rule: Boolean? = this.is_killbit_rule,
        unknownFields: ByteString = this.unknownFields
    ): Rule = Rule(name, status, classification, is_killbit_rule, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rule) return false
        // Unknown bytes are compared first and as raw bytes, so two Rules with identical known
        // fields differ if one carries an extra unrecognized field, or the same fields in another
        // order.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (classification != other.classification) return false
        if (is_killbit_rule != other.is_killbit_rule) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // hash that genuinely works out to 0 is recomputed on every call, which costs time but
        // stays correct because the message is immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 plus the field's hash, with null counted as 0, so the field
            // order here fixes the result; equal messages always agree because they combine the
            // same five parts.
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (classification?.hashCode() ?: 0)
            result = result * 37 + (is_killbit_rule?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out entirely and strings go through sanitize, so Rule(name = "a",
        // is_killbit_rule = true) prints as Rule{name=a, is_killbit_rule=true}.
        if (name != null) result += """name=${sanitize(name)}"""
        if (status != null) result += """status=$status"""
        if (classification != null) result += """classification=${sanitize(classification)}"""
        if (is_killbit_rule != null) result += """is_killbit_rule=$is_killbit_rule"""
        return result.joinToString(prefix = "Rule{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used to assemble a Rule field by field; the fields are public JVM
     * fields, so Java callers assign them directly.
     */
    @Suppress("NewApi")
    class Builder : Message.Builder<Rule, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var status: Status? = null

        @JvmField
        var classification: String? = null

        @JvmField
        var is_killbit_rule: Boolean? = null

        /**
         * buildUnknownFields collects whatever was added through addUnknownFields, so the unknown
         * bytes carried over by newBuilder survive into the new Rule.
         */
        override fun build(): Rule = Rule(
            name = name,
            status = status,
            classification = classification,
            is_killbit_rule = is_killbit_rule,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * value is the number written on the wire; only 0 and 1 map to constants.
     */
    enum class Status(
        override val value: Int
    ) : WireEnum {
        PRODUCTION(0),

        TESTING(1);

        companion object {
            /**
             * PRODUCTION is passed as the adapter's identity value. Decoding any number other than
             * 0 or 1 makes this adapter throw EnumConstantNotFoundException, which Rule's decode
             * catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                Syntax.PROTO_2,
                PRODUCTION
            ) {
                override fun fromValue(value: Int): Status? = Status.fromValue(value)
            }

            /**
             * Returns null for any unlisted number (for example, fromValue(2) is null), which is
             * how an unrecognized wire value is detected.
             */
            @JvmStatic
            fun fromValue(value: Int): Status? = when (value) {
                0 -> PRODUCTION
                1 -> TESTING
                else -> null
            }
        }
    }

    companion object {
        /**
         * Reads and writes Rule as a length-delimited proto2 message; the string argument is the
         * type URL used when the message is packed by type name.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Rule> = object : ProtoAdapter<Rule>(
            FieldEncoding.LENGTH_DELIMITED,
            Rule::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.Rule",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag counts 0 for a null field, so the size is the unknown bytes plus
            // the tag-and-value bytes of the present fields only. It must match what encode
            // writes, because the length prefix written before an embedded Rule comes from this
            // size.
            override fun encodedSize(`value`: Rule): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.classification)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_killbit_rule)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Rule) {
                // Fields are written in tag order 1 to 4 and null ones are skipped. The unknown
                // bytes go last, so after a round trip an unrecognized field moves behind the
                // known ones.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                Status.ADAPTER.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.classification)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_killbit_rule)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Rule {
                var name: String? = null
                var status: Status? = null
                var classification: String? = null
                var is_killbit_rule: Boolean? = null
                // forEachTag loops over every tag in the message and returns the bytes of all
                // fields stored as unknown along the way; if a tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            status = Status.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An out-of-range status such as 5 leaves status null but is kept as a
                            // varint under tag 2 in unknownFields, so encoding the Rule again
                            // still writes the 5.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> classification = ProtoAdapter.STRING.decode(reader)
                        4 -> is_killbit_rule = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Rule(
                    name = name,
                    status = status,
                    classification = classification,
                    is_killbit_rule = is_killbit_rule,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears the unknown bytes; all four known fields are kept as they are.
            override fun redact(`value`: Rule): Rule = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of Rule.
         */
        private const val serialVersionUID: Long = 0L
    }
}
