/*
 * Defines an immutable request message with two optional nested messages, feed parameters (tag 1)
 * and client identity (tag 2), and its Wire protobuf mapping. Serialization goes through the
 * companion ADAPTER, which the Message base class is handed. The adapter's size, encode, decode
 * and redact methods each walk the same two tags in the same order. Builder is the mutable
 * counterpart, and newBuilder and build convert between the two forms. Unrecognized tags read from
 * the wire are kept as raw unknownFields bytes and written back out, so a decode followed by an
 * encode does not lose them.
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

class FeedRequest(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.feed.FeedParameters#ADAPTER"
        )
        @JvmField
        val feed_params: FeedParameters? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.avast.feed.ClientIdentity#ADAPTER"
        )
        @JvmField
        val client_identity: ClientIdentity? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedRequest, FeedRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the raw unknown bytes into the builder, so calling build() right away
     * yields a request equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.feedParams = feed_params
        builder.clientIdentity = client_identity
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so only the named arguments change, and
     * unknown fields carry over unless replaced.
     */
    fun copy(feed_params: FeedParameters? = this.feed_params, client_identity: ClientIdentity? = this.client_identity, unknownFields: ByteString = this.unknownFields): FeedRequest = FeedRequest(feed_params, client_identity, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedRequest) return false
        // Unknown bytes are part of equality: two requests with identical known fields but
        // different unrecognized tags are not equal.
        return unknownFields == other.unknownFields
                && feed_params == other.feed_params
                && client_identity == other.client_identity
    }

    override fun hashCode(): Int {
        // The inherited hashCode field stays 0 until the first call and then holds the result.
        // Since every field is a val, the cached value stays valid, but a hash that really works
        // out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + fieldHash, and a null field counts as 0.
            result = result * 37 + (feed_params?.hashCode() ?: 0)
            result = result * 37 + (client_identity?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an empty request prints as FeedRequest{}.
        if (feed_params != null) result += """feed_params=$feed_params"""
        if (client_identity != null) result += """client_identity=$client_identity"""
        return result.joinToString(prefix = "FeedRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<FeedRequest, Builder>() {
        @JvmField
        var feedParams: FeedParameters? = null

        @JvmField
        var clientIdentity: ClientIdentity? = null

        override fun build(): FeedRequest = FeedRequest(
                feedParams,
                clientIdentity,
                buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedRequest> = object : ProtoAdapter<FeedRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                FeedRequest::class,
                "type.googleapis.com/com.avast.feed.FeedRequest",
                Syntax.PROTO_2,
                null
        ) {
            // Must equal the number of bytes encode writes. A null field adds nothing, because no
            // tag is written for it.
            override fun encodedSize(value: FeedRequest): Int {
                var size = value.unknownFields.size
                size += FeedParameters.ADAPTER.encodedSizeWithTag(1, value.feed_params)
                size += ClientIdentity.ADAPTER.encodedSizeWithTag(2, value.client_identity)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeedRequest) {
                FeedParameters.ADAPTER.encodeWithTag(writer, 1, value.feed_params)
                ClientIdentity.ADAPTER.encodeWithTag(writer, 2, value.client_identity)
                // Unknown bytes go after the known tags, which keeps fields read from a newer
                // schema when the request is encoded again.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FeedRequest {
                var feed_params: FeedParameters? = null
                var client_identity: ClientIdentity? = null
                // forEachTag reads tags until the end of this message and returns the bytes
                // collected by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later value replaces the earlier one and the
                        // two are not merged.
                        1 -> feed_params = FeedParameters.ADAPTER.decode(reader)
                        2 -> client_identity = ClientIdentity.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedRequest(
                        feed_params = feed_params,
                        client_identity = client_identity,
                        unknownFields = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters, and the unknown bytes are
            // dropped because they cannot be inspected.
            override fun redact(value: FeedRequest): FeedRequest = value.copy(
                    feed_params = value.feed_params?.let(FeedParameters.ADAPTER::redact),
                    client_identity = value.client_identity?.let(ClientIdentity.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
