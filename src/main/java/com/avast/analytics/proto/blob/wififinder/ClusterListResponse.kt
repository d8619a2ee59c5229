/*
 * Holds a proto2 message with a list of HotspotCluster entries and an optional integer precision,
 * and ADAPTER converts it to and from protobuf bytes. ADAPTER.decode collects the fields and then
 * calls the constructor, and encoding writes the known fields before any retained unknown-field
 * bytes. Instances are immutable, so newBuilder and copy are the ways to derive a changed message,
 * and Builder.build goes back through the constructor, which copies the cluster list again.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ClusterListResponse(
        cluster: List<HotspotCluster> = emptyList(),
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val precision: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ClusterListResponse, ClusterListResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy of the constructor argument, so later changes to a caller's
     * list, including a Builder's, do not reach this message.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.wififinder.HotspotCluster#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val cluster: List<HotspotCluster> = immutableCopyOf("cluster", cluster)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.cluster = cluster
        builder.precision = precision
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClusterListResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (cluster != other.cluster) return false
        if (precision != other.precision) return false
        return true
    }

    /**
     * Computed once and cached in super.hashCode, where 0 means not yet computed, so a message
     * whose hash works out to 0 is recomputed on every call. Example: with an unknown-field hash
     * of 1, a list hash of 2 and precision 3, the result is (1*37+2)*37+3 = 1446, and a null
     * precision adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cluster.hashCode()
            result = result * 37 + (precision?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Fields at their empty or null default are left out, so an empty list with precision 5
        // prints ClusterListResponse{precision=5}.
        if (cluster.isNotEmpty()) result += """cluster=$cluster"""
        if (precision != null) result += """precision=$precision"""
        return result.joinToString(prefix = "ClusterListResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
            cluster: List<HotspotCluster> = this.cluster,
            precision: Int? = this.precision,
            unknownFields: ByteString = this.unknownFields
    ): ClusterListResponse = ClusterListResponse(cluster, precision, unknownFields)

    class Builder : Message.Builder<ClusterListResponse, Builder>() {
        @JvmField
        var cluster: List<HotspotCluster> = emptyList()

        @JvmField
        var precision: Int? = null

        override fun build(): ClusterListResponse {
            return ClusterListResponse(
                    cluster = cluster,
                    precision = precision,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClusterListResponse> = object : ProtoAdapter<ClusterListResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                ClusterListResponse::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.ClusterListResponse", 
                Syntax.PROTO_2, 
                null
        ) {
            // Must agree byte for byte with encode, and Wire's adapters count nothing for a null
            // precision or an empty list.
            override fun encodedSize(value: ClusterListResponse): Int {
                var size = value.unknownFields.size
                size += HotspotCluster.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cluster)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.precision)
                return size
            }

            // Unknown fields kept from decoding are written after the known tags, so they survive
            // a decode and re-encode round trip.
            override fun encode(writer: ProtoWriter, value: ClusterListResponse) {
                HotspotCluster.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cluster)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precision)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClusterListResponse {
                var cluster: MutableList<HotspotCluster>? = null
                // Each tag 1 record on the wire appends one cluster, so repeated occurrences
                // accumulate in arrival order.
                val cluster__array = mutableListOf<HotspotCluster>()
                var precision: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> cluster__array.add(HotspotCluster.ADAPTER.decode(reader))
                        // A repeated tag 2 overwrites the earlier value, so the last one read
                        // wins.
                        2 -> precision = ProtoAdapter.INT32.decode(reader)
                        -1 -> {
                            // Tag -1 marks the end of this message's bytes.
                            cluster = cluster__array
                            break
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields returns the bytes of tags other than 1 and 2 that
                // readUnknownField stored.
                return ClusterListResponse(
                        cluster = cluster ?: emptyList(),
                        precision = precision,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Drops unknown fields and redacts each cluster through its own adapter, while
            // precision is kept as it is.
            override fun redact(value: ClusterListResponse): ClusterListResponse = value.copy(
                    cluster = value.cluster.redactElements(HotspotCluster.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
