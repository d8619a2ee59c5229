/*
 * Holds one optional-field proto2 record: two millisecond timestamps, two client strings, event
 * and flow ids, and a URL. The companion ADAPTER does the wire work. encodedSize and encode write
 * each present field under tags 1 to 7, then append any preserved unknown bytes. decode rebuilds
 * an instance from whatever tags arrive. Builder and newBuilder convert between the immutable
 * message and a mutable form, and copy replaces fields selectively. equals, hashCode and toString
 * cover all seven fields plus unknownFields, and the hash is cached in the Message superclass.
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields keeps the raw bytes of tags this class does not recognise, so a decode followed by
 * an encode passes them through unchanged.
 */
class InputURL(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    @JvmField
    val timestamp_ms: Long? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    @JvmField
    val received_timestamp_ms: Long? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    @JvmField
    val client_deal: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    @JvmField
    val client_environment: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    @JvmField
    val event_id: Long? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    @JvmField
    val flow_id: Long? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    @JvmField
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InputURL, InputURL.Builder>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0

        /**
         * LENGTH_DELIMITED is the protobuf encoding for embedded messages, so when an InputURL is
         * nested in another message it is written as a length prefix followed by its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InputURL> = object : ProtoAdapter<InputURL>(
            FieldEncoding.LENGTH_DELIMITED,
            InputURL::class,
            "type.googleapis.com/com.avast.analytics.smarthome_monitoring.InputURL",
            Syntax.PROTO_2,
            null
        ) {
            // Adds up the encoded length of every field; encodedSizeWithTag yields 0 for a null
            // value, so absent fields cost nothing. This total must equal what encode writes,
            // because it becomes the length prefix when the message is nested.
            override fun encodedSize(value: InputURL): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.received_timestamp_ms)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_deal)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_environment)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.event_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.flow_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.url)
                return size
            }

            // Known fields are written in tag order and skipped when null, and unknown bytes
            // always come last; any field added here must also be added to encodedSize or nested
            // length prefixes go wrong.
            override fun encode(writer: ProtoWriter, value: InputURL) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.received_timestamp_ms)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_deal)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_environment)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.event_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.flow_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.url)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): InputURL {
                var timestamp_ms: Long? = null
                var received_timestamp_ms: Long? = null
                var client_deal: String? = null
                var client_environment: String? = null
                var event_id: Long? = null
                var flow_id: Long? = null
                var url: String? = null
                // forEachTag reads tags until the message ends and returns the unrecognised ones
                // as bytes. A repeated scalar tag overwrites the earlier value, so the last one
                // wins. For example, input carrying tags 1, 7 and 9 sets timestamp_ms and url, and
                // tag 9 ends up in unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
                        2 -> received_timestamp_ms = ProtoAdapter.INT64.decode(reader)
                        3 -> client_deal = ProtoAdapter.STRING.decode(reader)
                        4 -> client_environment = ProtoAdapter.STRING.decode(reader)
                        5 -> event_id = ProtoAdapter.INT64.decode(reader)
                        6 -> flow_id = ProtoAdapter.INT64.decode(reader)
                        7 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InputURL(
                    timestamp_ms = timestamp_ms,
                    received_timestamp_ms = received_timestamp_ms,
                    client_deal = client_deal,
                    client_environment = client_environment,
                    event_id = event_id,
                    flow_id = flow_id,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only unknown fields; all seven declared fields are kept as they
            // are.
            override fun redact(value: InputURL): InputURL = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * addUnknownFields hands the preserved bytes to the builder so that build() restores them
     * through buildUnknownFields.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp_ms = timestamp_ms
        builder.received_timestamp_ms = received_timestamp_ms
        builder.client_deal = client_deal
        builder.client_environment = client_environment
        builder.event_id = event_id
        builder.flow_id = flow_id
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(url = null) changes only the URL and
     * keeps everything else, including unknown bytes.
     */
    fun copy(
        timestamp_ms: Long? = this.timestamp_ms,
        received_timestamp_ms: Long? = this.received_timestamp_ms,
        client_deal: String? = this.client_deal,
        client_environment: String? = this.client_environment,
        event_id: Long? = this.event_id,
        flow_id: Long? = this.flow_id,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
    ): InputURL = InputURL(
        timestamp_ms = timestamp_ms,
        received_timestamp_ms = received_timestamp_ms,
        client_deal = client_deal,
        client_environment = client_environment,
        event_id = event_id,
        flow_id = flow_id,
        url = url,
        unknownFields = unknownFields
    )

    /**
     * Unknown bytes take part in equality, so two records with identical known fields but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InputURL) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp_ms != other.timestamp_ms) return false
        if (received_timestamp_ms != other.received_timestamp_ms) return false
        if (client_deal != other.client_deal) return false
        if (client_environment != other.client_environment) return false
        if (event_id != other.event_id) return false
        if (flow_id != other.flow_id) return false
        if (url != other.url) return false
        return true
    }

    /**
     * super.hashCode works as a cache in which 0 means "not computed yet"; a hash that really is 0
     * is simply recomputed on each call. Null fields add 0, and each step multiplies by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timestamp_ms?.hashCode() ?: 0)
            result = result * 37 + (received_timestamp_ms?.hashCode() ?: 0)
            result = result * 37 + (client_deal?.hashCode() ?: 0)
            result = result * 37 + (client_environment?.hashCode() ?: 0)
            result = result * 37 + (event_id?.hashCode() ?: 0)
            result = result * 37 + (flow_id?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, and unknown fields are never shown; string values go through
     * sanitize. A record with only event_id 5 and flow_id 6 prints as InputURL{event_id=5,
     * flow_id=6}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timestamp_ms != null) result += """timestamp_ms=$timestamp_ms"""
        if (received_timestamp_ms != null) result += """received_timestamp_ms=$received_timestamp_ms"""
        if (client_deal != null) result += """client_deal=${sanitize(client_deal)}"""
        if (client_environment != null) result += """client_environment=${sanitize(client_environment)}"""
        if (event_id != null) result += """event_id=$event_id"""
        if (flow_id != null) result += """flow_id=$flow_id"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "InputURL{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart whose public fields are set directly; since every field is optional,
     * build() performs no validation.
     */
    class Builder : Message.Builder<InputURL, Builder>() {
        @JvmField
        var timestamp_ms: Long? = null

        @JvmField
        var received_timestamp_ms: Long? = null

        @JvmField
        var client_deal: String? = null

        @JvmField
        var client_environment: String? = null

        @JvmField
        var event_id: Long? = null

        @JvmField
        var flow_id: Long? = null

        @JvmField
        var url: String? = null

        /**
         * buildUnknownFields collects whatever bytes were passed to addUnknownFields, for example
         * by newBuilder.
         */
        override fun build(): InputURL = InputURL(
            timestamp_ms = timestamp_ms,
            received_timestamp_ms = received_timestamp_ms,
            client_deal = client_deal,
            client_environment = client_environment,
            event_id = event_id,
            flow_id = flow_id,
            url = url,
            unknownFields = buildUnknownFields()
        )
    }
}
