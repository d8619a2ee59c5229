/*
 * Defines an immutable proto2 message with four required fields: two unsigned 64-bit numbers held
 * in Long, and two strings. Builder.build and ADAPTER.decode both refuse to produce a message
 * while any field is missing, and the constructor takes only non-null values, so every instance is
 * complete. ADAPTER.encode writes the fields in tag order and then appends any unrecognised bytes
 * kept from decoding. Those bytes also count in equals and hashCode.
 */
package com.avast.analytics.payload.avglicsrv

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The UINT64 fields are typed Long, so wire values above Long.MAX_VALUE appear as negative
 * numbers. For example, 2^64 - 1 reads as -1.
 */
class InstanceMark(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REQUIRED,
    )
    @JvmField
    val instance_id: Long,

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
    )
    @JvmField
    val key: String,

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
    )
    @JvmField
    val value: String,

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REQUIRED,
    )
    @JvmField
    val changed_ts: Long,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstanceMark, InstanceMark.Builder>(ADAPTER, unknownFields) {
    /**
     * Every value is copied in, so the builder starts complete, and build succeeds unless a
     * property is set back to null.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.instanceId = instance_id
        builder.key = key
        builder.value = value
        builder.changedTs = changed_ts
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The parameters are non-nullable, so a copy is always complete.
     */
    fun copy(
        instance_id: Long = this.instance_id,
        key: String = this.key,
        value: String = this.value,
        changed_ts: Long = this.changed_ts,
        unknownFields: ByteString = this.unknownFields,
    ): InstanceMark = InstanceMark(instance_id, key, value, changed_ts, unknownFields)

    /**
     * Two marks with the same four fields but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstanceMark) return false
        if (unknownFields != other.unknownFields) return false
        if (instance_id != other.instance_id) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (changed_ts != other.changed_ts) return false
        return true
    }

    /**
     * A zero slot means the hash is not yet cached. The fields are non-null, so each one's
     * hashCode is used directly.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + instance_id.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + changed_ts.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All four fields are always printed. The numbers appear as signed Long values.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """instance_id=$instance_id"""
        result += """key=${sanitize(key)}"""
        result += """value=${sanitize(value)}"""
        result += """changed_ts=$changed_ts"""
        return result.joinToString(prefix = "InstanceMark{", separator = ", ", postfix = "}")
    }

    /**
     * The properties are nullable so they can be filled in any order. Completeness is checked only
     * in build.
     */
    class Builder : Message.Builder<InstanceMark, Builder>() {
        @JvmField
        var instanceId: Long? = null

        @JvmField
        var key: String? = null

        @JvmField
        var value: String? = null

        @JvmField
        var changedTs: Long? = null

        /**
         * Fields are checked in tag order, and the first null one throws. The error names only
         * that field, even when several are missing.
         */
        override fun build(): InstanceMark {
            val instanceId = this.instanceId
                ?: throw missingRequiredFields(this.instanceId, "instance_id")
            val key = this.key
                ?: throw missingRequiredFields(this.key, "key")
            val value = this.value
                ?: throw missingRequiredFields(this.value, "value")
            val changedTs = this.changedTs
                ?: throw missingRequiredFields(this.changedTs, "changed_ts")
            return InstanceMark(
                instance_id = instanceId,
                key = key,
                value = value,
                changed_ts = changedTs,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<InstanceMark> = object : ProtoAdapter<InstanceMark>(
            FieldEncoding.LENGTH_DELIMITED, 
            InstanceMark::class, 
            "type.googleapis.com/com.avast.analytics.payload.avglicsrv.InstanceMark", 
            Syntax.PROTO_2, 
            null
        ) {
            // Every field is always counted. A UINT64 costs one tag byte plus a varint of 1 to 10
            // bytes, so instance_id = 300 takes 1 + 2 = 3 bytes and a negative Long takes 1 + 10 =
            // 11.
            override fun encodedSize(`value`: InstanceMark): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.instance_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.changed_ts)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InstanceMark) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.instance_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.changed_ts)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag overwrites the earlier value, and unrecognised tags are collected
            // into unknownFields.
            override fun decode(reader: ProtoReader): InstanceMark {
                var instanceId: Long? = null
                var key: String? = null
                var value: String? = null
                var changedTs: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> instanceId = ProtoAdapter.UINT64.decode(reader)
                        2 -> key = ProtoAdapter.STRING.decode(reader)
                        3 -> value = ProtoAdapter.STRING.decode(reader)
                        4 -> changedTs = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Required fields are checked only after the whole input is read. The first one
                // absent, in tag order, stops decoding with an exception that names it.
                return InstanceMark(
                    instance_id = instanceId ?: throw missingRequiredFields(instanceId, "instance_id"),
                    key = key ?: throw missingRequiredFields(key, "key"),
                    value = value ?: throw missingRequiredFields(value, "value"),
                    changed_ts = changedTs ?: throw missingRequiredFields(changedTs, "changed_ts"),
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the unknown bytes. The key and value strings and both numbers
            // are kept as they were.
            override fun redact(`value`: InstanceMark): InstanceMark = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
