/*
 * Holds one status value paired with a count as an immutable proto2 message. The companion ADAPTER
 * sizes, encodes, decodes and redacts it for the Wire library. Instances are made directly,
 * through Builder, or with copy, and newBuilder turns an existing message back into an editable
 * Builder. Both fields are optional, so null means the field is absent from the encoded bytes, not
 * zero. Tags this type does not know are kept in unknownFields and written back out after the
 * known fields.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class HnsPairStatusCount(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val status: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsPairStatusCount, HnsPairStatusCount.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unrecognised bytes, so calling build on the result with no edits
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.count = count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared too, so two messages with the same status and count but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsPairStatusCount) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (count != other.count) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed. A
   * message whose hash truly works out to 0 is recomputed on each call, but it gets the same value
   * every time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only count set to 5 prints as
   * HnsPairStatusCount{count=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (count != null) result += """count=$count"""
    return result.joinToString(prefix = "HnsPairStatusCount{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Int? = this.status,
    count: Long? = this.count,
    unknownFields: ByteString = this.unknownFields
  ): HnsPairStatusCount = HnsPairStatusCount(status, count, unknownFields)

  class Builder : Message.Builder<HnsPairStatusCount, Builder>() {
    @JvmField
    var status: Int? = null

    @JvmField
    var count: Long? = null

    override fun build(): HnsPairStatusCount {
      return HnsPairStatusCount(
        status = status,
        count = count,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HnsPairStatusCount> = object : ProtoAdapter<HnsPairStatusCount>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsPairStatusCount::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsPairStatusCount",
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode exactly: a null field adds nothing, and unknownFields adds its raw
      // length.
      override fun encodedSize(value: HnsPairStatusCount): Int {
        var size = value.unknownFields.size
        size += UINT32.encodedSizeWithTag(1, value.status)
        size += UINT64.encodedSizeWithTag(2, value.count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HnsPairStatusCount) {
        // status is written as a 32-bit unsigned varint and count as a 64-bit one, in tag order,
        // followed by the unrecognised bytes.
        UINT32.encodeWithTag(writer, 1, value.status)
        UINT64.encodeWithTag(writer, 2, value.count)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsPairStatusCount {
        var status: Int? = null
        var count: Long? = null
        // forEachTag runs the lambda once for each field read and returns the bytes of the fields
        // it skipped. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = UINT32.decode(reader)
            2 -> count = UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsPairStatusCount(
          status = status,
          count = count,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is stripped, because neither status nor count is marked for redaction.
      override fun redact(value: HnsPairStatusCount): HnsPairStatusCount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
