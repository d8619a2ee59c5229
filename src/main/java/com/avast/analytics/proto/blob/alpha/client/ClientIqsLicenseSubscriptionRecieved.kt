/*
 * Holds one license-subscription result (a wallet key, an optional error code and reason, a nested
 * subscription-found message and client parameters) and converts it to and from the protobuf
 * binary form. Instances are immutable. Changes go through copy, or through newBuilder, which
 * fills a mutable Builder whose build call makes a new instance. The companion ADAPTER does all
 * serialisation: encodedSize and encode walk tags 1 to 5 and then append the unknown bytes, decode
 * rebuilds an instance from a reader, and redact strips client parameters and unknown fields.
 * Bytes under tags this class does not know survive a decode and re-encode through unknownFields.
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
 * Every field is nullable with a null default, so an absent tag and a null value look the same.
 * error_code is read as UINT32 into a signed Int, so wire values above Int.MAX_VALUE come out
 * negative; 4294967295 decodes as -1.
 */
class ClientIqsLicenseSubscriptionRecieved(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wallet_key: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val error_code: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.client.IqsSubscriptionFound#ADAPTER"
    )
    @JvmField
    val subscription_found: IqsSubscriptionFound? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
    )
    @JvmField
    val client_parameters: AlphaClientParameters? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientIqsLicenseSubscriptionRecieved, ClientIqsLicenseSubscriptionRecieved.Builder>(ADAPTER, unknownFields) {
    /**
     * The Builder starts as an exact mirror of this instance, including its unknown bytes, so
     * build() without edits gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.walletKey = wallet_key
        builder.errorCode = error_code
        builder.subscriptionFound = subscription_found
        builder.clientParameters = client_parameters
        builder.errorReason = error_reason
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(errorCode = 7) changes only that field
     * and keeps the other four fields and unknownFields.
     */
    fun copy(
        walletKey: String? = this.wallet_key,
        errorCode: Int? = this.error_code,
        subscriptionFound: IqsSubscriptionFound? = this.subscription_found,
        clientParameters: AlphaClientParameters? = this.client_parameters,
        errorReason: String? = this.error_reason,
        unknownFields: ByteString = this.unknownFields
    ): ClientIqsLicenseSubscriptionRecieved = ClientIqsLicenseSubscriptionRecieved(
        wallet_key = walletKey,
        error_code = errorCode,
        subscription_found = subscriptionFound,
        client_parameters = clientParameters,
        error_reason = errorReason,
        unknownFields = unknownFields
    )

    /**
     * Two instances are equal only if their unknown bytes also match. Two messages with the same
     * five fields but different unrecognised tags are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientIqsLicenseSubscriptionRecieved) return false
        if (unknownFields != other.unknownFields) return false
        if (wallet_key != other.wallet_key) return false
        if (error_code != other.error_code) return false
        if (subscription_found != other.subscription_found) return false
        if (client_parameters != other.client_parameters) return false
        if (error_reason != other.error_reason) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
     * that truly comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds
     * the field's hash, with 0 for null fields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + (subscription_found?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            result = result * 37 + (error_reason?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed. String values go through sanitize, and nested messages use
     * their own toString. A message with no fields set prints as
     * ClientIqsLicenseSubscriptionRecieved{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (error_code != null) result += """error_code=$error_code"""
        if (subscription_found != null) result += """subscription_found=$subscription_found"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        if (error_reason != null) result += """error_reason=${sanitize(error_reason)}"""
        return result.joinToString(prefix = "ClientIqsLicenseSubscriptionRecieved{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable holder whose fields use camelCase names that map one-to-one to the snake_case
     * constructor parameters.
     */
    class Builder :
        Message.Builder<ClientIqsLicenseSubscriptionRecieved, Builder>() {
        @JvmField
        var walletKey: String? = null

        @JvmField
        var errorCode: Int? = null

        @JvmField
        var subscriptionFound: IqsSubscriptionFound? = null

        @JvmField
        var clientParameters: AlphaClientParameters? = null

        @JvmField
        var errorReason: String? = null

        /**
         * buildUnknownFields collects bytes added through addUnknownFields, such as those copied
         * in by newBuilder.
         */
        override fun build(): ClientIqsLicenseSubscriptionRecieved = ClientIqsLicenseSubscriptionRecieved(
            wallet_key = walletKey,
            error_code = errorCode,
            subscription_found = subscriptionFound,
            client_parameters = clientParameters,
            error_reason = errorReason,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Each message is length-delimited when nested inside another message. The type URL and
         * PROTO_2 syntax identify the schema to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientIqsLicenseSubscriptionRecieved> =
            object : ProtoAdapter<ClientIqsLicenseSubscriptionRecieved>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientIqsLicenseSubscriptionRecieved::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientIqsLicenseSubscriptionRecieved",
                Syntax.PROTO_2,
                null
            ) {
                // This total must match what encode writes byte for byte, because callers use it
                // to size length prefixes. Null fields add nothing, since Wire skips null values
                // for optional fields.
                override fun encodedSize(value: ClientIqsLicenseSubscriptionRecieved): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_key)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.error_code)
                    size += IqsSubscriptionFound.ADAPTER.encodedSizeWithTag(3,
                        value.subscription_found)
                    size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(4,
                        value.client_parameters)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_reason)
                    return size
                }

                // Known fields are written in tag order. The unknown bytes are written last, as
                // already-encoded tag and value pairs.
                override fun encode(writer: ProtoWriter, value: ClientIqsLicenseSubscriptionRecieved) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_key)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.error_code)
                    IqsSubscriptionFound.ADAPTER.encodeWithTag(writer, 3,
                        value.subscription_found)
                    AlphaClientParameters.ADAPTER.encodeWithTag(writer, 4,
                        value.client_parameters)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_reason)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ClientIqsLicenseSubscriptionRecieved {
                    var walletKey: String? = null
                    var errorCode: Int? = null
                    var subscriptionFound: IqsSubscriptionFound? = null
                    var clientParameters: AlphaClientParameters? = null
                    var errorReason: String? = null
                    // forEachTag reads tags until the message ends and returns the bytes of every
                    // field passed to readUnknownField or addUnknownField. If a tag appears twice,
                    // the later value overwrites the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> walletKey = ProtoAdapter.STRING.decode(reader)
                            2 -> errorCode = ProtoAdapter.UINT32.decode(reader)
                            // If decoding this field throws EnumConstantNotFoundException, the
                            // number it carries is kept as an unknown varint under tag 3 instead
                            // of failing the whole message, and subscriptionFound stays null.
                            3 -> try {
                                subscriptionFound = IqsSubscriptionFound.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                            }
                            4 -> clientParameters = AlphaClientParameters.ADAPTER.decode(reader)
                            5 -> errorReason = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ClientIqsLicenseSubscriptionRecieved(
                        wallet_key = walletKey,
                        error_code = errorCode,
                        subscription_found = subscriptionFound,
                        client_parameters = clientParameters,
                        error_reason = errorReason,
                        unknownFields = unknownFields
                    )
                }

                // Only client_parameters is passed to its own adapter's redact, and unknown bytes
                // are dropped. wallet_key, error_code, subscription_found and error_reason are
                // kept unchanged.
                override fun redact(value: ClientIqsLicenseSubscriptionRecieved): ClientIqsLicenseSubscriptionRecieved = value.copy(
                    clientParameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
