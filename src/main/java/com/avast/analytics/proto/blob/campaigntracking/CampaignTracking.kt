/*
 * Holds one campaign-tracking record as an immutable proto2 message with four optional fields: a
 * session string, a Campaign, a Caching block and a Messaging block stored under the name
 * scheduling. The companion ADAPTER turns the record into bytes and back, visiting fields in tag
 * order 1 to 4 and keeping any unrecognised tags as raw bytes. Builder and copy are the two ways
 * to derive a changed record. The cached hash, equality and toString all cover the same four
 * fields plus the unknown bytes.
 */
package com.avast.analytics.proto.blob.campaigntracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field may be null, meaning absent on the wire. unknownFields carries tags this class does
 * not know, so re-encoding a decoded record does not lose them.
 */
class CampaignTracking(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val session: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.campaigntracking.Campaign#ADAPTER",
  )
  @JvmField
  val campaign: Campaign? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.campaigntracking.Caching#ADAPTER",
  )
  @JvmField
  val caching: Caching? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.campaigntracking.Messaging#ADAPTER",
  )
  @JvmField
  val scheduling: Messaging? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CampaignTracking, CampaignTracking.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the current values and the unknown bytes, so build() without changes
   * yields an equal record.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.session = session
    builder.campaign = campaign
    builder.caching = caching
    builder.scheduling = scheduling
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    session: String? = this.session,
    campaign: Campaign? = this.campaign,
    caching: Caching? = this.caching,
    scheduling: Messaging? = this.scheduling,
    unknownFields: ByteString = this.unknownFields,
  ): CampaignTracking = CampaignTracking(session, campaign, caching, scheduling, unknownFields)

  /**
   * Unknown bytes count toward equality, so two records with the same four fields but different
   * unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CampaignTracking) return false
    if (unknownFields != other.unknownFields) return false
    if (session != other.session) return false
    if (campaign != other.campaign) return false
    if (caching != other.caching) return false
    if (scheduling != other.scheduling) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, with 0 meaning not yet computed. A record
   * whose hash really works out to 0 is therefore recomputed on every call. Each step folds in one
   * field, for example result = (u*37 + s)*37 + c, with null fields adding 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (caching?.hashCode() ?: 0)
      result = result * 37 + (scheduling?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a record with just a session prints
   * CampaignTracking{session=...}. The free-text session goes through sanitize, while nested
   * messages print via their own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (session != null) result += """session=${sanitize(session)}"""
    if (campaign != null) result += """campaign=$campaign"""
    if (caching != null) result += """caching=$caching"""
    if (scheduling != null) result += """scheduling=$scheduling"""
    return result.joinToString(prefix = "CampaignTracking{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<CampaignTracking, Builder>() {
    @JvmField
    public var session: String? = null

    @JvmField
    public var campaign: Campaign? = null

    @JvmField
    public var caching: Caching? = null

    @JvmField
    public var scheduling: Messaging? = null

    /**
     * buildUnknownFields collects whatever was added through addUnknownFields, including the bytes
     * copied in by newBuilder.
     */
    public override fun build(): CampaignTracking = CampaignTracking(
      session = session,
      campaign = campaign,
      caching = caching,
      scheduling = scheduling,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CampaignTracking> = object : ProtoAdapter<CampaignTracking>(
      FieldEncoding.LENGTH_DELIMITED, 
      CampaignTracking::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.campaigntracking.CampaignTracking",
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes: each present field with its tag, plus the raw
      // unknown bytes. Null fields add nothing.
      public override fun encodedSize(`value`: CampaignTracking): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session)
        size += Campaign.ADAPTER.encodedSizeWithTag(2, value.campaign)
        size += Caching.ADAPTER.encodedSizeWithTag(3, value.caching)
        size += Messaging.ADAPTER.encodedSizeWithTag(4, value.scheduling)
        return size
      }

      // Known fields go out in tag order, and the saved unknown bytes are appended after them
      // rather than at their original positions.
      public override fun encode(writer: ProtoWriter, `value`: CampaignTracking) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
        Campaign.ADAPTER.encodeWithTag(writer, 2, value.campaign)
        Caching.ADAPTER.encodeWithTag(writer, 3, value.caching)
        Messaging.ADAPTER.encodeWithTag(writer, 4, value.scheduling)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads tag after tag until the message ends and returns the unknown fields it
      // collected. If a tag repeats, the later value overwrites the earlier one, and a second
      // campaign record replaces the first instead of merging with it.
      public override fun decode(reader: ProtoReader): CampaignTracking {
        var session: String? = null
        var campaign: Campaign? = null
        var caching: Caching? = null
        var scheduling: Messaging? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session = ProtoAdapter.STRING.decode(reader)
            2 -> campaign = Campaign.ADAPTER.decode(reader)
            3 -> caching = Caching.ADAPTER.decode(reader)
            4 -> scheduling = Messaging.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CampaignTracking(
          session = session,
          campaign = campaign,
          caching = caching,
          scheduling = scheduling,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed to their own adapters' redact and the unknown bytes are
      // dropped. The session string is carried over unchanged.
      public override fun redact(`value`: CampaignTracking): CampaignTracking = value.copy(
        campaign = value.campaign?.let(Campaign.ADAPTER::redact),
        caching = value.caching?.let(Caching.ADAPTER::redact),
        scheduling = value.scheduling?.let(Messaging.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private val serialVersionUID: Long = 0L
  }
}
