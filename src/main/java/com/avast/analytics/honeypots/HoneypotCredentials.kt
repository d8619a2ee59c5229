/*
 * Holds one login attempt's username, password, login time and success flag as a proto2 message,
 * and turns it into protobuf bytes and back through the companion ADAPTER. The constructor, copy
 * and Builder.build all produce the same immutable instance, and newBuilder goes the other way, so
 * a change means copying or editing a builder and building again. Tags the decoder does not know
 * are kept as raw bytes, written back after the known fields and counted in equals and hashCode.
 */
package com.avast.analytics.honeypots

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
import java.io.IOException

/**
 * Tags 1 to 4 fix the wire numbering, so they must not change once data exists. Every field is
 * nullable, so a field missing from the input stays null rather than taking a default value.
 */
class HoneypotCredentials(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    @JvmField
    val username: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    @JvmField
    val password: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    @JvmField
    val timestamp_login: Long? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    @JvmField
    val login_success: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HoneypotCredentials, HoneypotCredentials.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.username = username
        builder.password = password
        builder.timestamp_login = timestamp_login
        builder.login_success = login_success
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is part of the comparison, so two messages with identical known fields but
     * different leftover bytes from decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HoneypotCredentials) return false
        return unknownFields == other.unknownFields
                && username == other.username
                && password == other.password
                && timestamp_login == other.timestamp_login
                && login_success == other.login_success
    }

    /**
     * The result is cached in the base class field, with 0 meaning not yet computed, so a message
     * whose hash really is 0 is recomputed on every call. Each null field adds 0, and the running
     * value is multiplied by 37 before each next field is added.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (username?.hashCode() ?: 0)
            result = result * 37 + (password?.hashCode() ?: 0)
            result = result * 37 + (timestamp_login?.hashCode() ?: 0)
            result = result * 37 + (login_success?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out entirely. For example, with only timestamp_login = 5 and
     * login_success = true this returns HoneypotCredentials{timestamp_login=5,
     * login_success=true}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (username != null) result += """username=${sanitize(username)}"""
        if (password != null) result += """password=${sanitize(password)}"""
        if (timestamp_login != null) result += """timestamp_login=$timestamp_login"""
        if (login_success != null) result += """login_success=$login_success"""
        return result.joinToString(prefix = "HoneypotCredentials{", separator = ", ", postfix = "}")
    }

    fun copy(
        username: String? = this.username,
        password: String? = this.password,
        timestamp_login: Long? = this.timestamp_login,
        login_success: Boolean? = this.login_success,
        unknownFields: ByteString = this.unknownFields,
    ): HoneypotCredentials = HoneypotCredentials(username, password, timestamp_login, login_success, unknownFields)

    /**
     * Fields start as null, so a builder with nothing set builds a message whose fields are all
     * absent.
     */
    class Builder : Message.Builder<HoneypotCredentials, Builder>() {
        @JvmField
        var username: String? = null

        @JvmField
        var password: String? = null

        @JvmField
        var timestamp_login: Long? = null

        @JvmField
        var login_success: Boolean? = null

        // buildUnknownFields returns the bytes collected through addUnknownFields, which
        // newBuilder uses to carry them over from the source message.
        override fun build(): HoneypotCredentials = HoneypotCredentials(
            username = username,
            password = password,
            timestamp_login = timestamp_login,
            login_success = login_success,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<HoneypotCredentials> = object :
            ProtoAdapter<HoneypotCredentials>(
                FieldEncoding.LENGTH_DELIMITED, 
                HoneypotCredentials::class, 
                "type.googleapis.com/com.avast.analytics.honeypots.HoneypotCredentials", 
                Syntax.PROTO_2, 
                null
            ) {
            // Must agree byte for byte with encode. For example, username "ab" costs 1 key byte, 1
            // length byte and 2 data bytes, which is 4. login_success true costs 1 key byte and 1
            // value byte. The total is then 6 plus the unknown bytes, and a null field adds
            // nothing.
            override fun encodedSize(value: HoneypotCredentials): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.username)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp_login)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.login_success)
                return size
            }

            // Fields are written in tag order, with unknownFields appended last.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: HoneypotCredentials) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp_login)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.login_success)
                writer.writeBytes(value.unknownFields)
            }

            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last occurrence wins. Any field that never appears stays null.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): HoneypotCredentials {
                var username: String? = null
                var password: String? = null
                var timestamp_login: Long? = null
                var login_success: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> username = ProtoAdapter.STRING.decode(reader)
                        2 -> password = ProtoAdapter.STRING.decode(reader)
                        3 -> timestamp_login = ProtoAdapter.INT64.decode(reader)
                        4 -> login_success = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HoneypotCredentials(
                    username = username,
                    password = password,
                    timestamp_login = timestamp_login,
                    login_success = login_success,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four declared fields as they are and only clears the unknown bytes.
            override fun redact(value: HoneypotCredentials): HoneypotCredentials = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
