/*
 * Defines an immutable proto2 message with three optional enum fields and one optional string,
 * together with the Wire adapter that serializes it. Instances come from the constructor, from
 * copy, or from the mutable Builder, whose build hands its fields and buffered unknown bytes to
 * the constructor. The companion ADAPTER computes sizes and encodes tags 1 to 4 in ascending
 * order, then appends preserved unknown bytes. Its decode loops over incoming tags and keeps any
 * unrecognised enum numbers and tags as unknown fields, so they survive a decode-encode round
 * trip. Every field is nullable, and null means the field is absent on the wire.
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
import okio.ByteString

/**
 * unknownFields carries the raw bytes of tags this class does not model, and encode writes them
 * back unchanged after the known fields.
 */
class AditionalInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.AditionalInfo${'$'}EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.AditionalInfo${'$'}UiCategory#ADAPTER"
    )
    @JvmField
    val ui_category: UiCategory? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.AditionalInfo${'$'}UiSource#ADAPTER"
    )
    @JvmField
    val ui_source: UiSource? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ui_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AditionalInfo, AditionalInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build on an untouched builder yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.ui_category = ui_category
    builder.ui_source = ui_source
    builder.ui_id = ui_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value; for example, copy(ui_id = "x") keeps the three
   * enums and the unknown bytes and replaces only ui_id.
   */
  fun copy(
    event_type: EventType? = this.event_type,
    ui_category: UiCategory? = this.ui_category,
    ui_source: UiSource? = this.ui_source,
    ui_id: String? = this.ui_id,
    unknownFields: ByteString = this.unknownFields
  ): AditionalInfo = AditionalInfo(event_type, ui_category, ui_source, ui_id, unknownFields)

  /**
   * Unknown bytes are compared first, so two messages with identical known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AditionalInfo) return false
    if (unknownFields != other.unknownFields) return false
    return event_type == other.event_type
        && ui_category == other.ui_category
        && ui_source == other.ui_source
        && ui_id == other.ui_id
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed; a hash that really is 0
   * is recomputed on each call, which is slower but still correct. Null fields add 0 before the
   * next multiplication by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (ui_category?.hashCode() ?: 0)
      result = result * 37 + (ui_source?.hashCode() ?: 0)
      result = result * 37 + (ui_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with every field null prints as AditionalInfo{};
   * the string field is passed through Wire's sanitize, while enums print by constant name.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (ui_category != null) result += """ui_category=$ui_category"""
    if (ui_source != null) result += """ui_source=$ui_source"""
    if (ui_id != null) result += """ui_id=${sanitize(ui_id)}"""
    return result.joinToString(prefix = "AditionalInfo{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart with public fields that is not validated; unknown bytes accumulate in
   * the base builder through addUnknownFields.
   */
  class Builder : Message.Builder<AditionalInfo, Builder>() {
    @JvmField
    var event_type: EventType? = null

    @JvmField
    var ui_category: UiCategory? = null

    @JvmField
    var ui_source: UiSource? = null

    @JvmField
    var ui_id: String? = null


    /**
     * Since every field is optional, any combination, including all null, builds successfully.
     */
    override fun build(): AditionalInfo = AditionalInfo(event_type, ui_category, ui_source,
        ui_id, buildUnknownFields())
  }

  /**
   * Each constant's value is its protobuf number; fromValue below must gain a branch whenever a
   * constant is added, or that number decodes as unknown.
   */
  enum class EventType(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_EVENT(0),
    SHOWN(1),
    CLICKED_SETTINGS(2),
    CLICKED_MINIMIZE(3),
    CLICKED_X(4),
    CLICKED_CTA(5),
    DRAGGED(6),
    HIGHLIGHTED(7),
    CLICKED_HELP(8),
    CLICKED_LOGO(9),
    CLICKED_OFFERS_TAB(10),
    CLICKED_COUPONS_TAB(11),
    CLICKED_OTHERS_TAB(12),
    CLICKED_FAQS(13),
    CLICKED_RATE_GOOD(14),
    CLICKED_RATE_BAD(15),
    CLICKED_ASK_ME_LATER(16),
    CLICKED_F(17),
    CLICKED_T(18),
    CLICKED_CONTINUE(19),
    FAILED_STRING_MATCHING(20),
    FAILED_FIND_ELEMENT(21),
    FAILED_INJECT(22);

    companion object {
      /**
       * UNKNOWN_EVENT is given to EnumAdapter as the default constant for number 0.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
          EventType::class,
          Syntax.PROTO_2,
          UNKNOWN_EVENT
      ) {
        // A null result makes EnumAdapter.decode throw EnumConstantNotFoundException, which the
        // message decode catches.
        override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): EventType? = when (value) {
        0 -> UNKNOWN_EVENT
        1 -> SHOWN
        2 -> CLICKED_SETTINGS
        3 -> CLICKED_MINIMIZE
        4 -> CLICKED_X
        5 -> CLICKED_CTA
        6 -> DRAGGED
        7 -> HIGHLIGHTED
        8 -> CLICKED_HELP
        9 -> CLICKED_LOGO
        10 -> CLICKED_OFFERS_TAB
        11 -> CLICKED_COUPONS_TAB
        12 -> CLICKED_OTHERS_TAB
        13 -> CLICKED_FAQS
        14 -> CLICKED_RATE_GOOD
        15 -> CLICKED_RATE_BAD
        16 -> CLICKED_ASK_ME_LATER
        17 -> CLICKED_F
        18 -> CLICKED_T
        19 -> CLICKED_CONTINUE
        20 -> FAILED_STRING_MATCHING
        21 -> FAILED_FIND_ELEMENT
        22 -> FAILED_INJECT
        else -> null
      }
    }
  }

  /**
   * Follows the same number-to-constant pattern as EventType, covering 0 through 26.
   */
  enum class UiCategory(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_CATEGORY(0),
    LOADING(1),
    OFFERS(2),
    COUPONS(3),
    OFFERS_AND_COUPONS(4),
    SPECIAL_DEALS(5),
    SIMILAR_COUPONS(6),
    ALTERNATIVE_HOTELS(7),
    POPULAR_HOTELS(8),
    DEAL_SEARCH(9),
    OFFERS_TAB_HIGHLIGHTED(10),
    COUPONS_TAB_HIGHLIGHTED(11),
    OTHERS_TAB_HIGHLIGHTED(12),
    COUPON_APPLIED_NOTIFICATION(13),
    MAIN(14),
    LIKE(15),
    DISLIKE(16),
    TOP(17),
    BOTTOM(18),
    BAD_SHOP(19),
    PHISHING(20),
    TOOLTIP_CLICK_X(21),
    REPORT_TYPE(22),
    REPORT_GENERAL(23),
    REPORT_SHOP(24),
    SETTINGS_TOOLTIP(25),
    CHECKOUT_COUPONS(26);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UiCategory> = object : EnumAdapter<UiCategory>(
          UiCategory::class,
          Syntax.PROTO_2,
          UNKNOWN_CATEGORY
      ) {
        override fun fromValue(value: Int): UiCategory? = UiCategory.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): UiCategory? = when (value) {
        0 -> UNKNOWN_CATEGORY
        1 -> LOADING
        2 -> OFFERS
        3 -> COUPONS
        4 -> OFFERS_AND_COUPONS
        5 -> SPECIAL_DEALS
        6 -> SIMILAR_COUPONS
        7 -> ALTERNATIVE_HOTELS
        8 -> POPULAR_HOTELS
        9 -> DEAL_SEARCH
        10 -> OFFERS_TAB_HIGHLIGHTED
        11 -> COUPONS_TAB_HIGHLIGHTED
        12 -> OTHERS_TAB_HIGHLIGHTED
        13 -> COUPON_APPLIED_NOTIFICATION
        14 -> MAIN
        15 -> LIKE
        16 -> DISLIKE
        17 -> TOP
        18 -> BOTTOM
        19 -> BAD_SHOP
        20 -> PHISHING
        21 -> TOOLTIP_CLICK_X
        22 -> REPORT_TYPE
        23 -> REPORT_GENERAL
        24 -> REPORT_SHOP
        25 -> SETTINGS_TOOLTIP
        26 -> CHECKOUT_COUPONS
        else -> null
      }
    }
  }

  /**
   * Covers only numbers 0 through 3; any other number on the wire is treated as unknown.
   */
  enum class UiSource(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(0),
    MAIN_UI_OFFERS_TAB(1),
    MAIN_UI_COUPONS_TAB(2),
    CHECKOUT(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UiSource> = object : EnumAdapter<UiSource>(
          UiSource::class,
          Syntax.PROTO_2,
          UNKNOWN
      ) {
        override fun fromValue(value: Int): UiSource? = UiSource.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): UiSource? = when (value) {
        0 -> UNKNOWN
        1 -> MAIN_UI_OFFERS_TAB
        2 -> MAIN_UI_COUPONS_TAB
        3 -> CHECKOUT
        else -> null
      }
    }
  }

  companion object {
    /**
     * Fixed because Wire messages support Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is used because an embedded message is written as a length prefix followed
     * by its bytes; the type URL identifies the message when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AditionalInfo> = object : ProtoAdapter<AditionalInfo>(
        FieldEncoding.LENGTH_DELIMITED,
        AditionalInfo::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.AditionalInfo",
        Syntax.PROTO_2,
        null
    ) {
      // This must equal the byte count that encode produces, because callers use it to write
      // length prefixes. Null fields add 0; for example, a message with only event_type = SHOWN
      // measures 2 bytes, one tag byte plus one varint byte.
      override fun encodedSize(value: AditionalInfo): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += UiCategory.ADAPTER.encodedSizeWithTag(2, value.ui_category)
        size += UiSource.ADAPTER.encodedSizeWithTag(3, value.ui_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ui_id)
        return size
      }

      // Known fields go out in tag order, and the preserved unknown bytes always come last.
      override fun encode(writer: ProtoWriter, value: AditionalInfo) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        UiCategory.ADAPTER.encodeWithTag(writer, 2, value.ui_category)
        UiSource.ADAPTER.encodeWithTag(writer, 3, value.ui_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ui_id)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag repeats, the later value overwrites the earlier one. Tags other than 1 to 4 are
      // read into the unknown-field buffer that forEachTag returns.
      override fun decode(reader: ProtoReader): AditionalInfo {
        var event_type: EventType? = null
        var ui_category: UiCategory? = null
        var ui_source: UiSource? = null
        var ui_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number leaves the field null and is stored as a varint unknown
            // field under the same tag; for example, tag 1 with value 30 keeps event_type null and
            // re-encodes as tag 1, value 30.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              ui_category = UiCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              ui_source = UiSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Strings need no catch because, unlike the enums, they have no fixed set of valid
            // values.
            4 -> ui_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields that never appeared in the input stay null.
        return AditionalInfo(
          event_type = event_type,
          ui_category = ui_category,
          ui_source = ui_source,
          ui_id = ui_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no field is marked for redaction, so every known value
      // is kept.
      override fun redact(value: AditionalInfo): AditionalInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
