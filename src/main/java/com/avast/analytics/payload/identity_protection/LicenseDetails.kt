/*
 * Holds license details for identity protection as a proto2 message with a single optional string,
 * subscription_id, plus any unrecognised bytes met while decoding. Messages are immutable. Edits
 * go through newBuilder() or copy(), and the companion ADAPTER handles size, encode and decode. A
 * decoded message keeps unknown tags, so re-encoding it writes them back after tag 1.
 */
package com.avast.analytics.payload.identity_protection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class LicenseDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val subscription_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseDetails, LicenseDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the unknown bytes too, so building from an untouched builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.subscription_id = subscription_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(subscription_id: String? = this.subscription_id, unknownFields: ByteString = this.unknownFields): LicenseDetails = LicenseDetails(subscription_id, unknownFields)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicenseDetails) return false
        // Unknown bytes count toward equality, so matching subscription_id values alone do not
        // make two messages equal.
        if (unknownFields != other.unknownFields) return false
        if (subscription_id != other.subscription_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached after the first call. A computed hash of zero is indistinguishable from "not
        // cached" and is simply recomputed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (subscription_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through Wire's sanitize before being joined, so its text is escaped in
        // the printed form. A null id is omitted, and an empty message prints as LicenseDetails{}.
        if (subscription_id != null) result += """subscription_id=${sanitize(subscription_id)}"""
        return result.joinToString(prefix = "LicenseDetails{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LicenseDetails, Builder>() {
        @JvmField
        var subscription_id: String? = null
        /**
         * buildUnknownFields collects whatever bytes were added to this builder, including those
         * copied in by newBuilder().
         */
        override fun build(): LicenseDetails = LicenseDetails(
            subscription_id = subscription_id,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LicenseDetails> = object : ProtoAdapter<LicenseDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            LicenseDetails::class,
            "type.googleapis.com/com.avast.analytics.payload.identity_protection.LicenseDetails", Syntax.PROTO_2
        ) {
            // For example, an id of "abc" costs one key byte ((1 shl 3) or 2 = 10), one length
            // byte and three content bytes, so 5 bytes. A null id costs 0.
            override fun encodedSize(value: LicenseDetails): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subscription_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LicenseDetails) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LicenseDetails {
                var subscription_id: String? = null
                // If tag 1 appears more than once, each read overwrites the variable, so the last
                // value read is kept. Other tags are kept as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> subscription_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LicenseDetails(
                    subscription_id = subscription_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are dropped. subscription_id stays in the redacted copy.
            override fun redact(value: LicenseDetails): LicenseDetails = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
