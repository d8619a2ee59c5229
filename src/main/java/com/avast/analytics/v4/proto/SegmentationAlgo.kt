/*
 * Holds a proto2 message with an optional segment string under tag 1 and optional SegAlgoSettings
 * under tag 2, keeping any unrecognised fields as raw bytes. The companion ADAPTER reads and
 * writes the string through Wire's built-in STRING adapter and the settings through
 * SegAlgoSettings.ADAPTER. Builder, copy and newBuilder move the same three values between
 * instance and builder. Equality and the cached hash code both include the unknown bytes.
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

class SegmentationAlgo(
    @field:JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val segment: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.SegAlgoSettings#ADAPTER",
    )
    val settings: SegAlgoSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SegmentationAlgo, SegmentationAlgo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.segment = segment
        builder.settings = settings
        // Unknown bytes follow the builder so a rebuilt instance re-encodes them unchanged.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is SegmentationAlgo -> false
        unknownFields != other.unknownFields -> false
        segment != other.segment -> false
        settings != other.settings -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 means "not cached yet", so an instance whose hash is genuinely 0 recomputes it on each
        // call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (segment?.hashCode() ?: 0)
            result = result * 37 + (settings?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through sanitize before being embedded, while settings is printed
        // through its own toString.
        if (segment != null) result += """segment=${sanitize(segment)}"""
        if (settings != null) result += """settings=$settings"""
        return result.joinToString(prefix = "SegmentationAlgo{", separator = ", ", postfix = "}")
    }

    fun copy(
        segment: String? = this.segment,
        settings: SegAlgoSettings? = this.settings,
        unknownFields: ByteString = this.unknownFields,
    ): SegmentationAlgo = SegmentationAlgo(segment, settings, unknownFields)

    class Builder : Message.Builder<SegmentationAlgo, Builder>() {
        @JvmField
        var segment: String? = null

        @JvmField
        var settings: SegAlgoSettings? = null

        override fun build(): SegmentationAlgo = SegmentationAlgo(
            segment = segment,
            settings = settings,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SegmentationAlgo> = object : ProtoAdapter<SegmentationAlgo>(
            FieldEncoding.LENGTH_DELIMITED,
            SegmentationAlgo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SegmentationAlgo",
            Syntax.PROTO_2,
            null,
        ) {
            override fun decode(reader: ProtoReader): SegmentationAlgo {
                var segment: String? = null
                var settings: SegAlgoSettings? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 or tag 2 replaces the earlier value, so the last
                        // occurrence wins. Unmatched tags are gathered into the returned unknown
                        // bytes.
                        1 -> segment = ProtoAdapter.STRING.decode(reader)
                        2 -> settings = SegAlgoSettings.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SegmentationAlgo(
                    segment = segment,
                    settings = settings,
                    unknownFields = unknownFields,
                )
            }

            override fun encode(writer: ProtoWriter, value: SegmentationAlgo) {
                // A null segment or null settings writes nothing. Present fields are written in
                // tag order, followed by the raw unknown bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.segment)
                SegAlgoSettings.ADAPTER.encodeWithTag(writer, 2, value.settings)
                writer.writeBytes(value.unknownFields)
            }

            override fun encodedSize(value: SegmentationAlgo): Int {
                var size = value.unknownFields.size
                // For segment "ab" this adds 4: one key byte for tag 1, one length byte, and two
                // UTF-8 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.segment)
                size += SegAlgoSettings.ADAPTER.encodedSizeWithTag(2, value.settings)
                return size
            }

            // Only settings is redacted and the unknown fields are cleared. The segment string is
            // copied over unchanged by copy's default.
            override fun redact(value: SegmentationAlgo): SegmentationAlgo = value.copy(
                settings = value.settings?.let(SegAlgoSettings.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
