/*
 * Holds one optional rule number as a proto2 message, with its Builder and Wire adapter, and
 * serves as the element type of Application's repeated field 7. Decoding reads tag 1 and keeps
 * every other tag in unknownFields, and encoding writes tag 1 followed by those bytes. newBuilder,
 * copy and equals all carry the unknown bytes along.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * rule_id is a uint32 on the wire but is stored in a Kotlin Int, so numbers above Int.MAX_VALUE
 * appear negative. For example, 4294967295 decodes as -1 and encodes back to the same bytes.
 */
class DisabledRule(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val rule_id: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<DisabledRule, DisabledRule.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.rule_id = rule_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisabledRule) return false
        if (unknownFields != other.unknownFields) return false
        if (rule_id != other.rule_id) return false
        return true
    }

    /**
     * Cached the same way as Application's hash: 0 means not yet computed. The value is the
     * unknownFields hash times 37, plus the hash of rule_id, or plus 0 when rule_id is absent.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (rule_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (rule_id != null) result += """rule_id=$rule_id"""
        return result.joinToString(prefix = "DisabledRule{", separator = ", ", postfix = "}")
    }

    fun copy(rule_id: Int? = this.rule_id, unknownFields: ByteString = this.unknownFields): DisabledRule =
            DisabledRule(rule_id, unknownFields)

    class Builder : Message.Builder<DisabledRule, Builder>() {
        @JvmField
        var rule_id: Int? = null

        override fun build(): DisabledRule = DisabledRule(
                rule_id = rule_id,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DisabledRule> = object : ProtoAdapter<DisabledRule>(
                FieldEncoding.LENGTH_DELIMITED,
                DisabledRule::class,
                "type.googleapis.com/asw.gamingmode.proto.DisabledRule",
                Syntax.PROTO_2,
                null
        ) {
            // An absent rule_id adds nothing. A rule with no number and no unknown fields
            // therefore has size 0, and inside Application it is sent as just its tag and a zero
            // length.
            override fun encodedSize(value: DisabledRule): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.rule_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DisabledRule) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.rule_id)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until -1. A repeated tag 1 keeps its last value, and every other tag is
            // kept as an unknown field.
            override fun decode(reader: ProtoReader): DisabledRule {
                var rule_id: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> rule_id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return DisabledRule(
                        rule_id = rule_id,
                        unknownFields = unknownFields
                )
            }

            // With only a number field, redaction just clears the unknown fields and leaves
            // rule_id unchanged.
            override fun redact(value: DisabledRule): DisabledRule = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
