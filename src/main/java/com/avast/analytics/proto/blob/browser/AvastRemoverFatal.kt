/*
 * Defines an immutable proto2 message with seventeen optional string fields and its Wire binary
 * codec. Instances come from the constructor, from Builder, or from ADAPTER.decode, which reads
 * tags from a ProtoReader. ADAPTER.encodedSize and encode write an instance back to bytes in tag
 * order 1 to 17, then append any unknown fields kept from decoding. A null field means absent: it
 * is skipped on the wire and in toString, and it adds 0 to the hash. Every member lists the fields
 * by hand, so adding or renumbering a field means editing the constructor, newBuilder, copy,
 * equals, hashCode, toString, Builder, build and the three adapter methods together.
 */
package com.avast.analytics.proto.blob.browser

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
 * Each constructor property carries its proto tag and the adapter Wire uses for it. The tags must
 * stay unique and must match the numbers used in the companion adapter. unknownFields holds the
 * raw bytes of tags this class does not model and defaults to empty. It is passed to the Message
 * superclass together with ADAPTER.
 */
class AvastRemoverFatal(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val bot: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country_code: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_uuid: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val extra: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val flag: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val message: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reason: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_date: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_deploy_datetime: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_timestamp: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val stack: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val tracking_burger_schema: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val tracking_environment: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_id: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val request_uuid: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val installer_gitref: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvastRemoverFatal, AvastRemoverFatal.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a new mutable Builder, so editing the builder never changes this
    // instance. Calling build() on the unchanged builder gives an object equal to this one.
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
        // Unknown fields are carried over as well. Without this, a decode, newBuilder, build,
        // encode round trip would drop the bytes of tags this class does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(event = "x") changes only event.
    // copy(event = null) clears event, and it is then no longer encoded. Unknown fields are kept
    // unless replaced explicitly, as redact does.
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
    ): AvastRemoverFatal = AvastRemoverFatal(bot, country_code, event, event_uuid, extra, flag,
            message, reason, server_date, server_deploy_datetime, server_timestamp, stack, tracking_burger_schema,
            tracking_environment, user_id, request_uuid, installer_gitref, unknownFields)

    // Two messages are equal only when their unknown field bytes and all seventeen strings match.
    // Null equals only null, so an absent field differs from an empty string.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvastRemoverFatal) return false
        // Unknown fields are compared first, as a whole ByteString. Messages that differ only in
        // unparsed tags are therefore unequal.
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

    // Uses the hashCode field inherited from Message as a cache. The value is computed once and
    // reused, which is consistent because every property is a val.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed". An instance whose hash happens to come out as 0
        // recomputes it on every call, and the result is the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null. Starting
            // from u, a bot hash of 5 and a null country_code give (u*37+5)*37+0. Int overflow
            // wraps silently. The field order changes the result, so this list must cover the same
            // fields that equals compares.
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

    // Lists only non-null fields, in tag order, as name=value pairs joined by ", " inside braces
    // after the class name. With only event set to "x", the braces hold event=x. With every field
    // null, the braces are empty. Unknown fields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each value passes through Wire's sanitize before it is added to the list, rather than
        // being embedded raw.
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
        if (server_timestamp != null) result += """server_timestamp=${sanitize(server_timestamp)}"""
        if (stack != null) result += """stack=${sanitize(stack)}"""
        if (tracking_burger_schema != null) result +=
                """tracking_burger_schema=${sanitize(tracking_burger_schema)}"""
        if (tracking_environment != null) result +=
                """tracking_environment=${sanitize(tracking_environment)}"""
        if (user_id != null) result += """user_id=${sanitize(user_id)}"""
        if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
        if (installer_gitref != null) result += """installer_gitref=${sanitize(installer_gitref)}"""
        // The prefix, separator and postfix are applied even when the list is empty, so the result
        // always has the class name and both braces.
        return result.joinToString(prefix = "AvastRemoverFatal{", separator = ", ", postfix = "}")
    }

    // A mutable counterpart for assembling a message field by field. All properties start as null
    // and are public JVM fields, so Java callers assign them directly. Nothing is checked on
    // assignment, since every field is optional.
    class Builder : Message.Builder<AvastRemoverFatal, Builder>() {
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
         * Snapshots the current builder values, plus the unknown fields gathered through
         * addUnknownFields, into a new immutable message. Later changes to the builder do not
         * affect the built instance.
         */
        override fun build(): AvastRemoverFatal {
            return AvastRemoverFatal(bot, country_code, event, event_uuid, extra, flag, message, reason,
                    server_date, server_deploy_datetime, server_timestamp, stack,
                    tracking_burger_schema, tracking_environment, user_id, request_uuid,
                    installer_gitref, buildUnknownFields())
        }
    }

    companion object {
        /**
         * The single shared codec that Message uses to encode and decode this type, and that
         * enclosing messages use to nest it. LENGTH_DELIMITED means an embedded copy is written as
         * a length-prefixed block of bytes. PROTO_2 selects the optional-field syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AvastRemoverFatal> = object : ProtoAdapter<AvastRemoverFatal>(
            FieldEncoding.LENGTH_DELIMITED, 
            AvastRemoverFatal::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.browser.AvastRemoverFatal", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must predict exactly the bytes that encode writes. For each tag, encodedSizeWithTag
            // counts the tag, the length prefix and the UTF-8 bytes, and gives 0 for a null value.
            // The unknown field bytes are added at their raw size. A mismatch with encode would
            // make the length prefix written by an enclosing message wrong.
            override fun encodedSize(value: AvastRemoverFatal): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
                      value.bot) +
                      ProtoAdapter.STRING.encodedSizeWithTag(2, value.country_code) +
                      ProtoAdapter.STRING.encodedSizeWithTag(3, value.event) +
                      ProtoAdapter.STRING.encodedSizeWithTag(4, value.event_uuid) +
                      ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra) +
                      ProtoAdapter.STRING.encodedSizeWithTag(6, value.flag) +
                      ProtoAdapter.STRING.encodedSizeWithTag(7, value.message) +
                      ProtoAdapter.STRING.encodedSizeWithTag(8, value.reason) +
                      ProtoAdapter.STRING.encodedSizeWithTag(9, value.server_date) +
                      ProtoAdapter.STRING.encodedSizeWithTag(10, value.server_deploy_datetime) +
                      ProtoAdapter.STRING.encodedSizeWithTag(11, value.server_timestamp) +
                      ProtoAdapter.STRING.encodedSizeWithTag(12, value.stack) +
                      ProtoAdapter.STRING.encodedSizeWithTag(13, value.tracking_burger_schema) +
                      ProtoAdapter.STRING.encodedSizeWithTag(14, value.tracking_environment) +
                      ProtoAdapter.STRING.encodedSizeWithTag(15, value.user_id) +
                      ProtoAdapter.STRING.encodedSizeWithTag(16, value.request_uuid) +
                      ProtoAdapter.STRING.encodedSizeWithTag(17, value.installer_gitref) +
                      value.unknownFields.size

            // Writes fields in ascending tag order, and encodeWithTag skips null values. A message
            // with every field null and no unknown fields therefore encodes to zero bytes.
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
                // Unknown bytes are appended after the known fields, already in wire form. Tags
                // this class does not model survive a decode-encode round trip, though their
                // position relative to the known fields may change.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so tags missing from the input stay absent in the
            // result.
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
                // forEachTag reads tags up to the end of the current message. It returns the bytes
                // of every tag sent to readUnknownField. If a known tag appears more than once,
                // the last value wins, because each branch simply reassigns the variable.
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
                // Builds the result through the constructor, so a decoded message is the same kind
                // of immutable instance as one built by hand. Leftover tags are kept as its
                // unknownFields.
                return AvastRemoverFatal(bot, country_code, event, event_uuid, extra, flag, message,
                        reason, server_date, server_deploy_datetime, server_timestamp, stack,
                        tracking_burger_schema, tracking_environment, user_id, request_uuid,
                        installer_gitref, unknownFields)
            }

            // Redaction only drops unknown fields. No field here is marked redacted, so all
            // seventeen strings are kept in the redacted copy whatever they hold.
            override fun redact(value: AvastRemoverFatal): AvastRemoverFatal = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version for Java serialization, since Message implements
         * java.io.Serializable.
         */
        private const val serialVersionUID: Long = 0L
    }
}
