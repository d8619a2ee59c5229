/*
 * One purchase-flow analytics blob: the flow session, the campaign and messaging that led to it,
 * the purchase screen, licence schema/SKU changes, price and currency, an activated voucher, the
 * Google offer details and replacement mode, and limited-offer banner or value-proposition data.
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

class PurchaseFlow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign#ADAPTER"
  )
  @JvmField
  val campaign: Campaign? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen#ADAPTER"
  )
  @JvmField
  val purchase_screen: PurchaseScreen? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging#ADAPTER"
  )
  @JvmField
  val messaging: Messaging? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cur_licensing_schema_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val new_licensing_schema_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cur_olp_skup: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val new_olp_skup: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val price: Float? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val currency: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Voucher#ADAPTER"
  )
  @JvmField
  val voucher: Voucher? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.GoogleSubscriptionOfferDetails#ADAPTER"
  )
  @JvmField
  val google_sod: GoogleSubscriptionOfferDetails? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow${'$'}GoogleReplacementMode#ADAPTER"
  )
  @JvmField
  val google_replacement_mode: GoogleReplacementMode? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.LimitedOfferBanner#ADAPTER"
  )
  @JvmField
  val limited_offer_banner: LimitedOfferBanner? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.ValueProposition#ADAPTER"
  )
  @JvmField
  val value_proposition: ValueProposition? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseFlow, PurchaseFlow.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.session_id = session_id
    builder.campaign = campaign
    builder.purchase_screen = purchase_screen
    builder.messaging = messaging
    builder.cur_licensing_schema_id = cur_licensing_schema_id
    builder.new_licensing_schema_id = new_licensing_schema_id
    builder.cur_olp_skup = cur_olp_skup
    builder.new_olp_skup = new_olp_skup
    builder.price = price
    builder.currency = currency
    builder.voucher = voucher
    builder.google_sod = google_sod
    builder.google_replacement_mode = google_replacement_mode
    builder.limited_offer_banner = limited_offer_banner
    builder.value_proposition = value_proposition
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (campaign != other.campaign) return false
    if (purchase_screen != other.purchase_screen) return false
    if (messaging != other.messaging) return false
    if (cur_licensing_schema_id != other.cur_licensing_schema_id) return false
    if (new_licensing_schema_id != other.new_licensing_schema_id) return false
    if (cur_olp_skup != other.cur_olp_skup) return false
    if (new_olp_skup != other.new_olp_skup) return false
    if (price != other.price) return false
    if (currency != other.currency) return false
    if (voucher != other.voucher) return false
    if (google_sod != other.google_sod) return false
    if (google_replacement_mode != other.google_replacement_mode) return false
    if (limited_offer_banner != other.limited_offer_banner) return false
    if (value_proposition != other.value_proposition) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (purchase_screen?.hashCode() ?: 0)
      result = result * 37 + (messaging?.hashCode() ?: 0)
      result = result * 37 + (cur_licensing_schema_id?.hashCode() ?: 0)
      result = result * 37 + (new_licensing_schema_id?.hashCode() ?: 0)
      result = result * 37 + (cur_olp_skup?.hashCode() ?: 0)
      result = result * 37 + (new_olp_skup?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (voucher?.hashCode() ?: 0)
      result = result * 37 + (google_sod?.hashCode() ?: 0)
      result = result * 37 + (google_replacement_mode?.hashCode() ?: 0)
      result = result * 37 + (limited_offer_banner?.hashCode() ?: 0)
      result = result * 37 + (value_proposition?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (campaign != null) result += """campaign=$campaign"""
    if (purchase_screen != null) result += """purchase_screen=$purchase_screen"""
    if (messaging != null) result += """messaging=$messaging"""
    if (cur_licensing_schema_id != null) result += """cur_licensing_schema_id=${sanitize(cur_licensing_schema_id)}"""
    if (new_licensing_schema_id != null) result += """new_licensing_schema_id=${sanitize(new_licensing_schema_id)}"""
    if (cur_olp_skup != null) result += """cur_olp_skup=${sanitize(cur_olp_skup)}"""
    if (new_olp_skup != null) result += """new_olp_skup=${sanitize(new_olp_skup)}"""
    if (price != null) result += """price=$price"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    if (voucher != null) result += """voucher=$voucher"""
    if (google_sod != null) result += """google_sod=$google_sod"""
    if (google_replacement_mode != null) result += """google_replacement_mode=$google_replacement_mode"""
    if (limited_offer_banner != null) result += """limited_offer_banner=$limited_offer_banner"""
    if (value_proposition != null) result += """value_proposition=$value_proposition"""
    return result.joinToString(prefix = "PurchaseFlow{", separator = ", ", postfix = "}")
  }

  fun copy(
    session_id: String? = this.session_id,
    campaign: Campaign? = this.campaign,
    purchase_screen: PurchaseScreen? = this.purchase_screen,
    messaging: Messaging? = this.messaging,
    cur_licensing_schema_id: String? = this.cur_licensing_schema_id,
    new_licensing_schema_id: String? = this.new_licensing_schema_id,
    cur_olp_skup: String? = this.cur_olp_skup,
    new_olp_skup: String? = this.new_olp_skup,
    price: Float? = this.price,
    currency: String? = this.currency,
    voucher: Voucher? = this.voucher,
    google_sod: GoogleSubscriptionOfferDetails? = this.google_sod,
    google_replacement_mode: GoogleReplacementMode? = this.google_replacement_mode,
    limited_offer_banner: LimitedOfferBanner? = this.limited_offer_banner,
    value_proposition: ValueProposition? = this.value_proposition,
    unknownFields: ByteString = this.unknownFields
  ): PurchaseFlow = PurchaseFlow(session_id, campaign, purchase_screen, messaging, cur_licensing_schema_id, new_licensing_schema_id, cur_olp_skup, new_olp_skup, price, currency, voucher, google_sod, google_replacement_mode, limited_offer_banner, value_proposition, unknownFields)

  class Builder : Message.Builder<PurchaseFlow, Builder>() {
    @JvmField
    var session_id: String? = null

    @JvmField
    var campaign: Campaign? = null

    @JvmField
    var purchase_screen: PurchaseScreen? = null

    @JvmField
    var messaging: Messaging? = null

    @JvmField
    var cur_licensing_schema_id: String? = null

    @JvmField
    var new_licensing_schema_id: String? = null

    @JvmField
    var cur_olp_skup: String? = null

    @JvmField
    var new_olp_skup: String? = null

    @JvmField
    var price: Float? = null

    @JvmField
    var currency: String? = null

    @JvmField
    var voucher: Voucher? = null

    @JvmField
    var google_sod: GoogleSubscriptionOfferDetails? = null

    @JvmField
    var google_replacement_mode: GoogleReplacementMode? = null

    @JvmField
    var limited_offer_banner: LimitedOfferBanner? = null

    @JvmField
    var value_proposition: ValueProposition? = null

    fun session_id(session_id: String?): Builder {
      this.session_id = session_id
      return this
    }

    fun campaign(campaign: Campaign?): Builder {
      this.campaign = campaign
      return this
    }

    fun purchase_screen(purchase_screen: PurchaseScreen?): Builder {
      this.purchase_screen = purchase_screen
      return this
    }

    fun messaging(messaging: Messaging?): Builder {
      this.messaging = messaging
      return this
    }

    fun cur_licensing_schema_id(cur_licensing_schema_id: String?): Builder {
      this.cur_licensing_schema_id = cur_licensing_schema_id
      return this
    }

    fun new_licensing_schema_id(new_licensing_schema_id: String?): Builder {
      this.new_licensing_schema_id = new_licensing_schema_id
      return this
    }

    fun cur_olp_skup(cur_olp_skup: String?): Builder {
      this.cur_olp_skup = cur_olp_skup
      return this
    }

    fun new_olp_skup(new_olp_skup: String?): Builder {
      this.new_olp_skup = new_olp_skup
      return this
    }

    fun price(price: Float?): Builder {
      this.price = price
      return this
    }

    fun currency(currency: String?): Builder {
      this.currency = currency
      return this
    }

    fun voucher(voucher: Voucher?): Builder {
      this.voucher = voucher
      return this
    }

    fun google_sod(google_sod: GoogleSubscriptionOfferDetails?): Builder {
      this.google_sod = google_sod
      return this
    }

    fun google_replacement_mode(google_replacement_mode: GoogleReplacementMode?): Builder {
      this.google_replacement_mode = google_replacement_mode
      return this
    }

    fun limited_offer_banner(limited_offer_banner: LimitedOfferBanner?): Builder {
      this.limited_offer_banner = limited_offer_banner
      return this
    }

    fun value_proposition(value_proposition: ValueProposition?): Builder {
      this.value_proposition = value_proposition
      return this
    }

    override fun build(): PurchaseFlow = PurchaseFlow(
      session_id = session_id,
      campaign = campaign,
      purchase_screen = purchase_screen,
      messaging = messaging,
      cur_licensing_schema_id = cur_licensing_schema_id,
      new_licensing_schema_id = new_licensing_schema_id,
      cur_olp_skup = cur_olp_skup,
      new_olp_skup = new_olp_skup,
      price = price,
      currency = currency,
      voucher = voucher,
      google_sod = google_sod,
      google_replacement_mode = google_replacement_mode,
      limited_offer_banner = limited_offer_banner,
      value_proposition = value_proposition,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * How a Google Play subscription change replaces the old one; the numbers are Play Billing's
   * replacement-mode codes.
   */
  enum class GoogleReplacementMode(
    override val `value`: Int
  ) : WireEnum {
    UNKNOWN_REPLACEMENT_MODE(0),
    WITH_TIME_PRORATION(1),
    CHARGE_PRORATED_PRICE(2),
    WITHOUT_PRORATION(3),
    CHARGE_FULL_PRICE(5),
    DEFERRED(6);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GoogleReplacementMode> = object : EnumAdapter<GoogleReplacementMode>(
        GoogleReplacementMode::class,
        Syntax.PROTO_2,
        UNKNOWN_REPLACEMENT_MODE
      ) {
        override fun fromValue(`value`: Int): GoogleReplacementMode? = GoogleReplacementMode.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): GoogleReplacementMode? = when (`value`) {
        0 -> UNKNOWN_REPLACEMENT_MODE
        1 -> WITH_TIME_PRORATION
        2 -> CHARGE_PRORATED_PRICE
        3 -> WITHOUT_PRORATION
        5 -> CHARGE_FULL_PRICE
        6 -> DEFERRED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PurchaseFlow> = object : ProtoAdapter<PurchaseFlow>(
      FieldEncoding.LENGTH_DELIMITED,
      PurchaseFlow::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: PurchaseFlow): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        size += Campaign.ADAPTER.encodedSizeWithTag(2, value.campaign)
        size += PurchaseScreen.ADAPTER.encodedSizeWithTag(3, value.purchase_screen)
        size += Messaging.ADAPTER.encodedSizeWithTag(4, value.messaging)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.cur_licensing_schema_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.new_licensing_schema_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cur_olp_skup)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.new_olp_skup)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.currency)
        size += Voucher.ADAPTER.encodedSizeWithTag(11, value.voucher)
        size += GoogleSubscriptionOfferDetails.ADAPTER.encodedSizeWithTag(12, value.google_sod)
        size += GoogleReplacementMode.ADAPTER.encodedSizeWithTag(13, value.google_replacement_mode)
        size += LimitedOfferBanner.ADAPTER.encodedSizeWithTag(14, value.limited_offer_banner)
        size += ValueProposition.ADAPTER.encodedSizeWithTag(15, value.value_proposition)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PurchaseFlow) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        Campaign.ADAPTER.encodeWithTag(writer, 2, value.campaign)
        PurchaseScreen.ADAPTER.encodeWithTag(writer, 3, value.purchase_screen)
        Messaging.ADAPTER.encodeWithTag(writer, 4, value.messaging)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cur_licensing_schema_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.new_licensing_schema_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cur_olp_skup)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.new_olp_skup)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.currency)
        Voucher.ADAPTER.encodeWithTag(writer, 11, value.voucher)
        GoogleSubscriptionOfferDetails.ADAPTER.encodeWithTag(writer, 12, value.google_sod)
        GoogleReplacementMode.ADAPTER.encodeWithTag(writer, 13, value.google_replacement_mode)
        LimitedOfferBanner.ADAPTER.encodeWithTag(writer, 14, value.limited_offer_banner)
        ValueProposition.ADAPTER.encodeWithTag(writer, 15, value.value_proposition)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PurchaseFlow {
        var session_id: String? = null
        var campaign: Campaign? = null
        var purchase_screen: PurchaseScreen? = null
        var messaging: Messaging? = null
        var cur_licensing_schema_id: String? = null
        var new_licensing_schema_id: String? = null
        var cur_olp_skup: String? = null
        var new_olp_skup: String? = null
        var price: Float? = null
        var currency: String? = null
        var voucher: Voucher? = null
        var google_sod: GoogleSubscriptionOfferDetails? = null
        var google_replacement_mode: GoogleReplacementMode? = null
        var limited_offer_banner: LimitedOfferBanner? = null
        var value_proposition: ValueProposition? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            2 -> campaign = Campaign.ADAPTER.decode(reader)
            3 -> purchase_screen = PurchaseScreen.ADAPTER.decode(reader)
            4 -> messaging = Messaging.ADAPTER.decode(reader)
            5 -> cur_licensing_schema_id = ProtoAdapter.STRING.decode(reader)
            6 -> new_licensing_schema_id = ProtoAdapter.STRING.decode(reader)
            7 -> cur_olp_skup = ProtoAdapter.STRING.decode(reader)
            8 -> new_olp_skup = ProtoAdapter.STRING.decode(reader)
            9 -> price = ProtoAdapter.FLOAT.decode(reader)
            10 -> currency = ProtoAdapter.STRING.decode(reader)
            11 -> voucher = Voucher.ADAPTER.decode(reader)
            12 -> google_sod = GoogleSubscriptionOfferDetails.ADAPTER.decode(reader)
            13 -> try {
              google_replacement_mode = GoogleReplacementMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> limited_offer_banner = LimitedOfferBanner.ADAPTER.decode(reader)
            15 -> value_proposition = ValueProposition.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseFlow(
          session_id = session_id,
          campaign = campaign,
          purchase_screen = purchase_screen,
          messaging = messaging,
          cur_licensing_schema_id = cur_licensing_schema_id,
          new_licensing_schema_id = new_licensing_schema_id,
          cur_olp_skup = cur_olp_skup,
          new_olp_skup = new_olp_skup,
          price = price,
          currency = currency,
          voucher = voucher,
          google_sod = google_sod,
          google_replacement_mode = google_replacement_mode,
          limited_offer_banner = limited_offer_banner,
          value_proposition = value_proposition,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PurchaseFlow): PurchaseFlow = value.copy(
        campaign = value.campaign?.let(Campaign.ADAPTER::redact),
        purchase_screen = value.purchase_screen?.let(PurchaseScreen.ADAPTER::redact),
        messaging = value.messaging?.let(Messaging.ADAPTER::redact),
        voucher = value.voucher?.let(Voucher.ADAPTER::redact),
        google_sod = value.google_sod?.let(GoogleSubscriptionOfferDetails.ADAPTER::redact),
        limited_offer_banner = value.limited_offer_banner?.let(LimitedOfferBanner.ADAPTER::redact),
        value_proposition = value.value_proposition?.let(ValueProposition.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
