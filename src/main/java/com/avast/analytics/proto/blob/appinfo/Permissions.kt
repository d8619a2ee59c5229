/*
 * Carries three optional yes/no flags about granted access as a proto2 message, which the Wire
 * runtime reads and writes through the companion ADAPTER. Decoding fills the flags by tag and then
 * builds the message with the constructor. Encoding writes tags 1 to 3 and then the retained
 * unknown bytes, sized in advance by encodedSize. Builder, newBuilder and copy produce altered
 * instances, and hashCode stores its result in the base class after the first computation.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each flag has three states: null when the field was absent from the input, or explicitly true or
 * false. unknownFields keeps any unrecognised tags, so they are written back on encode.
 */
class Permissions(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val package_usage_stats: Boolean? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val read_phone_state: Boolean? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val read_storage: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY) : Message<Permissions, Permissions.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.package_usage_stats = package_usage_stats
        builder.read_phone_state = read_phone_state
        builder.read_storage = read_storage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so copy(read_storage = false) changes only
     * that flag and keeps the other two and the unknown bytes.
     */
    fun copy(package_usage_stats: Boolean? = this.package_usage_stats, read_phone_state: Boolean? = this.read_phone_state, read_storage: Boolean? = this.read_storage, unknownFields: ByteString = this.unknownFields): Permissions = Permissions(package_usage_stats, read_phone_state, read_storage, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Permissions) return false
        // Messages with the same flags but different unrecognised bytes compare unequal, because
        // unknown fields are checked first.
        if (unknownFields != other.unknownFields) return false
        if (package_usage_stats != other.package_usage_stats) return false
        if (read_phone_state != other.read_phone_state) return false
        if (read_storage != other.read_storage) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 marks an uncomputed hash, so a result that is itself 0 is recomputed on each call.
        // Each flag is folded in by multiplying by 37, with null counting as 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (package_usage_stats?.hashCode() ?: 0)
            result = result * 37 + (read_phone_state?.hashCode() ?: 0)
            result = result * 37 + (read_storage?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unset flags are skipped, so a message with only read_storage true prints
        // Permissions{read_storage=true}.
        if (package_usage_stats != null) result += """package_usage_stats=$package_usage_stats"""
        if (read_phone_state != null) result += """read_phone_state=$read_phone_state"""
        if (read_storage != null) result += """read_storage=$read_storage"""
        return result.joinToString(prefix = "Permissions{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Permissions, Builder>() {
        @JvmField
        var package_usage_stats: Boolean? = null

        @JvmField
        var read_phone_state: Boolean? = null

        @JvmField
        var read_storage: Boolean? = null

        override fun build(): Permissions = Permissions(
                package_usage_stats = package_usage_stats,
                read_phone_state = read_phone_state,
                read_storage = read_storage,
                unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Permissions> = object : ProtoAdapter<Permissions>(
                FieldEncoding.LENGTH_DELIMITED,
                Permissions::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.Permissions",
                Syntax.PROTO_2,
                null
        ) {
            // A null flag adds nothing, and a set one adds 2 bytes (one key byte and one value
            // byte). All three set therefore give 6 bytes, plus the size of the unknown bytes.
            override fun encodedSize(value: Permissions): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.package_usage_stats)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.read_phone_state)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.read_storage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Permissions) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.package_usage_stats)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.read_phone_state)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.read_storage)
                // Unknown bytes come last, so decode followed by encode keeps tags this class does
                // not read.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Permissions {
                var package_usage_stats: Boolean? = null
                var read_phone_state: Boolean? = null
                var read_storage: Boolean? = null
                // Tags other than 1 to 3 go to readUnknownField and end up in the returned bytes.
                // A flag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> package_usage_stats = ProtoAdapter.BOOL.decode(reader)
                        2 -> read_phone_state = ProtoAdapter.BOOL.decode(reader)
                        3 -> read_storage = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Permissions(
                        package_usage_stats = package_usage_stats,
                        read_phone_state = read_phone_state,
                        read_storage = read_storage,
                        unknownFields = unknownFields
                )
            }

            // copy's defaults keep all three flags, so only the unknown bytes are cleared.
            override fun redact(value: Permissions): Permissions = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
