/*
 * Message of the Client.id field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AvastIdentity(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AvastIdentity, AvastIdentity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvastIdentity) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "AvastIdentity{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AvastIdentity = AvastIdentity(unknownFields)

  class Builder : Message.Builder<AvastIdentity, Builder>() {
    override fun build(): AvastIdentity = AvastIdentity(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvastIdentity> = object : ProtoAdapter<AvastIdentity>(
      FieldEncoding.LENGTH_DELIMITED,
      AvastIdentity::class,
      "type.googleapis.com/com.avast.analytics.payload.clickstream.AvastIdentity",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AvastIdentity): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AvastIdentity) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AvastIdentity {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AvastIdentity(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AvastIdentity): AvastIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
