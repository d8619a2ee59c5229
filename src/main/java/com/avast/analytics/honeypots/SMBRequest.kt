/*
 * Message of the HoneypotEvent.smb_request field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class SMBRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SMBRequest, SMBRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SMBRequest) return false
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
    return result.joinToString(prefix = "SMBRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SMBRequest = SMBRequest(unknownFields)

  class Builder : Message.Builder<SMBRequest, Builder>() {
    override fun build(): SMBRequest = SMBRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SMBRequest> = object : ProtoAdapter<SMBRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SMBRequest::class,
      "type.googleapis.com/com.avast.analytics.honeypots.SMBRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SMBRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SMBRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SMBRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SMBRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SMBRequest): SMBRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
