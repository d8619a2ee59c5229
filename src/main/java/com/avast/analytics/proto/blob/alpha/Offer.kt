/*
 * Holds one optional-field proto2 message describing an offer: ids, payment provider, license
 * type, duration, price and display texts, each null when absent. Instances are built through the
 * constructor, the Builder or copy(), and newBuilder() goes the other way so an Offer can be
 * edited and rebuilt. The companion ADAPTER writes fields 1 to 9 in tag order followed by any
 * preserved unknown bytes, and reads them back. On reading, enum numbers it doesn't recognise
 * become unknown fields instead of errors. equals and hashCode include those unknown bytes, while
 * toString shows only the non-null known fields.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class Offer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.alpha.PaymentProvider#ADAPTER"
  )
  @JvmField
  val payment_provider: PaymentProvider? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider_offer_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.alpha.LicenseType#ADAPTER"
  )
  @JvmField
  val license_type: LicenseType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val custom_duration: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val price: Float? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val localized_price: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Offer, Offer.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unmodified builder returns
   * an Offer equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.payment_provider = payment_provider
    builder.provider_offer_id = provider_offer_id
    builder.license_type = license_type
    builder.custom_duration = custom_duration
    builder.price = price
    builder.localized_price = localized_price
    builder.title = title
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Offer) return false
    // Unknown bytes take part in equality, so two offers with the same known fields are still
    // unequal if one kept an unrecognised enum number from decode.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (payment_provider != other.payment_provider) return false
    if (provider_offer_id != other.provider_offer_id) return false
    if (license_type != other.license_type) return false
    if (custom_duration != other.custom_duration) return false
    if (price != other.price) return false
    if (localized_price != other.localized_price) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // hash that really works out to 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      // Starts from the unknown-bytes hash, then folds in each field as result * 37 + fieldHash,
      // with a null field adding 0.
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (payment_provider?.hashCode() ?: 0)
      result = result * 37 + (provider_offer_id?.hashCode() ?: 0)
      result = result * 37 + (license_type?.hashCode() ?: 0)
      result = result * 37 + (custom_duration?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (localized_price?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed; strings pass through sanitize while enums and numbers print
    // as they are, e.g. custom_duration 30 and price 9.99 give "Offer{custom_duration=30,
    // price=9.99}", and an empty offer gives "Offer{}".
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (payment_provider != null) result += """payment_provider=$payment_provider"""
    if (provider_offer_id != null) result += """provider_offer_id=${sanitize(provider_offer_id)}"""
    if (license_type != null) result += """license_type=$license_type"""
    if (custom_duration != null) result += """custom_duration=$custom_duration"""
    if (price != null) result += """price=$price"""
    if (localized_price != null) result += """localized_price=${sanitize(localized_price)}"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change; unknown
   * bytes are kept unless replaced, which is how redact clears them.
   */
  fun copy(
    id: String? = this.id,
    payment_provider: PaymentProvider? = this.payment_provider,
    provider_offer_id: String? = this.provider_offer_id,
    license_type: LicenseType? = this.license_type,
    custom_duration: Int? = this.custom_duration,
    price: Float? = this.price,
    localized_price: String? = this.localized_price,
    title: String? = this.title,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields
  ): Offer = Offer(id, payment_provider, provider_offer_id, license_type, custom_duration, price,
      localized_price, title, description, unknownFields)

  /**
   * Mutable counterpart of Offer whose public fields start null; build() can be called repeatedly
   * and always snapshots the current values.
   */
  class Builder : Message.Builder<Offer, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var payment_provider: PaymentProvider? = null

    @JvmField
    var provider_offer_id: String? = null

    @JvmField
    var license_type: LicenseType? = null

    @JvmField
    var custom_duration: Int? = null

    @JvmField
    var price: Float? = null

    @JvmField
    var localized_price: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    override fun build(): Offer = Offer(
      id = id,
      payment_provider = payment_provider,
      provider_offer_id = provider_offer_id,
      license_type = license_type,
      custom_duration = custom_duration,
      price = price,
      localized_price = localized_price,
      title = title,
      description = description,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Shared encoder/decoder for Offer, registered as a length-delimited proto2 message under its
     * type URL.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Offer::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.Offer", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes; a null field adds nothing because the *WithTag
      // helpers skip null values.
      override fun encodedSize(value: Offer): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += PaymentProvider.ADAPTER.encodedSizeWithTag(2, value.payment_provider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.provider_offer_id)
        size += LicenseType.ADAPTER.encodedSizeWithTag(4, value.license_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.custom_duration)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.localized_price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Offer) {
        // Known fields go out in ascending tag order, and the preserved unknown bytes are appended
        // unchanged at the end.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        PaymentProvider.ADAPTER.encodeWithTag(writer, 2, value.payment_provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.provider_offer_id)
        LicenseType.ADAPTER.encodeWithTag(writer, 4, value.license_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.custom_duration)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.localized_price)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Offer {
        var id: String? = null
        var payment_provider: PaymentProvider? = null
        var provider_offer_id: String? = null
        var license_type: LicenseType? = null
        var custom_duration: Int? = null
        var price: Float? = null
        var localized_price: String? = null
        var title: String? = null
        var description: String? = null
        // forEachTag visits every tag in the input and returns the unknown fields gathered along
        // the way; a repeated known tag simply overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // A number with no PaymentProvider constant throws; it is kept as a VARINT unknown
            // field under tag 2 so re-encoding retains it, while the property stays null.
            2 -> try {
              payment_provider = PaymentProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> provider_offer_id = ProtoAdapter.STRING.decode(reader)
            // Same treatment for license_type: an unlisted number is kept under tag 4 as an
            // unknown field.
            4 -> try {
              license_type = LicenseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> custom_duration = ProtoAdapter.INT32.decode(reader)
            6 -> price = ProtoAdapter.FLOAT.decode(reader)
            7 -> localized_price = ProtoAdapter.STRING.decode(reader)
            8 -> title = ProtoAdapter.STRING.decode(reader)
            9 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Offer(
          id = id,
          payment_provider = payment_provider,
          provider_offer_id = provider_offer_id,
          license_type = license_type,
          custom_duration = custom_duration,
          price = price,
          localized_price = localized_price,
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; every known field is kept as is.
      override fun redact(value: Offer): Offer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
