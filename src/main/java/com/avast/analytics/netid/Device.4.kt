/*
 * Defines Wire proto2 messages: a Device holding repeated key-value entries, and a nested Service
 * describing one port with its type, protocol, repeated responses and its own key-value entries.
 * Each Service Response holds request and reply text plus raw bytes. Messages are immutable:
 * changes go through newBuilder() or copy(), and build() makes a new instance. The ADAPTER objects
 * of Service and Response turn instances into wire bytes and back. encodedSize and encode walk
 * fields in tag order and then append unknown bytes, while decode gathers tags into locals before
 * making one constructor call.
 */
package com.avast.analytics.netid

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level message with a single repeated field at tag 9. Its constructor always hands
 * ByteString.EMPTY to Message as the unknown fields.
 */
class Device(

    @field:WireField(
            tag = 9,
            adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue>

) : Message<Device, Device.Builder>(ADAPTER, ByteString.EMPTY) {

    /**
     * Seeds a builder with this instance's list (the same reference) and unknown fields, so
     * editing and building yields a new Device while this one stays unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hns_kv_storage = hns_kv_storage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Identity short-circuits the check. Otherwise both unknown bytes and the lists must be equal,
     * and list equality is element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Device) return false
        return unknownFields == other.unknownFields
                && hns_kv_storage == other.hns_kv_storage
    }

    /**
     * Computed once and stored in the inherited hashCode field, with 0 as the not-yet-computed
     * marker, so a hash that really comes out 0 is recomputed on each call. An empty list
     * contributes List.hashCode() of 1, giving unknownFields.hashCode() * 37 + 1.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + hns_kv_storage.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty fields are listed, so a Device with no entries prints as Device{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
        return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Device, Builder>() {
        /**
         * build() passes this exact list to the constructor, so assign a whole new list rather
         * than mutating one that is shared with a message.
         */
        var hns_kv_storage: List<KeyValue> = listOf()

        override fun build(): Device = Device(hns_kv_storage = hns_kv_storage)
    }

    /**
     * One service on a device. It has an optional port and type at tags 1–2, repeated responses
     * and key-value entries at tags 3–4, and an optional protocol at tag 5; null marks an absent
     * optional field.
     */
    class Service(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val port_number: Int? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}ServiceType#ADAPTER"
        )
        @JvmField
        val service_type: ServiceType? = null,
        response: List<Response> = emptyList(),
        hns_kv_storage: List<KeyValue> = emptyList(),
        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}Protocol#ADAPTER"
        )
        @JvmField
        val protocol: Service.Protocol? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Service, Service.Builder>(ADAPTER, unknownFields)
    {

    /**
     * The constructor argument goes through immutableCopyOf, so the stored list is not the
     * caller's list; decode relies on this when it passes its own mutable lists.
     */
    @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}Response#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val response: List<Response> = immutableCopyOf("response", response)

    @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

    /**
     * Each constant carries the number written on the wire in value, and fromValue maps that
     * number back.
     */
    enum class Protocol(override val value: Int) : WireEnum {
        TCP(0),

        UDP(1),

        UDP_BCAST(2);

        companion object {
            /**
             * A proto2 enum adapter with TCP as its default. When fromValue returns null for a
             * number, decoding throws EnumConstantNotFoundException, which Service's decode
             * catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
                    Protocol::class,
                    Syntax.PROTO_2,
                    Protocol.TCP
            ) {
                override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
            }

            /**
             * For example, 2 gives UDP_BCAST, while 3 or any other unlisted number gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): Protocol? = when (value) {
                0 -> TCP
                1 -> UDP
                2 -> UDP_BCAST
                else -> null
            }
        }
    }

    /**
     * One captured request/response pair: three optional strings at tags 1–3 and optional raw
     * bytes at tag 4.
     */
    class Response(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val request_url: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val response: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val request_type: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val raw_response: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Response, Response.Builder>(ADAPTER, unknownFields) {

        /**
         * Copies all four fields and the unknown bytes into a fresh builder, so build() without
         * edits gives an equal Response.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.request_url = request_url
            builder.response = response
            builder.request_type = request_type
            builder.raw_response = raw_response
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Equal only when the unknown bytes and all four fields match, with nulls comparing equal
         * to each other.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Response) return false
            return unknownFields == other.unknownFields
                    && request_url == other.request_url
                    && response == other.response
                    && request_type == other.request_type
                    && raw_response == other.raw_response
        }

        /**
         * Uses the same caching and 37-fold as Device, with null fields adding 0. A Response with
         * all four fields null therefore hashes to unknownFields.hashCode() * 37^4, with Int
         * overflow wrapping.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (request_url?.hashCode() ?: 0)
                result = result * 37 + (response?.hashCode() ?: 0)
                result = result * 37 + (request_type?.hashCode() ?: 0)
                result = result * 37 + (raw_response?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Strings pass through sanitize before printing, and raw_response uses ByteString's own
         * text form. For example, only request_type "GET" prints Response{request_type=GET}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (request_url != null) result += """request_url=${sanitize(request_url)}"""
            if (response != null) result += """response=${sanitize(response)}"""
            if (request_type != null) result += """request_type=${sanitize(request_type)}"""
            if (raw_response != null) result += """raw_response=$raw_response"""
            return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
        }

        /**
         * Every parameter defaults to the current value, so copy(response = null) changes just
         * that field; redact builds on this.
         */
        fun copy(
            request_url: String? = this.request_url,
            response: String? = this.response,
            request_type: String? = this.request_type,
            raw_response: ByteString? = this.raw_response,
            unknownFields: ByteString = this.unknownFields
        ): Response = Response(request_url, response, request_type, raw_response, unknownFields)

        companion object {

            private const val serialVersionUID: Long = 0L

            // A length-delimited adapter, so a Response nested in a Service is written as its tag,
            // its length, and then the bytes produced here.
            @JvmField
            val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Response::class,
                    "type.googleapis.com/com.avast.analytics.netid.Device.Service.Response",
                    Syntax.PROTO_2,
                    null
            ) {
                // Sums each field's tagged size plus the unknown bytes, with null fields adding
                // nothing. For example, request_url "a" alone costs 3 bytes: one key byte, one
                // length byte and one content byte.
                override fun encodedSize(value: Response): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_url)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_type)
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.raw_response)
                    return size
                }

                // Writes tags 1–4 in order, skipping nulls, then the unknown bytes kept from
                // decoding, so unrecognised fields survive a decode/encode round trip. This must
                // stay in step with encodedSize, which supplies the length prefix.
                override fun encode(writer: ProtoWriter, value: Response) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_type)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.raw_response)
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag walks the record and returns the bytes gathered by readUnknownField
                // for tags other than 1–4. A tag seen twice overwrites its local, so the last
                // value wins.
                override fun decode(reader: ProtoReader): Response {
                    var request_url: String? = null
                    var response: String? = null
                    var request_type: String? = null
                    var raw_response: ByteString? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> request_url = ProtoAdapter.STRING.decode(reader)
                            2 -> response = ProtoAdapter.STRING.decode(reader)
                            3 -> request_type = ProtoAdapter.STRING.decode(reader)
                            4 -> raw_response = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Response(
                            request_url = request_url,
                            response = response,
                            request_type = request_type,
                            raw_response = raw_response,
                            unknownFields = unknownFields
                    )
                }

                // Keeps all four fields as they are and drops only the unknown bytes.
                override fun redact(value: Response): Response = value.copy(
                        request_url = value.request_url,
                        response = value.response,
                        request_type = value.request_type,
                        raw_response = value.raw_response,
                        unknownFields = ByteString.EMPTY
                )
            }
        }

        class Builder : Message.Builder<Response, Builder>() {
            @JvmField
            var request_url: String? = null

            @JvmField
            var response: String? = null

            @JvmField
            var request_type: String? = null

            @JvmField
            var raw_response: ByteString? = null

            /**
             * buildUnknownFields() returns whatever addUnknownFields added, for example the bytes
             * copied in by newBuilder.
             */
            override fun build(): Response = Response(
                    request_url = request_url,
                    response = response,
                    request_type = request_type,
                    raw_response = raw_response,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Seeds a builder with all five fields and the unknown bytes; the list fields share this
     * message's lists.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.port_number = port_number
        builder.service_type = service_type
        builder.response = response
        builder.hns_kv_storage = hns_kv_storage
        builder.protocol = protocol
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares the unknown bytes and then each field. Lists compare element by element, so the
     * same responses in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Service) return false
        return unknownFields == other.unknownFields
                && port_number == other.port_number
                && service_type == other.service_type
                && response == other.response
                && hns_kv_storage == other.hns_kv_storage
                && protocol == other.protocol
    }

    /**
     * Null optionals add 0 and an empty list adds 1. A Service with everything absent or empty
     * therefore folds to unknownFields.hashCode() * 37^5 + 37^2 + 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (port_number?.hashCode() ?: 0)
            result = result * 37 + (service_type?.hashCode() ?: 0)
            result = result * 37 + response.hashCode()
            result = result * 37 + hns_kv_storage.hashCode()
            result = result * 37 + (protocol?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Skips null and empty fields. For example, port 80 with protocol TCP prints
     * Service{port_number=80, protocol=TCP}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (port_number != null) result += """port_number=$port_number"""
        if (service_type != null) result += """service_type=$service_type"""
        if (response.isNotEmpty()) result += """response=$response"""
        if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
        if (protocol != null) result += """protocol=$protocol"""
        return result.joinToString(prefix = "Service{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, and any list passed in goes through immutableCopyOf again
     * in the constructor.
     */
    fun copy(
        port_number: Int? = this.port_number,
        service_type: ServiceType? = this.service_type,
        response: List<Response> = this.response,
        hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
        protocol: Service.Protocol? = this.protocol,
        unknownFields: ByteString = this.unknownFields
    ): Service = Service(port_number, service_type, response, hns_kv_storage, protocol, unknownFields)

    companion object {
        // Adapter for Service; each field's bytes come from the adapter for its type, and nested
        // Response and KeyValue values use their own adapters.
        @JvmField
        val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
                FieldEncoding.LENGTH_DELIMITED,
                Service::class,
                "type.googleapis.com/com.avast.analytics.netid.Device.Service",
                Syntax.PROTO_2,
                null
        ) {
            // Null optionals and empty lists add nothing, and each list element counts its own tag
            // and length. Port 80 alone costs 2 bytes, one key byte and one varint byte, since 80
            // is below 128; a negative INT32 would take ten varint bytes.
            override fun encodedSize(value: Service): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.port_number)
                size += ServiceType.ADAPTER.encodedSizeWithTag(2, value.service_type)
                size += Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.response)
                size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
                size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
                return size
            }

            // Writes tags 1–5 in order, with each response and key-value element as its own tagged
            // record. The unknown bytes come last, including enum numbers that decode could not
            // map.
            override fun encode(writer: ProtoWriter, value: Service) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.port_number)
                ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
                Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
                KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
                Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Service {
                var port_number: Int? = null
                var service_type: ServiceType? = null
                // Repeated tags append, so elements keep their wire order. Scalar and enum tags
                // overwrite their local, so the last occurrence wins.
                val response = mutableListOf<Response>()
                val hns_kv_storage = mutableListOf<KeyValue>()
                var protocol: Service.Protocol? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> port_number = ProtoAdapter.INT32.decode(reader)
                        // An enum number with no constant leaves service_type null and is saved as
                        // a varint unknown field under tag 2, so encode writes it back instead of
                        // losing it.
                        2 -> try {
                            service_type = ServiceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> response.add(Response.ADAPTER.decode(reader))
                        4 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                        // The same fallback applies to protocol: for example, wire value 3 leaves
                        // protocol null and is kept as unknown tag 5.
                        5 -> try {
                            protocol = Protocol.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above go straight to the constructor, which wraps them
                // with immutableCopyOf.
                return Service(
                        port_number = port_number,
                        service_type = service_type,
                        response = response,
                        hns_kv_storage = hns_kv_storage,
                        protocol = protocol,
                        unknownFields = unknownFields
                )
            }

            // Scalar fields are kept; nested messages are redacted and unknown fields dropped
            override fun redact(value: Service): Service = value.copy(
                    response = value.response.redactElements(Response.ADAPTER),
                    hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * The mutable counterpart of Service. Fields start absent or empty, and build() takes its
     * unknown bytes from buildUnknownFields().
     */
    class Builder : Message.Builder<Service, Builder>() {
        @JvmField
        var port_number: Int? = null

        @JvmField
        var service_type: ServiceType? = null

        @JvmField
        var response: List<Response> = emptyList()

        @JvmField
        var hns_kv_storage: List<KeyValue> = emptyList()

        @JvmField
        var protocol: Service.Protocol? = null

        override fun build(): Service = Service(
                port_number = port_number,
                service_type = service_type,
                response = response,
                hns_kv_storage = hns_kv_storage,
                protocol = protocol,
                unknownFields = buildUnknownFields()
        )
    }
}
}
