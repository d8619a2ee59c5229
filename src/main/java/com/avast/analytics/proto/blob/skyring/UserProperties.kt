/*
 * Message of the AppSession.user_properties, BaseMessage.user_properties,
 * ChildBlocked.user_properties fields. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class UserProperties(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserProperties, UserProperties.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserProperties) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UserProperties{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): UserProperties = UserProperties(unknownFields)

  class Builder : Message.Builder<UserProperties, Builder>() {
    override fun build(): UserProperties = UserProperties(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserProperties> = object : ProtoAdapter<UserProperties>(
      FieldEncoding.LENGTH_DELIMITED,
      UserProperties::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.UserProperties",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: UserProperties): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserProperties) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UserProperties {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UserProperties(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UserProperties): UserProperties = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
