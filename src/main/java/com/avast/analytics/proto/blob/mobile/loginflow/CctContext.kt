/*
 * Custom-tab context of a login-flow perf event. Nothing sets it yet, so its content is kept as
 * read: unknown fields survive re-encoding.
 */
package com.avast.analytics.proto.blob.mobile.loginflow

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class CctContext(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CctContext, CctContext.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CctContext) return false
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
    return result.joinToString(prefix = "CctContext{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): CctContext = CctContext(unknownFields)

  class Builder : Message.Builder<CctContext, Builder>() {
    override fun build(): CctContext = CctContext(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CctContext> = object : ProtoAdapter<CctContext>(
      FieldEncoding.LENGTH_DELIMITED,
      CctContext::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobile.loginflow.CctContext",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: CctContext): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CctContext) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CctContext {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return CctContext(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CctContext): CctContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
