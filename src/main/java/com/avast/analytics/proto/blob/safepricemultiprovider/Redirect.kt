/*
 * Defines the Redirect protobuf message (proto2 syntax) with sixteen optional fields, two nested
 * enums and the adapter that converts the message to and from its binary wire form. Values are
 * immutable; newBuilder and copy produce changed versions, and Builder.build turns mutable fields
 * back into a Redirect. The companion ADAPTER is the single path for serialization: encode writes
 * known fields in tag order and then any unknown bytes, and decode rebuilds an instance. Unknown
 * tags and unrecognized enum numbers read during decode are kept as raw bytes, so a decode
 * followed by an encode does not lose them.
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
 * Each property is an optional proto2 field; null means the field is absent and is neither written
 * by the adapter nor printed by toString. The tag numbers in the annotations are what appears on
 * the wire, so renaming a property is harmless but changing a tag breaks compatibility with
 * already encoded data. unknownFields holds raw bytes for tags this class does not model and is
 * passed to the Message base class.
 */
class Redirect(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val image: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val formatted_price: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val availability: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val button_text: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val info_text: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val ignored: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val primary_image: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val secondary_image: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val image_timeout: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Redirect${'$'}RedirectCategory#ADAPTER"
  )
  @JvmField
  val category: RedirectCategory? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Redirect${'$'}RedirectSubCategory#ADAPTER"
  )
  @JvmField
  val sub_category: RedirectSubCategory? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider_id: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider_redirect_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val saving: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Redirect, Redirect.Builder>(ADAPTER, unknownFields) {
  // Copies every field, including the unknown-field bytes, so build() on an untouched builder
  // gives an instance equal to this one. Builder properties use camelCase names, which map onto
  // the snake_case properties here.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.title = title
    builder.url = url
    builder.image = image
    builder.formattedPrice = formatted_price
    builder.availability = availability
    builder.buttonText = button_text
    builder.infoText = info_text
    builder.ignored = ignored
    builder.primaryImage = primary_image
    builder.secondaryImage = secondary_image
    builder.imageTimeout = image_timeout
    builder.category = category
    builder.subCategory = sub_category
    builder.providerId = provider_id
    builder.providerRedirectId = provider_redirect_id
    builder.saving = saving
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so only the named arguments change; passing null
  // explicitly clears a field. redact in the adapter relies on this to replace only unknownFields.
  fun copy(
    title: String? = this.title,
    url: String? = this.url,
    image: String? = this.image,
    formatted_price: String? = this.formatted_price,
    availability: String? = this.availability,
    button_text: String? = this.button_text,
    info_text: String? = this.info_text,
    ignored: Boolean? = this.ignored,
    primary_image: String? = this.primary_image,
    secondary_image: String? = this.secondary_image,
    image_timeout: String? = this.image_timeout,
    category: RedirectCategory? = this.category,
    sub_category: RedirectSubCategory? = this.sub_category,
    provider_id: String? = this.provider_id,
    provider_redirect_id: String? = this.provider_redirect_id,
    saving: String? = this.saving,
    unknownFields: ByteString = this.unknownFields
  ): Redirect = Redirect(title, url, image, formatted_price, availability,
      button_text, info_text, ignored, primary_image, secondary_image, image_timeout,
      category, sub_category, provider_id, provider_redirect_id, saving, unknownFields)

  // Unknown-field bytes are compared first, so two messages with identical known fields but
  // different preserved unknown data are not equal. All sixteen fields are then compared with
  // null-aware equality.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Redirect) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (url != other.url) return false
    if (image != other.image) return false
    if (formatted_price != other.formatted_price) return false
    if (availability != other.availability) return false
    if (button_text != other.button_text) return false
    if (info_text != other.info_text) return false
    if (ignored != other.ignored) return false
    if (primary_image != other.primary_image) return false
    if (secondary_image != other.secondary_image) return false
    if (image_timeout != other.image_timeout) return false
    if (category != other.category) return false
    if (sub_category != other.sub_category) return false
    if (provider_id != other.provider_id) return false
    if (provider_redirect_id != other.provider_redirect_id) return false
    if (saving != other.saving) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
  // message whose hash really comes out as 0 is recomputed on every call. Each step multiplies by
  // 37 and adds the next field's hash, or 0 for null. For example, a running value of 2 followed
  // by a null field gives 74, and Int overflow simply wraps. The field order here must stay
  // consistent with equals so that equal messages hash the same.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (formatted_price?.hashCode() ?: 0)
      result = result * 37 + (availability?.hashCode() ?: 0)
      result = result * 37 + (button_text?.hashCode() ?: 0)
      result = result * 37 + (info_text?.hashCode() ?: 0)
      result = result * 37 + (ignored?.hashCode() ?: 0)
      result = result * 37 + (primary_image?.hashCode() ?: 0)
      result = result * 37 + (secondary_image?.hashCode() ?: 0)
      result = result * 37 + (image_timeout?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (sub_category?.hashCode() ?: 0)
      result = result * 37 + (provider_id?.hashCode() ?: 0)
      result = result * 37 + (provider_redirect_id?.hashCode() ?: 0)
      result = result * 37 + (saving?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order. String values go through Internal.sanitize,
  // which escapes characters such as commas and braces so they cannot be confused with the
  // separators. A message with only title "A" and ignored true prints as Redirect{title=A,
  // ignored=true}, and an empty one prints as Redirect{}. Unknown fields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=${sanitize(title)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (image != null) result += """image=${sanitize(image)}"""
    if (formatted_price != null) result += """formatted_price=${sanitize(formatted_price)}"""
    if (availability != null) result += """availability=${sanitize(availability)}"""
    if (button_text != null) result += """button_text=${sanitize(button_text)}"""
    if (info_text != null) result += """info_text=${sanitize(info_text)}"""
    if (ignored != null) result += """ignored=$ignored"""
    if (primary_image != null) result += """primary_image=${sanitize(primary_image)}"""
    if (secondary_image != null) result += """secondary_image=${sanitize(secondary_image)}"""
    if (image_timeout != null) result += """image_timeout=${sanitize(image_timeout)}"""
    if (category != null) result += """category=$category"""
    if (sub_category != null) result += """sub_category=$sub_category"""
    if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
    if (provider_redirect_id != null) result += """provider_redirect_id=${sanitize(provider_redirect_id)}"""
    if (saving != null) result += """saving=${sanitize(saving)}"""
    return result.joinToString(prefix = "Redirect{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of Redirect with one nullable property per field. The declaration order of
  // the properties does not matter, because build() passes every value by name.
  class Builder : Message.Builder<Redirect, Builder>() {
    @JvmField
    var buttonText: String? = null

    @JvmField
    var infoText: String? = null

    @JvmField
    var ignored: Boolean? = null

    @JvmField
    var imageTimeout: String? = null

    @JvmField
    var category: RedirectCategory? = null

    @JvmField
    var subCategory: RedirectSubCategory? = null

    @JvmField
    var providerId: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var providerRedirectId: String? = null

    @JvmField
    var saving: String? = null

    @JvmField
    var image: String? = null

    @JvmField
    var formattedPrice: String? = null

    @JvmField
    var primaryImage: String? = null

    @JvmField
    var secondaryImage: String? = null

    @JvmField
    var availability: String? = null

    /**
     * Copies each property into the matching constructor parameter and attaches any unknown fields
     * added to the builder. Every call creates a new Redirect, so the builder can be reused
     * afterwards.
     */
    override fun build(): Redirect {
      return Redirect(
        title = title,
        url = url,
        image = image,
        formatted_price = formattedPrice,
        availability = availability,
        button_text = buttonText,
        info_text = infoText,
        ignored = ignored,
        primary_image = primaryImage,
        secondary_image = secondaryImage,
        image_timeout = imageTimeout,
        category = category,
        sub_category = subCategory,
        provider_id = providerId,
        provider_redirect_id = providerRedirectId,
        saving = saving,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Each constant carries its fixed wire number in value. Only the numbers listed in fromValue are
  // recognized; any other number is handled by the decode path in the Redirect adapter.
  enum class RedirectCategory(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_CATEGORY(0),

    FINANCE(1),

    PRICE_COMPARISON(2),

    SECURITY(3),

    INSURANCE(4),

    DEAL(5),

    TRAVEL(6);

    companion object {
      /**
       * EnumAdapter reads a varint and maps it through fromValue. When fromValue returns null, the
       * adapter throws EnumConstantNotFoundException, which the message adapter catches so the
       * field is kept as unknown data.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RedirectCategory> = object : EnumAdapter<RedirectCategory>(
        RedirectCategory::class,
        Syntax.PROTO_2,
        UNKNOWN_CATEGORY
      ) {
        override fun fromValue(value: Int): RedirectCategory? = RedirectCategory.fromValue(value)
      }

      /**
       * Maps a wire number to its constant, or returns null for any number outside 0 to 6, for
       * example 7 or -1.
       */
      @JvmStatic
      fun fromValue(value: Int): RedirectCategory? = when (value) {
        0 -> UNKNOWN_CATEGORY
        1 -> FINANCE
        2 -> PRICE_COMPARISON
        3 -> SECURITY
        4 -> INSURANCE
        5 -> DEAL
        6 -> TRAVEL
        else -> null
      }
    }
  }

  // Same pattern as RedirectCategory. Constant names are used exactly as spelled in toString
  // output, so renaming one changes printed text but not the encoded bytes.
  enum class RedirectSubCategory(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_SUBCATEGORY(0),

    PAYDAY_LOANS(1),

    PERSONAL_LOANS(2),

    BUISNESS_LOANS(3),

    MORTGAGE(4),

    GAS(5),

    ELECTRICITY(6),

    HOME_SECURITY(7),

    HEALTH_INSURANCE(8),

    ELECTRONICS(9),

    CAR_RENTAL(10),

    FLIGHTS(11),

    WEB_HOSTING(12),

    INTERNET(13),

    HOME(14);

    companion object {
      /**
       * Decodes sub-categories the same way as the category adapter; unrecognized numbers raise
       * EnumConstantNotFoundException from decode.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RedirectSubCategory> = object : EnumAdapter<RedirectSubCategory>(
        RedirectSubCategory::class,
        Syntax.PROTO_2,
        UNKNOWN_SUBCATEGORY
      ) {
        override fun fromValue(value: Int): RedirectSubCategory? = RedirectSubCategory.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 14, for example 15, which makes the adapter treat
       * the value as unrecognized.
       */
      @JvmStatic
      fun fromValue(value: Int): RedirectSubCategory? = when (value) {
        0 -> UNKNOWN_SUBCATEGORY
        1 -> PAYDAY_LOANS
        2 -> PERSONAL_LOANS
        3 -> BUISNESS_LOANS
        4 -> MORTGAGE
        5 -> GAS
        6 -> ELECTRICITY
        7 -> HOME_SECURITY
        8 -> HEALTH_INSURANCE
        9 -> ELECTRONICS
        10 -> CAR_RENTAL
        11 -> FLIGHTS
        12 -> WEB_HOSTING
        13 -> INTERNET
        14 -> HOME
        else -> null
      }
    }
  }

  companion object {
    /**
     * Messages are LENGTH_DELIMITED when nested in other messages. The string argument is the type
     * URL used when a Redirect is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Redirect> = object : ProtoAdapter<Redirect>(
      FieldEncoding.LENGTH_DELIMITED, 
      Redirect::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.Redirect", 
      Syntax.PROTO_2, 
      null
    ) {
      // This method must count exactly the same fields as encode, because the writer relies on
      // this size when the message is length-prefixed inside another one. A null field contributes
      // 0 bytes. Adding or removing a field therefore means updating encodedSize, encode and
      // decode together.
      override fun encodedSize(value: Redirect): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.formatted_price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.availability)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.button_text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.info_text)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.ignored)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.primary_image)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.secondary_image)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.image_timeout)
        size += RedirectCategory.ADAPTER.encodedSizeWithTag(12, value.category)
        size += RedirectSubCategory.ADAPTER.encodedSizeWithTag(13, value.sub_category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.provider_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.provider_redirect_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.saving)
        return size
      }

      // Fields are written in ascending tag order, and null values are skipped by encodeWithTag.
      // Unknown-field bytes are appended last, so values preserved from an earlier decode,
      // including unrecognized enum numbers, are written again unchanged.
      override fun encode(writer: ProtoWriter, value: Redirect) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.formatted_price)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.availability)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.button_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.info_text)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ignored)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.primary_image)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.secondary_image)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.image_timeout)
        RedirectCategory.ADAPTER.encodeWithTag(writer, 12, value.category)
        RedirectSubCategory.ADAPTER.encodeWithTag(writer, 13, value.sub_category)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.provider_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.provider_redirect_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.saving)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag that is missing from the input stays absent. If a tag
      // appears more than once, the last occurrence wins because each branch simply overwrites the
      // local variable.
      override fun decode(reader: ProtoReader): Redirect {
        var title: String? = null
        var url: String? = null
        var image: String? = null
        var formatted_price: String? = null
        var availability: String? = null
        var button_text: String? = null
        var info_text: String? = null
        var ignored: Boolean? = null
        var primary_image: String? = null
        var secondary_image: String? = null
        var image_timeout: String? = null
        var category: RedirectCategory? = null
        var sub_category: RedirectSubCategory? = null
        var provider_id: String? = null
        var provider_redirect_id: String? = null
        var saving: String? = null
        // forEachTag reads tags until the end of this message and returns the unknown fields
        // collected through readUnknownField and addUnknownField as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> image = ProtoAdapter.STRING.decode(reader)
            4 -> formatted_price = ProtoAdapter.STRING.decode(reader)
            5 -> availability = ProtoAdapter.STRING.decode(reader)
            6 -> button_text = ProtoAdapter.STRING.decode(reader)
            7 -> info_text = ProtoAdapter.STRING.decode(reader)
            8 -> ignored = ProtoAdapter.BOOL.decode(reader)
            9 -> primary_image = ProtoAdapter.STRING.decode(reader)
            10 -> secondary_image = ProtoAdapter.STRING.decode(reader)
            11 -> image_timeout = ProtoAdapter.STRING.decode(reader)
            // If the number is not a known category, for example 9, fromValue returns null and the
            // adapter throws. The number is then stored as a VARINT unknown field under tag 12,
            // and category keeps its previous value, which is null if no valid tag 12 came
            // earlier.
            12 -> try {
              category = RedirectCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handles tag 13 in the same way as tag 12: an unrecognized sub-category number is
            // kept as an unknown VARINT field instead of failing the whole decode.
            13 -> try {
              sub_category = RedirectSubCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> provider_id = ProtoAdapter.STRING.decode(reader)
            15 -> provider_redirect_id = ProtoAdapter.STRING.decode(reader)
            16 -> saving = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Redirect(
          title = title,
          url = url,
          image = image,
          formatted_price = formatted_price,
          availability = availability,
          button_text = button_text,
          info_text = info_text,
          ignored = ignored,
          primary_image = primary_image,
          secondary_image = secondary_image,
          image_timeout = image_timeout,
          category = category,
          sub_category = sub_category,
          provider_id = provider_id,
          provider_redirect_id = provider_redirect_id,
          saving = saving,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so every known field survives. Only the preserved unknown
      // bytes are removed, which means any unrecognized enum numbers kept during decode are
      // dropped as well.
      override fun redact(value: Redirect): Redirect = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version marker for the Java-serializable Message base class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
