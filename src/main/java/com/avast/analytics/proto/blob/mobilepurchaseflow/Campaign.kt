/*
 * The campaign a purchase-flow event belongs to: its id, category and kind.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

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

class Campaign(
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
  val category: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign${'$'}CampaignType#ADAPTER"
  )
  @JvmField
  val type: CampaignType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Campaign, Campaign.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.campaign_id = campaign_id
    builder.category = category
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Campaign) return false
    if (unknownFields != other.unknownFields) return false
    if (campaign_id != other.campaign_id) return false
    if (category != other.category) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (campaign_id?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
    if (category != null) result += """category=${sanitize(category)}"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
  }

  fun copy(
    campaign_id: String? = this.campaign_id,
    category: String? = this.category,
    type: CampaignType? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Campaign = Campaign(campaign_id, category, type, unknownFields)

  class Builder : Message.Builder<Campaign, Builder>() {
    @JvmField
    var campaign_id: String? = null

    @JvmField
    var category: String? = null

    @JvmField
    var type: CampaignType? = null

    fun campaign_id(campaign_id: String?): Builder {
      this.campaign_id = campaign_id
      return this
    }

    fun category(category: String?): Builder {
      this.category = category
      return this
    }

    fun type(type: CampaignType?): Builder {
      this.type = type
      return this
    }

    override fun build(): Campaign = Campaign(
      campaign_id = campaign_id,
      category = category,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Kind of campaign; an unknown kind is sent as absent.
   */
  enum class CampaignType(
    override val `value`: Int
  ) : WireEnum {
    SEASONAL(1),
    RECURRING(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CampaignType> = object : EnumAdapter<CampaignType>(
        CampaignType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): CampaignType? = CampaignType.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): CampaignType? = when (`value`) {
        1 -> SEASONAL
        2 -> RECURRING
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
      FieldEncoding.LENGTH_DELIMITED,
      Campaign::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Campaign): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.campaign_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
        size += CampaignType.ADAPTER.encodedSizeWithTag(3, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Campaign) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.campaign_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        CampaignType.ADAPTER.encodeWithTag(writer, 3, value.type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Campaign {
        var campaign_id: String? = null
        var category: String? = null
        var type: CampaignType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> campaign_id = ProtoAdapter.STRING.decode(reader)
            2 -> category = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              type = CampaignType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Campaign(
          campaign_id = campaign_id,
          category = category,
          type = type,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Campaign): Campaign = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
