/*
 * Message of the ApplePushNotification.receipt field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.alpha.anbf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AppleReceipt(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppleReceipt, AppleReceipt.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleReceipt) return false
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
    return result.joinToString(prefix = "AppleReceipt{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AppleReceipt = AppleReceipt(unknownFields)

  class Builder : Message.Builder<AppleReceipt, Builder>() {
    override fun build(): AppleReceipt = AppleReceipt(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppleReceipt> = object : ProtoAdapter<AppleReceipt>(
      FieldEncoding.LENGTH_DELIMITED,
      AppleReceipt::class,
      "type.googleapis.com/com.avast.analytics.alpha.anbf.AppleReceipt",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AppleReceipt): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AppleReceipt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppleReceipt {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AppleReceipt(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AppleReceipt): AppleReceipt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
