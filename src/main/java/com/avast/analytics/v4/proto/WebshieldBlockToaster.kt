/*
 * Holds one blocked-URL notification (URL, alert id, detection name, user action) as an immutable
 * Wire proto2 message. The companion ADAPTER reads bytes into instances with decode and writes
 * them back with encodedSize plus encode; the two must agree so that length prefixes match the
 * written bytes. Builder and newBuilder carry the four fields plus any unrecognised tags, so a
 * value can be edited and rebuilt without losing data. The nested enum names the user action, and
 * its own adapter maps wire integers to constants.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class WebshieldBlockToaster(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val blocked_url: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alertid: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_name: String? = null,
    @field:WireField(
            tag = 4,
            adapter =
            "com.avast.analytics.v4.proto.WebshieldBlockToaster${'$'}BlockReportUserActionType#ADAPTER"
    )
    @JvmField
    val user_action: BlockReportUserActionType? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebshieldBlockToaster, WebshieldBlockToaster.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown-field bytes into a fresh Builder, so calling
     * build() on it without changes yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.blockedUrl = blocked_url
        builder.alertId = alertid
        builder.detectionName = detection_name
        builder.userAction = user_action
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with identical known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebshieldBlockToaster) return false
        if (unknownFields != other.unknownFields) return false
        if (blocked_url != other.blocked_url) return false
        if (alertid != other.alertid) return false
        if (detection_name != other.detection_name) return false
        if (user_action != other.user_action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose hash really is 0 is recomputed on every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the field hash, treating null as 0; for example, an
        // unknown-field hash of 1 and a null URL give 37.
        result = result * 37 + (blocked_url?.hashCode() ?: 0)
        result = result * 37 + (alertid?.hashCode() ?: 0)
        result = result * 37 + (detection_name?.hashCode() ?: 0)
        result = result * 37 + (user_action?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only non-null fields appear, strings pass through sanitize, and an all-null message prints
     * WebshieldBlockToaster{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (blocked_url != null) result += """blocked_url=${sanitize(blocked_url)}"""
        if (alertid != null) result += """alertid=${sanitize(alertid)}"""
        if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
        if (user_action != null) result += """user_action=$user_action"""
        return result.joinToString(
                    prefix = "WebshieldBlockToaster{",
                    separator = ", ",
                    postfix = "}"
            )
    }

    /**
     * Every parameter defaults to this message's value, so naming one argument changes only that
     * field and keeps the unknown fields.
     */
    fun copy(
        blocked_url: String? = this.blocked_url,
        alertid: String? = this.alertid,
        detection_name: String? = this.detection_name,
        user_action: BlockReportUserActionType? = this.user_action,
        unknownFields: ByteString = this.unknownFields
    ): WebshieldBlockToaster = WebshieldBlockToaster(blocked_url, alertid, detection_name, user_action, unknownFields)

    class Builder : Message.Builder<WebshieldBlockToaster, Builder>() {
        @JvmField
        var blockedUrl: String? = null

        @JvmField
        var alertId: String? = null

        @JvmField
        var detectionName: String? = null

        @JvmField
        var userAction: BlockReportUserActionType? = null

        // Unset builder fields stay null in the built message.
        override fun build(): WebshieldBlockToaster =
                WebshieldBlockToaster(blockedUrl, alertId, detectionName, userAction, buildUnknownFields())
    }

    enum class BlockReportUserActionType(override val `value`: Int) : WireEnum {
        FP_REPORT(0),
        USER_CONTINUES(1),
        EXCEPTION_CREATED(2);

        companion object {
            /**
             * Passes FP_REPORT, the constant whose value is 0, as the adapter's identity and
             * delegates number lookups to fromValue.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<BlockReportUserActionType> = object : EnumAdapter<BlockReportUserActionType>(
                    BlockReportUserActionType::class, 
                    Syntax.PROTO_2,
                    FP_REPORT
            ) {
                override fun fromValue(`value`: Int): BlockReportUserActionType? =
                        BlockReportUserActionType.fromValue(value)
            }

            /**
             * Returns null for any integer outside 0..2, such as 7, and the enum adapter's decode
             * then reports it as an EnumConstantNotFoundException.
             */
            @JvmStatic
            fun fromValue(`value`: Int): BlockReportUserActionType? = when (value) {
                0 -> FP_REPORT
                1 -> USER_CONTINUES
                2 -> EXCEPTION_CREATED
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<WebshieldBlockToaster> = object : ProtoAdapter<WebshieldBlockToaster>(
                FieldEncoding.LENGTH_DELIMITED, 
                WebshieldBlockToaster::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.WebshieldBlockToaster", 
                Syntax.PROTO_2, 
                null
        ) {
            // encodedSizeWithTag adds nothing for a null field, so the total is the unknown bytes
            // plus only the fields present, matching what encode writes.
            override fun encodedSize(`value`: WebshieldBlockToaster): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.blocked_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alertid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detection_name)
                size += BlockReportUserActionType.ADAPTER.encodedSizeWithTag(4,
                        value.user_action)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: WebshieldBlockToaster) {
                // Known fields are written in tag order 1 to 4, and the raw unknown bytes are
                // appended after them.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.blocked_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alertid)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detection_name)
                BlockReportUserActionType.ADAPTER.encodeWithTag(writer, 4,
                        value.user_action)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): WebshieldBlockToaster {
                var blocked_url: String? = null
                var alertid: String? = null
                var detection_name: String? = null
                var user_action: BlockReportUserActionType? = null
                // forEachTag visits every tag and returns the bytes collected for unhandled ones;
                // a repeated scalar tag overwrites the earlier value, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> blocked_url = ProtoAdapter.STRING.decode(reader)
                        2 -> alertid = ProtoAdapter.STRING.decode(reader)
                        3 -> detection_name = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching constant leaves user_action null and is kept
                        // as a varint unknown field under tag 4, so a 5 survives a
                        // decode-then-encode round trip.
                        4 -> try {
                            user_action = BlockReportUserActionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebshieldBlockToaster(
                        blocked_url = blocked_url,
                        alertid = alertid,
                        detection_name = detection_name,
                        user_action = user_action,
                        unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction only drops the unknown-field bytes.
            override fun redact(`value`: WebshieldBlockToaster): WebshieldBlockToaster = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
