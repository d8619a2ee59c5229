/*
 * Immutable proto2 message carrying ten optional scalar settings: unsigned and signed 32-bit
 * integers, two booleans and a double. Each setting is nullable, so a field that is absent stays
 * distinct from one set to zero or false. The companion ADAPTER converts instances to and from
 * wire bytes: encodedSize and encode walk the fields in tag order 1 to 10 and then append unknown
 * fields, while decode gathers tags into locals and builds one instance at the end. Builder and
 * newBuilder give a mutable round trip and copy gives a changed instance; equals and hashCode
 * include unknown fields, but toString leaves them out.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every constructor value defaults to null, and a null field is neither written by encode nor
 * counted by encodedSize. The UINT32 fields hold the unsigned wire value in a Kotlin Int, so a
 * wire value above 2147483647 reads back as a negative Int. unknownFields keeps the bytes of tags
 * this type does not declare, so they survive a decode followed by an encode.
 */
class PhotoDoctorConfiguration(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val min_image_width: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val min_image_height: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val min_file_size: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val max_file_size: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val image_compare_dimensions: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val compare_only_same_dimensions: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val compare_only_same_coord: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val same_distance_meters: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val same_distance_seconds: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val accuracy: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PhotoDoctorConfiguration, PhotoDoctorConfiguration.Builder>(ADAPTER, unknownFields) {
    // Copies every declared field and the unknown fields, so calling build() on an unchanged
    // builder yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.min_image_width = min_image_width
        builder.min_image_height = min_image_height
        builder.min_file_size = min_file_size
        builder.max_file_size = max_file_size
        builder.image_compare_dimensions = image_compare_dimensions
        builder.compare_only_same_dimensions = compare_only_same_dimensions
        builder.compare_only_same_coord = compare_only_same_coord
        builder.same_distance_meters = same_distance_meters
        builder.same_distance_seconds = same_distance_seconds
        builder.accuracy = accuracy
        // Carries the unknown bytes over so that a message rebuilt through the builder does not
        // lose tags it could not parse.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Messages with identical declared values but different unknown bytes are unequal, because
    // unknownFields is checked before any declared field.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhotoDoctorConfiguration) return false
        if (unknownFields != other.unknownFields) return false
        return min_image_width == other.min_image_width
            && min_image_height == other.min_image_height
            && min_file_size == other.min_file_size
            && max_file_size == other.max_file_size
            && image_compare_dimensions == other.image_compare_dimensions
            && compare_only_same_dimensions == other.compare_only_same_dimensions
            && compare_only_same_coord == other.compare_only_same_coord
            && same_distance_meters == other.same_distance_meters
            && same_distance_seconds == other.same_distance_seconds
            && accuracy == other.accuracy
    }

    // The result is cached in the inherited hashCode field, and 0 means not yet computed. A
    // message whose hash really works out to 0 is therefore recomputed on every call. Each step
    // multiplies by 37 and adds the field's hash, with 0 for null: from a start value h, a null
    // min_image_width gives h*37, and a min_image_height of 5 then gives h*37*37+5.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (min_image_width?.hashCode() ?: 0)
            result = result * 37 + (min_image_height?.hashCode() ?: 0)
            result = result * 37 + (min_file_size?.hashCode() ?: 0)
            result = result * 37 + (max_file_size?.hashCode() ?: 0)
            result = result * 37 + (image_compare_dimensions?.hashCode() ?: 0)
            result = result * 37 + (compare_only_same_dimensions?.hashCode() ?: 0)
            result = result * 37 + (compare_only_same_coord?.hashCode() ?: 0)
            result = result * 37 + (same_distance_meters?.hashCode() ?: 0)
            result = result * 37 + (same_distance_seconds?.hashCode() ?: 0)
            result = result * 37 + (accuracy?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, and never shows unknown fields. A message with
    // only min_image_width=100 and accuracy=0.5 prints as
    // PhotoDoctorConfiguration{min_image_width=100, accuracy=0.5}, and one with no fields prints
    // PhotoDoctorConfiguration{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (min_image_width != null) result += """min_image_width=$min_image_width"""
        if (min_image_height != null) result += """min_image_height=$min_image_height"""
        if (min_file_size != null) result += """min_file_size=$min_file_size"""
        if (max_file_size != null) result += """max_file_size=$max_file_size"""
        if (image_compare_dimensions != null) result +=
                """image_compare_dimensions=$image_compare_dimensions"""
        if (compare_only_same_dimensions != null) result +=
                """compare_only_same_dimensions=$compare_only_same_dimensions"""
        if (compare_only_same_coord != null) result +=
                """compare_only_same_coord=$compare_only_same_coord"""
        if (same_distance_meters != null) result +=
                """same_distance_meters=$same_distance_meters"""
        if (same_distance_seconds != null) result +=
                """same_distance_seconds=$same_distance_seconds"""
        if (accuracy != null) result += """accuracy=$accuracy"""
        return result.joinToString(prefix = "PhotoDoctorConfiguration{", separator = ", ", postfix =
                "}")
    }

    // Every parameter defaults to the current value, so copy(accuracy = null) clears just that
    // field and keeps the rest, unknown bytes included.
    fun copy(
        min_image_width: Int? = this.min_image_width,
        min_image_height: Int? = this.min_image_height,
        min_file_size: Int? = this.min_file_size,
        max_file_size: Int? = this.max_file_size,
        image_compare_dimensions: Int? = this.image_compare_dimensions,
        compare_only_same_dimensions: Boolean? = this.compare_only_same_dimensions,
        compare_only_same_coord: Boolean? = this.compare_only_same_coord,
        same_distance_meters: Int? = this.same_distance_meters,
        same_distance_seconds: Int? = this.same_distance_seconds,
        accuracy: Double? = this.accuracy,
        unknownFields: ByteString = this.unknownFields
    ): PhotoDoctorConfiguration = PhotoDoctorConfiguration(min_image_width, min_image_height,
            min_file_size, max_file_size, image_compare_dimensions, compare_only_same_dimensions,
            compare_only_same_coord, same_distance_meters, same_distance_seconds, accuracy,
            unknownFields)

    // Mutable counterpart whose public fields start at null and are not checked when set.
    class Builder : Message.Builder<PhotoDoctorConfiguration, Builder>() {
        @JvmField
        var min_image_width: Int? = null

        @JvmField
        var min_image_height: Int? = null

        @JvmField
        var min_file_size: Int? = null

        @JvmField
        var max_file_size: Int? = null

        @JvmField
        var image_compare_dimensions: Int? = null

        @JvmField
        var compare_only_same_dimensions: Boolean? = null

        @JvmField
        var compare_only_same_coord: Boolean? = null

        @JvmField
        var same_distance_meters: Int? = null

        @JvmField
        var same_distance_seconds: Int? = null

        @JvmField
        var accuracy: Double? = null

        // Never rejects its input, because the message has no required fields, and
        // buildUnknownFields supplies any unknown bytes added through newBuilder.
        override fun build(): PhotoDoctorConfiguration = PhotoDoctorConfiguration(min_image_width,
                min_image_height, min_file_size, max_file_size, image_compare_dimensions,
                compare_only_same_dimensions, compare_only_same_coord, same_distance_meters,
                same_distance_seconds, accuracy, buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED because the message is length-prefixed when nested in another one. The
         * type URL names the message when it is packed into an Any, and PROTO_2 means that null
         * fields are left off the wire rather than written as defaults.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PhotoDoctorConfiguration> =
                object : ProtoAdapter<PhotoDoctorConfiguration>(
            FieldEncoding.LENGTH_DELIMITED,
            PhotoDoctorConfiguration::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.PhotoDoctorConfiguration",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode, since callers use it to write the length
            // prefix. encodedSizeWithTag returns 0 for a null value. For example, min_image_width
            // = 100 costs 2 bytes (tag byte 8, then varint 100), and a set accuracy costs 9 bytes
            // (tag byte 81, then 8 fixed bytes).
            override fun encodedSize(`value`: PhotoDoctorConfiguration): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.min_image_width)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.min_image_height)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.min_file_size)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.max_file_size)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.image_compare_dimensions)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.compare_only_same_dimensions)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.compare_only_same_coord)
                // Tags 8 and 9 use signed INT32, so they accept negatives, but a negative value is
                // sign-extended and takes 10 varint bytes on the wire.
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.same_distance_meters)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.same_distance_seconds)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.accuracy)
                return size
            }

            // Writes the declared fields in ascending tag order and skips nulls, so a message with
            // no values set emits only its unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: PhotoDoctorConfiguration) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.min_image_width)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.min_image_height)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.min_file_size)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.max_file_size)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.image_compare_dimensions)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.compare_only_same_dimensions)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.compare_only_same_coord)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.same_distance_meters)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.same_distance_seconds)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.accuracy)
                // Unknown fields always go after the declared ones, so a decoded and re-encoded
                // message may order bytes differently from its input while carrying the same
                // content.
                writer.writeBytes(value.unknownFields)
            }

            // Locals start as null so that tags missing from the input stay null. When a tag
            // appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): PhotoDoctorConfiguration {
                var min_image_width: Int? = null
                var min_image_height: Int? = null
                var min_file_size: Int? = null
                var max_file_size: Int? = null
                var image_compare_dimensions: Int? = null
                var compare_only_same_dimensions: Boolean? = null
                var compare_only_same_coord: Boolean? = null
                var same_distance_meters: Int? = null
                var same_distance_seconds: Int? = null
                var accuracy: Double? = null
                // The token returned here has to be handed back to endMessageAndGetUnknownFields
                // so the reader closes this message's bounds correctly.
                val token = reader.beginMessage()
                // Read tags until the end of the message is reached (nextTag returns -1).
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> min_image_width = ProtoAdapter.UINT32.decode(reader)
                        2 -> min_image_height = ProtoAdapter.UINT32.decode(reader)
                        3 -> min_file_size = ProtoAdapter.UINT32.decode(reader)
                        4 -> max_file_size = ProtoAdapter.UINT32.decode(reader)
                        5 -> image_compare_dimensions = ProtoAdapter.UINT32.decode(reader)
                        6 -> compare_only_same_dimensions = ProtoAdapter.BOOL.decode(reader)
                        7 -> compare_only_same_coord = ProtoAdapter.BOOL.decode(reader)
                        8 -> same_distance_meters = ProtoAdapter.INT32.decode(reader)
                        9 -> same_distance_seconds = ProtoAdapter.INT32.decode(reader)
                        // Any tag outside 1 to 10 is buffered by readUnknownField instead of
                        // dropped, and its bytes are kept for re-encoding.
                        10 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes buffered for unrecognised tags, which then become the new
                // instance's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PhotoDoctorConfiguration(min_image_width = min_image_width,
                        min_image_height = min_image_height, min_file_size = min_file_size,
                        max_file_size = max_file_size, image_compare_dimensions =
                        image_compare_dimensions, compare_only_same_dimensions =
                        compare_only_same_dimensions, compare_only_same_coord =
                        compare_only_same_coord, same_distance_meters = same_distance_meters,
                        same_distance_seconds = same_distance_seconds, accuracy = accuracy,
                        unknownFields = unknownFields)
            }

            // No declared field is marked for redaction, so this keeps every value and only
            // discards the unknown bytes.
            override fun redact(`value`: PhotoDoctorConfiguration): PhotoDoctorConfiguration =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the serial version used when a message instance goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
