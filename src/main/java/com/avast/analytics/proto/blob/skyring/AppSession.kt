/*
 * Defines an immutable protobuf message with three optional proto2 fields: an event name (tag 1),
 * a nested UserProperties (tag 2) and a caller string (tag 3). Changes go through copy or
 * newBuilder followed by Builder.build. Both of these carry unknownFields forward, so bytes for
 * tags this class does not know survive a decode and re-encode. The companion ADAPTER does all
 * wire work. encodedSize and encode walk the fields in tag order and then append the unknown
 * bytes, decode rebuilds an instance from a reader, and redact strips unknown bytes and redacts
 * the nested properties.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppSession(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
  )
  @JvmField
  val user_properties: UserProperties? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val caller: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppSession, AppSession.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventName = event_name
    builder.userProperties = user_properties
    builder.caller = caller
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    eventName: String? = this.event_name,
    userProperties: UserProperties? = this.user_properties,
    caller: String? = this.caller,
    unknownFields: ByteString = this.unknownFields
  ): AppSession = AppSession(eventName, userProperties, caller, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppSession) return false
    // Unknown bytes take part in equality, so two messages with identical known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (user_properties != other.user_properties) return false
    if (caller != other.caller) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not computed yet. A message
    // whose real hash is 0 is recomputed on every call and gets the same answer, because the
    // fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (user_properties?.hashCode() ?: 0)
      result = result * 37 + (caller?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) result += """user_properties=$user_properties"""
    if (caller != null) result += """caller=${sanitize(caller)}"""
    // Null fields are skipped, so a message with no fields set prints as AppSession{}.
    return result.joinToString(prefix = "AppSession{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AppSession, Builder>() {
    @JvmField
    var eventName: String? = null

    @JvmField
    var userProperties: UserProperties? = null

    @JvmField
    var caller: String? = null

    override fun build(): AppSession = AppSession(
      event_name = eventName,
      user_properties = userProperties,
      caller = caller,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppSession> = object : ProtoAdapter<AppSession>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppSession::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.AppSession", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: AppSession): Int {
        // Absent fields add nothing, because encodedSizeWithTag yields 0 for a null value. This
        // total must match what encode writes, since it becomes the length prefix when the message
        // is nested.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
        size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.caller)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppSession) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.caller)
        // Unknown bytes always go after the known fields, so a re-encoded message may order tags
        // differently from its source.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppSession {
        var eventName: String? = null
        var userProperties: UserProperties? = null
        var caller: String? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // collected. If a tag repeats, the later value replaces the earlier one, and this includes
        // a second tag 2, whose UserProperties replaces the first rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> eventName = ProtoAdapter.STRING.decode(reader)
            2 -> userProperties = UserProperties.ADAPTER.decode(reader)
            3 -> caller = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppSession(
          event_name = eventName,
          user_properties = userProperties,
          caller = caller,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps event_name and caller and drops every unknown byte. The nested properties
      // are passed through their own adapter's redact, and a null stays null.
      override fun redact(value: AppSession): AppSession = value.copy(
        userProperties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
