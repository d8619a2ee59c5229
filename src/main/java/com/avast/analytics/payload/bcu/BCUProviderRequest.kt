/*
 * Represents a proto2 request with four optional fields: an id string, a nested GlobalStat
 * statistic, a last_data_hash byte string and a use_corporate flag. Wire encoding goes through the
 * companion ADAPTER. ADAPTER.decode reads tags into locals, hands field 2 to GlobalStat.ADAPTER,
 * and builds the instance with unrecognised tags kept as unknownFields. encode writes the known
 * fields in tag order 1 to 4 and then the unknown bytes. Because the message is immutable, Builder
 * and copy are the two ways to derive a changed instance.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class BCUProviderRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.bcu.GlobalStat#ADAPTER"
    )
    @JvmField
    val statistic: GlobalStat? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val last_data_hash: ByteString? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val use_corporate: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUProviderRequest, BCUProviderRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.statistic = statistic
        builder.lastDataHash = last_data_hash
        builder.useCorporate = use_corporate
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        id: String? = this.id,
        statistic: GlobalStat? = this.statistic,
        last_data_hash: ByteString? = this.last_data_hash,
        use_corporate: Boolean? = this.use_corporate,
        unknownFields: ByteString = this.unknownFields
    ): BCUProviderRequest = BCUProviderRequest(id, statistic, last_data_hash, use_corporate, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BCUProviderRequest) return false
        // equals also compares unknownFields, and statistic is compared with GlobalStat's own
        // equals.
        return unknownFields == other.unknownFields
                && id == other.id
                && statistic == other.statistic
                && last_data_hash == other.last_data_hash
                && use_corporate == other.use_corporate
    }

    override fun hashCode(): Int {
        // The result is computed once and stored in the inherited cache field, where 0 counts as
        // uncomputed. The four fields are folded with factor 37. With id and statistic null the
        // result is (u*37*37*37 + h)*37 + b, where u, h and b are the hashes of unknownFields,
        // last_data_hash and use_corporate.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (statistic?.hashCode() ?: 0)
            result = result * 37 + (last_data_hash?.hashCode() ?: 0)
            result = result * 37 + (use_corporate?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
		if (id != null) result += """id=${sanitize(id)}"""
		if (statistic != null) result += """statistic=$statistic"""
		if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
		// Only null is skipped, so use_corporate=false is still printed; only id goes through
		// sanitize.
		if (use_corporate != null) result += """use_corporate=$use_corporate"""
        return result.joinToString(prefix = "BCUProviderRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BCUProviderRequest, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var statistic: GlobalStat? = null

        /**
         * The Builder uses camelCase names (lastDataHash, useCorporate) while the message uses
         * snake_case, and newBuilder and build map between the two.
         */
        @JvmField
        var lastDataHash: ByteString? = null

        @JvmField
        var useCorporate: Boolean? = null

        override fun build(): BCUProviderRequest {
            return BCUProviderRequest(
                id = id,
                statistic = statistic,
                last_data_hash = lastDataHash,
                use_corporate = useCorporate,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BCUProviderRequest> = object : ProtoAdapter<BCUProviderRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            BCUProviderRequest::class, 
            "type.googleapis.com/com.avast.analytics.payload.bcu.BCUProviderRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: BCUProviderRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                // GlobalStat.ADAPTER sizes the nested message together with its tag and length
                // prefix, and a null statistic contributes nothing.
                size += GlobalStat.ADAPTER.encodedSizeWithTag(2, value.statistic)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.last_data_hash)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.use_corporate)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BCUProviderRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                GlobalStat.ADAPTER.encodeWithTag(writer, 2, value.statistic)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.last_data_hash)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_corporate)
                // Unknown bytes are written last, after field 4, and were already counted at the
                // start of encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BCUProviderRequest {
                var id: String? = null
                var statistic: GlobalStat? = null
                var last_data_hash: ByteString? = null
                var use_corporate: Boolean? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 2 replaces the earlier statistic rather than merging with
                        // it. The same last-wins rule holds for tags 1, 3 and 4.
                        2 -> statistic = GlobalStat.ADAPTER.decode(reader)
                        3 -> last_data_hash = ProtoAdapter.BYTES.decode(reader)
                        4 -> use_corporate = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BCUProviderRequest(
                    id = id,
                    statistic = statistic,
                    last_data_hash = last_data_hash,
                    use_corporate = use_corporate,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only statistic is passed to GlobalStat's redact, and only when it is non-null. id,
            // last_data_hash and use_corporate stay unchanged, and unknown fields are dropped.
            override fun redact(value: BCUProviderRequest): BCUProviderRequest = value.copy(
                statistic = value.statistic?.let { GlobalStat.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
