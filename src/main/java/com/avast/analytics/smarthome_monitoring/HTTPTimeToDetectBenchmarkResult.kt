/*
 * Holds one time-to-detect benchmark result as an immutable proto2 message: a nested final test
 * result, four optional second counts, an optional URL source enum and a repeated list of
 * preliminary results. Callers create or alter it by calling the constructor, `copy`, or
 * `newBuilder` followed by `Builder.build`, and every path ends in the primary constructor. The
 * companion `ADAPTER` turns instances into wire bytes and back, and produces redacted copies.
 * Fields that are unknown during decoding are kept in `unknownFields` and written back out on
 * encode, so a round trip through this class does not lose them.
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Every scalar and nested field is nullable, and null means the field was absent on the wire.
 * `preliminary_results` is only a plain constructor parameter here; the stored property is
 * declared in the class body.
 */
class HTTPTimeToDetectBenchmarkResult(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.smarthome_monitoring.HTTPURLTestResult#ADAPTER"
    )
    @JvmField
    val final_result: HTTPURLTestResult? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val source_insert_time_seconds: Long? = null,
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
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val precision_seconds: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.smarthome_monitoring.URLSource#ADAPTER"
    )
    @JvmField
    val url_source: URLSource? = null,
    preliminary_results: List<HTTPTimeToDetectPrelimResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HTTPTimeToDetectBenchmarkResult, HTTPTimeToDetectBenchmarkResult.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Tag 7 is repeated, so an empty list means the field is absent. There is no null case.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.smarthome_monitoring.HTTPTimeToDetectPrelimResult#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * `immutableCopyOf` stores its own read-only copy. Mutating the list that was passed in later
     * does not change this message.
     */
    @JvmField
    val preliminary_results: List<HTTPTimeToDetectPrelimResult> =
        immutableCopyOf("preliminary_results", preliminary_results)

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder. The list can be shared
     * directly because it is already immutable.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.final_result = final_result
        builder.source_insert_time_seconds = source_insert_time_seconds
        builder.seconds_since_source_insert = seconds_since_source_insert
        builder.seconds_since_first_benchmark = seconds_since_first_benchmark
        builder.precision_seconds = precision_seconds
        builder.url_source = url_source
        builder.preliminary_results = preliminary_results
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value. The result still goes through the
     * constructor, so the list is copied again.
     */
    fun copy(
        final_result: HTTPURLTestResult? = this.final_result,
        source_insert_time_seconds: Long? = this.source_insert_time_seconds,
        seconds_since_source_insert: Long? = this.seconds_since_source_insert,
        seconds_since_first_benchmark: Long? = this.seconds_since_first_benchmark,
        precision_seconds: Long? = this.precision_seconds,
        url_source: URLSource? = this.url_source,
        preliminary_results: List<HTTPTimeToDetectPrelimResult> = this.preliminary_results,
        unknownFields: ByteString = this.unknownFields,
    ): HTTPTimeToDetectBenchmarkResult = HTTPTimeToDetectBenchmarkResult(final_result,
        source_insert_time_seconds, seconds_since_source_insert, seconds_since_first_benchmark,
        precision_seconds, url_source, preliminary_results, unknownFields)

    /**
     * `unknownFields` takes part in equality. Two messages with identical known fields but
     * different unknown bytes are therefore not equal. The lists compare element by element, in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HTTPTimeToDetectBenchmarkResult) return false
        if (unknownFields != other.unknownFields) return false
        if (final_result != other.final_result) return false
        if (source_insert_time_seconds != other.source_insert_time_seconds) return false
        if (seconds_since_source_insert != other.seconds_since_source_insert) return false
        if (seconds_since_first_benchmark != other.seconds_since_first_benchmark) return false
        if (precision_seconds != other.precision_seconds) return false
        if (url_source != other.url_source) return false
        if (preliminary_results != other.preliminary_results) return false
        return true
    }

    /**
     * The result is cached in the inherited `hashCode` property, where 0 means "not yet computed".
     * A message whose real hash happens to be 0 recomputes it on every call. The `* 37` steps wrap
     * around on Int overflow without error.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields add 0. For example, if every field is null, the result is
            // `unknownFields.hashCode()` multiplied by 37 seven times, with each product wrapping.
            result = result * 37 + (final_result?.hashCode() ?: 0)
            result = result * 37 + (source_insert_time_seconds?.hashCode() ?: 0)
            result = result * 37 + (seconds_since_source_insert?.hashCode() ?: 0)
            result = result * 37 + (seconds_since_first_benchmark?.hashCode() ?: 0)
            result = result * 37 + (precision_seconds?.hashCode() ?: 0)
            result = result * 37 + (url_source?.hashCode() ?: 0)
            result = result * 37 + preliminary_results.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out null fields and an empty list, and never prints unknown fields. For example, a
     * message with only `precision_seconds = 5` prints as
     * `HTTPTimeToDetectBenchmarkResult{precision_seconds=5}`.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (final_result != null) result += """final_result=$final_result"""
        if (source_insert_time_seconds != null) result +=
                """source_insert_time_seconds=$source_insert_time_seconds"""
        if (seconds_since_source_insert != null) result +=
                """seconds_since_source_insert=$seconds_since_source_insert"""
        if (seconds_since_first_benchmark != null) result +=
                """seconds_since_first_benchmark=$seconds_since_first_benchmark"""
        if (precision_seconds != null) result +=
                """precision_seconds=$precision_seconds"""
        if (url_source != null) result += """url_source=$url_source"""
        if (preliminary_results.isNotEmpty()) result +=
                """preliminary_results=$preliminary_results"""
        return result.joinToString(prefix = "HTTPTimeToDetectBenchmarkResult{", separator = ", ",
            postfix = "}")
    }

    /**
     * This is the mutable counterpart of the message. Its fields start null or empty, and `build`
     * can be called repeatedly, giving a new message each time.
     */
    class Builder : Message.Builder<HTTPTimeToDetectBenchmarkResult, Builder>() {
        @JvmField
        var final_result: HTTPURLTestResult? = null

        @JvmField
        var source_insert_time_seconds: Long? = null

        @JvmField
        var seconds_since_source_insert: Long? = null

        @JvmField
        var seconds_since_first_benchmark: Long? = null

        @JvmField
        var precision_seconds: Long? = null

        @JvmField
        var url_source: URLSource? = null

        /**
         * A mutable list may be assigned here, because `build` passes it to the constructor, which
         * copies it.
         */
        @JvmField
        var preliminary_results: List<HTTPTimeToDetectPrelimResult> = emptyList()

        /**
         * `buildUnknownFields` collects any bytes added through `addUnknownFields`, for example
         * the ones copied over by `newBuilder`.
         */
        override fun build(): HTTPTimeToDetectBenchmarkResult = HTTPTimeToDetectBenchmarkResult(
            final_result, source_insert_time_seconds, seconds_since_source_insert,
            seconds_since_first_benchmark, precision_seconds, url_source, preliminary_results,
            buildUnknownFields())
    }

    companion object {
        /**
         * The adapter uses LENGTH_DELIMITED because the message is embedded as a length-prefixed
         * field when it is nested. The type URL string identifies the type when it is packed into
         * an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HTTPTimeToDetectBenchmarkResult> =
                object : ProtoAdapter<HTTPTimeToDetectBenchmarkResult>(
            FieldEncoding.LENGTH_DELIMITED,
            HTTPTimeToDetectBenchmarkResult::class,
            "type.googleapis.com/com.avast.analytics.smarthome_monitoring.HTTPTimeToDetectBenchmarkResult",
            Syntax.PROTO_2,
            null
        ) {
            // Returns the exact byte count that `encode` writes. It must include the same fields
            // and unknown bytes, or a length prefix computed from it would not match the data
            // written. Null fields and an empty list contribute 0 bytes.
            override fun encodedSize(value: HTTPTimeToDetectBenchmarkResult): Int {
                var size = value.unknownFields.size
                size += HTTPURLTestResult.ADAPTER.encodedSizeWithTag(1, value.final_result)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.source_insert_time_seconds)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.seconds_since_source_insert)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                    value.seconds_since_first_benchmark)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.precision_seconds)
                size += URLSource.ADAPTER.encodedSizeWithTag(6, value.url_source)
                // Each element is counted with its own tag and length prefix.
                size += HTTPTimeToDetectPrelimResult.ADAPTER.asRepeated().encodedSizeWithTag(7,
                    value.preliminary_results)
                return size
            }

            // Writes the fields in tag order and skips nulls. The preserved unknown bytes are
            // written last, unchanged.
            override fun encode(writer: ProtoWriter, `value`: HTTPTimeToDetectBenchmarkResult) {
                HTTPURLTestResult.ADAPTER.encodeWithTag(writer, 1, value.final_result)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.source_insert_time_seconds)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seconds_since_source_insert)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.seconds_since_first_benchmark)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.precision_seconds)
                URLSource.ADAPTER.encodeWithTag(writer, 6, value.url_source)
                HTTPTimeToDetectPrelimResult.ADAPTER.asRepeated().encodeWithTag(writer, 7,
                    value.preliminary_results)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null, or as an empty list, so a tag that never appears leaves
            // its field absent. If a scalar or nested tag appears more than once, the last value
            // read replaces the earlier ones.
            override fun decode(reader: ProtoReader): HTTPTimeToDetectBenchmarkResult {
                var final_result: HTTPURLTestResult? = null
                var source_insert_time_seconds: Long? = null
                var seconds_since_source_insert: Long? = null
                var seconds_since_first_benchmark: Long? = null
                var precision_seconds: Long? = null
                var url_source: URLSource? = null
                // Every occurrence of tag 7 is appended, keeping the order in which the elements
                // appeared on the wire.
                val preliminary_results = mutableListOf<HTTPTimeToDetectPrelimResult>()
                // `forEachTag` reads tags until the end of this message and returns the bytes of
                // every field the lambda stored as unknown.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> final_result = HTTPURLTestResult.ADAPTER.decode(reader)
                    2 -> source_insert_time_seconds = ProtoAdapter.INT64.decode(reader)
                    3 -> seconds_since_source_insert = ProtoAdapter.INT64.decode(reader)
                    4 -> seconds_since_first_benchmark = ProtoAdapter.INT64.decode(reader)
                    5 -> precision_seconds = ProtoAdapter.INT64.decode(reader)
                    // An enum number that `URLSource` does not define is not lost. It is stored as
                    // a VARINT unknown field with the same tag, so re-encoding writes it back.
                    6 -> try {
                      url_source = URLSource.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    7 -> preliminary_results.add(HTTPTimeToDetectPrelimResult.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                  }
                }
                return HTTPTimeToDetectBenchmarkResult(
                  final_result = final_result,
                  source_insert_time_seconds = source_insert_time_seconds,
                  seconds_since_source_insert = seconds_since_source_insert,
                  seconds_since_first_benchmark = seconds_since_first_benchmark,
                  precision_seconds = precision_seconds,
                  url_source = url_source,
                  preliminary_results = preliminary_results,
                  unknownFields = unknownFields
                )
            }

            // Nested messages and list elements are redacted by their own adapters, and all
            // unknown bytes are dropped. This message defines no redacted fields of its own, so
            // the scalar values and `url_source` pass through unchanged.
            override fun redact(`value`: HTTPTimeToDetectBenchmarkResult):
                    HTTPTimeToDetectBenchmarkResult = value.copy(
              final_result = value.final_result?.let(HTTPURLTestResult.ADAPTER::redact),
              preliminary_results =
                  value.preliminary_results.redactElements(HTTPTimeToDetectPrelimResult.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
