/*
 * Represents a two-field proto2 message, an optional string and an optional enum, as an immutable
 * value with a Builder and a companion ADAPTER that reads and writes the wire form. The
 * constructor, copy and Builder.build all produce instances the same way. newBuilder copies both
 * fields and the unknown bytes, so a rebuilt message equals the original. decode keeps
 * unrecognized tags, and enum numbers its adapter rejects, in unknownFields, and encode writes
 * those bytes after tags 1 and 2, so data that cannot be interpreted passes through unchanged.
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
import kotlin.jvm.JvmField

/**
 * Contains information about OpenVPN client.
 */
class VPNOpenVpnClient(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val build_version: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.VPNOpenVpnClientConnectionMethod#ADAPTER",
    )
    @JvmField
    val connection_method: VPNOpenVpnClientConnectionMethod? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VPNOpenVpnClient, VPNOpenVpnClient.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.build_version = build_version
        builder.connection_method = connection_method
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so a decoded message carrying an unmapped
     * connection_method number differs from one with that field simply unset.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VPNOpenVpnClient) return false
        if (unknownFields != other.unknownFields) return false
        if (build_version != other.build_version) return false
        if (connection_method != other.connection_method) return false
        return true
    }

    /**
     * Cached in the base class field, with 0 meaning not yet computed. With unknown-bytes hash h
     * and both fields null, the result is h·37·37 = 1369·h.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (build_version?.hashCode() ?: 0)
            result = result * 37 + (connection_method?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are omitted, so a message with neither field set prints VPNOpenVpnClient{};
     * build_version passes through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (build_version != null) result += """build_version=${sanitize(build_version)}"""
        if (connection_method != null) result += """connection_method=$connection_method"""
        return result.joinToString(prefix = "VPNOpenVpnClient{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments go to the constructor by position: string, enum, then unknown bytes.
     */
    fun copy(build_version: String? = this.build_version, connection_method: VPNOpenVpnClientConnectionMethod? = this.connection_method,
             unknownFields: ByteString = this.unknownFields): VPNOpenVpnClient =
            VPNOpenVpnClient(build_version, connection_method, unknownFields)

    class Builder : Message.Builder<VPNOpenVpnClient, Builder>() {
        @JvmField
        var build_version: String? = null

        @JvmField
        var connection_method: VPNOpenVpnClientConnectionMethod? = null

        // buildUnknownFields returns the bytes added through addUnknownFields, which is how
        // newBuilder carries them over.
        override fun build(): VPNOpenVpnClient = VPNOpenVpnClient(build_version, connection_method, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VPNOpenVpnClient> = object : ProtoAdapter<VPNOpenVpnClient>(
            FieldEncoding.LENGTH_DELIMITED,
            VPNOpenVpnClient::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.VPNOpenVpnClient",
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode byte for byte; each null field adds 0, leaving only the unknown
            // bytes for an empty message.
            override fun encodedSize(value: VPNOpenVpnClient): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.build_version)
                size += VPNOpenVpnClientConnectionMethod.ADAPTER.encodedSizeWithTag(2, value.connection_method)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VPNOpenVpnClient) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.build_version)
                VPNOpenVpnClientConnectionMethod.ADAPTER.encodeWithTag(writer, 2, value.connection_method)
                writer.writeBytes(value.unknownFields)
            }

            // Both fields start null, so a missing tag decodes to null, and a tag that repeats
            // keeps its last value.
            override fun decode(reader: ProtoReader): VPNOpenVpnClient {
                var build_version: String? = null
                var connection_method: VPNOpenVpnClientConnectionMethod? = null
                // forEachTag reads to the end of the message and returns the bytes gathered by
                // readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> build_version = ProtoAdapter.STRING.decode(reader)
                        // If the adapter rejects the number, connection_method keeps its earlier
                        // value, or null if there was none, and the number is stored as a tag-2
                        // varint unknown field.
                        2 -> try {
                            connection_method = VPNOpenVpnClientConnectionMethod.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VPNOpenVpnClient(
                    build_version = build_version,
                    connection_method = connection_method,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; both known fields are kept as they are.
            override fun redact(value: VPNOpenVpnClient): VPNOpenVpnClient = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
