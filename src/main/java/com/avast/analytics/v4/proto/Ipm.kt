/*
 * Defines an immutable proto2 message with three optional nested messages, plus the Wire adapter
 * that sizes, writes, reads and redacts it. Reading goes through ADAPTER.decode, which loops over
 * tags and fills locals. Tags it does not recognise are kept as raw bytes in unknownFields.
 * Encoding writes tags 1 to 3 and then replays those bytes, so unrecognised data survives a decode
 * and re-encode round trip. newBuilder and Builder.build move every field, including the unknown
 * bytes, between a message and a mutable builder.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * IPM message carrying common data, content and action.
 */
class Ipm(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Common#ADAPTER"
  )
  @JvmField
  val common: Common? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Content#ADAPTER"
  )
  @JvmField
  val content: Content? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Action#ADAPTER"
  )
  @JvmField
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Ipm, Ipm.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.content = content
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Ipm) return false
    // Preserved unknown bytes take part in equality, so two messages with identical known fields
    // but different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (content != other.content) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is cached in the message.
    var result = super.hashCode
    // Zero marks the hash as not yet computed. A message whose real hash is 0 therefore recomputes
    // it on every call, and because the fields are immutable the cached value can never go stale.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, and an absent field contributes 0. For
      // example, if the unknown-bytes hash is h and all three fields are null, the result is
      // ((h*37)*37)*37.
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with nothing set prints as "Ipm{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (content != null) result += """content=$content"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Ipm{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, and the existing references are passed straight
   * to the constructor.
   */
  fun copy(
    common: Common? = this.common,
    content: Content? = this.content,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields
  ): Ipm = Ipm(common, content, action, unknownFields)

  class Builder : Message.Builder<Ipm, Builder>() {
    @JvmField
    var common: Common? = null

    @JvmField
    var content: Content? = null

    @JvmField
    var action: Action? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
    // carried over by newBuilder.
    override fun build() = Ipm(
      common = common,
      content = content,
      action = action,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its own wire number. Declaration order does not follow these numbers: 12
   * to 14, 16 and 17 are declared after 23. The ordinal must therefore never stand in for the wire
   * value.
   */
  enum class LicenseType(
    override val value: Int
  ) : WireEnum {
    INVALID(-1),

    STANDARD(0),

    EDUCATIONAL(1),

    GOVERNMENT(2),

    OEM(3),

    TRIAL(4),

    HEALTHCARE(5),

    NON_PROFIT(6),

    NOT_FOR_SALE(7),

    SOFT_TRIAL(8),

    EDUCATIONAL_FREE(9),

    AUTO_RENEWAL(10),

    RESELLER_TRIAL(11),

    BUSINESS_TRIAL(15),

    BOLETO_TRIAL(20),

    MOBILE_SUBSCRIPTION(21),

    MOBILE_ONE_TIME_PURCHASE(22),

    MOBILE_VOUCHER(23),

    MOBILE_RECOMMENDATION(12),

    AVAST_BUSINESS_FREE_NOT_APPROVED(13),

    AVAST_BUSINESS_FREE_APPTOVED(14),

    AVAST_BUSINESS_TEMP(16),

    FREE(17),

    CCLEANER_TYPES(999),

    GF_CNT(500),

    GF_SRV(501),

    BETA(503),
    ;

    companion object {
      /**
       * STANDARD is passed as the adapter's identity value, and number lookup is delegated to
       * fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<LicenseType> = object : EnumAdapter<LicenseType>(
        LicenseType::class,
        Syntax.PROTO_2,
        STANDARD
      ) {
        override fun fromValue(value: Int): LicenseType? = LicenseType.fromValue(value)
      }

      /**
       * The lookup goes by wire number, not by position. For example, 12 gives
       * MOBILE_RECOMMENDATION, while 18 gives null because no constant uses it; 19, 24 to 498 and
       * 502 also give null.
       */
      @JvmStatic
      fun fromValue(value: Int): LicenseType? = when (value) {
        -1 -> INVALID
        0 -> STANDARD
        1 -> EDUCATIONAL
        2 -> GOVERNMENT
        3 -> OEM
        4 -> TRIAL
        5 -> HEALTHCARE
        6 -> NON_PROFIT
        7 -> NOT_FOR_SALE
        8 -> SOFT_TRIAL
        9 -> EDUCATIONAL_FREE
        10 -> AUTO_RENEWAL
        11 -> RESELLER_TRIAL
        15 -> BUSINESS_TRIAL
        20 -> BOLETO_TRIAL
        21 -> MOBILE_SUBSCRIPTION
        22 -> MOBILE_ONE_TIME_PURCHASE
        23 -> MOBILE_VOUCHER
        12 -> MOBILE_RECOMMENDATION
        13 -> AVAST_BUSINESS_FREE_NOT_APPROVED
        14 -> AVAST_BUSINESS_FREE_APPTOVED
        16 -> AVAST_BUSINESS_TEMP
        17 -> FREE
        999 -> CCLEANER_TYPES
        500 -> GF_CNT
        501 -> GF_SRV
        503 -> BETA
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Ipm> = object : ProtoAdapter<Ipm>(
      FieldEncoding.LENGTH_DELIMITED,
      Ipm::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Ipm",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSizeWithTag yields 0 for a null field, so absent fields cost no bytes. This sum
      // must match exactly what encode writes, because an enclosing message writes the length
      // first.
      override fun encodedSize(value: Ipm): Int {
        var size = value.unknownFields.size
        size += Common.ADAPTER.encodedSizeWithTag(1, value.common)
        size += Content.ADAPTER.encodedSizeWithTag(2, value.content)
        size += Action.ADAPTER.encodedSizeWithTag(3, value.action)
        return size
      }

      // Known fields are written in ascending tag order, and unknown bytes always come last, even
      // if they were interleaved in the original input.
      override fun encode(writer: ProtoWriter, value: Ipm) {
        Common.ADAPTER.encodeWithTag(writer, 1, value.common)
        Content.ADAPTER.encodeWithTag(writer, 2, value.content)
        Action.ADAPTER.encodeWithTag(writer, 3, value.action)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Ipm {
        var common: Common? = null
        var content: Content? = null
        var action: Action? = null
        // forEachTag returns the bytes of every field routed to readUnknownField. If a tag appears
        // more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = Common.ADAPTER.decode(reader)
            2 -> content = Content.ADAPTER.decode(reader)
            3 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Ipm(
          common = common,
          content = content,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and runs each present nested message through its own
      // adapter's redact; null fields stay null.
      override fun redact(value: Ipm): Ipm = value.copy(
        common = value.common?.let(Common.ADAPTER::redact),
        content = value.content?.let(Content.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version marker for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
