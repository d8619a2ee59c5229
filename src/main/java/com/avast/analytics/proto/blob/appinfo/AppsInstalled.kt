/*
 * Holds a list of installed-app records plus an optional connection-type string as a proto2
 * message, and converts it to and from the protobuf wire format. Instances are immutable: changes
 * go through copy() or through newBuilder(), whose Builder builds a new instance by calling the
 * constructor again. The companion ADAPTER does the sizing, encoding, decoding and redaction, and
 * hands each list element to InstalledApp.ADAPTER. Fields with tags this code does not know are
 * kept in unknownFields, so a decode and re-encode round trip preserves them.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppsInstalled(
  apps: List<InstalledApp> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val connection_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppsInstalled, AppsInstalled.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so each InstalledApp is written as its own tag-1 entry. immutableCopyOf
   * keeps later changes to the caller's list out of the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.appinfo.InstalledApp#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val apps: List<InstalledApp> = immutableCopyOf("apps", apps)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.apps = apps
    builder.connectionType = connection_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    apps: List<InstalledApp> = this.apps,
    connection_type: String? = this.connection_type,
    unknownFields: ByteString = this.unknownFields,
  ): AppsInstalled = AppsInstalled(apps, connection_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppsInstalled) return false
    if (unknownFields != other.unknownFields) return false
    if (apps != other.apps) return false
    if (connection_type != other.connection_type) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * combined hash that is itself 0 is recomputed on every call. Each field is folded in as result
   * * 37 + fieldHash, and a null connection_type counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + apps.hashCode()
      result = result * 37 + (connection_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list and a null string are left out, so a message with no data prints
   * AppsInstalled{}. sanitize escapes the string value.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (apps.isNotEmpty()) result += """apps=$apps"""
    if (connection_type != null) result += """connection_type=${sanitize(connection_type)}"""
    return result.joinToString(prefix = "AppsInstalled{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AppsInstalled, Builder>() {
    @JvmField
    var apps: List<InstalledApp> = emptyList()

    @JvmField
    var connectionType: String? = null

    override fun build(): AppsInstalled = AppsInstalled(apps, connectionType, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppsInstalled> = object : ProtoAdapter<AppsInstalled>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppsInstalled::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppsInstalled", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode() writes, because callers rely on it for length
      // prefixes. A null connection_type and an empty apps list each add 0.
      override fun encodedSize(value: AppsInstalled): Int {
        var size = value.unknownFields.size
        size += InstalledApp.ADAPTER.asRepeated().encodedSizeWithTag(1, value.apps)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.connection_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppsInstalled) {
        InstalledApp.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.apps)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.connection_type)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads tags until the message ends and returns the bytes of unrecognized fields.
      // Every tag-1 occurrence appends to apps, while each tag-2 occurrence overwrites the last
      // one, so the final connection_type wins.
      override fun decode(reader: ProtoReader): AppsInstalled {
        val apps = mutableListOf<InstalledApp>()
        var connectionType: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> apps += InstalledApp.ADAPTER.decode(reader)
            2 -> connectionType = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppsInstalled(
          apps = apps,
          connection_type = connectionType,
          unknownFields = unknownFields
        )
      }

      // Each app is redacted by its own adapter and unknown fields are dropped. connection_type is
      // kept unchanged.
      override fun redact(value: AppsInstalled): AppsInstalled = value.copy(
        apps = value.apps.redactElements(InstalledApp.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
