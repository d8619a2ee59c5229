/*
 * Holds an immutable proto2 message that pairs optional client info with optional new user
 * settings, and serializes it with the Wire library. The companion ADAPTER writes fields 1 and 2,
 * then any unknown fields. It decodes by scanning tags and keeps the unrecognized ones, so they
 * survive a round trip. Builder and newBuilder convert between mutable and immutable forms. copy,
 * equals and hashCode all cover the same two fields plus unknownFields.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

@Suppress("DEPRECATION")
class UserSettingsChanged(
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
  )
  @JvmField
  val client: ClientInfo? = null,
  @WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings#ADAPTER"
  )
  @JvmField
  val new_settings: UserSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserSettingsChanged, UserSettingsChanged.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client = client
    builder.new_settings = new_settings
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    client: ClientInfo? = this.client,
    new_settings: UserSettings? = this.new_settings,
    unknownFields: ByteString = this.unknownFields
  ): UserSettingsChanged = UserSettingsChanged(client, new_settings, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSettingsChanged) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (client != other.client) return false
    if (new_settings != other.new_settings) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that truly equals 0 is therefore recomputed on every call. The combined value is u*37*37 +
    // c*37 + n, where a null field counts as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client?.hashCode() ?: 0)
      result = result * 37 + (new_settings?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, and unknown fields are never printed, so an empty message prints
    // "UserSettingsChanged{}".
    if (client != null) result += """client=$client"""
    if (new_settings != null) result += """new_settings=$new_settings"""
    return result.joinToString(prefix = "UserSettingsChanged{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UserSettingsChanged, Builder>() {
    @JvmField
    public var client: ClientInfo? = null

    @JvmField
    public var new_settings: UserSettings? = null

    /**
     * buildUnknownFields carries over the unknown bytes that newBuilder copied in, so a
     * newBuilder().build() round trip keeps them.
     */
    public override fun build(): UserSettingsChanged =
        UserSettingsChanged(client, new_settings, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSettingsChanged> = object :
        ProtoAdapter<UserSettingsChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSettingsChanged::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserSettingsChanged", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: UserSettingsChanged): Int {
        // encodedSizeWithTag counts 0 for a null value, so absent fields add nothing to the size.
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client)
        size += UserSettings.ADAPTER.encodedSizeWithTag(2, value.new_settings)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserSettingsChanged): Unit {
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client)
        UserSettings.ADAPTER.encodeWithTag(writer, 2, value.new_settings)
        // Unknown bytes go after the known fields, which matches what encodedSize counts.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UserSettingsChanged {
        var client: ClientInfo? = null
        var new_settings: UserSettings? = null
        // forEachTag returns the bytes gathered by readUnknownField. If tag 1 or 2 repeats, the
        // later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client = ClientInfo.ADAPTER.decode(reader)
            2 -> new_settings = UserSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSettingsChanged(
          client = client,
          new_settings = new_settings,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted in turn, and unknown fields are dropped because their content
      // cannot be inspected.
      public override fun redact(`value`: UserSettingsChanged): UserSettingsChanged =
          value.copy(
        client = value.client?.let(ClientInfo.ADAPTER::redact),
        new_settings = value.new_settings?.let(UserSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
