/*
 * User context sent with context-info events; holds the charging-screen state.
 */
package com.avast.analytics.proto.blob.burger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class UserContext(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.burger.Charging#ADAPTER"
  )
  @JvmField
  val charging: Charging? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserContext, UserContext.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.charging = charging
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserContext) return false
    if (unknownFields != other.unknownFields) return false
    if (charging != other.charging) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (charging?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (charging != null) result += """charging=$charging"""
    return result.joinToString(prefix = "UserContext{", separator = ", ", postfix = "}")
  }

  fun copy(
    charging: Charging? = this.charging,
    unknownFields: ByteString = this.unknownFields
  ): UserContext = UserContext(charging, unknownFields)

  class Builder : Message.Builder<UserContext, Builder>() {
    @JvmField
    var charging: Charging? = null

    fun charging(charging: Charging?): Builder {
      this.charging = charging
      return this
    }

    override fun build(): UserContext = UserContext(
      charging = charging,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserContext> = object : ProtoAdapter<UserContext>(
      FieldEncoding.LENGTH_DELIMITED,
      UserContext::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.burger.UserContext",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: UserContext): Int {
        var size = value.unknownFields.size
        size += Charging.ADAPTER.encodedSizeWithTag(1, value.charging)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserContext) {
        Charging.ADAPTER.encodeWithTag(writer, 1, value.charging)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UserContext {
        var charging: Charging? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> charging = Charging.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserContext(
          charging = charging,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UserContext): UserContext = value.copy(
        charging = value.charging?.let(Charging.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
