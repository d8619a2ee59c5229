/*
 * Holds a proto2 message with five optional fields (url, cert_sha1, process_name, flags, event) as
 * an immutable Wire message and converts it to and from protobuf bytes. The constructor, the
 * Builder and copy all end in the same constructor, so the fields and the unknown bytes are fixed
 * once an instance exists. The companion ADAPTER does all the byte work: it sizes and writes tags
 * 1 to 5 in order and then the unknown bytes, and decode gathers locals tag by tag before building
 * the instance. Tag 5 is delegated to the nested event_type enum adapter.
 */
package com.avast.analytics.proto.blob.webcert_telemetry

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Null means a field is absent on the wire, not empty; unknownFields keeps tags this class doesn't
 * know so they survive a decode and re-encode.
 */
class WebcertTelemetry(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val cert_sha1: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val process_name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val flags: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.webcert_telemetry.WebcertTelemetry${'$'}event_type#ADAPTER"
    )
    @JvmField
    val event: event_type? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebcertTelemetry, WebcertTelemetry.Builder>(ADAPTER, unknownFields) {
    /**
     * Preloads a Builder with every field and the stored unknown bytes, so building it unchanged
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.cert_sha1 = cert_sha1
        builder.process_name = process_name
        builder.flags = flags
        builder.event = event
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Omitted arguments keep this instance's values, so copy(flags = 2) changes only flags and
     * keeps the same unknownFields.
     */
    fun copy(
        url: String? = this.url,
        cert_sha1: ByteString? = this.cert_sha1,
        process_name: String? = this.process_name,
        flags: Int? = this.flags,
        event: event_type? = this.event,
        unknownFields: ByteString = this.unknownFields
    ): WebcertTelemetry = WebcertTelemetry(url, cert_sha1, process_name, flags, event, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebcertTelemetry) return false
        // Unknown bytes count toward equality, so a message decoded with an extra tag differs from
        // one with the same declared fields.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (cert_sha1 != other.cert_sha1) return false
        if (process_name != other.process_name) return false
        if (flags != other.flags) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field with 0 meaning not computed; a hash
        // that really is 0 is recomputed on every call, which stays correct because the fields
        // never change.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (cert_sha1?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (flags?.hashCode() ?: 0)
        result = result * 37 + (event?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings pass through Internal.sanitize so that separators inside them don't blur field
        // boundaries; absent fields are skipped, so an empty message prints WebcertTelemetry{}.
        if (url != null) result += """url=${sanitize(url)}"""
        if (cert_sha1 != null) result += """cert_sha1=${cert_sha1}"""
        if (process_name != null) result += """process_name=${sanitize(process_name)}"""
        if (flags != null) result += """flags=$flags"""
        if (event != null) result += """event=$event"""
        return result.joinToString(prefix = "WebcertTelemetry{", separator = ", ", postfix = "}")
    }

    /**
     * build hands the staged fields and the collected unknown bytes to the constructor.
     */
    class Builder : Message.Builder<WebcertTelemetry, Builder>() {
        @JvmField
        var url: String? = null

        @JvmField
        var cert_sha1: ByteString? = null

        @JvmField
        var process_name: String? = null

        @JvmField
        var flags: Int? = null

        @JvmField
        var event: event_type? = null

        override fun build(): WebcertTelemetry = WebcertTelemetry(
            url = url,
            cert_sha1 = cert_sha1,
            process_name = process_name,
            flags = flags,
            event = event,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Only 1 is defined; any other number read for tag 5 has no constant.
     */
    enum class event_type(
        override val value: Int
    ) : WireEnum {
        CertWhitelisted(1);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<event_type> = object : EnumAdapter<event_type>(
                event_type::class,
                Syntax.PROTO_2,
                null
            ) {
                override fun fromValue(value: Int) = event_type.fromValue(value)
            }

            /**
             * Returns null for everything but 1, which the adapter turns into a missing-constant
             * error instead of a value.
             */
            @JvmStatic
            fun fromValue(value: Int): event_type? = when (value) {
                1 -> CertWhitelisted
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebcertTelemetry> = object : ProtoAdapter<WebcertTelemetry>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebcertTelemetry::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.webcert_telemetry.WebcertTelemetry",
            Syntax.PROTO_2, 
            null
        ) {
            // encodedSizeWithTag gives 0 for null, so only present fields count; flags = 5 alone
            // costs one tag byte plus one varint byte, 2 in all, plus the unknown bytes.
            override fun encodedSize(value: WebcertTelemetry): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.cert_sha1)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.process_name)
                // flags is unsigned on the wire but a Kotlin Int here, so a value with the top bit
                // set reads as negative yet encodes as the same 32 bits.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.flags)
                size += event_type.ADAPTER.encodedSizeWithTag(5, value.event)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WebcertTelemetry) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.cert_sha1)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.process_name)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.flags)
                event_type.ADAPTER.encodeWithTag(writer, 5, value.event)
                // Unknown bytes go last, and encodedSize adds their length too; the two methods
                // must stay in step or an enclosing message's length prefix is wrong.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebcertTelemetry {
                var url: String? = null
                var cert_sha1: ByteString? = null
                var process_name: String? = null
                var flags: Int? = null
                var event: event_type? = null
                // forEachTag runs the lambda once per tag and returns the unknown bytes it
                // collected; a repeated tag overwrites its local, so the last one wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> cert_sha1 = ProtoAdapter.BYTES.decode(reader)
                        3 -> process_name = ProtoAdapter.STRING.decode(reader)
                        4 -> flags = ProtoAdapter.UINT32.decode(reader)
                        5 -> try {
                            event = event_type.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unknown enum number such as 7 leaves event null but is kept as a
                            // varint unknown field under tag 5, so re-encoding still writes 7.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebcertTelemetry(
                    url = url,
                    cert_sha1 = cert_sha1,
                    process_name = process_name,
                    flags = flags,
                    event = event,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so this only drops unknownFields and keeps url,
            // cert_sha1 and the rest.
            override fun redact(value: WebcertTelemetry): WebcertTelemetry = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
