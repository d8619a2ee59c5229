/*
 * Carries one operation outcome as a proto2 message with two required integer codes, an optional
 * status code and an optional free-text description, encoded and decoded by the companion ADAPTER.
 * Both the decoder and Builder.build throw when operation or error_id is absent, so every
 * constructed instance holds both codes. Inside OxygenRecord it appears under tag 1000 and is
 * written there through this ADAPTER.
 */
package com.avast.analytics.v4.proto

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
 * operation and error_id are non-null Ints with no defaults, so direct construction must supply
 * them; 0 is a legal value and is still encoded.
 */
class OxygenStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED,
    )
    @JvmField
    val operation: Int,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED,
    )
    @JvmField
    val error_id: Int,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val status_code: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val error_description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OxygenStats, OxygenStats.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.operation = operation
        builder.error_id = error_id
        builder.status_code = status_code
        builder.error_description = error_description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        operation: Int = this.operation,
        error_id: Int = this.error_id,
        status_code: Int? = this.status_code,
        error_description: String? = this.error_description,
        unknownFields: ByteString = this.unknownFields,
    ): OxygenStats = OxygenStats(operation, error_id, status_code, error_description, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OxygenStats) return false
        if (unknownFields != other.unknownFields) return false
        if (operation != other.operation) return false
        if (error_id != other.error_id) return false
        if (status_code != other.status_code) return false
        if (error_description != other.error_description) return false
        return true
    }

    /**
     * The cached 37-multiplier chain works as follows: with operation = 2, error_id = 5 and both
     * optionals null, the result is ((u × 37 + 2) × 37 + 5) × 37 × 37, where u is the
     * unknown-fields hash. The arithmetic wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + operation.hashCode()
            result = result * 37 + error_id.hashCode()
            result = result * 37 + (status_code?.hashCode() ?: 0)
            result = result * 37 + (error_description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The required codes are always printed, so a minimal instance reads
        // OxygenStats{operation=1, error_id=0}.
        result += """operation=$operation"""
        result += """error_id=$error_id"""
        if (status_code != null) result += """status_code=$status_code"""
        // The description passes through sanitize because free text may contain the commas and
        // braces that delimit this string.
        if (error_description != null) result += """error_description=${sanitize(error_description)}"""
        return result.joinToString(prefix = "OxygenStats{", separator = ", ", postfix = "}")
    }

    /**
     * Required fields are nullable here so that build can tell an unset value from 0 and refuse to
     * construct a message without them.
     */
    class Builder : Message.Builder<OxygenStats, Builder>() {
        @JvmField
        var operation: Int? = null

        @JvmField
        var error_id: Int? = null

        @JvmField
        var status_code: Int? = null

        @JvmField
        var error_description: String? = null

        /**
         * Throws the exception built by missingRequiredFields when operation or error_id was never
         * set, while the optional fields pass through as given, null included.
         */
        override fun build(): OxygenStats =
            OxygenStats(
                operation = operation ?: throw missingRequiredFields(operation, "operation"),
                error_id = error_id ?: throw missingRequiredFields(error_id, "error_id"),
                status_code = status_code,
                error_description = error_description,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OxygenStats> =
            object : ProtoAdapter<OxygenStats>(
                FieldEncoding.LENGTH_DELIMITED,
                OxygenStats::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.OxygenStats",
                Syntax.PROTO_2,
                null,
            ) {
                // Required fields always add their key and value as standard int32 varints, where
                // 5 takes one byte but a negative number such as -1 takes ten. So operation = 5
                // and error_id = -1 with no optionals give 2 + 11 = 13 bytes.
                override fun encodedSize(value: OxygenStats): Int {
                    var size = value.unknownFields.size
                    size += INT32.encodedSizeWithTag(1, value.operation)
                    size += INT32.encodedSizeWithTag(2, value.error_id)
                    size += INT32.encodedSizeWithTag(3, value.status_code)
                    size += STRING.encodedSizeWithTag(4, value.error_description)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: OxygenStats,
                ) {
                    // The write order mirrors encodedSize so the written length matches the
                    // computed one, and null optionals write nothing.
                    INT32.encodeWithTag(writer, 1, value.operation)
                    INT32.encodeWithTag(writer, 2, value.error_id)
                    INT32.encodeWithTag(writer, 3, value.status_code)
                    STRING.encodeWithTag(writer, 4, value.error_description)
                    writer.writeBytes(value.unknownFields)
                }

                // Optionals stay null when absent, and a repeated tag overwrites the earlier
                // value. After the loop, a missing required code throws, so a stream without tag 1
                // or tag 2 never yields an instance.
                override fun decode(reader: ProtoReader): OxygenStats {
                    var operation: Int? = null
                    var error_id: Int? = null
                    var status_code: Int? = null
                    var error_description: String? = null
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> operation = INT32.decode(reader)
                                2 -> error_id = INT32.decode(reader)
                                3 -> status_code = INT32.decode(reader)
                                4 -> error_description = STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return OxygenStats(
                        operation = operation ?: throw missingRequiredFields(operation, "operation"),
                        error_id = error_id ?: throw missingRequiredFields(error_id, "error_id"),
                        status_code = status_code,
                        error_description = error_description,
                        unknownFields = unknownFields,
                    )
                }

                // No field is marked for redaction, so only the unknown bytes are dropped and all
                // four known fields are kept as they are.
                override fun redact(value: OxygenStats): OxygenStats = value.copy(unknownFields = ByteString.EMPTY)
            }
    }
}
