/*
 * Holds two optional string fields as an immutable protobuf message, using the Wire library's
 * generated-message pattern. ADAPTER writes field 1 (psn) and field 2 (olp_account_id) to the wire
 * and reads them back. Tags it does not recognise are kept as raw unknownFields bytes, so
 * re-encoding round-trips them. Builder and copy make changed instances, and equals, hashCode and
 * toString all take unknownFields into account.
 */
package com.avast.olp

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

class OLPBasicEvent(
    @field:JvmField
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1,
    )
    val psn: String? = null,
    @JvmField
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2,
    )
    val olp_account_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OLPBasicEvent, OLPBasicEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown fields over too, so a Builder round trip keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.psn = psn
        builder.olpAccountId = olp_account_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        psn: String? = this.psn,
        olp_account_id: String? = this.olp_account_id,
        unknownFields: ByteString = this.unknownFields,
    ): OLPBasicEvent {
        return OLPBasicEvent(psn, olp_account_id, unknownFields)
    }

    /**
     * Unknown fields are compared as well, so two events with equal fields but different extra
     * bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OLPBasicEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (psn != other.psn) return false
        if (olp_account_id != other.olp_account_id) return false
        return true
    }

    /**
     * Caches the hash in super.hashCode, where 0 means not yet computed. A hash that really is 0
     * gets recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With both fields null, the result is the unknownFields hash times 37 times 37.
            result = result * 37 + (psn?.hashCode() ?: 0)
            result = result * 37 + (olp_account_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an event with no fields prints as OLPBasicEvent{}.
        if (psn != null) result += """psn=${sanitize(psn)}"""
        if (olp_account_id != null) result += """olp_account_id=${sanitize(olp_account_id)}"""
        return result.joinToString(prefix = "OLPBasicEvent{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<OLPBasicEvent, Builder>() {
        @JvmField
        var psn: String? = null

        @JvmField
        var olpAccountId: String? = null

        /**
         * buildUnknownFields returns the bytes that were added through addUnknownFields.
         */
        override fun build(): OLPBasicEvent {
            return OLPBasicEvent(
                psn = psn,
                olp_account_id = olpAccountId,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OLPBasicEvent> = object : ProtoAdapter<OLPBasicEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            OLPBasicEvent::class,
            "type.googleapis.com/com.avast.olp.OLPBasicEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields add 0. For example, psn "ab" adds 4 bytes: one for the tag, one for the
            // length and two for the text.
            override fun encodedSize(value: OLPBasicEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.psn)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.olp_account_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OLPBasicEvent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.psn)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.olp_account_id)
                // Unknown fields are written after the known ones, and encodedSize counts their
                // full length.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OLPBasicEvent {
                var psn: String? = null
                var olp_account_id: String? = null
                // forEachTag returns the raw bytes of every tag passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last value read wins.
                        1 -> psn = ProtoAdapter.STRING.decode(reader)
                        2 -> olp_account_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OLPBasicEvent(
                    psn = psn,
                    olp_account_id = olp_account_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped, and psn and olp_account_id stay as they are.
            override fun redact(value: OLPBasicEvent): OLPBasicEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
