/*
 * Defines three proto2 message types with the Wire runtime: Device, which carries one optional
 * model name at field 7, and the nested OperatingSystem (a name plus a Family enum) and
 * ModelClassificationRecord (model name, float confidence and origin). Every message is immutable.
 * Its Builder collects fields and build() creates an instance, and newBuilder() and copy() turn an
 * instance back into something editable. Each companion ADAPTER does the byte conversion.
 * encodedSize and encode must agree on the same fields in the same order. decode loops over tags
 * and keeps any tag it does not recognize in unknownFields, so that data is written out again
 * after the known fields. equals and hashCode also compare unknown fields, so two messages with
 * equal known fields but different extra bytes are not equal.
 */
package com.avast.analytics.netid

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
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

// Class: Device
class Device : Message<Device, Device.Builder> {

    /**
     * Field number 7 is what appears on the wire. Device.ADAPTER only matches this number, so any
     * other tag in a Device payload ends up in unknownFields.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model_name: String?

    constructor(model_name: String?,  unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields) {
        // Unlike the nested messages, model_name has no default here, so Kotlin callers must pass
        // it explicitly, even when it is null.
        this.model_name = model_name
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.model_name = model_name
        // Carrying unknownFields into the builder means build() re-creates them, so an edit made
        // through a builder does not drop fields this code could not decode.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Defaults to the current values, so copy(model_name = "x") keeps the existing unknownFields
     * unchanged.
     */
    fun copy(model_name: String? = this.model_name, unknownFields: ByteString = this.unknownFields): Device =
        Device(model_name, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Device) return false
        // Unknown fields are checked first because they are part of message identity; a Device
        // decoded from bytes with an extra tag never equals one built by hand.
        if (unknownFields != other.unknownFields) return false
        if (model_name != other.model_name) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the hash cached in the inherited Message field; 0 means not yet computed.
        var result = hashCode
        // If the computed hash itself is 0, the cache check fails on every call and the value is
        // recomputed each time, which gives the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            // The combination uses multiplier 37 with 0 for null. For example, an empty
            // unknownFields hash h and a null model_name give h*37.
            result = result * 37 + (model_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Fields that are null are left out entirely, so a Device with no model prints as
        // "Device{}".
        if (model_name != null) result += """model_name=${sanitize(model_name)}"""
        return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
    }

    /**
     * Holds an operating-system name and a Family value. Both fields are optional and written as
     * tags 1 and 2.
     */
    class OperatingSystem : Message<OperatingSystem, OperatingSystem.Builder> {

        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String?

        @WireField(
            tag = 2,
            adapter = "com.avast.analytics.netid.Device${'$'}OperatingSystem${'$'}Family#ADAPTER"
        )
        /**
         * Null means the field was absent, or held a number Family does not know; in that second
         * case, the raw number is kept in unknownFields instead.
         */
        @JvmField
        val family: Family?

        constructor(name: String? = null, family: Family? = null, unknownFields: ByteString = ByteString.EMPTY) : super(
            ADAPTER, unknownFields) {
            this.name = name
            this.family = family
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.name = name
            builder.family = family
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            name: String? = this.name,
            family: Family? = this.family,
            unknownFields: ByteString = this.unknownFields
        ): OperatingSystem = OperatingSystem(name, family, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is OperatingSystem) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            // Enum constants are singletons, so this comparison works by identity.
            if (family != other.family) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                // family contributes its enum hashCode, which is the JVM identity hash of the
                // constant, so this hash does not depend on the wire value.
                result = result * 37 + (family?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=${sanitize(name)}"""
            // The enum prints by constant name (for example "family=LINUX"), while strings go
            // through Internal.sanitize.
            if (family != null) result += """family=$family"""
            return result.joinToString(prefix = "OperatingSystem{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<OperatingSystem, Builder>() {
            @JvmField
            var name: String? = null

            @JvmField
            var family: Family? = null

            /**
             * buildUnknownFields() gathers whatever addUnknownFields() collected, including bytes
             * copied in by newBuilder().
             */
            override fun build(): OperatingSystem = OperatingSystem(name, family, buildUnknownFields())
        }

        // Enum: Family
        enum class Family(
            override val value: Int,
        ) : WireEnum
        {

            // The number in parentheses is the proto wire value, and fromValue below must map it
            // back. Adding a constant means adding a matching branch there too, or decoding will
            // treat that number as unknown.
            UNKNOWN(0),
            WINDOWS(1),
            WINDOWS_PHONE(2),
            UNIX(3),
            LINUX(4),
            WEBOS(5),
            ANDROID(6),
            CHROMEOS(7),
            MACOS(8),
            APPLE_IOS(9),
            ROUTEROS(10),
            CISCO_IOS(11),
            VXWORKS(12),
            BLACKBERRY(13),
            TIZEN(14),
            PALMOS(15),
            SYMBIAN(16),
            DOS(17),
            VMS(18),
            FREERTOS(19),
            CUSTOM(20)
            // The semicolon ends the constant list and is needed before the companion object body.
            ;

            companion object {
                /**
                 * Proto2 enum adapter with UNKNOWN as its identity value. Wire uses that value
                 * when deciding whether a field equals its default.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Family> = object : EnumAdapter<Family>(
                    Family::class,
                    Syntax.PROTO_2,
                    Family.UNKNOWN
                ) {
                    // Delegates to the when-table below, so the adapter and Java callers share one
                    // mapping.
                    override fun fromValue(value: Int): Family? = Family.fromValue(value)
                }

                /**
                 * Returns null for any number not listed. For example, fromValue(21) is null, and
                 * so is any negative value.
                 */
                @JvmStatic
                fun fromValue(value: Int): Family? = when (value) {
                    0 -> UNKNOWN
                    1 -> WINDOWS
                    2 -> WINDOWS_PHONE
                    3 -> UNIX
                    4 -> LINUX
                    5 -> WEBOS
                    6 -> ANDROID
                    7 -> CHROMEOS
                    8 -> MACOS
                    9 -> APPLE_IOS
                    10 -> ROUTEROS
                    11 -> CISCO_IOS
                    12 -> VXWORKS
                    13 -> BLACKBERRY
                    14 -> TIZEN
                    15 -> PALMOS
                    16 -> SYMBIAN
                    17 -> DOS
                    18 -> VMS
                    19 -> FREERTOS
                    20 -> CUSTOM
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Fixed serialization id. Message instances can be Java-serialized, and keeping this
             * value lets serialized forms stay readable across builds.
             */
            private const val serialVersionUID = 0L

            /**
             * The type URL string is the identifier Wire uses when this message is packed into a
             * google.protobuf.Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<OperatingSystem> = object : ProtoAdapter<OperatingSystem>(
                FieldEncoding.LENGTH_DELIMITED, 
                OperatingSystem::class, 
                "type.googleapis.com/com.avast.analytics.netid.Device.OperatingSystem", 
                Syntax.PROTO_2, 
                null
            ) {
                // This must return exactly the byte count encode writes, because a parent message
                // writes the length prefix before the body. encodedSizeWithTag adds nothing for a
                // null field.
                override fun encodedSize(`value`: OperatingSystem): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    size += Family.ADAPTER.encodedSizeWithTag(2, value.family)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: OperatingSystem) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    // A null family is skipped, so no tag 2 is written, and an absent enum stays
                    // absent after re-decoding.
                    Family.ADAPTER.encodeWithTag(writer, 2, value.family)
                    // Unknown fields are appended after the known ones, so re-encoding a decoded
                    // message may change byte order but keeps the content.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): OperatingSystem {
                    var name: String? = null
                    var family: Family? = null
                    // forEachTag walks the message until its end and returns the bytes captured by
                    // readUnknownField or addUnknownField as a ByteString.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag repeats, the later value wins, because each occurrence
                            // overwrites the variable.
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            // The try block is needed because EnumAdapter throws when fromValue
                            // returns null. For example, wire value 25 raises the exception
                            // carrying 25. It is caught and 25 is stored as an unknown varint
                            // under tag 2, with family left null, so re-encoding still emits it.
                            2 -> try {
                                family = Family.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return OperatingSystem(
                        name = name,
                        family = family,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only clears unknownFields. No field here is marked redacted, so name
                // and family stay visible.
                override fun redact(`value`: OperatingSystem): OperatingSystem = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Records a model name with a float confidence and an origin string, under tags 1, 2 and 3.
     * There is no check on the confidence range.
     */
    class ModelClassificationRecord : Message<ModelClassificationRecord,
            ModelClassificationRecord.Builder> {

        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val model_name: String?

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )
        @JvmField
        val confidence: Float?

        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val origin: String?

        constructor(
            model_name: String? = null,
            confidence: Float? = null,
            origin: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : super(ADAPTER, unknownFields) {
            this.model_name = model_name
            this.confidence = confidence
            this.origin = origin
        }

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.model_name = model_name
            builder.confidence = confidence
            builder.origin = origin
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            model_name: String? = this.model_name,
            confidence: Float? = this.confidence,
            origin: String? = this.origin,
            unknownFields: ByteString = this.unknownFields
        ): ModelClassificationRecord = ModelClassificationRecord(model_name, confidence, origin, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ModelClassificationRecord) return false
            if (unknownFields != other.unknownFields) return false
            if (model_name != other.model_name) return false
            // Float? operands compare with IEEE semantics, so equality follows the float values.
            if (confidence != other.confidence) return false
            if (origin != other.origin) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (model_name?.hashCode() ?: 0)
                result = result * 37 + (confidence?.hashCode() ?: 0)
                result = result * 37 + (origin?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (model_name != null) result += """model_name=${sanitize(model_name)}"""
            if (confidence != null) result += """confidence=$confidence"""
            if (origin != null) result += """origin=${sanitize(origin)}"""
            return result.joinToString(prefix = "ModelClassificationRecord{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<ModelClassificationRecord, Builder>() {
            @JvmField
            var model_name: String? = null

            @JvmField
            var confidence: Float? = null

            @JvmField
            var origin: String? = null

            /**
             * Named arguments keep each builder field matched to the constructor parameter of the
             * same name.
             */
            override fun build(): ModelClassificationRecord = ModelClassificationRecord(
                model_name = model_name,
                confidence = confidence,
                origin = origin,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<ModelClassificationRecord> = object : ProtoAdapter<ModelClassificationRecord>(
                FieldEncoding.LENGTH_DELIMITED, 
                ModelClassificationRecord::class, 
                "type.googleapis.com/com.avast.analytics.netid.Device.ModelClassificationRecord", 
                Syntax.PROTO_2, 
                null
            ) {
                override fun encodedSize(`value`: ModelClassificationRecord): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model_name)
                    // FLOAT uses fixed32 encoding, so a present confidence always adds 5 bytes (1
                    // tag byte plus 4 data bytes) whatever its value.
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.confidence)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.origin)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: ModelClassificationRecord) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_name)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.origin)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): ModelClassificationRecord {
                    var model_name: String? = null
                    var confidence: Float? = null
                    var origin: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Strings are read as UTF-8 from a length-delimited field. If a tag
                            // repeats, the last value is kept.
                            1 -> model_name = ProtoAdapter.STRING.decode(reader)
                            // The float is decoded as it is, with no rounding or clamping.
                            2 -> confidence = ProtoAdapter.FLOAT.decode(reader)
                            3 -> origin = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ModelClassificationRecord(
                        model_name = model_name,
                        confidence = confidence,
                        origin = origin,
                        unknownFields = unknownFields
                    )
                }

                // As with the other adapters, only unknownFields are dropped; model_name,
                // confidence and origin survive redaction.
                override fun redact(`value`: ModelClassificationRecord): ModelClassificationRecord = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Builder for the top-level Device, holding the single model_name slot.
     */
    class Builder : Message.Builder<Device, Builder>() {
        @JvmField
        var model_name: String? = null

        /**
         * Passes model_name by position, matching the constructor's first parameter.
         */
        override fun build(): Device = Device(model_name, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID = 0L

        /**
         * Top-level adapter. It encodes only tag 7 and does not reference OperatingSystem or
         * ModelClassificationRecord.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
                FieldEncoding.LENGTH_DELIMITED, 
                Device::class, 
                "type.googleapis.com/com.avast.analytics.netid.Device", 
                Syntax.PROTO_2, 
                null
            ) {
            override fun encodedSize(`value`: Device): Int {
                var size = value.unknownFields.size
                // A null model_name contributes 0 bytes, so an empty Device with no unknown fields
                // encodes to zero bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.model_name)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Device) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.model_name)
                // The unknown bytes are written unchanged after tag 7. encodedSize counts their
                // full size, so the two methods agree.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Device {
                var model_name: String? = null
                // Every tag other than 7 is read through readUnknownField and preserved. That
                // includes tags 1 to 3, which other messages in this code use.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        7 -> model_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Device(
                    model_name = model_name,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with unknownFields cleared while keeping model_name.
            override fun redact(`value`: Device): Device = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
