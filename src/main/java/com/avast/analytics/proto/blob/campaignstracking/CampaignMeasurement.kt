/*
 * Timings of preparing and showing one campaign messaging, in milliseconds.
 */
package com.avast.analytics.proto.blob.campaignstracking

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

class CampaignMeasurement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val offers_loading_time: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val content_transformation_time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val creating_webview_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val loading_data_from_filesystem_time: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val messaging_id_value: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val resource_caching_enabled: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val from_request_to_shown_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CampaignMeasurement, CampaignMeasurement.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.offers_loading_time = offers_loading_time
    builder.content_transformation_time = content_transformation_time
    builder.creating_webview_time = creating_webview_time
    builder.loading_data_from_filesystem_time = loading_data_from_filesystem_time
    builder.messaging_id_value = messaging_id_value
    builder.resource_caching_enabled = resource_caching_enabled
    builder.from_request_to_shown_time = from_request_to_shown_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CampaignMeasurement) return false
    if (unknownFields != other.unknownFields) return false
    if (offers_loading_time != other.offers_loading_time) return false
    if (content_transformation_time != other.content_transformation_time) return false
    if (creating_webview_time != other.creating_webview_time) return false
    if (loading_data_from_filesystem_time != other.loading_data_from_filesystem_time) return false
    if (messaging_id_value != other.messaging_id_value) return false
    if (resource_caching_enabled != other.resource_caching_enabled) return false
    if (from_request_to_shown_time != other.from_request_to_shown_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (offers_loading_time?.hashCode() ?: 0)
      result = result * 37 + (content_transformation_time?.hashCode() ?: 0)
      result = result * 37 + (creating_webview_time?.hashCode() ?: 0)
      result = result * 37 + (loading_data_from_filesystem_time?.hashCode() ?: 0)
      result = result * 37 + (messaging_id_value?.hashCode() ?: 0)
      result = result * 37 + (resource_caching_enabled?.hashCode() ?: 0)
      result = result * 37 + (from_request_to_shown_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (offers_loading_time != null) result += """offers_loading_time=$offers_loading_time"""
    if (content_transformation_time != null) result += """content_transformation_time=$content_transformation_time"""
    if (creating_webview_time != null) result += """creating_webview_time=$creating_webview_time"""
    if (loading_data_from_filesystem_time != null) result += """loading_data_from_filesystem_time=$loading_data_from_filesystem_time"""
    if (messaging_id_value != null) result += """messaging_id_value=${sanitize(messaging_id_value)}"""
    if (resource_caching_enabled != null) result += """resource_caching_enabled=$resource_caching_enabled"""
    if (from_request_to_shown_time != null) result += """from_request_to_shown_time=$from_request_to_shown_time"""
    return result.joinToString(prefix = "CampaignMeasurement{", separator = ", ", postfix = "}")
  }

  fun copy(
    offers_loading_time: Long? = this.offers_loading_time,
    content_transformation_time: Long? = this.content_transformation_time,
    creating_webview_time: Long? = this.creating_webview_time,
    loading_data_from_filesystem_time: Long? = this.loading_data_from_filesystem_time,
    messaging_id_value: String? = this.messaging_id_value,
    resource_caching_enabled: Boolean? = this.resource_caching_enabled,
    from_request_to_shown_time: Long? = this.from_request_to_shown_time,
    unknownFields: ByteString = this.unknownFields
  ): CampaignMeasurement = CampaignMeasurement(offers_loading_time, content_transformation_time, creating_webview_time, loading_data_from_filesystem_time, messaging_id_value, resource_caching_enabled, from_request_to_shown_time, unknownFields)

  class Builder : Message.Builder<CampaignMeasurement, Builder>() {
    @JvmField
    var offers_loading_time: Long? = null

    @JvmField
    var content_transformation_time: Long? = null

    @JvmField
    var creating_webview_time: Long? = null

    @JvmField
    var loading_data_from_filesystem_time: Long? = null

    @JvmField
    var messaging_id_value: String? = null

    @JvmField
    var resource_caching_enabled: Boolean? = null

    @JvmField
    var from_request_to_shown_time: Long? = null

    fun offers_loading_time(offers_loading_time: Long?): Builder {
      this.offers_loading_time = offers_loading_time
      return this
    }

    fun content_transformation_time(content_transformation_time: Long?): Builder {
      this.content_transformation_time = content_transformation_time
      return this
    }

    fun creating_webview_time(creating_webview_time: Long?): Builder {
      this.creating_webview_time = creating_webview_time
      return this
    }

    fun loading_data_from_filesystem_time(loading_data_from_filesystem_time: Long?): Builder {
      this.loading_data_from_filesystem_time = loading_data_from_filesystem_time
      return this
    }

    fun messaging_id_value(messaging_id_value: String?): Builder {
      this.messaging_id_value = messaging_id_value
      return this
    }

    fun resource_caching_enabled(resource_caching_enabled: Boolean?): Builder {
      this.resource_caching_enabled = resource_caching_enabled
      return this
    }

    fun from_request_to_shown_time(from_request_to_shown_time: Long?): Builder {
      this.from_request_to_shown_time = from_request_to_shown_time
      return this
    }

    override fun build(): CampaignMeasurement = CampaignMeasurement(
      offers_loading_time = offers_loading_time,
      content_transformation_time = content_transformation_time,
      creating_webview_time = creating_webview_time,
      loading_data_from_filesystem_time = loading_data_from_filesystem_time,
      messaging_id_value = messaging_id_value,
      resource_caching_enabled = resource_caching_enabled,
      from_request_to_shown_time = from_request_to_shown_time,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CampaignMeasurement> = object : ProtoAdapter<CampaignMeasurement>(
      FieldEncoding.LENGTH_DELIMITED,
      CampaignMeasurement::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.campaignstracking.CampaignMeasurement",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: CampaignMeasurement): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.offers_loading_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.content_transformation_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.creating_webview_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.loading_data_from_filesystem_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.messaging_id_value)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.resource_caching_enabled)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.from_request_to_shown_time)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CampaignMeasurement) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.offers_loading_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.content_transformation_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.creating_webview_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.loading_data_from_filesystem_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.messaging_id_value)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.resource_caching_enabled)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.from_request_to_shown_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CampaignMeasurement {
        var offers_loading_time: Long? = null
        var content_transformation_time: Long? = null
        var creating_webview_time: Long? = null
        var loading_data_from_filesystem_time: Long? = null
        var messaging_id_value: String? = null
        var resource_caching_enabled: Boolean? = null
        var from_request_to_shown_time: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> offers_loading_time = ProtoAdapter.INT64.decode(reader)
            2 -> content_transformation_time = ProtoAdapter.INT64.decode(reader)
            3 -> creating_webview_time = ProtoAdapter.INT64.decode(reader)
            4 -> loading_data_from_filesystem_time = ProtoAdapter.INT64.decode(reader)
            5 -> messaging_id_value = ProtoAdapter.STRING.decode(reader)
            6 -> resource_caching_enabled = ProtoAdapter.BOOL.decode(reader)
            7 -> from_request_to_shown_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CampaignMeasurement(
          offers_loading_time = offers_loading_time,
          content_transformation_time = content_transformation_time,
          creating_webview_time = creating_webview_time,
          loading_data_from_filesystem_time = loading_data_from_filesystem_time,
          messaging_id_value = messaging_id_value,
          resource_caching_enabled = resource_caching_enabled,
          from_request_to_shown_time = from_request_to_shown_time,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CampaignMeasurement): CampaignMeasurement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
