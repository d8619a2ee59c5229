/*
 * A limited-offer banner event: the offer's total time and the time remaining when it was shown.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class LimitedOfferBanner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val total_time: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val remaining_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LimitedOfferBanner, LimitedOfferBanner.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.total_time = total_time
    builder.remaining_time = remaining_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LimitedOfferBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (total_time != other.total_time) return false
    if (remaining_time != other.remaining_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (total_time?.hashCode() ?: 0)
      result = result * 37 + (remaining_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_time != null) result += """total_time=$total_time"""
    if (remaining_time != null) result += """remaining_time=$remaining_time"""
    return result.joinToString(prefix = "LimitedOfferBanner{", separator = ", ", postfix = "}")
  }

  fun copy(
    total_time: Long? = this.total_time,
    remaining_time: Long? = this.remaining_time,
    unknownFields: ByteString = this.unknownFields
  ): LimitedOfferBanner = LimitedOfferBanner(total_time, remaining_time, unknownFields)

  class Builder : Message.Builder<LimitedOfferBanner, Builder>() {
    @JvmField
    var total_time: Long? = null

    @JvmField
    var remaining_time: Long? = null

    fun total_time(total_time: Long?): Builder {
      this.total_time = total_time
      return this
    }

    fun remaining_time(remaining_time: Long?): Builder {
      this.remaining_time = remaining_time
      return this
    }

    override fun build(): LimitedOfferBanner = LimitedOfferBanner(
      total_time = total_time,
      remaining_time = remaining_time,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LimitedOfferBanner> = object : ProtoAdapter<LimitedOfferBanner>(
      FieldEncoding.LENGTH_DELIMITED,
      LimitedOfferBanner::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.LimitedOfferBanner",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: LimitedOfferBanner): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.total_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.remaining_time)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LimitedOfferBanner) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remaining_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LimitedOfferBanner {
        var total_time: Long? = null
        var remaining_time: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_time = ProtoAdapter.INT64.decode(reader)
            2 -> remaining_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LimitedOfferBanner(
          total_time = total_time,
          remaining_time = remaining_time,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: LimitedOfferBanner): LimitedOfferBanner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
