/*
 * Defines a proto2 message tree for a device record that holds passively captured network
 * observations, with Wire adapters that size, write, read and redact each level. A Device wraps
 * one optional PassiveData under tag 9. PassiveData holds six repeated lists of capture messages,
 * and two of the element types, HttpCapture and SsdpCapture, are defined here with scalar fields.
 * Encoding runs top-down: each adapter computes its size, writes its known fields by tag, then
 * appends the raw unknown-field bytes it kept when decoding. Decoding reverses this and keeps
 * unrecognised tags so they survive a re-encode, while instances stay immutable and change only
 * through newBuilder() or copy().
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message whose only known field is passive_data at tag 9; any other tag number read
 * from input is kept verbatim in unknownFields and written back out by encode.
 */
class Device : Message<Device, Device.Builder> {
    @WireField(
        tag = 9,
        adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData#ADAPTER"
    )
    /**
     * Null when tag 9 was absent on decode; encode then writes nothing for it, because a null
     * value adds zero bytes through encodedSizeWithTag and encodeWithTag.
     */
    val passive_data: PassiveData?

    constructor(
        passive_data: PassiveData? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
        this.passive_data = passive_data
    }

    /**
     * The builder starts from the current values and carries the unknown fields over, so editing
     * and calling build() keeps tags this class does not recognise.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.passive_data = passive_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The PassiveData instance is shared, not rebuilt; that holds up because its fields are vals
     * backed by unmodifiable lists.
     */
    fun copy(passive_data: PassiveData? = this.passive_data,
            unknownFields: ByteString = this.unknownFields) = Device(passive_data, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Device) return false
        // Unknown fields count toward equality: two Devices with equal passive_data but different
        // retained bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (passive_data != other.passive_data) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash, with 0 meaning not yet computed; a hash that really
        // comes out as 0 is recomputed on every call, which costs time but gives the same answer.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null passive_data contributes 0, so for an unknown-field hash of 5 this step
            // yields 5*37 + 0 = 185.
            result = result * 37 + (passive_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null passive_data is left out, so an empty Device prints as Device{} and one holding
        // an empty PassiveData prints as Device{passive_data=PassiveData{}}.
        if (passive_data != null) result += """passive_data=$passive_data"""
        return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
    }

    /**
     * Six repeated fields at tags 1 to 6, each a list of capture messages; a tag missing from the
     * input decodes to an empty list, never null.
     */
    class PassiveData : Message<PassiveData, PassiveData.Builder> {
        @WireField(
            tag = 1,
            adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DhcpCapture#ADAPTER"
        )
        val dhcpCapture: List<DhcpCapture>

        @WireField(
            tag = 2,
            adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}HttpCapture#ADAPTER"
        )
        val httpCaptures: List<HttpCapture>

        @WireField(
            tag = 3,
            adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DnsCapture#ADAPTER"
        )
        val dnsCaptures: List<DnsCapture>

        @WireField(
            tag = 4,
            adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}ArpCapture#ADAPTER"
        )
        /**
         * Tags 4 and 5 both carry ArpCapture elements through ArpCapture.ADAPTER, so on the wire
         * only the tag number separates the two lists.
         */
        val dnsCapture: List<ArpCapture>

        @WireField(
            tag = 5,
            adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}ArpCapture#ADAPTER"
        )
        val arpCaptures: List<ArpCapture>

        @WireField(
            tag = 6,
            adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}SsdpCapture#ADAPTER"
        )
        val section6: List<SsdpCapture>

        constructor(
            dhcpCapture: List<DhcpCapture> = emptyList(),
            httpCaptures: List<HttpCapture> = emptyList(),
            dnsCaptures: List<DnsCapture> = emptyList(),
            dnsCapture: List<ArpCapture> = emptyList(),
            arpCaptures: List<ArpCapture> = emptyList(),
            section6: List<SsdpCapture> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : super(ADAPTER, unknownFields) {
            // immutableCopyOf gives the message its own unmodifiable list, so the decoder's
            // mutable lists or a builder's lists can be changed later without altering this
            // instance.
            this.dhcpCapture = immutableCopyOf("dhcpCapture", dhcpCapture)
            this.httpCaptures = immutableCopyOf("httpCaptures", httpCaptures)
            this.dnsCaptures = immutableCopyOf("dnsCaptures", dnsCaptures)
            this.dnsCapture = immutableCopyOf("dnsCapture", dnsCapture)
            this.arpCaptures = immutableCopyOf("arpCaptures", arpCaptures)
            this.section6 = immutableCopyOf("section6", section6)
        }

        /**
         * The builder receives the same read-only list references; to add an element, assign a new
         * list to the builder field rather than trying to change the one passed in.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.dhcpCapture = dhcpCapture
            builder.httpCaptures = httpCaptures
            builder.dnsCaptures = dnsCaptures
            builder.dnsCapture = dnsCapture
            builder.arpCaptures = arpCaptures
            builder.section6 = section6
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            dhcpCapture: List<DhcpCapture> = this.dhcpCapture,
            httpCaptures: List<HttpCapture> = this.httpCaptures,
            dnsCaptures: List<DnsCapture> = this.dnsCaptures,
            dnsCapture: List<ArpCapture> = this.dnsCapture,
            arpCaptures: List<ArpCapture> = this.arpCaptures,
            section6: List<SsdpCapture> = this.section6,
            unknownFields: ByteString = this.unknownFields
        ) = PassiveData(dhcpCapture, httpCaptures, dnsCaptures, dnsCapture, arpCaptures, section6,
                unknownFields)

        /**
         * Lists compare element by element in order, so the same captures in a different order
         * make two PassiveData values unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PassiveData) return false
            if (unknownFields != other.unknownFields) return false
            if (dhcpCapture != other.dhcpCapture) return false
            if (httpCaptures != other.httpCaptures) return false
            if (dnsCaptures != other.dnsCaptures) return false
            if (dnsCapture != other.dnsCapture) return false
            if (arpCaptures != other.arpCaptures) return false
            if (section6 != other.section6) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Fields fold in declaration order with multiplier 37. An empty list hashes to 1
                // under the List contract, not 0, so two empty lists after a base h give (h*37 +
                // 1)*37 + 1.
                result = result * 37 + dhcpCapture.hashCode()
                result = result * 37 + httpCaptures.hashCode()
                result = result * 37 + dnsCaptures.hashCode()
                result = result * 37 + dnsCapture.hashCode()
                result = result * 37 + arpCaptures.hashCode()
                result = result * 37 + section6.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Empty lists are skipped, so a PassiveData with no captures prints as PassiveData{}
            // and one with a single HTTP capture prints only its httpCaptures entry.
            if (dhcpCapture.isNotEmpty()) result += """dhcpCapture=$dhcpCapture"""
            if (httpCaptures.isNotEmpty()) result += """httpCaptures=$httpCaptures"""
            if (dnsCaptures.isNotEmpty()) result += """dnsCaptures=$dnsCaptures"""
            if (dnsCapture.isNotEmpty()) result += """dnsCapture=$dnsCapture"""
            if (arpCaptures.isNotEmpty()) result += """arpCaptures=$arpCaptures"""
            if (section6.isNotEmpty()) result += """section6=$section6"""
            return result.joinToString(prefix = "PassiveData{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable holder whose lists default to empty; build() passes them through the PassiveData
         * constructor, which copies them, so the builder can be reused after build().
         */
        class Builder : Message.Builder<PassiveData, Builder>() {
            @JvmField
            var dhcpCapture: List<DhcpCapture> = emptyList()

            @JvmField
            var httpCaptures: List<HttpCapture> = emptyList()

            @JvmField
            var dnsCaptures: List<DnsCapture> = emptyList()

            @JvmField
            var dnsCapture: List<ArpCapture> = emptyList()

            @JvmField
            var arpCaptures: List<ArpCapture> = emptyList()

            @JvmField
            var section6: List<SsdpCapture> = emptyList()

            /**
             * Unknown fields added by newBuilder through addUnknownFields come back here through
             * buildUnknownFields, so a round trip through the builder keeps them.
             */
            override fun build() = PassiveData(
                dhcpCapture = dhcpCapture,
                httpCaptures = httpCaptures,
                dnsCaptures = dnsCaptures,
                dnsCapture = dnsCapture,
                arpCaptures = arpCaptures,
                section6 = section6,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * One HTTP observation with an optional timestamp at tag 1 and an optional user agent at
         * tag 2; both are null when absent.
         */
        class HttpCapture : Message<HttpCapture, HttpCapture.Builder> {
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT64"
            )
            /**
             * Written as UINT64, an unsigned varint of the Long's 64 bits, so a negative value
             * takes ten bytes and decodes back to the same Long.
             */
            @JvmField
            val capture_timestamp: Long?

            @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            /**
             * Null means the field is absent; an empty string is a present value and is still
             * written with its tag and a zero length.
             */
            @JvmField
            val user_agent: String?

            constructor(
                capture_timestamp: Long? = null,
                user_agent: String? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.capture_timestamp = capture_timestamp
                this.user_agent = user_agent
            }

            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.capture_timestamp = capture_timestamp
                builder.user_agent = user_agent
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Copies field by field, and unknownFields carries over unless a new value is passed
             * in, which is how redact removes them.
             */
            fun copy(
                capture_timestamp: Long? = this.capture_timestamp,
                user_agent: String? = this.user_agent,
                unknownFields: ByteString = this.unknownFields
            ) = HttpCapture(capture_timestamp, user_agent, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is HttpCapture) return false
                if (unknownFields != other.unknownFields) return false
                if (capture_timestamp != other.capture_timestamp) return false
                if (user_agent != other.user_agent) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // A null timestamp contributes 0. Long.hashCode XORs the high and low 32 bits,
                    // so 5L hashes to 5 and the step gives result*37 + 5.
                    result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
                    result = result * 37 + (user_agent?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                if (capture_timestamp != null) result +=
                        """capture_timestamp=$capture_timestamp"""
                // The user agent goes through sanitize before joining, so commas or braces inside
                // it are not read as the list's own separators.
                if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
                return result.joinToString(prefix = "HttpCapture{", separator = ", ", postfix = "}")
            }

            class Builder : Message.Builder<HttpCapture, Builder>() {
                @JvmField
                var capture_timestamp: Long? = null

                @JvmField
                var user_agent: String? = null

                /**
                 * Builder fields start null, so a fresh builder builds an HttpCapture with both
                 * fields absent and nothing to encode except unknown bytes.
                 */
                override fun build() = HttpCapture(
                    capture_timestamp = capture_timestamp,
                    user_agent = user_agent,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * The single codec for this type; the constructor passes it to Message, so every
                 * instance is tied to it for encoding and redaction.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<HttpCapture> = object : ProtoAdapter<HttpCapture>(
                    FieldEncoding.LENGTH_DELIMITED,
                    HttpCapture::class,
                    "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.HttpCapture",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Must match encode byte for byte: the unknown bytes plus each present field
                    // with its key. With timestamp 5 and user agent "abc", tag 1 costs 1 + 1 and
                    // tag 2 costs 1 + 1 + 3, for 7 bytes plus the unknown bytes.
                    override fun encodedSize(value: HttpCapture): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_agent)
                        return size
                    }

                    // Known fields go out in tag order, then the unknown bytes are appended raw;
                    // proto readers accept fields in any order, so unknown fields need not keep
                    // their original position.
                    override fun encode(writer: ProtoWriter, value: HttpCapture) {
                        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_agent)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): HttpCapture {
                        var capture_timestamp: Long? = null
                        var user_agent: String? = null
                        // forEachTag calls the lambda once per field read and returns the bytes of
                        // every field passed to readUnknownField. A repeated tag 1 or 2 overwrites
                        // the earlier value, so the last occurrence wins.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                                2 -> user_agent = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return HttpCapture(
                            capture_timestamp = capture_timestamp,
                            user_agent = user_agent,
                            unknownFields = unknownFields
                        )
                    }

                    // No field of this type is redacted, so redaction only drops the unknown
                    // fields and keeps the timestamp and user agent.
                    override fun redact(value: HttpCapture): HttpCapture = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed serialization id for Java serialization of this message type.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * One SSDP observation: a timestamp at tag 1 and six optional strings at tags 2 to 7, each
         * null when absent.
         */
        class SsdpCapture : Message<SsdpCapture, SsdpCapture.Builder> {
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
            )
            /**
             * INT64 here, unlike HttpCapture's UINT64, yet the bytes are the same for any Long,
             * since both write its 64 two's-complement bits as a varint; negatives take ten bytes
             * in either case.
             */
            @JvmField
            val capture_timestamp: Long?

            @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val location: String?

            @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val server: String?

            @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val nt: String?

            @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val st: String?

            @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val method: String?

            @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val user_agent: String?

            constructor(
                capture_timestamp: Long? = null,
                location: String? = null,
                server: String? = null,
                nt: String? = null,
                st: String? = null,
                method: String? = null,
                user_agent: String? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.capture_timestamp = capture_timestamp
                this.location = location
                this.server = server
                this.nt = nt
                this.st = st
                this.method = method
                this.user_agent = user_agent
            }

            /**
             * Copies all seven fields and the unknown bytes into a fresh builder, so build()
             * without edits gives an equal SsdpCapture.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.capture_timestamp = capture_timestamp
                builder.location = location
                builder.server = server
                builder.nt = nt
                builder.st = st
                builder.method = method
                builder.user_agent = user_agent
                builder.addUnknownFields(unknownFields)
                return builder
            }

            fun copy(
                capture_timestamp: Long? = this.capture_timestamp,
                location: String? = this.location,
                server: String? = this.server,
                nt: String? = this.nt,
                st: String? = this.st,
                method: String? = this.method,
                user_agent: String? = this.user_agent,
                unknownFields: ByteString = this.unknownFields
            ) = SsdpCapture(capture_timestamp, location, server, nt, st, method, user_agent,
                    unknownFields)

            /**
             * Equality needs identical unknown bytes and all seven fields equal; strings compare
             * by content, and null equals only null.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SsdpCapture) return false
                if (unknownFields != other.unknownFields) return false
                if (capture_timestamp != other.capture_timestamp) return false
                if (location != other.location) return false
                if (server != other.server) return false
                if (nt != other.nt) return false
                if (st != other.st) return false
                if (method != other.method) return false
                if (user_agent != other.user_agent) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // Seven fields fold in declaration order with multiplier 37, so swapping two
                    // string values, for example nt and st, changes the hash even though the same
                    // strings appear.
                    result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
                    result = result * 37 + (location?.hashCode() ?: 0)
                    result = result * 37 + (server?.hashCode() ?: 0)
                    result = result * 37 + (nt?.hashCode() ?: 0)
                    result = result * 37 + (st?.hashCode() ?: 0)
                    result = result * 37 + (method?.hashCode() ?: 0)
                    result = result * 37 + (user_agent?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // The timestamp is printed as a plain number, while every string field goes
                // through sanitize; null fields are left out entirely.
                if (capture_timestamp != null) result +=
                        """capture_timestamp=$capture_timestamp"""
                if (location != null) result += """location=${sanitize(location)}"""
                if (server != null) result += """server=${sanitize(server)}"""
                if (nt != null) result += """nt=${sanitize(nt)}"""
                if (st != null) result += """st=${sanitize(st)}"""
                if (method != null) result += """method=${sanitize(method)}"""
                if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
                return result.joinToString(prefix = "SsdpCapture{", separator = ", ", postfix = "}")
            }

            /**
             * All fields start null, and build() keeps the nulls; encode later skips them, so
             * unset fields take no bytes.
             */
            class Builder : Message.Builder<SsdpCapture, Builder>() {
                @JvmField
                var capture_timestamp: Long? = null

                @JvmField
                var location: String? = null

                @JvmField
                var server: String? = null

                @JvmField
                var nt: String? = null

                @JvmField
                var st: String? = null

                @JvmField
                var method: String? = null

                @JvmField
                var user_agent: String? = null

                override fun build() = SsdpCapture(
                    capture_timestamp = capture_timestamp,
                    location = location,
                    server = server,
                    nt = nt,
                    st = st,
                    method = method,
                    user_agent = user_agent,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<SsdpCapture> = object : ProtoAdapter<SsdpCapture>(
                    FieldEncoding.LENGTH_DELIMITED,
                    SsdpCapture::class,
                    "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.SsdpCapture",
                    Syntax.PROTO_2,
                    null
                ) {
                    // A null field adds nothing. With only method set to an 8-character string the
                    // total is 1 key byte + 1 length byte + 8 = 10, plus any unknown bytes.
                    override fun encodedSize(value: SsdpCapture): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.capture_timestamp)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.server)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.nt)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.st)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.method)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_agent)
                        return size
                    }

                    // Writes tags 1 to 7 in order and appends the unknown bytes last, matching the
                    // sum that encodedSize computed.
                    override fun encode(writer: ProtoWriter, value: SsdpCapture) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.capture_timestamp)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.server)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nt)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.st)
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.method)
                        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_agent)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): SsdpCapture {
                        var capture_timestamp: Long? = null
                        var location: String? = null
                        var server: String? = null
                        var nt: String? = null
                        var st: String? = null
                        var method: String? = null
                        var user_agent: String? = null
                        // Tags 1 to 7 map to fields; any other tag, such as 8, is kept as unknown
                        // bytes and written again by encode after tag 7. The last occurrence of a
                        // known tag wins.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> capture_timestamp = ProtoAdapter.INT64.decode(reader)
                                2 -> location = ProtoAdapter.STRING.decode(reader)
                                3 -> server = ProtoAdapter.STRING.decode(reader)
                                4 -> nt = ProtoAdapter.STRING.decode(reader)
                                5 -> st = ProtoAdapter.STRING.decode(reader)
                                6 -> method = ProtoAdapter.STRING.decode(reader)
                                7 -> user_agent = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return SsdpCapture(
                            capture_timestamp = capture_timestamp,
                            location = location,
                            server = server,
                            nt = nt,
                            st = st,
                            method = method,
                            user_agent = user_agent,
                            unknownFields = unknownFields
                        )
                    }

                    // As with HttpCapture, no field is redacted, so only the unknown fields are
                    // cleared.
                    override fun redact(value: SsdpCapture): SsdpCapture = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed serialization id for Java serialization of this message type.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        companion object {
            /**
             * The codec for PassiveData, which delegates each element of every repeated field to
             * that element type's own ADAPTER.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PassiveData> = object : ProtoAdapter<PassiveData>(
                FieldEncoding.LENGTH_DELIMITED,
                PassiveData::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData",
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(value: PassiveData): Int {
                    var size = value.unknownFields.size
                    // asRepeated writes every element as its own key, length and body record, so
                    // an empty list adds 0 bytes and a list of three adds three keys, three
                    // lengths and three bodies.
                    size += DhcpCapture.ADAPTER.asRepeated().encodedSizeWithTag(1, value.dhcpCapture)
                    size += HttpCapture.ADAPTER.asRepeated().encodedSizeWithTag(2, value.httpCaptures)
                    size += DnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(3, value.dnsCaptures)
                    size += ArpCapture.ADAPTER.asRepeated().encodedSizeWithTag(4, value.dnsCapture)
                    size += ArpCapture.ADAPTER.asRepeated().encodedSizeWithTag(5, value.arpCaptures)
                    size += SsdpCapture.ADAPTER.asRepeated().encodedSizeWithTag(6, value.section6)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: PassiveData) {
                    // All tag-1 elements are written first, then tag 2, and so on; order within a
                    // tag is kept, but any interleaving of tags in the input is not.
                    DhcpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.dhcpCapture)
                    HttpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.httpCaptures)
                    DnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.dnsCaptures)
                    ArpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.dnsCapture)
                    ArpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.arpCaptures)
                    SsdpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.section6)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PassiveData {
                    // Fresh mutable lists collect the elements; each occurrence of a tag appends
                    // one decoded element, so input tags 1, 2, 1 give two dhcpCapture entries in
                    // arrival order.
                    val dhcpCapture = mutableListOf<DhcpCapture>()
                    val httpCaptures = mutableListOf<HttpCapture>()
                    val dnsCaptures = mutableListOf<DnsCapture>()
                    val dnsCapture = mutableListOf<ArpCapture>()
                    val arpCaptures = mutableListOf<ArpCapture>()
                    val section6 = mutableListOf<SsdpCapture>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> dhcpCapture.add(DhcpCapture.ADAPTER.decode(reader))
                            2 -> httpCaptures.add(HttpCapture.ADAPTER.decode(reader))
                            3 -> dnsCaptures.add(DnsCapture.ADAPTER.decode(reader))
                            4 -> dnsCapture.add(ArpCapture.ADAPTER.decode(reader))
                            5 -> arpCaptures.add(ArpCapture.ADAPTER.decode(reader))
                            6 -> section6.add(SsdpCapture.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists go to the constructor, which takes unmodifiable copies
                    // through immutableCopyOf before the message is returned.
                    return PassiveData(
                        dhcpCapture = dhcpCapture,
                        httpCaptures = httpCaptures,
                        dnsCaptures = dnsCaptures,
                        dnsCapture = dnsCapture,
                        arpCaptures = arpCaptures,
                        section6 = section6,
                        unknownFields = unknownFields
                    )
                }

                // Each element is redacted through its own type's adapter, then this level's
                // unknown fields are cleared; empty lists stay empty.
                override fun redact(value: PassiveData): PassiveData = value.copy(
                    dhcpCapture = value.dhcpCapture.redactElements(DhcpCapture.ADAPTER),
                    httpCaptures = value.httpCaptures.redactElements(HttpCapture.ADAPTER),
                    dnsCaptures = value.dnsCaptures.redactElements(DnsCapture.ADAPTER),
                    dnsCapture = value.dnsCapture.redactElements(ArpCapture.ADAPTER),
                    arpCaptures = value.arpCaptures.redactElements(ArpCapture.ADAPTER),
                    section6 = value.section6.redactElements(SsdpCapture.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serialization id for Java serialization of PassiveData.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * passive_data starts null, so build() on a fresh builder gives a Device with no tag 9 and,
     * unless unknown fields were added, zero encoded bytes.
     */
    class Builder : Message.Builder<Device, Builder>() {
        var passive_data: Device.PassiveData? = null

        override fun build() = Device(
            passive_data = passive_data,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
            FieldEncoding.LENGTH_DELIMITED,
            Device::class,
            "type.googleapis.com/com.avast.analytics.deviceid.Device",
            Syntax.PROTO_2,
            null
        ) {
            // A nested message costs one key byte for tag 9, a varint length, and the PassiveData
            // body; an empty PassiveData therefore adds 1 + 1 + 0 = 2 bytes.
            override fun encodedSize(value: Device): Int {
                var size = value.unknownFields.size
                size +=
                        Device.PassiveData.ADAPTER.encodedSizeWithTag(9, value.passive_data)
                return size
            }

            // The nested PassiveData is written as one length-delimited record under tag 9,
            // followed by this level's unknown bytes.
            override fun encode(writer: ProtoWriter, value: Device) {
                Device.PassiveData.ADAPTER.encodeWithTag(writer, 9, value.passive_data)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Device {
                var passive_data: PassiveData? = null
                // Each tag-9 record is decoded in full; if tag 9 appears twice, the assignment
                // replaces the first PassiveData with the second rather than combining them.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        9 -> passive_data = Device.PassiveData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Device(
                    passive_data = passive_data,
                    unknownFields = unknownFields
                )
            }

            // A null passive_data stays null through ?.let; otherwise PassiveData's redact runs on
            // it, reaching every nested capture before this level's unknown fields are cleared.
            override fun redact(value: Device): Device = value.copy(
                passive_data = value.passive_data?.let(Device.PassiveData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization id for Java serialization of Device.
         */
        private const val serialVersionUID: Long = 0L
    }
}
