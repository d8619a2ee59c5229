/*
 * Holds a proto2 message with two optional fields: a boolean success flag under tag 1 and a nested
 * AlphaClientParameters under tag 2. Any fields it does not recognise are kept as raw bytes, so
 * they survive a decode and re-encode. The companion ADAPTER does all wire work: decode reads tags
 * into locals and builds an instance, while encode and encodedSize write the known fields and then
 * the kept bytes. newBuilder and Builder give a mutable path and copy gives an immutable one.
 * equals and hashCode also cover the kept unknown bytes.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ClientLicenseVerifiedAndAccepted(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val success: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
    )
    @JvmField
    val client_parameters: AlphaClientParameters? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientLicenseVerifiedAndAccepted, ClientLicenseVerifiedAndAccepted.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Carries the kept unknown bytes along with the fields, so build() on an unchanged builder
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.success = success
        builder.client_parameters = client_parameters
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so only the named arguments change;
     * unknownFields are kept unless they are passed explicitly.
     */
    fun copy(
        success: Boolean? = this.success,
        client_parameters: AlphaClientParameters? = this.client_parameters,
        unknownFields: ByteString = this.unknownFields
    ): ClientLicenseVerifiedAndAccepted = ClientLicenseVerifiedAndAccepted(success, client_parameters, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientLicenseVerifiedAndAccepted) return false
        // Two messages with the same success and client_parameters but different unrecognised
        // bytes compare as unequal.
        if (unknownFields != other.unknownFields) return false
        if (success != other.success) return false
        if (client_parameters != other.client_parameters) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode acts as a cache, with 0 meaning not yet computed; this works because
        // every field is immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, and the running value is multiplied by 37 before each field, so
            // field order affects the result.
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are printed, so a message with only success = true prints as
        // ClientLicenseVerifiedAndAccepted{success=true}.
        if (success != null) result += """success=$success"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        return result.joinToString(prefix = "ClientLicenseVerifiedAndAccepted{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientLicenseVerifiedAndAccepted> =
            object : ProtoAdapter<ClientLicenseVerifiedAndAccepted>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientLicenseVerifiedAndAccepted::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientLicenseVerifiedAndAccepted",
            Syntax.PROTO_2
        ) {
            // Must add up to exactly what encode writes; a null field adds nothing because the
            // tagged helpers skip null values.
            override fun encodedSize(value: ClientLicenseVerifiedAndAccepted) =
                BOOL.encodedSizeWithTag(1, value.success) +
                        AlphaClientParameters.ADAPTER.encodedSizeWithTag(2, value.client_parameters) +
                        value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ClientLicenseVerifiedAndAccepted) {
                BOOL.encodeWithTag(writer, 1, value.success)
                AlphaClientParameters.ADAPTER.encodeWithTag(writer, 2, value.client_parameters)
                // Unknown bytes always go after the known fields, so a re-encoded message may
                // order fields differently from its input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientLicenseVerifiedAndAccepted {
                var success: Boolean? = null
                var client_parameters: AlphaClientParameters? = null
                // forEachTag reads to the end of the message and returns the unknown fields
                // collected by readUnknownField; if a tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> success = BOOL.decode(reader)
                        2 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientLicenseVerifiedAndAccepted(
                    success = success,
                    client_parameters = client_parameters,
                    unknownFields = unknownFields
                )
            }

            // The nested parameters are redacted recursively and the unknown bytes are dropped,
            // while success is kept unchanged.
            override fun redact(value: ClientLicenseVerifiedAndAccepted): ClientLicenseVerifiedAndAccepted =
                value.copy(
                    client_parameters = value.client_parameters?.let { AlphaClientParameters.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
        }
    }

    /**
     * Public mutable fields mirror the message; build() snapshots them together with any unknown
     * fields added through addUnknownFields.
     */
    class Builder : Message.Builder<ClientLicenseVerifiedAndAccepted, Builder>() {
        @JvmField
        var success: Boolean? = null

        @JvmField
        var client_parameters: AlphaClientParameters? = null

        override fun build() = ClientLicenseVerifiedAndAccepted(
            success = success,
            client_parameters = client_parameters,
            unknownFields = buildUnknownFields()
        )
    }
}
