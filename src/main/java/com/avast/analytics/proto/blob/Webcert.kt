/*
 * Message of the referencing field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class Webcert(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Webcert, Webcert.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Webcert) return false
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
    return result.joinToString(prefix = "Webcert{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Webcert = Webcert(unknownFields)

  class Builder : Message.Builder<Webcert, Builder>() {
    override fun build(): Webcert = Webcert(
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Message of the HydraCleansetFeed.certificates, UrlinfoProbeFeed.certificates fields. No caller
   * reads or sets its fields, so it declares none: its content is kept as read (unknown fields
   * survive re-encoding).
   */
  class CertInfo(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CertInfo, CertInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CertInfo) return false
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
      return result.joinToString(prefix = "CertInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): CertInfo = CertInfo(unknownFields)

    class Builder : Message.Builder<CertInfo, Builder>() {
      override fun build(): CertInfo = CertInfo(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CertInfo> = object : ProtoAdapter<CertInfo>(
        FieldEncoding.LENGTH_DELIMITED,
        CertInfo::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.Webcert.CertInfo",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: CertInfo): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CertInfo) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CertInfo {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return CertInfo(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: CertInfo): CertInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Webcert> = object : ProtoAdapter<Webcert>(
      FieldEncoding.LENGTH_DELIMITED,
      Webcert::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.Webcert",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Webcert): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Webcert) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Webcert {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Webcert(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Webcert): Webcert = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
