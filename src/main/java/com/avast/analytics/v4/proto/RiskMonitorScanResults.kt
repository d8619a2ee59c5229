/*
 * Holds the counts from one risk scan as an immutable proto2 message: weak, reused,
 * weak-and-reused and leaked passwords, leaked emails and leaked credentials. The companion
 * ADAPTER converts the message to and from protobuf bytes. Each count is an optional uint32 with
 * its own tag, from 1 to 6, and the same six names appear in the constructor, copy, Builder,
 * equals, hashCode, toString and every ADAPTER method. Adding or renumbering a field means
 * changing all of these places together. unknownFields go along with every builder, copy and
 * decode, so tags this class does not read are kept.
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
 * Every count is nullable, so "not reported" (null) stays distinct from a reported 0. The values
 * are unsigned on the wire but stored as Int, so a count above 2147483647 reads back negative.
 */
class RiskMonitorScanResults(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val weak_passwords: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val reused_passwords: Int? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val weak_reused_passwords: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val leaked_passwords: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val leaked_emails: Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val leaked_credentials: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RiskMonitorScanResults, RiskMonitorScanResults.Builder>(ADAPTER, unknownFields) {
    /**
     * All six counts and the unknown bytes are copied across, so build() on the builder without
     * changes returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.weak_passwords = weak_passwords
        builder.reused_passwords = reused_passwords
        builder.weak_reused_passwords = weak_reused_passwords
        builder.leaked_passwords = leaked_passwords
        builder.leaked_emails = leaked_emails
        builder.leaked_credentials = leaked_credentials
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this message's value. For example, copy(leaked_emails = 0)
     * changes only that one count, and the unknown bytes are carried over.
     */
    fun copy(
        weak_passwords: Int? = this.weak_passwords,
        reused_passwords: Int? = this.reused_passwords,
        weak_reused_passwords: Int? = this.weak_reused_passwords,
        leaked_passwords: Int? = this.leaked_passwords,
        leaked_emails: Int? = this.leaked_emails,
        leaked_credentials: Int? = this.leaked_credentials,
        unknownFields: ByteString = this.unknownFields
    ): RiskMonitorScanResults = RiskMonitorScanResults(weak_passwords, reused_passwords, weak_reused_passwords,
            leaked_passwords, leaked_emails, leaked_credentials, unknownFields)

    /**
     * The unknown bytes are compared first, then each count in tag order. The comparison stops at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RiskMonitorScanResults) return false
        if (unknownFields != other.unknownFields) return false
        if (weak_passwords != other.weak_passwords) return false
        if (reused_passwords != other.reused_passwords) return false
        if (weak_reused_passwords != other.weak_reused_passwords) return false
        if (leaked_passwords != other.leaked_passwords) return false
        if (leaked_emails != other.leaked_emails) return false
        if (leaked_credentials != other.leaked_credentials) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 stands for "not computed yet".
     * For example, if the unknown-bytes hash is h and only weak_passwords = 2 is set, the first
     * step gives h*37+2. The remaining five steps then each multiply by 37 and add 0. A result
     * that really is 0 is never cached.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (weak_passwords?.hashCode() ?: 0)
            result = result * 37 + (reused_passwords?.hashCode() ?: 0)
            result = result * 37 + (weak_reused_passwords?.hashCode() ?: 0)
            result = result * 37 + (leaked_passwords?.hashCode() ?: 0)
            result = result * 37 + (leaked_emails?.hashCode() ?: 0)
            result = result * 37 + (leaked_credentials?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null counts are listed, in tag order. For example, a message with only
     * leaked_emails = 3 prints RiskMonitorScanResults{leaked_emails=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (weak_passwords != null) result += """weak_passwords=$weak_passwords"""
        if (reused_passwords != null) result += """reused_passwords=$reused_passwords"""
        if (weak_reused_passwords != null) result += """weak_reused_passwords=$weak_reused_passwords"""
        if (leaked_passwords != null) result += """leaked_passwords=$leaked_passwords"""
        if (leaked_emails != null) result += """leaked_emails=$leaked_emails"""
        if (leaked_credentials != null) result += """leaked_credentials=$leaked_credentials"""
        return result.joinToString(prefix = "RiskMonitorScanResults{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable staging area whose fields start as null. Unknown bytes added through the inherited
     * builder methods are attached by build().
     */
    class Builder : Message.Builder<RiskMonitorScanResults, Builder>() {
        @JvmField
        var weak_passwords: Int? = null

        @JvmField
        var reused_passwords: Int? = null

        @JvmField
        var weak_reused_passwords: Int? = null

        @JvmField
        var leaked_passwords: Int? = null

        @JvmField
        var leaked_emails: Int? = null

        @JvmField
        var leaked_credentials: Int? = null

        /**
         * A builder can be built more than once. Each message gets the field values the builder
         * held at the time build() was called.
         */
        override fun build(): RiskMonitorScanResults {
            return RiskMonitorScanResults(weak_passwords = weak_passwords,
          reused_passwords = reused_passwords,
          weak_reused_passwords = weak_reused_passwords,
          leaked_passwords = leaked_passwords,
          leaked_emails = leaked_emails,
          leaked_credentials = leaked_credentials,
          unknownFields = buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RiskMonitorScanResults> = object : ProtoAdapter<RiskMonitorScanResults>(
            FieldEncoding.LENGTH_DELIMITED,
            RiskMonitorScanResults::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.RiskMonitorScanResults",
            Syntax.PROTO_2,
            null
        ) {
            // For each field, the size is its tag byte plus its varint: a count of 300 needs 2
            // varint bytes, so it costs 3, and a null count costs 0. The stored unknown bytes are
            // added as they are. This sum has to match what encode writes.
            override fun encodedSize(value: RiskMonitorScanResults): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.weak_passwords)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.reused_passwords)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.weak_reused_passwords)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.leaked_passwords)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.leaked_emails)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.leaked_credentials)
                return size
            }

            // Known fields are written in tag order, and the unknown bytes are appended after
            // them. A re-encoded message therefore places unknown tags at the end, whatever their
            // original position was.
            override fun encode(writer: ProtoWriter, value: RiskMonitorScanResults) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.weak_passwords)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.reused_passwords)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.weak_reused_passwords)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.leaked_passwords)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.leaked_emails)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.leaked_credentials)
                writer.writeBytes(value.unknownFields)
            }

            // Every count starts as null and is set only when its tag is read. Any other tag goes
            // to readUnknownField, and forEachTag returns those bytes as unknownFields. If a tag
            // appears twice, the later value is kept.
            override fun decode(reader: ProtoReader): RiskMonitorScanResults {
                var weak_passwords: Int? = null
                var reused_passwords: Int? = null
                var weak_reused_passwords: Int? = null
                var leaked_passwords: Int? = null
                var leaked_emails: Int? = null
                var leaked_credentials: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> weak_passwords = ProtoAdapter.UINT32.decode(reader)
                        2 -> reused_passwords = ProtoAdapter.UINT32.decode(reader)
                        3 -> weak_reused_passwords = ProtoAdapter.UINT32.decode(reader)
                        4 -> leaked_passwords = ProtoAdapter.UINT32.decode(reader)
                        5 -> leaked_emails = ProtoAdapter.UINT32.decode(reader)
                        6 -> leaked_credentials = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RiskMonitorScanResults(weak_passwords = weak_passwords,
          reused_passwords = reused_passwords,
          weak_reused_passwords = weak_reused_passwords,
          leaked_passwords = leaked_passwords,
          leaked_emails = leaked_emails,
          leaked_credentials = leaked_credentials,
          unknownFields = unknownFields)
            }

            // Only the unknown bytes are removed. All six counts are kept as they are.
            override fun redact(value: RiskMonitorScanResults): RiskMonitorScanResults = value.copy(
      unknownFields = ByteString.EMPTY
    )
        }

        private const val serialVersionUID: Long = 0L
    }
}
