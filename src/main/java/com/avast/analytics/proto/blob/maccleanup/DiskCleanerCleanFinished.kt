/*
 * Reports the end of a disk clean as a proto2 message. It carries product details, a session id,
 * an elapsed time, two clutter summaries (selected versus cleaned) and two flags. ADAPTER converts
 * between bytes and instances and hands tags 1, 4 and 5 to the ProductInfo and ClutterInfo
 * adapters, so nested messages are sized, written, read and redacted by their own codecs.
 * Instances never change after construction. Changes go through copy or newBuilder, which both
 * keep the unknown bytes, and equals and hashCode include those bytes.
 */
package com.avast.analytics.proto.blob.maccleanup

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
 * Every field is nullable, and null means the tag is absent. elapsed_time is UINT32 held in a
 * signed Int, so values of 2147483648 or more read back as negative numbers.
 */
class DiskCleanerCleanFinished(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER",
  )
  @JvmField
  val product_info: ProductInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val elapsed_time: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ClutterInfo#ADAPTER",
  )
  @JvmField
  val clutter_selected: ClutterInfo? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ClutterInfo#ADAPTER",
  )
  @JvmField
  val clutter_cleaned: ClutterInfo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val privileged: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val canceled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) :
    Message<DiskCleanerCleanFinished, DiskCleanerCleanFinished.Builder>(ADAPTER, unknownFields)
    {
  /**
   * Moves all seven fields and the unknown bytes into a new Builder. build on that Builder then
   * gives an equal message until a property is changed.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productInfo = product_info
    builder.sessionId = session_id
    builder.elapsedTime = elapsed_time
    builder.clutterSelected = clutter_selected
    builder.clutterCleaned = clutter_cleaned
    builder.privileged = privileged
    builder.canceled = canceled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(canceled = true) changes only that flag
   * and keeps the rest, unknownFields included.
   */
  fun copy(
    product_info: ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    elapsed_time: Int? = this.elapsed_time,
    clutter_selected: ClutterInfo? = this.clutter_selected,
    clutter_cleaned: ClutterInfo? = this.clutter_cleaned,
    privileged: Boolean? = this.privileged,
    canceled: Boolean? = this.canceled,
    unknownFields: ByteString = this.unknownFields,
  ): DiskCleanerCleanFinished = DiskCleanerCleanFinished(product_info, session_id, elapsed_time,
      clutter_selected, clutter_cleaned, privileged, canceled, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiskCleanerCleanFinished) return false
    // Unknown bytes are checked before the known fields. Nested messages are compared with their
    // own equals.
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (elapsed_time != other.elapsed_time) return false
    if (clutter_selected != other.clutter_selected) return false
    if (clutter_cleaned != other.clutter_cleaned) return false
    if (privileged != other.privileged) return false
    if (canceled != other.canceled) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result and 0 means not yet computed, so a hash that
    // comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 through Kotlin's nullable hashCode. With all seven fields null, the
      // result is the unknownFields hash times 37 to the seventh power, wrapping on Int overflow.
      result = result * 37 + product_info.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + elapsed_time.hashCode()
      result = result * 37 + clutter_selected.hashCode()
      result = result * 37 + clutter_cleaned.hashCode()
      result = result * 37 + privileged.hashCode()
      result = result * 37 + canceled.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    // Only session_id, the one free-text field, goes through sanitize. Nested messages print
    // through their own toString, and null fields are left out.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (clutter_selected != null) result += """clutter_selected=$clutter_selected"""
    if (clutter_cleaned != null) result += """clutter_cleaned=$clutter_cleaned"""
    if (privileged != null) result += """privileged=$privileged"""
    if (canceled != null) result += """canceled=$canceled"""
    return result.joinToString(prefix = "DiskCleanerCleanFinished{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable counterpart of the message, with no checks on its setters. build passes the bytes
   * gathered by buildUnknownFields into the new instance.
   */
  class Builder : Message.Builder<DiskCleanerCleanFinished, Builder>() {
    var productInfo: ProductInfo? = null

    var sessionId: String? = null

    var elapsedTime: Int? = null

    var clutterSelected: ClutterInfo? = null

    var clutterCleaned: ClutterInfo? = null

    var privileged: Boolean? = null

    var canceled: Boolean? = null

    override fun build(): DiskCleanerCleanFinished = DiskCleanerCleanFinished(
      productInfo,
      sessionId,
      elapsedTime,
      clutterSelected,
      clutterCleaned,
      privileged,
      canceled,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DiskCleanerCleanFinished> = object :
        ProtoAdapter<DiskCleanerCleanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiskCleanerCleanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.DiskCleanerCleanFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must list the same tags as encode. Nested adapters count their tag, length prefix and
      // body, and null fields add 0, so the total matches the bytes encode writes.
      override fun encodedSize(value: DiskCleanerCleanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.elapsed_time)
        size += ClutterInfo.ADAPTER.encodedSizeWithTag(4, value.clutter_selected)
        size += ClutterInfo.ADAPTER.encodedSizeWithTag(5, value.clutter_cleaned)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.privileged)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.canceled)
        return size
      }

      // Tags are written in order 1 to 7 with null fields skipped, and the unknown bytes follow.
      override fun encode(writer: ProtoWriter, `value`: DiskCleanerCleanFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.elapsed_time)
        ClutterInfo.ADAPTER.encodeWithTag(writer, 4, value.clutter_selected)
        ClutterInfo.ADAPTER.encodeWithTag(writer, 5, value.clutter_cleaned)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.privileged)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.canceled)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DiskCleanerCleanFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var elapsed_time: Int? = null
        var clutter_selected: ClutterInfo? = null
        var clutter_cleaned: ClutterInfo? = null
        var privileged: Boolean? = null
        var canceled: Boolean? = null
        // Nested messages are decoded by their own adapters, which read only their
        // length-delimited span. An unexpected tag is kept in unknownFields. A repeated tag
        // overwrites the earlier value, nested ones included.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> elapsed_time = ProtoAdapter.UINT32.decode(reader)
            4 -> clutter_selected = ClutterInfo.ADAPTER.decode(reader)
            5 -> clutter_cleaned = ClutterInfo.ADAPTER.decode(reader)
            6 -> privileged = ProtoAdapter.BOOL.decode(reader)
            7 -> canceled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiskCleanerCleanFinished(
          product_info = product_info,
          session_id = session_id,
          elapsed_time = elapsed_time,
          clutter_selected = clutter_selected,
          clutter_cleaned = clutter_cleaned,
          privileged = privileged,
          canceled = canceled,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into product_info and both clutter summaries through their adapters and
      // drops the unknown bytes. session_id, elapsed_time and the two flags are kept as they are.
      override fun redact(`value`: DiskCleanerCleanFinished): DiskCleanerCleanFinished = value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        clutter_selected = value.clutter_selected?.let(ClutterInfo.ADAPTER::redact),
        clutter_cleaned = value.clutter_cleaned?.let(ClutterInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
