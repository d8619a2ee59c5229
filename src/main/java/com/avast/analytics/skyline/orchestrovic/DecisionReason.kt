/*
 * Pairs a rule source, an enum on tag 1, with a string id on tag 2 in an immutable proto2 message
 * where both fields are optional. Builder, newBuilder and copy move between the immutable and
 * mutable forms. ADAPTER reads and writes wire bytes and keeps unrecognised fields in
 * unknownFields, including rule-source numbers the enum lacks, so they are written back unchanged.
 */
package com.avast.analytics.skyline.orchestrovic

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

class DecisionReason(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.skyline.orchestrovic.DecisionReason${'$'}RuleSource#ADAPTER"
    )
    @JvmField
    val rule_source: RuleSource? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DecisionReason, DecisionReason.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ruleSource = rule_source
        builder.id = id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Preserved unknown bytes are compared first, so equal known fields are not enough for
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DecisionReason) return false
        if (unknownFields != other.unknownFields) return false
        if (rule_source != other.rule_source) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed. With an
     * unknown-field hash of 5, no rule_source and id "a" (hash 97), the steps give 5 * 37 + 0 =
     * 185, then 185 * 37 + 97 = 6942.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (rule_source?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The id goes through Wire's sanitize helper rather than being printed raw. Null fields are
     * left out, so an empty message prints DecisionReason{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (rule_source != null) result += """rule_source=$rule_source"""
        if (id != null) result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "DecisionReason{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep current values, so copy(id = null) clears only the id and carries the unknown
     * bytes over.
     */
    fun copy(
        rule_source: RuleSource? = this.rule_source,
        id: String? = this.id,
        unknownFields: ByteString = this.unknownFields
    ): DecisionReason = DecisionReason(rule_source, id, unknownFields)

    class Builder : Message.Builder<DecisionReason, Builder>() {
        @JvmField
        var ruleSource: RuleSource? = null

        @JvmField
        var id: String? = null

        // The unknown fields come from whatever was added to the builder, for example by
        // newBuilder.
        override fun build(): DecisionReason = DecisionReason(ruleSource, id, buildUnknownFields())
    }

    enum class RuleSource(
        override val `value`: Int
    ) : WireEnum {
        UNDEFINED_RULE_SOURCE(0),
        SKYSNIFFER_INTERNAL(1),
        ORCHESTROVIC(2),
        CONFIG_FILE(3),
        CORNER_CASE(4),
        CACHED_RESPONSE(5),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<RuleSource> = object : EnumAdapter<RuleSource>(
                RuleSource::class,
                Syntax.PROTO_2,
                UNDEFINED_RULE_SOURCE
            ) {
                // Relies on fromValue; a null result makes decode raise
                // EnumConstantNotFoundException.
                override fun fromValue(`value`: Int): RuleSource? = RuleSource.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): RuleSource? = when (value) {
                0 -> UNDEFINED_RULE_SOURCE
                1 -> SKYSNIFFER_INTERNAL
                2 -> ORCHESTROVIC
                3 -> CONFIG_FILE
                4 -> CORNER_CASE
                5 -> CACHED_RESPONSE
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DecisionReason> = object : ProtoAdapter<DecisionReason>(
            FieldEncoding.LENGTH_DELIMITED,
            DecisionReason::class,
            "type.googleapis.com/DecisionReason",
            Syntax.PROTO_2,
            null
        ) {
            // A null field adds no bytes, so an empty message with no unknown fields has size 0.
            override fun encodedSize(`value`: DecisionReason): Int = RuleSource.ADAPTER.encodedSizeWithTag(1,
                    value.rule_source) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id) + value.unknownFields.size

            // Writes tag 1 then tag 2, skipping nulls, then appends the unknown bytes as they are.
            override fun encode(writer: ProtoWriter, `value`: DecisionReason) {
                RuleSource.ADAPTER.encodeWithTag(writer, 1, value.rule_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag overwrites the earlier value, and absent tags leave their field null.
            override fun decode(reader: ProtoReader): DecisionReason {
                var rule_source: DecisionReason.RuleSource? = null
                var id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unknown rule-source number is stored as a varint unknown field on tag
                        // 1 instead of failing. For example, 9 leaves rule_source unset and is
                        // written back unchanged on encode.
                        1 -> try {
                            rule_source = RuleSource.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DecisionReason(
                    rule_source = rule_source,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; rule_source and id are kept, since neither field
            // has nested content to redact.
            override fun redact(`value`: DecisionReason): DecisionReason = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
