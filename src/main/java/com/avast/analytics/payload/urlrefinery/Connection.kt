/*
 * Connection is an immutable proto2 message built on the Wire runtime. It groups five optional
 * sub-messages: request, response, certificate, process and video. Callers make instances through
 * the constructor, copy or Builder, and read them through the public fields. The companion ADAPTER
 * converts between an instance and bytes: encode writes the set fields in tag order and then the
 * kept unknown bytes, and decode accepts tags in any order. Tags it does not know are stored in
 * unknownFields, so a decode followed by an encode keeps them. Those bytes also count in equals
 * and hashCode.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class Connection(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.urlrefinery.Request#ADAPTER"
    )
    @JvmField
    val request: Request? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.urlrefinery.Response#ADAPTER"
    )
    @JvmField
    val response: Response? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.urlrefinery.Certificate#ADAPTER"
    )
    @JvmField
    val cert: Certificate? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.urlrefinery.Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.urlrefinery.VideoInfo#ADAPTER"
    )
    @JvmField
    val video: VideoInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {

    /**
     * Each field and the unknown-field bytes are carried over, so calling build() on an unchanged
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request = request
        builder.response = response
        builder.cert = cert
        builder.process = process
        builder.video = video
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every argument defaults to the current value, so only the named arguments change. The result
     * is a new instance and this one stays as it was.
     */
    fun copy(
        request: Request? = this.request,
        response: Response? = this.response,
        cert: Certificate? = this.cert,
        process: Process? = this.process,
        video: VideoInfo? = this.video,
        unknownFields: ByteString = this.unknownFields
    ): Connection = Connection(request, response, cert, process, video, unknownFields)

    /**
     * Two messages that differ only in bytes carried from unrecognized tags are unequal, because
     * unknownFields is compared before any declared field.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Connection) return false
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (cert != other.cert) return false
        if (process != other.process) return false
        if (video != other.video) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, where 0 means not yet computed. A
     * message whose hash really works out to 0 is therefore recomputed on every call. Each null
     * field adds 0, giving result * 37 + 0. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (cert?.hashCode() ?: 0)
            result = result * 37 + (process?.hashCode() ?: 0)
            result = result * 37 + (video?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, so a message with every field null prints "Connection{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (request != null) result += """request=$request"""
        if (response != null) result += """response=$response"""
        if (cert != null) result += """cert=$cert"""
        if (process != null) result += """process=$process"""
        if (video != null) result += """video=$video"""
        return result.joinToString(prefix = "Connection{", separator = ", ", postfix = "}")
    }

    /**
     * The builder is mutable, and every field starts as null. build() attaches the unknown fields
     * collected through addUnknownFields.
     */
    class Builder : Message.Builder<Connection, Builder>() {
        @JvmField
        var request: Request? = null

        @JvmField
        var response: Response? = null

        @JvmField
        var cert: Certificate? = null

        @JvmField
        var process: Process? = null

        @JvmField
        var video: VideoInfo? = null

        override fun build(): Connection = Connection(
            request,
            response,
            cert,
            process,
            video,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
            FieldEncoding.LENGTH_DELIMITED,
            Connection::class,
            "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Connection",
            Syntax.PROTO_2,
            null
        ) {
            // Wire's encodedSizeWithTag returns 0 for a null value, so an absent field adds no
            // bytes. This sum must match what encode writes.
            override fun encodedSize(value: Connection): Int {
                var size = value.unknownFields.size
                size += Request.ADAPTER.encodedSizeWithTag(1, value.request)
                size += Response.ADAPTER.encodedSizeWithTag(2, value.response)
                size += Certificate.ADAPTER.encodedSizeWithTag(3, value.cert)
                size += Process.ADAPTER.encodedSizeWithTag(4, value.process)
                size += VideoInfo.ADAPTER.encodedSizeWithTag(5, value.video)
                return size
            }

            // encodeWithTag writes nothing for a null value. The kept unknown bytes are written
            // last, after all known tags.
            override fun encode(writer: ProtoWriter, value: Connection) {
                Request.ADAPTER.encodeWithTag(writer, 1, value.request)
                Response.ADAPTER.encodeWithTag(writer, 2, value.response)
                Certificate.ADAPTER.encodeWithTag(writer, 3, value.cert)
                Process.ADAPTER.encodeWithTag(writer, 4, value.process)
                VideoInfo.ADAPTER.encodeWithTag(writer, 5, value.video)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Connection {
                var request: Request? = null
                var response: Response? = null
                var cert: Certificate? = null
                var process: Process? = null
                var video: VideoInfo? = null
                // forEachTag reads tag after tag until the message ends and returns the skipped
                // unknown fields as bytes. If a tag appears more than once, each decode overwrites
                // the variable, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> request = Request.ADAPTER.decode(reader)
                        2 -> response = Response.ADAPTER.decode(reader)
                        3 -> cert = Certificate.ADAPTER.decode(reader)
                        4 -> process = Process.ADAPTER.decode(reader)
                        5 -> video = VideoInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Connection(
                    request = request,
                    response = response,
                    cert = cert,
                    process = process,
                    video = video,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is passed to its own adapter's redact. Unknown bytes are
            // dropped because their contents cannot be checked.
            override fun redact(value: Connection): Connection = value.copy(
                request = value.request?.let(Request.ADAPTER::redact),
                response = value.response?.let(Response.ADAPTER::redact),
                cert = value.cert?.let(Certificate.ADAPTER::redact),
                process = value.process?.let(Process.ADAPTER::redact),
                video = value.video?.let(VideoInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
