/*
 * Carries the outcome of a cleaning run as an immutable proto2 message with eight optional fields:
 * product info, a session string, an elapsed time as a double, sizes and counts of images cleaned
 * in two groups, and a cancel flag, plus unknown-field bytes. The companion ADAPTER sizes,
 * encodes, decodes and redacts it. newBuilder, copy, Builder.build and decode all end in the
 * primary constructor, passing fields in tag order 1 to 8. A null field is absent on the wire and
 * in toString, and counts as a distinct value in equals and hashCode. Any field added has to be
 * handled in every one of these places together.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The four image fields use FIXED64, so each present value always takes 8 bytes after its key,
 * even when it is small, and is read back as a signed Long.
 */
class PhotoDoctorCleanFinished(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
    )
    @JvmField
    val product_info: ProductInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val session_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val elapsed_time: Double? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val images_cleaned_similar_size: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val images_cleaned_similar_count: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val images_cleaned_bad_size: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val images_cleaned_bad_count: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val canceled: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PhotoDoctorCleanFinished, PhotoDoctorCleanFinished.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all eight fields and the unknown bytes into a new Builder; a field left out here
     * would be lost silently on a newBuilder().build() round trip.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.product_info = product_info
        builder.session_id = session_id
        builder.elapsed_time = elapsed_time
        builder.images_cleaned_similar_size = images_cleaned_similar_size
        builder.images_cleaned_similar_count = images_cleaned_similar_count
        builder.images_cleaned_bad_size = images_cleaned_bad_size
        builder.images_cleaned_bad_count = images_cleaned_bad_count
        builder.canceled = canceled
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhotoDoctorCleanFinished) return false
        if (unknownFields != other.unknownFields) return false
        if (product_info != other.product_info) return false
        if (session_id != other.session_id) return false
        // elapsed_time is compared as a boxed Double, so equality follows Double.equals: NaN
        // equals NaN, while 0.0 and -0.0 differ.
        if (elapsed_time != other.elapsed_time) return false
        if (images_cleaned_similar_size != other.images_cleaned_similar_size) return false
        if (images_cleaned_similar_count != other.images_cleaned_similar_count) return false
        if (images_cleaned_bad_size != other.images_cleaned_bad_size) return false
        if (images_cleaned_bad_count != other.images_cleaned_bad_count) return false
        if (canceled != other.canceled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With
        // unknown-bytes hash U and only canceled = true set, the seven null steps give U·37^7, and
        // the last step gives U·37^8 + 1231, wrapping on Int overflow.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (product_info?.hashCode() ?: 0)
            result = result * 37 + (session_id?.hashCode() ?: 0)
            result = result * 37 + (elapsed_time?.hashCode() ?: 0)
            result = result * 37 + (images_cleaned_similar_size?.hashCode() ?: 0)
            result = result * 37 + (images_cleaned_similar_count?.hashCode() ?: 0)
            result = result * 37 + (images_cleaned_bad_size?.hashCode() ?: 0)
            result = result * 37 + (images_cleaned_bad_count?.hashCode() ?: 0)
            result = result * 37 + (canceled?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (product_info != null) result += """product_info=$product_info"""
        // The session string passes through Wire's sanitize, which escapes separator characters so
        // the printed field list stays unambiguous.
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
        if (images_cleaned_similar_size != null) result +=
                """images_cleaned_similar_size=$images_cleaned_similar_size"""
        if (images_cleaned_similar_count != null) result +=
                """images_cleaned_similar_count=$images_cleaned_similar_count"""
        if (images_cleaned_bad_size != null) result +=
                """images_cleaned_bad_size=$images_cleaned_bad_size"""
        if (images_cleaned_bad_count != null) result +=
                """images_cleaned_bad_count=$images_cleaned_bad_count"""
        if (canceled != null) result += """canceled=$canceled"""
        return result.joinToString(prefix = "PhotoDoctorCleanFinished{", separator = ", ", postfix =
                "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes;
     * copy(canceled = true) keeps the other seven fields and the unknown bytes.
     */
    fun copy(
        product_info: ProductInfo? = this.product_info,
        session_id: String? = this.session_id,
        elapsed_time: Double? = this.elapsed_time,
        images_cleaned_similar_size: Long? = this.images_cleaned_similar_size,
        images_cleaned_similar_count: Long? = this.images_cleaned_similar_count,
        images_cleaned_bad_size: Long? = this.images_cleaned_bad_size,
        images_cleaned_bad_count: Long? = this.images_cleaned_bad_count,
        canceled: Boolean? = this.canceled,
        unknownFields: ByteString = this.unknownFields
    ): PhotoDoctorCleanFinished =
        PhotoDoctorCleanFinished(product_info, session_id, elapsed_time,
        images_cleaned_similar_size, images_cleaned_similar_count, images_cleaned_bad_size,
        images_cleaned_bad_count, canceled, unknownFields)

    /**
     * Mutable collector whose public fields start null. build passes them to the constructor in
     * tag order, together with any unknown bytes gathered through the base builder.
     */
    class Builder : Message.Builder<PhotoDoctorCleanFinished, Builder>() {
        @JvmField
        var product_info: ProductInfo? = null

        @JvmField
        var session_id: String? = null

        @JvmField
        var elapsed_time: Double? = null

        @JvmField
        var images_cleaned_similar_size: Long? = null

        @JvmField
        var images_cleaned_similar_count: Long? = null

        @JvmField
        var images_cleaned_bad_size: Long? = null

        @JvmField
        var images_cleaned_bad_count: Long? = null

        @JvmField
        var canceled: Boolean? = null

        override fun build(): PhotoDoctorCleanFinished = PhotoDoctorCleanFinished(product_info,
                session_id, elapsed_time, images_cleaned_similar_size,
                images_cleaned_similar_count, images_cleaned_bad_size, images_cleaned_bad_count,
                canceled, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PhotoDoctorCleanFinished> = object : ProtoAdapter<PhotoDoctorCleanFinished>(
            FieldEncoding.LENGTH_DELIMITED, 
            PhotoDoctorCleanFinished::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.PhotoDoctorCleanFinished",
            Syntax.PROTO_2, 
            null
        ) {
            // Adds the unknown bytes to each present field's key and payload; a null field adds 0.
            // For example, session_id "abc" adds 1 key byte, 1 length byte and 3 data bytes, which
            // is 5, and each present DOUBLE or FIXED64 field adds 1 + 8 = 9.
            override fun encodedSize(value: PhotoDoctorCleanFinished): Int {
                var size = value.unknownFields.size
                size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.elapsed_time)
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(4, value.images_cleaned_similar_size)
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.images_cleaned_similar_count)
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(6, value.images_cleaned_bad_size)
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(7, value.images_cleaned_bad_count)
                // A present canceled flag adds 2 bytes: one key byte and a one-byte varint.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.canceled)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last. The byte
            // total has to match encodedSize, because a length prefix for this message is computed
            // from it.
            override fun encode(writer: ProtoWriter, value: PhotoDoctorCleanFinished) {
                ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.elapsed_time)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 4, value.images_cleaned_similar_size)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.images_cleaned_similar_count)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 6, value.images_cleaned_bad_size)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 7, value.images_cleaned_bad_count)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.canceled)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts null, so a tag absent from the input stays null rather than
            // taking a default value.
            override fun decode(reader: ProtoReader): PhotoDoctorCleanFinished {
                var product_info: ProductInfo? = null
                var session_id: String? = null
                var elapsed_time: Double? = null
                var images_cleaned_similar_size: Long? = null
                var images_cleaned_similar_count: Long? = null
                var images_cleaned_bad_size: Long? = null
                var images_cleaned_bad_count: Long? = null
                var canceled: Boolean? = null
                // forEachTag reads to the end of the message, passes each tag to this block, and
                // returns the bytes kept by readUnknownField; if a tag appears twice, the later
                // value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> product_info = ProductInfo.ADAPTER.decode(reader)
                        2 -> session_id = ProtoAdapter.STRING.decode(reader)
                        3 -> elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> images_cleaned_similar_size = ProtoAdapter.FIXED64.decode(reader)
                        5 -> images_cleaned_similar_count = ProtoAdapter.FIXED64.decode(reader)
                        6 -> images_cleaned_bad_size = ProtoAdapter.FIXED64.decode(reader)
                        7 -> images_cleaned_bad_count = ProtoAdapter.FIXED64.decode(reader)
                        8 -> canceled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded local matched to its field, whatever the order
                // of the constructor's parameters.
                return PhotoDoctorCleanFinished(
                    product_info = product_info,
                    session_id = session_id,
                    elapsed_time = elapsed_time,
                    images_cleaned_similar_size = images_cleaned_similar_size,
                    images_cleaned_similar_count = images_cleaned_similar_count,
                    images_cleaned_bad_size = images_cleaned_bad_size,
                    images_cleaned_bad_count = images_cleaned_bad_count,
                    canceled = canceled,
                    unknownFields = unknownFields
                )
            }

            // Only product_info is redacted, through its own adapter, and the unknown bytes are
            // dropped. session_id, elapsed_time, the four image values and canceled pass through
            // unchanged.
            override fun redact(value: PhotoDoctorCleanFinished): PhotoDoctorCleanFinished =
                value.copy(
                product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
