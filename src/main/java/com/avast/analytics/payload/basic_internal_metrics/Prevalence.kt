/*
 * Models a proto2 prevalence record and converts it to and from protobuf bytes: three UINT64 user
 * counts, each optionally paired with a nested detail message, plus a last update time. Instances
 * are immutable, and changes go through newBuilder or copy, which both end in a new constructor
 * call. The companion ADAPTER does the wire work. encodedSize and encode walk tags 1 through 7 in
 * order, decode rebuilds an instance from a ProtoReader and keeps tags it does not know as
 * unknownFields, and redact strips those bytes and redacts the nested messages.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable, and null means the tag was absent, so a null field is neither written
 * nor printed. The counts and last_update_time carry uint64 values in a signed Long, so anything
 * above 9223372036854775807 reads as negative.
 */
class Prevalence(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val users: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.basic_internal_metrics.Users#ADAPTER"
    )
    @JvmField
    val users_info: Users? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val users_malware: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.basic_internal_metrics.UsersMalware#ADAPTER"
    )
    @JvmField
    val users_malware_info: UsersMalware? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val users_clean: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.basic_internal_metrics.UsersClean#ADAPTER"
    )
    @JvmField
    val users_clean_info: UsersClean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val last_update_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Prevalence, Prevalence.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with every current field, so building it unchanged gives a message equal to
     * this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.users = users
        builder.users_info = users_info
        builder.users_malware = users_malware
        builder.users_malware_info = users_malware_info
        builder.users_clean = users_clean
        builder.users_clean_info = users_clean_info
        builder.last_update_time = last_update_time
        // Without this step, the unknown tags kept by decode would be lost on a builder round
        // trip, and the rebuilt message would compare unequal.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Prevalence) return false
        // Unknown bytes take part in equality, so two records with identical counts but different
        // unrecognised tags are not equal.
        return unknownFields == other.unknownFields
                && users == other.users
                && users_info == other.users_info
                && users_malware == other.users_malware
                && users_malware_info == other.users_malware_info
                && users_clean == other.users_clean
                && users_clean_info == other.users_clean_info
                && last_update_time == other.last_update_time
    }

    override fun hashCode(): Int {
        // This reads the hash cached in the Message base, where zero means not yet computed, so a
        // hash that really works out to zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field hash, with null
            // counting as 0. With running value r and users = 2 the result is r * 37 + 2, and
            // overflow simply wraps.
            result = result * 37 + (users?.hashCode() ?: 0)
            result = result * 37 + (users_info?.hashCode() ?: 0)
            result = result * 37 + (users_malware?.hashCode() ?: 0)
            result = result * 37 + (users_malware_info?.hashCode() ?: 0)
            result = result * 37 + (users_clean?.hashCode() ?: 0)
            result = result * 37 + (users_clean_info?.hashCode() ?: 0)
            result = result * 37 + (last_update_time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields in declaration order, so a record with only users_clean = 4
     * prints Prevalence{users_clean=4} and an empty one prints Prevalence{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (users != null) result += "users=$users"
        if (users_info != null) result += "users_info=$users_info"
        if (users_malware != null) result += "users_malware=$users_malware"
        if (users_malware_info != null) result += "users_malware_info=$users_malware_info"
        if (users_clean != null) result += "users_clean=$users_clean"
        if (users_clean_info != null) result += "users_clean_info=$users_clean_info"
        if (last_update_time != null) result += "last_update_time=$last_update_time"
        return result.joinToString(prefix = "Prevalence{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(users = 9) changes one count and keeps
     * the nested messages and unknown bytes; redact relies on this.
     */
    fun copy(
        users: Long? = this.users,
        users_info: Users? = this.users_info,
        users_malware: Long? = this.users_malware,
        users_malware_info: UsersMalware? = this.users_malware_info,
        users_clean: Long? = this.users_clean,
        users_clean_info: UsersClean? = this.users_clean_info,
        last_update_time: Long? = this.last_update_time,
        unknownFields: ByteString = this.unknownFields
    ): Prevalence = Prevalence(users, users_info, users_malware, users_malware_info, users_clean,
        users_clean_info, last_update_time, unknownFields)

    /**
     * Mutable counterpart with the same seven fields, all starting null; build passes them
     * straight to the constructor together with any unknown fields that were added.
     */
    class Builder : Message.Builder<Prevalence, Builder>() {
        @JvmField
        var users: Long? = null

        @JvmField
        var users_info: Users? = null

        @JvmField
        var users_malware: Long? = null

        @JvmField
        var users_malware_info: UsersMalware? = null

        @JvmField
        var users_clean: Long? = null

        @JvmField
        var users_clean_info: UsersClean? = null

        @JvmField
        var last_update_time: Long? = null

        /**
         * Build the immutable message [Prevalence].
         */
        override fun build(): Prevalence = Prevalence(
            users = users,
            users_info = users_info,
            users_malware = users_malware,
            users_malware_info = users_malware_info,
            users_clean = users_clean,
            users_clean_info = users_clean_info,
            last_update_time = last_update_time,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Uses length-delimited encoding because a Prevalence is embedded as a length-prefixed
         * field, and PROTO_2 means absent fields stay null rather than taking defaults.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Prevalence> = object : ProtoAdapter<Prevalence>(
            FieldEncoding.LENGTH_DELIMITED, 
            Prevalence::class, 
            "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.Prevalence", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must add up to exactly what encode writes, because an enclosing message writes this
            // number as the length prefix. A null field adds 0, and the unknown bytes count at
            // their raw size.
            override fun encodedSize(value: Prevalence): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.users)
                size += Users.ADAPTER.encodedSizeWithTag(2, value.users_info)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.users_malware)
                size += UsersMalware.ADAPTER.encodedSizeWithTag(4, value.users_malware_info)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.users_clean)
                size += UsersClean.ADAPTER.encodedSizeWithTag(6, value.users_clean_info)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.last_update_time)
                return size
            }

            // Writes tags 1 to 7 in ascending order and skips null fields. It then appends the
            // unknown bytes unchanged, so re-encoding a decoded record keeps tags this class does
            // not know.
            override fun encode(writer: ProtoWriter, value: Prevalence) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.users)
                Users.ADAPTER.encodeWithTag(writer, 2, value.users_info)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.users_malware)
                UsersMalware.ADAPTER.encodeWithTag(writer, 4, value.users_malware_info)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.users_clean)
                UsersClean.ADAPTER.encodeWithTag(writer, 6, value.users_clean_info)
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.last_update_time)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Prevalence {
                var users: Long? = null
                var users_info: Users? = null
                var users_malware: Long? = null
                var users_malware_info: UsersMalware? = null
                var users_clean: Long? = null
                var users_clean_info: UsersClean? = null
                var last_update_time: Long? = null
                // forEachTag reads to the end of the message and returns the unknown fields it
                // collected. Tags may arrive in any order, and a repeated tag overwrites: tag 1
                // read as 3 and then 7 leaves users = 7, and a repeated nested tag keeps only the
                // last message.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> users = ProtoAdapter.UINT64.decode(reader)
                        2 -> users_info = Users.ADAPTER.decode(reader)
                        3 -> users_malware = ProtoAdapter.UINT64.decode(reader)
                        4 -> users_malware_info = UsersMalware.ADAPTER.decode(reader)
                        5 -> users_clean = ProtoAdapter.UINT64.decode(reader)
                        6 -> users_clean_info = UsersClean.ADAPTER.decode(reader)
                        7 -> last_update_time = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Prevalence(
                    users = users,
                    users_info = users_info,
                    users_malware = users_malware,
                    users_malware_info = users_malware_info,
                    users_clean = users_clean,
                    users_clean_info = users_clean_info,
                    last_update_time = last_update_time,
                    unknownFields = unknownFields
                )
            }

            // Keeps the counts and time as they are and passes each nested message that is present
            // through its own adapter's redact, leaving absent ones null. It also drops the
            // unknown bytes, so the result holds only fields this class can describe.
            override fun redact(value: Prevalence): Prevalence = value.copy(
                users = value.users,
                users_info = value.users_info?.let(Users.ADAPTER::redact),
                users_malware = value.users_malware,
                users_malware_info = value.users_malware_info?.let(UsersMalware.ADAPTER::redact),
                users_clean = value.users_clean,
                users_clean_info = value.users_clean_info?.let(UsersClean.ADAPTER::redact),
                last_update_time = value.last_update_time,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
