/*
 * Holds one A/B test participation, made of a numeric test id and a group string, both optional.
 * It converts the pair to and from protobuf bytes. ADAPTER writes test_id as int32 under tag 1 and
 * group_id as a string under tag 2, then appends unknown bytes. decode reverses this and keeps any
 * unrecognized tags. Builder and copy produce changed instances while the message stays immutable.
 */
package com.avast.analytics.proto.blob.pam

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

/**
 * Reported group by particular A/B test
 */
class AbTestParticipation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val test_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val group_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AbTestParticipation, AbTestParticipation.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown bytes over so build() on an untouched builder returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder =
            Builder()
        builder.test_id = test_id
        builder.group_id = group_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Omitted arguments keep current values; passing null clears a field.
     */
    fun copy(
        test_id: Int? = this.test_id,
        group_id: String? = this.group_id,
        unknownFields: ByteString = this.unknownFields,
    ): AbTestParticipation = AbTestParticipation(test_id, group_id, unknownFields)

    /**
     * Unknown bytes take part in equality alongside test_id and group_id.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AbTestParticipation) return false
        if (unknownFields != other.unknownFields) return false
        if (test_id != other.test_id) return false
        if (group_id != other.group_id) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where a computed 0 looks uncached and is recomputed.
     * With unknown bytes hashing to h, test_id=5 and no group_id, the result is (h*37 + 5)*37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (test_id?.hashCode() ?: 0)
            result = result * 37 + (group_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, so an empty message prints AbTestParticipation{}. group_id goes
     * through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (test_id != null) result.add("test_id=$test_id")
        if (group_id != null) result.add("group_id=${sanitize(group_id)}")
        return result.joinToString(prefix = "AbTestParticipation{", separator = ", ", postfix = "}")
    }

    /**
     * Both fields start null, and build() accepts them unset because neither is required.
     */
    class Builder : Message.Builder<AbTestParticipation, Builder>() {
        @JvmField
        public var test_id: Int? = null

        @JvmField
        public var group_id: String? = null

        override fun build(): AbTestParticipation = AbTestParticipation(test_id, group_id, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AbTestParticipation> = object : ProtoAdapter<AbTestParticipation>(
            FieldEncoding.LENGTH_DELIMITED,
            AbTestParticipation::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.pam.AbTestParticipation",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields add zero bytes, matching encode, which writes nothing for them. The
            // total must equal the bytes encode produces.
            override fun encodedSize(`value`: AbTestParticipation): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.test_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AbTestParticipation) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.test_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_id)
                writer.writeBytes(value.unknownFields)
            }

            // If a tag repeats, the last value wins. Any other tag is read by readUnknownField and
            // ends up in the unknownFields that forEachTag returns.
            override fun decode(reader: ProtoReader): AbTestParticipation {
                var test_id: Int? = null
                var group_id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> test_id = ProtoAdapter.INT32.decode(reader)
                        2 -> group_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AbTestParticipation(
                  test_id = test_id,
                  group_id = group_id,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; test_id and group_id are kept as they are.
            override fun redact(`value`: AbTestParticipation): AbTestParticipation = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
