/*
 * Defines an immutable proto2 record of one auto-update request: timings, a TLS flag, geo and HTTP
 * request strings, and a cache status enum. It also provides a Wire builder and a binary adapter.
 * Values enter through the constructor or Builder.build, and ADAPTER turns instances into bytes
 * and back using tags 1 to 13. Every field is optional and null means absent, so absent fields are
 * neither written nor printed. Bytes for tags the decoder does not know are kept in unknownFields
 * and written back after the known fields, so a decode-then-encode round trip preserves them.
 */
package com.avast.analytics.proto.blob.piriform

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

class AutoUpdateLog(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val time_start: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val time_elapsed: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_tls: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val geo_city: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val geo_country_code: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val request: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val host: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val url: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val request_referer: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val request_user_agent: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val request_accept_language: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val request_accept_charset: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.avast.analytics.proto.blob.piriform.AutoUpdateCacheStatus#ADAPTER"
    )
    val cache_status: AutoUpdateCacheStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AutoUpdateLog, AutoUpdateLog.Builder>(ADAPTER, unknownFields) {
    // Copies every field plus the retained unknown bytes into a fresh mutable Builder, so calling
    // build on an unchanged builder yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.time_start = time_start
        builder.time_elapsed = time_elapsed
        builder.is_tls = is_tls
        builder.geo_city = geo_city
        builder.geo_country_code = geo_country_code
        builder.request = request
        builder.host = host
        builder.url = url
        builder.request_referer = request_referer
        builder.request_user_agent = request_user_agent
        builder.request_accept_language = request_accept_language
        builder.request_accept_charset = request_accept_charset
        builder.cache_status = cache_status
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new instance with the named arguments replaced; omitted ones default to the
    // current values, and passing null explicitly clears that field. redact relies on this to drop
    // only unknownFields.
    fun copy(
        time_start: Long? = this.time_start,
        time_elapsed: Long? = this.time_elapsed,
        is_tls: Boolean? = this.is_tls,
        geo_city: String? = this.geo_city,
        geo_country_code: String? = this.geo_country_code,
        request: String? = this.request,
        host: String? = this.host,
        url: String? = this.url,
        request_referer: String? = this.request_referer,
        request_user_agent: String? = this.request_user_agent,
        request_accept_language: String? = this.request_accept_language,
        request_accept_charset: String? = this.request_accept_charset,
        cache_status: AutoUpdateCacheStatus? = this.cache_status,
        unknownFields: ByteString = this.unknownFields
    ): AutoUpdateLog = AutoUpdateLog(time_start, time_elapsed, is_tls, geo_city, geo_country_code, request, host, url, request_referer, request_user_agent, request_accept_language, request_accept_charset, cache_status, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AutoUpdateLog) return false
        // Unknown field bytes take part in equality, so two logs with identical known fields but
        // different retained unknown tags compare unequal.
        return unknownFields == other.unknownFields
                && time_start == other.time_start
                && time_elapsed == other.time_elapsed
                && is_tls == other.is_tls
                && geo_city == other.geo_city
                && geo_country_code == other.geo_country_code
                && request == other.request
                && host == other.host
                && url == other.url
                && request_referer == other.request_referer
                && request_user_agent == other.request_user_agent
                && request_accept_language == other.request_accept_language
                && request_accept_charset == other.request_accept_charset
                && cache_status == other.cache_status
    }

    // The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a
    // message whose hash truly comes out as 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in one field as result * 37 + fieldHash, with null fields
            // contributing 0; for example, a running value of 1 and a time_start hash of 5 give 1
            // * 37 + 5 = 42.
            result = result * 37 + time_start.hashCode()
            result = result * 37 + time_elapsed.hashCode()
            result = result * 37 + is_tls.hashCode()
            result = result * 37 + geo_city.hashCode()
            result = result * 37 + geo_country_code.hashCode()
            result = result * 37 + request.hashCode()
            result = result * 37 + host.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + request_referer.hashCode()
            result = result * 37 + request_user_agent.hashCode()
            result = result * 37 + request_accept_language.hashCode()
            result = result * 37 + request_accept_charset.hashCode()
            result = result * 37 + cache_status.hashCode()
            // Storing the result lets later calls return it at once; all properties are read-only
            // vals, so the cached value cannot go stale.
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields in declaration order, passing string values through
    // Internal.sanitize; for example, time_start = 5 and is_tls = true with everything else null
    // prints AutoUpdateLog{time_start=5, is_tls=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (time_start != null) result += """time_start=$time_start"""
        if (time_elapsed != null) result += """time_elapsed=$time_elapsed"""
        if (is_tls != null) result += """is_tls=$is_tls"""
        if (geo_city != null) result += """geo_city=${sanitize(geo_city)}"""
        if (geo_country_code != null) result += """geo_country_code=${sanitize(geo_country_code)}"""
        if (request != null) result += """request=${sanitize(request)}"""
        if (host != null) result += """host=${sanitize(host)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (request_referer != null) result += """request_referer=${sanitize(request_referer)}"""
        if (request_user_agent != null) result += """request_user_agent=${sanitize(request_user_agent)}"""
        if (request_accept_language != null) result += """request_accept_language=${sanitize(request_accept_language)}"""
        if (request_accept_charset != null) result += """request_accept_charset=${sanitize(request_accept_charset)}"""
        if (cache_status != null) result += """cache_status=$cache_status"""
        return result.joinToString(prefix = "AutoUpdateLog{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart for assembling a message field by field; all properties start null, and
    // unknown fields added through addUnknownFields are carried into the result by build.
    class Builder : Message.Builder<AutoUpdateLog, Builder>() {
        var time_start: Long? = null

        var time_elapsed: Long? = null

        var is_tls: Boolean? = null

        var geo_city: String? = null

        var geo_country_code: String? = null

        var request: String? = null

        var host: String? = null

        var url: String? = null

        var request_referer: String? = null

        var request_user_agent: String? = null

        var request_accept_language: String? = null

        var request_accept_charset: String? = null

        var cache_status: AutoUpdateCacheStatus? = null

        /**
         * Snapshots the current property values into a new immutable message, so later changes to
         * the builder do not affect messages already built.
         */
        override fun build(): AutoUpdateLog {
            return AutoUpdateLog(
                time_start = time_start,
                time_elapsed = time_elapsed,
                is_tls = is_tls,
                geo_city = geo_city,
                geo_country_code = geo_country_code,
                request = request,
                host = host,
                url = url,
                request_referer = request_referer,
                request_user_agent = request_user_agent,
                request_accept_language = request_accept_language,
                request_accept_charset = request_accept_charset,
                cache_status = cache_status,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Single shared adapter that reads and writes AutoUpdateLog as a length-delimited proto2
         * message under the given type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AutoUpdateLog> = object : ProtoAdapter<AutoUpdateLog>(
            FieldEncoding.LENGTH_DELIMITED,
            AutoUpdateLog::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.piriform.AutoUpdateLog",
            Syntax.PROTO_2,
            null
        ) {
            // Must sum exactly the bytes that encode writes: each non-null field adds its tag key
            // plus payload, null fields add nothing, and the retained unknown bytes are added as
            // they are. For example, time_start = 5 alone costs one key byte for tag 1 and one
            // varint byte, 2 bytes in total.
            override fun encodedSize(value: AutoUpdateLog): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_start)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_elapsed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_tls)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.geo_city)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.geo_country_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.request)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.host)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.request_referer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.request_user_agent)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.request_accept_language)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.request_accept_charset)
                size += AutoUpdateCacheStatus.ADAPTER.encodedSizeWithTag(13, value.cache_status)
                return size
            }

            // Writes known fields in ascending tag order, skipping nulls, then appends the unknown
            // bytes unchanged so that fields captured at decode time survive re-encoding.
            override fun encode(writer: ProtoWriter, value: AutoUpdateLog) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_start)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_elapsed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_tls)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geo_city)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.geo_country_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.host)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.request_referer)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.request_user_agent)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.request_accept_language)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.request_accept_charset)
                AutoUpdateCacheStatus.ADAPTER.encodeWithTag(writer, 13, value.cache_status)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null, so tags missing from the input stay absent. If a tag
            // appears more than once, the last value read wins, because each occurrence overwrites
            // the local.
            override fun decode(reader: ProtoReader): AutoUpdateLog {
                var time_start: Long? = null
                var time_elapsed: Long? = null
                var is_tls: Boolean? = null
                var geo_city: String? = null
                var geo_country_code: String? = null
                var request: String? = null
                var host: String? = null
                var url: String? = null
                var request_referer: String? = null
                var request_user_agent: String? = null
                var request_accept_language: String? = null
                var request_accept_charset: String? = null
                var cache_status: AutoUpdateCacheStatus? = null
                // forEachTag hands each tag to the block and returns the bytes collected by
                // readUnknownField and addUnknownField, which become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> time_start = ProtoAdapter.INT64.decode(reader)
                        2 -> time_elapsed = ProtoAdapter.INT64.decode(reader)
                        3 -> is_tls = ProtoAdapter.BOOL.decode(reader)
                        4 -> geo_city = ProtoAdapter.STRING.decode(reader)
                        5 -> geo_country_code = ProtoAdapter.STRING.decode(reader)
                        6 -> request = ProtoAdapter.STRING.decode(reader)
                        7 -> host = ProtoAdapter.STRING.decode(reader)
                        8 -> url = ProtoAdapter.STRING.decode(reader)
                        9 -> request_referer = ProtoAdapter.STRING.decode(reader)
                        10 -> request_user_agent = ProtoAdapter.STRING.decode(reader)
                        11 -> request_accept_language = ProtoAdapter.STRING.decode(reader)
                        12 -> request_accept_charset = ProtoAdapter.STRING.decode(reader)
                        // A cache_status number with no matching AutoUpdateCacheStatus constant is
                        // not lost: it is stored as a varint unknown field under tag 13, leaving
                        // cache_status as it was, so encode later writes that number back.
                        13 -> try { cache_status = AutoUpdateCacheStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the immutable result only after the whole input has been consumed.
                return AutoUpdateLog(
                    time_start = time_start,
                    time_elapsed = time_elapsed,
                    is_tls = is_tls,
                    geo_city = geo_city,
                    geo_country_code = geo_country_code,
                    request = request,
                    host = host,
                    url = url,
                    request_referer = request_referer,
                    request_user_agent = request_user_agent,
                    request_accept_language = request_accept_language,
                    request_accept_charset = request_accept_charset,
                    cache_status = cache_status,
                    unknownFields = unknownFields
                )
            }

            // Strips only the retained unknown bytes; no field here is marked for redaction, so
            // every known value, including the request and geo strings, is kept.
            override fun redact(value: AutoUpdateLog): AutoUpdateLog = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
