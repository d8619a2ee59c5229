/*
 * Represents one product entry with optional proto2 fields: an integer product_id, the strings
 * container_id and version_app, and an integer build. It is serialised through the companion
 * ADAPTER, which uses Wire's built-in INT32 and STRING adapters. Decode fills locals tag by tag,
 * keeps unrecognised tags as unknownFields, and then constructs an immutable instance. newBuilder
 * and copy produce modified instances without changing the original.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class InstalledProduct(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val product_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val container_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version_app: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val build: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstalledProduct, InstalledProduct.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_id = product_id
    builder.container_id = container_id
    builder.version_app = version_app
    builder.build = build
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality also requires identical unknown bytes. The Int? and String? fields compare by value,
   * so two entries decoded from the same bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstalledProduct) return false
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (container_id != other.container_id) return false
    if (version_app != other.version_app) return false
    if (build != other.build) return false
    return true
  }

  /**
   * The hash is cached after the first computation, and a null field adds 0. For unknown hash u
   * with only build = 7 set, the result is u·37^4 + 7.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + container_id.hashCode()
      result = result * 37 + version_app.hashCode()
      result = result * 37 + build.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through Wire's sanitize before being embedded, while integers print as they
   * are. An entry with only product_id = 12 prints InstalledProduct{product_id=12}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_id != null) result += """product_id=$product_id"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (version_app != null) result += """version_app=${sanitize(version_app)}"""
    if (build != null) result += """build=$build"""
    return result.joinToString(prefix = "InstalledProduct{", separator = ", ", postfix = "}")
  }

  public fun copy(
    product_id: Int? = this.product_id,
    container_id: String? = this.container_id,
    version_app: String? = this.version_app,
    build: Int? = this.build,
    unknownFields: ByteString = this.unknownFields,
  ): InstalledProduct = InstalledProduct(product_id, container_id, version_app, build,
      unknownFields)

  /**
   * Every field starts null, and build() takes whatever unknown bytes were added, which newBuilder
   * copies from the source instance.
   */
  public class Builder : Message.Builder<InstalledProduct, Builder>() {
    @JvmField
    public var product_id: Int? = null

    @JvmField
    public var container_id: String? = null

    @JvmField
    public var version_app: String? = null

    @JvmField
    public var build: Int? = null

    override fun build(): InstalledProduct = InstalledProduct(
      product_id = product_id,
      container_id = container_id,
      version_app = version_app,
      build = build,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstalledProduct> = object :
        ProtoAdapter<InstalledProduct>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstalledProduct::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstalledProduct", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the length of the unknown bytes and adds each present field's tag-plus-value
      // size, so it must match what encode writes. INT32 sizes a negative value as a ten-byte
      // varint, so product_id = -1 costs 11 bytes including its tag.
      override fun encodedSize(`value`: InstalledProduct): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version_app)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.build)
        return size
      }

      // Fields go out in tag order 1 to 4 with null values omitted, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: InstalledProduct) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version_app)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.build)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstalledProduct {
        var product_id: Int? = null
        var container_id: String? = null
        var version_app: String? = null
        var build: Int? = null
        // A repeated tag replaces the earlier value. Any other tag number is stored as unknown and
        // returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_id = ProtoAdapter.INT32.decode(reader)
            2 -> container_id = ProtoAdapter.STRING.decode(reader)
            3 -> version_app = ProtoAdapter.STRING.decode(reader)
            4 -> build = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstalledProduct(
          product_id = product_id,
          container_id = container_id,
          version_app = version_app,
          build = build,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. All four known fields are copied unchanged, so a
      // redacted entry still shows its ids and version strings.
      override fun redact(`value`: InstalledProduct): InstalledProduct = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
