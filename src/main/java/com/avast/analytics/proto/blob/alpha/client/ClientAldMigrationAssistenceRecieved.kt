/*
 * Models a proto2 message that reports an operation, an unsigned error code, a list of mapped
 * licenses, client parameters and an error reason, and converts it to and from protobuf bytes
 * through the companion's ADAPTER. Decoding reads tags in a loop into locals and then builds one
 * instance; encoding writes tags 1 to 5 in order and then appends any unknown fields kept from
 * decoding. Builder and copy are the two ways to derive a changed instance, and both end in the
 * constructor. equals and hashCode cover every field, including unknownFields, and hashCode is
 * cached on the instance after the first call.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.avast.analytics.proto.blob.alpha.MappedLicense
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar field is nullable, and null means the field is unset: the adapter writes nothing
 * for it and adds nothing to the size.
 */
class ClientAldMigrationAssistenceRecieved(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AldOperation#ADAPTER"
    )
    @JvmField
    val operation: AldOperation? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val error_code: Int? = null,
    licenses: List<MappedLicense> = emptyList(),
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
) : Message<ClientAldMigrationAssistenceRecieved, ClientAldMigrationAssistenceRecieved.Builder>(ADAPTER, unknownFields) {
    /**
     * licenses is declared in the body, not the constructor, so that the argument can be stored
     * through immutableCopyOf rather than kept as the caller's list object.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.MappedLicense#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val licenses: List<MappedLicense> = immutableCopyOf("licenses", licenses)

    /**
     * The licenses list is handed to the builder as it is, and build() sends it back through the
     * constructor. addUnknownFields carries the kept unknown bytes over, so a rebuilt message
     * still re-encodes them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.operation = operation
        builder.errorCode = error_code
        builder.licenses = licenses
        builder.clientParameters = client_parameters
        builder.errorReason = error_reason
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is compared first, so two messages with equal known fields but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientAldMigrationAssistenceRecieved) return false
        if (unknownFields != other.unknownFields) return false
        if (operation != other.operation) return false
        if (error_code != other.error_code) return false
        if (licenses != other.licenses) return false
        if (client_parameters != other.client_parameters) return false
        if (error_reason != other.error_reason) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed yet, so a message whose hash
        // really is 0 recomputes it on every call.
        var result = super .hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash or 0. For example, a start of r
            // with a null operation gives 37r, and an error_code of 5 then gives 37·37r + 5.
            result = result * 37 + (operation?.hashCode() ?: 0)
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + licenses.hashCode()
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            result = result * 37 + (error_reason?.hashCode() ?: 0)
            super .hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty licenses list are left out, so a message with nothing set prints
     * ClientAldMigrationAssistenceRecieved{}. error_reason is passed through sanitize before
     * printing.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (operation != null) result += """operation=$operation"""
        if (error_code != null) result += """error_code=$error_code"""
        if (licenses.isNotEmpty()) result += """licenses=$licenses"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        if (error_reason != null) result += """error_reason=${sanitize(error_reason)}"""
        return result.joinToString(prefix = "ClientAldMigrationAssistenceRecieved{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(error_code = 7) changes only that
     * field and keeps the unknown bytes.
     */
    fun copy(
        operation: AldOperation? = this.operation,
        error_code: Int? = this.error_code,
        licenses: List<MappedLicense> = this.licenses,
        client_parameters: AlphaClientParameters? = this.client_parameters,
        error_reason: String? = this.error_reason,
        unknownFields: ByteString = this.unknownFields
    ): ClientAldMigrationAssistenceRecieved = ClientAldMigrationAssistenceRecieved(operation, error_code, licenses, client_parameters, error_reason, unknownFields)

    class Builder : Message.Builder<ClientAldMigrationAssistenceRecieved, Builder>() {
        @JvmField
        var operation: AldOperation? = null

        @JvmField
        var errorCode: Int? = null

        // Assigning this field replaces the whole list; the builder has no append helper.
        @JvmField
        var licenses: List<MappedLicense> = listOf()

        @JvmField
        var clientParameters: AlphaClientParameters? = null

        @JvmField
        var errorReason: String? = null

        // buildUnknownFields returns whatever was added through addUnknownFields, for example by
        // newBuilder.
        override fun build(): ClientAldMigrationAssistenceRecieved = ClientAldMigrationAssistenceRecieved(operation, errorCode, licenses, clientParameters, errorReason, buildUnknownFields())
    }

    companion object {
        /**
         * The message is LENGTH_DELIMITED because, when nested, it is written as a length-prefixed
         * blob.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientAldMigrationAssistenceRecieved> = object : ProtoAdapter<ClientAldMigrationAssistenceRecieved>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientAldMigrationAssistenceRecieved::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAldMigrationAssistenceRecieved",
            Syntax.PROTO_2,
            null
        ) {
            // This sum must match exactly what encode writes, because the parent's length prefix
            // depends on it; null fields add nothing.
            override fun encodedSize(value: ClientAldMigrationAssistenceRecieved): Int {
                var size = value.unknownFields.size
                size += AldOperation.ADAPTER.encodedSizeWithTag(1, value.operation)
                size += UINT32.encodedSizeWithTag(2, value.error_code)
                // asRepeated gives every license its own tag-3 record, and the size is summed over
                // all of them.
                size += MappedLicense.ADAPTER.asRepeated().encodedSizeWithTag(3, value.licenses)
                size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(4, value.client_parameters)
                size += STRING.encodedSizeWithTag(5, value.error_reason)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientAldMigrationAssistenceRecieved) {
                AldOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
                UINT32.encodeWithTag(writer, 2, value.error_code)
                MappedLicense.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.licenses)
                AlphaClientParameters.ADAPTER.encodeWithTag(writer, 4, value.client_parameters)
                STRING.encodeWithTag(writer, 5, value.error_reason)
                // Unknown fields are written last, so values kept from decoding, such as
                // unrecognized enum numbers, come after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientAldMigrationAssistenceRecieved {
                var operation: AldOperation? = null
                var errorCode: Int? = null
                val licenses = mutableListOf<MappedLicense>()
                var clientParameters: AlphaClientParameters? = null
                var errorReason: String? = null
                // The token limits reading to this message's bytes, and nextTag returns -1 once
                // they are used up.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> try {
                            operation = AldOperation.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last value read replaces the
                        // earlier ones; tags 1 and 5 behave the same way.
                        2 -> errorCode = UINT32.decode(reader)
                        // Each tag-3 record adds one license, so the list keeps the order of the
                        // wire.
                        3 -> licenses.add(MappedLicense.ADAPTER.decode(reader))
                        4 -> clientParameters = AlphaClientParameters.ADAPTER.decode(reader)
                        5 -> errorReason = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientAldMigrationAssistenceRecieved(
                    operation = operation,
                    error_code = errorCode,
                    licenses = licenses,
                    client_parameters = clientParameters,
                    error_reason = errorReason,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Licenses and client_parameters are redacted through their own adapters, and
            // unknownFields is dropped. operation, error_code and error_reason are copied
            // unchanged.
            override fun redact(value: ClientAldMigrationAssistenceRecieved): ClientAldMigrationAssistenceRecieved = value.copy(
                licenses = value.licenses.redactElements(MappedLicense.ADAPTER),
                client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
