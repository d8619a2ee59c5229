/*
 * Message of the BackupDeleteStats.usage, BackupMigrationStats.usage, BackupOnboardingStats.usage
 * fields. No caller reads or sets its fields, so it declares none: its content is kept as read
 * (unknown fields survive re-encoding).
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

class BackupUsageStats(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupUsageStats, BackupUsageStats.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupUsageStats) return false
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
    return result.joinToString(prefix = "BackupUsageStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BackupUsageStats = BackupUsageStats(unknownFields)

  class Builder : Message.Builder<BackupUsageStats, Builder>() {
    override fun build(): BackupUsageStats = BackupUsageStats(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupUsageStats> = object : ProtoAdapter<BackupUsageStats>(
      FieldEncoding.LENGTH_DELIMITED,
      BackupUsageStats::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupUsageStats",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: BackupUsageStats): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BackupUsageStats) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupUsageStats {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupUsageStats(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: BackupUsageStats): BackupUsageStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
