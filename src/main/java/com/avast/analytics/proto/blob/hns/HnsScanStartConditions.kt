/*
 * Describes how a scan was started: an optional ScanStartType value and a free-text detail string,
 * with a proto2 codec for both. ADAPTER encodes tag 1 through the nested enum's adapter and tag 2
 * as a string, then appends the unknown bytes kept from decoding. ScanStartType maps the wire
 * numbers 0 to 3 to constants through fromValue, and its adapter depends on that mapping when
 * reading. Builder uses camelCase field names, and newBuilder and build() translate between those
 * and the snake_case message fields.
 */
package com.avast.analytics.proto.blob.hns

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

/**
 * Both fields default to null, meaning the tag is absent; a null start_type is not the same as
 * UNKNOWN, which is an explicit wire value of 0.
 */
class HnsScanStartConditions(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.proto.blob.hns.HnsScanStartConditions${'$'}ScanStartType#ADAPTER"
        )
        @JvmField
        val start_type: ScanStartType? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val start_type_details: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsScanStartConditions, HnsScanStartConditions.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields across the difference in names and carries the unknown bytes along, so an
     * enum number that went unrecognised during decoding is still written back by the rebuilt
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.startType = start_type
        builder.startTypeDetails = start_type_details
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
            start_type: ScanStartType? = this.start_type,
            start_type_details: String? = this.start_type_details,
            unknownFields: ByteString = this.unknownFields
    ): HnsScanStartConditions = HnsScanStartConditions(start_type, start_type_details, unknownFields)

    /**
     * Unknown bytes take part in the comparison, so a message holding an unrecognised start type
     * in those bytes differs from one that has start_type null and nothing else.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsScanStartConditions) return false
        if (unknownFields != other.unknownFields) return false
        if (start_type != other.start_type) return false
        if (start_type_details != other.start_type_details) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; an
     * enum constant hashes by identity, so the value stays stable only within one process.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (start_type?.hashCode() ?: 0)
            result = result * 37 + (start_type_details?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Unset fields are skipped, the detail string passes through sanitize, and the enum prints as
     * its constant name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (start_type != null) result += """start_type=$start_type"""
        if (start_type_details != null) result += """start_type_details=${sanitize(start_type_details)}"""
        return result.joinToString(prefix = "HnsScanStartConditions{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HnsScanStartConditions, Builder>() {
        @JvmField
        var startType: ScanStartType? = null

        @JvmField
        var startTypeDetails: String? = null

        override fun build(): HnsScanStartConditions = HnsScanStartConditions(
                start_type = startType,
                start_type_details = startTypeDetails,
                unknownFields = buildUnknownFields()
        )
    }

    /**
     * Each constant carries its wire number; the numbers must stay unique and match fromValue,
     * because decoding looks constants up only through that function.
     */
    enum class ScanStartType(
            override val value: Int
    ) : WireEnum {
        UNKNOWN(0),
        USER_TRIGGERED(1),
        NETWORK_EVENT(2),
        TIME_SCHEDULED(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ScanStartType> = object : EnumAdapter<ScanStartType>(
                    ScanStartType::class,
                    Syntax.PROTO_2,
                    UNKNOWN
            ) {
                // EnumAdapter calls this for every number it reads, and a null return makes it
                // throw EnumConstantNotFoundException, which decode below handles.
                override fun fromValue(value: Int): ScanStartType? = ScanStartType.fromValue(value)
            }

            /**
             * Returns null instead of throwing for any number outside 0 to 3, such as 7, and
             * leaves the caller to choose what happens next.
             */
            @JvmStatic
            fun fromValue(`value`: Int): ScanStartType? = when (value) {
                0 -> UNKNOWN
                1 -> USER_TRIGGERED
                2 -> NETWORK_EVENT
                3 -> TIME_SCHEDULED
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HnsScanStartConditions> = object : ProtoAdapter<HnsScanStartConditions>(
                FieldEncoding.LENGTH_DELIMITED,
                HnsScanStartConditions::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsScanStartConditions",
                Syntax.PROTO_2,
                null
        ) {
            // This must agree with encode: a null start_type or a null detail string adds no
            // bytes, and the unknown bytes count at their raw size.
            override fun encodedSize(`value`: HnsScanStartConditions): Int =
                    ScanStartType.ADAPTER.encodedSizeWithTag(1, value.start_type) +
                            ProtoAdapter.STRING.encodedSizeWithTag(2, value.start_type_details) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, `value`: HnsScanStartConditions) {
                ScanStartType.ADAPTER.encodeWithTag(writer, 1, value.start_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.start_type_details)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HnsScanStartConditions {
                var start_type: ScanStartType? = null
                var start_type_details: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no matching constant, say 7, is not lost. It is stored as
                        // a varint unknown field under tag 1, start_type stays null, and encode
                        // later writes it back after the known fields.
                        1 -> try {
                            start_type = ScanStartType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> start_type_details = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HnsScanStartConditions(
                        start_type = start_type,
                        start_type_details = start_type_details,
                        unknownFields = unknownFields
                )
            }

            // Neither field is marked for redaction, so both are kept, and only the unknown bytes
            // are cleared, including any saved start type number.
            override fun redact(`value`: HnsScanStartConditions): HnsScanStartConditions = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
