/*
 * Wire protobuf message carrying a repeated string field of browser package names under tag 1,
 * plus any unknown fields read from the wire. Instances are rebuilt through copy or Builder, and
 * the companion ADAPTER sizes, encodes, decodes and redacts them. Decoding keeps unrecognised tags
 * as raw bytes, which encoding writes back after the known field, so round trips preserve them.
 */
package com.avast.antitrack.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * List of browser package names.
 */
class BrowsersBlob(
    browser_package_name: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowsersBlob, BrowsersBlob.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val browser_package_name: List<String> =
        immutableCopyOf("browser_package_name", browser_package_name)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The builder field is named browserPackageNames, unlike the message's snake_case field;
        // build passes it back as the constructor argument.
        builder.browserPackageNames = browser_package_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowsersBlob) return false
        // Unknown fields take part in equality, so two messages with the same names but different
        // preserved bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (browser_package_name != other.browser_package_name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed, so a hash
        // that really is 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknownFields hash h and list hash L, the result is h*37+L, wrapping on Int
            // overflow.
            result = result * 37 + browser_package_name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty message prints as BrowsersBlob{}.
        if (browser_package_name.isNotEmpty()) result += "browser_package_name=${sanitize(browser_package_name)}"
        return result.joinToString(prefix = "BrowsersBlob{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this message's values, so copy() alone yields an equal message.
     */
    public fun copy(
        browser_package_name: List<String> = this.browser_package_name,
        unknownFields: ByteString = this.unknownFields
    ): BrowsersBlob = BrowsersBlob(browser_package_name, unknownFields)

    public class Builder : Message.Builder<BrowsersBlob, Builder>() {
        @JvmField
        public var browserPackageNames: List<String> = emptyList()

        public override fun build(): BrowsersBlob = BrowsersBlob(browserPackageNames,
                buildUnknownFields())
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<BrowsersBlob> = object : ProtoAdapter<BrowsersBlob>(
            FieldEncoding.LENGTH_DELIMITED, 
            BrowsersBlob::class, 
            "type.googleapis.com/com.avast.antitrack.analytics.BrowsersBlob", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: BrowsersBlob): Int {
                var size = value.unknownFields.size
                // Each list element contributes its own tag and length prefix; an empty list adds
                // 0.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.browser_package_name)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: BrowsersBlob) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.browser_package_name)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): BrowsersBlob {
                val browser_package_name = mutableListOf<String>()
                // forEachTag reads until the message ends and returns the collected unknown-field
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one string, so entries keep their wire
                        // order, duplicates included.
                        1 -> browser_package_name.add(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BrowsersBlob(
                    browser_package_name = browser_package_name,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only unknown fields; package names stay because their field is not
            // marked redacted.
            public override fun redact(`value`: BrowsersBlob): BrowsersBlob = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
