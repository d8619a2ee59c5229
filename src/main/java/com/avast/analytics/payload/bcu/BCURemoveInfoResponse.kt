/*
 * Holds a proto2 message with a repeated list of RemoveInfo entries, an optional byte-string hash
 * and an optional boolean flag, plus unrecognized fields kept as raw bytes. Instances are
 * immutable. Changes go through copy(), or through newBuilder(), edits on the Builder and then
 * build(). The companion ADAPTER writes the fields under tags 1 to 3 and then the saved unknown
 * bytes, and it reads them back in any order.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class BCURemoveInfoResponse(
  removal_list: List<RemoveInfo> = emptyList(),
  last_data_hash: ByteString? = null,
  generic_repair_enable: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCURemoveInfoResponse, BCURemoveInfoResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.payload.bcu.RemoveInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The caller's list is copied into an immutable list, so later changes to the caller's list do
   * not reach this message.
   */
  public val removal_list: List<RemoveInfo> = immutableCopyOf("removal_list", removal_list)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  /**
   * Null means the field was absent on the wire, while an empty ByteString is a present but empty
   * value.
   */
  public val last_data_hash: ByteString? = last_data_hash

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public val generic_repair_enable: Boolean? = generic_repair_enable

  /**
   * The already immutable list is handed over as is, and build() copies it again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.removal_list = removal_list
    builder.last_data_hash = last_data_hash
    builder.generic_repair_enable = generic_repair_enable
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    removal_list: List<RemoveInfo> = this.removal_list,
    last_data_hash: ByteString? = this.last_data_hash,
    generic_repair_enable: Boolean? = this.generic_repair_enable,
    unknownFields: ByteString = this.unknownFields
  ): BCURemoveInfoResponse = BCURemoveInfoResponse(removal_list, last_data_hash,
      generic_repair_enable, unknownFields)

  /**
   * unknownFields count, so two messages with equal known fields still differ if only one carries
   * extra unrecognized bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BCURemoveInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (removal_list != other.removal_list) return false
    if (last_data_hash != other.last_data_hash) return false
    if (generic_repair_enable != other.generic_repair_enable) return false
    return true
  }

  /**
   * Cached in the base-class field, where 0 means not yet computed, so a hash that really is 0 is
   * recomputed on every call. Null fields add 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + removal_list.hashCode()
      result = result * 37 + (last_data_hash?.hashCode() ?: 0)
      result = result * 37 + (generic_repair_enable?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are shown, never unknownFields. For example, an empty list, a null hash and a
   * true flag give "BCURemoveInfoResponse{generic_repair_enable=true}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (removal_list.isNotEmpty()) result += """removal_list=$removal_list"""
    if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
    if (generic_repair_enable != null) result += """generic_repair_enable=$generic_repair_enable"""
    return result.joinToString(prefix = "BCURemoveInfoResponse{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BCURemoveInfoResponse, Builder>() {
    @JvmField
    public var removal_list: List<RemoveInfo> = emptyList()

    @JvmField
    public var last_data_hash: ByteString? = null

    @JvmField
    public var generic_repair_enable: Boolean? = null

    /**
     * Untouched fields keep their defaults of an empty list and nulls.
     */
    override fun build(): BCURemoveInfoResponse = BCURemoveInfoResponse(
      removal_list = removal_list,
      last_data_hash = last_data_hash,
      generic_repair_enable = generic_repair_enable,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BCURemoveInfoResponse> = object : ProtoAdapter<BCURemoveInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BCURemoveInfoResponse::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.BCURemoveInfoResponse", 
      PROTO_2, 
      null
    ) {
      // Must match encode: an empty list or a null field adds 0, and the unknown bytes count at
      // their raw length.
      override fun encodedSize(value: BCURemoveInfoResponse): Int {
        var size = value.unknownFields.size
        size += RemoveInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.removal_list)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.last_data_hash)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.generic_repair_enable)
        return size
      }

      // Writing the unknown bytes last lets a decode-then-encode round trip keep fields this type
      // does not know.
      override fun encode(writer: ProtoWriter, value: BCURemoveInfoResponse) {
        RemoveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.removal_list)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.last_data_hash)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.generic_repair_enable)
        writer.writeBytes(value.unknownFields)
      }

      // Every tag-1 record appends an entry, so wire order and duplicates are kept. If tag 2 or 3
      // appears again, the later value overwrites the earlier one. Unknown tags go into the buffer
      // returned by forEachTag.
      override fun decode(reader: ProtoReader): BCURemoveInfoResponse {
        var removal_list: MutableList<RemoveInfo> = mutableListOf()
        var last_data_hash: ByteString? = null
        var generic_repair_enable: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> removal_list.add(RemoveInfo.ADAPTER.decode(reader))
            2 -> last_data_hash = ProtoAdapter.BYTES.decode(reader)
            3 -> generic_repair_enable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BCURemoveInfoResponse(
          removal_list = removal_list,
          last_data_hash = last_data_hash,
          generic_repair_enable = generic_repair_enable,
          unknownFields = unknownFields
        )
      }

      // Each RemoveInfo is redacted by its own adapter and unknownFields are dropped. The hash and
      // the flag pass through unchanged.
      override fun redact(value: BCURemoveInfoResponse): BCURemoveInfoResponse = value.copy(
        removal_list = value.removal_list.redactElements(RemoveInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
