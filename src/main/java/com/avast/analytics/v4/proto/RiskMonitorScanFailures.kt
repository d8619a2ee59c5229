/*
 * Holds one scan-failure record, an optional unsigned error code and an optional text description,
 * as an immutable proto2 message, and converts it to and from protobuf bytes through the companion
 * ADAPTER. A message can be made with the constructor, with copy, or with Builder, and newBuilder
 * turns a message back into a builder. All of these routes carry the unknownFields bytes, so tags
 * this class does not read still survive a decode followed by an encode. Within ADAPTER,
 * encodedSize must count exactly the bytes that encode writes, so a field added to one of them
 * must be added to the other.
 */
package com.avast.analytics.v4.proto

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
 * Both fields are nullable, so an absent value stays distinct from 0 or from an empty string.
 * error_code holds a uint32 in a signed Int, so a code above 2147483647 reads back as a negative
 * number.
 */
class RiskMonitorScanFailures(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val error_code: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val error_description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RiskMonitorScanFailures, RiskMonitorScanFailures.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so calling build() on the builder without changes
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.error_code = error_code
        builder.error_description = error_description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        error_code: Int? = this.error_code,
        error_description: String? = this.error_description,
        unknownFields: ByteString = this.unknownFields
    ): RiskMonitorScanFailures = RiskMonitorScanFailures(error_code, error_description, unknownFields)

    /**
     * unknownFields take part in equality, so two messages with the same code and description but
     * different extra tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RiskMonitorScanFailures) return false
        if (unknownFields != other.unknownFields) return false
        if (error_code != other.error_code) return false
        if (error_description != other.error_description) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet. A message whose hash really is 0 is therefore recomputed on every call. Each step
     * multiplies the running value by 37 and adds one field's hash, with 0 added for a null field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + (error_description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an empty message prints RiskMonitorScanFailures{}. The
     * description passes through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (error_code != null) result += """error_code=$error_code"""
        if (error_description != null) result += """error_description=${sanitize(error_description)}"""
        return result.joinToString(prefix = "RiskMonitorScanFailures{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<RiskMonitorScanFailures, Builder>() {
        @JvmField
        var error_code: Int? = null

        @JvmField
        var error_description: String? = null

        override fun build(): RiskMonitorScanFailures {
            return RiskMonitorScanFailures(
      error_code = error_code,
      error_description = error_description,
      unknownFields = buildUnknownFields()
    )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RiskMonitorScanFailures> = object : ProtoAdapter<RiskMonitorScanFailures>(
            FieldEncoding.LENGTH_DELIMITED,
            RiskMonitorScanFailures::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.RiskMonitorScanFailures",
            Syntax.PROTO_2,
            null
        ) {
            // For example, error_code 5 and description "abc" with no unknown bytes gives 1 tag
            // byte plus 1 varint byte, which is 2, and then 1 tag byte, 1 length byte and 3 bytes
            // of text, which is 5. The total is 7. Null fields add nothing.
            override fun encodedSize(value: RiskMonitorScanFailures): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.error_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_description)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RiskMonitorScanFailures) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.error_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_description)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag returns the bytes of every tag that was passed to readUnknownField. If a
            // tag appears twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): RiskMonitorScanFailures {
                var error_code: Int? = null
                var error_description: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> error_code = ProtoAdapter.UINT32.decode(reader)
                        2 -> error_description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RiskMonitorScanFailures(
      error_code = error_code,
      error_description = error_description,
      unknownFields = unknownFields
    )
            }

            // Only the unknown bytes are removed. The code and the description stay as they are.
            override fun redact(value: RiskMonitorScanFailures): RiskMonitorScanFailures = value.copy(
      unknownFields = ByteString.EMPTY
    )
        }

        private const val serialVersionUID: Long = 0L
    }
}
