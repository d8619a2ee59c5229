/*
 * The product a record comes from: code, versions, variant, partner, language and backend
 * environment as the sender prints them, and the raw version bytes.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Product(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val code: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val build_variant: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val internal_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val partner_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val platform_version: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val variant: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val burger_client_version: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_language: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val backend_environment: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val version: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.build_variant = build_variant
    builder.internal_version = internal_version
    builder.partner_id = partner_id
    builder.platform_version = platform_version
    builder.variant = variant
    builder.burger_client_version = burger_client_version
    builder.product_language = product_language
    builder.backend_environment = backend_environment
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Product) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (build_variant != other.build_variant) return false
    if (internal_version != other.internal_version) return false
    if (partner_id != other.partner_id) return false
    if (platform_version != other.platform_version) return false
    if (variant != other.variant) return false
    if (burger_client_version != other.burger_client_version) return false
    if (product_language != other.product_language) return false
    if (backend_environment != other.backend_environment) return false
    if (version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (build_variant?.hashCode() ?: 0)
      result = result * 37 + (internal_version?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (platform_version?.hashCode() ?: 0)
      result = result * 37 + (variant?.hashCode() ?: 0)
      result = result * 37 + (burger_client_version?.hashCode() ?: 0)
      result = result * 37 + (product_language?.hashCode() ?: 0)
      result = result * 37 + (backend_environment?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (code != null) result += """code=$code"""
    if (build_variant != null) result += """build_variant=${sanitize(build_variant)}"""
    if (internal_version != null) result += """internal_version=${sanitize(internal_version)}"""
    if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
    if (platform_version != null) result += """platform_version=${sanitize(platform_version)}"""
    if (variant != null) result += """variant=${sanitize(variant)}"""
    if (burger_client_version != null) result += """burger_client_version=${sanitize(burger_client_version)}"""
    if (product_language != null) result += """product_language=${sanitize(product_language)}"""
    if (backend_environment != null) result += """backend_environment=${sanitize(backend_environment)}"""
    if (version != null) result += """version=$version"""
    return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: Int? = this.code,
    build_variant: String? = this.build_variant,
    internal_version: String? = this.internal_version,
    partner_id: String? = this.partner_id,
    platform_version: String? = this.platform_version,
    variant: String? = this.variant,
    burger_client_version: String? = this.burger_client_version,
    product_language: String? = this.product_language,
    backend_environment: String? = this.backend_environment,
    version: ByteString? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): Product = Product(code, build_variant, internal_version, partner_id, platform_version, variant, burger_client_version, product_language, backend_environment, version, unknownFields)

  class Builder : Message.Builder<Product, Builder>() {
    @JvmField
    var code: Int? = null

    @JvmField
    var build_variant: String? = null

    @JvmField
    var internal_version: String? = null

    @JvmField
    var partner_id: String? = null

    @JvmField
    var platform_version: String? = null

    @JvmField
    var variant: String? = null

    @JvmField
    var burger_client_version: String? = null

    @JvmField
    var product_language: String? = null

    @JvmField
    var backend_environment: String? = null

    @JvmField
    var version: ByteString? = null

    fun code(code: Int?): Builder {
      this.code = code
      return this
    }

    fun build_variant(build_variant: String?): Builder {
      this.build_variant = build_variant
      return this
    }

    fun internal_version(internal_version: String?): Builder {
      this.internal_version = internal_version
      return this
    }

    fun partner_id(partner_id: String?): Builder {
      this.partner_id = partner_id
      return this
    }

    fun platform_version(platform_version: String?): Builder {
      this.platform_version = platform_version
      return this
    }

    fun variant(variant: String?): Builder {
      this.variant = variant
      return this
    }

    fun burger_client_version(burger_client_version: String?): Builder {
      this.burger_client_version = burger_client_version
      return this
    }

    fun product_language(product_language: String?): Builder {
      this.product_language = product_language
      return this
    }

    fun backend_environment(backend_environment: String?): Builder {
      this.backend_environment = backend_environment
      return this
    }

    fun version(version: ByteString?): Builder {
      this.version = version
      return this
    }

    override fun build(): Product = Product(
      code = code,
      build_variant = build_variant,
      internal_version = internal_version,
      partner_id = partner_id,
      platform_version = platform_version,
      variant = variant,
      burger_client_version = burger_client_version,
      product_language = product_language,
      backend_environment = backend_environment,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Product> = object : ProtoAdapter<Product>(
      FieldEncoding.LENGTH_DELIMITED,
      Product::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.Product",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Product): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.build_variant)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.internal_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.partner_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.platform_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.variant)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.burger_client_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product_language)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.backend_environment)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Product) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.build_variant)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.internal_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.partner_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.variant)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.burger_client_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product_language)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.backend_environment)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Product {
        var code: Int? = null
        var build_variant: String? = null
        var internal_version: String? = null
        var partner_id: String? = null
        var platform_version: String? = null
        var variant: String? = null
        var burger_client_version: String? = null
        var product_language: String? = null
        var backend_environment: String? = null
        var version: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.INT32.decode(reader)
            2 -> build_variant = ProtoAdapter.STRING.decode(reader)
            3 -> internal_version = ProtoAdapter.STRING.decode(reader)
            4 -> partner_id = ProtoAdapter.STRING.decode(reader)
            5 -> platform_version = ProtoAdapter.STRING.decode(reader)
            6 -> variant = ProtoAdapter.STRING.decode(reader)
            7 -> burger_client_version = ProtoAdapter.STRING.decode(reader)
            8 -> product_language = ProtoAdapter.STRING.decode(reader)
            9 -> backend_environment = ProtoAdapter.STRING.decode(reader)
            10 -> version = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Product(
          code = code,
          build_variant = build_variant,
          internal_version = internal_version,
          partner_id = partner_id,
          platform_version = platform_version,
          variant = variant,
          burger_client_version = burger_client_version,
          product_language = product_language,
          backend_environment = backend_environment,
          version = version,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Product): Product = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
