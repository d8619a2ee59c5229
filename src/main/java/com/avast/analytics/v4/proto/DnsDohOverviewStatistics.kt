/*
 * Defines an immutable Wire protocol-buffer message (proto2 syntax) that carries one report of DoH
 * counters and error codes, along with a mutable Builder and a ProtoAdapter that converts it to
 * and from wire bytes. Instances come from the constructor, from copy, from Builder.build or from
 * ADAPTER.decode; newBuilder turns an instance back into a Builder. Field tags 1 to 21 must stay
 * the same across the constructor annotations, encodedSize, encode and decode, or bytes written by
 * one side will be read into the wrong field. Tags the adapter does not know are kept in
 * unknownFields and written back out unchanged, so a round trip loses nothing.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means "not present": a null field is left
 * out of encoding, treated as absent by equals and hashCode, and dropped from toString. The
 * WireField annotations give each property its tag and scalar adapter, so reflection-based Wire
 * code and the hand-written adapter below describe the same layout. The UINT64 fields are held in
 * a signed Long, so a wire value above Long.MAX_VALUE reads back as a negative number.
 */
class DnsDohOverviewStatistics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val last_report: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val report_time: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val doh_server: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val total: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val resolved: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val cached: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val invalid: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val timeout: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val whitelisted: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val error: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val unserved: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val blocked: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val maximum: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val minimum: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val average: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val total_responses: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val blob_version: Int? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val err_categories: Int? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val err_verdicts: Int? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val err_findings: Int? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val err_info: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohOverviewStatistics, DnsDohOverviewStatistics.Builder>(ADAPTER, unknownFields) {
    // Copies every field, and then the unknown fields, into a new Builder, so that build() right
    // away gives a message equal to this one; changing the builder afterwards leaves this instance
    // unchanged.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.last_report = last_report
        builder.report_time = report_time
        builder.doh_server = doh_server
        builder.total = total
        builder.resolved = resolved
        builder.cached = cached
        builder.invalid = invalid
        builder.timeout = timeout
        builder.whitelisted = whitelisted
        builder.error = error
        builder.unserved = unserved
        builder.blocked = blocked
        builder.maximum = maximum
        builder.minimum = minimum
        builder.average = average
        builder.total_responses = total_responses
        builder.blob_version = blob_version
        builder.err_categories = err_categories
        builder.err_verdicts = err_verdicts
        builder.err_findings = err_findings
        builder.err_info = err_info
        // Without this step, tags kept from a decoded message would be lost when the builder is
        // rebuilt and re-encoded.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(total = 5L) changes only total and
    // keeps everything else, unknown fields included; the new instance computes and caches its own
    // hash.
    fun copy(
        last_report: Long? = this.last_report,
        report_time: Long? = this.report_time,
        doh_server: String? = this.doh_server,
        total: Long? = this.total,
        resolved: Long? = this.resolved,
        cached: Long? = this.cached,
        invalid: Long? = this.invalid,
        timeout: Long? = this.timeout,
        whitelisted: Long? = this.whitelisted,
        error: Long? = this.error,
        unserved: Long? = this.unserved,
        blocked: Long? = this.blocked,
        maximum: Long? = this.maximum,
        minimum: Long? = this.minimum,
        average: Long? = this.average,
        total_responses: Long? = this.total_responses,
        blob_version: Int? = this.blob_version,
        err_categories: Int? = this.err_categories,
        err_verdicts: Int? = this.err_verdicts,
        err_findings: Int? = this.err_findings,
        err_info: Int? = this.err_info,
        unknownFields: ByteString = this.unknownFields
    ): DnsDohOverviewStatistics = DnsDohOverviewStatistics(
        last_report,
        report_time,
        doh_server,
        total,
        resolved,
        cached,
        invalid,
        timeout,
        whitelisted,
        error,
        unserved,
        blocked,
        maximum,
        minimum,
        average,
        total_responses,
        blob_version,
        err_categories,
        err_verdicts,
        err_findings,
        err_info,
        unknownFields
    )

    // Compares unknownFields and then all 21 fields by value; two messages that differ only in
    // unknown tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DnsDohOverviewStatistics) return false
        // Comparing the raw unknown bytes first lets messages decoded from different extended
        // payloads fail early.
        if (unknownFields != other.unknownFields) return false
        if (last_report != other.last_report) return false
        if (report_time != other.report_time) return false
        if (doh_server != other.doh_server) return false
        if (total != other.total) return false
        if (resolved != other.resolved) return false
        if (cached != other.cached) return false
        if (invalid != other.invalid) return false
        if (timeout != other.timeout) return false
        if (whitelisted != other.whitelisted) return false
        if (error != other.error) return false
        if (unserved != other.unserved) return false
        if (blocked != other.blocked) return false
        if (maximum != other.maximum) return false
        if (minimum != other.minimum) return false
        if (average != other.average) return false
        if (total_responses != other.total_responses) return false
        if (blob_version != other.blob_version) return false
        if (err_categories != other.err_categories) return false
        if (err_verdicts != other.err_verdicts) return false
        if (err_findings != other.err_findings) return false
        if (err_info != other.err_info) return false
        return true
    }

    // The inherited hashCode property caches the result, and 0 means not yet computed; a message
    // whose real hash works out to 0 is recomputed on every call, which gives the same answer each
    // time.
    override fun hashCode(): Int {
        var result = hashCode
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
        // both the order of the fields and which fields are present change the result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (last_report?.hashCode() ?: 0)
            result = result * 37 + (report_time?.hashCode() ?: 0)
            result = result * 37 + (doh_server?.hashCode() ?: 0)
            result = result * 37 + (total?.hashCode() ?: 0)
            result = result * 37 + (resolved?.hashCode() ?: 0)
            result = result * 37 + (cached?.hashCode() ?: 0)
            result = result * 37 + (invalid?.hashCode() ?: 0)
            result = result * 37 + (timeout?.hashCode() ?: 0)
            result = result * 37 + (whitelisted?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (unserved?.hashCode() ?: 0)
            result = result * 37 + (blocked?.hashCode() ?: 0)
            result = result * 37 + (maximum?.hashCode() ?: 0)
            result = result * 37 + (minimum?.hashCode() ?: 0)
            result = result * 37 + (average?.hashCode() ?: 0)
            result = result * 37 + (total_responses?.hashCode() ?: 0)
            result = result * 37 + (blob_version?.hashCode() ?: 0)
            result = result * 37 + (err_categories?.hashCode() ?: 0)
            result = result * 37 + (err_verdicts?.hashCode() ?: 0)
            result = result * 37 + (err_findings?.hashCode() ?: 0)
            result = result * 37 + (err_info?.hashCode() ?: 0)
            // The cache is safe only because every field is a val, so the hash can never go stale.
            hashCode = result
        }
        return result
    }

    // Builds "name=value" parts only for fields that are not null, for example
    // DnsDohOverviewStatistics{total=10, error=2} when only those two are set; an all-null message
    // prints as DnsDohOverviewStatistics{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (last_report != null) result +=
            """last_report=$last_report"""
        if (report_time != null) result +=
            """report_time=$report_time"""
        // The string field goes through Wire's sanitize, which escapes characters that could clash
        // with the comma and brace separators; the numeric fields need no escaping.
        if (doh_server != null) result +=
            """doh_server=${sanitize(doh_server)}"""
        if (total != null) result +=
            """total=$total"""
        if (resolved != null) result +=
            """resolved=$resolved"""
        if (cached != null) result +=
            """cached=$cached"""
        if (invalid != null) result +=
            """invalid=$invalid"""
        if (timeout != null) result +=
            """timeout=$timeout"""
        if (whitelisted != null) result +=
            """whitelisted=$whitelisted"""
        if (error != null) result +=
            """error=$error"""
        if (unserved != null) result +=
            """unserved=$unserved"""
        if (blocked != null) result +=
            """blocked=$blocked"""
        if (maximum != null) result +=
            """maximum=$maximum"""
        if (minimum != null) result +=
            """minimum=$minimum"""
        if (average != null) result +=
            """average=$average"""
        if (total_responses != null) result +=
            """total_responses=$total_responses"""
        if (blob_version != null) result +=
            """blob_version=$blob_version"""
        if (err_categories != null) result +=
            """err_categories=$err_categories"""
        if (err_verdicts != null) result +=
            """err_verdicts=$err_verdicts"""
        if (err_findings != null) result +=
            """err_findings=$err_findings"""
        if (err_info != null) result +=
            """err_info=$err_info"""
        // Unknown fields are never printed, so two messages that are not equal can still have the
        // same toString output.
        return result.joinToString(prefix = "DnsDohOverviewStatistics{", separator = ", ",
            postfix = "}")
    }

    // A mutable, non-thread-safe holder for building or editing a message; set the public fields
    // directly and then call build(), which can be called more than once.
    class Builder : Message.Builder<DnsDohOverviewStatistics,
            Builder>() {
        /**
         * JvmField makes each property a plain public field, so Java callers write
         * builder.last_report = x rather than calling a setter.
         */
        @JvmField
        var last_report: Long? = null

        @JvmField
        var report_time: Long? = null

        /**
         * Null here means the string field is left out of the encoded message, not written as an
         * empty string.
         */
        @JvmField
        var doh_server: String? = null

        @JvmField
        var total: Long? = null

        @JvmField
        var resolved: Long? = null

        @JvmField
        var cached: Long? = null

        @JvmField
        var invalid: Long? = null

        @JvmField
        var timeout: Long? = null

        @JvmField
        var whitelisted: Long? = null

        @JvmField
        var error: Long? = null

        @JvmField
        var unserved: Long? = null

        @JvmField
        var blocked: Long? = null

        @JvmField
        var maximum: Long? = null

        @JvmField
        var minimum: Long? = null

        @JvmField
        var average: Long? = null

        @JvmField
        var total_responses: Long? = null

        /**
         * The five Int fields from here on use INT32; unlike the UINT64 counters above, a negative
         * value set here is valid and encodes sign-extended.
         */
        @JvmField
        var blob_version: Int? = null

        @JvmField
        var err_categories: Int? = null

        @JvmField
        var err_verdicts: Int? = null

        @JvmField
        var err_findings: Int? = null

        @JvmField
        var err_info: Int? = null

        /**
         * Copies every field as it stands and takes the unknown fields gathered through
         * addUnknownFields; no field is required, so build never fails on missing values.
         */
        override fun build(): DnsDohOverviewStatistics = DnsDohOverviewStatistics(
                last_report = last_report, report_time = report_time, doh_server = doh_server,
                total = total, resolved = resolved, cached = cached, invalid = invalid, timeout =
                timeout, whitelisted = whitelisted, error = error, unserved = unserved, blocked =
                blocked, maximum = maximum, minimum = minimum, average = average, total_responses =
                total_responses, blob_version = blob_version, err_categories = err_categories,
                err_verdicts = err_verdicts, err_findings = err_findings, err_info = err_info,
                unknownFields = buildUnknownFields()
        )
    }

    // Holds the single shared adapter that Message uses to encode, decode and redact every
    // instance of this type.
    companion object {
        /**
         * Declared LENGTH_DELIMITED so that when the message sits inside another message it is
         * written with a length prefix; the type URL is the name used when packing it into
         * google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DnsDohOverviewStatistics> = object :
                ProtoAdapter<DnsDohOverviewStatistics>(
                FieldEncoding.LENGTH_DELIMITED, 
                DnsDohOverviewStatistics::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohOverviewStatistics", 
                Syntax.PROTO_2, 
                null
            ) {
            // Must total exactly the bytes that encode writes, because Wire relies on this size
            // for length prefixes; encodedSizeWithTag adds 0 for a null field.
            override fun encodedSize(value: DnsDohOverviewStatistics): Int {
                // Unknown fields are counted at their stored byte length, since encode copies
                // those bytes as they are.
                var size = value.unknownFields.size
                // Sizes are the tag key plus a varint; for example, last_report = 300 takes 1 key
                // byte and 2 varint bytes, so 3 bytes in all.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.last_report)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.report_time)
                // The string field costs its key, a varint length and its UTF-8 bytes; a null
                // string adds nothing.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.doh_server)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.total)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.resolved)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.cached)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.invalid)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.timeout)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.whitelisted)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.error)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.unserved)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(12, value.blocked)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(13, value.maximum)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(14, value.minimum)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(15, value.average)
                // Tags 16 and above need a 2-byte key, since (16 << 3) = 128 no longer fits in a
                // 7-bit varint group, so these fields cost one byte more than tags 1 to 15.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.total_responses)
                // An INT32 field with a negative value such as -1 is sign-extended and takes 10
                // varint bytes plus its key.
                size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.blob_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.err_categories)
                size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.err_verdicts)
                size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.err_findings)
                size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.err_info)
                return size
            }

            // Writes the fields in ascending tag order and skips null ones, so the output has no
            // entries for fields that are not set.
            override fun encode(writer: ProtoWriter, value: DnsDohOverviewStatistics) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.last_report)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.report_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.doh_server)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.total)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.resolved)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.cached)
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.invalid)
                ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.timeout)
                ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.whitelisted)
                ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.error)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.unserved)
                ProtoAdapter.UINT64.encodeWithTag(writer, 12, value.blocked)
                ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.maximum)
                ProtoAdapter.UINT64.encodeWithTag(writer, 14, value.minimum)
                ProtoAdapter.UINT64.encodeWithTag(writer, 15, value.average)
                ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.total_responses)
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.blob_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.err_categories)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.err_verdicts)
                ProtoAdapter.INT32.encodeWithTag(writer, 20, value.err_findings)
                ProtoAdapter.INT32.encodeWithTag(writer, 21, value.err_info)
                // Appending the unknown bytes last keeps tags the adapter does not know, which
                // lets an older reader pass a newer message on without changing it.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null and fills in only the tags found in the input; a tag that
            // is missing leaves its field null, and an empty input gives an all-null message.
            override fun decode(reader: ProtoReader): DnsDohOverviewStatistics {
                var last_report: Long? = null
                var report_time: Long? = null
                var doh_server: String? = null
                var total: Long? = null
                var resolved: Long? = null
                var cached: Long? = null
                var invalid: Long? = null
                var timeout: Long? = null
                var whitelisted: Long? = null
                var error: Long? = null
                var unserved: Long? = null
                var blocked: Long? = null
                var maximum: Long? = null
                var minimum: Long? = null
                var average: Long? = null
                var total_responses: Long? = null
                var blob_version: Int? = null
                var err_categories: Int? = null
                var err_verdicts: Int? = null
                var err_findings: Int? = null
                var err_info: Int? = null
                // forEachTag reads each tag in turn, runs the block and returns a ByteString of
                // the unknown fields kept by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last value read overwrites the
                        // earlier ones, following proto2 rules for single scalar fields.
                        1 -> last_report = ProtoAdapter.UINT64.decode(reader)
                        2 -> report_time = ProtoAdapter.UINT64.decode(reader)
                        // Decodes the bytes as UTF-8 text.
                        3 -> doh_server = ProtoAdapter.STRING.decode(reader)
                        4 -> total = ProtoAdapter.UINT64.decode(reader)
                        5 -> resolved = ProtoAdapter.UINT64.decode(reader)
                        6 -> cached = ProtoAdapter.UINT64.decode(reader)
                        7 -> invalid = ProtoAdapter.UINT64.decode(reader)
                        8 -> timeout = ProtoAdapter.UINT64.decode(reader)
                        9 -> whitelisted = ProtoAdapter.UINT64.decode(reader)
                        10 -> error = ProtoAdapter.UINT64.decode(reader)
                        11 -> unserved = ProtoAdapter.UINT64.decode(reader)
                        12 -> blocked = ProtoAdapter.UINT64.decode(reader)
                        13 -> maximum = ProtoAdapter.UINT64.decode(reader)
                        14 -> minimum = ProtoAdapter.UINT64.decode(reader)
                        15 -> average = ProtoAdapter.UINT64.decode(reader)
                        16 -> total_responses = ProtoAdapter.UINT64.decode(reader)
                        17 -> blob_version = ProtoAdapter.INT32.decode(reader)
                        18 -> err_categories = ProtoAdapter.INT32.decode(reader)
                        19 -> err_verdicts = ProtoAdapter.INT32.decode(reader)
                        20 -> err_findings = ProtoAdapter.INT32.decode(reader)
                        // Any tag outside 1 to 21 is kept rather than dropped, so it reaches
                        // unknownFields and comes out again on encode.
                        21 -> err_info = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The decoded values go into the constructor by name, so a change to the order of
                // the constructor parameters cannot mix up fields here.
                return DnsDohOverviewStatistics(
                    last_report = last_report,
                    report_time = report_time,
                    doh_server = doh_server,
                    total = total,
                    resolved = resolved,
                    cached = cached,
                    invalid = invalid,
                    timeout = timeout,
                    whitelisted = whitelisted,
                    error = error,
                    unserved = unserved,
                    blocked = blocked,
                    maximum = maximum,
                    minimum = minimum,
                    average = average,
                    total_responses = total_responses,
                    blob_version = blob_version,
                    err_categories = err_categories,
                    err_verdicts = err_verdicts,
                    err_findings = err_findings,
                    err_info = err_info,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed; none of the known fields has a redaction
            // annotation, so every counter and the string field are kept.
            override fun redact(value: DnsDohOverviewStatistics): DnsDohOverviewStatistics = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Sets a fixed serialization version for the companion object.
         */
        private const val serialVersionUID: Long = 0L
    }
}
