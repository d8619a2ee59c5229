/*
 * Holds two optional proto2 fields, sha256 as raw bytes under tag 1 and guid as a string under tag
 * 2, together with any unrecognised bytes from the wire. ADAPTER reads tags in a loop into locals
 * and constructs the message once the end is reached. It writes both fields followed by the saved
 * unknown bytes, and sizes the output from the same parts so nested length prefixes stay correct.
 * Equality, hashing and toString all treat null as absent, and changes happen only through copy,
 * or newBuilder followed by build.
 */
package com.avast.analytics.proto.blob.incidentservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UserSubscribed(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserSubscribed, UserSubscribed.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.guid = guid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    sha256: ByteString? = this.sha256,
    guid: String? = this.guid,
    unknownFields: ByteString = this.unknownFields
  ): UserSubscribed = UserSubscribed(sha256, guid, unknownFields)

  /**
   * Unrecognised bytes count toward equality, so a message decoded with an extra field differs
   * from one built with the same sha256 and guid.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSubscribed) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (guid != other.guid) return false
    return true
  }

  /**
   * The result is computed once and stored in the inherited hashCode field. A null field
   * contributes 0, and a result of exactly 0 is not cached.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * guid goes through Wire's sanitize before being embedded, while sha256 uses ByteString's own
   * toString. Absent fields are omitted, so an empty message prints as UserSubscribed{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    return result.joinToString(prefix = "UserSubscribed{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UserSubscribed, Builder>() {
    @JvmField
    var sha256: ByteString? = null

    @JvmField
    var guid: String? = null

    override fun build(): UserSubscribed = UserSubscribed(sha256, guid, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserSubscribed> = object : ProtoAdapter<UserSubscribed>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSubscribed::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.incidentservice.UserSubscribed", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: UserSubscribed): Int {
        var size = value.unknownFields.size
        size += BYTES.encodedSizeWithTag(1, value.sha256)
        size += STRING.encodedSizeWithTag(2, value.guid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserSubscribed) {
        BYTES.encodeWithTag(writer, 1, value.sha256)
        STRING.encodeWithTag(writer, 2, value.guid)
        writer.writeBytes(value.unknownFields)
      }

      // Tags other than 1 and 2 go to readUnknownField and reappear in unknownFields. A second
      // occurrence of tag 1 or 2 replaces the first.
      override fun decode(reader: ProtoReader): UserSubscribed {
        var sha256: ByteString? = null
        var guid: String? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> sha256 = BYTES.decode(reader)
            2 -> guid = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSubscribed(
          sha256 = sha256,
          guid = guid,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction only empties unknownFields; sha256 and guid are returned as they were.
      override fun redact(value: UserSubscribed): UserSubscribed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
