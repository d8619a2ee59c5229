/*
 * Analytics blob of one notification event: campaign, purchase session, action, where the
 * notification came from, its safeguard priority and counting, tracking name, opt-out state, dry
 * run, notification type and campaign type.
 */
package com.avast.analytics.proto.blob.notification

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

class NotificationDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_category: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val action: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.notification.NotificationSource#ADAPTER"
  )
  @JvmField
  val source: NotificationSource? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.notification.Priority#ADAPTER"
  )
  @JvmField
  val priority: Priority? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val safe_guard_count: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_name: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val opt_out_state: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val dry_run: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.notification.NotificationType#ADAPTER"
  )
  @JvmField
  val notification_type: NotificationType? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.notification.CampaignType#ADAPTER"
  )
  @JvmField
  val campaign_type: CampaignType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationDetails, NotificationDetails.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.campaign_id = campaign_id
    builder.campaign_category = campaign_category
    builder.session = session
    builder.action = action
    builder.source = source
    builder.priority = priority
    builder.safe_guard_count = safe_guard_count
    builder.tracking_name = tracking_name
    builder.opt_out_state = opt_out_state
    builder.dry_run = dry_run
    builder.notification_type = notification_type
    builder.campaign_type = campaign_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (campaign_id != other.campaign_id) return false
    if (campaign_category != other.campaign_category) return false
    if (session != other.session) return false
    if (action != other.action) return false
    if (source != other.source) return false
    if (priority != other.priority) return false
    if (safe_guard_count != other.safe_guard_count) return false
    if (tracking_name != other.tracking_name) return false
    if (opt_out_state != other.opt_out_state) return false
    if (dry_run != other.dry_run) return false
    if (notification_type != other.notification_type) return false
    if (campaign_type != other.campaign_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (campaign_id?.hashCode() ?: 0)
      result = result * 37 + (campaign_category?.hashCode() ?: 0)
      result = result * 37 + (session?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (priority?.hashCode() ?: 0)
      result = result * 37 + (safe_guard_count?.hashCode() ?: 0)
      result = result * 37 + (tracking_name?.hashCode() ?: 0)
      result = result * 37 + (opt_out_state?.hashCode() ?: 0)
      result = result * 37 + (dry_run?.hashCode() ?: 0)
      result = result * 37 + (notification_type?.hashCode() ?: 0)
      result = result * 37 + (campaign_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
    if (campaign_category != null) result += """campaign_category=${sanitize(campaign_category)}"""
    if (session != null) result += """session=${sanitize(session)}"""
    if (action != null) result += """action=${sanitize(action)}"""
    if (source != null) result += """source=$source"""
    if (priority != null) result += """priority=$priority"""
    if (safe_guard_count != null) result += """safe_guard_count=$safe_guard_count"""
    if (tracking_name != null) result += """tracking_name=${sanitize(tracking_name)}"""
    if (opt_out_state != null) result += """opt_out_state=$opt_out_state"""
    if (dry_run != null) result += """dry_run=$dry_run"""
    if (notification_type != null) result += """notification_type=$notification_type"""
    if (campaign_type != null) result += """campaign_type=$campaign_type"""
    return result.joinToString(prefix = "NotificationDetails{", separator = ", ", postfix = "}")
  }

  fun copy(
    campaign_id: String? = this.campaign_id,
    campaign_category: String? = this.campaign_category,
    session: String? = this.session,
    action: String? = this.action,
    source: NotificationSource? = this.source,
    priority: Priority? = this.priority,
    safe_guard_count: Boolean? = this.safe_guard_count,
    tracking_name: String? = this.tracking_name,
    opt_out_state: Boolean? = this.opt_out_state,
    dry_run: Boolean? = this.dry_run,
    notification_type: NotificationType? = this.notification_type,
    campaign_type: CampaignType? = this.campaign_type,
    unknownFields: ByteString = this.unknownFields
  ): NotificationDetails = NotificationDetails(campaign_id, campaign_category, session, action, source, priority, safe_guard_count, tracking_name, opt_out_state, dry_run, notification_type, campaign_type, unknownFields)

  class Builder : Message.Builder<NotificationDetails, Builder>() {
    @JvmField
    var campaign_id: String? = null

    @JvmField
    var campaign_category: String? = null

    @JvmField
    var session: String? = null

    @JvmField
    var action: String? = null

    @JvmField
    var source: NotificationSource? = null

    @JvmField
    var priority: Priority? = null

    @JvmField
    var safe_guard_count: Boolean? = null

    @JvmField
    var tracking_name: String? = null

    @JvmField
    var opt_out_state: Boolean? = null

    @JvmField
    var dry_run: Boolean? = null

    @JvmField
    var notification_type: NotificationType? = null

    @JvmField
    var campaign_type: CampaignType? = null

    fun campaign_id(campaign_id: String?): Builder {
      this.campaign_id = campaign_id
      return this
    }

    fun campaign_category(campaign_category: String?): Builder {
      this.campaign_category = campaign_category
      return this
    }

    fun session(session: String?): Builder {
      this.session = session
      return this
    }

    fun action(action: String?): Builder {
      this.action = action
      return this
    }

    fun source(source: NotificationSource?): Builder {
      this.source = source
      return this
    }

    fun priority(priority: Priority?): Builder {
      this.priority = priority
      return this
    }

    fun safe_guard_count(safe_guard_count: Boolean?): Builder {
      this.safe_guard_count = safe_guard_count
      return this
    }

    fun tracking_name(tracking_name: String?): Builder {
      this.tracking_name = tracking_name
      return this
    }

    fun opt_out_state(opt_out_state: Boolean?): Builder {
      this.opt_out_state = opt_out_state
      return this
    }

    fun dry_run(dry_run: Boolean?): Builder {
      this.dry_run = dry_run
      return this
    }

    fun notification_type(notification_type: NotificationType?): Builder {
      this.notification_type = notification_type
      return this
    }

    fun campaign_type(campaign_type: CampaignType?): Builder {
      this.campaign_type = campaign_type
      return this
    }

    override fun build(): NotificationDetails = NotificationDetails(
      campaign_id = campaign_id,
      campaign_category = campaign_category,
      session = session,
      action = action,
      source = source,
      priority = priority,
      safe_guard_count = safe_guard_count,
      tracking_name = tracking_name,
      opt_out_state = opt_out_state,
      dry_run = dry_run,
      notification_type = notification_type,
      campaign_type = campaign_type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationDetails> = object : ProtoAdapter<NotificationDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      NotificationDetails::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.notification.NotificationDetails",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: NotificationDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.campaign_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.campaign_category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.session)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.action)
        size += NotificationSource.ADAPTER.encodedSizeWithTag(5, value.source)
        size += Priority.ADAPTER.encodedSizeWithTag(6, value.priority)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.safe_guard_count)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.tracking_name)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.opt_out_state)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.dry_run)
        size += NotificationType.ADAPTER.encodedSizeWithTag(11, value.notification_type)
        size += CampaignType.ADAPTER.encodedSizeWithTag(12, value.campaign_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotificationDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.campaign_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.campaign_category)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action)
        NotificationSource.ADAPTER.encodeWithTag(writer, 5, value.source)
        Priority.ADAPTER.encodeWithTag(writer, 6, value.priority)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.safe_guard_count)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tracking_name)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.opt_out_state)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.dry_run)
        NotificationType.ADAPTER.encodeWithTag(writer, 11, value.notification_type)
        CampaignType.ADAPTER.encodeWithTag(writer, 12, value.campaign_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NotificationDetails {
        var campaign_id: String? = null
        var campaign_category: String? = null
        var session: String? = null
        var action: String? = null
        var source: NotificationSource? = null
        var priority: Priority? = null
        var safe_guard_count: Boolean? = null
        var tracking_name: String? = null
        var opt_out_state: Boolean? = null
        var dry_run: Boolean? = null
        var notification_type: NotificationType? = null
        var campaign_type: CampaignType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> campaign_id = ProtoAdapter.STRING.decode(reader)
            2 -> campaign_category = ProtoAdapter.STRING.decode(reader)
            3 -> session = ProtoAdapter.STRING.decode(reader)
            4 -> action = ProtoAdapter.STRING.decode(reader)
            5 -> try {
              source = NotificationSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              priority = Priority.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> safe_guard_count = ProtoAdapter.BOOL.decode(reader)
            8 -> tracking_name = ProtoAdapter.STRING.decode(reader)
            9 -> opt_out_state = ProtoAdapter.BOOL.decode(reader)
            10 -> dry_run = ProtoAdapter.BOOL.decode(reader)
            11 -> try {
              notification_type = NotificationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> try {
              campaign_type = CampaignType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationDetails(
          campaign_id = campaign_id,
          campaign_category = campaign_category,
          session = session,
          action = action,
          source = source,
          priority = priority,
          safe_guard_count = safe_guard_count,
          tracking_name = tracking_name,
          opt_out_state = opt_out_state,
          dry_run = dry_run,
          notification_type = notification_type,
          campaign_type = campaign_type,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: NotificationDetails): NotificationDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
