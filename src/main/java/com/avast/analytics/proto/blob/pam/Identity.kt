/*
 * An immutable protobuf message with two optional string fields on tags 1 and 2, plus the bytes of
 * any fields it does not recognise. ADAPTER converts wire bytes to an instance and back. The
 * Builder offers a mutable route that ends in build(), and copy() makes changed instances
 * directly. equals and hashCode cover both strings and the preserved unknown bytes.
 */
package com.avast.analytics.proto.blob.pam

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

class Identity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val identity_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so calling build() on an unchanged builder gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identityId = identity_id
    builder.groupId = group_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    identity_id: String? = this.identity_id,
    group_id: String? = this.group_id,
    unknownFields: ByteString = this.unknownFields
  ): Identity = Identity(identity_id, group_id, unknownFields)

  /**
   * Unknown bytes count: two instances with the same ids but different preserved unknown fields
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Identity) return false
    if (unknownFields != other.unknownFields) return false
    if (identity_id != other.identity_id) return false
    if (group_id != other.group_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the inherited cache means "not computed yet", so a hash that itself comes out as
    // zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity_id?.hashCode() ?: 0)
      result = result * 37 + (group_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an instance with both ids null prints as Identity{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity_id != null) result += """identity_id=${sanitize(identity_id)}"""
    if (group_id != null) result += """group_id=${sanitize(group_id)}"""
    return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Identity, Builder>() {
    @JvmField
    var identityId: String? = null

    @JvmField
    var groupId: String? = null

    override fun build(): Identity = Identity(
      identityId,
      groupId,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
      FieldEncoding.LENGTH_DELIMITED, 
      Identity::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.Identity", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Identity): Int {
        var size = value.unknownFields.size
        // A null value adds nothing. For identity_id "abc" this adds one key byte, one length byte
        // and three data bytes, 5 in all. The total must match exactly what encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.identity_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Identity) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identity_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_id)
        // Unknown bytes are always written after the known fields, so a decode followed by an
        // encode can move them behind fields they used to precede.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Identity {
        var identity_id: String? = null
        var group_id: String? = null
        // forEachTag returns the bytes of every field passed to readUnknownField. If a tag appears
        // twice, only its last value is kept, because each match overwrites the previous one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity_id = ProtoAdapter.STRING.decode(reader)
            2 -> group_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Identity(
          identity_id = identity_id,
          group_id = group_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both ids are kept.
      override fun redact(value: Identity): Identity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
