/*
 * Message of the CyberHygieneEvent.os_drivers_outdated field. No caller reads or sets its fields,
 * so it declares none: its content is kept as read (unknown fields survive re-encoding).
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

class OsDriversOutdated(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OsDriversOutdated, OsDriversOutdated.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OsDriversOutdated) return false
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
    return result.joinToString(prefix = "OsDriversOutdated{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OsDriversOutdated = OsDriversOutdated(unknownFields)

  class Builder : Message.Builder<OsDriversOutdated, Builder>() {
    override fun build(): OsDriversOutdated = OsDriversOutdated(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OsDriversOutdated> = object : ProtoAdapter<OsDriversOutdated>(
      FieldEncoding.LENGTH_DELIMITED,
      OsDriversOutdated::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.OsDriversOutdated",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: OsDriversOutdated): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OsDriversOutdated) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OsDriversOutdated {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return OsDriversOutdated(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: OsDriversOutdated): OsDriversOutdated = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
