/*
 * Holds one proto2 message with these fields: a node id, two repeated int32 lists, a verification
 * string, a server response code and a nested AssociatedFileDetail, all under tags 1 to 6.
 * Messages are read-only values. Changes go through copy or through newBuilder and build, and both
 * paths run the constructor again, so the lists are always re-wrapped as immutable copies. ADAPTER
 * handles the wire format. Its encodedSize and encode must list the same fields, and decode
 * gathers repeated values one occurrence at a time. Unknown tags are kept and written back out,
 * and redact clears them here and inside the nested message.
 */
package com.avast.analytics.payload.idp.submit.metadata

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

class LeadNodeDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val node_id: Long? = null,
    characteristics: List<Int> = emptyList(),
    prompt_characteristics: List<Int> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val verification_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val server_response_code: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.AssociatedFileDetail#ADAPTER"
    )
    @JvmField
    val associated_file: AssociatedFileDetail? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LeadNodeDetail, LeadNodeDetail.Builder>(ADAPTER, unknownFields) {
    /**
     * The stored list is an immutable copy of the argument. Later changes to the caller's list,
     * such as the mutable list that decode fills, do not reach the message.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val characteristics: List<Int> = immutableCopyOf("characteristics", characteristics)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED
    )
    /**
     * This gets the same defensive copy as characteristics. An empty list, not null, means "no
     * values", and that is also the default.
     */
    @JvmField
    val prompt_characteristics: List<Int> = immutableCopyOf("prompt_characteristics", prompt_characteristics)

    /**
     * The builder gets the message's own immutable lists. To change them, assign a new list,
     * because adding to these ones is not possible.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.node_id = node_id
        builder.characteristics = characteristics
        builder.prompt_characteristics = prompt_characteristics
        builder.verification_id = verification_id
        builder.server_response_code = server_response_code
        builder.associated_file = associated_file
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        node_id: Long? = this.node_id,
        characteristics: List<Int> = this.characteristics,
        prompt_characteristics: List<Int> = this.prompt_characteristics,
        verification_id: String? = this.verification_id,
        server_response_code: Long? = this.server_response_code,
        associated_file: AssociatedFileDetail? = this.associated_file,
        unknownFields: ByteString = this.unknownFields
    ): LeadNodeDetail = LeadNodeDetail(node_id, characteristics, prompt_characteristics,
        verification_id, server_response_code, associated_file, unknownFields)

    /**
     * The lists are compared by content and order, so [1, 2] and [2, 1] are not equal.
     * associated_file is compared with its own equals, which includes its unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LeadNodeDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (node_id != other.node_id) return false
        if (characteristics != other.characteristics) return false
        if (prompt_characteristics != other.prompt_characteristics) return false
        if (verification_id != other.verification_id) return false
        if (server_response_code != other.server_response_code) return false
        if (associated_file != other.associated_file) return false
        return true
    }

    /**
     * This is computed once and cached in super.hashCode, with 0 meaning not yet computed. The
     * lists add their content hash, and an empty list adds the same value each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (node_id?.hashCode() ?: 0)
            result = result * 37 + characteristics.hashCode()
            result = result * 37 + prompt_characteristics.hashCode()
            result = result * 37 + (verification_id?.hashCode() ?: 0)
            result = result * 37 + (server_response_code?.hashCode() ?: 0)
            result = result * 37 + (associated_file?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and empty lists are left out of the output. verification_id passes through
     * sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (node_id != null) result.add("node_id=$node_id")
        if (characteristics.isNotEmpty()) result.add("characteristics=$characteristics")
        if (prompt_characteristics.isNotEmpty()) result.add("prompt_characteristics=$prompt_characteristics")
        if (verification_id != null) result.add("verification_id=${sanitize(verification_id)}")
        if (server_response_code != null) result.add("server_response_code=$server_response_code")
        if (associated_file != null) result.add("associated_file=$associated_file")
        return result.joinToString(prefix = "LeadNodeDetail{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LeadNodeDetail, Builder>() {
        @JvmField
        var node_id: Long? = null

        @JvmField
        var characteristics: List<Int> = emptyList()

        @JvmField
        var prompt_characteristics: List<Int> = emptyList()

        @JvmField
        var verification_id: String? = null

        @JvmField
        var server_response_code: Long? = null

        @JvmField
        var associated_file: AssociatedFileDetail? = null

        /**
         * The builder's lists go through the constructor, which copies them again. Later edits to
         * the builder therefore do not change a message that was already built.
         */
        override fun build(): LeadNodeDetail = LeadNodeDetail(node_id, characteristics,
            prompt_characteristics, verification_id, server_response_code, associated_file,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LeadNodeDetail> = object : ProtoAdapter<LeadNodeDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            LeadNodeDetail::class,
            "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.LeadNodeDetail",
            Syntax.PROTO_2,
            null
        ) {
            // asRepeated writes each element with its own tag. For example, characteristics [1,
            // 300] under tag 2 costs 1+1 for the first element plus 1+2 for the second, 5 bytes in
            // all. A negative int32 takes 10 bytes as a varint.
            override fun encodedSize(`value`: LeadNodeDetail): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.node_id)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.characteristics)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.prompt_characteristics)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.verification_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.server_response_code)
                size += AssociatedFileDetail.ADAPTER.encodedSizeWithTag(6, value.associated_file)
                return size
            }

            // Fields go out in tag order, then the raw unknown bytes. If a field is added here,
            // encodedSize must be changed to match.
            override fun encode(writer: ProtoWriter, `value`: LeadNodeDetail) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.node_id)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.characteristics)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.prompt_characteristics)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.verification_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.server_response_code)
                AssociatedFileDetail.ADAPTER.encodeWithTag(writer, 6, value.associated_file)
                writer.writeBytes(value.unknownFields)
            }

            // Scalars keep the last value seen if a tag repeats. Repeated tags 2 and 3 append one
            // element per occurrence, and an absent list stays empty.
            override fun decode(reader: ProtoReader): LeadNodeDetail {
                var node_id: Long? = null
                val characteristics = mutableListOf<Int>()
                val prompt_characteristics = mutableListOf<Int>()
                var verification_id: String? = null
                var server_response_code: Long? = null
                var associated_file: AssociatedFileDetail? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> node_id = ProtoAdapter.INT64.decode(reader)
                        2 -> characteristics.add(ProtoAdapter.INT32.decode(reader))
                        3 -> prompt_characteristics.add(ProtoAdapter.INT32.decode(reader))
                        4 -> verification_id = ProtoAdapter.STRING.decode(reader)
                        5 -> server_response_code = ProtoAdapter.INT64.decode(reader)
                        // The nested message is decoded with its own adapter, which keeps its own
                        // unknown fields. A repeated tag 6 replaces the earlier value rather than
                        // merging with it.
                        6 -> associated_file = AssociatedFileDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LeadNodeDetail(
                    node_id = node_id,
                    characteristics = characteristics,
                    prompt_characteristics = prompt_characteristics,
                    verification_id = verification_id,
                    server_response_code = server_response_code,
                    associated_file = associated_file,
                    unknownFields = unknownFields
                )
            }

            // The nested message is redacted recursively, and a null associated_file stays null.
            // The lists, ids, response code and verification string are kept unchanged, and only
            // unknown bytes are dropped.
            override fun redact(`value`: LeadNodeDetail): LeadNodeDetail = value.copy(
                associated_file = value.associated_file?.let(AssociatedFileDetail.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
