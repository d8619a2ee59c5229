/*
 * Defines an immutable protobuf message of six optional privacy-scan fields, plus the Wire adapter
 * that turns it into and out of bytes. Every field is nullable, and null means the field is absent
 * on the wire. Decoding keeps any unrecognised tags in unknownFields, and encoding writes them
 * back out, so they survive a round trip. The message, the Builder and copy() all feed the same
 * constructor. The adapter is used both by the Message base class and directly by callers through
 * ADAPTER.
 */
package com.avast.analytics.v4.proto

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
 * The property names are the wire field names, and each WireField tag must match the numbers used
 * in encode and decode. Tags 1 to 5 are consecutive, but device_name uses tag 100.
 */
class PrivacyMonitorStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val last_scan_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val num_broker_sites: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val num_compromised_sites: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_pii_exposed: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )

    @JvmField
    val raw_scan_result: ByteString? = null,
    @field:WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivacyMonitorStats, PrivacyMonitorStats.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every known field and the unknown bytes into a fresh Builder, so calling build()
     * without changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.lastScanTime = last_scan_time
        builder.numBrokerSites = num_broker_sites
        builder.numCompromisedSites = num_compromised_sites
        builder.isPiiExposed = is_pii_exposed
        builder.rawScanResult = raw_scan_result
        builder.deviceName = device_name
        builder.addUnknownFields(unknownFields)
        return builder
    }
    
    /**
     * Each parameter defaults to the current value, so only the named arguments change. Passing
     * null explicitly clears a field.
     */
    fun copy(
        last_scan_time: Long? = this.last_scan_time,
        num_broker_sites: Int? = this.num_broker_sites,
        num_compromised_sites: Int? = this.num_compromised_sites,
        is_pii_exposed: Boolean? = this.is_pii_exposed,
        raw_scan_result: ByteString? = this.raw_scan_result,
        device_name: String? = this.device_name,
        unknownFields: ByteString = this.unknownFields
    ): PrivacyMonitorStats = PrivacyMonitorStats(
        last_scan_time = last_scan_time,
        num_broker_sites = num_broker_sites,
        num_compromised_sites = num_compromised_sites,
        is_pii_exposed = is_pii_exposed,
        raw_scan_result = raw_scan_result,
        device_name = device_name,
        unknownFields = unknownFields
    )

    /**
     * unknownFields are compared first and by content, so two messages with the same known fields
     * but different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivacyMonitorStats) return false
        if (unknownFields != other.unknownFields) return false
        if (last_scan_time != other.last_scan_time) return false
        if (num_broker_sites != other.num_broker_sites) return false
        if (num_compromised_sites != other.num_compromised_sites) return false
        if (is_pii_exposed != other.is_pii_exposed) return false
        if (raw_scan_result != other.raw_scan_result) return false
        if (device_name != other.device_name) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
     * message whose hash really comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds one field as result * 37 + fieldHash, and a null field adds 0. For
            // example, a running value of 5 followed by a field hash of 2 gives 187.
            result = result * 37 + (last_scan_time?.hashCode() ?: 0)
            result = result * 37 + (num_broker_sites?.hashCode() ?: 0)
            result = result * 37 + (num_compromised_sites?.hashCode() ?: 0)
            result = result * 37 + (is_pii_exposed?.hashCode() ?: 0)
            result = result * 37 + (raw_scan_result?.hashCode() ?: 0)
            result = result * 37 + (device_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with just num_broker_sites = 3 prints as
     * PrivacyMonitorStats{num_broker_sites=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (last_scan_time != null) result += """last_scan_time=$last_scan_time"""
        if (num_broker_sites != null) result += """num_broker_sites=$num_broker_sites"""
        if (num_compromised_sites != null) result += """num_compromised_sites=$num_compromised_sites"""
        if (is_pii_exposed != null) result += """is_pii_exposed=$is_pii_exposed"""
        if (raw_scan_result != null) result += """raw_scan_result=$raw_scan_result"""
        // device_name is the only field passed through Wire's sanitize before printing.
        if (device_name != null) result += """device_name=${sanitize(device_name)}"""
        return result.joinToString(prefix = "PrivacyMonitorStats{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart used to assemble a message field by field. Unset fields stay null and
     * are left out when encoding.
     */
    class Builder : Message.Builder<PrivacyMonitorStats, Builder>() {
        @JvmField
        var lastScanTime: Long? = null

        @JvmField
        var numBrokerSites: Int? = null

        @JvmField
        var numCompromisedSites: Int? = null

        @JvmField
        var isPiiExposed: Boolean? = null

        @JvmField
        var rawScanResult: ByteString? = null

        @JvmField
        var deviceName: String? = null

        
        /**
         * Unknown fields gathered on the builder, including any copied in by newBuilder, are
         * attached to the new message.
         */
        override fun build(): PrivacyMonitorStats = PrivacyMonitorStats(
            last_scan_time = lastScanTime,
            num_broker_sites = numBrokerSites,
            num_compromised_sites = numCompromisedSites,
            is_pii_exposed = isPiiExposed,
            raw_scan_result = rawScanResult,
            device_name = deviceName,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Declared LENGTH_DELIMITED because a message is embedded in others as a length-prefixed
         * blob. PROTO_2 syntax is what lets absent fields stay null instead of taking default
         * values.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PrivacyMonitorStats> = object : ProtoAdapter<PrivacyMonitorStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrivacyMonitorStats::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.PrivacyMonitorStats", 
            Syntax.PROTO_2, 
            null 
        ) {
            // A null field adds nothing to the size. device_name's tag 100 needs a two-byte key,
            // because (100 << 3) | 2 = 802 is too large for one varint byte, while tags 1 to 5
            // take one byte each.
            override fun encodedSize(value: PrivacyMonitorStats): Int = value.unknownFields.size + ProtoAdapter.INT64.encodedSizeWithTag(1, value.last_scan_time) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_broker_sites) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_compromised_sites) +
                ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_pii_exposed) +
                ProtoAdapter.BYTES.encodedSizeWithTag(5, value.raw_scan_result) +
                ProtoAdapter.STRING.encodedSizeWithTag(100, value.device_name)

            // Known fields are written in tag order and null ones are skipped. The preserved
            // unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: PrivacyMonitorStats) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.last_scan_time)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_broker_sites)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_compromised_sites)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_pii_exposed)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.raw_scan_result)
                ProtoAdapter.STRING.encodeWithTag(writer, 100, value.device_name)
                writer.writeBytes(value.unknownFields)
            }

            // Starts with every field null, so any tag missing from the input stays absent.
            override fun decode(reader: ProtoReader): PrivacyMonitorStats {
                var last_scan_time: Long? = null
                var num_broker_sites: Int? = null
                var num_compromised_sites: Int? = null
                var is_pii_exposed: Boolean? = null
                var raw_scan_result: ByteString? = null
                var device_name: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. If the same tag appears more
                    // than once, the last value read wins, because each branch simply overwrites
                    // the variable.
                    when (val tag = reader.nextTag()) {
                        1 -> last_scan_time = ProtoAdapter.INT64.decode(reader)
                        2 -> num_broker_sites = ProtoAdapter.INT32.decode(reader)
                        3 -> num_compromised_sites = ProtoAdapter.INT32.decode(reader)
                        4 -> is_pii_exposed = ProtoAdapter.BOOL.decode(reader)
                        5 -> raw_scan_result = ProtoAdapter.BYTES.decode(reader)
                        100 -> device_name = ProtoAdapter.STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields(token) returns the bytes of every tag sent to
                // readUnknownField, so they are carried on to the new message.
                return PrivacyMonitorStats(
                    last_scan_time = last_scan_time,
                    num_broker_sites = num_broker_sites,
                    num_compromised_sites = num_compromised_sites,
                    is_pii_exposed = is_pii_exposed,
                    raw_scan_result = raw_scan_result,
                    device_name = device_name,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only the unknown bytes. All six known fields, including raw_scan_result and
            // device_name, are copied unchanged.
            override fun redact(value: PrivacyMonitorStats): PrivacyMonitorStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Gives serialized instances a fixed version, since Wire messages are Java-serializable.
         */
        private const val serialVersionUID: Long = 0L
    }
}
