/*
 * Debug is an immutable proto2 message made of seven optional 64-bit integer fields, tags 1 to 7,
 * all using the INT64 adapter. Like the other messages here, it can be built with the constructor,
 * copy or Builder, and newBuilder turns an instance back into a mutable Builder. The companion
 * ADAPTER computes the encoded size, writes the set fields in tag order and then any kept unknown
 * bytes, and reads tags back in any order. Unrecognized tags are kept as unknownFields, so
 * re-encoding keeps them, and they take part in equals and hashCode. redact clears only those
 * unknown bytes.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class Debug(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val ingestor_exit_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val urlrefinery_entry_time: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val urlrefinery_exit_time: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val urlfilters_entry_time: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val urlfilters_exit_time: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val detection_maker_entry_time: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val detection_maker_exit_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Debug, Debug.Builder>(ADAPTER, unknownFields) {

    /**
     * All seven values and the unknown-field bytes are copied into the builder, so building it
     * again without changes gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ingestor_exit_time = ingestor_exit_time
        builder.urlrefinery_entry_time = urlrefinery_entry_time
        builder.urlrefinery_exit_time = urlrefinery_exit_time
        builder.urlfilters_entry_time = urlfilters_entry_time
        builder.urlfilters_exit_time = urlfilters_exit_time
        builder.detection_maker_entry_time = detection_maker_entry_time
        builder.detection_maker_exit_time = detection_maker_exit_time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments default to the current values. For example, copy(urlfilters_exit_time = null)
     * changes only that field and keeps the other six and the unknown bytes.
     */
    fun copy(
        ingestor_exit_time: Long? = this.ingestor_exit_time,
        urlrefinery_entry_time: Long? = this.urlrefinery_entry_time,
        urlrefinery_exit_time: Long? = this.urlrefinery_exit_time,
        urlfilters_entry_time: Long? = this.urlfilters_entry_time,
        urlfilters_exit_time: Long? = this.urlfilters_exit_time,
        detection_maker_entry_time: Long? = this.detection_maker_entry_time,
        detection_maker_exit_time: Long? = this.detection_maker_exit_time,
        unknownFields: ByteString = this.unknownFields
    ): Debug = Debug(
        ingestor_exit_time,
        urlrefinery_entry_time,
        urlrefinery_exit_time,
        urlfilters_entry_time,
        urlfilters_exit_time,
        detection_maker_entry_time,
        detection_maker_exit_time,
        unknownFields
    )

    /**
     * Comparison uses boxed Long equality on each field, so null equals only null, and an unset
     * field differs from one set to 0. Unknown bytes are compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Debug) return false
        if (unknownFields != other.unknownFields) return false
        if (ingestor_exit_time != other.ingestor_exit_time) return false
        if (urlrefinery_entry_time != other.urlrefinery_entry_time) return false
        if (urlrefinery_exit_time != other.urlrefinery_exit_time) return false
        if (urlfilters_entry_time != other.urlfilters_entry_time) return false
        if (urlfilters_exit_time != other.urlfilters_exit_time) return false
        if (detection_maker_entry_time != other.detection_maker_entry_time) return false
        if (detection_maker_exit_time != other.detection_maker_exit_time) return false
        return true
    }

    /**
     * The hash is cached in the base class slot, with 0 meaning not computed. Long.hashCode folds
     * the high 32 bits into the low 32 bits, so 5L contributes 5 and a null field contributes 0.
     * For example, with a running result r, setting ingestor_exit_time to 5 gives r * 37 + 5.
     * Overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ingestor_exit_time?.hashCode() ?: 0)
            result = result * 37 + (urlrefinery_entry_time?.hashCode() ?: 0)
            result = result * 37 + (urlrefinery_exit_time?.hashCode() ?: 0)
            result = result * 37 + (urlfilters_entry_time?.hashCode() ?: 0)
            result = result * 37 + (urlfilters_exit_time?.hashCode() ?: 0)
            result = result * 37 + (detection_maker_entry_time?.hashCode() ?: 0)
            result = result * 37 + (detection_maker_exit_time?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in tag order. A message with no fields set prints
     * "Debug{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (ingestor_exit_time != null) result += """ingestor_exit_time=$ingestor_exit_time"""
        if (urlrefinery_entry_time != null) result += """urlrefinery_entry_time=$urlrefinery_entry_time"""
        if (urlrefinery_exit_time != null) result += """urlrefinery_exit_time=$urlrefinery_exit_time"""
        if (urlfilters_entry_time != null) result += """urlfilters_entry_time=$urlfilters_entry_time"""
        if (urlfilters_exit_time != null) result += """urlfilters_exit_time=$urlfilters_exit_time"""
        if (detection_maker_entry_time != null) result +=
                """detection_maker_entry_time=$detection_maker_entry_time"""
        if (detection_maker_exit_time != null) result += """detection_maker_exit_time=$detection_maker_exit_time"""
        return result.joinToString(prefix = "Debug{", separator = ", ", postfix = "}")
    }

    /**
     * Every builder field starts as null, meaning not set. build() passes these values in
     * constructor order along with the unknown fields gathered by addUnknownFields.
     */
    class Builder : Message.Builder<Debug, Builder>() {
        @JvmField
        var ingestor_exit_time: Long? = null

        @JvmField
        var urlrefinery_entry_time: Long? = null

        @JvmField
        var urlrefinery_exit_time: Long? = null

        @JvmField
        var urlfilters_entry_time: Long? = null

        @JvmField
        var urlfilters_exit_time: Long? = null

        @JvmField
        var detection_maker_entry_time: Long? = null

        @JvmField
        var detection_maker_exit_time: Long? = null

        override fun build(): Debug = Debug(
            ingestor_exit_time,
            urlrefinery_entry_time,
            urlrefinery_exit_time,
            urlfilters_entry_time,
            urlfilters_exit_time,
            detection_maker_entry_time,
            detection_maker_exit_time,
            buildUnknownFields()
        )
    }

    /**
     * serialVersionUID is fixed at 0, so Java serialization does not depend on a computed class
     * hash.
     */
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Debug> = object : ProtoAdapter<Debug>(
            FieldEncoding.LENGTH_DELIMITED,
            Debug::class,
            "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Debug",
            Syntax.PROTO_2,
            null
        ) {
            // A null field adds 0 bytes. A set field adds a one-byte key, since tags 1 to 7 fit in
            // one, plus the varint of the value. For example, 300 takes 2 varint bytes and 3 bytes
            // in total, while any negative value takes 10 varint bytes and 11 in total. This sum
            // must stay in step with encode.
            override fun encodedSize(value: Debug): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ingestor_exit_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.urlrefinery_entry_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.urlrefinery_exit_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.urlfilters_entry_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.urlfilters_exit_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.detection_maker_entry_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.detection_maker_exit_time)
                return size
            }

            // Fields are written in ascending tag order, and null fields are skipped by
            // encodeWithTag. The kept unknown bytes go last, so their position after a round trip
            // can differ from their position in the original input.
            override fun encode(writer: ProtoWriter, value: Debug) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ingestor_exit_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.urlrefinery_entry_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.urlrefinery_exit_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.urlfilters_entry_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.urlfilters_exit_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.detection_maker_entry_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.detection_maker_exit_time)
                writer.writeBytes(value.unknownFields)
            }

            // Each local variable starts as null, so a tag missing from the input leaves that
            // field unset and never defaults it to 0.
            override fun decode(reader: ProtoReader): Debug {
                var ingestor_exit_time: Long? = null
                var urlrefinery_entry_time: Long? = null
                var urlrefinery_exit_time: Long? = null
                var urlfilters_entry_time: Long? = null
                var urlfilters_exit_time: Long? = null
                var detection_maker_entry_time: Long? = null
                var detection_maker_exit_time: Long? = null
                // forEachTag hands each tag to the block until the message ends and returns the
                // skipped fields as bytes. A repeated tag is assigned again, so its last value is
                // kept. Any tag outside 1 to 7 goes to readUnknownField, which stores it for
                // re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ingestor_exit_time = ProtoAdapter.INT64.decode(reader)
                        2 -> urlrefinery_entry_time = ProtoAdapter.INT64.decode(reader)
                        3 -> urlrefinery_exit_time = ProtoAdapter.INT64.decode(reader)
                        4 -> urlfilters_entry_time = ProtoAdapter.INT64.decode(reader)
                        5 -> urlfilters_exit_time = ProtoAdapter.INT64.decode(reader)
                        6 -> detection_maker_entry_time = ProtoAdapter.INT64.decode(reader)
                        7 -> detection_maker_exit_time = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Debug(
                    ingestor_exit_time = ingestor_exit_time,
                    urlrefinery_entry_time = urlrefinery_entry_time,
                    urlrefinery_exit_time = urlrefinery_exit_time,
                    urlfilters_entry_time = urlfilters_entry_time,
                    urlfilters_exit_time = urlfilters_exit_time,
                    detection_maker_entry_time = detection_maker_entry_time,
                    detection_maker_exit_time = detection_maker_exit_time,
                    unknownFields = unknownFields
                )
            }

            // With no nested messages, redaction only clears the unknown bytes, and all seven
            // integer values are kept as they are.
            override fun redact(value: Debug): Debug = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
