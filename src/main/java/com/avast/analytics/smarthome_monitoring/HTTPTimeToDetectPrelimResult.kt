/*
 * Holds four optional values, a seconds timestamp, a test-result status and two elapsed-second
 * counts, as an immutable Wire protobuf message in proto2 syntax. The companion ADAPTER converts
 * instances to and from bytes. Encoding writes each present field under its tag and then the
 * retained unknown bytes. Decoding gathers fields tag by tag and keeps anything it cannot map as
 * unknown fields, so re-encoding loses nothing. Builder and copy derive changed instances from the
 * read-only fields, and equals, hashCode and toString cover every field.
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, which means absent on the wire. unknownFields carries the bytes of
 * tags this class does not read, so they survive a decode and encode round trip.
 */
class HTTPTimeToDetectPrelimResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val timestamp_seconds: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.smarthome_monitoring.HTTPURLTestResultStatus#ADAPTER"
    )
    @JvmField
    val result: HTTPURLTestResultStatus? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val seconds_since_source_insert: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val seconds_since_first_benchmark: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HTTPTimeToDetectPrelimResult, HTTPTimeToDetectPrelimResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so building it unchanged
     * yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp_seconds = timestamp_seconds
        builder.result = result
        builder.seconds_since_source_insert = seconds_since_source_insert
        builder.seconds_since_first_benchmark = seconds_since_first_benchmark
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so naming one argument changes only that
     * field; redact relies on this to drop just the unknown bytes.
     */
    fun copy(
        timestamp_seconds: Long? = this.timestamp_seconds,
        result: HTTPURLTestResultStatus? = this.result,
        seconds_since_source_insert: Long? = this.seconds_since_source_insert,
        seconds_since_first_benchmark: Long? = this.seconds_since_first_benchmark,
        unknownFields: ByteString = this.unknownFields
    ) = HTTPTimeToDetectPrelimResult(
            timestamp_seconds, result, seconds_since_source_insert, seconds_since_first_benchmark,
            unknownFields)

    /**
     * Unknown fields take part in equality, so two messages with the same known values but
     * different retained bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HTTPTimeToDetectPrelimResult) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp_seconds != other.timestamp_seconds) return false
        if (result != other.result) return false
        if (seconds_since_source_insert != other.seconds_since_source_insert) return false
        if (seconds_since_first_benchmark != other.seconds_since_first_benchmark) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, and zero means not yet computed, so a
     * message whose hash is truly zero recomputes it on every call. Absent fields contribute 0;
     * with all fields null, the result is the unknown-bytes hash multiplied by 37 four times.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timestamp_seconds?.hashCode() ?: 0)
            // The local variable named result shadows the property, so the property must be read
            // through this.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + (seconds_since_source_insert?.hashCode() ?: 0)
            result = result * 37 + (seconds_since_first_benchmark?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields. A message with only result set prints as
     * HTTPTimeToDetectPrelimResult{result=...}, and an empty one prints as
     * HTTPTimeToDetectPrelimResult{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timestamp_seconds != null) result += """timestamp_seconds=$timestamp_seconds"""
        if (this.result != null) result += """result=${this.result}"""
        if (seconds_since_source_insert != null) result +=
                """seconds_since_source_insert=$seconds_since_source_insert"""
        if (seconds_since_first_benchmark != null) result +=
                """seconds_since_first_benchmark=$seconds_since_first_benchmark"""
        return result.joinToString(prefix = "HTTPTimeToDetectPrelimResult{", separator = ", ",
                postfix = "}")
    }

    /**
     * Mutable counterpart returned by newBuilder; fields start null and build passes them
     * unchanged to the constructor along with the unknown bytes collected through
     * addUnknownFields.
     */
    class Builder : Message.Builder<HTTPTimeToDetectPrelimResult, Builder>() {
        @JvmField
        var timestamp_seconds: Long? = null

        @JvmField
        var result: HTTPURLTestResultStatus? = null

        @JvmField
        var seconds_since_source_insert: Long? = null

        @JvmField
        var seconds_since_first_benchmark: Long? = null

        override fun build(): HTTPTimeToDetectPrelimResult = HTTPTimeToDetectPrelimResult(
                timestamp_seconds, result, seconds_since_source_insert,
                seconds_since_first_benchmark, buildUnknownFields())
    }

    companion object {
        /**
         * Shared wire adapter; the message is length-delimited when nested inside another, and the
         * type URL identifies it when packed into an Any.
         */
        @JvmField
        val ADAPTER : ProtoAdapter<HTTPTimeToDetectPrelimResult> = object :
                ProtoAdapter<HTTPTimeToDetectPrelimResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            HTTPTimeToDetectPrelimResult::class, 
            "type.googleapis.com/com.avast.analytics.smarthome_monitoring.HTTPTimeToDetectPrelimResult", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode byte for byte: each field's tagged size plus the unknown bytes,
            // with a null field adding zero bytes.
            override fun encodedSize(value: HTTPTimeToDetectPrelimResult): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_seconds)
                size += HTTPURLTestResultStatus.ADAPTER.encodedSizeWithTag(2, value.result)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seconds_since_source_insert)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.seconds_since_first_benchmark)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: HTTPTimeToDetectPrelimResult) {
                // Writes fields in tag order and the unknown bytes last; a null value writes
                // nothing for its tag.
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_seconds)
                HTTPURLTestResultStatus.ADAPTER.encodeWithTag(writer, 2, value.result)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seconds_since_source_insert)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.seconds_since_first_benchmark)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): HTTPTimeToDetectPrelimResult {
                var timestamp_seconds: Long? = null
                var result: HTTPURLTestResultStatus? = null
                var seconds_since_source_insert: Long? = null
                var seconds_since_first_benchmark: Long? = null
                // forEachTag reads tags until the message ends and returns the bytes collected for
                // unknown tags; a repeated tag overwrites the earlier value, so the last one wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp_seconds = ProtoAdapter.INT64.decode(reader)
                        // A number with no matching status constant leaves result null and is kept
                        // as a varint unknown field, so encode writes it out again.
                        2 -> try {
                            result = HTTPURLTestResultStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                        3 -> seconds_since_source_insert = ProtoAdapter.INT64.decode(reader)
                        4 -> seconds_since_first_benchmark = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HTTPTimeToDetectPrelimResult(
                        timestamp_seconds = timestamp_seconds,
                        result = result,
                        seconds_since_source_insert = seconds_since_source_insert,
                        seconds_since_first_benchmark = seconds_since_first_benchmark,
                        unknownFields = unknownFields
                )
            }

            // Removes only the unknown bytes; the four known fields are kept as they are.
            override fun redact(value: HTTPTimeToDetectPrelimResult): HTTPTimeToDetectPrelimResult =
                    value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
