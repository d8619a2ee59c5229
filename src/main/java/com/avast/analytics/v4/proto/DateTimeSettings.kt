/*
 * Holds one optional boolean flag, tag 1, as an immutable protobuf message and converts it to and
 * from the proto2 wire form. The companion ADAPTER does all the byte work. Its encode writes the
 * flag and then any unknown fields, its decode rebuilds an instance from a reader, and its redact
 * strips unknown fields. Builder and newBuilder copy state in both directions, so a message is
 * edited by building a fresh one.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class DateTimeSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val invalid_date_time: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DateTimeSettings, DateTimeSettings.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields kept from decoding are passed to the builder, so a rebuilt message still
   * re-encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.invalidDateTime = invalid_date_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    invalid_date_time: Boolean? = this.invalid_date_time,
    unknownFields: ByteString = this.unknownFields
  ): DateTimeSettings = DateTimeSettings(invalid_date_time, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DateTimeSettings) return false
    // Two messages with the same flag but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (invalid_date_time != other.invalid_date_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a hash that really comes out as zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknown-field hash of 5 with a null flag gives 5 * 37 + 0 = 185.
      result = result * 37 + (invalid_date_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null flag is left out, so an empty message prints as DateTimeSettings{}.
    if (invalid_date_time != null) result += """invalid_date_time=$invalid_date_time"""
    return result.joinToString(prefix = "DateTimeSettings{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DateTimeSettings, Builder>() {
    @JvmField
    var invalidDateTime: Boolean? = null

    override fun build(): DateTimeSettings = DateTimeSettings(
      invalid_date_time = invalidDateTime,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DateTimeSettings> = object : ProtoAdapter<DateTimeSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      DateTimeSettings::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DateTimeSettings", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DateTimeSettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.invalid_date_time)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DateTimeSettings) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.invalid_date_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DateTimeSettings {
        var invalid_date_time: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read replaces the earlier ones.
            1 -> invalid_date_time = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DateTimeSettings(
          invalid_date_time = invalid_date_time,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: DateTimeSettings): DateTimeSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
