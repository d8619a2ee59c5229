/*
 * Defines a protobuf message that records one APK touch event: an event type, a millisecond
 * timestamp, an IP string, the request and response messages, and a SHA-256 byte string. The class
 * holds the immutable fields and the bytes of any tags it does not recognise. The mutable Builder
 * collects values and turns them into an instance. The companion ADAPTER moves instances to and
 * from the wire format. Its encodedSize and encode must walk the same tags in the same order, and
 * decode rebuilds an instance, carrying unrecognised tags through as unknownFields.
 */
package com.avast.analytics.proto.blob.filerep.apk

import com.avast.filerep.apk.proto.ApkTouch
import com.avast.filerep.apk.proto.ApkTouchResponse
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class TouchEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.filerep.apk.Type#ADAPTER",
    )
    val type: Type? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    val timestamp_ms: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val ip: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.filerep.apk.proto.ApkTouch#ADAPTER",
    )
    val request: ApkTouch? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.filerep.apk.proto.ApkTouchResponse#ADAPTER",
    )
    val response: ApkTouchResponse? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    val sha256: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TouchEvent, TouchEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown-field bytes, so that building from the returned
     * Builder without changes gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.timestamp_ms = timestamp_ms
        builder.ip = ip
        builder.request = request
        builder.response = response
        builder.sha256 = sha256
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields first, so two messages with the same known fields but different
     * unrecognised bytes are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TouchEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (timestamp_ms != other.timestamp_ms) return false
        if (ip != other.ip) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (sha256 != other.sha256) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field acts as a lazy cache where 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call, which gives the same result
        // each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each absent field adds 0 before the next multiply, so a field that is set to a value
            // whose hash is 0 hashes the same as one that is null.
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (timestamp_ms?.hashCode() ?: 0)
            result = result * 37 + (ip?.hashCode() ?: 0)
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with only type and ip set prints as
        // "TouchEvent{type=..., ip=...}".
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (timestamp_ms != null) result += """timestamp_ms=$timestamp_ms"""
        // Only the string field goes through sanitize before printing.
        if (ip != null) result += """ip=${sanitize(ip)}"""
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        if (sha256 != null) result += """sha256=$sha256"""
        return result.joinToString(prefix = "TouchEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(ip = null) clears one field and keeps
     * the rest, including unknownFields.
     */
    fun copy(
        type: Type? = this.type,
        timestamp_ms: Long? = this.timestamp_ms,
        ip: String? = this.ip,
        request: ApkTouch? = this.request,
        response: ApkTouchResponse? = this.response,
        sha256: ByteString? = this.sha256,
        unknownFields: ByteString = this.unknownFields,
    ): TouchEvent = TouchEvent(type, timestamp_ms, ip, request, response, sha256, unknownFields)

    /**
     * Every field starts as null, which in this proto2 message means the field is absent; build
     * performs no presence checks.
     */
    class Builder : Message.Builder<TouchEvent, Builder>() {
        @JvmField
        var type: Type? = null

        @JvmField
        var timestamp_ms: Long? = null

        @JvmField
        var ip: String? = null

        @JvmField
        var request: ApkTouch? = null

        @JvmField
        var response: ApkTouchResponse? = null

        @JvmField
        var sha256: ByteString? = null

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): TouchEvent = TouchEvent(
            type = type,
            timestamp_ms = timestamp_ms,
            ip = ip,
            request = request,
            response = response,
            sha256 = sha256,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TouchEvent> = object : ProtoAdapter<TouchEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            TouchEvent::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.filerep.apk.TouchEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Uses Wire's rule that a null value adds no bytes for its tag. For example, a message
            // with only timestamp_ms set has a size equal to one tag byte plus the varint length
            // of the timestamp plus the number of unknown bytes.
            override fun encodedSize(value: TouchEvent): Int {
                var size = value.unknownFields.size
                size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp_ms)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
                size += ApkTouch.ADAPTER.encodedSizeWithTag(4, value.request)
                size += ApkTouchResponse.ADAPTER.encodedSizeWithTag(5, value.response)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.sha256)
                return size
            }

            // Known fields are written in ascending tag order and unknown bytes are appended last,
            // so a decode-then-encode round trip moves unrecognised tags to the end.
            override fun encode(writer: ProtoWriter, value: TouchEvent) {
                Type.ADAPTER.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
                ApkTouch.ADAPTER.encodeWithTag(writer, 4, value.request)
                ApkTouchResponse.ADAPTER.encodeWithTag(writer, 5, value.response)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.sha256)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TouchEvent {
                var type: Type? = null
                var timestamp_ms: Long? = null
                var ip: String? = null
                var request: ApkTouch? = null
                var response: ApkTouchResponse? = null
                var sha256: ByteString? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields to
                // close this nested message and collect the unknown fields read inside it.
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 means the message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // If an enum number is not in Type, it is kept as an unknown varint under
                        // tag 1 and type stays null, so the value survives re-encoding.
                        1 -> try {
                            type = Type.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If a tag appears more than once, each later value replaces the earlier
                        // one, including for the nested message fields.
                        2 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
                        3 -> ip = ProtoAdapter.STRING.decode(reader)
                        4 -> request = ApkTouch.ADAPTER.decode(reader)
                        5 -> response = ApkTouchResponse.ADAPTER.decode(reader)
                        6 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return TouchEvent(
                    type = type,
                    timestamp_ms = timestamp_ms,
                    ip = ip,
                    request = request,
                    response = response,
                    sha256 = sha256,
                    unknownFields = unknownFields
                )
            }

            // Only the nested request and response go through their own adapters' redaction, and
            // unknown bytes are dropped. The type, timestamp_ms, ip and sha256 fields are copied
            // unchanged.
            override fun redact(value: TouchEvent): TouchEvent = value.copy(
                request = value.request?.let(ApkTouch.ADAPTER::redact),
                response = value.response?.let(ApkTouchResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
