/*
 * Holds one immutable proto2 message of optional fields (mostly unsigned 32-bit counts, plus two
 * strings, two flags, a TLDType and a repeated TLDCategory) together with any unrecognised wire
 * bytes. The companion ADAPTER converts it to and from the protobuf wire format: decode gathers
 * tags into locals and then calls the constructor, while encodedSize and encode walk the same tags
 * in the same order. Builder and copy derive changed instances, and newBuilder seeds a Builder
 * from an existing message. Adding or renumbering a field means updating the constructor, copy,
 * newBuilder, Builder, build, equals, hashCode, toString, encodedSize, encode and decode together.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each constructor property carries a WireField tag and adapter name that Wire reads reflectively,
 * and these tags must match the numbers used in ADAPTER's encode and decode. A null scalar means
 * the field is absent and is skipped on encoding, so null and 0 are distinct states that equals
 * tells apart. Int holds the unsigned 32-bit wire value, so a received value above 2147483647
 * reads as a negative Int. The ${'$'} in the tld_type adapter string yields a literal dollar sign,
 * giving the nested class name UrlFeatures$TLDType.
 */
class UrlFeatures(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val fqdn_dashes: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val fqdn_dots: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val fqdn_length: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val fqdn_punny_code: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val domain_dashes: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val domain_length: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val subdomain_dashes: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val subdomain_dots: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val subdomain_length: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val path_dashes: Int? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val path_dots: Int? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val path_file_extension: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val path_slashes: Int? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val path_base64_length: Int? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val full_url_length: Int? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val full_url_unique_chars: Int? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val full_url_special_chars: Int? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val full_url_hex_encoded_chars: Int? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val full_url_email_address: Boolean? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val full_url_redirects_to: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val domain_is_local_ip: Boolean? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.avast.analytics.payload.urlrefinery.UrlFeatures${'$'}TLDType#ADAPTER"
  )
  @JvmField
  val tld_type: TLDType? = null,
  tld_category: List<TLDCategory> = emptyList(),
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val path_length: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlFeatures, UrlFeatures.Builder>(ADAPTER, unknownFields) {
  // tld_category is declared in the body rather than the constructor so the constructor argument
  // can pass through immutableCopyOf before it is stored. Tag 23 is REPEATED, so an empty list,
  // not null, means no entries.
  @field:WireField(
    tag = 23,
    adapter = "com.avast.analytics.payload.urlrefinery.UrlFeatures${'$'}TLDCategory#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tld_category: List<TLDCategory> = immutableCopyOf("tld_category", tld_category)

  // Copies every field and the unknown-field bytes into a fresh Builder, so newBuilder().build()
  // yields a message equal to this one. Reassigning builder fields afterwards leaves this instance
  // unchanged, since all its fields are val.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fqdn_dashes = fqdn_dashes
    builder.fqdn_dots = fqdn_dots
    builder.fqdn_length = fqdn_length
    builder.fqdn_punny_code = fqdn_punny_code
    builder.domain_dashes = domain_dashes
    builder.domain_length = domain_length
    builder.subdomain_dashes = subdomain_dashes
    builder.subdomain_dots = subdomain_dots
    builder.subdomain_length = subdomain_length
    builder.path_dashes = path_dashes
    builder.path_dots = path_dots
    builder.path_file_extension = path_file_extension
    builder.path_slashes = path_slashes
    builder.path_base64_length = path_base64_length
    builder.full_url_length = full_url_length
    builder.full_url_unique_chars = full_url_unique_chars
    builder.full_url_special_chars = full_url_special_chars
    builder.full_url_hex_encoded_chars = full_url_hex_encoded_chars
    builder.full_url_email_address = full_url_email_address
    builder.full_url_redirects_to = full_url_redirects_to
    builder.domain_is_local_ip = domain_is_local_ip
    builder.tld_type = tld_type
    builder.tld_category = tld_category
    builder.path_length = path_length
    // Unknown fields are carried over so that bytes this class did not recognise reach build()
    // through buildUnknownFields and are written out again on re-encoding.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Positional arguments must follow the constructor's parameter order exactly, which here mirrors
  // the tag numbers, with tld_category 23rd and path_length 24th. Each parameter defaults to the
  // current value, so copy(fqdn_dots = 4) changes only that field and keeps the unknown fields.
  public fun copy(
    fqdn_dashes: Int? = this.fqdn_dashes,
    fqdn_dots: Int? = this.fqdn_dots,
    fqdn_length: Int? = this.fqdn_length,
    fqdn_punny_code: Int? = this.fqdn_punny_code,
    domain_dashes: Int? = this.domain_dashes,
    domain_length: Int? = this.domain_length,
    subdomain_dashes: Int? = this.subdomain_dashes,
    subdomain_dots: Int? = this.subdomain_dots,
    subdomain_length: Int? = this.subdomain_length,
    path_dashes: Int? = this.path_dashes,
    path_dots: Int? = this.path_dots,
    path_file_extension: String? = this.path_file_extension,
    path_slashes: Int? = this.path_slashes,
    path_base64_length: Int? = this.path_base64_length,
    full_url_length: Int? = this.full_url_length,
    full_url_unique_chars: Int? = this.full_url_unique_chars,
    full_url_special_chars: Int? = this.full_url_special_chars,
    full_url_hex_encoded_chars: Int? = this.full_url_hex_encoded_chars,
    full_url_email_address: Boolean? = this.full_url_email_address,
    full_url_redirects_to: String? = this.full_url_redirects_to,
    domain_is_local_ip: Boolean? = this.domain_is_local_ip,
    tld_type: TLDType? = this.tld_type,
    tld_category: List<TLDCategory> = this.tld_category,
    path_length: Int? = this.path_length,
    unknownFields: ByteString = this.unknownFields
  ): UrlFeatures = UrlFeatures(fqdn_dashes, fqdn_dots, fqdn_length, fqdn_punny_code,
      domain_dashes, domain_length, subdomain_dashes, subdomain_dots, subdomain_length,
      path_dashes, path_dots, path_file_extension, path_slashes, path_base64_length,
      full_url_length, full_url_unique_chars, full_url_special_chars, full_url_hex_encoded_chars,
      full_url_email_address, full_url_redirects_to, domain_is_local_ip, tld_type, tld_category,
      path_length, unknownFields)

  // Compares unknownFields first and then each field with Kotlin's null-aware !=. Two messages
  // that differ only in unrecognised bytes are therefore unequal, and so are two where a field is
  // null on one side and 0 on the other. The tld_category comparison is order-sensitive, so [A, B]
  // and [B, A] differ.
  public override fun equals(other: Any?): Boolean {
    // Identity returns true before any field is read, and anything that is not a UrlFeatures,
    // including null, returns false at the next check.
    if (other === this) return true
    if (other !is UrlFeatures) return false
    if (unknownFields != other.unknownFields) return false
    if (fqdn_dashes != other.fqdn_dashes) return false
    if (fqdn_dots != other.fqdn_dots) return false
    if (fqdn_length != other.fqdn_length) return false
    if (fqdn_punny_code != other.fqdn_punny_code) return false
    if (domain_dashes != other.domain_dashes) return false
    if (domain_length != other.domain_length) return false
    if (subdomain_dashes != other.subdomain_dashes) return false
    if (subdomain_dots != other.subdomain_dots) return false
    if (subdomain_length != other.subdomain_length) return false
    if (path_dashes != other.path_dashes) return false
    if (path_dots != other.path_dots) return false
    if (path_file_extension != other.path_file_extension) return false
    if (path_slashes != other.path_slashes) return false
    if (path_base64_length != other.path_base64_length) return false
    if (full_url_length != other.full_url_length) return false
    if (full_url_unique_chars != other.full_url_unique_chars) return false
    if (full_url_special_chars != other.full_url_special_chars) return false
    if (full_url_hex_encoded_chars != other.full_url_hex_encoded_chars) return false
    if (full_url_email_address != other.full_url_email_address) return false
    if (full_url_redirects_to != other.full_url_redirects_to) return false
    if (domain_is_local_ip != other.domain_is_local_ip) return false
    if (tld_type != other.tld_type) return false
    if (tld_category != other.tld_category) return false
    if (path_length != other.path_length) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash works out to exactly 0 is recomputed on every call, which costs time but
    // not correctness. The cache is valid only because every field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, letting Int overflow wrap
      // silently. A null field contributes 0 through Kotlin's nullable hashCode, so a running
      // value of 5 followed by a null fqdn_dashes becomes 185. The same fields as in equals are
      // folded in, which keeps equal messages at equal hashes.
      result = result * 37 + fqdn_dashes.hashCode()
      result = result * 37 + fqdn_dots.hashCode()
      result = result * 37 + fqdn_length.hashCode()
      result = result * 37 + fqdn_punny_code.hashCode()
      result = result * 37 + domain_dashes.hashCode()
      result = result * 37 + domain_length.hashCode()
      result = result * 37 + subdomain_dashes.hashCode()
      result = result * 37 + subdomain_dots.hashCode()
      result = result * 37 + subdomain_length.hashCode()
      result = result * 37 + path_dashes.hashCode()
      result = result * 37 + path_dots.hashCode()
      result = result * 37 + path_file_extension.hashCode()
      result = result * 37 + path_slashes.hashCode()
      result = result * 37 + path_base64_length.hashCode()
      result = result * 37 + full_url_length.hashCode()
      result = result * 37 + full_url_unique_chars.hashCode()
      result = result * 37 + full_url_special_chars.hashCode()
      result = result * 37 + full_url_hex_encoded_chars.hashCode()
      result = result * 37 + full_url_email_address.hashCode()
      result = result * 37 + full_url_redirects_to.hashCode()
      result = result * 37 + domain_is_local_ip.hashCode()
      result = result * 37 + tld_type.hashCode()
      result = result * 37 + tld_category.hashCode()
      result = result * 37 + path_length.hashCode()
      // The cache is written once, with the finished value and never with a partial sum.
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set: null scalars and an empty tld_category are left out. A
  // message with fqdn_dots = 3 and tld_type = TLD_TYPE_GENERIC prints as UrlFeatures{fqdn_dots=3,
  // tld_type=TLD_TYPE_GENERIC}, and an empty one prints as UrlFeatures{}. Unknown fields are never
  // printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (fqdn_dashes != null) result += """fqdn_dashes=$fqdn_dashes"""
    if (fqdn_dots != null) result += """fqdn_dots=$fqdn_dots"""
    if (fqdn_length != null) result += """fqdn_length=$fqdn_length"""
    if (fqdn_punny_code != null) result += """fqdn_punny_code=$fqdn_punny_code"""
    if (domain_dashes != null) result += """domain_dashes=$domain_dashes"""
    if (domain_length != null) result += """domain_length=$domain_length"""
    if (subdomain_dashes != null) result += """subdomain_dashes=$subdomain_dashes"""
    if (subdomain_dots != null) result += """subdomain_dots=$subdomain_dots"""
    if (subdomain_length != null) result += """subdomain_length=$subdomain_length"""
    if (path_dashes != null) result += """path_dashes=$path_dashes"""
    if (path_dots != null) result += """path_dots=$path_dots"""
    // The two string fields go through sanitize before printing, unlike the numeric, boolean and
    // enum fields, which are interpolated directly.
    if (path_file_extension != null) result +=
        """path_file_extension=${sanitize(path_file_extension)}"""
    if (path_slashes != null) result += """path_slashes=$path_slashes"""
    if (path_base64_length != null) result += """path_base64_length=$path_base64_length"""
    if (full_url_length != null) result += """full_url_length=$full_url_length"""
    if (full_url_unique_chars != null) result +=
        """full_url_unique_chars=$full_url_unique_chars"""
    if (full_url_special_chars != null) result +=
        """full_url_special_chars=$full_url_special_chars"""
    if (full_url_hex_encoded_chars != null) result +=
        """full_url_hex_encoded_chars=$full_url_hex_encoded_chars"""
    if (full_url_email_address != null) result +=
        """full_url_email_address=$full_url_email_address"""
    if (full_url_redirects_to != null) result +=
        """full_url_redirects_to=${sanitize(full_url_redirects_to)}"""
    if (domain_is_local_ip != null) result += """domain_is_local_ip=$domain_is_local_ip"""
    if (tld_type != null) result += """tld_type=$tld_type"""
    // The repeated field is tested for emptiness rather than null because it is never null. Its
    // entries print in list order by constant name, for example [TLD_CATEGORY_TRAVEL,
    // TLD_CATEGORY_SPORTS].
    if (tld_category.isNotEmpty()) result += """tld_category=$tld_category"""
    if (path_length != null) result += """path_length=$path_length"""
    return result.joinToString(prefix = "UrlFeatures{", separator = ", ", postfix = "}")
  }

  // Wire enum for tag 22, where each constant's value is its wire number. fromValue is the only
  // mapping back from a number, so a new constant needs a matching branch there as well as a new
  // entry here.
  public enum class TLDType(
    override val `value`: Int
  ) : WireEnum {
    TLD_TYPE_UNSPECIFIED(0),
    TLD_TYPE_INFRASTRUCTURE(1),
    TLD_TYPE_GENERIC(2),
    TLD_TYPE_GENERIC_RESTRICTED(3),
    TLD_TYPE_COUNTRY_CODE(4),
    TLD_TYPE_SPONSORED(5),
    TLD_TYPE_TEST(6),
    ;

    companion object {
      /**
       * Adapter that UrlFeatures.ADAPTER uses for tag 22, with TLD_TYPE_UNSPECIFIED passed as its
       * identity value. Its fromValue defers to the companion's fromValue, so both lookups share
       * one table.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TLDType> = object : EnumAdapter<TLDType>(
        TLDType::class,
        Syntax.PROTO_2,
        TLD_TYPE_UNSPECIFIED
      ) {
        public override fun fromValue(`value`: Int): TLDType? = TLDType.fromValue(value)
      }

      /**
       * Returns null for any number outside 0..6, for example 7 or -1. The enum adapter turns that
       * null into an EnumConstantNotFoundException, which decode in UrlFeatures.ADAPTER catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): TLDType? = when (value) {
        0 -> TLD_TYPE_UNSPECIFIED
        1 -> TLD_TYPE_INFRASTRUCTURE
        2 -> TLD_TYPE_GENERIC
        3 -> TLD_TYPE_GENERIC_RESTRICTED
        4 -> TLD_TYPE_COUNTRY_CODE
        5 -> TLD_TYPE_SPONSORED
        6 -> TLD_TYPE_TEST
        else -> null
      }
    }
  }

  // Wire enum for the repeated tag 23, with values 0 through 27 and no gaps. As with TLDType,
  // value is the wire number and fromValue must list every constant.
  public enum class TLDCategory(
    override val `value`: Int
  ) : WireEnum {
    TLD_CATEGORY_UNSPECIFIED(0),
    TLD_CATEGORY_COUNTRIES(1),
    TLD_CATEGORY_ORIGINAL_GENERIC(2),
    TLD_CATEGORY_INTERNET(3),
    TLD_CATEGORY_MISCELLANEOUS(4),
    TLD_CATEGORY_SOCIAL_LIFESTYLE(5),
    TLD_CATEGORY_SERVICES(6),
    TLD_CATEGORY_TECHNOLOGY(7),
    TLD_CATEGORY_MEDIA_ART_MUSIC(8),
    TLD_CATEGORY_ORGANIZATIONS(9),
    TLD_CATEGORY_COMMUNITY(10),
    TLD_CATEGORY_COMMERCE(11),
    TLD_CATEGORY_MONEY_FINANCE(12),
    TLD_CATEGORY_PROFESSIONAL(13),
    TLD_CATEGORY_BUSINESS(14),
    TLD_CATEGORY_PRODUCT_INDUSTRY(15),
    TLD_CATEGORY_SPORTS(16),
    TLD_CATEGORY_REGIONAL_CULTURAL(17),
    TLD_CATEGORY_FOOD_DRINK(18),
    TLD_CATEGORY_REAL_ESTATE(19),
    TLD_CATEGORY_TRAVEL(20),
    TLD_CATEGORY_EDUCATION(21),
    TLD_CATEGORY_MEDICAL_HEALTH(22),
    TLD_CATEGORY_CITIES(23),
    TLD_CATEGORY_ADULT(24),
    TLD_CATEGORY_GOVERNMENT(25),
    TLD_CATEGORY_RELIGION(26),
    TLD_CATEGORY_IANA_TEST_DOMAINS(27),
    ;

    companion object {
      /**
       * Follows the same adapter pattern as TLDType.ADAPTER, with TLD_CATEGORY_UNSPECIFIED as the
       * identity value. decode applies it once for each occurrence of tag 23.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TLDCategory> = object : EnumAdapter<TLDCategory>(
        TLDCategory::class,
        Syntax.PROTO_2,
        TLD_CATEGORY_UNSPECIFIED
      ) {
        public override fun fromValue(`value`: Int): TLDCategory? = TLDCategory.fromValue(value)
      }

      /**
       * A number such as 28 has no constant and yields null, which sends that entry to the unknown
       * fields instead of the list.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): TLDCategory? = when (value) {
        0 -> TLD_CATEGORY_UNSPECIFIED
        1 -> TLD_CATEGORY_COUNTRIES
        2 -> TLD_CATEGORY_ORIGINAL_GENERIC
        3 -> TLD_CATEGORY_INTERNET
        4 -> TLD_CATEGORY_MISCELLANEOUS
        5 -> TLD_CATEGORY_SOCIAL_LIFESTYLE
        6 -> TLD_CATEGORY_SERVICES
        7 -> TLD_CATEGORY_TECHNOLOGY
        8 -> TLD_CATEGORY_MEDIA_ART_MUSIC
        9 -> TLD_CATEGORY_ORGANIZATIONS
        10 -> TLD_CATEGORY_COMMUNITY
        11 -> TLD_CATEGORY_COMMERCE
        12 -> TLD_CATEGORY_MONEY_FINANCE
        13 -> TLD_CATEGORY_PROFESSIONAL
        14 -> TLD_CATEGORY_BUSINESS
        15 -> TLD_CATEGORY_PRODUCT_INDUSTRY
        16 -> TLD_CATEGORY_SPORTS
        17 -> TLD_CATEGORY_REGIONAL_CULTURAL
        18 -> TLD_CATEGORY_FOOD_DRINK
        19 -> TLD_CATEGORY_REAL_ESTATE
        20 -> TLD_CATEGORY_TRAVEL
        21 -> TLD_CATEGORY_EDUCATION
        22 -> TLD_CATEGORY_MEDICAL_HEALTH
        23 -> TLD_CATEGORY_CITIES
        24 -> TLD_CATEGORY_ADULT
        25 -> TLD_CATEGORY_GOVERNMENT
        26 -> TLD_CATEGORY_RELIGION
        27 -> TLD_CATEGORY_IANA_TEST_DOMAINS
        else -> null
      }
    }
  }

  // Mutable counterpart used to assemble a message field by field. Its fields start null or empty,
  // like the constructor defaults, and nothing is checked before build().
  public class Builder : Message.Builder<UrlFeatures, Builder>() {
    @JvmField
    public var fqdn_dashes: Int? = null

    @JvmField
    public var fqdn_dots: Int? = null

    @JvmField
    public var fqdn_length: Int? = null

    @JvmField
    public var fqdn_punny_code: Int? = null

    @JvmField
    public var domain_dashes: Int? = null

    @JvmField
    public var domain_length: Int? = null

    @JvmField
    public var subdomain_dashes: Int? = null

    @JvmField
    public var subdomain_dots: Int? = null

    @JvmField
    public var subdomain_length: Int? = null

    @JvmField
    public var path_dashes: Int? = null

    @JvmField
    public var path_dots: Int? = null

    @JvmField
    public var path_file_extension: String? = null

    @JvmField
    public var path_slashes: Int? = null

    @JvmField
    public var path_base64_length: Int? = null

    @JvmField
    public var full_url_length: Int? = null

    @JvmField
    public var full_url_unique_chars: Int? = null

    @JvmField
    public var full_url_special_chars: Int? = null

    @JvmField
    public var full_url_hex_encoded_chars: Int? = null

    @JvmField
    public var full_url_email_address: Boolean? = null

    @JvmField
    public var full_url_redirects_to: String? = null

    @JvmField
    public var domain_is_local_ip: Boolean? = null

    @JvmField
    public var tld_type: TLDType? = null

    /**
     * Holds whatever list is assigned. build() passes it to the constructor, where it goes through
     * immutableCopyOf before being stored on the message.
     */
    @JvmField
    public var tld_category: List<TLDCategory> = emptyList()

    @JvmField
    public var path_length: Int? = null

    /**
     * Constructs a message from the current field values plus buildUnknownFields(), which supplies
     * the unknown bytes gathered through addUnknownFields, such as those carried over by
     * newBuilder.
     */
    public override fun build(): UrlFeatures = UrlFeatures(
      fqdn_dashes = fqdn_dashes,
      fqdn_dots = fqdn_dots,
      fqdn_length = fqdn_length,
      fqdn_punny_code = fqdn_punny_code,
      domain_dashes = domain_dashes,
      domain_length = domain_length,
      subdomain_dashes = subdomain_dashes,
      subdomain_dots = subdomain_dots,
      subdomain_length = subdomain_length,
      path_dashes = path_dashes,
      path_dots = path_dots,
      path_file_extension = path_file_extension,
      path_slashes = path_slashes,
      path_base64_length = path_base64_length,
      full_url_length = full_url_length,
      full_url_unique_chars = full_url_unique_chars,
      full_url_special_chars = full_url_special_chars,
      full_url_hex_encoded_chars = full_url_hex_encoded_chars,
      full_url_email_address = full_url_email_address,
      full_url_redirects_to = full_url_redirects_to,
      domain_is_local_ip = domain_is_local_ip,
      tld_type = tld_type,
      tld_category = tld_category,
      path_length = path_length,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Binary codec for the whole message, registered as LENGTH_DELIMITED because an embedded
     * UrlFeatures is written as a length-prefixed byte block. The string argument is the message's
     * type URL, and Syntax.PROTO_2 selects proto2 handling of absent fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlFeatures> = object : ProtoAdapter<UrlFeatures>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlFeatures::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.UrlFeatures", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes, because a length prefix built from
      // this size precedes an embedded message's bytes; null fields add 0. Sizes include the key:
      // fqdn_dashes = 300 under tag 1 costs 1 key byte plus 2 varint bytes, 3 in total. Any tag of
      // 16 or above needs a 2-byte key, so full_url_unique_chars = 5 also costs 3 bytes.
      public override fun encodedSize(`value`: UrlFeatures): Int {
        var size = value.unknownFields.size
        size += UINT32.encodedSizeWithTag(1, value.fqdn_dashes)
        size += UINT32.encodedSizeWithTag(2, value.fqdn_dots)
        size += UINT32.encodedSizeWithTag(3, value.fqdn_length)
        size += UINT32.encodedSizeWithTag(4, value.fqdn_punny_code)
        size += UINT32.encodedSizeWithTag(5, value.domain_dashes)
        size += UINT32.encodedSizeWithTag(6, value.domain_length)
        size += UINT32.encodedSizeWithTag(7, value.subdomain_dashes)
        size += UINT32.encodedSizeWithTag(8, value.subdomain_dots)
        size += UINT32.encodedSizeWithTag(9, value.subdomain_length)
        size += UINT32.encodedSizeWithTag(10, value.path_dashes)
        size += UINT32.encodedSizeWithTag(11, value.path_dots)
        size += STRING.encodedSizeWithTag(12, value.path_file_extension)
        size += UINT32.encodedSizeWithTag(13, value.path_slashes)
        size += UINT32.encodedSizeWithTag(14, value.path_base64_length)
        size += UINT32.encodedSizeWithTag(15, value.full_url_length)
        size += UINT32.encodedSizeWithTag(16, value.full_url_unique_chars)
        size += UINT32.encodedSizeWithTag(17, value.full_url_special_chars)
        size += UINT32.encodedSizeWithTag(18, value.full_url_hex_encoded_chars)
        size += BOOL.encodedSizeWithTag(19, value.full_url_email_address)
        size += STRING.encodedSizeWithTag(20, value.full_url_redirects_to)
        size += BOOL.encodedSizeWithTag(21, value.domain_is_local_ip)
        size += TLDType.ADAPTER.encodedSizeWithTag(22, value.tld_type)
        // asRepeated counts one tagged entry per element rather than a packed block. Three
        // categories therefore cost three 2-byte keys plus three 1-byte values, 9 bytes in total,
        // and an empty list adds nothing.
        size += TLDCategory.ADAPTER.asRepeated().encodedSizeWithTag(23, value.tld_category)
        size += UINT32.encodedSizeWithTag(24, value.path_length)
        return size
      }

      // Writes the known fields in ascending tag order and then appends unknownFields unchanged.
      // Unrecognised input fields therefore come back out after all known ones rather than at
      // their original position.
      public override fun encode(writer: ProtoWriter, `value`: UrlFeatures): Unit {
        UINT32.encodeWithTag(writer, 1, value.fqdn_dashes)
        UINT32.encodeWithTag(writer, 2, value.fqdn_dots)
        UINT32.encodeWithTag(writer, 3, value.fqdn_length)
        UINT32.encodeWithTag(writer, 4, value.fqdn_punny_code)
        UINT32.encodeWithTag(writer, 5, value.domain_dashes)
        UINT32.encodeWithTag(writer, 6, value.domain_length)
        UINT32.encodeWithTag(writer, 7, value.subdomain_dashes)
        UINT32.encodeWithTag(writer, 8, value.subdomain_dots)
        UINT32.encodeWithTag(writer, 9, value.subdomain_length)
        UINT32.encodeWithTag(writer, 10, value.path_dashes)
        UINT32.encodeWithTag(writer, 11, value.path_dots)
        STRING.encodeWithTag(writer, 12, value.path_file_extension)
        UINT32.encodeWithTag(writer, 13, value.path_slashes)
        UINT32.encodeWithTag(writer, 14, value.path_base64_length)
        UINT32.encodeWithTag(writer, 15, value.full_url_length)
        UINT32.encodeWithTag(writer, 16, value.full_url_unique_chars)
        UINT32.encodeWithTag(writer, 17, value.full_url_special_chars)
        UINT32.encodeWithTag(writer, 18, value.full_url_hex_encoded_chars)
        BOOL.encodeWithTag(writer, 19, value.full_url_email_address)
        STRING.encodeWithTag(writer, 20, value.full_url_redirects_to)
        BOOL.encodeWithTag(writer, 21, value.domain_is_local_ip)
        TLDType.ADAPTER.encodeWithTag(writer, 22, value.tld_type)
        // Each category is written under its own tag 23 key in list order, which is the order
        // decode restores them in.
        TLDCategory.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.tld_category)
        UINT32.encodeWithTag(writer, 24, value.path_length)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, or as an empty list, and overwrites it as tags arrive. Absent
      // tags stay null, and a scalar tag seen twice keeps the last value read. The message is
      // built only after the whole input has been consumed.
      public override fun decode(reader: ProtoReader): UrlFeatures {
        var fqdn_dashes: Int? = null
        var fqdn_dots: Int? = null
        var fqdn_length: Int? = null
        var fqdn_punny_code: Int? = null
        var domain_dashes: Int? = null
        var domain_length: Int? = null
        var subdomain_dashes: Int? = null
        var subdomain_dots: Int? = null
        var subdomain_length: Int? = null
        var path_dashes: Int? = null
        var path_dots: Int? = null
        var path_file_extension: String? = null
        var path_slashes: Int? = null
        var path_base64_length: Int? = null
        var full_url_length: Int? = null
        var full_url_unique_chars: Int? = null
        var full_url_special_chars: Int? = null
        var full_url_hex_encoded_chars: Int? = null
        var full_url_email_address: Boolean? = null
        var full_url_redirects_to: String? = null
        var domain_is_local_ip: Boolean? = null
        var tld_type: TLDType? = null
        // Mutable only during decoding; the constructor then copies it through immutableCopyOf
        // into the message's list.
        val tld_category = mutableListOf<TLDCategory>()
        var path_length: Int? = null
        // forEachTag runs the block once per field key and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // UINT32 reads the varint as an unsigned 32-bit value held in an Int.
            1 -> fqdn_dashes = UINT32.decode(reader)
            2 -> fqdn_dots = UINT32.decode(reader)
            3 -> fqdn_length = UINT32.decode(reader)
            4 -> fqdn_punny_code = UINT32.decode(reader)
            5 -> domain_dashes = UINT32.decode(reader)
            6 -> domain_length = UINT32.decode(reader)
            7 -> subdomain_dashes = UINT32.decode(reader)
            8 -> subdomain_dots = UINT32.decode(reader)
            9 -> subdomain_length = UINT32.decode(reader)
            10 -> path_dashes = UINT32.decode(reader)
            11 -> path_dots = UINT32.decode(reader)
            12 -> path_file_extension = STRING.decode(reader)
            13 -> path_slashes = UINT32.decode(reader)
            14 -> path_base64_length = UINT32.decode(reader)
            15 -> full_url_length = UINT32.decode(reader)
            16 -> full_url_unique_chars = UINT32.decode(reader)
            17 -> full_url_special_chars = UINT32.decode(reader)
            18 -> full_url_hex_encoded_chars = UINT32.decode(reader)
            19 -> full_url_email_address = BOOL.decode(reader)
            20 -> full_url_redirects_to = STRING.decode(reader)
            21 -> domain_is_local_ip = BOOL.decode(reader)
            // An enum number this code does not know is not dropped. Say 9 arrives for tld_type:
            // it is saved as an unknown VARINT field under tag 22 with its raw number, tld_type
            // stays null, and the 9 is written back on re-encoding.
            22 -> try {
              tld_type = TLDType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 23 entry is appended in arrival order. An unknown number such as 30 goes to
            // the unknown fields, while known entries before and after it still enter the list, so
            // on re-encoding it is written after every known field.
            23 -> try {
              tld_category.add(TLDCategory.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            24 -> path_length = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call independent of the constructor's parameter order, unlike
        // the positional call in copy.
        return UrlFeatures(
          fqdn_dashes = fqdn_dashes,
          fqdn_dots = fqdn_dots,
          fqdn_length = fqdn_length,
          fqdn_punny_code = fqdn_punny_code,
          domain_dashes = domain_dashes,
          domain_length = domain_length,
          subdomain_dashes = subdomain_dashes,
          subdomain_dots = subdomain_dots,
          subdomain_length = subdomain_length,
          path_dashes = path_dashes,
          path_dots = path_dots,
          path_file_extension = path_file_extension,
          path_slashes = path_slashes,
          path_base64_length = path_base64_length,
          full_url_length = full_url_length,
          full_url_unique_chars = full_url_unique_chars,
          full_url_special_chars = full_url_special_chars,
          full_url_hex_encoded_chars = full_url_hex_encoded_chars,
          full_url_email_address = full_url_email_address,
          full_url_redirects_to = full_url_redirects_to,
          domain_is_local_ip = domain_is_local_ip,
          tld_type = tld_type,
          tld_category = tld_category,
          path_length = path_length,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown fields dropped and every known field kept, since no field
      // here is marked as redacted.
      public override fun redact(`value`: UrlFeatures): UrlFeatures = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A private const in the companion becomes a static field on UrlFeatures, which Java
     * serialization reads as the serial version of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
