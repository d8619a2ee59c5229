/*
 * Defines an immutable protocol-buffer message with two optional nested LeakMatch values, two
 * optional flags, two optional strings and a repeated string list, plus the Wire adapter that
 * converts it to and from bytes. Instances are built by the constructor, by Builder.build(), by
 * copy() or by ADAPTER.decode(); all of these end in the same constructor, so the list field is
 * always stored as an immutable copy. Bytes from tags the message does not know are kept in
 * unknownFields. decode() keeps them, encode() writes them back out, and equals() and hashCode()
 * include them. redact() removes them.
 */
package com.avast.analytics.payload.bodyguard

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The list parameter is declared without val, so the constructor can store it through the property
 * declared below and does not keep the caller's list directly.
 */
class DataTest(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.bodyguard.LeakMatch#ADAPTER"
    )
    @JvmField
    val leak_match: LeakMatch? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.bodyguard.LeakMatch#ADAPTER"
    )
    @JvmField
    val leak_match_legacy: LeakMatch? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val intelcrawler_match: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val spycloud_match: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val username: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,
    match_id: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataTest, DataTest.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 7 is repeated, so it is encoded as one STRING entry per element. Later changes to the
     * list passed in, such as decode's mutable list or a builder's list, do not reach this
     * message.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val match_id: List<String> = immutableCopyOf("match_id", match_id)

    /**
     * Every known field and the unknown bytes are carried over. Calling build() on the result
     * without changes therefore gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.leak_match = leak_match
        builder.leak_match_legacy = leak_match_legacy
        builder.intelcrawler_match = intelcrawler_match
        builder.spycloud_match = spycloud_match
        builder.username = username
        builder.domain = domain
        builder.match_id = match_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to this message's current value, so a call that names only username
     * changes that field alone. Going through the constructor copies match_id again.
     */
    fun copy(
        leak_match: LeakMatch? = this.leak_match,
        leak_match_legacy: LeakMatch? = this.leak_match_legacy,
        intelcrawler_match: Boolean? = this.intelcrawler_match,
        spycloud_match: Boolean? = this.spycloud_match,
        username: String? = this.username,
        domain: String? = this.domain,
        match_id: List<String> = this.match_id,
        unknownFields: ByteString = this.unknownFields
    ) = DataTest(leak_match, leak_match_legacy, intelcrawler_match, spycloud_match,
            username, domain, match_id, unknownFields)

    /**
     * Unknown bytes are compared first. Two messages with identical known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataTest) return false
        if (unknownFields != other.unknownFields) return false
        if (leak_match != other.leak_match) return false
        if (leak_match_legacy != other.leak_match_legacy) return false
        if (intelcrawler_match != other.intelcrawler_match) return false
        if (spycloud_match != other.spycloud_match) return false
        if (username != other.username) return false
        if (domain != other.domain) return false
        if (match_id != other.match_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means the value has not been
     * computed yet. Each step multiplies by 37 and adds the next field's hash, with 0 for a null
     * field. A message whose hash really is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (leak_match?.hashCode() ?: 0)
            result = result * 37 + (leak_match_legacy?.hashCode() ?: 0)
            result = result * 37 + (intelcrawler_match?.hashCode() ?: 0)
            result = result * 37 + (spycloud_match?.hashCode() ?: 0)
            result = result * 37 + (username?.hashCode() ?: 0)
            result = result * 37 + (domain?.hashCode() ?: 0)
            result = result * 37 + match_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty match_id list are left out of the output. A message with only
     * spycloud_match = true prints as DataTest{spycloud_match=true}. String values are passed
     * through sanitize before they are added.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (leak_match != null) result += """leak_match=$leak_match"""
        if (leak_match_legacy != null) result += """leak_match_legacy=$leak_match_legacy"""
        if (intelcrawler_match != null) result += """intelcrawler_match=$intelcrawler_match"""
        if (spycloud_match != null) result += """spycloud_match=$spycloud_match"""
        if (username != null) result += """username=${sanitize(username!!)}"""
        if (domain != null) result += """domain=${sanitize(domain!!)}"""
        if (match_id.isNotEmpty()) result += """match_id=${sanitize(match_id)}"""
        return result.joinToString(prefix = "DataTest{", separator = ", ", postfix = "}")
    }

    /**
     * This is the mutable counterpart of the message, with public fields that callers set directly
     * before calling build().
     */
    class Builder : Message.Builder<DataTest, Builder>() {
        @JvmField
        var leak_match: LeakMatch? = null

        @JvmField
        var leak_match_legacy: LeakMatch? = null

        @JvmField
        var intelcrawler_match: Boolean? = null

        @JvmField
        var spycloud_match: Boolean? = null

        @JvmField
        var username: String? = null

        @JvmField
        var domain: String? = null

        /**
         * Any list assigned here is copied into an immutable list when build() calls the
         * constructor.
         */
        @JvmField
        var match_id: List<String> = emptyList()

        /**
         * buildUnknownFields() returns the bytes that newBuilder() added through addUnknownFields.
         */
        override fun build() = DataTest(leak_match, leak_match_legacy, intelcrawler_match, spycloud_match,
                username, domain, match_id, buildUnknownFields())
    }

    companion object {
        /**
         * The adapter writes the message as a length-delimited proto2 value. Other adapters, and
         * the redact of this one, look it up through this field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DataTest> = object : ProtoAdapter<DataTest>(
            FieldEncoding.LENGTH_DELIMITED, 
            DataTest::class, 
            "type.googleapis.com/com.avast.analytics.payload.bodyguard.DataTest", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must give exactly the number of bytes that encode writes. A null singular field adds
            // 0 bytes, and an empty match_id list adds nothing.
            override fun encodedSize(value: DataTest): Int {
                var size = value.unknownFields.size
                size += LeakMatch.ADAPTER.encodedSizeWithTag(1, value.leak_match)
                size += LeakMatch.ADAPTER.encodedSizeWithTag(4, value.leak_match_legacy)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.intelcrawler_match)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.spycloud_match)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.username)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.domain)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.match_id)
                return size
            }

            // Fields are written in declaration order, not tag order: 1, 4, 2, 3, 5, 6, 7.
            // decode() accepts tags in any order. Unknown bytes are written last, as they were
            // received.
            override fun encode(writer: ProtoWriter, value: DataTest) {
                LeakMatch.ADAPTER.encodeWithTag(writer, 1, value.leak_match)
                LeakMatch.ADAPTER.encodeWithTag(writer, 4, value.leak_match_legacy)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.intelcrawler_match)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.spycloud_match)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.username)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.domain)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.match_id)
                writer.writeBytes(value.unknownFields)
            }

            // For a singular tag that appears more than once, the last value read wins. Each tag 7
            // entry is appended to the list instead, so the strings "a" then "b" give ["a", "b"].
            // Tags other than 1 to 7 are read as unknown fields and become the ByteString returned
            // by forEachTag.
            override fun decode(reader: ProtoReader): DataTest {
                var leak_match: LeakMatch? = null
                var leak_match_legacy: LeakMatch? = null
                var intelcrawler_match: Boolean? = null
                var spycloud_match: Boolean? = null
                var username: String? = null
                var domain: String? = null
                val match_id = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> leak_match = LeakMatch.ADAPTER.decode(reader)
                        4 -> leak_match_legacy = LeakMatch.ADAPTER.decode(reader)
                        2 -> intelcrawler_match = ProtoAdapter.BOOL.decode(reader)
                        3 -> spycloud_match = ProtoAdapter.BOOL.decode(reader)
                        5 -> username = ProtoAdapter.STRING.decode(reader)
                        6 -> domain = ProtoAdapter.STRING.decode(reader)
                        7 -> match_id.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DataTest(
                    leak_match = leak_match,
                    leak_match_legacy = leak_match_legacy,
                    intelcrawler_match = intelcrawler_match,
                    spycloud_match = spycloud_match,
                    username = username,
                    domain = domain,
                    match_id = match_id,
                    unknownFields = unknownFields
                )
            }

            // Only the nested LeakMatch values are passed to their own redact, and the unknown
            // bytes are dropped. The flags, strings and match_id list are kept as they are.
            override fun redact(value: DataTest): DataTest = value.copy(
                leak_match = value.leak_match?.let(LeakMatch.ADAPTER::redact),
                leak_match_legacy = value.leak_match_legacy?.let(LeakMatch.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is the fixed serialization version for the class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
