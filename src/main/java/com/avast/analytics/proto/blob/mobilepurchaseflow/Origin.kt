/*
 * Where the user came from to a purchase screen: an origin id and its type.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class Origin(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Origin${'$'}OriginType#ADAPTER"
  )
  @JvmField
  val type: OriginType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Origin, Origin.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.origin_id = origin_id
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Origin) return false
    if (unknownFields != other.unknownFields) return false
    if (origin_id != other.origin_id) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (origin_id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (origin_id != null) result += """origin_id=${sanitize(origin_id)}"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Origin{", separator = ", ", postfix = "}")
  }

  fun copy(
    origin_id: String? = this.origin_id,
    type: OriginType? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Origin = Origin(origin_id, type, unknownFields)

  class Builder : Message.Builder<Origin, Builder>() {
    @JvmField
    var origin_id: String? = null

    @JvmField
    var type: OriginType? = null

    fun origin_id(origin_id: String?): Builder {
      this.origin_id = origin_id
      return this
    }

    fun type(type: OriginType?): Builder {
      this.type = type
      return this
    }

    override fun build(): Origin = Origin(
      origin_id = origin_id,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Kind of place a purchase screen was opened from.
   */
  enum class OriginType(
    override val `value`: Int
  ) : WireEnum {
    UNDEFINED(0),
    NOTIFICATION(1),
    OVERLAY(2),
    FEED(3),
    OTHER(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OriginType> = object : EnumAdapter<OriginType>(
        OriginType::class,
        Syntax.PROTO_2,
        UNDEFINED
      ) {
        override fun fromValue(`value`: Int): OriginType? = OriginType.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): OriginType? = when (`value`) {
        0 -> UNDEFINED
        1 -> NOTIFICATION
        2 -> OVERLAY
        3 -> FEED
        4 -> OTHER
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Origin> = object : ProtoAdapter<Origin>(
      FieldEncoding.LENGTH_DELIMITED,
      Origin::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.Origin",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Origin): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.origin_id)
        size += OriginType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Origin) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.origin_id)
        OriginType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Origin {
        var origin_id: String? = null
        var type: OriginType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> origin_id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              type = OriginType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Origin(
          origin_id = origin_id,
          type = type,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Origin): Origin = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
