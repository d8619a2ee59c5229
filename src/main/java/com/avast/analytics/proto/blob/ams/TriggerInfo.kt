/*
 * Holds a protobuf message with three optional fields (an enum trigger type, an identifier string
 * and a repeated detection string list) and converts it to and from the wire format. The companion
 * ADAPTER does all encoding and decoding and is also handed to the Message base class. Builder and
 * copy produce changed instances, since every field is read-only. Tags or enum numbers the decoder
 * does not recognise are kept as unknown field bytes and written back after the known fields on
 * encode.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * A null trigger_type or identifier and an empty detection list all mean the field is absent, so
 * encode writes nothing for them and toString skips them.
 */
class TriggerInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.ams.TriggerInfo${'$'}TriggerType#ADAPTER"
    )
    @JvmField
    val trigger_type: TriggerType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val identifier: String? = null,
    detection: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TriggerInfo, TriggerInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * detection is declared in the body rather than as a constructor property so that the argument
     * passes through immutableCopyOf first, which is why the field annotation sits here.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val detection: List<String> = immutableCopyOf("detection", detection)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.triggerType = trigger_type
        builder.identifier = identifier
        builder.detection = detection
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TriggerInfo) return false
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (trigger_type != other.trigger_type) return false
        if (identifier != other.identifier) return false
        if (detection != other.detection) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (trigger_type?.hashCode() ?: 0)
            result = result * 37 + (identifier?.hashCode() ?: 0)
            result = result * 37 + detection.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are left out, so a message with only FILE_SCAN set prints
        // TriggerInfo{trigger_type=FILE_SCAN}, and strings go through sanitize.
        if (trigger_type != null) result += """trigger_type=$trigger_type"""
        if (identifier != null) result += """identifier=${sanitize(identifier)}"""
        if (detection.isNotEmpty()) result += """detection=${sanitize(detection)}"""
        return result.joinToString(prefix = "TriggerInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        trigger_type: TriggerType? = this.trigger_type,
        identifier: String? = this.identifier,
        detection: List<String> = this.detection,
        unknownFields: ByteString = this.unknownFields
    ): TriggerInfo = TriggerInfo(trigger_type, identifier, detection, unknownFields)

    class Builder : Message.Builder<TriggerInfo, Builder>() {
        @JvmField
        var triggerType: TriggerType? = null

        @JvmField
        var identifier: String? = null

        @JvmField
        var detection: List<String> = emptyList()

        override fun build(): TriggerInfo {
            return TriggerInfo(
                trigger_type = triggerType,
                identifier = identifier,
                detection = detection,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Each constant's value is the number written on the wire, and fromValue must map exactly the
     * same numbers.
     */
    enum class TriggerType(override val `value`: Int) : WireEnum {
        FILE_SCAN(1),
        URL_SCAN(2),
        INSTALL_SCAN(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TriggerType> = object : EnumAdapter<TriggerType>(
                TriggerType::class,
                Syntax.PROTO_2,
                null
            ) {
                override fun fromValue(`value`: Int): TriggerType? = TriggerType.fromValue(value)
            }

            /**
             * Returns null for any number outside 1 to 3, and decode handles such numbers in its
             * EnumConstantNotFoundException branch.
             */
            @JvmStatic
            fun fromValue(`value`: Int): TriggerType? = when (value) {
                1 -> FILE_SCAN
                2 -> URL_SCAN
                3 -> INSTALL_SCAN
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TriggerInfo> = object : ProtoAdapter<TriggerInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TriggerInfo::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.ams.TriggerInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Each present field adds its key and payload: URL_SCAN costs 2 bytes (key, varint 2)
            // and identifier "abc" costs 5 (key, length, 3 bytes), so that message with no
            // detections and no unknown fields measures 7.
            override fun encodedSize(`value`: TriggerInfo): Int {
                var size = value.unknownFields.size
                size += TriggerType.ADAPTER.encodedSizeWithTag(1, value.trigger_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.identifier)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.detection)
                return size
            }

            // Known fields go out in tag order and the retained unknown bytes go last, so a
            // decoded message re-encodes its unknown fields after the known ones even if they
            // arrived first.
            override fun encode(writer: ProtoWriter, `value`: TriggerInfo) {
                TriggerType.ADAPTER.encodeWithTag(writer, 1, value.trigger_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identifier)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.detection)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TriggerInfo {
                var trigger_type: TriggerType? = null
                var identifier: String? = null
                val detection = mutableListOf<String>()
                // forEachTag runs the block once per field read and returns the bytes gathered by
                // addUnknownField and readUnknownField; a repeated tag 1 or 2 keeps its last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number such as 7 is not lost: trigger_type keeps its prior value
                        // and the raw number is stored as an unknown varint under tag 1, so encode
                        // writes it back.
                        1 -> try {
                            trigger_type = TriggerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> identifier = ProtoAdapter.STRING.decode(reader)
                        // Every occurrence of tag 3 appends one string, which keeps the wire
                        // order.
                        3 -> detection.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TriggerInfo(
                    trigger_type = trigger_type,
                    identifier = identifier,
                    detection = detection,
                    unknownFields = unknownFields
                )
            }

            // Redaction strips only unknown fields; no known field is marked for redaction, so all
            // three are kept.
            override fun redact(`value`: TriggerInfo): TriggerInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
