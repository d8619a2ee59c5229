/*
 * Message of the HeartbeatRecord.smb, InternalRecord.smb, SMBPluginRecord.smb fields. No caller
 * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class SMB(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SMB, SMB.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SMB) return false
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
    return result.joinToString(prefix = "SMB{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SMB = SMB(unknownFields)

  class Builder : Message.Builder<SMB, Builder>() {
    override fun build(): SMB = SMB(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SMB> = object : ProtoAdapter<SMB>(
      FieldEncoding.LENGTH_DELIMITED,
      SMB::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.SMB",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SMB): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SMB) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SMB {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SMB(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SMB): SMB = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
