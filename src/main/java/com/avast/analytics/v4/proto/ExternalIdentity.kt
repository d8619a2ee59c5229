/*
 * Holds five optional string identifiers as an immutable protobuf message and converts it to and
 * from the wire format through the companion ADAPTER. Decoding reads each tag and fills the
 * matching field. Tags it does not recognise are kept as raw bytes in unknownFields, and encoding
 * appends those bytes after the five fields, so unknown data survives a decode and encode cycle.
 * newBuilder and Builder.build move values between the message and a mutable builder, while copy
 * makes a changed instance directly.
 */
package com.avast.analytics.v4.proto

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
 * Message for storing different IDs
 *
 */
public class ExternalIdentity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val cmp_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val ga_cid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val flow_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val campaign_marker: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val usd_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalIdentity, ExternalIdentity.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown bytes, into a fresh builder, so build() on an
   * unchanged builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cmpId = cmp_id
    builder.gaCid = ga_cid
    builder.flowId = flow_id
    builder.campaignMarker = campaign_marker
    builder.usdId = usd_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    cmp_id: String? = this.cmp_id,
    ga_cid: String? = this.ga_cid,
    flow_id: String? = this.flow_id,
    campaign_marker: String? = this.campaign_marker,
    usd_id: String? = this.usd_id,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalIdentity {
    // This is a positional call, so the arguments must stay in the constructor's order; all five
    // fields are String?, so a swap would still compile.
    return ExternalIdentity(cmp_id, ga_cid, flow_id, campaign_marker, usd_id, unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalIdentity) return false
    // Unknown bytes take part in equality, so two messages with the same five fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (cmp_id != other.cmp_id) return false
    if (ga_cid != other.ga_cid) return false
    if (flow_id != other.flow_id) return false
    if (campaign_marker != other.campaign_marker) return false
    if (usd_id != other.usd_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cache inherited from Message, and 0 means it has not been computed yet. A
    // message whose hash really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // unknown-bytes hash h and only cmp_id set with hash c, the result is (h*37+c)*37^4.
      result = result * 37 + (cmp_id?.hashCode() ?: 0)
      result = result * 37 + (ga_cid?.hashCode() ?: 0)
      result = result * 37 + (flow_id?.hashCode() ?: 0)
      result = result * 37 + (campaign_marker?.hashCode() ?: 0)
      result = result * 37 + (usd_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out and each value passes through sanitize; with only flow_id set, the
    // output is ExternalIdentity{flow_id=...}.
    if (cmp_id != null) result += """cmp_id=${sanitize(cmp_id)}"""
    if (ga_cid != null) result += """ga_cid=${sanitize(ga_cid)}"""
    if (flow_id != null) result += """flow_id=${sanitize(flow_id)}"""
    if (campaign_marker != null) result += """campaign_marker=${sanitize(campaign_marker)}"""
    if (usd_id != null) result += """usd_id=${sanitize(usd_id)}"""
    return result.joinToString(prefix = "ExternalIdentity{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ExternalIdentity, Builder>() {
    @JvmField
    public var cmpId: String? = null

    @JvmField
    public var gaCid: String? = null

    @JvmField
    public var flowId: String? = null

    @JvmField
    public var campaignMarker: String? = null

    @JvmField
    public var usdId: String? = null

    /**
     * Arguments go by position, from the camelCase builder fields into the snake_case constructor
     * parameters, and buildUnknownFields supplies the collected unknown bytes.
     */
    public override fun build(): ExternalIdentity =
        ExternalIdentity(cmpId, gaCid, flowId, campaignMarker, usdId, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalIdentity> = object : ProtoAdapter<ExternalIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalIdentity::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ExternalIdentity", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must match what encode writes; a null field adds nothing, because
      // encodedSizeWithTag counts an absent value as zero.
      public override fun encodedSize(value: ExternalIdentity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cmp_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ga_cid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.flow_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.campaign_marker)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.usd_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ExternalIdentity) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cmp_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ga_cid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flow_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.campaign_marker)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.usd_id)
        // Unknown tags are written after the known ones, so re-encoding a decoded message keeps
        // fields this class does not model.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ExternalIdentity {
        var cmp_id: String? = null
        var ga_cid: String? = null
        var flow_id: String? = null
        var campaign_marker: String? = null
        var usd_id: String? = null
        // forEachTag reads until the message ends and returns the bytes captured by
        // readUnknownField. A tag seen twice keeps its last value, so 1:a followed by 1:b leaves
        // cmp_id as b.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cmp_id = ProtoAdapter.STRING.decode(reader)
            2 -> ga_cid = ProtoAdapter.STRING.decode(reader)
            3 -> flow_id = ProtoAdapter.STRING.decode(reader)
            4 -> campaign_marker = ProtoAdapter.STRING.decode(reader)
            5 -> usd_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalIdentity(
          cmp_id = cmp_id,
          ga_cid = ga_cid,
          flow_id = flow_id,
          campaign_marker = campaign_marker,
          usd_id = usd_id,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are dropped and all five
      // strings are kept.
      public override fun redact(value: ExternalIdentity): ExternalIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
