/*
 * Message of the AnonymActivityRecord.anonym_activity field. No caller reads or sets its fields, so
 * it declares none: its content is kept as read (unknown fields survive re-encoding).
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

class AnonymActivity(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnonymActivity, AnonymActivity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnonymActivity) return false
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
    return result.joinToString(prefix = "AnonymActivity{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AnonymActivity = AnonymActivity(unknownFields)

  class Builder : Message.Builder<AnonymActivity, Builder>() {
    override fun build(): AnonymActivity = AnonymActivity(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnonymActivity> = object : ProtoAdapter<AnonymActivity>(
      FieldEncoding.LENGTH_DELIMITED,
      AnonymActivity::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.AnonymActivity",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AnonymActivity): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnonymActivity) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AnonymActivity {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AnonymActivity(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AnonymActivity): AnonymActivity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
