/*
 * Holds an optional boolean flag, a nested AlphaClientParameters message and a text reason in an
 * immutable proto2 message and serialises it through the Wire library. Instances change only
 * through copy() or through newBuilder(), whose camelCase Builder fields mirror the snake_case
 * properties and are read by build(). The companion ADAPTER encodes tags 1 to 3 and then the
 * preserved unknown bytes, and it decodes tags in any order. Its redact step touches only the
 * nested parameters and the unknown bytes.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * All three fields default to null, so absent tags stay null. unknownFields keeps unrecognised
 * tags so that they are written again on re-encoding.
 */
public class ClientAlphaMigrationFinished(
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
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientAlphaMigrationFinished, ClientAlphaMigrationFinished.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Maps each property to its camelCase Builder field and carries over the unknown bytes, so
     * build() reproduces an equal instance.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.success = success
        builder.clientParameters = client_parameters
        builder.errorReason = error_reason
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages that are otherwise identical but were
     * decoded from inputs with different extra tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientAlphaMigrationFinished) return false
        if (unknownFields != other.unknownFields) return false
        if (success != other.success) return false
        if (client_parameters != other.client_parameters) return false
        if (error_reason != other.error_reason) return false
        return true
    }

    /**
     * Memoised in the inherited hashCode slot, with 0 meaning not yet computed. Each of the three
     * fields is folded in with a factor of 37, and nulls count as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            result = result * 37 + (error_reason?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Unlike the other values, error_reason passes through Wire's sanitize before it is embedded.
     * With only success=true set, the output is ClientAlphaMigrationFinished{success=true}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (success != null) result += """success=$success"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        if (error_reason != null) result += """error_reason=${sanitize(error_reason)}"""
        return result.joinToString(prefix = "ClientAlphaMigrationFinished{", separator = ", ",
            postfix = "}")
    }

    public fun copy(
        success: Boolean? = this.success,
        client_parameters: AlphaClientParameters? = this.client_parameters,
        error_reason: String? = this.error_reason,
        unknownFields: ByteString = this.unknownFields
    ): ClientAlphaMigrationFinished = ClientAlphaMigrationFinished(success, client_parameters,
        error_reason, unknownFields)

    /**
     * build() may be called with any field unset, since every field is optional and a null value
     * simply leaves its tag out when encoding.
     */
    public class Builder :
        Message.Builder<ClientAlphaMigrationFinished, Builder>() {
        @JvmField
        public var success: Boolean? = null

        @JvmField
        public var clientParameters: AlphaClientParameters? = null

        @JvmField
        public var errorReason: String? = null

        public override fun build(): ClientAlphaMigrationFinished =
            ClientAlphaMigrationFinished(success, clientParameters, errorReason, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ClientAlphaMigrationFinished> =
            object : ProtoAdapter<ClientAlphaMigrationFinished>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientAlphaMigrationFinished::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAlphaMigrationFinished",
            Syntax.PROTO_2,
            null
        ) {
            // Must equal the number of bytes encode produces. Null fields add zero, and unknown
            // bytes are counted at their stored length.
            public override fun encodedSize(value: ClientAlphaMigrationFinished): Int =
                ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) +
                AlphaClientParameters.ADAPTER.encodedSizeWithTag(2, value.client_parameters) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_reason) +
                value.unknownFields.size

            public override fun encode(writer: ProtoWriter, value: ClientAlphaMigrationFinished) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
                AlphaClientParameters.ADAPTER.encodeWithTag(writer, 2, value.client_parameters)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_reason)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags in whatever order they appear, and a repeated tag overwrites the earlier
            // value. Unrecognised tags are copied into the unknown bytes that forEachTag returns.
            public override fun decode(reader: ProtoReader): ClientAlphaMigrationFinished {
                var success: Boolean? = null
                var client_parameters: AlphaClientParameters? = null
                var error_reason: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> success = ProtoAdapter.BOOL.decode(reader)
                        2 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
                        3 -> error_reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientAlphaMigrationFinished(
                    success = success,
                    client_parameters = client_parameters,
                    error_reason = error_reason,
                    unknownFields = unknownFields
                )
            }

            // success and error_reason are kept as they are. Only client_parameters goes through
            // its adapter's redact, and the unknown bytes are dropped.
            public override fun redact(value: ClientAlphaMigrationFinished): ClientAlphaMigrationFinished =
                value.copy(
                client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
