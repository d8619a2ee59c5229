/*
 * Carries an update reply that may hold a plugin update, a rules update, both or neither, and
 * turns it into protobuf bytes and back through the companion ADAPTER. Decoding reads tag 1 into
 * PluginUpdate and tag 2 into RulesUpdate through their own adapters and keeps any other tag as
 * raw unknown bytes. Encoding writes the two parts and then those bytes. copy and Builder derive
 * changed instances, and redact hands each part to its nested adapter.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The two parts are independent. Nothing here requires either one, so an all-null instance encodes
 * to nothing but its unknown bytes.
 */
class UpdateResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.dod.PluginUpdate#ADAPTER"
    )
    @JvmField
    val pluginUpdate: PluginUpdate? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.dod.RulesUpdate#ADAPTER"
    )
    @JvmField
    val rulesUpdate: RulesUpdate? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateResponse, UpdateResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both parts and the unknown bytes into the builder, so an unmodified build() yields an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pluginUpdate = pluginUpdate
        builder.rulesUpdate = rulesUpdate
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Omitted arguments keep their current values, so copy(rulesUpdate = null) removes only the
     * rules part.
     */
    fun copy(
        pluginUpdate: PluginUpdate? = this.pluginUpdate,
        rulesUpdate: RulesUpdate? = this.rulesUpdate,
        unknownFields: ByteString = this.unknownFields
    ): UpdateResponse = UpdateResponse(pluginUpdate, rulesUpdate, unknownFields)

    /**
     * Unknown bytes take part in equality, so responses with identical updates but different
     * unrecognised tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (pluginUpdate != other.pluginUpdate) return false
        if (rulesUpdate != other.rulesUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 means not yet computed. With both parts null, the hash is
        // h(unknown)·37·37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pluginUpdate?.hashCode() ?: 0)
            result = result * 37 + (rulesUpdate?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Absent parts are omitted, so an empty response prints as UpdateResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (pluginUpdate != null) result += """pluginUpdate=$pluginUpdate"""
        if (rulesUpdate != null) result += """rulesUpdate=$rulesUpdate"""
        return result.joinToString(prefix = "UpdateResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Holds the two parts until build() combines them with the accumulated unknown bytes.
     */
    class Builder : Message.Builder<UpdateResponse, Builder>() {
        @JvmField
        var pluginUpdate: PluginUpdate? = null

        @JvmField
        var rulesUpdate: RulesUpdate? = null

        override fun build(): UpdateResponse = UpdateResponse(pluginUpdate, rulesUpdate,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateResponse> = object : ProtoAdapter<UpdateResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateResponse::class,
            "type.googleapis.com/com.avast.analytics.payload.dod.UpdateResponse",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree with encode. Each present part adds its tag, length prefix and body, and
            // a null part adds 0.
            override fun encodedSize(value: UpdateResponse): Int {
                var size = value.unknownFields.size
                size += PluginUpdate.ADAPTER.encodedSizeWithTag(1, value.pluginUpdate)
                size += RulesUpdate.ADAPTER.encodedSizeWithTag(2, value.rulesUpdate)
                return size
            }

            // Part 1 is written before part 2, and the unknown bytes always come last.
            override fun encode(writer: ProtoWriter, value: UpdateResponse) {
                PluginUpdate.ADAPTER.encodeWithTag(writer, 1, value.pluginUpdate)
                RulesUpdate.ADAPTER.encodeWithTag(writer, 2, value.rulesUpdate)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UpdateResponse {
                var pluginUpdate: PluginUpdate? = null
                var rulesUpdate: RulesUpdate? = null
                // Each nested part is decoded as a whole message by its own adapter. If a tag
                // repeats, the later part replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pluginUpdate = PluginUpdate.ADAPTER.decode(reader)
                        2 -> rulesUpdate = RulesUpdate.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateResponse(
                        pluginUpdate = pluginUpdate,
                        rulesUpdate = rulesUpdate,
                        unknownFields = unknownFields
                )
            }

            // Redacts each present part through its own adapter, keeps null parts null and
            // discards the unknown bytes.
            override fun redact(value: UpdateResponse): UpdateResponse = value.copy(
                pluginUpdate = value.pluginUpdate?.let(PluginUpdate.ADAPTER::redact),
                rulesUpdate = value.rulesUpdate?.let(RulesUpdate.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
