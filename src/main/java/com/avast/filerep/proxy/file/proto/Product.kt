/*
 * Defines a proto2 protobuf message that describes a product: its versions, platform and
 * environment strings, all handled through the Wire runtime. Product is the immutable value, and
 * its Builder and copy produce modified instances. newBuilder followed by build round-trips every
 * field plus unknown fields. The companion ADAPTER converts between Product and wire bytes:
 * encodedSize and encode must walk the same fields with the same tags, and decode rebuilds a
 * Product from tags arriving in any order. The nested Platform enum has its own adapter, used for
 * tag 3.
 */
package com.avast.filerep.proxy.file.proto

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
 * Every field is nullable because proto2 optional fields may be absent, and null means the tag was
 * not on the wire. Tag numbers do not follow declaration order (code is 7, version is 2), so any
 * edit must keep the tags here, in encodedSize, in encode and in decode identical. unknownFields
 * holds the bytes of unrecognised tags so they survive a decode and re-encode.
 */
class Product(
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val code: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val version: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val vps_version: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val internal_version: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val variant: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val build_variant: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val partner_id: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val backend_environment: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val burger_client_version: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val product_language: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.filerep.proxy.file.proto.Product${'$'}Platform#ADAPTER"
    )
    val platform: Platform? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val platform_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
  // Copies each property into the Builder's camelCase counterpart and appends unknownFields, so
  // newBuilder().build() yields an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.version = version
    builder.vpsVersion = vps_version
    builder.internalVersion = internal_version
    builder.variant = variant
    builder.buildVariant = build_variant
    builder.partnerId = partner_id
    builder.backendEnvironment = backend_environment
    builder.burgerClientVersion = burger_client_version
    builder.productLanguage = product_language
    builder.platform = platform
    builder.platformVersion = platform_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // The named defaults take the current values, so copy(platform = Platform.LINUX) changes only
  // that field and keeps unknownFields; redact relies on this to clear nothing but unknownFields.
  fun copy(
    code: Int? = this.code,
    version: ByteString? = this.version,
    vps_version: String? = this.vps_version,
    internal_version: Int? = this.internal_version,
    variant: Int? = this.variant,
    build_variant: Int? = this.build_variant,
    partner_id: String? = this.partner_id,
    backend_environment: String? = this.backend_environment,
    burger_client_version: String? = this.burger_client_version,
    product_language: String? = this.product_language,
    platform: Platform? = this.platform,
    platform_version: String? = this.platform_version,
    unknownFields: ByteString = this.unknownFields
  ): Product = Product(code, version, vps_version, internal_version, variant, build_variant,
      partner_id, backend_environment, burger_client_version, product_language, platform,
      platform_version, unknownFields)

  // Two messages are equal only when their unknown bytes and all twelve declared fields match, so
  // messages that differ only in unrecognised tags are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Product) return false
    if (unknownFields != other.unknownFields) return false
    return code == other.code
        && version == other.version
        && vps_version == other.vps_version
        && internal_version == other.internal_version
        && variant == other.variant
        && build_variant == other.build_variant
        && partner_id == other.partner_id
        && backend_environment == other.backend_environment
        && burger_client_version == other.burger_client_version
        && product_language == other.product_language
        && platform == other.platform
        && platform_version == other.platform_version
  }

  // The hash is cached in the superclass field, with 0 meaning not yet computed, so a message
  // whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
  // next field's hash, or 0 for null; for example, a running value h followed by code = 5 becomes
  // h * 37 + 5.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (vps_version?.hashCode() ?: 0)
      result = result * 37 + (internal_version?.hashCode() ?: 0)
      result = result * 37 + (variant?.hashCode() ?: 0)
      result = result * 37 + (build_variant?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (backend_environment?.hashCode() ?: 0)
      result = result * 37 + (burger_client_version?.hashCode() ?: 0)
      result = result * 37 + (product_language?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (platform_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in declaration order. Strings go through Internal.sanitize,
  // while numbers, the ByteString and the enum use their own toString. With code = 1 and platform
  // = LINUX it prints Product{code=1, platform=LINUX}, and an all-null message prints Product{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (code != null) result += "code=$code"
    if (version != null) result += "version=$version"
    if (vps_version != null) result += """vps_version=${sanitize(vps_version)}"""
    if (internal_version != null) result += "internal_version=$internal_version"
    if (variant != null) result += "variant=$variant"
    if (build_variant != null) result += "build_variant=$build_variant"
    if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
    if (backend_environment != null) result +=
        """backend_environment=${sanitize(backend_environment)}"""
    if (burger_client_version != null) result +=
        """burger_client_version=${sanitize(burger_client_version)}"""
    if (product_language != null) result += """product_language=${sanitize(product_language)}"""
    if (platform != null) result += "platform=$platform"
    if (platform_version != null) result +=
        """platform_version=${sanitize(platform_version)}"""
    return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
  }

  // Known platform numbers run from 1 to 5, with no constant for 0, so a platform field is either
  // null or one of these.
  enum class Platform(
    override val value: Int
  ) : WireEnum {
    WINDOWS(1),

    OSX(2),

    IOS(3),

    LINUX(4),

    ANDROID(5);

    companion object {
      /**
       * Passing null as the identity value makes no constant a default. For a number that
       * fromValue cannot map, decode throws EnumConstantNotFoundException, which Product's decode
       * catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Platform> = object : EnumAdapter<Platform>(
          Platform::class,
          Syntax.PROTO_2,
          null
      ) {
        override fun fromValue(value: Int): Platform? = Platform.fromValue(value)
      }

      /**
       * Maps a wire number to its constant through explicit cases and returns null for anything
       * outside 1 to 5, such as 0 or 6.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Platform? = when (value) {
        1 -> WINDOWS
        2 -> OSX
        3 -> IOS
        4 -> LINUX
        5 -> ANDROID
        else -> null
      }
    }
  }

  // Mutable counterpart of Product with camelCase public fields, all starting as null; any subset
  // may be set before build.
  class Builder : Message.Builder<Product, Builder>() {
    @JvmField
    var code: Int? = null

    @JvmField
    var version: ByteString? = null

    @JvmField
    var vpsVersion: String? = null

    @JvmField
    var internalVersion: Int? = null

    @JvmField
    var variant: Int? = null

    @JvmField
    var buildVariant: Int? = null

    @JvmField
    var partnerId: String? = null

    @JvmField
    var backendEnvironment: String? = null

    @JvmField
    var burgerClientVersion: String? = null

    @JvmField
    var productLanguage: String? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var platformVersion: String? = null

    /**
     * Passes each camelCase field to the matching snake_case parameter and attaches any unknown
     * fields added, for example through newBuilder. Nothing is validated, so an untouched Builder
     * yields an all-null Product.
     */
    override fun build(): Product {
      return Product(
        code = code,
        version = version,
        vps_version = vpsVersion,
        internal_version = internalVersion,
        variant = variant,
        build_variant = buildVariant,
        partner_id = partnerId,
        backend_environment = backendEnvironment,
        burger_client_version = burgerClientVersion,
        product_language = productLanguage,
        platform = platform,
        platform_version = platformVersion,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Length-delimited adapter identified by this type URL; it is where each tag and wire type is
     * bound to one of Product's properties.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Product> = object : ProtoAdapter<Product>(
      FieldEncoding.LENGTH_DELIMITED, 
      Product::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.Product", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums each field's tagged size, where a null field contributes nothing, plus the raw length
      // of unknownFields. It must cover exactly the fields that encode writes, or any length
      // prefix computed from it would be wrong.
      override fun encodedSize(value: Product): Int = 
        ProtoAdapter.INT32.encodedSizeWithTag(7, value.code) +
        ProtoAdapter.BYTES.encodedSizeWithTag(2, value.version) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.vps_version) +
        ProtoAdapter.INT32.encodedSizeWithTag(9, value.internal_version) +
        ProtoAdapter.INT32.encodedSizeWithTag(8, value.variant) +
        ProtoAdapter.INT32.encodedSizeWithTag(6, value.build_variant) +
        ProtoAdapter.STRING.encodedSizeWithTag(10, value.partner_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(11, value.backend_environment) +
        ProtoAdapter.STRING.encodedSizeWithTag(12, value.burger_client_version) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.product_language) +
        Product.Platform.ADAPTER.encodedSizeWithTag(3, value.platform) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.platform_version) +
        value.unknownFields.size

      // Writes fields in declaration order rather than tag order (7 before 2) and skips nulls;
      // protobuf readers accept any order.
      override fun encode(writer: ProtoWriter, value: Product) {
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.code)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vps_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.internal_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.variant)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.build_variant)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.partner_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.backend_environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.burger_client_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.product_language)
        Product.Platform.ADAPTER.encodeWithTag(writer, 3, value.platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.platform_version)
        // Unknown fields are written back verbatim after the known ones, so unrecognised tags are
        // preserved, though possibly in a different position than on input.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null and is assigned as its tag arrives, so absent tags stay null
      // and a tag seen twice keeps its last value.
      override fun decode(reader: ProtoReader): Product {
        var code: Int? = null
        var version: ByteString? = null
        var vps_version: String? = null
        var internal_version: Int? = null
        var variant: Int? = null
        var build_variant: Int? = null
        var partner_id: String? = null
        var backend_environment: String? = null
        var burger_client_version: String? = null
        var product_language: String? = null
        var platform: Product.Platform? = null
        var platform_version: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            7 -> code = ProtoAdapter.INT32.decode(reader)
            2 -> version = ProtoAdapter.BYTES.decode(reader)
            5 -> vps_version = ProtoAdapter.STRING.decode(reader)
            9 -> internal_version = ProtoAdapter.INT32.decode(reader)
            8 -> variant = ProtoAdapter.INT32.decode(reader)
            6 -> build_variant = ProtoAdapter.INT32.decode(reader)
            10 -> partner_id = ProtoAdapter.STRING.decode(reader)
            11 -> backend_environment = ProtoAdapter.STRING.decode(reader)
            12 -> burger_client_version = ProtoAdapter.STRING.decode(reader)
            13 -> product_language = ProtoAdapter.STRING.decode(reader)
            // An unmapped number such as 9 leaves platform null, and recording it as a varint
            // under tag 3 lets encode emit it again unchanged.
            3 -> try {
              platform = Product.Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised platform values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> platform_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result directly from the local variables rather than through a Builder.
        return Product(
          code = code,
          version = version,
          vps_version = vps_version,
          internal_version = internal_version,
          variant = variant,
          build_variant = build_variant,
          partner_id = partner_id,
          backend_environment = backend_environment,
          burger_client_version = burger_client_version,
          product_language = product_language,
          platform = platform,
          platform_version = platform_version,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so every declared value is kept and only unknownFields
      // is dropped.
      override fun redact(value: Product): Product = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed identifier for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
