/*
 * Holds one account migration report as a proto2 message and converts it to and from the wire
 * format through the companion ADAPTER. Values enter through the constructor, the Builder, copy or
 * decode, and every path ends in the constructor, which freezes the account list into an immutable
 * copy. The ADAPTER's encodedSize and encode visit fields 1 to 4 in the same order and append the
 * preserved unknown fields last, so the two must change together. Tags the decoder does not know,
 * and module enum numbers with no matching constant, are kept in unknownFields so that decoding
 * and then encoding keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional: an absent scalar is null and an absent repeated field is an empty list,
 * and both are skipped entirely when encoding.
 */
class NonModularToModularAccountMigrationStats(
    account_info: List<AccountInfo> = emptyList(),
    migrated_module: ApplicationModule? = null,
    token_exchange_result: Long? = null,
    token_exchange_failure_description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NonModularToModularAccountMigrationStats, NonModularToModularAccountMigrationStats.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.AccountInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Copied into an immutable list at construction, so later changes to the caller's or a
     * Builder's list do not reach this message.
     */
    val account_info: List<AccountInfo> = immutableCopyOf("account_info", account_info)

    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.ApplicationModule#ADAPTER",
    )
    /**
     * Decoded through the ApplicationModule enum adapter; a number with no matching constant
     * leaves this null and goes to unknownFields instead.
     */
    val migrated_module: ApplicationModule? = migrated_module

    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    /**
     * Read and written as an unsigned 64-bit varint but held in a signed Long, so values of 2^63
     * and above show up here as negative numbers.
     */
    val token_exchange_result: Long? = token_exchange_result

    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val token_exchange_failure_description: String? = token_exchange_failure_description

    /**
     * Hands the current values, including the unknown fields, to a fresh Builder, so calling
     * build() on an unchanged builder yields an equal message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.account_info = account_info
        builder.migrated_module = migrated_module
        builder.token_exchange_result = token_exchange_result
        builder.token_exchange_failure_description = token_exchange_failure_description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value; redact relies on passing unknownFields =
     * ByteString.EMPTY to drop preserved unknown data.
     */
    public fun copy(
        account_info: List<AccountInfo> = this.account_info,
        migrated_module: ApplicationModule? = this.migrated_module,
        token_exchange_result: Long? = this.token_exchange_result,
        token_exchange_failure_description: String? = this.token_exchange_failure_description,
        unknownFields: ByteString = this.unknownFields,
    ): NonModularToModularAccountMigrationStats =
        NonModularToModularAccountMigrationStats(
            account_info,
            migrated_module,
            token_exchange_result,
            token_exchange_failure_description,
            unknownFields,
        )

    /**
     * Two messages are equal only if their preserved unknown fields match byte for byte, in
     * addition to every declared field.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NonModularToModularAccountMigrationStats) return false
        if (unknownFields != other.unknownFields) return false
        if (account_info != other.account_info) return false
        if (migrated_module != other.migrated_module) return false
        if (token_exchange_result != other.token_exchange_result) return false
        if (token_exchange_failure_description != other.token_exchange_failure_description) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, where 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field's hash. For example, an
            // unknown-field hash of 1 and a list hash of 2 give 1*37+2 = 39, and each null field
            // then adds 0.
            result = result * 37 + account_info.hashCode()
            result = result * 37 + (migrated_module?.hashCode() ?: 0)
            result = result * 37 + (token_exchange_result?.hashCode() ?: 0)
            result = result * 37 + (token_exchange_failure_description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty and null fields are left out, so a message with nothing set prints as
        // NonModularToModularAccountMigrationStats{}.
        if (account_info.isNotEmpty()) result += """account_info=$account_info"""
        if (migrated_module != null) result += """migrated_module=$migrated_module"""
        if (token_exchange_result != null) result += """token_exchange_result=$token_exchange_result"""
        if (token_exchange_failure_description != null) 
				// The free-text description passes through Wire's sanitize before it is embedded;
				// the other fields are printed as they are.
				result += """token_exchange_failure_description=${sanitize(token_exchange_failure_description)}"""
        return result.joinToString(prefix = "NonModularToModularAccountMigrationStats{", separator = ", ", postfix = "}")
    }

    public class Builder :
        Message.Builder<NonModularToModularAccountMigrationStats,
                Builder>() {
        @JvmField
        public var account_info: List<AccountInfo> = emptyList()

        @JvmField
        public var migrated_module: ApplicationModule? = null

        @JvmField
        public var token_exchange_result: Long? = null

        @JvmField
        public var token_exchange_failure_description: String? = null

        /**
         * Creates a new immutable message on every call; the builder keeps its values and can be
         * built again.
         */
        public override fun build(): NonModularToModularAccountMigrationStats =
            NonModularToModularAccountMigrationStats(
                account_info = account_info,
                migrated_module = migrated_module,
                token_exchange_result = token_exchange_result,
                token_exchange_failure_description = token_exchange_failure_description,
                unknownFields = buildUnknownFields()
            )
    }

    public companion object {
        /**
         * The type URL and proto2 syntax identify this message when it is packed in a
         * google.protobuf.Any, and the message is length-delimited when nested in another one.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<NonModularToModularAccountMigrationStats> =
            object : ProtoAdapter<NonModularToModularAccountMigrationStats>(
                FieldEncoding.LENGTH_DELIMITED,
                NonModularToModularAccountMigrationStats::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.NonModularToModularAccountMigrationStats",
                Syntax.PROTO_2,
                null
            ) {
                // Must count exactly the bytes that encode writes. Null fields and an empty list
                // add 0, and unknown fields count at their raw length.
                public override fun encodedSize(value: NonModularToModularAccountMigrationStats): Int {
                    var size = value.unknownFields.size
                    size += AccountInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.account_info)
                    size += ApplicationModule.ADAPTER.encodedSizeWithTag(2, value.migrated_module)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.token_exchange_result)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                            value.token_exchange_failure_description)
                    return size
                }

                public override fun encode(writer: ProtoWriter,
                        value: NonModularToModularAccountMigrationStats) {
                    AccountInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.account_info)
                    ApplicationModule.ADAPTER.encodeWithTag(writer, 2, value.migrated_module)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.token_exchange_result)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4,
                            value.token_exchange_failure_description)
                    // Unknown fields are written after the known ones as raw bytes that already
                    // carry their own tags.
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader):
                        NonModularToModularAccountMigrationStats {
                    val account_info = mutableListOf<AccountInfo>()
                    var migrated_module: ApplicationModule? = null
                    var token_exchange_result: Long? = null
                    var token_exchange_failure_description: String? = null
                    // forEachTag loops over every field in the input and returns the bytes
                    // collected by readUnknownField and addUnknownField. Each tag-1 occurrence
                    // appends one account, while a repeated tag 2, 3 or 4 keeps the last value
                    // read.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> account_info.add(AccountInfo.ADAPTER.decode(reader))
                            2 -> try {
                                migrated_module = ApplicationModule.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An enum number with no matching constant is stored back as a
                                // varint under tag 2, so re-encoding still emits it while
                                // migrated_module stays null.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> token_exchange_result = ProtoAdapter.UINT64.decode(reader)
                            4 -> token_exchange_failure_description =
                                    ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NonModularToModularAccountMigrationStats(
                        account_info = account_info,
                        migrated_module = migrated_module,
                        token_exchange_result = token_exchange_result,
                        token_exchange_failure_description = token_exchange_failure_description,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each AccountInfo through its own adapter and drops unknown fields; the
                // module, result and description are copied unchanged.
                public override fun redact(value: NonModularToModularAccountMigrationStats):
                        NonModularToModularAccountMigrationStats = value.copy(
                    account_info = value.account_info.redactElements(AccountInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Fixes the serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
