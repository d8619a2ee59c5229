/*
 * Revenue reported for an ad: value in micros, currency code and how precise the value is.
 */
package com.avast.analytics.proto.blob.feed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class PaidEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val value_micros: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val currency_code: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.feed.AdValuePrecisionType#ADAPTER"
  )
  @JvmField
  val precision: AdValuePrecisionType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaidEvent, PaidEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.value_micros = value_micros
    builder.currency_code = currency_code
    builder.precision = precision
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaidEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (value_micros != other.value_micros) return false
    if (currency_code != other.currency_code) return false
    if (precision != other.precision) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value_micros?.hashCode() ?: 0)
      result = result * 37 + (currency_code?.hashCode() ?: 0)
      result = result * 37 + (precision?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (value_micros != null) result += """value_micros=$value_micros"""
    if (currency_code != null) result += """currency_code=${sanitize(currency_code)}"""
    if (precision != null) result += """precision=$precision"""
    return result.joinToString(prefix = "PaidEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    value_micros: Long? = this.value_micros,
    currency_code: String? = this.currency_code,
    precision: AdValuePrecisionType? = this.precision,
    unknownFields: ByteString = this.unknownFields
  ): PaidEvent = PaidEvent(value_micros, currency_code, precision, unknownFields)

  class Builder : Message.Builder<PaidEvent, Builder>() {
    @JvmField
    var value_micros: Long? = null

    @JvmField
    var currency_code: String? = null

    @JvmField
    var precision: AdValuePrecisionType? = null

    fun value_micros(value_micros: Long?): Builder {
      this.value_micros = value_micros
      return this
    }

    fun currency_code(currency_code: String?): Builder {
      this.currency_code = currency_code
      return this
    }

    fun precision(precision: AdValuePrecisionType?): Builder {
      this.precision = precision
      return this
    }

    override fun build(): PaidEvent = PaidEvent(
      value_micros = value_micros,
      currency_code = currency_code,
      precision = precision,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaidEvent> = object : ProtoAdapter<PaidEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      PaidEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.feed.PaidEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: PaidEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.value_micros)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency_code)
        size += AdValuePrecisionType.ADAPTER.encodedSizeWithTag(3, value.precision)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PaidEvent) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value_micros)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency_code)
        AdValuePrecisionType.ADAPTER.encodeWithTag(writer, 3, value.precision)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PaidEvent {
        var value_micros: Long? = null
        var currency_code: String? = null
        var precision: AdValuePrecisionType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_micros = ProtoAdapter.INT64.decode(reader)
            2 -> currency_code = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              precision = AdValuePrecisionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PaidEvent(
          value_micros = value_micros,
          currency_code = currency_code,
          precision = precision,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PaidEvent): PaidEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
