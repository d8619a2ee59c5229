/*
 * Message of the HnsScanEvent.info field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class HnsIdentityInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsIdentityInfo, HnsIdentityInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsIdentityInfo) return false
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
    return result.joinToString(prefix = "HnsIdentityInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HnsIdentityInfo = HnsIdentityInfo(unknownFields)

  class Builder : Message.Builder<HnsIdentityInfo, Builder>() {
    override fun build(): HnsIdentityInfo = HnsIdentityInfo(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsIdentityInfo> = object : ProtoAdapter<HnsIdentityInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      HnsIdentityInfo::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsIdentityInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HnsIdentityInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HnsIdentityInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HnsIdentityInfo {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsIdentityInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HnsIdentityInfo): HnsIdentityInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
