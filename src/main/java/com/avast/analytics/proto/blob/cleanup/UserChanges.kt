/*
 * Records three optional flags, junk_changed, security_changed and tweaks_changed, as an immutable
 * protobuf message and converts it to and from bytes through the companion ADAPTER. Each flag has
 * three states: true, false, or null for not set. Only set flags are written, so false and unset
 * stay distinct after decoding. Builder uses camelCase names for the same values, and newBuilder
 * maps them across. build, copy and decode all end in the constructor, which also keeps any
 * unrecognised tags as unknown bytes for equality, hashing and re-encoding.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UserChanges(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val junk_changed: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val security_changed: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val tweaks_changed: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserChanges, UserChanges.Builder>(ADAPTER, unknownFields) {
    /**
     * Maps each snake_case property to its camelCase Builder field. A new field must be added in
     * both places, or newBuilder().build() will lose it.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.junkChanged = junk_changed
        builder.securityChanged = security_changed
        builder.tweaksChanged = tweaks_changed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        junk_changed: Boolean? = this.junk_changed,
        security_changed: Boolean? = this.security_changed,
        tweaks_changed: Boolean? = this.tweaks_changed,
        unknownFields: ByteString = this.unknownFields
    ): UserChanges = UserChanges(junk_changed, security_changed, tweaks_changed, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserChanges) return false
        // Unknown bytes decide equality first. After that, every flag must match exactly, so null
        // and false count as different.
        if (unknownFields != other.unknownFields) return false
        if (junk_changed != other.junk_changed) return false
        if (security_changed != other.security_changed) return false
        if (tweaks_changed != other.tweaks_changed) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag adds 0, which differs from the hash of both true and false, so the three
        // states feed the hash differently. The result is cached in the base class once it is
        // nonzero.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (junk_changed?.hashCode() ?: 0)
            result = result * 37 + (security_changed?.hashCode() ?: 0)
            result = result * 37 + (tweaks_changed?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unset flags are omitted but false is printed, so UserChanges{junk_changed=false} means
        // the flag was explicitly false.
        if (junk_changed != null) result += """junk_changed=$junk_changed"""
        if (security_changed != null) result += """security_changed=$security_changed"""
        if (tweaks_changed != null) result += """tweaks_changed=$tweaks_changed"""
        return result.joinToString(prefix = "UserChanges{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<UserChanges, Builder>() {
        @JvmField
        var junkChanged: Boolean? = null

        @JvmField
        var securityChanged: Boolean? = null

        @JvmField
        var tweaksChanged: Boolean? = null

        /**
         * The constructor takes the flags in the order junk, security, tweaks. All three share one
         * type, so swapping arguments here would mislabel flags without a compile error.
         */
        override fun build(): UserChanges = UserChanges(junkChanged, securityChanged, tweaksChanged,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserChanges> = object : ProtoAdapter<UserChanges>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserChanges::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.UserChanges", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each set flag costs 2 bytes, 1 for the tag and 1 for the varint. All three set gives
            // 6 bytes before the unknown bytes, and all null gives 0.
            override fun encodedSize(value: UserChanges): Int =
                    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.junk_changed) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.security_changed) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tweaks_changed) +
                    value.unknownFields.size

            // Writes tags in ascending order and appends the unknown bytes last. encodedSize must
            // count exactly what this method writes.
            override fun encode(writer: ProtoWriter, value: UserChanges) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.junk_changed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.security_changed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tweaks_changed)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UserChanges {
                var junk_changed: Boolean? = null
                var security_changed: Boolean? = null
                var tweaks_changed: Boolean? = null
                // A repeated tag overwrites the earlier value, so the last one wins. Tags other
                // than 1 to 3 become the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> junk_changed = ProtoAdapter.BOOL.decode(reader)
                        2 -> security_changed = ProtoAdapter.BOOL.decode(reader)
                        3 -> tweaks_changed = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserChanges(
                    junk_changed = junk_changed,
                    security_changed = security_changed,
                    tweaks_changed = tweaks_changed,
                    unknownFields = unknownFields
                )
            }

            // All three flags are kept, and only the unknown bytes are removed.
            override fun redact(value: UserChanges): UserChanges = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0
    }
}
