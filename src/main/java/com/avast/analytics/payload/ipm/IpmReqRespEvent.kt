/*
 * Message of the referencing field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.payload.ipm

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class IpmReqRespEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmReqRespEvent, IpmReqRespEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IpmReqRespEvent) return false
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
    return result.joinToString(prefix = "IpmReqRespEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): IpmReqRespEvent = IpmReqRespEvent(unknownFields)

  class Builder : Message.Builder<IpmReqRespEvent, Builder>() {
    override fun build(): IpmReqRespEvent = IpmReqRespEvent(
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Message of the referencing field. No caller reads or sets its fields, so it declares none: its
   * content is kept as read (unknown fields survive re-encoding).
   */
  class ResponseData(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ResponseData, ResponseData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ResponseData) return false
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
      return result.joinToString(prefix = "ResponseData{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): ResponseData = ResponseData(unknownFields)

    class Builder : Message.Builder<ResponseData, Builder>() {
      override fun build(): ResponseData = ResponseData(
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Enum of the Content.content_type field. No caller names a constant, so it lists none: every
     * number read is kept as an unknown field and written back unchanged.
     */
    enum class ContentType(
      override val `value`: Int
    ) : WireEnum {
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentType> = object : EnumAdapter<ContentType>(
          ContentType::class,
          Syntax.PROTO_2,
          null
        ) {
          override fun fromValue(`value`: Int): ContentType? = ContentType.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ContentType? = when (`value`) {
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ResponseData> = object : ProtoAdapter<ResponseData>(
        FieldEncoding.LENGTH_DELIMITED,
        ResponseData::class,
        "type.googleapis.com/com.avast.analytics.payload.ipm.IpmReqRespEvent.ResponseData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: ResponseData): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ResponseData) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ResponseData {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return ResponseData(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: ResponseData): ResponseData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IpmReqRespEvent> = object : ProtoAdapter<IpmReqRespEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      IpmReqRespEvent::class,
      "type.googleapis.com/com.avast.analytics.payload.ipm.IpmReqRespEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: IpmReqRespEvent): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IpmReqRespEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IpmReqRespEvent {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return IpmReqRespEvent(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: IpmReqRespEvent): IpmReqRespEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
