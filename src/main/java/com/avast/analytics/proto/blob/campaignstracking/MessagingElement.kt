/*
 * The scheduling result of one messaging: its id and type, the new and cancelled times, whether it
 * was scheduled, cancelled or rescheduled and why, and the campaign it belongs to.
 */
package com.avast.analytics.proto.blob.campaignstracking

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

class MessagingElement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val messaging_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val cancelled_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val scheduled: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val cancelled: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.MessagingElement${'$'}MessagingType#ADAPTER"
  )
  @JvmField
  val type: MessagingType? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val reschedule: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reason: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.CampaignElement#ADAPTER"
  )
  @JvmField
  val campaign: CampaignElement? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MessagingElement, MessagingElement.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.messaging_id = messaging_id
    builder.time = time
    builder.cancelled_time = cancelled_time
    builder.scheduled = scheduled
    builder.cancelled = cancelled
    builder.type = type
    builder.reschedule = reschedule
    builder.reason = reason
    builder.campaign = campaign
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessagingElement) return false
    if (unknownFields != other.unknownFields) return false
    if (messaging_id != other.messaging_id) return false
    if (time != other.time) return false
    if (cancelled_time != other.cancelled_time) return false
    if (scheduled != other.scheduled) return false
    if (cancelled != other.cancelled) return false
    if (type != other.type) return false
    if (reschedule != other.reschedule) return false
    if (reason != other.reason) return false
    if (campaign != other.campaign) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (messaging_id?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (cancelled_time?.hashCode() ?: 0)
      result = result * 37 + (scheduled?.hashCode() ?: 0)
      result = result * 37 + (cancelled?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (reschedule?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (messaging_id != null) result += """messaging_id=${sanitize(messaging_id)}"""
    if (time != null) result += """time=$time"""
    if (cancelled_time != null) result += """cancelled_time=$cancelled_time"""
    if (scheduled != null) result += """scheduled=$scheduled"""
    if (cancelled != null) result += """cancelled=$cancelled"""
    if (type != null) result += """type=$type"""
    if (reschedule != null) result += """reschedule=$reschedule"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (campaign != null) result += """campaign=$campaign"""
    return result.joinToString(prefix = "MessagingElement{", separator = ", ", postfix = "}")
  }

  fun copy(
    messaging_id: String? = this.messaging_id,
    time: Long? = this.time,
    cancelled_time: Long? = this.cancelled_time,
    scheduled: Boolean? = this.scheduled,
    cancelled: Boolean? = this.cancelled,
    type: MessagingType? = this.type,
    reschedule: Boolean? = this.reschedule,
    reason: String? = this.reason,
    campaign: CampaignElement? = this.campaign,
    unknownFields: ByteString = this.unknownFields
  ): MessagingElement = MessagingElement(messaging_id, time, cancelled_time, scheduled, cancelled, type, reschedule, reason, campaign, unknownFields)

  class Builder : Message.Builder<MessagingElement, Builder>() {
    @JvmField
    var messaging_id: String? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var cancelled_time: Long? = null

    @JvmField
    var scheduled: Boolean? = null

    @JvmField
    var cancelled: Boolean? = null

    @JvmField
    var type: MessagingType? = null

    @JvmField
    var reschedule: Boolean? = null

    @JvmField
    var reason: String? = null

    @JvmField
    var campaign: CampaignElement? = null

    fun messaging_id(messaging_id: String?): Builder {
      this.messaging_id = messaging_id
      return this
    }

    fun time(time: Long?): Builder {
      this.time = time
      return this
    }

    fun cancelled_time(cancelled_time: Long?): Builder {
      this.cancelled_time = cancelled_time
      return this
    }

    fun scheduled(scheduled: Boolean?): Builder {
      this.scheduled = scheduled
      return this
    }

    fun cancelled(cancelled: Boolean?): Builder {
      this.cancelled = cancelled
      return this
    }

    fun type(type: MessagingType?): Builder {
      this.type = type
      return this
    }

    fun reschedule(reschedule: Boolean?): Builder {
      this.reschedule = reschedule
      return this
    }

    fun reason(reason: String?): Builder {
      this.reason = reason
      return this
    }

    fun campaign(campaign: CampaignElement?): Builder {
      this.campaign = campaign
      return this
    }

    override fun build(): MessagingElement = MessagingElement(
      messaging_id = messaging_id,
      time = time,
      cancelled_time = cancelled_time,
      scheduled = scheduled,
      cancelled = cancelled,
      type = type,
      reschedule = reschedule,
      reason = reason,
      campaign = campaign,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Where the messaging is placed.
   */
  enum class MessagingType(
    override val `value`: Int
  ) : WireEnum {
    NOTIFICATION(1),
    OVERLAY(2),
    PURCHASE_SCREEN(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MessagingType> = object : EnumAdapter<MessagingType>(
        MessagingType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): MessagingType? = MessagingType.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): MessagingType? = when (`value`) {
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
      "type.googleapis.com/com.avast.analytics.proto.blob.campaignstracking.MessagingElement",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: MessagingElement): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.messaging_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.cancelled_time)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.scheduled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.cancelled)
        size += MessagingType.ADAPTER.encodedSizeWithTag(6, value.type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.reschedule)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.reason)
        size += CampaignElement.ADAPTER.encodedSizeWithTag(9, value.campaign)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MessagingElement) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.messaging_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cancelled_time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.scheduled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.cancelled)
        MessagingType.ADAPTER.encodeWithTag(writer, 6, value.type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.reschedule)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.reason)
        CampaignElement.ADAPTER.encodeWithTag(writer, 9, value.campaign)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MessagingElement {
        var messaging_id: String? = null
        var time: Long? = null
        var cancelled_time: Long? = null
        var scheduled: Boolean? = null
        var cancelled: Boolean? = null
        var type: MessagingType? = null
        var reschedule: Boolean? = null
        var reason: String? = null
        var campaign: CampaignElement? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> messaging_id = ProtoAdapter.STRING.decode(reader)
            2 -> time = ProtoAdapter.INT64.decode(reader)
            3 -> cancelled_time = ProtoAdapter.INT64.decode(reader)
            4 -> scheduled = ProtoAdapter.BOOL.decode(reader)
            5 -> cancelled = ProtoAdapter.BOOL.decode(reader)
            6 -> try {
              type = MessagingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> reschedule = ProtoAdapter.BOOL.decode(reader)
            8 -> reason = ProtoAdapter.STRING.decode(reader)
            9 -> campaign = CampaignElement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MessagingElement(
          messaging_id = messaging_id,
          time = time,
          cancelled_time = cancelled_time,
          scheduled = scheduled,
          cancelled = cancelled,
          type = type,
          reschedule = reschedule,
          reason = reason,
          campaign = campaign,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: MessagingElement): MessagingElement = value.copy(
        campaign = value.campaign?.let(CampaignElement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
