/*
 * Holds one optional-field proto2 record about a messaging element and turns it to and from
 * protobuf wire bytes through the Wire library. Instances are immutable, so changes go through
 * newBuilder or copy, and Builder.build makes a new instance. The companion ADAPTER writes fields
 * in tag order 1 to 6 and then appends any retained unknown bytes. Its decode accepts tags in any
 * order and keeps unrecognized tags and unknown enum numbers as unknown fields, so they survive a
 * decode and re-encode round trip.
 */
package com.avast.analytics.proto.blob.campaigntracking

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
import okio.ByteString
import java.io.IOException

/**
 * Every field is null when it was absent on the wire, and unknownFields carries the raw bytes of
 * tags this class does not read.
 */
class MessagingElement(
        @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val scheduled: Boolean? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.campaigntracking.MessagingElement${'$'}MessagingType#ADAPTER")
  @JvmField
  val type: MessagingType? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val time: Long? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val cancelled: Boolean? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reason: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MessagingElement, MessagingElement.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the returned builder yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scheduled = scheduled
    builder.type = type
    builder.time = time
    builder.cancelled = cancelled
    builder.reason = reason
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared too, so two messages with the same known fields but different
   * unrecognized bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessagingElement) return false
    if (unknownFields != other.unknownFields) return false
    if (scheduled != other.scheduled) return false
    if (type != other.type) return false
    if (time != other.time) return false
    if (cancelled != other.cancelled) return false
    if (reason != other.reason) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 recomputes it on every call. Null fields add 0 at their step,
   * so with every field null the result is the unknown bytes' hash times 37 six times.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scheduled?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (cancelled?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, and strings pass through Internal.sanitize. With only type set to
   * OVERLAY the result is MessagingElement{type=OVERLAY}, and with nothing set it is
   * MessagingElement{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (scheduled != null) result += """scheduled=$scheduled"""
    if (type != null) result += """type=$type"""
    if (time != null) result += """time=$time"""
    if (cancelled != null) result += """cancelled=$cancelled"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (id != null) result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "MessagingElement{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value.
   */
  fun copy(
    scheduled: Boolean? = this.scheduled,
    type: MessagingType? = this.type,
    time: Long? = this.time,
    cancelled: Boolean? = this.cancelled,
    reason: String? = this.reason,
    id: String? = this.id,
    unknownFields: ByteString = this.unknownFields
  ): MessagingElement = MessagingElement(scheduled, type, time, cancelled, reason, id,
      unknownFields)

  /**
   * Mutable counterpart used to assemble a message field by field; nothing is checked at build
   * time because every field is optional.
   */
  class Builder : Message.Builder<MessagingElement, Builder>() {
    @JvmField
    var scheduled: Boolean? = null

    @JvmField
    var type: MessagingType? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var cancelled: Boolean? = null

    @JvmField
    var reason: String? = null

    @JvmField
    var id: String? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
    // copied in by newBuilder.
    override fun build(): MessagingElement = MessagingElement(
      scheduled = scheduled,
      type = type,
      time = time,
      cancelled = cancelled,
      reason = reason,
      id = id,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire for each constant.
   */
  enum class MessagingType(
    override val value: Int
  ) : WireEnum {
    UNDEFINED(0),

    NOTIFICATION(1),

    OVERLAY(2),

    PURCHASE_SCREEN(3);

    companion object {
      /**
       * Maps wire numbers to constants through fromValue; a number with no constant makes decode
       * throw EnumConstantNotFoundException, which MessagingElement's decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<MessagingType> = object : EnumAdapter<MessagingType>(
        MessagingType::class, 
        Syntax.PROTO_2, 
        MessagingType.UNDEFINED
      ) {
        override fun fromValue(value: Int): MessagingType? = MessagingType.fromValue(value)
      }

      /**
       * Numbers outside 0 to 3, such as 4 or -1, give null.
       */
      @JvmStatic
      fun fromValue(value: Int): MessagingType? = when (value) {
        0 -> UNDEFINED
        1 -> NOTIFICATION
        2 -> OVERLAY
        3 -> PURCHASE_SCREEN
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MessagingElement> = object : ProtoAdapter<MessagingElement>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessagingElement::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.campaigntracking.MessagingElement", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing. For example, with only scheduled set to true the size is 2 bytes
      // (one tag byte plus one value byte) plus the unknown bytes' length.
      override fun encodedSize(value: MessagingElement): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.scheduled)
        size += MessagingType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.cancelled)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.id)
        return size
      }

      // Known fields go out in tag order and the retained unknown bytes go last.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: MessagingElement) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.scheduled)
        MessagingType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.cancelled)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): MessagingElement {
        var scheduled: Boolean? = null
        var type: MessagingType? = null
        var time: Long? = null
        var cancelled: Boolean? = null
        var reason: String? = null
        var id: String? = null
        // forEachTag reads until the message ends and returns the unknown bytes it collected. If a
        // tag repeats, the later value overwrites the earlier one, and tags other than 1 to 6 are
        // kept through readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scheduled = ProtoAdapter.BOOL.decode(reader)
            // An enum number with no constant, such as 7, leaves type null but is stored as a
            // varint unknown field under tag 2, so re-encoding writes it back.
            2 -> try {
              type = MessagingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> time = ProtoAdapter.INT64.decode(reader)
            4 -> cancelled = ProtoAdapter.BOOL.decode(reader)
            5 -> reason = ProtoAdapter.STRING.decode(reader)
            6 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MessagingElement(
          scheduled = scheduled,
          type = type,
          time = time,
          cancelled = cancelled,
          reason = reason,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; every known field is kept as it is.
      override fun redact(value: MessagingElement): MessagingElement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
