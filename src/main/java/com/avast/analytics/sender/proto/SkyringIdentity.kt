/*
 * The Skyring identity blob handed to the sender in its remote config. The sender only decodes,
 * compares and forwards it, so its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class SkyringIdentity(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SkyringIdentity, SkyringIdentity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SkyringIdentity) return false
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
    return result.joinToString(prefix = "SkyringIdentity{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SkyringIdentity = SkyringIdentity(unknownFields)

  class Builder : Message.Builder<SkyringIdentity, Builder>() {
    override fun build(): SkyringIdentity = SkyringIdentity(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkyringIdentity> = object : ProtoAdapter<SkyringIdentity>(
      FieldEncoding.LENGTH_DELIMITED,
      SkyringIdentity::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.SkyringIdentity",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SkyringIdentity): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SkyringIdentity) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SkyringIdentity {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SkyringIdentity(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SkyringIdentity): SkyringIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
