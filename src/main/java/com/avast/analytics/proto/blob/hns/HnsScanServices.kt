/*
 * Holds one service record: a port, a type string and a protocol string, plus a repeated list of
 * HnsScanVulnerability messages, and converts it to and from protobuf bytes in proto2 form.
 * ADAPTER in the companion writes the fields in tag order 1 to 4, then any unknown bytes kept from
 * decoding. Its decode rebuilds the object through the primary constructor. Builder is the mutable
 * path: newBuilder copies every field and the unknown bytes into it, and build() turns it back
 * into an immutable instance. Equality, hashing and text output all cover the same four fields
 * plus the unknown bytes.
 */
package com.avast.analytics.proto.blob.hns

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
import okio.ByteString

/**
 * The scalar fields are nullable and default to null, which means the tag is absent on the wire;
 * port is read and written as UINT32 in an Int, so wire values above Int.MAX_VALUE show up here as
 * negative numbers.
 */
class HnsScanServices(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val port: Int? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val type: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val protocol: String? = null,
        vulnerability: List<HnsScanVulnerability> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsScanServices, HnsScanServices.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter of the same name goes through immutableCopyOf, so the stored list
     * cannot be changed through this message; the string names the field in any error the copy
     * raises.
     */
    @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.proto.blob.hns.HnsScanVulnerability#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val vulnerability: List<HnsScanVulnerability> = immutableCopyOf("vulnerability", vulnerability)

    /**
     * The list is handed to the Builder as it is, which does no harm because it is unmodifiable
     * and build() sends it through the constructor's copy again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.port = port
        builder.type = type
        builder.protocol = protocol
        builder.vulnerability = vulnerability
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this message's value, and the result goes through the
     * constructor, so the vulnerability list is copied again.
     */
    fun copy(
            port: Int? = this.port,
            type: String? = this.type,
            protocol: String? = this.protocol,
            vulnerability: List<HnsScanVulnerability> = this.vulnerability,
            unknownFields: ByteString = this.unknownFields
    ): HnsScanServices = HnsScanServices(port, type, protocol, vulnerability, unknownFields)

    /**
     * Unknown bytes count here, so two messages with equal known fields but different unparsed
     * data are not equal; the list is compared element by element using each element's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsScanServices) return false
        if (unknownFields != other.unknownFields) return false
        if (port != other.port) return false
        if (type != other.type) return false
        if (protocol != other.protocol) return false
        if (vulnerability != other.vulnerability) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose combined value is exactly 0 is recomputed on every call. Each step multiplies
     * by 37 and adds the next field, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (port?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (protocol?.hashCode() ?: 0)
            result = result * 37 + vulnerability.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set are listed, strings pass through sanitize, and an empty list is
     * left out, so a message with nothing set prints as HnsScanServices{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (port != null) result += """port=$port"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (protocol != null) result += """protocol=${sanitize(protocol)}"""
        if (vulnerability.isNotEmpty()) result += """vulnerability=$vulnerability"""
        return result.joinToString(prefix = "HnsScanServices{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HnsScanServices, Builder>() {
        @JvmField
        var port: Int? = null

        @JvmField
        var type: String? = null

        @JvmField
        var protocol: String? = null

        /**
         * build() passes this list to the constructor, which keeps its own copy, so changing the
         * list afterwards does not affect messages already built.
         */
        @JvmField
        var vulnerability: List<HnsScanVulnerability> = emptyList()

        override fun build(): HnsScanServices = HnsScanServices(
                port = port,
                type = type,
                protocol = protocol,
                vulnerability = vulnerability,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * One shared codec instance for this type; it holds no per-call state, so every encode and
         * decode uses it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HnsScanServices> = object : ProtoAdapter<HnsScanServices>(
                FieldEncoding.LENGTH_DELIMITED,
                HnsScanServices::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsScanServices",
                Syntax.PROTO_2,
                null
        ) {
            // This must agree with encode byte for byte: a null value adds nothing, the repeated
            // term adds a tag and a length for every element, and the unknown bytes count at their
            // raw size.
            override fun encodedSize(`value`: HnsScanServices): Int =
                    ProtoAdapter.UINT32.encodedSizeWithTag(1, value.port) +
                            ProtoAdapter.STRING.encodedSizeWithTag(2, value.type) +
                            ProtoAdapter.STRING.encodedSizeWithTag(3, value.protocol) +
                            HnsScanVulnerability.ADAPTER.asRepeated().encodedSizeWithTag(4,
                                    value.vulnerability) + value.unknownFields.size

            // Null scalars write nothing, each vulnerability becomes its own tag-4 record, and the
            // unknown bytes go last, so decoding and then re-encoding keeps them.
            override fun encode(writer: ProtoWriter, `value`: HnsScanServices) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.port)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.protocol)
                HnsScanVulnerability.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vulnerability)
                writer.writeBytes(value.unknownFields)
            }

            // Tags may arrive in any order. A repeated scalar tag overwrites the earlier value:
            // two tag-1 records holding 80 and then 443 leave port at 443. Every tag-4 record
            // appends one vulnerability.
            override fun decode(reader: ProtoReader): HnsScanServices {
                var port: Int? = null
                var type: String? = null
                var protocol: String? = null
                val vulnerability = mutableListOf<HnsScanVulnerability>()
                // forEachTag runs the block once per field and returns the bytes gathered by
                // readUnknownField, which become this message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> port = ProtoAdapter.UINT32.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        3 -> protocol = ProtoAdapter.STRING.decode(reader)
                        4 -> vulnerability.add(HnsScanVulnerability.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HnsScanServices(
                        port = port,
                        type = type,
                        protocol = protocol,
                        vulnerability = vulnerability,
                        unknownFields = unknownFields
                )
            }

            // Keeps port, type and protocol, redacts each vulnerability with that type's own
            // adapter, and drops all unknown bytes.
            override fun redact(`value`: HnsScanServices): HnsScanServices = value.copy(
                    vulnerability = value.vulnerability.redactElements(HnsScanVulnerability.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
