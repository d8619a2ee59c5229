/*
 * Message of the InstupRecord.instup field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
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

class InstupData(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstupData, InstupData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstupData) return false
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
    return result.joinToString(prefix = "InstupData{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): InstupData = InstupData(unknownFields)

  class Builder : Message.Builder<InstupData, Builder>() {
    override fun build(): InstupData = InstupData(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstupData> = object : ProtoAdapter<InstupData>(
      FieldEncoding.LENGTH_DELIMITED,
      InstupData::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.InstupData",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InstupData): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstupData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstupData {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return InstupData(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InstupData): InstupData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
