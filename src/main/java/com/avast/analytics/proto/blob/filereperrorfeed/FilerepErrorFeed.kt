/*
 * Defines a proto2 message, built on the Wire library, that carries one optional nested
 * InterestingCtxIDs value under field tag 10000. Any fields that the decoder does not recognise
 * are kept as raw bytes, so decoding and then re-encoding does not lose them. The companion
 * ADAPTER does all the binary work: it measures, writes, reads and redacts the message. The class
 * itself provides value semantics and copying. Instances are immutable; changes go through copy()
 * or through newBuilder() followed by build().
 */
package com.avast.analytics.proto.blob.filereperrorfeed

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
 * The constructor passes ADAPTER and the retained unknown bytes to Message, and serialization goes
 * through those two values.
 */
class FilerepErrorFeed(
    @field:WireField(
        tag = 10000,
        adapter = "com.avast.analytics.proto.blob.filereperrorfeed.InterestingCtxIDs#ADAPTER",
    )
    @JvmField
    val interesting_ids: InterestingCtxIDs? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FilerepErrorFeed, FilerepErrorFeed.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.interestingIds = interesting_ids
        // The unknown bytes are copied into the builder so that build() emits them again; without
        // this line, a builder round trip would drop unrecognised fields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilerepErrorFeed) return false
        // Unknown bytes take part in equality, so two messages that differ only in fields this
        // class cannot read are not equal.
        if (unknownFields != other.unknownFields) return false
        if (interesting_ids != other.interesting_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning "not yet computed". A message whose
        // combined hash really is 0 is therefore recomputed on every call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (interesting_ids?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out of the text entirely, so an empty message prints as
        // FilerepErrorFeed{}.
        if (interesting_ids != null) result += """interesting_ids=$interesting_ids"""
        return result.joinToString(
            prefix = "FilerepErrorFeed{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        interesting_ids: InterestingCtxIDs? = this.interesting_ids,
        unknownFields: ByteString = this.unknownFields
    ): FilerepErrorFeed = FilerepErrorFeed(interesting_ids, unknownFields)

    class Builder : Message.Builder<FilerepErrorFeed, Builder>() {
        @JvmField
        var interestingIds: InterestingCtxIDs? = null

        override fun build(): FilerepErrorFeed = FilerepErrorFeed(
            interesting_ids = interestingIds,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FilerepErrorFeed> = object : ProtoAdapter<FilerepErrorFeed>(
            FieldEncoding.LENGTH_DELIMITED,
            FilerepErrorFeed::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.filereperrorfeed.FilerepErrorFeed",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: FilerepErrorFeed): Int {
                // The size is the unknown bytes plus the tagged field. Wire counts a null field as
                // 0 bytes. A present field pays a key of (10000 << 3) | 2 = 80002, which takes 3
                // varint bytes, plus a length prefix and its body.
                var size = value.unknownFields.size
                size += InterestingCtxIDs.ADAPTER.encodedSizeWithTag(10_000, value.interesting_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: FilerepErrorFeed) {
                // The write order must match encodedSize: known field first, then the unknown
                // bytes copied through unchanged.
                InterestingCtxIDs.ADAPTER.encodeWithTag(writer, 10_000, value.interesting_ids)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FilerepErrorFeed {
                var interesting_ids: InterestingCtxIDs? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 10000 overwrites the earlier value, so the last
                        // occurrence wins. All other tags are collected by forEachTag into
                        // unknownFields.
                        10_000 -> interesting_ids = InterestingCtxIDs.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FilerepErrorFeed(
                    interesting_ids = interesting_ids,
                    unknownFields = unknownFields
                )
            }

            // Redaction recursively redacts the nested value and drops unknown fields, because
            // their contents cannot be inspected.
            override fun redact(`value`: FilerepErrorFeed): FilerepErrorFeed = value.copy(
                interesting_ids = value.interesting_ids?.let(InterestingCtxIDs.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
