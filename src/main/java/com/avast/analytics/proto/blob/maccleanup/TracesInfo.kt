/*
 * An immutable proto2 message describing browser traces: which browser, which kind of trace, a
 * 64-bit size and a count, each optional and null when absent. The companion ADAPTER reads fields
 * into locals and builds the message. It writes set fields in tag order, followed by any preserved
 * unknown bytes. Builder and newBuilder convert between this message and a mutable form, with
 * trace_kind named traceKind on the builder side. Both enum fields fall back to unknown field
 * storage when a number has no matching constant.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TracesInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.Browsers#ADAPTER"
    )
    @JvmField
    val browser: Browsers? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.maccleanup.TraceKind#ADAPTER"
    )
    @JvmField
    val trace_kind: TraceKind? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val size: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TracesInfo, TracesInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries unknown field bytes into the builder, so a rebuild without edits equals the
     * original.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.browser = browser
        builder.traceKind = trace_kind
        builder.size = size
        builder.count = count
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        browser: Browsers? = this.browser,
        trace_kind: TraceKind? = this.trace_kind,
        size: Long? = this.size,
        count: Int? = this.count,
        unknownFields: ByteString = this.unknownFields
    ): TracesInfo = TracesInfo(browser, trace_kind, size, count, unknownFields)

    /**
     * Compares all four fields plus the raw unknown bytes; the boxed Long and Int are compared by
     * value, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TracesInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (browser != other.browser) return false
        if (trace_kind != other.trace_kind) return false
        if (size != other.size) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cached hash in the base class when it is non-zero. Otherwise it starts from the
        // unknown bytes' hash, folds in each field with multiplier 37 (null counts as 0), and
        // stores the result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (trace_kind?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only set fields; for example, a message with only trace_kind and count set prints
        // as TracesInfo{trace_kind=CACHE, count=4}.
        val result = mutableListOf<String>()
        if (browser != null) result += """browser=$browser"""
        if (trace_kind != null) result += """trace_kind=$trace_kind"""
        if (size != null) result += """size=$size"""
        if (count != null) result += """count=$count"""
        return result.joinToString(prefix = "TracesInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TracesInfo, Builder>() {
        @JvmField
        var browser: Browsers? = null

        @JvmField
        var traceKind: TraceKind? = null

        @JvmField
        var size: Long? = null

        @JvmField
        var count: Int? = null

        override fun build(): TracesInfo = TracesInfo(
            browser = browser,
            trace_kind = traceKind,
            size = size,
            count = count,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TracesInfo> = object : ProtoAdapter<TracesInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TracesInfo::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.TracesInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields add zero. FIXED64 always takes eight bytes after its one-byte key, so a
            // set size costs 9 bytes. UINT32 is a varint, so count 300 costs a key byte plus two
            // bytes, 3 in all. A negative count is treated as a large unsigned value and takes
            // five bytes.
            override fun encodedSize(value: TracesInfo): Int = Browsers.ADAPTER.encodedSizeWithTag(1, value.browser) +
                    TraceKind.ADAPTER.encodedSizeWithTag(2, value.trace_kind) +
                    ProtoAdapter.FIXED64.encodedSizeWithTag(3, value.size) +
                    ProtoAdapter.UINT32.encodedSizeWithTag(4, value.count) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: TracesInfo) {
                Browsers.ADAPTER.encodeWithTag(writer, 1, value.browser)
                TraceKind.ADAPTER.encodeWithTag(writer, 2, value.trace_kind)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 3, value.size)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.count)
                // Unknown bytes are appended last, so an unmatched enum number kept during decode
                // is written back out.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TracesInfo {
                var browser: Browsers? = null
                var traceKind: TraceKind? = null
                var size: Long? = null
                var count: Int? = null
                // The loop returns the collected unknown field bytes; repeated tags overwrite the
                // locals, so the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Browser and trace kind share one pattern: a number with no constant is
                        // stored as an unknown varint under the same tag, and the field stays
                        // null.
                        1 -> try {
                            browser = Browsers.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            traceKind = TraceKind.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // size is read as eight little-endian bytes into a Long, and count as an
                        // unsigned varint into an Int.
                        3 -> size = ProtoAdapter.FIXED64.decode(reader)
                        4 -> count = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TracesInfo(
                    browser = browser,
                    trace_kind = traceKind,
                    size = size,
                    count = count,
                    unknownFields = unknownFields
                )
            }

            // Every known field is copied unchanged, so redaction here only removes the unknown
            // field bytes.
            override fun redact(value: TracesInfo): TracesInfo = value.copy(
                browser = value.browser,
                trace_kind = value.trace_kind,
                size = value.size,
                count = value.count,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID = 0L
    }
}
