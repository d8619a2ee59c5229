/*
 * Message of the LeadNodeDetail.associated_file, ProcessDetail.associated_file fields. No caller
 * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
 * survive re-encoding).
 */
package com.avast.analytics.payload.idp.submit.metadata

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AssociatedFileDetail(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AssociatedFileDetail, AssociatedFileDetail.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssociatedFileDetail) return false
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
    return result.joinToString(prefix = "AssociatedFileDetail{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AssociatedFileDetail = AssociatedFileDetail(unknownFields)

  class Builder : Message.Builder<AssociatedFileDetail, Builder>() {
    override fun build(): AssociatedFileDetail = AssociatedFileDetail(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AssociatedFileDetail> = object : ProtoAdapter<AssociatedFileDetail>(
      FieldEncoding.LENGTH_DELIMITED,
      AssociatedFileDetail::class,
      "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.AssociatedFileDetail",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AssociatedFileDetail): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AssociatedFileDetail) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AssociatedFileDetail {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AssociatedFileDetail(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AssociatedFileDetail): AssociatedFileDetail = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
