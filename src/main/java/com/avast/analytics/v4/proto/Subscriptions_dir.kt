/*
 * Message of the InstupBlocked.avast_subscriptions_dir, InstupBlocked.avg_subscriptions_dir fields.
 * No caller reads or sets its fields, so it declares none: its content is kept as read (unknown
 * fields survive re-encoding).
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

class Subscriptions_dir(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Subscriptions_dir, Subscriptions_dir.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscriptions_dir) return false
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
    return result.joinToString(prefix = "Subscriptions_dir{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Subscriptions_dir = Subscriptions_dir(unknownFields)

  class Builder : Message.Builder<Subscriptions_dir, Builder>() {
    override fun build(): Subscriptions_dir = Subscriptions_dir(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Subscriptions_dir> = object : ProtoAdapter<Subscriptions_dir>(
      FieldEncoding.LENGTH_DELIMITED,
      Subscriptions_dir::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Subscriptions_dir",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Subscriptions_dir): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Subscriptions_dir) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Subscriptions_dir {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Subscriptions_dir(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Subscriptions_dir): Subscriptions_dir = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
