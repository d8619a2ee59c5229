/*
 * Represents one web screen as a protobuf message (proto2) with nine optional string or nested
 * scalar fields and a repeated list of product lists, and converts it to and from the wire format
 * through the companion ADAPTER. Instances are immutable. Changes go through copy(), or through
 * newBuilder() followed by Builder.build(), and both paths end in the primary constructor. The
 * adapter's encode, encodedSize and decode must agree on the same tag numbers, 1 to 10. Tags the
 * adapter does not recognise are kept as unknownFields, so an unrecognised field survives a
 * decode-then-encode round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Field values are held as they are given, and null means the field is absent on the wire rather
 * than set to an empty string; the WireField tags here must match the numbers used in the adapter
 * below.
 */
@Suppress("RemoveExplicitTypeArguments")
class WebScreen(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val section: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.WebLocation#ADAPTER"
    )
    @JvmField
    val location: WebLocation? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val locale: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val screen_category: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val title: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val line_of_business: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val screen_id: String? = null,
    product_lists: List<WebProductLists> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebScreen, WebScreen.Builder>(ADAPTER, unknownFields) {
    // Declared in the class body rather than as a constructor property so that the incoming list
    // can be defensively copied into an immutable list; later changes to the caller's or builder's
    // list do not affect this message.
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.WebProductLists#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val product_lists: List<WebProductLists> = immutableCopyOf("product_lists", product_lists)
    // Builder property names are camelCase while the message fields are snake_case, so each
    // assignment maps a field to its builder twin; a new field must be added here, in copy(),
    // equals, hashCode, toString and the adapter.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.section = section
        builder.name = name
        builder.location = location
        builder.locale = locale
        builder.screenCategory = screen_category
        builder.title = title
        builder.lineOfBusiness = line_of_business
        builder.screenId = screen_id
        builder.productLists = product_lists
        // Carries the preserved unknown tags over so that a message rebuilt from this builder
        // re-emits them.
        builder.addUnknownFields(unknownFields)
        return builder
    }
    // Defaults every parameter to the current value, so callers name only the fields they change;
    // the result goes through the constructor again, which re-copies product_lists.
    fun copy(
        type: String? = this.type,
        section: String? = this.section,
        name: String? = this.name,
        location: WebLocation? = this.location,
        locale: String? = this.locale,
        screen_category: String? = this.screen_category,
        title: String? = this.title,
        line_of_business: String? = this.line_of_business,
        screen_id: String? = this.screen_id,
        product_lists: List<WebProductLists> = this.product_lists,
        unknownFields: ByteString = this.unknownFields
    ) = WebScreen(type, section, name, location, locale, screen_category, title, line_of_business, screen_id, product_lists, unknownFields)
    // Value equality over all fields plus the raw unknown-field bytes, so two messages with the
    // same known fields but different unrecognised data are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebScreen) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (section != other.section) return false
        if (name != other.name) return false
        if (location != other.location) return false
        if (locale != other.locale) return false
        if (screen_category != other.screen_category) return false
        if (title != other.title) return false
        if (line_of_business != other.line_of_business) return false
        if (screen_id != other.screen_id) return false
        if (product_lists != other.product_lists) return false
        return true
    }
    // Computes once and caches in the inherited hashCode slot, where 0 means not yet computed; if
    // the combined value itself comes out as 0, it is recomputed on every call, which gives the
    // same answer each time.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null fields adding 0, so the field order here fixes the result.
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (section?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (screen_category?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (line_of_business?.hashCode() ?: 0)
            result = result * 37 + (screen_id?.hashCode() ?: 0)
            result = result * 37 + product_lists.hashCode()
            hashCode = result
        }
        return result
    }
    // Lists only fields that are set, for example WebScreen{type=..., title=...}; a message with
    // every field unset prints as WebScreen{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through sanitize so that separator characters inside a value cannot
        // be mistaken for the field list's own commas and braces.
        if (type != null) result += """type=${sanitize(type)}"""
        if (section != null) result += """section=${sanitize(section)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (location != null) result += """location=$location"""
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (screen_category != null) result += """screen_category=${sanitize(screen_category)}"""
        if (title != null) result += """title=${sanitize(title)}"""
        if (line_of_business != null) result += """line_of_business=${sanitize(line_of_business)}"""
        if (screen_id != null) result += """screen_id=${sanitize(screen_id)}"""
        // An empty list is skipped just like a null scalar, so toString cannot tell an empty
        // product_lists from one that was never set.
        if (product_lists.isNotEmpty()) result += """product_lists=$product_lists"""
        return result.joinToString(prefix = "WebScreen{", separator = ", ", postfix = "}")
    }
    // Mutable counterpart of the message for step-by-step construction; it is not copied until
    // build() runs.
    class Builder : Message.Builder<WebScreen, Builder>() {
        @JvmField
        var type: String? = null
        @JvmField
        var section: String? = null
        @JvmField
        var name: String? = null
        @JvmField
        var location: WebLocation? = null
        @JvmField
        var locale: String? = null
        @JvmField
        var screenCategory: String? = null
        @JvmField
        var title: String? = null
        @JvmField
        var lineOfBusiness: String? = null
        @JvmField
        var screenId: String? = null
        /**
         * Replaced, not appended to, by assignment; build() copies whatever list is here at that
         * moment.
         */
        @JvmField
        var productLists: List<WebProductLists> = emptyList()
        /**
         * Attaches any unknown fields collected on the builder, then passes everything through the
         * constructor, which makes the immutable copy of productLists.
         */
        override fun build(): WebScreen {
            return WebScreen(type, section, name, location, locale, screenCategory, title, lineOfBusiness, screenId, productLists, buildUnknownFields())
        }
    }
    companion object {
        /**
         * Single shared codec for this message type, used by Message for encoding and by parent
         * messages that nest WebScreen; it writes length-delimited and follows proto2 rules.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WebScreen> = object : ProtoAdapter<WebScreen>(
            FieldEncoding.LENGTH_DELIMITED,
            WebScreen::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.WebScreen",
            Syntax.PROTO_2,
            null
        ) {
            // Must return exactly the byte count encode() writes. For example, type = "ab" adds
            // one key byte (tag 1, wire type 2), one length byte and two data bytes, for 4 in
            // total; null fields add 0.
            override fun encodedSize(value: WebScreen): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.section)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.screen_category)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.line_of_business)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.screen_id)
                // Summed after the strings, unlike the tag order in encode, but addition is
                // order-free, so the total is the same.
                size += WebLocation.ADAPTER.encodedSizeWithTag(4, value.location)
                size += WebProductLists.ADAPTER.asRepeated().encodedSizeWithTag(10, value.product_lists)
                return size
            }
            // Writes known fields in ascending tag order and skips null fields, then appends the
            // preserved unknown-field bytes unchanged.
            override fun encode(writer: ProtoWriter, value: WebScreen) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.section)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                WebLocation.ADAPTER.encodeWithTag(writer, 4, value.location)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.screen_category)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.line_of_business)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.screen_id)
                // Each list element is written as its own tag-10 record; an empty list writes
                // nothing.
                WebProductLists.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.product_lists)
                writer.writeBytes(value.unknownFields)
            }
            // Reads tagged fields until the end of this message and fills local variables, then
            // builds the message in one constructor call.
            override fun decode(reader: ProtoReader): WebScreen {
                var type: String? = null
                var section: String? = null
                var name: String? = null
                var location: WebLocation? = null
                var locale: String? = null
                var screen_category: String? = null
                var title: String? = null
                var line_of_business: String? = null
                var screen_id: String? = null
                val product_lists = mutableListOf<WebProductLists>()
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop;
                    // tags may arrive in any order.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a scalar tag appears more than once, each read overwrites the
                        // previous one, so the last value wins.
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> section = ProtoAdapter.STRING.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        5 -> locale = ProtoAdapter.STRING.decode(reader)
                        6 -> screen_category = ProtoAdapter.STRING.decode(reader)
                        7 -> title = ProtoAdapter.STRING.decode(reader)
                        8 -> line_of_business = ProtoAdapter.STRING.decode(reader)
                        9 -> screen_id = ProtoAdapter.STRING.decode(reader)
                        4 -> location = WebLocation.ADAPTER.decode(reader)
                        // Repeated field: every tag-10 occurrence is appended in the order read.
                        10 -> product_lists.add(WebProductLists.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields closes the frame opened by beginMessage and
                // returns the bytes of every tag sent to readUnknownField, so they can be
                // re-encoded later.
                return WebScreen(
                    type = type,
                    section = section,
                    name = name,
                    location = location,
                    locale = locale,
                    screen_category = screen_category,
                    title = title,
                    line_of_business = line_of_business,
                    screen_id = screen_id,
                    product_lists = product_lists,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
            // Redaction recurses into the nested location and into each product list and drops
            // unknown fields; the string fields are copied as they are.
            override fun redact(value: WebScreen): WebScreen = value.copy(
                location = value.location?.let { WebLocation.ADAPTER.redact(it) },
                product_lists = value.product_lists.redactElements(WebProductLists.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Java serialization version id for this class; changing it makes instances serialized
         * earlier fail to deserialize.
         */
        private const val serialVersionUID: Long = 0L
    }
}
