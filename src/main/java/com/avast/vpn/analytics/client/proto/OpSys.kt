/*
 * Holds one optional boolean, restart, as an immutable proto2 message that Wire's ADAPTER sizes,
 * encodes and decodes under field tag 1. Instances come from the constructor, Builder.build, copy
 * or ADAPTER.decode. newBuilder goes the other way and carries the unknown-field bytes along, so a
 * decode, modify and encode round trip keeps fields this type does not declare.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class OpSys(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val restart: Boolean? = null,
  unknownFieldBytes: ByteString = ByteString.EMPTY
) : Message<OpSys, OpSys.Builder>(ADAPTER, unknownFieldBytes) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.restart = restart
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpSys) return false
    if (unknownFields != other.unknownFields) return false
    if (restart != other.restart) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. For restart =
    // true the result is h * 37 + 1231, where h is the hash of the unknown bytes; a null restart
    // adds 0. A message whose hash happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (restart?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null restart is left out, so an empty message prints as OpSys{}.
    if (restart != null) result += """restart=$restart"""
    return result.joinToString(prefix = "OpSys{", separator = ", ", postfix = "}")
  }

  fun copy(restart: Boolean? = this.restart, unknownFieldBytes: ByteString = unknownFields):
      OpSys = OpSys(restart, unknownFieldBytes)

  class Builder : Message.Builder<OpSys, Builder>() {
    @JvmField
    var restart: Boolean? = null

    override fun build(): OpSys = OpSys(
      restart = restart,
      unknownFieldBytes = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpSys> = object : ProtoAdapter<OpSys>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpSys::class, 
      "type.googleapis.com/com.avast.vpn.analytics.client.OpSys",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: OpSys): Int {
        var size = value.unknownFields.size
        // A null value adds 0. True or false costs 2 bytes: one key byte for tag 1 as a varint,
        // and one value byte.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.restart)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OpSys) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.restart)
        // Unknown bytes are written after the known field, exactly as they were kept at decode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OpSys {
        var restart: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins. Any other tag is kept by
            // readUnknownField and returned by forEachTag as the unknown bytes.
            1 -> restart = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OpSys(
          restart = restart,
          unknownFieldBytes = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and restart stays as it is.
      override fun redact(value: OpSys): OpSys = value.copy(
        unknownFieldBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
