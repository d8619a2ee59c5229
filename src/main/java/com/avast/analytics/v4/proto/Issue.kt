/*
 * Represents one reported issue as a proto2 message with three optional fields: a category enum
 * under tag 1, a source under tag 2 and a nested error object under tag 3. Instances are
 * immutable, and changes go through newBuilder or copy. Both carry the unknown fields along, so
 * bytes read for tags this class does not know survive a re-encode. The companion ADAPTER does all
 * wire work: encodedSize and encode must agree field for field, decode rebuilds an instance from
 * tags, and redact redacts the nested error and drops unknown fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Issue object.
 */
class Issue(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.IssueCategory#ADAPTER"
    )
    @JvmField
    val category: IssueCategory? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.IssueSource#ADAPTER"
    )
    @JvmField
    val source: IssueSource? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.IssueObject#ADAPTER"
    )
    @JvmField
    val error: IssueObject? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Issue, Issue.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the retained unknown-field bytes, so building without changes
     * yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.category = category
        builder.source = source
        builder.error = error
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two issues with the same known fields but different
     * preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Issue) return false
        if (unknownFields != other.unknownFields) return false
        if (category != other.category) return false
        if (source != other.source) return false
        if (error != other.error) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Each null field adds 0; with
     * only category set, the result is ((u*37 + c)*37 + 0)*37 + 0, where u is the unknown-fields
     * hash and c is the category hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an issue with nothing set prints as Issue{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        category?.let { result += """category=$it""" }
        source?.let { result += """source=$it""" }
        error?.let { result += """error=$it""" }
        return result.joinToString(
            prefix = "Issue{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Omitted arguments keep the current values, and unknown fields are passed on unless replaced.
     */
    fun copy(
        category: IssueCategory? = this.category,
        source: IssueSource? = this.source,
        error: IssueObject? = this.error,
        unknownFields: ByteString = this.unknownFields,
    ): Issue =
        Issue(category, source, error, unknownFields)

    /**
     * Mutable counterpart filled by newBuilder or by callers; all three fields may stay null
     * because each is optional.
     */
    class Builder : Message.Builder<Issue, Builder>() {
        @JvmField
        var category: IssueCategory? = null

        @JvmField
        var source: IssueSource? = null

        @JvmField
        var error: IssueObject? = null

        // Unknown fields gathered through addUnknownFields become the new message's unknownFields.
        override fun build(): Issue =
            Issue(
                category = category,
                source = source,
                error = error,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Reads and writes Issue in the length-delimited proto2 format under the given type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Issue> = object : ProtoAdapter<Issue>(
            FieldEncoding.LENGTH_DELIMITED, 
            Issue::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.Issue", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must equal the byte count that encode writes. A null field contributes nothing, so
            // an empty issue with no unknown fields has size 0.
            override fun encodedSize(value: Issue): Int {
                var size = value.unknownFields.size
                size += IssueCategory.ADAPTER.encodedSizeWithTag(1, value.category)
                size += IssueSource.ADAPTER.encodedSizeWithTag(2, value.source)
                size += IssueObject.ADAPTER.encodedSizeWithTag(3, value.error)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Issue) {
                IssueCategory.ADAPTER.encodeWithTag(writer, 1, value.category)
                IssueSource.ADAPTER.encodeWithTag(writer, 2, value.source)
                IssueObject.ADAPTER.encodeWithTag(writer, 3, value.error)
                // Preserved unknown bytes are appended after the known fields, so a round trip
                // keeps them even though their original position is lost.
                writer.writeBytes(value.unknownFields)
            }

            // Fields absent from the input stay null, and if a tag repeats, the last value read
            // wins.
            override fun decode(reader: ProtoReader): Issue {
                var category: IssueCategory? = null
                var source: IssueSource? = null
                var error: IssueObject? = null

                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try
                        {
                            category = IssueCategory.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException)
                        {
                            // An enum number with no known constant, such as category 9, is kept
                            // as a varint unknown field under the same tag instead of failing the
                            // whole decode, and encode writes it back out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try
                        {
                            source = IssueSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException)
                        {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The error object is a nested message, so no enum fallback applies and
                        // any exception from its decode is not caught here.
                        3 -> error = IssueObject.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must come after the loop; it closes the token from
                // beginMessage and returns the bytes kept by readUnknownField and addUnknownField.
                return Issue(
                    category = category,
                    source = source,
                    error = error,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Category and source are kept as they are; only the nested error is redacted through
            // its own adapter, and unknown fields are dropped entirely.
            override fun redact(value: Issue): Issue = value.copy(
                error = value.error?.let { IssueObject.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
