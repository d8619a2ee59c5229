/*
 * Holds one resource-usage sample as an immutable proto2 message and converts it to and from the
 * protobuf wire format through the Wire library. Every field is optional and nullable, and null
 * means the field is absent. All reading and writing goes through ADAPTER, which the Message base
 * class also uses for serialization. newBuilder seeds a Builder from an existing message so fields
 * can be changed and rebuilt, and copy does the same in one call. Bytes for tags the decoder does
 * not recognize are kept in unknownFields and written back on encode, so a decode-then-encode
 * round trip preserves them.
 */
package com.avast.analytics.proto.blob.wininternal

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
 * Tags are not in field order: cpu_cores has tag 4 but comes before private_memory_mb with tag 3.
 * The constructor takes fields in declaration order, so positional calls must follow this list,
 * not the tag numbers. UINT32 fields are held in a signed Int, so a wire value of 2^31 or more
 * reads back as a negative number; UINT64 fields use Long in the same way.
 */
class ResourceUsage(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.proto.blob.wininternal.AvastProcess#ADAPTER")
    @JvmField
    val process: AvastProcess? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val cpu: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val cpu_cores: Int? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val private_memory_mb: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val read_bytes: Long? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val write_bytes: Long? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val cpu_near_core: Int? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val mon_interval: Long? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val io_over_10_mbs: Int? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val private_bytes_over_500_mb: Int? = null,
    @field:WireField(tag = 11, adapter = "com.avast.analytics.proto.blob.wininternal.ResourceUsageReason#ADAPTER")
    @JvmField
    val reason: ResourceUsageReason? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResourceUsage, ResourceUsage.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the retained unknown bytes into a fresh Builder; a field added to the
    // class must also be copied here or it is lost when the builder is rebuilt.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.process = process
        builder.cpu = cpu
        builder.cpu_cores = cpu_cores
        builder.private_memory_mb = private_memory_mb
        builder.read_bytes = read_bytes
        builder.write_bytes = write_bytes
        builder.cpu_near_core = cpu_near_core
        builder.mon_interval = mon_interval
        builder.io_over_10_mbs = io_over_10_mbs
        builder.private_bytes_over_500_mb = private_bytes_over_500_mb
        builder.reason = reason
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * copy method for custom field changes (or leave unset for same value)
     */
    fun copy(
        process: AvastProcess? = this.process,
        cpu: Int? = this.cpu,
        cpu_cores: Int? = this.cpu_cores,
        private_memory_mb: Int? = this.private_memory_mb,
        read_bytes: Long? = this.read_bytes,
        write_bytes: Long? = this.write_bytes,
        cpu_near_core: Int? = this.cpu_near_core,
        mon_interval: Long? = this.mon_interval,
        io_over_10_mbs: Int? = this.io_over_10_mbs,
        private_bytes_over_500_mb: Int? = this.private_bytes_over_500_mb,
        reason: ResourceUsageReason? = this.reason,
        unknownFields: ByteString = this.unknownFields
    ): ResourceUsage = ResourceUsage(process, cpu, cpu_cores, private_memory_mb, read_bytes, write_bytes,
            cpu_near_core, mon_interval, io_over_10_mbs, private_bytes_over_500_mb, reason, unknownFields)

    // Compares unknownFields first, then each field by value. Two messages with identical fields
    // but different retained unknown bytes are therefore not equal, and hashCode mirrors this by
    // also mixing in unknownFields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResourceUsage) return false
        return unknownFields == other.unknownFields
                && process == other.process
                && cpu == other.cpu
                && cpu_cores == other.cpu_cores
                && private_memory_mb == other.private_memory_mb
                && read_bytes == other.read_bytes
                && write_bytes == other.write_bytes
                && cpu_near_core == other.cpu_near_core
                && mon_interval == other.mon_interval
                && io_over_10_mbs == other.io_over_10_mbs
                && private_bytes_over_500_mb == other.private_bytes_over_500_mb
                && reason == other.reason
    }

    // Caches the result in the base class's hashCode slot, where 0 means not yet computed; a hash
    // that happens to come out as 0 is recomputed on every call. Each step multiplies by 37 and
    // adds one field's hash, using 0 for null, in the same field order as equals. The cache stays
    // valid only because every field is an immutable val.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (process?.hashCode() ?: 0)
            result = result * 37 + (cpu?.hashCode() ?: 0)
            result = result * 37 + (cpu_cores?.hashCode() ?: 0)
            result = result * 37 + (private_memory_mb?.hashCode() ?: 0)
            result = result * 37 + (read_bytes?.hashCode() ?: 0)
            result = result * 37 + (write_bytes?.hashCode() ?: 0)
            result = result * 37 + (cpu_near_core?.hashCode() ?: 0)
            result = result * 37 + (mon_interval?.hashCode() ?: 0)
            result = result * 37 + (io_over_10_mbs?.hashCode() ?: 0)
            result = result * 37 + (private_bytes_over_500_mb?.hashCode() ?: 0)
            result = result * 37 + (reason?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields and never shows unknownFields. For example, a message with cpu 5
    // and reason ServiceStop prints as ResourceUsage{cpu=5, reason=ServiceStop}, and one with
    // nothing set prints as ResourceUsage{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (process != null) result += """process=$process"""
        if (cpu != null) result += """cpu=$cpu"""
        if (cpu_cores != null) result += """cpu_cores=$cpu_cores"""
        if (private_memory_mb != null) result += """private_memory_mb=$private_memory_mb"""
        if (read_bytes != null) result += """read_bytes=$read_bytes"""
        if (write_bytes != null) result += """write_bytes=$write_bytes"""
        if (cpu_near_core != null) result += """cpu_near_core=$cpu_near_core"""
        if (mon_interval != null) result += """mon_interval=$mon_interval"""
        if (io_over_10_mbs != null) result += """io_over_10_mbs=$io_over_10_mbs"""
        if (private_bytes_over_500_mb != null) result += """private_bytes_over_500_mb=$private_bytes_over_500_mb"""
        if (reason != null) result += """reason=$reason"""
        return result.joinToString(prefix = "ResourceUsage{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart for assembling a message field by field; nothing is validated, so build
    // never fails and any field left unset stays null.
    class Builder : Message.Builder<ResourceUsage, Builder>() {
        @JvmField
        var process: AvastProcess? = null

        @JvmField
        var cpu: Int? = null

        @JvmField
        var cpu_cores: Int? = null

        @JvmField
        var private_memory_mb: Int? = null

        @JvmField
        var read_bytes: Long? = null

        @JvmField
        var write_bytes: Long? = null

        @JvmField
        var cpu_near_core: Int? = null

        @JvmField
        var mon_interval: Long? = null

        @JvmField
        var io_over_10_mbs: Int? = null

        @JvmField
        var private_bytes_over_500_mb: Int? = null

        @JvmField
        var reason: ResourceUsageReason? = null

        /**
         * Passes fields in constructor order, with cpu_cores before private_memory_mb, together
         * with any unknown bytes added through addUnknownFields.
         */
        override fun build(): ResourceUsage = ResourceUsage(
                process,
                cpu,
                cpu_cores,
                private_memory_mb,
                read_bytes,
                write_bytes,
                cpu_near_core,
                mon_interval,
                io_over_10_mbs,
                private_bytes_over_500_mb,
                reason,
                buildUnknownFields()
            )
    }

    companion object {
        /**
         * Single adapter that sizes, writes, reads and redacts this message. The type URL and
         * PROTO_2 syntax identify the schema, and LENGTH_DELIMITED is how an embedded
         * ResourceUsage is framed inside a parent message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ResourceUsage> = object : ProtoAdapter<ResourceUsage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ResourceUsage::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.ResourceUsage", 
            Syntax.PROTO_2, 
            null
            ) {
            // Must add up exactly the bytes that encode writes, because a parent writes this
            // length as a prefix before the body. A null field contributes nothing, and the
            // retained unknown bytes count at their raw size. Any field added to encode must be
            // added here too.
            override fun encodedSize(value: ResourceUsage): Int {
                var size = value.unknownFields.size + AvastProcess.ADAPTER.encodedSizeWithTag(1, value.process)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cpu)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.cpu_cores)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.private_memory_mb)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.read_bytes)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.write_bytes)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.cpu_near_core)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.mon_interval)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.io_over_10_mbs)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.private_bytes_over_500_mb)
                size += ResourceUsageReason.ADAPTER.encodedSizeWithTag(11, value.reason)
                return size
            }

            // Writes fields in declaration order, so tag 4 goes out before tag 3; protobuf readers
            // accept tags in any order. Null fields are skipped, and the unknown bytes captured at
            // decode time are appended last, unchanged.
            override fun encode(writer: ProtoWriter, value: ResourceUsage) {
                AvastProcess.ADAPTER.encodeWithTag(writer, 1, value.process)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cpu)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cpu_cores)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.private_memory_mb)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.read_bytes)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.write_bytes)
                ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.cpu_near_core)
                ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.mon_interval)
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.io_over_10_mbs)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.private_bytes_over_500_mb)
                ResourceUsageReason.ADAPTER.encodeWithTag(writer, 11, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start as null so that a tag missing from the input leaves its field absent in
            // the result.
            override fun decode(reader: ProtoReader): ResourceUsage {
                var process: AvastProcess? = null
                var cpu: Int? = null
                var cpu_cores: Int? = null
                var private_memory_mb: Int? = null
                var read_bytes: Long? = null
                var write_bytes: Long? = null
                var cpu_near_core: Int? = null
                var mon_interval: Long? = null
                var io_over_10_mbs: Int? = null
                var private_bytes_over_500_mb: Int? = null
                var reason: ResourceUsageReason? = null
                // forEachTag reads tags until the end of this message and returns the bytes of
                // every field recorded as unknown. A tag that appears twice overwrites the earlier
                // value, because each branch simply assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            process = AvastProcess.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> cpu = ProtoAdapter.UINT32.decode(reader)
                        4 -> cpu_cores = ProtoAdapter.UINT32.decode(reader)
                        3 -> private_memory_mb = ProtoAdapter.UINT32.decode(reader)
                        5 -> read_bytes = ProtoAdapter.UINT64.decode(reader)
                        6 -> write_bytes = ProtoAdapter.UINT64.decode(reader)
                        7 -> cpu_near_core = ProtoAdapter.UINT32.decode(reader)
                        8 -> mon_interval = ProtoAdapter.UINT64.decode(reader)
                        9 -> io_over_10_mbs = ProtoAdapter.UINT32.decode(reader)
                        10 -> private_bytes_over_500_mb = ProtoAdapter.UINT32.decode(reader)
                        // An enum number outside ResourceUsageReason makes its adapter throw, and
                        // catching the exception keeps the raw number as a varint unknown field
                        // instead of failing the whole decode. For example, reason 9 decodes with
                        // reason left null and 9 stored in unknownFields, and encode later writes
                        // it back under tag 11.
                        11 -> try {
                            reason = ResourceUsageReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResourceUsage(
                    process = process,
                    cpu = cpu,
                    cpu_cores = cpu_cores,
                    private_memory_mb = private_memory_mb,
                    read_bytes = read_bytes,
                    write_bytes = write_bytes,
                    cpu_near_core = cpu_near_core,
                    mon_interval = mon_interval,
                    io_over_10_mbs = io_over_10_mbs,
                    private_bytes_over_500_mb = private_bytes_over_500_mb,
                    reason = reason,
                    unknownFields = unknownFields
                )
            }

            // Drops only the retained unknown bytes; every declared field, including the nested
            // process, is returned as it was.
            override fun redact(value: ResourceUsage): ResourceUsage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
