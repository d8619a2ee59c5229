/*
 * Holds one optional proto2 boolean, collect, under tag 1. Its companion ADAPTER encodes it and
 * decodes it, and it keeps any unrecognised tags in unknownFields so they survive a round trip.
 * newBuilder, Builder and copy move between the immutable message and a mutable form.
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

class Ajax(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val collect: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Ajax, Ajax.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.collect = collect
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(collect: Boolean? = this.collect, unknownFields: ByteString = this.unknownFields): Ajax =
      Ajax(collect, unknownFields)

  /**
   * Unknown fields are compared too, so equal collect values alone are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Ajax) return false
    if (unknownFields != other.unknownFields) return false
    if (collect != other.collect) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. For collect = true
    // the result is the unknownFields hash × 37 + 1231, since true hashes to 1231. For null, 0 is
    // added instead.
    var result = super.hashCode
    if (result === 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (collect?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null collect prints as "Ajax{}", which tells an unset value apart from false.
    if (collect != null) result += """collect=$collect"""
    return result.joinToString(prefix = "Ajax{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Ajax, Builder>() {
    @JvmField
    var collect: Boolean? = null

    override fun build(): Ajax = Ajax(
      collect = collect,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Ajax> = object : ProtoAdapter<Ajax>(
        FieldEncoding.LENGTH_DELIMITED, 
        Ajax::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.Ajax", 
        Syntax.PROTO_2, 
        null
    ) {
      // A null collect adds 0 bytes. true or false adds 2: one tag byte for field 1 and one varint
      // byte for the value.
      override fun encodedSize(value: Ajax): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.collect)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Ajax) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.collect)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown tags are read with readUnknownField and returned by endMessageAndGetUnknownFields.
      // If tag 1 repeats, the last value wins.
      override fun decode(reader: ProtoReader): Ajax {
        var collect: Boolean? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> collect = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Ajax(
          collect = collect,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      override fun redact(value: Ajax): Ajax = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
