/*
 * Holds one alert instance as a proto2 message with four optional fields: two string identifiers,
 * an int32 category and an action type, plus any unrecognized wire bytes. Instances come from the
 * constructor, from Builder.build or from ADAPTER.decode, and ADAPTER.encode writes them back out.
 * newBuilder and copy carry every field, including unknownFields, so a decode, edit and re-encode
 * cycle keeps data this class does not model. Instances never change after construction, and the
 * cached hash in hashCode relies on that.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Details of a single alert instance.
 */
class AlertDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alert_instance_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alert_type: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val message_category: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val action_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AlertDetails, AlertDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field and the unknown bytes into a fresh Builder. A field added to the class
     * must also be copied here and in Builder.build, or it is lost when a message goes through a
     * builder.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.alert_instance_id = alert_instance_id
        builder.alert_type = alert_type
        builder.message_category = message_category
        builder.action_type = action_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so copy(alert_type = "x") changes one field
     * and keeps the rest, including unknown fields.
     */
    fun copy(
        alert_instance_id: String? = this.alert_instance_id,
        alert_type: String? = this.alert_type,
        message_category: Int? = this.message_category,
        action_type: String? = this.action_type,
        unknownFields: ByteString = this.unknownFields
    ): AlertDetails = AlertDetails(alert_instance_id, alert_type, message_category, action_type,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlertDetails) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (alert_instance_id != other.alert_instance_id) return false
        if (alert_type != other.alert_type) return false
        if (message_category != other.message_category) return false
        if (action_type != other.action_type) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. A hash that happens
        // to be 0 is therefore recomputed on each call, which still gives the same answer because
        // the fields never change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // On a null nullable, hashCode gives 0, so absent fields still fold in. Each step
            // multiplies by 37: for example, an unknown-field hash of 5 and an id hash of 2 give
            // 5*37+2 = 187 before the next field is added.
            result = result * 37 + alert_instance_id.hashCode()
            result = result * 37 + alert_type.hashCode()
            result = result * 37 + message_category.hashCode()
            result = result * 37 + action_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields appear, so an empty message prints AlertDetails{}. String values go
        // through sanitize, while the int is printed as is.
        if (alert_instance_id != null) result +=
                """alert_instance_id=${sanitize(alert_instance_id)}"""
        if (alert_type != null) result += """alert_type=${sanitize(alert_type)}"""
        if (message_category != null) result += """message_category=$message_category"""
        if (action_type != null) result += """action_type=${sanitize(action_type)}"""
        return result.joinToString(prefix = "AlertDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used to assemble a message field by field. build takes the current
     * values together with the unknown fields gathered by addUnknownFields.
     */
    class Builder : Message.Builder<AlertDetails, Builder>() {
        @JvmField
        var alert_instance_id: String? = null

        @JvmField
        var alert_type: String? = null

        @JvmField
        var message_category: Int? = null

        @JvmField
        var action_type: String? = null

        override fun build(): AlertDetails = AlertDetails(
            alert_instance_id = alert_instance_id,
            alert_type = alert_type,
            message_category = message_category,
            action_type = action_type,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AlertDetails> = object : ProtoAdapter<AlertDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            AlertDetails::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.AlertDetails",
            PROTO_2,
            null
        ) {
            // Must add up to exactly the bytes that encode writes, because an enclosing message
            // uses this size as the length prefix. A null field adds nothing.
            override fun encodedSize(`value`: AlertDetails): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.alert_instance_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alert_type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.message_category)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.action_type)
                return size
            }

            // Fields are written in tag order and the preserved unknown bytes last. A null field
            // writes nothing.
            override fun encode(writer: ProtoWriter, `value`: AlertDetails) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.alert_instance_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alert_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.message_category)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AlertDetails {
                var alert_instance_id: String? = null
                var alert_type: String? = null
                var message_category: Int? = null
                var action_type: String? = null
                // Visits every tag in the input and returns the bytes that readUnknownField
                // collected for any tag not listed. If a known tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> alert_instance_id = ProtoAdapter.STRING.decode(reader)
                        2 -> alert_type = ProtoAdapter.STRING.decode(reader)
                        3 -> message_category = ProtoAdapter.INT32.decode(reader)
                        4 -> action_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AlertDetails(
                    alert_instance_id = alert_instance_id,
                    alert_type = alert_type,
                    message_category = message_category,
                    action_type = action_type,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction only drops the unknown fields.
            override fun redact(`value`: AlertDetails): AlertDetails = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
