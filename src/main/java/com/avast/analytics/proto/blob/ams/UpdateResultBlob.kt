/*
 * Holds one update outcome as a proto2 message with three version strings, a flag, an integer time
 * and two nested result messages, and converts it to and from the binary wire format. Decoding
 * fills local variables tag by tag and builds one immutable instance. Encoding writes the same
 * fields in tag order. Changed copies come from copy() or from newBuilder() followed by build().
 * Tags the decoder does not recognise are kept as raw bytes, written back unchanged on encoding,
 * and dropped only by redact.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent: a null field adds no bytes when
 * encoded and is left out of toString. unknownFields carries raw bytes for tags the adapter does
 * not recognise.
 */
class UpdateResultBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val base_vps_version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val target_vps_version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val result_vps_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val diff_updates_enabled: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val total_update_time: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.ams.FullUpdateResultInfo#ADAPTER"
  )
  @JvmField
  val full_update_result: FullUpdateResultInfo? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.ams.DiffUpdateResultInfo#ADAPTER"
  )
  @JvmField
  val diff_update_result: DiffUpdateResultInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateResultBlob, UpdateResultBlob.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.base_vps_version = base_vps_version
    builder.target_vps_version = target_vps_version
    builder.result_vps_version = result_vps_version
    builder.diff_updates_enabled = diff_updates_enabled
    builder.total_update_time = total_update_time
    builder.full_update_result = full_update_result
    builder.diff_update_result = diff_update_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only if their unknown bytes also match, so the same known fields with
   * different unrecognised tags compare unequal; nested messages are compared with their own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateResultBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (base_vps_version != other.base_vps_version) return false
    if (target_vps_version != other.target_vps_version) return false
    if (result_vps_version != other.result_vps_version) return false
    if (diff_updates_enabled != other.diff_updates_enabled) return false
    if (total_update_time != other.total_update_time) return false
    if (full_update_result != other.full_update_result) return false
    if (diff_update_result != other.diff_update_result) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning not yet computed, so a message whose hash
   * really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's
   * hash, with 0 for null, in tag order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (base_vps_version?.hashCode() ?: 0)
      result = result * 37 + (target_vps_version?.hashCode() ?: 0)
      result = result * 37 + (result_vps_version?.hashCode() ?: 0)
      result = result * 37 + (diff_updates_enabled?.hashCode() ?: 0)
      result = result * 37 + (total_update_time?.hashCode() ?: 0)
      result = result * 37 + (full_update_result?.hashCode() ?: 0)
      result = result * 37 + (diff_update_result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Builds the list only from non-null fields, so a message with every field unset prints as
   * "UpdateResultBlob{}"; string values go through sanitize before being printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (base_vps_version != null) result += """base_vps_version=${sanitize(base_vps_version)}"""
    if (target_vps_version != null) result += """target_vps_version=${sanitize(target_vps_version)}"""
    if (result_vps_version != null) result += """result_vps_version=${sanitize(result_vps_version)}"""
    if (diff_updates_enabled != null) result += """diff_updates_enabled=$diff_updates_enabled"""
    if (total_update_time != null) result += """total_update_time=$total_update_time"""
    if (full_update_result != null) result += """full_update_result=$full_update_result"""
    if (diff_update_result != null) result += """diff_update_result=$diff_update_result"""
    return result.joinToString(prefix = "UpdateResultBlob{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value. The nested result messages are passed by
   * reference to the new instance, not rebuilt.
   */
  fun copy(
    base_vps_version: String? = this.base_vps_version,
    target_vps_version: String? = this.target_vps_version,
    result_vps_version: String? = this.result_vps_version,
    diff_updates_enabled: Boolean? = this.diff_updates_enabled,
    total_update_time: Int? = this.total_update_time,
    full_update_result: FullUpdateResultInfo? = this.full_update_result,
    diff_update_result: DiffUpdateResultInfo? = this.diff_update_result,
    unknownFields: ByteString = this.unknownFields
  ): UpdateResultBlob = UpdateResultBlob(base_vps_version, target_vps_version, result_vps_version,
      diff_updates_enabled, total_update_time, full_update_result, diff_update_result, unknownFields)

  /**
   * Mutable counterpart of the message; fields can be set in any order, and build() takes whatever
   * unknown bytes were added through addUnknownFields.
   */
  class Builder : Message.Builder<UpdateResultBlob, Builder>() {
    @JvmField
    var base_vps_version: String? = null

    @JvmField
    var target_vps_version: String? = null

    @JvmField
    var result_vps_version: String? = null

    @JvmField
    var diff_updates_enabled: Boolean? = null

    @JvmField
    var total_update_time: Int? = null

    @JvmField
    var full_update_result: FullUpdateResultInfo? = null

    @JvmField
    var diff_update_result: DiffUpdateResultInfo? = null

    override fun build(): UpdateResultBlob = UpdateResultBlob(
      base_vps_version = base_vps_version,
      target_vps_version = target_vps_version,
      result_vps_version = result_vps_version,
      diff_updates_enabled = diff_updates_enabled,
      total_update_time = total_update_time,
      full_update_result = full_update_result,
      diff_update_result = diff_update_result,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited encoding is what allows this message to be nested inside another; the type
     * URL identifies it when it is packed by name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateResultBlob> = object : ProtoAdapter<UpdateResultBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateResultBlob::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.UpdateResultBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the number of bytes encode writes, because the enclosing writer uses it for the
      // length prefix. Null fields contribute 0, so an empty message with no unknown bytes has
      // size 0.
      override fun encodedSize(value: UpdateResultBlob): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.base_vps_version) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_vps_version) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.result_vps_version) +
          ProtoAdapter.BOOL.encodedSizeWithTag(4, value.diff_updates_enabled) +
          ProtoAdapter.INT32.encodedSizeWithTag(5, value.total_update_time) +
          FullUpdateResultInfo.ADAPTER.encodedSizeWithTag(6, value.full_update_result) +
          DiffUpdateResultInfo.ADAPTER.encodedSizeWithTag(7, value.diff_update_result)

      // Known fields go out in ascending tag order, and the preserved unknown bytes are appended
      // after them.
      override fun encode(writer: ProtoWriter, value: UpdateResultBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.base_vps_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_vps_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result_vps_version)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.diff_updates_enabled)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.total_update_time)
        FullUpdateResultInfo.ADAPTER.encodeWithTag(writer, 6, value.full_update_result)
        DiffUpdateResultInfo.ADAPTER.encodeWithTag(writer, 7, value.diff_update_result)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateResultBlob {
        var base_vps_version: String? = null
        var target_vps_version: String? = null
        var result_vps_version: String? = null
        var diff_updates_enabled: Boolean? = null
        var total_update_time: Int? = null
        var full_update_result: FullUpdateResultInfo? = null
        var diff_update_result: DiffUpdateResultInfo? = null
        // Reads tags until the end of the message and returns the skipped unknown fields as bytes.
        // A tag that appears twice is assigned again, so the last occurrence wins, nested messages
        // included, since they are replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> base_vps_version = ProtoAdapter.STRING.decode(reader)
            2 -> target_vps_version = ProtoAdapter.STRING.decode(reader)
            3 -> result_vps_version = ProtoAdapter.STRING.decode(reader)
            4 -> diff_updates_enabled = ProtoAdapter.BOOL.decode(reader)
            5 -> total_update_time = ProtoAdapter.INT32.decode(reader)
            6 -> full_update_result = FullUpdateResultInfo.ADAPTER.decode(reader)
            7 -> diff_update_result = DiffUpdateResultInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateResultBlob(
          base_vps_version = base_vps_version,
          target_vps_version = target_vps_version,
          result_vps_version = result_vps_version,
          diff_updates_enabled = diff_updates_enabled,
          total_update_time = total_update_time,
          full_update_result = full_update_result,
          diff_update_result = diff_update_result,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and redacts the two nested messages through their own adapters.
      // The three version strings, the flag and the time are copied unchanged.
      override fun redact(value: UpdateResultBlob): UpdateResultBlob = value.copy(
        full_update_result = value.full_update_result?.let(FullUpdateResultInfo.ADAPTER::redact),
        diff_update_result = value.diff_update_result?.let(DiffUpdateResultInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version so serialized instances stay compatible as long as this value is not
     * changed.
     */
    private const val serialVersionUID: Long = 0L
  }
}
