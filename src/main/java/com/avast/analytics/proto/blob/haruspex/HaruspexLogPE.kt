/*
 * Holds one logged decision as three optional nested messages: a request, a response and the
 * decision internals. ADAPTER converts it to and from protobuf wire format. Instances never change
 * after construction, so edits go through newBuilder or copy. Both carry unknownFields over, so
 * tags this class does not know survive a decode and a later re-encode. encode, encodedSize and
 * decode must agree on tags 1 to 3, and redact rebuilds the tree through each nested adapter.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class HaruspexLogPE(
    request: HaruspexRequestPE? = null,
    response: HaruspexResponse? = null,
    decision_internals: HaruspexDecisionInternals? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HaruspexLogPE, HaruspexLogPE.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 1 on the wire, encoded by the nested type's own ADAPTER. A null value means the field
     * was absent, so it is neither written nor counted in the encoded size.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.haruspex.HaruspexRequestPE#ADAPTER"
    )
    val request: HaruspexRequestPE? = request

    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.haruspex.HaruspexResponse#ADAPTER"
    )
    val response: HaruspexResponse? = response

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.haruspex.HaruspexDecisionInternals#ADAPTER"
    )
    val decision_internals: HaruspexDecisionInternals? = decision_internals

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request = request
        builder.response = response
        builder.decision_internals = decision_internals
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HaruspexLogPE) return false
        // unknownFields take part in equality. Two messages with the same known fields but
        // different preserved unknown tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (decision_internals != other.decision_internals) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a message whose hash
        // really comes out as 0 is recomputed on every call. Each field folds in as result * 37 +
        // its hash, with 0 for null, so the order of these lines changes the value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (decision_internals?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an empty message prints as HaruspexLogPE{}.
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        if (decision_internals != null) result += """decision_internals=$decision_internals"""
        return result.joinToString(prefix = "HaruspexLogPE{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to this instance's value. For example, copy(response = null) drops
     * just the response and keeps the request, the internals and unknownFields.
     */
    fun copy(
        request: HaruspexRequestPE? = this.request,
        response: HaruspexResponse? = this.response,
        decision_internals: HaruspexDecisionInternals? = this.decision_internals,
        unknownFields: ByteString = this.unknownFields
    ): HaruspexLogPE = HaruspexLogPE(request, response, decision_internals, unknownFields)

    /**
     * Builder is the mutable counterpart. build reads buildUnknownFields, so bytes added through
     * addUnknownFields in newBuilder reach the new message.
     */
    class Builder : Message.Builder<HaruspexLogPE, Builder>() {
        @JvmField
        var request: HaruspexRequestPE? = null

        @JvmField
        var response: HaruspexResponse? = null

        @JvmField
        var decision_internals: HaruspexDecisionInternals? = null

        override fun build(): HaruspexLogPE = HaruspexLogPE(
            request = request,
            response = response,
            decision_internals = decision_internals,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HaruspexLogPE> = object : ProtoAdapter<HaruspexLogPE>(
            FieldEncoding.LENGTH_DELIMITED,
            HaruspexLogPE::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.HaruspexLogPE",
            Syntax.PROTO_2,
            null
        ) {
            // The result must equal the number of bytes encode writes, because an enclosing
            // message uses it as the length prefix. Null fields add 0. A request that encodes to
            // 10 bytes adds 12: one key byte for tag 1, one length byte, then the 10 bytes.
            override fun encodedSize(value: HaruspexLogPE): Int {
                var size = value.unknownFields.size
                size += HaruspexRequestPE.ADAPTER.encodedSizeWithTag(1, value.request)
                size += HaruspexResponse.ADAPTER.encodedSizeWithTag(2, value.response)
                size += HaruspexDecisionInternals.ADAPTER.encodedSizeWithTag(3, value.decision_internals)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HaruspexLogPE) {
                HaruspexRequestPE.ADAPTER.encodeWithTag(writer, 1, value.request)
                HaruspexResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                HaruspexDecisionInternals.ADAPTER.encodeWithTag(writer, 3, value.decision_internals)
                // Unknown bytes are written last, after the known fields in tag order, as raw
                // bytes that already carry their own tags.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HaruspexLogPE {
                var request: HaruspexRequestPE? = null
                var response: HaruspexResponse? = null
                var decision_internals: HaruspexDecisionInternals? = null
                // forEachTag runs the block once per field and returns the bytes that
                // readUnknownField buffered. If a tag appears twice, the later value is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> request = HaruspexRequestPE.ADAPTER.decode(reader)
                        2 -> response = HaruspexResponse.ADAPTER.decode(reader)
                        3 -> decision_internals = HaruspexDecisionInternals.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HaruspexLogPE(
                    request = request,
                    response = response,
                    decision_internals = decision_internals,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes each present nested message to its own adapter and drops unknown
            // fields, whose content cannot be inspected here. Null fields stay null.
            override fun redact(value: HaruspexLogPE): HaruspexLogPE = value.copy(
                request = value.request?.let { HaruspexRequestPE.ADAPTER.redact(it) },
                response = value.response?.let { HaruspexResponse.ADAPTER.redact(it) },
                decision_internals = value.decision_internals?.let {
                    HaruspexDecisionInternals.ADAPTER.redact(it)
                },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
