/*
 * Holds one URL-feed record as an immutable proto2 message with five optional fields, and turns it
 * into protobuf bytes and back through the companion ADAPTER. ADAPTER.decode reads each recognised
 * tag into a local variable and keeps every other tag as unknown-field bytes, so a record carrying
 * tags beyond 1 to 5 keeps them through a decode and re-encode. Changed instances come from copy,
 * or from newBuilder followed by build. The Builder carries the same values under camelCase names.
 * The nested client_info field is handled by ClientInfo.ADAPTER at every step, including
 * redaction.
 */
package com.avast.analytics.payload.dod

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
 * Every field is nullable, and null means the tag was absent. A null field is skipped when
 * encoding, so a field never set and a field decoded as absent look the same.
 */
class URLFeedMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.dod.ClientInfo#ADAPTER"
    )
    @JvmField
    val client_info: ClientInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val urlfeed_timestamp: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_search_result: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val stripped: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<URLFeedMessage, URLFeedMessage.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so calling build() on
     * an untouched builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.clientInfo = client_info
        builder.urlfeedTimestamp = urlfeed_timestamp
        builder.isSearchResult = is_search_result
        builder.stripped = stripped
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(stripped = true) changes only that flag
     * and keeps url, client_info, the timestamp, is_search_result and the unknown bytes.
     */
    fun copy(
        url: String? = this.url,
        client_info: ClientInfo? = this.client_info,
        urlfeed_timestamp: Long? = this.urlfeed_timestamp,
        is_search_result: Boolean? = this.is_search_result,
        stripped: Boolean? = this.stripped,
        unknownFields: ByteString = this.unknownFields
    ): URLFeedMessage = URLFeedMessage(url, client_info, urlfeed_timestamp, is_search_result,
            stripped, unknownFields)

    /**
     * Compares the unknown bytes first and then each field. Two messages that differ only in an
     * unrecognised tag are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is URLFeedMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (client_info != other.client_info) return false
        if (urlfeed_timestamp != other.urlfeed_timestamp) return false
        if (is_search_result != other.is_search_result) return false
        if (stripped != other.stripped) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 marks it as not yet computed. A hash that really
        // comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With only url set, the result is h(unknown)·37⁵ + h(url)·37⁴, wrapping on Int
            // overflow.
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (client_info?.hashCode() ?: 0)
            result = result * 37 + (urlfeed_timestamp?.hashCode() ?: 0)
            result = result * 37 + (is_search_result?.hashCode() ?: 0)
            result = result * 37 + (stripped?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed. url goes through sanitize, and client_info prints
        // through its own toString. A message with only stripped = true prints as
        // URLFeedMessage{stripped=true}.
        if (url != null) result += """url=${sanitize(url)}"""
        if (client_info != null) result += """client_info=$client_info"""
        if (urlfeed_timestamp != null) result += """urlfeed_timestamp=$urlfeed_timestamp"""
        if (is_search_result != null) result += """is_search_result=$is_search_result"""
        if (stripped != null) result += """stripped=$stripped"""
        return result.joinToString(prefix = "URLFeedMessage{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable staging area with no checks, since every field is optional. build() maps
     * clientInfo, urlfeedTimestamp and isSearchResult back to their snake_case constructor
     * parameters.
     */
    class Builder : Message.Builder<URLFeedMessage, Builder>() {
        @JvmField
        var url: String? = null

        @JvmField
        var clientInfo: ClientInfo? = null

        @JvmField
        var urlfeedTimestamp: Long? = null

        @JvmField
        var isSearchResult: Boolean? = null

        @JvmField
        var stripped: Boolean? = null

        override fun build(): URLFeedMessage = URLFeedMessage(
                url = url,
                client_info = clientInfo,
                urlfeed_timestamp = urlfeedTimestamp,
                is_search_result = isSearchResult,
                stripped = stripped,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<URLFeedMessage> = object : ProtoAdapter<URLFeedMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            URLFeedMessage::class,
            "type.googleapis.com/com.avast.analytics.payload.dod.URLFeedMessage",
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode byte for byte. The total is the raw unknown bytes plus, for each
            // non-null field, its tag and value size; a null field adds 0.
            override fun encodedSize(value: URLFeedMessage): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += ClientInfo.ADAPTER.encodedSizeWithTag(2, value.client_info)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.urlfeed_timestamp)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_search_result)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.stripped)
                return size
            }

            // Writes the known fields in tag order 1 to 5 and appends the unknown bytes last. On
            // re-encode, unrecognised tags therefore follow the known ones wherever they sat in
            // the input.
            override fun encode(writer: ProtoWriter, value: URLFeedMessage) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.client_info)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.urlfeed_timestamp)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_search_result)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.stripped)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): URLFeedMessage {
                var url: String? = null
                var client_info: ClientInfo? = null
                var urlfeed_timestamp: Long? = null
                var is_search_result: Boolean? = null
                var stripped: Boolean? = null
                // forEachTag runs the lambda once per tag read and returns the bytes of every
                // field passed to readUnknownField. If a tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> client_info = ClientInfo.ADAPTER.decode(reader)
                        3 -> urlfeed_timestamp = ProtoAdapter.INT64.decode(reader)
                        4 -> is_search_result = ProtoAdapter.BOOL.decode(reader)
                        5 -> stripped = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return URLFeedMessage(
                        url = url,
                        client_info = client_info,
                        urlfeed_timestamp = urlfeed_timestamp,
                        is_search_result = is_search_result,
                        stripped = stripped,
                        unknownFields = unknownFields
                )
            }

            // Keeps url, the timestamp and both flags unchanged. It passes client_info through
            // ClientInfo's own redaction when present and drops all unknown bytes.
            override fun redact(value: URLFeedMessage): URLFeedMessage = value.copy(
                client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
