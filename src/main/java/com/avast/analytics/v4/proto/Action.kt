/*
 * Represents an analytics record that holds one optional action name, as a proto2 message handled
 * by the Wire runtime. The companion ADAPTER is the only serializer. Its encode writes the name
 * under tag 1 and then replays any unknown fields. Its decode rebuilds an instance and keeps
 * unrecognised tags. Its encodedSize must agree byte for byte with encode. Builder and newBuilder
 * copy the name and the unknown fields in both directions, so a round trip through a builder keeps
 * fields this class does not know.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Action(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val actionName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Action, Action.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.actionName = actionName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        actionName: String? = this.actionName,
        unknownFields: ByteString = this.unknownFields
    ) = Action(actionName, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Action) return false
        // Unknown fields take part in equality, so two actions with the same name but different
        // unread tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (actionName != other.actionName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where zero means not yet computed; a result that
        // happens to be zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (actionName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (actionName != null) result += """actionName=${sanitize(actionName)}"""
        return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Action, Builder>() {
        @JvmField
        var actionName: String? = null

        override fun build() = Action(
            actionName = actionName,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
            FieldEncoding.LENGTH_DELIMITED,
            Action::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.Action",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: Action): Int {
                var size = value.unknownFields.size
                // A null name adds nothing; the name "abc" adds one key byte, one length byte and
                // three content bytes, so 5 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.actionName)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Action) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionName)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Action {
                var actionName: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last name on the
                        // wire wins.
                        1 -> actionName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Action(
                    actionName = actionName,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; the action name is kept.
            override fun redact(value: Action): Action = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
