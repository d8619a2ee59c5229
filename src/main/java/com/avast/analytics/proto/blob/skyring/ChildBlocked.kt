/*
 * Holds one immutable protobuf record of four optional fields (a string event name, a nested
 * UserProperties, a blocked app string and a blocked web page string) and the Wire adapter that
 * converts it to and from bytes. Input bytes reach ADAPTER.decode, which fills one local per tag
 * and then builds an instance. Output goes through encodedSize and encode, which must agree on
 * every byte. Builder and newBuilder give a mutable round trip, copy gives a one-call variant, and
 * redact returns a copy with nested data redacted and unknown bytes removed.
 */
package com.avast.analytics.proto.blob.skyring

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
 * Every field is nullable and defaults to null, so a field missing from the input stays null
 * instead of taking a proto2 default; unknownFields keeps bytes of unrecognized tags so that
 * re-encoding preserves them.
 */
class ChildBlocked(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
    )
    @JvmField
    val user_properties: UserProperties? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val blocked_app: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val blocked_web_page: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChildBlocked, ChildBlocked.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries all four fields and the unknown bytes, so build() on an untouched builder gives an
     * instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventName = event_name
        builder.userProperties = user_properties
        builder.blockedApp = blocked_app
        builder.blockedWebPage = blocked_web_page
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Parameters default to the current values, so only named arguments change, and unknownFields
     * carries over unless it is replaced, as redact does.
     */
    fun copy(
        eventName: String? = event_name,
        userProperties: UserProperties? = user_properties,
        blockedApp: String? = blocked_app,
        blockedWebPage: String? = blocked_web_page,
        unknownFields: ByteString = this.unknownFields
    ): ChildBlocked = ChildBlocked(eventName, userProperties, blockedApp, blockedWebPage, unknownFields)

    /**
     * Unknown bytes are part of equality, so two records with matching known fields but different
     * unrecognized tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChildBlocked) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (blocked_app != other.blocked_app) return false
        if (blocked_web_page != other.blocked_web_page) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed, so a
        // record whose real hash is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds one field hash, with null adding 0, and Int
            // overflow wraps; with only event_name set the result is u*37^4 + e*37^3, where u is
            // the unknown-bytes hash and e the name's hash.
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (blocked_app?.hashCode() ?: 0)
            result = result * 37 + (blocked_web_page?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed: strings pass through Internal.sanitize, and the nested
        // message prints through its own toString.
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (blocked_app != null) result += """blocked_app=${sanitize(blocked_app)}"""
        if (blocked_web_page != null) result += """blocked_web_page=${sanitize(blocked_web_page)}"""
        return result.joinToString(prefix = "ChildBlocked{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ChildBlocked, Builder>() {
        @JvmField
        var eventName: String? = null

        @JvmField
        var userProperties: UserProperties? = null

        @JvmField
        var blockedApp: String? = null

        @JvmField
        var blockedWebPage: String? = null

        override fun build(): ChildBlocked = ChildBlocked(
            event_name = eventName,
            user_properties = userProperties,
            blocked_app = blockedApp,
            blocked_web_page = blockedWebPage,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChildBlocked> = object : ProtoAdapter<ChildBlocked>(
            FieldEncoding.LENGTH_DELIMITED,
            ChildBlocked::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.ChildBlocked",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the same pieces that encode writes, and a null field adds 0; for example,
            // event_name "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all.
            override fun encodedSize(value: ChildBlocked): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
                size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.blocked_app)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.blocked_web_page)
                return size
            }

            // Null fields write nothing, and unknown bytes are appended after tags 1–4 wherever
            // they first appeared.
            override fun encode(writer: ProtoWriter, value: ChildBlocked) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.blocked_app)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.blocked_web_page)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ChildBlocked {
                var eventName: String? = null
                var userProperties: UserProperties? = null
                var blockedApp: String? = null
                var blockedWebPage: String? = null
                // forEachTag returns the bytes that readUnknownField collected for unrecognized
                // tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen twice overwrites the earlier value, including the nested
                        // message, so the last occurrence wins.
                        1 -> eventName = ProtoAdapter.STRING.decode(reader)
                        2 -> userProperties = UserProperties.ADAPTER.decode(reader)
                        3 -> blockedApp = ProtoAdapter.STRING.decode(reader)
                        4 -> blockedWebPage = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChildBlocked(
                    event_name = eventName,
                    user_properties = userProperties,
                    blocked_app = blockedApp,
                    blocked_web_page = blockedWebPage,
                    unknownFields = unknownFields
                )
            }

            // String fields are kept unchanged, and only UserProperties goes through its own
            // adapter's redact.
            override fun redact(value: ChildBlocked): ChildBlocked = value.copy(
                userProperties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
