/*
 * Models a proto2 message holding a timestamp, raw IP bytes, a country string, SDK key bytes and a
 * scan-type enum, together with the Wire ProtoAdapter that reads and writes it. Decoding goes
 * through ADAPTER.decode, which fills locals tag by tag and then calls the constructor. Encoding
 * goes through encode, whose output length must match encodedSize. Builder and copy both create
 * new instances and carry the unknown-field bytes along, so unrecognized data survives a decode
 * and re-encode. Every field is nullable, and a null field is left out of the wire output.
 */
package com.avast.analytics.payload.apkrep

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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each WireField tag and adapter must agree with the tags and adapters used in ADAPTER's
 * encodedSize, encode and decode; unknownFields holds the raw bytes of fields this class does not
 * model.
 */
class Metadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val timestamp: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val ip: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val geo_ip_country: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val sdk_key: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.apkrep.Metadata${'$'}ScanType#ADAPTER"
    )
    @JvmField
    val scan_type: ScanType? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on an untouched
     * builder gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp = timestamp
        builder.ip = ip
        builder.geo_ip_country = geo_ip_country
        builder.sdk_key = sdk_key
        builder.scan_type = scan_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        timestamp: Long? = this.timestamp,
        ip: ByteString? = this.ip,
        geo_ip_country: String? = this.geo_ip_country,
        sdk_key: ByteString? = this.sdk_key,
        scan_type: ScanType? = this.scan_type,
        unknownFields: ByteString = this.unknownFields,
    ): Metadata =
        Metadata(timestamp, ip, geo_ip_country, sdk_key, scan_type, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Metadata) return false
        // Unknown fields count toward equality, so matching known fields with different
        // unrecognized data are not equal.
        return unknownFields == other.unknownFields
                && timestamp == other.timestamp
                && ip == other.ip
                && geo_ip_country == other.geo_ip_country
                && sdk_key == other.sdk_key
                && scan_type == other.scan_type
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a message whose hash
        // really is 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds one field's hash, with null counting as 0; for
            // example, with unknown-bytes hash h and only timestamp 5 set, the value goes h, then
            // h*37+5, then keeps multiplying by 37 for the four null fields.
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (ip?.hashCode() ?: 0)
            result = result * 37 + (geo_ip_country?.hashCode() ?: 0)
            result = result * 37 + (sdk_key?.hashCode() ?: 0)
            result = result * 37 + (scan_type?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so an empty message prints as Metadata{}.
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (ip != null) result += """ip=$ip"""
        // The country string passes through sanitize, while byte fields print through ByteString's
        // own toString.
        if (geo_ip_country != null) result += """geo_ip_country=${sanitize(geo_ip_country)}"""
        if (sdk_key != null) result += """sdk_key=$sdk_key"""
        if (scan_type != null) result += """scan_type=$scan_type"""
        return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Metadata, Builder>() {
        @JvmField
        var timestamp: Long? = null

        @JvmField
        var ip: ByteString? = null

        @JvmField
        var geo_ip_country: String? = null

        @JvmField
        var sdk_key: ByteString? = null

        @JvmField
        var scan_type: ScanType? = null

        /**
         * Builder fields left unset stay null, and buildUnknownFields returns whatever was added
         * through addUnknownFields.
         */
        override fun build(): Metadata = Metadata(
            timestamp,
            ip,
            geo_ip_country,
            sdk_key,
            scan_type,
            buildUnknownFields()
        )
    }

    /**
     * The constructor numbers are the wire values.
     */
    enum class ScanType(override val value: Int) : WireEnum {
        UNSPECIFIED(0),
        SCAN_ON_INSTALL(1),
        SCAN_ON_DEMAND(2),
        SCAN_ON_DEMAND_MULTI(3) ;

        companion object {
            /**
             * UNSPECIFIED is given to EnumAdapter as the identity value under proto2 rules.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ScanType> = object : EnumAdapter<ScanType>(
                ScanType::class,
                Syntax.PROTO_2,
                UNSPECIFIED
            ) {
                override fun fromValue(value: Int): ScanType? = ScanType.fromValue(value)
            }

            /**
             * For example, fromValue(2) gives SCAN_ON_DEMAND and fromValue(7) gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): ScanType? = when (value) {
                0 -> UNSPECIFIED
                1 -> SCAN_ON_INSTALL
                2 -> SCAN_ON_DEMAND
                3 -> SCAN_ON_DEMAND_MULTI
                else -> null
            }
        }
    }

    companion object {
        /**
         * Length-delimited encoding is the wire form of an embedded message, and the type URL
         * names this message under proto2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
            FieldEncoding.LENGTH_DELIMITED,
            Metadata::class,
            "type.googleapis.com/com.avast.rep.apk.proto.Metadata",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: Metadata): Int {
                // Adds the tag-plus-value size of each field, and encodedSizeWithTag gives 0 for
                // null; the unknown bytes count at their raw length.
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.ip)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.geo_ip_country)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.sdk_key)
                size += ScanType.ADAPTER.encodedSizeWithTag(5, value.scan_type)
                return size
            }

            // Writes fields in tag order 1 to 5, skipping nulls, then appends the stored unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: Metadata) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.ip)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geo_ip_country)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.sdk_key)
                ScanType.ADAPTER.encodeWithTag(writer, 5, value.scan_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Metadata {
                var timestamp: Long? = null
                var ip: ByteString? = null
                var geo_ip_country: String? = null
                var sdk_key: ByteString? = null
                var scan_type: ScanType? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields to
                // close this message and collect the skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message, and a repeated tag overwrites
                    // the earlier value, so the last one wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        2 -> ip = ProtoAdapter.BYTES.decode(reader)
                        3 -> geo_ip_country = ProtoAdapter.STRING.decode(reader)
                        4 -> sdk_key = ProtoAdapter.BYTES.decode(reader)
                        // A scan-type number outside 0 to 3 leaves scan_type null but is kept as
                        // an unknown varint under tag 5, so re-encoding writes it back.
                        5 -> try {
                            scan_type = ScanType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Metadata(
                    timestamp = timestamp,
                    ip = ip,
                    geo_ip_country = geo_ip_country,
                    sdk_key = sdk_key,
                    scan_type = scan_type,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction only clears unknown fields, and every known field, ip and sdk_key
            // included, is kept.
            override fun redact(value: Metadata): Metadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
