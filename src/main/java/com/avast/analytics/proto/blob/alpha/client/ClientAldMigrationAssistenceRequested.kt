/*
 * Holds five optional proto2 fields, each a nested message or an enum, in an immutable message and
 * converts it to and from the protobuf wire format through the Wire library. Instances are changed
 * only through copy() or through newBuilder(), whose mutable Builder has camelCase counterparts of
 * the snake_case properties and creates a new instance with build(). The companion ADAPTER is the
 * single codec. encode writes tags 1 to 5 in order and then the preserved unknown bytes, and
 * decode reads tags in any order. redact returns a copy with nested messages redacted and unknown
 * fields dropped. A new field must be added to the constructor, Builder, copy, equals, hashCode,
 * toString and every adapter method, or round trips and equality will silently disagree.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.avast.analytics.proto.blob.alpha.ClientInfo
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every property is nullable and defaults to null, so a tag missing from the input stays null.
 * unknownFields holds the raw bytes of tags this class does not recognise, so they survive a
 * decode and re-encode.
 */
public class ClientAldMigrationAssistenceRequested(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AldOperation#ADAPTER"
    )
    @JvmField
    val operation: AldOperation? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.alpha.ClientInfo#ADAPTER"
    )
    @JvmField
    val ald_client_info: ClientInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.client.LicenseFulfillmentSource#ADAPTER"
    )
    @JvmField
    val fulfillment_source: LicenseFulfillmentSource? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.alpha.client.LicenseFulfillmentType#ADAPTER"
    )
    @JvmField
    val fulfillment_type: LicenseFulfillmentType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
    )
    @JvmField
    val client_parameters: AlphaClientParameters? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientAldMigrationAssistenceRequested, ClientAldMigrationAssistenceRequested.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Copies each property into the matching camelCase Builder field and appends the unknown
     * bytes, so build() on an untouched builder gives an instance equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.operation = operation
        builder.aldClientInfo = ald_client_info
        builder.fulfillmentSource = fulfillment_source
        builder.fulfillmentType = fulfillment_type
        builder.clientParameters = client_parameters
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields before the known fields, so two messages with identical known fields
     * but different retained unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientAldMigrationAssistenceRequested) return false
        if (unknownFields != other.unknownFields) return false
        if (operation != other.operation) return false
        if (ald_client_info != other.ald_client_info) return false
        if (fulfillment_source != other.fulfillment_source) return false
        if (fulfillment_type != other.fulfillment_type) return false
        if (client_parameters != other.client_parameters) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, with 0 meaning not yet computed, so a
     * combination that really hashes to 0 is recomputed on every call. Null fields contribute 0,
     * and each step multiplies the running value by 37, so swapping two field values usually
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (operation?.hashCode() ?: 0)
            result = result * 37 + (ald_client_info?.hashCode() ?: 0)
            result = result * 37 + (fulfillment_source?.hashCode() ?: 0)
            result = result * 37 + (fulfillment_type?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and never prints unknown bytes. With just operation set, the
     * output is ClientAldMigrationAssistenceRequested{operation=<value>}, and with nothing set it
     * is ClientAldMigrationAssistenceRequested{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (operation != null) result += """operation=$operation"""
        if (ald_client_info != null) result += """ald_client_info=$ald_client_info"""
        if (fulfillment_source != null) result += """fulfillment_source=$fulfillment_source"""
        if (fulfillment_type != null) result += """fulfillment_type=$fulfillment_type"""
        if (client_parameters != null) result += """client_parameters=$client_parameters"""
        return result.joinToString(prefix = "ClientAldMigrationAssistenceRequested{", separator =
        ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, including unknownFields, and redact relies on
     * this so that it replaces only the fields it names.
     */
    public fun copy(
        operation: AldOperation? = this.operation,
        ald_client_info: ClientInfo? = this.ald_client_info,
        fulfillment_source: LicenseFulfillmentSource? = this.fulfillment_source,
        fulfillment_type: LicenseFulfillmentType? = this.fulfillment_type,
        client_parameters: AlphaClientParameters? = this.client_parameters,
        unknownFields: ByteString = this.unknownFields
    ): ClientAldMigrationAssistenceRequested = ClientAldMigrationAssistenceRequested(operation,
        ald_client_info, fulfillment_source, fulfillment_type, client_parameters, unknownFields)

    /**
     * build() passes buildUnknownFields(), so bytes added through addUnknownFields in newBuilder
     * carry into the new instance.
     */
    public class Builder :
        Message.Builder<ClientAldMigrationAssistenceRequested,
        Builder>() {
        @JvmField
        public var operation: AldOperation? = null

        @JvmField
        public var aldClientInfo: ClientInfo? = null

        @JvmField
        public var fulfillmentSource: LicenseFulfillmentSource? = null

        @JvmField
        public var fulfillmentType: LicenseFulfillmentType? = null

        @JvmField
        public var clientParameters: AlphaClientParameters? = null

        public override fun build(): ClientAldMigrationAssistenceRequested =
            ClientAldMigrationAssistenceRequested(
            operation, aldClientInfo, fulfillmentSource, fulfillmentType, clientParameters,
            buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ClientAldMigrationAssistenceRequested> =
            object : ProtoAdapter<ClientAldMigrationAssistenceRequested>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientAldMigrationAssistenceRequested::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAldMigrationAssistenceRequested",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode. Each field's size is taken together with its
            // tag, null fields add nothing, and the preserved unknown bytes are counted at their
            // stored length.
            public override fun encodedSize(value: ClientAldMigrationAssistenceRequested): Int =
                AldOperation.ADAPTER.encodedSizeWithTag(1, value.operation) +
                ClientInfo.ADAPTER.encodedSizeWithTag(2, value.ald_client_info) +
                LicenseFulfillmentSource.ADAPTER.encodedSizeWithTag(3, value.fulfillment_source) +
                LicenseFulfillmentType.ADAPTER.encodedSizeWithTag(4, value.fulfillment_type) +
                AlphaClientParameters.ADAPTER.encodedSizeWithTag(5, value.client_parameters) +
                value.unknownFields.size

            public override fun encode(writer: ProtoWriter,
                    value: ClientAldMigrationAssistenceRequested) {
                // Fields are written in tag order 1 to 5 and nulls are skipped. The unknown bytes
                // are then appended unchanged, so a decoded message re-encodes with its
                // unrecognised content intact.
                AldOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
                ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.ald_client_info)
                LicenseFulfillmentSource.ADAPTER.encodeWithTag(writer, 3, value.fulfillment_source)
                LicenseFulfillmentType.ADAPTER.encodeWithTag(writer, 4, value.fulfillment_type)
                AlphaClientParameters.ADAPTER.encodeWithTag(writer, 5, value.client_parameters)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader):
                ClientAldMigrationAssistenceRequested {
                var operation: AldOperation? = null
                var ald_client_info: ClientInfo? = null
                var fulfillment_source: LicenseFulfillmentSource? = null
                var fulfillment_type: LicenseFulfillmentType? = null
                var client_parameters: AlphaClientParameters? = null
                // forEachTag loops until the message ends and returns the bytes collected by
                // readUnknownField and addUnknownField. When a tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no AldOperation constant leaves operation at its
                        // prior value and stores the raw number as a varint unknown field, so
                        // encode still writes it back out. Tags 3 and 4 treat their enums the same
                        // way.
                        1 -> try {
                            operation = AldOperation.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> ald_client_info = ClientInfo.ADAPTER.decode(reader)
                        3 -> try {
                            fulfillment_source = LicenseFulfillmentSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> try {
                            fulfillment_type = LicenseFulfillmentType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientAldMigrationAssistenceRequested(
                    operation = operation,
                    ald_client_info = ald_client_info,
                    fulfillment_source = fulfillment_source,
                    fulfillment_type = fulfillment_type,
                    client_parameters = client_parameters,
                    unknownFields = unknownFields
                )
            }

            // Keeps operation and the two fulfillment enums as they are and passes ClientInfo and
            // AlphaClientParameters through their own adapters' redact. It also clears the unknown
            // bytes, because their contents cannot be inspected field by field.
            public override fun redact(value: ClientAldMigrationAssistenceRequested):
                ClientAldMigrationAssistenceRequested = value.copy(
                ald_client_info = value.ald_client_info?.let(ClientInfo.ADAPTER::redact),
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
