/*
 * Message of the BackupLibRecord.backup_lib_stats field. No caller reads or sets its fields, so it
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

class BackupLibStats(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupLibStats, BackupLibStats.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupLibStats) return false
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
    return result.joinToString(prefix = "BackupLibStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BackupLibStats = BackupLibStats(unknownFields)

  class Builder : Message.Builder<BackupLibStats, Builder>() {
    override fun build(): BackupLibStats = BackupLibStats(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupLibStats> = object : ProtoAdapter<BackupLibStats>(
      FieldEncoding.LENGTH_DELIMITED,
      BackupLibStats::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupLibStats",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: BackupLibStats): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BackupLibStats) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupLibStats {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupLibStats(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: BackupLibStats): BackupLibStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
