/*
 * Holds two optional string identifiers for an order as an immutable proto2 message and converts
 * it to and from protobuf bytes. Changes go through copy, or through newBuilder and Builder.build,
 * which call the constructor. The companion ADAPTER reads tags into locals and keeps tags it does
 * not know as raw bytes. When encoding, it writes the known fields and then those bytes, so
 * unknown data survives a decode and re-encode.
 */
package com.avast.hera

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

class OriginalOrderInfo(
  @field:JvmField
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  val order_internal_id: String? = null,
  @field:JvmField
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  val order_external_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OriginalOrderInfo, OriginalOrderInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the preserved unknown bytes as well, so build() on an unchanged builder returns an
   * object equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order_internal_id = order_internal_id
    builder.order_external_id = order_external_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    order_internal_id: String? = this.order_internal_id,
    order_external_id: String? = this.order_external_id,
    unknownFields: ByteString = this.unknownFields
  ): OriginalOrderInfo = OriginalOrderInfo(order_internal_id, order_external_id, unknownFields)

  /**
   * Equality needs both the known fields and the raw unknown bytes to match, so two messages with
   * the same ids but different unknown payloads are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OriginalOrderInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (order_internal_id != other.order_internal_id) return false
    if (order_external_id != other.order_external_id) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
   * really is 0 is recomputed on every call. A null field adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_internal_id?.hashCode() ?: 0)
      result = result * 37 + (order_external_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only the internal id "abc" prints
   * OriginalOrderInfo{order_internal_id=abc}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_internal_id != null) result += """order_internal_id=${sanitize(order_internal_id)}"""
    if (order_external_id != null) result += """order_external_id=${sanitize(order_external_id)}"""
    return result.joinToString(prefix = "OriginalOrderInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<OriginalOrderInfo, Builder>() {
    @JvmField
    var order_internal_id: String? = null

    @JvmField
    var order_external_id: String? = null

    override fun build(): OriginalOrderInfo = OriginalOrderInfo(order_internal_id, order_external_id,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OriginalOrderInfo> = object : ProtoAdapter<OriginalOrderInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      OriginalOrderInfo::class, 
      "type.googleapis.com/com.avast.hera.OriginalOrderInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. A null field adds 0, while "abc" under tag 1 adds 5:
      // one key byte, one length byte and three characters.
      override fun encodedSize(`value`: OriginalOrderInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_internal_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_external_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OriginalOrderInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_internal_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_external_id)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears twice, the value read last wins. Any other tag is copied into the unknown
      // bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): OriginalOrderInfo {
        var order_internal_id: String? = null
        var order_external_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_internal_id = ProtoAdapter.STRING.decode(reader)
            2 -> order_external_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OriginalOrderInfo(
          order_internal_id = order_internal_id,
          order_external_id = order_external_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and both ids are kept unchanged.
      override fun redact(`value`: OriginalOrderInfo): OriginalOrderInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
