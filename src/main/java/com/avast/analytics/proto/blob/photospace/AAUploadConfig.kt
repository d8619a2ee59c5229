/*
 * Message of the AAPhotospaceConfig.upload_config field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.photospace

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class AAUploadConfig(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AAUploadConfig, AAUploadConfig.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AAUploadConfig) return false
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
    return result.joinToString(prefix = "AAUploadConfig{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AAUploadConfig = AAUploadConfig(unknownFields)

  class Builder : Message.Builder<AAUploadConfig, Builder>() {
    override fun build(): AAUploadConfig = AAUploadConfig(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AAUploadConfig> = object : ProtoAdapter<AAUploadConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      AAUploadConfig::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.photospace.AAUploadConfig",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AAUploadConfig): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AAUploadConfig) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AAUploadConfig {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AAUploadConfig(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AAUploadConfig): AAUploadConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
