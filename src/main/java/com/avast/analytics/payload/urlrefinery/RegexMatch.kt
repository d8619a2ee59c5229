/*
 * Holds a proto2 message of six optional strings whose names all begin with urlclass, using the
 * Wire runtime. Instances come from the constructor, from Builder.build or from ADAPTER.decode,
 * and go out through ADAPTER.encode, newBuilder or copy. The constructor, newBuilder,
 * Builder.build, copy, equals, hashCode, toString and all three adapter methods list the same six
 * fields in tag order. A field added to one of them must be added to all of them. Tags the decoder
 * does not recognize are kept as raw bytes in unknownFields and emitted again on encode.
 */
package com.avast.analytics.payload.urlrefinery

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
 * All six values are nullable vals. Null means the tag was absent, and an absent tag is never
 * written back out.
 */
class RegexMatch(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val urlclass_type: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val urlclass_list: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val urlclass_selection: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val urlclass_taxonomy_type: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val urlclass_taxonomy_severity: String? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val urlclass_strain: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<RegexMatch, RegexMatch.Builder>(ADAPTER, unknownFields) {
    /**
     * The Builder renames each snake_case field to camelCase, for example
     * urlclass_taxonomy_severity to urlclassTaxonomySeverity. Unknown bytes are copied as well, so
     * build() on an unchanged builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.urlclassType = urlclass_type
        builder.urlclassList = urlclass_list
        builder.urlclassSelection = urlclass_selection
        builder.urlclassTaxonomyType = urlclass_taxonomy_type
        builder.urlclassTaxonomySeverity = urlclass_taxonomy_severity
        builder.urlclassStrain = urlclass_strain
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The defaults are the current values, so copy(urlclass_list = "x") changes only tag 2 and
     * keeps the unknown bytes.
     */
    fun copy(urlclass_type: String? = this.urlclass_type, urlclass_list: String? = this.urlclass_list,
             urlclass_selection: String? = this.urlclass_selection, urlclass_taxonomy_type: String? =
                     this.urlclass_taxonomy_type, urlclass_taxonomy_severity: String? =
                     this.urlclass_taxonomy_severity, urlclass_strain: String? = this.urlclass_strain,
             unknownFields: ByteString = this.unknownFields): RegexMatch = RegexMatch(urlclass_type, urlclass_list,
            urlclass_selection, urlclass_taxonomy_type, urlclass_taxonomy_severity, urlclass_strain, unknownFields)

    /**
     * Comparison starts with unknownFields and then checks the six strings in tag order. Any
     * difference, even only in unrecognized bytes, makes the result false.
     */
    override fun equals(`other`: Any?): Boolean {
        if (other === this) return true
        if (other !is RegexMatch) return false
        return unknownFields == other.unknownFields
                && urlclass_type == other.urlclass_type
                && urlclass_list == other.urlclass_list
                && urlclass_selection == other.urlclass_selection
                && urlclass_taxonomy_type == other.urlclass_taxonomy_type
                && urlclass_taxonomy_severity == other.urlclass_taxonomy_severity
                && urlclass_strain == other.urlclass_strain
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field is 0 until the first computation. Each step multiplies by
        // 37 and adds the next field's hash, and a null field counts as 0. If h is the hash of
        // unknownFields and only urlclass_strain is set, the result is h·37^6 +
        // urlclass_strain.hashCode(), with Int overflow wrapping silently.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (urlclass_type?.hashCode() ?: 0)
            result = result * 37 + (urlclass_list?.hashCode() ?: 0)
            result = result * 37 + (urlclass_selection?.hashCode() ?: 0)
            result = result * 37 + (urlclass_taxonomy_type?.hashCode() ?: 0)
            result = result * 37 + (urlclass_taxonomy_severity?.hashCode() ?: 0)
            result = result * 37 + (urlclass_strain?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are printed, in tag order, each passed through Internal.sanitize. A
     * message with all fields null prints as RegexMatch{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (urlclass_type != null) result += """urlclass_type=${sanitize(urlclass_type)}"""
        if (urlclass_list != null) result += """urlclass_list=${sanitize(urlclass_list)}"""
        if (urlclass_selection != null) result += """urlclass_selection=${sanitize(urlclass_selection)}"""
        if (urlclass_taxonomy_type != null) result += """urlclass_taxonomy_type=${sanitize(urlclass_taxonomy_type)}"""
        if (urlclass_taxonomy_severity != null) result += """urlclass_taxonomy_severity=${sanitize(urlclass_taxonomy_severity)}"""
        if (urlclass_strain != null) result += """urlclass_strain=${sanitize(urlclass_strain)}"""
        return result.joinToString(prefix = "RegexMatch{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable holder whose fields start as null. No field is required, so build() succeeds
     * whatever is set.
     */
    class Builder : Message.Builder<RegexMatch, Builder>() {
        @JvmField
        var urlclassType: String? = null

        @JvmField
        var urlclassList: String? = null

        @JvmField
        var urlclassSelection: String? = null

        @JvmField
        var urlclassTaxonomyType: String? = null

        @JvmField
        var urlclassTaxonomySeverity: String? = null

        @JvmField
        var urlclassStrain: String? = null

        /**
         * buildUnknownFields carries over any bytes added through addUnknownFields, as newBuilder
         * does, so unrecognized data is not lost.
         */
        override fun build(): RegexMatch {
            return RegexMatch(
                    urlclass_type = urlclassType,
                    urlclass_list = urlclassList,
                    urlclass_selection = urlclassSelection,
                    urlclass_taxonomy_type = urlclassTaxonomyType,
                    urlclass_taxonomy_severity = urlclassTaxonomySeverity,
                    urlclass_strain = urlclassStrain,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * The constructor passes ADAPTER to Message, so every instance delegates encoding, size
         * and redaction here. The type URL and PROTO_2 syntax describe the message to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RegexMatch> = object : ProtoAdapter<RegexMatch>(
                FieldEncoding.LENGTH_DELIMITED,
                RegexMatch::class,
                "type.googleapis.com/com.avast.analytics.payload.urlrefinery.RegexMatch",
                Syntax.PROTO_2,
                null
        ) {
            // The sum must equal the number of bytes encode writes. Wire relies on it for the
            // length prefix when this message sits inside another. A null field adds nothing.
            override fun encodedSize(value: RegexMatch): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.urlclass_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.urlclass_list) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.urlclass_selection) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.urlclass_taxonomy_type) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.urlclass_taxonomy_severity) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.urlclass_strain)

            override fun encode(writer: ProtoWriter, value: RegexMatch) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.urlclass_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.urlclass_list)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.urlclass_selection)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.urlclass_taxonomy_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.urlclass_taxonomy_severity)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.urlclass_strain)
                // Unknown bytes are written last, after tag 6, whatever their position in the
                // original input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RegexMatch {
                var urlclass_type: String? = null
                var urlclass_list: String? = null
                var urlclass_selection: String? = null
                var urlclass_taxonomy_type: String? = null
                var urlclass_taxonomy_severity: String? = null
                var urlclass_strain: String? = null
                // Each tag read sets its local variable, and a repeated tag keeps the last value.
                // Any other tag is read by readUnknownField into the bytes that forEachTag
                // returns. Absent tags stay null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> urlclass_type = ProtoAdapter.STRING.decode(reader)
                        2 -> urlclass_list = ProtoAdapter.STRING.decode(reader)
                        3 -> urlclass_selection = ProtoAdapter.STRING.decode(reader)
                        4 -> urlclass_taxonomy_type = ProtoAdapter.STRING.decode(reader)
                        5 -> urlclass_taxonomy_severity = ProtoAdapter.STRING.decode(reader)
                        6 -> urlclass_strain = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RegexMatch(
                        urlclass_type = urlclass_type,
                        urlclass_list = urlclass_list,
                        urlclass_selection = urlclass_selection,
                        urlclass_taxonomy_type = urlclass_taxonomy_type,
                        urlclass_taxonomy_severity = urlclass_taxonomy_severity,
                        urlclass_strain = urlclass_strain,
                        unknownFields = unknownFields
                )
            }

            // Only unknown bytes are removed. No field here is marked as redacted, so all six
            // strings pass through unchanged.
            override fun redact(value: RegexMatch): RegexMatch = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this Serializable Message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
