/*
 * One cached campaign resource: success, timing, the IPM product, language and region it was asked
 * for, connectivity, element id, URL, error and its campaign.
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

class CacheElement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val state: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val start_time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val end_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ipm_product_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ipm_program_language_iso_code: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ipm_os_regional_settings: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val connectivity: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ipm_element_id: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.CampaignElement#ADAPTER"
  )
  @JvmField
  val campaign: CampaignElement? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CacheElement, CacheElement.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.state = state
    builder.start_time = start_time
    builder.end_time = end_time
    builder.ipm_product_id = ipm_product_id
    builder.ipm_program_language_iso_code = ipm_program_language_iso_code
    builder.ipm_os_regional_settings = ipm_os_regional_settings
    builder.connectivity = connectivity
    builder.ipm_element_id = ipm_element_id
    builder.url = url
    builder.error = error
    builder.campaign = campaign
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CacheElement) return false
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    if (ipm_product_id != other.ipm_product_id) return false
    if (ipm_program_language_iso_code != other.ipm_program_language_iso_code) return false
    if (ipm_os_regional_settings != other.ipm_os_regional_settings) return false
    if (connectivity != other.connectivity) return false
    if (ipm_element_id != other.ipm_element_id) return false
    if (url != other.url) return false
    if (error != other.error) return false
    if (campaign != other.campaign) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + (end_time?.hashCode() ?: 0)
      result = result * 37 + (ipm_product_id?.hashCode() ?: 0)
      result = result * 37 + (ipm_program_language_iso_code?.hashCode() ?: 0)
      result = result * 37 + (ipm_os_regional_settings?.hashCode() ?: 0)
      result = result * 37 + (connectivity?.hashCode() ?: 0)
      result = result * 37 + (ipm_element_id?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (state != null) result += """state=$state"""
    if (start_time != null) result += """start_time=$start_time"""
    if (end_time != null) result += """end_time=$end_time"""
    if (ipm_product_id != null) result += """ipm_product_id=$ipm_product_id"""
    if (ipm_program_language_iso_code != null) result += """ipm_program_language_iso_code=${sanitize(ipm_program_language_iso_code)}"""
    if (ipm_os_regional_settings != null) result += """ipm_os_regional_settings=${sanitize(ipm_os_regional_settings)}"""
    if (connectivity != null) result += """connectivity=${sanitize(connectivity)}"""
    if (ipm_element_id != null) result += """ipm_element_id=$ipm_element_id"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (campaign != null) result += """campaign=$campaign"""
    return result.joinToString(prefix = "CacheElement{", separator = ", ", postfix = "}")
  }

  fun copy(
    state: Boolean? = this.state,
    start_time: Long? = this.start_time,
    end_time: Long? = this.end_time,
    ipm_product_id: Long? = this.ipm_product_id,
    ipm_program_language_iso_code: String? = this.ipm_program_language_iso_code,
    ipm_os_regional_settings: String? = this.ipm_os_regional_settings,
    connectivity: String? = this.connectivity,
    ipm_element_id: Long? = this.ipm_element_id,
    url: String? = this.url,
    error: String? = this.error,
    campaign: CampaignElement? = this.campaign,
    unknownFields: ByteString = this.unknownFields
  ): CacheElement = CacheElement(state, start_time, end_time, ipm_product_id, ipm_program_language_iso_code, ipm_os_regional_settings, connectivity, ipm_element_id, url, error, campaign, unknownFields)

  class Builder : Message.Builder<CacheElement, Builder>() {
    @JvmField
    var state: Boolean? = null

    @JvmField
    var start_time: Long? = null

    @JvmField
    var end_time: Long? = null

    @JvmField
    var ipm_product_id: Long? = null

    @JvmField
    var ipm_program_language_iso_code: String? = null

    @JvmField
    var ipm_os_regional_settings: String? = null

    @JvmField
    var connectivity: String? = null

    @JvmField
    var ipm_element_id: Long? = null

    @JvmField
    var url: String? = null

    @JvmField
    var error: String? = null

    @JvmField
    var campaign: CampaignElement? = null

    fun state(state: Boolean?): Builder {
      this.state = state
      return this
    }

    fun start_time(start_time: Long?): Builder {
      this.start_time = start_time
      return this
    }

    fun end_time(end_time: Long?): Builder {
      this.end_time = end_time
      return this
    }

    fun ipm_product_id(ipm_product_id: Long?): Builder {
      this.ipm_product_id = ipm_product_id
      return this
    }

    fun ipm_program_language_iso_code(ipm_program_language_iso_code: String?): Builder {
      this.ipm_program_language_iso_code = ipm_program_language_iso_code
      return this
    }

    fun ipm_os_regional_settings(ipm_os_regional_settings: String?): Builder {
      this.ipm_os_regional_settings = ipm_os_regional_settings
      return this
    }

    fun connectivity(connectivity: String?): Builder {
      this.connectivity = connectivity
      return this
    }

    fun ipm_element_id(ipm_element_id: Long?): Builder {
      this.ipm_element_id = ipm_element_id
      return this
    }

    fun url(url: String?): Builder {
      this.url = url
      return this
    }

    fun error(error: String?): Builder {
      this.error = error
      return this
    }

    fun campaign(campaign: CampaignElement?): Builder {
      this.campaign = campaign
      return this
    }

    override fun build(): CacheElement = CacheElement(
      state = state,
      start_time = start_time,
      end_time = end_time,
      ipm_product_id = ipm_product_id,
      ipm_program_language_iso_code = ipm_program_language_iso_code,
      ipm_os_regional_settings = ipm_os_regional_settings,
      connectivity = connectivity,
      ipm_element_id = ipm_element_id,
      url = url,
      error = error,
      campaign = campaign,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CacheElement> = object : ProtoAdapter<CacheElement>(
      FieldEncoding.LENGTH_DELIMITED,
      CacheElement::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.campaignstracking.CacheElement",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: CacheElement): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.state)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.start_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.end_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ipm_product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ipm_program_language_iso_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ipm_os_regional_settings)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.connectivity)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.ipm_element_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.error)
        size += CampaignElement.ADAPTER.encodedSizeWithTag(11, value.campaign)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CacheElement) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.state)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.end_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ipm_product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ipm_program_language_iso_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ipm_os_regional_settings)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.connectivity)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ipm_element_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.error)
        CampaignElement.ADAPTER.encodeWithTag(writer, 11, value.campaign)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CacheElement {
        var state: Boolean? = null
        var start_time: Long? = null
        var end_time: Long? = null
        var ipm_product_id: Long? = null
        var ipm_program_language_iso_code: String? = null
        var ipm_os_regional_settings: String? = null
        var connectivity: String? = null
        var ipm_element_id: Long? = null
        var url: String? = null
        var error: String? = null
        var campaign: CampaignElement? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> state = ProtoAdapter.BOOL.decode(reader)
            2 -> start_time = ProtoAdapter.INT64.decode(reader)
            3 -> end_time = ProtoAdapter.INT64.decode(reader)
            4 -> ipm_product_id = ProtoAdapter.INT64.decode(reader)
            5 -> ipm_program_language_iso_code = ProtoAdapter.STRING.decode(reader)
            6 -> ipm_os_regional_settings = ProtoAdapter.STRING.decode(reader)
            7 -> connectivity = ProtoAdapter.STRING.decode(reader)
            8 -> ipm_element_id = ProtoAdapter.INT64.decode(reader)
            9 -> url = ProtoAdapter.STRING.decode(reader)
            10 -> error = ProtoAdapter.STRING.decode(reader)
            11 -> campaign = CampaignElement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CacheElement(
          state = state,
          start_time = start_time,
          end_time = end_time,
          ipm_product_id = ipm_product_id,
          ipm_program_language_iso_code = ipm_program_language_iso_code,
          ipm_os_regional_settings = ipm_os_regional_settings,
          connectivity = connectivity,
          ipm_element_id = ipm_element_id,
          url = url,
          error = error,
          campaign = campaign,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CacheElement): CacheElement = value.copy(
        campaign = value.campaign?.let(CampaignElement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
