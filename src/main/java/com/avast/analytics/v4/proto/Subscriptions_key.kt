/*
 * Message of the InstupBlocked.avast_subscriptions_key, InstupBlocked.avg_subscriptions_key fields.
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

class Subscriptions_key(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Subscriptions_key, Subscriptions_key.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscriptions_key) return false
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
    return result.joinToString(prefix = "Subscriptions_key{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Subscriptions_key = Subscriptions_key(unknownFields)

  class Builder : Message.Builder<Subscriptions_key, Builder>() {
    override fun build(): Subscriptions_key = Subscriptions_key(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Subscriptions_key> = object : ProtoAdapter<Subscriptions_key>(
      FieldEncoding.LENGTH_DELIMITED,
      Subscriptions_key::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Subscriptions_key",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Subscriptions_key): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Subscriptions_key) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Subscriptions_key {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Subscriptions_key(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Subscriptions_key): Subscriptions_key = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
