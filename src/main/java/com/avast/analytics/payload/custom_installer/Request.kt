/*
 * Describes one request and encodes it to and from protocol buffer bytes with Wire. A request
 * holds a reception time, two enum-typed kinds, an identifier, a hash and an event. Values are
 * immutable: Builder collects fields and build() creates the Request, while newBuilder and copy
 * start from an existing one. The companion ADAPTER drives encoding and decoding and hands the
 * nested values to the RequestType, DownloadScheme and Event adapters. Enum numbers without a
 * matching constant are not dropped; decode keeps them in unknownFields, so a later encode writes
 * them out again.
 */
package com.avast.analytics.payload.custom_installer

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
 * reception_time is a plain INT64, so negative values are accepted and take ten bytes on the wire.
 * Nothing here fixes its unit.
 */
class Request(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val reception_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.custom_installer.RequestType#ADAPTER"
    )
    @JvmField
    public val request_type: RequestType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.custom_installer.DownloadScheme#ADAPTER"
    )
    @JvmField
    public val download_scheme: DownloadScheme? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val request_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val request_hash: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.custom_installer.Event#ADAPTER"
    )
    @JvmField
    public val event: Event? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<Request, Request.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers every field and the unknown bytes into a new Builder, so newBuilder().build()
     * reproduces an equal Request.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reception_time = reception_time
        builder.request_type = request_type
        builder.download_scheme = download_scheme
        builder.request_id = request_id
        builder.request_hash = request_hash
        builder.event = event
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Request) return false
        // Equality covers the unknown bytes too. A request whose unrecognised enum number was
        // moved into unknownFields is therefore not equal to one where that field was simply
        // absent.
        if (unknownFields != other.unknownFields) return false
        if (reception_time != other.reception_time) return false
        if (request_type != other.request_type) return false
        if (download_scheme != other.download_scheme) return false
        if (request_id != other.request_id) return false
        if (request_hash != other.request_hash) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Reuses the hash cached in the Message base, with 0 meaning not computed. Each field adds
        // through result * 37 + hash, with null giving 0. For enum constants that hash is the
        // object's identity hash, so the value can differ between JVM runs.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (reception_time?.hashCode() ?: 0)
            result = result * 37 + (request_type?.hashCode() ?: 0)
            result = result * 37 + (download_scheme?.hashCode() ?: 0)
            result = result * 37 + (request_id?.hashCode() ?: 0)
            result = result * 37 + (request_hash?.hashCode() ?: 0)
            result = result * 37 + (event?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The number, the enums and the event are printed with their own toString, while the two
        // strings go through sanitize. Null fields are left out.
        if (reception_time != null) result += """reception_time=$reception_time"""
        if (request_type != null) result += """request_type=$request_type"""
        if (download_scheme != null) result += """download_scheme=$download_scheme"""
        if (request_id != null) result += """request_id=${sanitize(request_id)}"""
        if (request_hash != null) result += """request_hash=${sanitize(request_hash)}"""
        if (event != null) result += """event=$event"""
        return result.joinToString(prefix = "Request{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so callers change only the fields they name.
     */
    fun copy(
        reception_time: Long? = this.reception_time,
        request_type: RequestType? = this.request_type,
        download_scheme: DownloadScheme? = this.download_scheme,
        request_id: String? = this.request_id,
        request_hash: String? = this.request_hash,
        event: Event? = this.event,
        unknownFields: okio.ByteString = this.unknownFields
    ): Request = Request(reception_time, request_type, download_scheme, request_id,
            request_hash, event, unknownFields)

    /**
     * Mutable holder for assembling a Request. All fields start null and nothing is checked before
     * build().
     */
    class Builder : Message.Builder<Request, Builder>() {
        @JvmField
        public var reception_time: Long? = null

        @JvmField
        public var request_type: RequestType? = null

        @JvmField
        public var download_scheme: DownloadScheme? = null

        @JvmField
        public var request_id: String? = null

        @JvmField
        public var request_hash: String? = null

        @JvmField
        public var event: Event? = null

        // Attaches any unknown bytes added to this builder so they reach the new Request.
        override fun build(): Request = Request(reception_time, request_type, download_scheme,
                request_id, request_hash, event, super.buildUnknownFields())
    }

    companion object {
        /**
         * Shared codec for Request, declared proto2 and length-delimited when nested.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Request> = object : ProtoAdapter<Request>(
            FieldEncoding.LENGTH_DELIMITED, 
            Request::class, 
            "type.googleapis.com/com.avast.analytics.payload.custom_installer.Request", 
            Syntax.PROTO_2, 
            null
        ) {
            // The sum must equal what encode writes. Each call adds the tag plus the payload size,
            // or 0 for a null field. Example: reception_time = 1 alone costs 1 tag byte + 1 varint
            // byte = 2.
            override fun encodedSize(value: Request): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.reception_time)
                size += RequestType.ADAPTER.encodedSizeWithTag(2, value.request_type)
                size += DownloadScheme.ADAPTER.encodedSizeWithTag(3, value.download_scheme)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.request_hash)
                size += Event.ADAPTER.encodedSizeWithTag(6, value.event)
                return size
            }

            // Emits tags 1 to 6 in order, skipping nulls, and then the unknown bytes. A preserved
            // unrecognised enum number therefore ends up after the known fields rather than in its
            // original position.
            override fun encode(writer: ProtoWriter, value: Request) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reception_time)
                RequestType.ADAPTER.encodeWithTag(writer, 2, value.request_type)
                DownloadScheme.ADAPTER.encodeWithTag(writer, 3, value.download_scheme)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.request_hash)
                Event.ADAPTER.encodeWithTag(writer, 6, value.event)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Request {
                var reception_time: Long? = null
                var request_type: RequestType? = null
                var download_scheme: DownloadScheme? = null
                var request_id: String? = null
                var request_hash: String? = null
                var event: Event? = null
                // Each recognised tag overwrites its variable, so repeats keep the last value.
                // Unrecognised tags are captured by readUnknownField and returned here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reception_time = ProtoAdapter.INT64.decode(reader)
                        // If the number has no RequestType constant, the adapter throws and the
                        // catch records the number as a varint under the same tag. Example: tag 2
                        // carrying 7 leaves request_type null and stores tag 2 = 7 in
                        // unknownFields, which encode later writes back.
                        2 -> try {
                            request_type = RequestType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same fallback applies to DownloadScheme: an unrecognised number is
                        // kept as an unknown varint and download_scheme stays null.
                        3 -> try {
                            download_scheme = DownloadScheme.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> request_id = ProtoAdapter.STRING.decode(reader)
                        5 -> request_hash = ProtoAdapter.STRING.decode(reader)
                        // Event uses the same fallback, so an event number without a constant is
                        // kept in unknownFields and event stays null.
                        6 -> try {
                            event = Event.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared in the input stay null.
                return Request(
                    reception_time = reception_time,
                    request_type = request_type,
                    download_scheme = download_scheme,
                    request_id = request_id,
                    request_hash = request_hash,
                    event = event,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes, which also discards any unrecognised enum numbers kept
            // there. The six known fields are kept as they are.
            override fun redact(value: Request): Request = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
