/*
 * Defines a proto2 message with two optional strings, product and build_version, plus any
 * unrecognized wire bytes. It also holds the message's builder and the ProtoAdapter that reads and
 * writes it. Instances come either from decode, which fills locals from tagged fields, or from the
 * Builder; both paths end in the constructor, while newBuilder and copy go the other way. ADAPTER
 * is passed to the Message superclass, so encoding always goes through encodedSize and encode
 * below. Unknown fields are kept through decode, encode, equals and hashCode, so bytes from a
 * newer schema survive a round trip.
 */
package com.avast.analytics.payload.identity_protection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class WebApplication(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val product: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val build_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebApplication, WebApplication.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknown bytes included, into a fresh mutable builder, so calling build()
   * on an unchanged builder gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product = product
    builder.buildVersion = build_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebApplication) return false
    // Unknown bytes take part in equality, so two messages with the same product and build_version
    // but different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (product != other.product) return false
    if (build_version != other.build_version) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the superclass field, where 0 means not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on every call. Null fields add 0, so with
    // both fields null the result is the unknown-field hash times 1369 (37 times 37), wrapping on
    // Int overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (build_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so an empty message prints as WebApplication{}. Strings
    // go through sanitize before printing.
    if (product != null) result += """product=${sanitize(product)}"""
    if (build_version != null) result += """build_version=${sanitize(build_version)}"""
    return result.joinToString(prefix = "WebApplication{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments are passed to the constructor by position, so the parameter order here must follow
   * the constructor's order.
   */
  fun copy(
    product: String? = this.product,
    buildVersion: String? = this.build_version,
    unknownFields: ByteString = this.unknownFields,
  ): WebApplication = WebApplication(product, buildVersion, unknownFields)

  class Builder : Message.Builder<WebApplication, Builder>() {
    @JvmField
    var product: String? = null

    @JvmField
    var buildVersion: String? = null

    override fun build(): WebApplication = WebApplication(
      product = product,
      build_version = buildVersion,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebApplication> = object : ProtoAdapter<WebApplication>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebApplication::class, 
      "type.googleapis.com/com.avast.analytics.payload.identity_protection.WebApplication",
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, and a null field adds 0. For example, product "ab"
      // costs 4 bytes: one key byte for tag 1, one length byte and two content bytes.
      override fun encodedSize(value: WebApplication): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.build_version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WebApplication) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.build_version)
        // Unknown bytes are written unchanged, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebApplication {
        var product: String? = null
        var buildVersion: String? = null
        // forEachTag loops until the message ends and returns the bytes kept by readUnknownField.
        // If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product = ProtoAdapter.STRING.decode(reader)
            2 -> buildVersion = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebApplication(
          product = product,
          build_version = buildVersion,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; product and build_version are kept as they are.
      override fun redact(value: WebApplication): WebApplication = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
