/*
 * Wraps one optional email address id string and encodes and decodes it as a proto2 message
 * through the companion ADAPTER. Instances are immutable, so edits go through copy() or through
 * newBuilder() and then build(), and both paths carry any unknown fields read while decoding.
 * Those unknown bytes are written back after field 1 on encode and are dropped only by redact.
 */
package com.avast.analytics.payload.identity_protection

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

class Authorization(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email_address_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<com.avast.analytics.payload.identity_protection.Authorization,
    com.avast.analytics.payload.identity_protection.Authorization.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.emailAddressId = email_address_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * An omitted argument keeps the current value, and an explicit null clears the id.
   */
  fun copy(
    email_address_id: String? = this.email_address_id,
    unknownFields: ByteString = this.unknownFields
  ): Authorization = Authorization(email_address_id, unknownFields)

  open override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Authorization) return false
    // Two instances with the same id are still unequal if their retained unknown bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (email_address_id != other.email_address_id) return false
    return true
  }

  /**
   * The value u*37+e is cached in the inherited field, where u is the unknown-field hash and e the
   * id hash (0 when null); a result of 0 is simply recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (email_address_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is listed only when set, after passing through Internal.sanitize, so a message
    // without it prints Authorization{}.
    if (email_address_id != null) result += """email_address_id=${sanitize(email_address_id)}"""
    return result.joinToString(prefix = "Authorization{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<com.avast.analytics.payload.identity_protection.Authorization,
      com.avast.analytics.payload.identity_protection.Authorization.Builder>() {
    var emailAddressId: String? = null

    override fun build(): Authorization = Authorization(emailAddressId, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Authorization> = object : ProtoAdapter<Authorization>(
      FieldEncoding.LENGTH_DELIMITED, 
      Authorization::class, 
      "type.googleapis.com/com.avast.analytics.payload.identity_protection.Authorization", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Authorization): Int {
        // This equals zero plus the unknown bytes when the id is null, matching encode, which then
        // writes only those bytes.
        var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_address_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Authorization) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_address_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Authorization {
        var email_address_id: String? = null
        // Every tag except 1 is stored as an unknown field, and a repeated tag 1 keeps the last
        // string read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email_address_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Authorization(
          email_address_id = email_address_id,
          unknownFields = unknownFields
        )
      }

      // The id is kept and only the unknown fields are removed.
      override fun redact(value: Authorization): Authorization = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
