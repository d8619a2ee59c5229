/*
 * Models one problem report as a proto2 message and converts it to and from the protobuf wire
 * format through the Wire runtime. The immutable class holds six optional fields plus the raw
 * bytes of unrecognized tags. Its companion ADAPTER sizes, writes, reads and redacts instances,
 * while Builder and copy produce changed instances without touching the original. Decoding fills
 * local variables tag by tag and calls the constructor only once every tag has been read. The
 * nested Browser enum maps browser_type to integer codes, and a code with no constant is kept as
 * unknown field bytes instead of being dropped.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Every field is nullable with a null default, so an absent tag and an unset field look the same.
 * The WireField tag numbers must match the tags the adapter below uses, and unknownFields carries
 * bytes for tags this class does not recognize.
 */
class ProblemReportBurger(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
        )
        @JvmField
        val common: CommonData? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val url: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val description: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val browser_version: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.proto.blob.pam.ProblemReportBurger${'$'}Browser#ADAPTER"
        )
        @JvmField
        val browser_type: ProblemReportBurger.Browser? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val ext_version: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ProblemReportBurger, ProblemReportBurger.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown bytes into a fresh Builder, so calling build()
     * on an untouched builder gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.common = common
        builder.url = url
        builder.description = description
        builder.browser_version = browser_version
        builder.browser_type = browser_type
        builder.ext_version = ext_version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProblemReportBurger) return false
        // Unknown bytes take part in equality, so two instances with identical known fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (common != other.common) return false
        if (url != other.url) return false
        if (description != other.description) return false
        if (browser_version != other.browser_version) return false
        if (browser_type != other.browser_type) return false
        if (ext_version != other.ext_version) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning "not yet computed", so a
     * hash that really comes out as 0 is recomputed on every call. Each step computes result * 37
     * plus the next field's hash, in tag order, and a null field adds 0; a running value of 2
     * followed by a null common gives 74.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (common?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (browser_version?.hashCode() ?: 0)
        result = result * 37 + (browser_type?.hashCode() ?: 0)
        result = result * 37 + (ext_version?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Lists only non-null fields, so an empty instance prints as ProblemReportBurger{}. String
     * fields pass through Wire's sanitize, and common and browser_type use their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (common != null) result += """common=$common"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        if (browser_version != null) result += """browser_version=${sanitize(browser_version)}"""
        if (browser_type != null) result += """browser_type=$browser_type"""
        if (ext_version != null) result += """ext_version=${sanitize(ext_version)}"""
        return result.joinToString(prefix = "ProblemReportBurger{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(url = null) clears only url and keeps
     * the rest, including the unknown bytes.
     */
    fun copy(
            common: CommonData? = this.common,
            url: String? = this.url,
            description: String? = this.description,
            browser_version: String? = this.browser_version,
            browser_type: ProblemReportBurger.Browser? = this.browser_type,
            ext_version: String? = this.ext_version,
            unknownFields: ByteString = this.unknownFields
    ): ProblemReportBurger = ProblemReportBurger(common, url, description, browser_version, browser_type,
            ext_version, unknownFields)

    companion object {
        // Single codec shared by the class, the Message base and the WireField annotations that
        // name it. LENGTH_DELIMITED means that, when nested in another message, this one is
        // written as a length-prefixed byte block.
        @JvmField
        val ADAPTER: ProtoAdapter<ProblemReportBurger> = object : ProtoAdapter<ProblemReportBurger>(
                FieldEncoding.LENGTH_DELIMITED,
                ProblemReportBurger::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.pam.ProblemReportBurger",
                Syntax.PROTO_2,
                null
        ) {
            // Must return exactly the number of bytes encode writes, because callers use it for
            // the length prefix. Null fields add nothing, and the unknown bytes count at their
            // stored size.
            override fun encodedSize(value: ProblemReportBurger): Int {
                var size = value.unknownFields.size
                size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.browser_version)
                size += ProblemReportBurger.Browser.ADAPTER.encodedSizeWithTag(5, value.browser_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ext_version)
                return size
            }

            // Writes known fields in tag order and skips null ones. It then appends the stored
            // unknown bytes unchanged, so unrecognized tags survive a decode followed by a
            // re-encode.
            override fun encode(writer: ProtoWriter, value: ProblemReportBurger) {
                CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.browser_version)
                ProblemReportBurger.Browser.ADAPTER.encodeWithTag(writer, 5, value.browser_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_version)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the message ends. A tag that appears more than once ends up with
            // its later value, because each branch simply assigns. forEachTag returns the bytes
            // gathered by readUnknownField and addUnknownField.
            override fun decode(reader: ProtoReader): ProblemReportBurger {
                var common: CommonData? = null
                var url: String? = null
                var description: String? = null
                var browser_version: String? = null
                var browser_type: ProblemReportBurger.Browser? = null
                var ext_version: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> common = CommonData.ADAPTER.decode(reader)
                        2 -> url = ProtoAdapter.STRING.decode(reader)
                        3 -> description = ProtoAdapter.STRING.decode(reader)
                        4 -> browser_version = ProtoAdapter.STRING.decode(reader)
                        // A code with no Browser constant makes the enum adapter throw. Catching
                        // the exception keeps the rest of the message decodable and leaves
                        // browser_type as it was.
                        5 -> try {
                            browser_type = ProblemReportBurger.Browser.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Records the raw code as an unknown varint under tag 5. For example,
                            // a code of 9 is written back out on re-encode even though no constant
                            // holds it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> ext_version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProblemReportBurger(
                        common = common,
                        url = url,
                        description = description,
                        browser_version = browser_version,
                        browser_type = browser_type,
                        ext_version = ext_version,
                        unknownFields = unknownFields
                )
            }

            // Returns a copy whose common is redacted by its own adapter and whose unknown bytes
            // are dropped. url, description, browser_version, browser_type and ext_version carry
            // over unchanged.
            override fun redact(value: ProblemReportBurger): ProblemReportBurger = value.copy(
                    common = value.common?.let(CommonData.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Encoding and decoding rely on the integer codes 1 to 5, not on the order in which the
     * constants are declared.
     */
    enum class Browser(override val value: Int) : WireEnum {
        CHROME(1),

        FIREFOX(2),

        IE(3),

        SAFARI(4),

        EDGE(5);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Browser> = object : EnumAdapter<Browser>(
                    Browser::class,
                    Syntax.PROTO_2,
                    null
            ) {
                override fun fromValue(value: Int): Browser? = Browser.fromValue(value)
            }

            /**
             * Returns null for any code outside 1 to 5, including 0 and negative values. That null
             * is what makes the enum adapter reject a code.
             */
            @JvmStatic
            fun fromValue(value: Int): Browser? = when (value) {
                1 -> CHROME
                2 -> FIREFOX
                3 -> IE
                4 -> SAFARI
                5 -> EDGE
                else -> null
            }
        }
    }

    /**
     * Mutable counterpart with public fields for building a message step by step. build()
     * snapshots the current field values, so later changes do not affect instances already built.
     */
    class Builder : Message.Builder<ProblemReportBurger, Builder>() {
        @JvmField
        var common: CommonData? = null

        @JvmField
        var url: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var browser_version: String? = null

        @JvmField
        var browser_type: ProblemReportBurger.Browser? = null

        @JvmField
        var ext_version: String? = null

        override fun build(): ProblemReportBurger = ProblemReportBurger(
                common = common,
                url = url,
                description = description,
                browser_version = browser_version,
                browser_type = browser_type,
                ext_version = ext_version,
                unknownFields = buildUnknownFields()
        )
    }
}
