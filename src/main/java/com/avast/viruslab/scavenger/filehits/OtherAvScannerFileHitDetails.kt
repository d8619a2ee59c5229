/*
 * Holds a repeated string list under tag 1 and an optional string under tag 2 as a proto2 message,
 * read and written through ADAPTER. Decoding collects every tag-1 string into a list in arrival
 * order, keeps the last tag-2 value and stores unrecognised tags as unknownFields. Encode writes
 * those unknown fields back after the known ones. The constructor turns the list argument into the
 * read-only detection_names field. Builder, newBuilder and copy produce changed instances without
 * altering an existing one.
 */
package com.avast.viruslab.scavenger.filehits

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OtherAvScannerFileHitDetails(
        detection_names: List<String> = emptyList(),
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val updated: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<OtherAvScannerFileHitDetails, OtherAvScannerFileHitDetails.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    /**
     * Stored through immutableCopyOf instead of as the raw constructor argument; equals, hashCode,
     * encode and toString all read this field, never the parameter.
     */
    @JvmField
    val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // Builder fields carry camelCase names while the message keeps the snake_case ones, mapped
        // one to one here and back again in build.
        builder.detectionNames = detection_names
        builder.updated = updated
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OtherAvScannerFileHitDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (detection_names != other.detection_names) return false
        if (updated != other.updated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // List hashing and equality depend on order, so names ["A", "B"] and ["B", "A"] give
            // different messages.
            result = result * 37 + detection_names.hashCode()
            result = result * 37 + (updated?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null updated are both left out, so a message with neither prints as
        // OtherAvScannerFileHitDetails{}.
        if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
        if (updated != null) result += """updated=${sanitize(updated)}"""
        return result.joinToString(prefix = "OtherAvScannerFileHitDetails{", separator = ", ", postfix = "}")
    }

    fun copy(detection_names: List<String> = this.detection_names, updated: String? = this.updated, unknownFields: ByteString = this.unknownFields): OtherAvScannerFileHitDetails = OtherAvScannerFileHitDetails(detection_names, updated, unknownFields)

    class Builder : Message.Builder<OtherAvScannerFileHitDetails, Builder>() {
        @JvmField
        var detectionNames: List<String> = emptyList()

        @JvmField
        var updated: String? = null

        override fun build(): OtherAvScannerFileHitDetails = OtherAvScannerFileHitDetails(
                detection_names = detectionNames,
                updated = updated,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OtherAvScannerFileHitDetails> = object : ProtoAdapter<OtherAvScannerFileHitDetails>(
                FieldEncoding.LENGTH_DELIMITED,
                OtherAvScannerFileHitDetails::class,
                "type.googleapis.com/com.avast.viruslab.scavenger.filehits.OtherAvScannerFileHitDetails",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: OtherAvScannerFileHitDetails): Int {
                var size = value.unknownFields.size
                // Each name becomes its own tag-1 record with its own tag and length prefix, so an
                // empty list adds zero bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.detection_names)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.updated)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OtherAvScannerFileHitDetails) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.detection_names)
                // A null updated writes nothing, so after a round trip it comes back as null
                // rather than as an empty string.
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.updated)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OtherAvScannerFileHitDetails {
                val detection_names = mutableListOf<String>()
                var updated: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag-1 record appends, so names split across the stream, such as
                        // tag 1 "A", tag 2, tag 1 "B", still end up as [A, B].
                        1 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
                        // If tag 2 appears more than once, only the last value is kept.
                        2 -> updated = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OtherAvScannerFileHitDetails(
                        detection_names = detection_names,
                        updated = updated,
                        unknownFields = unknownFields
                )
            }

            // No field here is redacted, so only the unknown bytes are dropped; both the names and
            // updated are kept as they are.
            override fun redact(value: OtherAvScannerFileHitDetails): OtherAvScannerFileHitDetails = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
