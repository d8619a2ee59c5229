/*
 * LuStats is an immutable proto2 message built on the Wire runtime. It carries a repeated uint64
 * list, repeated HttpError and LuVersion submessages, five optional uint32 counters and one
 * optional LuVersion. The constructor, copy and Builder.build all produce instances, and each of
 * them freezes list arguments into immutable copies. The companion ADAPTER sizes, writes, reads
 * and redacts the wire form, and it keeps unrecognised tags as raw bytes in unknownFields so they
 * survive a decode and encode round trip. A null scalar means the field was absent, and an empty
 * list means no occurrences.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.io.IOException

/**
 * List parameters are plain constructor arguments, not properties, so that the body can store
 * defensive copies of them. The nullable scalars are stored as given, and Kotlin Int values carry
 * uint32 bits, so an input above Int.MAX_VALUE reads back as a negative Int.
 */
class LuStats(
  http_download_sizes: List<Long> = emptyList(),
  http_errors: List<HttpError> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val nos_triggers: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val period_triggers: Int? = null,
  successful_updates: List<LuVersion> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val failed_update_count: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val needless_poll_count: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val rejected_nos_payload_count: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.proto.blob.idp.LuVersion#ADAPTER"
  )
  @JvmField
  val current_version: LuVersion? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LuStats, LuStats.Builder>(ADAPTER, unknownFields) {
  /**
   * This field is labelled REPEATED rather than PACKED, so encode writes each element with its own
   * tag 1. Long holds the raw uint64 bits, which means values of 2^63 or more appear negative.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val http_download_sizes: List<Long> = immutableCopyOf("http_download_sizes", http_download_sizes)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.idp.HttpError#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val http_errors: List<HttpError> = immutableCopyOf("http_errors", http_errors)

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.idp.LuVersion#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val successful_updates: List<LuVersion> = immutableCopyOf("successful_updates",
      successful_updates)

  /**
   * The builder receives the same immutable list instances, not copies. Appending to a list
   * therefore means assigning a new list to the builder field rather than mutating this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.http_download_sizes = http_download_sizes
    builder.http_errors = http_errors
    builder.nos_triggers = nos_triggers
    builder.period_triggers = period_triggers
    builder.successful_updates = successful_updates
    builder.failed_update_count = failed_update_count
    builder.needless_poll_count = needless_poll_count
    builder.rejected_nos_payload_count = rejected_nos_payload_count
    builder.current_version = current_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared too, so two messages with identical known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LuStats) return false
    if (unknownFields != other.unknownFields) return false
    if (http_download_sizes != other.http_download_sizes) return false
    if (http_errors != other.http_errors) return false
    if (nos_triggers != other.nos_triggers) return false
    if (period_triggers != other.period_triggers) return false
    if (successful_updates != other.successful_updates) return false
    if (failed_update_count != other.failed_update_count) return false
    if (needless_poll_count != other.needless_poll_count) return false
    if (rejected_nos_payload_count != other.rejected_nos_payload_count) return false
    if (current_version != other.current_version) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
   * message whose hash really is 0 is recomputed on every call, which is still correct. Each step
   * folds in one field as result*37 + fieldHash, and a null counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + http_download_sizes.hashCode()
      result = result * 37 + http_errors.hashCode()
      result = result * 37 + (nos_triggers?.hashCode() ?: 0)
      result = result * 37 + (period_triggers?.hashCode() ?: 0)
      result = result * 37 + successful_updates.hashCode()
      result = result * 37 + (failed_update_count?.hashCode() ?: 0)
      result = result * 37 + (needless_poll_count?.hashCode() ?: 0)
      result = result * 37 + (rejected_nos_payload_count?.hashCode() ?: 0)
      result = result * 37 + (current_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are left out. For example, an instance with only nos_triggers = 3
   * prints "LuStats{nos_triggers=3}", and a fully empty one prints "LuStats{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (http_download_sizes.isNotEmpty()) result += """http_download_sizes=$http_download_sizes"""
    if (http_errors.isNotEmpty()) result += """http_errors=$http_errors"""
    if (nos_triggers != null) result += """nos_triggers=$nos_triggers"""
    if (period_triggers != null) result += """period_triggers=$period_triggers"""
    if (successful_updates.isNotEmpty()) result += """successful_updates=$successful_updates"""
    if (failed_update_count != null) result += """failed_update_count=$failed_update_count"""
    if (needless_poll_count != null) result += """needless_poll_count=$needless_poll_count"""
    if (rejected_nos_payload_count != null) result +=
        """rejected_nos_payload_count=$rejected_nos_payload_count"""
    if (current_version != null) result += """current_version=$current_version"""
    return result.joinToString(prefix = "LuStats{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, and the result goes through the constructor, so
   * any replacement lists are copied and frozen there.
   */
  fun copy(
    http_download_sizes: List<Long> = this.http_download_sizes,
    http_errors: List<HttpError> = this.http_errors,
    nos_triggers: Int? = this.nos_triggers,
    period_triggers: Int? = this.period_triggers,
    successful_updates: List<LuVersion> = this.successful_updates,
    failed_update_count: Int? = this.failed_update_count,
    needless_poll_count: Int? = this.needless_poll_count,
    rejected_nos_payload_count: Int? = this.rejected_nos_payload_count,
    current_version: LuVersion? = this.current_version,
    unknownFields: ByteString = this.unknownFields
  ): LuStats = LuStats(http_download_sizes, http_errors, nos_triggers, period_triggers,
      successful_updates, failed_update_count, needless_poll_count, rejected_nos_payload_count,
      current_version, unknownFields)

  /**
   * The Builder is a mutable staging area with no validation. Every field is optional, so build
   * always succeeds, and a field that is never set stays null or empty.
   */
  class Builder : Message.Builder<LuStats, Builder>() {
    @JvmField
    var http_download_sizes: List<Long> = emptyList()

    @JvmField
    var http_errors: List<HttpError> = emptyList()

    @JvmField
    var nos_triggers: Int? = null

    @JvmField
    var period_triggers: Int? = null

    @JvmField
    var successful_updates: List<LuVersion> = emptyList()

    @JvmField
    var failed_update_count: Int? = null

    @JvmField
    var needless_poll_count: Int? = null

    @JvmField
    var rejected_nos_payload_count: Int? = null

    @JvmField
    var current_version: LuVersion? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, which includes those
    // carried over by newBuilder.
    override fun build(): LuStats = LuStats(
      http_download_sizes = http_download_sizes,
      http_errors = http_errors,
      nos_triggers = nos_triggers,
      period_triggers = period_triggers,
      successful_updates = successful_updates,
      failed_update_count = failed_update_count,
      needless_poll_count = needless_poll_count,
      rejected_nos_payload_count = rejected_nos_payload_count,
      current_version = current_version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * A LuStats nested inside another message is framed as length-delimited bytes. The type URL
     * identifies the message when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LuStats> = object : ProtoAdapter<LuStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      LuStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.LuStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal the number of bytes encode writes, because enclosing messages use it
      // for their length prefixes. A null scalar or an empty list adds 0. For example, a message
      // with only nos_triggers = 3 sizes to 2 bytes: one tag byte plus one varint byte.
      override fun encodedSize(value: LuStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(1,
            value.http_download_sizes)
        size += HttpError.ADAPTER.asRepeated().encodedSizeWithTag(2, value.http_errors)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.nos_triggers)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.period_triggers)
        size += LuVersion.ADAPTER.asRepeated().encodedSizeWithTag(5, value.successful_updates)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.failed_update_count)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.needless_poll_count)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.rejected_nos_payload_count)
        size += LuVersion.ADAPTER.encodedSizeWithTag(10, value.current_version)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: LuStats) {
        // Known fields are written in ascending tag order, and the retained unknown bytes are
        // appended last. Re-encoding can therefore reorder fields relative to the original input,
        // but it keeps every byte.
        ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.http_download_sizes)
        HttpError.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.http_errors)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.nos_triggers)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.period_triggers)
        LuVersion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.successful_updates)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.failed_update_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.needless_poll_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.rejected_nos_payload_count)
        LuVersion.ADAPTER.encodeWithTag(writer, 10, value.current_version)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LuStats {
        // The lists collect every occurrence of their tags, while each scalar takes whichever
        // occurrence of its tag comes last.
        val http_download_sizes = mutableListOf<Long>()
        val http_errors = mutableListOf<HttpError>()
        var nos_triggers: Int? = null
        var period_triggers: Int? = null
        val successful_updates = mutableListOf<LuVersion>()
        var failed_update_count: Int? = null
        var needless_poll_count: Int? = null
        var rejected_nos_payload_count: Int? = null
        var current_version: LuVersion? = null
        // forEachTag loops until the message ends and returns whatever readUnknownField captured,
        // and that value becomes the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> http_download_sizes.add(ProtoAdapter.UINT64.decode(reader))
            2 -> http_errors.add(HttpError.ADAPTER.decode(reader))
            3 -> nos_triggers = ProtoAdapter.UINT32.decode(reader)
            4 -> period_triggers = ProtoAdapter.UINT32.decode(reader)
            5 -> successful_updates.add(LuVersion.ADAPTER.decode(reader))
            6 -> failed_update_count = ProtoAdapter.UINT32.decode(reader)
            7 -> needless_poll_count = ProtoAdapter.UINT32.decode(reader)
            8 -> rejected_nos_payload_count = ProtoAdapter.UINT32.decode(reader)
            // Tag 9 has no case here, so like any other unlisted tag it is stored among the
            // unknown fields and written back out by encode.
            10 -> current_version = LuVersion.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, which turns them into immutable copies,
        // so the decoder keeps no reference that could change the result.
        return LuStats(
          http_download_sizes = http_download_sizes,
          http_errors = http_errors,
          nos_triggers = nos_triggers,
          period_triggers = period_triggers,
          successful_updates = successful_updates,
          failed_update_count = failed_update_count,
          needless_poll_count = needless_poll_count,
          rejected_nos_payload_count = rejected_nos_payload_count,
          current_version = current_version,
          unknownFields = unknownFields
        )
      }

      // Submessage lists and current_version are passed through their own adapters' redact, and
      // unknown bytes are dropped because their content cannot be inspected. The download sizes
      // and the uint32 counters are kept as they are, since none of this message's own fields is
      // marked for redaction.
      override fun redact(value: LuStats): LuStats = value.copy(
        http_errors = value.http_errors.redactElements(HttpError.ADAPTER),
        successful_updates = value.successful_updates.redactElements(LuVersion.ADAPTER),
        current_version = value.current_version?.let(LuVersion.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message instances are Java-serializable, and this fixes the stream version so that it does
     * not depend on a computed default.
     */
    private const val serialVersionUID: Long = 0L
  }
}
