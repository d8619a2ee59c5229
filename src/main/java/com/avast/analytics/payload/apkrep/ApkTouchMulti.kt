/*
 * Bundles a protocol value and a list of ApkTouch records into one proto2 message on the Wire
 * runtime. Instances come from the constructor, from copy, or from the Builder reached through
 * newBuilder. The companion ADAPTER writes tag 1, then each touch under tag 2, then the retained
 * unknown bytes. Decoding hands each tag 2 entry to ApkTouch.ADAPTER, so a whole batch is parsed
 * with that class's codec, and redaction likewise redacts every touch.
 */
package com.avast.analytics.payload.apkrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class ApkTouchMulti(
    protocol: Protocol? = null,
    touches: List<ApkTouch> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApkTouchMulti, ApkTouchMulti.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.apkrep.Protocol#ADAPTER"
    )
    /**
     * Null when absent, and also when the decoded number matched no Protocol constant. In that
     * case the raw number is kept in unknownFields instead.
     */
    val protocol: Protocol? = protocol

    /**
     * Group of touches data
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.apkrep.ApkTouch#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Each element is encoded as a separate tag 2 entry, and order is kept through encode and
     * decode.
     */
    val touches: List<ApkTouch> = immutableCopyOf("touches", touches)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.protocol = protocol
        builder.touches = touches
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        protocol: Protocol? = this.protocol,
        touches: List<ApkTouch> = this.touches,
        unknownFields: ByteString = this.unknownFields,
    ): ApkTouchMulti = ApkTouchMulti(protocol, touches, unknownFields)

    /**
     * unknownFields take part in the comparison, so an unrecognised protocol number kept there
     * makes two otherwise identical batches unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApkTouchMulti) return false
        if (unknownFields != other.unknownFields) return false
        if (protocol != other.protocol) return false
        if (touches != other.touches) return false
        return true
    }

    /**
     * Cached the same way as in ApkTouch, with 0 marking not computed. The value is (u*37 + p)*37
     * + t from the unknown-field, protocol and touches hashes, with a null protocol counting as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (protocol?.hashCode() ?: 0)
            result = result * 37 + touches.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty batch with no protocol prints as ApkTouchMulti{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (protocol != null) result += """protocol=$protocol"""
        if (touches.isNotEmpty()) result += """touches=$touches"""
        return result.joinToString(prefix = "ApkTouchMulti{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ApkTouchMulti, Builder>() {
        @JvmField
        var protocol: Protocol? = null

        @JvmField
        var touches: List<ApkTouch> = emptyList()

        /**
         * Unknown bytes added to the builder, for example by newBuilder, become the new message's
         * unknownFields.
         */
        override fun build(): ApkTouchMulti = ApkTouchMulti(
            protocol = protocol,
            touches = touches,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ApkTouchMulti> = object : ProtoAdapter<ApkTouchMulti>(
            FieldEncoding.LENGTH_DELIMITED,
            ApkTouchMulti::class,
            "type.googleapis.com/com.avast.rep.apk.proto.ApkTouchMulti",
            PROTO_2,
            null
        ) {
            // Adds the tag 1 size (0 when protocol is null), every touch's tagged size including
            // its own length prefix, and the unknown bytes.
            override fun encodedSize(`value`: ApkTouchMulti): Int {
                var size = value.unknownFields.size
                size += Protocol.ADAPTER.encodedSizeWithTag(1, value.protocol)
                size += ApkTouch.ADAPTER.asRepeated().encodedSizeWithTag(2, value.touches)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ApkTouchMulti) {
                Protocol.ADAPTER.encodeWithTag(writer, 1, value.protocol)
                ApkTouch.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.touches)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ApkTouchMulti {
                var protocol: Protocol? = null
                val touches = mutableListOf<ApkTouch>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised enum number throws EnumConstantNotFoundException.
                        // Catching it leaves protocol null and stores the number as a varint under
                        // tag 1 among the unknown fields. For example, a value of 99 lands in
                        // unknownFields and encode writes it back after the touches, so the number
                        // survives even though this code cannot name it.
                        1 -> try {
                            protocol = Protocol.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each entry is a complete nested message decoded by ApkTouch.ADAPTER and
                        // appended in wire order.
                        2 -> touches.add(ApkTouch.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApkTouchMulti(
                    protocol = protocol,
                    touches = touches,
                    unknownFields = unknownFields
                )
            }

            // Protocol is kept as it is, each touch goes through ApkTouch's redact, and the
            // unknown bytes, including any unrecognised protocol number, are discarded.
            override fun redact(`value`: ApkTouchMulti): ApkTouchMulti = value.copy(
                touches = value.touches.redactElements(ApkTouch.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
