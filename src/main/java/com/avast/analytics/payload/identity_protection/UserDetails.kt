/*
 * Protobuf (proto2) message holding one optional string, account_uuid, under tag 1, plus any
 * unrecognized fields kept as raw bytes. Instances are immutable, so changes go through newBuilder
 * or copy. The companion ADAPTER does all wire sizing, encoding, decoding and redaction. Decoding
 * fills a local and then calls the constructor. Encoding writes tag 1 only when it is set and then
 * appends the retained unknown bytes, so they survive a round trip.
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
import okio.ByteString

class UserDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val account_uuid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserDetails, UserDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries unknownFields into the builder too, so a rebuilt message still re-encodes fields this
   * schema does not know.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.account_uuid = account_uuid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(account_uuid: String? = this.account_uuid, unknownFields: ByteString =
      this.unknownFields): UserDetails = UserDetails(account_uuid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (account_uuid != other.account_uuid) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means not yet computed, so a real hash of 0 is
   * recomputed on every call. With account_uuid null the result is the unknown-field hash times
   * 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (account_uuid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints UserDetails{}. The string is passed
    // through sanitize before it is embedded.
    if (account_uuid != null) result += """account_uuid=${sanitize(account_uuid)}"""
    return result.joinToString(prefix = "UserDetails{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UserDetails, Builder>() {
    @JvmField
    public var account_uuid: String? = null

    public override fun build(): UserDetails = UserDetails(
      account_uuid = account_uuid,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserDetails> = object : ProtoAdapter<UserDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserDetails::class, 
      "type.googleapis.com/com.avast.analytics.payload.identity_protection.UserDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: UserDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_uuid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_uuid)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UserDetails {
        var account_uuid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> account_uuid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserDetails(
          account_uuid = account_uuid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and account_uuid is kept unchanged.
      public override fun redact(`value`: UserDetails): UserDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
