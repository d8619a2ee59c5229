/*
 * Defines the protobuf message for a suppressed detection: an optional nested DetectionInfoBlob
 * under tag 1 and an optional Reason enum under tag 2. The Wire library uses the companion ADAPTER
 * to size, encode, decode and redact it. A Builder holds mutable copies of the fields and turns
 * them back into an immutable message. Tags the code does not know about, and Reason numbers it
 * cannot map, are carried in unknownFields so that re-encoding keeps them.
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A null field means the tag was absent when decoded, and it is left out when encoded.
 */
class SuppressedDetectionInfoBlob(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.androidvps.DetectionInfoBlob#ADAPTER"
    )
    @JvmField
    val detection: DetectionInfoBlob? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.androidvps.Reason#ADAPTER"
    )
    @JvmField
    val reason: Reason? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SuppressedDetectionInfoBlob, SuppressedDetectionInfoBlob.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so building the returned Builder without changes
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detection = detection
        builder.reason = reason
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this message's value, including its unknown bytes.
     */
    fun copy(
        detection: DetectionInfoBlob? = this.detection,
        reason: Reason? = this.reason,
        unknownFields: ByteString = this.unknownFields
    ): SuppressedDetectionInfoBlob = SuppressedDetectionInfoBlob(detection, reason, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuppressedDetectionInfoBlob) return false
        // Unknown bytes count toward equality, so two messages with the same detection and reason
        // but different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (detection != other.detection) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (detection?.hashCode() ?: 0)
            result = result * 37 + (reason?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither field prints as
        // SuppressedDetectionInfoBlob{}.
        if (detection != null) result += """detection=$detection"""
        if (reason != null) result += """reason=$reason"""
        return result.joinToString(prefix = "SuppressedDetectionInfoBlob{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SuppressedDetectionInfoBlob, Builder>() {
        @JvmField
        var detection: DetectionInfoBlob? = null

        @JvmField
        var reason: Reason? = null

        override fun build(): SuppressedDetectionInfoBlob = SuppressedDetectionInfoBlob(
            detection = detection,
            reason = reason,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuppressedDetectionInfoBlob> =
            object : ProtoAdapter<SuppressedDetectionInfoBlob>(
            FieldEncoding.LENGTH_DELIMITED, 
            SuppressedDetectionInfoBlob::class, 
            "type.googleapis.com/com.avast.vps.analytics.SuppressedDetectionInfoBlob", 
            PROTO_2, 
            null
        ) {
            override fun encodedSize(value: SuppressedDetectionInfoBlob): Int {
                var size = value.unknownFields.size
                // Encoding a null value with a tag takes no bytes, so an absent field adds 0 here.
                size += DetectionInfoBlob.ADAPTER.encodedSizeWithTag(1, value.detection)
                size += Reason.ADAPTER.encodedSizeWithTag(2, value.reason)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SuppressedDetectionInfoBlob) {
                DetectionInfoBlob.ADAPTER.encodeWithTag(writer, 1, value.detection)
                Reason.ADAPTER.encodeWithTag(writer, 2, value.reason)
                // Unknown bytes are written after the known fields, and they are already in tag
                // form, so they go out unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SuppressedDetectionInfoBlob {
                var detection: DetectionInfoBlob? = null
                var reason: Reason? = null
                // forEachTag reads the message's tags one at a time and returns the bytes that the
                // else branch passed to readUnknownField, plus anything added with
                // addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> detection = DetectionInfoBlob.ADAPTER.decode(reader)
                        2 -> try {
                            reason = Reason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // If the wire holds a Reason number with no enum constant, that number
                            // is kept as a varint unknown field under tag 2 and reason stays null.
                            // The number is not lost when the message is encoded again.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuppressedDetectionInfoBlob(
                    detection = detection,
                    reason = reason,
                    unknownFields = unknownFields
                )
            }

            // Redacting runs the nested detection through its own adapter's redact, keeps reason
            // as it is, and drops all unknown bytes.
            override fun redact(value: SuppressedDetectionInfoBlob): SuppressedDetectionInfoBlob = value.copy(
                detection = value.detection?.let(DetectionInfoBlob.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
