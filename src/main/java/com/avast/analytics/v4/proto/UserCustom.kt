/*
 * Wraps one optional string field and converts it to and from protobuf (proto2) bytes through the
 * companion ADAPTER. Values go into a Builder, and build() turns them into an immutable message.
 * decode() keeps tags it does not recognise as unknownFields, and encode() writes them back out,
 * so they survive a round trip.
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

public class UserCustom(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val name: kotlin.String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserCustom, UserCustom.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        // The message field name maps to the builder field userName. The unknown fields are copied
        // so that rebuilding from this builder keeps them.
        builder.userName = name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Copy the fields into a new instance of UserCustom.
     */
    public fun copy(name: kotlin.String? = this.name, unknownFields: ByteString = this.unknownFields): UserCustom {
        return UserCustom(name, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserCustom) return false
        // Messages that differ only in their unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the base class, with 0 meaning not computed yet. A hash that is
        // really 0 is recomputed on every call. A null name adds 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The name goes through Wire's sanitize helper before it is printed. A null name gives
        // UserCustom{}.
        if (name != null) result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "UserCustom{", separator = ", ", postfix = "}")
    }

    /**
     * A builder for creating instances of UserCustom [Message]s.
     */
    public class Builder : Message.Builder<UserCustom, Builder>() {
        /**
         * Named userName, not name, and passed to the message's name by build().
         */
        @JvmField
        public var userName: kotlin.String? = null

        /**
         * Build a new UserCustom message using the current data in the builder.
         */
        override fun build(): UserCustom {
            return UserCustom(
                userName,
                buildUnknownFields()
            )
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserCustom> = object : ProtoAdapter<UserCustom>(
            FieldEncoding.LENGTH_DELIMITED,
            UserCustom::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.UserCustom",
            Syntax.PROTO_2,
            null,
        ) {
            // For example, name = "ab" adds 4 bytes: one key byte, one length byte and two UTF-8
            // bytes. A null name adds nothing.
            public override fun encodedSize(value: UserCustom): kotlin.Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UserCustom) {
                // Skipped when name is null. The unknown bytes follow, so known data comes first.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): UserCustom {
                var name: kotlin.String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, the last value is kept.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every skipped tag so that encode() can write them out
                // again.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return UserCustom(
                    name = name,
                    unknownFields = unknownFields
                )
            }

            // Keeps name unchanged and drops only the unknown fields.
            public override fun redact(`value`: UserCustom): UserCustom = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
