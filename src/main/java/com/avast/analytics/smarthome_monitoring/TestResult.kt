/*
 * Holds one smart-home monitoring test record as a proto2 message with five optional fields, and
 * converts it to and from the wire format through the ADAPTER in the companion. Encoding sizes and
 * then writes each field, skipping null values. Decoding collects fields in any order and keeps
 * unrecognized tags as unknown bytes, so a decode-then-encode round trip preserves them. Instances
 * are immutable: changes go through newBuilder and build, or through copy, and redact produces a
 * trimmed copy.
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

/**
 * Every field is nullable and defaults to null, which means absent on the wire; unknownFields
 * carries the raw bytes of tags this class does not model.
 */
class TestResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val timestamp_seconds: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.smarthome_monitoring.TestCase#ADAPTER"
    )
    @JvmField
    val test_case: TestCase? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.smarthome_monitoring.HTTPURLTestResult#ADAPTER"
    )
    @JvmField
    val http_url_test_result: HTTPURLTestResult? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.smarthome_monitoring.HTTPTimeToDetectBenchmarkResult#ADAPTER"
    )
    @JvmField
    val http_time2detect_benchmark_result: HTTPTimeToDetectBenchmarkResult? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.smarthome_monitoring.DUT#ADAPTER"
    )
    @JvmField
    val product: DUT? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TestResult, TestResult.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder starts as a field-for-field copy that includes the unknown bytes, so calling
     * build() without edits yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp_seconds = timestamp_seconds
        builder.test_case = test_case
        builder.http_url_test_result = http_url_test_result
        builder.http_time2detect_benchmark_result = http_time2detect_benchmark_result
        builder.product = product
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality also compares unknown fields, so two messages with identical known fields but
     * different retained unknown tags are not equal; nested messages compare through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TestResult) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp_seconds != other.timestamp_seconds) return false
        if (test_case != other.test_case) return false
        if (http_url_test_result != other.http_url_test_result) return false
        if (http_time2detect_benchmark_result != other.http_time2detect_benchmark_result) return false
        if (product != other.product) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, where zero means not yet computed, so a message
     * whose hash really comes out 0 is recomputed on every call; each null field contributes 0
     * before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timestamp_seconds?.hashCode() ?: 0)
            result = result * 37 + (test_case?.hashCode() ?: 0)
            result = result * 37 + (http_url_test_result?.hashCode() ?: 0)
            result = result * 37 + (http_time2detect_benchmark_result?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed and unknown fields are never shown; for example, a message
     * with only timestamp_seconds = 5 prints TestResult{timestamp_seconds=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timestamp_seconds != null) result += """timestamp_seconds=$timestamp_seconds"""
        if (test_case != null) result += """test_case=$test_case"""
        if (http_url_test_result != null) result += """http_url_test_result=$http_url_test_result"""
        if (http_time2detect_benchmark_result != null) result +=
            """http_time2detect_benchmark_result=$http_time2detect_benchmark_result"""
        if (product != null) result += """product=$product"""
        return result.joinToString(prefix = "TestResult{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(product = null) changes only that
     * field and keeps the unknown fields.
     */
    fun copy(
        timestamp_seconds: Long? = this.timestamp_seconds,
        test_case: TestCase? = this.test_case,
        http_url_test_result: HTTPURLTestResult? = this.http_url_test_result,
        http_time2detect_benchmark_result: HTTPTimeToDetectBenchmarkResult? =
            this.http_time2detect_benchmark_result,
        product: DUT? = this.product,
        unknownFields: ByteString = this.unknownFields
    ): TestResult = TestResult(timestamp_seconds, test_case, http_url_test_result,
            http_time2detect_benchmark_result, product, unknownFields)

    /**
     * Mutable counterpart for assembling a message field by field; nothing is validated because
     * every field is optional.
     */
    class Builder : Message.Builder<TestResult, Builder>() {
        @JvmField
        var timestamp_seconds: Long? = null

        @JvmField
        var test_case: TestCase? = null

        @JvmField
        var http_url_test_result: HTTPURLTestResult? = null

        @JvmField
        var http_time2detect_benchmark_result: HTTPTimeToDetectBenchmarkResult? = null

        @JvmField
        var product: DUT? = null

        // buildUnknownFields returns the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): TestResult = TestResult(timestamp_seconds, test_case, http_url_test_result,
                http_time2detect_benchmark_result, product, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited adapter registered under this type URL, used both for standalone
         * encoding and when an enclosing message embeds a TestResult.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TestResult> = object : ProtoAdapter<TestResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TestResult::class,
            "type.googleapis.com/com.avast.analytics.smarthome_monitoring.TestResult",
            Syntax.PROTO_2
        ) {
            // This size must match what encode writes byte for byte, because enclosing messages
            // use it as the length prefix; null fields add nothing.
            override fun encodedSize(value: TestResult): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_seconds)
                size += TestCase.ADAPTER.encodedSizeWithTag(2, value.test_case)
                size += HTTPURLTestResult.ADAPTER.encodedSizeWithTag(3,
                        value.http_url_test_result)
                size += HTTPTimeToDetectBenchmarkResult.ADAPTER.encodedSizeWithTag(5,
                        value.http_time2detect_benchmark_result)
                size += DUT.ADAPTER.encodedSizeWithTag(4, value.product)
                return size
            }

            // Fields are written in declaration order, so tag 5 comes before tag 4 on the wire;
            // decode matches by tag, so the order does not matter to it. The unknown bytes go
            // last, unchanged.
            override fun encode(writer: ProtoWriter, value: TestResult) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_seconds)
                TestCase.ADAPTER.encodeWithTag(writer, 2, value.test_case)
                HTTPURLTestResult.ADAPTER.encodeWithTag(writer, 3, value.http_url_test_result)
                HTTPTimeToDetectBenchmarkResult.ADAPTER.encodeWithTag(writer, 5,
                        value.http_time2detect_benchmark_result)
                DUT.ADAPTER.encodeWithTag(writer, 4, value.product)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TestResult {
                var timestamp_seconds: Long? = null
                var test_case: TestCase? = null
                var http_url_test_result: HTTPURLTestResult? = null
                var http_time2detect_benchmark_result: HTTPTimeToDetectBenchmarkResult? = null
                var product: DUT? = null
                // forEachTag loops until the message ends and returns the unknown fields gathered
                // through readUnknownField and addUnknownField; a tag seen twice simply overwrites
                // the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp_seconds = ProtoAdapter.INT64.decode(reader)
                        // A test_case number with no matching constant makes the adapter throw.
                        // The raw number is then kept as a VARINT unknown field under tag 2, so
                        // test_case stays null but re-encoding emits the number again.
                        2 -> try {
                            test_case = TestCase.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> http_url_test_result = HTTPURLTestResult.ADAPTER.decode(reader)
                        5 -> http_time2detect_benchmark_result =
                                HTTPTimeToDetectBenchmarkResult.ADAPTER.decode(reader)
                        4 -> product = DUT.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TestResult(
                    timestamp_seconds = timestamp_seconds,
                    test_case = test_case,
                    http_url_test_result = http_url_test_result,
                    http_time2detect_benchmark_result = http_time2detect_benchmark_result,
                    product = product,
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves timestamp_seconds and test_case unchanged, passes each nested
            // message through its own adapter's redact, and drops all unknown fields.
            override fun redact(value: TestResult): TestResult = value.copy(
                http_url_test_result = value.http_url_test_result?.let(HTTPURLTestResult.ADAPTER::redact),
                http_time2detect_benchmark_result = value.http_time2detect_benchmark_result?.let(
                        HTTPTimeToDetectBenchmarkResult.ADAPTER::redact),
                product = value.product?.let(DUT.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
