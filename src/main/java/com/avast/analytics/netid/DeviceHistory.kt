/*
 * Holds one device's submission record in proto2 form. It has an id string, two 64-bit values and
 * a 32-bit count as optional scalars, plus two repeated lists of raw and text MAC addresses.
 * Messages are immutable and change only through copy() or through newBuilder() followed by
 * build(). The companion ADAPTER encodes fields in tag order 1 to 6 and then any retained unknown
 * bytes. When decoding, it gathers repeated tags into lists and keeps unrecognised tags so they
 * can be written back.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The scalar fields are nullable, and null means absent. The two list parameters are not stored as
 * given; they pass through the body properties below.
 */
class DeviceHistory(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
    @JvmField
    val device_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        )
    @JvmField
    val first_submitted: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        )
    @JvmField
    val last_sumbitted: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        )
    @JvmField
    val submit_count: Int? = null,
    mac_address: List<ByteString> = emptyList(),
    mac_address_friendly: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceHistory, DeviceHistory.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 5, where each element is an arbitrary byte string. An empty list means the
     * field is absent and encodes to nothing.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REPEATED,
        )
    /**
     * Stored through immutableCopyOf under the field name, which lets decode() and the Builder
     * hand over their own mutable lists.
     */
    @JvmField
    val mac_address: List<ByteString> = immutableCopyOf("mac_address", mac_address)

    /**
     * Repeated tag 6 of text entries. Nothing ties its entries to those of mac_address, so the two
     * lists may differ in length or order.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        )
    @JvmField
    val mac_address_friendly: List<String> = immutableCopyOf("mac_address_friendly",
            mac_address_friendly)

    /**
     * Copies each scalar, both lists and the unknown bytes into a new Builder. To change a list,
     * assign a new list to the builder field.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_id = device_id
        builder.first_submitted = first_submitted
        builder.last_sumbitted = last_sumbitted
        builder.submit_count = submit_count
        builder.mac_address = mac_address
        builder.mac_address_friendly = mac_address_friendly
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments that are not named keep this message's values; lists passed here go through
     * immutableCopyOf again in the constructor.
     */
    fun copy(
        device_id: String? = this.device_id,
        first_submitted: Long? = this.first_submitted,
        last_sumbitted: Long? = this.last_sumbitted,
        submit_count: Int? = this.submit_count,
        mac_address: List<ByteString> = this.mac_address,
        mac_address_friendly: List<String> = this.mac_address_friendly,
        unknownFields: ByteString = this.unknownFields
    ): DeviceHistory = DeviceHistory(device_id, first_submitted, last_sumbitted, submit_count,
            mac_address, mac_address_friendly, unknownFields)

    /**
     * Lists are compared element by element in order, so the same MAC addresses in another order
     * make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceHistory) return false
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (first_submitted != other.first_submitted) return false
        if (last_sumbitted != other.last_sumbitted) return false
        if (submit_count != other.submit_count) return false
        if (mac_address != other.mac_address) return false
        if (mac_address_friendly != other.mac_address_friendly) return false
        return true
    }

    /**
     * Cached like any message hash, with 0 meaning not yet computed. Null scalars add 0, and each
     * list adds its content hash. An empty list therefore hashes the same whether it was set or
     * never touched, which matches how it encodes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (first_submitted?.hashCode() ?: 0)
            result = result * 37 + (last_sumbitted?.hashCode() ?: 0)
            result = result * 37 + (submit_count?.hashCode() ?: 0)
            result = result * 37 + mac_address.hashCode()
            result = result * 37 + mac_address_friendly.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null scalars and empty lists are left out. The id and the friendly list are sanitized, and
     * the raw byte list is printed as it is.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (device_id != null) result += """device_id=${sanitize(device_id)}"""
        if (first_submitted != null) result += """first_submitted=$first_submitted"""
        if (last_sumbitted != null) result += """last_sumbitted=$last_sumbitted"""
        if (submit_count != null) result += """submit_count=$submit_count"""
        if (mac_address.isNotEmpty()) result += """mac_address=$mac_address"""
        if (mac_address_friendly.isNotEmpty()) result += """mac_address_friendly=${sanitize(mac_address_friendly)}"""
        return result.joinToString(prefix = "DeviceHistory{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<DeviceHistory, Builder>() {
        @JvmField
        var device_id: String? = null

        @JvmField
        var first_submitted: Long? = null

        @JvmField
        var last_sumbitted: Long? = null

        @JvmField
        var submit_count: Int? = null

        /**
         * Defaults to an empty list rather than null, so build() always has a list to pass;
         * assigning an empty list clears the field.
         */
        @JvmField
        var mac_address: List<ByteString> = emptyList()

        @JvmField
        var mac_address_friendly: List<String> = emptyList()

        /**
         * No field is required, so build() accepts any combination, including an entirely empty
         * record.
         */
        override fun build(): DeviceHistory = DeviceHistory(
            device_id = device_id,
            first_submitted = first_submitted,
            last_sumbitted = last_sumbitted,
            submit_count = submit_count,
            mac_address = mac_address,
            mac_address_friendly = mac_address_friendly,
            unknownFields = buildUnknownFields())
    }

    companion object {
        /**
         * Length-delimited codec, so a DeviceHistory can be nested inside another message or
         * packed under its type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceHistory> = object : ProtoAdapter<DeviceHistory>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceHistory::class,
            "type.googleapis.com/com.avast.analytics.netid.DeviceHistory",
            Syntax.PROTO_2,
            null
        ) {
            // For example, first_submitted = 1 costs 2 bytes (a key and a 1-byte varint), while a
            // negative value costs 11, because INT64 writes negatives as 10-byte varints. Each MAC
            // is a separate tag-5 record, so a 6-byte address costs 1 + 1 + 6 = 8 bytes and two
            // cost 16.
            override fun encodedSize(value: DeviceHistory): Int = 0 +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) +
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.first_submitted) +
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.last_sumbitted) +
                    ProtoAdapter.INT32.encodedSizeWithTag(4, value.submit_count) +
                    ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(5, value.mac_address) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6,
                            value.mac_address_friendly) +
                    value.unknownFields.size

            // asRepeated() writes one tagged record per element in list order and nothing for an
            // empty list, matching encodedSize() above.
            override fun encode(writer: ProtoWriter, value: DeviceHistory) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.first_submitted)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.last_sumbitted)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.submit_count)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 5, value.mac_address)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6,
                        value.mac_address_friendly)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DeviceHistory {
                var device_id: String? = null
                var first_submitted: Long? = null
                var last_sumbitted: Long? = null
                var submit_count: Int? = null
                // The lists start empty and grow as tags arrive. Every occurrence of tag 5 or 6 is
                // appended, so repeated records keep their input order, while a repeated scalar
                // tag keeps only its last value.
                val mac_address = mutableListOf<ByteString>()
                val mac_address_friendly = mutableListOf<String>()
                // Returns the bytes of every tag not matched below, and these become the message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device_id = ProtoAdapter.STRING.decode(reader)
                        2 -> first_submitted = ProtoAdapter.INT64.decode(reader)
                        3 -> last_sumbitted = ProtoAdapter.INT64.decode(reader)
                        4 -> submit_count = ProtoAdapter.INT32.decode(reader)
                        5 -> mac_address.add(ProtoAdapter.BYTES.decode(reader))
                        6 -> mac_address_friendly.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceHistory(
                  device_id = device_id,
                  first_submitted = first_submitted,
                  last_sumbitted = last_sumbitted,
                  submit_count = submit_count,
                  mac_address = mac_address,
                  mac_address_friendly = mac_address_friendly,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. The id, both counters and both MAC lists are
            // kept unchanged, since no field here has its own redaction step.
            override fun redact(value: DeviceHistory): DeviceHistory = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
