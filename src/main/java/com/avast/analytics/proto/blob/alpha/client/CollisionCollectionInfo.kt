/*
 * Defines an immutable proto2 message with five optional fields (four strings and one 32-bit int)
 * and the Wire adapter that serialises it. Instances are built directly, through copy, or through
 * the mutable Builder that newBuilder pre-fills. ADAPTER turns them into bytes and back. Tags the
 * decoder does not recognise are kept as unknownFields and carried through copy, newBuilder,
 * equality and re-encoding; only redact drops them.
 */
package com.avast.analytics.proto.blob.alpha.client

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

class CollisionCollectionInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_catalog_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val days_to_expiration: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val edition: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_type_alpha: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CollisionCollectionInfo, CollisionCollectionInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the preserved unknown bytes, so calling build() on an untouched
   * builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.container_id = container_id
    builder.product_catalog_id = product_catalog_id
    builder.days_to_expiration = days_to_expiration
    builder.edition = edition
    builder.license_type_alpha = license_type_alpha
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(edition = null) changes only edition and
   * keeps unknownFields.
   */
  fun copy(
    container_id: String? = this.container_id,
    product_catalog_id: String? = this.product_catalog_id,
    days_to_expiration: Int? = this.days_to_expiration,
    edition: String? = this.edition,
    license_type_alpha: String? = this.license_type_alpha,
    unknownFields: ByteString = this.unknownFields
  ): CollisionCollectionInfo = CollisionCollectionInfo(container_id, product_catalog_id,
      days_to_expiration, edition, license_type_alpha, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CollisionCollectionInfo) return false
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (container_id != other.container_id) return false
    if (product_catalog_id != other.product_catalog_id) return false
    if (days_to_expiration != other.days_to_expiration) return false
    if (edition != other.edition) return false
    if (license_type_alpha != other.license_type_alpha) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, and 0 means not yet computed, so a hash that works out to 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
      // example, a running value of 2 and a field hash of 5 give 2*37+5 = 79.
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (product_catalog_id?.hashCode() ?: 0)
      result = result * 37 + (days_to_expiration?.hashCode() ?: 0)
      result = result * 37 + (edition?.hashCode() ?: 0)
      result = result * 37 + (license_type_alpha?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are skipped and strings pass through sanitize. A message with only
    // days_to_expiration = 30 prints CollisionCollectionInfo{days_to_expiration=30}.
    val result = mutableListOf<String>()
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (product_catalog_id != null) result += """product_catalog_id=${sanitize(product_catalog_id)}"""
    if (days_to_expiration != null) result += """days_to_expiration=$days_to_expiration"""
    if (edition != null) result += """edition=${sanitize(edition)}"""
    if (license_type_alpha != null) result +=
        """license_type_alpha=${sanitize(license_type_alpha)}"""
    return result.joinToString(prefix = "CollisionCollectionInfo{", separator = ", ", postfix = "}")
  }

  /**
   * The mutable fields start null, and build() snapshots them together with any unknown fields
   * added to the builder.
   */
  class Builder : Message.Builder<CollisionCollectionInfo, Builder>() {
    @JvmField
    var container_id: String? = null

    @JvmField
    var product_catalog_id: String? = null

    @JvmField
    var days_to_expiration: Int? = null

    @JvmField
    var edition: String? = null

    @JvmField
    var license_type_alpha: String? = null

    override fun build(): CollisionCollectionInfo = CollisionCollectionInfo(container_id,
        product_catalog_id, days_to_expiration, edition, license_type_alpha, buildUnknownFields())
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED because a message is written as a length-prefixed field; the type URL
     * names this message type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CollisionCollectionInfo> = object :
        ProtoAdapter<CollisionCollectionInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CollisionCollectionInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.CollisionCollectionInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: CollisionCollectionInfo): Int {
        var size = value.unknownFields.size
        // Must count exactly the bytes encode writes: a null field adds nothing, and the unknown
        // bytes add their raw length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_catalog_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.days_to_expiration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.edition)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.license_type_alpha)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CollisionCollectionInfo) {
        // Fields are written in tag order 1 to 5 with null ones omitted, and the preserved unknown
        // bytes are appended last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_catalog_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.days_to_expiration)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.edition)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.license_type_alpha)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CollisionCollectionInfo {
        var container_id: String? = null
        var product_catalog_id: String? = null
        var days_to_expiration: Int? = null
        var edition: String? = null
        var license_type_alpha: String? = null
        // forEachTag walks every field in the input and returns the bytes collected by
        // readUnknownField. A tag seen twice keeps its last value, and a tag that never appears
        // leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> container_id = ProtoAdapter.STRING.decode(reader)
            2 -> product_catalog_id = ProtoAdapter.STRING.decode(reader)
            3 -> days_to_expiration = ProtoAdapter.INT32.decode(reader)
            4 -> edition = ProtoAdapter.STRING.decode(reader)
            5 -> license_type_alpha = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CollisionCollectionInfo(
          container_id = container_id,
          product_catalog_id = product_catalog_id,
          days_to_expiration = days_to_expiration,
          edition = edition,
          license_type_alpha = license_type_alpha,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are removed and all five known
      // fields stay as they are.
      override fun redact(`value`: CollisionCollectionInfo): CollisionCollectionInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
