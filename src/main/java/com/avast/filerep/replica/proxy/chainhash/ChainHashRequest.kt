/*
 * Defines a proto2 message with a repeated bytes field (tag 1, chainhash) and an optional bytes
 * field (tag 2, guid), and keeps any unrecognized fields as raw bytes. Instances are immutable.
 * Builder, copy and the adapter's decode all create new instances through the constructor, which
 * takes a read-only copy of the list. The companion ADAPTER converts the message to and from the
 * protobuf wire format. equals, hashCode and toString all work on the same three values.
 */
package com.avast.filerep.replica.proxy.chainhash

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ChainHashRequest(
  chainhash: List<ByteString> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val guid: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChainHashRequest, ChainHashRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val chainhash: List<ByteString> = immutableCopyOf("chainhash", chainhash)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.chainhash = chainhash
    builder.guid = guid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChainHashRequest) return false
    // Unknown fields count toward equality. Two messages with the same chainhash and guid but
    // different unrecognized bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (chainhash != other.chainhash) return false
    if (guid != other.guid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + chainhash.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null guid are left out, so a default instance prints as
    // ChainHashRequest{}.
    if (chainhash.isNotEmpty()) result += """chainhash=$chainhash"""
    if (guid != null) result += """guid=$guid"""
    return result.joinToString(prefix = "ChainHashRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    chainhash: List<ByteString> = this.chainhash,
    guid: ByteString? = this.guid,
    unknownFields: ByteString = this.unknownFields
  ): ChainHashRequest = ChainHashRequest(chainhash, guid, unknownFields)

  class Builder : Message.Builder<ChainHashRequest,
      Builder>() {
    @JvmField
    var chainhash: List<ByteString> = emptyList()

    @JvmField
    var guid: ByteString? = null

    override fun build(): com.avast.filerep.replica.proxy.chainhash.ChainHashRequest =
        com.avast.filerep.replica.proxy.chainhash.ChainHashRequest(
        chainhash = chainhash,
        guid = guid,
        unknownFields = buildUnknownFields()
      )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChainHashRequest> = object : ProtoAdapter<ChainHashRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChainHashRequest::class, 
      "type.googleapis.com/com.avast.filerep.replica.proxy.chainhash.ChainHashRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: com.avast.filerep.replica.proxy.chainhash.ChainHashRequest): Int {
        var size = value.unknownFields.size
        // Each element of chainhash is written as its own tag-1 record, so this size is the sum
        // over all elements. An empty list adds nothing, and a null guid adds nothing for tag 2.
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.chainhash)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.guid)
        return size
      }

      override fun encode(writer: ProtoWriter,
          value: com.avast.filerep.replica.proxy.chainhash.ChainHashRequest) {
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.chainhash)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.guid)
        // Unknown fields are written after the known ones, and their byte count matches the amount
        // added in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): com.avast.filerep.replica.proxy.chainhash.ChainHashRequest {
        val chainhash = mutableListOf<ByteString>()
        var guid: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record appends one element in the order it arrives. A repeated tag 2
            // overwrites guid, so the last one wins.
            1 -> chainhash.add(ProtoAdapter.BYTES.decode(reader))
            2 -> guid = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return com.avast.filerep.replica.proxy.chainhash.ChainHashRequest(
          chainhash = chainhash,
          guid = guid,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: com.avast.filerep.replica.proxy.chainhash.ChainHashRequest):
          com.avast.filerep.replica.proxy.chainhash.ChainHashRequest = value.copy(
        chainhash = value.chainhash,
        guid = value.guid,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
