/*
 * Defines an immutable protocol buffer message with five optional text fields, tagged 2 to 6,
 * along with the adapter that converts it to and from the binary wire format. The companion
 * ADAPTER is handed to the Message base class, so all encoding, decoding and sizing run through
 * its methods. encodedSize and encode walk the same tags in the same order, then add any
 * unrecognised bytes kept in unknownFields. Builder is the mutable counterpart: newBuilder copies
 * every field out and build copies them back, while copy makes the same kind of change without a
 * builder.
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

/**
 * Every field may be null, and a field left unset stays null rather than taking a default.
 * unknownFields carries tags this class does not declare, including tag 1, so they survive a
 * decode followed by a re-encode.
 */
class WebActivity(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val action: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val label: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val view: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val locale: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val component: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebActivity, WebActivity.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown field bytes are added to the builder as well, so a message rebuilt from it keeps
     * them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.action = action
        builder.label = label
        builder.view = view
        builder.locale = locale
        builder.component = component
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        action: String? = this.action,
        label: String? = this.label,
        view: String? = this.view,
        locale: String? = this.locale,
        component: String? = this.component,
        unknownFields: ByteString = this.unknownFields
    ): WebActivity = WebActivity(
        action = action,
        label = label,
        view = view,
        locale = locale,
        component = component,
        unknownFields = unknownFields
    )

    /**
     * Unknown field bytes count toward equality, so two messages with the same five strings but
     * different unrecognised bytes are not equal. hashCode below must stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebActivity) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (view != other.view) return false
        if (locale != other.locale) return false
        if (component != other.component) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache where 0 means not yet computed; the first call fills it and
        // later calls return it. If the mixed result happens to be 0, it is recomputed on every
        // call, which yields the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0; for example, a running value of 2 and a field hash of 5 give
            // 2*37+5 = 79.
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (view?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (component?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, each passed through sanitize; with all fields null the
        // output is WebActivity{}.
        val result = mutableListOf<String>()
        if (action != null) result += """action=${sanitize(action)}"""
        if (label != null) result += """label=${sanitize(label)}"""
        if (view != null) result += """view=${sanitize(view)}"""
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (component != null) result += """component=${sanitize(component)}"""
        return result.joinToString(prefix = "WebActivity{", separator = ", ", postfix = "}")
    }

    /**
     * The mutable fields are public JVM fields so Java callers can set them directly, and nothing
     * is checked until build.
     */
    class Builder : Message.Builder<WebActivity, Builder>() {
        @JvmField
        var action: String? = null

        @JvmField
        var label: String? = null

        @JvmField
        var view: String? = null

        @JvmField
        var locale: String? = null

        @JvmField
        var component: String? = null

        /**
         * buildUnknownFields gathers what addUnknownFields collected, so bytes carried in by
         * newBuilder are written back out.
         */
        override fun build(): WebActivity = WebActivity(
            action = action,
            label = label,
            view = view,
            locale = locale,
            component = component,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebActivity> = object : ProtoAdapter<WebActivity>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebActivity::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebActivity", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: WebActivity): Int {
                // The size must match what encode writes byte for byte, so every tag added here
                // must also be written there, and the reverse.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.action)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.view)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.component)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WebActivity) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.view)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.component)
                // Unknown bytes are written last, after all the declared tags.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebActivity {
                var action: String? = null
                var label: String? = null
                var view: String? = null
                var locale: String? = null
                var component: String? = null
                // forEachTag calls the block once per field read and returns the bytes of the
                // fields handed to readUnknownField. When a tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    2 -> action = ProtoAdapter.STRING.decode(reader)
                    3 -> label = ProtoAdapter.STRING.decode(reader)
                    4 -> view = ProtoAdapter.STRING.decode(reader)
                    5 -> locale = ProtoAdapter.STRING.decode(reader)
                    6 -> component = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return WebActivity(
                    action = action,
                    label = label,
                    view = view,
                    locale = locale,
                    component = component,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields; the five declared strings are kept unchanged.
            override fun redact(value: WebActivity): WebActivity = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialVersionUID keeps Java serialization of the message from depending on a
         * computed class hash.
         */
        private const val serialVersionUID: Long = 0L
    }
}
