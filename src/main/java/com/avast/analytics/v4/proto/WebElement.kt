/*
 * Models a proto2 message with four optional string fields (tags 1 to 4) and converts it to and
 * from protobuf wire bytes through the Wire library. Instances are immutable, and changes go
 * through copy() or through newBuilder(), whose Builder holds mutable fields and makes a new
 * instance in build(). The companion ADAPTER does the byte work. decode reads tags into locals and
 * keeps unrecognised tags as raw bytes. encodedSize and encode write the same four tags in order
 * and then append those raw bytes, so unknown data survives a decode-encode round trip.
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

class WebElement(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val action_type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val component: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val path: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebElement, WebElement.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown-field bytes into a fresh Builder, so calling
     * build() on an unchanged builder gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.action_type = action_type
        builder.component = component
        builder.path = path
        builder.id = id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(path = null) changes only path and
     * keeps the unknown bytes as they are.
     */
    fun copy(
        action_type: String? = this.action_type,
        component: String? = this.component,
        path: String? = this.path,
        id: String? = this.id,
        unknownFields: ByteString = this.unknownFields
    ): WebElement = WebElement(action_type, component, path, id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebElement) return false
        // Unknown-field bytes count toward equality, so two instances with the same four strings
        // but different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (action_type != other.action_type) return false
        if (component != other.component) return false
        if (path != other.path) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is the cache kept by Wire's Message, and 0 means it has not been computed
        // yet. A hash that really works out to 0 is recomputed on every call, which still gives
        // the same value because every field is immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
            // example, starting from u with action_type null gives u*37, and a component with hash
            // h then gives u*37*37 + h.
            result = result * 37 + (action_type?.hashCode() ?: 0)
            result = result * 37 + (component?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so an instance with all four fields null prints as
        // WebElement{}.
        if (action_type != null) result += """action_type=${sanitize(action_type)}"""
        if (component != null) result += """component=${sanitize(component)}"""
        if (path != null) result += """path=${sanitize(path)}"""
        if (id != null) result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "WebElement{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<WebElement, Builder>() {
        @JvmField
        var action_type: String? = null

        @JvmField
        var component: String? = null

        @JvmField
        var path: String? = null

        @JvmField
        var id: String? = null

        /**
         * The builder's fields are read only at this moment, so changing the builder afterwards
         * does not touch an instance already built.
         */
        override fun build(): WebElement = WebElement(
          action_type = action_type,
          component = component,
          path = path,
          id = id,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebElement> = object : ProtoAdapter<WebElement>(
          FieldEncoding.LENGTH_DELIMITED,
          WebElement::class,
          "type.googleapis.com/com.avast.analytics.v4.proto.WebElement",
          Syntax.PROTO_2,
          null
        ) {
            // A null field adds nothing, because encodedSizeWithTag returns 0 for null. A non-null
            // "ab" at tag 1 costs 4 bytes: one tag byte, one length byte and two UTF-8 bytes.
            override fun encodedSize(`value`: WebElement): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.component)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.id)
                return size
            }

            // A parent message writes this message's length prefix from encodedSize before calling
            // encode. Both methods must therefore cover the same fields.
            override fun encode(writer: ProtoWriter, `value`: WebElement) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.component)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // A field whose tag never appears stays null. If a tag repeats, the later value
            // overwrites the earlier one.
            override fun decode(reader: ProtoReader): WebElement {
                var action_type: String? = null
                var component: String? = null
                var path: String? = null
                var id: String? = null
                // forEachTag loops to the end of this message and returns the bytes that
                // readUnknownField captured for any tag other than 1 to 4.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> action_type = ProtoAdapter.STRING.decode(reader)
                        2 -> component = ProtoAdapter.STRING.decode(reader)
                        3 -> path = ProtoAdapter.STRING.decode(reader)
                        4 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebElement(
                  action_type = action_type,
                  component = component,
                  path = path,
                  id = id,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. None of the four strings is treated as
            // redactable, so all of them are kept.
            override fun redact(`value`: WebElement): WebElement = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
