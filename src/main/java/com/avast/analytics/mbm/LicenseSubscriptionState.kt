/*
 * Holds an immutable proto2 message with five optional fields and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Decoding reads tag by tag into local
 * variables and then calls the constructor. Encoding writes each set field under its tag number
 * and then the retained unknown bytes. Builder and newBuilder give a mutable round trip, and
 * equals, hashCode and toString all cover the same five fields plus the unknown fields.
 */
package com.avast.analytics.mbm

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
 * A null field means it is absent from the encoded form. unknownFields keeps the raw bytes of tags
 * this class does not recognize, so re-encoding a decoded message writes them back out.
 */
class LicenseSubscriptionState(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val carrier_id: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val schema_id: String? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.mbm.AlphaContainerMode#ADAPTER")
    @JvmField
    val mode: AlphaContainerMode? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val wallet_key: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val container_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LicenseSubscriptionState, LicenseSubscriptionState.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field and the unknown bytes, so calling build() on an untouched builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.carrierId = carrier_id
        builder.schemaId = schema_id
        builder.mode = mode
        builder.walletKey = wallet_key
        builder.containerId = container_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value, and that includes the unknown bytes unless a
     * replacement is passed.
     */
    fun copy(
        carrier_id: String? = this.carrier_id,
        schema_id: String? = this.schema_id,
        mode: AlphaContainerMode? = this.mode,
        wallet_key: String? = this.wallet_key,
        container_id: String? = this.container_id,
        unknownFields: ByteString = this.unknownFields,
    ): LicenseSubscriptionState =
        LicenseSubscriptionState(carrier_id, schema_id, mode, wallet_key, container_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicenseSubscriptionState) return false
        // Unknown bytes are compared too, so two messages with the same five values but different
        // retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (carrier_id != other.carrier_id) return false
        if (schema_id != other.schema_id) return false
        if (mode != other.mode) return false
        if (wallet_key != other.wallet_key) return false
        if (container_id != other.container_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in Message, where zero means "not yet computed". A message whose
        // hash really comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
            // example, if only carrier_id is set, with unknown hash h and carrier hash c, the
            // result is (h*37+c)*37*37*37*37.
            result = result * 37 + (carrier_id?.hashCode() ?: 0)
            result = result * 37 + (schema_id?.hashCode() ?: 0)
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so an empty message prints as
        // LicenseSubscriptionState{}.
        val result = mutableListOf<String>()
        if (carrier_id != null) result += """carrier_id=${sanitize(carrier_id)}"""
        if (schema_id != null) result += """schema_id=${sanitize(schema_id)}"""
        // The enum prints through its own toString, while the string fields go through sanitize.
        if (mode != null) result += """mode=$mode"""
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        return result.joinToString(prefix = "LicenseSubscriptionState{", separator = ", ", postfix = "}")
    }

    /**
     * Its properties are camelCase counterparts of the message fields, and build() maps them back
     * by name.
     */
    class Builder : Message.Builder<LicenseSubscriptionState, Builder>() {
        @JvmField
        var carrierId: String? = null

        @JvmField
        var schemaId: String? = null

        @JvmField
        var mode: AlphaContainerMode? = null

        @JvmField
        var walletKey: String? = null

        @JvmField
        var containerId: String? = null

        /**
         * Attaches any unknown bytes gathered through addUnknownFields, such as those copied in by
         * newBuilder.
         */
        override fun build(): LicenseSubscriptionState = LicenseSubscriptionState(
            carrier_id = carrierId,
            schema_id = schemaId,
            mode = mode,
            wallet_key = walletKey,
            container_id = containerId,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicenseSubscriptionState> =
            object : ProtoAdapter<LicenseSubscriptionState>(
                FieldEncoding.LENGTH_DELIMITED,
                LicenseSubscriptionState::class,
                "type.googleapis.com/com.avast.analytics.mbm.LicenseSubscriptionState",
                Syntax.PROTO_2, null
            ) {
                // Must equal what encode writes. encodedSizeWithTag counts 0 for a null value, so
                // unset fields add nothing to the size.
                override fun encodedSize(value: LicenseSubscriptionState): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.carrier_id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema_id)
                    size += AlphaContainerMode.ADAPTER.encodedSizeWithTag(3, value.mode)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wallet_key)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.container_id)
                    return size
                }

                // Writes known fields in ascending tag order and skips null ones, then appends the
                // unknown bytes unchanged.
                override fun encode(writer: ProtoWriter, value: LicenseSubscriptionState) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.carrier_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema_id)
                    AlphaContainerMode.ADAPTER.encodeWithTag(writer, 3, value.mode)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wallet_key)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.container_id)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): LicenseSubscriptionState {
                    var carrierId: String? = null
                    var schemaId: String? = null
                    var mode: AlphaContainerMode? = null
                    var walletKey: String? = null
                    var containerId: String? = null
                    // forEachTag loops until the end of the message and returns the unknown fields
                    // it collected. If a tag repeats, its later value overwrites the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> carrierId = ProtoAdapter.STRING.decode(reader)
                            2 -> schemaId = ProtoAdapter.STRING.decode(reader)
                            // A number that has no AlphaContainerMode constant throws here. The
                            // catch stores it as a varint unknown field under tag 3 and leaves
                            // mode null. For example, if the wire holds 9 for tag 3, mode stays
                            // null and 9 is written back out on encode.
                            3 -> try {
                                mode = AlphaContainerMode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            4 -> walletKey = ProtoAdapter.STRING.decode(reader)
                            5 -> containerId = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LicenseSubscriptionState(
                        carrier_id = carrierId,
                        schema_id = schemaId,
                        mode = mode,
                        wallet_key = walletKey,
                        container_id = containerId,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all five fields and drops only the unknown bytes.
                override fun redact(value: LicenseSubscriptionState): LicenseSubscriptionState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
