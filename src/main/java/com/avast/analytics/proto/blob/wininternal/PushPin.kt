/*
 * Holds two optional nested records as an immutable protobuf message read and written through the
 * Wire runtime: a PushPinDialog under tag 1 and a PushPinDetection under tag 2. ADAPTER is the
 * single codec. decode gathers fields tag by tag and then calls the constructor once, encode
 * writes the set fields followed by any unknown bytes, and encodedSize must report exactly that
 * byte count. Builder, newBuilder and copy are the only ways to change a value, because every
 * field is a val. Unknown fields travel with every instance, so they affect equality, hashing and
 * re-encoding.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PushPin(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.wininternal.PushPinDialog#ADAPTER"
    )
    @JvmField
    val dialog: PushPinDialog? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.wininternal.PushPinDetection#ADAPTER"
    )
    @JvmField
    val detection: PushPinDetection? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PushPin, PushPin.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown fields are carried into the builder too, so a message rebuilt without edits keeps
     * every field it was decoded with.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dialog = dialog
        builder.detection = detection
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PushPin) return false
        // Unknown bytes are compared first. Two messages with equal dialog and detection but
        // different unrecognised fields are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (dialog != other.dialog) return false
        if (detection != other.detection) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message in which 0 means not yet computed. A
        // result that happens to be 0 is recomputed on each call, which gives the same answer
        // because the message is immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (dialog?.hashCode() ?: 0)
            result = result * 37 + (detection?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dialog != null) result += """dialog=$dialog"""
        if (detection != null) result += """detection=$detection"""
        // Null fields are left out, so a message with neither field set prints as PushPin{}.
        return result.joinToString(prefix = "PushPin{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value. For example, copy(dialog = null) drops only the
     * dialog and keeps detection and the unknown bytes.
     */
    fun copy(
        dialog: PushPinDialog? = this.dialog,
        detection: PushPinDetection? = this.detection,
        unknownFields: ByteString = this.unknownFields
    ): PushPin = PushPin(dialog, detection, unknownFields)

    class Builder : Message.Builder<PushPin, Builder>() {
        @JvmField
        var dialog: PushPinDialog? = null

        @JvmField
        var detection: PushPinDetection? = null

        override fun build(): PushPin = PushPin(
            dialog = dialog,
            detection = detection,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PushPin> = object : ProtoAdapter<PushPin>(
            FieldEncoding.LENGTH_DELIMITED,
            PushPin::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.PushPin",
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode byte for byte, because an enclosing message writes this number as
            // the length prefix before the body. Null fields add 0.
            override fun encodedSize(`value`: PushPin): Int {
                var size = value.unknownFields.size
                size += PushPinDialog.ADAPTER.encodedSizeWithTag(1, value.dialog)
                size += PushPinDetection.ADAPTER.encodedSizeWithTag(2, value.detection)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PushPin) {
                PushPinDialog.ADAPTER.encodeWithTag(writer, 1, value.dialog)
                PushPinDetection.ADAPTER.encodeWithTag(writer, 2, value.detection)
                // Unknown fields are always written after the known ones, wherever they appeared
                // in the decoded input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PushPin {
                var dialog: PushPinDialog? = null
                var detection: PushPinDetection? = null
                // forEachTag consumes the whole body and returns the bytes kept by
                // readUnknownField. A repeated tag 1 or 2 replaces the earlier value rather than
                // merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> dialog = PushPinDialog.ADAPTER.decode(reader)
                        2 -> detection = PushPinDetection.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PushPin(
                    dialog = dialog,
                    detection = detection,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into both nested messages through their own adapters and drops
            // unknown bytes, so unrecognised fields never survive into a redacted copy.
            override fun redact(`value`: PushPin): PushPin = value.copy(
                dialog = value.dialog?.let(PushPinDialog.ADAPTER::redact),
                detection = value.detection?.let(PushPinDetection.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
