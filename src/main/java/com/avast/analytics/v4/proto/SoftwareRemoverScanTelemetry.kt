/*
 * Defines the protobuf message for one scan telemetry event. It carries an operation, a mode, a
 * duration, a result, a count and a repeated list of SoftwareInfo items, and uses the Wire
 * runtime. ADAPTER converts between instances and the wire format, and Builder and copy produce
 * modified instances. Operation and Mode map enum numbers to constants. When decoding, enum
 * numbers that don't map to a constant are kept as unknown fields, so encoding the instance again
 * writes them back.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every scalar field is nullable, and null means the tag was absent. Fields 3 and 5 are UINT64
 * values held in a signed Long, so values of 2^63 or more appear negative.
 */
class SoftwareRemoverScanTelemetry(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.SoftwareRemoverScanTelemetry${'$'}Operation#ADAPTER")
    @JvmField
    val operation: Operation? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.SoftwareRemoverScanTelemetry${'$'}Mode#ADAPTER")
    @JvmField
    val mode: Mode? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val duration: Long? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.OperationResult#ADAPTER")
    @JvmField
    val result: OperationResult? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val count: Long? = null,
    items: List<SoftwareInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftwareRemoverScanTelemetry, SoftwareRemoverScanTelemetry.Builder>(ADAPTER, unknownFields) {
    /**
     * The list is declared in the body so it can be wrapped with immutableCopyOf. Callers can't
     * mutate it, and later changes to the list they passed in aren't seen here.
     */
    @field:WireField(tag = 6, adapter = "com.avast.analytics.v4.proto.SoftwareInfo#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val items: List<SoftwareInfo> = immutableCopyOf("items", items)

    /**
     * The builder receives the same list reference, but build() goes back through the constructor,
     * which copies it again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.operation = operation
        builder.mode = mode
        builder.duration = duration
        builder.result = result
        builder.count = count
        builder.items = items
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        operation: Operation? = this.operation,
        mode: Mode? = this.mode,
        duration: Long? = this.duration,
        result: OperationResult? = this.result,
        count: Long? = this.count,
        items: List<SoftwareInfo> = this.items,
        unknownFields: ByteString = this.unknownFields,
    ): SoftwareRemoverScanTelemetry =
        SoftwareRemoverScanTelemetry(operation, mode, duration, result, count, items, unknownFields)

    /**
     * Unknown fields take part in equality, so two messages that differ only in unknown or
     * unrecognised enum values are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftwareRemoverScanTelemetry) return false
        if (unknownFields != other.unknownFields) return false
        if (operation != other.operation) return false
        if (mode != other.mode) return false
        if (duration != other.duration) return false
        if (result != other.result) return false
        if (count != other.count) return false
        if (items != other.items) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, which is safe because every field is
     * immutable. Zero means "not computed yet", so a message whose hash really comes out as 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (operation?.hashCode() ?: 0)
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only present fields are listed. For example, operation = OPERATION_SCAN and count = 3 give
     * "SoftwareRemoverScanTelemetry{operation=OPERATION_SCAN, count=3}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (operation != null) result += """operation=$operation"""
        if (mode != null) result += """mode=$mode"""
        if (duration != null) result += """duration=$duration"""
        if (this.result != null) result += """result=${this.result}"""
        if (count != null) result += """count=$count"""
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "SoftwareRemoverScanTelemetry{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SoftwareRemoverScanTelemetry, Builder>() {
        @JvmField
        var operation: Operation? = null

        @JvmField
        var mode: Mode? = null

        @JvmField
        var duration: Long? = null

        @JvmField
        var result: OperationResult? = null

        @JvmField
        var count: Long? = null

        @JvmField
        var items: List<SoftwareInfo> = emptyList()

        /**
         * Any unknown fields added to the builder are folded into the built message.
         */
        override fun build(): SoftwareRemoverScanTelemetry =
            SoftwareRemoverScanTelemetry(
                operation, mode, duration, result,
                count, items, buildUnknownFields(),
            )
    }

    enum class Operation(value: Int) : WireEnum {
        OPERATION_SCAN(1),
        ;

        override val value: Int

        init {
            this.value = value
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Operation> = object : EnumAdapter<Operation>(
                Operation::class, Syntax.PROTO_2,
                null,
            ) {
                override fun fromValue(`value`: Int): Operation? = Operation.fromValue(`value`)
            }

            /**
             * Only 1 maps to a constant. Any other number returns null, which the adapter turns
             * into EnumConstantNotFoundException during decoding.
             */
            @JvmStatic
            fun fromValue(`value`: Int): Operation? = when (value) {
                1 -> OPERATION_SCAN
                else -> null
            }
        }
    }

    enum class Mode(value: Int) : WireEnum {
        MODE_INSTALLED(0),
        MODE_DISABLED(1),
        ;

        override val value: Int

        init {
            this.value = value
        }

        /**
         * MODE_INSTALLED, with value 0, is passed to the adapter as the enum's identity value.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Mode> = object : EnumAdapter<Mode>(
                Mode::class, Syntax.PROTO_2,
                Mode.MODE_INSTALLED,
            ) {
                override fun fromValue(`value`: Int): Mode? = Mode.fromValue(`value`)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Mode? = when (value) {
                0 -> MODE_INSTALLED
                1 -> MODE_DISABLED
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareRemoverScanTelemetry> = object : ProtoAdapter<SoftwareRemoverScanTelemetry>(
            FieldEncoding.LENGTH_DELIMITED,
            SoftwareRemoverScanTelemetry::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareRemoverScanTelemetry",
            Syntax.PROTO_2,
            null,
        ) {
            // This must cover exactly what encode writes, field by field. Null fields and an empty
            // items list add 0.
            override fun encodedSize(`value`: SoftwareRemoverScanTelemetry): Int {
                var size = value.unknownFields.size
                size += Operation.ADAPTER.encodedSizeWithTag(1, value.operation)
                size += Mode.ADAPTER.encodedSizeWithTag(2, value.mode)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.duration)
                size += OperationResult.ADAPTER.encodedSizeWithTag(4, value.result)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.count)
                size += SoftwareInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.items)
                return size
            }

            // Fields are written in tag order, with each item as its own tag-6 record. Unknown
            // fields are appended last.
            override fun encode(writer: ProtoWriter, `value`: SoftwareRemoverScanTelemetry) {
                Operation.ADAPTER.encodeWithTag(writer, 1, value.operation)
                Mode.ADAPTER.encodeWithTag(writer, 2, value.mode)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.duration)
                OperationResult.ADAPTER.encodeWithTag(writer, 4, value.result)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.count)
                SoftwareInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
                writer.writeBytes(value.unknownFields)
            }

            // A singular tag that appears more than once keeps the last value. Every tag-6
            // occurrence is appended to items.
            override fun decode(reader: ProtoReader): SoftwareRemoverScanTelemetry {
                var operation: Operation? = null
                var mode: Mode? = null
                var duration: Long? = null
                var result: OperationResult? = null
                var count: Long? = null
                val items = mutableListOf<SoftwareInfo>()
                val unknownFields =
                    reader.forEachTag { tag ->
                        when (tag) {
                            // Suppose an unrecognised enum number such as 7 arrives. operation
                            // stays null, and 7 is stored as an unknown VARINT field under tag 1
                            // instead of failing the whole decode.
                            1 -> try {
                                operation = Operation.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> try {
                                mode = Mode.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Other tags not listed below are read into unknownFields rather than
                            // dropped.
                            3 -> duration = ProtoAdapter.UINT64.decode(reader)
                            4 -> try {
                                result = OperationResult.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> count = ProtoAdapter.UINT64.decode(reader)
                            6 -> items.add(SoftwareInfo.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return SoftwareRemoverScanTelemetry(
                    operation = operation,
                    mode = mode,
                    duration = duration,
                    result = result,
                    count = count,
                    items = items,
                    unknownFields = unknownFields,
                )
            }

            // Each item is redacted through its own adapter, and unknown fields are discarded. The
            // scalar and enum fields are copied unchanged.
            override fun redact(`value`: SoftwareRemoverScanTelemetry): SoftwareRemoverScanTelemetry = value.copy(
                items = value.items.redactElements(SoftwareInfo.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
