/*
 * Represents an activation record as an immutable proto2 message with two optional strings, status
 * (tag 1) and product_id (tag 2), and an optional int32 f_activations (tag 3), plus any
 * unrecognized fields kept as raw bytes. ADAPTER converts to and from the wire format. Decode
 * fills the three fields by tag and collects all other tags, and encode writes tags 1 to 3 in
 * order and then the kept unknown bytes. encodedSize must add up the same pieces. The Builder uses
 * differently spelled field names, and newBuilder and build are the only places that map them to
 * the message properties.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class WebActivation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val status: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val product_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val f_activations: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebActivation, WebActivation.Builder>(ADAPTER, unknownFields) {
  /**
   * The mapping is product_id to productId and f_activations to activations. A new field must be
   * added to both this method and build, or it is lost on a round trip through the Builder.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.productId = product_id
    builder.activations = f_activations
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    status: String? = this.status,
    product_id: String? = this.product_id,
    f_activations: Int? = this.f_activations,
    unknownFields: ByteString = this.unknownFields,
  ): WebActivation = WebActivation(status, product_id, f_activations, unknownFields)

  /**
   * All three fields and the unknown bytes must match for two messages to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebActivation) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (product_id != other.product_id) return false
    if (f_activations != other.f_activations) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Each null
    // field adds 0 before the next multiplication by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + f_activations.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize. Null fields are omitted, so only status "ok" prints as
    // "WebActivation{status=ok}".
    if (status != null) result += """status=${sanitize(status)}"""
    if (product_id != null) result += """product_id=${sanitize(product_id)}"""
    if (f_activations != null) result += """f_activations=$f_activations"""
    return result.joinToString(prefix = "WebActivation{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<WebActivation, Builder>() {
    @JvmField
    var status: String? = null

    @JvmField
    var productId: String? = null

    @JvmField
    var activations: Int? = null

    /**
     * Reverses the name mapping done in newBuilder and attaches the unknown bytes collected by the
     * Builder.
     */
    override fun build(): WebActivation = WebActivation(
      status = status,
      product_id = productId,
      f_activations = activations,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebActivation> = object : ProtoAdapter<WebActivation>(
      FieldEncoding.LENGTH_DELIMITED,
      WebActivation::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebActivation", 
      Syntax.PROTO_2, 
      null
    ) {
      // For example, status "ok", product_id null and f_activations 2 give 1+1+2 plus 0 plus 1+1,
      // which is 6 bytes, plus the unknown bytes.
      override fun encodedSize(value: WebActivation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.f_activations)
        return size
      }

      // The write order follows tag order, with the unknown bytes always last, regardless of where
      // they appeared in the decoded input.
      override fun encode(writer: ProtoWriter, value: WebActivation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.f_activations)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebActivation {
        var status: String? = null
        var product_id: String? = null
        var f_activations: Int? = null
        // Tags other than 1 to 3 are read as unknown fields and returned as bytes. A repeated
        // known tag keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = ProtoAdapter.STRING.decode(reader)
            2 -> product_id = ProtoAdapter.STRING.decode(reader)
            3 -> f_activations = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebActivation(
          status = status,
          product_id = product_id,
          f_activations = f_activations,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. status, product_id and f_activations stay as they are.
      override fun redact(value: WebActivation): WebActivation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
