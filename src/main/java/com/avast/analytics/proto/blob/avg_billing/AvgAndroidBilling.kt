/*
 * Models an immutable proto2 message with six optional string fields, tagged 1 to 6, and carries
 * any unrecognized wire bytes in unknownFields. The companion ADAPTER turns bytes into instances
 * and back: decode reads tags into locals and builds the message, while encode writes each present
 * field by tag and then appends the retained unknown bytes. Builder and copy both rebuild
 * instances from field values, and newBuilder copies everything back into a Builder. The hash is
 * cached after its first computation, and equality, hashing and toString all cover the same six
 * fields.
 */
package com.avast.analytics.proto.blob.avg_billing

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

/**
 * Every field may be null, which means it is absent on the wire. unknownFields keeps bytes for
 * tags this class does not read, so they survive a decode and re-encode.
 */
class AvgAndroidBilling(
    sku: String? = null,
    origin: String? = null,
    billing_screen_template_name: String? = null,
    iab_vs_web_playstore: String? = null,
    group_id: String? = null,
    duration: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvgAndroidBilling, AvgAndroidBilling.Builder>(ADAPTER, unknownFields) {
    /**
     * The tag numbers in these annotations must match those used in encodedSize, encode and
     * decode. Changing one without the others breaks wire compatibility.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sku: String? = sku

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val origin: String? = origin

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val billing_screen_template_name: String? = billing_screen_template_name

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val iab_vs_web_playstore: String? = iab_vs_web_playstore

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val group_id: String? = group_id

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val duration: String? = duration

    /**
     * Copies all six fields and the retained unknown bytes. Calling build() on an unchanged
     * builder therefore yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sku = sku
        builder.origin = origin
        // The Builder uses camelCase names while the message keeps snake_case ones. This mapping
        // and the one in build() must stay in step.
        builder.billingScreenTemplateName = billing_screen_template_name
        builder.iabVsWebPlaystore = iab_vs_web_playstore
        builder.groupId = group_id
        builder.duration = duration
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is compared first. Two messages with identical known fields but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvgAndroidBilling) return false
        if (unknownFields != other.unknownFields) return false
        if (sku != other.sku) return false
        if (origin != other.origin) return false
        if (billing_screen_template_name != other.billing_screen_template_name) return false
        if (iab_vs_web_playstore != other.iab_vs_web_playstore) return false
        if (group_id != other.group_id) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * The inherited hashCode property caches the result, and 0 means not yet computed. A message
     * whose hash really is 0 is recomputed on every call, but it still returns the same value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
            // example, with every field null and an unknownFields hash of h0, the result is h0 *
            // 37^6.
            result = result * 37 + (sku?.hashCode() ?: 0)
            result = result * 37 + (origin?.hashCode() ?: 0)
            result = result * 37 + (billing_screen_template_name?.hashCode() ?: 0)
            result = result * 37 + (iab_vs_web_playstore?.hashCode() ?: 0)
            result = result * 37 + (group_id?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and each value passes through sanitize. With every field
     * null the output is AvgAndroidBilling{}; with sku "a" and duration "1" it is
     * AvgAndroidBilling{sku=a, duration=1}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sku != null) result += """sku=${sanitize(sku)}"""
        if (origin != null) result += """origin=${sanitize(origin)}"""
        if (billing_screen_template_name != null) result +=
            """billing_screen_template_name=${sanitize(billing_screen_template_name)}"""
        if (iab_vs_web_playstore != null) result += """iab_vs_web_playstore=${sanitize(iab_vs_web_playstore)}"""
        if (group_id != null) result += """group_id=${sanitize(group_id)}"""
        if (duration != null) result += """duration=${sanitize(duration)}"""
        return result.joinToString(prefix = "AvgAndroidBilling{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value. For example, copy(sku = null) clears only sku
     * and keeps every other field and the unknown bytes, and redact relies on this.
     */
    fun copy(
        sku: String? = this.sku,
        origin: String? = this.origin,
        billing_screen_template_name: String? = this.billing_screen_template_name,
        iab_vs_web_playstore: String? = this.iab_vs_web_playstore,
        group_id: String? = this.group_id,
        duration: String? = this.duration,
        unknownFields: ByteString = this.unknownFields
    ): AvgAndroidBilling = AvgAndroidBilling(
        sku,
        origin,
        billing_screen_template_name,
        iab_vs_web_playstore,
        group_id,
        duration,
        unknownFields
    )

    /**
     * Collects values in any order before build(). Unknown bytes added through addUnknownFields
     * are merged by buildUnknownFields at build time.
     */
    class Builder : Message.Builder<AvgAndroidBilling, Builder>() {
        @JvmField
        var sku: String? = null

        @JvmField
        var origin: String? = null

        @JvmField
        var billingScreenTemplateName: String? = null

        @JvmField
        var iabVsWebPlaystore: String? = null

        @JvmField
        var groupId: String? = null

        @JvmField
        var duration: String? = null

        // No validation is done, because every field is optional. Any mix of nulls produces a
        // valid message.
        override fun build(): AvgAndroidBilling = AvgAndroidBilling(
            sku = sku,
            origin = origin,
            billing_screen_template_name = billingScreenTemplateName,
            iab_vs_web_playstore = iabVsWebPlaystore,
            group_id = groupId,
            duration = duration,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Declared as length-delimited with proto2 syntax and a type URL naming this message. This
         * is the adapter the Message constructor receives.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AvgAndroidBilling> = object : ProtoAdapter<AvgAndroidBilling>(
            FieldEncoding.LENGTH_DELIMITED,
            AvgAndroidBilling::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.avg_billing.AvgAndroidBilling",
            Syntax.PROTO_2,
            null
        ) {
            // The total must equal exactly the bytes that encode writes. Null fields add nothing,
            // because encodedSizeWithTag returns 0 for null.
            override fun encodedSize(value: AvgAndroidBilling): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.origin)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.billing_screen_template_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.iab_vs_web_playstore)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.group_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.duration)
                return size
            }

            // Fields are written in tag order and skipped when null, and unknown bytes always come
            // last. Re-encoding a decoded message keeps unknown data but may move it after the
            // known fields.
            override fun encode(writer: ProtoWriter, value: AvgAndroidBilling) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.origin)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.billing_screen_template_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iab_vs_web_playstore)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.group_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.duration)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AvgAndroidBilling {
                var sku: String? = null
                var origin: String? = null
                var billing_screen_template_name: String? = null
                var iab_vs_web_playstore: String? = null
                var group_id: String? = null
                var duration: String? = null
                // The token returned here is what endMessageAndGetUnknownFields needs to close
                // this same message. The whole tag loop must run between those two calls.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up.
                    if (tag == -1) break
                    // Any tag other than 1 to 6 goes to readUnknownField and later comes back as
                    // unknownFields.
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one, so the last occurrence wins.
                        1 -> sku = ProtoAdapter.STRING.decode(reader)
                        2 -> origin = ProtoAdapter.STRING.decode(reader)
                        3 -> billing_screen_template_name = ProtoAdapter.STRING.decode(reader)
                        4 -> iab_vs_web_playstore = ProtoAdapter.STRING.decode(reader)
                        5 -> group_id = ProtoAdapter.STRING.decode(reader)
                        6 -> duration = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return AvgAndroidBilling(
                    sku = sku,
                    origin = origin,
                    billing_screen_template_name = billing_screen_template_name,
                    iab_vs_web_playstore = iab_vs_web_playstore,
                    group_id = group_id,
                    duration = duration,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes. All six strings are kept, because none of
            // the fields is marked as redacted.
            override fun redact(value: AvgAndroidBilling): AvgAndroidBilling = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 so that Java serialization sees a stable class version for this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
