/*
 * Defines an immutable proto2 message for one subscription offer. It holds two optional strings, a
 * repeated nested PricingPhase message, a repeated string list, and the raw bytes of any fields
 * the schema does not know. Each message class pairs with a Builder for step-by-step construction
 * and a companion ProtoAdapter that sizes, writes, reads and redacts its wire form. The outer
 * adapter hands every pricing phase to PricingPhase.ADAPTER, so encoding and decoding recurse one
 * level. Unknown fields read during decode are stored and written back after the known fields, so
 * unrecognised data survives a decode and re-encode round trip.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Holds one decoded offer. Both string fields are null when their tag was absent. The two list
 * parameters are copied into immutable lists by the property initialisers below, so later changes
 * to a caller's list never show through.
 */
class GoogleSubscriptionOfferDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val base_plan_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val offer_id: String? = null,
    pricing_phases: List<PricingPhase> = emptyList(),
    offer_tags: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GoogleSubscriptionOfferDetails, GoogleSubscriptionOfferDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is repeated and not packed. Each element is written as its own length-delimited entry
   * with the same tag, and decode appends the entries in arrival order.
   */
  @WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.GoogleSubscriptionOfferDetails${'$'}PricingPhase#ADAPTER",
      label = WireField.Label.REPEATED
  )
  /**
   * The constructor copies the list into an unmodifiable one and fails on a null element, naming
   * the field in the error.
   */
  @JvmField
  val pricing_phases: List<PricingPhase> = immutableCopyOf("pricing_phases", pricing_phases)

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  /**
   * Same copying rule as pricing_phases. An empty list means the tag was absent and costs no bytes
   * on the wire.
   */
  @JvmField
  val offer_tags: List<String> = immutableCopyOf("offer_tags", offer_tags)

  /**
   * Hands the current lists to the builder by reference. This is harmless because they are
   * immutable, and build copies them again through the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.base_plan_id = base_plan_id
    builder.offer_id = offer_id
    builder.pricing_phases = pricing_phases
    builder.offer_tags = offer_tags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(offer_id = null) changes only that field.
   * The result goes through the constructor, so list arguments are copied and null-checked again.
   */
  fun copy(
    base_plan_id: String? = this.base_plan_id,
    offer_id: String? = this.offer_id,
    pricing_phases: List<PricingPhase> = this.pricing_phases,
    offer_tags: List<String> = this.offer_tags,
    unknownFields: ByteString = this.unknownFields
  ): GoogleSubscriptionOfferDetails = GoogleSubscriptionOfferDetails(base_plan_id, offer_id,
      pricing_phases, offer_tags, unknownFields)

  /**
   * unknownFields is compared first, so two offers with identical known fields still differ if
   * either carried extra unrecognised bytes. Lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleSubscriptionOfferDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (base_plan_id != other.base_plan_id) return false
    if (offer_id != other.offer_id) return false
    if (pricing_phases != other.pricing_phases) return false
    if (offer_tags != other.offer_tags) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, and a null string contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + base_plan_id.hashCode()
      result = result * 37 + offer_id.hashCode()
      result = result * 37 + pricing_phases.hashCode()
      result = result * 37 + offer_tags.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Skips null strings and empty lists, so an offer with only offer_id = "x" prints as
   * GoogleSubscriptionOfferDetails{offer_id=x}. Strings go through sanitize, and phases print via
   * PricingPhase.toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (base_plan_id != null) result += """base_plan_id=${sanitize(base_plan_id)}"""
    if (offer_id != null) result += """offer_id=${sanitize(offer_id)}"""
    if (pricing_phases.isNotEmpty()) result += """pricing_phases=$pricing_phases"""
    if (offer_tags.isNotEmpty()) result += """offer_tags=${sanitize(offer_tags)}"""
    return result.joinToString(prefix = "GoogleSubscriptionOfferDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Its public fields can be assigned directly, which skips the null-element checks the setter
   * methods make, but build still routes lists through the constructor's copy.
   */
  class Builder : Message.Builder<GoogleSubscriptionOfferDetails, Builder>() {
    @JvmField
    var base_plan_id: String? = null

    @JvmField
    var offer_id: String? = null

    @JvmField
    var pricing_phases: List<PricingPhase> = emptyList()

    @JvmField
    var offer_tags: List<String> = emptyList()

    /**
     * Setters return the same builder so calls can be chained before build.
     */
    fun base_plan_id(base_plan_id: String?): Builder {
      this.base_plan_id = base_plan_id
      return this
    }

    fun offer_id(offer_id: String?): Builder {
      this.offer_id = offer_id
      return this
    }

    /**
     * Rejects a list containing null before storing it. The list itself is kept by reference and
     * is not copied until build.
     */
    fun pricing_phases(pricing_phases: List<PricingPhase>): Builder {
      checkElementsNotNull(pricing_phases)
      this.pricing_phases = pricing_phases
      return this
    }

    fun offer_tags(offer_tags: List<String>): Builder {
      checkElementsNotNull(offer_tags)
      this.offer_tags = offer_tags
      return this
    }

    /**
     * buildUnknownFields collects any bytes added through addUnknownFields, such as those
     * newBuilder carried over from an existing message.
     */
    override fun build(): GoogleSubscriptionOfferDetails = GoogleSubscriptionOfferDetails(
      base_plan_id = base_plan_id,
      offer_id = offer_id,
      pricing_phases = pricing_phases,
      offer_tags = offer_tags,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One pricing phase of the offer, with five optional scalars. Every field is null when its tag
   * was absent, and there are no repeated fields, so nothing needs copying.
   */
  class PricingPhase(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val price_amount_micros: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val price_currency_code: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val billing_period: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val recurrence_mode: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val billing_cycle_count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PricingPhase, PricingPhase.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.price_amount_micros = price_amount_micros
      builder.price_currency_code = price_currency_code
      builder.billing_period = billing_period
      builder.recurrence_mode = recurrence_mode
      builder.billing_cycle_count = billing_cycle_count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      price_amount_micros: Long? = this.price_amount_micros,
      price_currency_code: String? = this.price_currency_code,
      billing_period: String? = this.billing_period,
      recurrence_mode: Int? = this.recurrence_mode,
      billing_cycle_count: Int? = this.billing_cycle_count,
      unknownFields: ByteString = this.unknownFields
    ): PricingPhase = PricingPhase(price_amount_micros, price_currency_code, billing_period,
        recurrence_mode, billing_cycle_count, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PricingPhase) return false
      if (unknownFields != other.unknownFields) return false
      if (price_amount_micros != other.price_amount_micros) return false
      if (price_currency_code != other.price_currency_code) return false
      if (billing_period != other.billing_period) return false
      if (recurrence_mode != other.recurrence_mode) return false
      if (billing_cycle_count != other.billing_cycle_count) return false
      return true
    }

    /**
     * Uses the same cached, multiply-by-37 scheme as the outer hashCode. Boxed Long and Int values
     * hash as their primitive values, and null adds 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + price_amount_micros.hashCode()
        result = result * 37 + price_currency_code.hashCode()
        result = result * 37 + billing_period.hashCode()
        result = result * 37 + recurrence_mode.hashCode()
        result = result * 37 + billing_cycle_count.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Numbers print as they are and strings pass through sanitize. A phase with only
     * price_amount_micros = 1990000 prints PricingPhase{price_amount_micros=1990000}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (price_amount_micros != null) result += """price_amount_micros=$price_amount_micros"""
      if (price_currency_code != null) result += """price_currency_code=${sanitize(price_currency_code)}"""
      if (billing_period != null) result += """billing_period=${sanitize(billing_period)}"""
      if (recurrence_mode != null) result += """recurrence_mode=$recurrence_mode"""
      if (billing_cycle_count != null) result += """billing_cycle_count=$billing_cycle_count"""
      return result.joinToString(prefix = "PricingPhase{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PricingPhase, Builder>() {
      @JvmField
      var price_amount_micros: Long? = null

      @JvmField
      var price_currency_code: String? = null

      @JvmField
      var billing_period: String? = null

      @JvmField
      var recurrence_mode: Int? = null

      @JvmField
      var billing_cycle_count: Int? = null

      fun price_amount_micros(price_amount_micros: Long?): Builder {
        this.price_amount_micros = price_amount_micros
        return this
      }

      fun price_currency_code(price_currency_code: String?): Builder {
        this.price_currency_code = price_currency_code
        return this
      }

      fun billing_period(billing_period: String?): Builder {
        this.billing_period = billing_period
        return this
      }

      fun recurrence_mode(recurrence_mode: Int?): Builder {
        this.recurrence_mode = recurrence_mode
        return this
      }

      fun billing_cycle_count(billing_cycle_count: Int?): Builder {
        this.billing_cycle_count = billing_cycle_count
        return this
      }

      override fun build(): PricingPhase = PricingPhase(
        price_amount_micros = price_amount_micros,
        price_currency_code = price_currency_code,
        billing_period = billing_period,
        recurrence_mode = recurrence_mode,
        billing_cycle_count = billing_cycle_count,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Uses LENGTH_DELIMITED because a phase is embedded in its parent as a nested message. It is
       * declared proto2, so absent fields stay null rather than taking default values.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PricingPhase> = object : ProtoAdapter<PricingPhase>(
        FieldEncoding.LENGTH_DELIMITED, 
        PricingPhase::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.GoogleSubscriptionOfferDetails.PricingPhase", 
        Syntax.PROTO_2, 
        null
      ) {
        // Sums the unknown-field bytes and each present field's key plus payload, and null fields
        // add 0. For example, price_amount_micros = 1990000 needs a one-byte key and a three-byte
        // varint, adding 4. A negative INT32 or INT64 always takes a ten-byte varint.
        override fun encodedSize(value: PricingPhase): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.price_amount_micros)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.price_currency_code)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.billing_period)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.recurrence_mode)
          size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.billing_cycle_count)
          return size
        }

        // Writes fields in tag order, appends unknown bytes last, and writes nothing for a null
        // value. The bytes written must match encodedSize, because the parent uses that size as
        // this phase's length prefix.
        override fun encode(writer: ProtoWriter, value: PricingPhase) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.price_amount_micros)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price_currency_code)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.billing_period)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.recurrence_mode)
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.billing_cycle_count)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the end of this message. A scalar tag seen twice keeps the last value,
        // and any other tag's bytes are saved by readUnknownField and returned by forEachTag.
        override fun decode(reader: ProtoReader): PricingPhase {
          var price_amount_micros: Long? = null
          var price_currency_code: String? = null
          var billing_period: String? = null
          var recurrence_mode: Int? = null
          var billing_cycle_count: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> price_amount_micros = ProtoAdapter.INT64.decode(reader)
              2 -> price_currency_code = ProtoAdapter.STRING.decode(reader)
              3 -> billing_period = ProtoAdapter.STRING.decode(reader)
              4 -> recurrence_mode = ProtoAdapter.INT32.decode(reader)
              5 -> billing_cycle_count = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PricingPhase(
            price_amount_micros = price_amount_micros,
            price_currency_code = price_currency_code,
            billing_period = billing_period,
            recurrence_mode = recurrence_mode,
            billing_cycle_count = billing_cycle_count,
            unknownFields = unknownFields
          )
        }

        // No field here is marked as redacted, so redaction keeps all five values and drops only
        // the unknown bytes.
        override fun redact(value: PricingPhase): PricingPhase = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of the message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoogleSubscriptionOfferDetails> = object :
        ProtoAdapter<GoogleSubscriptionOfferDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleSubscriptionOfferDetails::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.GoogleSubscriptionOfferDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each pricing phase counts as key plus length prefix plus its own encodedSize. Each tag
      // string counts as key plus length plus UTF-8 bytes, so offer_tags ["a", "bc"] adds 3 + 4 =
      // 7.
      override fun encodedSize(value: GoogleSubscriptionOfferDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.base_plan_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.offer_id)
        size += PricingPhase.ADAPTER.asRepeated().encodedSizeWithTag(3, value.pricing_phases)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.offer_tags)
        return size
      }

      // Output order is always tags 1 to 4 and then unknown fields, whatever order the fields
      // arrived in at decode time.
      override fun encode(writer: ProtoWriter, value: GoogleSubscriptionOfferDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.base_plan_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
        PricingPhase.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pricing_phases)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.offer_tags)
        writer.writeBytes(value.unknownFields)
      }

      // Repeated tags gather into mutable lists, which the constructor then copies into immutable
      // ones. Each tag 3 entry is decoded by the nested adapter within its own length prefix.
      override fun decode(reader: ProtoReader): GoogleSubscriptionOfferDetails {
        var base_plan_id: String? = null
        var offer_id: String? = null
        val pricing_phases = mutableListOf<PricingPhase>()
        val offer_tags = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> base_plan_id = ProtoAdapter.STRING.decode(reader)
            2 -> offer_id = ProtoAdapter.STRING.decode(reader)
            // Every occurrence of tag 3 adds one phase, so phases split across the input are
            // merged in order rather than replaced.
            3 -> pricing_phases.add(PricingPhase.ADAPTER.decode(reader))
            4 -> offer_tags.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleSubscriptionOfferDetails(
          base_plan_id = base_plan_id,
          offer_id = offer_id,
          pricing_phases = pricing_phases,
          offer_tags = offer_tags,
          unknownFields = unknownFields
        )
      }

      // Removes unknown bytes here and, through redactElements, in every pricing phase. Strings
      // and offer_tags are kept because none of them is marked as redacted.
      override fun redact(value: GoogleSubscriptionOfferDetails): GoogleSubscriptionOfferDetails =
          value.copy(
        pricing_phases = value.pricing_phases.redactElements(PricingPhase.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
