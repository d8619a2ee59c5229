/*
 * Holds an immutable proto2 message with four optional fields: a success flag, an InitiatedBy
 * value, nested AlphaClientParameters and an error origin string. It converts this message to and
 * from the protobuf wire format through Wire. Changes are made with copy, or with a mutable
 * Builder from newBuilder whose build() recreates the message. The companion ADAPTER computes
 * sizes, encodes, decodes and redacts, handing each field by its tag to that field's own adapter.
 * Tags the decoder does not recognise are kept in unknownFields and written back on encode, so
 * they survive a round trip.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

@Suppress("DEPRECATION")
class ClientAlphaMigrationRollbackInitiated(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val success: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.alpha.client.ClientAlphaMigrationRollbackInitiated${'$'}InitiatedBy#ADAPTER"
    )
    @JvmField
    val initiated: InitiatedBy? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
    )
    @JvmField
    val client_parameters: AlphaClientParameters? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_origin: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientAlphaMigrationRollbackInitiated, ClientAlphaMigrationRollbackInitiated.Builder>(
    ADAPTER,
    unknownFields
) {
    /**
     * Every field is carried over, including the unknown fields, so calling build() on an
     * untouched builder yields a message equal to this one. The builder uses camelCase property
     * names where the message uses snake_case.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.success = success
        builder.initiated = initiated
        builder.clientParameters = client_parameters
        builder.errorOrigin = error_origin
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientAlphaMigrationRollbackInitiated) return false
        // Unknown fields take part in equality, so two messages whose known fields match but whose
        // preserved unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        return success == other.success
                && initiated == other.initiated
                && client_parameters == other.client_parameters
                && error_origin == other.error_origin
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode property, and 0 means "not computed yet". A
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, with 0 for
            // null. With unknownFields hash h and only success set to s, the result is
            // (((h*37+s)*37)*37)*37.
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (initiated?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            result = result * 37 + (error_origin?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message with every field null prints as
        // ClientAlphaMigrationRollbackInitiated{}.
        if (success != null) result += """success=$success"""
        if (initiated != null) result += """initiated=$initiated"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        if (error_origin != null) result += """error_origin=${sanitize(error_origin)}"""
        return result.joinToString(
            prefix = "ClientAlphaMigrationRollbackInitiated{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument that is left out keeps the receiver's current value. The receiver itself is
     * never changed; a new instance is returned.
     */
    public fun copy(
        success: Boolean? = this.success,
        initiated: InitiatedBy? = this.initiated,
        client_parameters: AlphaClientParameters? = this.client_parameters,
        error_origin: String? = this.error_origin,
        unknownFields: ByteString = this.unknownFields
    ): ClientAlphaMigrationRollbackInitiated = ClientAlphaMigrationRollbackInitiated(
        success = success,
        initiated = initiated,
        client_parameters = client_parameters,
        error_origin = error_origin,
        unknownFields = unknownFields
    )

    /**
     * All builder fields start as null, matching the message defaults. Unknown fields are gathered
     * through the inherited addUnknownFields.
     */
    class Builder : Message.Builder<ClientAlphaMigrationRollbackInitiated, Builder>() {
        @JvmField
        var success: Boolean? = null

        @JvmField
        var initiated: InitiatedBy? = null

        @JvmField
        var clientParameters: AlphaClientParameters? = null

        @JvmField
        var errorOrigin: String? = null

        // No field is required, so build() does no checking and any field left unset stays null in
        // the message.
        public override fun build(): ClientAlphaMigrationRollbackInitiated =
            ClientAlphaMigrationRollbackInitiated(
                success = success,
                initiated = initiated,
                client_parameters = clientParameters,
                error_origin = errorOrigin,
                unknownFields = buildUnknownFields()
            )
    }

    /**
     * Each constant carries the number that is written on the wire for tag 2.
     */
    public enum class InitiatedBy(
        override val value: Int
    ) : WireEnum {
        UNKNOWN(0),
        CONFIGURATION(1),
        FALLBACK_ON_ERROR(2);

        companion object {
            /**
             * UNKNOWN is passed as the adapter's identity constant. A number that fromValue cannot
             * map makes decoding throw EnumConstantNotFoundException, which the message decoder
             * catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<InitiatedBy> = object : EnumAdapter<InitiatedBy>(
                InitiatedBy::class,
                Syntax.PROTO_2,
                UNKNOWN
            ) {
                override fun fromValue(value: Int): InitiatedBy? = InitiatedBy.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(value: Int): InitiatedBy? = when (value) {
                0 -> UNKNOWN
                1 -> CONFIGURATION
                2 -> FALLBACK_ON_ERROR
                else -> null
            }
        }
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is LENGTH_DELIMITED because the whole message is written as a byte sequence
         * whenever it is embedded in another message.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ClientAlphaMigrationRollbackInitiated> =
            object : ProtoAdapter<ClientAlphaMigrationRollbackInitiated>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientAlphaMigrationRollbackInitiated::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAlphaMigrationRollbackInitiated",
                Syntax.PROTO_2,
                null
            ) {
                // encodedSizeWithTag counts 0 for a null value, so absent fields add nothing. For
                // example, success = true alone takes 2 bytes (a key byte of 8 and a value byte of
                // 1), plus the size of unknownFields.
                override fun encodedSize(value: ClientAlphaMigrationRollbackInitiated): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
                    size += InitiatedBy.ADAPTER.encodedSizeWithTag(2, value.initiated)
                    size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(3, value.client_parameters)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_origin)
                    return size
                }

                override fun encode(writer: ProtoWriter,
                        value: ClientAlphaMigrationRollbackInitiated) {
                    // Known fields are written in tag order and skipped when null. The preserved
                    // unknown bytes are appended last, so the total matches what encodedSize
                    // computes.
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
                    InitiatedBy.ADAPTER.encodeWithTag(writer, 2, value.initiated)
                    AlphaClientParameters.ADAPTER.encodeWithTag(writer, 3, value.client_parameters)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_origin)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ClientAlphaMigrationRollbackInitiated {
                    var success: Boolean? = null
                    var initiated: InitiatedBy? = null
                    var clientParameters: AlphaClientParameters? = null
                    var errorOrigin: String? = null
                    // forEachTag walks every field in the input and returns the unknown fields it
                    // collected as a ByteString. If a tag appears more than once, the later value
                    // overwrites the earlier one, including the nested message at tag 3.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> success = ProtoAdapter.BOOL.decode(reader)
                            // An unrecognised enum number, such as 5, is not dropped. It is stored
                            // as a varint unknown field under tag 2, and initiated keeps its
                            // previous value, which is null if tag 2 has not been seen before.
                            2 -> try {
                                initiated = InitiatedBy.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unknown enum values are preserved as unknown fields
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> clientParameters = AlphaClientParameters.ADAPTER.decode(reader)
                            4 -> errorOrigin = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ClientAlphaMigrationRollbackInitiated(
                        success = success,
                        initiated = initiated,
                        client_parameters = clientParameters,
                        error_origin = errorOrigin,
                        unknownFields = unknownFields
                    )
                }

                // Redaction delegates client_parameters to its own adapter's redact and discards
                // all unknown fields. success, initiated and error_origin are copied unchanged.
                override fun redact(value: ClientAlphaMigrationRollbackInitiated):
                        ClientAlphaMigrationRollbackInitiated = value.copy(
                    client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
