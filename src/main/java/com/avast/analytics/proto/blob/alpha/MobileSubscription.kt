/*
 * Wraps up to three nested messages in an immutable proto2 message that the Wire runtime reads and
 * writes: an AttributionInfo under tag 1 and two SubscriptionInfo values under tags 2 and 3. sub
 * and prev_sub share one type and one adapter, so only the tag number tells them apart on the
 * wire. Swapping 2 and 3 in any one of the annotations, encodedSize, encode or decode would
 * silently exchange the two. Builder and copy produce new instances, ADAPTER handles the bytes,
 * and unknown tags are carried in unknownFields until redact drops them.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class MobileSubscription(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.alpha.AttributionInfo#ADAPTER"
    )
    @JvmField
    val attribution: AttributionInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.alpha.SubscriptionInfo#ADAPTER"
    )
    @JvmField
    val sub: SubscriptionInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.SubscriptionInfo#ADAPTER"
    )
    @JvmField
    val prev_sub: SubscriptionInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileSubscription, MobileSubscription.Builder>(ADAPTER, unknownFields) {
    /**
     * Only the references to the three nested messages are assigned, together with the unknown
     * bytes, so the builder and this message point to the same nested instances.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.attribution = attribution
        builder.sub = sub
        builder.prev_sub = prev_sub
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each field comparison uses the nested message's own equals. Differing unknown bytes alone
     * make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MobileSubscription) return false
        if (unknownFields != other.unknownFields) return false
        if (attribution != other.attribution) return false
        if (sub != other.sub) return false
        if (prev_sub != other.prev_sub) return false
        return true
    }

    /**
     * The result is stored in the inherited hashCode field, where 0 means unset. For example, with
     * only sub set and no unknown bytes, u being the empty-bytes hash and s being sub's hash, the
     * result is ((u*37 + 0)*37 + s)*37 + 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (attribution?.hashCode() ?: 0)
            result = result * 37 + (sub?.hashCode() ?: 0)
            result = result * 37 + (prev_sub?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Nested values print through their own toString, without sanitize. An instance with no fields
     * set prints MobileSubscription{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (attribution != null) result += """attribution=$attribution"""
        if (sub != null) result += """sub=$sub"""
        if (prev_sub != null) result += """prev_sub=$prev_sub"""
        return result.joinToString(prefix = "MobileSubscription{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance and leaves this one unchanged. Leaving unknownFields at its default
     * keeps the original extra bytes.
     */
    fun copy(
        attribution: AttributionInfo? = this.attribution,
        sub: SubscriptionInfo? = this.sub,
        prev_sub: SubscriptionInfo? = this.prev_sub,
        unknownFields: ByteString = this.unknownFields
    ): MobileSubscription = MobileSubscription(attribution, sub, prev_sub, unknownFields)

    class Builder : Message.Builder<MobileSubscription, Builder>() {
        @JvmField
        var attribution: AttributionInfo? = null

        @JvmField
        var sub: SubscriptionInfo? = null

        @JvmField
        var prev_sub: SubscriptionInfo? = null

        override fun build(): MobileSubscription = MobileSubscription(
            attribution = attribution,
            sub = sub,
            prev_sub = prev_sub,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MobileSubscription> = object : ProtoAdapter<MobileSubscription>(
            FieldEncoding.LENGTH_DELIMITED,
            MobileSubscription::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.MobileSubscription",
            Syntax.PROTO_2
        ) {
            // Each present nested field adds its tag, a length prefix and its own encoded size,
            // and a null field adds nothing. The total is only correct if the nested adapters
            // report sizes that match what they write.
            override fun encodedSize(value: MobileSubscription): Int = AttributionInfo.ADAPTER.encodedSizeWithTag(1,
                    value.attribution) +
                    SubscriptionInfo.ADAPTER.encodedSizeWithTag(2, value.sub) +
                    SubscriptionInfo.ADAPTER.encodedSizeWithTag(3, value.prev_sub) +
                    value.unknownFields.size

            // Fields go out as attribution, sub, prev_sub, then the kept unknown bytes. decode
            // matches by tag, so it does not depend on this order.
            override fun encode(writer: ProtoWriter, value: MobileSubscription) {
                AttributionInfo.ADAPTER.encodeWithTag(writer, 1, value.attribution)
                SubscriptionInfo.ADAPTER.encodeWithTag(writer, 2, value.sub)
                SubscriptionInfo.ADAPTER.encodeWithTag(writer, 3, value.prev_sub)
                writer.writeBytes(value.unknownFields)
            }

            // Each nested value is decoded as a whole. If a tag appears twice, the later value
            // replaces the earlier one instead of being merged with it.
            override fun decode(reader: ProtoReader): MobileSubscription {
                var attribution: AttributionInfo? = null
                var sub: SubscriptionInfo? = null
                var prev_sub: SubscriptionInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> attribution = AttributionInfo.ADAPTER.decode(reader)
                        2 -> sub = SubscriptionInfo.ADAPTER.decode(reader)
                        3 -> prev_sub = SubscriptionInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MobileSubscription(
                    attribution = attribution,
                    sub = sub,
                    prev_sub = prev_sub,
                    unknownFields = unknownFields
                )
            }

            // Every present nested message passes through its adapter's redact, null fields stay
            // null, and the unknown bytes are emptied.
            override fun redact(value: MobileSubscription): MobileSubscription = value.copy(
                attribution = value.attribution?.let(AttributionInfo.ADAPTER::redact),
                sub = value.sub?.let(SubscriptionInfo.ADAPTER::redact),
                prev_sub = value.prev_sub?.let(SubscriptionInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
