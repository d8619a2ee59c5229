/*
 * Wraps one App together with a connection type string as a proto2 message and converts it to and
 * from wire bytes. Its ADAPTER delegates the nested app to App.ADAPTER for sizing, writing,
 * reading and redaction, so any change to App's encoding flows through here. As in App, the
 * constructor, copy and Builder all end in the same constructor, and unrecognised tags are carried
 * in unknownFields.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class AppEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.appinfo.App#ADAPTER",
  )
  @JvmField
  public val app: App? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val connection_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppEvent, AppEvent.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app = app
    builder.connection_type = connection_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    app: App? = this.app,
    connection_type: String? = this.connection_type,
    unknownFields: ByteString = this.unknownFields,
  ): AppEvent = AppEvent(app, connection_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppEvent) return false
    // Comparing app delegates to App.equals, which also compares App's own unknown bytes, so a
    // difference nested in the app makes the events unequal.
    if (unknownFields != other.unknownFields) return false
    if (app != other.app) return false
    if (connection_type != other.connection_type) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class with 0 meaning not computed. A null app or connection_type
    // contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + connection_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (app != null) result += """app=$app"""
    if (connection_type != null) result += """connection_type=${sanitize(connection_type)}"""
    return result.joinToString(prefix = "AppEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AppEvent, Builder>() {
    @JvmField
    public var app: App? = null

    @JvmField
    public var connection_type: String? = null

    public override fun build(): AppEvent = AppEvent(
      app = app,
      connection_type = connection_type,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppEvent> = object : ProtoAdapter<AppEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      AppEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppEvent",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(`value`: AppEvent): Int {
        var size = value.unknownFields.size
        // A set app costs one tag byte, a varint length prefix and App's own encodedSize. For
        // example, an App of 5 bytes adds 7 bytes here: one for the tag, one for the length and
        // five for the content.
        size += App.ADAPTER.encodedSizeWithTag(1, value.app)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.connection_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AppEvent) {
        App.ADAPTER.encodeWithTag(writer, 1, value.app)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.connection_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppEvent {
        var app: App? = null
        var connection_type: String? = null
        val unknownFields = reader.forEachTag {
          when(it) {
            // A repeated tag 1 replaces the earlier app rather than merging the two, so only the
            // last occurrence survives.
            1 -> app = App.ADAPTER.decode(reader)
            2 -> connection_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(it)
          }
        }
        return AppEvent(
          app = app,
          connection_type = connection_type,
          unknownFields = unknownFields
        )
      }

      // Unlike App's redact, this also redacts the nested app, so unknown bytes are stripped at
      // both levels while connection_type is kept.
      public override fun redact(`value`: AppEvent): AppEvent = value.copy(
        app = value.app?.let(App.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
