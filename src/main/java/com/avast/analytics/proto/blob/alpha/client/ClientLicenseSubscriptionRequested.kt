/*
 * Holds a license-subscription request made of a wallet key and client parameters, and converts it
 * to and from the protobuf binary form. Instances are immutable. copy and the Builder returned by
 * newBuilder are the only ways to get a changed one. The companion ADAPTER writes tag 1 then tag
 * 2, then appends any unknown bytes kept from decoding, and reads them back in any order. redact
 * keeps the wallet key but redacts client parameters and drops unknown fields.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields are optional and default to null. unknownFields holds raw bytes of tags other than 1
 * and 2 so they are written back out unchanged.
 */
class ClientLicenseSubscriptionRequested(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wallet_key: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
    )
    @JvmField
    val client_parameters: AlphaClientParameters? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientLicenseSubscriptionRequested, ClientLicenseSubscriptionRequested.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Copies both fields and the unknown bytes into a new Builder, so build() without edits gives
     * an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.walletKey = wallet_key
        builder.clientParameters = client_parameters
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * copy(walletKey = null) clears only the key and keeps client_parameters and unknownFields.
     */
    fun copy(
        walletKey: String? = this.wallet_key,
        clientParameters: AlphaClientParameters? = this.client_parameters,
        unknownFields: ByteString = this.unknownFields
    ): ClientLicenseSubscriptionRequested = ClientLicenseSubscriptionRequested(
        wallet_key = walletKey,
        client_parameters = clientParameters,
        unknownFields = unknownFields
    )

    /**
     * Unknown bytes take part in equality, so equal known fields are not enough.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientLicenseSubscriptionRequested) return false
        if (unknownFields != other.unknownFields) return false
        if (wallet_key != other.wallet_key) return false
        if (client_parameters != other.client_parameters) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, where 0 means not computed. It starts
     * from the unknown bytes' hash and adds each field times 37, with 0 for null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Absent fields are left out entirely. The wallet key goes through sanitize, and an empty
     * message prints as ClientLicenseSubscriptionRequested{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        return result.joinToString(prefix = "ClientLicenseSubscriptionRequested{", separator = ", ",
            postfix = "}")
    }

    class Builder :
        Message.Builder<ClientLicenseSubscriptionRequested, Builder>() {
        @JvmField
        var walletKey: String? = null

        @JvmField
        var clientParameters: AlphaClientParameters? = null

        /**
         * Builder setters and unknown-field additions reach the new instance only here.
         */
        override fun build(): ClientLicenseSubscriptionRequested = ClientLicenseSubscriptionRequested(
            wallet_key = walletKey,
            client_parameters = clientParameters,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientLicenseSubscriptionRequested> =
            object : ProtoAdapter<ClientLicenseSubscriptionRequested>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientLicenseSubscriptionRequested::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientLicenseSubscriptionRequested",
                Syntax.PROTO_2,
                null
            ) {
                // Must stay in step with encode, since an enclosing message uses this size as the
                // length prefix. A null field contributes 0 bytes.
                override fun encodedSize(value: ClientLicenseSubscriptionRequested): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_key)
                    size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(2,
                        value.client_parameters)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ClientLicenseSubscriptionRequested) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_key)
                    AlphaClientParameters.ADAPTER.encodeWithTag(writer, 2,
                        value.client_parameters)
                    writer.writeBytes(value.unknownFields)
                }

                // Tag 2 is handed to the nested adapter, which reads its length-delimited body. If
                // a tag appears twice, the last value wins.
                override fun decode(reader: ProtoReader): ClientLicenseSubscriptionRequested {
                    var walletKey: String? = null
                    var clientParameters: AlphaClientParameters? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> walletKey = ProtoAdapter.STRING.decode(reader)
                            2 -> clientParameters = AlphaClientParameters.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ClientLicenseSubscriptionRequested(
                        wallet_key = walletKey,
                        client_parameters = clientParameters,
                        unknownFields = unknownFields
                    )
                }

                // Only client_parameters goes through its adapter's redact. The wallet key passes
                // through as is, and unknown bytes become empty.
                override fun redact(value: ClientLicenseSubscriptionRequested): ClientLicenseSubscriptionRequested = value.copy(
                    clientParameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
