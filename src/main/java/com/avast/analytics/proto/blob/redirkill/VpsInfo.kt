/*
 * Models a three-number version record as a proto2 message, which RedirkillFeed nests under tag 2,
 * and serializes it with the Wire runtime through the companion ADAPTER. The immutable message,
 * its Builder and copy all carry the same three optional numbers plus the bytes of unrecognized
 * tags, which ADAPTER collects on decode and writes back on encode.
 */
package com.avast.analytics.proto.blob.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both uint32 fields sit in a signed Int and the uint64 field in a signed Long, so wire values
 * above the signed maximum read back negative. For example, a loader_version of 4294967295 decodes
 * as -1, and -1 encodes back to 4294967295.
 */
class VpsInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val loader_version: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val vps_version: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val vps_stream_version_full: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VpsInfo, VpsInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three numbers and the unknown bytes into the Builder, so build() without edits
     * returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.loaderVersion = loader_version
        builder.vpsVersion = vps_version
        builder.vpsStreamVersionFull = vps_stream_version_full
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Omitted arguments keep their current values. Passing unknownFields = ByteString.EMPTY is how
     * redact strips the extra tags.
     */
    fun copy(
        loader_version: Int? = this.loader_version,
        vps_version: Int? = this.vps_version,
        vps_stream_version_full: Long? = this.vps_stream_version_full,
        unknownFields: ByteString = this.unknownFields,
    ): VpsInfo = VpsInfo(loader_version, vps_version, vps_stream_version_full, unknownFields)

    /**
     * A null field equals only another null, so an absent vps_version differs from one explicitly
     * set to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VpsInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (loader_version != other.loader_version) return false
        if (vps_version != other.vps_version) return false
        if (vps_stream_version_full != other.vps_stream_version_full) return false
        return true
    }

    /**
     * Cached after the first computation unless the result is 0. It starts from the unknown bytes'
     * hash and folds in each field, multiplying by 37 each time, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (loader_version?.hashCode() ?: 0)
            result = result * 37 + (vps_version?.hashCode() ?: 0)
            result = result * 37 + (vps_stream_version_full?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Omits null fields, so VpsInfo(vps_version = 7) prints VpsInfo{vps_version=7}. Unsigned
     * values show in their signed form.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (loader_version != null) result += """loader_version=$loader_version"""
        if (vps_version != null) result += """vps_version=$vps_version"""
        if (vps_stream_version_full != null) result +=
                """vps_stream_version_full=$vps_stream_version_full"""
        return result.joinToString(prefix = "VpsInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<VpsInfo, Builder>() {
        @JvmField
        var loaderVersion: Int? = null

        @JvmField
        var vpsVersion: Int? = null

        @JvmField
        var vpsStreamVersionFull: Long? = null

        /**
         * Builds from whatever the Builder fields hold at call time, together with its collected
         * unknown bytes.
         */
        override fun build(): VpsInfo = VpsInfo(
            loader_version = loaderVersion,
            vps_version = vpsVersion,
            vps_stream_version_full = vpsStreamVersionFull,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VpsInfo> = object : ProtoAdapter<VpsInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            VpsInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.VpsInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums the unknown bytes plus each present field's tag and varint length. It must
            // equal what encode writes, because RedirkillFeed's adapter uses it as this message's
            // length prefix.
            override fun encodedSize(value: VpsInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.loader_version)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.vps_version)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.vps_stream_version_full)
                return size
            }

            // Writes tags 1 to 3 in order, skipping nulls, then appends the unknown bytes.
            override fun encode(writer: ProtoWriter, value: VpsInfo) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.loader_version)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.vps_version)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.vps_stream_version_full)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag overwrites the earlier value. Tags other than 1 to 3 are kept through
            // readUnknownField and returned by forEachTag.
            override fun decode(reader: ProtoReader): VpsInfo {
                var loader_version: Int? = null
                var vps_version: Int? = null
                var vps_stream_version_full: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> loader_version = ProtoAdapter.UINT32.decode(reader)
                        2 -> vps_version = ProtoAdapter.UINT32.decode(reader)
                        3 -> vps_stream_version_full = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VpsInfo(
                    loader_version = loader_version,
                    vps_version = vps_version,
                    vps_stream_version_full = vps_stream_version_full,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three numbers as they are and drops only the unknown bytes.
            override fun redact(value: VpsInfo): VpsInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
