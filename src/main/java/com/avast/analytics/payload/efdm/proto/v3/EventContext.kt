/*
 * Holds the lead, offer and status details of an analytics event as an immutable protobuf message
 * with five optional fields under tags 1 to 5. ADAPTER converts it to and from bytes. Tags it does
 * not recognise are kept in unknownFields and written back on encode. A changed instance comes
 * either from copy or from newBuilder followed by build, and both paths carry every known field
 * plus the unknown bytes.
 */
package com.avast.analytics.payload.efdm.proto.v3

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

public class EventContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val leadId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val externalLeadId: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val offerId: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val externalOfferId: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.efdm.proto.v3.OfferApplicationStatus#ADAPTER",
  )
  @JvmField
  public val status: OfferApplicationStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventContext, EventContext.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.leadId = leadId
    builder.externalLeadId = externalLeadId
    builder.offerId = offerId
    builder.externalOfferId = externalOfferId
    builder.status = status
    // Without this, bytes read from unrecognised tags would be lost when an instance is rebuilt
    // through its builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventContext) return false
    // Two instances with equal known fields still differ if they carried different unrecognised
    // tags.
    if (unknownFields != other.unknownFields) return false
    if (leadId != other.leadId) return false
    if (externalLeadId != other.externalLeadId) return false
    if (offerId != other.offerId) return false
    if (externalOfferId != other.externalOfferId) return false
    if (status != other.status) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, and 0 means not yet computed. A
    // result that happens to be 0 is therefore recomputed on each call, with the same answer. Null
    // fields contribute 0 through Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + leadId.hashCode()
      result = result * 37 + externalLeadId.hashCode()
      result = result * 37 + offerId.hashCode()
      result = result * 37 + externalOfferId.hashCode()
      result = result * 37 + status.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null fields are left out and string values pass through sanitize. With only offerId set to
    // "o1", the result is EventContext{offerId=o1}.
    val result = mutableListOf<String>()
    if (leadId != null) result += """leadId=${sanitize(leadId)}"""
    if (externalLeadId != null) result += """externalLeadId=${sanitize(externalLeadId)}"""
    if (offerId != null) result += """offerId=${sanitize(offerId)}"""
    if (externalOfferId != null) result += """externalOfferId=${sanitize(externalOfferId)}"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "EventContext{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to this instance's value, so copy(status = null) clears only the
   * status and keeps the other fields and the unknown bytes.
   */
  public fun copy(
    leadId: String? = this.leadId,
    externalLeadId: String? = this.externalLeadId,
    offerId: String? = this.offerId,
    externalOfferId: String? = this.externalOfferId,
    status: OfferApplicationStatus? = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): EventContext = EventContext(leadId, externalLeadId, offerId, externalOfferId, status,
      unknownFields)

  public class Builder : Message.Builder<EventContext, Builder>() {
    @JvmField
    public var leadId: String? = null

    @JvmField
    public var externalLeadId: String? = null

    @JvmField
    public var offerId: String? = null

    @JvmField
    public var externalOfferId: String? = null

    @JvmField
    public var status: OfferApplicationStatus? = null

    // buildUnknownFields gathers the bytes added through addUnknownFields, such as those that
    // newBuilder passes in.
    public override fun build(): EventContext = EventContext(
      leadId = leadId,
      externalLeadId = externalLeadId,
      offerId = offerId,
      externalOfferId = externalOfferId,
      status = status,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventContext> = object : ProtoAdapter<EventContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventContext::class, 
      "type.googleapis.com/com.avast.analytics.payload.efdm.v3.EventContext", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, because the size is used for the length prefix
      // when this message is nested. Null fields add nothing, and unknown bytes count at their raw
      // length.
      public override fun encodedSize(`value`: EventContext): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.leadId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.externalLeadId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.offerId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.externalOfferId)
        size += OfferApplicationStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventContext) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leadId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.externalLeadId)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offerId)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.externalOfferId)
        OfferApplicationStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        // Unknown bytes go after the known fields, so a decoded message re-encodes with tags 1 to
        // 5 first, followed by whatever was not recognised.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EventContext {
        var leadId: String? = null
        var externalLeadId: String? = null
        var offerId: String? = null
        var externalOfferId: String? = null
        var status: OfferApplicationStatus? = null
        // forEachTag walks the tags until the message ends and returns the unknown bytes it
        // collected along the way. A tag that appears twice overwrites the earlier value, so the
        // last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leadId = ProtoAdapter.STRING.decode(reader)
            2 -> externalLeadId = ProtoAdapter.STRING.decode(reader)
            3 -> offerId = ProtoAdapter.STRING.decode(reader)
            4 -> externalOfferId = ProtoAdapter.STRING.decode(reader)
            5 -> try {
              status = OfferApplicationStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventContext(
          leadId = leadId,
          externalLeadId = externalLeadId,
          offerId = offerId,
          externalOfferId = externalOfferId,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown fields. All five known fields, the ids included, are
      // kept as they are.
      public override fun redact(`value`: EventContext): EventContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
