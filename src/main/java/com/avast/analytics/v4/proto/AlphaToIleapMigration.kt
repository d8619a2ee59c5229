/*
 * Message of the AlphaToIleapMigrationRecord.alpha_to_ileap_migration field. No caller reads or
 * sets its fields, so it declares none: its content is kept as read (unknown fields survive re-
 * encoding).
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

class AlphaToIleapMigration(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlphaToIleapMigration, AlphaToIleapMigration.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlphaToIleapMigration) return false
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
    return result.joinToString(prefix = "AlphaToIleapMigration{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AlphaToIleapMigration = AlphaToIleapMigration(unknownFields)

  class Builder : Message.Builder<AlphaToIleapMigration, Builder>() {
    override fun build(): AlphaToIleapMigration = AlphaToIleapMigration(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AlphaToIleapMigration> = object : ProtoAdapter<AlphaToIleapMigration>(
      FieldEncoding.LENGTH_DELIMITED,
      AlphaToIleapMigration::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.AlphaToIleapMigration",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AlphaToIleapMigration): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AlphaToIleapMigration) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlphaToIleapMigration {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AlphaToIleapMigration(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AlphaToIleapMigration): AlphaToIleapMigration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
