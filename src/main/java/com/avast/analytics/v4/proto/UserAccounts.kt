/*
 * Holds three optional 32-bit integers and converts them to and from protobuf (proto2) bytes
 * through the companion ADAPTER. A Builder collects values and build() turns them into an
 * immutable message; newBuilder() goes the other way. decode() reads fields by tag, and any tag it
 * does not know is kept as unknownFields. encode() writes those saved bytes back after the known
 * fields, so data from a newer schema survives a decode–encode round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

public class UserAccounts(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val user_id: kotlin.Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val privilege: kotlin.Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val flags: kotlin.Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserAccounts, UserAccounts.Builder>(ADAPTER, unknownFields) {
    /**
     * The message field user_id maps to the builder field userId. The unknown fields are copied
     * too, so a message rebuilt from this builder encodes the same bytes.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.userId = user_id
        builder.privilege = privilege
        builder.flags = flags
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Copy the fields into a new instance of UserAccounts.
     */
    public fun copy(
        user_id: kotlin.Int? = this.user_id,
        privilege: kotlin.Int? = this.privilege,
        flags: kotlin.Int? = this.flags,
        unknownFields: ByteString = this.unknownFields,
    ): UserAccounts {
        // Any argument left out keeps its current value, so copy(flags = 1) changes only flags and
        // keeps the unknown fields.
        return UserAccounts(user_id, privilege, flags, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserAccounts) return false
        // Unknown fields count toward equality, so two messages with the same three values but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (user_id != other.user_id) return false
        if (privilege != other.privilege) return false
        if (flags != other.flags) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode field, and 0 means it has not been
        // computed yet. A hash that really works out to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field hashes to 0 here, so a missing value and a value of 0 add the same
            // amount at this step.
            result = result * 37 + user_id.hashCode()
            result = result * 37 + privilege.hashCode()
            result = result * 37 + flags.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only flags = 4 prints as
        // UserAccounts{flags=4}.
        if (user_id != null) result += """user_id=$user_id"""
        if (privilege != null) result += """privilege=$privilege"""
        if (flags != null) result += """flags=$flags"""
        return result.joinToString(prefix = "UserAccounts{", separator = ", ", postfix = "}")
    }

    /**
     * A builder for creating instances of UserAccounts [Message]s.
     */
    public class Builder : Message.Builder<UserAccounts, Builder>() {
        /**
         * Named userId, not user_id, and copied into the message's user_id by build().
         */
        @JvmField
        public var userId: kotlin.Int? = null

        @JvmField
        public var privilege: kotlin.Int? = null

        @JvmField
        public var flags: kotlin.Int? = null

        /**
         * Build a new UserAccounts message using the current data in the builder.
         */
        override fun build(): UserAccounts {
            // The buffered unknown fields are attached here, so anything added with
            // addUnknownFields reaches the new message.
            return UserAccounts(
                userId,
                privilege,
                flags,
                buildUnknownFields()
            )
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserAccounts> = object : ProtoAdapter<UserAccounts>(
            FieldEncoding.LENGTH_DELIMITED,
            UserAccounts::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.UserAccounts",
            Syntax.PROTO_2,
            null,
        ) {
            // This must match exactly what encode() writes. A null field adds 0 bytes. For
            // example, user_id = 5 costs 2 bytes: one key byte for tag 1 and one varint byte. A
            // negative int32 takes 10 value bytes.
            public override fun encodedSize(value: UserAccounts): kotlin.Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.user_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.privilege)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.flags)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UserAccounts) {
                // Null fields are skipped, and the saved unknown bytes are written last, after
                // tags 1–3.
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.user_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.privilege)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.flags)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): UserAccounts {
                var user_id: kotlin.Int? = null
                var privilege: kotlin.Int? = null
                var flags: kotlin.Int? = null
                val token = reader.beginMessage()
                // nextTag() returns -1 at the end of this message's bytes, which ends the loop.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> user_id = ProtoAdapter.INT32.decode(reader)
                        2 -> privilege = ProtoAdapter.INT32.decode(reader)
                        3 -> flags = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the raw bytes of every field skipped by readUnknownField, for the new
                // message to keep.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return UserAccounts(
                    user_id = user_id,
                    privilege = privilege,
                    flags = flags,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three integer values and drops only the unknown fields.
            public override fun redact(`value`: UserAccounts): UserAccounts = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
