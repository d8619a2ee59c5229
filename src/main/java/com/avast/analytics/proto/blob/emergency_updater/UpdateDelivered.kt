/*
 * Defines the protobuf message for an update-delivered emergency-updater event, using the Wire
 * runtime. It carries an unsigned update id on tag 1 and a zigzag-encoded signed error code on tag
 * 2. The companion ADAPTER encodes and decodes these tags and keeps any other tags as
 * unknownFields bytes. Those bytes flow through the builder, copy and re-encoding unchanged until
 * redact removes them.
 */
package com.avast.analytics.proto.blob.emergency_updater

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
 * Holds data from update-delivered emergency-updater event.
 */
@Suppress("DEPRECATION")
class UpdateDelivered(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val update_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val error_code: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateDelivered, UpdateDelivered.Builder>(ADAPTER, unknownFields) {
  /**
   * The retained unknown bytes are copied as well, so build returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.update_id = update_id
    builder.error_code = error_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-tag bytes take part in the comparison, alongside update_id and error_code.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateDelivered) return false
    if (unknownFields != other.unknownFields) return false
    if (update_id != other.update_id) return false
    if (error_code != other.error_code) return false
    return true
  }

  /**
   * The value is computed once and cached in Message's hashCode field, where 0 marks it as
   * uncomputed. A null field adds 0 after the running value is multiplied by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (update_id?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Fields that are null are omitted, so a message with neither field set prints
   * UpdateDelivered{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (update_id != null) result += """update_id=$update_id"""
    if (error_code != null) result += """error_code=$error_code"""
    return result.joinToString(prefix = "UpdateDelivered{", separator = ", ", postfix = "}")
  }

  fun copy(
    update_id: Int? = this.update_id,
    error_code: Int? = this.error_code,
    unknownFields: ByteString = this.unknownFields
  ): UpdateDelivered = UpdateDelivered(update_id, error_code, unknownFields)

  /**
   * build combines the two nullable fields with any unknown fields the builder has collected.
   */
  class Builder : Message.Builder<UpdateDelivered, Builder>() {
    @JvmField
    var update_id: Int? = null

    @JvmField
    var error_code: Int? = null

    override fun build(): UpdateDelivered = UpdateDelivered(
      update_id = update_id,
      error_code = error_code,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateDelivered> = object : ProtoAdapter<UpdateDelivered>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateDelivered::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.emergency_updater.UpdateDelivered", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode. For example, update_id = 5 and error_code = -3
      // give 2 + 2 = 4 bytes: key 8 plus value 5, then key 16 plus zigzag value 5.
      override fun encodedSize(`value`: UpdateDelivered): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.update_id)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.error_code)
        return size
      }

      // A null field writes nothing, and the raw unknown-tag bytes always follow the known fields.
      override fun encode(writer: ProtoWriter, `value`: UpdateDelivered) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.update_id)
        ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.error_code)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag repeats, the last occurrence wins. Any other tag number is handed to
      // readUnknownField, and its bytes come back from forEachTag.
      override fun decode(reader: ProtoReader): UpdateDelivered {
        var update_id: Int? = null
        var error_code: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> update_id = ProtoAdapter.UINT32.decode(reader)
            2 -> error_code = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateDelivered(
          update_id = update_id,
          error_code = error_code,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as redacted, so redaction only clears the unknown-tag bytes.
      override fun redact(`value`: UpdateDelivered): UpdateDelivered = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
