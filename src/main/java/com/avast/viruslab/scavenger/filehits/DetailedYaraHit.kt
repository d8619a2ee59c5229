/*
 * Represents one YARA hit as an immutable Wire proto2 message with two optional fields: a string
 * on tag 1 and a nested metadata message on tag 2. The companion ADAPTER encodes the fields in tag
 * order with unknown bytes appended, and decodes them in any order, keeping unrecognized tags as
 * unknown fields. newBuilder and Builder.build convert between this form and a mutable builder,
 * copy replaces fields directly, and equals, hashCode and toString all cover both fields and the
 * unknown bytes.
 */
package com.avast.viruslab.scavenger.filehits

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

class DetailedYaraHit(
    hit_name: String? = null,
    meta: YaraHitsMetaData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetailedYaraHit, DetailedYaraHit.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hit_name: String? = hit_name

    @field:WireField(
        tag = 2,
        adapter = "com.avast.viruslab.scavenger.filehits.YaraHitsMetaData#ADAPTER"
    )
    @JvmField
    val meta: YaraHitsMetaData? = meta

    /**
     * hit_name maps to the builder's hitName; the unknown fields are passed along so a rebuilt
     * message still holds them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hitName = hit_name
        builder.meta = meta
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DetailedYaraHit) return false
        // Differing unknown bytes alone make two hits unequal, even when hit_name and meta match.
        if (unknownFields != other.unknownFields) return false
        if (hit_name != other.hit_name) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in super.hashCode with 0 as not yet computed, and it is mixed as
        // (u*37+h)*37+m from the unknown, name and meta hashes.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (hit_name?.hashCode() ?: 0)
            result = result * 37 + (meta?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // hit_name goes through sanitize before it is joined, while meta relies on its own
        // toString; null fields are left out.
        if (hit_name != null) result += """hit_name=${sanitize(hit_name)}"""
        if (meta != null) result += """meta=$meta"""
        return result.joinToString(prefix = "DetailedYaraHit{", separator = ", ", postfix = "}")
    }

    fun copy(
        hit_name: String? = this.hit_name,
        meta: YaraHitsMetaData? = this.meta,
        unknownFields: ByteString = this.unknownFields
    ): DetailedYaraHit = DetailedYaraHit(hit_name, meta, unknownFields)

    class Builder : Message.Builder<DetailedYaraHit, Builder>() {
        @JvmField
        var hitName: String? = null

        @JvmField
        var meta: YaraHitsMetaData? = null

        // Unknown fields come from the builder's own store, filled by newBuilder or by callers.
        override fun build(): DetailedYaraHit = DetailedYaraHit(
            hit_name = hitName,
            meta = meta,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DetailedYaraHit> = object : ProtoAdapter<DetailedYaraHit>(
          FieldEncoding.LENGTH_DELIMITED, 
          DetailedYaraHit::class, 
          "type.googleapis.com/com.avast.viruslab.scavenger.filehits.DetailedYaraHit", 
          Syntax.PROTO_2, 
          null
        ) {
            override fun encodedSize(value: DetailedYaraHit): Int {
                // Starts from the unknown byte count, and a null field adds 0; the sum must match
                // exactly what encode writes.
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.hit_name)
                size += YaraHitsMetaData.ADAPTER.encodedSizeWithTag(2, value.meta)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DetailedYaraHit) {
                STRING.encodeWithTag(writer, 1, value.hit_name)
                YaraHitsMetaData.ADAPTER.encodeWithTag(writer, 2, value.meta)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DetailedYaraHit {
                var hit_name: String? = null
                var meta: YaraHitsMetaData? = null
        // Tags may arrive in any order; a repeated tag keeps the last value, and anything other
        // than 1 or 2 goes to the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hit_name = STRING.decode(reader)
            2 -> meta = YaraHitsMetaData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
                return DetailedYaraHit(
                    hit_name = hit_name,
                    meta = meta,
                    unknownFields = unknownFields
                )
            }

            // hit_name is kept, meta is redacted by its own adapter when present, and unknown
            // fields are cleared.
            override fun redact(value: DetailedYaraHit): DetailedYaraHit = value.copy(
                meta = value.meta?.let(YaraHitsMetaData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
