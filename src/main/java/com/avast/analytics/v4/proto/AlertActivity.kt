/*
 * Message of the AlertActivityRecord.alert field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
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

class AlertActivity(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlertActivity, AlertActivity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlertActivity) return false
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
    return result.joinToString(prefix = "AlertActivity{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AlertActivity = AlertActivity(unknownFields)

  class Builder : Message.Builder<AlertActivity, Builder>() {
    override fun build(): AlertActivity = AlertActivity(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AlertActivity> = object : ProtoAdapter<AlertActivity>(
      FieldEncoding.LENGTH_DELIMITED,
      AlertActivity::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.AlertActivity",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AlertActivity): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AlertActivity) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlertActivity {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AlertActivity(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AlertActivity): AlertActivity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
