/*
 * Holds one proto2 message of seven optional case and support fields, with a mutable Builder for
 * assembling it and a companion ADAPTER that sizes, writes, reads and redacts it. Decoding gathers
 * each tag into a local and then constructs the message. Encoding writes the fields in tag order,
 * followed by any retained unknown bytes. newBuilder and build carry unknown fields across, so
 * unchanged data survives a round trip.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means absent: the adapter skips it on encode and never sets it
 * on decode. unknownFields keeps the raw bytes of tags this type does not recognise, so they are
 * written back out.
 */
class SalesForceMeta(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val case_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val agent_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.feedback.CCInviteType#ADAPTER",
    )
    @JvmField
    val invite_type: CCInviteType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val case_number: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val issue: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val subissue: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val product_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SalesForceMeta, SalesForceMeta.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so calling build() on an untouched builder returns
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.case_id = case_id
        builder.agent_id = agent_id
        builder.invite_type = invite_type
        builder.case_number = case_number
        builder.issue = issue
        builder.subissue = subissue
        builder.product_name = product_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value. For example, copy(issue = "x") keeps the other
     * six fields and the unknown bytes and replaces only issue.
     */
    fun copy(
        case_id: String? = this.case_id,
        agent_id: String? = this.agent_id,
        invite_type: CCInviteType? = this.invite_type,
        case_number: Int? = this.case_number,
        issue: String? = this.issue,
        subissue: String? = this.subissue,
        product_name: String? = this.product_name,
        unknownFields: ByteString = this.unknownFields,
    ): SalesForceMeta = SalesForceMeta(case_id, agent_id, invite_type, case_number, issue, subissue, product_name,
        unknownFields)

    /**
     * unknownFields is compared too, so two messages with identical known fields but different
     * retained bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SalesForceMeta) return false
        if (unknownFields != other.unknownFields) return false
        if (case_id != other.case_id) return false
        if (agent_id != other.agent_id) return false
        if (invite_type != other.invite_type) return false
        if (case_number != other.case_number) return false
        if (issue != other.issue) return false
        if (subissue != other.subissue) return false
        if (product_name != other.product_name) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 is recomputed on every call. All fields are val, so a cached
     * value never goes stale.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, and a null
            // field adds 0. For example, a running value of 2 with case_id null becomes 74.
            // Overflow wraps silently, as Int arithmetic does.
            result = result * 37 + (case_id?.hashCode() ?: 0)
            result = result * 37 + (agent_id?.hashCode() ?: 0)
            result = result * 37 + (invite_type?.hashCode() ?: 0)
            result = result * 37 + (case_number?.hashCode() ?: 0)
            result = result * 37 + (issue?.hashCode() ?: 0)
            result = result * 37 + (subissue?.hashCode() ?: 0)
            result = result * 37 + (product_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, string fields pass through sanitize, and unknown bytes are
     * never shown. A message with every field null prints "SalesForceMeta{}".
     */
    override fun toString(): String = buildList {
        if (case_id != null) {
            add("case_id=${sanitize(case_id)}")
        }
        if (agent_id != null) {
            add("agent_id=${sanitize(agent_id)}")
        }
        if (invite_type != null) {
            add("invite_type=$invite_type")
        }
        if (case_number != null) {
            add("case_number=$case_number")
        }
        if (issue != null) {
            add("issue=${sanitize(issue)}")
        }
        if (subissue != null) {
            add("subissue=${sanitize(subissue)}")
        }
        if (product_name != null) {
            add("product_name=${sanitize(product_name)}")
        }
    }.joinToString(prefix = "SalesForceMeta{", separator = ", ", postfix = "}")

    /**
     * Mutable counterpart whose public fields can be set in any order. Nothing is checked until
     * build reads them.
     */
    class Builder : Message.Builder<SalesForceMeta, Builder>() {
        @JvmField
        var case_id: String? = null
        @JvmField
        var agent_id: String? = null
        @JvmField
        var invite_type: CCInviteType? = null
        @JvmField
        var case_number: Int? = null
        @JvmField
        var issue: String? = null
        @JvmField
        var subissue: String? = null
        @JvmField
        var product_name: String? = null
        // Performs no validation because every field is optional. Unknown fields come from
        // whatever was added to this builder, for example by newBuilder.
        override fun build(): SalesForceMeta = SalesForceMeta(
            case_id = case_id,
            agent_id = agent_id,
            invite_type = invite_type,
            case_number = case_number,
            issue = issue,
            subissue = subissue,
            product_name = product_name,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Messages use LENGTH_DELIMITED because an embedded message is written as a length prefix
         * followed by its bytes. The string is the type URL that identifies this message type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SalesForceMeta> = object : ProtoAdapter<SalesForceMeta>(
            FieldEncoding.LENGTH_DELIMITED,
            SalesForceMeta::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.feedback.SalesForceMeta",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode. A null field contributes 0 through
            // encodedSizeWithTag, and the unknown bytes are counted at their raw size.
            override fun encodedSize(`value`: SalesForceMeta): Int = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.case_id) + STRING.encodedSizeWithTag(2, value.agent_id) + CCInviteType.ADAPTER.encodedSizeWithTag(3, value.invite_type) + INT32.encodedSizeWithTag(4, value.case_number) + STRING.encodedSizeWithTag(5, value.issue) + STRING.encodedSizeWithTag(6, value.subissue) + STRING.encodedSizeWithTag(7, value.product_name)

            // Writes tags 1 to 7 in ascending order and appends the unknown bytes last. Retained
            // unknown fields therefore end up after the known ones, whatever their original
            // position.
            override fun encode(writer: ProtoWriter, `value`: SalesForceMeta) {
                STRING.encodeWithTag(writer, 1, value.case_id)
                STRING.encodeWithTag(writer, 2, value.agent_id)
                CCInviteType.ADAPTER.encodeWithTag(writer, 3, value.invite_type)
                INT32.encodeWithTag(writer, 4, value.case_number)
                STRING.encodeWithTag(writer, 5, value.issue)
                STRING.encodeWithTag(writer, 6, value.subissue)
                STRING.encodeWithTag(writer, 7, value.product_name)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start as null, and forEachTag calls the block once per field read and returns
            // the collected unknown bytes. If a tag appears more than once, the last value wins.
            override fun decode(reader: ProtoReader): SalesForceMeta {
                var case_id: String? = null
                var agent_id: String? = null
                var invite_type: CCInviteType? = null
                var case_number: Int? = null
                var issue: String? = null
                var subissue: String? = null
                var product_name: String? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> case_id = STRING.decode(reader)
                    2 -> agent_id = STRING.decode(reader)
                    // An enum number that CCInviteType does not define is kept as a varint unknown
                    // field, so it is written back on re-encode while invite_type stays null.
                    3 -> try {
                        invite_type = CCInviteType.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    4 -> case_number = INT32.decode(reader)
                    5 -> issue = STRING.decode(reader)
                    6 -> subissue = STRING.decode(reader)
                    7 -> product_name = STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                                }
                }
                return SalesForceMeta(
                    case_id = case_id,
                    agent_id = agent_id,
                    invite_type = invite_type,
                    case_number = case_number,
                    issue = issue,
                    subissue = subissue,
                    product_name = product_name,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. Every known field, including case_id and
            // agent_id, is kept unchanged.
            override fun redact(`value`: SalesForceMeta): SalesForceMeta = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
