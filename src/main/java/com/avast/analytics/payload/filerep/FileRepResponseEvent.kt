/*
 * Models a proto2 message of eight optional fields plus a buffer of unrecognized tags, together
 * with the Wire adapter that converts it to and from bytes. The fields are byte strings, strings,
 * an int64 and nested FileRepSingleResponse and FileRepSingleRequest messages. Instances are
 * immutable: changes go through copy or through newBuilder, which fills a mutable Builder whose
 * build makes a fresh instance. The companion ADAPTER does all wire work. encodedSize and encode
 * walk tags 1 to 8 in order and add the unknown bytes last, while decode gathers fields into
 * locals and builds the message once the input ends. equals, hashCode and toString treat a null
 * field as absent rather than as a value.
 */
package com.avast.analytics.payload.filerep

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
 * Every field defaults to null, meaning absent on the wire. unknownFields keeps the raw bytes of
 * tags this class does not recognise, so they survive a decode-then-encode round trip.
 */
class FileRepResponseEvent(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val sha256: ByteString? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val guid: ByteString? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.payload.filerep.FileRepSingleResponse#ADAPTER"
    )
    @JvmField
    val response: FileRepSingleResponse? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val timestamp: Long? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val filerep_ip: ByteString? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val filerep_hostname: String? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.payload.filerep.FileRepSingleRequest#ADAPTER"
    )
    @JvmField
    val request: FileRepSingleRequest? = null,
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val filerep_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepResponseEvent, FileRepResponseEvent.Builder>(ADAPTER, unknownFields) {
    // Copies all eight fields and the unknown-field bytes into a new Builder, so
    // newBuilder().build() gives an instance equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.guid = guid
        builder.response = response
        builder.timestamp = timestamp
        builder.filerep_ip = filerep_ip
        builder.filerep_hostname = filerep_hostname
        builder.request = request
        builder.filerep_version = filerep_version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new instance with the named fields replaced and the rest carried over. Passing
    // null for a field removes it, since null is how absence is represented.
    fun copy(
        sha256: ByteString? = this.sha256,
        guid: ByteString? = this.guid,
        response: FileRepSingleResponse? = this.response,
        timestamp: Long? = this.timestamp,
        filerep_ip: ByteString? = this.filerep_ip,
        filerep_hostname: String? = this.filerep_hostname,
        request: FileRepSingleRequest? = this.request,
        filerep_version: String? = this.filerep_version,
        unknownFields: ByteString = this.unknownFields
    ): FileRepResponseEvent = FileRepResponseEvent(sha256, guid, response, timestamp, filerep_ip,
    filerep_hostname, request, filerep_version, unknownFields)

    // Compares unknownFields first, so two messages with identical known fields but different
    // preserved unknown tags are not equal. Nested messages compare through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileRepResponseEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (sha256 != other.sha256) return false
        if (guid != other.guid) return false
        if (response != other.response) return false
        if (timestamp != other.timestamp) return false
        if (filerep_ip != other.filerep_ip) return false
        if (filerep_hostname != other.filerep_hostname) return false
        if (request != other.request) return false
        if (filerep_version != other.filerep_version) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hashCode cache inherited from Message, where 0 means not yet computed, so a
        // hash that truly comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // Folds each field as result*37 + fieldHash in declaration order, with null counting
            // as 0. For example, an unknownFields hash of 1, a sha256 hash of 2 and all else null
            // gives 39, then 1443 after guid, and so on. Int overflow wraps silently.
            result = unknownFields.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (filerep_ip?.hashCode() ?: 0)
            result = result * 37 + (filerep_hostname?.hashCode() ?: 0)
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (filerep_version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields in tag order, so an instance with no fields prints
    // FileRepResponseEvent{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sha256 != null) result += """sha256=$sha256"""
        if (guid != null) result += """guid=$guid"""
        if (response != null) result += """response=$response"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (filerep_ip != null) result += """filerep_ip=$filerep_ip"""
        // The two String fields go through Wire's sanitize, while ByteString fields use okio's own
        // toString form.
        if (filerep_hostname != null) result += """filerep_hostname=${sanitize(filerep_hostname)}"""
        if (request != null) result += """request=$request"""
        if (filerep_version != null) result +=
                """filerep_version=${sanitize(filerep_version)}"""
        return result.joinToString(prefix = "FileRepResponseEvent{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart for building field by field. It performs no checks, so build always
    // succeeds. Unknown fields added through addUnknownFields reach the result via
    // buildUnknownFields.
    class Builder : Message.Builder<FileRepResponseEvent, Builder>() {
        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var guid: ByteString? = null

        @JvmField
        var response: FileRepSingleResponse? = null

        @JvmField
        var timestamp: Long? = null

        @JvmField
        var filerep_ip: ByteString? = null

        @JvmField
        var filerep_hostname: String? = null

        @JvmField
        var request: FileRepSingleRequest? = null

        @JvmField
        var filerep_version: String? = null

        override fun build(): FileRepResponseEvent = FileRepResponseEvent(
                sha256 = sha256,
                guid = guid,
                response = response,
                timestamp = timestamp,
                filerep_ip = filerep_ip,
                filerep_hostname = filerep_hostname,
                request = request,
                filerep_version = filerep_version,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Shared stateless adapter, referenced by the Message constructor and by other messages'
         * WireField annotations. It is registered as length-delimited, with a type.googleapis.com
         * type URL and proto2 syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FileRepResponseEvent> = object :
            ProtoAdapter<FileRepResponseEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            FileRepResponseEvent::class, 
            "type.googleapis.com/com.avast.analytics.payload.filerep.FileRepResponseEvent",
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode. Each encodedSizeWithTag returns 0 for a null
            // field, and otherwise the size of the tag, any length prefix and the payload. The
            // unknown-field bytes are counted as they are.
            override fun encodedSize(`value`: FileRepResponseEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.guid)
                size += FileRepSingleResponse.ADAPTER.encodedSizeWithTag(3, value.response)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.filerep_ip)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.filerep_hostname)
                size += FileRepSingleRequest.ADAPTER.encodedSizeWithTag(7, value.request)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.filerep_version)
                return size
            }

            // Writes fields 1 to 8 in tag order and skips nulls, then appends the preserved
            // unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, `value`: FileRepResponseEvent) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.guid)
                FileRepSingleResponse.ADAPTER.encodeWithTag(writer, 3, value.response)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.filerep_ip)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.filerep_hostname)
                FileRepSingleRequest.ADAPTER.encodeWithTag(writer, 7, value.request)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.filerep_version)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tag by tag until the input ends. A tag seen twice overwrites the earlier
            // value, and nested messages are replaced rather than merged.
            override fun decode(reader: ProtoReader): FileRepResponseEvent {
                var sha256: ByteString? = null
                var guid: ByteString? = null
                var response: FileRepSingleResponse? = null
                var timestamp: Long? = null
                var filerep_ip: ByteString? = null
                var filerep_hostname: String? = null
                var request: FileRepSingleRequest? = null
                var filerep_version: String? = null
                // forEachTag returns the bytes captured by readUnknownField for every tag outside
                // 1 to 8, and these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
                        2 -> guid = ProtoAdapter.BYTES.decode(reader)
                        3 -> response = FileRepSingleResponse.ADAPTER.decode(reader)
                        4 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        5 -> filerep_ip = ProtoAdapter.BYTES.decode(reader)
                        6 -> filerep_hostname = ProtoAdapter.STRING.decode(reader)
                        7 -> request = FileRepSingleRequest.ADAPTER.decode(reader)
                        8 -> filerep_version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileRepResponseEvent(
                    sha256 = sha256,
                    guid = guid,
                    response = response,
                    timestamp = timestamp,
                    filerep_ip = filerep_ip,
                    filerep_hostname = filerep_hostname,
                    request = request,
                    filerep_version = filerep_version,
                    unknownFields = unknownFields
                )
            }

            // Makes a copy with the unknown fields dropped and the nested response and request
            // passed through their own adapters' redact. The remaining fields have no redaction
            // rule here and are kept.
            override fun redact(`value`: FileRepResponseEvent): FileRepResponseEvent =
                    value.copy(
                response = value.response?.let{ FileRepSingleResponse.ADAPTER.redact(it) },
                request = value.request?.let{ FileRepSingleRequest.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixed serialization version identifier for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
