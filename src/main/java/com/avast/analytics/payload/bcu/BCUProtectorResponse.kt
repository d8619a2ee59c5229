/*
 * Models a proto2 response that carries a repeated list of Protectors entries and an optional
 * last_data_hash byte string. The companion ADAPTER converts it to and from protobuf wire bytes.
 * Decoding gathers each field into locals and then builds an instance. newBuilder and
 * Builder.build move the same values back and forth, and copy builds a changed instance directly.
 * Unrecognised tags are kept as unknownFields, so re-encoding writes them again, and hashCode is
 * cached once it has been computed.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class BCUProtectorResponse(
    protector_list: List<Protectors> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val last_data_hash: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUProtectorResponse, BCUProtectorResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.bcu.Protectors#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Field 1 is repeated, so it is never null, and if it is absent on the wire the list is empty.
     * The value passes through immutableCopyOf, which is given the field name.
     */
    @JvmField
    val protector_list: List<Protectors> = immutableCopyOf("protector_list", protector_list)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.protectorList = protector_list
        builder.lastDataHash = last_data_hash
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        protector_list: List<Protectors> = this.protector_list,
        last_data_hash: ByteString? = this.last_data_hash,
        unknownFields: ByteString = this.unknownFields
    ): BCUProtectorResponse = BCUProtectorResponse(protector_list, last_data_hash, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BCUProtectorResponse) return false
        // Unknown fields count toward equality, so two responses with the same list and hash but
        // different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields
                && protector_list == other.protector_list
                && last_data_hash == other.last_data_hash
    }

    override fun hashCode(): Int {
        // hashCode is the inherited cache, and 0 means not yet computed, so a combination that
        // really hashes to 0 is recomputed on every call. The fields are combined by multiplying
        // by 37: (u*37 + p)*37 + h, where a null hash adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + protector_list.hashCode()
            result = result * 37 + (last_data_hash?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
		// An empty list and a null hash are left out, so an instance with neither prints as
		// BCUProtectorResponse{}.
		if (protector_list.isNotEmpty()) result += """protector_list=$protector_list"""
		if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
        return result.joinToString(prefix = "BCUProtectorResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BCUProtectorResponse, Builder>() {
        @JvmField
        var protectorList: List<Protectors> = emptyList()

        @JvmField
        var lastDataHash: ByteString? = null

        override fun build(): BCUProtectorResponse {
            return BCUProtectorResponse(
                protector_list = protectorList,
                last_data_hash = lastDataHash,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BCUProtectorResponse> = object : ProtoAdapter<BCUProtectorResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            BCUProtectorResponse::class, 
            "type.googleapis.com/com.avast.analytics.payload.bcu.BCUProtectorResponse", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: BCUProtectorResponse): Int {
                var size = value.unknownFields.size
                // This sum must equal the number of bytes encode writes. asRepeated sizes each
                // list element with its own tag 1, and a null last_data_hash adds nothing.
                size += Protectors.ADAPTER.asRepeated().encodedSizeWithTag(1, value.protector_list)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.last_data_hash)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BCUProtectorResponse) {
                Protectors.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.protector_list)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.last_data_hash)
                // Unknown fields are appended after the known ones, so their original position
                // relative to known fields is not kept.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BCUProtectorResponse {
                val protector_list = mutableListOf<Protectors>()
                var last_data_hash: ByteString? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. Each tag 1 appends one
                    // element, while a repeated tag 2 overwrites the earlier hash, so the last one
                    // read wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> protector_list.add(Protectors.ADAPTER.decode(reader))
                        2 -> last_data_hash = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BCUProtectorResponse(
                    protector_list = protector_list,
                    last_data_hash = last_data_hash,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each Protectors element is redacted by its own adapter and unknown fields are
            // dropped, while last_data_hash is kept unchanged.
            override fun redact(value: BCUProtectorResponse): BCUProtectorResponse = value.copy(
                protector_list = value.protector_list.redactElements(Protectors.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
