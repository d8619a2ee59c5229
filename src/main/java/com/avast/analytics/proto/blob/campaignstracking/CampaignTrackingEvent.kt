/*
 * One campaigns-tracking blob: the session plus either the active campaign set, the messaging
 * scheduling result, a resource-caching summary or a campaign measurement.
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

class CampaignTrackingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.Campaigns#ADAPTER"
  )
  @JvmField
  val campaign: Campaigns? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.Messagings#ADAPTER"
  )
  @JvmField
  val scheduling: Messagings? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.Caching#ADAPTER"
  )
  @JvmField
  val caching: Caching? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.campaignstracking.CampaignMeasurement#ADAPTER"
  )
  @JvmField
  val measurement: CampaignMeasurement? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CampaignTrackingEvent, CampaignTrackingEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.session_id = session_id
    builder.campaign = campaign
    builder.scheduling = scheduling
    builder.caching = caching
    builder.measurement = measurement
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CampaignTrackingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (campaign != other.campaign) return false
    if (scheduling != other.scheduling) return false
    if (caching != other.caching) return false
    if (measurement != other.measurement) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (scheduling?.hashCode() ?: 0)
      result = result * 37 + (caching?.hashCode() ?: 0)
      result = result * 37 + (measurement?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (campaign != null) result += """campaign=$campaign"""
    if (scheduling != null) result += """scheduling=$scheduling"""
    if (caching != null) result += """caching=$caching"""
    if (measurement != null) result += """measurement=$measurement"""
    return result.joinToString(prefix = "CampaignTrackingEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    session_id: String? = this.session_id,
    campaign: Campaigns? = this.campaign,
    scheduling: Messagings? = this.scheduling,
    caching: Caching? = this.caching,
    measurement: CampaignMeasurement? = this.measurement,
    unknownFields: ByteString = this.unknownFields
  ): CampaignTrackingEvent = CampaignTrackingEvent(session_id, campaign, scheduling, caching, measurement, unknownFields)

  class Builder : Message.Builder<CampaignTrackingEvent, Builder>() {
    @JvmField
    var session_id: String? = null

    @JvmField
    var campaign: Campaigns? = null

    @JvmField
    var scheduling: Messagings? = null

    @JvmField
    var caching: Caching? = null

    @JvmField
    var measurement: CampaignMeasurement? = null

    fun session_id(session_id: String?): Builder {
      this.session_id = session_id
      return this
    }

    fun campaign(campaign: Campaigns?): Builder {
      this.campaign = campaign
      return this
    }

    fun scheduling(scheduling: Messagings?): Builder {
      this.scheduling = scheduling
      return this
    }

    fun caching(caching: Caching?): Builder {
      this.caching = caching
      return this
    }

    fun measurement(measurement: CampaignMeasurement?): Builder {
      this.measurement = measurement
      return this
    }

    override fun build(): CampaignTrackingEvent = CampaignTrackingEvent(
      session_id = session_id,
      campaign = campaign,
      scheduling = scheduling,
      caching = caching,
      measurement = measurement,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CampaignTrackingEvent> = object : ProtoAdapter<CampaignTrackingEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      CampaignTrackingEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: CampaignTrackingEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        size += Campaigns.ADAPTER.encodedSizeWithTag(2, value.campaign)
        size += Messagings.ADAPTER.encodedSizeWithTag(3, value.scheduling)
        size += Caching.ADAPTER.encodedSizeWithTag(4, value.caching)
        size += CampaignMeasurement.ADAPTER.encodedSizeWithTag(5, value.measurement)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CampaignTrackingEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        Campaigns.ADAPTER.encodeWithTag(writer, 2, value.campaign)
        Messagings.ADAPTER.encodeWithTag(writer, 3, value.scheduling)
        Caching.ADAPTER.encodeWithTag(writer, 4, value.caching)
        CampaignMeasurement.ADAPTER.encodeWithTag(writer, 5, value.measurement)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CampaignTrackingEvent {
        var session_id: String? = null
        var campaign: Campaigns? = null
        var scheduling: Messagings? = null
        var caching: Caching? = null
        var measurement: CampaignMeasurement? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            2 -> campaign = Campaigns.ADAPTER.decode(reader)
            3 -> scheduling = Messagings.ADAPTER.decode(reader)
            4 -> caching = Caching.ADAPTER.decode(reader)
            5 -> measurement = CampaignMeasurement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CampaignTrackingEvent(
          session_id = session_id,
          campaign = campaign,
          scheduling = scheduling,
          caching = caching,
          measurement = measurement,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CampaignTrackingEvent): CampaignTrackingEvent = value.copy(
        campaign = value.campaign?.let(Campaigns.ADAPTER::redact),
        scheduling = value.scheduling?.let(Messagings.ADAPTER::redact),
        caching = value.caching?.let(Caching.ADAPTER::redact),
        measurement = value.measurement?.let(CampaignMeasurement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
