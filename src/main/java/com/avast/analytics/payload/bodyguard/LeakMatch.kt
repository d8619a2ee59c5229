/*
 * Message of the DataTest.leak_match, DataTest.leak_match_legacy fields. No caller reads or sets
 * its fields, so it declares none: its content is kept as read (unknown fields survive re-
 * encoding).
 */
package com.avast.analytics.payload.bodyguard

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class LeakMatch(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LeakMatch, LeakMatch.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LeakMatch) return false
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
    return result.joinToString(prefix = "LeakMatch{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): LeakMatch = LeakMatch(unknownFields)

  class Builder : Message.Builder<LeakMatch, Builder>() {
    override fun build(): LeakMatch = LeakMatch(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LeakMatch> = object : ProtoAdapter<LeakMatch>(
      FieldEncoding.LENGTH_DELIMITED,
      LeakMatch::class,
      "type.googleapis.com/com.avast.analytics.payload.bodyguard.LeakMatch",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: LeakMatch): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LeakMatch) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LeakMatch {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return LeakMatch(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: LeakMatch): LeakMatch = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
