/*
 * Message of the UnmappedEvent.unmapped_params field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class UnmappedEventParam(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnmappedEventParam, UnmappedEventParam.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnmappedEventParam) return false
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
    return result.joinToString(prefix = "UnmappedEventParam{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): UnmappedEventParam = UnmappedEventParam(unknownFields)

  class Builder : Message.Builder<UnmappedEventParam, Builder>() {
    override fun build(): UnmappedEventParam = UnmappedEventParam(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnmappedEventParam> = object : ProtoAdapter<UnmappedEventParam>(
      FieldEncoding.LENGTH_DELIMITED,
      UnmappedEventParam::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.UnmappedEventParam",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: UnmappedEventParam): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnmappedEventParam) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnmappedEventParam {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UnmappedEventParam(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UnmappedEventParam): UnmappedEventParam = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
