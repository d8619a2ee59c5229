/*
 * Message of the FilerepErrorFeed.interesting_ids field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.filereperrorfeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class InterestingCtxIDs(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InterestingCtxIDs, InterestingCtxIDs.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InterestingCtxIDs) return false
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
    return result.joinToString(prefix = "InterestingCtxIDs{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): InterestingCtxIDs = InterestingCtxIDs(unknownFields)

  class Builder : Message.Builder<InterestingCtxIDs, Builder>() {
    override fun build(): InterestingCtxIDs = InterestingCtxIDs(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InterestingCtxIDs> = object : ProtoAdapter<InterestingCtxIDs>(
      FieldEncoding.LENGTH_DELIMITED,
      InterestingCtxIDs::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.filereperrorfeed.InterestingCtxIDs",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InterestingCtxIDs): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InterestingCtxIDs) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InterestingCtxIDs {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return InterestingCtxIDs(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InterestingCtxIDs): InterestingCtxIDs = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
