/*
 * Defines a protobuf (proto2) message made only of optional string fields, numbered 1 to 17,
 * together with its Builder and its Wire binary adapter. Values move three ways: the constructor
 * or copy make immutable instances, newBuilder and Builder.build round-trip through a mutable
 * form, and ADAPTER converts to and from the wire format. Bytes for tags this class does not know
 * are kept in unknownFields and carried through every path, including building, copying, equality,
 * hashing and re-encoding. The tag numbers in the WireField annotations, the adapter's when
 * branches and the encode calls must stay in step for a field to round-trip.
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
 * Immutable value type: every field defaults to null, which means "absent" and is never written to
 * the wire, while an empty string is a present value and is written. The JvmField annotations
 * expose the values as plain public fields to Java callers, with no getters.
 */
class AvastRemoverFatal(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val bot: String? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val country_code: String? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val event: String? = null,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val event_uuid: String? = null,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val extra: String? = null,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val flag: String? = null,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val message: String? = null,
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val reason: String? = null,
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val server_date: String? = null,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val server_deploy_datetime: String? = null,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val server_timestamp: String? = null,
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val stack: String? = null,
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val tracking_burger_schema: String? = null,
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val tracking_environment: String? = null,
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val user_id: String? = null,
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val request_uuid: String? = null,
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val installer_gitref: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AvastRemoverFatal, AvastRemoverFatal.Builder>(ADAPTER, unknownFields) {
    // Returns a fresh mutable Builder seeded with this instance's current values. Changing the
    // builder never affects this instance, because the strings are immutable and each field is
    // copied as a reference.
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
        // Without this step, a message decoded with extra tags would lose them after a
        // newBuilder().build() round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(bot = "x") changes only bot. Passing
    // an explicit null clears that field. unknownFields is carried over unless it is overridden,
    // and redact relies on overriding it.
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
        unknownFields: ByteString = this.unknownFields
    ): AvastRemoverFatal = AvastRemoverFatal(bot, country_code, event, event_uuid, extra, flag, message, reason, server_date, server_deploy_datetime, server_timestamp, stack, tracking_burger_schema, tracking_environment, user_id, request_uuid, installer_gitref, unknownFields)

    // Structural equality over all seventeen fields plus unknownFields. Two instances with
    // identical known fields but different unknown bytes are therefore not equal. The
    // unknownFields check runs first, so such instances fail before any string is compared.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvastRemoverFatal) return false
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

    // Lazily computes the hash and stores it in the hashCode field inherited from Message, so
    // later calls are cheap. This caching is valid only because every field is immutable. It folds
    // each field into the running value as result * 37 + fieldHash, in declaration order, with
    // null counting as 0. For example, if unknownFields hashes to h and only installer_gitref is
    // set, with hash g, the result is h * 37^17 + g. The Int arithmetic silently wraps on
    // overflow.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed". A message whose real hash comes out as 0 is recomputed on
        // every call, but it still returns the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()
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
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in declaration order, each passed through Internal.sanitize.
    // An instance with every field null prints as AvastRemoverFatal{}. The contents of
    // unknownFields never appear in the output.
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
        return result.joinToString(prefix = "AvastRemoverFatal{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used to assemble an instance field by field. It is not synchronized, so
    // a single builder should not be shared across threads while it is being modified.
    class Builder : Message.Builder<AvastRemoverFatal, Builder>() {
        /**
         * Every builder field starts out null, so a brand-new Builder().build() yields a message
         * with every field absent.
         */
        @JvmField
        var bot: String? = null

        @JvmField
        var country_code: String? = null

        @JvmField
        var event: String? = null

        @JvmField
        var event_uuid: String? = null

        @JvmField
        var extra: String? = null

        @JvmField
        var flag: String? = null

        @JvmField
        var message: String? = null

        @JvmField
        var reason: String? = null

        @JvmField
        var server_date: String? = null

        @JvmField
        var server_deploy_datetime: String? = null

        @JvmField
        var server_timestamp: String? = null

        @JvmField
        var stack: String? = null

        @JvmField
        var tracking_burger_schema: String? = null

        @JvmField
        var tracking_environment: String? = null

        @JvmField
        var user_id: String? = null

        @JvmField
        var request_uuid: String? = null

        @JvmField
        var installer_gitref: String? = null

        /**
         * Snapshots the current builder values into a new immutable message. The builder can be
         * changed and built again afterwards, and earlier results are unaffected.
         */
        override fun build(): AvastRemoverFatal = AvastRemoverFatal(bot, country_code, event, event_uuid, extra, flag, message, reason, server_date, server_deploy_datetime, server_timestamp, stack, tracking_burger_schema, tracking_environment, user_id, request_uuid, installer_gitref, buildUnknownFields())
    }

    companion object {
        /**
         * Singleton codec passed to the Message constructor above. Its encodedSize, encode and
         * decode methods all walk tags 1 to 17 and must agree with one another. The type URL
         * string identifies this message when it is packed inside a protobuf Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AvastRemoverFatal> = object : ProtoAdapter<AvastRemoverFatal>(
            FieldEncoding.LENGTH_DELIMITED, 
            AvastRemoverFatal::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.browser_replay.AvastRemoverFatal", 
            Syntax.PROTO_2, 
            null
        ) {
            // Computes the exact byte length that encode will produce, so callers can size buffers
            // before writing. A null field adds 0 bytes. A set field adds its tag key, a varint
            // length and the UTF-8 bytes of the string. The raw size of unknownFields is added
            // unchanged.
            override fun encodedSize(value: AvastRemoverFatal): Int {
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

            // Writes the set fields in ascending tag order and skips any null field, then appends
            // the unknown bytes. Any change to a field here must be mirrored in encodedSize, or
            // the size reported in advance will be wrong.
            override fun encode(writer: ProtoWriter, value: AvastRemoverFatal) {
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
                // Unknown fields always come after the known ones, so re-encoding a decoded
                // message can reorder tags relative to the original input. Protobuf parsers accept
                // fields in any order, so this reordering is harmless.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at null so that tags missing from the input stay absent. It then
            // fills the fields as their tags appear and finally builds the instance with named
            // arguments.
            override fun decode(reader: ProtoReader): AvastRemoverFatal {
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
                // forEachTag runs the lambda once for each field in the input and returns the
                // bytes collected by readUnknownField as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the same tag occurs more than once, each later occurrence overwrites
                        // the earlier one, so the last value in the input wins, as proto2 requires
                        // for singular fields.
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
                return AvastRemoverFatal(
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

            // Only unknownFields is cleared, so every string value, including user_id, survives
            // redaction unchanged, because none of the fields is marked as redacted.
            override fun redact(value: AvastRemoverFatal): AvastRemoverFatal = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * A fixed serialization version for Java serialization of this class, kept at zero.
         */
        private const val serialVersionUID: Long = 0L
    }
}
