/*
 * Models one finished duplicate-cleanup event as an immutable protobuf message with seven optional
 * fields: product info, a session id, an elapsed time, two duplicate summaries and two flags.
 * Values are created through the constructor, `copy` or `Builder.build()`, and are read back
 * through the companion `ADAPTER`. `encodedSize` and `encode` walk the fields in tag order, and
 * `decode` fills local variables tag by tag before building a single instance. Tags the message
 * does not know are kept as raw bytes in `unknownFields`, carried through builders and copies, and
 * written back after the known fields.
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
 * Null in any field means the field is absent on the wire, not that it holds a default value.
 * `ADAPTER` and the leftover unknown-tag bytes are handed to the `Message` base, which keeps them
 * for encoding and for the cached hash.
 */
class DuplicateFinderCleanFinished(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER",
  )
  @JvmField
  val product_info: com.avast.analytics.proto.blob.maccleanup.ProductInfo? = null,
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
    adapter = "com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo#ADAPTER",
  )
  @JvmField
  val duplicates_selected: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo#ADAPTER",
  )
  @JvmField
  val duplicates_cleaned: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? = null,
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
) : Message<DuplicateFinderCleanFinished, DuplicateFinderCleanFinished.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field into a fresh mutable `Builder`, so edits made through it never touch this
   * instance. `addUnknownFields` carries the unrecognised bytes across, so they survive a later
   * `build()`.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_info = product_info
    builder.session_id = session_id
    builder.elapsed_time = elapsed_time
    builder.duplicates_selected = duplicates_selected
    builder.duplicates_cleaned = duplicates_cleaned
    builder.privileged = privileged
    builder.canceled = canceled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Checks the raw unknown bytes first, then each field with `==`, which compares nested messages
   * through their own `equals`. Two events that differ only in fields this class does not know
   * about are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DuplicateFinderCleanFinished) return false
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (elapsed_time != other.elapsed_time) return false
    if (duplicates_selected != other.duplicates_selected) return false
    if (duplicates_cleaned != other.duplicates_cleaned) return false
    if (privileged != other.privileged) return false
    if (canceled != other.canceled) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class's `hashCode` field, and 0 means "not computed yet". A
    // message whose hash really works out to 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the next field's hash, counting null as 0, and `Int` overflow simply wraps.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      result = result * 37 + (duplicates_selected?.hashCode() ?: 0)
      result = result * 37 + (duplicates_cleaned?.hashCode() ?: 0)
      result = result * 37 + (privileged?.hashCode() ?: 0)
      result = result * 37 + (canceled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. For example, an event with only `elapsed_time` = 5 and `canceled`
   * = true prints `DuplicateFinderCleanFinished{elapsed_time=5, canceled=true}`, and an empty one
   * prints `DuplicateFinderCleanFinished{}`. The session id goes through `sanitize` before it is
   * added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (duplicates_selected != null) result += """duplicates_selected=$duplicates_selected"""
    if (duplicates_cleaned != null) result += """duplicates_cleaned=$duplicates_cleaned"""
    if (privileged != null) result += """privileged=$privileged"""
    if (canceled != null) result += """canceled=$canceled"""
    return result.joinToString(prefix = "DuplicateFinderCleanFinished{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. Passing null
   * explicitly clears that field, and unknown fields are kept unless they are replaced.
   */
  fun copy(
    product_info: com.avast.analytics.proto.blob.maccleanup.ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    elapsed_time: Int? = this.elapsed_time,
    duplicates_selected: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? =
        this.duplicates_selected,
    duplicates_cleaned: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? =
        this.duplicates_cleaned,
    privileged: Boolean? = this.privileged,
    canceled: Boolean? = this.canceled,
    unknownFields: ByteString = this.unknownFields,
  ): DuplicateFinderCleanFinished = DuplicateFinderCleanFinished(product_info, session_id,
      elapsed_time, duplicates_selected, duplicates_cleaned, privileged, canceled, unknownFields)

  /**
   * A mutable holder whose fields start as null. `build()` reads their values at the moment it is
   * called, so changes made to the builder afterwards do not reach an instance already built.
   */
  class Builder : Message.Builder<DuplicateFinderCleanFinished, Builder>() {
    @JvmField
    var product_info: com.avast.analytics.proto.blob.maccleanup.ProductInfo? = null

    @JvmField
    var session_id: String? = null

    @JvmField
    var elapsed_time: Int? = null

    @JvmField
    var duplicates_selected: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? = null

    @JvmField
    var duplicates_cleaned: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? = null

    @JvmField
    var privileged: Boolean? = null

    @JvmField
    var canceled: Boolean? = null

    override fun build(): DuplicateFinderCleanFinished = DuplicateFinderCleanFinished(
      product_info = product_info,
      session_id = session_id,
      elapsed_time = elapsed_time,
      duplicates_selected = duplicates_selected,
      duplicates_cleaned = duplicates_cleaned,
      privileged = privileged,
      canceled = canceled,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * `LENGTH_DELIMITED` lets the message be embedded as a field of another message. The type URL
     * and proto2 syntax identify this message type to the Wire runtime.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DuplicateFinderCleanFinished> = object : ProtoAdapter<DuplicateFinderCleanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      DuplicateFinderCleanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.DuplicateFinderCleanFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes that `encode` writes, since an enclosing writer uses this
      // figure as the length prefix. `encodedSizeWithTag` returns 0 for a null value, so absent
      // fields cost nothing.
      override fun encodedSize(`value`: DuplicateFinderCleanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        // `elapsed_time` is a uint32 held in a Kotlin `Int`, so wire values above `Int.MAX_VALUE`
        // appear here as negative numbers.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.elapsed_time)
        size += DuplicatesInfo.ADAPTER.encodedSizeWithTag(4, value.duplicates_selected)
        size += DuplicatesInfo.ADAPTER.encodedSizeWithTag(5, value.duplicates_cleaned)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.privileged)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.canceled)
        return size
      }

      // Writes fields in tag order, 1 to 7, and `encodeWithTag` skips null values. The preserved
      // unknown bytes go last, unchanged.
      override fun encode(writer: ProtoWriter, `value`: DuplicateFinderCleanFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.elapsed_time)
        DuplicatesInfo.ADAPTER.encodeWithTag(writer, 4, value.duplicates_selected)
        DuplicatesInfo.ADAPTER.encodeWithTag(writer, 5, value.duplicates_cleaned)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.privileged)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.canceled)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag missing from the input leaves that field absent.
      // `forEachTag` runs until the message's bytes are used up and returns the unknown-field
      // bytes it collected.
      override fun decode(reader: ProtoReader): DuplicateFinderCleanFinished {
        var product_info: com.avast.analytics.proto.blob.maccleanup.ProductInfo? = null
        var session_id: String? = null
        var elapsed_time: Int? = null
        var duplicates_selected: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? = null
        var duplicates_cleaned: com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo? = null
        var privileged: Boolean? = null
        var canceled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag appears more than once, each assignment replaces the earlier value. This
            // holds for the nested messages too, so the last occurrence wins outright.
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> elapsed_time = ProtoAdapter.UINT32.decode(reader)
            4 -> duplicates_selected = DuplicatesInfo.ADAPTER.decode(reader)
            5 -> duplicates_cleaned = DuplicatesInfo.ADAPTER.decode(reader)
            6 -> privileged = ProtoAdapter.BOOL.decode(reader)
            7 -> canceled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DuplicateFinderCleanFinished(
          product_info = product_info,
          session_id = session_id,
          elapsed_time = elapsed_time,
          duplicates_selected = duplicates_selected,
          duplicates_cleaned = duplicates_cleaned,
          privileged = privileged,
          canceled = canceled,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested product info and both duplicate summaries through their own adapters,
      // and drops all unknown bytes. The session id, the elapsed time and both flags are copied
      // unchanged.
      override fun redact(`value`: DuplicateFinderCleanFinished): DuplicateFinderCleanFinished =
          value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        duplicates_selected = value.duplicates_selected?.let(DuplicatesInfo.ADAPTER::redact),
        duplicates_cleaned = value.duplicates_cleaned?.let(DuplicatesInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
