/*
 * Defines a proto2 message holding a single optional signed 64-bit value, plus the bytes of any
 * fields this schema does not know. ADAPTER converts between the message and its wire form. Decode
 * collects field 1 and keeps everything else as unknown fields. Encode writes field 1 and then
 * replays those stored bytes, so they survive a round trip. Builder and newBuilder mirror each
 * other, so building a fresh builder gives an equal message, and equals and hashCode both take the
 * unknown bytes into account.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class IotBotnet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  @JvmField
  val block: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IotBotnet, IotBotnet.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.block = block
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(block: Long? = this.block, unknownFields: ByteString = this.unknownFields):
      IotBotnet = IotBotnet(block, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IotBotnet) return false
    if (unknownFields != other.unknownFields) return false
    if (block != other.block) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a message whose
    // combined hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (block?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (block != null) result += "block=$block"
    return result.joinToString(prefix = "IotBotnet{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<IotBotnet, Builder>() {
    @JvmField
    var block: Long? = null

    override fun build(): IotBotnet = IotBotnet(
      block = block,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IotBotnet> = object : ProtoAdapter<IotBotnet>(
      FieldEncoding.LENGTH_DELIMITED, 
      IotBotnet::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.IotBotnet", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: IotBotnet): Int {
        var size = value.unknownFields.size
        // SINT64 zigzag-encodes, so small negative values stay short: block = -1 becomes 1, giving
        // one key byte (tag 1, varint) plus one value byte, 2 bytes in all, while a null block
        // adds 0.
        size += ProtoAdapter.SINT64.encodedSizeWithTag(1, value.block)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IotBotnet) {
        ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.block)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IotBotnet {
        var block: Long? = null
        // If tag 1 appears more than once, each read overwrites block, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> block = ProtoAdapter.SINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IotBotnet(
          block = block,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: IotBotnet): IotBotnet = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
