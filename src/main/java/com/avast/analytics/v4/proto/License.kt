/*
 * Holds one license record as an immutable proto2 message and converts it to and from the protobuf
 * wire format through the Wire library. All fourteen fields are optional and nullable, and a null
 * field is treated as absent, so it is never written. New instances come from the constructor,
 * from copy, or from a Builder, and newBuilder seeds a Builder from an existing message. The
 * companion ADAPTER sizes, encodes, decodes and redacts messages. Tags this class does not know,
 * and enum numbers with no matching constant, are kept as raw bytes in unknownFields, so decoding
 * and then re-encoding keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property defaults to null. The tag in each WireField annotation, not the property name,
 * identifies the field on the wire. Renaming a property leaves existing encoded data readable, but
 * changing a tag or an adapter string does not. unknownFields carries the raw encoded bytes of any
 * fields that were read but not mapped to a property.
 */
class License(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val wallet_key: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val container_id: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.v4.proto.LicenseEdition#ADAPTER"
        )
        @JvmField
        val edition: LicenseEdition? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.avast.analytics.v4.proto.ModeType#ADAPTER"
        )
        @JvmField
        val type: ModeType? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val subscription_mode: Boolean? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val schema_id: String? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val issued: Long? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val activation: Long? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val valid_thru: Long? = null,
        @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val count: Int? = null,
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val count_device: Int? = null,
        @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val other_license: String? = null,
        @field:WireField(
                tag = 13,
                adapter = "com.avast.analytics.v4.proto.PlatformStack#ADAPTER"
        )
        @JvmField
        val stack: PlatformStack? = null,
        @field:WireField(
                tag = 14,
                adapter = "com.avast.analytics.v4.proto.GenLicense#ADAPTER"
        )
        @JvmField
        val gen_license: GenLicense? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<License, License.Builder>(ADAPTER, unknownFields) {
    // Copies each snake_case property into the matching camelCase builder field and appends
    // unknownFields, so calling build() on the result gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.walletKey = wallet_key
        builder.containerId = container_id
        builder.edition = edition
        builder.type = type
        builder.subscriptionMode = subscription_mode
        builder.schemaId = schema_id
        builder.issued = issued
        builder.activation = activation
        builder.validThru = valid_thru
        builder.count = count
        builder.countDevice = count_device
        builder.otherLicense = other_license
        builder.stack = stack
        builder.genLicense = gen_license
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is compared along with the known properties. Two messages with identical known
    // fields but different retained unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is License) return false
        if (unknownFields != other.unknownFields) return false
        if (wallet_key != other.wallet_key) return false
        if (container_id != other.container_id) return false
        if (edition != other.edition) return false
        if (type != other.type) return false
        if (subscription_mode != other.subscription_mode) return false
        if (schema_id != other.schema_id) return false
        if (issued != other.issued) return false
        if (activation != other.activation) return false
        if (valid_thru != other.valid_thru) return false
        if (count != other.count) return false
        if (count_device != other.count_device) return false
        if (other_license != other.other_license) return false
        if (stack != other.stack) return false
        if (gen_license != other.gen_license) return false
        return true
    }

    // The result is cached in the hashCode field inherited from Message, and 0 means "not computed
    // yet". A value that happens to compute to 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the field's hash, or 0 for null, so field order matters. Example: with
    // unknownFields hash h and only wallet_key set, with hash w, the result is (h*37 + w)
    // multiplied by 37 thirteen more times, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (edition?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (subscription_mode?.hashCode() ?: 0)
            result = result * 37 + (schema_id?.hashCode() ?: 0)
            result = result * 37 + (issued?.hashCode() ?: 0)
            result = result * 37 + (activation?.hashCode() ?: 0)
            result = result * 37 + (valid_thru?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            result = result * 37 + (count_device?.hashCode() ?: 0)
            result = result * 37 + (other_license?.hashCode() ?: 0)
            result = result * 37 + (stack?.hashCode() ?: 0)
            result = result * 37 + (gen_license?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, and leaves unknownFields out. String values go
    // through sanitize, while enums and nested messages use their own toString. Example: a message
    // with only count = 3 prints as License{count=3}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (edition != null) result += """edition=$edition"""
        if (type != null) result += """type=$type"""
        if (subscription_mode != null) result += """subscription_mode=$subscription_mode"""
        if (schema_id != null) result += """schema_id=${sanitize(schema_id)}"""
        if (issued != null) result += """issued=$issued"""
        if (activation != null) result += """activation=$activation"""
        if (valid_thru != null) result += """valid_thru=$valid_thru"""
        if (count != null) result += """count=$count"""
        if (count_device != null) result += """count_device=$count_device"""
        if (other_license != null) result += """other_license=${sanitize(other_license)}"""
        if (stack != null) result += """stack=$stack"""
        if (gen_license != null) result += """gen_license=$gen_license"""
        return result.joinToString(prefix = "License{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so naming one argument changes only that
    // field. The result is a new instance whose hash cache starts unset.
    fun copy(
            wallet_key: String? = this.wallet_key,
            container_id: String? = this.container_id,
            edition: LicenseEdition? = this.edition,
            type: ModeType? = this.type,
            subscription_mode: Boolean? = this.subscription_mode,
            schema_id: String? = this.schema_id,
            issued: Long? = this.issued,
            activation: Long? = this.activation,
            valid_thru: Long? = this.valid_thru,
            count: Int? = this.count,
            count_device: Int? = this.count_device,
            other_license: String? = this.other_license,
            stack: PlatformStack? = this.stack,
            gen_license: GenLicense? = this.gen_license,
            unknownFields: ByteString = this.unknownFields
    ): License = License(wallet_key, container_id, edition, type, subscription_mode,
            schema_id, issued, activation, valid_thru, count, count_device, other_license,
            stack, gen_license, unknownFields)

    // A mutable counterpart of License whose fields all start null and can be set in any order
    // before build(). Unknown bytes added through addUnknownFields are gathered by
    // buildUnknownFields.
    class Builder : Message.Builder<License, Builder>() {
        @JvmField
        var walletKey: String? = null

        @JvmField
        var containerId: String? = null

        @JvmField
        var edition: LicenseEdition? = null

        @JvmField
        var type: ModeType? = null

        @JvmField
        var subscriptionMode: Boolean? = null

        @JvmField
        var schemaId: String? = null

        @JvmField
        var issued: Long? = null

        @JvmField
        var activation: Long? = null

        @JvmField
        var validThru: Long? = null

        @JvmField
        var count: Int? = null

        @JvmField
        var countDevice: Int? = null

        @JvmField
        var otherLicense: String? = null

        @JvmField
        var stack: PlatformStack? = null

        @JvmField
        var genLicense: GenLicense? = null

        // Arguments are passed by position and must match the constructor's parameter order.
        // Swapping two values of the same type, such as issued and activation, would compile but
        // silently mix up their data.
        override fun build(): License {
            return License(
                    walletKey,
                    containerId,
                    edition,
                    type,
                    subscriptionMode,
                    schemaId,
                    issued,
                    activation,
                    validThru,
                    count,
                    countDevice,
                    otherLicense,
                    stack,
                    genLicense,
                    buildUnknownFields())
        }
    }

    companion object {
        /**
         * Fixed version id for Java serialization of the class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter uses LENGTH_DELIMITED encoding because a License embedded in another message
         * is written as length-prefixed bytes. It declares proto2 syntax, so null, rather than a
         * default value, marks an unset field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<License> = object : ProtoAdapter<License>(
                FieldEncoding.LENGTH_DELIMITED,
                License::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.License",
                Syntax.PROTO_2,
                null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing to the
            // total. This sum must cover exactly the same fields as encode, because the size is
            // used as the length prefix when the message is nested.
            override fun encodedSize(value: License): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.container_id)
                size += LicenseEdition.ADAPTER.encodedSizeWithTag(3, value.edition)
                size += ModeType.ADAPTER.encodedSizeWithTag(4, value.type)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.subscription_mode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.schema_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.issued)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.activation)
                size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.valid_thru)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.count)
                size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.count_device)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.other_license)
                size += PlatformStack.ADAPTER.encodedSizeWithTag(13, value.stack)
                size += GenLicense.ADAPTER.encodedSizeWithTag(14, value.gen_license)
                return size
            }

            // Fields are written in tag order, each only when non-null. The retained unknownFields
            // bytes are written last, so after a round trip they follow the known fields.
            override fun encode(writer: ProtoWriter, value: License) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.container_id)
                LicenseEdition.ADAPTER.encodeWithTag(writer, 3, value.edition)
                ModeType.ADAPTER.encodeWithTag(writer, 4, value.type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.subscription_mode)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.schema_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.issued)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.activation)
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.valid_thru)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.count)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.count_device)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.other_license)
                PlatformStack.ADAPTER.encodeWithTag(writer, 13, value.stack)
                GenLicense.ADAPTER.encodeWithTag(writer, 14, value.gen_license)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts null, and forEachTag visits each field in the input, returning
            // the unknown bytes it collected. If a tag appears more than once, the later value
            // simply replaces the earlier one, and this includes the nested gen_license message,
            // which is not merged.
            override fun decode(reader: ProtoReader): License {
                var wallet_key: String? = null
                var container_id: String? = null
                var edition: LicenseEdition? = null
                var type: ModeType? = null
                var subscription_mode: Boolean? = null
                var schema_id: String? = null
                var issued: Long? = null
                var activation: Long? = null
                var valid_thru: Long? = null
                var count: Int? = null
                var count_device: Int? = null
                var other_license: String? = null
                var stack: PlatformStack? = null
                var gen_license: GenLicense? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> wallet_key = ProtoAdapter.STRING.decode(reader)
                        2 -> container_id = ProtoAdapter.STRING.decode(reader)
                        // A number with no LicenseEdition constant leaves edition null. The number
                        // is stored as an unknown varint under tag 3, so re-encoding keeps it.
                        3 -> try {
                            edition = LicenseEdition.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling for ModeType: an unrecognized number is kept as an unknown
                        // varint under tag 4, and type stays null.
                        4 -> try {
                            type = ModeType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> subscription_mode = ProtoAdapter.BOOL.decode(reader)
                        6 -> schema_id = ProtoAdapter.STRING.decode(reader)
                        7 -> issued = ProtoAdapter.INT64.decode(reader)
                        8 -> activation = ProtoAdapter.INT64.decode(reader)
                        9 -> valid_thru = ProtoAdapter.INT64.decode(reader)
                        10 -> count = ProtoAdapter.INT32.decode(reader)
                        11 -> count_device = ProtoAdapter.INT32.decode(reader)
                        12 -> other_license = ProtoAdapter.STRING.decode(reader)
                        // Same handling for PlatformStack under tag 13: stack stays null and the
                        // raw number survives in unknownFields.
                        13 -> try {
                            stack = PlatformStack.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The nested GenLicense adapter reads the length-delimited bytes of the
                        // sub-message. Any enum fallback inside it is handled by that adapter.
                        14 -> gen_license = GenLicense.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields missing from the input stay null. The unknown bytes collected by
                // forEachTag become this message's unknownFields.
                return License(
                        wallet_key,
                        container_id,
                        edition,
                        type,
                        subscription_mode,
                        schema_id,
                        issued,
                        activation,
                        valid_thru,
                        count,
                        count_device,
                        other_license,
                        stack,
                        gen_license,
                        unknownFields)
            }

            // Returns a copy with unknownFields emptied and gen_license passed through its own
            // adapter's redact. All other fields are copied unchanged.
            override fun redact(value: License): License = value.copy(
                    gen_license = value.gen_license?.let(GenLicense.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
