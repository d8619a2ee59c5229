/*
 * Holds five optional DNS-over-HTTPS cache counters as an immutable proto2 message and serializes
 * it with the Wire runtime. The Builder mirrors the fields as mutable camelCase properties, and
 * newBuilder and build convert between the two forms. The companion ADAPTER does all wire I/O:
 * encodedSize and encode walk tags 1 to 5 and then append preserved unknown bytes, while decode
 * accepts tags in any order. A null field means absent and is neither written nor counted.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each UINT64 counter sits in a signed Long, so a value of 2^63 or more reads as negative.
 * unknownFields keeps the bytes of unrecognized tags so they survive a decode-then-encode round
 * trip.
 */
class DnsDohCacheStatistic(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val capacity: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val updates: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val cache_hits: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val cache_miss: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val blob_version: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohCacheStatistic, DnsDohCacheStatistic.Builder>(ADAPTER, unknownFields) {
    /**
     * Builder names are camelCase while message fields are snake_case, so each line maps one onto
     * the other. Unknown bytes are carried over so that build() returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capacity = capacity
        builder.updates = updates
        builder.cacheHits = cache_hits
        builder.cacheMiss = cache_miss
        builder.blobVersion = blob_version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * An omitted parameter keeps its current value, while passing null clears that field and drops
     * it from the encoding.
     */
    fun copy(
        capacity: Long? = this.capacity,
        updates: Long? = this.updates,
        cache_hits: Long? = this.cache_hits,
        cache_miss: Long? = this.cache_miss,
        blob_version: Int? = this.blob_version,
        unknownFields: ByteString = this.unknownFields
    ): DnsDohCacheStatistic = DnsDohCacheStatistic(capacity, updates, cache_hits, cache_miss, blob_version, unknownFields)

    /**
     * Equality also requires identical unknown bytes. A decoded message with an extra unknown tag
     * therefore differs from one built directly with the same five values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DnsDohCacheStatistic) return false
        if (unknownFields != other.unknownFields) return false
        if (capacity != other.capacity) return false
        if (updates != other.updates) return false
        if (cache_hits != other.cache_hits) return false
        if (cache_miss != other.cache_miss) return false
        if (blob_version != other.blob_version) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * combination that truly hashes to 0 is recomputed on every call. Each step multiplies by 37
     * and adds the next field's hash, counts null as 0, and lets Int overflow wrap.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (capacity?.hashCode() ?: 0)
            result = result * 37 + (updates?.hashCode() ?: 0)
            result = result * 37 + (cache_hits?.hashCode() ?: 0)
            result = result * 37 + (cache_miss?.hashCode() ?: 0)
            result = result * 37 + (blob_version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an empty message prints as DnsDohCacheStatistic{}.
     * Unknown fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (capacity != null) result += """capacity=$capacity"""
        if (updates != null) result += """updates=$updates"""
        if (cache_hits != null) result += """cache_hits=$cache_hits"""
        if (cache_miss != null) result += """cache_miss=$cache_miss"""
        if (blob_version != null) result += """blob_version=$blob_version"""
        return result.joinToString(prefix = "DnsDohCacheStatistic{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<DnsDohCacheStatistic, Builder>() {
        @JvmField
        var capacity: Long? = null

        @JvmField
        var updates: Long? = null

        @JvmField
        var cacheHits: Long? = null

        @JvmField
        var cacheMiss: Long? = null

        @JvmField
        var blobVersion: Int? = null

        override fun build(): DnsDohCacheStatistic = DnsDohCacheStatistic(
            capacity = capacity,
            updates = updates,
            cache_hits = cacheHits,
            cache_miss = cacheMiss,
            blob_version = blobVersion,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DnsDohCacheStatistic> =
            object : ProtoAdapter<DnsDohCacheStatistic>(
                FieldEncoding.LENGTH_DELIMITED,
                DnsDohCacheStatistic::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohCacheStatistic",
                Syntax.PROTO_2,
                null,
            ) {
                // This must count exactly the bytes that encode writes, and a null field adds 0.
                // Otherwise a field costs one key byte plus its varint, so capacity = 300 takes 1
                // + 2 = 3 bytes. A negative blob_version takes 10 bytes because INT32 varints
                // sign-extend to 64 bits.
                override fun encodedSize(value: DnsDohCacheStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capacity)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.updates)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.cache_hits)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.cache_miss)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.blob_version)
                    return size
                }

                // Known fields go out in ascending tag order, and the unknown bytes are appended
                // unchanged after them.
                override fun encode(writer: ProtoWriter, value: DnsDohCacheStatistic) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capacity)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.updates)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.cache_hits)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.cache_miss)
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.blob_version)
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag visits every field and returns the bytes gathered by
                // readUnknownField. When a tag repeats, the later value overwrites the earlier
                // one.
                override fun decode(reader: ProtoReader): DnsDohCacheStatistic {
                    var capacity: Long? = null
                    var updates: Long? = null
                    var cacheHits: Long? = null
                    var cacheMiss: Long? = null
                    var blobVersion: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> capacity = ProtoAdapter.UINT64.decode(reader)
                            2 -> updates = ProtoAdapter.UINT64.decode(reader)
                            3 -> cacheHits = ProtoAdapter.UINT64.decode(reader)
                            4 -> cacheMiss = ProtoAdapter.UINT64.decode(reader)
                            5 -> blobVersion = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DnsDohCacheStatistic(
                        capacity = capacity,
                        updates = updates,
                        cache_hits = cacheHits,
                        cache_miss = cacheMiss,
                        blob_version = blobVersion,
                        unknownFields = unknownFields
                    )
                }

                // No field is marked for redaction, so all five values are kept and only the
                // unknown bytes are dropped.
                override fun redact(value: DnsDohCacheStatistic): DnsDohCacheStatistic = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
