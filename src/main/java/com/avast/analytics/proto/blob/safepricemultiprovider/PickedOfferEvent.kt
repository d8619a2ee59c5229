/*
 * Defines a proto2 message, built on the Wire runtime, that records an offer the user picked.
 * Alongside the offer it carries the client, page, provider, query and UI context, a nested
 * PickedOffer message and two enums. Instances are immutable, and changes go through newBuilder
 * and Builder.build or through copy. Each type's companion ADAPTER turns values into wire bytes
 * and back: encoding walks tags in order, skips null fields and appends the unknown bytes kept
 * from decoding, while decoding fills locals tag by tag and builds the object once at the end. The
 * hash code is cached in the base Message after its first computation.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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

/**
 * Every field is optional: null means absent, and an absent field is neither written nor counted
 * in the size. unknownFields holds the bytes of tags this type does not know, so a decode followed
 * by an encode keeps them.
 */
class PickedOfferEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
  )
  @JvmField
  val client: ClientInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "com.avast.analytics.proto.blob.safepricemultiprovider.PickedOfferEvent${'$'}PickedOffer#ADAPTER"
  )
  @JvmField
  val picked_offer: PickedOfferEvent.PickedOffer? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val query: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val best_offer: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter =
        "com.avast.analytics.proto.blob.safepricemultiprovider.PickedOfferEvent${'$'}ClickType#ADAPTER"
  )
  @JvmField
  val clickType: PickedOfferEvent.ClickType? = null,
  @field:WireField(
    tag = 8,
    adapter =
        "com.avast.analytics.proto.blob.safepricemultiprovider.PickedOfferEvent${'$'}UiSource#ADAPTER"
  )
  @JvmField
  val ui_source: PickedOfferEvent.UiSource? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ui_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PickedOfferEvent, PickedOfferEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, mapping the snake_case property names to the
  // Builder's camelCase ones. The unknown bytes are carried over too, so calling build() on the
  // untouched builder yields an equal message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client = client
    builder.url = url
    builder.pickedOffer = picked_offer
    builder.providerId = provider_id
    builder.query = query
    builder.bestOffer = best_offer
    builder.clickType = clickType
    builder.uiSource = ui_source
    builder.uiId = ui_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickedOfferEvent) return false
    // Unknown bytes count toward equality, so two events with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (client != other.client) return false
    if (url != other.url) return false
    if (picked_offer != other.picked_offer) return false
    if (provider_id != other.provider_id) return false
    if (query != other.query) return false
    if (best_offer != other.best_offer) return false
    if (clickType != other.clickType) return false
    if (ui_source != other.ui_source) return false
    if (ui_id != other.ui_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache in Message where 0 means not yet computed, so a result that
    // happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with a multiply-by-37 chain in which a null field adds 0. With all
      // fields null, the result is the unknown-field hash multiplied by 37 nine times, wrapping on
      // Int overflow.
      result = result * 37 + (client?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (picked_offer?.hashCode() ?: 0)
      result = result * 37 + (provider_id?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + (best_offer?.hashCode() ?: 0)
      result = result * 37 + (clickType?.hashCode() ?: 0)
      result = result * 37 + (ui_source?.hashCode() ?: 0)
      result = result * 37 + (ui_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client != null) result += """client=$client"""
    // Free-text strings go through sanitize, which escapes characters that could be confused with
    // the commas and braces of this listing. Nested messages and enums print through their own
    // toString.
    if (url != null) result += """url=${sanitize(url)}"""
    if (picked_offer != null) result += """picked_offer=$picked_offer"""
    if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
    if (query != null) result += """query=${sanitize(query)}"""
    if (best_offer != null) result += """best_offer=$best_offer"""
    if (clickType != null) result += """clickType=$clickType"""
    if (ui_source != null) result += """ui_source=$ui_source"""
    if (ui_id != null) result += """ui_id=${sanitize(ui_id)}"""
    // Only set fields appear, so an event with just best_offer = true prints as
    // PickedOfferEvent{best_offer=true}, and an empty one prints as PickedOfferEvent{}.
    return result.joinToString(prefix = "PickedOfferEvent{", separator = ", ", postfix = "}")
  }

  // Returns a new event in which any named argument replaces the current value and everything
  // else, unknown bytes included, comes from this one. The receiver is never changed.
  fun copy(
    client: ClientInfo? = this.client,
    url: String? = this.url,
    picked_offer: PickedOfferEvent.PickedOffer? = this.picked_offer,
    provider_id: String? = this.provider_id,
    query: String? = this.query,
    best_offer: Boolean? = this.best_offer,
    clickType: PickedOfferEvent.ClickType? = this.clickType,
    ui_source: PickedOfferEvent.UiSource? = this.ui_source,
    ui_id: String? = this.ui_id,
    unknownFields: ByteString = this.unknownFields
  ): PickedOfferEvent = PickedOfferEvent(client, url, picked_offer, provider_id, query, best_offer,
      clickType, ui_source, ui_id, unknownFields)

  // Nested message describing the chosen offer. Nothing here makes product, voucher,
  // accommodation, query and redirect exclusive, so several may be set at once. context_voucher
  // reuses the Voucher type under its own tag 9.
  class PickedOffer(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Product#ADAPTER"
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER"
    )
    @JvmField
    val voucher: Voucher? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Accommodation#ADAPTER"
    )
    @JvmField
    val accommodation: Accommodation? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Query#ADAPTER"
    )
    @JvmField
    val query: Query? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Redirect#ADAPTER"
    )
    @JvmField
    val redirect: Redirect? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val show_offer_notification: Boolean? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val list_position: Int? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val available_price_comparison: Boolean? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER"
    )
    @JvmField
    val context_voucher: Voucher? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PickedOffer, PickedOffer.Builder>(ADAPTER, unknownFields) {
    // Same mapping as the outer newBuilder: snake_case properties go into camelCase builder
    // fields, followed by the unknown bytes.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.product = product
      builder.voucher = voucher
      builder.accommodation = accommodation
      builder.query = query
      builder.redirect = redirect
      builder.showOfferNotification = show_offer_notification
      builder.listPosition = list_position
      builder.availablePriceComparison = available_price_comparison
      builder.contextVoucher = context_voucher
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Compares unknown bytes first, then each field; nested messages are compared through their
    // own equals.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PickedOffer) return false
      if (unknownFields != other.unknownFields) return false
      if (product != other.product) return false
      if (voucher != other.voucher) return false
      if (accommodation != other.accommodation) return false
      if (query != other.query) return false
      if (redirect != other.redirect) return false
      if (show_offer_notification != other.show_offer_notification) return false
      if (list_position != other.list_position) return false
      if (available_price_comparison != other.available_price_comparison) return false
      if (context_voucher != other.context_voucher) return false
      return true
    }

    // Uses the same cached multiply-by-37 scheme as the outer hashCode. list_position contributes
    // its Int value directly, so list_position = 3 adds 3 at its step.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (product?.hashCode() ?: 0)
        result = result * 37 + (voucher?.hashCode() ?: 0)
        result = result * 37 + (accommodation?.hashCode() ?: 0)
        result = result * 37 + (query?.hashCode() ?: 0)
        result = result * 37 + (redirect?.hashCode() ?: 0)
        result = result * 37 + (show_offer_notification?.hashCode() ?: 0)
        result = result * 37 + (list_position?.hashCode() ?: 0)
        result = result * 37 + (available_price_comparison?.hashCode() ?: 0)
        result = result * 37 + (context_voucher?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Unlike the outer toString, no field here is a plain string, so nothing passes through
    // sanitize.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (product != null) result += """product=$product"""
      if (voucher != null) result += """voucher=$voucher"""
      if (accommodation != null) result += """accommodation=$accommodation"""
      if (query != null) result += """query=$query"""
      if (redirect != null) result += """redirect=$redirect"""
      if (show_offer_notification != null) result += """show_offer_notification=$show_offer_notification"""
      if (list_position != null) result += """list_position=$list_position"""
      if (available_price_comparison != null) result += """available_price_comparison=$available_price_comparison"""
      if (context_voucher != null) result += """context_voucher=$context_voucher"""
      return result.joinToString(prefix = "PickedOffer{", separator = ", ", postfix = "}")
    }

    fun copy(
      product: Product? = this.product,
      voucher: Voucher? = this.voucher,
      accommodation: Accommodation? = this.accommodation,
      query: Query? = this.query,
      redirect: Redirect? = this.redirect,
      show_offer_notification: Boolean? = this.show_offer_notification,
      list_position: Int? = this.list_position,
      available_price_comparison: Boolean? = this.available_price_comparison,
      context_voucher: Voucher? = this.context_voucher,
      unknownFields: ByteString = this.unknownFields
    ): PickedOffer = PickedOffer(product, voucher, accommodation, query, redirect,
        show_offer_notification, list_position, available_price_comparison, context_voucher,
        unknownFields)

    // Mutable counterpart of PickedOffer whose fields start null. build() may be called any number
    // of times, and each call produces a new immutable message from the current values.
    class Builder : Message.Builder<PickedOffer, Builder>() {
      @JvmField
      var product: Product? = null

      @JvmField
      var voucher: Voucher? = null

      @JvmField
      var accommodation: Accommodation? = null

      @JvmField
      var query: Query? = null

      @JvmField
      var redirect: Redirect? = null

      @JvmField
      var showOfferNotification: Boolean? = null

      @JvmField
      var listPosition: Int? = null

      @JvmField
      var availablePriceComparison: Boolean? = null

      @JvmField
      var contextVoucher: Voucher? = null

      // buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
      // copied in by newBuilder.
      override fun build(): PickedOffer = PickedOffer(
        product = product,
        voucher = voucher,
        accommodation = accommodation,
        query = query,
        redirect = redirect,
        show_offer_notification = showOfferNotification,
        list_position = listPosition,
        available_price_comparison = availablePriceComparison,
        context_voucher = contextVoucher,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Wire uses this adapter wherever PickedOffer appears; the outer event's encode, decode and
       * redact all delegate to it for tag 3.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PickedOffer> = object : ProtoAdapter<PickedOffer>(
        FieldEncoding.LENGTH_DELIMITED, 
        PickedOffer::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.PickedOfferEvent.PickedOffer", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree byte for byte with encode, because an enclosing message writes this length as
        // a prefix before the bytes. encodedSizeWithTag adds key plus payload and returns 0 for
        // null. For example, list_position = 5 alone costs 2 bytes: one key byte for tag 7 and one
        // varint byte for 5.
        override fun encodedSize(`value`: PickedOffer): Int {
          var size = value.unknownFields.size
          size += Product.ADAPTER.encodedSizeWithTag(1, value.product)
          size += Voucher.ADAPTER.encodedSizeWithTag(2, value.voucher)
          size += Accommodation.ADAPTER.encodedSizeWithTag(3, value.accommodation)
          size += Query.ADAPTER.encodedSizeWithTag(4, value.query)
          size += Redirect.ADAPTER.encodedSizeWithTag(5, value.redirect)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_offer_notification)
          size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.list_position)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.available_price_comparison)
          size += Voucher.ADAPTER.encodedSizeWithTag(9, value.context_voucher)
          return size
        }

        // Writes known fields in ascending tag order, skipping nulls, then appends the unknown
        // bytes unchanged. Unknown tags therefore end up after all known ones, wherever they were
        // read.
        override fun encode(writer: ProtoWriter, `value`: PickedOffer) {
          Product.ADAPTER.encodeWithTag(writer, 1, value.product)
          Voucher.ADAPTER.encodeWithTag(writer, 2, value.voucher)
          Accommodation.ADAPTER.encodeWithTag(writer, 3, value.accommodation)
          Query.ADAPTER.encodeWithTag(writer, 4, value.query)
          Redirect.ADAPTER.encodeWithTag(writer, 5, value.redirect)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_offer_notification)
          ProtoAdapter.INT32.encodeWithTag(writer, 7, value.list_position)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.available_price_comparison)
          Voucher.ADAPTER.encodeWithTag(writer, 9, value.context_voucher)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts as null, so tags missing from the input stay absent. If a tag occurs
        // more than once, the later value replaces the earlier one, nested messages included,
        // because each branch assigns rather than merges.
        override fun decode(reader: ProtoReader): PickedOffer {
          var product: Product? = null
          var voucher: Voucher? = null
          var accommodation: Accommodation? = null
          var query: Query? = null
          var redirect: Redirect? = null
          var showOfferNotification: Boolean? = null
          var listPosition: Int? = null
          var availablePriceComparison: Boolean? = null
          var contextVoucher: Voucher? = null
          // forEachTag loops over fields until the message ends and returns the bytes recorded by
          // readUnknownField, which become the new object's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> product = Product.ADAPTER.decode(reader)
              2 -> voucher = Voucher.ADAPTER.decode(reader)
              3 -> accommodation = Accommodation.ADAPTER.decode(reader)
              4 -> query = Query.ADAPTER.decode(reader)
              5 -> redirect = Redirect.ADAPTER.decode(reader)
              6 -> showOfferNotification = ProtoAdapter.BOOL.decode(reader)
              7 -> listPosition = ProtoAdapter.INT32.decode(reader)
              8 -> availablePriceComparison = ProtoAdapter.BOOL.decode(reader)
              9 -> contextVoucher = Voucher.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PickedOffer(
            product = product,
            voucher = voucher,
            accommodation = accommodation,
            query = query,
            redirect = redirect,
            show_offer_notification = showOfferNotification,
            list_position = listPosition,
            available_price_comparison = availablePriceComparison,
            context_voucher = contextVoucher,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which each nested message passes through its own adapter's redact and
        // the unknown bytes are dropped. The scalar fields stay as they are because none carries a
        // redaction mark here.
        override fun redact(`value`: PickedOffer): PickedOffer = value.copy(
          product = value.product?.let(Product.ADAPTER::redact),
          voucher = value.voucher?.let(Voucher.ADAPTER::redact),
          accommodation = value.accommodation?.let(Accommodation.ADAPTER::redact),
          query = value.query?.let(Query.ADAPTER::redact),
          redirect = value.redirect?.let(Redirect.ADAPTER::redact),
          context_voucher = value.context_voucher?.let(Voucher.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serialization version for PickedOffer instances.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Mutable builder for the event. Its field names are camelCase, while the message uses
  // snake_case, except for clickType, which is the same in both.
  class Builder : Message.Builder<PickedOfferEvent, Builder>() {
    @JvmField
    var client: ClientInfo? = null

    @JvmField
    var url: String? = null

    @JvmField
    var pickedOffer: PickedOffer? = null

    @JvmField
    var providerId: String? = null

    @JvmField
    var query: String? = null

    @JvmField
    var bestOffer: Boolean? = null

    @JvmField
    var clickType: ClickType? = null

    @JvmField
    var uiSource: UiSource? = null

    @JvmField
    var uiId: String? = null

    /**
     * Builds a new immutable event from the current values plus any unknown bytes added to the
     * builder. Nothing is checked, so an empty builder yields an event with every field absent.
     */
    override fun build(): PickedOfferEvent = PickedOfferEvent(
      client = client,
      url = url,
      picked_offer = pickedOffer,
      provider_id = providerId,
      query = query,
      best_offer = bestOffer,
      clickType = clickType,
      ui_source = uiSource,
      ui_id = uiId,
      unknownFields = buildUnknownFields()
    )
  }

  // Mouse button used on the offer. value is the number written on the wire, and fromValue maps it
  // back.
  enum class ClickType(
    override val `value`: Int
  ) : WireEnum {
    UNDEFINED(0),
    LEFT(1),
    MIDDLE(2),
    RIGHT(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ClickType> = object : EnumAdapter<ClickType>(
      ClickType::class, 
      Syntax.PROTO_2, 
      ClickType.UNDEFINED
      ) 
    {
        // EnumAdapter calls this while decoding. A null answer makes the adapter throw
        // EnumConstantNotFoundException, which the event decoder catches.
        override fun fromValue(`value`: Int): ClickType? = ClickType.fromValue(value)
      }

      /**
       * Maps a wire number back to a constant. Any number outside 0..3, such as 4 or -1, gives
       * null rather than an exception.
       */
      @JvmStatic
      fun fromValue(`value`: Int): PickedOfferEvent.ClickType? = when (value) {
        0 -> UNDEFINED
        1 -> LEFT
        2 -> MIDDLE
        3 -> RIGHT
        else -> null
      }
    }
  }

  // Where in the UI the pick happened. The numbers 0..9 are contiguous, and each constant's value
  // is what goes on the wire.
  enum class UiSource(
    override val `value`: Int
  ) : WireEnum {
    UNKNOWN(0),
    NOTIFICATION(1),
    NOTIFICATION_BAR(2),
    MAIN_UI_ITEM(3),
    MAIN_UI_ITEM_APPLIED(4),
    MINIMIZED_MAINUI_ITEM(5),
    DEEP_INTEGRATION(6),
    SEARCH(7),
    CHECKOUT_MAINUI_ITEM(8),
    MAINUI_EMPTYSEARCH(9);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UiSource> = object : EnumAdapter<UiSource>(
      UiSource::class, 
      Syntax.PROTO_2, 
      UiSource.UNKNOWN
      ) 
    {
        // Delegates to the companion lookup; a null result makes decoding throw, and the event
        // decoder catches it for tag 8.
        override fun fromValue(`value`: Int): UiSource? = UiSource.fromValue(value)
      }

      /**
       * Same kind of lookup as ClickType.fromValue, over 0..9; 10 or any negative number gives
       * null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): PickedOfferEvent.UiSource? = when (value) {
        0 -> UNKNOWN
        1 -> NOTIFICATION
        2 -> NOTIFICATION_BAR
        3 -> MAIN_UI_ITEM
        4 -> MAIN_UI_ITEM_APPLIED
        5 -> MINIMIZED_MAINUI_ITEM
        6 -> DEEP_INTEGRATION
        7 -> SEARCH
        8 -> CHECKOUT_MAINUI_ITEM
        9 -> MAINUI_EMPTYSEARCH
        else -> null
      }
    }
  }

  companion object {
    /**
     * Top-level adapter: callers encode an event and read one back through ADAPTER, and Message's
     * own encode helpers route through it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PickedOfferEvent> = object : ProtoAdapter<PickedOfferEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickedOfferEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.PickedOfferEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the unknown bytes to each present field's key plus payload. A string counts its UTF-8
      // bytes plus a length prefix, so url = "abc" adds 1 key byte, 1 length byte and 3 data
      // bytes, 5 in all.
      override fun encodedSize(`value`: PickedOfferEvent): Int {
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += PickedOfferEvent.PickedOffer.ADAPTER.encodedSizeWithTag(3, value.picked_offer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.provider_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.query)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.best_offer)
        size += PickedOfferEvent.ClickType.ADAPTER.encodedSizeWithTag(7, value.clickType)
        size += PickedOfferEvent.UiSource.ADAPTER.encodedSizeWithTag(8, value.ui_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ui_id)
        return size
      }

      // Tag order and field set match encodedSize. A change to one must be mirrored in the other,
      // or the length prefixes written by enclosing messages will be wrong.
      override fun encode(writer: ProtoWriter, `value`: PickedOfferEvent) {
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        PickedOfferEvent.PickedOffer.ADAPTER.encodeWithTag(writer, 3, value.picked_offer)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.provider_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.query)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.best_offer)
        PickedOfferEvent.ClickType.ADAPTER.encodeWithTag(writer, 7, value.clickType)
        PickedOfferEvent.UiSource.ADAPTER.encodeWithTag(writer, 8, value.ui_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ui_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PickedOfferEvent {
        var client: ClientInfo? = null
        var url: String? = null
        var pickedOffer: PickedOfferEvent.PickedOffer? = null
        var providerId: String? = null
        var query: String? = null
        var bestOffer: Boolean? = null
        var clickType: PickedOfferEvent.ClickType? = null
        var uiSource: PickedOfferEvent.UiSource? = null
        var uiId: String? = null
        // Each branch reads exactly one value for its tag. Unrecognised tags go to
        // readUnknownField, so the reader stays aligned on the next field and their bytes are
        // kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client = ClientInfo.ADAPTER.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> pickedOffer = PickedOfferEvent.PickedOffer.ADAPTER.decode(reader)
            4 -> providerId = ProtoAdapter.STRING.decode(reader)
            5 -> query = ProtoAdapter.STRING.decode(reader)
            6 -> bestOffer = ProtoAdapter.BOOL.decode(reader)
            // An enum number this type does not know makes decode throw instead of returning. The
            // catch stores the raw number as an unknown varint under tag 7 and leaves clickType
            // null. So clickType 5 decodes to null but is written back out from unknownFields when
            // the event is encoded again.
            7 -> try {
              clickType = PickedOfferEvent.ClickType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback for ui_source: a number above 9 is kept in unknownFields under tag 8
            // rather than failing the whole decode.
            8 -> try {
              uiSource = PickedOfferEvent.UiSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> uiId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The object is built only after the stream is exhausted. If a truncated or malformed
        // input makes the reader throw, no partial event is returned.
        return PickedOfferEvent(
          client = client,
          url = url,
          picked_offer = pickedOffer,
          provider_id = providerId,
          query = query,
          best_offer = bestOffer,
          clickType = clickType,
          ui_source = uiSource,
          ui_id = uiId,
          unknownFields = unknownFields
        )
      }

      // Only client and picked_offer hold messages, so only they are redacted recursively. url,
      // provider_id, query and ui_id are copied as they are, and the unknown bytes are cleared.
      override fun redact(`value`: PickedOfferEvent): PickedOfferEvent = value.copy(
        client = value.client?.let(ClientInfo.ADAPTER::redact),
        picked_offer = value.picked_offer?.let(PickedOfferEvent.PickedOffer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version for PickedOfferEvent instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
