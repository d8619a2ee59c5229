/*
 * Message of the Products.uninstall_registry_key field. No caller reads or sets its fields, so it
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

class Uninstall_registry_key(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Uninstall_registry_key, Uninstall_registry_key.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Uninstall_registry_key) return false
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
    return result.joinToString(prefix = "Uninstall_registry_key{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Uninstall_registry_key = Uninstall_registry_key(unknownFields)

  class Builder : Message.Builder<Uninstall_registry_key, Builder>() {
    override fun build(): Uninstall_registry_key = Uninstall_registry_key(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Uninstall_registry_key> = object : ProtoAdapter<Uninstall_registry_key>(
      FieldEncoding.LENGTH_DELIMITED,
      Uninstall_registry_key::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Uninstall_registry_key",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Uninstall_registry_key): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Uninstall_registry_key) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Uninstall_registry_key {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Uninstall_registry_key(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Uninstall_registry_key): Uninstall_registry_key = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
