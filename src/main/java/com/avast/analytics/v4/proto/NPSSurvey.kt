/*
 * Message of the NPSEventV3.nps, NPSSurveyRecord.nps_survey fields. No caller reads or sets its
 * fields, so it declares none: its content is kept as read (unknown fields survive re-encoding).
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

class NPSSurvey(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NPSSurvey, NPSSurvey.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NPSSurvey) return false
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
    return result.joinToString(prefix = "NPSSurvey{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): NPSSurvey = NPSSurvey(unknownFields)

  class Builder : Message.Builder<NPSSurvey, Builder>() {
    override fun build(): NPSSurvey = NPSSurvey(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NPSSurvey> = object : ProtoAdapter<NPSSurvey>(
      FieldEncoding.LENGTH_DELIMITED,
      NPSSurvey::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.NPSSurvey",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: NPSSurvey): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NPSSurvey) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NPSSurvey {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NPSSurvey(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NPSSurvey): NPSSurvey = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
