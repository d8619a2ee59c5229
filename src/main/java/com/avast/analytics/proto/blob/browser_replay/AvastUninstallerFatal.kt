/*
 * Defines an immutable proto2 message of seventeen optional string fields, tagged 1 through 17,
 * with a Wire builder and a binary adapter. Bytes go in and out only through ADAPTER: encodedSize
 * adds up each field's size, encode writes the fields in tag order and then the retained unknown
 * bytes, and decode reads tags in any order into a new instance. newBuilder and Builder.build move
 * an instance through mutable fields and back, and copy does the same in one call. Beyond the
 * field values, the only shared state is the unknownFields bytes and the hash cached by hashCode.
 */
package com.avast.analytics.proto.blob.browser_replay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an instance built with no arguments is valid
 * and encodes to zero bytes; null means absent on the wire, which is distinct from an empty string
 * that is still written. Each WireField tag must match the numbers used in ADAPTER and must not
 * change once data exists, or stored bytes would decode into the wrong fields.
 */
class AvastUninstallerFatal(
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
) : Message<AvastUninstallerFatal, AvastUninstallerFatal.Builder>(ADAPTER, unknownFields) {
    // Copies every known field and the unknown bytes into a fresh Builder, so build() on an
    // unchanged builder gives an instance equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.bot = bot
        builder.country_code = country_code
        builder.event = event
        builder.event_uuid = event_uuid
        builder.extra = extra
        builder.flag = flag
        builder.message = message
        builder.reason = reason
        builder.server_date = server_date
        builder.server_deploy_datetime = server_deploy_datetime
        builder.server_timestamp = server_timestamp
        builder.stack = stack
        builder.tracking_burger_schema = tracking_burger_schema
        builder.tracking_environment = tracking_environment
        builder.user_id = user_id
        builder.request_uuid = request_uuid
        builder.installer_gitref = installer_gitref
        // Without this step, fields read from newer senders would be lost on any edit through the
        // builder and would not be re-encoded.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two instances are equal only if all seventeen strings and the raw unknown bytes match; null
    // equals only null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvastUninstallerFatal) return false
        // Unknown bytes are compared first, so messages whose known fields are identical but which
        // carried different unrecognised fields are not equal.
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

    // Must stay consistent with equals: it mixes the same eighteen values, unknownFields first and
    // then the fields in tag order, with each null adding 0.
    override fun hashCode(): Int {
        // The inherited hashCode field caches the result because the instance is immutable, and 0
        // means not yet computed.
        var result = hashCode
        // If the mix itself comes out as 0, nothing is effectively cached and the hash is
        // recomputed on every call, which still gives the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash, with Int overflow simply
            // wrapping. With every field null the result is the unknownFields hash times 37 to the
            // seventeenth power, modulo 2 to the 32.
            result = result * 37 + (bot?.hashCode() ?: 0)
            result = result * 37 + (country_code?.hashCode() ?: 0)
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (event_uuid?.hashCode() ?: 0)
            result = result * 37 + (extra?.hashCode() ?: 0)
            result = result * 37 + (flag?.hashCode() ?: 0)
            result = result * 37 + (message?.hashCode() ?: 0)
            result = result * 37 + (reason?.hashCode() ?: 0)
            result = result * 37 + (server_date?.hashCode() ?: 0)
            result = result * 37 + (server_deploy_datetime?.hashCode() ?: 0)
            result = result * 37 + (server_timestamp?.hashCode() ?: 0)
            result = result * 37 + (stack?.hashCode() ?: 0)
            result = result * 37 + (tracking_burger_schema?.hashCode() ?: 0)
            result = result * 37 + (tracking_environment?.hashCode() ?: 0)
            result = result * 37 + (user_id?.hashCode() ?: 0)
            result = result * 37 + (request_uuid?.hashCode() ?: 0)
            result = result * 37 + (installer_gitref?.hashCode() ?: 0)
            // Storing into the inherited field lets later calls skip the recomputation.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, each passed through Wire's sanitize helper. With
    // bot = "x" and everything else null the output is AvastUninstallerFatal{bot=x}, and with all
    // fields null it is AvastUninstallerFatal{}. Unknown fields are never shown.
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
        if (server_deploy_datetime != null) result += """server_deploy_datetime=${sanitize(server_deploy_datetime)}"""
        if (server_timestamp != null) result += """server_timestamp=${sanitize(server_timestamp)}"""
        if (stack != null) result += """stack=${sanitize(stack)}"""
        if (tracking_burger_schema != null) result += """tracking_burger_schema=${sanitize(tracking_burger_schema)}"""
        if (tracking_environment != null) result += """tracking_environment=${sanitize(tracking_environment)}"""
        if (user_id != null) result += """user_id=${sanitize(user_id)}"""
        if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
        if (installer_gitref != null) result += """installer_gitref=${sanitize(installer_gitref)}"""
        // joinToString adds the braces even when the list is empty.
        return result.joinToString(prefix = "AvastUninstallerFatal{", separator = ", ", postfix =
                "}")
    }

    // Each parameter defaults to the current value, so only the named arguments change. Passing
    // null clears a field, and unknownFields is kept unless it is replaced, as redact does.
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
    ): AvastUninstallerFatal = AvastUninstallerFatal(bot, country_code, event, event_uuid, extra, flag,
            message, reason, server_date, server_deploy_datetime, server_timestamp, stack,
            tracking_burger_schema, tracking_environment, user_id, request_uuid, installer_gitref,
            unknownFields)

    // Mutable counterpart of the message for step-by-step construction. Its fields are declared
    // out of tag order, but build passes them by name, so the order has no effect.
    class Builder : Message.Builder<AvastUninstallerFatal, Builder>() {
        // JvmField exposes each builder field as a plain public field to Java callers, with no
        // getter or setter.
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

        // Produces a new immutable instance from the current field values. buildUnknownFields
        // gathers whatever bytes addUnknownFields added, so the builder can keep being changed and
        // built again.
        override fun build(): AvastUninstallerFatal = AvastUninstallerFatal(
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
            unknownFields = buildUnknownFields()
        )
    }

    // Holds the adapter that the Message superclass gets in the constructor call above, so every
    // instance shares one encoder and decoder.
    companion object {
        /**
         * Configured as length-delimited, proto2, with no source file path and the type URL string
         * used when the message is packed by type name.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AvastUninstallerFatal> = object :
                ProtoAdapter<AvastUninstallerFatal>(
            FieldEncoding.LENGTH_DELIMITED,
            AvastUninstallerFatal::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.browser_replay.AvastUninstallerFatal",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode, because callers size buffers from it. A null
            // field adds 0. For bot = "abc" the size is one key byte for tag 1, one length byte
            // and three content bytes, so 5; tags above 15 need a two-byte key.
            override fun encodedSize(`value`: AvastUninstallerFatal): Int {
                // Starts from the raw unknown bytes, because encode appends them unchanged.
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

            // Writes fields in ascending tag order and skips any that are null, so an all-null
            // message with no unknown bytes writes nothing.
            override fun encode(writer: ProtoWriter, `value`: AvastUninstallerFatal) {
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
                // Retained unrecognised fields go last, so an unchanged decode followed by encode
                // keeps them, though they may sit in a different position than they first did.
                writer.writeBytes(value.unknownFields)
            }

            // Begins with every field null, so a field absent from the input stays null, and empty
            // input gives an all-null instance.
            override fun decode(reader: ProtoReader): AvastUninstallerFatal {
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
                // forEachTag loops until the message ends and returns the unknown bytes it
                // collected, which the instance keeps so they can be re-encoded.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each branch overwrites the local, so if a tag appears twice the last
                        // value wins. A tag not in 1 to 17 goes to readUnknownField and is kept,
                        // not dropped.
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
                // Built with named arguments, so the order of the locals above does not affect the
                // result.
                return AvastUninstallerFatal(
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

            // No field is marked as redacted, so all seventeen strings survive and only the
            // unknown bytes are cleared, because their contents cannot be checked.
            override fun redact(`value`: AvastUninstallerFatal): AvastUninstallerFatal = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version for the Java serialization of message instances.
         */
        private const val serialVersionUID: Long = 0L
    }
}
