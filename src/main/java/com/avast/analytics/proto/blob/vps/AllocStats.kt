/*
 * Holds allocation statistics as an immutable proto2 message on the Wire runtime. It has four
 * nested message types for the Vps, two heaps, system memory and process virtual memory, plus two
 * counters of failed allocations. Each message class pairs a constructor of nullable fields with a
 * mutable Builder, a copy function, value-based equals, hashCode and toString, and a companion
 * ADAPTER that converts it to and from protobuf bytes. The outer ADAPTER passes each nested field
 * to that type's own ADAPTER, so sizing, encoding, decoding and redaction all run from the top
 * message down. Unrecognised tags are kept in unknownFields on decode and written back on encode,
 * so they survive a round trip.
 */
package com.avast.analytics.proto.blob.vps

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable, so a field absent from the wire stays null and is distinct from an
 * explicit zero; encode skips only nulls, so both 0 and null survive a round trip. The tags in the
 * WireField annotations describe the same numbers that ADAPTER hard-codes, so they must be changed
 * together. The UINT64 fields are held in a signed Long, so any value at or above 2^63 reads as a
 * negative number.
 */
class AllocStats(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.vps.AllocStats${'$'}Vps#ADAPTER"
    )
    @JvmField
    val vps: Vps? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.vps.AllocStats${'$'}Heap#ADAPTER"
    )
    @JvmField
    val algo_heap: Heap? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.vps.AllocStats${'$'}Heap#ADAPTER"
    )
    @JvmField
    val process_heap: Heap? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.vps.AllocStats${'$'}System#ADAPTER"
    )
    @JvmField
    val system: System? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.vps.AllocStats${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val failed_allocations: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val failed_allocations_size: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AllocStats, AllocStats.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown bytes, into a fresh Builder, so build() on an
     * untouched builder yields a message equal to this one; the builder's camelCase names map
     * one-to-one onto the snake_case properties.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.vps = vps
        builder.algoHeap = algo_heap
        builder.processHeap = process_heap
        builder.system = system
        builder.process = process
        builder.failedAllocations = failed_allocations
        builder.failedAllocationsSize = failed_allocations_size
        // Builder keeps unknown bytes separately, so without this call a rebuild would drop fields
        // that this code does not recognise.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns a new instance whose named parameters default to the current values, e.g.
     * copy(failedAllocations = 3) changes only that counter. The positional call must keep the
     * constructor's parameter order: swapping the two Heap or two Long arguments would compile but
     * mix up fields. ADAPTER's redact also builds its result through this function.
     */
    fun copy(
        vps: Vps? = this.vps,
        algoHeap: Heap? = this.algo_heap,
        processHeap: Heap? = this.process_heap,
        system: System? = this.system,
        process: Process? = this.process,
        failedAllocations: Long? = this.failed_allocations,
        failedAllocationsSize: Long? = this.failed_allocations_size,
        unknownFields: ByteString = this.unknownFields
    ): AllocStats = AllocStats(vps, algoHeap, processHeap, system, process, failedAllocations,
            failedAllocationsSize, unknownFields)

    /**
     * Two messages are equal only when every field and the raw unknown bytes match. The cheap
     * identity and type checks run first, and unknownFields is compared before the fields. Nested
     * messages compare through their own equals, so the check walks the whole tree.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AllocStats) return false
        if (unknownFields != other.unknownFields) return false
        if (vps != other.vps) return false
        if (algo_heap != other.algo_heap) return false
        if (process_heap != other.process_heap) return false
        if (system != other.system) return false
        if (process != other.process) return false
        if (failed_allocations != other.failed_allocations) return false
        if (failed_allocations_size != other.failed_allocations_size) return false
        return true
    }

    /**
     * Computes the hash once and caches it in the hashCode property inherited from Message, where
     * 0 means not yet computed; a message whose hash really is 0 is simply recomputed on each
     * call, which gives the same result because the fields are immutable. Each step multiplies by
     * 37 and adds the next field's hash, with null counting as 0 and Int overflow wrapping
     * silently. Example: with unknown-bytes hash u and only failed_allocations = 5 set, the result
     * is (u*37^6 + 5)*37 = u*37^7 + 185.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (vps?.hashCode() ?: 0)
            result = result * 37 + (algo_heap?.hashCode() ?: 0)
            result = result * 37 + (process_heap?.hashCode() ?: 0)
            result = result * 37 + (system?.hashCode() ?: 0)
            result = result * 37 + (process?.hashCode() ?: 0)
            result = result * 37 + (failed_allocations?.hashCode() ?: 0)
            result = result * 37 + (failed_allocations_size?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields in declaration order, joined by ", " inside "AllocStats{...}";
     * unknownFields never appear. Example: with failed_allocations = 2 and failed_allocations_size
     * = 64, the result is AllocStats{failed_allocations=2, failed_allocations_size=64}; with
     * nothing set it is AllocStats{}. Nested messages print through their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (vps != null) result += """vps=$vps"""
        if (algo_heap != null) result += """algo_heap=$algo_heap"""
        if (process_heap != null) result += """process_heap=$process_heap"""
        if (system != null) result += """system=$system"""
        if (process != null) result += """process=$process"""
        if (failed_allocations != null) result += """failed_allocations=$failed_allocations"""
        if (failed_allocations_size != null) result +=
                """failed_allocations_size=$failed_allocations_size"""
        return result.joinToString(prefix = "AllocStats{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used to assemble an AllocStats step by step. Every field starts null, so
     * a field that is never assigned is absent from the built message. The fields are exposed as
     * public JVM fields and are assigned directly.
     */
    class Builder : Message.Builder<AllocStats, Builder>() {
        @JvmField
        var vps: Vps? = null

        @JvmField
        var algoHeap: Heap? = null

        @JvmField
        var processHeap: Heap? = null

        @JvmField
        var system: System? = null

        @JvmField
        var process: Process? = null

        /**
         * Stays null unless set, and build() passes null through, so the counter is then left out
         * of the encoded bytes.
         */
        @JvmField
        var failedAllocations: Long? = null

        @JvmField
        var failedAllocationsSize: Long? = null

        /**
         * Copies the current field values into a new immutable message. buildUnknownFields
         * supplies any unknown bytes added through addUnknownFields, such as those copied in by
         * newBuilder.
         */
        override fun build(): AllocStats = AllocStats(
            vps = vps,
            algo_heap = algoHeap,
            process_heap = processHeap,
            system = system,
            process = process,
            failed_allocations = failedAllocations,
            failed_allocations_size = failedAllocationsSize,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Sub-message at tag 1 of AllocStats. version is a proto uint32 held in a signed Int, so
     * values at or above 2^31 read as negative, while load_time and unload_time are uint64 values
     * in Long. It follows the same builder, copy, equality and adapter pattern as the outer
     * message.
     */
    class Vps(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val version: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val oop: Boolean? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val load_time: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val unload_time: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Vps, Vps.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies all four fields and the unknown bytes, so an unmodified rebuild equals this
         * instance.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.version = version
            builder.oop = oop
            builder.loadTime = load_time
            builder.unloadTime = unload_time
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The positional call must stay in constructor order: version, oop, load_time,
         * unload_time, then unknownFields. The two Long times would silently swap if reordered.
         */
        fun copy(
            version: Int? = this.version,
            oop: Boolean? = this.oop,
            loadTime: Long? = this.load_time,
            unloadTime: Long? = this.unload_time,
            unknownFields: ByteString = this.unknownFields
        ): Vps = Vps(version, oop, loadTime, unloadTime, unknownFields)

        /**
         * Field-by-field equality that includes the unknown bytes. Boolean? keeps null apart from
         * false, so a Vps with oop unset is not equal to one with oop = false.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Vps) return false
            if (unknownFields != other.unknownFields) return false
            if (version != other.version) return false
            if (oop != other.oop) return false
            if (load_time != other.load_time) return false
            if (unload_time != other.unload_time) return false
            return true
        }

        /**
         * Cached hash with multiplier 37, as in the outer message. Boolean.hashCode gives 1231 for
         * true and 1237 for false, and null gives 0, so the three oop states contribute different
         * amounts. Example: with only version = 2 and unknown-bytes hash u, the result is
         * (u*37+2)*37^3 = u*37^4 + 101306.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (version?.hashCode() ?: 0)
                result = result * 37 + (oop?.hashCode() ?: 0)
                result = result * 37 + (load_time?.hashCode() ?: 0)
                result = result * 37 + (unload_time?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints only the set fields, e.g. Vps{version=3, oop=false}; unknown bytes are left out.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (version != null) result += """version=$version"""
            if (oop != null) result += """oop=$oop"""
            if (load_time != null) result += """load_time=$load_time"""
            if (unload_time != null) result += """unload_time=$unload_time"""
            return result.joinToString(prefix = "Vps{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable builder whose loadTime and unloadTime feed load_time and unload_time in build();
         * unset fields stay null and are omitted from the encoded bytes.
         */
        class Builder : Message.Builder<Vps, Builder>() {
            @JvmField
            var version: Int? = null

            @JvmField
            var oop: Boolean? = null

            @JvmField
            var loadTime: Long? = null

            @JvmField
            var unloadTime: Long? = null

            /**
             * Copies the four values and the collected unknown bytes into a new immutable Vps.
             */
            override fun build(): Vps = Vps(
                version = version,
                oop = oop,
                load_time = loadTime,
                unload_time = unloadTime,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Holds the Vps ADAPTER, which the outer adapter calls for tag 1 and which is passed to
         * the Message constructor for this class's own encoding.
         */
        companion object {
            /**
             * Declared LENGTH_DELIMITED because an embedded message is written as a length prefix
             * followed by its body. Under the proto2 syntax used here, a null field is absent and
             * any non-null value, zero included, is written. The type URL identifies the message
             * when it is packed into a google.protobuf.Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Vps> = object : ProtoAdapter<Vps>(
                FieldEncoding.LENGTH_DELIMITED,
                Vps::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.vps.AllocStats.Vps",
                Syntax.PROTO_2,
                null
            ) {
                // Must equal exactly what encode writes, so that a parent can emit the correct
                // length prefix; encodedSizeWithTag returns 0 for a null field. Example: version =
                // 300 alone costs 1 key byte plus 2 varint bytes, 3 bytes, plus the length of the
                // unknown bytes.
                override fun encodedSize(value: Vps): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.version)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.oop)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.load_time)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.unload_time)
                    return size
                }

                // Writes the known fields in tag order, skipping nulls, then appends the preserved
                // unknown bytes. Unknown fields therefore always follow the known ones after a
                // round trip, wherever they first appeared.
                override fun encode(writer: ProtoWriter, value: Vps) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.version)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.oop)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.load_time)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.unload_time)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every field at null and lets forEachTag walk the message's tags; a tag
                // that appears twice keeps its last value.
                override fun decode(reader: ProtoReader): Vps {
                    var version: Int? = null
                    var oop: Boolean? = null
                    var loadTime: Long? = null
                    var unloadTime: Long? = null
                    // Any tag other than 1 to 4 falls through to readUnknownField and is kept
                    // rather than rejected. forEachTag returns those bytes, and they become the
                    // new message's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> version = ProtoAdapter.UINT32.decode(reader)
                            2 -> oop = ProtoAdapter.BOOL.decode(reader)
                            3 -> loadTime = ProtoAdapter.UINT64.decode(reader)
                            4 -> unloadTime = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The result keeps unknownFields, so re-encoding this Vps reproduces the
                    // fields this code does not know.
                    return Vps(
                        version = version,
                        oop = oop,
                        load_time = loadTime,
                        unload_time = unloadTime,
                        unknownFields = unknownFields
                    )
                }

                // Strips only the unknown bytes. No WireField here carries a redacted flag, so all
                // four known fields are kept as they are.
                override fun redact(value: Vps): Vps = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed version number for Java serialization of this class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Sub-message used for both algo_heap (tag 2) and process_heap (tag 3) of AllocStats, so a
     * change here affects both. All four sizes are uint64 values held in Long, so values at or
     * above 2^63 read as negative.
     */
    class Heap(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val allocated: Long? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val commited: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val reserved: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val max_reserve: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Heap, Heap.Builder>(ADAPTER, unknownFields) {
        /**
         * The property commited is stored in the builder's committed, and build() maps it back, so
         * the two spellings must stay paired.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.allocated = allocated
            builder.committed = commited
            builder.reserved = reserved
            builder.maxReserve = max_reserve
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The parameter order allocated, commited, reserved, max_reserve must match the
         * constructor. All four are Long, so a swap would compile without any warning.
         */
        fun copy(
            allocated: Long? = this.allocated,
            commited: Long? = this.commited,
            reserved: Long? = this.reserved,
            maxReserve: Long? = this.max_reserve,
            unknownFields: ByteString = this.unknownFields
        ): Heap = Heap(allocated, commited, reserved, maxReserve, unknownFields)

        /**
         * Equal only when all four sizes and the unknown bytes match; a null size is not equal to
         * a zero size.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Heap) return false
            if (unknownFields != other.unknownFields) return false
            if (allocated != other.allocated) return false
            if (commited != other.commited) return false
            if (reserved != other.reserved) return false
            if (max_reserve != other.max_reserve) return false
            return true
        }

        /**
         * Cached hash combining the four sizes with multiplier 37. Long.hashCode XORs the upper
         * and lower 32 bits, so small sizes hash to themselves. Example: with only allocated = 10
         * and unknown-bytes hash u, the result is (u*37+10)*37^3 = u*37^4 + 506530.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (allocated?.hashCode() ?: 0)
                result = result * 37 + (commited?.hashCode() ?: 0)
                result = result * 37 + (reserved?.hashCode() ?: 0)
                result = result * 37 + (max_reserve?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints the set fields only, under their property names, e.g. Heap{allocated=4096,
         * max_reserve=65536}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (allocated != null) result += """allocated=$allocated"""
            if (commited != null) result += """commited=$commited"""
            if (reserved != null) result += """reserved=$reserved"""
            if (max_reserve != null) result += """max_reserve=$max_reserve"""
            return result.joinToString(prefix = "Heap{", separator = ", ", postfix = "}")
        }

        /**
         * Builder whose committed field maps onto the message's commited property; fields left
         * null become absent fields.
         */
        class Builder : Message.Builder<Heap, Builder>() {
            @JvmField
            var allocated: Long? = null

            @JvmField
            var committed: Long? = null

            @JvmField
            var reserved: Long? = null

            @JvmField
            var maxReserve: Long? = null

            /**
             * Maps committed back to commited and maxReserve to max_reserve.
             */
            override fun build(): Heap = Heap(
                allocated = allocated,
                commited = committed,
                reserved = reserved,
                max_reserve = maxReserve,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Holds the Heap ADAPTER; the outer adapter reuses this single instance for both heap
         * tags.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Heap> = object : ProtoAdapter<Heap>(
                FieldEncoding.LENGTH_DELIMITED,
                Heap::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.vps.AllocStats.Heap",
                Syntax.PROTO_2,
                null
            ) {
                // Adds each set size's key and varint to the length of the unknown bytes, and must
                // agree with encode. Example: allocated = 4096 needs 13 bits, so it costs 2 varint
                // bytes plus 1 key byte, 3 in all. A negative Long costs the maximum of 10 varint
                // bytes.
                override fun encodedSize(value: Heap): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.allocated)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.commited)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.reserved)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.max_reserve)
                    return size
                }

                // Writes tags 1 to 4 in order, skipping nulls, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, value: Heap) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.allocated)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.commited)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.reserved)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.max_reserve)
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags until forEachTag reaches the end of the message; a repeated tag
                // overwrites the earlier value.
                override fun decode(reader: ProtoReader): Heap {
                    var allocated: Long? = null
                    var commited: Long? = null
                    var reserved: Long? = null
                    var maxReserve: Long? = null
                    // Tags other than 1 to 4 are captured by readUnknownField into the returned
                    // unknown bytes rather than rejected.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> allocated = ProtoAdapter.UINT64.decode(reader)
                            2 -> commited = ProtoAdapter.UINT64.decode(reader)
                            3 -> reserved = ProtoAdapter.UINT64.decode(reader)
                            4 -> maxReserve = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the immutable Heap from the collected values and unknown bytes.
                    return Heap(
                        allocated = allocated,
                        commited = commited,
                        reserved = reserved,
                        max_reserve = maxReserve,
                        unknownFields = unknownFields
                    )
                }

                // Drops only the unknown bytes. The size fields carry no redacted flag, so they
                // pass through unchanged.
                override fun redact(value: Heap): Heap = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed Java serialization version for Heap.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Sub-message at tag 4 of AllocStats with four uint64 values in Long: total_phys, avail_phys,
     * total_page_file and avail_page_file.
     */
    class System(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val total_phys: Long? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val avail_phys: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val total_page_file: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val avail_page_file: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<System, System.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the four values into camelCase builder fields, e.g. total_page_file into
         * totalPageFile, along with the unknown bytes.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.totalPhys = total_phys
            builder.availPhys = avail_phys
            builder.totalPageFile = total_page_file
            builder.availPageFile = avail_page_file
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * All four parameters are Long, so the positional order must stay totalPhys, availPhys,
         * totalPageFile, availPageFile.
         */
        fun copy(
            totalPhys: Long? = this.total_phys,
            availPhys: Long? = this.avail_phys,
            totalPageFile: Long? = this.total_page_file,
            availPageFile: Long? = this.avail_page_file,
            unknownFields: ByteString = this.unknownFields
        ): System = System(totalPhys, availPhys, totalPageFile, availPageFile, unknownFields)

        /**
         * Equal only when all four values and the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is System) return false
            if (unknownFields != other.unknownFields) return false
            if (total_phys != other.total_phys) return false
            if (avail_phys != other.avail_phys) return false
            if (total_page_file != other.total_page_file) return false
            if (avail_page_file != other.avail_page_file) return false
            return true
        }

        /**
         * Cached hash, recomputed whenever the cached value is 0. Example: with only total_phys =
         * 8 and unknown-bytes hash u, the result is (u*37+8)*37^3 = u*37^4 + 405224.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total_phys?.hashCode() ?: 0)
                result = result * 37 + (avail_phys?.hashCode() ?: 0)
                result = result * 37 + (total_page_file?.hashCode() ?: 0)
                result = result * 37 + (avail_page_file?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints only the set fields, e.g. System{total_phys=8, avail_phys=3}; unset fields and
         * unknown bytes are omitted.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total_phys != null) result += """total_phys=$total_phys"""
            if (avail_phys != null) result += """avail_phys=$avail_phys"""
            if (total_page_file != null) result += """total_page_file=$total_page_file"""
            if (avail_page_file != null) result += """avail_page_file=$avail_page_file"""
            return result.joinToString(prefix = "System{", separator = ", ", postfix = "}")
        }

        /**
         * Builder for System; unset fields remain null and are not encoded.
         */
        class Builder : Message.Builder<System, Builder>() {
            @JvmField
            var totalPhys: Long? = null

            @JvmField
            var availPhys: Long? = null

            @JvmField
            var totalPageFile: Long? = null

            @JvmField
            var availPageFile: Long? = null

            /**
             * Maps the builder's camelCase names back to the snake_case properties.
             */
            override fun build(): System = System(
                total_phys = totalPhys,
                avail_phys = availPhys,
                total_page_file = totalPageFile,
                avail_page_file = availPageFile,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Holds the System ADAPTER that the outer adapter uses for tag 4.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<System> = object : ProtoAdapter<System>(
                FieldEncoding.LENGTH_DELIMITED,
                System::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.vps.AllocStats.System",
                Syntax.PROTO_2,
                null
            ) {
                // Must match encode byte for byte. Example: total_phys = 127 costs 2 bytes (key
                // plus one varint byte), while 128 costs 3 because it needs a second varint byte.
                override fun encodedSize(value: System): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.total_phys)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.avail_phys)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.total_page_file)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.avail_page_file)
                    return size
                }

                // Writes tags 1 to 4 in order, skipping nulls, with the unknown bytes last.
                override fun encode(writer: ProtoWriter, value: System) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.total_phys)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.avail_phys)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.total_page_file)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.avail_page_file)
                    writer.writeBytes(value.unknownFields)
                }

                // Decodes tags 1 to 4 as uint64; for a repeated tag, the later value wins.
                override fun decode(reader: ProtoReader): System {
                    var totalPhys: Long? = null
                    var availPhys: Long? = null
                    var totalPageFile: Long? = null
                    var availPageFile: Long? = null
                    // Any other tag is kept through readUnknownField and returned here as unknown
                    // bytes.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> totalPhys = ProtoAdapter.UINT64.decode(reader)
                            2 -> availPhys = ProtoAdapter.UINT64.decode(reader)
                            3 -> totalPageFile = ProtoAdapter.UINT64.decode(reader)
                            4 -> availPageFile = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds a new immutable System from the decoded values.
                    return System(
                        total_phys = totalPhys,
                        avail_phys = availPhys,
                        total_page_file = totalPageFile,
                        avail_page_file = availPageFile,
                        unknownFields = unknownFields
                    )
                }

                // Clears only the unknown bytes; all four memory values are kept.
                override fun redact(value: System): System = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed Java serialization version for System.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Sub-message at tag 5 of AllocStats, with total_virtual and avail_virtual as uint64 values in
     * Long.
     */
    class Process(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val total_virtual: Long? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val avail_virtual: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both values and the unknown bytes into a Builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.totalVirtual = total_virtual
            builder.availVirtual = avail_virtual
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The positional call passes totalVirtual, then availVirtual. Both are Long, so the
         * compiler would not catch a swap.
         */
        fun copy(
            totalVirtual: Long? = this.total_virtual,
            availVirtual: Long? = this.avail_virtual,
            unknownFields: ByteString = this.unknownFields
        ): Process = Process(totalVirtual, availVirtual, unknownFields)

        /**
         * Equal only when both values and the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Process) return false
            if (unknownFields != other.unknownFields) return false
            if (total_virtual != other.total_virtual) return false
            if (avail_virtual != other.avail_virtual) return false
            return true
        }

        /**
         * Example: with total_virtual = 5, avail_virtual = 2 and unknown-bytes hash u, the result
         * is (u*37+5)*37+2 = u*1369 + 187.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total_virtual?.hashCode() ?: 0)
                result = result * 37 + (avail_virtual?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints only the set fields, e.g. Process{total_virtual=5, avail_virtual=2}; with neither
         * set, the result is Process{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total_virtual != null) result += """total_virtual=$total_virtual"""
            if (avail_virtual != null) result += """avail_virtual=$avail_virtual"""
            return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
        }

        /**
         * Builder for Process; unset fields stay null.
         */
        class Builder : Message.Builder<Process, Builder>() {
            @JvmField
            var totalVirtual: Long? = null

            @JvmField
            var availVirtual: Long? = null

            /**
             * Maps totalVirtual and availVirtual to the snake_case properties and attaches the
             * collected unknown bytes.
             */
            override fun build(): Process = Process(
                total_virtual = totalVirtual,
                avail_virtual = availVirtual,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Holds the Process ADAPTER that the outer adapter uses for tag 5.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
                FieldEncoding.LENGTH_DELIMITED,
                Process::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.vps.AllocStats.Process",
                Syntax.PROTO_2,
                null
            ) {
                // Example: total_virtual = 300 with avail_virtual unset costs 1 key byte plus 2
                // varint bytes, 3 bytes plus the length of the unknown bytes.
                override fun encodedSize(value: Process): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.total_virtual)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.avail_virtual)
                    return size
                }

                // Writes tag 1, then tag 2, skipping nulls, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: Process) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.total_virtual)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.avail_virtual)
                    writer.writeBytes(value.unknownFields)
                }

                // Both fields start null; a tag seen twice keeps its last value.
                override fun decode(reader: ProtoReader): Process {
                    var totalVirtual: Long? = null
                    var availVirtual: Long? = null
                    // Tags other than 1 and 2 go to readUnknownField and are returned as the
                    // unknown bytes.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> totalVirtual = ProtoAdapter.UINT64.decode(reader)
                            2 -> availVirtual = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds an immutable Process from the decoded values.
                    return Process(
                        total_virtual = totalVirtual,
                        avail_virtual = availVirtual,
                        unknownFields = unknownFields
                    )
                }

                // Removes only the unknown bytes.
                override fun redact(value: Process): Process = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed Java serialization version for Process.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Holds the top-level ADAPTER, which is passed to the Message constructor and drives encoding
     * and decoding of a whole AllocStats.
     */
    companion object {
        /**
         * Codec for AllocStats. It handles tags 6 and 7 itself and hands tags 1 to 5 to the nested
         * ADAPTERs, with the Heap adapter serving both tags 2 and 3.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AllocStats> = object : ProtoAdapter<AllocStats>(
            FieldEncoding.LENGTH_DELIMITED,
            AllocStats::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.vps.AllocStats",
            Syntax.PROTO_2,
            null
        ) {
            // Adds each nested message's full cost (key, length prefix and body from its own
            // encodedSize), the two counters and the unknown bytes. Example: with only process
            // set, holding total_virtual = 300, the body is 3 bytes, plus 1 for the key and 1 for
            // the length, 5 bytes in all plus the unknown bytes.
            override fun encodedSize(value: AllocStats): Int {
                var size = value.unknownFields.size
                // A null nested message adds 0 and is absent, while an empty but non-null one
                // still costs its key and a zero length, 2 bytes.
                size += AllocStats.Vps.ADAPTER.encodedSizeWithTag(1, value.vps)
                size += AllocStats.Heap.ADAPTER.encodedSizeWithTag(2, value.algo_heap)
                size += AllocStats.Heap.ADAPTER.encodedSizeWithTag(3, value.process_heap)
                size += AllocStats.System.ADAPTER.encodedSizeWithTag(4, value.system)
                size += AllocStats.Process.ADAPTER.encodedSizeWithTag(5, value.process)
                // The key for tag 6 fits in one byte. The varint for failed_allocations takes 1
                // byte for values under 128 and up to 10 bytes for negative Longs.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.failed_allocations)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.failed_allocations_size)
                return size
            }

            // Writes the fields in tag order 1 to 7, each nested message through its own adapter
            // with a length prefix from that adapter's encodedSize.
            override fun encode(writer: ProtoWriter, value: AllocStats) {
                AllocStats.Vps.ADAPTER.encodeWithTag(writer, 1, value.vps)
                AllocStats.Heap.ADAPTER.encodeWithTag(writer, 2, value.algo_heap)
                AllocStats.Heap.ADAPTER.encodeWithTag(writer, 3, value.process_heap)
                AllocStats.System.ADAPTER.encodeWithTag(writer, 4, value.system)
                AllocStats.Process.ADAPTER.encodeWithTag(writer, 5, value.process)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.failed_allocations)
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.failed_allocations_size)
                // The unknown bytes go last, so a re-encoded message may order its fields
                // differently from the bytes it was decoded from, although the decoded values are
                // the same.
                writer.writeBytes(value.unknownFields)
            }

            // Walks the top-level tags once. Each nested adapter consumes its whole
            // length-delimited body, so fields inside a sub-message never reach this when.
            override fun decode(reader: ProtoReader): AllocStats {
                var vps: Vps? = null
                var algoHeap: Heap? = null
                var processHeap: Heap? = null
                var system: System? = null
                var process: Process? = null
                var failedAllocations: Long? = null
                var failedAllocationsSize: Long? = null
                // Unrecognised top-level tags are saved by readUnknownField and returned here; a
                // sub-message's unknown bytes stay inside that sub-message.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 replaces the earlier Vps entirely rather than merging the
                        // two; the same holds for tags 2 to 5.
                        1 -> vps = AllocStats.Vps.ADAPTER.decode(reader)
                        2 -> algoHeap = AllocStats.Heap.ADAPTER.decode(reader)
                        3 -> processHeap = AllocStats.Heap.ADAPTER.decode(reader)
                        4 -> system = AllocStats.System.ADAPTER.decode(reader)
                        5 -> process = AllocStats.Process.ADAPTER.decode(reader)
                        // Both counters are plain uint64 varints; a value at or above 2^63 decodes
                        // as a negative Long.
                        6 -> failedAllocations = ProtoAdapter.UINT64.decode(reader)
                        7 -> failedAllocationsSize = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Assembles the immutable result; any field whose tag never appeared stays null.
                return AllocStats(
                    vps = vps,
                    algo_heap = algoHeap,
                    process_heap = processHeap,
                    system = system,
                    process = process,
                    failed_allocations = failedAllocations,
                    failed_allocations_size = failedAllocationsSize,
                    unknownFields = unknownFields
                )
            }

            // Strips unknown bytes at every level by running each present nested message through
            // its own redact; null sub-messages stay null through ?.let. The two counters and all
            // known values are kept, because no field carries a redacted flag.
            override fun redact(value: AllocStats): AllocStats = value.copy(
                vps = value.vps?.let(AllocStats.Vps.ADAPTER::redact),
                algoHeap = value.algo_heap?.let(AllocStats.Heap.ADAPTER::redact),
                processHeap = value.process_heap?.let(AllocStats.Heap.ADAPTER::redact),
                system = value.system?.let(AllocStats.System.ADAPTER::redact),
                process = value.process?.let(AllocStats.Process.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for AllocStats.
         */
        private const val serialVersionUID: Long = 0L
    }
}
