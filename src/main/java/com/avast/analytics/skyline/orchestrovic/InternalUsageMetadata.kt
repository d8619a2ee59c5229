/*
 * Holds two optional string identifiers as an immutable proto2 message and converts it to and from
 * the protobuf wire format through Wire. The companion ADAPTER is the single codec. Its decode
 * reads tags 1 and 2 into locals and builds the instance, while encode and encodedSize walk the
 * same tags and then append any retained unknown bytes. Builder and newBuilder carry every field,
 * unknownFields included, so a message rebuilt from its builder equals the original.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both properties default to null, and a null property is not written when encoding.
 */
class InternalUsageMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val pcap_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val pcap_run_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InternalUsageMetadata, InternalUsageMetadata.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pcap_id = pcap_id
        builder.pcap_run_id = pcap_run_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        pcap_id: String? = this.pcap_id,
        pcap_run_id: String? = this.pcap_run_id,
        unknownFields: ByteString = this.unknownFields
    ) = InternalUsageMetadata(pcap_id, pcap_run_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InternalUsageMetadata) return false
        // Unknown bytes are compared first, so two messages with the same strings but different
        // retained unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (pcap_id != other.pcap_id) return false
        if (pcap_run_id != other.pcap_run_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pcap_id?.hashCode() ?: 0)
            result = result * 37 + (pcap_run_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are omitted, so a message with neither string set prints as
        // InternalUsageMetadata{}.
        if (pcap_id != null) result += """pcap_id=${sanitize(pcap_id)}"""
        if (pcap_run_id != null) result += """pcap_run_id=${sanitize(pcap_run_id)}"""
        return result.joinToString(prefix = "InternalUsageMetadata{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<InternalUsageMetadata, Builder>() {
        @JvmField
        var pcap_id: String? = null

        @JvmField
        var pcap_run_id: String? = null

        override fun build(): InternalUsageMetadata = InternalUsageMetadata(
            pcap_id = pcap_id,
            pcap_run_id = pcap_run_id,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InternalUsageMetadata> = object :
            ProtoAdapter<InternalUsageMetadata>(
                FieldEncoding.LENGTH_DELIMITED,
                InternalUsageMetadata::class,
                "type.googleapis.com/com.avast.skyline.skysniffer.proto.InternalUsageMetadata",
                Syntax.PROTO_2,
                null
            ) {
            override fun encodedSize(value: InternalUsageMetadata): Int {
                // This must match exactly what encode writes: the unknown bytes plus each tagged
                // string, where a null value adds nothing.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pcap_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pcap_run_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InternalUsageMetadata) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pcap_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pcap_run_id)
                // Unknown fields always go after the known ones, so unrecognized tags from a
                // decoded message are re-emitted at the end, whatever their original position.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): InternalUsageMetadata {
                var pcap_id: String? = null
                var pcap_run_id: String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 marks the end of this message's bytes, not the end of the whole
                    // stream.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag repeats, the later value overwrites the earlier one, so the
                        // last occurrence wins.
                        1 -> pcap_id = ProtoAdapter.STRING.decode(reader)
                        2 -> pcap_run_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This must come after the loop, because it closes the message opened by
                // beginMessage and returns the bytes gathered by readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return InternalUsageMetadata(
                    pcap_id = pcap_id,
                    pcap_run_id = pcap_run_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed, and both strings survive redaction.
            override fun redact(value: InternalUsageMetadata): InternalUsageMetadata =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
