/*
 * Defines an immutable proto2 message with six optional fields (a string, two 32-bit integers and
 * three booleans) and the Wire adapter that turns it into bytes and back. Decoding reads tags into
 * locals and then builds an instance. Encoding and sizing walk the same tags 1 to 6 in order and
 * then append any unknown fields kept from decoding, so fields this class does not map survive a
 * round trip. Builder and copy derive new instances, and redact strips only the unknown fields.
 */
package com.avast.analytics.payload.bcu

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

/**
 * Every field is nullable, and null means the field is absent on the wire. unknownFields holds the
 * raw bytes of tags that this class does not map.
 */
class ExtensionResponse(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val rating: Int? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val internal_id: Int? = null,
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val disallow_ignore: Boolean? = null,
  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val upload_required: Boolean? = null,
  @JvmField
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val shop_rating_upload: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtensionResponse, ExtensionResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so edits made through it never
   * touch this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.rating = rating
    builder.internal_id = internal_id
    builder.disallow_ignore = disallow_ignore
    builder.upload_required = upload_required
    builder.shop_rating_upload = shop_rating_upload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionResponse) return false
    // Unknown fields are compared first, so two messages whose six known fields match are still
    // unequal if their retained unknown bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (rating != other.rating) return false
    if (internal_id != other.internal_id) return false
    if (disallow_ignore != other.disallow_ignore) return false
    if (upload_required != other.upload_required) return false
    if (shop_rating_upload != other.shop_rating_upload) return false
    return true
  }

  override fun hashCode(): Int {
    // Reads the hash cached in the Wire Message base, where zero means it has not been computed
    // yet. A hash that really comes out as zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. If all
      // six fields are null, the result is the unknown-field hash times 37 to the sixth power,
      // wrapping on Int overflow.
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (rating?.hashCode() ?: 0)
      result = result * 37 + (internal_id?.hashCode() ?: 0)
      result = result * 37 + (disallow_ignore?.hashCode() ?: 0)
      result = result * 37 + (upload_required?.hashCode() ?: 0)
      result = result * 37 + (shop_rating_upload?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, and the string passes through Wire's sanitize. For example,
    // a message with only rating=3 prints as ExtensionResponse{rating=3}, and one with no fields
    // set prints as ExtensionResponse{}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (rating != null) result += """rating=$rating"""
    if (internal_id != null) result += """internal_id=$internal_id"""
    if (disallow_ignore != null) result += """disallow_ignore=$disallow_ignore"""
    if (upload_required != null) result += """upload_required=$upload_required"""
    if (shop_rating_upload != null) result += """shop_rating_upload=$shop_rating_upload"""
    return result.joinToString(prefix = "ExtensionResponse{", separator = ", ", postfix = "}")
  }

  /**
   * The defaults keep every current value. The arguments reach the constructor by position, so
   * their order must match the constructor's parameter order.
   */
  fun copy(
    id: String? = this.id,
    rating: Int? = this.rating,
    internal_id: Int? = this.internal_id,
    disallow_ignore: Boolean? = this.disallow_ignore,
    upload_required: Boolean? = this.upload_required,
    shop_rating_upload: Boolean? = this.shop_rating_upload,
    unknownFields: ByteString = this.unknownFields
  ): ExtensionResponse = ExtensionResponse(id, rating, internal_id, disallow_ignore, upload_required,
      shop_rating_upload, unknownFields)

  class Builder : Message.Builder<ExtensionResponse, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var rating: Int? = null

    @JvmField
    var internal_id: Int? = null

    @JvmField
    var disallow_ignore: Boolean? = null

    @JvmField
    var upload_required: Boolean? = null

    @JvmField
    var shop_rating_upload: Boolean? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those that
    // newBuilder copies in.
    override fun build(): ExtensionResponse = ExtensionResponse(
      id = id,
      rating = rating,
      internal_id = internal_id,
      disallow_ignore = disallow_ignore,
      upload_required = upload_required,
      shop_rating_upload = shop_rating_upload,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExtensionResponse> = object : ProtoAdapter<ExtensionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionResponse::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.ExtensionResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing, and a set field costs its tag byte plus its value. For example,
      // rating=5 takes 2 bytes, a boolean takes 2, and id "abc" takes 5 (tag, length, three
      // bytes). A negative INT32 is sign-extended to a 10-byte varint plus its tag.
      override fun encodedSize(value: ExtensionResponse): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.rating) +
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.internal_id) +
        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.disallow_ignore) +
        ProtoAdapter.BOOL.encodedSizeWithTag(5, value.upload_required) +
        ProtoAdapter.BOOL.encodedSizeWithTag(6, value.shop_rating_upload) +
        value.unknownFields.size

      // Must write exactly the bytes that encodedSize counts. Null fields are skipped, and the
      // unknown bytes are appended unchanged after the known tags.
      override fun encode(writer: ProtoWriter, value: ExtensionResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rating)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.internal_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.disallow_ignore)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.upload_required)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.shop_rating_upload)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExtensionResponse {
        var id: String? = null
        var rating: Int? = null
        var internal_id: Int? = null
        var disallow_ignore: Boolean? = null
        var upload_required: Boolean? = null
        var shop_rating_upload: Boolean? = null
        // forEachTag visits each tag and returns the bytes of the skipped ones. If a tag appears
        // twice, the later value overwrites the earlier one. Tags outside 1 to 6 go to
        // readUnknownField, so they are kept rather than lost.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> rating = ProtoAdapter.INT32.decode(reader)
            3 -> internal_id = ProtoAdapter.INT32.decode(reader)
            4 -> disallow_ignore = ProtoAdapter.BOOL.decode(reader)
            5 -> upload_required = ProtoAdapter.BOOL.decode(reader)
            6 -> shop_rating_upload = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionResponse(
          id = id,
          rating = rating,
          internal_id = internal_id,
          disallow_ignore = disallow_ignore,
          upload_required = upload_required,
          shop_rating_upload = shop_rating_upload,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction drops only the unknown bytes and keeps
      // all six known values.
      override fun redact(value: ExtensionResponse): ExtensionResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
