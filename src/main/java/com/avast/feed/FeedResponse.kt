/*
 * Defines a response message that carries one optional, uninterpreted byte payload under tag 1,
 * together with its Wire protobuf mapping. The companion ADAPTER measures, writes and reads that
 * single field plus any unknown tags. Builder and newBuilder convert between the mutable and
 * immutable forms. Unrecognized tags survive a decode followed by an encode as raw unknownFields
 * bytes.
 */
package com.avast.feed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * feed is kept as opaque bytes, and nothing in this class parses it.
 */
class FeedResponse(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val feed: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedResponse, FeedResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.feed = feed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(feed: ByteString? = this.feed, unknownFields: ByteString = this.unknownFields): FeedResponse = FeedResponse(feed, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedResponse) return false
        // Both the payload bytes and the unknown bytes must match for two responses to be equal.
        return unknownFields == other.unknownFields
                && feed == other.feed
    }

    override fun hashCode(): Int {
        // The inherited field caches the hash after the first call, and 0 means not yet computed,
        // so a true hash of 0 is recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (feed?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The text comes from ByteString's own toString, and an absent feed prints as
        // FeedResponse{}.
        if (feed != null) result += """feed=$feed"""
        return result.joinToString(prefix = "FeedResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<FeedResponse, Builder>() {
        @JvmField
        var feed: ByteString? = null

        override fun build(): FeedResponse = FeedResponse(
                feed,
                buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedResponse> = object : ProtoAdapter<FeedResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                FeedResponse::class,
                "type.googleapis.com/com.avast.feed.FeedResponse",
                Syntax.PROTO_2,
                null
        ) {
            // A null feed adds 0 bytes, so an empty response's size is just the length of its
            // unknown bytes.
            override fun encodedSize(value: FeedResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.feed)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeedResponse) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.feed)
                // Unknown bytes are written after tag 1, matching the order counted in
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FeedResponse {
                var feed: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last payload read wins.
                        1 -> feed = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedResponse(
                        feed = feed,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, and the feed payload is returned unchanged.
            override fun redact(value: FeedResponse): FeedResponse = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
