/*
 * Message of the Attributes.type field. No caller reads or sets its fields, so it declares none:
 * its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class DomainType(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DomainType, DomainType.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DomainType) return false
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
    return result.joinToString(prefix = "DomainType{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DomainType = DomainType(unknownFields)

  class Builder : Message.Builder<DomainType, Builder>() {
    override fun build(): DomainType = DomainType(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DomainType> = object : ProtoAdapter<DomainType>(
      FieldEncoding.LENGTH_DELIMITED,
      DomainType::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.DomainType",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DomainType): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DomainType) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DomainType {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DomainType(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DomainType): DomainType = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
