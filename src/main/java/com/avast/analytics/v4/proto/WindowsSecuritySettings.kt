/*
 * Holds three optional true/false settings as an immutable proto2 message on the Wire library, and
 * converts it to and from protobuf bytes. Instances come from the constructor, copy, Builder.build
 * or ADAPTER.decode. newBuilder and copy carry every field and the unknownFields bytes across, so
 * nothing read from the wire is dropped. ADAPTER's encodedSize and encode must walk the same
 * fields, because the writer relies on the computed size. equals, hashCode and toString treat a
 * null field as absent.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable, so a setting that never appeared on the wire stays null and is skipped
 * on encode. unknownFields keeps the raw bytes of any tag other than 1 to 3, so those tags survive
 * a decode and re-encode.
 */
class WindowsSecuritySettings(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val passive_mode_active: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val passive_mode_activated_manually: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val self_defense: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WindowsSecuritySettings, WindowsSecuritySettings.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three fields and the unknown bytes into a new mutable Builder and leaves this
     * message unchanged.
     */
    override fun newBuilder(): Builder = Builder().apply {
        passive_mode_active = this@WindowsSecuritySettings.passive_mode_active
        passive_mode_activated_manually =
                this@WindowsSecuritySettings.passive_mode_activated_manually
        self_defense = this@WindowsSecuritySettings.self_defense
        addUnknownFields(unknownFields)
    }

    /**
     * Each parameter defaults to the current value, so copy(self_defense = false) changes one
     * field and keeps the rest, including unknownFields. Passing null clears a field.
     */
    fun copy(
        passive_mode_active: Boolean? = this.passive_mode_active,
        passive_mode_activated_manually: Boolean? = this.passive_mode_activated_manually,
        self_defense: Boolean? = this.self_defense,
        unknownFields: ByteString = this.unknownFields
    ): WindowsSecuritySettings = WindowsSecuritySettings(passive_mode_active,
            passive_mode_activated_manually, self_defense, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WindowsSecuritySettings) return false
        // Unknown bytes count toward equality, so messages with equal settings but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (passive_mode_active != other.passive_mode_active) return false
        if (passive_mode_activated_manually != other.passive_mode_activated_manually) return false
        if (self_defense != other.self_defense) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet computed, and the result is cached in the base class, so a hash that
        // works out to exactly zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (passive_mode_active?.hashCode() ?: 0)
            result = result * 37 + (passive_mode_activated_manually?.hashCode() ?: 0)
            result = result * 37 + (self_defense?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped and unknown bytes are never shown: a message with only self_defense
     * = true prints WindowsSecuritySettings{self_defense=true}, and an empty one prints
     * WindowsSecuritySettings{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (passive_mode_active != null) result +=
                """passive_mode_active=$passive_mode_active"""
        if (passive_mode_activated_manually != null) result +=
                """passive_mode_activated_manually=$passive_mode_activated_manually"""
        if (self_defense != null) result +=
                """self_defense=$self_defense"""
        return result.joinToString(prefix = "WindowsSecuritySettings{", separator = ", ", postfix =
        "}")
    }

    class Builder : Message.Builder<WindowsSecuritySettings, Builder>() {
        @JvmField
        var passive_mode_active: Boolean? = null

        @JvmField
        var passive_mode_activated_manually: Boolean? = null

        @JvmField
        var self_defense: Boolean? = null

        /**
         * Unknown fields gathered on the builder become bytes here. No field is required, so all
         * three may still be null.
         */
        override fun build(): WindowsSecuritySettings = WindowsSecuritySettings(passive_mode_active,
                passive_mode_activated_manually, self_defense, buildUnknownFields())
    }

    companion object {
        @JvmField val ADAPTER : ProtoAdapter<WindowsSecuritySettings> = object :
                ProtoAdapter<WindowsSecuritySettings>(
                FieldEncoding.LENGTH_DELIMITED,
                WindowsSecuritySettings::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.WindowsSecuritySettings",
                Syntax.PROTO_2,
                null
        ) {
            // A null field adds nothing, and a set BOOL costs one key byte plus one value byte.
            // With all three set and no unknown bytes, the size is 6.
            override fun encodedSize(value: WindowsSecuritySettings): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.passive_mode_active)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                        value.passive_mode_activated_manually)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.self_defense)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WindowsSecuritySettings) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.passive_mode_active)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.passive_mode_activated_manually)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.self_defense)
                // Unknown bytes are written after the known fields, so a decoded message
                // re-encodes with its unrecognised tags moved to the end.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WindowsSecuritySettings {
                var passive_mode_active: Boolean? = null
                var passive_mode_activated_manually: Boolean? = null
                var self_defense: Boolean? = null
                // forEachTag runs the block once per tag and returns the bytes saved by
                // readUnknownField. If a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> passive_mode_active = ProtoAdapter.BOOL.decode(reader)
                        2 -> passive_mode_activated_manually = ProtoAdapter.BOOL.decode(reader)
                        3 -> self_defense = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WindowsSecuritySettings(
                        passive_mode_active = passive_mode_active,
                        passive_mode_activated_manually = passive_mode_activated_manually,
                        self_defense = self_defense,
                        unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so all three settings are kept and only the
            // unknown bytes are dropped.
            override fun redact(value: WindowsSecuritySettings): WindowsSecuritySettings =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
