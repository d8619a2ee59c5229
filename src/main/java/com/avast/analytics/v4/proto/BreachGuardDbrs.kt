/*
 * Holds six optional scenario counts and flags as an immutable proto2 message and converts it to
 * and from the protobuf wire format through the Wire library. Values come in through the
 * constructor, the Builder or ADAPTER.decode, and leave through ADAPTER.encode. The encoder writes
 * each non-null field under its tag, then any unknown bytes kept from decoding. newBuilder and
 * copy derive changed instances and leave the original untouched. equals and hashCode cover the
 * same fields plus the unknown bytes, so a decoded message round-trips with nothing lost, and a
 * null field always means the tag is absent.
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
import java.io.IOException

/**
 * Each property is null when its tag was not present. The UINT32 tags are held in a Kotlin Int, so
 * a wire value above 2147483647 reads back negative; for example, 4294967295 decodes as -1.
 * unknownFields carries the bytes of tags this class does not know and is handed to Message so
 * they survive re-encoding.
 */
class BreachGuardDbrs(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val all_scenarios_run: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val successfull_scenarios: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val failed_scenarios: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val not_run_scenarios: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time_last_all_scenarios_run: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val total_scenarios: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BreachGuardDbrs, BreachGuardDbrs.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field and the kept unknown bytes into a fresh Builder, so calling build() on
     * the unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.all_scenarios_run = all_scenarios_run
        builder.successfull_scenarios = successfull_scenarios
        builder.failed_scenarios = failed_scenarios
        builder.not_run_scenarios = not_run_scenarios
        builder.time_last_all_scenarios_run = time_last_all_scenarios_run
        builder.total_scenarios = total_scenarios
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value. Passing null explicitly clears that
     * field, which then disappears from both the encoded bytes and toString.
     */
    fun copy(
        all_scenarios_run: Boolean? = this.all_scenarios_run,
        successfull_scenarios: Int? = this.successfull_scenarios,
        failed_scenarios: Int? = this.failed_scenarios,
        not_run_scenarios: Int? = this.not_run_scenarios,
        time_last_all_scenarios_run: Long? = this.time_last_all_scenarios_run,
        total_scenarios: Int? = this.total_scenarios,
        unknownFields: ByteString = this.unknownFields
    ): BreachGuardDbrs = BreachGuardDbrs(
        all_scenarios_run,
        successfull_scenarios,
        failed_scenarios,
        not_run_scenarios,
        time_last_all_scenarios_run,
        total_scenarios,
        unknownFields
    )

    /**
     * Unknown bytes are compared first, so two messages with identical known fields but different
     * unknown tags are not equal. A null field only matches null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BreachGuardDbrs) return false
        if (unknownFields != other.unknownFields) return false
        if (all_scenarios_run != other.all_scenarios_run) return false
        if (successfull_scenarios != other.successfull_scenarios) return false
        if (failed_scenarios != other.failed_scenarios) return false
        if (not_run_scenarios != other.not_run_scenarios) return false
        if (time_last_all_scenarios_run != other.time_last_all_scenarios_run) return false
        if (total_scenarios != other.total_scenarios) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose real hash is 0 is recomputed on every call. Each step multiplies the running
     * value by 37 and adds the next field's hash, or 0 when that field is null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (all_scenarios_run?.hashCode() ?: 0)
            result = result * 37 + (successfull_scenarios?.hashCode() ?: 0)
            result = result * 37 + (failed_scenarios?.hashCode() ?: 0)
            result = result * 37 + (not_run_scenarios?.hashCode() ?: 0)
            result = result * 37 + (time_last_all_scenarios_run?.hashCode() ?: 0)
            result = result * 37 + (total_scenarios?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields, so a message with just failed_scenarios = 2 prints
     * BreachGuardDbrs{failed_scenarios=2} and an empty one prints BreachGuardDbrs{}. Unknown bytes
     * are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (all_scenarios_run != null) result += """all_scenarios_run=$all_scenarios_run"""
        if (successfull_scenarios != null) result += """successfull_scenarios=$successfull_scenarios"""
        if (failed_scenarios != null) result += """failed_scenarios=$failed_scenarios"""
        if (not_run_scenarios != null) result += """not_run_scenarios=$not_run_scenarios"""
        if (time_last_all_scenarios_run != null) result += """time_last_all_scenarios_run=$time_last_all_scenarios_run"""
        if (total_scenarios != null) result += """total_scenarios=$total_scenarios"""
        return result.joinToString(
            separator = ", ",
            prefix = "BreachGuardDbrs{",
            postfix = "}"
        )
    }

    /**
     * Mutable counterpart used by newBuilder and by callers that set fields one at a time. Every
     * field starts as null, and build() snapshots them together with any unknown fields added to
     * the builder.
     */
    class Builder : Message.Builder<BreachGuardDbrs, Builder>() {
        @JvmField
        var all_scenarios_run: Boolean? = null

        @JvmField
        var successfull_scenarios: Int? = null

        @JvmField
        var failed_scenarios: Int? = null

        @JvmField
        var not_run_scenarios: Int? = null

        @JvmField
        var time_last_all_scenarios_run: Long? = null

        @JvmField
        var total_scenarios: Int? = null

        override fun build(): BreachGuardDbrs = BreachGuardDbrs(
            all_scenarios_run = all_scenarios_run,
            successfull_scenarios = successfull_scenarios,
            failed_scenarios = failed_scenarios,
            not_run_scenarios = not_run_scenarios,
            time_last_all_scenarios_run = time_last_all_scenarios_run,
            total_scenarios = total_scenarios,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BreachGuardDbrs> = object : ProtoAdapter<BreachGuardDbrs>(
            FieldEncoding.LENGTH_DELIMITED, 
            BreachGuardDbrs::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardDbrs", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because the length prefix written for this
            // message depends on it. encodedSizeWithTag returns 0 for a null value. A negative
            // INT64 costs ten varint bytes plus one tag byte, so a negative
            // time_last_all_scenarios_run adds 11.
            override fun encodedSize(value: BreachGuardDbrs): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.all_scenarios_run)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.successfull_scenarios)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.failed_scenarios)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.not_run_scenarios)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.time_last_all_scenarios_run)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.total_scenarios)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: BreachGuardDbrs) {
                // Fields go out in tag order and are skipped when null. Unknown bytes are appended
                // last, so a decoded message re-encodes with its unrecognised tags kept after the
                // known ones.
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.all_scenarios_run)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.successfull_scenarios)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.failed_scenarios)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.not_run_scenarios)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.time_last_all_scenarios_run)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.total_scenarios)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): BreachGuardDbrs {
                var all_scenarios_run: Boolean? = null
                var successfull_scenarios: Int? = null
                var failed_scenarios: Int? = null
                var not_run_scenarios: Int? = null
                var time_last_all_scenarios_run: Long? = null
                var total_scenarios: Int? = null
                // forEachTag walks every tag until the message ends and returns the bytes that
                // readUnknownField collected. If a known tag appears more than once, the later
                // value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> all_scenarios_run = ProtoAdapter.BOOL.decode(reader)
                        2 -> successfull_scenarios = ProtoAdapter.UINT32.decode(reader)
                        3 -> failed_scenarios = ProtoAdapter.UINT32.decode(reader)
                        4 -> not_run_scenarios = ProtoAdapter.UINT32.decode(reader)
                        5 -> time_last_all_scenarios_run = ProtoAdapter.INT64.decode(reader)
                        6 -> total_scenarios = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BreachGuardDbrs(
                    all_scenarios_run = all_scenarios_run,
                    successfull_scenarios = successfull_scenarios,
                    failed_scenarios = failed_scenarios,
                    not_run_scenarios = not_run_scenarios,
                    time_last_all_scenarios_run = time_last_all_scenarios_run,
                    total_scenarios = total_scenarios,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction only strips the unknown bytes and
            // keeps every known value.
            override fun redact(value: BreachGuardDbrs): BreachGuardDbrs = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
