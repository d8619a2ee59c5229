/*
 * Holds one immutable proto2 message of seventeen optional string fields with tags 1 to 17, and
 * the Wire adapter that turns it into bytes and back. ADAPTER.encode writes each non-null field in
 * tag order and then appends the unknown-field bytes kept from an earlier decode. ADAPTER.decode
 * reads tags until the message ends, fills the known fields and gathers the rest, so a decode
 * followed by an encode keeps bytes this class does not model. A changed instance comes from copy,
 * or from newBuilder followed by Builder.build. encodedSize must add up to exactly what encode
 * writes, because Wire uses it for the length prefix when the message is written length-delimited.
 */
package com.avast.analytics.proto.blob.browser_replay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Every field is nullable, and null means the tag is absent on the wire. An empty string is a
 * present value and is still encoded. unknownFields holds the raw bytes of tags outside 1 to 17
 * that were met while decoding, and they are written back on encode. A new field has to be added
 * in the same way to newBuilder, copy, equals, hashCode, toString, Builder, build and all three
 * adapter methods, or round trips and equality will silently disagree.
 */
class AvastInstallerFatal(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val bot: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val country_code: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val event: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val event_uuid: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val extra: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val flag: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val message: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val reason: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val server_date: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val server_deploy_datetime: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val server_timestamp: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val stack: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val tracking_burger_schema: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val tracking_environment: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val user_id: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val request_uuid: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val installer_gitref: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AvastInstallerFatal, AvastInstallerFatal.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown-field bytes into a fresh Builder, so calling build() on
    // it without changes gives a message equal to this one. Changing the Builder afterwards leaves
    // this instance untouched, because the message's fields are vals.
    override fun newBuilder(): Builder = Builder().also {
        it.bot = bot
        it.country_code = country_code
        it.event = event
        it.event_uuid = event_uuid
        it.extra = extra
        it.flag = flag
        it.message = message
        it.reason = reason
        it.server_date = server_date
        it.server_deploy_datetime = server_deploy_datetime
        it.server_timestamp = server_timestamp
        it.stack = stack
        it.tracking_burger_schema = tracking_burger_schema
        it.tracking_environment = tracking_environment
        it.user_id = user_id
        it.request_uuid = request_uuid
        it.installer_gitref = installer_gitref
        it.addUnknownFields(unknownFields)
    }

    // Each parameter defaults to the current value, so only the named arguments change. Passing
    // null explicitly clears a field, for example copy(stack = null). Unknown fields are carried
    // over unless overridden, and redact depends on that parameter to drop them.
    fun copy(
        bot: String? = this.bot,
        country_code: String? = this.country_code,
        event: String? = this.event,
        event_uuid: String? = this.event_uuid,
        extra: String? = this.extra,
        flag: String? = this.flag,
        message: String? = this.message,
        reason: String? = this.reason,
        server_date: String? = this.server_date,
        server_deploy_datetime: String? = this.server_deploy_datetime,
        server_timestamp: String? = this.server_timestamp,
        stack: String? = this.stack,
        tracking_burger_schema: String? = this.tracking_burger_schema,
        tracking_environment: String? = this.tracking_environment,
        user_id: String? = this.user_id,
        request_uuid: String? = this.request_uuid,
        installer_gitref: String? = this.installer_gitref,
        unknownFields: ByteString = this.unknownFields,
    ): AvastInstallerFatal = AvastInstallerFatal(bot, country_code, event, event_uuid, extra,
        flag, message, reason, server_date, server_deploy_datetime, server_timestamp, stack,
        tracking_burger_schema, tracking_environment, user_id, request_uuid, installer_gitref,
        unknownFields)

    // Compares the unknown-field bytes first and then each field in tag order with null-aware ==.
    // Two messages that differ only in unrecognised bytes are therefore unequal, even though every
    // named field matches.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvastInstallerFatal) return false
        if (unknownFields != other.unknownFields) return false
        if (bot != other.bot) return false
        if (country_code != other.country_code) return false
        if (event != other.event) return false
        if (event_uuid != other.event_uuid) return false
        if (extra != other.extra) return false
        if (flag != other.flag) return false
        if (message != other.message) return false
        if (reason != other.reason) return false
        if (server_date != other.server_date) return false
        if (server_deploy_datetime != other.server_deploy_datetime) return false
        if (server_timestamp != other.server_timestamp) return false
        if (stack != other.stack) return false
        if (tracking_burger_schema != other.tracking_burger_schema) return false
        if (tracking_environment != other.tracking_environment) return false
        if (user_id != other.user_id) return false
        if (request_uuid != other.request_uuid) return false
        if (installer_gitref != other.installer_gitref) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 stands for not computed yet. A
    // hash that really comes out as 0 is computed again on every call, and the result stays
    // correct. A null field adds 0 through Kotlin's nullable hashCode(). Each step multiplies by
    // 37 before adding, so the field order here affects the value but not whether the result
    // agrees with equals.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bot.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + event.hashCode()
            result = result * 37 + event_uuid.hashCode()
            result = result * 37 + extra.hashCode()
            result = result * 37 + flag.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + server_date.hashCode()
            result = result * 37 + server_deploy_datetime.hashCode()
            result = result * 37 + server_timestamp.hashCode()
            result = result * 37 + stack.hashCode()
            result = result * 37 + tracking_burger_schema.hashCode()
            result = result * 37 + tracking_environment.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + request_uuid.hashCode()
            result = result * 37 + installer_gitref.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, with each value passed through sanitize. A message
    // with no fields set prints as AvastInstallerFatal{}, and one with only bot = "x" prints as
    // AvastInstallerFatal{bot=x}. Unknown fields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (bot != null) result += """bot=${sanitize(bot)}"""
        if (country_code != null) result += """country_code=${sanitize(country_code)}"""
        if (event != null) result += """event=${sanitize(event)}"""
        if (event_uuid != null) result += """event_uuid=${sanitize(event_uuid)}"""
        if (extra != null) result += """extra=${sanitize(extra)}"""
        if (flag != null) result += """flag=${sanitize(flag)}"""
        if (message != null) result += """message=${sanitize(message)}"""
        if (reason != null) result += """reason=${sanitize(reason)}"""
        if (server_date != null) result += """server_date=${sanitize(server_date)}"""
        if (server_deploy_datetime != null) result +=
                """server_deploy_datetime=${sanitize(server_deploy_datetime)}"""
        if (server_timestamp != null) result +=
                """server_timestamp=${sanitize(server_timestamp)}"""
        if (stack != null) result += """stack=${sanitize(stack)}"""
        if (tracking_burger_schema != null) result +=
                """tracking_burger_schema=${sanitize(tracking_burger_schema)}"""
        if (tracking_environment != null) result +=
                """tracking_environment=${sanitize(tracking_environment)}"""
        if (user_id != null) result += """user_id=${sanitize(user_id)}"""
        if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
        if (installer_gitref != null) result +=
                """installer_gitref=${sanitize(installer_gitref)}"""
        return result.joinToString(prefix = "AvastInstallerFatal{", separator = ", ", postfix = "}")
    }

    // Holds mutable copies of the seventeen fields, all null at first. They are declared in a
    // different order from the tags, but build passes them by position in constructor order. A
    // field added here must therefore go into the matching argument slot in build, not just at the
    // end.
    class Builder : Message.Builder<AvastInstallerFatal, Builder>() {
        @JvmField
        var flag: String? = null

        @JvmField
        var message: String? = null

        @JvmField
        var reason: String? = null

        @JvmField
        var server_timestamp: String? = null

        @JvmField
        var stack: String? = null

        @JvmField
        var tracking_burger_schema: String? = null

        @JvmField
        var tracking_environment: String? = null

        @JvmField
        var bot: String? = null

        @JvmField
        var country_code: String? = null

        @JvmField
        var user_id: String? = null

        @JvmField
        var request_uuid: String? = null

        @JvmField
        var event: String? = null

        @JvmField
        var event_uuid: String? = null

        @JvmField
        var installer_gitref: String? = null

        @JvmField
        var server_date: String? = null

        @JvmField
        var server_deploy_datetime: String? = null

        @JvmField
        var extra: String? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
         * newBuilder copies over. With none gathered, the new message gets an empty ByteString.
         * Nothing is checked, because every field is optional.
         */
        override fun build(): AvastInstallerFatal = AvastInstallerFatal(bot, country_code, event,
            event_uuid, extra, flag, message, reason, server_date, server_deploy_datetime,
            server_timestamp, stack, tracking_burger_schema, tracking_environment, user_id,
            request_uuid, installer_gitref, buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is nested in another one or
         * packed into an Any, and the type URL is the name written for that Any packing. Under
         * Syntax.PROTO_2 a field only has to be present, so null is skipped while "" is written as
         * a zero-length string.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AvastInstallerFatal> = object : ProtoAdapter<AvastInstallerFatal>(
            FieldEncoding.LENGTH_DELIMITED,
            AvastInstallerFatal::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.browser_replay.AvastInstallerFatal",
            Syntax.PROTO_2,
            null
        ) {
            // Adds the size of the unknown-field bytes to the tagged size of each field, and a
            // null field adds 0. For example, bot = "ab" costs 1 key byte, 1 length byte and 2
            // data bytes, which makes 4. Tags 16 and 17 need a 2-byte key, because (16 shl 3) or 2
            // = 130 is more than the 127 that fits in one varint byte. The same value "ab" in
            // request_uuid therefore costs 5.
            override fun encodedSize(`value`: AvastInstallerFatal): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bot)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.country_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.event_uuid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.flag)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.message)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.reason)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.server_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.server_deploy_datetime)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.server_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.stack)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.tracking_burger_schema)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.tracking_environment)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.user_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.request_uuid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.installer_gitref)
                return size
            }

            // Writes the fields in ascending tag order and then the unknown fields as raw bytes,
            // so the total written equals encodedSize. The order is not required for decoding,
            // which accepts tags in any order, but it keeps the output the same for equal
            // messages. Failures of the writer are thrown as IOException.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: AvastInstallerFatal) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bot)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.event_uuid)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.flag)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.reason)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.server_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.server_deploy_datetime)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.server_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.stack)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.tracking_burger_schema)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.tracking_environment)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.user_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.request_uuid)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.installer_gitref)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null, so a tag missing from the input leaves its field null in
            // the result. If a tag appears more than once, each match overwrites the local, so the
            // last value in the stream wins.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): AvastInstallerFatal {
                var bot: String? = null
                var country_code: String? = null
                var event: String? = null
                var event_uuid: String? = null
                var extra: String? = null
                var flag: String? = null
                var message: String? = null
                var reason: String? = null
                var server_date: String? = null
                var server_deploy_datetime: String? = null
                var server_timestamp: String? = null
                var stack: String? = null
                var tracking_burger_schema: String? = null
                var tracking_environment: String? = null
                var user_id: String? = null
                var request_uuid: String? = null
                var installer_gitref: String? = null
                // forEachTag calls the lambda once per tag until the end of the message and
                // returns the bytes recorded by readUnknownField for every tag outside 1 to 17. An
                // unknown tag is therefore kept instead of being dropped, and an empty input gives
                // a message with every field null and no unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bot = ProtoAdapter.STRING.decode(reader)
                        2 -> country_code = ProtoAdapter.STRING.decode(reader)
                        3 -> event = ProtoAdapter.STRING.decode(reader)
                        4 -> event_uuid = ProtoAdapter.STRING.decode(reader)
                        5 -> extra = ProtoAdapter.STRING.decode(reader)
                        6 -> flag = ProtoAdapter.STRING.decode(reader)
                        7 -> message = ProtoAdapter.STRING.decode(reader)
                        8 -> reason = ProtoAdapter.STRING.decode(reader)
                        9 -> server_date = ProtoAdapter.STRING.decode(reader)
                        10 -> server_deploy_datetime = ProtoAdapter.STRING.decode(reader)
                        11 -> server_timestamp = ProtoAdapter.STRING.decode(reader)
                        12 -> stack = ProtoAdapter.STRING.decode(reader)
                        13 -> tracking_burger_schema = ProtoAdapter.STRING.decode(reader)
                        14 -> tracking_environment = ProtoAdapter.STRING.decode(reader)
                        15 -> user_id = ProtoAdapter.STRING.decode(reader)
                        16 -> request_uuid = ProtoAdapter.STRING.decode(reader)
                        17 -> installer_gitref = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each local to its parameter, so the order of the locals
                // above does not matter here.
                return AvastInstallerFatal(
                    bot = bot,
                    country_code = country_code,
                    event = event,
                    event_uuid = event_uuid,
                    extra = extra,
                    flag = flag,
                    message = message,
                    reason = reason,
                    server_date = server_date,
                    server_deploy_datetime = server_deploy_datetime,
                    server_timestamp = server_timestamp,
                    stack = stack,
                    tracking_burger_schema = tracking_burger_schema,
                    tracking_environment = tracking_environment,
                    user_id = user_id,
                    request_uuid = request_uuid,
                    installer_gitref = installer_gitref,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only the unknown-field bytes are removed. All
            // seventeen string values, stack and user_id among them, stay in the result.
            override fun redact(`value`: AvastInstallerFatal): AvastInstallerFatal =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the serialization version identifier at 0, so serialized forms keep matching when
         * the class changes.
         */
        private const val serialVersionUID: Long = 0L
    }
}
