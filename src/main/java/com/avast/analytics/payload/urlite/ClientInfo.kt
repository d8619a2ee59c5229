/*
 * Describes the client that sent a report, as an immutable proto2 message that bundles nested
 * identity, platform, product, skyring and geo messages with two plain product strings. The
 * companion ADAPTER maps between this class and its wire form, and its encodedSize and encode must
 * match field for field. Builder and copy derive new instances. Any tag outside the known set is
 * carried in unknownFields, so it survives a decode and re-encode. The hash code is cached in the
 * base message after its first use.
 */
package com.avast.analytics.payload.urlite

import com.avast.analytics.v4.proto.Geo
import com.avast.analytics.v4.proto.Identity
import com.avast.analytics.v4.proto.Platform
import com.avast.analytics.v4.proto.Product
import com.avast.analytics.v4.proto.Skyring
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

/**
 * Every field is optional and defaults to null, which on the wire means its tag is simply absent.
 */
public class ClientInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  public val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  public val platform: Platform? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Skyring#ADAPTER"
  )
  public val skyring: Skyring? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  public val geo: Geo? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val product_name: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val product_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes, so building the returned builder without
   * changes yields an equal ClientInfo.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.platform = platform
    builder.product = product
    builder.skyring = skyring
    builder.geo = geo
    builder.product_name = product_name
    builder.product_type = product_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value. For example, copy(geo = null) gives the
   * same client without a location, and the unknown bytes are still carried along.
   */
  public fun copy(
    identity: Identity? = this.identity,
    platform: Platform? = this.platform,
    product: Product? = this.product,
    skyring: Skyring? = this.skyring,
    geo: Geo? = this.geo,
    product_name: String? = this.product_name,
    product_type: String? = this.product_type,
    unknownFields: ByteString = this.unknownFields
  ): ClientInfo = ClientInfo(identity, platform, product, skyring, geo, product_name, product_type,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    // Preserved unknown bytes count toward equality, so a value decoded from input with extra tags
    // differs from one built with the same known fields.
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (platform != other.platform) return false
    if (product != other.product) return false
    if (skyring != other.skyring) return false
    if (geo != other.geo) return false
    if (product_name != other.product_name) return false
    if (product_type != other.product_type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed only while the cached value is zero. Each step multiplies by 37 and adds the next
    // field's hash, with null counting as 0, so field order matters. For example, with only
    // product_type set, the result is the unknownFields hash times 37 to the seventh power plus
    // that string's hash, and Int overflow simply wraps.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (skyring?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (product_name?.hashCode() ?: 0)
      result = result * 37 + (product_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    if (platform != null) result += """platform=$platform"""
    if (product != null) result += """product=$product"""
    if (skyring != null) result += """skyring=$skyring"""
    if (geo != null) result += """geo=$geo"""
    // Only the two string fields go through sanitize, while nested messages print through their
    // own toString.
    if (product_name != null) result += """product_name=${sanitize(product_name)}"""
    if (product_type != null) result += """product_type=${sanitize(product_type)}"""
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ClientInfo, Builder>() {
    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var skyring: Skyring? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var product_name: String? = null

    @JvmField
    public var product_type: String? = null

    public override fun build(): ClientInfo = ClientInfo(
        identity = identity,
        platform = platform,
        product = product,
        skyring = skyring,
        geo = geo,
        product_name = product_name,
        product_type = product_type,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlite.ClientInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add zero, so an all-null ClientInfo with no unknown bytes has size 0. Tags 10
      // and 11 still fit in a one-byte key, so a 3-character ASCII product_name costs 1 + 1 + 3 =
      // 5 bytes.
      public override fun encodedSize(`value`: ClientInfo): Int {
        var size = value.unknownFields.size
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += Platform.ADAPTER.encodedSizeWithTag(2, value.platform)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Skyring.ADAPTER.encodedSizeWithTag(4, value.skyring)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.product_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.product_type)
        return size
      }

      // Writes tags in ascending order, then appends the preserved unknown bytes as they are. The
      // byte count must equal encodedSize, because the length prefix of this message, when it is
      // nested, is taken from that size.
      public override fun encode(writer: ProtoWriter, `value`: ClientInfo) {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        Platform.ADAPTER.encodeWithTag(writer, 2, value.platform)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Skyring.ADAPTER.encodeWithTag(writer, 4, value.skyring)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.product_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientInfo {
        var identity: Identity? = null
        var platform: Platform? = null
        var product: Product? = null
        var skyring: Skyring? = null
        var geo: Geo? = null
        var product_name: String? = null
        var product_type: String? = null
        // forEachTag reads to the end of this message and returns the bytes of every tag handled
        // by the else branch. Tags 6 to 9, for instance, land there and are kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that repeats overwrites the earlier value, so the last occurrence wins.
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> platform = Platform.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> skyring = Skyring.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            10 -> product_name = ProtoAdapter.STRING.decode(reader)
            11 -> product_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientInfo(
          identity = identity,
          platform = platform,
          product = product,
          skyring = skyring,
          geo = geo,
          product_name = product_name,
          product_type = product_type,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, null ones stay null, and unknown
      // bytes are dropped. product_name and product_type pass through unchanged because copy keeps
      // any value not given.
      public override fun redact(`value`: ClientInfo): ClientInfo = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        skyring = value.skyring?.let(Skyring.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
